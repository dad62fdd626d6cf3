/*
 * Searches by requiring every alphanumeric query word in a file name of the language folder, and
 * answers downloads by gzipping the named file on each request.
 */
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;
import java.util.zip.GZIPOutputStream;

/**
 * Local replacement for the OpenSubtitles legacy REST search (https://rest.opensubtitles.org/search/
 * query-<text>/sublanguageid-<lang>) and its .gz downloads (https://dl.opensubtitles.org/...). It
 * searches and serves the subtitle files kept in stubs/servers/opensubtitles/<lang>/, on port 443 of
 * ADDRESS (see LocalHttps) with the certificate opensubtitles/server.p12; stubs/servers/hosts maps
 * both host names there.
 */
public class OpenSubtitlesServer {
    public static final String ADDRESS = "127.0.0.7";
    public static final String DOWNLOAD_PREFIX = "/en/download/src-api/file/";

    private final HttpsServer server;
    private final File root;

    public OpenSubtitlesServer(File root) throws Exception {
        this.root = root;
        server = LocalHttps.start(new File(root, "server.p12"), "opensubtitles", ADDRESS);
        server.createContext("/search/", this::search);
        server.createContext(DOWNLOAD_PREFIX, this::download);
    }

    public void stop() {
        server.stop(0);
    }

    /** Lists the files of the language whose names hold every word of the query text. */
    private void search(HttpExchange exchange) throws IOException {
        String query = null;
        String language = null;
        // No User-Agent header is checked, unlike the OpenSubtitles REST API, which refuses
        // requests without a registered one.
        for (String part : exchange.getRequestURI().getPath().split("/")) {
            if (part.startsWith("query-")) {
                query = part.substring("query-".length());
            } else if (part.startsWith("sublanguageid-")) {
                language = part.substring("sublanguageid-".length());
            }
        }
        if (query == null || language == null) {
            LocalHttps.send(exchange, 400, "text/plain", "query and sublanguageid are required".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String[] words = query.toLowerCase(Locale.ROOT).split("[^\\p{Alnum}]+");
        File[] files = new File(root, language).listFiles();
        StringBuilder json = new StringBuilder("[");
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                String name = file.getName();
                String lower = name.toLowerCase(Locale.ROOT);
                boolean match = true;
                for (String word : words) {
                    match &= lower.contains(word);
                }
                if (match) {
                    // Each result has only these four fields, where the real search gives many
                    // more, such as the movie name.
                    json.append(json.length() > 1 ? "," : "")
                            .append("{\"SubFileName\":\"").append(name)
                            .append("\",\"SubLanguageID\":\"").append(language)
                            .append("\",\"SubFormat\":\"").append(name.substring(name.lastIndexOf('.') + 1))
                            .append("\",\"SubDownloadLink\":\"https://dl.opensubtitles.org").append(DOWNLOAD_PREFIX)
                            .append(language).append('/').append(name).append(".gz\"}");
                }
            }
        }
        LocalHttps.send(exchange, 200, "application/json", json.append(']').toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Sends <lang>/<file> gzipped. */
    private void download(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(DOWNLOAD_PREFIX.length());
        File file = new File(root, path.endsWith(".gz") ? path.substring(0, path.length() - 3) : path);
        if (path.contains("..") || !file.isFile()) {
            LocalHttps.send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        ByteArrayOutputStream gz = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(gz)) {
            out.write(Files.readAllBytes(file.toPath()));
        }
        LocalHttps.send(exchange, 200, "application/x-gzip", gz.toByteArray());
    }

    public static void main(String[] args) throws Exception {
        new OpenSubtitlesServer(new File(args.length > 0 ? args[0] : "stubs/servers/opensubtitles"));
        System.out.println("OpenSubtitles stand-in on https://" + ADDRESS + ":443");
    }
}
