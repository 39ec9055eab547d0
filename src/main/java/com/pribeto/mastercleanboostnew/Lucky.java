/*
 * Activity that shows a spinning prize wheel over the icons of up to sixteen installed apps, with
 * a banner ad and an interstitial ad. onCreate fills the icon views from the package list, builds
 * twelve wheel items and wires the play button. One click spins the wheel to a random index, makes
 * all sixteen icons visible, schedules four timed batches of explosion effects on them, and then
 * disables the button. When the wheel library reports a selected item, a short toast with fixed
 * text appears. Back presses go through the interstitial: it is shown if loaded, and closing it,
 * or having none loaded, finishes the activity.
 */
package com.pribeto.mastercleanboostnew;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rubikstudio.library.LuckyWheelView;
import rubikstudio.library.model.LuckyItem;

import tyrantgit.explosionfield.ExplosionField;

public class Lucky extends AppCompatActivity {
    AdView mAdView;
    /**
     * Across this and the later declaration, appIcon0 to appIcon15 are the views that receive app
     * icons and explosion effects.
     */
    ImageView appIcon0,appIcon1,appIcon2,appIcon3,appIcon4,appIcon5,appIcon6,appIcon7,appIcon8,appIcon9,appIcon10,appIcon11,appIcon12;
    /**
     * Created and loaded in creatInterstitialAdd during onCreate, and shown only from
     * showInterstitial on a back press.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Set in onCreate by attach2Window; the click handler's timed runnables and addListener use it
     * afterwards.
     */
    private ExplosionField mExplosionField;
    ImageView appIcon13,appIcon14,appIcon15,appIcon16,appIcon17,appIcon18,appIcon19,appIcon20,appIcon21,appIcon22,appIcon23,appIcon24,appIcon25;

    /**
     * Wheel items in wheel order; after onCreate it holds twelve, and getRandomIndex derives its
     * range from this size.
     */
    List<LuckyItem> data = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky);


        // The interstitial starts loading at creation, so it may be ready by the time back is
        // pressed; its listener finishes the activity when the ad closes.
        creatInterstitialAdd();

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


