/*
 * Runs a home screen made of a paging view with a page indicator and a navigation drawer whose
 * entries toggle a full-screen mode, open a page-number picker or start a gallery activity. The
 * current page index, the page count for the current orientation and the action-bar visibility are
 * kept in fields that the listeners, the dialog fragment and the lifecycle callbacks all read and
 * write. Every page jump goes through gotoPage, which the picker's OK button, the gallery
 * activity's result and the adapter rebuild all call. onCreate builds the drawer and toggle, then
 * colors the action bar, then installs the orientation-specific adapter, and finally applies the
 * restored visibility; an orientation change rebuilds the adapter and remaps the current page.
 */
package com.pelvano.gallery.in;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.androidquery.AQuery;
import com.viewpagerindicator.PageIndicator;
import com.pelvano.gallery.in.dao.MainMenuDao;
import com.pelvano.gallery.in.fragmentpageradapters.HomeLandscapePagerAdapter;
import com.pelvano.gallery.in.fragmentpageradapters.HomePagerAdapter;
import com.pelvano.gallery.in.widgets.PelvanoViewDrawerLayout;
import com.pelvano.gallery.in.widgets.PelvanoViewPager;
import com.pelvano.gallerylibrary.adapters.MainMenuAdapter;
import com.pelvano.gallerylibrary.general.Helpers;
import com.pelvano.gallerylibrary.general.MovPlexActionBar;
import com.pelvano.gallerylibrary.models.MainMenu;

import java.util.List;

import org.holoeverywhere.app.Activity;
import org.holoeverywhere.app.AlertDialog;
import org.holoeverywhere.app.Dialog;
import org.holoeverywhere.app.DialogFragment;
import org.holoeverywhere.widget.NumberPicker;

public class MainActivity extends Activity {
	
	/**
	 * Posts the action-bar background drawable's scheduled frames for drawableCallback.
	 */
	private final Handler handler = new Handler();
	/**
	 * Bundle keys: visibility and position are read back in onCreate, while the color is read back
	 * in onRestoreInstanceState.
	 */
	private final static String IS_ACTION_BAR_VISIBLE = "isActionBarVisible";
	private final static String CURRENT_COLOR = "currentColor";
	private final static String CURRENT_POSITION = "position";
	
	private List<MainMenu> menuList;
	private PelvanoViewDrawerLayout mDrawerLayout;
	private ListView mDrawerList;
	private ActionBarDrawerToggle mDrawerToggle;
	
	private CharSequence mDrawerTitle;
	private CharSequence mTitle;
	
	private PageIndicator pageIndicator;
	/**
	 * Page count for the current orientation, set in setPagerAdapter; it is the bound checked in
	 * gotoPage and the picker's maximum.
	 */
	private int maxPosition;
	private PelvanoViewPager pager;
	private View contentPagerindicator;
	
	private AQuery aq;
	
	//ActionBar color
	private int currentColor = Const.HOLO_COLOR_GREEN_LIGHT;
	/**
	 * The background last returned by MovPlexActionBar.setColor, handed back to it on the next
	 * call as the previous drawable.
	 */
	private Drawable oldBackground = null;
	private MainMenuDao mainMenuDao;
	
	
	//default values
	private boolean isActionBarVisible = true;
	/**
	 * Zero-based index of the shown page, kept current by the indicator listener and by gotoPage,
	 * and saved across recreation.
	 */
	private int position;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		
		// Visibility and position must be known before the adapter and the action bar are set up
		// below; the color is restored later in onRestoreInstanceState, which runs after onCreate.
		if (savedInstanceState != null) {
			isActionBarVisible = savedInstanceState.getBoolean(IS_ACTION_BAR_VISIBLE);
			position = savedInstanceState.getInt(CURRENT_POSITION);
		}
		setContentView(R.layout.activity_main);
		
		aq = new AQuery(this);
		
		mTitle = getTitle();
		mDrawerTitle = getResources().getString(R.string.title_main_menu_text);
		
