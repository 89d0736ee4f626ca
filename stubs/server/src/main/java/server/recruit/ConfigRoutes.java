package server.recruit;

import com.google.gson.JsonObject;

import server.RecruitServer;

/**
 * The config address: whatever request the app sends there while it knows no service address,
 * the answer is the service address (this server) and the document addresses.
 */
public final class ConfigRoutes {

    public static final String PATH = "info.json";

    private ConfigRoutes() {
    }

    public static void register(RecruitServer server) {
        server.route(PATH, request -> {
            JsonObject data = new JsonObject();
            data.addProperty("serviceBaseUrl", server.getBaseUrl());
            data.addProperty("authAgreementUrl", server.getBaseUrl() + "/doc/auth.html");
            data.addProperty("cAboutUsUrl", server.getBaseUrl() + "/doc/about.html");
            data.addProperty("userAgreementUrl", server.getBaseUrl() + "/doc/user.html");
            return data;
        });
    }
}
