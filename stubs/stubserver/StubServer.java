// Stand-in for the app's backend: a local HTTP server answering the app's API, plus its Pusher side.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves every path of the app's ApiInterface and ClientApiInterface under
 * http://127.0.0.1:PORT/api/v1/ from an in-memory {@link Store}, and speaks the Pusher protocol on
 * a second port. Start it with {@link #start(int)} or from the command line.
 */
public final class StubServer {

    static final String API_PREFIX = "/api/v1/";
    static final String UPLOADS_PREFIX = "/uploads/";

    private final HttpServer http;
    private final ExecutorService executor;
    private final PusherServer pusher;
    private final Store store;
    private final Api api;

    private StubServer(HttpServer http, ExecutorService executor, PusherServer pusher, Store store) {
        this.http = http;
        this.executor = executor;
        this.pusher = pusher;
        this.store = store;
        this.api = new Api(store, pusher);
    }

    /** Starts the HTTP side on the port (0 picks a free one) and the Pusher side on a free port. */
    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ExecutorService executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
        int pusherPort = freePort();
        PusherServer pusher = new PusherServer(pusherPort);
        String mediaUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        Store store = Store.seeded(mediaUrl, Files.createTempDirectory("stubserver-uploads"));
        StubServer server = new StubServer(http, executor, pusher, store);
        http.createContext(API_PREFIX, server::handleApi);
        http.createContext(UPLOADS_PREFIX, server::handleUpload);
        http.start();
        pusher.start();
        awaitListening(pusherPort);
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + API_PREFIX;
    }

    public int pusherPort() {
        return pusher.getPort();
    }

    public Store store() {
        return store;
    }

    /** Whether the app has subscribed to the Pusher channel, so its live events will reach it. */
    public boolean subscribed(String channel) {
        return pusher.subscribed(channel);
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        try {
            pusher.stop();
        } catch (IOException | InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server: " + server.baseUrl() + " (pusher on 127.0.0.1:" + server.pusherPort() + ")");
    }

    private void handleApi(HttpExchange exchange) throws IOException {
        int code = 200;
        JsonElement body;
        try {
            Request request = Request.read(exchange, store);
            body = api.handle(request);
        } catch (Api.HttpError e) {
            code = e.code;
            body = e.body;
        } catch (RuntimeException e) {
            e.printStackTrace(System.out);
            code = 500;
            JsonObject error = new JsonObject();
            error.addProperty("status", false);
            error.addProperty("message", String.valueOf(e));
            body = error;
        }
        byte[] bytes = Api.GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void handleUpload(HttpExchange exchange) throws IOException {
        Path file = store.uploadDir().resolve(exchange.getRequestURI().getPath().substring(UPLOADS_PREFIX.length())).normalize();
        if (!file.startsWith(store.uploadDir()) || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            return socket.getLocalPort();
        }
    }

    /** WebSocketServer binds on its own thread; wait until it accepts connections. */
    private static void awaitListening(int port) throws IOException {
        for (int i = 0; i < 100; i++) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                return;
            } catch (IOException e) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException ie) {
                    Thread.currentThread().interrupt();
                    throw new IOException(ie);
                }
            }
        }
        throw new IOException("pusher side did not start on port " + port);
    }

    /**
     * One API call: its path below /api/v1/, the values sent in the query string, a form body or
     * multipart text parts (repeated names keep every value), uploaded files and a JSON body.
     */
    static final class Request {
        final String method;
        final String path;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final Map<String, String> files = new LinkedHashMap<>();
        final Map<String, String> pathParams = new LinkedHashMap<>();
        JsonObject json;

        private Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        static Request read(HttpExchange exchange, Store store) throws IOException {
            Request r = new Request(exchange.getRequestMethod(),
                    exchange.getRequestURI().getPath().substring(API_PREFIX.length()));
            r.addEncoded(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (body.length > 0 && type != null) {
                if (type.startsWith("application/x-www-form-urlencoded")) {
                    r.addEncoded(new String(body, StandardCharsets.UTF_8));
                } else if (type.startsWith("multipart/form-data")) {
                    for (Multipart.Part part : Multipart.parse(body, Multipart.boundary(type))) {
                        if (part.filename != null) {
                            r.files.put(part.name, store.saveUpload(part.filename, part.content));
                        } else {
                            r.add(part.name, part.text());
                        }
                    }
                } else if (type.startsWith("application/json")) {
                    r.json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                }
            }
            return r;
        }

        private void addEncoded(String encoded) {
            if (encoded == null || encoded.isEmpty()) {
                return;
            }
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                add(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        private void add(String key, String value) {
            params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }

        /** The first value sent under the name, or null. */
        String get(String name) {
            List<String> values = params.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        List<String> all(String name) {
            return params.getOrDefault(name, new ArrayList<>());
        }

        int getInt(String name, int fallback) {
            String v = get(name);
            if (v == null || v.isEmpty()) {
                return fallback;
            }
            return (int) Double.parseDouble(v);
        }

        double getDouble(String name, double fallback) {
            String v = get(name);
            return v == null || v.isEmpty() ? fallback : Double.parseDouble(v);
        }

        int pathInt(String name) {
            return Integer.parseInt(pathParams.get(name));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
