/*
 * Robolectric tests of applying for jobs, from a job's detail page or from the shortlist. They
 * check the form's checks, the CV picked from external storage, and what the server records. Each
 * test lays out external storage and the stored shortlist before starting the app, then fills the
 * form by its row labels, picks a CV and taps the form's button. The assertions then compare the
 * dialog text and server().applications(), which holds the decoded form values, including the
 * attachment's byte count.
 */
package com.Taltario.QuantaJobs;

import static com.Taltario.QuantaJobs.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import android.os.Environment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {
	/**
	 * The shortlist as the app stores it under the "shortlist" preference: a JSON array of id and
	 * title pairs.
	 */
	private static final String TWO_JOBS = "[{\"id\":\"1001\",\"title\":\"Java Developer\"},{\"id\":\"1002\",\"title\":\"Android Developer\"}]";

	@After
	public void stop() {
		stopServer();
	}

	/** Mounted external storage holding exactly these files, each of size bytes. */
	private static void storage(int size, String... names) throws IOException {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File dir = Environment.getExternalStorageDirectory();
		for (File old : dir.listFiles()) {
			old.delete();
		}
		for (String name : names) {
			Files.write(new File(dir, name).toPath(), new byte[size]);
		}
	}

	/** Starts on the Shortlist tab with this list stored, and taps Apply. */
	private static void applyToShortlist(String json) {
		// The list is committed before the app starts, so the Shortlist tab finds it when it is
		// first shown.
		properties().edit().putString("shortlist", json).commit();
		startOnSearch();
		openTab("Shortlist");
		tap("Apply");
	}

	/** Types into the form's fields, found by their rows' labels. */
	private static void fill(String name, String email, String tele, String comment) {
		String[] labels = { "Name", "Email", "Tele", "Comments" };
		String[] values = { name, email, tele, comment };
		for (int i = 0; i < labels.length; i++) {
			// A row prints as its label followed by " |", so find locates the row. The field is
			// the row's second child, and change sets its value as an edit would.
			top().find(labels[i] + " |").childViews().get(1).change(values[i]);
		}
	}

	private static void pickCv(int index) {
		tap("Click here to add cv");
		// The tap opens a list of the storage files, and click picks by position. With the files
		// written as cv.pdf then letter.doc, index 0 is expected to give cv.pdf.
		dialog().click(index);
	}

	@Test
	public void applyingToOneJobSendsTheCvPickedFromStorage() throws IOException {
		storage(1500, "cv.pdf", "letter.doc");
		startOnSearch();
		enter("[Title or Keywords]", "nurse");
		// The form's and the search screen's buttons both print as "(button)", and each tap finds
		// the first one on the top window.
		tap("(button)");
		tap("Agency Nurse");
		tap("(Apply now)");
		fill("Ann Lee", "ann@example.org", "0123", "Hello");
		pickCv(0);
		tap("(button)");
		assertEquals("Application status: Application sent [OK]", dialog().describe());
		Map<String, String> sent = server().applications().get(0);
		// The attachment size is the server's count of decoded Base64 bytes, so it must equal the
		// 1500 bytes written to storage.
		assertEquals("1008 cv.pdf 1500", sent.get("jobIds") + " " + sent.get("attachment") + " " + sent.get("attachmentSize"));
		dialog().click(0);
		idle();
		assertTrue(topScreen(), topScreen().startsWith("== Agency Nurse =="));
	}

	@Test
	public void theShortlistTabListsTheStoredJobsEachTimeItIsShown() {
		startOnSearch();
		openTab("Shortlist");
		assertEquals("== Shortlist ==\n  - Your shortlist is empty\n  (Apply)\n", topScreen());
		properties().edit().putString("shortlist", TWO_JOBS).commit();
		openTab("Search");
		// Leaving the tab and coming back makes it reread the preference. Without the round trip
		// the screen would still show the empty list.
		openTab("Shortlist");
		assertEquals("== Shortlist ==\n  - Java Developer\n  - Android Developer\n  (Apply)\n", topScreen());
	}

	@Test
	public void applyingToAShortlistOfTwoSendsBothIdsWithTheCv() throws IOException {
		storage(2048, "cv.pdf", "letter.doc");
		applyToShortlist(TWO_JOBS);
		fill("Ann Lee", "ann@example.org", "0123", "Hello");
		pickCv(0);
		tap("(button)");
		assertEquals("Application status: 2 Application(s) Sent [OK]", dialog().describe());
		Map<String, String> sent = server().applications().get(0);
		// Both ids go out in one application, which the server records joined by a comma.
		assertEquals("1001,1002", sent.get("jobIds"));
		assertEquals("Ann Lee|ann@example.org|0123|Hello", sent.get("name") + "|" + sent.get("email") + "|" + sent.get("phone") + "|" + sent.get("comment"));
		assertEquals("cv.pdf", sent.get("attachment"));
		assertEquals("2048", sent.get("attachmentSize"));
		dialog().click(0);
		idle();
		assertTrue(topScreen(), topScreen().startsWith("== Shortlist =="));
	}

	@Test
	public void theStoredCvThatTheFormShowsIsSent() throws IOException {
		storage(1500, "cv.pdf", "letter.doc");
		// With flagCV set and a CV name stored, the form shows that file, so no pick is made
		// before sending.
		properties().edit().putString("flagCV", "true").putString("CV", "cv.pdf").commit();
		applyToShortlist(TWO_JOBS);
		fill("Ann Lee", "ann@example.org", "0123", "Hello");
		tap("(button)");
		Map<String, String> sent = server().applications().get(0);
		assertEquals("cv.pdf 1500", sent.get("attachment") + " " + sent.get("attachmentSize"));
	}

	@Test
	public void anEmptyFieldIsRefused() throws IOException {
		storage(10, "cv.pdf", "letter.doc");
		applyToShortlist(TWO_JOBS);
		// A comment of only spaces counts as empty.
		fill("Ann Lee", "ann@example.org", "0123", "  ");
		pickCv(0);
		tap("(button)");
		assertEquals("Alert: Please provide all details", dialog().describe());
		assertTrue(server().applications().isEmpty());
	}

	@Test
	public void noCvIsRefused() {
		applyToShortlist(TWO_JOBS);
		fill("Ann Lee", "ann@example.org", "0123", "Hello");
		tap("(button)");
		assertEquals("Alert: Please attach your CV", dialog().describe());
		assertTrue(server().applications().isEmpty());
	}

	@Test
	public void aCvOver500KbIsRefused() throws IOException {
		// 500 * 1024 + 1 = 512001 bytes, one byte over the limit, so the send is refused before
		// any request is made.
		storage(500 * 1024 + 1, "cv.pdf", "letter.doc");
		applyToShortlist(TWO_JOBS);
		fill("Ann Lee", "ann@example.org", "0123", "Hello");
		pickCv(0);
		tap("(button)");
		assertEquals("Alert: File size exceeds the maximum limit of 500KB.", dialog().describe());
		assertTrue(server().applications().isEmpty());
	}

	@Test
	public void aJobTheServerRefusesIsReportedByTitle() throws IOException {
		storage(10, "cv.pdf", "letter.doc");
		// The server knows no job 9999, so it answers FAILED with a report per job. The app is
		// expected to count the one sent and name the refused job by its title. pickCv(1) chooses
		// letter.doc.
		applyToShortlist("[{\"id\":\"1001\",\"title\":\"Java Developer\"},{\"id\":\"9999\",\"title\":\"Old Job\"}]");
		fill("Ann Lee", "ann@example.org", "0123", "Hello");
		pickCv(1);
		tap("(button)");
		assertEquals("Alert: 1 application(s) sent\n\nOld Job-: This job is no longer open\n", dialog().describe());
		assertEquals("letter.doc", server().applications().get(0).get("attachment"));
	}

	@Test
	public void storageWithoutACvOpensTheHelp() throws IOException {
		// With an empty mounted storage there is nothing to pick, and tapping the CV row opens the
		// help instead.
		storage(0);
		applyToShortlist(TWO_JOBS);
		tap("Click here to add cv");
		assertTrue(topScreen(), topScreen().contains("Using this app"));
	}

	@Test
	public void turningTheHelpSwitchOffKeepsItFromShowingAtTheNextStart() {
		start();
		// Turning the switch off stores the flag that the second start reads. The server from the
		// first start is reused because it was never stopped.
		top().find("(switch on)").change(false);
		start();
		assertTrue(topScreen(), topScreen().startsWith("== Search =="));
	}
}
