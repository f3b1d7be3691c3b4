/*
 * Application subclass that forwards its attach, create and terminate callbacks to one
 * ApplicationLifecycleImpl built around this instance.
 */
package com.telriro.show;

import android.app.Application;
import android.content.Context;

import core.app.main.lifecycle.ApplicationLifecycle;
import core.app.main.lifecycle.ApplicationLifecycleImpl;

/**
 * <p>
 * @description 自定义Application
 */
public final class UGMetaApp extends Application {
	public ApplicationLifecycle applicationLifecycle;

	@Override
	public void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// The object is created here because attachBaseContext runs before onCreate, and onCreate
		// at 27 needs the field to be non-null.
		applicationLifecycle = new ApplicationLifecycleImpl(this);
		applicationLifecycle.onAttachBaseContext();
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		applicationLifecycle.onCreate();
	}
	
	@Override
	public void onTerminate() {
		super.onTerminate();
		applicationLifecycle.onTerminate();
	}
}
