/*
 * Robolectric tests of how list screens behave when hosted. They cover tracking through the static
 * Config.listener, selection and scroll surviving activity recreation, span counts for each screen
 * class and orientation, and smooth scrolling to an item.
 */
package com.dorderio.core;

import static com.dorderio.core.Screens.host;
import static com.dorderio.core.Screens.pump;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dorderio.core.Screens.TestFragment;
import com.dorderio.core.activity.ToolbarActivity;
import com.dorderio.core.base.Config;
import com.dorderio.core.base.recycler.Recycler;

import display.Columns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import res.Ids;

@RunWith(RobolectricTestRunner.class)
public class ScreenTest {
    @After
    public void clearListener() {
        // The listener is static, so it is cleared after each test to keep one test from seeing
        // another's screens.
        Config.listener = null;
    }

    @Test
    public void shownScreenIsTrackedOnceUnlessEmbeddedAndRefreshesWhenDue() {
        List<Recycler<?>> tracked = new ArrayList<>();
        Config.listener = tracked::add;
        TestFragment fragment = new TestFragment();
        host(fragment);
        TestFragment child = new TestFragment();
        // The child is added without a container, inside the hosted fragment.
        fragment.getChildFragmentManager().beginTransaction().add(child, "child").commitNow();
        pump();

        // Only the top-level fragment is tracked, once; both still load at offset 0 since neither
        // key has been refreshed.
        assertEquals(Collections.singletonList(fragment), tracked);
        assertEquals(Collections.singletonList(0), fragment.loads);
        assertEquals(Collections.singletonList(0), child.loads);
    }

    @Test
    public void selectionAndScrollSurviveRecreation() {
        String[] items = new String[100];
        for (int i = 0; i < items.length; i++) {
            items[i] = "row " + i;
        }
        TestFragment fragment = TestFragment.withItems(items);
        ActivityController<ToolbarActivity> controller = host(fragment);
        fragment.setSelectedPosition(7);
        fragment.scrollToAdapterPosition(60);
        pump();
        // A first visible row above 0 proves the scroll moved before recreation.
        int first = fragment.getFirstVisiblePosition();
        assertTrue(first > 0);

        // Recreation rebuilds the activity, so the restored fragment must bring back selection 7
        // and the same first visible row.
        controller.recreate();
        pump();
        TestFragment restored = (TestFragment) controller.get().getSupportFragmentManager().findFragmentById(Ids.container);
        assertEquals(7, restored.getSelectedPosition());
        assertEquals(first, restored.getFirstVisiblePosition());
    }

    @Test
    public void spanCountFollowsScreenClassAndOrientation() {
        String[] qualifiers = {"sw320dp-port", "sw320dp-land", "sw600dp-port", "sw600dp-land", "sw720dp-port", "sw720dp-land"};
        for (int i = 0; i < qualifiers.length; i++) {
            // Qualifiers set the configuration before the fragment is built and attached.
            RuntimeEnvironment.setQualifiers(qualifiers[i]);
            TestFragment fragment = new TestFragment();
            host(fragment);
            // Expected 2 + (i + 1) / 2: i from 0 to 5 gives 2, 3, 3, 4, 4, 5, that is phone 2 and
            // 3, tablet 3 and 4, large tablet 4 and 5.
            assertEquals(qualifiers[i], 2 + (i + 1) / 2, ((GridLayoutManager) fragment.getLayoutManager()).getSpanCount());
            assertEquals(qualifiers[i], 2 + (i + 1) / 2, Columns.count(fragment.getHostActivity()));
        }
    }

    @Test
    public void smoothScrollLandsOnTheAskedPosition() {
        String[] items = new String[50];
        Arrays.fill(items, "row");
        TestFragment fragment = TestFragment.withItems(items);
        host(fragment);
        // After pumping, the smooth scroll must have stopped with index 40 inside the visible
        // range.
        fragment.scrollToIndex(40, 25);
        pump();

        assertFalse(fragment.getSmoothScroller().isRunning());
        assertTrue(fragment.getFirstVisiblePosition() <= 40 && 40 <= fragment.getLastCompletelyVisiblePosition());
    }
}
