package com.pelvivex.ljkleo.ziti.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.pelvivex.ljkleo.ziti.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity_ViewBinding implements Unbinder {
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    target.topbar = c_2.c(source, R.id.topBar, "field 'topbar'", QMUITopBarLayout.class);
    target.etContent = c_2.c(source, R.id.etContent, "field 'etContent'", EditText.class);
    View view;
    // submit has no field; only its click is bound, and onClick checks the id for R.id.submit.
    view = c_2.b(source, R.id.submit, "method 'onClick'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
  }
}
