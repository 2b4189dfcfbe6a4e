package com.dorderio.core.base;

import com.dorderio.core.base.recycler.Recycler;

/**
 * Set by the app; the library only calls it.
 */
public final class Config {
    /**
     * It stays null until the app assigns it. One listener serves every recycler.
     */
    public static Listener listener;

    private Config() {}

    public interface Listener {
        void onRecyclerShown(Recycler<?> recycler);
    }
}
