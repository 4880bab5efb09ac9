package com.Taltario.QuantaJobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.SharedPreferences;
import android.os.Looper;
import android.util.DisplayMetrics;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startStoresThePortraitSizeOfTheDisplay() {
		Robolectric.buildActivity(QuantaJobsActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		SharedPreferences properties = RuntimeEnvironment.getApplication().getSharedPreferences("titanium", 0);
		DisplayMetrics display = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
		assertEquals(String.valueOf(display.widthPixels), properties.getString("portrait_width", null));
		assertEquals(String.valueOf(display.heightPixels), properties.getString("portrait_height", null));
	}
}
