/*
 * Application subclass that publishes itself through a static accessor, sets up third-party
 * libraries at startup, and hands out two asset fonts that are built on first request and reused
 * afterwards. MultiDex is installed in attachBaseContext, which runs before onCreate, so the setup
 * calls there can load classes from any dex file.
 */
package com.pelvivex.ljkleo.ziti;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;

import androidx.multidex.MultiDex;

import com.pelvivex.ljkleo.ziti.util.HttpInitializer;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;

import com.hjq.permissions.XXPermissions;

import org.litepal.LitePal;

public class App extends Application {
	/**
	 * Set in onCreate and never cleared; getContext returns null if it is called before the
	 * application has been created.
	 */
	private static App instance;

	public static App getContext() {
		return instance;
	}

	// 复制到剪贴板
	public void copyToClipboard(String text) {
		ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		// The package name is only the clip's label; setPrimaryClip replaces whatever the
		// clipboard held before.
		ClipData content = ClipData.newPlainText("com.pelvivex.ljkleo.ziti", text);
		cmb.setPrimaryClip(content);
	}

	private Typeface poetryFont;
	private Typeface titleFont;

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		MultiDex.install(this);
	}

	public Typeface getPoetryFont() {
		if (poetryFont == null) {
			// Built once from the asset and wrapped in a bold style; later calls return the same
			// cached object.
			poetryFont = Typeface.create(Typeface.createFromAsset(getAssets(), "font/poetry_font.ttf"), Typeface.BOLD);
		}
		return poetryFont;
	}

	public Typeface getTitleFont() {
		if (titleFont == null) {
			titleFont = Typeface.createFromAsset(getAssets(), "font/title_font.ttf");
		}
		return titleFont;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		XXPermissions.setScopedStorage(true);
		QMUISwipeBackActivityManager.init(this);
		HttpInitializer.setupHttp(this);
		LitePal.initialize(this);
	}
}
