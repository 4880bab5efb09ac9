// Stand-in for the job-board server and the two content pages that the app talks to. It serves
// them from its own data files (jobs.xml, app-content.xml, team-feed.xml, server.properties):
//   POST <any path but the pages>  the API: form fields client (must be the app's code) and query,
//                                  an <idibu><request what='...'> document: values, locations,
//                                  jobs (with a <filter>) or apply (recorded)
//   GET  /about/app-content        the About-us page
//   GET  /about/our-teams/team-feed the team feed
// The app's URLs stay as written: runs and tests point the JVM's http.proxyHost and
// http.proxyPort at this server (useAsProxy), which answers for every host.
package jobboard;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class JobBoardServer {
	private final HttpServer server;
	private final String client;
	/** Each job: its fields by element name, in file order. */
	private final List<Map<String, String>> jobs = new ArrayList<Map<String, String>>();
	private final List<Map<String, String>> applications = Collections.synchronizedList(new ArrayList<Map<String, String>>());

	private JobBoardServer() throws IOException {
		Properties settings = new Properties();
		settings.load(resource("server.properties"));
		client = settings.getProperty("client");
		for (Element job : children(parse(read(resource("jobs.xml"))).getDocumentElement())) {
			Map<String, String> fields = new LinkedHashMap<String, String>();
			for (Element field : children(job)) {
				fields.put(field.getTagName(), field.getTextContent());
			}
			jobs.add(fields);
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** Starts a server on a free port of 127.0.0.1. */
	public static JobBoardServer start() throws IOException {
		return new JobBoardServer();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	/** Sends this JVM's HTTP requests, whatever their host, to this server. */
	public JobBoardServer useAsProxy() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port()));
		return this;
	}

	public void stop() {
		server.stop(0);
	}

	/** The applications received: jobIds (comma separated), name, email, phone, comment, attachment, attachmentSize. */
	public List<Map<String, String>> applications() {
		return new ArrayList<Map<String, String>>(applications);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		int status = 200;
		String body;
		try {
			if ("GET".equals(exchange.getRequestMethod()) && path.equals("/about/app-content")) {
				body = read(resource("app-content.xml"));
			} else if ("GET".equals(exchange.getRequestMethod()) && path.equals("/about/our-teams/team-feed")) {
				body = read(resource("team-feed.xml"));
			} else if ("POST".equals(exchange.getRequestMethod())) {
				Map<String, String> form = form(read(exchange.getRequestBody()));
				if (!client.equals(form.get("client"))) {
					status = 403;
					body = "<idibu><error>Unknown client</error></idibu>";
				} else {
					body = answer(parse(form.get("query")).getDocumentElement());
				}
			} else {
				status = 404;
				body = "Not found";
			}
		} catch (IllegalArgumentException e) {
			status = 400;
			body = "<idibu><error>" + escape(e.getMessage()) + "</error></idibu>";
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	/** The answer to one <idibu><request what='...'> document. */
	private String answer(Element idibu) {
		Element request = first(idibu, "request");
		String what = request == null ? "" : request.getAttribute("what");
		StringBuilder out = new StringBuilder("<?xml version='1.0'?><idibu>");
		if (what.equals("values")) {
			Set<String> values = new LinkedHashSet<String>();
			for (Map<String, String> job : jobs) {
				values.add(value(job, text(first(request, "field"))));
			}
			out.append("<values>");
			for (String value : values) {
				out.append("<value>").append(escape(value)).append("</value>");
			}
			out.append("</values>");
		} else if (what.equals("locations")) {
			Map<String, String> locations = new LinkedHashMap<String, String>();
			for (Map<String, String> job : jobs) {
				locations.put(value(job, "jobLocationID"), value(job, "locationTitle"));
			}
			out.append("<locations>");
			for (Map.Entry<String, String> location : locations.entrySet()) {
				out.append("<location><jobLocationID>").append(escape(location.getKey())).append("</jobLocationID><locationTitle>")
						.append(escape(location.getValue())).append("</locationTitle></location>");
			}
			out.append("</locations>");
		} else if (what.equals("jobs")) {
			Element filter = first(request, "filter");
			out.append("<jobs>");
			for (Map<String, String> job : jobs) {
				if (filter == null || all(filter, job)) {
					out.append("<job>");
					for (Map.Entry<String, String> field : job.entrySet()) {
						out.append('<').append(field.getKey()).append('>').append(escape(field.getValue())).append("</").append(field.getKey()).append('>');
					}
					out.append("</job>");
				}
			}
			out.append("</jobs>");
		} else if (what.equals("apply")) {
			apply(request, out);
		} else {
			throw new IllegalArgumentException("Unknown request: " + what);
		}
		return out.append("</idibu>").toString();
	}

	/** Records an application; SUCCESS when every job id is one of the jobs, else a report per job. */
	private void apply(Element request, StringBuilder out) {
		List<String> ids = new ArrayList<String>();
		for (Element id : children(request)) {
			if (id.getTagName().equals("job-id")) {
				ids.add(id.getTextContent());
			}
		}
		Map<String, String> application = new HashMap<String, String>();
		application.put("jobIds", String.join(",", ids));
		application.put("name", text(first(request, "firstname")));
		application.put("email", text(first(request, "email")));
		application.put("phone", text(first(request, "work-phone")));
		application.put("comment", text(first(request, "comments")));
		Element attachment = first(request, "attachment-name");
		if (attachment != null) {
			application.put("attachment", attachment.getTextContent());
			application.put("attachmentSize", String.valueOf(Base64.getDecoder().decode(text(first(request, "attachment-body")).trim()).length));
		}
		applications.add(application);
		StringBuilder report = new StringBuilder();
		boolean all = !ids.isEmpty();
		for (String id : ids) {
			boolean known = job(id) != null;
			all &= known;
			report.append("<job><id>").append(escape(id)).append("</id><status>").append(known ? "success" : "failed")
					.append("</status><message>").append(known ? "Application sent" : "This job is no longer open").append("</message></job>");
		}
		out.append("<response_status>").append(all ? "SUCCESS" : "FAILED").append("</response_status>");
		if (!all) {
			out.append(report);
		}
	}

	private Map<String, String> job(String id) {
		for (Map<String, String> job : jobs) {
			if (value(job, "id").equals(id)) {
				return job;
			}
		}
		return null;
	}

	/** True when every condition under the element holds (the filter itself and <and>). */
	private boolean all(Element element, Map<String, String> job) {
		for (Element condition : children(element)) {
			if (!holds(condition, job)) {
				return false;
			}
		}
		return true;
	}

	private boolean holds(Element condition, Map<String, String> job) {
		String op = condition.getTagName();
		if (op.equals("and")) {
			return all(condition, job);
		}
		if (op.equals("or")) {
			for (Element child : children(condition)) {
				if (holds(child, job)) {
					return true;
				}
			}
			return false;
		}
		String field = value(job, text(first(condition, "name")));
		String value = text(first(condition, "value"));
		if (op.equals("eq")) {
			return field.equals(value);
		}
		if (op.equals("like")) {
			// % stands for any run of characters; the match ignores case
			String[] parts = value.split("%", -1);
			StringBuilder regex = new StringBuilder();
			for (int i = 0; i < parts.length; i++) {
				regex.append(i > 0 ? ".*" : "").append(Pattern.quote(parts[i]));
			}
			return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(field).matches();
		}
		throw new IllegalArgumentException("Unknown filter operator: " + op);
	}

	private static String value(Map<String, String> job, String field) {
		String value = job.get(field);
		return value == null ? "" : value;
	}

	private static Document parse(String xml) {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml == null ? "" : xml)));
		} catch (Exception e) {
			throw new IllegalArgumentException("Not an XML document: " + e.getMessage());
		}
	}

	private static List<Element> children(Element parent) {
		List<Element> elements = new ArrayList<Element>();
		NodeList nodes = parent.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
				elements.add((Element) nodes.item(i));
			}
		}
		return elements;
	}

	private static Element first(Element parent, String name) {
		NodeList found = parent.getElementsByTagName(name);
		return found.getLength() == 0 ? null : (Element) found.item(0);
	}

	private static String text(Element element) {
		return element == null ? "" : element.getTextContent();
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static Map<String, String> form(String body) throws IOException {
		Map<String, String> fields = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return fields;
	}

	private static InputStream resource(String name) throws IOException {
		InputStream in = JobBoardServer.class.getResourceAsStream(name);
		if (in == null) {
			throw new IOException("Missing data file " + name);
		}
		return in;
	}

	private static String read(InputStream in) throws IOException {
		try (InputStream stream = in) {
			return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
