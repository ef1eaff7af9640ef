package com.pelvivex.ljkleo.ziti;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    // viewPager comes from R.id.pager and bannerView from R.id.bannerView, both fetched as
    // required views.
    target.viewPager = c_2.c(source, R.id.pager, "field 'viewPager'", QMUIViewPager.class);
    target.bannerView = c_2.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    View view;
    // left and right are looked up as plain views first so that one view gets both the typed field
    // and the listener forwarding to onClick.
    view = c_2.b(source, R.id.left, "field 'left' and method 'onClick'");
    target.left = c_2.a(view, R.id.left, "field 'left'", QMUIAlphaImageButton.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = c_2.b(source, R.id.right, "field 'right' and method 'onClick'");
    target.right = c_2.a(view, R.id.right, "field 'right'", QMUIAlphaImageButton.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
  }
}
