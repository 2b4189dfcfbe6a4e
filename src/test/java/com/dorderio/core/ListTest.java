/*
 * Robolectric tests of the list fragments. The demo activity must show the lines of a file, then
 * the No results row once cleared. Item edits must reach the adapter at positions shifted by the
 * header and the empty row, as the recorded events show. Drag and swipe are driven through the
 * fragment's helper directly, without touch input.
 */
package com.dorderio.core;

import static com.dorderio.core.Screens.events;
import static com.dorderio.core.Screens.host;
import static com.dorderio.core.Screens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dorderio.core.Screens.TestFragment;
import com.dorderio.core.demo.FileListActivity;
import com.dorderio.core.demo.FileListFragment;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adapter.RecyclerHelper;

import res.Ids;

@RunWith(RobolectricTestRunner.class)
public class ListTest {
    @Test
    public void showsTheFileLinesThenNoResultsWhenCleared() throws Exception {
        File file = File.createTempFile("lines", ".txt");
        Files.write(file.toPath(), Arrays.asList("alpha", "beta"));
        // PicassoProvider is registered so the image library has its context before the activity
        // starts.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The file URI is the intent data that FileListFragment reads as both path and cache key.
        FileListActivity activity = Robolectric.buildActivity(FileListActivity.class,
                new Intent(Intent.ACTION_MAIN, Uri.fromFile(file))).setup().get();
        RecyclerView rv = activity.findViewById(Ids.rv);

        assertEquals("File list", activity.getActionBar().getTitle());
        assertEquals(Arrays.asList("alpha", "beta"), rows(rv));

        FileListFragment fragment = (FileListFragment) activity.getSupportFragmentManager().findFragmentById(Ids.container);
        // An empty list replaces all rows with the single empty row.
        fragment.setItems(Collections.emptyList());
        assertEquals(Collections.singletonList("No results"), rows(rv));
    }

    @Test
    public void editsLandAtAdapterPositionsAfterHeaderAndEmptyRow() {
        TestFragment fragment = TestFragment.withItems();
        fragment.headers = 1;
        host(fragment);
        fragment.setItems(Collections.emptyList());
        List<String> events = events(fragment.getAdapter());

        assertTrue(fragment.hasLeadingView());
        assertEquals(2, fragment.getAdapter().getItemCount());
        // Header at 0 and empty row at 1: the item is inserted at 2, then the empty row at 1 is
        // removed, leaving the item at 1.
        fragment.add(0, "a");
        assertEquals(Arrays.asList("+2x1", "-1x1"), events);
        assertFalse(fragment.hasLeadingView());

        events.clear();
        fragment.insertItems(1, Arrays.asList("b", "c", "b"));
        fragment.notifyItemChanged(2);
        assertEquals(Arrays.asList("b", "b"), fragment.removeAll(item -> item.equals("b")));
        // Item indexes are offset by one header: inserting at index 1 gives +2x3, changing index 2
        // gives ~3x1, and removing b at indexes 1 and 3 gives -2 then -3, since the second b
        // shifted up after the first removal.
        assertEquals(Arrays.asList("+2x3", "~3x1", "-2x1", "-3x1"), events);
        assertEquals(Arrays.asList("a", "c"), fragment.getItems());
        assertEquals("c", fragment.findItem(item -> !item.equals("a")));
        // A predicate that yields null instead of true matches nothing.
        assertEquals(null, fragment.findItem(item -> null));

        events.clear();
        assertEquals("a", fragment.remove(0));
        assertEquals("c", fragment.remove("c"));
        // Removing a, then c, leaves the list empty, so the empty row comes back with +1x1.
        assertEquals(Arrays.asList("-1x1", "-1x1", "+1x1"), events);
        // With no items the empty row still takes a slot, so index 1 maps past header and empty
        // row to 3.
        assertEquals(3, fragment.getAdapterPosition(1));
    }

    @Test
    public void dragMovesItemsAndRebindsTheRangeAndSwipeRemoves() {
        TestFragment fragment = TestFragment.withItems("a", "b", "c", "d");
        fragment.drag = true;
        host(fragment);
        RecyclerView rv = fragment.getRecyclerView();
        List<String> events = events(fragment.getAdapter());
        // The helper is called directly in place of real touch gestures.
        RecyclerHelper<?> helper = fragment.createHelper();
        RecyclerView.ViewHolder first = rv.findViewHolderForAdapterPosition(0);

        helper.onMove(rv, first, rv.findViewHolderForAdapterPosition(1));
        helper.onMove(rv, first, rv.findViewHolderForAdapterPosition(2));
        helper.clearView(rv, first);
        assertEquals(Arrays.asList("b", "c", "a", "d"), fragment.getItems());
        // Each onMove moves one step and reports it; clearView then rebinds the whole range 0 to 2
        // that the drag touched.
        assertEquals(Arrays.asList("0>1", "1>2", "~0x3"), events);

        // Swiping the row at position 3, which holds d, removes that item.
        helper.onSwiped(rv.findViewHolderForAdapterPosition(3), ItemTouchHelper.END);
        assertEquals(Arrays.asList("b", "c", "a"), fragment.getItems());
    }
}
