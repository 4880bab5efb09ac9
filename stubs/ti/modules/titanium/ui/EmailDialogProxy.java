// Stand-in for the runtime's e-mail dialog: open() starts an Android e-mail intent.
package ti.modules.titanium.ui;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.ScriptableObject;

import android.content.Intent;

public class EmailDialogProxy extends KrollProxy {
	private static final long serialVersionUID = 1L;

	public EmailDialogProxy(TiContext tiContext, Object dict) {
		super(tiContext);
		setProperties(dict);
	}

	public void open() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("message/rfc822");
		Object recipients = property("toRecipients");
		if (recipients instanceof NativeArray) {
			NativeArray list = (NativeArray) recipients;
			String[] to = new String[(int) list.getLength()];
			for (int i = 0; i < to.length; i++) {
				to[i] = ScriptRuntime.toString(ScriptableObject.getProperty(list, i));
			}
			intent.putExtra(Intent.EXTRA_EMAIL, to);
		}
		intent.putExtra(Intent.EXTRA_SUBJECT, text("subject"));
		intent.putExtra(Intent.EXTRA_TEXT, text("messageBody"));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		tiContext.getTiApp().startActivity(intent);
	}
}
