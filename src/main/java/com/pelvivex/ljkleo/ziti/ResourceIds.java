/*
 * Gives each view id used by the layouts a static alias that reads the generated R.id value of the
 * same name, so code can reach those ids through one class. The class holds no state besides these
 * constants and needs no call order; each field is set once when the class is initialized.
 */
package com.pelvivex.ljkleo.ziti;

/** R.id constants. */
public final class ResourceIds {
  /**
   * Aliases of the generated R.id values, so these names follow the layouts.
   */
  public static final int chineseToPinyin = com.pelvivex.ljkleo.ziti.R.id.chineseToPinyin;

  public static final int pinyinToChinese = com.pelvivex.ljkleo.ziti.R.id.pinyinToChinese;

  public static final int tonetransfer = com.pelvivex.ljkleo.ziti.R.id.tonetransfer;

  public static final int topbar = com.pelvivex.ljkleo.ziti.R.id.topbar;

  /**
   * topbar and top_bar are separate fields that each copy their own R.id entry, so a lookup must
   * use the exact name the layout declares.
   */
  public static final int top_bar = com.pelvivex.ljkleo.ziti.R.id.top_bar;

  public static final int webView = com.pelvivex.ljkleo.ziti.R.id.webView;

  public static final int tv_title = com.pelvivex.ljkleo.ziti.R.id.tv_title;

  public static final int tv_author = com.pelvivex.ljkleo.ziti.R.id.tv_author;

  public static final int tv_content = com.pelvivex.ljkleo.ziti.R.id.tv_content;

  public static final int layout_play = com.pelvivex.ljkleo.ziti.R.id.layout_play;

  public static final int iv_play = com.pelvivex.ljkleo.ziti.R.id.iv_play;

  public static final int pb_load_poetry = com.pelvivex.ljkleo.ziti.R.id.pb_load_poetry;

  public static final int banner_container = com.pelvivex.ljkleo.ziti.R.id.banner_container;

  public static final int feedback = com.pelvivex.ljkleo.ziti.R.id.feedback;

  public static final int privacy = com.pelvivex.ljkleo.ziti.R.id.privacy;

  public static final int empty_view = com.pelvivex.ljkleo.ziti.R.id.empty_view;

  public static final int recycler_picker_media = com.pelvivex.ljkleo.ziti.R.id.recycler_picker_media;

  public static final int recycler_pinyin = com.pelvivex.ljkleo.ziti.R.id.recycler_pinyin;

  public static final int recycler_spelling = com.pelvivex.ljkleo.ziti.R.id.recycler_spelling;

  public static final int adView = com.pelvivex.ljkleo.ziti.R.id.adView;

  public static final int tvAppVersion = com.pelvivex.ljkleo.ziti.R.id.tvAppVersion;

  public static final int etHan = com.pelvivex.ljkleo.ziti.R.id.etHan;

  public static final int etPinyin = com.pelvivex.ljkleo.ziti.R.id.etPinyin;

  public static final int btnConvert = com.pelvivex.ljkleo.ziti.R.id.btnConvert;

  public static final int btnCopy = com.pelvivex.ljkleo.ziti.R.id.btnCopy;

  /**
   * Like every field here, bannerView only copies its R.id value, so a renamed layout id must be
   * renamed here too.
   */
  public static final int bannerView = com.pelvivex.ljkleo.ziti.R.id.bannerView;

  /**
   * The constructor sets no state, since every member is static and read through the class name.
   */
  public ResourceIds() {
  }
}
