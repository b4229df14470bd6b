// Stand-in for the app's own backend: the majors area (major tree, search, a major's page, videos, batch lines, ranks),
// each answer computed from the request, the data set and the caller's state.
package backend;

import static backend.BackendServer.num;
import static backend.BackendServer.obj;
import static backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

class MajorRoutes {
    static void register(BackendServer b) {
        // The catalogue as two groups (本科, 专科), each a tree 门类 -> 专业类 -> majors (SubjectBean fields).
        b.routes.put("/schoolmajor/getlistbygroup", (req, u) -> {
            JsonArray groups = new JsonArray();
            for (String level : new String[]{"本科", "专科"}) {
                Map<String, Map<String, JsonArray>> tree = new LinkedHashMap<>();
                for (JsonElement e : b.data.getAsJsonArray("majors")) {
                    JsonObject m = e.getAsJsonObject();
                    if (!level.equals(str(m, "level"))) continue;
                    tree.computeIfAbsent(str(m, "category"), k -> new LinkedHashMap<>())
                            .computeIfAbsent(str(m, "subcategory"), k -> new JsonArray()).add(subject(m));
                }
                JsonArray cats = new JsonArray();
                tree.forEach((cat, subs) -> {
                    JsonArray children = new JsonArray();
                    subs.forEach((sub, list) -> children.add(obj("major_name", sub, "lists", list)));
                    cats.add(obj("major_name", cat, "lists", children));
                });
                groups.add(obj("lists", cats));
            }
            return obj("list", groups);
        });
        // Schools, 野鸡大学 and majors whose names hold the keyword.
        b.routes.put("/school/search", (req, u) -> {
            String key = str(req, "keyword").trim();
            JsonArray schools = new JsonArray(), chick = new JsonArray(), majors = new JsonArray();
            if (!key.isEmpty()) {
                for (JsonElement e : b.data.getAsJsonArray("schools")) {
                    if (str(e.getAsJsonObject(), "school_name").contains(key)) schools.add(schoolRow(b, e.getAsJsonObject()));
                }
                for (JsonElement e : b.data.getAsJsonArray("chick_schools")) {
                    JsonObject c = e.getAsJsonObject();
                    if (str(c, "name").contains(key)) {
                        JsonObject row = c.deepCopy();
                        row.addProperty("is_chick", true);
                        chick.add(row);
                    }
                }
                for (JsonElement e : b.data.getAsJsonArray("majors")) {
                    JsonObject m = e.getAsJsonObject();
                    if (str(m, "major_name").contains(key)) {
                        majors.add(obj("id", str(m, "major_id"), "name", str(m, "major_name"), "type", str(m, "level")));
                    }
                }
            }
            return obj("school_list", schools, "school_Number", schools.size(), "chick_school_list", chick,
                    "chick_school_Number", chick.size(), "major_list", majors, "major_number", majors.size());
        });
    }

    /** A major as a row of the catalogue (SubjectBean). */
    static JsonObject subject(JsonObject m) {
        return obj("major_id", str(m, "major_id"), "major_name", str(m, "major_name"), "tag", str(m, "tag"),
                "level_code", str(m, "level_code"), "degree", str(m, "degree"), "length", str(m, "length"),
                "salary", num(m, "salary", 0), "popular_value", num(m, "popular_value", 0));
    }

    /** A school of the data set as a search row (SearchResultBean.SchoolListBean). */
    static JsonObject schoolRow(BackendServer b, JsonObject s) {
        return obj("id", str(s, "school_id"), "name", str(s, "school_name"), "school_name", str(s, "school_name"),
                "province", str(Routes.province(b, num(s, "province_id", 0)), "province"), "school_type", str(s, "type"),
                "education_type", "专科".equals(str(s, "level")) ? "专科" : "本科", "is_private", "民办".equals(str(s, "nature")) ? "1" : "0",
                "is_chick", false, "image", "", "rank", "");
    }
}
