/*
 * Stand-in for HoloEverywhere's Activity. Maven Central serves no HoloEverywhere build with the
 * support-library API that MainActivity is written for, so this is a support FragmentActivity
 * that hands on to the framework action bar.
 */
package org.holoeverywhere.app;

import android.app.ActionBar;
import android.support.v4.app.FragmentActivity;

public class Activity extends FragmentActivity {

	public ActionBar getSupportActionBar() {
		return getActionBar();
	}
}
