/*
 * Stand-in for the web server's push endpoints that the app pulls notifications from. A single-file
 * program on the JDK's com.sun.net.httpserver: `java stubs/push-server/PushServer.java PORT`, on
 * 127.0.0.1. POST /push/app/queue takes a JSON array of items (id, title, body, url, tag);
 * GET /push/app/pull answers 401 without a Cookie, else {"ok":true,"items":[...]} with the items
 * that the device named by X-Luuqo-Device has not had yet, and a Set-Cookie.
 */
package pushserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PushServer {
    private final HttpServer server;
    private final List<String> items = new ArrayList<>();
    private final Map<String, Integer> delivered = new HashMap<>();
    private final List<Map<String, String>> pulls = new ArrayList<>();

    public PushServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/push/app/queue", this::queue);
        server.createContext("/push/app/pull", this::pull);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        PushServer push = new PushServer(Integer.parseInt(args[0]));
        System.out.println("push server on http://127.0.0.1:" + push.port());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The headers of every pull that reached the item check, oldest first. */
    public synchronized List<Map<String, String>> pulls() {
        return new ArrayList<>(pulls);
    }

    private synchronized void queue(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "{\"ok\":false}");
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        List<String> added = splitArray(body);
        if (added == null) {
            send(exchange, 400, "{\"ok\":false}");
            return;
        }
        items.addAll(added);
        send(exchange, 200, "{\"ok\":true,\"queued\":" + added.size() + "}");
    }

    private synchronized void pull(HttpExchange exchange) throws IOException {
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookie == null || cookie.isBlank()) {
            send(exchange, 401, "{\"ok\":false}");
            return;
        }
        String device = String.valueOf(exchange.getRequestHeaders().getFirst("X-Luuqo-Device"));
        Map<String, String> seen = new HashMap<>();
        seen.put("cookie", cookie);
        seen.put("device", device);
        seen.put("fcm", exchange.getRequestHeaders().getFirst("X-Luuqo-Fcm"));
        pulls.add(seen);
        int from = delivered.getOrDefault(device, 0);
        delivered.put(device, items.size());
        exchange.getResponseHeaders().add("Set-Cookie", "luuqo_tarik=" + items.size() + "; Path=/");
        send(exchange, 200, "{\"ok\":true,\"items\":[" + String.join(",", items.subList(from, items.size())) + "]}");
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The top-level elements of a JSON array as text, or null when the body is not an array. */
    private static List<String> splitArray(String json) {
        if (!json.startsWith("[") || !json.endsWith("]")) {
            return null;
        }
        List<String> parts = new ArrayList<>();
        int depth = 0;
        int start = 1;
        boolean inString = false;
        for (int i = 1; i < json.length() - 1; i++) {
            char c = json.charAt(i);
            if (inString) {
                if (c == '\\') {
                    i++;
                } else if (c == '"') {
                    inString = false;
                }
            } else if (c == '"') {
                inString = true;
            } else if (c == '{' || c == '[') {
                depth++;
            } else if (c == '}' || c == ']') {
                depth--;
            } else if (c == ',' && depth == 0) {
                parts.add(json.substring(start, i).trim());
                start = i + 1;
            }
        }
        String last = json.substring(start, json.length() - 1).trim();
        if (!last.isEmpty()) {
            parts.add(last);
        }
        return parts;
    }
}
