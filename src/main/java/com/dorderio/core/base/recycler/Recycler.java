/*
 * Describes a list screen and supplies its default behaviour. The item list is changed in place by
 * the DefaultImpls item methods; each change maps the list index to an adapter position with
 * getAdapterPosition, notifies the adapter, and then calls onItemsUpdated to decide whether the
 * empty row shows. Loading has two entry points: refreshFromNetwork loads from offset 0 and
 * records the time, while the scroll listener from onCreated loads from the current item count
 * once the end is reached. The only shared state is the static lastRefresh map, read through
 * isRefreshDue by every recycler that uses the same cache key. onCreated uses the recycler view
 * without a null check, so that view must exist when onCreated runs.
 */
package com.dorderio.core.base.recycler;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorderio.core.activity.ToolbarActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import adapter.RecyclerAdapter;
import adapter.RecyclerHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import util.FragmentUtils;

/**
 * A list screen: the items, their adapter positions, loading and the recycler view. The default
 * bodies are in DefaultImpls, static methods that take the recycler first.
 */
public interface Recycler<T> extends SwipeRefreshLayout.OnRefreshListener {
    /**
     * RecyclerAdapter calls this for every view type except the empty one.
     */
    int getItemLayoutId(int viewType);

    /**
     * offset is 0 when called from refreshFromNetwork. When called from the scroll listener it is
     * getItems().size(), the number of items already held.
     */
    void loadFromNetwork(int offset);

    boolean isTrackable();

    /**
     * The DefaultImpls item methods change this list in place, so it must be modifiable.
     */
    List<T> getItems();

    /**
     * While this is true, canLoadMore is false and reaching the end of the list requests no
     * further page. refreshFromNetwork clears it.
     */
    boolean isLocked();

    int getSelectedPosition();

    void setSelectedPosition(int value);

    void setLocked(boolean value);

    Activity getHostActivity();

    LayoutInflater getActivityLayoutInflater();

    ToolbarActivity getToolbarActivity();

    void setRefreshing(boolean value);

    Fragment getFragment();

    View getContentView();

    RecyclerView.OnScrollListener getScrollListener();

    void setScrollListener(RecyclerView.OnScrollListener value);

    void onHeaderBound(View header, int position);

    void onFooterBound(View footer, int position);

    void setViewVisible(View v, boolean value);

    RecyclerView.SmoothScroller getSmoothScroller();

    void setSmoothScroller(RecyclerView.SmoothScroller value);

    GridLayoutManager.SpanSizeLookup getSpanSizeLookup();

    void setSpanSizeLookup(GridLayoutManager.SpanSizeLookup value);

    List<T> getInitialItems();

    RecyclerViewHolder<T> createViewHolder(View v, int viewType);

    RecyclerView.Adapter<RecyclerViewHolder<T>> createAdapter();

    RecyclerHelper<?> createHelper();

    int getSpanCount();

    void onItemsUpdated();

    void resetScroll();

    void refreshFromNetwork();

    void cancelLoading();

    void cancelRefresh();

    void scrollToTop();

    RecyclerView.Adapter<?> getAdapter();

    boolean isDragEnabled();

    boolean isHorizontal();

    boolean isRefreshing();

    View getRefreshButton();

    SwipeRefreshLayout getSwipeRefreshLayout();

    void clearFindViewByIdCache();

    RecyclerView getRecyclerView();

    int getItemPadding(int position);

    int getLastCompletelyVisiblePosition();

    int getHeaderCount();

    int getFirstCompletelyVisiblePosition();

    boolean isSwipeEnabled();

    int getLastVisiblePosition();

    int getEmptyViewType();

    int getMinSpanCount();

    boolean isStaggered();

    boolean isRefreshEnabled();

    boolean isRefreshDue(String key);

    boolean canLoadMore();

    boolean hasLeadingView();

    boolean showsDividers();

    void setRefreshTime(long time);

    boolean isComputingLayout();

    int getFirstVisiblePosition();

    /**
     * Converts an adapter position to an index in getItems. RecyclerAdapter treats a negative
     * result after the headers as the empty row, and a result at or past the item count as a
     * footer.
     */
    int getItemIndex(int position);

    /**
     * Converts a list index to an adapter position. Every item change goes through it before
     * notifying, so notifications name adapter positions rather than list indices.
     */
    int getAdapterPosition(int index);

    void notifyItemChanged(int index);

    int getEmptyTextId();

    String getSectionTitle(int position);

    void notifyAdapterItemChanged(int position);

    boolean isEmptyViewEnabled();

    boolean isItemChecked(T item);

    boolean isFullSpan(int position);

    boolean isSticky(int position);

    boolean isItemCheckedAt(int index);

    int getHeaderViewType(int position);

    int getSpanSize(int position);

