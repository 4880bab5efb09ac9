/*
 * Stylesheet object that the application installs during onCreate; all behaviour comes from
 * TiStylesheet.
 */
package com.Taltario.QuantaJobs;

import org.appcelerator.titanium.TiStylesheet;

public final class ApplicationStylesheet extends TiStylesheet
{

}
