/*
 * Stand-in for HoloEverywhere's LayoutInflater: inflate(int) hands on to the framework inflater.
 */
package org.holoeverywhere;

import android.content.Context;
import android.view.View;

public class LayoutInflater {
	private final android.view.LayoutInflater inflater;

	public LayoutInflater(Context context) {
		inflater = android.view.LayoutInflater.from(context);
	}

	public View inflate(int resource) {
		return inflater.inflate(resource, null);
	}
}
