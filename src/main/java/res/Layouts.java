package res;

/**
 * Layout identifiers, one public constant per name, each taken from the R that aapt generates.
 */
public final class Layouts {
  /**
   * Removing or renaming a layout file breaks compilation of its matching line here.
   */
  public static final int activity_toolbar = com.dorderio.core.R.layout.activity_toolbar;

  public static final int fragment_list = com.dorderio.core.R.layout.fragment_list;

  public static final int fragment_list_with_refresh_button = com.dorderio.core.R.layout.fragment_list_with_refresh_button;

  public static final int item_empty = com.dorderio.core.R.layout.item_empty;
}
