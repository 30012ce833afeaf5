/*
 * Table of int identifier fields read by other code; most are compile-time constants with
 * initializers, while five are blank finals given their values in the static block.
 */
package app.ids;

public final class DrawableIds {
  /**
   * Blank final, so other classes read its value at run time instead of inlining it, and it cannot
   * serve as a switch case label or annotation value.
   */
  public static final int common_full_open_on_phone;
  public static final int common_google_signin_btn_icon_dark;
  /**
   * Initialized inline, so it is a compile-time constant that other classes copy into their own
   * compiled code; changing it means recompiling those classes.
   */
  public static final int common_google_signin_btn_icon_dark_focused = 2131099754;
  public static final int common_google_signin_btn_icon_dark_normal = 2131099755;
  public static final int common_google_signin_btn_icon_dark_normal_background = 2131099756;
  public static final int common_google_signin_btn_icon_disabled = 2131099757;
  public static final int common_google_signin_btn_icon_light;
  public static final int common_google_signin_btn_icon_light_focused = 2131099759;
  public static final int common_google_signin_btn_icon_light_normal = 2131099760;
  public static final int common_google_signin_btn_icon_light_normal_background = 2131099761;
  public static final int common_google_signin_btn_text_dark;
  public static final int common_google_signin_btn_text_dark_focused = 2131099763;
  public static final int common_google_signin_btn_text_dark_normal = 2131099764;
  public static final int common_google_signin_btn_text_dark_normal_background = 2131099765;
  public static final int common_google_signin_btn_text_disabled = 2131099766;
  public static final int common_google_signin_btn_text_light;
  public static final int common_google_signin_btn_text_light_focused = 2131099768;
  public static final int common_google_signin_btn_text_light_normal = 2131099769;
  public static final int common_google_signin_btn_text_light_normal_background = 2131099770;
  public static final int googleg_disabled_color_18 = 2131099771;
  public static final int googleg_standard_color_18 = 2131099772;

  // Assigned here so these are not compile-time constants.
  static {
    // Java requires each blank final in this class to be assigned exactly once in this block, or
    // compilation fails.
    common_full_open_on_phone = 2131099752;
    common_google_signin_btn_icon_dark = 2131099753;
    common_google_signin_btn_icon_light = 2131099758;
    common_google_signin_btn_text_dark = 2131099762;
    common_google_signin_btn_text_light = 2131099767;
  }
}
