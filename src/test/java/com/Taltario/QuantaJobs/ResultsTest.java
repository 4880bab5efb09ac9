/*
 * Robolectric tests of the Jobs results and a job's detail page. Searches are set up on the Search
 * screen through the pickers and the keyword field, then sent with the button. The tests check the
 * listed rows, the search parameters the results window keeps, and that shortlisting the same job
 * twice stores it once.
 */
package com.Taltario.QuantaJobs;

import static com.Taltario.QuantaJobs.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultsTest {
	@After
	public void stop() {
		stopServer();
	}

	@Test
	public void aSearchByJobTypeAndKeywordListsExactlyTheMatchingJobs() {
		startOnSearch();
		tap("Job Type");
		tap("Contract");
		enter("[Title or Keywords]", "java");
		tap("(button)");
		assertEquals("== Jobs ==\n  - Java Team Lead | London | contract\n", topScreen());
		// The window keeps the search as comma-separated values: the keyword first and the job
		// type code last, with empty values for the two pickers left unset.
		assertEquals("java,,,contract", top().get("param_search", top()));
	}

	@Test
	public void aSearchThatMatchesNothingSaysSo() {
		startOnSearch();
		enter("[Title or Keywords]", "astronaut");
		tap("(button)");
		assertEquals("== Jobs ==\n  - No jobs match your search\n", topScreen());
		tap("No jobs match your search");
		// The no-match row opens nothing, so Jobs stays on top.
		assertTrue(topScreen().startsWith("== Jobs =="));
	}

	@Test
	public void aJobsDetailShortlistsItOnceHoweverOftenItIsPressed() {
		startOnSearch();
		tap("Sector");
		tap("Healthcare");
		tap("(button)");
		tap("Staff Nurse");
		assertEquals("== Staff Nurse ==\n  Staff Nurse\n  Location: Paris\n  Job type: permanent\n  Sector: Healthcare\n"
				+ "  Salary: 32000 - 38000 EUR per annum\n  Ward nurse in a city hospital.\n  (Apply now)\n  (Shortlist)\n", topScreen());
		tap("(Shortlist)");
		assertEquals("Alert: Job added to your shortlist", dialog().describe());
		tap("(Shortlist)");
		// The second press finds the id already stored and only alerts.
		assertEquals("Alert: This job is already in your shortlist", dialog().describe());
		// The stored list holds a single entry, the job with id 1007, after two presses.
		assertEquals("[{\"id\":\"1007\",\"title\":\"Staff Nurse\"}]", properties().getString("shortlist", null));
	}
}
