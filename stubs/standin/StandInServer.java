/*
 * Stand-in for the servers the SDKs talk to (the offerwall API, the reward SDK's API and the error
 * report intake): those are ad and sign-in services that can't be had here. One plain HTTP server
 * on a loopback port, started in-process; each Part answers its own paths from what it was given
 * and what it received. Every request is kept, with its headers and body.
 */
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StandInServer {
    /** One received request. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public final String body;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
                }
            }
            exchange.getRequestHeaders().forEach((name, values) -> headers.put(name.toLowerCase(), values.get(0)));
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        }

        public <T> T bodyAs(Class<T> type) {
            return GSON.fromJson(body, type);
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }
    }

    /** A refusal: the status code and the reason sent back as {"message": reason}. */
    public static final class Refusal extends RuntimeException {
        final int status;

        public Refusal(int status, String reason) {
            super(reason);
            this.status = status;
        }
    }

    /** Answers the paths it knows with an object sent as JSON; null when the path is not its. */
    public interface Part {
        Object answer(Request request);
    }

    static final Gson GSON = new Gson();

    private final Part[] parts;
    private final List<Request> received = Collections.synchronizedList(new ArrayList<>());
    private HttpServer http;

    public StandInServer(Part... parts) {
        this.parts = parts;
    }

    public StandInServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL, ending in '/'. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The requests received on a path, oldest first. */
    public List<Request> received(String path) {
        List<Request> out = new ArrayList<>();
        synchronized (received) {
            for (Request r : received) if (r.path.equals(path)) out.add(r);
        }
        return out;
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 404;
        Object answer = Collections.singletonMap("message", "no such path");
        try {
            Request request = new Request(exchange);
            received.add(request);
            for (Part part : parts) {
                Object a = part.answer(request);
                if (a != null) {
                    status = 200;
                    answer = a;
                    break;
                }
            }
        } catch (Refusal refusal) {
            status = refusal.status;
            answer = Collections.singletonMap("message", refusal.getMessage());
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
