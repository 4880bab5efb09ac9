/*
 * Root Android activity for the app, with all behaviour inherited from TiRootActivity.
 */
package com.Taltario.QuantaJobs;

import org.appcelerator.titanium.TiRootActivity;

public final class QuantaJobsActivity extends TiRootActivity
{
}
