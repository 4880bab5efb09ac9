// Stand-in for the runtime's HTTP client. send() makes the request at once (through the JVM's
// http.proxyHost/http.proxyPort when set); the answer goes to onload, or to onerror when the
// request fails or the status is 400 or more, on the main looper, with the client as this.
// send(dict) posts the dictionary as form fields.
package ti.modules.titanium.network;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;

import android.os.Handler;
import android.os.Looper;
import ti.modules.titanium.xml.XMLModule;

public class HTTPClientProxy extends KrollProxy {
	private static final long serialVersionUID = 1L;
	private String method, url;

	public HTTPClientProxy(TiContext tiContext, Object dict) {
		super(tiContext);
		setProperties(dict);
	}

	public void open(String method, String url) {
		this.method = method;
		this.url = url;
	}

	/**
	 * In this stub, send makes the request on the calling thread and returns only after the whole
	 * response has been read. Only the onload or onerror call is posted to the main looper. In
	 * Titanium, send returns at once and the request runs in the background.
	 */
	public void send(Object data) {
		String error = null;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod(method);
			if (data instanceof Scriptable) {
				StringBuilder form = new StringBuilder();
				Scriptable fields = (Scriptable) data;
				for (Object id : fields.getIds()) {
					String name = String.valueOf(id);
					form.append(form.length() > 0 ? "&" : "").append(URLEncoder.encode(name, "UTF-8")).append('=')
							.append(URLEncoder.encode(ScriptRuntime.toString(fields.get(name, fields)), "UTF-8"));
				}
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = connection.getOutputStream();
				out.write(form.toString().getBytes(StandardCharsets.UTF_8));
				out.close();
			}
			int status = connection.getResponseCode();
			InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
			String text = in == null ? "" : read(in);
			put("status", this, status);
			put("responseText", this, text);
			put("responseXML", this, XMLModule.parse(tiContext, text));
			if (status >= 400) {
				error = "HTTP error " + status;
			}
		} catch (IOException e) {
			put("status", this, 0);
			error = e.toString();
		}
		final String failure = error;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				Object handler = property(failure == null ? "onload" : "onerror");
				if (handler instanceof Function) {
					Scriptable event = newEvent(null);
					if (failure != null) {
						event.put("error", event, failure);
					}
					call((Function) handler, HTTPClientProxy.this, event);
				}
			}
		});
	}

	private static String read(InputStream in) throws IOException {
		try (InputStream stream = in) {
			return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
