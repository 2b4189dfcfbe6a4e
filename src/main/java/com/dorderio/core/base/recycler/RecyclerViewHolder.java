/*
 * Base row holder that binds one item of type T and keeps its Recycler; with onClick, a row click
 * becomes a selection in that recycler.
 */
package com.dorderio.core.base.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewHolder<T> extends RecyclerView.ViewHolder {
    private final Recycler<T> recycler;

    /**
     * With onClick, a click on the row selects its item index in the recycler.
     */
    public RecyclerViewHolder(Recycler<T> recycler, View v, boolean onClick) {
        super(v);
        this.recycler = recycler;
        if (onClick) {
            // The binding adapter position is mapped through getItemIndex, so the selection is
            // stored as an item index.
            v.setOnClickListener(view -> recycler.setSelectedPosition(recycler.getItemIndex(getBindingAdapterPosition())));
        }
    }

    public Recycler<T> getRecycler() {
        return recycler;
    }

    public abstract void bind(int position, T item);

    public void onAttached(int position) {}

    public void onDetached() {}

    public void reset() {}
}
