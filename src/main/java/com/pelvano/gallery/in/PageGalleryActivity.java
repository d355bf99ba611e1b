/*
 * Lists the pages as a grid whose cell count is the length of the thumbnail array chosen by the
 * orientation at creation time. The tests expect 121 cells in portrait and 61 in landscape. Every
 * cell shows the same placeholder image.
 */
package com.pelvano.gallery.in;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import org.holoeverywhere.app.Activity;

/**
 * The page index: one thumbnail per page of the current orientation. A tap returns RESULT_OK with
 * the page position in "SelectedPage".
 */
public class PageGalleryActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_page_gallery);

		// Any orientation but landscape, including an undefined one, takes the portrait array.
		final int[] thumbs = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
				? Const.PAGES_DRAWER_THUMB_LANDSCAPE : Const.PAGES_DRAWER_THUMB_PORTRAIT;

		GridView grid = (GridView) findViewById(R.id.gridGallery);
		grid.setAdapter(new BaseAdapter() {
			public int getCount() {
				return thumbs.length;
			}

			public Object getItem(int position) {
				return thumbs[position];
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView thumb = (ImageView) convertView;
				// A recycled cell already holds the placeholder, so the image is set only when a
				// new ImageView is made.
				if (thumb == null) {
					thumb = new ImageView(PageGalleryActivity.this);
					thumb.setImageResource(R.drawable.thumb_placeholder);
				}
				return thumb;
			}
		});
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The extra is the 0-based grid position, which the caller uses as a pager index:
				// tapping cell 7 lands on page 7.
				setResult(RESULT_OK, new Intent().putExtra("SelectedPage", position));
				finish();
			}
		});
	}
}
