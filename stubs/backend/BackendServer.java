/*
 * Stand-in for the company's servers (API, H5 pages, files), which can't be had here.
 * A small JDK-only HTTP server: it answers a path from the file of that path in the data folder
 * it is given (<path>, else <path>.json), logs each request with its parameters and body, and
 * answers a path it has no file for with HTTP 404 and {"code":404,...}, which the app treats as
 * a failure. Tests may also set a reply for a path in code and read the requests it got.
 *
 *   java stubs/backend/BackendServer.java <port> <data folder>
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {

    /** One request as it came in. */
    public static class Request {
        public final String method, path, query, body;
        public final Map<String, String> params;
        public final Map<String, List<String>> headers;

        Request(String method, String path, String query, String body, Map<String, List<String>> headers) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.headers = headers;
            this.params = new LinkedHashMap<>();
            parse(query, params);
            String type = first(headers, "Content-type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) parse(body, params);
        }

        public String header(String name) {
            return first(headers, name);
        }

        @Override
        public String toString() {
            return method + " " + path + (params.isEmpty() ? "" : " " + params)
                    + (body.isEmpty() ? "" : " body=" + body);
        }
    }

    private final Path data;
    private final HttpServer server;
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());

    /** Starts on the port; while another run holds it, waits up to a minute for it. */
    public BackendServer(int port, Path data) throws IOException {
        this.data = data;
        HttpServer s = null;
        for (int tries = 0; s == null; tries++) {
            try {
                s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            } catch (BindException busy) {
                if (tries >= 120) throw busy;
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
        }
        server = s;
        server.createContext("/", this::handle);
        server.start();
    }

    /** Answers the path with this body (JSON) from now on, before any file. */
    public void reply(String path, String body) {
        replies.put(strip(path), body);
    }

    /** The requests so far, oldest first. */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The last request for the path, or null. */
    public Request last(String path) {
        List<Request> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path.equals(strip(path))) return all.get(i);
        }
        return null;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = strip(ex.getRequestURI().getRawPath());
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Request r = new Request(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(), body,
                ex.getRequestHeaders());
        requests.add(r);
        System.out.println("backend: " + r);
        byte[] out;
        int status = 200;
        String type = "application/json; charset=utf-8";
        Path file = find(path);
        if (replies.containsKey(path)) {
            out = replies.get(path).getBytes(StandardCharsets.UTF_8);
        } else if (file != null) {
            out = Files.readAllBytes(file);
            type = contentType(file.getFileName().toString());
        } else {
            status = 404;
            out = ("{\"code\":404,\"success\":false,\"msg\":\"no reply for " + path + "\"}")
                    .getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Path find(String path) {
        if (path.isEmpty() || path.contains("..")) return null;
        for (String name : new String[]{path, path + ".json"}) {
            Path p = data.resolve(name);
            if (Files.isRegularFile(p)) return p;
        }
        return null;
    }

    private static String contentType(String name) {
        if (name.endsWith(".json")) return "application/json; charset=utf-8";
        if (name.endsWith(".html") || name.endsWith(".htm") || name.endsWith(".jsp")) return "text/html; charset=utf-8";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg")) return "image/jpeg";
        if (name.endsWith(".pdf")) return "application/pdf";
        return "application/octet-stream";
    }

    private static String strip(String path) {
        String p = path;
        while (p.startsWith("/")) p = p.substring(1);
        int q = p.indexOf('?');
        return q < 0 ? p : p.substring(0, q);
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static String first(Map<String, List<String>> headers, String name) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0);
        }
        return null;
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        new BackendServer(port, Path.of(args[1]));
        System.out.println("backend: listening on http://localhost:" + port + "/, answering from " + args[1]);
    }
}
