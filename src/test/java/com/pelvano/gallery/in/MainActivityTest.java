/*
 * Drives MainActivity in Robolectric through drawer rows, menu items, dialogs, rotation,
 * recreation and a result from the page index, then checks the pager, action bar, indicator strip
 * and drawer titles. Looper time moves only when a test idles it or draws frames, so most clicks
 * that post work are followed by idle, idleFor or barColorAfterFrames before asserting.
 */
package com.pelvano.gallery.in;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.pelvano.gallery.in.dao.MainMenuDao;
import com.pelvano.gallerylibrary.general.MovPlexActionBar;
import com.pelvano.gallerylibrary.models.MainMenu;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void setUp() {
		started(Robolectric.buildActivity(MainActivity.class).setup());
	}

	/**
	 * Each activity the tests build goes through here, so pager() and drawerList() read the live
	 * instance; after recreate the old one is gone.
	 */
	private void started(ActivityController<MainActivity> started) {
		controller = started;
		activity = controller.get();
		idle();
	}

	private void idle() {
		shadowOf(getMainLooper()).idle();
	}

	/** Draws the window frame by frame, 20 ms apart (the drawer and the bar's fade move only then); returns the bar's colour. */
	private int barColorAfterFrames(int frames) {
		View window = activity.getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		for (int frame = 0; frame < frames; frame++) {
			window.draw(new Canvas(picture));
			// Fifty frames move the clock 1000 ms, well past the 200 ms fade in MovPlexActionBar.
			// Zero frames draw once without moving time, which shows a fade's starting colour.
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		window.draw(new Canvas(picture));
		// The sample point is the middle of the bar, taking the bar to start at the top of the
		// decor view.
		return picture.getPixel(window.getWidth() / 2, activity.getActionBar().getHeight() / 2);
	}

	private ViewPager pager() {
		return (ViewPager) activity.findViewById(R.id.pager);
	}

	private ListView drawerList() {
		return (ListView) activity.findViewById(R.id.left_drawer);
	}

	private String rowTitle(int row) {
		return ((MainMenu) drawerList().getAdapter().getItem(row)).getTitle();
	}

	private AlertDialog clickDialog(int button) {
		// The dialog is returned so its message can still be read after the click has closed it.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		idle();
		return dialog;
	}

	private NumberPicker picker() {
		return (NumberPicker) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.numberPicker);
	}

	@Test
	public void startShowsFirstOfAllPortraitPagesUnderTheGreenBar() {
		// 121 is the cover plus 120 portrait pages, the range Helpers maps.
		assertEquals(121, pager().getAdapter().getCount());
		assertEquals(0, pager().getCurrentItem());
		assertTrue(activity.getActionBar().isShowing());
		assertEquals("Gallery", activity.getActionBar().getTitle());
		assertEquals(Const.HOLO_COLOR_GREEN_LIGHT, barColorAfterFrames(50));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.content_pagerindicator).getVisibility());
		List<MainMenu> rows = new MainMenuDao(activity).GetNormalMainMenu();
		assertEquals(rows.size(), drawerList().getAdapter().getCount());
		for (int row = 0; row < rows.size(); row++) {
			assertEquals(rows.get(row).getTitle(), rowTitle(row));
		}
	}

	@Test
	public void swipedPageIsSaved() {
		pager().setCurrentItem(4);
		Bundle saved = new Bundle();
		// No idle is needed: setCurrentItem updates the current item at once, and "position" is
		// the key MainActivity saves it under.
		controller.saveInstanceState(saved);
		assertEquals(4, saved.getInt("position"));
	}

	@Test
	public void homeToggleOpensAndClosesTheDrawerWithTitleAndActions() {
		DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
		shadowOf(activity).clickMenuItem(android.R.id.home);
		// The drawer slides only as frames are drawn, so isDrawerOpen is checked after 50 of them.
		barColorAfterFrames(50);
		assertTrue(drawer.isDrawerOpen(GravityCompat.START));
		assertEquals(activity.getString(R.string.title_main_menu_text), activity.getActionBar().getTitle());
		Menu menu = shadowOf(activity).getOptionsMenu();
		assertFalse(menu.findItem(R.id.action_gotopage).isVisible());
		assertFalse(menu.findItem(R.id.action_gotogallery).isVisible());

		shadowOf(activity).clickMenuItem(android.R.id.home);
		barColorAfterFrames(50);
		assertFalse(drawer.isDrawerOpen(GravityCompat.START));
		assertEquals("Gallery", activity.getActionBar().getTitle());
		menu = shadowOf(activity).getOptionsMenu();
		assertTrue(menu.findItem(R.id.action_gotopage).isVisible());
		assertTrue(menu.findItem(R.id.action_gotogallery).isVisible());
	}

	@Test
	public void firstRowTogglesFullScreen() {
		View strip = activity.findViewById(R.id.content_pagerindicator);
		// Row 1 is the full-screen toggle: after it the bar and strip are hidden and the row's
		// title switches from the _on text to the _off text.
		shadowOf(drawerList()).performItemClick(1);
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(activity.getActionBar().isShowing());
		assertEquals(View.GONE, strip.getVisibility());
		assertEquals(activity.getString(R.string.title_main_menu_show_hide_actionbar_off), rowTitle(1));

		shadowOf(drawerList()).performItemClick(1);
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(activity.getActionBar().isShowing());
		assertEquals(View.VISIBLE, strip.getVisibility());
		assertEquals(activity.getString(R.string.title_main_menu_show_hide_actionbar_on), rowTitle(1));
	}

	@Test
	public void goToPageDialogMovesOnOkStaysOnCancelAndOutlivesRecreation() {
		shadowOf(drawerList()).performItemClick(2);
		idle();
		// The picker is 1-based: value 1 is pager item 0 and the maximum of 121 is the last page,
		// so choosing 10 lands on item 9.
		assertEquals(1, picker().getValue());
		assertEquals(121, picker().getMaxValue());
		picker().setValue(10);
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals(9, pager().getCurrentItem());

		shadowOf(activity).clickMenuItem(R.id.action_gotopage);
		idle();
		// Reopening from the action bar starts at the current page, 9 + 1 = 10.
		assertEquals(10, picker().getValue());
		picker().setValue(50);
		clickDialog(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(9, pager().getCurrentItem());

		shadowOf(activity).clickMenuItem(R.id.action_gotopage);
		idle();
		// The dialog is still open when the activity is recreated; picker() then reads the dialog
		// shown for the new activity, whose value is the restored page plus one.
		started(controller.recreate());
		assertEquals(pager().getCurrentItem() + 1, picker().getValue());
		picker().setValue(30);
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals(29, pager().getCurrentItem());
	}

	@Test
	public void pageIndexReturnsTheTappedPage() {
		// Row 3 and the gallery menu item both start PageGalleryActivity for a result; each
		// getNextStartedActivityForResult call takes one entry, so the second call sees the menu
		// item's intent.
		shadowOf(drawerList()).performItemClick(3);
		assertEquals(PageGalleryActivity.class.getName(),
				shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
		shadowOf(activity).clickMenuItem(R.id.action_gotogallery);
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();

		PageGalleryActivity gallery = Robolectric.buildActivity(PageGalleryActivity.class, started.intent).setup().get();
		GridView grid = (GridView) gallery.findViewById(R.id.gridGallery);
		assertEquals(121, grid.getAdapter().getCount());
		grid.performItemClick(null, 7, 7);
		assertTrue(gallery.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
		Intent result = shadowOf(gallery).getResultIntent();
		assertEquals(7, result.getIntExtra("SelectedPage", -1));

		// The result is delivered with the intent that started the gallery; RESULT_CANCELED with
		// no data must leave the pager on 7.
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
		idle();
		assertEquals(7, pager().getCurrentItem());
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
		idle();
		assertEquals(7, pager().getCurrentItem());

		// Setting +land before building a new gallery makes it pick the landscape array: 61 cells,
		// the cover plus 60 spreads.
		RuntimeEnvironment.setQualifiers("+land");
		gallery = Robolectric.buildActivity(PageGalleryActivity.class, started.intent).setup().get();
		assertEquals(61, ((GridView) gallery.findViewById(R.id.gridGallery)).getAdapter().getCount());
	}

	@Test
	public void rotationSwapsAdapterAndRemapsThePage() {
		// Page 5 maps to spread (5 + 1) / 2 = 3 in landscape and back to 2 * 3 - 1 = 5, so the
		// round trip keeps it.
		pager().setCurrentItem(5);
		RuntimeEnvironment.setQualifiers("+land");
		controller.configurationChange();
		idle();
		assertEquals(61, pager().getAdapter().getCount());
		assertEquals(3, pager().getCurrentItem());

		RuntimeEnvironment.setQualifiers("+port");
		controller.configurationChange();
		idle();
		assertEquals(121, pager().getAdapter().getCount());
		assertEquals(5, pager().getCurrentItem());
	}

	@Test
	public void restartRestoresColorBarAndRemappedPage() {
		pager().setCurrentItem(5);
		shadowOf(drawerList()).performItemClick(1);
		Bundle saved = new Bundle();
		controller.saveInstanceState(saved);
		// The saved colour is overwritten with red dark, so the bar colour after the restart can
		// only come from the bundle.
		saved.putInt("currentColor", Const.HOLO_COLOR_RED_DARK);
		controller.pause().stop().destroy();

		RuntimeEnvironment.setQualifiers("+land");
		started(Robolectric.buildActivity(MainActivity.class).setup(saved));
		assertFalse(activity.getActionBar().isShowing());
		assertEquals(View.GONE, activity.findViewById(R.id.content_pagerindicator).getVisibility());
		assertEquals(3, pager().getCurrentItem());
		// The restored activity keeps the bar hidden, so the bar is shown again before its colour
		// is sampled.
		activity.getActionBar().show();
		assertEquals(Const.HOLO_COLOR_RED_DARK, barColorAfterFrames(50));
	}

	@Test
	public void backAsksBeforeExit() {
		activity.onBackPressed();
		// The negative button must leave the activity running; the positive one below finishes it.
		AlertDialog dialog = clickDialog(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(activity.getString(R.string.exit_message), shadowOf(dialog).getMessage());
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void actionBarColorIsSetThenFadesFromTheOldBackground() {
		// With no old background, setColor installs the ColorDrawable itself, so red shows on the
		// first draw.
		Drawable first = MovPlexActionBar.setColor(activity, activity.getActionBar(), Color.RED, null, null);
		assertEquals(Color.RED, ((ColorDrawable) first).getColor());
		assertEquals(Color.RED, barColorAfterFrames(0));

		Drawable second = MovPlexActionBar.setColor(activity, activity.getActionBar(), Color.BLUE, first, null);
		assertEquals(Color.BLUE, ((ColorDrawable) second).getColor());
		// The second call wraps red and blue in a transition, so the bar still shows red with no
		// time passed and shows blue after one second.
		assertEquals(Color.RED, barColorAfterFrames(0));
		assertEquals(Color.BLUE, barColorAfterFrames(50));
	}
}
