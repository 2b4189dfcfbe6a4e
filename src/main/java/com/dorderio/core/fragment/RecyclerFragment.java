/*
 * Abstract base fragment for list screens that implements Recycler<T> for a RecyclerView-backed
 * list. It holds the list state itself: the items, the selected position, the lock and refresh
 * flags, the scroll listener, the span lookup, the smooth scroller and a view cache. Most
 * behaviour is forwarded to Recycler.DefaultImpls with this fragment passed in, so the adapter,
 * helper and holders it creates all read back through the same getters. Lifecycle hooks are
 * forwarded only while `disabled` is false, except onDestroyView, which always forwards. Item
 * indexes and adapter positions are converted by offsetting the header count and one optional
 * leading view.
 */
package com.dorderio.core.fragment;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorderio.core.activity.ToolbarActivity;
import com.dorderio.core.base.Config;
import com.dorderio.core.base.recycler.Recycler;
import com.dorderio.core.base.recycler.RecyclerViewHolder;
import com.squareup.picasso.RequestCreator;

import adapter.EmptyState;
import adapter.RecyclerAdapter;
import adapter.RecyclerHelper;

import display.Columns;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import res.Ids;
import res.Layouts;
import res.Strings;

import util.FragmentUtils;

public abstract class RecyclerFragment<T> extends ScreenFragment implements Recycler<T> {
    /**
     * Backing list that getItems returns; set, isEmpty, isItemCheckedAt and the index conversions
     * all read this same instance.
     */
    public final List<T> items = new ArrayList<>();
    /**
     * Starts at -1, which is outside every valid index, until setSelectedPosition is called.
     */
    public int selectedPosition = -1;
    public RecyclerView.OnScrollListener scrollListener;
    public GridLayoutManager.SpanSizeLookup spanSizeLookup;
    public RecyclerView.SmoothScroller smoothScroller;
    public boolean isLocked;
    public boolean isRefreshing;
    /**
     * Created lazily by findViewByIdCached and emptied in onDestroyView, so lookups never outlive
     * the view they came from.
     */
    public HashMap<Integer, View> viewCache;

    @Override
    public boolean isTrackable() {
        return Recycler.DefaultImpls.isTrackable(this);
    }

    @Override
    public int getLayoutId() {
        // hasRefreshButton returns false here, so only subclasses that override it get the layout
        // with a refresh button.
        return hasRefreshButton() ? Layouts.fragment_list_with_refresh_button : Layouts.fragment_list;
    }

    @Override
    public final List<T> getItems() {
        return items;
    }

    @Override
    public final boolean isLocked() {
        return isLocked;
    }

    @Override
    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    @Override
    public final void setSelectedPosition(int value) {
        this.selectedPosition = value;
    }

    @Override
    public final void setLocked(boolean value) {
        this.isLocked = value;
    }

    @Override
    public final Activity getHostActivity() {
        return getLifecycleActivity();
    }

    @Override
    public final LayoutInflater getActivityLayoutInflater() {
        Activity activity = getLifecycleActivity();
        // Returns null while the fragment has no activity, instead of throwing.
        return activity != null ? activity.getLayoutInflater() : null;
    }

    @Override
    public final ToolbarActivity getToolbarActivity() {
        return FragmentUtils.toolbarActivity(this);
    }

    @Override
    public final void setRefreshing(boolean value) {
        this.isRefreshing = value;
    }

    @Override
    public final Fragment getFragment() {
        return this;
    }

    @Override
    public View getContentView() {
        // An embedded fragment reports its RecyclerView as its content view; any other fragment
        // reports its whole root view.
        return FragmentUtils.isEmbedded(this) ? this.getRecyclerView() : this.getView();
    }

    @Override
    public final RecyclerView.OnScrollListener getScrollListener() {
        return this.scrollListener;
    }

    @Override
    public final void setScrollListener(RecyclerView.OnScrollListener value) {
        this.scrollListener = value;
    }

    @Override
    public void onHeaderBound(View header, int position) {}

    @Override
    public void onFooterBound(View footer, int position) {}

    @Override
    public void setViewVisible(View v, boolean value) {
        Recycler.DefaultImpls.setViewVisible(v, value);
    }

    @Override
    public final RecyclerView.SmoothScroller getSmoothScroller() {
        // Unlike the other getters, this throws instead of returning null, so setSmoothScroller
        // must have been called before any scroll that needs it.
        if (this.smoothScroller == null) {
            throw new NullPointerException();
        }

        return this.smoothScroller;
    }

