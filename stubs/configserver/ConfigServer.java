// Stand-in for the app's config server (not shipped with the app): answers POST key=<package> at /m/api/queryConfigByKey from a JSON data file.
package configserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class ConfigServer {
    private final HttpServer server;
    private final Path dataFile;

    private ConfigServer(HttpServer server, Path dataFile) {
        this.server = server;
        this.dataFile = dataFile;
    }

    /** Port 0 takes any free port. */
    public static ConfigServer start(int port, Path dataFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ConfigServer config = new ConfigServer(server, dataFile);
        server.createContext("/m/api/queryConfigByKey", config::handle);
        server.start();
        return config;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/m/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(405, -1);
            exchange.close();
            return;
        }
        String key = null;
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && URLDecoder.decode(kv[0], StandardCharsets.UTF_8).equals("key"))
                key = URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
        }
        // Read on every request, so edits to the data file show at once.
        JsonObject configs = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        JsonElement obj = key == null ? null : configs.get(key);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", obj != null ? 200 : 0);
        answer.addProperty("msg", obj != null ? "success" : "no config for key " + key);
        answer.add("obj", obj != null ? obj : JsonNull.INSTANCE);
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Arguments: port (default 0, any free port) and data file (default stubs/configserver/configs.json). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/configserver/configs.json");
        System.out.println("Config server at " + start(port, data).baseUrl());
    }
}