// Declared final because the anonymous click listener below reads it.
final LuckyWheelView luckyWheelView = (LuckyWheelView)findViewById(R.id.luckyWheel);
         // Layout IDs a to p map in order to appIcon0 to appIcon15.
         appIcon0 =(ImageView)findViewById(R.id.a);
        appIcon1 =(ImageView)findViewById(R.id.b);
        appIcon2 =(ImageView)findViewById(R.id.c);
        appIcon3 =(ImageView)findViewById(R.id.d);
        appIcon4 =(ImageView)findViewById(R.id.e);
        appIcon5 =(ImageView)findViewById(R.id.f);
        appIcon6 =(ImageView)findViewById(R.id.g);
        appIcon7 =(ImageView)findViewById(R.id.h);
        appIcon8 =(ImageView)findViewById(R.id.i);
        appIcon9 =(ImageView)findViewById(R.id.j);
        appIcon10 =(ImageView)findViewById(R.id.k);
        appIcon11 =(ImageView)findViewById(R.id.l);
        appIcon12 =(ImageView)findViewById(R.id.m);
        appIcon13 =(ImageView)findViewById(R.id.n);
        appIcon14 =(ImageView)findViewById(R.id.o);
        appIcon15 =(ImageView)findViewById(R.id.p);

        List<ApplicationInfo> packages;
        // The order of this list decides which app's icon lands in which slot.
        packages = getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
        // i is the position in the package list, and only positions 0 to 15 set a drawable. With
        // 40 packages, the first 16 are shown and the loop runs through the other 24 without
        // effect. With 5 packages, appIcon5 to appIcon15 keep whatever the layout gave them.
        int i=0;
        for (ApplicationInfo packageInfo : packages) {
            if(i==0){
                Drawable image=getPackageManager().getApplicationIcon(packageInfo);
                appIcon0.setImageDrawable(image);
            }
            if(i==1){
                Drawable image=getPackageManager().getApplicationIcon(packageInfo);
                appIcon1.setImageDrawable(image);

            }
            if(i==2){
                Drawable image=getPackageManager().getApplicationIcon(packageInfo);
                appIcon2.setImageDrawable(image);
            }
            if(i==3){
                Drawable image=getPackageManager().getApplicationIcon(packageInfo);
                appIcon3.setImageDrawable(image);
            }
            if(i==4){
                Drawable image=getPackageManager().getApplicationIcon(packageInfo);
                appIcon4.setImageDrawable(image);
            }
            if(i==5){
                Drawable image=getPackageManager().getApplicationIcon(packageInfo);
                appIcon5.setImageDrawable(image);
            }
            if(i==6){
                Drawable image=getPackageManager().getApplicationIcon(packageInfo);
                appIcon6.setImageDrawable(image);
            }
            if(i==7){
                Drawable image=getPackageManager().getApplicationIcon(packageInfo);
                appIcon7.setImageDrawable(image);
            }
            if(i==8){
                Drawable image=getPackageManager().getApplicationIcon(packageInfo);
                appIcon8.setImageDrawable(image);
            }
            if(i==9){
                Drawable image=getPackageManager().getApplicationIcon(packageInfo);
                appIcon9.setImageDrawable(image);
            }
            if(i==10){
                Drawable image=getPackageManager().getApplicationIcon(packageInfo);
                appIcon10.setImageDrawable(image);
            }
            if(i==11){
                Drawable image=getPackageManager().getApplicationIcon(packageInfo);
                appIcon11.setImageDrawable(image);
            }
            if(i==12){
                Drawable image=getPackageManager().getApplicationIcon(packageInfo);
                appIcon12.setImageDrawable(image);
            }
            if(i==13){
                Drawable image=getPackageManager().getApplicationIcon(packageInfo);
                appIcon13.setImageDrawable(image);
            }
            if(i==14){
                Drawable image=getPackageManager().getApplicationIcon(packageInfo);
                appIcon14.setImageDrawable(image);
            }
            if(i==15){
                Drawable image=getPackageManager().getApplicationIcon(packageInfo);
                appIcon15.setImageDrawable(image);
            }
            // i rises after every package, so each position matches at most one branch.
            i++;
        }

        // The wheel gets 12 white items. The first has no icon, and items 10 to 12 share the same
        // drawable.
        LuckyItem luckyItem1 = new LuckyItem();
        luckyItem1.text = "";
        luckyItem1.color = Color.WHITE;
        data.add(luckyItem1);

        LuckyItem luckyItem2 = new LuckyItem();
        luckyItem2.text = "";
        luckyItem2.icon = R.drawable.test2;
        luckyItem2.color = Color.WHITE;
        data.add(luckyItem2);

        LuckyItem luckyItem3 = new LuckyItem();
        luckyItem3.text = "";
        luckyItem3.icon = R.drawable.test3;
        luckyItem3.color = Color.WHITE;
        data.add(luckyItem3);

        LuckyItem luckyItem4 = new LuckyItem();
        luckyItem4.text = "";
        luckyItem4.icon = R.drawable.test4;
        luckyItem4.color = Color.WHITE;
        data.add(luckyItem4);

        LuckyItem luckyItem5 = new LuckyItem();
        luckyItem5.text = "";
        luckyItem5.icon = R.drawable.test5;
        luckyItem5.color = Color.WHITE;
        data.add(luckyItem5);

        LuckyItem luckyItem6 = new LuckyItem();
        luckyItem6.text = "";
        luckyItem6.icon = R.drawable.test6;
        luckyItem6.color = Color.WHITE;
        data.add(luckyItem6);

        LuckyItem luckyItem7 = new LuckyItem();
        luckyItem7.text = "";
        luckyItem7.icon = R.drawable.test7;
        luckyItem7.color = Color.WHITE;
        data.add(luckyItem7);

        LuckyItem luckyItem8 = new LuckyItem();
        luckyItem8.text = "";
        luckyItem8.icon = R.drawable.test8;
        luckyItem8.color = Color.WHITE;
        data.add(luckyItem8);

        LuckyItem luckyItem9 = new LuckyItem();
        luckyItem9.text = "";
        luckyItem9.icon = R.drawable.test9;
        luckyItem9.color = Color.WHITE;
        data.add(luckyItem9);

        LuckyItem luckyItem10 = new LuckyItem();
        luckyItem10.text = "";
        luckyItem10.icon = R.drawable.test10;
        luckyItem10.color = Color.WHITE;
        data.add(luckyItem10);

        LuckyItem luckyItem11 = new LuckyItem();
        luckyItem11.text = "";
        luckyItem11.icon = R.drawable.test10;
        luckyItem11.color = Color.WHITE;
        data.add(luckyItem11);

        LuckyItem luckyItem12 = new LuckyItem();
        luckyItem12.text = "";
        luckyItem12.icon = R.drawable.test10;
        luckyItem12.color = Color.WHITE;
        data.add(luckyItem12);

        // List order becomes wheel order, so target index 0 is luckyItem1.
        luckyWheelView.setData(data);
        // The round count is drawn from 15 to 24 by getRandomRound.
        luckyWheelView.setRound(getRandomRound());

        // The explosion overlay must be attached before any explode call; every call happens
        // later, from the click handler or its timers.
        mExplosionField = ExplosionField.attach2Window(this);

        // Kept so the click handler can disable this same button after the first spin.
        final Button play  = (Button)findViewById(R.id.play);
        findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With twelve items, index falls in 0 to 10, so the twelfth item is never the
                // target.
                int index = getRandomIndex();
                luckyWheelView.startLuckyWheelWithTargetIndex(index);
