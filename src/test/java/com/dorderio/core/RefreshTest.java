/*
 * Robolectric tests of refreshing and paging on the recorded TestFragment, where loads lists each
 * requested offset. They check that a swipe starts one load at a time, that a disabled screen does
 * not load, that the next page is asked for once the last row shows, and that a refresh falls due
 * per cache key.
 */
package com.dorderio.core;

import static com.dorderio.core.Screens.host;
import static com.dorderio.core.Screens.pump;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorderio.core.Screens.TestFragment;
import com.dorderio.core.base.recycler.Recycler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RefreshTest {
    @Test
    public void swipeLoadsOnceWhileRunningAndDisabledFragmentDoesNotLoad() {
        TestFragment fragment = new TestFragment();
        // Marking the key as refreshed just now makes hosting skip the automatic first load, so
        // loads starts empty.
        fragment.setLastRefresh(fragment.key, System.currentTimeMillis());
        host(fragment);
        assertEquals(Collections.emptyList(), fragment.loads);

        fragment.onRefresh();
        // The second swipe arrives while the first load still runs and is ignored.
        fragment.onRefresh();
        assertEquals(Collections.singletonList(0), fragment.loads);
        assertTrue(fragment.getSwipeRefreshLayout().isRefreshing());
        assertFalse(fragment.hasLeadingView());

        // Delivering items ends the refresh; an empty list brings back the leading empty row.
        fragment.setItems(Collections.emptyList());
        assertFalse(fragment.getSwipeRefreshLayout().isRefreshing());
        assertTrue(fragment.hasLeadingView());
        // With disabled set, refresh records no load.
        fragment.disabled = true;
        fragment.refresh();
        assertEquals(Collections.singletonList(0), fragment.loads);
    }

    @Test
    public void loadsTheNextPageOnceTheLastRowShows() {
        TestFragment fragment = new TestFragment();
        host(fragment);
        List<String> page = new ArrayList<>();
        // 30 rows fill the first page, so the next page is asked for at offset 30, the current
        // item count.
        for (int i = 0; i < 30; i++) {
            page.add("row " + i);
        }
        fragment.setItems(page);
        pump();
        assertEquals(Collections.singletonList(0), fragment.loads);

        fragment.scrollToLast();
        pump();
        assertEquals(Arrays.asList(0, 30), fragment.loads);
        assertTrue(fragment.isRefreshing());
        fragment.addItems(Collections.singletonList("row 30"));
        // Once locked, reaching the last row again starts no further load.
        fragment.setLocked(true);
        fragment.scrollToLast();
        pump();
        assertEquals(Arrays.asList(0, 30), fragment.loads);
    }

    @Test
    public void refreshIsDuePerKeyAndAgainAfterCancel() {
        TestFragment fragment = new TestFragment();
        long now = System.currentTimeMillis();
        fragment.setLastRefresh("a", now);
        // One millisecond past the interval makes b due, while a and the fragment key, set to now,
        // are not.
        fragment.setLastRefresh("b", now - Recycler.DefaultImpls.REFRESH_INTERVAL - 1);
        fragment.setLastRefresh(fragment.key, now);

        assertFalse(fragment.isRefreshDue("a"));
        assertTrue(fragment.isRefreshDue("b"));
        assertTrue(fragment.isRefreshDue("never"));
        assertFalse(fragment.isRefreshDue(fragment.key));
        // Cancelling makes the fragment's own key due again although it was just marked.
        fragment.cancelLoading();
        assertTrue(fragment.isRefreshDue(fragment.key));
    }
}
