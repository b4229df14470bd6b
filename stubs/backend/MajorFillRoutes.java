// Stand-in for the app's own backend: filling by major (the 本科/专科 major tree) and the junior-college recommendation,
// each answer computed from the request, the data set ("majors", "junior_schools") and the caller's profile.
package backend;

import static backend.BackendServer.num;
import static backend.BackendServer.obj;
import static backend.BackendServer.page;
import static backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

class MajorFillRoutes {
    static void register(BackendServer b) {
        // AllMajorBean: data[0] 本科, data[1] 专科; each a list of categories, each of subcategories, each of majors.
        // A major here carries no major_id: the picker's rows toggle a choice, while a row with an id opens its page.
        b.routes.put("/schoolmajor/listsm2", (req, u) -> {
            JsonArray data = new JsonArray();
            for (String level : new String[]{"本科", "专科"}) {
                Map<String, Map<String, JsonArray>> tree = new LinkedHashMap<>();
                JsonArray all = b.data.has("majors") ? b.data.getAsJsonArray("majors") : new JsonArray();
                for (JsonElement e : all) {
                    JsonObject m = e.getAsJsonObject();
                    if (!level.equals(str(m, "level"))) continue;
                    tree.computeIfAbsent(str(m, "category"), k -> new LinkedHashMap<>())
                            .computeIfAbsent(str(m, "subcategory"), k -> new JsonArray())
                            .add(obj("id", num(m, "major_id", 0), "major_name", str(m, "major_name"), "tag", level,
                                    "level_code", str(m, "level_code"), "degree", str(m, "degree"), "length", str(m, "length"),
                                    "popular_value", num(m, "popular_value", 0), "salary", num(m, "salary", 0)));
                }
                JsonArray categories = new JsonArray();
                for (Map.Entry<String, Map<String, JsonArray>> c : tree.entrySet()) {
                    JsonArray subs = new JsonArray();
                    for (Map.Entry<String, JsonArray> s : c.getValue().entrySet()) subs.add(obj("major_name", s.getKey(), "lists", s.getValue()));
                    categories.add(obj("major_name", c.getKey(), "lists", subs));
                }
                data.add(obj("list", categories));
            }
            return data;
        });
        // CollegeFilterBean, its options taken from the junior colleges themselves.
        b.routes.put("/application/juniorfilter", (req, u) -> {
            Map<String, JsonObject> cities = new LinkedHashMap<>(), types = new LinkedHashMap<>(), agencies = new LinkedHashMap<>(),
                    natures = new LinkedHashMap<>();
            for (JsonElement e : b.data.getAsJsonArray("junior_schools")) {
                JsonObject s = e.getAsJsonObject();
                cities.putIfAbsent(str(s, "province_id"), obj("id", num(s, "province_id", 0), "name", str(s, "province"), "pinyin", ""));
                types.putIfAbsent(str(s, "school_type"), obj("id", types.size() + 1, "name", str(s, "school_type")));
                agencies.putIfAbsent(str(s, "agency_id"), obj("id", num(s, "agency_id", 0), "name", str(s, "agency")));
                natures.putIfAbsent(str(s, "nature"), obj("id", natures.size() + 1, "name", str(s, "nature"), "value", str(s, "nature")));
            }
            return obj("cityList", cities.values(), "schoolTypeList", types.values(), "schoolAgencyList", agencies.values(),
                    "natureList", natures.values(), "schoolLevel", new JsonArray());
        });
        // CollegeSchoolBean: the count of matching colleges and one page of them, each with the enrollments that match
        // the chosen majors (all of them when none is chosen).
        b.routes.put("/application/juniorschools", (req, u) -> {
            JsonArray hits = new JsonArray();
            JsonArray majors = list(req, "major_list");
            for (JsonElement e : b.list("junior_schools")) {
                JsonObject s = e.getAsJsonObject();
                if (!in(req, "province_list", str(s, "province_id")) || !in(req, "type_list", str(s, "school_type"))
                        || !in(req, "agency_list", str(s, "agency_id")) || !in(req, "nature_list", str(s, "nature"))) continue;
                if (req.has("private") && num(req, "private", 0) != num(s, "is_private", 0)) continue;
                JsonArray enrollments = new JsonArray();
                for (JsonElement m : s.getAsJsonArray("enrollments")) {
                    if (majors.size() == 0 || majors.contains(m.getAsJsonObject().get("major"))) enrollments.add(m);
                }
                if (enrollments.size() == 0) continue;
                s.add("enrollments", enrollments);
                s.addProperty("rank", hits.size() + 1);
                s.addProperty("user_subject", u == null || str(u, "subject_text").isEmpty() ? "不限" : str(u, "subject_text"));
                hits.add(s);
            }
            return obj("count", hits.size(), "list", page(hits, num(req, "page", 1), num(req, "limit", 10)));
        });
    }

    static JsonArray list(JsonObject req, String key) {
        return req.has(key) && req.get(key).isJsonArray() ? req.getAsJsonArray(key) : new JsonArray();
    }

    /** Whether a value is in the request's list (an empty or missing list lets everything through). */
    static boolean in(JsonObject req, String key, String value) {
        JsonArray l = list(req, key);
        if (l.size() == 0) return true;
        for (JsonElement v : l) if (v.getAsString().equals(value)) return true;
        return false;
    }
}
