/*
 * Feeds the portrait pager, building a new ImageView for each page on demand and removing it when
 * the pager drops it; the landscape subclass changes only the count.
 */
package com.pelvano.gallery.in.fragmentpageradapters;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelvano.gallery.in.Const;
import com.pelvano.gallery.in.R;

/**
 * One page per entry of Const.PAGES_DRAWER_PORTRAIT. The entries count pages only, so every page
 * shows the page placeholder.
 */
public class HomePagerAdapter extends PagerAdapter {

	@Override
	public int getCount() {
		return Const.PAGES_DRAWER_PORTRAIT.length;
	}

	/**
	 * The key returned is the view itself, which is why isViewFromObject compares by identity and
	 * destroyItem can cast it back to a View.
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView page = new ImageView(container.getContext());
		page.setImageResource(R.drawable.page_placeholder);
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
