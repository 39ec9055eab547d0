/*
 * Stand-in for the support library's AppCompatActivity (com.android.support:appcompat-v7, which no
 * reachable registry serves). The platform Activity does every call the app makes.
 */
package android.support.v7.app;

import android.app.Activity;

/**
 * Unlike appcompat's class, this adds nothing to Activity and checks no theme.
 */
public class AppCompatActivity extends Activity {
}
