package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Local replacement for Facebook's video posts (https://www.facebook.com/<page>/videos/<id>/ or
 * /watch/?v=<id>) and the video files their pages name (https://video.xx.fbcdn.net/v/<file>). It
 * serves what stubs/servers/facebook/ holds: the pages of public posts (posts/<id>.html), those of
 * posts that only a logged-in visitor (cookie c_user) may see (private/<id>.html; anyone else is
 * sent to the login page, login.html), and the videos (video/). It listens on port 443 of ADDRESS
 * with the certificate in facebook/server.p12 (see LocalHttps).
 */
public class FacebookServer {
    public static final String ADDRESS = "127.0.0.8";
    public static final String VIDEO_HOST = "video.xx.fbcdn.net";
    public static final Pattern POST = Pattern.compile("/(?:[^/?]+/videos/|watch/?\\?v=)(\\d+)/?");

    private final HttpsServer server;
    private final File root;

    public FacebookServer(File root) throws Exception {
        this.root = root;
        server = LocalHttps.start(new File(root, "server.p12"), "facebook", ADDRESS);
        server.createContext("/", this::handle);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getRawPath();
        if (LocalHttps.host(exchange).equals(VIDEO_HOST)) {
            String name = path.substring(path.lastIndexOf('/') + 1);
            LocalHttps.sendFile(exchange, path.equals("/v/" + name) ? new File(root, "video/" + name) : null, "video/mp4");
            return;
        }
        if (path.startsWith("/login")) {
            LocalHttps.sendFile(exchange, new File(root, "login.html"), "text/html; charset=utf-8");
            return;
        }
        Matcher post = POST.matcher(path + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()));
        File page = post.matches() ? new File(root, "posts/" + post.group(1) + ".html") : null;
        if (page != null && !page.isFile() && new File(root, "private/" + post.group(1) + ".html").isFile()) {
            String cookie = exchange.getRequestHeaders().getFirst("Cookie");
            if (cookie == null || !cookie.contains("c_user=")) {
                exchange.getResponseHeaders().set("Location", "https://www.facebook.com/login/?next="
                        + URLEncoder.encode("https://www.facebook.com" + uri, "UTF-8"));
                LocalHttps.send(exchange, 302, "text/plain", new byte[0]);
                return;
            }
            page = new File(root, "private/" + post.group(1) + ".html");
        }
        LocalHttps.sendFile(exchange, page, "text/html; charset=utf-8");
    }

    public static void main(String[] args) throws Exception {
        new FacebookServer(new File(args.length > 0 ? args[0] : "stubs/servers/facebook"));
        System.out.println("Facebook stand-in on https://" + ADDRESS + ":443");
    }
}
