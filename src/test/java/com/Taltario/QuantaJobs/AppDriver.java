/*
 * Static helpers shared by every test class, built around one JVM-wide server and the app's
 * printed UI. start makes sure the server is running and the proxy is set before the activity is
 * built, so the app's first requests reach it. The read helpers print the UIModule's window tree
 * as text. tap and enter find a view by its shown text on the top window. Every action that posts
 * work ends by idling the main looper, so callers can assert right after it returns.
 */
package com.Taltario.QuantaJobs;

import static org.robolectric.Shadows.shadowOf;

import org.appcelerator.titanium.TiApplication;
import jobboard.JobBoardServer;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import android.content.SharedPreferences;
import android.os.Looper;
import ti.modules.titanium.app.AppModule;
import ti.modules.titanium.ui.DialogProxy;
import ti.modules.titanium.ui.TabProxy;
import ti.modules.titanium.ui.UIModule;
import ti.modules.titanium.ui.ViewProxy;
import ti.modules.titanium.ui.WindowProxy;

/** Drives the app as a user would: starts it, taps, reads the screen. */
final class AppDriver {
	private AppDriver() {
	}

	/**
	 * Shared by all tests in the JVM; null means no server is running, and stopServer resets it.
	 */
	private static JobBoardServer server;

	/** The job-board server stand-in, started on first use; the JVM's HTTP goes through it. */
	static JobBoardServer server() {
		if (server == null) {
			try {
				server = JobBoardServer.start();
			} catch (java.io.IOException e) {
				throw new IllegalStateException(e);
			}
		}
		// useAsProxy runs on every call, so after a new server starts, the proxy properties name
		// its port rather than an older one.
		return server.useAsProxy();
	}

	static void stopServer() {
		if (server != null) {
			server.stop();
			// A stopped HttpServer cannot be started again, so the field is cleared and server()
			// creates a new one next time.
			server = null;
		}
	}

	static void start() {
		server();
		// setup takes the activity through create, start and resume. The idle after it runs
		// whatever the app posted to the main looper during that launch.
		Robolectric.buildActivity(QuantaJobsActivity.class).setup();
		idle();
	}

	/** Starts with the help switched off, so the Search screen is on top. */
	static void startOnSearch() {
		// commit writes synchronously, so the flag is stored before start reads it. The key lives
		// in the same "titanium" preferences file that properties() returns.
		properties().edit().putString("flagHelp", "false").commit();
		start();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static SharedPreferences properties() {
		// Mode 0 is MODE_PRIVATE. This is the file the app keeps its settings in, and tests read
		// and seed shortlist, flags and push values through it.
		return RuntimeEnvironment.getApplication().getSharedPreferences("titanium", 0);
	}

	static UIModule ui() {
		return TiApplication.getInstance().getModule(UIModule.class);
	}

	static String screen() {
		return ui().print();
	}

	static WindowProxy top() {
		return ui().topWindow();
	}

	static String topScreen() {
		return screenOf(top());
	}

	/** What a window shows, open or already closed. */
	static String screenOf(WindowProxy window) {
		StringBuilder out = new StringBuilder();
		window.print(out, "");
		return out.toString();
	}

	static void fireAppEvent(String name) {
		TiApplication.getInstance().getModule(AppModule.class).fireEvent(name, null);
		idle();
	}

	/** Taps the tab with that title. */
	static void openTab(String title) {
		for (TabProxy tab : ui().tabGroup().tabs()) {
			// Matches the tab's title exactly. If no tab has that title, an AssertionError is
			// thrown.
			if (title.equals(tab.text("title"))) {
				ui().tabGroup().setActiveTab(tab);
				idle();
				return;
			}
		}
		throw new AssertionError("No tab " + title);
	}

	/** The first view on the top window that shows the text. */
	private static ViewProxy shown(String text) {
		ViewProxy view = top().find(text);
		if (view == null) {
			// The whole printed screen goes into the failure message, so a missing text can be
			// diagnosed from the test output.
			throw new AssertionError("No \"" + text + "\" on the screen:\n" + screen());
		}
		return view;
	}

	/** Taps the first view on the top window that shows the text. */
	static void tap(String text) {
		shown(text).click();
		idle();
	}

	/** Types a value into the field on the top window that shows the text (its hint, say). */
	static void enter(String shown, String value) {
		ViewProxy field = shown(shown);
		field.put("value", field, value);
	}

	static DialogProxy dialog() {
		// The last dialog in the list is taken as the newest. The result is null when none is
		// open, which PushTest relies on.
		return ui().dialogs().isEmpty() ? null : ui().dialogs().get(ui().dialogs().size() - 1);
	}
}
