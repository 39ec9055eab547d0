/*
 * Tests the main screen under Robolectric. It also holds the static helpers that LuckyTest
 * imports: installing two extra apps with icons of their own, looking up the sixteen icon slots,
 * reading private fields by reflection, and advancing the paused main looper in 10 ms steps.
 * Before each test, the apps are installed and then a new MainActivity is set up. The tests cover
 * the gauges' starting and boosted ranges, icon loading, the three-second scan, the explode waves,
 * exploding a single tapped icon, opening the lucky wheel and going back.
 */
package com.pribeto.mastercleanboostnew;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.skyfishjy.library.RippleBackground;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Slot ids in order. A slot's position here is the index of the installed app whose icon it
     * should hold, as assertIconsLoaded checks.
     */
    static final int[] SLOTS = {R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h,
            R.id.i, R.id.j, R.id.k, R.id.l, R.id.m, R.id.n, R.id.o, R.id.p};

    private MainActivity activity;

    /**
     * Two apps beside this one, each app with an icon of its own colour. Animation frames come
     * only as the clock is advanced, so that the waving gauges don't run the clock on.
     */
    static void installTwoApps() {
        ShadowChoreographer.setPaused(true);
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        for (String name : new String[] {"com.example.mail", "com.example.maps"}) {
            PackageInfo app = new PackageInfo();
            app.packageName = name;
            app.applicationInfo = new ApplicationInfo();
            app.applicationInfo.packageName = name;
            shadowOf(packageManager).installPackage(app);
        }
        // The installed list also includes the app under test, so all three apps get an icon.
        for (ApplicationInfo app : packageManager.getInstalledApplications(0)) {
            // Each icon is a new ColorDrawable coloured by the package name's hash, so every app
            // has a distinct drawable object.
            shadowOf(packageManager).setApplicationIcon(app.packageName, new ColorDrawable(app.packageName.hashCode()));
        }
    }

    /** Asserts that each installed app's icon stands in its slot, in the package manager's order. */
    static void assertIconsLoaded(Activity activity) throws Exception {
        PackageManager packageManager = activity.getPackageManager();
        List<ApplicationInfo> apps = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
        // Three apps: the two added here plus the app under test.
        assertEquals(3, apps.size());
        for (int i = 0; i < apps.size(); i++) {
            // This is an identity check, so the slot must hold the very drawable that the package
            // manager returns.
            assertSame(packageManager.getApplicationIcon(apps.get(i)), slot(activity, i).getDrawable());
            assertEquals(View.INVISIBLE, slot(activity, i).getVisibility());
        }
    }

    /**
     * Any index outside 0 to 15 throws ArrayIndexOutOfBoundsException.
     */
    static ImageView slot(Activity activity, int index) {
        return activity.findViewById(SLOTS[index]);
    }

    /**
     * getDeclaredField looks only at the object's own class, not its superclasses, so an inherited
     * field gives NoSuchFieldException.
     */
    static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private int gauge(int id) throws Exception {
        // Reads the gauge's private progress field directly instead of calling a getter.
        return (int) field(activity.findViewById(id), "progress");
    }

    /** Lets the given time pass, frame by frame. */
    static void elapse(int millis) {
        // Rounds up to whole 10 ms frames: elapse(15) idles twice, 20 ms in all. Small steps let
        // animation frames and delayed posts run in order as the clock reaches them.
        for (int passed = 0; passed < millis; passed += 10) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    @Before
    public void open() {
        installTwoApps();
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    @Test
    public void openShowsHighGaugesAndLoadsTheIconsHidden() throws Exception {
        // Both gauges are expected to start between 70 and 79 percent.
        assertTrue(gauge(R.id.waterWaveProgress1) >= 70 && gauge(R.id.waterWaveProgress1) <= 79);
        assertTrue(gauge(R.id.waterWaveProgress2) >= 70 && gauge(R.id.waterWaveProgress2) <= 79);
        assertIconsLoaded(activity);
        PackageManager packageManager = activity.getPackageManager();
        List<ApplicationInfo> apps = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
        ImageView foundDevice = activity.findViewById(R.id.foundDevice);
        // The found-device image is expected to show the icon of the third listed app, index 2.
        assertSame(packageManager.getApplicationIcon(apps.get(2)), foundDevice.getDrawable());
        assertEquals(View.INVISIBLE, foundDevice.getVisibility());
    }

    @Test
    public void slotsPastTheInstalledAppsKeepTheLayoutImage() {
        // Only three apps are installed, so slots 3 to 15 keep the layout's default icon. This is
        // checked through the resource each drawable was created from.
        for (int i = 3; i < 16; i++) {
            assertEquals(android.R.drawable.sym_def_app_icon,
                    shadowOf(slot(activity, i).getDrawable()).getCreatedFromResId());
        }
    }

    /**
     * Taps the centre image and lets the 3 s scan finish, so the icons are showing before a test
     * explodes them.
     */
    private void scan() {
        activity.findViewById(R.id.centerImage).performClick();
        elapse(3000);
    }

    @Test
    public void scanRevealsTheIconsAndExplodeAfterThreeSeconds() {
        activity.findViewById(R.id.centerImage).performClick();
        assertTrue(((RippleBackground) activity.findViewById(R.id.content)).isRippleAnimationRunning());
        // Waiting 2900 ms and then 100 ms brackets the 3 s mark: the device image is still hidden
        // just before it and shown at it.
        elapse(2900);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.foundDevice).getVisibility());
        elapse(100);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.foundDevice).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.explode).getVisibility());
        for (int i = 0; i < 16; i++) {
            assertEquals(View.VISIBLE, slot(activity, i).getVisibility());
        }
    }

    @Test
    public void explodeBlowsAwayTheIconsInTwoWaves() {
        scan();
        activity.findViewById(R.id.explode).performClick();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.explode).getVisibility());
        // After 1.5 s, the first wave (slots 1 to 4) and the device image have faded to alpha 0
        // while the other slots are still opaque. After 2 s more, every slot has scaled to 0.
        elapse(1500);
        assertEquals(0f, activity.findViewById(R.id.foundDevice).getAlpha(), 0f);
        for (int i = 0; i < 16; i++) {
            boolean firstWave = i >= 1 && i <= 4;
            assertEquals(firstWave ? 0f : 1f, slot(activity, i).getAlpha(), 0f);
        }
        elapse(2000);
        for (int i = 0; i < 16; i++) {
            assertEquals(0f, slot(activity, i).getScaleX(), 0f);
        }
    }

    @Test
    public void tappingAnIconExplodesItOnce() {
        scan();
        ImageView icon = slot(activity, 5);
        // performClick returns true only if a click listener ran. A false result on the second tap
        // therefore shows that an icon can be exploded only once.
        assertTrue(icon.performClick());
        assertFalse(icon.performClick());
        elapse(1500);
        assertEquals(0f, icon.getAlpha(), 0f);
        // The neighbouring slot 6 stays opaque, so a tap explodes only its own icon.
        assertEquals(1f, slot(activity, 6).getAlpha(), 0f);
    }

    @Test
    public void boostLowersTheGaugesOnce() throws Exception {
        activity.findViewById(R.id.boost).performClick();
        // Boost is expected to lower gauge 1 to 40 to 59 and gauge 2 to 30 to 59, show the toast
        // and disable the button.
        assertTrue(gauge(R.id.waterWaveProgress1) >= 40 && gauge(R.id.waterWaveProgress1) <= 59);
        assertTrue(gauge(R.id.waterWaveProgress2) >= 30 && gauge(R.id.waterWaveProgress2) <= 59);
        assertEquals("Memory level good ,Your Phone is BOOST !!! ", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.findViewById(R.id.boost).isClickable());
    }

    @Test
    public void useOpensTheLuckyWheel() {
        ((ViewGroup) activity.findViewById(R.id.boost).getParent()).getChildAt(2).performClick();
        // The button tapped above is the third child (index 2) of the boost button's parent. It is
        // expected to start Lucky.
        assertEquals(Lucky.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backFinishesTheScreen() {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
