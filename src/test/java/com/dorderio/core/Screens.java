/*
 * Test fixtures for list screens. TestFragment reuses FileListFragment but records load offsets
 * instead of reading a file, takes its initial items from arguments and exposes header, drag and
 * swipe switches as plain fields. host adds a fragment to a fresh ToolbarActivity and lets the
 * main looper settle; pump advances that looper; rows and events read back what the RecyclerView
 * shows and what the adapter reports.
 */
package com.dorderio.core;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorderio.core.activity.ToolbarActivity;
import com.dorderio.core.demo.FileListFragment;
import com.squareup.picasso.PicassoProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import res.Ids;

/**
 * Hosts list fragments in a ToolbarActivity, as the app's screens are hosted.
 */
public final class Screens {
    /**
     * Shared counter giving each TestFragment its own cache key, so refresh marks from one
     * fragment never make another's refresh look done.
     */
    private static int keys;

    private Screens() {}

    /**
     * Loads are recorded, not run; the initial items come from the arguments.
     */
    public static class TestFragment extends FileListFragment {
        public final List<Integer> loads = new ArrayList<>();
        /**
         * Keys run key1, key2 and so on in creation order.
         */
        public final String key = "key" + ++keys;
        public int headers;
        public boolean drag;

        public static TestFragment withItems(String... items) {
            TestFragment fragment = new TestFragment();
            Bundle args = new Bundle();
            // Items go into the arguments so a fragment rebuilt on recreation gets the same list
            // back.
            args.putStringArrayList("items", new ArrayList<>(Arrays.asList(items)));
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public List<String> getInitialItems() {
            // Without arguments it falls back to the base class's initial items.
            return getArguments() != null ? getArguments().getStringArrayList("items") : super.getInitialItems();
        }

        @Override
        public void loadFromNetwork(int offset) {
            // Only the offset is recorded; nothing is loaded, so tests deliver items themselves.
            loads.add(offset);
        }

        @Override
        public String getCacheKey() {
            return key;
        }

        @Override
        public int getHeaderCount() {
            return headers;
        }

        @Override
        public boolean isDragEnabled() {
            return drag;
        }

        /**
         * Swipe follows the same drag flag, so one field turns on both gestures.
         */
        @Override
        public boolean isSwipeEnabled() {
            return drag;
        }
    }

    public static ActivityController<ToolbarActivity> host(Fragment fragment) {
        // PicassoProvider is registered before the activity so the image library has its context.
        Robolectric.setupContentProvider(PicassoProvider.class);
        ActivityController<ToolbarActivity> controller = Robolectric.buildActivity(ToolbarActivity.class).setup();
        // commitNow attaches the fragment before the pump, so callers get a created, resumed
        // screen.
        controller.get().getSupportFragmentManager().beginTransaction().add(Ids.container, fragment).commitNow();
        pump();
        return controller;
    }

    public static void pump() {
        // Runs main-looper work due within 500 ms of fake time, so posted layout passes, loads and
        // scrolls finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    public static List<String> rows(RecyclerView rv) {
        pump();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Every child is cast to TextView, which holds for the one-line item rows and the
            // empty row in these tests.
            rows.add(String.valueOf(((TextView) rv.getChildAt(i)).getText()));
        }
        return rows;
    }

    public static List<String> events(RecyclerView.Adapter<?> adapter) {
        List<String> events = new ArrayList<>();
        // Events are recorded as +position x count, -position x count, ~position x count, and
        // from>to for moves.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int position, int count) {
                events.add("+" + position + "x" + count);
            }

            @Override
            public void onItemRangeRemoved(int position, int count) {
                events.add("-" + position + "x" + count);
            }

            @Override
            public void onItemRangeChanged(int position, int count) {
                events.add("~" + position + "x" + count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                events.add(from + ">" + to);
            }
        });
        return events;
    }
}
