package display;

import android.app.Activity;
import android.content.res.Configuration;

public final class Columns {
    private Columns() {}

    /**
     * Phone 2 columns in portrait and 3 in landscape, tablet (600dp) 3 and 4, large tablet (720dp)
     * 4 and 5: the same as RecyclerFragment.getSpanCount().
     */
    public static int count(Activity activity) {
        Configuration configuration = activity.getResources().getConfiguration();
        int smallestWidth = configuration.smallestScreenWidthDp;
        // Landscape adds one column. For example, 600dp in landscape gives 3 + 1 = 4.
        int columns = smallestWidth >= 720 ? 4 : smallestWidth >= 600 ? 3 : 2;
        return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE ? columns + 1 : columns;
    }
}
