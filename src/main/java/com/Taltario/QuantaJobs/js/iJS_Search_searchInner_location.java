/*
 * Runs a Titanium location-picker window whose logic lives in JavaScript scope objects held by the
 * Rhino runtime. The script body binds win and platform, includes helper scripts and calls
 * loadLocations, which shows a loading indicator and POSTs a fixed XML request with an HTTP
 * client. A successful response goes through the onload handler to parseXMLLocation, which keeps
 * one location per id, stores the ids and calls loadTableView to build a checked table of country
 * rows. A row click stores the chosen country under keyCountry and closes the window. Names such
 * as hashCode, serverUrl, keyCountry, platformHeight and platformWidth are found by name lookup up
 * the scope chain, so the script body must run before any handler fires.
 */
package com.Taltario.QuantaJobs.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.EcmaError;
import org.mozilla.javascript.EvaluatorException;
import org.mozilla.javascript.JavaScriptException;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.optimizer.OptRuntime;

/**
 * One class stands for the whole script and for each function nested in it; the functionId given to the
 * constructor picks the body that call runs: 0 the script, 1 loadTableView, 2 the table click
 * handler, 3 loadLocations, 4 the HTTP onload handler, 5 the HTTP onerror handler, 6
 * parseXMLLocation, 7 the window open handler. Adding a function means extending the constructor
 * switch and every functionId chain below in step.
 */
