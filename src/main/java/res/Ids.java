package res;

/**
 * View identifiers, one public constant per name, each taken from the R that aapt generates from
 * src/main/res so that they always match the resources.
 */
public final class Ids {
  /**
   * Renaming a view id in the layouts needs the matching constant renamed, or this class no longer
   * compiles.
   */
  public static final int bRefresh = com.dorderio.core.R.id.bRefresh;

  public static final int container = com.dorderio.core.R.id.container;

  public static final int rv = com.dorderio.core.R.id.rv;

  public static final int srl = com.dorderio.core.R.id.srl;

  public static final int toolbar = com.dorderio.core.R.id.toolbar;

  public static final int tvEmpty = com.dorderio.core.R.id.tvEmpty;
}
