/*
 * Stand-in for HoloEverywhere's Activity. Maven Central serves no HoloEverywhere build with the
 * support-library API that MainActivity is written for, so this hands on to the framework
 * Activity and its action bar.
 */
package org.holoeverywhere.app;

import android.app.ActionBar;

public class Activity extends android.app.Activity {

	public ActionBar getSupportActionBar() {
		return getActionBar();
	}

	public void supportInvalidateOptionsMenu() {
		invalidateOptionsMenu();
	}
}
