package app.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Instagram post as the ?__a=1 answer gives it: graphql.shortcode_media, a photo or a video, or a
 * carousel whose items are listed under edge_sidecar_to_children.
 */
public class InstaPost implements Serializable {
    public Graphql graphql;

    public static class Graphql implements Serializable {
        public Media shortcode_media;
    }

    public static class Media implements Serializable {
        public boolean is_video;
        public String display_url;
        public String video_url;
        public Children edge_sidecar_to_children;
    }

    public static class Children implements Serializable {
        public List<Edge> edges;
    }

    public static class Edge implements Serializable {
        public Media node;
    }

    /**
     * The address of each photo or video of the post: a carousel's items, else the post itself.
     */
    public List<String> mediaUrls() {
        Media post = graphql.shortcode_media;
        List<String> urls = new ArrayList<>();
        if (post.edge_sidecar_to_children != null) {
            for (Edge edge : post.edge_sidecar_to_children.edges) {
                urls.add(edge.node.is_video ? edge.node.video_url : edge.node.display_url);
            }
        } else {
            urls.add(post.is_video ? post.video_url : post.display_url);
        }
        return urls;
    }
}
