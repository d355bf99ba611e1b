package com.pelvano.gallery.in.fragmentpageradapters;

import com.pelvano.gallery.in.Const;

/**
 * The two-page spreads: one page per entry of Const.PAGES_DRAWER_LANDSCAPE.
 */
public class HomeLandscapePagerAdapter extends HomePagerAdapter {

	@Override
	public int getCount() {
		return Const.PAGES_DRAWER_LANDSCAPE.length;
	}
}
