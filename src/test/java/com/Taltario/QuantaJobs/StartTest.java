/*
 * Robolectric tests of what happens at launch: stored display size, tabs and the Search screen,
 * the help window and its flag, the loading indicator's app events, and push registration. There
 * is no @After hook, so the static server started by the first start() in the JVM keeps running
 * and is reused by later starts.
 */
package com.Taltario.QuantaJobs;

import static com.Taltario.QuantaJobs.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.util.DisplayMetrics;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startStoresThePortraitSizeOfTheDisplay() {
		start();
		DisplayMetrics display = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
		// Both sizes are stored as strings and must match the display metrics Robolectric reports.
		assertEquals(String.valueOf(display.widthPixels), properties().getString("portrait_width", null));
		assertEquals(String.valueOf(display.heightPixels), properties().getString("portrait_height", null));
	}

	@Test
	public void startShowsTheTabsAndTheSearchScreen() {
		start();
		String screen = screen();
		// The active tab prints in brackets, so Search must be selected at launch.
		assertTrue(screen, screen.startsWith("Tabs: [Search] | Shortlist | The team | About us\n== Search ==\n"));
		assertTrue(screen, screen.contains("Search Positions\n  [Title or Keywords]\n  - Sector | All\n  - Location | All\n  - Job Type | All\n  - (button)\n"));
	}

	@Test
	public void theHelpOpensAtStartUntilItsSwitchIsOff() {
		start();
		assertTrue(topScreen().contains("Using this app"));
		properties().edit().putString("flagHelp", "false").commit();
		// The second start builds a new activity, which reads the flag committed just before and
		// opens no help.
		start();
		assertTrue(topScreen(), topScreen().startsWith("== Search =="));
	}

	@Test
	public void theIndicatorOpensOnShowAndClosesOnHide() {
		start();
		fireAppEvent("show_indicator");
		// fireAppEvent idles after firing, so the indicator window is already shown or gone when
		// the screen is read.
		assertTrue(topScreen().contains("Loading... "));
		fireAppEvent("hide_indicator");
		assertFalse(topScreen().contains("Loading"));
	}

	@Test
	public void pushRegistrationStoresTheDeviceToken() {
		start();
		// Only the token's presence is checked, not its value.
		assertNotNull(properties().getString("deviceid", null));
	}
}
