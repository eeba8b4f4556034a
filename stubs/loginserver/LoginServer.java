// Stand-in for the game's login server: listens on 127.0.0.1 at a free port, records each request
// body and answers every request with the given JSON reply.
package loginserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LoginServer implements AutoCloseable {
	public final List<String> requests = new CopyOnWriteArrayList<String>();
	private final HttpServer server;

	public LoginServer(final String reply) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			requests.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			byte[] body = reply.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
	}

	public static LoginServer fromFile(String replyFile) throws IOException {
		return new LoginServer(new String(Files.readAllBytes(Paths.get(replyFile)), StandardCharsets.UTF_8));
	}

	/** The URL to give LoginManager through the sugar.login.url setting. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v2/login/a";
	}

	@Override public void close() {
		server.stop(0);
	}
}
