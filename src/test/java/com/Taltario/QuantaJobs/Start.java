package com.Taltario.QuantaJobs;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import android.os.Looper;

/** The start command: launches the app under Robolectric and prints what it shows (see README). */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(QuantaJobsActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println(org.appcelerator.titanium.TiApplication.getInstance()
				.getModule(ti.modules.titanium.ui.UIModule.class).print());
	}
}
