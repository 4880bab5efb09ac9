// Stand-in for the runtime's e-mail dialog: open() starts an Android e-mail intent.
package ti.modules.titanium.ui;

import java.util.List;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;

import android.content.Intent;

public class EmailDialogProxy extends KrollProxy {
	private static final long serialVersionUID = 1L;

	public EmailDialogProxy(TiContext tiContext, Object dict) {
		super(tiContext);
		setProperties(dict);
	}

	/**
	 * Only toRecipients, subject and messageBody are sent; Titanium's dialog also sends cc and
	 * bcc.
	 */
	public void open() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("message/rfc822");
		List<String> to = texts(property("toRecipients"));
		if (to != null) {
			intent.putExtra(Intent.EXTRA_EMAIL, to.toArray(new String[0]));
		}
		intent.putExtra(Intent.EXTRA_SUBJECT, text("subject"));
		intent.putExtra(Intent.EXTRA_TEXT, text("messageBody"));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		tiContext.getTiApp().startActivity(intent);
	}
}
