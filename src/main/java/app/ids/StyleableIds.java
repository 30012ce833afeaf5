/*
 * Pairs each int array of attribute identifiers with index constants that pick single entries from
 * it; for example SignInButton_scopeUris is 2, so it selects the third element of SignInButton.
 */
package app.ids;

public final class StyleableIds {
  public static final int[] LoadingImageView = { 2130837576, 2130837651, 2130837652 };
  public static final int LoadingImageView_circleCrop = 0;
  public static final int LoadingImageView_imageAspectRatio = 1;
  public static final int LoadingImageView_imageAspectRatioAdjust = 2;
  public static final int[] SignInButton = { 2130837569, 2130837591, 2130837755 };
  /**
   * Set in the static block and not a compile-time constant, but its value 0 still indexes the
   * first SignInButton entry.
   */
  public static final int SignInButton_buttonSize;
  public static final int SignInButton_colorScheme;
  public static final int SignInButton_scopeUris = 2;

  static {
    SignInButton_buttonSize = 0;
    SignInButton_colorScheme = 1;
  }
}
