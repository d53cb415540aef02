// Stand-in for the cross-promotion server that MoreGames reads: serves its games list and the icons it names, on the loopback address.
package promo;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * GET /NAME answers the file dataDir/NAME (games.json, icons/*.png); in .json files "{server}"
 * becomes this server's own address, so icon links lead back here. Start it with
 * {@code promo.PromoServer PORT DATA_DIR} (port 0 picks a free one) and point the game at it with
 * -Dmoregames.url=http://127.0.0.1:PORT/games.json.
 */
public class PromoServer {
	public static HttpServer start(int port, File dataDir) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		File root = dataDir.getCanonicalFile();
		server.createContext("/", exchange -> {
			File file = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
			byte[] body;
			int status = 200;
			if (!file.isFile()) {
				status = 404;
				body = "not found".getBytes(StandardCharsets.UTF_8);
			} else if (file.getName().endsWith(".json")) {
				String host = exchange.getRequestHeaders().getFirst("Host");
				body = Files.readString(file.toPath()).replace("{server}", "http://" + host).getBytes(StandardCharsets.UTF_8);
				exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			} else {
				body = Files.readAllBytes(file.toPath());
				exchange.getResponseHeaders().set("Content-Type", file.getName().endsWith(".png") ? "image/png" : "application/octet-stream");
			}
			exchange.sendResponseHeaders(status, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), new File(args.length > 1 ? args[1] : "stubs/promo"));
		System.out.println("PromoServer on http://127.0.0.1:" + server.getAddress().getPort() + "/games.json");
	}
}
