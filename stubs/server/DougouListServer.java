package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// Video list server stand-in: the titles in stubs/videos.json, 10 a page.
public class DougouListServer {
	private final HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
	public final String url = "http://localhost:" + server.getAddress().getPort() + "/";

	public DougouListServer() throws IOException {
		Map<String, List<String>> titles = new Gson().fromJson(new FileReader("stubs/videos.json"), Map.class);
		server.createContext("/", exchange -> {
			String[] query = exchange.getRequestURI().getQuery().split("[=&]");
			List<String> all = titles.getOrDefault(query[1], List.of());
			List<Map<String, String>> videos = new ArrayList<>();
			for (int i = Integer.parseInt(query[3]) * 10 - 10; i < all.size() && videos.size() < 10; i++) {
				videos.add(Map.of("id", query[1] + i, "title", all.get(i), "videoUrl", url + query[1] + i + ".mp4"));
			}
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write(new Gson().toJson(videos).getBytes("UTF-8"));
			exchange.close();
		});
		server.start();
	}
}
