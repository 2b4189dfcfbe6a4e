/*
 * Helpers over a fragment's host: the hosting ToolbarActivity, or null for any other or absent
 * host, and whether it sits inside a parent fragment.
 */
package util;

import androidx.fragment.app.Fragment;

import com.dorderio.core.activity.ToolbarActivity;

public final class FragmentUtils {
    private FragmentUtils() {}

    public static ToolbarActivity toolbarActivity(Fragment fragment) {
        return fragment.getActivity() instanceof ToolbarActivity ? (ToolbarActivity) fragment.getActivity() : null;
    }

    public static boolean isEmbedded(Fragment fragment) {
        return fragment.getParentFragment() != null;
    }
}