		mDrawerLayout = (PelvanoViewDrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.left_drawer);
		mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);
		
		mainMenuDao = new MainMenuDao(App.getAppContext());
		// The drawer menu is bound once here and again at the end of onCreate through
		// restoreActionBarState.
		setMenuBind();
		
		mDrawerList.setOnItemClickListener(new DrawerItemClickListener());
				
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		
		// Swaps the title between the drawer title and the activity title and invalidates the
		// options menu, so that onPrepareOptionsMenu hides the page actions while the drawer is
		// open.
		mDrawerToggle = new ActionBarDrawerToggle(
			this,					/* host Activity */
			mDrawerLayout,			/* DrawerLayout object */
            R.drawable.ic_drawer,	/* nav drawer image to replace 'Up' caret */
            R.string.drawer_open,	/* "open drawer" description for accessibility */
            R.string.drawer_close	/* "close drawer" description for accessibility */
        ) {
            public void onDrawerClosed(View view) {
                getSupportActionBar().setTitle(mTitle);
                supportInvalidateOptionsMenu();
            }

            public void onDrawerOpened(View drawerView) {
            	getSupportActionBar().setTitle(mDrawerTitle);
                supportInvalidateOptionsMenu();
            }	
		};
		
		mDrawerLayout.setDrawerListener(mDrawerToggle);
		
		pager = (PelvanoViewPager) findViewById(R.id.pager);
		pageIndicator = (PageIndicator)findViewById(R.id.pageIndicator); 
		contentPagerindicator = findViewById(R.id.content_pagerindicator); 
		// Only onPageSelected is used, and it keeps position in step with swipes.
		pageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			public void onPageSelected(int position) {				
				MainActivity.this.position = position;
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

			@Override
			public void onPageScrollStateChanged(int state) { }
		});
		
		changeActionBarColor();
		
		// Remaps the restored position for the current orientation and jumps to it.
		setPagerAdapter();
		
		// Applies the restored visibility and rebinds the drawer menu to match it.
		restoreActionBarState();			
	}
	
	/**
	 * Lets an animated action-bar background redraw: each invalidation sets it again as the
	 * background, and frame requests are queued at the given uptime on the handler.
	 */
	private Drawable.Callback drawableCallback = new Drawable.Callback() {
		@Override
		public void invalidateDrawable(Drawable who) {
			getSupportActionBar().setBackgroundDrawable(who);
		}

		@Override
		public void scheduleDrawable(Drawable who, Runnable what, long when) {
			handler.postAtTime(what, when);
		}

		@Override
		public void unscheduleDrawable(Drawable who, Runnable what) {
			handler.removeCallbacks(what);
		}
	};
	
	/**
	 * Normal entries are shown while the action bar is visible and exit-full-screen entries while
	 * it is hidden; a new adapter is built on each call, so the drawer follows every toggle.
	 */
	private void setMenuBind() {
		if(isActionBarVisible) {
			menuList = mainMenuDao.GetNormalMainMenu();
		} else {
			menuList = mainMenuDao.GetExitFullScreenMainMenu();
		}
		MainMenuAdapter mainMenuListAdapter = new MainMenuAdapter(App.getAppContext(), R.layout.item_mainmenu, menuList, aq);
		
		mDrawerList.setAdapter(mainMenuListAdapter);
	}
	
	private void restoreActionBarState() {
		if (isActionBarVisible) {
			getSupportActionBar().show();
			contentPagerindicator.setVisibility(View.VISIBLE);
		} else {
			getSupportActionBar().hide();
			contentPagerindicator.setVisibility(View.GONE);
		}
		setMenuBind();
	}
	
	/**
	 * Reads the bar's actual showing state rather than the flag, then flips the bar and the
	 * indicator container together and records the flag so the mode survives recreation.
	 */
	private void showOrHideActionBar() {
		
		if (getSupportActionBar().isShowing()) { 
			getSupportActionBar().hide();
			contentPagerindicator.setVisibility(View.GONE);
			isActionBarVisible = false;
		} else {
			getSupportActionBar().show();		
			contentPagerindicator.setVisibility(View.VISIBLE);
			isActionBarVisible = true;
		}
		
		setMenuBind();
	}	
	
	private void changeActionBarColor() {
		oldBackground = MovPlexActionBar.setColor(App.getAppContext(), getSupportActionBar(), currentColor, oldBackground, drawableCallback);		
	}
	
	/**
	 * Indices above maxPosition are ignored. After the adapter is notified, the move is posted so
	 * that it runs on a later turn of the main queue; for example, with maxPosition 10,
	 * gotoPage(4) later sets the pager, the indicator and position to 4, while gotoPage(11) does
	 * nothing.
	 */
	private void gotoPage(final int noPage){
		if(noPage <= maxPosition){
			pager.getAdapter().notifyDataSetChanged();
			new Handler().post(new Runnable() {

			@Override
			public void run() {
					pager.setCurrentItem(noPage);
					pageIndicator.setCurrentItem(noPage);
					position = noPage;
				}
			});
		}
	}
	
	@Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        
		//save colors
		outState.putInt(CURRENT_COLOR, currentColor);
		
		//save position
		outState.putInt(CURRENT_POSITION, position);
		
		//save show/hide action bar
		outState.putBoolean(IS_ACTION_BAR_VISIBLE, isActionBarVisible);
    }  
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		
		//restore color
		currentColor = savedInstanceState.getInt(CURRENT_COLOR);
		// Reapplies the restored color, passing the background set in onCreate as the previous
		// one.
		changeActionBarColor();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	/* Called whenever we call invalidateOptionsMenu() */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // If the nav drawer is open, hide action items related to the content view
        boolean drawerOpen = mDrawerLayout.isDrawerOpen(mDrawerList);
        // Both page actions are hidden while the drawer is open and shown again when it closes,
        // through the invalidation in the toggle.
        menu.findItem(R.id.action_gotopage).setVisible(!drawerOpen);
        menu.findItem(R.id.action_gotogallery).setVisible(!drawerOpen);

        return super.onPrepareOptionsMenu(menu);
    }
	
	/**
	 * The toggle consumes the home button first, so only the remaining ids reach the switch below.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// The action bar home/up action should open or close the drawer.
        // ActionBarDrawerToggle will take care of this.
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
         
       switch (item.getItemId()) {
	   		case R.id.action_gotopage:
	   			gotoPageUi();
	   			return true;
	   			
	   		case R.id.action_gotogallery:
	   			gotoGallery();
	   			return true;
	   			
   			default:
   				return super.onOptionsItemSelected(item);
       }
    }	
	
	/** Runs the action of the chosen drawer entry */
    private void selectItem(int position) {
 
        // Highlight the selected item
        mDrawerList.setItemChecked(position, true);
        
        // Runs the action before closing the drawer; the close then resets the title through the
        // toggle.
        switchContent(position);
        
        mDrawerLayout.closeDrawer(mDrawerList);
    }
	     
	
	/* The click listener for ListView in the navigation drawer */
    private class DrawerItemClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        	// Clicks on index 0 do nothing; higher indices map to actions in switchContent.
        	if(position > 0)
        		selectItem(position);
        }
    }
	
	/** Public and static, so that the framework can make it again when the activity is recreated. */
	public static class PickersNumberPickerFragment extends DialogFragment {
		
		/**
		 * Set in makeNumberPicker and read by the OK listener, so it is only valid once the dialog
		 * has been created.
		 */
		private NumberPicker numberPicker;
		
		private DialogInterface.OnClickListener okOnClickListener = new DialogInterface.OnClickListener() {				
			public void onClick(DialogInterface dialog, int number) {
				// The picker shows 1-based numbers and the pager uses 0-based indices: picking 3
				// goes to index 2.
				int selectedNumber = numberPicker.getValue() - 1;
				((MainActivity) getSupportActivity()).gotoPage(selectedNumber);	
			}				
		};
		
		private View makeNumberPicker() {
			MainActivity activity = (MainActivity) getSupportActivity();
			// Converts the current 0-based index to the picker's 1-based range of 1 to
			// maxPosition.
			int selectedPage = activity.position + 1;
			
			View view = getLayoutInflater().inflate(R.layout.fragment_number_picker);
			numberPicker = (NumberPicker) view.findViewById(R.id.numberPicker);
			numberPicker.setMinValue(1);
			numberPicker.setMaxValue(activity.maxPosition);
			numberPicker.setValue(selectedPage);
			return view;
		}
		
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			AlertDialog.Builder builder = new AlertDialog.Builder(getSupportActivity(), getTheme());
			builder.setView(makeNumberPicker());
                
			builder.setNegativeButton(android.R.string.cancel, null);
			builder.setPositiveButton(android.R.string.ok, okOnClickListener);
			return builder.create();
		}
	}    
	
	private void gotoPageUi() {
		
		PickersNumberPickerFragment pickersNumberPickerFragment = new PickersNumberPickerFragment();
		// Shown through the library's show overload, which takes the activity.
		pickersNumberPickerFragment.show(this);
	}   
	
	/**
	 * Entry 1 toggles full-screen mode, 2 opens the page picker and 3 starts the gallery; case 3
	 * falls into the default break, and every other index has no effect.
	 */
	public void switchContent(int indexMenu) {	
		switch(indexMenu) {
		case 1:
			showOrHideActionBar();
			break;
		case 2:
			gotoPageUi();
			break;
		case 3:
			gotoGallery();
		default:
			break;
		}
	}
	
	private void gotoGallery(){
		Intent intent = new Intent(App.getAppContext(), PageGalleryActivity.class);
		// Whatever request code comes back, onActivityResult handles the result.
		startActivityForResult(intent, 0);
	}
	
	@Override
	public void setTitle(CharSequence title) {
		// Keeps mTitle so that closing the drawer brings back this title instead of the drawer
		// title.
		mTitle = title;
		getSupportActionBar().setTitle(mTitle);
	}
		
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {		
		super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        mDrawerToggle.syncState();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Pass any configuration change to the drawer toggle
        mDrawerToggle.onConfigurationChanged(newConfig);

        // Rebuilds the adapter so that the pages and maxPosition match the new orientation,
        // remapping the current page.
        setPagerAdapter();	
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent data) {
		if(resultCode == RESULT_OK)
		{
			// The extra is passed straight to gotoPage as a pager index, and it defaults to 0 when
			// it is absent.
			int selectedPage = data.getIntExtra("SelectedPage", 0);
			gotoPage(selectedPage);
		}
	}
	
	private void setPagerAdapter(){
		
		// Landscape gets the landscape adapter and page list, and any other orientation gets the
		// portrait ones. The helper receives true for portrait, false for landscape and the old
		// index, and its result becomes the page that gotoPage moves to.
		switch (getResources().getConfiguration().orientation) {
			case Configuration.ORIENTATION_LANDSCAPE:
				pager.setAdapter(new HomeLandscapePagerAdapter());
				pageIndicator.setViewPager(pager);
				maxPosition = Const.PAGES_DRAWER_LANDSCAPE.length;
				position = Helpers.getNewIndexPageByIdiotHardcode(false, position);
				gotoPage(position);
			break;
		
			default:
				pager.setAdapter(new HomePagerAdapter());
				pageIndicator.setViewPager(pager);
				maxPosition = Const.PAGES_DRAWER_PORTRAIT.length;
				position = Helpers.getNewIndexPageByIdiotHardcode(true, position);
				gotoPage(position);
			break;
		}
	}
	
	@Override
	public void onBackPressed() {		
		// Back asks for confirmation: only Yes finishes the activity, and No just dismisses the
		// dialog.
		new AlertDialog.Builder(this)
			.setIcon(android.R.drawable.ic_dialog_alert)
			.setTitle(R.string.exit_title)
			.setMessage(R.string.exit_message)
			.setPositiveButton(R.string.yes_caption, new DialogInterface.OnClickListener() {			
				public void onClick(DialogInterface dialog, int which) {
					finish();
				}				
			})
			.setNegativeButton(R.string.no_caption, null)			
			.show();
	}
	
	
}
