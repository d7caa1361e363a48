/*
 * Stand-in for the app's backend (NetworkConstant.sPortServe(), "/MobiSoft/"), which
 * can't be had here: a small working HTTP server that answers the addresses the app
 * calls from its data file (stubs/mobisoft-data.json) and its own in-memory state, and
 * the images of the upload folder from stubs/upload/.
 * The app reaches it through the JVM's proxy setting (http.proxyHost/http.proxyPort).
 * Run: mvn -q exec:java -Dexec.mainClass=mobisoft.MobiSoftServer -Dexec.args="8090"
 */
package mobisoft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MobiSoftServer {
	public static final String DATA_FILE = "stubs/mobisoft-data.json";
	public static final int PAGE_SIZE = 10;
	private static final String UPLOAD = "/MobiSoftManage/upload/";

	private final HttpServer server;
	private final JsonObject data;
	private final Path uploadDir;
	private int nextId = 1000;

	public MobiSoftServer(int port, String dataFile) throws IOException {
		try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
			data = JsonParser.parseReader(reader).getAsJsonObject();
		}
		uploadDir = Paths.get(dataFile).toAbsolutePath().resolveSibling("upload");
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		MobiSoftServer s = new MobiSoftServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090,
				args.length > 1 ? args[1] : DATA_FILE);
		System.out.println("MobiSoft server on 127.0.0.1:" + s.getPort()
				+ " (start the app with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.getPort() + ")");
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		if (path.startsWith(UPLOAD)) { // an image of the upload folder (NetworkConstant.url_image)
			Path file = uploadDir.resolve(path.substring(UPLOAD.length()));
			send(exchange, Files.isRegularFile(file) ? Files.readAllBytes(file) : null, "image/jpeg");
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		String query = exchange.getRequestURI().getRawQuery();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(pair.substring(0, eq),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		String reply = path.startsWith("/MobiSoft/") ? answer(path.substring(10), params) : null;
		send(exchange, reply == null ? null : reply.getBytes(StandardCharsets.UTF_8),
				(path.endsWith("News_Content") ? "text/html" : "text/plain") + "; charset=utf-8");
	}

	/** the body with its type, or 404 "not found" for none */
	private static void send(HttpExchange exchange, byte[] body, String type) throws IOException {
		byte[] bytes = body == null ? "not found".getBytes(StandardCharsets.UTF_8) : body;
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private synchronized String answer(String name, Map<String, String> p) {
		if (name.endsWith("_List")) {
			return list(name.substring(0, name.length() - 5), p).toString();
		}
		switch (name) {
		case "News_Content": {
			JsonObject item = find("News", "iid", p.get("id"));
			return item == null ? null : "<html><body><h1>" + str(item, "title") + "</h1><p>"
					+ str(item, "content") + "</p></body></html>";
		}
		case "Cart_Del": {
			JsonObject item = find("Cart", "id", p.get("id"));
			return item != null && items("Cart").remove(item) ? "1" : "0";
		}
		case "Cart_Num": {
			JsonObject item = find("Cart", "id", p.get("id"));
			if (item == null || Integer.parseInt(p.get("num")) < 1) {
				return "0";
			}
			item.addProperty("num", p.get("num"));
			return "1";
		}
		case "User_Login":
			for (JsonElement e : items("User")) {
				JsonObject user = e.getAsJsonObject();
				if (str(user, "name").equals(p.get("name")) && str(user, "pass").equals(p.get("pass"))) {
					return str(user, "id");
				}
			}
			return "0";
		case "User_Reg": {
			if (isEmpty(p.get("name")) || isEmpty(p.get("pass")) || find("User", "name", p.get("name")) != null) {
				return "0";
			}
			JsonObject user = add("User");
			user.addProperty("name", p.get("name"));
			user.addProperty("pass", p.get("pass"));
			return str(user, "id");
		}
		case "User_Pass": {
			JsonObject user = find("User", "id", p.get("uid"));
			if (user == null || !str(user, "pass").equals(p.get("old")) || isEmpty(p.get("new"))) {
				return "0";
			}
			user.addProperty("pass", p.get("new"));
			return "1";
		}
		case "User_Edit": {
			JsonObject user = find("User", "id", p.get("uid"));
			if (user == null || isEmpty(p.get("name"))) {
				return "0";
			}
			user.addProperty("name", p.get("name"));
			return "1";
		}
		case "Blog_Add": {
			if (isEmpty(p.get("chid")) || isEmpty(p.get("title"))) {
				return "0";
			}
			JsonObject blog = add("Blog");
			for (String key : new String[] { "chid", "uid", "title", "content" }) {
				blog.addProperty(key, p.get(key));
			}
			return "1";
		}
		default:
			return null;
		}
	}

	/** items of a kind whose fields equal the non-empty params (key: title contains), one page */
	private JsonArray list(String kind, Map<String, String> p) {
		JsonArray matched = new JsonArray();
		for (JsonElement e : items(kind)) {
			JsonObject item = e.getAsJsonObject();
			boolean match = isEmpty(p.get("key")) || str(item, "title").contains(p.get("key"));
			for (Map.Entry<String, String> param : p.entrySet()) {
				if (!isEmpty(param.getValue()) && item.has(param.getKey())
						&& !str(item, param.getKey()).equals(param.getValue())) {
					match = false;
				}
			}
			if (match) {
				matched.add(item);
			}
		}
		int page = isEmpty(p.get("page")) ? 1 : Integer.parseInt(p.get("page"));
		JsonArray result = new JsonArray();
		for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < matched.size() && i < page * PAGE_SIZE; i++) {
			result.add(matched.get(i));
		}
		return result;
	}

	private JsonArray items(String kind) {
		if (!data.has(kind)) {
			data.add(kind, new JsonArray());
		}
		return data.getAsJsonArray(kind);
	}

	private JsonObject find(String kind, String field, String value) {
		for (Iterator<JsonElement> it = items(kind).iterator(); it.hasNext();) {
			JsonObject item = it.next().getAsJsonObject();
			if (item.has(field) && str(item, field).equals(value)) {
				return item;
			}
		}
		return null;
	}

	private JsonObject add(String kind) {
		JsonObject item = new JsonObject();
		item.addProperty("id", String.valueOf(nextId++));
		items(kind).add(item);
		return item;
	}

	private static String str(JsonObject item, String field) {
		return item.has(field) ? item.get(field).getAsString() : "";
	}

	private static boolean isEmpty(String s) {
		return s == null || s.isEmpty();
	}
}