    @Override
    public final void setSmoothScroller(RecyclerView.SmoothScroller value) {
        this.smoothScroller = value;
    }

    @Override
    public final GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return this.spanSizeLookup;
    }

    @Override
    public final void setSpanSizeLookup(GridLayoutManager.SpanSizeLookup value) {
        spanSizeLookup = value;
    }

    @Override
    public List<T> getInitialItems() {
        // The default initial content is Kotlin's read-only shared empty list; subclasses override
        // this to seed items.
        return EmptyList.INSTANCE;
    }

    @Override
    public RecyclerViewHolder createViewHolder(View v, int viewType) {
        // Every view type goes through createRecyclerViewHolder, which builds an EmptyHolder
        // unless a subclass overrides it.
        return createRecyclerViewHolder(v, viewType);
    }

    @Override
    public RecyclerView.Adapter<RecyclerViewHolder<T>> createAdapter() {
        return new RecyclerAdapter<>(this);
    }

    @Override
    public RecyclerHelper<?> createHelper() {
        return new RecyclerHelper<>(this);
    }

    // Column count by screen class and orientation
    public final int getSpanCount() {
        // isLargeTablet is checked before isTablet, so a large tablet is never treated as a plain
        // tablet. Results: phone portrait 2, phone landscape 3, tablet portrait 3, tablet
        // landscape 4, large tablet portrait 4, large tablet landscape 5.
        if (!isLargeTablet) {
            if (isTablet) {
                if (this.isLandscape()) {
                    return 4;
                }
            } else if (!this.isLandscape()) {
                return 2;
            }
            return 3;
        }
        if (this.isLandscape()) {
            return 5;
        }
        return 4;
    }

    @Override
    public void onItemsUpdated() {
        Recycler.DefaultImpls.onItemsUpdated(this);
    }

    @Override
    public final void resetScroll() {
        Recycler.DefaultImpls.resetScroll(this);
    }

    @Override
    public final void refreshFromNetwork() {
        Recycler.DefaultImpls.refreshFromNetwork(this);
    }

    @Override
    public final void cancelLoading() {
        Recycler.DefaultImpls.cancelLoading(this);
    }

    public final void cancelRefresh() {
        Recycler.DefaultImpls.cancelRefresh(this);
    }

    @Override
    public void scrollToTop() {
        Recycler.DefaultImpls.scrollToTop(this);
    }

    @Override
    public RecyclerView.Adapter<?> getAdapter() {
        return Recycler.DefaultImpls.getAdapter(this);
    }

    @Override
    public boolean isDragEnabled() {
        return false;
    }

    @Override
    public boolean isHorizontal() {
        return false;
    }

    @Override
    public final boolean isRefreshing() {
        return this.isRefreshing;
    }

    @Override
    public View getRefreshButton() {
        // Null before the view exists or when the layout has no such id, which is the case for the
        // layout without a refresh button.
        return findViewByIdCached(Ids.bRefresh);
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        // The cast assumes the view found under Ids.srl is a SwipeRefreshLayout; a null result
        // passes through the cast unchanged.
        return (SwipeRefreshLayout) findViewByIdCached(Ids.srl);
    }

    // Looks the view up once and keeps it until the view is destroyed
    public View findViewByIdCached(int id) {
        // Allocated on first use, so fragments that never look up views never create the map.
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View cachedView = this.viewCache.get(id);
        // A stored null cannot be told apart from a missing entry, so an id absent from the layout
        // is searched again on every call.
        if (cachedView == null) {
            View view = this.getView();
            if (view == null) {
                // Nothing is cached when the root view does not exist yet, so a call made after
                // the view is created still performs the lookup.
                return null;
            }

            cachedView = view.findViewById(id);
            // The view is stored under its id; it stays valid only until onDestroyView clears the
            // cache, because a recreated view would hold new instances.
            this.viewCache.put(id, cachedView);
        }

        return cachedView;
    }

    @Override
    public void clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        // Same cached lookup as the other views; returns null until the fragment's view exists.
        return (RecyclerView) findViewByIdCached(Ids.rv);
    }

    @Override
    public int getItemPadding(int position) {
        // Position is ignored; every item gets the same default padding.
        return Recycler.DefaultImpls.getItemPadding();
    }

    @Override
    public int getLastCompletelyVisiblePosition() {
        return Recycler.DefaultImpls.getLastCompletelyVisiblePosition(this);
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    @Override
    public int getFirstCompletelyVisiblePosition() {
        return Recycler.DefaultImpls.getFirstCompletelyVisiblePosition(this);
    }

    @Override
    public boolean isSwipeEnabled() {
        return false;
    }

    @Override
    public int getLastVisiblePosition() {
        return Recycler.DefaultImpls.getLastVisiblePosition(this);
    }

    @Override
    public int getEmptyViewType() {
        // The special view types are negative: -4 for empty, -1 for header and -2 for footer. This
        // keeps them distinct from the 0 that getItemViewType returns for ordinary items.
        return -4;
    }

    @Override
    public int getMinSpanCount() {
        return 1;
    }

    @Override
    public boolean isStaggered() {
        return false;
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public boolean isRefreshDue(String key) {
        return Recycler.DefaultImpls.isRefreshDue(this, key);
    }

    @Override
    public boolean canLoadMore() {
        return Recycler.DefaultImpls.canLoadMore(this);
    }

    @Override
    public boolean hasLeadingView() {
        return Recycler.DefaultImpls.hasLeadingView(this);
    }

    @Override
    public boolean showsDividers() {
        return false;
    }

    /**
     * Intentionally empty here; refresh times are stored through setLastRefresh by key instead.
     */
    @Override
    public final void setRefreshTime(long time) {}

    @Override
    public final boolean isComputingLayout() {
        return Recycler.DefaultImpls.isComputingLayout(this);
    }

    @Override
    public int getFirstVisiblePosition() {
        return Recycler.DefaultImpls.getFirstVisiblePosition(this);
    }

    // Adapter position to item index, skipping headers and the leading view
    @Override
    public final int getItemIndex(int position) {
        // Example with 2 headers and a leading view: adapter position 5 gives 5 - 2 - 1 = 2. With
        // the defaults here (no headers), the position equals the index unless hasLeadingView is
        // true.
        return position - this.getHeaderCount() - (this.hasLeadingView() ? 1 : 0);
    }

    // Item index to adapter position, skipping headers and the leading view
    @Override
    public final int getAdapterPosition(int index) {
        // Exact inverse of getItemIndex: index 2 with 2 headers and a leading view gives 2 + 2 + 1
        // = 5.
        return this.getHeaderCount() + index + (this.hasLeadingView() ? 1 : 0);
    }

    @Override
    public void notifyItemChanged(int index) {
        // Callers pass an item index, and it is shifted past the headers and the leading view
        // before the adapter is notified.
        this.notifyAdapterItemChanged(this.getAdapterPosition(index));
    }

    @Override
    @StringRes
    public int getEmptyTextId() {
        return Strings.no_results;
    }

    public ItemHolder createRecyclerViewHolder(View v, int viewType) {
        // The base version ignores viewType and always returns an empty-state holder.
        return new EmptyHolder(v);
    }

    @Override
    public String getSectionTitle(int position) {
        return null;
    }

    @Override
    public void notifyAdapterItemChanged(int position) {
        Recycler.DefaultImpls.notifyAdapterItemChanged(this, position);
    }

    @Override
    public boolean isEmptyViewEnabled() {
        return true;
    }

    @Override
    public boolean isItemChecked(T item) {
        return false;
    }

    @Override
    public boolean isFullSpan(int position) {
        return false;
    }

    @Override
    public boolean isSticky(int position) {
        return false;
    }

    @Override
    public boolean isItemCheckedAt(int index) {
        // Reads the backing list directly, so an index outside 0..size-1 throws
        // IndexOutOfBoundsException from List.get.
        return isItemChecked(getItems().get(index));
    }

    @Override
    public int getHeaderViewType(int position) {
        return -1;
    }

    @Override
    public int getSpanSize(int position) {
        // Position is ignored; every position gets the same size, the value Columns.count returns
        // for the host activity.
        return Columns.count(this.getHostActivity());
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getFooterCount() {
        return 0;
    }

    @Override
    public float getItemElevation(View v) {
        return 0.0F;
    }

    @Override
    public void setLastRefresh(String key, long time) {
        Recycler.DefaultImpls.setLastRefresh(key, time);
    }

    @Override
    public long getLastRefresh(String key) {
        return Recycler.DefaultImpls.getLastRefresh(key);
    }

    @Override
    @Dimension
    public int getItemSpacing() {
        return 0;
    }

    @Override
    public int getEmptyLayoutId() {
        return Layouts.item_empty;
    }

    @Override
    public int getFooterViewType(int position) {
        return -2;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return Recycler.DefaultImpls.getLayoutManager(this);
    }

    @Override
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        Recycler.DefaultImpls.setLayoutManager(this, layoutManager);
    }

    @Override
    public int getOrientation() {
        return Recycler.DefaultImpls.getOrientation(this);
    }

    @Override
    public final void setRefreshIndicator(boolean animate) {
        Recycler.DefaultImpls.setRefreshIndicator(this, animate);
    }

    @Override
    public void setEmptyVisible(boolean visible) {
        Recycler.DefaultImpls.setEmptyVisible(this, visible);
    }

    @Override
    public void clearImage(ImageView view) {
        Recycler.DefaultImpls.clearImage(view);
    }

    @Override
    public void withRecyclerView(Function1<? super RecyclerView, Unit> block) {
        Recycler.DefaultImpls.withRecyclerView(this, block);
    }

    @Override
    public void fixOutOfBoundsViewMargin(View itemView) {
        Recycler.DefaultImpls.fixOutOfBoundsViewMargin(this, itemView);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // The global Config.listener hears about this list only when it becomes visible, the
        // fragment is trackable and a listener is set.
        if (visible && isTrackable()) {
            if (Config.listener != null) {
                Config.listener.onRecyclerShown(this);
            }
        }
        if (visible) {
            Recycler.DefaultImpls.onShown(this);
        } else {
            // Passes false here, whereas onDestroyView passes true, so the hidden handling can
            // tell a plain hide from a teardown.
            Recycler.DefaultImpls.onHidden(this, false);
        }
    }

    @Override
    public void onCreated(Bundle savedInstanceState) {
        Recycler.DefaultImpls.onCreated(this, savedInstanceState);
        // If the fragment is already shown when it is created, onShown is fired now; otherwise
        // that visibility change would never reach the recycler logic.
        if (shown) {
            Recycler.DefaultImpls.onShown(this);
        }
    }

    @Override
    public void onRefresh() {
        // Disabled fragments ignore refresh requests; refresh() goes through this same check.
        if (!disabled) {
            refreshFromNetwork();
        }
    }

    @Override
    public void refresh() {
        onRefresh();
    }

    @Override
    public void onResume() {
        // super runs first on resume, and on pause the recycler's handling runs before super, so
        // the recycler work sits inside the fragment's resumed period.
        super.onResume();
        if (!disabled) {
            Recycler.DefaultImpls.onResume(this);
        }
    }

    @Override
    public void onPause() {
        if (!disabled) {
            Recycler.DefaultImpls.onPause(this);
        }

        super.onPause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (!disabled) {
            Recycler.DefaultImpls.onConfigurationChanged(this, newConfig);
        }
    }

    @Override
    public void onDestroyView() {
        // Order matters: hide with teardown set to true, destroy the recycler state, let the base
        // class destroy the view, and only then clear the cache, so no cached view from the old
        // hierarchy survives.
        Recycler.DefaultImpls.onHidden(this, true);
        Recycler.DefaultImpls.onDestroyView(this);
        super.onDestroyView();
        this.clearFindViewByIdCache();
    }

    @Override
    public void onRelease() {
        Recycler.DefaultImpls.onRelease(this);
        super.onRelease();
    }

    @Override
    public String getRecyclerName() {
        String name = this.getScreenName();
        // Falls back to the runtime class's simple name when there is no screen name, so a
        // subclass gets its own name.
        return name != null ? name : this.getClass().getSimpleName();
    }

    public void changeRange(int positionFrom, int positionTo) {
        Recycler.DefaultImpls.changeRange(this, positionFrom, positionTo);
    }

    @Override
    public void loadImage(String url, ImageView view, Object resources, Function2<? super Recycler<T>, ? super RequestCreator, Unit> init,
            Function2<? super Recycler<T>, ? super Boolean, Unit> callback) {
        Recycler.DefaultImpls.loadImage(this, url, view, resources, init, callback);
    }

    @Override
    public void loadImage(int resourceId, ImageView view, Object resources, Function2<? super Recycler<T>, ? super RequestCreator, Unit> init,
            Function2<? super Recycler<T>, ? super Boolean, Unit> callback) {
        Recycler.DefaultImpls.loadImage(this, resourceId, view, resources, init, callback);
    }

    @Override
    public <C> void loadImage(int resourceId, ImageView view, Object resources, C tag, Function2<? super Recycler<T>, ? super RequestCreator, Unit> init,
            Function2<? super C, ? super Boolean, Unit> callback) {
        Recycler.DefaultImpls.loadImage(this, resourceId, view, resources, tag, init, callback);
    }

    @Override
    public <C> void loadImage(String url, ImageView view, View placeholder, Object resources, C tag,
            Function2<? super Recycler<T>, ? super RequestCreator, Unit> init, Function2<? super C, ? super Boolean, Unit> callback) {
        Recycler.DefaultImpls.loadImage(this, url, view, placeholder, resources, tag, init, callback);
    }

    @Override
    public <C> void loadImage(String url, ImageView view, Object resources, C tag,
            Function2<? super Recycler<T>, ? super RequestCreator, Unit> init, Function2<? super C, ? super Boolean, Unit> callback) {
        Recycler.DefaultImpls.loadImage(this, url, view, resources, tag, init, callback);
    }

    @Override
    public <C> void loadImage(String url, ImageView view, long id, Object resources, C tag,
            Function2<? super Recycler<T>, ? super RequestCreator, Unit> init, Function2<? super C, ? super Boolean, Unit> callback) {
        Recycler.DefaultImpls.loadImage(this, url, view, id, resources, tag, init, callback);
    }

    @Override
    public <C> void loadImage(String url, ImageView view, View placeholder, long id, Object resources, C tag,
            Function2<? super Recycler<T>, ? super RequestCreator, Unit> init, Function2<? super C, ? super Boolean, Unit> callback) {
        Recycler.DefaultImpls.loadImage(this, url, view, placeholder, id, resources, tag, init, callback);
    }

    @Override
    public <C> void loadImage(int resourceId, ImageView view, View placeholder, Object resources, C tag,
            Function2<? super Recycler<T>, ? super RequestCreator, Unit> init, Function2<? super C, ? super Boolean, Unit> callback) {
        Recycler.DefaultImpls.loadImage(this, resourceId, view, placeholder, resources, tag, init, callback);
    }

    @Override
    public <C> void loadImage(File file, ImageView view, Object resources, C tag,
            Function2<? super Recycler<T>, ? super RequestCreator, Unit> init, Function2<? super C, ? super Boolean, Unit> callback) {
        Recycler.DefaultImpls.loadImage(this, file, view, resources, tag, init, callback);
    }

    @Override
    public <C> void loadImage(File file, ImageView view, View placeholder, Object resources, C tag,
            Function2<? super Recycler<T>, ? super RequestCreator, Unit> init, Function2<? super C, ? super Boolean, Unit> callback) {
        Recycler.DefaultImpls.loadImage(this, file, view, placeholder, resources, tag, init, callback);
    }

    @Override
    public void onItemRangeInserted(int position, int count) {
        Recycler.DefaultImpls.onItemRangeInserted(this, position, count);
    }

    @Override
    public boolean isReversed() {
        return false;
    }

    @Override
    public void onItemRemoved(int position) {
        Recycler.DefaultImpls.onItemRemoved(this, position);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (!disabled) {
            // super saves its state first, then the recycler adds its own, but only while the
            // fragment is not disabled.
            Recycler.DefaultImpls.onSaveInstanceState(this, outState);
        }
    }

    @Override
    public T remove(int index) {
        return Recycler.DefaultImpls.remove(this, index);
    }

    @Override
    public void onItemInserted(int position) {
        Recycler.DefaultImpls.onItemInserted(this, position);
    }

    @Override
    public boolean isEmpty() {
        // Checks only the items list, so headers, footers and the leading view do not count.
        return getItems().isEmpty();
    }

    @Override
    public void setMaxRecycledViews(int viewType, int max) {
        // getRecyclerView returns null before the view exists, so this must be called only while
        // the view is created.
        getRecyclerView().getRecycledViewPool().setMaxRecycledViews(viewType, max);
    }

    @Override
    public String getCacheKey() {
        return "";
    }

    @Override
    public T remove(T item) {
        // Finds the first element equal to item with indexOf and removes at that index through
        // remove(int).
        return remove(getItems().indexOf(item));
    }

    @Override
    public List<T> removeAll(Function1<? super T, Boolean> predicate) {
        return Recycler.DefaultImpls.removeAll(this, predicate);
    }

    @Override
    public void add(int index, T item) {
        Recycler.DefaultImpls.add(this, index, item);
    }

    @Override
    public T set(int index, T item) {
        // Replaces the item in the backing list, then notifies using the item index, which
        // notifyItemChanged turns into an adapter position; the replaced item is returned.
        T previous = getItems().set(index, item);

        notifyItemChanged(index);

        return previous;
    }

    @Override
    public void setItems(Collection<? extends T> items) {
        Recycler.DefaultImpls.setItems(this, items);
    }

    @Override
    public void insertItems(int index, Collection<? extends T> items) {
        Recycler.DefaultImpls.insertItems(this, index, items);
    }

    public void addItems(Collection<? extends T> items) {
        Recycler.DefaultImpls.addItems(this, items);
    }

    public T findItem(Function1<? super T, Boolean> predicate) {
        return Recycler.DefaultImpls.findItem(this, predicate);
    }

    public boolean matchesItem(T item, Function1<? super T, Boolean> predicate) {
        return Recycler.DefaultImpls.matchesItem(this, item, predicate);
    }

    public void updateItem(T item) {
        // Notifies only the first element equal to item, since indexOf stops at the first match.
        notifyItemChanged(getItems().indexOf(item));
    }

    @Override
    public void refreshItem(int position, Integer payload) {
        Recycler.DefaultImpls.refreshItem(this, position, payload);
    }

    public void scrollToPosition(int position, int adapterSpeed) {
        Recycler.DefaultImpls.scrollToPosition(this, position, adapterSpeed);
    }

    public void scrollToLast() {
        // Example: 10 items and 1 header give last index 9 and adapter position 10. getLastIndex
        // is size minus 1.
        scrollToAdapterPosition(getAdapterPosition(CollectionsKt.getLastIndex(getItems())));
    }

    public void scrollToIndex(int index, int adapterSpeed) {
        // Takes an item index and converts it, whereas scrollToPosition itself takes an adapter
        // position.
        scrollToPosition(getAdapterPosition(index), adapterSpeed);
    }

    public void scrollToAdapterPosition(int position) {
        Recycler.DefaultImpls.scrollToAdapterPosition(this, position);
    }

    public void applyOutOfBoundsMargin(View firstItem) {
        Recycler.DefaultImpls.applyOutOfBoundsMargin(this, firstItem);
    }

    public void refreshLayout() {
        // Layout is requested only when the RecyclerView is not computing a layout and has been
        // laid out at least once; otherwise nothing happens.
        if (!isComputingLayout() && getRecyclerView().isLaidOut())
            getRecyclerView().requestLayout();
    }

    @Override
    public void moveItem(int min, int max) {
        // Both arguments are item indexes and are converted to adapter positions before
        // changeRange receives them.
        changeRange(getAdapterPosition(min), getAdapterPosition(max));
    }

    @Override
    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        Recycler.DefaultImpls.setAdapter(this, adapter);
    }

    @Override
    public boolean hasRefreshButton() {
        return false;
    }

    /**
     * Holder for the empty-state row: its text comes from tvEmpty and reset clears it. bind does
     * nothing because this row has no item.
     */
    public class EmptyHolder extends ItemHolder implements EmptyState {
        public final TextView tvEmpty;

        public EmptyHolder(View v) {
            super(v);
            // The text view is looked up once, when the holder is built, and reused on every
            // rebind.
            this.tvEmpty = v.findViewById(Ids.tvEmpty);
        }

        @Override
        public void onAttached(int position) {
            EmptyState.DefaultImpls.onAttached(this);
        }

        @Override
        public void onDetached() {
            EmptyState.DefaultImpls.onDetached(this);
        }

        @Override
        public void reset() {
            this.getTextView().setText(null);
        }

        @Override
        public TextView getTextView() {
            return this.tvEmpty;
        }

        @Override
        public void bind(int position, T item) {

        }
    }

    /**
     * Base for item holders. It passes false for the click flag and applies the out-of-bounds
     * margin fix once to each holder view it constructs.
     */
    public abstract class ItemHolder extends HolderBase {
        public ItemHolder(View v) {
            super(v, false);
            Recycler.DefaultImpls.fixOutOfBoundsViewMargin(RecyclerFragment.this, v);
        }

        @Override
        public void bind(int position, T item) {

        }
    }

    /**
     * Inner class, so each holder is tied to its enclosing fragment through RecyclerFragment.this
     * and passes the onClick flag through unchanged.
     */
    public abstract class HolderBase extends RecyclerViewHolder<T> {
        public HolderBase(View v, boolean onClick) {
            super(RecyclerFragment.this, v, onClick);
        }
    }
}
