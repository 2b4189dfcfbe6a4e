/*
 * Connects ItemTouchHelper drags and swipes to the recycler's item list. Only rows whose adapter
 * position maps to an item get movement flags. Dragging runs along the list's axis and swiping
 * runs across it. Each drag step reorders getItems in place, notifies the adapter, and widens the
 * min–max range of touched indices. clearView passes that range to moveItem once and then clears
 * it, so a whole drag is reported a single time.
 */
package adapter;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dorderio.core.base.recycler.Recycler;

import java.util.List;

/**
 * Drags and swipes item rows of the recycler: a drag moves the item, a swipe removes it.
 */
public class RecyclerHelper<T> extends ItemTouchHelper.Callback {
    private final Recycler<T> recycler;
    /**
     * -1 in both min and max means no move has been recorded since the last clearView.
     */
    private int min = -1;
    private int max = -1;

    public RecyclerHelper(Recycler<T> recycler) {
        this.recycler = recycler;
    }

    private int itemIndex(RecyclerView.ViewHolder holder) {
        int position = holder.getBindingAdapterPosition();
        // Headers, the empty row and footers give -1, which every caller treats as "not an item".
        return Recycler.DefaultImpls.isItemRow(recycler, position) ? recycler.getItemIndex(position) : -1;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        if (itemIndex(holder) < 0) {
            // Zero flags mean non-item rows can be neither dragged nor swiped.
            return 0;
        }
        boolean horizontal = recycler.isHorizontal();
        int drag = !recycler.isDragEnabled() ? 0
                : horizontal ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        int swipe = !recycler.isSwipeEnabled() ? 0
                : horizontal ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : ItemTouchHelper.START | ItemTouchHelper.END;
        return makeMovementFlags(drag, swipe);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        int fromIndex = itemIndex(from);
        int toIndex = itemIndex(to);
        if (fromIndex < 0 || toIndex < 0) {
            return false;
        }
        List<T> items = recycler.getItems();
        // Removing and reinserting at toIndex reorders the list in place. Example: [a, b, c] moved
        // from 0 to 2 becomes [b, c, a].
        items.add(toIndex, items.remove(fromIndex));
        recyclerView.getAdapter().notifyItemMoved(from.getBindingAdapterPosition(), to.getBindingAdapterPosition());
        // The range grows across all steps of one drag. Example: a move 3→2 then 2→1 leaves min 1
        // and max 3.
        min = min < 0 ? Math.min(fromIndex, toIndex) : Math.min(min, Math.min(fromIndex, toIndex));
        max = Math.max(max, Math.max(fromIndex, toIndex));
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
        int index = itemIndex(holder);
        if (index >= 0) {
            // recycler.remove updates both the list and the adapter.
            recycler.remove(index);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        super.clearView(recyclerView, holder);
        // min is only set after at least one successful onMove, so a plain swipe or tap reports
        // nothing.
        if (min >= 0) {
            recycler.moveItem(min, max);
            min = -1;
            max = -1;
        }
    }
}
