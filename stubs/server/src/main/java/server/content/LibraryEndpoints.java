package server.content;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.ContentServer;

/**
 * Home tab libraries: selected courses, cases and resources (paged), and a resource's detail.
 */
public final class LibraryEndpoints {
    private LibraryEndpoints() {
    }

    public static void register(ContentServer s) {
        ContentState state = s.state();
        // seleted_study_manual_search {pageStart, pageSize}
        s.route("GET", "/api-cms/cms/selectedStudyManual/search", req -> page(req, state.home.getAsJsonArray("selectedStudyManuals")));
        // studies_cases_search {pageStart, pageSize}
        s.route("GET", "/api-cms/cms/studiesCases/search", req -> page(req, state.home.getAsJsonArray("studiesCases")));
        // selected_resource_management_common_search {pageStart, pageSize}
        s.route("GET", "/api-content/content/selectedResourceManagement/commonSearch", req ->
                page(req, state.home.getAsJsonArray("selectedResourceManagements")));
        // resource_management_detail {resourceManagementId}
        s.route("GET", "/api-content/content/resourceManagement/detail", req -> {
            String id = req.param("resourceManagementId");
            for (JsonElement e : state.resources) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return ManageEndpoints.resource(e.getAsJsonObject());
                }
            }
            throw new ContentServer.ApiError(404, "资源不存在");
        });
    }

    private static JsonObject page(ContentServer.Request req, com.google.gson.JsonArray rows) {
        return ContentState.page(ContentState.list(rows), req.intParam("pageStart", 1), req.intParam("pageSize", 20));
    }
}
