/*
 * Run as a single test and not a check: it asserts nothing and stops the server in its own body,
 * since it has no @After hook.
 */
package com.Taltario.QuantaJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): starts the job-board server stand-in on a free local port with
 * the JVM's HTTP proxy pointed at it, launches the app under Robolectric from the manifest, idles
 * the main looper and prints the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		AppDriver.start();
		System.out.println(AppDriver.screen());
		// Stopping the server ends its listener, so the run can finish.
		AppDriver.stopServer();
	}
}
