/*
 * Answers /p/<shortcode>/ requests that carry __a=1 by listing that post's folder, sorted by name,
 * and building JSON from its .jpg and .mp4 files; requests to the media host get files from the
 * same folder.
 */
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Local replacement for Instagram's post answers (https://www.instagram.com/p/<shortcode>/?__a=1)
 * and the media they name (https://scontent.cdninstagram.com/v/<shortcode>/<file>). A post is a
 * folder stubs/servers/instagram/p/<shortcode>/ of photos (.jpg) and videos (.mp4); its answer,
 * built from those files, gives graphql.shortcode_media: one photo or video, or a carousel
 * (edge_sidecar_to_children) when the folder holds several. It listens on port 443 of ADDRESS with
 * the certificate in instagram/server.p12 (see LocalHttps).
 */
public class InstagramServer {
    public static final String ADDRESS = "127.0.0.9";
    public static final String MEDIA_HOST = "scontent.cdninstagram.com";
    public static final Pattern POST = Pattern.compile("/p/([A-Za-z0-9_-]+)/?");
    public static final Pattern MEDIA = Pattern.compile("/v/([A-Za-z0-9_-]+)/([A-Za-z0-9_-]+\\.(mp4|jpg))");

    private final HttpsServer server;
    private final File root;

    public InstagramServer(File root) throws Exception {
        this.root = root;
        server = LocalHttps.start(new File(root, "server.p12"), "instagram", ADDRESS);
        server.createContext("/", this::handle);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        String query = exchange.getRequestURI().getRawQuery();
        if (LocalHttps.host(exchange).equals(MEDIA_HOST)) {
            Matcher media = MEDIA.matcher(path);
            LocalHttps.sendFile(exchange, media.matches() ? new File(root, "p/" + media.group(1) + "/" + media.group(2)) : null,
                    media.matches() && media.group(3).equals("mp4") ? "video/mp4" : "image/jpeg");
            return;
        }
        Matcher post = POST.matcher(path);
        File[] files = post.matches() ? new File(root, "p/" + post.group(1)).listFiles() : null;
        if (files == null || files.length == 0 || query == null || !Arrays.asList(query.split("&")).contains("__a=1")) {
            LocalHttps.send(exchange, 404, "application/json", "{\"message\":\"Page not found\"}".getBytes("UTF-8"));
            return;
        }
        Arrays.sort(files);
        String shortcode = post.group(1);
        StringBuilder media = new StringBuilder();
        if (files.length == 1) {
            media.append(node(shortcode, files[0]));
        } else {
            media.append("{\"is_video\":false,\"edge_sidecar_to_children\":{\"edges\":[");
            for (int i = 0; i < files.length; i++) {
                media.append(i > 0 ? "," : "").append("{\"node\":").append(node(shortcode, files[i])).append('}');
            }
            media.append("]}}");
        }
        // Only the shortcode, is_video and the URLs or carousel edges are given, unlike
        // Instagram's answer, which carries many more fields.
        String answer = "{\"graphql\":{\"shortcode_media\":" + media.insert(1, "\"shortcode\":\"" + shortcode + "\",") + "}}";
        LocalHttps.send(exchange, 200, "application/json", answer.getBytes("UTF-8"));
    }

    /** One photo ({is_video:false, display_url}) or video ({is_video:true, video_url}). */
    private static String node(String shortcode, File file) {
        boolean video = file.getName().endsWith(".mp4");
        return "{\"is_video\":" + video + ",\"" + (video ? "video_url" : "display_url") + "\":\"https://" + MEDIA_HOST
                + "/v/" + shortcode + "/" + file.getName() + "\"}";
    }

    public static void main(String[] args) throws Exception {
        new InstagramServer(new File(args.length > 0 ? args[0] : "stubs/servers/instagram"));
        System.out.println("Instagram stand-in on https://" + ADDRESS + ":443");
    }
}