public class iJS_Search_searchInner_location
    extends NativeFunction
    implements Script
{
    /**
     * Multiplied by platformHeight to give the height of every table row and of each row label;
     * with platformHeight 480 a row is 480 * 0.083 = 39.84 high.
     */
    static private Double ROW_HEIGHT_RATIO = OptRuntime.wrapDouble( 0.083 );
    
    /**
     * Column index handed to rSet.field for the country name, after columns 0 (id) and 1 (code)
     * have been read.
     */
    static private Integer NAME_COLUMN = new Integer( 2 );
    
    /**
     * Multiplied by platformWidth for a label's left offset; with platformWidth 320 the offset is
     * 320 * 0.031 = 9.92.
     */
    static private Double LEFT_RATIO = OptRuntime.wrapDouble( 0.031 );
    
    /**
     * Multiplied by platformWidth for the label font size; with platformWidth 320 the size is 320
     * * 0.05 = 16.
     */
    static private Double FONT_SIZE_RATIO = OptRuntime.wrapDouble( 0.05 );
    
    /**
     * Compared with the HTTP client's status using JavaScript loose equality, so a status of
     * either the number 200 or the string "200" counts as success.
     */
    static private Integer HTTP_OK = new Integer( 200 );
    
    /**
     * Set on every function object this class creates, whether created in runScript, loadTableView
     * or loadLocations, and always to the same script object.
     */
    private iJS_Search_searchInner_location directCallParent;
    
    private Object[] regExps;
    
    /**
     * Selects which body call runs and which answers the name, count and slot methods give; 0 is
     * the script itself.
     */
    private int functionId;
    
    /**
     * Top-level body: sets up the window and the shared names, starts the location request and
     * registers the window's open handler, in that order.
     */
    private static Object runScript( iJS_Search_searchInner_location fn,
                                       Context cx, Scriptable scope,
                                       Scriptable thisObj, Object[] args )
    {
        // Declares the script's top-level names (win, platform and the three function names from
        // getParamOrVarName for functionId 0) in scope before any of them is assigned; false marks
        // this as a script run rather than an eval.
        ScriptRuntime.initScript( fn, thisObj, cx, scope, false );
        
        // declare the nested functions of the script
        iJS_Search_searchInner_location loadTableView = new iJS_Search_searchInner_location( scope, cx, 1 );
        // directCallParent points each function at the script object. Handlers created later copy it from
        // their creator, so all of them reach the same one.
        loadTableView.directCallParent = fn;
        // Type 1 defines the function in scope under the name getFunctionName returns, which is
        // how later callName lookups of loadTableView, loadLocations and parseXMLLocation find
        // these objects; the three nested functions take their scope from the script scope, not
        // from an activation.
        OptRuntime.initFunction( loadTableView, 1, scope, cx );
        iJS_Search_searchInner_location loadLocations = new iJS_Search_searchInner_location( scope, cx, 3 );
        loadLocations.directCallParent = fn;
        OptRuntime.initFunction( loadLocations, 1, scope, cx );
        iJS_Search_searchInner_location parseXMLLocation = new iJS_Search_searchInner_location( scope, cx, 6 );
        parseXMLLocation.directCallParent = fn;
        OptRuntime.initFunction( parseXMLLocation, 1, scope, cx );
        
        // win is bound in the script scope so every nested function and handler can reach it by
        // name through its parent chain.
        ScriptRuntime.setName( ScriptRuntime.bind( cx, scope, "win" ), ScriptRuntime.getObjectProp( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, scope, "Titanium" ), "UI", cx, scope ), "currentWindow", cx, scope ), cx, scope, "win" );
        // Forces the app's orientation to portrait before the window is filled; onWindowOpen later
        // also limits the window's own orientationModes to portrait.
        ScriptRuntime.setObjectProp( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, scope, "Titanium" ), "UI", cx, scope ), "orientation",
                                     ScriptRuntime.getObjectProp( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, scope, "Titanium" ), "UI", cx, scope ), "PORTRAIT", cx, scope ), cx );
        ScriptRuntime.setObjectProp( ScriptRuntime.name( cx, scope, "win" ), "title",
                                     "Location", cx );
        // The three includes run before loadLocations is called, so anything they define in scope,
        // such as the Country and Location constructors that later code builds with new, is in
        // place by the time the table and parser need it.
        OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name( cx, scope, "Ti" ), "include", cx, scope ),
                          ScriptRuntime.lastStoredScriptable( cx ),
                          "../../include/common.js",
                          cx, scope );
        OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name( cx, scope, "Ti" ), "include", cx, scope ),
                          ScriptRuntime.lastStoredScriptable( cx ),
                          "../../beans/location.js",
                          cx, scope );
        OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name( cx, scope, "Ti" ), "include", cx, scope ),
                          ScriptRuntime.lastStoredScriptable( cx ),
                          "../../beans/country.js",
                          cx, scope );
        // platform holds Ti.Platform.osname; onRowClick compares it with "iphone" to decide
        // whether to fire update_label.
        ScriptRuntime.setName( ScriptRuntime.bind( cx, scope, "platform" ), ScriptRuntime.getObjectProp( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, scope, "Ti" ), "Platform", cx, scope ), "osname", cx, scope ), cx, scope, "platform" );
        // Only errors that escape loadLocations reach these handlers, because loadLocations
        // already catches the same three exception types itself; such an error is logged and the
        // script carries on to register the open handler.
        loadLocations: {
            try {
                OptRuntime.callName0( "loadLocations", cx, scope );
            }
            catch( JavaScriptException e ) {
                // newCatchScope binds the caught error to the name e in a fresh scope and
                // enterWith makes it the innermost scope, so the name lookups below resolve e to
                // this error and Ti to the outer binding.
                Scriptable catchScope = ScriptRuntime.enterWith( ScriptRuntime.newCatchScope( e, null, "e", cx, scope ), cx, scope );
                OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "Ti" ), "API", cx, catchScope ), "info", cx, catchScope ),
                                  ScriptRuntime.lastStoredScriptable( cx ),
                                  ScriptRuntime.add( "Error Location.js loadLocation Called : ",
                                                     ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "e" ), "toString", cx, catchScope ) ), cx,
                                  catchScope );
                // Pops the catch scope pushed above so the remaining script steps run in the plain
                // script scope again.
                ScriptRuntime.leaveWith( catchScope );
            }
            catch( EvaluatorException e ) {
                Scriptable catchScope = ScriptRuntime.enterWith( ScriptRuntime.newCatchScope( e, null, "e", cx, scope ), cx, scope );
                OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "Ti" ), "API", cx, catchScope ), "info", cx, catchScope ),
                                  ScriptRuntime.lastStoredScriptable( cx ),
                                  ScriptRuntime.add( "Error Location.js loadLocation Called : ",
                                                     ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "e" ), "toString", cx, catchScope ) ), cx,
                                  catchScope );
                ScriptRuntime.leaveWith( catchScope );
            }
            catch( EcmaError e ) {
                Scriptable catchScope = ScriptRuntime.enterWith( ScriptRuntime.newCatchScope( e, null, "e", cx, scope ), cx, scope );
                OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "Ti" ), "API", cx, catchScope ), "info", cx, catchScope ),
                                  ScriptRuntime.lastStoredScriptable( cx ),
                                  ScriptRuntime.add( "Error Location.js loadLocation Called : ",
                                                     ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "e" ), "toString", cx, catchScope ) ), cx,
                                  catchScope );
                ScriptRuntime.leaveWith( catchScope );
            }
        }
        // The open handler is attached last, after the request has been sent, so it only adjusts
        // orientation and plays no part in loading.
        Callable addEventListener = ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name( cx, scope, "win" ), "addEventListener", cx, scope );
        Scriptable listenerThis = ScriptRuntime.lastStoredScriptable( cx );
        iJS_Search_searchInner_location handler = new iJS_Search_searchInner_location( scope, cx, 7 );
        handler.directCallParent = fn;
        // The script's result is whatever win.addEventListener returns.
        return OptRuntime.call2( addEventListener, listenerThis, "open", handler, cx, scope );
    }
    
    /**
     * Builds the table from its single parameter arrForTable, an array of objects with id and name
     * as filled by parseXMLLocation, then adds it to win and hides the indicator.
     */
    private static Object loadTableView( iJS_Search_searchInner_location fn,
                                              Context cx, Scriptable scope,
                                              Scriptable thisObj, Object[] args )
    {
        // The activation holds the parameter and the sixteen locals named by getParamOrVarName;
        // names it lacks, such as platformHeight, Country or keyCountry, are looked up in the
        // parent scope, which for this function is the script scope.
        Scriptable activation = ScriptRuntime.createFunctionActivation( fn, fn.getParentScope(), args );
        // Enter and exit are paired through the finally block below, so the activation is popped
        // even when an exception type not caught here leaves the function.
        ScriptRuntime.enterActivationFunction( cx, activation );
        try
        {
            Object[] emptyArgs = ScriptRuntime.emptyArgs;
            try
            {
                // data collects the country rows by loop index, so data[i] is the row for
                // arrForTable[i].
                ScriptRuntime.setName( ScriptRuntime.bind( cx, activation, "data" ), OptRuntime.newArrayLiteral( emptyArgs, null, 0, cx, activation ), cx, activation, "data" );
                // Ti.Database.install copies country.sqlite into place under the name country and
                // returns an open database, which stays open for the whole loop and is closed only
                // after the last row.
                ScriptRuntime.setName( ScriptRuntime.bind( cx, activation, "db" ), OptRuntime.call2( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, activation, "Ti" ), "Database", cx, activation ), "install", cx, activation ), ScriptRuntime.lastStoredScriptable( cx ), "country.sqlite", "country", cx, activation ), cx, activation, "db" );
                // Starts as null so the match test in the loop fails when no usable country is
                // stored.
                ScriptRuntime.setName( ScriptRuntime.bind( cx, activation, "objCountryTemp" ), null, cx, activation, "objCountryTemp" );
                getCountry: {
                    try {
                        // keyCountry holds either the JSON written by onRowClick or the literal
                        // "All"; JSON.parse("All") throws a SyntaxError, which the empty catches
                        // below swallow, leaving objCountryTemp null so no country row matches and
                        // the All row gets the check.
                        ScriptRuntime.setName( ScriptRuntime.bind( cx, activation, "countryString" ), OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, activation, "Ti" ), "App", cx, activation ), "Properties", cx, activation ), "getString", cx, activation ), ScriptRuntime.lastStoredScriptable( cx ), ScriptRuntime.name( cx, activation, "keyCountry" ), cx, activation ), cx, activation, "countryString" );
                        Object countryString = ScriptRuntime.name( cx, activation, "countryString" );
                        // A missing property comes back as null or undefined and is left unparsed.
                        if( countryString != null && countryString != Undefined.instance )
                        {
                            ScriptRuntime.setName( ScriptRuntime.bind( cx, activation, "objCountryTemp" ), OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name( cx, activation, "JSON" ), "parse", cx, activation ), ScriptRuntime.lastStoredScriptable( cx ), ScriptRuntime.name( cx, activation, "countryString" ), cx, activation ), cx, activation, "objCountryTemp" );
                        }
                    }
                    // a stored country that cannot be read is ignored
                    catch( JavaScriptException e ) {
                        // The catch scope is pushed and popped at once with nothing logged, so the
                        // error is simply dropped and building continues.
                        ScriptRuntime.leaveWith( ScriptRuntime.enterWith( ScriptRuntime.newCatchScope( e, null, "e", cx, activation ), cx, activation ) );
                    }
                    catch( EvaluatorException e ) {
                        ScriptRuntime.leaveWith( ScriptRuntime.enterWith( ScriptRuntime.newCatchScope( e, null, "e", cx, activation ), cx, activation ) );
                    }
                    catch( EcmaError e ) {
                        ScriptRuntime.leaveWith( ScriptRuntime.enterWith( ScriptRuntime.newCatchScope( e, null, "e", cx, activation ), cx, activation ) );
                    }
                }
                // Both lists are read into locals here; the shown steps of this function do not
                // read them afterwards.
                ScriptRuntime.setName( ScriptRuntime.bind( cx, activation, "arrCountry" ), OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, activation, "Ti" ), "App", cx, activation ), "Properties", cx, activation ), "getList", cx, activation ), ScriptRuntime.lastStoredScriptable( cx ), "arrCountry", cx, activation ), cx, activation, "arrCountry" );
                ScriptRuntime.setName( ScriptRuntime.bind( cx, activation, "arrLocId" ), OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, activation, "Ti" ), "App", cx, activation ), "Properties", cx, activation ), "getList", cx, activation ), ScriptRuntime.lastStoredScriptable( cx ), "locations", cx, activation ), cx, activation, "arrLocId" );
                // flagSel records whether any country row got the check, and decides below whether
                // the All row is checked instead.
                ScriptRuntime.setName( ScriptRuntime.bind( cx, activation, "flagSel" ), Boolean.FALSE, cx, activation, "flagSel" );
                forLoop: {
                    // i counts from 0 up to arrForTable.length with a post-increment; an empty
                    // array builds no country rows, so the table holds only the All row.
                    ScriptRuntime.setName( ScriptRuntime.bind( cx, activation, "i" ), OptRuntime.zeroObj, cx, activation, "i" );
                    for(
                        ; ScriptRuntime.cmp_LT( ScriptRuntime.name( cx, activation, "i" ), ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, activation, "arrForTable" ), "length", cx, activation ) )
                        ; ScriptRuntime.nameIncrDecr( activation, "i", cx, 2 )
                    ) {
                        // Each row is created with the ratio-based height; platformHeight must
                        // convert to a number, or the height becomes NaN.
                        ScriptRuntime.setName( ScriptRuntime.bind( cx, activation, "row" ), OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, activation, "Titanium" ), "UI", cx, activation ), "createTableViewRow", cx, activation ), ScriptRuntime.lastStoredScriptable( cx ), ScriptRuntime.newObjectLiteral( new Object[]{ "height" }, new Object[]{ OptRuntime.wrapDouble( ScriptRuntime.toNumber( ScriptRuntime.name( cx, activation, "platformHeight" ) ) * ScriptRuntime.toNumber( ROW_HEIGHT_RATIO ) ) }, new int[]{ 0 }, cx, activation ), cx, activation ), cx, activation, "row" );
                        
                        // A fresh Country per row; when no database row matches, its fields stay
                        // as the constructor left them and the label shows that name.
                        ScriptRuntime.setName( ScriptRuntime.bind( cx, activation, "objCountry" ), ScriptRuntime.newObject( ScriptRuntime.name( cx, activation, "Country" ), cx, activation, emptyArgs ), cx, activation, "objCountry" );
                        ScriptRuntime.setName( ScriptRuntime.bind( cx, activation, "objLocation" ), ScriptRuntime.getObjectElem( ScriptRuntime.name( cx, activation, "arrForTable" ), ScriptRuntime.name( cx, activation, "i" ), cx, activation ), cx, activation, "objLocation" );
                        // The location's id is bound as the single parameter of the country query,
                        // so each location id is looked up as a country id.
                        ScriptRuntime.setName( ScriptRuntime.bind( cx, activation, "rSet" ), OptRuntime.call2( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name( cx, activation, "db" ), "execute", cx, activation ), ScriptRuntime.lastStoredScriptable( cx ), "SELECT * FROM country where id = ?", ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, activation, "objLocation" ), "id", cx, activation ), cx, activation ), cx, activation, "rSet" );
                        // Only the first result row is read; columns 0, 1 and 2 fill id, code and
                        // name in that order.
                        if( ScriptRuntime.toBoolean( OptRuntime.callProp0( ScriptRuntime.name( cx, activation, "rSet" ), "isValidRow", cx, activation ) ) )
                        {
                            ScriptRuntime.setObjectProp( ScriptRuntime.name( cx, activation, "objCountry" ), "id", OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name( cx, activation, "rSet" ), "field", cx, activation ), ScriptRuntime.lastStoredScriptable( cx ), OptRuntime.zeroObj, cx, activation ), cx );
                            ScriptRuntime.setObjectProp( ScriptRuntime.name( cx, activation, "objCountry" ), "code", OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name( cx, activation, "rSet" ), "field", cx, activation ), ScriptRuntime.lastStoredScriptable( cx ), OptRuntime.oneObj, cx, activation ), cx );
                            ScriptRuntime.setObjectProp( ScriptRuntime.name( cx, activation, "objCountry" ), "name", OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name( cx, activation, "rSet" ), "field", cx, activation ), ScriptRuntime.lastStoredScriptable( cx ), NAME_COLUMN, cx, activation ), cx );
                        }
                        // The result set is closed on every pass, matched or not, before the next
                        // query opens another.
                        OptRuntime.callProp0( ScriptRuntime.name( cx, activation, "rSet" ), "close", cx, activation );
                        // Label geometry comes from the same ratios as the row; with platformWidth
                        // 320 and platformHeight 480 the label sits 9.92 from the left, 39.84
                        // high, in a 16-point bold font.
                        ScriptRuntime.setName( ScriptRuntime.bind( cx, activation, "label" ), OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, activation, "Titanium" ), "UI", cx, activation ), "createLabel", cx, activation ), ScriptRuntime.lastStoredScriptable( cx ), ScriptRuntime.newObjectLiteral( new Object[]{ "left", "top", "height", "color", "font" }, new Object[]{ OptRuntime.wrapDouble( ScriptRuntime.toNumber( ScriptRuntime.name( cx, activation, "platformWidth" ) ) * ScriptRuntime.toNumber( LEFT_RATIO ) ), OptRuntime.zeroObj, OptRuntime.wrapDouble( ScriptRuntime.toNumber( ScriptRuntime.name( cx, activation, "platformHeight" ) ) * ScriptRuntime.toNumber( ROW_HEIGHT_RATIO ) ), "#8c8186", ScriptRuntime.newObjectLiteral( new Object[]{ "fontFamily", "fontSize" }, new Object[]{ "Helvetica-Bold", OptRuntime.wrapDouble( ScriptRuntime.toNumber( ScriptRuntime.name( cx, activation, "platformWidth" ) ) * ScriptRuntime.toNumber( FONT_SIZE_RATIO ) ) }, new int[]{ 0, 0 }, cx, activation ) }, new int[]{ 0, 0, 0, 0, 0 }, cx, activation ), cx, activation ), cx, activation, "label" );
                        ScriptRuntime.setObjectProp( ScriptRuntime.name( cx, activation, "label" ), "text", ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, activation, "objCountry" ), "name", cx, activation ), cx );
                        OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name( cx, activation, "row" ), "add", cx, activation ), ScriptRuntime.lastStoredScriptable( cx ), ScriptRuntime.name( cx, activation, "label" ), cx, activation );
                        // mark the row of the country stored earlier
                        Object countryTemp = ScriptRuntime.name( cx, activation, "objCountryTemp" );
                        // ScriptRuntime.eq is JavaScript loose equality, so a stored id of "5"
                        // from JSON matches a database id of 5; the null and undefined test comes
                        // first so reading id never happens on a missing object.
                        if( countryTemp != null && countryTemp != Undefined.instance
                            && ScriptRuntime.eq( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, activation, "objCountryTemp" ), "id", cx, activation ),
                                                 ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, activation, "objCountry" ), "id", cx, activation ) ) )
                        {
                            OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, activation, "Ti" ), "API", cx, activation ), "info", cx, activation ),
                                              ScriptRuntime.lastStoredScriptable( cx ),
                                              ScriptRuntime.add( "If found : ",
                                                                 ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, activation, "objCountryTemp" ), "name", cx, activation ) ), cx,
                                              activation );
                            // The check mark and the blue text both mark the stored choice;
                            // hasCheck is set to the string "true".
                            ScriptRuntime.setObjectProp( ScriptRuntime.name( cx, activation, "row" ), "hasCheck", "true", cx );
                            ScriptRuntime.setObjectProp( ScriptRuntime.name( cx, activation, "label" ), "color", "#336699", cx );
                            ScriptRuntime.setName( ScriptRuntime.bind( cx, activation, "flagSel" ), Boolean.TRUE, cx, activation, "flagSel" );
                        }
                        // The row is stored at index i even before thisCountry is attached, which
                        // is fine because the same row object is kept in data.
                        ScriptRuntime.setObjectElem( ScriptRuntime.name( cx, activation, "data" ), ScriptRuntime.name( cx, activation, "i" ), ScriptRuntime.name( cx, activation, "row" ), cx );
                        // onRowClick reads e.row.thisCountry, so every country row must carry its
                        // Country here.
                        ScriptRuntime.setObjectProp( ScriptRuntime.name( cx, activation, "row" ), "thisCountry", ScriptRuntime.name( cx, activation, "objCountry" ), cx );
                    }
                }
                // Every row is built, so the country database is closed again.
                OptRuntime.callProp0( ScriptRuntime.name( cx, activation, "db" ), "close", cx, activation );
                // The table is created from data in grouped style with a transparent background;
                // the All row is inserted afterwards rather than placed in data.
                ScriptRuntime.setName( ScriptRuntime.bind( cx, activation, "tableview" ), OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, activation, "Titanium" ), "UI", cx, activation ), "createTableView", cx, activation ), ScriptRuntime.lastStoredScriptable( cx ), ScriptRuntime.newObjectLiteral( new Object[]{ "data", "style", "backgroundColor" }, new Object[]{ ScriptRuntime.name( cx, activation, "data" ), ScriptRuntime.getObjectProp( ScriptRuntime.getObjectProp( ScriptRuntime.getObjectProp( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, activation, "Titanium" ), "UI", cx, activation ), "iPhone", cx, activation ), "TableViewStyle", cx, activation ), "GROUPED", cx, activation ), "transparent" }, new int[]{ 0, 0, 0 }, cx, activation ), cx, activation ), cx, activation, "tableview" );
                // The All row uses the same height ratio as the country rows so it lines up with
                // them.
                ScriptRuntime.setName( ScriptRuntime.bind( cx, activation, "blankRow" ), OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, activation, "Ti" ), "UI", cx, activation ), "createTableViewRow", cx, activation ), ScriptRuntime.lastStoredScriptable( cx ), ScriptRuntime.newObjectLiteral( new Object[]{ "height" }, new Object[]{ OptRuntime.wrapDouble( ScriptRuntime.toNumber( ScriptRuntime.name( cx, activation, "platformHeight" ) ) * ScriptRuntime.toNumber( ROW_HEIGHT_RATIO ) ) }, new int[]{ 0 }, cx, activation ), cx, activation ), cx, activation, "blankRow" );
                ScriptRuntime.setName( ScriptRuntime.bind( cx, activation, "label" ), OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, activation, "Titanium" ), "UI", cx, activation ), "createLabel", cx, activation ), ScriptRuntime.lastStoredScriptable( cx ), ScriptRuntime.newObjectLiteral( new Object[]{ "left", "top", "height", "color", "font" }, new Object[]{ OptRuntime.wrapDouble( ScriptRuntime.toNumber( ScriptRuntime.name( cx, activation, "platformWidth" ) ) * ScriptRuntime.toNumber( LEFT_RATIO ) ), OptRuntime.zeroObj, OptRuntime.wrapDouble( ScriptRuntime.toNumber( ScriptRuntime.name( cx, activation, "platformHeight" ) ) * ScriptRuntime.toNumber( ROW_HEIGHT_RATIO ) ), "#006600", ScriptRuntime.newObjectLiteral( new Object[]{ "fontFamily", "fontSize" }, new Object[]{ "Helvetica-Bold", OptRuntime.wrapDouble( ScriptRuntime.toNumber( ScriptRuntime.name( cx, activation, "platformWidth" ) ) * ScriptRuntime.toNumber( FONT_SIZE_RATIO ) ) }, new int[]{ 0, 0 }, cx, activation ) }, new int[]{ 0, 0, 0, 0, 0 }, cx, activation ), cx, activation ), cx, activation, "label" );
                ScriptRuntime.setObjectProp( ScriptRuntime.name( cx, activation, "label" ), "text", "All", cx );
                // The All row gets thisLocation instead of thisCountry; onRowClick recognises it
                // by index 0 and never reads its properties.
                ScriptRuntime.setObjectProp( ScriptRuntime.name( cx, activation, "blankRow" ), "thisLocation", "All", cx );
                OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name( cx, activation, "blankRow" ), "add", cx, activation ), ScriptRuntime.lastStoredScriptable( cx ), ScriptRuntime.name( cx, activation, "label" ), cx, activation );
                // "All" is checked when no stored country matched
                if( !ScriptRuntime.toBoolean( ScriptRuntime.name( cx, activation, "flagSel" ) ) )
                {
                    // With no stored country found, or with "All" stored, the All row is the
                    // checked one.
                    ScriptRuntime.setObjectProp( ScriptRuntime.name( cx, activation, "blankRow" ), "hasCheck", "true", cx );
                }
                // Inserting before index 0 puts All first and shifts each country row down by one,
                // so arrForTable[i] shows at table index i + 1 and a click at index 0 always means
                // All.
                OptRuntime.call2( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name( cx, activation, "tableview" ), "insertRowBefore", cx, activation ), ScriptRuntime.lastStoredScriptable( cx ), OptRuntime.zeroObj, ScriptRuntime.name( cx, activation, "blankRow" ), cx, activation );
                // A one-unit transparent footer view is set on the table; its height is given as
                // the string "1".
                ScriptRuntime.setName( ScriptRuntime.bind( cx, activation, "footerView" ), OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, activation, "Ti" ), "UI", cx, activation ), "createView", cx, activation ), ScriptRuntime.lastStoredScriptable( cx ), ScriptRuntime.newObjectLiteral( new Object[]{ "height", "backgroundColor" }, new Object[]{ "1", "transparent" }, new int[]{ 0, 0 }, cx, activation ), cx, activation ), cx, activation, "footerView" );
                ScriptRuntime.setObjectProp( ScriptRuntime.name( cx, activation, "tableview" ), "footerView", ScriptRuntime.name( cx, activation, "footerView" ), cx );
                // The click listener has to be registered before the table is handed to win so
                // that rows are clickable once shown.
                Callable addEventListener = ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name( cx, activation, "tableview" ), "addEventListener", cx, activation );
                Scriptable listenerThis = ScriptRuntime.lastStoredScriptable( cx );
                // Created with the activation as its scope so it can reach win and keyCountry
                // through the chain; it copies directCallParent from this function so it points at the same
                // script object.
                iJS_Search_searchInner_location handler = new iJS_Search_searchInner_location( activation, cx, 2 );
                handler.directCallParent = fn.directCallParent;
                OptRuntime.call2( addEventListener, listenerThis, "click", handler, cx, activation );
                OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name( cx, activation, "win" ), "add", cx, activation ),
                                  ScriptRuntime.lastStoredScriptable( cx ),
                                  ScriptRuntime.name( cx, activation, "tableview" ), cx,
                                  activation );
                // Hides the indicator that loadLocations showed; the catch paths below hide it
                // too, so an error while building still clears it.
                OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, activation, "Ti" ), "App", cx, activation ), "fireEvent", cx, activation ),
                                  ScriptRuntime.lastStoredScriptable( cx ),
                                  "hide_indicator", cx,
                                  activation );
            }
            catch( JavaScriptException e )
            {
                // Each catch logs the error text through Ti.API.info and hides the indicator; the
                // table may be partly built and is then not added to win.
                Scriptable catchScope = ScriptRuntime.enterWith( ScriptRuntime.newCatchScope( e, null, "e", cx, activation ), cx, activation );
                OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "Ti" ), "API", cx, catchScope ), "info", cx, catchScope ),
                                  ScriptRuntime.lastStoredScriptable( cx ),
                                  ScriptRuntime.add( "Error Location.js loadTableView : ",
                                                     ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "e" ), "toString", cx, catchScope ) ), cx,
                                  catchScope );
                OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "Ti" ), "App", cx, catchScope ), "fireEvent", cx, catchScope ),
                                  ScriptRuntime.lastStoredScriptable( cx ),
                                  "hide_indicator", cx,
                                  catchScope );
                ScriptRuntime.leaveWith( catchScope );
            }
            catch( EvaluatorException e )
            {
                Scriptable catchScope = ScriptRuntime.enterWith( ScriptRuntime.newCatchScope( e, null, "e", cx, activation ), cx, activation );
                OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "Ti" ), "API", cx, catchScope ), "info", cx, catchScope ),
                                  ScriptRuntime.lastStoredScriptable( cx ),
                                  ScriptRuntime.add( "Error Location.js loadTableView : ",
                                                     ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "e" ), "toString", cx, catchScope ) ), cx,
                                  catchScope );
                OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "Ti" ), "App", cx, catchScope ), "fireEvent", cx, catchScope ),
                                  ScriptRuntime.lastStoredScriptable( cx ),
                                  "hide_indicator", cx,
                                  catchScope );
                ScriptRuntime.leaveWith( catchScope );
            }
            catch( EcmaError e )
            {
                Scriptable catchScope = ScriptRuntime.enterWith( ScriptRuntime.newCatchScope( e, null, "e", cx, activation ), cx, activation );
                OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "Ti" ), "API", cx, catchScope ), "info", cx, catchScope ),
                                  ScriptRuntime.lastStoredScriptable( cx ),
                                  ScriptRuntime.add( "Error Location.js loadTableView : ",
                                                     ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "e" ), "toString", cx, catchScope ) ), cx,
                                  catchScope );
                OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "Ti" ), "App", cx, catchScope ), "fireEvent", cx, catchScope ),
                                  ScriptRuntime.lastStoredScriptable( cx ),
                                  "hide_indicator", cx,
                                  catchScope );
                ScriptRuntime.leaveWith( catchScope );
            }
            // Returns undefined whether the table was built or an error was logged.
            return Undefined.instance;
        }
        finally
        {
            ScriptRuntime.exitActivationFunction( cx );
        }
    }
    
    /**
     * Click handler on the table; its one parameter e is the click event, giving the row index and
     * the clicked row.
     */
    private static Object onRowClick( iJS_Search_searchInner_location fn,
                                          Context cx, Scriptable scope,
                                          Scriptable thisObj, Object[] args )
    {
        // The activation holds e, section, index and objCountry; keyCountry, platform and win come
        // from the enclosing loadTableView activation and the script scope above it.
        Scriptable activation = ScriptRuntime.createFunctionActivation( fn, fn.getParentScope(), args );
        ScriptRuntime.enterActivationFunction( cx, activation );
        try
        {
            try
            {
                ScriptRuntime.setName( ScriptRuntime.bind( cx, activation, "section" ), ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, activation, "e" ), "section", cx, activation ), cx, activation, "section" );
                // index is the clicked row's position in the table, where 0 is the All row
                // inserted by loadTableView.
                ScriptRuntime.setName( ScriptRuntime.bind( cx, activation, "index" ), ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, activation, "e" ), "index", cx, activation ), cx, activation, "index" );
                OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, activation, "Ti" ), "API", cx, activation ), "info", cx, activation ), ScriptRuntime.lastStoredScriptable( cx ), ScriptRuntime.add( "clicked at table in index    ", ScriptRuntime.name( cx, activation, "index" ) ), cx, activation );
                // the first row stands for all countries
                if( ScriptRuntime.eq( ScriptRuntime.name( cx, activation, "index" ), OptRuntime.zeroObj ) ) {
                    ScriptRuntime.setName( ScriptRuntime.bind( cx, activation, "objCountry" ), "All", cx, activation, "objCountry" );
                    // Stores the plain string "All", not JSON; the next loadTableView run fails to
                    // parse it and so checks the All row again.
                    OptRuntime.call2( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, activation, "Ti" ), "App", cx, activation ), "Properties", cx, activation ), "setString", cx, activation ), ScriptRuntime.lastStoredScriptable( cx ), ScriptRuntime.name( cx, activation, "keyCountry" ), "All", cx, activation );
                }
                else {
                    ScriptRuntime.setName( ScriptRuntime.bind( cx, activation, "objCountry" ), ScriptRuntime.getObjectProp( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, activation, "e" ), "row", cx, activation ), "thisCountry", cx, activation ), cx, activation, "objCountry" );
                    // Stores the clicked row's Country as JSON, for example
                    // {"id":5,"code":"x","name":"y"}, which loadTableView later parses back and
                    // compares by id.
                    OptRuntime.call2( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, activation, "Ti" ), "App", cx, activation ), "Properties", cx, activation ), "setString", cx, activation ), ScriptRuntime.lastStoredScriptable( cx ), ScriptRuntime.name( cx, activation, "keyCountry" ), OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name( cx, activation, "JSON" ), "stringify", cx, activation ), ScriptRuntime.lastStoredScriptable( cx ), ScriptRuntime.name( cx, activation, "objCountry" ), cx, activation ), cx, activation );
                }
                // Loose comparison with "iphone"; every other osname fires update_label before the
                // window closes.
                if( !ScriptRuntime.eq( ScriptRuntime.name( cx, activation, "platform" ), "iphone" ) )
                {
                    OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, activation, "Ti" ), "App", cx, activation ), "fireEvent", cx, activation ), ScriptRuntime.lastStoredScriptable( cx ), "update_label", cx, activation );
                }
                // Closing comes last, so the choice is already stored when the window goes; if an
                // earlier step throws, the error is only logged and the window stays open.
                OptRuntime.callProp0( ScriptRuntime.name( cx, activation, "win" ), "close", cx, activation );
            }
            catch( JavaScriptException e )
            {
                // Errors are logged with the tableRow Selected prefix; unlike the other functions
                // this handler fires no hide_indicator because it never shows one.
                Scriptable catchScope = ScriptRuntime.enterWith( ScriptRuntime.newCatchScope( e, null, "e", cx, activation ), cx, activation );
                OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "Ti" ), "API", cx, catchScope ), "info", cx, catchScope ),
                                  ScriptRuntime.lastStoredScriptable( cx ),
                                  ScriptRuntime.add( "Error Location.js tableRow Selected : ",
                                                     ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "e" ), "toString", cx, catchScope ) ), cx,
                                  catchScope );
                ScriptRuntime.leaveWith( catchScope );
            }
            catch( EvaluatorException e )
            {
                Scriptable catchScope = ScriptRuntime.enterWith( ScriptRuntime.newCatchScope( e, null, "e", cx, activation ), cx, activation );
                OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "Ti" ), "API", cx, catchScope ), "info", cx, catchScope ),
                                  ScriptRuntime.lastStoredScriptable( cx ),
                                  ScriptRuntime.add( "Error Location.js tableRow Selected : ",
                                                     ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "e" ), "toString", cx, catchScope ) ), cx,
                                  catchScope );
                ScriptRuntime.leaveWith( catchScope );
            }
            catch( EcmaError e )
            {
                Scriptable catchScope = ScriptRuntime.enterWith( ScriptRuntime.newCatchScope( e, null, "e", cx, activation ), cx, activation );
                OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "Ti" ), "API", cx, catchScope ), "info", cx, catchScope ),
                                  ScriptRuntime.lastStoredScriptable( cx ),
                                  ScriptRuntime.add( "Error Location.js tableRow Selected : ",
                                                     ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "e" ), "toString", cx, catchScope ) ), cx,
                                  catchScope );
                ScriptRuntime.leaveWith( catchScope );
            }
            return Undefined.instance;
        }
        finally
        {
            ScriptRuntime.exitActivationFunction( cx );
        }
    }
    
    /**
     * Starts the network fetch: shows the indicator, creates the HTTP client, attaches the load
     * and error handlers and sends the request; the reply arrives later through onLoad or onError.
     */
    private static Object loadLocations( iJS_Search_searchInner_location fn,
                                              Context cx, Scriptable scope,
                                              Scriptable thisObj, Object[] args )
    {
        // No parameters; the activation holds the locals xhr5, hashToSend and xmlToSend, while
        // hashCode and serverUrl come from the parent scope.
        Scriptable activation = ScriptRuntime.createFunctionActivation( fn, fn.getParentScope(), args );
        ScriptRuntime.enterActivationFunction( cx, activation );
        try
        {
            try
            {
                // Shows the loading indicator titled Loading...; each completion path (onLoad's
                // two branches, onError, loadTableView and every catch here) fires hide_indicator
                // to clear it.
                OptRuntime.call2( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, activation, "Ti" ), "App", cx, activation ), "fireEvent", cx, activation ),
                                  ScriptRuntime.lastStoredScriptable( cx ),
                                  "show_indicator",
                                  ScriptRuntime.newObjectLiteral( new Object[]{ "title" }, new Object[]{ "Loading..." }, new int[]{ 0 }, cx, activation ), cx,
                                  activation );
                // A new HTTP client per call; it is stored in the activation so the handlers and
                // the calls below can reach it.
                ScriptRuntime.setName( ScriptRuntime.bind( cx, activation, "xhr5" ), OptRuntime.callProp0( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, activation, "Ti" ), "Network", cx, activation ), "createHTTPClient", cx, activation ), cx, activation, "xhr5" );
                ScriptRuntime.setName( ScriptRuntime.bind( cx, activation, "hashToSend" ), ScriptRuntime.name( cx, activation, "hashCode" ), cx, activation, "hashToSend" );
                // Fixed XML body asking the server for locations; parseXMLLocation expects
                // location elements with jobLocationID and locationTitle children in the reply.
                ScriptRuntime.setName( ScriptRuntime.bind( cx, activation, "xmlToSend" ), "<?xml version='1.0'?><idibu><request what='locations'></request></idibu>", cx, activation, "xmlToSend" );
                OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, activation, "Ti" ), "API", cx, activation ), "info", cx, activation ), ScriptRuntime.lastStoredScriptable( cx ), ScriptRuntime.add( "XML Sector : ", ScriptRuntime.name( cx, activation, "xmlToSend" ) ), cx, activation );
                Object client = ScriptRuntime.name( cx, activation, "xhr5" );
                // Both handlers take this activation as their scope, and the handlers are attached
                // before open and send so no reply can arrive unhandled.
                iJS_Search_searchInner_location handler = new iJS_Search_searchInner_location( activation, cx, 4 );
                handler.directCallParent = fn.directCallParent;
                ScriptRuntime.setObjectProp( client, "onload", handler, cx );
                client = ScriptRuntime.name( cx, activation, "xhr5" );
                handler = new iJS_Search_searchInner_location( activation, cx, 5 );
                handler.directCallParent = fn.directCallParent;
                ScriptRuntime.setObjectProp( client, "onerror", handler, cx );
                // POST to serverUrl, which must be defined in an outer scope; an undefined value
                // is passed through as the address.
                OptRuntime.call2( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name( cx, activation, "xhr5" ), "open", cx, activation ), ScriptRuntime.lastStoredScriptable( cx ), "POST", ScriptRuntime.name( cx, activation, "serverUrl" ), cx, activation );
                // The body is an object whose client field carries hashToSend and whose query
                // field carries the XML text.
                OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name( cx, activation, "xhr5" ), "send", cx, activation ), ScriptRuntime.lastStoredScriptable( cx ), ScriptRuntime.newObjectLiteral( new Object[]{ "client", "query" }, new Object[]{ ScriptRuntime.name( cx, activation, "hashToSend" ), ScriptRuntime.name( cx, activation, "xmlToSend" ) }, new int[]{ 0, 0 }, cx, activation ), cx, activation );
            }
            catch( JavaScriptException e )
            {
                // A failure while setting up or sending is logged and the indicator is hidden,
                // since neither response handler will run to hide it.
                Scriptable catchScope = ScriptRuntime.enterWith( ScriptRuntime.newCatchScope( e, null, "e", cx, activation ), cx, activation );
                OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "Ti" ), "API", cx, catchScope ), "info", cx, catchScope ),
                                  ScriptRuntime.lastStoredScriptable( cx ),
                                  ScriptRuntime.add( "Error Location.js loadLocations : ",
                                                     ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "e" ), "toString", cx, catchScope ) ), cx,
                                  catchScope );
                OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "Ti" ), "App", cx, catchScope ), "fireEvent", cx, catchScope ),
                                  ScriptRuntime.lastStoredScriptable( cx ),
                                  "hide_indicator", cx,
                                  catchScope );
                ScriptRuntime.leaveWith( catchScope );
            }
            catch( EvaluatorException e )
            {
                Scriptable catchScope = ScriptRuntime.enterWith( ScriptRuntime.newCatchScope( e, null, "e", cx, activation ), cx, activation );
                OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "Ti" ), "API", cx, catchScope ), "info", cx, catchScope ),
                                  ScriptRuntime.lastStoredScriptable( cx ),
                                  ScriptRuntime.add( "Error Location.js loadLocations : ",
                                                     ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "e" ), "toString", cx, catchScope ) ), cx,
                                  catchScope );
                OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "Ti" ), "App", cx, catchScope ), "fireEvent", cx, catchScope ),
                                  ScriptRuntime.lastStoredScriptable( cx ),
                                  "hide_indicator", cx,
                                  catchScope );
                ScriptRuntime.leaveWith( catchScope );
            }
            catch( EcmaError e )
            {
                Scriptable catchScope = ScriptRuntime.enterWith( ScriptRuntime.newCatchScope( e, null, "e", cx, activation ), cx, activation );
                OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "Ti" ), "API", cx, catchScope ), "info", cx, catchScope ),
                                  ScriptRuntime.lastStoredScriptable( cx ),
                                  ScriptRuntime.add( "Error Location.js loadLocations : ",
                                                     ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "e" ), "toString", cx, catchScope ) ), cx,
                                  catchScope );
                OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "Ti" ), "App", cx, catchScope ), "fireEvent", cx, catchScope ),
                                  ScriptRuntime.lastStoredScriptable( cx ),
                                  "hide_indicator", cx,
                                  catchScope );
                ScriptRuntime.leaveWith( catchScope );
            }
            return Undefined.instance;
        }
        finally
        {
            ScriptRuntime.exitActivationFunction( cx );
        }
    }
    
    /**
     * Load handler for the HTTP client; it reads status and responseXML from thisObj, the object
     * the handler is called on, not from its arguments.
     */
    private static Object onLoad( iJS_Search_searchInner_location fn,
                                          Context cx, Scriptable scope,
                                          Scriptable thisObj, Object[] args )
    {
        // getParamCount is 0 for this function, so typesXML is a local in the activation, not a
        // parameter.
        Scriptable activation = ScriptRuntime.createFunctionActivation( fn, fn.getParentScope(), args );
        ScriptRuntime.enterActivationFunction( cx, activation );
        try
        {
            try
            {
                // Any status other than 200 shows an alert and hides the indicator; parsing and
                // the table are skipped.
                if( !ScriptRuntime.eq( ScriptRuntime.getObjectProp( thisObj, "status", cx ), HTTP_OK ) )
                {
                    OptRuntime.callProp0( OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, activation, "Ti" ), "UI", cx, activation ),
                                                                                                  "createAlertDialog", cx,
                                                                                                  activation ),
                                                            ScriptRuntime.lastStoredScriptable( cx ),
                                                            ScriptRuntime.newObjectLiteral( new Object[]{ "title", "message" },
                                                                                            new Object[]{ "Sorry!", "There was a problem loading location" },
                                                                                            new int[]{ 0, 0 }, cx, activation ),
                                                            cx, activation ), "show", cx,
                                          activation );
                    OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, activation, "Ti" ), "App", cx, activation ), "fireEvent", cx, activation ),
                                      ScriptRuntime.lastStoredScriptable( cx ),
                                      "hide_indicator", cx,
                                      activation );
                }
                else {
                    // The indicator is hidden before parsing; loadTableView hides it again later,
                    // which does no harm.
                    OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, activation, "Ti" ), "App", cx, activation ), "fireEvent", cx, activation ), ScriptRuntime.lastStoredScriptable( cx ), "hide_indicator", cx, activation );
                    ScriptRuntime.setName( ScriptRuntime.bind( cx, activation, "typesXML" ), ScriptRuntime.getObjectProp( thisObj, "responseXML", cx ), cx, activation, "typesXML" );
                    // parseXMLLocation is found by name through the parent chain, up to the script
                    // scope where initFunction defined it.
                    OptRuntime.callName( new Object[]{ ScriptRuntime.name( cx, activation, "typesXML" ), }, "parseXMLLocation", cx, activation );
                }
            }
            catch( JavaScriptException e ) {
                // Errors here are logged under the loadLocations prefix after hiding the
                // indicator.
                Scriptable catchScope = ScriptRuntime.enterWith( ScriptRuntime.newCatchScope( e, null, "e", cx, activation ), cx, activation );
                OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "Ti" ), "App", cx, catchScope ), "fireEvent", cx, catchScope ),
                                  ScriptRuntime.lastStoredScriptable( cx ),
                                  "hide_indicator", cx,
                                  catchScope );
                OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "Ti" ), "API", cx, catchScope ), "info", cx, catchScope ),
                                  ScriptRuntime.lastStoredScriptable( cx ),
                                  ScriptRuntime.add( "Error Location.js loadLocations : ",
                                                     ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "e" ), "toString", cx, catchScope ) ), cx,
                                  catchScope );
                ScriptRuntime.leaveWith( catchScope );
            }
            catch( EvaluatorException e )
            {
                Scriptable catchScope = ScriptRuntime.enterWith( ScriptRuntime.newCatchScope( e, null, "e", cx, activation ), cx, activation );
                OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "Ti" ), "App", cx, catchScope ), "fireEvent", cx, catchScope ),
                                  ScriptRuntime.lastStoredScriptable( cx ),
                                  "hide_indicator", cx,
                                  catchScope );
                OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "Ti" ), "API", cx, catchScope ), "info", cx, catchScope ),
                                  ScriptRuntime.lastStoredScriptable( cx ),
                                  ScriptRuntime.add( "Error Location.js loadLocations : ",
                                                     ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "e" ), "toString", cx, catchScope ) ), cx,
                                  catchScope );
                ScriptRuntime.leaveWith( catchScope );
            }
            catch( EcmaError e )
            {
                Scriptable catchScope = ScriptRuntime.enterWith( ScriptRuntime.newCatchScope( e, null, "e", cx, activation ), cx, activation );
                OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "Ti" ), "App", cx, catchScope ), "fireEvent", cx, catchScope ),
                                  ScriptRuntime.lastStoredScriptable( cx ),
                                  "hide_indicator", cx,
                                  catchScope );
                OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "Ti" ), "API", cx, catchScope ), "info", cx, catchScope ),
                                  ScriptRuntime.lastStoredScriptable( cx ),
                                  ScriptRuntime.add( "Error Location.js loadLocations : ",
                                                     ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "e" ), "toString", cx, catchScope ) ), cx,
                                  catchScope );
                ScriptRuntime.leaveWith( catchScope );
            }
            return Undefined.instance;
        }
        finally
        {
            ScriptRuntime.exitActivationFunction( cx );
        }
    }
    
    /**
     * Error handler for the HTTP client; it needs no activation because it declares no locals, and
     * it resolves names straight from its parent scope, the loadLocations activation.
     */
    private static Object onError( iJS_Search_searchInner_location fn,
                                          Context cx, Scriptable scope,
                                          Scriptable thisObj, Object[] args )
    {
        Scriptable parentScope = fn.getParentScope();
        // Pads to one argument so event is undefined rather than an index error when the handler
        // is called with none.
        Object[] paddedArgs = args.length < 1 ? ScriptRuntime.padArguments( args, 1 ) : args;
        Object event = paddedArgs[ 0 ];
        OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, parentScope, "Ti" ), "App", cx, parentScope ), "fireEvent", cx, parentScope ),
                          ScriptRuntime.lastStoredScriptable( cx ),
                          "hide_indicator", cx,
                          parentScope );
        // Calls a global alert found by name; if no such function is in scope the call throws and
        // nothing here catches it.
        OptRuntime.callName( new Object[]{ "No Data Connection", }, "alert", cx, parentScope );
        return Undefined.instance;
    }
    
    /**
     * Turns the response XML into an array of location objects with one entry per id, saves the
     * ids and hands the array to loadTableView.
     */
    private static Object parseXMLLocation( iJS_Search_searchInner_location fn,
                                                 Context cx, Scriptable scope,
                                                 Scriptable thisObj, Object[] args )
    {
        Scriptable activation = ScriptRuntime.createFunctionActivation( fn, fn.getParentScope(), args );
        ScriptRuntime.enterActivationFunction( cx, activation );
        try
        {
            Object[] emptyArgs = ScriptRuntime.emptyArgs;
            try
            {
                // xmldata is the first parameter; a null responseXML makes this property read
                // throw a TypeError, which the catches below log before hiding the indicator.
                ScriptRuntime.setName( ScriptRuntime.bind( cx, activation, "doc" ), ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, activation, "xmldata" ), "documentElement", cx, activation ), cx, activation, "doc" );
                ScriptRuntime.setName( ScriptRuntime.bind( cx, activation, "elesSel" ), OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name( cx, activation, "doc" ), "getElementsByTagName", cx, activation ), ScriptRuntime.lastStoredScriptable( cx ), "location", cx, activation ), cx, activation, "elesSel" );
                ScriptRuntime.setName( ScriptRuntime.bind( cx, activation, "arrLocation" ), OptRuntime.newArrayLiteral( emptyArgs, null, 0, cx, activation ), cx, activation, "arrLocation" );
                ScriptRuntime.setName( ScriptRuntime.bind( cx, activation, "arrId" ), OptRuntime.newArrayLiteral( emptyArgs, null, 0, cx, activation ), cx, activation, "arrId" );
                // i walks every location element while j counts only kept ones, so the two arrays
                // stay dense with no gaps.
                ScriptRuntime.setName( ScriptRuntime.bind( cx, activation, "i" ), OptRuntime.zeroObj, cx, activation, "i" );
                ScriptRuntime.setName( ScriptRuntime.bind( cx, activation, "j" ), OptRuntime.zeroObj, cx, activation, "j" );
                forLoop:{
                    for(
                        ; ScriptRuntime.cmp_LT( ScriptRuntime.name( cx, activation, "i" ), ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, activation, "elesSel" ), "length", cx, activation ) )
                        ; ScriptRuntime.nameIncrDecr( activation, "i", cx, 2 )
                    ) {
                        // The id is the text of the first jobLocationID child; a location element
                        // without one makes item(0) null, reading text throws, and the whole parse
                        // stops in a catch with no table built.
                        ScriptRuntime.setName( ScriptRuntime.bind( cx, activation, "id" ), ScriptRuntime.getObjectProp( OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name( cx, activation, "elesSel" ), "item", cx, activation ), ScriptRuntime.lastStoredScriptable( cx ), ScriptRuntime.name( cx, activation, "i" ), cx, activation ), "getElementsByTagName", cx, activation ), ScriptRuntime.lastStoredScriptable( cx ), "jobLocationID", cx, activation ), "item", cx, activation ), ScriptRuntime.lastStoredScriptable( cx ), OptRuntime.zeroObj, cx, activation ), "text", cx, activation ), cx, activation, "id" );
                        ScriptRuntime.setName( ScriptRuntime.bind( cx, activation, "name" ), ScriptRuntime.getObjectProp( OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name( cx, activation, "elesSel" ), "item", cx, activation ), ScriptRuntime.lastStoredScriptable( cx ), ScriptRuntime.name( cx, activation, "i" ), cx, activation ), "getElementsByTagName", cx, activation ), ScriptRuntime.lastStoredScriptable( cx ), "locationTitle", cx, activation ), "item", cx, activation ), ScriptRuntime.lastStoredScriptable( cx ), OptRuntime.zeroObj, cx, activation ), "text", cx, activation ), cx, activation, "name" );
                        // Location is looked up by name and must be a constructor in scope; the
                        // new object gets the id and name read above.
                        ScriptRuntime.setName( ScriptRuntime.bind( cx, activation, "objLocation" ), ScriptRuntime.newObject( ScriptRuntime.name( cx, activation, "Location" ), cx, activation, emptyArgs ), cx, activation, "objLocation" );
                        ScriptRuntime.setObjectProp( ScriptRuntime.name( cx, activation, "objLocation" ), "id", ScriptRuntime.name( cx, activation, "id" ), cx );
                        ScriptRuntime.setObjectProp( ScriptRuntime.name( cx, activation, "objLocation" ), "name", ScriptRuntime.name( cx, activation, "name" ), cx );
                        // keep only the first location of each id
                        if( ScriptRuntime.eq( OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name( cx, activation, "arrId" ), "indexOf", cx, activation ), ScriptRuntime.lastStoredScriptable( cx ), ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, activation, "objLocation" ), "id", cx, activation ), cx, activation ), OptRuntime.minusOneObj ) ) {
                            ScriptRuntime.setObjectElem( ScriptRuntime.name( cx, activation, "arrId" ), ScriptRuntime.name( cx, activation, "j" ), ScriptRuntime.name( cx, activation, "id" ), cx );
                            ScriptRuntime.setObjectElem( ScriptRuntime.name( cx, activation, "arrLocation" ), ScriptRuntime.name( cx, activation, "j" ), ScriptRuntime.name( cx, activation, "objLocation" ), cx );
                            ScriptRuntime.nameIncrDecr( activation, "j", cx, 2 );
                        }
                    }
                }
                // The kept ids are saved as the locations list; loadTableView later reads the same
                // key into arrLocId.
                OptRuntime.call2( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, activation, "Ti" ), "App", cx, activation ), "Properties", cx, activation ), "setList", cx, activation ), ScriptRuntime.lastStoredScriptable( cx ), "locations", ScriptRuntime.name( cx, activation, "arrId" ), cx, activation );
                
                // Logs the number of kept locations, which after the example above would be 2.
                OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, activation, "Ti" ), "API", cx, activation ), "info", cx, activation ), ScriptRuntime.lastStoredScriptable( cx ), ScriptRuntime.add( (Object) ScriptRuntime.add( "Got ", ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, activation, "arrLocation" ), "length", cx, activation ) ), " ocation..........." ), cx, activation );
                // loadTableView receives arrLocation as its arrForTable parameter and builds the
                // rows in the same order.
                OptRuntime.callName( new Object[]{ ScriptRuntime.name( cx, activation, "arrLocation" ), }, "loadTableView", cx, activation );
            }
            catch( JavaScriptException e )
            {
                // Errors during parsing are logged and the indicator hidden, since loadTableView,
                // which would otherwise hide it, is never reached.
                Scriptable catchScope = ScriptRuntime.enterWith( ScriptRuntime.newCatchScope( e, null, "e", cx, activation ), cx, activation );
                OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "Ti" ), "API", cx, catchScope ), "info", cx, catchScope ),
                                  ScriptRuntime.lastStoredScriptable( cx ),
                                  ScriptRuntime.add( "Error Location.js parseXMLLocation : ",
                                                     ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "e" ), "toString", cx, catchScope ) ), cx,
                                  catchScope );
                OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "Ti" ), "App", cx, catchScope ), "fireEvent", cx, catchScope ),
                                  ScriptRuntime.lastStoredScriptable( cx ),
                                  "hide_indicator", cx,
                                  catchScope );
                ScriptRuntime.leaveWith( catchScope );
            }
            catch( EvaluatorException e )
            {
                Scriptable catchScope = ScriptRuntime.enterWith( ScriptRuntime.newCatchScope( e, null, "e", cx, activation ), cx, activation );
                OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "Ti" ), "API", cx, catchScope ), "info", cx, catchScope ),
                                  ScriptRuntime.lastStoredScriptable( cx ),
                                  ScriptRuntime.add( "Error Location.js parseXMLLocation : ",
                                                     ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "e" ), "toString", cx, catchScope ) ), cx,
                                  catchScope );
                OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "Ti" ), "App", cx, catchScope ), "fireEvent", cx, catchScope ),
                                  ScriptRuntime.lastStoredScriptable( cx ),
                                  "hide_indicator", cx,
                                  catchScope );
                ScriptRuntime.leaveWith( catchScope );
            }
            catch( EcmaError e )
            {
                Scriptable catchScope = ScriptRuntime.enterWith( ScriptRuntime.newCatchScope( e, null, "e", cx, activation ), cx, activation );
                OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "Ti" ), "API", cx, catchScope ), "info", cx, catchScope ),
                                  ScriptRuntime.lastStoredScriptable( cx ),
                                  ScriptRuntime.add( "Error Location.js parseXMLLocation : ",
                                                     ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "e" ), "toString", cx, catchScope ) ), cx,
                                  catchScope );
                OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, catchScope, "Ti" ), "App", cx, catchScope ), "fireEvent", cx, catchScope ),
                                  ScriptRuntime.lastStoredScriptable( cx ),
                                  "hide_indicator", cx,
                                  catchScope );
                ScriptRuntime.leaveWith( catchScope );
            }
            return Undefined.instance;
        }
        finally
        {
            ScriptRuntime.exitActivationFunction( cx );
        }
    }
    
    /**
     * Open handler on win; each time the window opens it limits the window's orientationModes to
     * portrait alone.
     */
    private static Object onWindowOpen( iJS_Search_searchInner_location fn,
                                          Context cx, Scriptable scope,
                                          Scriptable thisObj, Object[] args )
    {
        Scriptable parentScope = fn.getParentScope();
        // Padding keeps the single event parameter defined even when the handler is called with no
        // arguments.
        Object[] paddedArgs = args.length < 1 ? ScriptRuntime.padArguments( args, 1 ) : args;
        Object event = paddedArgs[ 0 ];
        ScriptRuntime.setObjectProp( ScriptRuntime.name( cx, parentScope, "win" ), "orientationModes", OptRuntime.newArrayLiteral( new Object[]{ ScriptRuntime.getObjectProp( ScriptRuntime.getObjectProp( ScriptRuntime.name( cx, parentScope, "Titanium" ), "UI", cx, parentScope ), "PORTRAIT", cx, parentScope ), }, null, 0, cx, parentScope ), cx );
        return Undefined.instance;
    }
    
    
    /**
     * Builds the script object itself, with functionId 0, as main uses it.
     */
    public iJS_Search_searchInner_location()
    {
        // With functionId 0, call and the name and slot methods all take their script-level
        // branch.
        super();
        this.functionId = 0;
    }
    
    /**
     * Creates a nested function object for the given id with scope as its parent; callers set
     * directCallParent right after construction.
     */
    public iJS_Search_searchInner_location( Scriptable scope,
                                            Context cx, int id )
    {
        super();
        // functionId is set before the init call so the object reports the right name and slot
        // counts from the moment it exists.
        this.functionId = id;
        // Every init method does the same initialisation. Ids outside 1 to 7 take the default
        // branch.
        switch( id ) {
            case 7:
                initWindowOpen( cx, scope );
                break;
                
            case 6:
                initParseXMLLocation( cx, scope );
                break;
                
            case 5:
                initError( cx, scope );
                break;
                
            case 4:
                initLoad( cx, scope );
                break;
                
            case 3:
                initLoadLocations( cx, scope );
                break;
                
            case 2:
                initRowClick( cx, scope );
                break;
                
            case 1:
            default:
                initLoadTableView( cx, scope );
                break;
        }
    }
    
    /**
     * initScriptFunction sets the function's parent scope and its Function prototype; every init
     * method below makes this same call, so the parent scope passed to the constructor decides
     * where the function's free names resolve.
     */
    private final void initLoadTableView( Context cx, Scriptable scope )
    {
        initScriptFunction( cx, scope );
    }
    
    private final void initRowClick( Context cx, Scriptable scope )
    {
        initScriptFunction( cx, scope );
    }
    
    private final void initLoadLocations( Context cx, Scriptable scope )
    {
        initScriptFunction( cx, scope );
    }
    
    private final void initLoad( Context cx, Scriptable scope )
    {
        initScriptFunction( cx, scope );
    }
    
    private final void initError( Context cx, Scriptable scope )
    {
        initScriptFunction( cx, scope );
    }
    
    private final void initParseXMLLocation( Context cx, Scriptable scope )
    {
        initScriptFunction( cx, scope );
    }
    
    private final void initWindowOpen( Context cx, Scriptable scope )
    {
        initScriptFunction( cx, scope );
    }
    
    /**
     * Passes a new script object with functionId 0 and the command-line arguments to
     * TiScriptRunner.main.
     */
    public static void main( String[] args )
    {
        TiScriptRunner.main( new iJS_Search_searchInner_location(), args );
    }
    
    // runs the script body or the nested function selected by functionId
    @Override
    public final Object call( Context cx, Scriptable scope,
                              Scriptable thisObj, Object[] args )
    {
        // When no top-level call is active, doTopCall sets one up and calls back in, which lands
        // in the first branch. Any functionId outside 1 to 7 runs the script body.
        return ScriptRuntime.hasTopCall( cx ) ? ( this.functionId == 7 ? onWindowOpen( this, cx, scope, thisObj, args ) : this.functionId == 6 ? parseXMLLocation( this, cx, scope, thisObj, args ) : this.functionId == 5 ? onError( this, cx, scope, thisObj, args ) : this.functionId == 4 ? onLoad( this, cx, scope, thisObj, args ) : this.functionId == 3 ? loadLocations( this, cx, scope, thisObj, args ) : this.functionId == 2 ? onRowClick( this, cx, scope, thisObj, args ) : this.functionId == 1 ? loadTableView( this, cx, scope, thisObj, args ) : runScript( this, cx, scope, thisObj, args ) ) : ScriptRuntime.doTopCall( this, cx, scope, thisObj, args );
    }
    
    /**
     * Runs the script with scope as both scope and this and with null arguments, which runScript
     * never reads.
     */
    @Override
    public final Object exec( Context cx, Scriptable scope )
    {
        return call( cx, scope, scope, null );
    }
    
    /**
     * Only functionIds 1, 3 and 6 return a name; initFunction uses these names to bind the
     * functions in the script scope, so renaming one here breaks the callName lookups that find
     * them. The handlers are anonymous and return "".
     */
    @Override
    public String getFunctionName()
    {
        return this.functionId == 7 ? "" : this.functionId == 6 ? "parseXMLLocation" : this.functionId == 5 ? "" : this.functionId == 4 ? "" : this.functionId == 3 ? "loadLocations" : this.functionId == 2 ? "" : this.functionId == 1 ? "loadTableView" : "";
    }
    
    /**
     * 0 is Rhino's default language version.
     */
    @Override
    public int getLanguageVersion()
    {
        return 0;
    }
    
    /**
     * For functionId 1 the 17 slots are arrForTable at index 0 and data through footerView at 1 to
     * 16; for the script the 5 slots are win, platform, loadTableView, loadLocations and
     * parseXMLLocation.
     */
    @Override
    public int getParamAndVarCount()
    {
        // Counts parameters plus locals for each functionId and must match the names in
        // getParamOrVarName. For example, functionId 6 has 10 slots: xmldata at index 0, then doc through
        // objLocation at 1 to 9.
        return this.functionId == 7 ? 1 : this.functionId == 6 ? 10 : this.functionId == 5 ? 1 : this.functionId == 4 ? 1 : this.functionId == 3 ? 3 : this.functionId == 2 ? 4 : this.functionId == 1 ? 17 : 5;
    }
    
    /**
     * How many leading slots are parameters, bound from the call arguments; the rest start as
     * locals. onLoad and loadLocations take none, and each of the other bodies takes exactly one.
     */
    @Override
    public int getParamCount()
    {
        return this.functionId == 7 ? 1 : this.functionId == 6 ? 1 : this.functionId == 5 ? 1 : this.functionId == 4 ? 0 : this.functionId == 3 ? 0 : this.functionId == 2 ? 1 : this.functionId == 1 ? 1 : 0;
    }
    
    /**
     * Every answer is false, so no parameter or local is treated as a constant; the empty inner
     * switches change nothing.
     */
    @Override
    public boolean getParamOrVarConst( int index )
    {
        switch( this.functionId ) {
            case 6:
                switch( index ) {   }
                
                break;
            case 7:
                break;
            case 5:
                break;
            case 4:
                break;
            case 3:
                switch( index ) {   }
                
                break;
            case 2:
                switch( index ) {   }
                
                break;
            case 1:
                switch( index ) {   }
                
                break;
            default:
                switch( index ) {   }
                
                break;
        }
        return false;
    }
    
    /**
     * Index 0, and any index past the listed ones, falls to the last name in each branch:
     * arrForTable for functionId 1, e for 2, xhr5 for 3, xmldata for 6 and win for the script.
     * Each index must agree with getParamAndVarCount and getParamCount, because the activation
     * binds names in this order.
     */
    @Override
    public String getParamOrVarName( int index )
    {
        return this.functionId == 7 ? "e" : this.functionId == 6 ? index == 1 ? "doc" : index == 2 ? "elesSel" : index == 3 ? "arrLocation" : index == 4 ? "arrId" : index == 5 ? "i" : index == 6 ? "j" : index == 7 ? "id" : index == 8 ? "name" : index == 9 ? "objLocation" : "xmldata" : this.functionId == 5 ? "e" : this.functionId == 4 ? "typesXML" : this.functionId == 3 ? index == 1 ? "hashToSend" : index == 2 ? "xmlToSend" : "xhr5" : this.functionId == 2 ? index == 1 ? "section" : index == 2 ? "index" : index == 3 ? "objCountry" : "e" : this.functionId == 1 ? index == 1 ? "data" : index == 2 ? "db" : index == 3 ? "objCountryTemp" : index == 4 ? "countryString" : index == 5 ? "arrCountry" : index == 6 ? "arrLocId" : index == 7 ? "flagSel" : index == 8 ? "i" : index == 9 ? "row" : index == 10 ? "objCountry" : index == 11 ? "objLocation" : index == 12 ? "rSet" : index == 13 ? "label" : index == 14 ? "tableview" : index == 15 ? "blankRow" : index == 16 ? "footerView" : "arrForTable" : index == 1 ? "platform" : index == 2 ? "loadTableView" : index == 3 ? "loadLocations" : index == 4 ? "parseXMLLocation" : "win";
    }
}
