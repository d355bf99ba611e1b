/*
 * A DrawerLayout that changes nothing, with only the constructor that layout inflation calls.
 */
package com.pelvano.gallery.in.widgets;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;

public class PelvanoViewDrawerLayout extends DrawerLayout {

	public PelvanoViewDrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
