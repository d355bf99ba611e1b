/*
 * Stand-in for HoloEverywhere's Dialog, the base of its AlertDialog. No served HoloEverywhere build
 * fits MainActivity, so this is the framework's AlertDialog itself.
 */
package org.holoeverywhere.app;

import android.content.Context;

public class Dialog extends android.app.AlertDialog {

	protected Dialog(Context context, int theme) {
		super(context, theme);
	}
}
