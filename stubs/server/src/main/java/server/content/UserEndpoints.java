package server.content;

import com.google.gson.JsonObject;

import server.ContentServer;

/**
 * Log-in and the current user.
 */
public final class UserEndpoints {
    private UserEndpoints() {
    }

    public static void register(ContentServer s) {
        ContentState state = s.state();
        // login: JSON {username, password} -> LoginBean {access_token, token_type, expires_in, uid}
        s.route("POST", "/api-uaa/oauth/user/token", req -> {
            String username = req.param("username");
            String token = state.login(username, req.param("password"));
            if (token == null) {
                throw new ContentServer.ApiError(400, "用户名或密码错误");
            }
            JsonObject login = new JsonObject();
            login.addProperty("access_token", token);
            login.addProperty("token_type", "bearer");
            login.addProperty("expires_in", 7200);
            login.addProperty("uid", state.userByName(username).getAsJsonObject("info").get("uid").getAsString());
            return login;
        });
        // user_current {includeUserProvide} + Authorization -> UserInfoBean
        s.route("GET", "/api-user/users/current", req -> req.requireUser().getAsJsonObject("info"));
        // identityRole_dropDown {includeIdentityRoleDemandTypes}: the identity roles
        s.route("GET", "/api-content/content/identityRole/dropDown", req -> {
            com.google.gson.JsonArray roles = state.home.getAsJsonArray("identityRoles").deepCopy();
            if (!"1".equals(req.param("includeIdentityRoleDemandTypes"))) {
                roles.forEach(r -> r.getAsJsonObject().remove("identityRoleDemandTypes"));
            }
            return roles;
        });
    }
}
