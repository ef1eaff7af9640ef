package app.res.ids;

/** R.id constants. */
public final class ResourceIds {
  /**
   * Aliases of the generated R.id values, so these names follow the layouts.
   */
  public static final int chineseToPinyin = com.pelvivex.ljkleo.ziti.R.id.chineseToPinyin;

  public static final int pinyinToChinese = com.pelvivex.ljkleo.ziti.R.id.pinyinToChinese;

  public static final int tonetransfer = com.pelvivex.ljkleo.ziti.R.id.tonetransfer;

  public ResourceIds() {
  }
}
