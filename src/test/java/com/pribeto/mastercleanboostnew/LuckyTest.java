/*
 * Drives the Lucky screen under Robolectric, using MainActivityTest's helpers for the paused frame
 * clock, slot lookup and reflective field reads. Before each test, installTwoApps runs before the
 * activity is set up, so the icons and the paused choreographer are in place when onCreate runs.
 */
package com.pribeto.mastercleanboostnew;

import static com.pribeto.mastercleanboostnew.MainActivityTest.elapse;
import static com.pribeto.mastercleanboostnew.MainActivityTest.field;
import static com.pribeto.mastercleanboostnew.MainActivityTest.slot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LuckyTest {
    private Lucky lucky;

    @Before
    public void open() {
        MainActivityTest.installTwoApps();
        lucky = Robolectric.setupActivity(Lucky.class);
    }

    @Test
    public void openLoadsTheIconsAndTheWheel() throws Exception {
        MainActivityTest.assertIconsLoaded(lucky);
        View wheel = lucky.findViewById(R.id.luckyWheel);
        // The wheel's private fields are read by reflection. The test expects twelve items and a
        // round count from 15 to 24 inclusive.
        assertEquals(12, ((List<?>) field(wheel, "items")).size());
        int round = (int) field(wheel, "round");
        assertTrue(round >= 15 && round <= 24);
    }

    @Test
    public void playSpinsAndExplodesTheIconsInBatches() {
        View play = lucky.findViewById(R.id.play);
        play.performClick();
        // Once the spin starts, play is expected to stop being clickable.
        assertFalse(play.isClickable());
        for (int i = 0; i < 16; i++) {
            assertEquals(View.VISIBLE, slot(lucky, i).getVisibility());
        }
        // No toast may show before the batches have finished.
        assertNull(ShadowToast.getTextOfLatestToast());
        // The batches start at 1, 2.5, 5 and 6 s and take a second each.
        int[][] batches = {{1100, 4}, {2600, 7}, {5100, 11}, {6100, 16}};
        int passed = 0;
        for (int[] batch : batches) {
            // elapse advances the clock relative to now, so only the gap since the last check is
            // elapsed: 1100, then 1500, 2500 and 1000 ms.
            elapse(batch[0] - passed);
            passed = batch[0];
            for (int i = 0; i < 16; i++) {
                assertEquals(i < batch[1], slot(lucky, i).getAlpha() < 1f);
            }
        }
        // The last batch starts at 6 s and lasts one second, so by 7300 ms in total it has ended
        // and the toast is expected.
        elapse(1200);
        assertEquals("Mobile Cleaned !!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backFinishesTheScreen() {
        lucky.onBackPressed();
        assertTrue(lucky.isFinishing());
    }
}
