package adapter;

import android.widget.TextView;

import com.dorderio.core.base.recycler.Recycler;

/**
 * The holder of the empty row: its text is the recycler's empty text while it is attached.
 */
public interface EmptyState {
    TextView getTextView();

    Recycler<?> getRecycler();

    final class DefaultImpls {
        private DefaultImpls() {}

        /**
         * Sets the text each time the row attaches and clears it on detach, so a detached holder
         * holds no text.
         */
        public static void onAttached(EmptyState state) {
            state.getTextView().setText(state.getRecycler().getEmptyTextId());
        }

        public static void onDetached(EmptyState state) {
            state.getTextView().setText(null);
        }
    }
}
