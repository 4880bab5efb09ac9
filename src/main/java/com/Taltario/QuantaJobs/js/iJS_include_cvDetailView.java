/*
 * Builds a job-application form as a Titanium table view from script code running on Rhino, and
 * handles the form's events. runScript, the script body, binds createTable in the scope.
 * createTable builds the name, email, phone and comment fields, prefilled from Ti.App.Properties,
 * plus a CV row and a send button, and attaches three handlers. Every function is an instance of
 * this one class, told apart by functionId, and each handler's parent scope leads to createTable's
 * activation, so the handlers read and write its locals such as txtName, lblCV and resume_name. A
 * click on the CV row lists files on external storage and lets onResumeSelected record the choice.
 * A click on send stores the fields, checks them and the file size, and hands an XML request to a
 * script-level sendCV function.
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
 * Extends NativeFunction and implements Script, so one class serves both as the runnable script
 * (exec, functionId 0) and as each function it creates. call routes to a static body by
 * functionId, and the metadata methods at the end describe each id's name, parameters and locals
 * to Rhino. A new body needs matching cases in call, getFunctionName, getParamAndVarCount,
 * getParamCount and getParamOrVarName.
 */
public class iJS_include_cvDetailView extends NativeFunction
    implements Script
{

    private Object[] regExps;
    /**
     * Points nested function instances at the top-level script instance. createTable gets the
     * script itself, and the handlers copy createTable's directCallParent, so every instance shares the
     * same root.
     */
    private iJS_include_cvDetailView directCallParent;
    // Selects which compiled function body this instance runs.
    private int functionId;
    /**
     * Each layout ratio below is multiplied by the script-level platformWidth or platformHeight
     * when createTable runs. This one uses the height: on a 480-high screen every field row is 480
     * × 0.128 = 61.44 tall.
     */
    private static Double ROW_HEIGHT_RATIO = OptRuntime.wrapDouble(0.128);
    /**
     * Multiplied by platformWidth for the table's left edge. Because the ratio is negative, the
     * table starts left of its parent's edge, at −5.12 for a width of 320.
     */
    private static Double TBL_LEFT_RATIO = OptRuntime.wrapDouble(-0.016);
    /**
     * Multiplied by platformWidth, giving 339.2 for 320. Together with the −5.12 left offset, the
     * table runs from −5.12 to 334.08 and so covers the whole 0–320 width.
     */
    private static Double TBL_WIDTH_RATIO = OptRuntime.wrapDouble(1.06);
    /**
     * Multiplied by platformHeight for the table height, 720 on a 480-high screen, so the table is
     * taller than that height.
     */
    private static Double TBL_HEIGHT_RATIO = OptRuntime.wrapDouble(1.5);
    /**
     * Multiplied by platformHeight for the height of the title label and of every caption beside a
     * field: 480 × 0.063 = 30.24.
     */
    private static Double LABEL_HEIGHT_RATIO = OptRuntime.wrapDouble(0.063);
    /**
     * Multiplied by platformWidth for every font size on this form, captions and fields alike. A
     * width of 320 gives 17.92.
     */
    private static Double FONT_SIZE_RATIO = OptRuntime.wrapDouble(0.056);
    /**
     * Multiplied by platformWidth for the widths of both the Name and the Email captions, 59.84 at
     * a width of 320.
     */
    private static Double NAME_LABEL_WIDTH_RATIO = OptRuntime.wrapDouble(0.187);
    /**
     * Multiplied by platformWidth for the left edge of the name and email fields. At a width of
     * 320 this is 64, just past the 59.84-wide captions.
     */
    private static Double TEXT_FIELD_LEFT_RATIO = OptRuntime.wrapDouble(0.2);
    /**
     * Multiplied by platformWidth for the width of all four text fields and of the CV value label,
     * 220.8 at a width of 320.
     */
    private static Double TEXT_FIELD_WIDTH_RATIO = OptRuntime.wrapDouble(0.69);
    /**
     * Fixed field height, used instead of the ratio below when the platform name equals "iphone".
     */
    private static Integer IPHONE_FIELD_HEIGHT = new Integer(30);
    /**
     * Multiplied by platformWidth, not platformHeight, for the field height on other platforms. A
     * width of 320 gives 40.
     */
    private static Double TEXT_FIELD_HEIGHT_RATIO = OptRuntime.wrapDouble(0.125);
    /**
     * Multiplied by platformWidth for the Tele caption width, 49.92 at a width of 320.
     */
    private static Double TELE_LABEL_WIDTH_RATIO = OptRuntime.wrapDouble(0.156);
    /**
     * Left edge of the telephone field as a share of platformWidth. At 320 this is 54.4, so the
     * field begins right after the narrower Tele caption.
     */
    private static Double TELE_FIELD_LEFT_RATIO = OptRuntime.wrapDouble(0.17);
    /**
     * Multiplied by platformWidth for the Comments caption width, and also used for the left edge
     * of the CV value label. At 320 this is 102.4.
     */
    private static Double COMMENTS_LABEL_WIDTH_RATIO = OptRuntime.wrapDouble(0.32);
    /**
     * Left edge of the comment field as a share of platformWidth. At 320 this is 107.52, just past
     * the 102.4-wide Comments caption.
     */
    private static Double COMMENT_FIELD_LEFT_RATIO = OptRuntime.wrapDouble(0.336);
    /**
     * Height of the CV caption as a share of platformHeight, 30 on a 480-high screen.
     */
    private static Double CV_LABEL_HEIGHT_RATIO = OptRuntime.wrapDouble(0.0625);
    /**
     * Width of the CV caption as a share of platformWidth, 29.76 at 320.
     */
    private static Double CV_LABEL_WIDTH_RATIO = OptRuntime.wrapDouble(0.093);
    /**
     * Height of the label that shows the CV name, as a share of platformHeight: 39.84 at 480.
     */
    private static Double CV_VALUE_HEIGHT_RATIO = OptRuntime.wrapDouble(0.083);
    /**
     * Height of blankRow as a share of platformHeight, 66.72 at 480.
     */
    private static Double BLANK_ROW_HEIGHT_RATIO = OptRuntime.wrapDouble(0.139);
    /**
     * Height of the row that holds the send button, as a share of platformHeight: 68.64 at 480.
     */
    private static Double BUTTON_ROW_HEIGHT_RATIO = OptRuntime.wrapDouble(0.143);
    /**
     * Width of the imgRed image view as a share of platformWidth, 339.84 at 320.
     */
    private static Double IMG_WIDTH_RATIO = OptRuntime.wrapDouble(1.062);
    /**
     * Height of imgRed as a share of platformHeight, 92.64 at 480.
     */
    private static Double IMG_HEIGHT_RATIO = OptRuntime.wrapDouble(0.193);
    /**
     * Four ratios place the send button. Left and width scale with platformWidth; height and top
     * scale with platformHeight. At 320 by 480 the button sits at left 13.76 and top 14.4 and
     * measures 300.8 by 36.96, which keeps it inside the 68.64-high button row.
     */
    private static Double SEND_LEFT_RATIO = OptRuntime.wrapDouble(0.043);
    private static Double SEND_WIDTH_RATIO = OptRuntime.wrapDouble(0.94);
    private static Double SEND_HEIGHT_RATIO = OptRuntime.wrapDouble(0.077);
    private static Double SEND_TOP_RATIO = OptRuntime.wrapDouble(0.03);
    /**
     * Share of platformHeight passed as the first argument to createIphoneHelpView when too few
     * files are listed: 456 for a height of 480.
     */
    private static Double HELP_HEIGHT_RATIO = OptRuntime.wrapDouble(0.95);
    /**
     * Divisor that turns the file size in bytes into kilobytes before it is compared with
     * MAX_FILE_SIZE_KB.
     */
    private static Integer BYTES_PER_KB = new Integer(1024);
    /**
     * Upper limit in kilobytes. A file of exactly 512000 bytes (500 KB) still passes; 513024 bytes
     * (501 KB) is refused with an alert.
     */
    private static Integer MAX_FILE_SIZE_KB = new Integer(500);

    /**
     * Creates the top-level script object with functionId 0, which exec and main run through
     * runScript. No parent scope is set here, so runScript works in whatever scope exec or the
     * runner passes in.
     */
    public iJS_include_cvDetailView()
    {
        functionId = 0;
    }

    /**
     * Creates one of the nested functions for the given id and makes scope its parent, which is
     * how a handler reaches the locals of the activation it was created in. Ids 2 to 5 pick the
     * matching init method; 1 and any other value fall to the default and become createTable.
     */
    public iJS_include_cvDetailView(Scriptable scope, Context context, int i)
    {
        functionId = i;
        switch(i)
        {
        case 2:
            initAddCvClick(context, scope);
            break;

        case 3:
            initResumeSelected(context, scope);
            break;

        case 4:
            initSendClick(context, scope);
            break;

        case 5:
            initSaveDetails(context, scope);
            break;

        // createTable (id 1) and any unlisted id take this branch. All five init methods make the
        // same call, so the id changes nothing here.
        default:
            initCreateTable(context, scope);
            break;
        }
    }

    /**
     * Sets the function's parent scope and prototype from scope through Rhino's
     * initScriptFunction. The four methods below do exactly the same, so they differ only in which
     * id selected them.
     */
    private final void initCreateTable(Context context, Scriptable scope)
    {
        initScriptFunction(context, scope);
    }

    /**
     * Used for the CV section's click handler; the scope it receives is createTable's activation.
     */
    private final void initAddCvClick(Context context, Scriptable scope)
    {
        initScriptFunction(context, scope);
    }

    /**
     * Used for the option dialog's handler. Its scope is the activation of the onAddCvClick call
     * that built the dialog, one level inside createTable's.
     */
    private final void initResumeSelected(Context context, Scriptable scope)
    {
        initScriptFunction(context, scope);
    }

    /**
     * Used for the send button's handler, whose scope is createTable's activation.
     */
    private final void initSendClick(Context context, Scriptable scope)
    {
        initScriptFunction(context, scope);
    }

    /**
     * Used for the app-level saveDetails listener, which is also scoped to createTable's
     * activation.
     */
    private final void initSaveDetails(Context context, Scriptable scope)
    {
        initScriptFunction(context, scope);
    }

    /**
     * Entry point when run as a program: hands a new top-level instance (functionId 0) and the
     * command-line arguments to TiScriptRunner.main.
     */
    public static void main(String[] args)
    {
        TiScriptRunner.main(new iJS_include_cvDetailView(), args);
    }

    /**
     * Every entry comes through here, including exec and each event callback, and is routed by
     * functionId to a static body that receives this instance as function.
     */
    @Override
    public final Object call(Context context, Scriptable scope, Scriptable thisObj, Object args[])
    {
        // When no top-level call is active on this Context, doTopCall sets one up and calls back
        // into this method. On that second pass the check succeeds and the switch dispatches.
        if(!ScriptRuntime.hasTopCall(context))
        {
            return ScriptRuntime.doTopCall(this, context, scope, thisObj, args);
        }
        // Ids map as follows: 1 is createTable, 2 the CV-section click, 3 the resume-dialog
        // choice, 4 the send click and 5 the saveDetails event. Id 0 and any unknown id run the
        // script body.
        switch(functionId)
        {
        case 1:
            return createTable(this, context, scope, thisObj, args);

        case 2:
            return onAddCvClick(this, context, scope, thisObj, args);

        case 3:
            return onResumeSelected(this, context, scope, thisObj, args);

        case 4:
            return onSendClick(this, context, scope, thisObj, args);

        case 5:
            return saveDetails(this, context, scope, thisObj, args);

        default:
            return runScript(this, context, scope, thisObj, args);
        }
    }

    /**
     * The scope serves as both scope and this, and no arguments are passed. runScript never reads
     * args, so the null array is not touched on that path.
     */
    @Override
    public final Object exec(Context context, Scriptable scope)
    {
        return call(context, scope, scope, null);
    }

    /**
     * Runs the script body. It declares the script's one variable, then creates the createTable
     * function and binds it in scope so other script code can call it by that name. It builds no
     * UI itself and returns undefined.
     */
    private static Object runScript(iJS_include_cvDetailView function, Context context, Scriptable scope, Scriptable thisObj, Object args[])
    {
        // Declares the names reported for id 0 (only createTable) in scope before the function is
        // assigned. The false flag marks a normal script rather than eval code.
        ScriptRuntime.initScript(function, thisObj, context, scope, false);
        // The scope given here becomes createTable's parent, so its body finds names such as
        // platformWidth, platformHeight, Ti and Titanium through it.
        iJS_include_cvDetailView createTableFn = new iJS_include_cvDetailView(scope, context, 1);
        // createTable's handlers copy this field, so all of them point back to this script
        // instance.
        createTableFn.directCallParent = function;
        // Type 1 marks a function statement. Rhino reads getFunctionName, which returns
        // createTable for id 1, and stores the function under that name in scope. Changing that
        // name changes the name callers must use.
        OptRuntime.initFunction(createTableFn, 1, scope, context);
        return Undefined.instance;
    }

    /**
     * Builds the form and returns the table view; its one argument is tblTop, the table's top
     * offset. All locals listed for id 1 in getParamOrVarName live in this call's activation. The
     * three handlers attached at the end take that activation as their parent scope, so they share
     * its fields, labels and resume_name. Each call builds a fresh set of views and registers one
     * more saveDetails listener on Ti.App.
     */
    private static Object createTable(iJS_include_cvDetailView function, Context context, Scriptable scope, Scriptable thisObj, Object args[])
    {
        // Creates the activation that holds tblTop from args plus the 43 declared locals, all
        // undefined to start, chained to the function's parent scope. The bind and name calls
        // below find these locals first.
        Scriptable scriptable2 = ScriptRuntime.createFunctionActivation(function, function.getParentScope(), args);
        // Pushes the activation on the Context. The finally block pops it, so a throw anywhere
        // below still leaves the stack balanced.
        ScriptRuntime.enterActivationFunction(context, scriptable2);
        try
        {
            // addCV holds the placeholder text the CV label shows when no file is set.
            // onAddCvClick, onResumeSelected and onSendClick compare against or write this same
            // literal, so all four copies must stay identical.
            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "addCV"), "Click here to add cv", context, scriptable2, "addCV");
            // platform is Ti.Platform.osname. The four field heights below test it with loose
            // equality against "iphone".
            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "platform"), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Ti"), "Platform", context, scriptable2), "osname", context, scriptable2), context, scriptable2, "platform");
            // rowHeight (platformHeight × 0.128) is reused for the title, name, email, tele,
            // comments and CV rows.
            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "rowHeight"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformHeight")) * ScriptRuntime.toNumber(ROW_HEIGHT_RATIO)), context, scriptable2, "rowHeight");
            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "cvTitle"), "", context, scriptable2, "cvTitle");
            // data collects the three sections in the order they are pushed and is handed to
            // tbl.setData once all of them are in.
            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "data"), OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null, 0, context, scriptable2), context, scriptable2, "data");
            // The table takes its top from the tblTop argument and its size from the width and
            // height ratios. Its style is read at run time from
            // Titanium.UI.iPhone.TableViewStyle.GROUPED.
            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "tbl"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Ti"), "UI", context, scriptable2), "createTableView", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {
                "top", "left", "width", "height", "style", "backgroundColor"
            }, new Object[] {
                ScriptRuntime.name(context, scriptable2, "tblTop"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformWidth")) * ScriptRuntime.toNumber(TBL_LEFT_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformWidth")) * ScriptRuntime.toNumber(TBL_WIDTH_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformHeight")) * ScriptRuntime.toNumber(TBL_HEIGHT_RATIO)), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Titanium"), "UI", context, scriptable2), "iPhone", context, scriptable2), "TableViewStyle", context, scriptable2), "GROUPED", context, scriptable2), "#A20000"
            }, new int[] {
                0, 0, 0, 0, 0, 0
            }, context, scriptable2), context, scriptable2), context, scriptable2, "tbl");
            // section is the first section. Further down it receives, in order, the title, name,
            // email, tele and comments rows.
            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "section"), OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Titanium"), "UI", context, scriptable2), "createTableViewSection", context, scriptable2), context, scriptable2, "section");
            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "labelRow"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Titanium"), "UI", context, scriptable2), "createTableViewRow", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {
                "backgroundColor", "touchEnabled", "height", "selectionStyle"
            }, new Object[] {
                "white", Boolean.valueOf(false), ScriptRuntime.name(context, scriptable2, "rowHeight"), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Ti"), "UI", context, scriptable2), "iPhone", context, scriptable2), "TableViewCellSelectionStyle", context, scriptable2), "NONE", context, scriptable2)
            }, new int[] {
                0, 0, 0, 0
            }, context, scriptable2), context, scriptable2), context, scriptable2, "labelRow");
            // The title label spans the whole platformWidth from left 0 and centres its text. Its
            // height and font size follow the same ratios as the field captions.
            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "titleLabel"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Titanium"), "UI", context, scriptable2), "createLabel", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {
                "text", "left", "height", "width", "touchEnabled", "color", "font", "textAlign"
            }, new Object[] {
                "Job Application", OptRuntime.zeroObj, OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformHeight")) * ScriptRuntime.toNumber(LABEL_HEIGHT_RATIO)), ScriptRuntime.name(context, scriptable2, "platformWidth"), Boolean.valueOf(false), "#A20000", ScriptRuntime.newObjectLiteral(new Object[] {
                    "fontWeight", "fontSize", "fontFamily"
                }, new Object[] {
                    "bold", OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformWidth")) * ScriptRuntime.toNumber(FONT_SIZE_RATIO)), "Arial-BoldMT"
                }, new int[] {
                    0, 0, 0
                }, context, scriptable2), "center"
            }, new int[] {
                0, 0, 0, 0, 0, 0, 0, 0
            }, context, scriptable2), context, scriptable2), context, scriptable2, "titleLabel");
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scriptable2, "labelRow"), "add", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, scriptable2, "titleLabel"), context, scriptable2);
            // Each field row below follows one pattern: a row at rowHeight, a caption at left 0
            // and a text field to its right. A stored value is then copied in from
            // Ti.App.Properties, and the caption and field are added to the row.
            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "rowName"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Titanium"), "UI", context, scriptable2), "createTableViewRow", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {
                "backgroundColor", "backgroundSelectedColor", "height", "selectionStyle"
            }, new Object[] {
                "white", "transparent", ScriptRuntime.name(context, scriptable2, "rowHeight"), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Ti"), "UI", context, scriptable2), "iPhone", context, scriptable2), "TableViewCellSelectionStyle", context, scriptable2), "NONE", context, scriptable2)
            }, new int[] {
                0, 0, 0, 0
            }, context, scriptable2), context, scriptable2), context, scriptable2, "rowName");
            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "nameLabel"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Titanium"), "UI", context, scriptable2), "createLabel", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {
                "text", "left", "height", "width", "font", "textAlign"
            }, new Object[] {
                "Name", OptRuntime.zeroObj, OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformHeight")) * ScriptRuntime.toNumber(LABEL_HEIGHT_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformWidth")) * ScriptRuntime.toNumber(NAME_LABEL_WIDTH_RATIO)), ScriptRuntime.newObjectLiteral(new Object[] {
                    "fontWeight", "fontSize", "fontFamily"
                }, new Object[] {
                    "bold", OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformWidth")) * ScriptRuntime.toNumber(FONT_SIZE_RATIO)), "Arial-BoldMT"
                }, new int[] {
                    0, 0, 0
                }, context, scriptable2), "center"
            }, new int[] {
                0, 0, 0, 0, 0, 0
            }, context, scriptable2), context, scriptable2), context, scriptable2, "nameLabel");
            // Height is 30 when platform == "iphone" and otherwise platformWidth × 0.125. Wrapping
            // the comparison in a boolean only turns it into that two-way choice, and the same
            // choice recurs for the email, tele and comment fields.
            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "txtName"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Ti"), "UI", context, scriptable2), "createTextField", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {
                "left", "width", "height", "backgroundColor", "color", "returnKeyType", "font"
            }, new Object[] {
                OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformWidth")) * ScriptRuntime.toNumber(TEXT_FIELD_LEFT_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformWidth")) * ScriptRuntime.toNumber(TEXT_FIELD_WIDTH_RATIO)), ScriptRuntime.toBoolean(!ScriptRuntime.eq(ScriptRuntime.name(context, scriptable2, "platform"), "iphone") ? Boolean.valueOf(false) : Boolean.valueOf(true)) ? ((Object) (IPHONE_FIELD_HEIGHT)) : OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformWidth")) * ScriptRuntime.toNumber(TEXT_FIELD_HEIGHT_RATIO)), "white", "#324e85", ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Titanium"), "UI", context, scriptable2), "RETURNKEY_DONE", context, scriptable2), ScriptRuntime.newObjectLiteral(new Object[] {
                    "fontFamily", "fontSize"
                }, new Object[] {
                    "Helvetica", OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformWidth")) * ScriptRuntime.toNumber(FONT_SIZE_RATIO))
                }, new int[] {
                    0, 0
                }, context, scriptable2)
            }, new int[] {
                0, 0, 0, 0, 0, 0, 0
            }, context, scriptable2), context, scriptable2), context, scriptable2, "txtName");
            // Prefills from the name property that saveDetails writes, so a value stored at one
            // send reappears the next time the form is built.
            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "name"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Ti"), "App", context, scriptable2), "Properties", context, scriptable2), "getString", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), "name", context, scriptable2), context, scriptable2, "name");
            ScriptRuntime.setObjectProp(ScriptRuntime.name(context, scriptable2, "txtName"), "value", ScriptRuntime.name(context, scriptable2, "name"), context);
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scriptable2, "rowName"), "add", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, scriptable2, "nameLabel"), context, scriptable2);
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scriptable2, "rowName"), "add", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, scriptable2, "txtName"), context, scriptable2);
            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "rowEmail"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Titanium"), "UI", context, scriptable2), "createTableViewRow", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {
                "backgroundColor", "backgroundSelectedColor", "height", "selectionStyle"
            }, new Object[] {
                "white", "transparent", ScriptRuntime.name(context, scriptable2, "rowHeight"), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Ti"), "UI", context, scriptable2), "iPhone", context, scriptable2), "TableViewCellSelectionStyle", context, scriptable2), "NONE", context, scriptable2)
            }, new int[] {
                0, 0, 0, 0
            }, context, scriptable2), context, scriptable2), context, scriptable2, "rowEmail");
            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "emailLabel"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Titanium"), "UI", context, scriptable2), "createLabel", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {
                "text", "left", "height", "width", "font", "textAlign"
            }, new Object[] {
                "Email", OptRuntime.zeroObj, OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformHeight")) * ScriptRuntime.toNumber(LABEL_HEIGHT_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformWidth")) * ScriptRuntime.toNumber(NAME_LABEL_WIDTH_RATIO)), ScriptRuntime.newObjectLiteral(new Object[] {
                    "fontWeight", "fontSize", "fontFamily"
                }, new Object[] {
                    "bold", OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformWidth")) * ScriptRuntime.toNumber(FONT_SIZE_RATIO)), "Arial-BoldMT"
                }, new int[] {
                    0, 0, 0
                }, context, scriptable2), "center"
            }, new int[] {
                0, 0, 0, 0, 0, 0
            }, context, scriptable2), context, scriptable2), context, scriptable2, "emailLabel");
            // The email field adds the KEYBOARD_EMAIL keyboard type and is otherwise laid out like
            // the name field.
            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "txtEmail"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Ti"), "UI", context, scriptable2), "createTextField", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {
                "left", "width", "height", "backgroundColor", "returnKeyType", "keyboardType", "color", "font"
            }, new Object[] {
                OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformWidth")) * ScriptRuntime.toNumber(TEXT_FIELD_LEFT_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformWidth")) * ScriptRuntime.toNumber(TEXT_FIELD_WIDTH_RATIO)), ScriptRuntime.toBoolean(!ScriptRuntime.eq(ScriptRuntime.name(context, scriptable2, "platform"), "iphone") ? Boolean.valueOf(false) : Boolean.valueOf(true)) ? ((Object) (IPHONE_FIELD_HEIGHT)) : OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformWidth")) * ScriptRuntime.toNumber(TEXT_FIELD_HEIGHT_RATIO)), "white", ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Titanium"), "UI", context, scriptable2), "RETURNKEY_DONE", context, scriptable2), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Ti"), "UI", context, scriptable2), "KEYBOARD_EMAIL", context, scriptable2), "#324e85", ScriptRuntime.newObjectLiteral(new Object[] {
                    "fontFamily", "fontSize"
                }, new Object[] {
                    "Helvetica", OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformWidth")) * ScriptRuntime.toNumber(FONT_SIZE_RATIO))
                }, new int[] {
                    0, 0
                }, context, scriptable2)
            }, new int[] {
                0, 0, 0, 0, 0, 0, 0, 0
            }, context, scriptable2), context, scriptable2), context, scriptable2, "txtEmail");
            // Same prefill as the name field, using the email property.
            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "email"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Ti"), "App", context, scriptable2), "Properties", context, scriptable2), "getString", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), "email", context, scriptable2), context, scriptable2, "email");
            ScriptRuntime.setObjectProp(ScriptRuntime.name(context, scriptable2, "txtEmail"), "value", ScriptRuntime.name(context, scriptable2, "email"), context);
            ScriptRuntime.setObjectProp(ScriptRuntime.name(context, scriptable2, "txtEmail"), "enabled", Boolean.valueOf(true), context);
            ScriptRuntime.setObjectProp(ScriptRuntime.name(context, scriptable2, "txtEmail"), "editable", Boolean.valueOf(true), context);
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scriptable2, "rowEmail"), "add", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, scriptable2, "emailLabel"), context, scriptable2);
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scriptable2, "rowEmail"), "add", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, scriptable2, "txtEmail"), context, scriptable2);
            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "rowTele"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Titanium"), "UI", context, scriptable2), "createTableViewRow", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {
                "backgroundColor", "backgroundSelectedColor", "height", "selectionStyle"
            }, new Object[] {
                "white", "transparent", ScriptRuntime.name(context, scriptable2, "rowHeight"), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Ti"), "UI", context, scriptable2), "iPhone", context, scriptable2), "TableViewCellSelectionStyle", context, scriptable2), "NONE", context, scriptable2)
            }, new int[] {
                0, 0, 0, 0
            }, context, scriptable2), context, scriptable2), context, scriptable2, "rowTele");
            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "teleLabel"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Titanium"), "UI", context, scriptable2), "createLabel", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {
                "text", "left", "height", "width", "font", "textAlign"
            }, new Object[] {
                "Tele", OptRuntime.zeroObj, OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformHeight")) * ScriptRuntime.toNumber(LABEL_HEIGHT_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformWidth")) * ScriptRuntime.toNumber(TELE_LABEL_WIDTH_RATIO)), ScriptRuntime.newObjectLiteral(new Object[] {
                    "fontWeight", "fontSize", "fontFamily"
                }, new Object[] {
                    "bold", OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformWidth")) * ScriptRuntime.toNumber(FONT_SIZE_RATIO)), "Arial-BoldMT"
                }, new int[] {
                    0, 0, 0
                }, context, scriptable2), "center"
            }, new int[] {
                0, 0, 0, 0, 0, 0
            }, context, scriptable2), context, scriptable2), context, scriptable2, "teleLabel");
            // The tele field starts at TELE_FIELD_LEFT_RATIO instead of the name field's offset
            // and uses the number-pad keyboard.
            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "txtTele"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Ti"), "UI", context, scriptable2), "createTextField", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {
                "left", "width", "height", "returnKeyType", "backgroundColor", "color", "font", "keyboardType"
            }, new Object[] {
                OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformWidth")) * ScriptRuntime.toNumber(TELE_FIELD_LEFT_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformWidth")) * ScriptRuntime.toNumber(TEXT_FIELD_WIDTH_RATIO)), ScriptRuntime.toBoolean(!ScriptRuntime.eq(ScriptRuntime.name(context, scriptable2, "platform"), "iphone") ? Boolean.valueOf(false) : Boolean.valueOf(true)) ? ((Object) (IPHONE_FIELD_HEIGHT)) : OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformWidth")) * ScriptRuntime.toNumber(TEXT_FIELD_HEIGHT_RATIO)), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Titanium"), "UI", context, scriptable2), "RETURNKEY_DONE", context, scriptable2), "white", "#324e85", ScriptRuntime.newObjectLiteral(new Object[] {
                    "fontFamily", "fontSize"
                }, new Object[] {
                    "Helvetica", OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformWidth")) * ScriptRuntime.toNumber(FONT_SIZE_RATIO))
                }, new int[] {
                    0, 0
                }, context, scriptable2), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Ti"), "UI", context, scriptable2), "KEYBOARD_NUMBER_PAD", context, scriptable2)
            }, new int[] {
                0, 0, 0, 0, 0, 0, 0, 0
            }, context, scriptable2), context, scriptable2), context, scriptable2, "txtTele");
            // tele is read from the property that saveDetails writes under the key tele.
            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "tele"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Ti"), "App", context, scriptable2), "Properties", context, scriptable2), "getString", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), "tele", context, scriptable2), context, scriptable2, "tele");
            // length is read only when the stored value is neither null nor undefined. Reading
            // .length of undefined would throw a TypeError.
            Object storedTele = ScriptRuntime.name(context, scriptable2, "tele");
            if(storedTele != null && storedTele != Undefined.instance)
            {
                Object teleLength = ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "tele"), "length", context, scriptable2);
                if(ScriptRuntime.cmp_LT(OptRuntime.zeroObj, teleLength))
                {
                    ScriptRuntime.setObjectProp(ScriptRuntime.name(context, scriptable2, "txtTele"), "editable", Boolean.valueOf(false), context);
                    ScriptRuntime.setObjectProp(ScriptRuntime.name(context, scriptable2, "txtTele"), "enable", Boolean.valueOf(false), context);
                }
            }
            ScriptRuntime.setObjectProp(ScriptRuntime.name(context, scriptable2, "txtTele"), "value", ScriptRuntime.name(context, scriptable2, "tele"), context);
            ScriptRuntime.setObjectProp(ScriptRuntime.name(context, scriptable2, "txtTele"), "editable", Boolean.valueOf(true), context);
            ScriptRuntime.setObjectProp(ScriptRuntime.name(context, scriptable2, "txtTele"), "enabled", Boolean.valueOf(true), context);
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scriptable2, "rowTele"), "add", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, scriptable2, "teleLabel"), context, scriptable2);
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scriptable2, "rowTele"), "add", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, scriptable2, "txtTele"), context, scriptable2);
            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "rowComments"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Titanium"), "UI", context, scriptable2), "createTableViewRow", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {
                "backgroundColor", "backgroundSelectedColor", "height", "selectionStyle"
            }, new Object[] {
                "white", "transparent", ScriptRuntime.name(context, scriptable2, "rowHeight"), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Ti"), "UI", context, scriptable2), "iPhone", context, scriptable2), "TableViewCellSelectionStyle", context, scriptable2), "NONE", context, scriptable2)
            }, new int[] {
                0, 0, 0, 0
            }, context, scriptable2), context, scriptable2), context, scriptable2, "rowComments");
            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "commentsLabel"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Titanium"), "UI", context, scriptable2), "createLabel", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {
                "text", "left", "height", "width", "font", "textAlign"
            }, new Object[] {
                "Comments", OptRuntime.zeroObj, OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformHeight")) * ScriptRuntime.toNumber(LABEL_HEIGHT_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformWidth")) * ScriptRuntime.toNumber(COMMENTS_LABEL_WIDTH_RATIO)), ScriptRuntime.newObjectLiteral(new Object[] {
                    "fontWeight", "fontSize", "fontFamily"
                }, new Object[] {
                    "bold", OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformWidth")) * ScriptRuntime.toNumber(FONT_SIZE_RATIO)), "Arial-BoldMT"
                }, new int[] {
                    0, 0, 0
                }, context, scriptable2), "center"
            }, new int[] {
                0, 0, 0, 0, 0, 0
            }, context, scriptable2), context, scriptable2), context, scriptable2, "commentsLabel");
            // The comment field sits at COMMENT_FIELD_LEFT_RATIO, past the wider Comments caption,
            // and uses the default keyboard.
            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "txtComment"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Ti"), "UI", context, scriptable2), "createTextField", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {
                "left", "width", "height", "returnKeyType", "backgroundColor", "color", "font"
            }, new Object[] {
                OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformWidth")) * ScriptRuntime.toNumber(COMMENT_FIELD_LEFT_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformWidth")) * ScriptRuntime.toNumber(TEXT_FIELD_WIDTH_RATIO)), ScriptRuntime.toBoolean(!ScriptRuntime.eq(ScriptRuntime.name(context, scriptable2, "platform"), "iphone") ? Boolean.valueOf(false) : Boolean.valueOf(true)) ? ((Object) (IPHONE_FIELD_HEIGHT)) : OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformWidth")) * ScriptRuntime.toNumber(TEXT_FIELD_HEIGHT_RATIO)), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Titanium"), "UI", context, scriptable2), "RETURNKEY_DONE", context, scriptable2), "white", "#324e85", ScriptRuntime.newObjectLiteral(new Object[] {
                    "fontFamily", "fontSize"
                }, new Object[] {
                    "Helvetica", OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformWidth")) * ScriptRuntime.toNumber(FONT_SIZE_RATIO))
                }, new int[] {
                    0, 0
                }, context, scriptable2)
            }, new int[] {
                0, 0, 0, 0, 0, 0, 0
            }, context, scriptable2), context, scriptable2), context, scriptable2, "txtComment");
            // Same guard as for tele: the stored comment's length is read only when getString
            // returned neither null nor undefined.
            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "comment"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Ti"), "App", context, scriptable2), "Properties", context, scriptable2), "getString", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), "comment", context, scriptable2), context, scriptable2, "comment");
            Object storedComment = ScriptRuntime.name(context, scriptable2, "comment");
            if(storedComment != null && storedComment != Undefined.instance)
            {
                Object commentLength = ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "comment"), "length", context, scriptable2);
                if(ScriptRuntime.cmp_LT(OptRuntime.zeroObj, commentLength))
                {
                    ScriptRuntime.setObjectProp(ScriptRuntime.name(context, scriptable2, "txtComment"), "editable", Boolean.valueOf(false), context);
                    ScriptRuntime.setObjectProp(ScriptRuntime.name(context, scriptable2, "txtComment"), "enable", Boolean.valueOf(false), context);
                }
            }
            ScriptRuntime.setObjectProp(ScriptRuntime.name(context, scriptable2, "txtComment"), "value", ScriptRuntime.name(context, scriptable2, "comment"), context);
            ScriptRuntime.setObjectProp(ScriptRuntime.name(context, scriptable2, "txtComment"), "editable", Boolean.valueOf(true), context);
            ScriptRuntime.setObjectProp(ScriptRuntime.name(context, scriptable2, "txtComment"), "enabled", Boolean.valueOf(true), context);
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scriptable2, "rowComments"), "add", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, scriptable2, "commentsLabel"), context, scriptable2);
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scriptable2, "rowComments"), "add", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, scriptable2, "txtComment"), context, scriptable2);
            // Rows join the first section in this order: title, name, email, tele, comments.
            // Reordering these calls reorders the form.
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scriptable2, "section"), "add", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, scriptable2, "labelRow"), context, scriptable2);
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scriptable2, "section"), "add", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, scriptable2, "rowName"), context, scriptable2);
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scriptable2, "section"), "add", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, scriptable2, "rowEmail"), context, scriptable2);
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scriptable2, "section"), "add", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, scriptable2, "rowTele"), context, scriptable2);
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scriptable2, "section"), "add", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, scriptable2, "rowComments"), context, scriptable2);
            // The first section becomes data[0].
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scriptable2, "data"), "push", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, scriptable2, "section"), context, scriptable2);
            // section1 holds only the CV row. The click listener below is attached to this section
            // rather than to the row.
            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "section1"), OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Titanium"), "UI", context, scriptable2), "createTableViewSection", context, scriptable2), context, scriptable2, "section1");
            // The CV row keeps the default selection style, unlike the field rows, which set NONE.
            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "rowCV"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Ti"), "UI", context, scriptable2), "createTableViewRow", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {
                "backgroundColor", "height"
            }, new Object[] {
                "white", ScriptRuntime.name(context, scriptable2, "rowHeight")
            }, new int[] {
                0, 0
            }, context, scriptable2), context, scriptable2), context, scriptable2, "rowCV");
            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "cvLabel"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Titanium"), "UI", context, scriptable2), "createLabel", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {
                "text", "left", "height", "width", "font", "textAlign"
            }, new Object[] {
                "CV", OptRuntime.zeroObj, OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformHeight")) * ScriptRuntime.toNumber(CV_LABEL_HEIGHT_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformWidth")) * ScriptRuntime.toNumber(CV_LABEL_WIDTH_RATIO)), ScriptRuntime.newObjectLiteral(new Object[] {
                    "fontWeight", "fontSize", "fontFamily"
                }, new Object[] {
                    "bold", OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformWidth")) * ScriptRuntime.toNumber(FONT_SIZE_RATIO)), "Arial-BoldMT"
                }, new int[] {
                    0, 0, 0
                }, context, scriptable2), "center"
            }, new int[] {
                0, 0, 0, 0, 0, 0
            }, context, scriptable2), context, scriptable2), context, scriptable2, "cvLabel");
            // str ends up as the text of the CV value label. onAddCvClick later tests this
            // variable, not the label, to decide whether to list files.
            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "str"), "", context, scriptable2, "str");
            // Only a getBool result loosely equal to true (true itself, or 1) counts as a stored
            // CV; anything else shows the placeholder.
            if(!ScriptRuntime.eq(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Ti"), "App", context, scriptable2), "Properties", context, scriptable2), "getBool", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), "flagCV", context, scriptable2), Boolean.valueOf(true)))
            {
                ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "str"), ScriptRuntime.name(context, scriptable2, "addCV"), context, scriptable2, "str");
            } else
            {
                Object storedCv;
                // A true flag whose CV property reads back as null or undefined also falls back to
                // the placeholder.
                if((storedCv = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Ti"), "App", context, scriptable2), "Properties", context, scriptable2), "getString", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), "CV", context, scriptable2)) == null || storedCv == Undefined.instance)
                {
                    ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "str"), ScriptRuntime.name(context, scriptable2, "addCV"), context, scriptable2, "str");
                } else
                {
                    // The stored CV string is read a second time, this time for its value.
                    ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "str"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Ti"), "App", context, scriptable2), "Properties", context, scriptable2), "getString", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), "CV", context, scriptable2), context, scriptable2, "str");
                    // A global, case-insensitive pattern for "%20", so every occurrence is
                    // replaced, not just the first.
                    ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "registryExp"), ScriptRuntime.newObject(ScriptRuntime.name(context, scriptable2, "RegExp"), context, scriptable2, new Object[] {
                        "%20", "gi"
                    }), context, scriptable2, "registryExp");
                    // Turns each "%20" into a space: "My%20CV%20v2.docx" becomes "My CV v2.docx".
                    // The label shows this decoded name, and onSendClick later looks it up on
                    // external storage.
                    ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "str"), OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scriptable2, "str"), "replace", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, scriptable2, "registryExp"), " ", context, scriptable2), context, scriptable2, "str");
                    // The stored CV shown is the file sent until another one is picked.
                    ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "resume_name"), ScriptRuntime.name(context, scriptable2, "str"), context, scriptable2, "resume_name");
                }
            }
            // lblCV shows str. onResumeSelected rewrites its text and onSendClick reads it, so the
            // text must be exactly the placeholder whenever no file is chosen.
            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "lblCV"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Ti"), "UI", context, scriptable2), "createLabel", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {
                "text", "left", "width", "height", "color", "font"
            }, new Object[] {
                ScriptRuntime.name(context, scriptable2, "str"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformWidth")) * ScriptRuntime.toNumber(COMMENTS_LABEL_WIDTH_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformWidth")) * ScriptRuntime.toNumber(TEXT_FIELD_WIDTH_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformHeight")) * ScriptRuntime.toNumber(CV_VALUE_HEIGHT_RATIO)), "#324e85", ScriptRuntime.newObjectLiteral(new Object[] {
                    "fontFamily", "fontSize"
                }, new Object[] {
                    "Helvetica", OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformWidth")) * ScriptRuntime.toNumber(FONT_SIZE_RATIO))
                }, new int[] {
                    0, 0
                }, context, scriptable2)
            }, new int[] {
                0, 0, 0, 0, 0, 0
            }, context, scriptable2), context, scriptable2), context, scriptable2, "lblCV");
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scriptable2, "rowCV"), "add", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, scriptable2, "cvLabel"), context, scriptable2);
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scriptable2, "rowCV"), "add", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, scriptable2, "lblCV"), context, scriptable2);
            // getPropFunctionAndThis stores the section as the pending this value, and
            // lastStoredScriptable takes it back. The two calls must stay back to back, with no
            // other lookup that stores a this value between them, or the wrong object becomes
            // this.
            Callable addListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scriptable2, "section1"), "addEventListener", context, scriptable2);
            Scriptable listenerTarget = ScriptRuntime.lastStoredScriptable(context);
            // The handler's parent scope is this activation, so onAddCvClick sees str, txtEmail
            // and the other locals of this call.
            iJS_include_cvDetailView addCvClickFn = new iJS_include_cvDetailView(scriptable2, context, 2);
            addCvClickFn.directCallParent = function.directCallParent;
            OptRuntime.call2(addListener, listenerTarget, "click", addCvClickFn, context, scriptable2);
            // The CV row is added after the listener is attached, and section1 becomes data[1].
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scriptable2, "section1"), "add", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, scriptable2, "rowCV"), context, scriptable2);
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scriptable2, "data"), "push", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, scriptable2, "section1"), context, scriptable2);
            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "blankSection"), OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Titanium"), "UI", context, scriptable2), "createTableViewSection", context, scriptable2), context, scriptable2, "blankSection");
            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "blankRow"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Ti"), "UI", context, scriptable2), "createTableViewRow", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {
                "backgroundColor", "backgroundSelectedColor", "height"
            }, new Object[] {
                "white", "transparent", OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformHeight")) * ScriptRuntime.toNumber(BLANK_ROW_HEIGHT_RATIO))
            }, new int[] {
                0, 0, 0
            }, context, scriptable2), context, scriptable2), context, scriptable2, "blankRow");
            // section2 holds the send-button row and becomes data[2].
            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "section2"), OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Titanium"), "UI", context, scriptable2), "createTableViewSection", context, scriptable2), context, scriptable2, "section2");
            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "rowButton"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Ti"), "UI", context, scriptable2), "createTableViewRow", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {
                "backgroundColor", "backgroundSelectedColor", "height"
            }, new Object[] {
                "#A20000", "transparent", OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformHeight")) * ScriptRuntime.toNumber(BUTTON_ROW_HEIGHT_RATIO))
            }, new int[] {
                0, 0, 0
            }, context, scriptable2), context, scriptable2), context, scriptable2, "rowButton");
            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "imgRedPath"), OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Ti"), "Filesystem", context, scriptable2), "getFile", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Titanium"), "Filesystem", context, scriptable2), "resourcesDirectory", context, scriptable2), "images/redbg.png", context, scriptable2), context, scriptable2, "imgRedPath");
            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "imgRed"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Ti"), "UI", context, scriptable2), "createImageView", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {
                "image", "top", "left", "width", "height"
            }, new Object[] {
                ScriptRuntime.name(context, scriptable2, "imgRedPath"), OptRuntime.zeroObj, OptRuntime.zeroObj, OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformWidth")) * ScriptRuntime.toNumber(IMG_WIDTH_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformHeight")) * ScriptRuntime.toNumber(IMG_HEIGHT_RATIO))
            }, new int[] {
                0, 0, 0, 0, 0
            }, context, scriptable2), context, scriptable2), context, scriptable2, "imgRed");
            // Position and size come from the four SEND ratios, which keep the button inside
            // rowButton with a margin on each side.
            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "btnSend"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Ti"), "UI", context, scriptable2), "createButton", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {
                "backgroundImage", "backgroundSelectedImage", "left", "width", "height", "top"
            }, new Object[] {
                "../images/send.png", "../images/sendSel.png", OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformWidth")) * ScriptRuntime.toNumber(SEND_LEFT_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformWidth")) * ScriptRuntime.toNumber(SEND_WIDTH_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformHeight")) * ScriptRuntime.toNumber(SEND_HEIGHT_RATIO)), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformHeight")) * ScriptRuntime.toNumber(SEND_TOP_RATIO))
            }, new int[] {
                0, 0, 0, 0, 0, 0
            }, context, scriptable2), context, scriptable2), context, scriptable2, "btnSend");
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scriptable2, "rowButton"), "add", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, scriptable2, "btnSend"), context, scriptable2);
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scriptable2, "section2"), "add", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, scriptable2, "rowButton"), context, scriptable2);
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scriptable2, "data"), "push", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, scriptable2, "section2"), context, scriptable2);
            // Hands all three sections to the table in one call, after every row is in place.
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scriptable2, "tbl"), "setData", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, scriptable2, "data"), context, scriptable2);
            // Same paired lookup as for section1: the button is stored as this and taken back
            // before the handler is attached.
            Callable sendAddListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scriptable2, "btnSend"), "addEventListener", context, scriptable2);
            Scriptable sendListenerTarget = ScriptRuntime.lastStoredScriptable(context);
            // The send handler (id 4) takes this activation as its parent scope, so it sees the
            // fields, lblCV and resume_name.
            iJS_include_cvDetailView sendClickFn = new iJS_include_cvDetailView(scriptable2, context, 4);
            sendClickFn.directCallParent = function.directCallParent;
            OptRuntime.call2(sendAddListener, sendListenerTarget, "click", sendClickFn, context, scriptable2);
            // The saveDetails listener goes on Ti.App rather than on a view, so it answers any
            // Ti.App.fireEvent("saveDetails"), including the one onSendClick fires first.
            Callable appAddListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Ti"), "App", context, scriptable2), "addEventListener", context, scriptable2);
            Scriptable appListenerTarget = ScriptRuntime.lastStoredScriptable(context);
            // Its parent is also this activation, so saveDetails reads this call's txtName,
            // txtEmail, txtTele and txtComment.
            iJS_include_cvDetailView saveDetailsFn = new iJS_include_cvDetailView(scriptable2, context, 5);
            saveDetailsFn.directCallParent = function.directCallParent;
            OptRuntime.call2(appAddListener, appListenerTarget, "saveDetails", saveDetailsFn, context, scriptable2);
            // Returns the table for the caller to place. The activation is popped in finally after
            // the value has been read.
            return ScriptRuntime.name(context, scriptable2, "tbl");
        }
        finally
        {
            ScriptRuntime.exitActivationFunction(context);
        }
    }

    /**
     * Runs when section1 is clicked. If no external storage is present, it shows an alert dialog.
     * Otherwise, and only while str contains the placeholder, it lists the external storage
     * directory. More than one entry opens an option dialog of file names, whose choice goes to
     * onResumeSelected; fewer open a help view in the current tab.
     */
    private static Object onAddCvClick(iJS_include_cvDetailView function, Context context, Scriptable scope, Scriptable thisObj, Object args[])
    {
        // The activation declares e (the click event) plus the eight locals listed for id 2.
        // Anything else, such as str or txtEmail, is looked up in createTable's activation.
        Scriptable scriptable2 = ScriptRuntime.createFunctionActivation(function, function.getParentScope(), args);
        ScriptRuntime.enterActivationFunction(context, scriptable2);
        try
        {
            // External storage is checked first, and nothing below touches the file system when it
            // is absent.
            if(!ScriptRuntime.toBoolean(OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Titanium"), "Filesystem", context, scriptable2), "isExternalStoragePresent", context, scriptable2)))
            {
                // sdCardStatus is a local of this call, so each click builds a new dialog.
                ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "sdCardStatus"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Titanium"), "UI", context, scriptable2), "createAlertDialog", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {
                    "title", "buttonNames"
                }, new Object[] {
                    "SD card unavaiable", OptRuntime.newArrayLiteral(new Object[] {
                        "Ok"
                    }, null, 0, context, scriptable2)
                }, new int[] {
                    0, 0
                }, context, scriptable2), context, scriptable2), context, scriptable2, "sdCardStatus");
                OptRuntime.callProp0(ScriptRuntime.name(context, scriptable2, "sdCardStatus"), "show", context, scriptable2);
            } else
            {
                OptRuntime.callProp0(ScriptRuntime.name(context, scriptable2, "txtEmail"), "focus", context, scriptable2);
                // str is the text createTable chose when it built the form. onResumeSelected
                // changes lblCV but not str, so this test reflects the state at build time.
                Object addCvIndex = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scriptable2, "str"), "indexOf", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), "Click here to add cv", context, scriptable2);
                // −1 < index means the placeholder occurs somewhere in str. When str holds a
                // stored CV name without that text, the click ends here after the email field is
                // focused.
                if(ScriptRuntime.cmp_LT(OptRuntime.minusOneObj, addCvIndex))
                {
                    // Resume.docx is only a path under external storage, used to reach its parent.
                    // getParent then getDirectoryListing lists the external storage directory
                    // itself, and no file is read here.
                    ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "dir"), OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Titanium"), "Filesystem", context, scriptable2), "getFile", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Ti"), "Filesystem", context, scriptable2), "externalStorageDirectory", context, scriptable2), "Resume.docx", context, scriptable2), context, scriptable2, "dir");
                    ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "SDcard"), OptRuntime.callProp0(OptRuntime.callProp0(ScriptRuntime.name(context, scriptable2, "dir"), "getParent", context, scriptable2), "getDirectoryListing", context, scriptable2), context, scriptable2, "SDcard");
                    // More than one entry leads to the picker. A listing of 0 or 1 entries opens
                    // the help view instead.
                    if(!ScriptRuntime.cmp_LE(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "SDcard"), "length", context, scriptable2), OptRuntime.oneObj))
                    {
                        // resumes and s are locals of this call, so each click rebuilds the list
                        // from the current listing.
                        ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "resumes"), OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null, 0, context, scriptable2), context, scriptable2, "resumes");
                        ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "s"), OptRuntime.zeroObj, context, scriptable2, "s");
                        while(ScriptRuntime.cmp_LE(ScriptRuntime.name(context, scriptable2, "s"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "SDcard"), "length", context, scriptable2)))
                        {
                            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "validFile"), ScriptRuntime.getObjectElem(ScriptRuntime.name(context, scriptable2, "SDcard"), ScriptRuntime.name(context, scriptable2, "s"), context, scriptable2), context, scriptable2, "validFile");
                            // An entry is tested for truthiness before indexOf is called on it, so
                            // a falsy element never reaches that call.
                            if(ScriptRuntime.toBoolean(ScriptRuntime.name(context, scriptable2, "validFile")))
                            {
                                Object dotIndex = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scriptable2, "validFile"), "indexOf", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ".", context, scriptable2);
                                // 0 < (index of the first dot) keeps names with a dot after their
                                // first character. "cv.pdf" (2) is kept; ".hidden" (0) and "Music"
                                // (−1) are dropped.
                                if(ScriptRuntime.cmp_LT(OptRuntime.zeroObj, dotIndex))
                                {
                                    // The entry is read again from SDcard by index, so resumes
                                    // holds the listing's own values in listing order.
                                    // onResumeSelected maps the dialog's index back into this
                                    // array.
                                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scriptable2, "resumes"), "push", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.getObjectElem(ScriptRuntime.name(context, scriptable2, "SDcard"), ScriptRuntime.name(context, scriptable2, "s"), context, scriptable2), context, scriptable2);
                                }
                            }
                            // Post-increments s by name, the s++ of the loop.
                            ScriptRuntime.nameIncrDecr(scriptable2, "s", context, 2);
                        }
                        // options holds the kept names. destructive and cancel are fixed at 1 and
                        // −1, however many names were kept.
                        ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "optionsDialogOpts"), ScriptRuntime.newObjectLiteral(new Object[] {
                            "options", "destructive", "cancel", "title"
                        }, new Object[] {
                            ScriptRuntime.name(context, scriptable2, "resumes"), OptRuntime.oneObj, OptRuntime.minusOneObj, "Select your resume"
                        }, new int[] {
                            0, 0, 0, 0
                        }, context, scriptable2), context, scriptable2, "optionsDialogOpts");
                        ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "dialog"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Titanium"), "UI", context, scriptable2), "createOptionDialog", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, scriptable2, "optionsDialogOpts"), context, scriptable2), context, scriptable2, "dialog");
                        OptRuntime.callProp0(ScriptRuntime.name(context, scriptable2, "dialog"), "show", context, scriptable2);
                        Callable addListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scriptable2, "dialog"), "addEventListener", context, scriptable2);
                        Scriptable listenerTarget = ScriptRuntime.lastStoredScriptable(context);
                        // The choice handler's parent is this call's activation, which is how
                        // onResumeSelected finds resumes. Its parent chain still leads on to
                        // createTable's lblCV and resume_name.
                        iJS_include_cvDetailView resumeSelectedFn = new iJS_include_cvDetailView(scriptable2, context, 3);
                        resumeSelectedFn.directCallParent = function.directCallParent;
                        OptRuntime.call2(addListener, listenerTarget, "click", resumeSelectedFn, context, scriptable2);
                    } else
                    {
                        // createIphoneHelpView is a script-level function found by name. It
                        // receives platformHeight × 0.95 (456 at a height of 480) and 0.
                        ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "winHelp"), OptRuntime.callName(new Object[] {
                            OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scriptable2, "platformHeight")) * ScriptRuntime.toNumber(HELP_HEIGHT_RATIO)), OptRuntime.zeroObj
                        }, "createIphoneHelpView", context, scriptable2), context, scriptable2, "winHelp");
                        // Only the opening of the window is guarded; a failure in the
                        // createIphoneHelpView call above is not caught here.
                        try
                        {
                            OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Titanium"), "UI", context, scriptable2), "currentTab", context, scriptable2), "open", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, scriptable2, "winHelp"), ScriptRuntime.newObjectLiteral(new Object[] {
                                "animated"
                            }, new Object[] {
                                Boolean.valueOf(true)
                            }, new int[] {
                                0
                            }, context, scriptable2), context, scriptable2);
                        }
                        catch(JavaScriptException | EvaluatorException | EcmaError e)
                        {
                            // The caught error is bound as e in a catch scope that sits in front
                            // of this activation while the catch body runs.
                            Scriptable scriptable3 = ScriptRuntime.enterWith(ScriptRuntime.newCatchScope(e, null, "e", context, scriptable2), context, scriptable2);
                            // On a script error while opening the help window, the current Android
                            // activity is finished.
                            OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable3, "Titanium"), "Android", context, scriptable3), "currentActivity", context, scriptable3), "finish", context, scriptable3);
                            // leaveWith drops the catch scope, so later lookups go back to this
                            // activation.
                            ScriptRuntime.leaveWith(scriptable3);
                        }
                    }
                }
            }
            // Every path returns undefined.
            return Undefined.instance;
        }
        finally
        {
            ScriptRuntime.exitActivationFunction(context);
        }
    }

    /**
     * Handles a choice in the resume dialog without creating an activation of its own. Its parent
     * scope is the onAddCvClick activation that built the dialog, so resumes comes from there,
     * while resume_name and lblCV are found further out in createTable's activation. A valid index
     * stores the chosen name in resume_name and shows it; otherwise the label goes back to the
     * placeholder.
     */
    private static Object onResumeSelected(iJS_include_cvDetailView function, Context context, Scriptable scope, Scriptable thisObj, Object args[])
    {
        Scriptable parentScope = function.getParentScope();
        // args is padded to one element. With no arguments, event is undefined and the property
        // reads below throw a TypeError.
        Object event = (args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args)[0];
        // resume_name is assigned before any check, so even a cancelled choice overwrites the
        // earlier name. With resumes ["a.doc","b.pdf","c.txt"], index 2 gives "c.txt" and index −1
        // gives undefined.
        ScriptRuntime.setName(ScriptRuntime.bind(context, parentScope, "resume_name"), ScriptRuntime.getObjectElem(ScriptRuntime.name(context, parentScope, "resumes"), ScriptRuntime.getObjectProp(event, "index", context, parentScope), context, parentScope), context, parentScope, "resume_name");
        if(ScriptRuntime.toBoolean(ScriptRuntime.name(context, parentScope, "resume_name")))
        {
            Object selectedIndex = ScriptRuntime.getObjectProp(event, "index", context, parentScope);
            // −1 < index accepts 0 and above.
            if(ScriptRuntime.cmp_LT(OptRuntime.minusOneObj, selectedIndex))
            {
                // Returning here keeps the reset below from running.
                ScriptRuntime.setObjectProp(ScriptRuntime.name(context, parentScope, "lblCV"), "text", ScriptRuntime.name(context, parentScope, "resume_name"), context);
                return Undefined.instance;
            }
        }
        // Reached when the name is falsy or the index test failed. A negative index or an
        // undefined name puts the placeholder back, which onSendClick reads as no CV attached.
        if(!ScriptRuntime.toBoolean(ScriptRuntime.name(context, parentScope, "resume_name")) || ScriptRuntime.cmp_LT(ScriptRuntime.getObjectProp(event, "index", context, parentScope), OptRuntime.zeroObj))
        {
            ScriptRuntime.setObjectProp(ScriptRuntime.name(context, parentScope, "lblCV"), "text", "Click here to add cv", context);
        }
        return Undefined.instance;
    }

    // Escapes XML special characters so user input cannot break out of its element.
    private static String escapeXml(Object value)
    {
        // Values are first converted by script rules, so the number 42 becomes "42".
        String text = ScriptRuntime.toString(value);
        // "&" must be replaced first. Otherwise the entities produced by the later replacements
        // would be escaped a second time: with "<" first, "A<B" would become "A&lt;B" and then
        // "A&amp;lt;B". Callers replace null and undefined with "" beforehand, so the text "null"
        // or "undefined" never reaches the XML.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
    }

    /**
     * Runs on a send click. It fires saveDetails, then checks in turn that all four fields are
     * non-blank, that lblCV shows a CV and that the file under resume_name is at most 500 KB,
     * alerting and stopping at the first failure. When all checks pass it shows the busy
     * indicator, reads the file and builds an XML request from the escaped field values and job
     * ids. The request goes to the script function sendCV.
     */
    private static Object onSendClick(iJS_include_cvDetailView function, Context context, Scriptable scope, Scriptable thisObj, Object args[])
    {
        // The activation declares e and the 14 locals for id 4. name, email, phone and comment are
        // among them, so the assignments below shadow createTable's name, email and comment rather
        // than change them. filePath, encodedCV, fileContent and resume_name are not declared here
        // and resolve to createTable's activation.
        Scriptable scriptable2 = ScriptRuntime.createFunctionActivation(function, function.getParentScope(), args);
        ScriptRuntime.enterActivationFunction(context, scriptable2);
        // result is set on every branch inside try, and the finally pops the activation before
        // result is returned.
        Object result;
        try
        {
            // Fires the saveDetails event before any check, so it is fired even when a check below
            // fails.
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Ti"), "App", context, scriptable2), "fireEvent", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), "saveDetails", context, scriptable2);
            // trim is a script-level function called by name. Each trimmed value is compared with
            // "" by loose equality, and the && chain stops at the first field whose trim result is
            // "".
            if(!ScriptRuntime.eq(OptRuntime.callName(new Object[] {
                ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "txtName"), "value", context, scriptable2)
            }, "trim", context, scriptable2), "") && !ScriptRuntime.eq(OptRuntime.callName(new Object[] {
                ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "txtEmail"), "value", context, scriptable2)
            }, "trim", context, scriptable2), "") && !ScriptRuntime.eq(OptRuntime.callName(new Object[] {
                ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "txtTele"), "value", context, scriptable2)
            }, "trim", context, scriptable2), "") && !ScriptRuntime.eq(OptRuntime.callName(new Object[] {
                ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "txtComment"), "value", context, scriptable2)
            }, "trim", context, scriptable2), ""))
            {
                // Compares the label text with the exact placeholder literal; any other text
                // counts as a CV being attached.
                if(!ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "lblCV"), "text", context, scriptable2), "Click here to add cv"))
                {
                    // The file is looked up in the same external storage directory that
                    // onAddCvClick listed, under the name chosen in the dialog or the stored one.
                    ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "filePath"), OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Titanium"), "Filesystem", context, scriptable2), "getFile", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Ti"), "Filesystem", context, scriptable2), "externalStorageDirectory", context, scriptable2), ScriptRuntime.name(context, scriptable2, "resume_name"), context, scriptable2), context, scriptable2, "filePath");
                    // Divides size by 1024: 307200 bytes gives 300. filePath is a createTable
                    // local, so it keeps this File until the next send replaces it.
                    ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "fileSize"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "filePath"), "size", context, scriptable2)) / ScriptRuntime.toNumber(BYTES_PER_KB)), context, scriptable2, "fileSize");
                    Object fileSize = ScriptRuntime.name(context, scriptable2, "fileSize");
                    // !(500 < fileSize) lets sizes up to and including 500 through. A size that
                    // converts to NaN also passes, because any comparison with NaN is false.
                    if(!ScriptRuntime.cmp_LT(MAX_FILE_SIZE_KB, fileSize))
                    {
                        // show_indicator carries the title "Sending...". The two error paths below
                        // fire hide_indicator to match.
                        OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Ti"), "App", context, scriptable2), "fireEvent", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), "show_indicator", ScriptRuntime.newObjectLiteral(new Object[] {
                            "title"
                        }, new Object[] {
                            "Sending..."
                        }, new int[] {
                            0
                        }, context, scriptable2), context, scriptable2);
                        try
                        {
                            // The file is read only when resume_name is not null, not undefined
                            // and not loosely equal to "". The other three branches skip straight
                            // to building the XML.
                            Object resumeName = ScriptRuntime.name(context, scriptable2, "resume_name");
                            Scriptable scriptable3;
                            if(resumeName == null)
                            {
                                scriptable3 = scriptable2;
                            } else if(resumeName != Undefined.instance)
                            {
                                // Loose equality also treats values that convert to an empty
                                // string or to 0 as "": in script, 0 == "" is true, so 0 skips the
                                // read.
                                if(ScriptRuntime.eq(ScriptRuntime.name(context, scriptable2, "resume_name"), ""))
                                {
                                    scriptable3 = scriptable2;
                                } else
                                {
                                    try
                                    {
                                        // If reading or encoding throws, the handler shows an
                                        // alert, hides the indicator and sends nothing.
                                        ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "fileContent"), OptRuntime.callProp0(ScriptRuntime.name(context, scriptable2, "filePath"), "read", context, scriptable2), context, scriptable2, "fileContent");
                                        ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable2, "encodedCV"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Ti"), "Utils", context, scriptable2), "base64encode", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, scriptable2, "filePath"), context, scriptable2), context, scriptable2, "encodedCV");
                                        scriptable3 = scriptable2;
                                    }
                                    catch(JavaScriptException | EvaluatorException | EcmaError e)
                                    {
                                        // The error value is bound as exep in a temporary catch
                                        // scope. The alert text is the prefix joined to that value
                                        // under script + rules.
                                        Scriptable scriptable4 = ScriptRuntime.enterWith(ScriptRuntime.newCatchScope(e, null, "exep", context, scriptable2), context, scriptable2);
                                        OptRuntime.callName(new Object[] {
                                            ScriptRuntime.add("Exp occured  ", ScriptRuntime.name(context, scriptable4, "exep"))
                                        }, "alert", context, scriptable4);
                                        // leaveWith returns the scope outside the catch scope,
                                        // which is this activation, so scriptable3 is reset to it.
                                        scriptable3 = ScriptRuntime.leaveWith(scriptable4);
                                        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Ti"), "App", context, scriptable2), "fireEvent", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), "hide_indicator", context, scriptable2);
                                        // Returns early, so no XML is built or sent after a failed
                                        // read.
                                        return Undefined.instance;
                                    }
                                }
                            } else
                            {
                                scriptable3 = scriptable2;
                            }
                            // On every path that did not return, scriptable3 is this activation,
                            // so these four bindings land in onSendClick's own locals.
                            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable3, "name"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable3, "txtName"), "value", context, scriptable3), context, scriptable3, "name");
                            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable3, "email"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable3, "txtEmail"), "value", context, scriptable3), context, scriptable3, "email");
                            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable3, "phone"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable3, "txtTele"), "value", context, scriptable3), context, scriptable3, "phone");
                            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable3, "comment"), ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable3, "txtComment"), "value", context, scriptable3), context, scriptable3, "comment");
                            Object nameValue = ScriptRuntime.name(context, scriptable3, "name");
                            // Each check compares against Java null and Undefined.instance by
                            // identity, so other values, such as 0 or "", are kept as they are.
                            if(nameValue == null || nameValue == Undefined.instance)
                            {
                                ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable3, "name"), "", context, scriptable3, "name");
                            }
                            Object emailValue = ScriptRuntime.name(context, scriptable3, "email");
                            if(emailValue == null || emailValue == Undefined.instance)
                            {
                                ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable3, "email"), "", context, scriptable3, "email");
                            }
                            Object phoneValue = ScriptRuntime.name(context, scriptable3, "phone");
                            if(phoneValue == null || phoneValue == Undefined.instance)
                            {
                                ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable3, "phone"), "", context, scriptable3, "phone");
                            }
                            Object commentValue = ScriptRuntime.name(context, scriptable3, "comment");
                            if(commentValue == null || commentValue == Undefined.instance)
                            {
                                ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable3, "comment"), "", context, scriptable3, "comment");
                            }
                            // idTag starts empty so the shortlist loop can append to it.
                            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable3, "idTag"), "", context, scriptable3, "idTag");
                            // win and objJob are found by name outside this function. A missing
                            // name raises a ReferenceError, which the catch below turns into an
                            // alert.
                            if(!ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable3, "win"), "param_from", context, scriptable3), "shortlist"))
                            {
                                // Builds a single tag from objJob.id: an id of 12 gives
                                // "<job-id>12</job-id>".
                                ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable3, "idTag"), ScriptRuntime.add((Object) ScriptRuntime.add("<job-id>", ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable3, "objJob"), "id", context, scriptable3)), "</job-id>"), context, scriptable3, "idTag");
                            } else
                            {
                                ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable3, "i"), OptRuntime.zeroObj, context, scriptable3, "i");
                                // For a shortlist, one tag is added per element of
                                // win.param_arrEmailId. Elements with ids 7 and 9 give
                                // "<job-id>7</job-id><job-id>9</job-id>", and an empty array
                                // leaves idTag empty.
                                while(ScriptRuntime.cmp_LT(ScriptRuntime.name(context, scriptable3, "i"), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable3, "win"), "param_arrEmailId", context, scriptable3), "length", context, scriptable3)))
                                {
                                    ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable3, "idTag"), ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.name(context, scriptable3, "idTag"), "<job-id>"), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectElem(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable3, "win"), "param_arrEmailId", context, scriptable3), ScriptRuntime.name(context, scriptable3, "i"), context, scriptable3), "id", context, scriptable3), context), "</job-id>"), context, scriptable3, "idTag");
                                    // i++ by name on this activation's i.
                                    ScriptRuntime.nameIncrDecr(scriptable3, "i", context, 2);
                                }
                            }
                            // Field values go through escapeXml, so a name of "A & B" is sent as
                            // "A &amp; B".
                            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable3, "nameTag"), ScriptRuntime.add((Object) ScriptRuntime.add("<firstname>", (Object) escapeXml(ScriptRuntime.name(context, scriptable3, "name"))), "</firstname>"), context, scriptable3, "nameTag");
                            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable3, "emailTag"), ScriptRuntime.add((Object) ScriptRuntime.add("<email>", (Object) escapeXml(ScriptRuntime.name(context, scriptable3, "email"))), "</email>"), context, scriptable3, "emailTag");
                            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable3, "phoneTag"), ScriptRuntime.add((Object) ScriptRuntime.add("<work-phone>", (Object) escapeXml(ScriptRuntime.name(context, scriptable3, "phone"))), "</work-phone>"), context, scriptable3, "phoneTag");
                            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable3, "commentTag"), ScriptRuntime.add((Object) ScriptRuntime.add("<comments>", (Object) escapeXml(ScriptRuntime.name(context, scriptable3, "comment"))), "</comments>"), context, scriptable3, "commentTag");
                            // Both attachment tags default to empty. They are filled only under
                            // the same non-empty resume_name rule as the file read, so they appear
                            // exactly when the read and the encoding ran without throwing.
                            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable3, "cvNameTag"), "", context, scriptable3, "cvNameTag");
                            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable3, "cvDetailTag"), "", context, scriptable3, "cvDetailTag");
                            Object attachmentName = ScriptRuntime.name(context, scriptable3, "resume_name");
                            if(attachmentName != null && attachmentName != Undefined.instance && !ScriptRuntime.eq(ScriptRuntime.name(context, scriptable3, "resume_name"), ""))
                            {
                                ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable3, "cvNameTag"), ScriptRuntime.add((Object) ScriptRuntime.add("<attachment-name>", (Object) escapeXml(ScriptRuntime.name(context, scriptable3, "resume_name"))), "</attachment-name>"), context, scriptable3, "cvNameTag");
                                // encodedCV is createTable's local, set by the read step earlier
                                // in this same call.
                                ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable3, "cvDetailTag"), ScriptRuntime.add((Object) ScriptRuntime.add("<attachment-body>", ScriptRuntime.name(context, scriptable3, "encodedCV")), "</attachment-body>"), context, scriptable3, "cvDetailTag");
                            }
                            // Concatenates in a fixed order: the XML declaration and opening
                            // elements, job ids, first name, email, work phone, comments,
                            // attachment name, attachment body, then the closing elements. Without
                            // an attachment the two attachment parts add nothing.
                            ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable3, "xmlData"), ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add("<?xml version=\"1.0\"?><idibu><request what=\"apply\">", ScriptRuntime.name(context, scriptable3, "idTag")), ScriptRuntime.name(context, scriptable3, "nameTag"), context), ScriptRuntime.name(context, scriptable3, "emailTag"), context), ScriptRuntime.name(context, scriptable3, "phoneTag"), context), ScriptRuntime.name(context, scriptable3, "commentTag"), context), ScriptRuntime.name(context, scriptable3, "cvNameTag"), context), ScriptRuntime.name(context, scriptable3, "cvDetailTag"), context), "</request></idibu>"), context, scriptable3, "xmlData");
                            // sendCV is a script-level function found by name. On this path the
                            // handler does not fire hide_indicator itself.
                            OptRuntime.callName(new Object[] {
                                ScriptRuntime.name(context, scriptable3, "xmlData")
                            }, "sendCV", context, scriptable3);
                        }
                        catch(JavaScriptException | EvaluatorException | EcmaError e)
                        {
                            // Any script error while building or sending is shown as-is in an
                            // alert, the indicator is hidden, and the handler then returns undefined.
                            Scriptable scriptable3 = ScriptRuntime.enterWith(ScriptRuntime.newCatchScope(e, null, "exp", context, scriptable2), context, scriptable2);
                            OptRuntime.callName(new Object[] {
                                ScriptRuntime.name(context, scriptable3, "exp")
                            }, "alert", context, scriptable3);
                            ScriptRuntime.leaveWith(scriptable3);
                            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scriptable2, "Ti"), "App", context, scriptable2), "fireEvent", context, scriptable2), ScriptRuntime.lastStoredScriptable(context), "hide_indicator", context, scriptable2);
                        }
                        result = Undefined.instance;
                    } else
                    {
                        // An oversized file stops here, before the indicator is shown.
                        OptRuntime.callName(new Object[] {
                            "File size exceeds the maximum limit of 500KB."
                        }, "alert", context, scriptable2);
                        result = Undefined.instance;
                    }
                } else
                {
                    // Reached when lblCV still shows the placeholder.
                    OptRuntime.callName(new Object[] {
                        "Please attach your CV"
                    }, "alert", context, scriptable2);
                    result = Undefined.instance;
                }
            } else
            {
                // Reached when any of the four fields is blank after trim.
                OptRuntime.callName(new Object[] {
                    "Please provide all details"
                }, "alert", context, scriptable2);
                result = Undefined.instance;
            }
        }
        finally
        {
            ScriptRuntime.exitActivationFunction(context);
        }
        return result;
    }

    /**
     * Handles the app-wide saveDetails event by copying the current values of the four fields into
     * Ti.App.Properties under name, email, tele and comment, the keys createTable reads to prefill
     * the form. Like onResumeSelected it creates no activation, so the field names resolve through
     * its parent scope, createTable's activation.
     */
    private static Object saveDetails(iJS_include_cvDetailView function, Context context, Scriptable scope, Scriptable thisObj, Object args[])
    {
        Scriptable parentScope = function.getParentScope();
        Object event = (args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args)[0];
        // Logs through Ti.API.info each time the event arrives.
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, parentScope, "Ti"), "API", context, parentScope), "info", context, parentScope), ScriptRuntime.lastStoredScriptable(context), "saveDetails has been Called", context, parentScope);
        OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, parentScope, "Ti"), "App", context, parentScope), "Properties", context, parentScope), "setString", context, parentScope), ScriptRuntime.lastStoredScriptable(context), "name", ScriptRuntime.getObjectProp(ScriptRuntime.name(context, parentScope, "txtName"), "value", context, parentScope), context, parentScope);
        OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, parentScope, "Ti"), "App", context, parentScope), "Properties", context, parentScope), "setString", context, parentScope), ScriptRuntime.lastStoredScriptable(context), "email", ScriptRuntime.getObjectProp(ScriptRuntime.name(context, parentScope, "txtEmail"), "value", context, parentScope), context, parentScope);
        OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, parentScope, "Ti"), "App", context, parentScope), "Properties", context, parentScope), "setString", context, parentScope), ScriptRuntime.lastStoredScriptable(context), "tele", ScriptRuntime.getObjectProp(ScriptRuntime.name(context, parentScope, "txtTele"), "value", context, parentScope), context, parentScope);
        OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, parentScope, "Ti"), "App", context, parentScope), "Properties", context, parentScope), "setString", context, parentScope), ScriptRuntime.lastStoredScriptable(context), "comment", ScriptRuntime.getObjectProp(ScriptRuntime.name(context, parentScope, "txtComment"), "value", context, parentScope), context, parentScope);
        return Undefined.instance;
    }

    /**
     * Only createTable has a name, which runScript's initFunction uses to bind it in scope. The
     * handlers are passed straight to addEventListener and have none.
     */
    @Override
    public String getFunctionName()
    {
        switch(functionId)
        {
        case 1:
            return "createTable";

        case 2:
            return "";

        case 3:
            return "";

        case 4:
            return "";

        case 5:
            return "";

        default:
            return "";
        }
    }

    /**
     * 0 equals Rhino's VERSION_DEFAULT constant.
     */
    @Override
    public int getLanguageVersion()
    {
        return 0;
    }

    /**
     * Each count is parameters plus declared locals and must equal the number of names
     * getParamOrVarName gives: createTable 1 + 43 = 44, the CV-section click 1 + 8 = 9, the send
     * click 1 + 14 = 15. Rhino declares exactly this many names in an activation, so a local left
     * out of the count is bound in an outer scope that has the name, or in the global scope.
     */
    @Override
    public int getParamAndVarCount()
    {
        switch(functionId)
        {
        case 1:
            return 44;

        case 2:
            return 9;

        // Ids 3 and 5 count only their parameter, e, and never build an activation.
        case 3:
            return 1;

        case 4:
            return 15;

        case 5:
            return 1;

        // The script body (id 0) declares one variable, createTable.
        default:
            return 1;
        }
    }

    /**
     * Every function takes one argument, an event or tblTop; the script body takes none.
     */
    @Override
    public int getParamCount()
    {
        switch(functionId)
        {
        case 1:
            return 1;

        case 2:
            return 1;

        case 3:
            return 1;

        case 4:
            return 1;

        case 5:
            return 1;

        default:
            return 0;
        }
    }

    /**
     * No parameter or local of any id is constant, so bind and setName can reassign every one.
     */
    @Override
    public boolean getParamOrVarConst(int i)
    {
        switch(functionId)
        {
        case 1:
            switch(i)
            {
            default:
                return false;
            }

        case 2:
            switch(i)
            {
            default:
                return false;
            }

        case 4:
            switch(i)
            {
            default:
                return false;
            }

        default:
            break;
        }
        return false;
    }

    /**
     * Index 0 is the parameter and higher indexes are locals, read up to getParamAndVarCount.
     * Names here must match the strings the bodies pass to bind and name.
     */
    @Override
    public String getParamOrVarName(int i)
    {
        switch(functionId)
        {
        case 1:
            switch(i)
            {
            case 1:
                return "txtName";

            case 2:
                return "txtEmail";

            case 3:
                return "txtTele";

            case 4:
                return "txtComment";

            // resume_name, fileResume, encodedCV, filePath and fileContent are declared here in
            // createTable, so the handlers that set them store into this shared activation.
            case 5:
                return "resume_name";

            case 6:
                return "fileResume";

            case 7:
                return "encodedCV";

            case 8:
                return "filePath";

            case 9:
                return "fileContent";

            case 10:
                return "addCV";

            case 11:
                return "platform";

            case 12:
                return "rowHeight";

            case 13:
                return "cvTitle";

            case 14:
                return "data";

            case 15:
                return "tbl";

            case 16:
                return "section";

            case 17:
                return "labelRow";

            case 18:
                return "titleLabel";

            case 19:
                return "rowName";

            case 20:
                return "nameLabel";

            case 21:
                return "name";

            case 22:
                return "rowEmail";

            case 23:
                return "emailLabel";

            case 24:
                return "email";

            case 25:
                return "rowTele";

            case 26:
                return "teleLabel";

            case 27:
                return "tele";

            case 28:
                return "rowComments";

            case 29:
                return "commentsLabel";

            case 30:
                return "comment";

            case 31:
                return "section1";

            case 32:
                return "rowCV";

            case 33:
                return "cvLabel";

            case 34:
                return "str";

            case 35:
                return "registryExp";

            case 36:
                return "lblCV";

            case 37:
                return "blankSection";

            case 38:
                return "blankRow";

            case 39:
                return "section2";

            case 40:
                return "rowButton";

            case 41:
                return "imgRedPath";

            case 42:
                return "imgRed";

            case 43:
                return "btnSend";

            // Index 0 is createTable's single parameter, tblTop, the table's top.
            default:
                return "tblTop";
            }

        case 2:
            switch(i)
            {
            case 1:
                return "dir";

            case 2:
                return "winHelp";

            case 3:
                return "resumes";

            case 4:
                return "s";

            case 5:
                return "validFile";

            case 6:
                return "optionsDialogOpts";

            case 7:
                return "dialog";

            case 8:
                return "sdCardStatus";

            // Index 0 is the click event passed to onAddCvClick.
            default:
                return "e";
            }

        // The dialog-choice handler's parameter.
        case 3:
            return "e";

        case 4:
            switch(i)
            {
            case 1:
                return "fileSize";

            case 2:
                return "name";

            case 3:
                return "email";

            case 4:
                return "phone";

            case 5:
                return "comment";

            case 6:
                return "idTag";

            case 7:
                return "i";

            case 8:
                return "nameTag";

            case 9:
                return "emailTag";

            case 10:
                return "phoneTag";

            case 11:
                return "commentTag";

            case 12:
                return "cvNameTag";

            case 13:
                return "cvDetailTag";

            case 14:
                return "xmlData";

            // Index 0 is the click event passed to onSendClick.
            default:
                return "e";
            }

        // The saveDetails event parameter.
        case 5:
            return "e";

        // The script body's one declared variable, the name runScript binds createTable to.
        default:
            return "createTable";
        }
    }

}
