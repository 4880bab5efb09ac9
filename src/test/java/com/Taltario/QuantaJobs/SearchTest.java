/*
 * Robolectric tests of the Search screen's pickers and its empty-search check. Each picker opens
 * as its own window listing All and the values, marks the current choice as checked, and on a tap
 * writes the choice back to its row on Search. The job type picker also stores the choice in the
 * preferences.
 */
package com.Taltario.QuantaJobs;

import static com.Taltario.QuantaJobs.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.os.Looper;
import ti.modules.titanium.ui.WindowProxy;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
	@After
	public void stop() {
		stopServer();
	}

	@Test
	public void theSectorPickerListsTheServersSectorsAndTheChoiceShowsOnSearch() {
		startOnSearch();
		tap("Sector");
		// The sectors come from the server's values request, after All, which is checked by
		// default.
		assertEquals("== Sector ==\n  - All (checked)\n  - IT\n  - Finance\n  - Healthcare\n  - Engineering\n  - Sales\n", topScreen());
		tap("Finance");
		assertTrue(topScreen(), topScreen().contains("- Sector | Finance\n"));
		tap("Sector");
		assertTrue(topScreen(), topScreen().contains("- Finance (checked)\n"));
	}

	@Test
	public void theLocationPickerNamesEachLocationFromTheCountryDatabase() {
		startOnSearch();
		tap("Location");
		assertEquals("== Location ==\n  - All (checked)\n  - United Kingdom\n  - Ireland\n  - Germany\n  - France\n  - Spain\n", topScreen());
		tap("Germany");
		// The row shows the location's code, not the country name that was tapped.
		assertTrue(topScreen(), topScreen().contains("- Location | DE\n"));
	}

	@Test
	public void theJobTypePickerStoresTheChosenType() {
		startOnSearch();
		tap("Job Type");
		// The reference is kept before the tap, because afterwards Search is on top again.
		WindowProxy picker = top();
		tap("Permanent");
		assertTrue(topScreen(), topScreen().contains("- Job Type | Permanent\n"));
		// Advancing the looper clock by 250 ms runs the picker's delayed work. screenOf can still
		// print the window after it has closed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
		assertEquals("== Job Type ==\n  - All\n  - Contract\n  - Permanent (checked)\n", screenOf(picker));
		// The stored job type is JSON text, and the regex keeps only the value of its "code" key.
		assertEquals("permanent", properties().getString("jobtype", "").replaceAll(".*\"code\":\"(\\w+)\".*", "$1"));
	}

	@Test
	public void searchingWithNothingSetAlerts() {
		startOnSearch();
		tap("(button)");
		assertEquals("Alert: You must complete at least one field to do a search", dialog().describe());
		// The alert appears and Search stays on top, with no results window opened.
		assertTrue(topScreen().startsWith("== Search =="));
	}
}
