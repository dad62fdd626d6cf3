package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Path;

/**
 * Local replacement for the app-settings server that the splash asks (POST .../v1/get_app.php):
 * it answers every such request with the settings file it was given (stubs/servers/settings/).
 * The app finds it through the "settings.server" setting (see splash.UrlDecryptor).
 */
public class SettingsServer {
    private final HttpServer server;

    public SettingsServer(Path settingsFile, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/v1/get_app.php", exchange -> answer(exchange, settingsFile));
        server.start();
    }

    /** The address the app's "settings.server" setting takes. */
    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static void answer(HttpExchange exchange, Path settingsFile) throws IOException {
        exchange.getRequestBody().readAllBytes();
        if (!"POST".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(405, -1);
            exchange.close();
            return;
        }
        LocalHttps.sendFile(exchange, settingsFile.toFile(), "application/json; charset=utf-8");
    }
}
