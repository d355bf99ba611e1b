/*
 * A plain ViewPager subclass with only the constructor that layout inflation uses.
 */
package com.pelvano.gallery.in.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class PelvanoViewPager extends ViewPager {

	public PelvanoViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
