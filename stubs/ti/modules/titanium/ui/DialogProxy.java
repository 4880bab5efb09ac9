// Stand-in for the runtime's alert and option dialogs: show() puts one on the screen, until a
// button (or option) is chosen with click(index).
package ti.modules.titanium.ui;

import java.util.List;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;
import org.mozilla.javascript.Scriptable;

public class DialogProxy extends KrollProxy {
	private static final long serialVersionUID = 1L;

	public DialogProxy(TiContext tiContext, Object dict) {
		super(tiContext);
		setProperties(dict);
	}

	private UIModule ui() {
		return tiContext.getTiApp().getModule(UIModule.class);
	}

	public void show() {
		ui().dialogs.remove(this);
		ui().dialogs.add(this);
	}

	public void hide() {
		ui().dialogs.remove(this);
	}

	/** The user picks the button or option at index. */
	public void click(int index) {
		hide();
		Scriptable event = newEvent(null);
		event.put("index", event, index);
		Object cancel = property("cancel");
		event.put("cancel", event, cancel instanceof Number && ((Number) cancel).intValue() == index);
		fire("click", event);
	}

	/** Title, message, and the buttons or options, on one line. */
	public String describe() {
		StringBuilder line = new StringBuilder();
		for (String name : new String[] { "title", "message" }) {
			String value = text(name);
			if (value != null && !value.isEmpty()) {
				line.append(line.length() > 0 ? ": " : "").append(value);
			}
		}
		for (String name : new String[] { "buttonNames", "options" }) {
			List<String> items = texts(property(name));
			if (items != null) {
				line.append(" [").append(String.join(" | ", items)).append("]");
			}
		}
		return line.toString();
	}
}
