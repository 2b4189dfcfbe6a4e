/*
 * Turns a Recycler into RecyclerView rows. Row counts, view types, layouts, holders and bind
 * callbacks all come from the recycler; the only state this adapter owns is the empty-row flag.
 * Each adapter position goes through the recycler's getItemIndex, and the resulting index range
 * decides whether the row is a header, the empty row, an item or a footer. Holder attach, detach
 * and recycle events are passed straight to the holder.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dorderio.core.base.recycler.Recycler;
import com.dorderio.core.base.recycler.RecyclerViewHolder;

/**
 * Rows in order: the headers, the empty row while it shows, the items, the footers.
 */
public class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder<T>> {
    private final Recycler<T> recycler;
    /**
     * Recycler.DefaultImpls.setEmptyVisible writes this flag and notifies an insert or removal at
     * the header count in the same step. Changing it anywhere else without a notification leaves
     * getItemCount out of step with the rows on screen.
     */
    public boolean emptyVisible;

    public RecyclerAdapter(Recycler<T> recycler) {
        this.recycler = recycler;
    }

    @Override
    public int getItemCount() {
        // Example: 2 headers, the empty row hidden, 5 items and 1 footer give 2 + 0 + 5 + 1 = 8
        // rows.
        return recycler.getHeaderCount() + (emptyVisible ? 1 : 0) + recycler.getItems().size() + recycler.getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Headers are tested by position first. After that, a negative index marks the empty row
        // and an index past the last item marks a footer.
        int index = recycler.getItemIndex(position);
        if (position < recycler.getHeaderCount()) {
            return recycler.getHeaderViewType(position);
        } else if (index < 0) {
            return recycler.getEmptyViewType();
        } else if (index < recycler.getItems().size()) {
            return recycler.getItemViewType(position);
        }
        return recycler.getFooterViewType(position);
    }

    @Override
    public RecyclerViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The empty type is checked first, so getItemLayoutId is never asked for the empty row's
        // layout.
        int layoutId = viewType == recycler.getEmptyViewType() ? recycler.getEmptyLayoutId() : recycler.getItemLayoutId(viewType);
        // attachToRoot is false because RecyclerView adds the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return recycler.createViewHolder(v, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder<T> holder, int position) {
        View v = holder.itemView;
        int index = recycler.getItemIndex(position);
        boolean isItem = Recycler.DefaultImpls.isItemRow(recycler, position);
        if (position < recycler.getHeaderCount()) {
            recycler.onHeaderBound(v, position);
        } else if (isItem) {
            holder.bind(position, recycler.getItems().get(index));
            // The activated state follows the item's checked state, so activated selectors in the
            // row layout can style checked items.
            v.setActivated(recycler.isItemCheckedAt(index));
            v.setElevation(recycler.getItemElevation(v));
        } else if (index >= 0) {
            recycler.onFooterBound(v, position);
        }
        // In a staggered grid, headers, the empty row and footers always span every column. Item
        // rows span every column only when isFullSpan says so.
        if (v.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) v.getLayoutParams()).setFullSpan(!isItem || recycler.isFullSpan(position));
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerViewHolder<T> holder) {
        holder.onAttached(holder.getBindingAdapterPosition());
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerViewHolder<T> holder) {
        holder.onDetached();
    }

    @Override
    public void onViewRecycled(RecyclerViewHolder<T> holder) {
        // Resetting on recycle keeps a reused holder from carrying state over from its previous
        // row.
        holder.reset();
    }
}
