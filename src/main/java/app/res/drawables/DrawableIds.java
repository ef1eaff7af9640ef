/*
 * Mirrors four drawable resource ids from the app's generated R class as static fields, so code in
 * this package can refer to them under these names.
 */
package app.res.drawables;

/** R.drawable constants. */
public final class DrawableIds {
  public static final int iconFanjt = com.pelvivex.ljkleo.ziti.R.drawable.icon_fanjt;

  public static final int iconJianjt = com.pelvivex.ljkleo.ziti.R.drawable.icon_jianjt;

  public static final int shapeFrameWhite = com.pelvivex.ljkleo.ziti.R.drawable.shape_frame_white;

  public static final int shapeFrameWhiteCircle = com.pelvivex.ljkleo.ziti.R.drawable.shape_frame_white_circle;

  public DrawableIds() {
  }
}
