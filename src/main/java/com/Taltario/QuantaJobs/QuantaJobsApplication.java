/*
 * Acts as the Titanium Android application object: it installs app info and the stylesheet,
 * registers the built-in Titanium modules, and builds one extra module on demand. onCreate runs
 * the base setup first, then sets appInfo and publishes it with postAppInfo, creates the
 * stylesheet, and finishes with postOnCreate. bootModules adds fixed module instances but only
 * registers metadata for ti.urbanairship, and requireModule creates that module when the base
 * lookup returns nothing.
 */
package com.Taltario.QuantaJobs;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiContext;

public final class QuantaJobsApplication extends TiApplication {

	private static final String TAG = "QuantaJobsApplication";

	@Override
	public void onCreate() {
		super.onCreate();
		// Constructing QuantaJobsAppInfo writes its system properties, so they are set here, after
		// the base onCreate and before postAppInfo.
		appInfo = new QuantaJobsAppInfo(this);
		postAppInfo();

		stylesheet = new ApplicationStylesheet();

		postOnCreate();
	}

	@Override
	protected void bootModules(TiContext context) {
		// Each built-in module is created right away with the boot context and appended to the
		// shared modules list in this order.
		modules.add(new ti.modules.titanium.xml.XMLModule(context));
		modules.add(new ti.modules.titanium.network.NetworkModule(context));
		modules.add(new ti.modules.titanium.platform.PlatformModule(context));
		modules.add(new ti.modules.titanium.locale.LocaleModule(context));
		modules.add(new ti.modules.titanium.media.MediaModule(context));
		modules.add(new ti.modules.titanium.app.AppModule(context));
		modules.add(new ti.modules.titanium.database.DatabaseModule(context));
		modules.add(new ti.modules.titanium.analytics.AnalyticsModule(
				context));
		modules.add(new ti.modules.titanium.json.JSONModule(context));
		modules.add(new ti.modules.titanium.api.APIModule(context));
		modules.add(new ti.modules.titanium.ui.UIModule(context));
		modules.add(new ti.modules.titanium.filesystem.FilesystemModule(
				context));
		modules.add(new ti.modules.titanium.android.AndroidModule(context));
		modules.add(new ti.modules.titanium.utils.UtilsModule(context));
		modules.add(new ti.modules.titanium.gesture.GestureModule(context));
		// Only metadata is registered for ti.urbanairship and no instance is made here;
		// requireModule builds one when that id is first required.
		KrollModule.addModuleInfo(new KrollModuleInfo("urbanairship",
				"ti.urbanairship", "a3d17f8d-fbc2-4dad-b544-c81688e6b05f",
				"1.1", "Urban Airship module for push notifications",
				"Module Author/Appcelerator",
				"Appcelerator Commercial License",
				"Copyright (c) 2010-2011 by Appcelerator, Inc."));
	}

	@Override
	public KrollModule requireModule(TiContext context, KrollModuleInfo info) {
		KrollModule m = super.requireModule(context, info);
		// The fallback runs only when the base lookup finds nothing.
		if (m == null) {
			// Comparing from the literal means a null id fails the match instead of throwing.
			if ("ti.urbanairship".equals(info.getId())) {
				m = new ti.modules.titanium.urbanairship.UrbanAirshipModule(
						context);
			}
			// Any id other than ti.urbanairship leaves m null, so null is returned and the list is
			// unchanged; if the base lookup returns null again on a later call, another instance
			// is built and added.
			if (m != null) {
				modules.add(m);
			}
		}
		return m;
	}
}
