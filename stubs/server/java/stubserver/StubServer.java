// Stand-in for the app makers' web services (the ads SDK's Displayrecord.php and
// Genarate_event_log.php, the caller-theme JSON and its media): a small HTTP server on this
// machine that answers from the files under stubs/server/data/.
//
//   data/records/<PackageName>.json  the Displayrecord.php answer for that package
//   data/themes/, data/media/, ...   any other file, served at the same path
//
// In served .json files "{{base}}" becomes the server's own base URL, so media links point here.
// Event-log posts are appended, one line each, to the log file (target/stub-server/events.log).
// Standalone: java stubs/server/java/stubserver/StubServer.java [port]   (default 18080)
package stubserver;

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
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers every request path from files under one data folder, and keeps the event log on disk so
 * that events() can read it back. The log is cleared each time the server starts.
 */
public class StubServer {
    private final HttpServer server;
    /**
     * Root that every served file must resolve inside once normalized; record lookups stay under
     * its records subfolder.
     */
    private final Path data;
    /**
     * Receives one decoded line per event-log post and is deleted on start, so events() only shows
     * posts from this run.
     */
    private final Path eventLog;
    private final String base;

    private StubServer(HttpServer server, Path data, Path eventLog) {
        this.server = server;
        this.data = data;
        this.eventLog = eventLog;
        // Read from the bound address rather than the argument, so a port of 0 gives the port the
        // system actually picked.
        this.base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // One context at "/" catches every path; handle then chooses a branch by the path's
        // suffix.
        server.createContext("/", this::handle);
    }

    /** Starts on port, waiting up to 2 min while another run (another test JVM) still holds it. */
    public static StubServer start(int port) throws IOException, InterruptedException {
        // Both folders can be moved with system properties; the defaults are relative to the
        // working directory.
        Path data = Paths.get(System.getProperty("stub.server.data", "stubs/server/data"));
        Path eventLog = Paths.get(System.getProperty("stub.server.log", "target/stub-server/events.log"));
        // Attempts 0 to 239 sleep 500 ms after a BindException, and attempt 240 rethrows it, so
        // the wait is about 240 × 0.5 s = 120 s.
        for (int attempt = 0; ; attempt++) {
            try {
                HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                StubServer stub = new StubServer(http, data, eventLog);
                // The parent folder is created first so the delete and later appends have
                // somewhere to go.
                Files.createDirectories(eventLog.toAbsolutePath().getParent());
                Files.deleteIfExists(eventLog);
                // Started only after the old log is gone, so a post from this run is never
                // deleted.
                http.start();
                return stub;
            } catch (BindException e) {
                if (attempt >= 240) throw e;
                Thread.sleep(500);
            }
        }
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return base;
    }

    /** The event-log posts received so far, one line each ("key=value&..."). */
    public List<String> events() throws IOException {
        // A missing log, as before the first post, gives an empty list rather than an error.
        return Files.exists(eventLog) ? Files.readAllLines(eventLog) : new ArrayList<>();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        try {
            // Matched by suffix, so the record endpoint answers under any folder prefix.
            if (path.endsWith("/Displayrecord.php")) {
                // Normalizing before the startsWith check below rejects names such as
                // "../themes/a", which would resolve outside records to data/themes/a.json.
                Path record = data.resolve("records").resolve(query.getOrDefault("PackageName", "") + ".json").normalize();
                // An empty or missing PackageName gives 404; without this check it would look up a
                // file named only ".json".
                if (query.getOrDefault("PackageName", "").isEmpty() || !record.startsWith(data.resolve("records")) || !Files.isRegularFile(record)) {
                    send(exchange, 404, "application/json", "{\"status\":\"0\",\"error\":\"unknown package\"}".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/json", withBase(Files.readAllBytes(record)));
                }
            } else if (path.endsWith("/Genarate_event_log.php")) {
                // When the body is empty, the raw query is logged instead; a missing query becomes
                // the text "null".
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                String line = body.isEmpty() ? String.valueOf(exchange.getRequestURI().getRawQuery()) : body;
                // Appends from separate exchanges take the same lock, so two posts cannot write
                // into each other's line.
                synchronized (this) {
                    // Decoded before writing: "a=1&b=x%20y+z" is stored as "a=1&b=x y z".
                    Files.write(eventLog, (URLDecoder.decode(line, "UTF-8") + "\n").getBytes(StandardCharsets.UTF_8),
                            StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                }
                send(exchange, 200, "application/json", "{\"status\":\"1\"}".getBytes(StandardCharsets.UTF_8));
            } else {
                // Dropping the leading "/" keeps resolve relative to data; after normalizing, a
                // path such as "/../secret" fails the startsWith check and gets 404.
                Path file = data.resolve(path.substring(1)).normalize();
                if (!file.startsWith(data) || !Files.isRegularFile(file)) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    String name = file.getFileName().toString();
                    byte[] bytes = Files.readAllBytes(file);
                    // Only .json files get "{{base}}" replaced; media bytes go out unchanged.
                    send(exchange, 200, type(name), name.endsWith(".json") ? withBase(bytes) : bytes);
                }
            }
        } finally {
            // Runs even when reading a file throws, so the exchange is always closed.
            exchange.close();
        }
    }

    private byte[] withBase(byte[] json) {
        return new String(json, StandardCharsets.UTF_8).replace("{{base}}", base).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Matched by lower-case extension only, so "a.PNG" is sent as application/octet-stream.
     */
    private static String type(String name) {
        if (name.endsWith(".json")) return "application/json";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return "image/jpeg";
        if (name.endsWith(".webp")) return "image/webp";
        if (name.endsWith(".mp4")) return "video/mp4";
        if (name.endsWith(".html")) return "text/html";
        return "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // The exact length is sent up front; an empty file gives 0, which HttpServer treats as a
        // chunked body of unknown length that then ends with no bytes.
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The query's fields; the app separates them with "&&", so empty parts are skipped. */
    private static Map<String, String> parse(String rawQuery) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        if (rawQuery == null) return fields;
        // "a=1&&b=2" splits into "a=1", "" and "b=2"; a trailing "&" leaves no part at all.
        for (String part : rawQuery.split("&")) {
            if (part.isEmpty()) continue;
            // Only the first '=' splits, so "k=a=b" gives the value "a=b"; a part with no '=' maps
            // to "". A repeated key keeps its last value.
            int eq = part.indexOf('=');
            String key = eq < 0 ? part : part.substring(0, eq);
            String value = eq < 0 ? "" : part.substring(eq + 1);
            fields.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return fields;
    }

    public static void main(String[] args) throws Exception {
        // Port 18080 is used unless the first argument gives one. The server keeps answering after
        // main returns, until the process is stopped.
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("stub server at " + stub.baseUrl() + " serving " + stub.data.toAbsolutePath());
    }
}
