package server.content;

import com.google.gson.JsonObject;

import server.ContentServer;

/**
 * Home tab: the home page's sections.
 */
public final class HomeEndpoints {
    private HomeEndpoints() {
    }

    public static void register(ContentServer s) {
        ContentState state = s.state();
        // home_page {source=app}: banners of the app, 4 teachers at most are shown by the app
        s.route("GET", "/api-user/pHomePage", req -> {
            String source = req.param("source");
            JsonObject home = state.home.deepCopy();
            home.add("pAdvertisements", filterBySource(home, source));
            return home;
        });
    }

    private static com.google.gson.JsonArray filterBySource(JsonObject home, String source) {
        com.google.gson.JsonArray out = new com.google.gson.JsonArray();
        home.getAsJsonArray("pAdvertisements").forEach(e -> {
            JsonObject ad = e.getAsJsonObject();
            if (source == null || !ad.has("source") || ad.get("source").getAsString().equals(source)) {
                out.add(ad);
            }
        });
        return out;
    }
}
