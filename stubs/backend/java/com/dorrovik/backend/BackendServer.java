package com.dorrovik.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend: a small HTTP server on a free loopback port. It keeps its data in
 * memory (seeded from the files in stubs/backend/data), answers the app's HttpService paths in the envelope
 * that com.lanriza.kit.net.HttpResult reads ({"code":200,"msg":"","data":...}) and computes every
 * answer from the request and its data. The routes live in the *Routes classes beside this one.
 */
public class BackendServer {
    public static final int OK = 200;

    /**
     * One answer: the data of a successful call.
     */
    public interface Route {
        JsonElement handle(Request request, Store store) throws ApiError;
    }

    /**
     * A business error, sent as the envelope's code and message.
     */
    public static class ApiError extends Exception {
        final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    final Gson gson = new GsonBuilder().serializeNulls().create();
    final Map<String, Route> routes = new LinkedHashMap<>();
    final Store store;
    JsonObject seed;
    HttpServer server;
    /** Pictures served as they are under "img/" (e.g. the splash image the app downloads). */
    Path images;

    public BackendServer(Store store) {
        this.store = store;
        StartRoutes.register(this);
        AccountRoutes.register(this);
        ChatRoutes.register(this);
        SuperRoutes.register(this);
        GroupBuyRoutes.register(this);
        OrderRoutes.register(this);
        HomeRoutes.register(this);
        OrderCreateRoutes.register(this);
        AddressRoutes.register(this);
        ShopRoutes.register(this);
        CartRoutes.register(this);
        SearchRoutes.register(this);
        MeRoutes.register(this);
    }

    /**
     * Starts on 127.0.0.1 with a free port, seeded from every *.json file of the data folder (one
     * file per area; their top-level collections are put together).
     */
    public static BackendServer start(Path dataDir) throws IOException {
        JsonObject seed = new JsonObject();
        List<Path> files = new ArrayList<>();
        try (DirectoryStream<Path> dir = Files.newDirectoryStream(dataDir, "*.json")) {
            dir.forEach(files::add);
        }
        Collections.sort(files);
        for (Path file : files) {
            try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> seed.add(e.getKey(), e.getValue()));
            }
        }
        BackendServer backend = new BackendServer(new Store(seed));
        backend.seed = seed;
        backend.images = dataDir.resolve("img");
        backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        backend.server.createContext("/", backend::serve);
        backend.server.setExecutor(Executors.newFixedThreadPool(4));
        backend.server.start();
        return backend;
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * Forgets every change made since the start: the data is the seed again.
     */
    public void reset() {
        synchronized (store) {
            store.reset(seed);
        }
    }

    public Store getStore() {
        return store;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Registers a route; the path is taken without its leading slash and surrounding spaces.
     */
    public void route(String method, String path, Route route) {
        routes.put(method + " " + normalize(path), route);
    }

    /**
     * The route of a path whose template holds "{name}" parts (e.g. order/del/{orderId}/order);
     * the values of those parts are put into the request's parameters under their names.
     */
    Route templateRoute(Request request, String path) {
        String[] parts = path.split("/");
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            if (!e.getKey().startsWith(request.method + " ") || !e.getKey().contains("{")) {
                continue;
            }
            String[] template = e.getKey().substring(request.method.length() + 1).split("/");
            if (template.length != parts.length) {
                continue;
            }
            Map<String, String> values = new LinkedHashMap<>();
            for (int i = 0; i < parts.length && values != null; i++) {
                if (template[i].startsWith("{") && template[i].endsWith("}")) {
                    values.put(template[i].substring(1, template[i].length() - 1), parts[i]);
                } else if (!template[i].equals(parts[i])) {
                    values = null;
                }
            }
            if (values != null) {
                request.params.putAll(values);
                return e.getValue();
            }
        }
        return null;
    }

    static String normalize(String path) {
        String p = path.trim();
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        return p;
    }

    void serve(HttpExchange exchange) throws IOException {
        JsonObject envelope = new JsonObject();
        int status = 200;
        try {
            Request request = Request.read(exchange);
            String path = normalize(URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8"));
            Route route = routes.get(request.method + " " + path);
            if (route == null) {
                route = templateRoute(request, path);
            }
            if (route == null && sendImage(exchange, path)) {
                return;
            }
            if (route == null) {
                status = 404;
                envelope.addProperty("code", 404);
                envelope.addProperty("msg", "no such path: " + exchange.getRequestURI().getPath());
                envelope.add("data", JsonNull.INSTANCE);
            } else {
                JsonElement data;
                synchronized (store) {
                    data = route.handle(request, store);
                }
                envelope.addProperty("code", OK);
                envelope.addProperty("msg", "success");
                envelope.add("data", data == null ? JsonNull.INSTANCE : data);
            }
        } catch (ApiError e) {
            envelope.addProperty("code", e.code);
            envelope.addProperty("msg", e.getMessage());
            envelope.add("data", JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            status = 500;
            envelope.addProperty("code", 500);
            envelope.addProperty("msg", String.valueOf(e));
            envelope.add("data", JsonNull.INSTANCE);
        }
        byte[] bytes = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Sends the picture named by a GET "img/NAME" path from the data folder's img directory; false
     * when there is none.
     */
    boolean sendImage(HttpExchange exchange, String path) throws IOException {
        if (images == null || !"GET".equals(exchange.getRequestMethod()) || !path.startsWith("img/")) {
            return false;
        }
        Path file = images.resolve(path.substring(4)).normalize();
        if (!file.startsWith(images) || !Files.isRegularFile(file)) {
            return false;
        }
        byte[] bytes = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type", Files.probeContentType(file) == null ? "image/png" : Files.probeContentType(file));
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        return true;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
