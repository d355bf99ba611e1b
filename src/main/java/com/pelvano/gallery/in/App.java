package com.pelvano.gallery.in;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for the classes that have no activity at hand.
 */
public class App extends Application {
	private static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
	}

	public static Context getAppContext() {
		return context;
	}
}