    int getItemViewType(int position);

    int getFooterCount();

    float getItemElevation(View v);

    void setLastRefresh(String key, long time);

    long getLastRefresh(String key);

    int getItemSpacing();

    int getEmptyLayoutId();

    int getFooterViewType(int position);

    RecyclerView.LayoutManager getLayoutManager();

    void setLayoutManager(RecyclerView.LayoutManager layoutManager);

    int getOrientation();

    void setRefreshIndicator(boolean animate);

    void setEmptyVisible(boolean visible);

    void clearImage(ImageView view);

    void withRecyclerView(Function1<? super RecyclerView, Unit> block);

    void fixOutOfBoundsViewMargin(View itemView);

    void refresh();

    String getRecyclerName();

    void changeRange(int positionFrom, int positionTo);

    void loadImage(String url, ImageView view, Object resources, Function2<? super Recycler<T>, ? super RequestCreator, Unit> init,
            Function2<? super Recycler<T>, ? super Boolean, Unit> callback);

    void loadImage(int resourceId, ImageView view, Object resources, Function2<? super Recycler<T>, ? super RequestCreator, Unit> init,
            Function2<? super Recycler<T>, ? super Boolean, Unit> callback);

    <C> void loadImage(int resourceId, ImageView view, Object resources, C tag, Function2<? super Recycler<T>, ? super RequestCreator, Unit> init,
            Function2<? super C, ? super Boolean, Unit> callback);

    <C> void loadImage(String url, ImageView view, View placeholder, Object resources, C tag,
            Function2<? super Recycler<T>, ? super RequestCreator, Unit> init, Function2<? super C, ? super Boolean, Unit> callback);

    <C> void loadImage(String url, ImageView view, Object resources, C tag,
            Function2<? super Recycler<T>, ? super RequestCreator, Unit> init, Function2<? super C, ? super Boolean, Unit> callback);

    <C> void loadImage(String url, ImageView view, long id, Object resources, C tag,
            Function2<? super Recycler<T>, ? super RequestCreator, Unit> init, Function2<? super C, ? super Boolean, Unit> callback);

    <C> void loadImage(String url, ImageView view, View placeholder, long id, Object resources, C tag,
            Function2<? super Recycler<T>, ? super RequestCreator, Unit> init, Function2<? super C, ? super Boolean, Unit> callback);

    <C> void loadImage(int resourceId, ImageView view, View placeholder, Object resources, C tag,
            Function2<? super Recycler<T>, ? super RequestCreator, Unit> init, Function2<? super C, ? super Boolean, Unit> callback);

    <C> void loadImage(File file, ImageView view, Object resources, C tag,
            Function2<? super Recycler<T>, ? super RequestCreator, Unit> init, Function2<? super C, ? super Boolean, Unit> callback);

    <C> void loadImage(File file, ImageView view, View placeholder, Object resources, C tag,
            Function2<? super Recycler<T>, ? super RequestCreator, Unit> init, Function2<? super C, ? super Boolean, Unit> callback);

    void onItemRangeInserted(int position, int count);

    boolean isReversed();

    void onItemRemoved(int position);

    T remove(int index);

    void onItemInserted(int position);

    boolean isEmpty();

    void setMaxRecycledViews(int viewType, int max);

    String getCacheKey();

    T remove(T item);

    List<T> removeAll(Function1<? super T, Boolean> predicate);

    void add(int index, T item);

    T set(int index, T item);

    void setItems(Collection<? extends T> items);

    void insertItems(int index, Collection<? extends T> items);

    void addItems(Collection<? extends T> items);

    T findItem(Function1<? super T, Boolean> predicate);

    boolean matchesItem(T item, Function1<? super T, Boolean> predicate);

    void refreshItem(int position, Integer payload);

    void scrollToPosition(int position, int adapterSpeed);

    void scrollToAdapterPosition(int position);

    void applyOutOfBoundsMargin(View firstItem);

    /**
     * RecyclerHelper calls this once when a drag ends, with the lowest and highest item indices
     * the drag touched.
     */
    void moveItem(int min, int max);

    void setAdapter(RecyclerView.Adapter<?> adapter);

    boolean hasRefreshButton();

    /**
     * The static lastRefresh map here is shared by every recycler in the process.
     */
    final class DefaultImpls {
        /**
         * A key that has not been refreshed for this long is due again.
         */
        public static final long REFRESH_INTERVAL = 5 * 60 * 1000L;

        /**
         * Bundle keys written by onSaveInstanceState and read back by onCreated; the two must stay
         * the same.
         */
        private static final String KEY_SELECTED = "recycler:selected";
        private static final String KEY_LAYOUT = "recycler:layout";
        /**
         * Static, so refresh times outlive any one fragment and are shared by every recycler with
         * the same cache key. It is a plain HashMap with no synchronization.
         */
        private static final Map<String, Long> lastRefresh = new HashMap<>();

