/*
 * Robolectric tests that drive the app through AppDriver to check the About us page and The team
 * tab. They cover the page text, the sector and people lists, what tapping a phone, an email or a
 * link icon starts, and the alert when a page cannot be fetched. Each test calls startOnSearch
 * first, which starts the local server and points the JVM's HTTP proxy at it. The @After hook
 * stops the server so that the next test starts its own. Link icons print no text, so tests find
 * them by walking the view tree for a named property instead of tapping by text.
 */
package com.Taltario.QuantaJobs;

import static com.Taltario.QuantaJobs.AppDriver.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Intent;
import ti.modules.titanium.ui.ViewProxy;

@RunWith(RobolectricTestRunner.class)
public class AboutAndTeamTest {
	@After
	public void stop() {
		// stopServer also clears AppDriver's static field, so the next test's start creates a new
		// server rather than reusing this one.
		stopServer();
	}

	/** Opens The team and the sector's people. */
	private static void openSector(String sector) {
		// startOnSearch must run first: it starts the server and sets the help flag off, so the
		// tab bar and not the help window is on top when the tab is opened.
		startOnSearch();
		openTab("The team");
		tap(sector);
	}

	/** The views under view that carry the property (the link icons carry their link). */
	private static List<ViewProxy> carrying(ViewProxy view, String property, List<ViewProxy> found) {
		if (view.property(property) != null) {
			found.add(view);
		}
		for (ViewProxy child : view.childViews()) {
			carrying(child, property, found);
		}
		return found;
	}

	/**
	 * Robolectric's shadow application queues each started activity intent, and each call removes
	 * and returns the oldest one, or null when none is left.
	 */
	private static Intent nextIntent() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void aboutUsShowsThePagesHeadingSubheadingAndParagraph() {
		startOnSearch();
		openTab("About us");
		assertEquals("== About us ==\n  - About Quanta Jobs\n  - Recruitment across Europe since 2004 | [We place developers,"
				+ " accountants, nurses and engineers with employers in London, Dublin, Berlin, Paris and Madrid. Call us on"
				+ " +44 (0) 20 7946 0000 or write to hello@quantajobs.example.]\n", topScreen());
	}

	@Test
	public void theTeamListsTheSectorsAndASectorListsItsPeopleWithTheLinksTheyHave() {
		startOnSearch();
		openTab("The team");
		assertEquals("== The team ==\n  - Information Technology\n  - Finance\n", topScreen());
		tap("Finance");
		assertEquals("== Finance ==\n"
				+ "  - Claire Martin | +33 (0) 1 7091 8000 | Email Claire | Claire finds accountants and analysts for firms in Paris.\n"
				+ "  - Jonas Weber | +49 (0) 30 1234 5678 | Jonas covers finance roles in Berlin.\n"
				+ "  - Lucia Ortega | +34 91 555 0199 | Email Lucia | Lucia recruits payroll staff in Madrid.\n", topScreen());
		// Only people who have a link get an icon. Among the three Finance people, one carries a
		// LinkedIn link, none a Facebook link, and the single Twitter icon holds its URL as the
		// property value.
		assertEquals(1, carrying(top(), "linkedinLink", new ArrayList<ViewProxy>()).size());
		assertEquals(0, carrying(top(), "facebookLink", new ArrayList<ViewProxy>()).size());
		assertEquals("http://twitter.example/jonasweber",
				carrying(top(), "twitLink", new ArrayList<ViewProxy>()).get(0).property("twitLink"));
	}

	@Test
	public void tappingAPhoneDialsTheNumberCleaned() {
		openSector("Information Technology");
		tap("+44 (0) 20 7946 0000");
		Intent intent = nextIntent();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The expected URI shows the cleaning: the leading + becomes 00, and the (0) and the
		// spaces are dropped. So +44 (0) 20 … becomes 004420….
		assertEquals("tel:00442079460000", intent.getDataString());
	}

	@Test
	public void tappingAnEmailStartsAnEmailToThePerson() {
		openSector("Information Technology");
		tap("Email Tom");
		Intent intent = nextIntent();
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		assertArrayEquals(new String[] { "tom.byrne@quantajobs.example" }, intent.getStringArrayExtra(Intent.EXTRA_EMAIL));
	}

	@Test
	public void linkedInOpensTheWebViewWindowAtThePersonsLink() {
		openSector("Information Technology");
		// The click only posts the work of opening the window, so idle must run before the screen
		// is read.
		carrying(top(), "linkedinLink", new ArrayList<ViewProxy>()).get(0).click();
		idle();
		assertTrue(screen(), screen().contains("== Linkedin ==\n  WebView http://www.linkedin.example/in/annakeller\n"));
	}

	@Test
	public void twitterOpensTheLink() {
		openSector("Information Technology");
		carrying(top(), "twitLink", new ArrayList<ViewProxy>()).get(0).click();
		idle();
		Intent intent = nextIntent();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://twitter.example/annakeller", intent.getDataString());
	}

	@Test
	public void aPageThatCannotBeLoadedAlertsNoDataConnection() {
		startOnSearch();
		// The server is stopped after the start, and openTab never calls server() again. The proxy
		// properties still name the closed port, so the page request fails.
		stopServer();
		openTab("About us");
		assertEquals("Alert: No Data Connection", dialog().describe());
		// Besides the alert, the loading indicator must be gone and the window left with only its
		// heading.
		assertFalse(screen(), screen().contains("Loading"));
		assertEquals("== About us ==\n", topScreen());
	}
}
