/*
 * Supplies fixed application metadata to the Titanium runtime through ITiAppInfo, and on
 * construction writes two system properties into the app's property store. Every getter returns a
 * constant, so the values never change while the app runs.
 */
package com.Taltario.QuantaJobs;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiProperties;

public final class QuantaJobsAppInfo implements ITiAppInfo
{
private static final String LCAT = "AppInfo";

    public QuantaJobsAppInfo(TiApplication app)
    {
    	// The properties are written during construction, so they are in place as soon as the
    	// application has created and assigned this object.
    	TiProperties appProperties = app.getSystemProperties();
    // Stores a thread stack size and the deploy type under Titanium system property keys.
    appProperties.setInt("ti.android.threadstacksize", 51200) ;
appProperties.setString("ti.deploytype", "production") ;

    }

    public String getId()
    {
        return "com.Taltario.QuantaJobs";
    }

    public String getName()
    {
        return "Quanta Jobs";
    }

    public String getVersion()
    {
        return "1.0";
    }

    public String getPublisher()
    {
        return "Example Publisher";
    }

    public String getUrl()
    {
        return "http://publisher.example";
    }

    public String getCopyright()
    {
        return "2011 by Example Publisher";
    }

    public String getDescription()
    {
        return "No description provided";
    }

    public String getIcon()
    {
        return "appicon.png";
    }

    public boolean isAnalyticsEnabled()
    {
        return true;
    }

    public String getGUID()
    {
        return "00000000-0000-0000-0000-000000000000";
    }

    /**
     * Both window flags are false, so the app reports neither fullscreen nor a hidden navigation
     * bar.
     */
    public boolean isFullscreen() {
        return false;
    }

    public boolean isNavBarHidden() {
        return false;
    }
}
