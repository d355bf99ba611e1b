package com.pelvano.gallery.in;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
