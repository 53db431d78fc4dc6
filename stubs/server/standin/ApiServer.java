/*
 * Stand-in for the app's own API server (https://api.service.example and the upload and page hosts), which can't be
 * had here. It answers every endpoint the app calls, in the app's {code, info, data} shape (code 1 = success), from
 * the data file beside it (api-data.json), and keeps what the app sends (history, feedback, users, uploads, orders)
 * while it runs. Point the app at it with -Dyike.server=http://127.0.0.1:PORT.
 *
 * Start it on its own: java -cp <test classpath> standin.ApiServer [port] [data file]
 */
package standin;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public final class ApiServer {
    public static final String DEFAULT_DATA = "stubs/server/standin/api-data.json";

    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Api api;
    private final File uploadDir;

    private ApiServer(HttpServer server, Api api, File uploadDir) {
        this.server = server;
        this.api = api;
        this.uploadDir = uploadDir;
    }

    /** Starts the server on 127.0.0.1 (port 0 picks a free one) with the given data file. */
    public static ApiServer start(int port, File dataFile) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(dataFile.toPath())).getAsJsonObject();
        File uploadDir = Files.createTempDirectory("standin-uploads").toFile();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ApiServer apiServer = new ApiServer(http, new Api(data), uploadDir);
        http.createContext("/", apiServer::handle);
        http.setExecutor(apiServer.executor);
        http.start();
        return apiServer;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The value for -Dyike.server. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File data = new File(args.length > 1 ? args[1] : DEFAULT_DATA);
        ApiServer server = start(port, data);
        System.out.println("Stand-in API server on " + server.url() + " (data " + data + ")");
        System.out.println("Run the app with -Dyike.server=" + server.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
            if ("POST".equals(exchange.getRequestMethod()) && path.equals("game/upload")) {
                upload(exchange, base);
            } else if (path.startsWith("game/files/")) {
                file(exchange, path.substring("game/files/".length()));
            } else if (path.startsWith("game/art/") && path.endsWith(".png")) {
                send(exchange, 200, "image/png", art(path.substring("game/art/".length())));
            } else if (path.equals("game/img/next")) {
                exchange.getResponseHeaders().add("Location", base + "/game/art/feed-" + api.nextFeedImage() + ".png");
                send(exchange, 302, "text/plain", new byte[0]);
            } else if (path.startsWith("game/") && path.endsWith(".html")) {
                String html = api.page(path.substring("game/".length()), query(exchange), base);
                if (html == null) {
                    answer(exchange, 404, Api.failure(404, "not found"), base);
                } else {
                    send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                }
            } else {
                Map<String, String> params = query(exchange);
                JsonObject body = body(exchange);
                String device = exchange.getRequestHeaders().getFirst("device");
                Api.Answer answer = api.call(path, params, body, bearer(exchange), device);
                answer(exchange, answer.status, answer.json, base);
            }
        } catch (Exception e) {
            answer(exchange, 500, Api.failure(500, String.valueOf(e)), "");
        } finally {
            exchange.close();
        }
    }

    private void answer(HttpExchange exchange, int status, JsonObject json, String base) throws IOException {
        String text = new GsonBuilder().disableHtmlEscaping().create().toJson(json).replace("{server}", base);
        send(exchange, status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(key, value);
        }
        return params;
    }

    /** The JSON body (form fields arrive re-sent as a JSON object); empty when there is none. */
    private static JsonObject body(HttpExchange exchange) throws IOException {
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        if (bytes.length == 0) return new JsonObject();
        JsonElement element = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private static String bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring("Bearer ".length()).trim() : null;
    }

    /** Stores the multipart part "file" and answers its URL, which file() then serves. */
    private void upload(HttpExchange exchange, String base) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = exchange.getRequestBody().readAllBytes();
        Multipart.Part part = type == null ? null : Multipart.find(body, type, "file");
        if (part == null || part.content.length == 0) {
            answer(exchange, 200, Api.failure(0, "no file"), base);
            return;
        }
        String name = api.nextUploadName(part.filename);
        Files.write(new File(uploadDir, name).toPath(), part.content);
        JsonObject data = new JsonObject();
        data.addProperty("url", base + "/game/files/" + name);
        answer(exchange, 200, Api.success(data), base);
    }

    private void file(HttpExchange exchange, String name) throws IOException {
        File file = new File(uploadDir, name);
        if (name.contains("/") || name.contains("..") || !file.isFile()) {
            answer(exchange, 404, Api.failure(404, "not found"), "");
            return;
        }
        String type = Files.probeContentType(file.toPath());
        send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
    }

    /** Placeholder art: a small PNG of one colour taken from the name. */
    private static byte[] art(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
