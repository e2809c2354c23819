// Replacement of the remote list server (an HTTP API serving the server list as CSV); see README.
package listserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;

/** Serves one CSV file on 127.0.0.1 at the port of the given URL, whatever path is asked for. */
public class ListServer {

    public static HttpServer start(URI url, Path csv) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", url.getPort()), 0);
        server.createContext("/", exchange -> {
            byte[] body = Files.readAllBytes(csv);
            exchange.getResponseHeaders().set("Content-Type", "text/csv");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
