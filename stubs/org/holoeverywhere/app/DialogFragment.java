/*
 * Stand-in for HoloEverywhere's DialogFragment. No served HoloEverywhere build fits MainActivity,
 * and a support Fragment refuses MainActivity's local dialog class, so this is no Fragment: show
 * creates the dialog from onCreateDialog and shows it over the activity.
 */
package org.holoeverywhere.app;

import android.os.Bundle;
import android.util.TypedValue;

import org.holoeverywhere.LayoutInflater;

public abstract class DialogFragment {
	private Activity activity;

	public abstract Dialog onCreateDialog(Bundle savedInstanceState);

	public void show(Activity activity) {
		this.activity = activity;
		onCreateDialog(null).show();
	}

	public Activity getSupportActivity() {
		return activity;
	}

	/** The activity theme's alert dialog theme. */
	public int getTheme() {
		TypedValue value = new TypedValue();
		activity.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, value, true);
		return value.resourceId;
	}

	public LayoutInflater getLayoutInflater() {
		return new LayoutInflater(activity);
	}
}
