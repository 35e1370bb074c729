// Stand-in for the two servers the app talks to, which can't be had here: the app-list server
// (GET /fotogloble_splash/311/<n>, the other-apps lists of the home (1) and exit (2) screens) and
// the push-registration server (POST /admin_management/api/v1/register). The app lists come from
// the JSON file named on the command line, an object whose keys are the list numbers; a list the
// file lacks is answered with no "data". An app_icon that is a path ("/icons/x.png") is answered
// as an address on this server, which serves it from the icons folder beside the JSON file.
// Each registration is kept and answered as stored.
// Run: StandInServer <port> <apps.json>; the app reaches it through the system properties
// threedcollagemaker.api.base and threedcollagemaker.push.url.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandInServer {
    private final HttpServer server;
    private final JSONObject appLists;
    private final Path icons;
    private final List<Map<String, String>> registrations = Collections.synchronizedList(new ArrayList<>());

    public StandInServer(int port, String appsFile) throws Exception {
        appLists = new JSONObject(new String(Files.readAllBytes(Paths.get(appsFile)), StandardCharsets.UTF_8));
        icons = Paths.get(appsFile).toAbsolutePath().resolveSibling("icons");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/fotogloble_splash/311/", this::appList);
        server.createContext("/admin_management/api/v1/register", this::register);
        server.createContext("/icons/", this::icon);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public List<Map<String, String>> registrations() {
        return registrations;
    }

    public void stop() {
        server.stop(0);
    }

    private void appList(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String list = path.substring(path.lastIndexOf('/') + 1);
        JSONObject answer = new JSONObject();
        try {
            if (appLists.has(list)) {
                JSONArray apps = new JSONArray(appLists.getJSONArray(list).toString());
                for (int i = 0; i < apps.length(); i++) {
                    JSONObject app = apps.getJSONObject(i);
                    if (app.optString("app_icon").startsWith("/")) {
                        app.put("app_icon", "http://127.0.0.1:" + port() + app.getString("app_icon"));
                    }
                }
                answer.put("data", apps);
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
        send(exchange, 200, answer.toString());
    }

    private void icon(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Path file = icons.resolve(path.substring(path.lastIndexOf('/') + 1));
        if (!Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        send(exchange, 200, "image/png", Files.readAllBytes(file));
    }

    private void register(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "{\"status\":\"error\"}");
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        registrations.add(fields);
        JSONObject answer = new JSONObject();
        try {
            answer.put("status", "success");
            answer.put("id", registrations.size());
            answer.put("stored", new JSONObject(fields));
        } catch (Exception e) {
            throw new IOException(e);
        }
        send(exchange, 200, answer.toString());
    }

    private static void send(HttpExchange exchange, int code, String text) throws IOException {
        send(exchange, code, "application/json", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(Integer.parseInt(args[0]), args[1]);
        System.out.println("stand-in server on http://127.0.0.1:" + server.port() + "/");
    }
}
