// Stand-in for the vendor's servers (registration, terms page, page texts, pictures), used by the app through the JVM's HTTP proxy settings.
package vendor;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class VendorServer {
	/** Registered emails with their registration numbers. */
	private static final Map<String, Integer> emails = new HashMap<String, Integer>();
	/** Raw query strings received on the registration path, in order. */
	private static final List<String> queries = new ArrayList<String>();
	private static int nextNumber = 1000;

	private VendorServer() {
	}

	/** Starts the server on 127.0.0.1 (port 0 = any free port), serving data files from dir. */
	public static HttpServer start(int port, final File dir) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				try {
					serve(exchange, dir);
				} finally {
					exchange.close();
				}
			}
		});
		server.start();
		return server;
	}

	/** Raw query strings of all registration requests received so far. */
	public static synchronized List<String> registrations() {
		return new ArrayList<String>(queries);
	}

	/** Forgets registered emails and received registration requests. */
	public static synchronized void reset() {
		emails.clear();
		queries.clear();
		nextNumber = 1000;
	}

	private static void serve(HttpExchange exchange, File dir) throws IOException {
		InputStream in = exchange.getRequestBody();
		byte[] buf = new byte[4096];
		while (in.read(buf) != -1) {
		}
		URI uri = exchange.getRequestURI();
		String path = uri.getPath() == null ? "" : uri.getPath();
		String rawQuery = uri.getRawQuery();
		Map<String, String> q = parse(rawQuery);
		if (path.equals("/reguser/regv2.mobi")) {
			send(exchange, 200, "text/plain", register(rawQuery, q).getBytes(StandardCharsets.UTF_8));
		} else if (path.equals("/reguser/termsandprivacy.html")) {
			sendFile(exchange, new File(dir, "termsandprivacy.html"), "text/html; charset=utf-8");
		} else if (path.equals("/content.mobi")) {
			String rid = q.get("rid");
			File f = new File(new File(dir, "pages"), rid + ".txt");
			if (rid != null && rid.matches("[0-9]+") && f.isFile()) {
				String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).trim();
				send(exchange, 200, "text/plain; charset=utf-8", ("<t>" + text + "</t>").getBytes(StandardCharsets.UTF_8));
			} else {
				notFound(exchange);
			}
		} else if (path.equals("/img.mobi")) {
			String name = q.get("name");
			if (name != null && name.matches("[A-Za-z0-9_.-]+")) {
				sendFile(exchange, new File(new File(dir, "images"), name), "image/png");
			} else {
				notFound(exchange);
			}
		} else {
			notFound(exchange);
		}
	}

	/** Handles one registration request and returns the response body. */
	private static synchronized String register(String rawQuery, Map<String, String> q) {
		queries.add(rawQuery == null ? "" : rawQuery);
		String[] required = {"aid", "pid", "sid", "uem"};
		for (int i = 0; i < required.length; i++) {
			String v = q.get(required[i]);
			if (v == null || v.length() == 0) {
				return "ERROR";
			}
		}
		String email = q.get("uem");
		Integer number = emails.get(email);
		if (number != null) {
			return "OK|" + number;
		}
		emails.put(email, Integer.valueOf(nextNumber++));
		return "OK";
	}

	/** Splits a raw query string into URL-decoded name/value pairs. */
	private static Map<String, String> parse(String rawQuery) throws UnsupportedEncodingException {
		Map<String, String> map = new LinkedHashMap<String, String>();
		if (rawQuery == null) {
			return map;
		}
		String[] pairs = rawQuery.split("&");
		for (int i = 0; i < pairs.length; i++) {
			int eq = pairs[i].indexOf('=');
			String name = eq < 0 ? pairs[i] : pairs[i].substring(0, eq);
			String value = eq < 0 ? "" : pairs[i].substring(eq + 1);
			map.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
		}
		return map;
	}

	private static void sendFile(HttpExchange exchange, File f, String type) throws IOException {
		if (f.isFile()) {
			send(exchange, 200, type, Files.readAllBytes(f.toPath()));
		} else {
			notFound(exchange);
		}
	}

	private static void notFound(HttpExchange exchange) throws IOException {
		send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	/** Starts the server on port args[0] (default 8080) with data files from stubs/vendor. */
	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		HttpServer server = start(port, new File("stubs/vendor"));
		System.out.println("Vendor server listening on http://127.0.0.1:" + server.getAddress().getPort() + "/ (use it as HTTP proxy)");
	}
}
