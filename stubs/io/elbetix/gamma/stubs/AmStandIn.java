// Stand-in for the Access Management (AM) server, which is not rebuilt here: it serves JSON files
// from a folder behind one bearer token, so that the /am endpoints can be tried and tested.
package io.elbetix.gamma.stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public final class AmStandIn {

    private AmStandIn() {}

    /** java stubs/io/elbetix/gamma/stubs/AmStandIn.java PORT TOKEN DATA_DIR */
    public static void main(final String[] args) throws IOException {
        start(Integer.parseInt(args[0]), args[1], Path.of(args[2]));
    }

    /**
     * Listens on loopback (port 0 takes a free one). GET /x/y answers DATA_DIR/x/y.json when the
     * Authorization header is "Bearer TOKEN", 401 otherwise, 404 when there is no such file.
     */
    public static HttpServer start(final int port, final String token, final Path dataDir) throws IOException {
        final HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            final Path file = dataDir.resolve(exchange.getRequestURI().getPath().substring(1) + ".json");
            final boolean allowed = ("Bearer " + token).equals(exchange.getRequestHeaders().getFirst("Authorization"));
            if (allowed && Files.isRegularFile(file)) {
                final byte[] body = Files.readAllBytes(file);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
                exchange.getResponseBody().write(body);
            } else {
                exchange.sendResponseHeaders(allowed ? HttpURLConnection.HTTP_NOT_FOUND : HttpURLConnection.HTTP_UNAUTHORIZED, -1);
            }
            exchange.close();
        });
        server.start();
        return server;
    }
}
