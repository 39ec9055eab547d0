/*
 * Builds one screen that shows two wave gauges at random levels, loads a banner ad and an
 * interstitial ad, and fills sixteen icon slots plus foundDevice with icons of installed apps.
 * Tapping the center image starts a ripple, and three seconds later foundDevice() pops the icons
 * into view and shows the explode button. Explode, Boost and Use take a single View, the shape of
 * a click handler, and act on the fields set up in onCreate. Every explode call relies on
 * mExplosionField, which is attached at the end of onCreate. The back key goes through the
 * interstitial, and closing that ad ends the activity.
 */
package com.pribeto.mastercleanboostnew;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import cn.modificator.waterwave_progress.WaterWaveProgress;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.skyfishjy.library.RippleBackground;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import tyrantgit.explosionfield.ExplosionField;

public class MainActivity extends AppCompatActivity {
    /**
     * Created and loaded in creatInterstitialAdd and checked in showInterstitial when back is
     * pressed; its close listener finishes the activity.
     */
    InterstitialAd mInterstitialAd;
    AdView mAdView;


    // UI references.
    private ExplosionField mExplosionField;
    /**
     * After the loop in onCreate this holds the icon of the last app in the installed list,
     * because every pass overwrites it.
     */
    private ImageView foundDevice;
    /**
     * Slots appIcon0 to appIcon15 take the icons of the first sixteen entries in the
     * installed-apps list, in list order; if the list is shorter, the remaining slots keep
     * whatever the layout gave them.
     */
    ImageView appIcon0, appIcon1, appIcon2, appIcon3, appIcon4, appIcon5, appIcon6;
    ImageView appIcon7, appIcon8, appIcon9, appIcon10, appIcon11, appIcon12, appIcon13;
    ImageView appIcon14, appIcon15;
    ImageView spareIcon1, spareIcon2, spareIcon3, spareIcon4, spareIcon5, spareIcon6;
    ImageView spareIcon7, spareIcon8, spareIcon9, spareIcon10;
    /**
     * Gauges for the two levels; Boost lowers them later.
     */
    WaterWaveProgress waveProgress, waveProgress2;
    Button boost;
    Button explodebtn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        creatInterstitialAdd();

        //Load Admob
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        boost = (Button) findViewById(R.id.boost);
        mAdView.loadAd(adRequest);

        explodebtn = (Button) findViewById(R.id.explode);
        // Wave progress bars
        waveProgress = (WaterWaveProgress) findViewById(R.id.waterWaveProgress1);
        waveProgress.setShowProgress(true);
        // nextInt(10) returns 0 to 9, so each start level is 70 to 79; for example, 4 gives 74.
        int no1 = new Random().nextInt(10)+70;
        int no2 = new Random().nextInt(10)+70;
        waveProgress.setProgress(no1);
        waveProgress2 = (WaterWaveProgress) findViewById(R.id.waterWaveProgress2);
        waveProgress2.setShowProgress(true);
        waveProgress2.setProgress(no2);
        waveProgress2.animateWave();
        waveProgress.animateWave();

