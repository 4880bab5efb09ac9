// Stand-in for the runtime's TiStylesheet: the application's style sheet; it holds no styles here.
package org.appcelerator.titanium;

public class TiStylesheet {
}
