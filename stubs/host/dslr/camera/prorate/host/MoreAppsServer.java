package dslr.camera.prorate.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the other-apps list server (moreapps.example): a small HTTP server on the loopback address
 * that answers ".../apps_json.php?dirpath=NAME" with the data file stubs/host/apps/NAME.json
 * ({"Sky":[{"IMG_URL":..,"App_Package":..}]}) and ".../icons/FILE.png" with the placeholder icons
 * in stubs/host/apps/icons. start() also sets Java's http.proxyHost/http.proxyPort to it, so the
 * app's requests to http://moreapps.example/... (Volley and the image loader use
 * HttpURLConnection, which honours the proxy) reach it on this machine. The data folder is
 * stubs/host/apps under the working directory.
 */
public class MoreAppsServer {
    private static HttpServer server;

    public static synchronized HttpServer start() throws IOException {
        if (server == null) {
            File dir = new File("stubs/host/apps");
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", exchange -> serve(exchange, dir));
            server.start();
        }
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    private static void serve(HttpExchange exchange, File dir) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        File file = null;
        String type = "application/json";
        if (path.endsWith("/apps_json.php") && query != null && query.matches("dirpath=[A-Za-z0-9_-]+")) {
            file = new File(dir, query.substring("dirpath=".length()) + ".json");
        } else if (path.matches(".*/icons/[A-Za-z0-9_-]+\\.png")) {
            file = new File(dir, "icons/" + path.substring(path.lastIndexOf('/') + 1));
            type = "image/png";
        }
        byte[] body = file != null && file.isFile() ? Files.readAllBytes(file.toPath()) : "not found".getBytes();
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(file != null && file.isFile() ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
