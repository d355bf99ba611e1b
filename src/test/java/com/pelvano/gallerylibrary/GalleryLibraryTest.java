/*
 * Checks the library helpers and the drawer menu under Robolectric: gzip-and-Base64 decoding, date
 * parsing and formatting, the page mapping between orientations, the menu adapter's per-type rows
 * and the two menu lists. Each test builds its own inputs.
 */
package com.pelvano.gallerylibrary;

import android.content.Context;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.pelvano.gallery.in.dao.MainMenuDao;
import com.pelvano.gallerylibrary.adapters.MainMenuAdapter;
import com.pelvano.gallerylibrary.general.Compress;
import com.pelvano.gallerylibrary.general.DateTimeLib;
import com.pelvano.gallerylibrary.general.Helpers;
import com.pelvano.gallerylibrary.models.MainMenu;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GalleryLibraryTest {

	/**
	 * Builds the input that Compress.uncompressString reads: UTF-8 bytes, gzipped, then Base64
	 * with the DEFAULT flags.
	 */
	private static String gzipBase64(String text) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
			gzip.write(text.getBytes(StandardCharsets.UTF_8));
		}
		// Closing the gzip stream writes its trailer, so the bytes are read only after the try
		// block ends.
		return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
	}

	@Test
	public void uncompressStringGivesTheFirstLineOrNullForEmptyText() throws Exception {
		// Only the first line comes back, and the ü shows that the text is decoded as UTF-8. Empty
		// text gives null rather than an empty string.
		assertEquals("Halaman ü 1", Compress.uncompressString(gzipBase64("Halaman ü 1\nsecond line")));
		assertNull(Compress.uncompressString(gzipBase64("")));
	}

	@Test
	public void dateTimeLibParsesAndFormats() {
		String stamp = "2024-03-05 14:07:09";
		assertEquals(stamp, DateTimeLib.GetDateString(DateTimeLib.GetDateFromString(stamp)));
		assertEquals("05/03/2024", DateTimeLib.GetDateStringDateInput(DateTimeLib.GetDateFromStringDateInput("05/03/2024")));
		// These formats drop the day's leading zero, so 05 becomes 5.
		assertEquals("5-Mar-2024", DateTimeLib.GetIndonesiaDateFromString(stamp));
		assertEquals("5 Mar 2024", DateTimeLib.GetIndonesiaDayDateFromString(stamp));
		assertEquals("Mar 2024", DateTimeLib.GetSimpleDateFromString(stamp));
		assertEquals("5-Mar-2024 (14:07)", DateTimeLib.GetIndonesiaFullDateFromDate(DateTimeLib.GetDateFromString(stamp)));
		assertEquals("5-Mar-2024", DateTimeLib.GetIndonesiaDateFromDate(DateTimeLib.GetDateFromIndonesiaDateStringDateInput("5-Mar-2024")));
		assertEquals("Mar 2024", DateTimeLib.GetSimpleDate(DateTimeLib.GetDateFromString(stamp)));
	}

	@Test
	public void dateTimeLibGivesEmptyTextForEmptyNullSentinelAndBadInput() {
		// The 1753-01-01 stamp counts as no date, and 05/03/2024 is in the date-input pattern, not
		// the stamp pattern. Both give empty text, as null and empty input do.
		for (String input : Arrays.asList("", null, "1753-01-01 00:00:00", "05/03/2024")) {
			assertEquals("", DateTimeLib.GetIndonesiaDateFromString(input));
			assertEquals("", DateTimeLib.GetIndonesiaDayDateFromString(input));
			assertEquals("", DateTimeLib.GetSimpleDateFromString(input));
		}
		// an unparseable date falls back to now
		assertTrue(Math.abs(DateTimeLib.GetDateFromString("bad").getTime() - System.currentTimeMillis()) < 60000);
	}

	@Test
	public void pageMappingKeepsTheCoverAndPairsPagesWithSpreads() {
		// Worked cases: going into landscape, page 2 gives (2 + 1) / 2 = 1 and page 120 gives 60.
		// Going into portrait, spread 60 gives 2 * 60 - 1 = 119, and 0 stays 0 both ways.
		assertEquals(0, Helpers.getNewIndexPageByIdiotHardcode(false, 0));
		assertEquals(0, Helpers.getNewIndexPageByIdiotHardcode(true, 0));
		assertEquals(1, Helpers.getNewIndexPageByIdiotHardcode(false, 1));
		assertEquals(1, Helpers.getNewIndexPageByIdiotHardcode(false, 2));
		assertEquals(1, Helpers.getNewIndexPageByIdiotHardcode(true, 1));
		assertEquals(60, Helpers.getNewIndexPageByIdiotHardcode(false, 120));
		assertEquals(119, Helpers.getNewIndexPageByIdiotHardcode(true, 60));
	}

	@Test
	public void menuAdapterShowsIconRowAvatarRowAndHeaderRow() {
		Context context = RuntimeEnvironment.getApplication();
		List<MainMenu> rows = new ArrayList<MainMenu>();
		for (int type = 0; type < 3; type++) {
			MainMenu row = new MainMenu();
			row.setTypeMenu(type);
			row.setTitle("row " + type);
			row.setIconDrawable(R.drawable.ic_events);
			rows.add(row);
		}
		MainMenuAdapter adapter = new MainMenuAdapter(context, R.layout.item_mainmenu, rows, new AQuery(context));
		FrameLayout parent = new FrameLayout(context);
		// One row per menu type, with columns in the order of ids below. Type 0 shows only the
		// group header text, type 1 the icon and menu text, and type 2 only the avatar.
		int[][] shown = { { View.GONE, View.GONE, View.GONE, View.VISIBLE }, { View.GONE, View.VISIBLE, View.VISIBLE, View.GONE },
				{ View.VISIBLE, View.GONE, View.GONE, View.GONE } };
		View view = null;
		for (int type = 0; type < 3; type++) {
			// each row reuses the previous one's view, as the list does
			view = adapter.getView(type, view, parent);
			// Every view is checked, not only the ones a type shows, which catches a visibility
			// left over from the previous row's type.
			int[] ids = { R.id.imageAvatar, R.id.imageIcon, R.id.textMenu, R.id.textGroupMenu };
			for (int i = 0; i < ids.length; i++) {
				assertEquals("type " + type + " view " + i, shown[type][i], view.findViewById(ids[i]).getVisibility());
			}
		}
		// Fresh views then check where the title goes: the header text for type 0 and the menu
		// text for type 1.
		view = adapter.getView(0, null, parent);
		assertEquals("row 0", ((TextView) view.findViewById(R.id.textGroupMenu)).getText().toString());
		view = adapter.getView(1, null, parent);
		assertEquals("row 1", ((TextView) view.findViewById(R.id.textMenu)).getText().toString());
	}

	@Test
	public void menuListsDifferOnlyInTheFirstActionTitle() {
		MainMenuDao dao = new MainMenuDao(RuntimeEnvironment.getApplication());
		List<MainMenu> normal = dao.GetNormalMainMenu();
		List<MainMenu> fullScreen = dao.GetExitFullScreenMainMenu();
		assertEquals(normal.size(), fullScreen.size());
		for (int i = 0; i < normal.size(); i++) {
			MainMenu a = normal.get(i), b = fullScreen.get(i);
			assertEquals(a.get_id(), b.get_id());
			assertEquals(a.getTypeMenu(), b.getTypeMenu());
			assertEquals(a.getIconDrawable(), b.getIconDrawable());
			// Row 1 is the full-screen toggle, and its title is the only thing that differs
			// between the two lists.
			if (i != 1) {
				assertEquals(a.getTitle(), b.getTitle());
			}
		}
		assertNotEquals(normal.get(1).getTitle(), fullScreen.get(1).getTitle());
	}
}
