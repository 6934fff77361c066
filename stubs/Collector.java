// Stand-in for the collector server: prints its address, then each POST's path and body, and
// answers success; a GET answers the settings file's text, or {}.
import com.sun.net.httpserver.HttpServer;
import java.net.*;
import java.nio.file.*;

public class Collector {
	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", exchange -> {
			String answer = "{\"message\":\"success\"}";
			if (exchange.getRequestMethod().equals("GET")) answer = args.length > 1 ? Files.readString(Path.of(args[1])) : "{}";
			else System.out.println(exchange.getRequestURI().getPath() + " " + new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
			exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, answer.getBytes().length);
			exchange.getResponseBody().write(answer.getBytes());
			exchange.close();
		});
		server.start();
		System.out.println("http://127.0.0.1:" + server.getAddress().getPort());
	}
}