// All sixteen icons are made visible before the first timed explosion starts.
appIcon0.setVisibility(View.VISIBLE);
                appIcon1.setVisibility(View.VISIBLE);
                appIcon2.setVisibility(View.VISIBLE);
                appIcon3.setVisibility(View.VISIBLE);
                appIcon4.setVisibility(View.VISIBLE);
                appIcon5.setVisibility(View.VISIBLE);
                appIcon6.setVisibility(View.VISIBLE);
                appIcon7.setVisibility(View.VISIBLE);
                appIcon8.setVisibility(View.VISIBLE);
                appIcon9.setVisibility(View.VISIBLE);
                appIcon10.setVisibility(View.VISIBLE);
                appIcon11.setVisibility(View.VISIBLE);
                appIcon12.setVisibility(View.VISIBLE);
                appIcon13.setVisibility(View.VISIBLE);
                appIcon14.setVisibility(View.VISIBLE);
                appIcon15.setVisibility(View.VISIBLE);
                // Timeline after the click: at 1000 ms icons 0 to 3 explode, at 2500 ms icons 4 to
                // 6, at 5000 ms icons 7 to 10, and at 6000 ms icons 11 to 15. Each Handler is
                // created on the UI thread, so its runnable runs there too.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // R.id.a is the same view as appIcon0.
                        mExplosionField.explode(findViewById(R.id.a));
                        mExplosionField.explode(appIcon1);
                        mExplosionField.explode(appIcon2);
                        mExplosionField.explode(appIcon3);
                    }
                }, 1000);

                Handler handler1 = new Handler();
                handler1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mExplosionField.explode(appIcon4);
                        mExplosionField.explode(appIcon5);
                        mExplosionField.explode(appIcon6);


                    }
                }, 2500);

                Handler handler2 = new Handler();
                handler2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mExplosionField.explode(appIcon7);
                        mExplosionField.explode(appIcon8);
                        mExplosionField.explode(appIcon9);
                        mExplosionField.explode(appIcon10);


                    }
                }, 5000);

                Handler handler3 = new Handler();
                handler3.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mExplosionField.explode(appIcon11);
                        mExplosionField.explode(appIcon12);
                        mExplosionField.explode(appIcon13);
                        mExplosionField.explode(appIcon14);
                        mExplosionField.explode(appIcon15);



                    }
                }, 6000);
                // setOnClickListener made the button clickable, and turning that off here means
                // the spin and explosion timeline starts once per activity instance.
                play.setClickable(false);
            }

        });
        // The landed index is passed in but not used; the toast text is always the same.
        luckyWheelView.setLuckyRoundItemSelectedListener(new LuckyWheelView.LuckyRoundItemSelectedListener() {
            @Override
            public void LuckyRoundItemSelected(int index) {
                Toast.makeText(getApplicationContext(), "Mobile Cleaned !!!", Toast.LENGTH_SHORT).show();
            }

        });
    }
    /**
     * Builds the interstitial with the ad unit ID from R.string.ad, attaches a listener, then
     * starts a load. The load and failure callbacks are empty, so a failed load only leaves
     * isLoaded false, and showInterstitial then finishes the activity directly.
     */
    private void creatInterstitialAdd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.ad));
        // Set the AdListener.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {
                // Closing the ad completes the back-press path by ending the activity.
                Lucky.this.finish();
            }
        });
        loadInterstitial();
    }

    // Load Interstitial Admob

    private void loadInterstitial() {
        // A fresh default request is built on every call.
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Show Interstitial Admob
     */

    private void showInterstitial() {
        // isLoaded is false while a load is still pending or after it failed, and both cases take
        // the finish branch.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            finish();
        }
    }
           /**
            * The default back handling is not run, so a loaded ad is shown before the activity
            * finishes; closing it, or having none, finishes the activity.
            */
           @Override
           public void onBackPressed() {
               showInterstitial();
            }

    /**
     * Walks the view tree recursively from root. ViewGroups only recurse into their children, and
     * each leaf view is made clickable with a listener.
     */
    private void addListener(View root) {
        if (root instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) root;
            for (int i = 0; i < parent.getChildCount(); i++) {
                addListener(parent.getChildAt(i));
            }
        } else {
            root.setClickable(true);
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped view explodes, and its listener is then removed so a second tap
                    // has no effect.
                    mExplosionField.explode(v);
                    v.setOnClickListener(null);
                }
            });
        }
    }

    /**
     * nextInt(size - 1) returns 0 to size - 2; with twelve items that is 0 to 10. With one item or
     * none, the bound is 0 or negative and nextInt throws IllegalArgumentException. Adding 0
     * leaves the value unchanged, and a new unseeded Random is made on each call.
     */
    private int getRandomIndex() {
        Random rand = new Random();
        return rand.nextInt(data.size() - 1) + 0;
    }

    private int getRandomRound() {
        Random rand = new Random();
        // nextInt(10) gives 0 to 9, so the result ranges from 15 to 24 inclusive.
        return rand.nextInt(10) + 15;
    }
}
