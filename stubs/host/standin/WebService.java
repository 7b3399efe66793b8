package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the shop's web service (service.example, which can't be had here). It answers the
 * nine paths of constant/LINK.java from a JSON data file read at start: each answer holds the
 * records of the path's collection whose fields match every query parameter by name (picsize
 * aside), wrapped as {Result, Message, Data}; no match gives Result false, Message "Not found" and
 * an empty Data. Files under the folder "files" beside the data file are served under /files/.
 * Run: java standin.WebService data.json [port]; the app reaches it through the hosts file
 * stubs/hosts, which maps service.example to this machine.
 */
public class WebService implements HttpHandler {
	private static final Map<String, String> COLLECTIONS = new LinkedHashMap<String, String>();
	static {
		COLLECTIONS.put("/api/promotion/gethome", "promotion");
		COLLECTIONS.put("/api/promotion/getpromotiondetail", "promotion");
		COLLECTIONS.put("/api/new/getnewlist", "new");
		COLLECTIONS.put("/api/new/getnewdetail", "new");
		COLLECTIONS.put("/api/product/getproductgrouplist", "productgroup");
		COLLECTIONS.put("/api/product/getproductlist", "productgroup");
		COLLECTIONS.put("/api/product/getproductdetail", "product");
		COLLECTIONS.put("/api/about/getabout", "about");
		COLLECTIONS.put("/api/contact/getcontactlist", "contact");
	}

	private final JsonObject data;
	private final File files;

	public WebService(File dataFile) throws IOException {
		try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
			data = JsonParser.parseReader(reader).getAsJsonObject();
		}
		files = new File(dataFile.getAbsoluteFile().getParentFile(), "files");
	}

	public static HttpServer start(String dataPath, int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new WebService(new File(dataPath)));
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(args[0], args.length > 1 ? Integer.parseInt(args[1]) : 80);
		System.out.println("stand-in web service on port " + (args.length > 1 ? args[1] : "80") + ", data " + args[0]);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		if (path.startsWith("/files/")) {
			File file = new File(files, path.substring("/files/".length()));
			boolean found = file.isFile() && file.getCanonicalPath().startsWith(files.getCanonicalPath());
			reply(exchange, found ? 200 : 404, found ? Files.readAllBytes(file.toPath()) : new byte[0], "application/octet-stream");
			return;
		}
		String collection = COLLECTIONS.get(path.toLowerCase());
		if (collection == null) {
			reply(exchange, 404, new byte[0], "text/plain");
			return;
		}
		Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
		JsonArray found = new JsonArray();
		if (data.has(collection)) {
			for (JsonElement record : data.getAsJsonArray(collection)) {
				if (matches(record.getAsJsonObject(), query)) {
					found.add(record);
				}
			}
		}
		if (path.equalsIgnoreCase("/api/product/getproductlist")) {
			found = productList(found);
		}
		JsonObject answer = new JsonObject();
		answer.addProperty("Result", found.size() > 0);
		answer.addProperty("Message", found.size() > 0 ? "Success" : "Not found");
		answer.add("Data", found);
		reply(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
	}

	/** A group's slider pictures, with its products from the product collection. */
	private JsonArray productList(JsonArray groups) {
		JsonArray list = new JsonArray();
		for (JsonElement group : groups) {
			Map<String, String> byGroup = new LinkedHashMap<String, String>();
			byGroup.put("groupid", group.getAsJsonObject().get("GroupID").getAsString());
			JsonArray products = new JsonArray();
			for (JsonElement product : data.getAsJsonArray("product")) {
				if (matches(product.getAsJsonObject(), byGroup)) {
					products.add(product);
				}
			}
			JsonObject item = new JsonObject();
			item.add("PicGroup", group.getAsJsonObject().get("PicGroup"));
			item.add("ProductInGroup", products);
			list.add(item);
		}
		return list;
	}

	private static boolean matches(JsonObject record, Map<String, String> query) {
		for (Map.Entry<String, String> parameter : query.entrySet()) {
			boolean match = false;
			for (Map.Entry<String, JsonElement> field : record.entrySet()) {
				if (field.getKey().equalsIgnoreCase(parameter.getKey()) && field.getValue().isJsonPrimitive()
						&& field.getValue().getAsString().equals(parameter.getValue())) {
					match = true;
				}
			}
			if (!match) {
				return false;
			}
		}
		return true;
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> query = new LinkedHashMap<String, String>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				String[] parts = pair.split("=", 2);
				String name = URLDecoder.decode(parts[0], StandardCharsets.UTF_8).toLowerCase();
				if (!name.equals("picsize")) {
					query.put(name, parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
				}
			}
		}
		return query;
	}

	private static void reply(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
