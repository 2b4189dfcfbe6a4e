package res;

/**
 * String identifiers, one public constant per name, each taken from the R that aapt generates.
 */
public final class Strings {
  /**
   * Renaming the string resource needs this constant renamed too.
   */
  public static final int no_results = com.dorderio.core.R.string.no_results;
}
