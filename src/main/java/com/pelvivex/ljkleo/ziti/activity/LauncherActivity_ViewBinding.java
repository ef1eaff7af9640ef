/*
 * Fills LauncherActivity's splash container field from the layout by id. The view must exist as a
 * FrameLayout, and unbind leaves the field set.
 */
package com.pelvivex.ljkleo.ziti.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.ljkleo.ziti.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Nothing is held here to release.
  }
}
