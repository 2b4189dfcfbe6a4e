package com.dorderio.core.demo;

import android.view.View;
import android.widget.TextView;

import com.dorderio.core.fragment.RecyclerFragment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * One row a line of the file; each refresh reads the file again.
 */
public class FileListFragment extends RecyclerFragment<String> {
    @Override
    public int getItemLayoutId(int viewType) {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public ItemHolder createRecyclerViewHolder(View v, int viewType) {
        // The empty row keeps the base holder; every other row shows one line.
        return viewType == getEmptyViewType() ? super.createRecyclerViewHolder(v, viewType) : new LineHolder(v);
    }

    /**
     * The file is the cache key, so each file is due for its first refresh.
     */
    @Override
    public String getCacheKey() {
        // The path of the intent's data URI, which loadFromNetwork also opens.
        return requireActivity().getIntent().getData().getPath();
    }

    @Override
    public void loadFromNetwork(int offset) {
        try {
            // Locked so that scrolling to the end never asks for a further page, since the whole
            // file is one page.
            setLocked(true);
            setItems(Files.readAllLines(Paths.get(getCacheKey())));
        } catch (IOException e) {
            // Cancelling makes the refresh due again before the read error is rethrown unchecked.
            cancelLoading();
            throw new UncheckedIOException(e);
        }
    }

    public class LineHolder extends ItemHolder {
        public LineHolder(View v) {
            super(v);
        }

        @Override
        public void bind(int position, String item) {
            ((TextView) itemView).setText(item);
        }
    }
}
