// Part of the local stand-ins for the app's server (DataMapServer) and the Tianditu place search
// (TiandituSearchServer): an HTTP server on this machine, built on the JDK's com.sun.net.httpserver,
// and the reading of requests and writing of answers that both share.
package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

abstract class LocalHttp {

    private final HttpServer mServer;

    /**
     * Starts answering on a free port of the loopback address; every request is handled in turn.
     */
    LocalHttp() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        HttpHandler handler = exchange -> {
            try {
                synchronized (this) {
                    handle(exchange);
                }
            } finally {
                exchange.close();
            }
        };
        mServer.createContext("/", handler);
        mServer.start();
    }

    abstract void handle(HttpExchange exchange) throws IOException;

    /**
     * The server's address, such as http://localhost:40123, without a trailing "/".
     */
    public String getUrl() {
        return "http://localhost:" + mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int at = pair.indexOf('=');
                if (at > 0) {
                    query.put(decode(pair.substring(0, at)), decode(pair.substring(at + 1)));
                }
            }
        }
        return query;
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    static JsonElement body(HttpExchange exchange) {
        return JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static void sendJson(HttpExchange exchange, int status, Object value) throws IOException {
        String json = value instanceof JsonElement ? value.toString() : new Gson().toJson(value);
        send(exchange, status, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
    }
}