        // Animation
        final Handler handler = new Handler();
        final RippleBackground rippleBackground = (RippleBackground) findViewById(R.id.content);
        ImageView imageView = (ImageView) findViewById(R.id.centerImage);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rippleBackground.startRippleAnimation();
                // Each tap posts another delayed run, so tapping again replays the pop and shows
                // the explode button again.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        foundDevice();
                        explodebtn.setVisibility(View.VISIBLE);
                    }
                }, 3000);
            }
        });

        //Explosion
        foundDevice = (ImageView) findViewById(R.id.foundDevice);
        appIcon0 = (ImageView) findViewById(R.id.a);
        appIcon1 = (ImageView) findViewById(R.id.b);
        appIcon2 = (ImageView) findViewById(R.id.c);
        appIcon3 = (ImageView) findViewById(R.id.d);
        appIcon4 = (ImageView) findViewById(R.id.e);
        appIcon5 = (ImageView) findViewById(R.id.f);
        appIcon6 = (ImageView) findViewById(R.id.g);
        appIcon7 = (ImageView) findViewById(R.id.h);
        appIcon8 = (ImageView) findViewById(R.id.i);
        appIcon9 = (ImageView) findViewById(R.id.j);
        appIcon10 = (ImageView) findViewById(R.id.k);
        appIcon11 = (ImageView) findViewById(R.id.l);
        appIcon12 = (ImageView) findViewById(R.id.m);
        appIcon13 = (ImageView) findViewById(R.id.n);
        appIcon14 = (ImageView) findViewById(R.id.o);
        appIcon15 = (ImageView) findViewById(R.id.p);

        // The order of this list decides which apps fill the sixteen slots.
        List<ApplicationInfo> installedPackages = getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);

        int i = 0;

        // i is the list position; only positions 0 to 15 match a slot, and every app, including
        // the ones past position 15, still passes through the foundDevice update below.
        for (ApplicationInfo packageInfo : installedPackages) {
            if (i == 0) {
                Drawable D = getPackageManager().getApplicationIcon(packageInfo);
                appIcon0.setImageDrawable(D);
            }
            if (i == 1) {
                Drawable D = getPackageManager().getApplicationIcon(packageInfo);
                appIcon1.setImageDrawable(D);
            }
            if (i == 2) {
                Drawable d = getPackageManager().getApplicationIcon(packageInfo);
                appIcon2.setImageDrawable(d);
            }
            if (i == 3) {
                Drawable d = getPackageManager().getApplicationIcon(packageInfo);
                appIcon3.setImageDrawable(d);
            }
            if (i == 4) {
                Drawable d = getPackageManager().getApplicationIcon(packageInfo);
                appIcon4.setImageDrawable(d);
            }
            if (i == 5) {
                Drawable d = getPackageManager().getApplicationIcon(packageInfo);
                appIcon5.setImageDrawable(d);
            }
            if (i == 6) {
                Drawable d = getPackageManager().getApplicationIcon(packageInfo);
                appIcon6.setImageDrawable(d);
            }
            if (i == 7) {
                Drawable d = getPackageManager().getApplicationIcon(packageInfo);
                appIcon7.setImageDrawable(d);
            }
            if (i == 8) {
                Drawable d = getPackageManager().getApplicationIcon(packageInfo);
                appIcon8.setImageDrawable(d);
            }
            if (i == 9) {
                Drawable d = getPackageManager().getApplicationIcon(packageInfo);
                appIcon9.setImageDrawable(d);
            }
            if (i == 10) {
                Drawable d = getPackageManager().getApplicationIcon(packageInfo);
                appIcon10.setImageDrawable(d);
            }
            if (i == 11) {
                Drawable d = getPackageManager().getApplicationIcon(packageInfo);
                appIcon11.setImageDrawable(d);
            }
            if (i == 12) {
                Drawable d = getPackageManager().getApplicationIcon(packageInfo);
                appIcon12.setImageDrawable(d);
            }
            if (i == 13) {
                Drawable d = getPackageManager().getApplicationIcon(packageInfo);
                appIcon13.setImageDrawable(d);
            }
            if (i == 14) {
                Drawable d = getPackageManager().getApplicationIcon(packageInfo);
                appIcon14.setImageDrawable(d);
            }
            if (i == 15) {
                Drawable d = getPackageManager().getApplicationIcon(packageInfo);
                appIcon15.setImageDrawable(d);
            }
            i++;
            // This lookup runs once for every installed app, so the cost grows with the size of
            // the list, not with the sixteen slots.
            Drawable d = getPackageManager().getApplicationIcon(packageInfo);
            foundDevice.setImageDrawable(d);

        }

        // Attached last in onCreate; explosions are only triggered by later clicks, so the field
        // is set before any explode call.
        mExplosionField = ExplosionField.attach2Window(this);
        addListener(findViewById(R.id.root));
    }

    /**
     * Sets up the interstitial and starts loading it right away, so it may be ready by the time
     * back is pressed.
     */
    private void creatInterstitialAdd() {

        // Create the InterstitialAd and set the adUnitId.
        mInterstitialAd = new InterstitialAd(this);

        // Defined in res/values/strings.xml
        mInterstitialAd.setAdUnitId(getString(R.string.ad));

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {
                // Closing the ad ends the screen, which completes the back press that
                // showInterstitial deferred.
                finish();
            }
        });
        loadInterstitial();
    }

    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * If the ad is still loading, failed to load, or was never created, the screen finishes at
     * once, so back never does nothing.
     */
    private void showInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            finish();

        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling is not run: a loaded interstitial is shown first and closing it
        // finishes the activity; without one, showInterstitial finishes it at once.
        showInterstitial();
    }

    /**
     * Explodes appIcon1 to appIcon4 and foundDevice at once. The other twelve slots go in three
     * runnables that all use the same 2000 ms delay, so they burst together about two seconds
     * later.
     */
    public void Explode(View v) {
        mExplosionField.explode(appIcon1);
        mExplosionField.explode(appIcon2);
        mExplosionField.explode(appIcon3);
        mExplosionField.explode(appIcon4);
        mExplosionField.explode(foundDevice);

        Handler ha = new Handler();
        ha.postDelayed(new Runnable() {

            @Override
            public void run() {

                mExplosionField.explode(appIcon0);
                mExplosionField.explode(appIcon14);
                mExplosionField.explode(appIcon15);
                mExplosionField.explode(appIcon8);
                mExplosionField.explode(appIcon9);
                mExplosionField.explode(appIcon10);

            }
        }, 2000);
        Handler han = new Handler();
        han.postDelayed(new Runnable() {

            @Override
            public void run() {

                mExplosionField.explode(appIcon5);
                mExplosionField.explode(appIcon6);
                mExplosionField.explode(appIcon7);


            }
        }, 2000);
        Handler hand = new Handler();
        hand.postDelayed(new Runnable() {

            @Override
            public void run() {

                mExplosionField.explode(appIcon11);
                mExplosionField.explode(appIcon12);
                mExplosionField.explode(appIcon13);

            }
        }, 2000);
        // Hidden at once, while the delayed explosions are still pending, so the button cannot
        // start a second round until the next ripple reveal shows it again.
        explodebtn.setVisibility(View.INVISIBLE);
    }

    /**
     * Click handler named in the layout; opens the lucky-wheel screen, Lucky, on top of this screen.
     */
    public void Use(View v) {
        Intent i = new Intent(MainActivity.this, Lucky.class);
        startActivity(i);
    }

    public void Boost(View v) {
         // nextInt(20)+40 gives 40 to 59; for example, 5 gives 45. The second gauge gets
         // nextInt(30)+30, so 30 to 59.
         int no1 = new Random().nextInt(20)+40;
         waveProgress.setProgress(no1);
         int no2 = new Random().nextInt(30)+30;
         waveProgress2.setProgress(no2);
         Toast.makeText(this,"Memory level good ,Your Phone is BOOST !!! ",Toast.LENGTH_LONG).show();
        // After one boost the button is no longer clickable, so later taps do not change the
        // gauges again for the rest of this activity's life.
        boost.setClickable(false);
    }

    /**
     * Recursively walks the view tree and attaches a one-shot explode listener to every leaf view;
     * under R.id.root these are the sixteen icon slots. ViewGroups only forward to their children
     * and never explode as a whole.
     */
    private void addListener(View root) {
        if (root instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) root;
            for (int i = 0; i < parent.getChildCount(); i++) {
                addListener(parent.getChildAt(i));
            }
        } else {
            // Clickable is set first, so the leaf view takes taps even if the layout left it
            // non-clickable.
            root.setClickable(true);
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mExplosionField.explode(v);
                    // Removing the listener makes each view explode once; a second tap on an
                    // already exploded view does nothing.
                    v.setOnClickListener(null);
                }
            });
        }
    }

    /**
     * Scales foundDevice from 0 up to 1.2 and back to 1 over 400 ms, an overshoot followed by a
     * settle. All sixteen slots become visible with no animation of their own.
     */
    private void foundDevice() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(400);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());

        ArrayList<Animator> animatorList = new ArrayList<Animator>();
        // ObjectAnimator resolves the property names to the view's setScaleX and setScaleY
        // setters.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(foundDevice, "ScaleX", 0f, 1.2f, 1f);
        animatorList.add(scaleXAnimator);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(foundDevice, "ScaleY", 0f, 1.2f, 1f);
        animatorList.add(scaleYAnimator);
        animatorSet.playTogether(animatorList);

        // Made visible before the animator starts, so the scale-up from 0 can be seen.
        foundDevice.setVisibility(View.VISIBLE);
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
        animatorSet.start();

    }
}
