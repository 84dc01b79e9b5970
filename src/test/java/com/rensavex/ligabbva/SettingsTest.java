/*
 * Walks the settings tab from a fresh launch: the auto refresh check box and its minutes bar, the
 * notification check box, the favourite clubs dialog and the link to the store. A registration id
 * and the notification setting are stored before launch, so changes are posted to the server under
 * that id. Stored values are read back through GlobalValue.prefs, and every change the server
 * receives is awaited.
 */
package com.rensavex.ligabbva;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;

import com.rensavex.ligabbva.activities.MainActivity;
import com.rensavex.ligabbva.configs.FruitySharedPreferences;
import com.rensavex.ligabbva.configs.GlobalValue;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The settings tab stores auto refresh and favourites and sends the notification setting. */
public class SettingsTest extends LeagueTestBase {

	@Test
	public void settingsStoreAutoRefreshAndFavouritesAndSendNotifications() throws Exception {
		// Changes to notifications are posted under this stored id.
		new GcmManager(app()).setRegistrationId(app(), "device-6");
		new FruitySharedPreferences(app()).putBooleanValue("getNotification", true);
		MainActivity main = (MainActivity) launch();
		ScheduleTest.currentRound(main);
		// Tab index 2 is settings; its views exist only once the fragment is shown, hence the
		// wait.
		main.getSupportActionBar().setSelectedNavigationItem(2);
		waitFor(() -> main.findViewById(R.id.chk_auto_refresh) != null);

		CheckBox autoRefresh = (CheckBox) main.findViewById(R.id.chk_auto_refresh);
		assertEquals("Auto refresh", autoRefresh.getText().toString());
		// Checking the box shows the minutes bar.
		autoRefresh.performClick();
		SeekBar minutes = (SeekBar) main.findViewById(R.id.skbar_minute_refresh);
		assertEquals(View.VISIBLE, minutes.getVisibility());
		minutes.setProgress(4);
		// The label shows the bar's progress plus one: progress 4 reads as 5 minutes.
		assertEquals("Auto refresh after 5 minutes", autoRefresh.getText().toString());
		autoRefresh.performClick();
		// Unchecking and checking again keeps the minutes, so 5 is still stored afterwards.
		autoRefresh.performClick();
		assertTrue(GlobalValue.prefs.getBooleanValue("autoRefresh"));
		assertEquals(5, GlobalValue.prefs.getIntValue("progressValue"));

		CheckBox notifications = (CheckBox) main.findViewById(R.id.chk_getNotification);
		assertTrue(notifications.isChecked()); // the stored setting, at a fresh start
		// Turning notifications off posts status 0 with an empty club list.
		notifications.performClick();
		waitFor(() -> "status=0 clubs=".equals(server.devices.get("device-6")));
		notifications.performClick();
		waitFor(() -> "status=1 clubs=".equals(server.devices.get("device-6")));
		View favourites = main.findViewById(R.id.lbl_fav_teams);
		assertEquals(View.VISIBLE, favourites.getVisibility());
		// The label is visible while notifications are on, and opens the dialog of favourite
		// clubs.
		favourites.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ViewGroup clubs = (ViewGroup) dialog.findViewById(R.id.ll_fav_teams);
		// With no stored favourites, all 20 clubs start checked.
		assertEquals(20, clubs.getChildCount());
		for (int i = 0; i < 20; i++) {
			assertTrue(((CheckBox) ((ViewGroup) clubs.getChildAt(i)).getChildAt(0)).isChecked());
		}
		((CheckBox) dialog.findViewById(154)).performClick();
		dialog.findViewById(R.id.btn_ok).performClick();
		// Idling runs what the OK button posted before the stored value is read.
		shadowOf(main.getMainLooper()).idle();
		String favTeams = GlobalValue.prefs.getStringValue("favTeams");
		assertEquals(19, favTeams.split(",").length);
		// The leading comma makes a 154 at the start match too, while an id such as 1540 would
		// not.
		assertFalse(("," + favTeams).contains(",154,"));
		// The server must receive the same 19 ids with status 1.
		waitFor(() -> server.devices.get("device-6").equals("status=1 clubs=" + favTeams));

		// This view opens the store page of another app.
		main.findViewById(R.id.jdf).performClick();
		assertEquals("market://details?id=com.rensavex.soccergame", shadowOf(main).getNextStartedActivity().getDataString());
	}
}
