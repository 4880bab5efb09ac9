/*
 * Robolectric tests of push messages. Each test broadcasts an intent shaped like a C2DM receive
 * intent, carrying a message and a JSON payload with a job filter. A message marked clicked raises
 * a dialog whose View button opens New Job Alerts, listing the server's jobs that match the
 * filter. A message not clicked is only stored in the preferences. A second View while the window
 * is open reloads it in place.
 */
package com.Taltario.QuantaJobs;

import static com.Taltario.QuantaJobs.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Intent;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
	/**
	 * Filters in the server's XML form: eq compares a job field exactly, and like matches with %
	 * standing for any run of characters, ignoring case.
	 */
	private static final String IT_JOBS = "<filter><and><eq><name>extraField1</name><value>IT</value></eq></and></filter>";
	private static final String NURSE_JOBS = "<filter><and><or><like><name>title</name><value>%nurse%</value></like></or></and></filter>";

	@After
	public void stop() {
		stopServer();
	}

	/** The push service delivers a message to the app. */
	private static void push(String message, String filter, boolean clicked) {
		Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
		// The category and the permission are what let the app's receiver accept the broadcast.
		// The filter is placed into the JSON text without escaping, which works here because
		// neither filter contains a double quote.
		intent.addCategory("com.Taltario.QuantaJobs");
		intent.putExtra("message", message);
		intent.putExtra("payload", "{\"filter\":\"" + filter + "\"}");
		intent.putExtra("clicked", clicked);
		RuntimeEnvironment.getApplication().sendBroadcast(intent, "com.Taltario.QuantaJobs.permission.C2D_MESSAGE");
		idle();
	}

	@Test
	public void viewingAClickedMessageListsTheNewJobsOfItsFilter() {
		startOnSearch();
		push("New IT jobs for you", IT_JOBS, true);
		assertEquals("Career Board Notification: New IT jobs for you [Close | View]", dialog().describe());
		// Buttons are indexed in their printed order, so 1 is View and 0 is Close.
		dialog().click(1);
		idle();
		assertEquals("== New Job Alerts ==\n  - Java Developer | London | permanent\n  - Android Developer | Dublin | contract\n"
				+ "  - Database Administrator | London | contract\n  - Java Team Lead | London | contract\n", topScreen());
	}

	@Test
	public void aMessageNotClickedIsOnlyStored() {
		startOnSearch();
		push("New IT jobs for you", IT_JOBS, false);
		assertNull(dialog());
		assertEquals("New IT jobs for you", properties().getString("message", null));
		// The unshown message stays in the "message" and "Extra" preferences.
		assertEquals(IT_JOBS, properties().getString("Extra", null));
		assertTrue(topScreen().startsWith("== Search =="));
	}

	@Test
	public void viewingWhileNewJobAlertsIsOpenReloadsIt() {
		startOnSearch();
		push("New IT jobs for you", IT_JOBS, true);
		dialog().click(1);
		idle();
		push("New nursing jobs", NURSE_JOBS, true);
		dialog().click(1);
		idle();
		// The second View replaces the list in the open window instead of opening another.
		assertEquals("== New Job Alerts ==\n  - Staff Nurse | Paris | permanent\n  - Agency Nurse | London | contract\n", topScreen());
		top().close();
		idle();
		// After a single close no New Job Alerts window remains, which shows that only one was
		// ever open.
		assertFalse(screen(), screen().contains("New Job Alerts"));
	}
}
