package server.content;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.TreeMap;

import server.ContentServer;

/**
 * Places for the pickers, from resources/content/places.json (provinces -> cities -> areas):
 * the city list by first letter, and province / city / area lists (AreaBean rows).
 */
public final class PlaceEndpoints {
    private PlaceEndpoints() {
    }

    public static void register(ContentServer s) {
        JsonArray provinces = ContentServer.seed("places.json").getAsJsonArray();
        // city_selectList: [{firstChar, cityVo[{city, cityID}]}] by letter
        s.route("GET", "/api-cms/cms/city/selectList", req -> {
            Map<String, JsonArray> byLetter = new TreeMap<>();
            for (JsonElement p : provinces) {
                for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cities")) {
                    JsonObject city = new JsonObject();
                    city.add("city", c.getAsJsonObject().get("city"));
                    city.add("cityID", c.getAsJsonObject().get("cityID"));
                    byLetter.computeIfAbsent(c.getAsJsonObject().get("firstChar").getAsString(), k -> new JsonArray()).add(city);
                }
            }
            JsonArray out = new JsonArray();
            byLetter.forEach((letter, cities) -> {
                JsonObject group = new JsonObject();
                group.addProperty("firstChar", letter);
                group.add("cityVo", cities);
                out.add(group);
            });
            return out;
        });
        // province_list: every province
        s.route("GET", "/api-cms/cms/province/list", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement p : provinces) {
                out.add(area(p.getAsJsonObject(), null, null));
            }
            return out;
        });
        // city_list {provinceID}: the province's cities
        s.route("GET", "/api-cms/cms/city/list", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement p : provinces) {
                if (p.getAsJsonObject().get("provinceID").getAsString().equals(req.param("provinceID"))) {
                    for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cities")) {
                        out.add(area(p.getAsJsonObject(), c.getAsJsonObject(), null));
                    }
                }
            }
            return out;
        });
        // area_list {cityID}: the city's areas
        s.route("GET", "/api-cms/cms/area/list", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement p : provinces) {
                for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cities")) {
                    if (c.getAsJsonObject().get("cityID").getAsString().equals(req.param("cityID"))) {
                        for (JsonElement a : c.getAsJsonObject().getAsJsonArray("areas")) {
                            out.add(area(p.getAsJsonObject(), c.getAsJsonObject(), a.getAsJsonObject()));
                        }
                    }
                }
            }
            return out;
        });
    }

    /** The names of province, city and area ids (missing ones stay out). */
    public static String[] names(String provinceId, String cityId, String areaId) {
        String[] names = new String[3];
        for (JsonElement p : ContentServer.seed("places.json").getAsJsonArray()) {
            if (p.getAsJsonObject().get("provinceID").getAsString().equals(provinceId)) {
                names[0] = p.getAsJsonObject().get("pname").getAsString();
                for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cities")) {
                    if (c.getAsJsonObject().get("cityID").getAsString().equals(cityId)) {
                        names[1] = c.getAsJsonObject().get("city").getAsString();
                        for (JsonElement a : c.getAsJsonObject().getAsJsonArray("areas")) {
                            if (a.getAsJsonObject().get("areaID").getAsString().equals(areaId)) {
                                names[2] = a.getAsJsonObject().get("area").getAsString();
                            }
                        }
                    }
                }
            }
        }
        return names;
    }

    /** An AreaBean row: ids and names of the levels given. */
    private static JsonObject area(JsonObject p, JsonObject c, JsonObject a) {
        JsonObject row = new JsonObject();
        row.add("provinceID", p.get("provinceID"));
        row.add("pid", p.get("provinceID"));
        row.add("pname", p.get("pname"));
        if (c != null) {
            row.add("cityID", c.get("cityID"));
            row.add("cid", c.get("cityID"));
            row.add("city", c.get("city"));
        }
        if (a != null) {
            row.add("areaID", a.get("areaID"));
            row.add("aid", a.get("areaID"));
            row.add("area", a.get("area"));
        }
        return row;
    }
}
