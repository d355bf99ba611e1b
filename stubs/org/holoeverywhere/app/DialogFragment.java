/*
 * Stand-in for HoloEverywhere's DialogFragment. No served HoloEverywhere build fits MainActivity,
 * so this is a support DialogFragment: show adds it to the activity's fragments, which shows the
 * dialog from onCreateDialog and shows it again when the activity is recreated.
 */
package org.holoeverywhere.app;

import android.os.Bundle;
import android.util.TypedValue;

import org.holoeverywhere.LayoutInflater;

public abstract class DialogFragment extends android.support.v4.app.DialogFragment {

	@Override
	public abstract Dialog onCreateDialog(Bundle savedInstanceState);

	public void show(Activity activity) {
		show(activity.getSupportFragmentManager(), null);
	}

	public Activity getSupportActivity() {
		return (Activity) getActivity();
	}

	/** The activity theme's alert dialog theme. */
	@Override
	public int getTheme() {
		TypedValue value = new TypedValue();
		getActivity().getTheme().resolveAttribute(android.R.attr.alertDialogTheme, value, true);
		return value.resourceId;
	}

	public LayoutInflater getLayoutInflater() {
		return new LayoutInflater(getActivity());
	}
}