        private DefaultImpls() {}

        public static boolean isTrackable(Recycler<?> r) {
            // Trackable exactly when FragmentUtils reports the fragment as not embedded.
            return !FragmentUtils.isEmbedded(r.getFragment());
        }

        public static void setViewVisible(View v, boolean value) {
            if (v != null) {
                // GONE rather than INVISIBLE, so a hidden view takes no space. A null view is
                // ignored, which lets load pass a missing placeholder.
                v.setVisibility(value ? View.VISIBLE : View.GONE);
            }
        }

        public static void withRecyclerView(Recycler<?> r, Function1<? super RecyclerView, Unit> block) {
            RecyclerView rv = r.getRecyclerView();
            if (rv != null) {
                block.invoke(rv);
            }
        }

        public static RecyclerView.Adapter<?> getAdapter(Recycler<?> r) {
            RecyclerView rv = r.getRecyclerView();
            return rv != null ? rv.getAdapter() : null;
        }

        public static void setAdapter(Recycler<?> r, RecyclerView.Adapter<?> adapter) {
            RecyclerView rv = r.getRecyclerView();
            if (rv != null) {
                rv.setAdapter(adapter);
            }
        }

        /**
         * Wires the recycler view in this order: layout manager, adapter, touch helper,
         * decorations, refresh controls, paging listener, initial items, and finally restored
         * state.
         */
        public static <T> void onCreated(Recycler<T> r, Bundle savedInstanceState) {
            RecyclerView rv = r.getRecyclerView();
            // Fetched before the adapter is set. The default getLayoutManager installs a new grid
            // or staggered manager when the view has none, and this same instance receives the
            // restored state at the end.
            RecyclerView.LayoutManager layoutManager = r.getLayoutManager();
            r.setAdapter(r.createAdapter());
            // The touch helper is attached only when at least one gesture is enabled.
            // RecyclerHelper also gives zero flags for whichever gesture is off.
            if (r.isDragEnabled() || r.isSwipeEnabled()) {
                new ItemTouchHelper(r.createHelper()).attachToRecyclerView(rv);
            }
            if (r.showsDividers()) {
                rv.addItemDecoration(new DividerItemDecoration(rv.getContext(), r.getOrientation()));
            }
            rv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // The same inset is applied on all four sides. Example: spacing 8 and padding
                    // 0 give 8px per side, so two neighbouring rows end up 16px apart.
                    int offset = r.getItemSpacing() + r.getItemPadding(parent.getChildAdapterPosition(view));
                    outRect.set(offset, offset, offset, offset);
                }
            });
            SwipeRefreshLayout srl = r.getSwipeRefreshLayout();
            if (srl != null) {
                // The recycler is its own OnRefreshListener, so a pull gesture calls its
                // onRefresh.
                srl.setOnRefreshListener(r);
                srl.setEnabled(r.isRefreshEnabled());
            }
            View button = r.getRefreshButton();
            if (button != null) {
                button.setOnClickListener(v -> r.refresh());
            }
            RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Loads the next page when the last visible row maps to the last item or
                    // beyond it (a footer). Example: with 20 items and a last visible index of 19,
                    // this calls loadFromNetwork(20). canLoadMore checks isRefreshing, which is
                    // why refreshing is set before the request: it keeps later scroll events from
                    // asking for the same page again.
                    if (r.canLoadMore() && r.getItemIndex(r.getLastVisiblePosition()) >= r.getItems().size() - 1) {
                        r.setRefreshing(true);
                        r.loadFromNetwork(r.getItems().size());
                    }
                }
            };
            // Stored on the recycler so onDestroyView can remove this same listener instance.
            r.setScrollListener(listener);
            rv.addOnScrollListener(listener);
            // Initial items only fill an empty list, so items that survived a view recreation are
            // kept.
            if (r.isEmpty()) {
                r.setItems(r.getInitialItems());
            }
            if (savedInstanceState != null) {
                // -1 when no selection was saved.
                r.setSelectedPosition(savedInstanceState.getInt(KEY_SELECTED, -1));
                Parcelable state = savedInstanceState.getParcelable(KEY_LAYOUT);
                if (state != null) {
                    // The saved layout state goes onto the manager fetched at the start of this
                    // method.
                    layoutManager.onRestoreInstanceState(state);
                }
            }
        }

        public static void onSaveInstanceState(Recycler<?> r, Bundle outState) {
            outState.putInt(KEY_SELECTED, r.getSelectedPosition());
            RecyclerView rv = r.getRecyclerView();
            if (rv != null && rv.getLayoutManager() != null) {
                outState.putParcelable(KEY_LAYOUT, rv.getLayoutManager().onSaveInstanceState());
            }
        }

        public static void onShown(Recycler<?> r) {
            // The screen refreshes on show only when the cache key was never refreshed, was
            // cancelled (time 0), or was refreshed more than REFRESH_INTERVAL ago.
            if (r.isRefreshDue(r.getCacheKey())) {
                r.refresh();
            }
        }

        public static void onHidden(Recycler<?> r, boolean destroying) {
            RecyclerView rv = r.getRecyclerView();
            if (rv != null) {
                // Stops any fling still running on a screen that is no longer shown.
                rv.stopScroll();
            }
            if (destroying) {
                // Loading is cancelled only when the screen is being destroyed. cancelLoading also
                // zeroes the refresh time, so the next onShown refreshes.
                r.cancelLoading();
            }
        }

        public static void onDestroyView(Recycler<?> r) {
            RecyclerView rv = r.getRecyclerView();
            if (rv != null) {
                if (r.getScrollListener() != null) {
                    // Removes the same listener instance that onCreated registered.
                    rv.removeOnScrollListener(r.getScrollListener());
                }
                // Removing the adapter lets the view recycle its rows, which runs each holder's
                // reset through RecyclerAdapter.onViewRecycled.
                rv.setAdapter(null);
            }
        }

        public static void onConfigurationChanged(Recycler<?> r, Configuration newConfig) {
            RecyclerView rv = r.getRecyclerView();
            if (rv == null) {
                return;
            }
            RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
            // The new span count is never below getMinSpanCount. A plain LinearLayoutManager is
            // left alone.
            if (layoutManager instanceof GridLayoutManager) {
                ((GridLayoutManager) layoutManager).setSpanCount(spanCount(r));
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                ((StaggeredGridLayoutManager) layoutManager).setSpanCount(spanCount(r));
            }
            // A new layout pass is requested so the changed span count is applied.
            rv.requestLayout();
        }

        public static void onResume(Recycler<?> r) {
            // Every request made by load is tagged with the recycler, so pausing, resuming and
            // cancelling act on all of this recycler's images together.
            Picasso.get().resumeTag(r);
        }

        public static void onPause(Recycler<?> r) {
            Picasso.get().pauseTag(r);
        }

        public static void onRelease(Recycler<?> r) {
            Picasso.get().cancelTag(r);
        }

        // Items

        public static <T> void setItems(Recycler<T> r, Collection<? extends T> items) {
            // The contents are replaced in place and the list object stays the same, so the
            // adapter keeps reading the right list.
            List<T> list = r.getItems();
            list.clear();
            list.addAll(items);
            RecyclerView.Adapter<?> adapter = r.getAdapter();
            if (adapter != null) {
                // A full change notice is sent because a replacement has no single position range.
                adapter.notifyDataSetChanged();
            }
            // Refreshing is ended before onItemsUpdated runs. onItemsUpdated shows the empty row
            // only when nothing is refreshing, so an empty result can show it immediately.
            r.cancelRefresh();
            r.onItemsUpdated();
        }

        public static <T> void addItems(Recycler<T> r, Collection<? extends T> items) {
            // Same ordering reason: the insert path reaches onItemsUpdated only after refreshing
            // has ended.
            r.cancelRefresh();
            // Inserting at the current size appends the page.
            r.insertItems(r.getItems().size(), items);
        }

        public static <T> void insertItems(Recycler<T> r, int index, Collection<? extends T> items) {
            r.getItems().addAll(index, items);
            // The first inserted index is converted to an adapter position, and the count is the
            // collection's size.
            r.onItemRangeInserted(r.getAdapterPosition(index), items.size());
        }

        public static <T> void add(Recycler<T> r, int index, T item) {
            r.getItems().add(index, item);
            r.onItemInserted(r.getAdapterPosition(index));
        }

        public static <T> T remove(Recycler<T> r, int index) {
            // The adapter position is computed from the same index after the item is gone from the
            // list.
            T item = r.getItems().remove(index);
            r.onItemRemoved(r.getAdapterPosition(index));
            return item;
        }

        /**
         * i only advances when nothing was removed at it, because a removal shifts the next item
         * into slot i. Example: [a, b, c] with a and b matching: slot 0 is checked three times (a,
         * b, c), then i becomes 1 and the loop ends with [a, b] returned.
         */
        public static <T> List<T> removeAll(Recycler<T> r, Function1<? super T, Boolean> predicate) {
            List<T> removed = new ArrayList<>();
            for (int i = 0; i < r.getItems().size(); ) {
                if (r.matchesItem(r.getItems().get(i), predicate)) {
                    // r.remove notifies the adapter once per removed item.
                    removed.add(r.remove(i));
                } else {
                    i++;
                }
            }
            return removed;
        }

        public static <T> T findItem(Recycler<T> r, Function1<? super T, Boolean> predicate) {
            for (T item : r.getItems()) {
                if (r.matchesItem(item, predicate)) {
                    return item;
                }
            }
            // Also null when the first match is itself a null item; the caller cannot tell the two
            // cases apart.
            return null;
        }

        public static <T> boolean matchesItem(Recycler<T> r, T item, Function1<? super T, Boolean> predicate) {
            // Comparing against Boolean.TRUE treats a null predicate result as "no match" instead
            // of failing on unboxing.
            return Boolean.TRUE.equals(predicate.invoke(item));
        }

        public static void notifyAdapterItemChanged(Recycler<?> r, int position) {
            RecyclerView.Adapter<?> adapter = r.getAdapter();
            if (adapter != null) {
                adapter.notifyItemChanged(position);
            }
        }

        public static void refreshItem(Recycler<?> r, int position, Integer payload) {
            RecyclerView.Adapter<?> adapter = r.getAdapter();
            if (adapter != null) {
                // The payload reaches the holder's bind as a partial-update hint. A null payload
                // asks for a full rebind.
                adapter.notifyItemChanged(position, payload);
            }
        }

        public static void changeRange(Recycler<?> r, int positionFrom, int positionTo) {
            RecyclerView.Adapter<?> adapter = r.getAdapter();
            if (adapter != null) {
                int from = Math.min(positionFrom, positionTo);
                // The order of the ends does not matter. Example: (5, 2) and (2, 5) both notify 4
                // positions starting at 2.
                adapter.notifyItemRangeChanged(from, Math.abs(positionTo - positionFrom) + 1);
            }
        }

        public static void onItemInserted(Recycler<?> r, int position) {
            // A single insert is passed as a range of one, so the empty-row check runs for it too.
            r.onItemRangeInserted(position, 1);
        }

        public static void onItemRangeInserted(Recycler<?> r, int position, int count) {
            RecyclerView.Adapter<?> adapter = r.getAdapter();
            if (adapter != null) {
                adapter.notifyItemRangeInserted(position, count);
            }
            // Every insert, with or without an adapter, is followed by an empty-row check.
            r.onItemsUpdated();
        }

        public static void onItemRemoved(Recycler<?> r, int position) {
            RecyclerView.Adapter<?> adapter = r.getAdapter();
            if (adapter != null) {
                adapter.notifyItemRemoved(position);
            }
            r.onItemsUpdated();
        }

        // The empty row, shown after the headers as the leading view

        public static void onItemsUpdated(Recycler<?> r) {
            // The empty row shows only when it is enabled, there are no items and no refresh is
            // running. A first load therefore shows the refresh indicator rather than the empty
            // text.
            r.setEmptyVisible(r.isEmptyViewEnabled() && r.isEmpty() && !r.isRefreshing());
        }

        public static boolean hasLeadingView(Recycler<?> r) {
            RecyclerView.Adapter<?> adapter = r.getAdapter();
            // True only while a RecyclerAdapter shows its empty row. Any other adapter type gives
            // false.
            return adapter instanceof RecyclerAdapter && ((RecyclerAdapter<?>) adapter).emptyVisible;
        }

        public static void setEmptyVisible(Recycler<?> r, boolean visible) {
            RecyclerView.Adapter<?> adapter = r.getAdapter();
            // Only a RecyclerAdapter has the flag, and the notification fires only on an actual
            // change, so the row count stays matched. The empty row sits right after the headers;
            // example: with 2 headers it is inserted or removed at position 2.
            if (adapter instanceof RecyclerAdapter && ((RecyclerAdapter<?>) adapter).emptyVisible != visible) {
                ((RecyclerAdapter<?>) adapter).emptyVisible = visible;
                if (visible) {
                    adapter.notifyItemInserted(r.getHeaderCount());
                } else {
                    adapter.notifyItemRemoved(r.getHeaderCount());
                }
            }
        }

        // Refresh and loading

        public static void refreshFromNetwork(Recycler<?> r) {
            // An ongoing refresh makes this return early, so overlapping pulls do not start a
            // second load.
            if (r.isRefreshing()) {
                return;
            }
            r.setRefreshing(true);
            // Unlocks paging so the refreshed list can load further pages.
            r.setLocked(false);
            r.setRefreshIndicator(true);
            // The time is recorded when the refresh starts, so an onShown within REFRESH_INTERVAL
            // does not start another.
            r.setLastRefresh(r.getCacheKey(), System.currentTimeMillis());
            // Called once refreshing is set, so the empty row is hidden while the load runs.
            r.onItemsUpdated();
            r.loadFromNetwork(0);
        }

        public static void cancelRefresh(Recycler<?> r) {
            r.setRefreshing(false);
            r.setRefreshIndicator(false);
        }

        public static void cancelLoading(Recycler<?> r) {
            r.cancelRefresh();
            // Setting 0 makes isRefreshDue return true for this key.
            r.setLastRefresh(r.getCacheKey(), 0);
        }

        public static void setRefreshIndicator(Recycler<?> r, boolean animate) {
            SwipeRefreshLayout srl = r.getSwipeRefreshLayout();
            if (srl != null) {
                srl.setRefreshing(animate);
            }
        }

        public static boolean isRefreshDue(Recycler<?> r, String key) {
            long last = r.getLastRefresh(key);
            // Example: refreshed 6 minutes ago gives 360000 > 300000, so a refresh is due.
            // Refreshed 4 minutes ago gives 240000, which is not.
            return last == 0 || System.currentTimeMillis() - last > REFRESH_INTERVAL;
        }

        public static void setLastRefresh(String key, long time) {
            lastRefresh.put(key, time);
        }

        public static long getLastRefresh(String key) {
            Long time = lastRefresh.get(key);
            // A key that was never recorded reads as 0, which counts as due.
            return time != null ? time : 0;
        }

        public static boolean canLoadMore(Recycler<?> r) {
            // Paging needs an unlocked, non-refreshing, non-empty list. An empty list is filled by
            // a refresh, not by paging.
            return !r.isLocked() && !r.isRefreshing() && !r.isEmpty();
        }

        // Scrolling and positions

        public static void scrollToTop(Recycler<?> r) {
            RecyclerView rv = r.getRecyclerView();
            if (rv != null) {
                rv.smoothScrollToPosition(0);
            }
        }

        public static void scrollToAdapterPosition(Recycler<?> r, int position) {
            RecyclerView rv = r.getRecyclerView();
            if (rv != null) {
                rv.scrollToPosition(position);
            }
        }

        public static void scrollToPosition(Recycler<?> r, int position, int adapterSpeed) {
            RecyclerView rv = r.getRecyclerView();
            if (rv == null || rv.getLayoutManager() == null) {
                return;
            }
            LinearSmoothScroller scroller = new LinearSmoothScroller(rv.getContext()) {
                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // LinearSmoothScroller reads this as milliseconds per pixel, so a larger
                    // adapterSpeed scrolls more slowly. Example: 160 at 320 dpi gives 0.5 ms per
                    // pixel.
                    return (float) adapterSpeed / displayMetrics.densityDpi;
                }
            };
            scroller.setTargetPosition(position);
            // Stored on the recycler so the running scroller can be reached while it runs.
            r.setSmoothScroller(scroller);
            rv.getLayoutManager().startSmoothScroll(scroller);
        }

        public static void resetScroll(Recycler<?> r) {
            RecyclerView rv = r.getRecyclerView();
            if (rv != null) {
                rv.stopScroll();
                // The running fling is stopped before the jump, so it cannot carry the list away
                // from the top.
                rv.scrollToPosition(0);
            }
        }

        public static int getFirstVisiblePosition(Recycler<?> r) {
            return visiblePosition(r, false, false);
        }

        public static int getLastVisiblePosition(Recycler<?> r) {
            return visiblePosition(r, true, false);
        }

        public static int getFirstCompletelyVisiblePosition(Recycler<?> r) {
            return visiblePosition(r, false, true);
        }

        public static int getLastCompletelyVisiblePosition(Recycler<?> r) {
            return visiblePosition(r, true, true);
        }

        /**
         * A LinearLayoutManager, and so a GridLayoutManager, is asked directly. A staggered grid
         * returns one position per span, and this takes the highest (for last) or lowest (for
         * first) of them. Any other manager, or no view at all, gives NO_POSITION.
         */
        private static int visiblePosition(Recycler<?> r, boolean last, boolean completely) {
            RecyclerView rv = r.getRecyclerView();
            RecyclerView.LayoutManager layoutManager = rv != null ? rv.getLayoutManager() : null;
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linear = (LinearLayoutManager) layoutManager;
                if (last) {
                    return completely ? linear.findLastCompletelyVisibleItemPosition() : linear.findLastVisibleItemPosition();
                }
                return completely ? linear.findFirstCompletelyVisibleItemPosition() : linear.findFirstVisibleItemPosition();
            }
            if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager staggered = (StaggeredGridLayoutManager) layoutManager;
                int[] positions;
                if (last) {
                    positions = completely ? staggered.findLastCompletelyVisibleItemPositions(null) : staggered.findLastVisibleItemPositions(null);
                } else {
                    positions = completely ? staggered.findFirstCompletelyVisibleItemPositions(null) : staggered.findFirstVisibleItemPositions(null);
                }
                int position = RecyclerView.NO_POSITION;
                for (int p : positions) {
                    // Spans with no row are skipped. Example: first positions [4, NO_POSITION, 3]
                    // give 3.
                    if (p != RecyclerView.NO_POSITION && (position == RecyclerView.NO_POSITION || (last ? p > position : p < position))) {
                        position = p;
                    }
                }
                return position;
            }
            return RecyclerView.NO_POSITION;
        }

        public static boolean isComputingLayout(Recycler<?> r) {
            RecyclerView rv = r.getRecyclerView();
            return rv != null && rv.isComputingLayout();
        }

        // Layout manager and item decorations

        public static int getOrientation(Recycler<?> r) {
            return r.isHorizontal() ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL;
        }

        private static int spanCount(Recycler<?> r) {
            // Example: getSpanCount 1 with a minimum of 2 gives 2.
            return Math.max(r.getSpanCount(), r.getMinSpanCount());
        }

        /**
         * True for the rows of items, false for headers, the empty row and footers.
         */
        public static boolean isItemRow(Recycler<?> r, int position) {
            int index = r.getItemIndex(position);
            // Headers, the empty row and footers all fall outside 0 to size-1.
            return index >= 0 && index < r.getItems().size();
        }

        public static RecyclerView.LayoutManager getLayoutManager(Recycler<?> r) {
            RecyclerView rv = r.getRecyclerView();
            if (rv == null) {
                return null;
            }
            RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
            if (layoutManager == null) {
                if (r.isStaggered()) {
                    // The manager is built on first request and installed with setLayoutManager,
                    // so later calls return the same instance.
                    StaggeredGridLayoutManager staggered = new StaggeredGridLayoutManager(spanCount(r), r.getOrientation());
                    staggered.setReverseLayout(r.isReversed());
                    layoutManager = staggered;
                } else {
                    GridLayoutManager grid = new GridLayoutManager(rv.getContext(), spanCount(r), r.getOrientation(), r.isReversed());
                    GridLayoutManager.SpanSizeLookup lookup = r.getSpanSizeLookup();
                    // A span-size lookup supplied by the recycler takes precedence. The default
                    // one makes non-item rows full width; example: with 3 spans a header gets 3,
                    // while an item gets getSpanSize.
                    grid.setSpanSizeLookup(lookup != null ? lookup : new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            return isItemRow(r, position) ? r.getSpanSize(position) : grid.getSpanCount();
                        }
                    });
                    layoutManager = grid;
                }
                r.setLayoutManager(layoutManager);
            }
            return layoutManager;
        }

        public static void setLayoutManager(Recycler<?> r, RecyclerView.LayoutManager layoutManager) {
            RecyclerView rv = r.getRecyclerView();
            if (rv != null) {
                rv.setLayoutManager(layoutManager);
            }
        }

        /**
         * No extra padding, so the decoration from onCreated applies only getItemSpacing.
         */
        public static int getItemPadding() {
            return 0;
        }

        public static void fixOutOfBoundsViewMargin(Recycler<?> r, View itemView) {
            if (itemView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
                // Negative margins are clamped to 0. This undoes the pull set by
                // applyOutOfBoundsMargin, for example on a reused row view.
                params.setMargins(Math.max(0, params.leftMargin), Math.max(0, params.topMargin),
                        Math.max(0, params.rightMargin), Math.max(0, params.bottomMargin));
                // Start and end are clamped on their own, because setMargins covers only left,
                // top, right and bottom.
                params.setMarginStart(Math.max(0, params.getMarginStart()));
                params.setMarginEnd(Math.max(0, params.getMarginEnd()));
                itemView.setLayoutParams(params);
            }
        }

        public static void applyOutOfBoundsMargin(Recycler<?> r, View firstItem) {
            RecyclerView rv = r.getRecyclerView();
            if (rv != null && firstItem.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) firstItem.getLayoutParams();
                if (r.isHorizontal()) {
                    // A negative margin equal to the padding draws the first row into the padding
                    // area. Example: top padding 16 gives a top margin of -16.
                    params.setMarginStart(-rv.getPaddingStart());
                } else {
                    params.topMargin = -rv.getPaddingTop();
                }
                firstItem.setLayoutParams(params);
            }
        }

        // Images

        public static <T> void loadImage(Recycler<T> r, String url, ImageView view, Object resources,
                Function2<? super Recycler<T>, ? super RequestCreator, Unit> init, Function2<? super Recycler<T>, ? super Boolean, Unit> callback) {
            // The recycler itself is passed as the tag, so the callback receives the recycler.
            loadImage(r, url, view, resources, r, init, callback);
        }

        public static <T> void loadImage(Recycler<T> r, int resourceId, ImageView view, Object resources,
                Function2<? super Recycler<T>, ? super RequestCreator, Unit> init, Function2<? super Recycler<T>, ? super Boolean, Unit> callback) {
            loadImage(r, resourceId, view, resources, r, init, callback);
        }

        public static <T, C> void loadImage(Recycler<T> r, int resourceId, ImageView view, Object resources, C tag,
                Function2<? super Recycler<T>, ? super RequestCreator, Unit> init, Function2<? super C, ? super Boolean, Unit> callback) {
            // The overloads without a placeholder pass null, which setViewVisible ignores.
            loadImage(r, resourceId, view, null, resources, tag, init, callback);
        }

        public static <T, C> void loadImage(Recycler<T> r, String url, ImageView view, Object resources, C tag,
                Function2<? super Recycler<T>, ? super RequestCreator, Unit> init, Function2<? super C, ? super Boolean, Unit> callback) {
            loadImage(r, url, view, null, resources, tag, init, callback);
        }

        public static <T, C> void loadImage(Recycler<T> r, String url, ImageView view, long id, Object resources, C tag,
                Function2<? super Recycler<T>, ? super RequestCreator, Unit> init, Function2<? super C, ? super Boolean, Unit> callback) {
            loadImage(r, url, view, null, id, resources, tag, init, callback);
        }

        public static <T, C> void loadImage(Recycler<T> r, File file, ImageView view, Object resources, C tag,
                Function2<? super Recycler<T>, ? super RequestCreator, Unit> init, Function2<? super C, ? super Boolean, Unit> callback) {
            loadImage(r, file, view, null, resources, tag, init, callback);
        }

        public static <T, C> void loadImage(Recycler<T> r, String url, ImageView view, View placeholder, Object resources, C tag,
                Function2<? super Recycler<T>, ? super RequestCreator, Unit> init, Function2<? super C, ? super Boolean, Unit> callback) {
            load(r, Picasso.get().load(url), view, placeholder, null, resources, tag, init, callback);
        }

        public static <T, C> void loadImage(Recycler<T> r, String url, ImageView view, View placeholder, long id, Object resources, C tag,
                Function2<? super Recycler<T>, ? super RequestCreator, Unit> init, Function2<? super C, ? super Boolean, Unit> callback) {
            load(r, Picasso.get().load(url), view, placeholder, id, resources, tag, init, callback);
        }

        public static <T, C> void loadImage(Recycler<T> r, int resourceId, ImageView view, View placeholder, Object resources, C tag,
                Function2<? super Recycler<T>, ? super RequestCreator, Unit> init, Function2<? super C, ? super Boolean, Unit> callback) {
            load(r, Picasso.get().load(resourceId), view, placeholder, null, resources, tag, init, callback);
        }

        public static <T, C> void loadImage(Recycler<T> r, File file, ImageView view, View placeholder, Object resources, C tag,
                Function2<? super Recycler<T>, ? super RequestCreator, Unit> init, Function2<? super C, ? super Boolean, Unit> callback) {
            load(r, Picasso.get().load(file), view, placeholder, null, resources, tag, init, callback);
        }

        private static <T, C> void load(Recycler<T> r, RequestCreator request, ImageView view, View placeholder, Long id, Object resources,
                C tag, Function2<? super Recycler<T>, ? super RequestCreator, Unit> init, Function2<? super C, ? super Boolean, Unit> callback) {
            // The recycler is used as the request tag, which is what onPause, onResume and
            // onRelease act on.
            request.tag(r);
            // An Integer is used as a drawable resource placeholder and a Drawable is used
            // directly. Any other value sets no placeholder.
            if (resources instanceof Integer) {
                request.placeholder((Integer) resources);
            } else if (resources instanceof Drawable) {
                request.placeholder((Drawable) resources);
            }
            if (init != null) {
                // init runs after the placeholder is set, so it can change or replace it before
                // the request starts.
                init.invoke(r, request);
            }
            if (id != null) {
                // The id marks which load owns the view. If a reused view is later tagged by a
                // newer load, the older load's callback returns early.
                view.setTag(id);
            }
            // The placeholder view is shown before loading and hidden only on success, so it stays
            // visible after an error.
            r.setViewVisible(placeholder, true);
            request.into(view, new Callback() {
                @Override
                public void onSuccess() {
                    finish(true);
                }

                @Override
                public void onError(Exception e) {
                    finish(false);
                }

                private void finish(boolean success) {
                    // With an id, a result for a view now tagged with another id is dropped: the
                    // placeholder is not hidden and the callback is not called.
                    if (id != null && !id.equals(view.getTag())) {
                        return;
                    }
                    if (success) {
                        r.setViewVisible(placeholder, false);
                    }
                    if (callback != null) {
                        callback.invoke(tag, success);
                    }
                }
            });
        }

        public static void clearImage(ImageView view) {
            Picasso.get().cancelRequest(view);
            // The pending request is cancelled first, so a late load cannot set an image after the
            // view is cleared.
            view.setImageDrawable(null);
        }
    }
}
