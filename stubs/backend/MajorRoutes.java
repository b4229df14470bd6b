// Stand-in for the app's own backend: the majors area (major tree, search, a major's page, videos, batch lines, ranks),
// each answer computed from the request, the data set and the caller's state.
package backend;

import static backend.BackendServer.num;
import static backend.BackendServer.obj;
import static backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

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
        // A major's page: overview, courses, jobs, salary by province and city, similar majors (same 专业类, else 门类).
        b.routes.put("/school/getmajorinfo", (req, u) -> {
            JsonObject m = major(b, str(req, "major_id"));
            JsonArray similar = new JsonArray();
            Set<String> ids = new HashSet<>(Collections.singleton(str(m, "major_id")));
            for (String key : new String[]{"subcategory", "category"}) {
                for (JsonElement e : b.data.getAsJsonArray("majors")) {
                    JsonObject o = e.getAsJsonObject();
                    if (similar.size() < 4 && str(o, key).equals(str(m, key)) && str(o, "level").equals(str(m, "level"))
                            && ids.add(str(o, "major_id"))) {
                        similar.add(obj("id", str(o, "major_id"), "name", str(o, "major_name")));
                    }
                }
            }
            return obj("major_info", obj("name", str(m, "major_name"), "degree", str(m, "degree"), "salary", str(m, "salary"),
                    "school_system", str(m, "length"), "type", str(m, "level"), "level_code3", str(m, "level_code"),
                    "collection_status", collected(b, str(req, "token"), str(m, "major_id")), "describe", str(m, "describe"),
                    "major_type", str(m, "category") + "/" + str(m, "subcategory"), "offerCourse", m.get("courses"),
                    "position", m.get("positions"), "industry", pairs(m, "industry", "employment_industry", "employment_industry_proportion"),
                    "area", pairs(m, "area", "employment_area", "employment_area_proportion"),
                    "province_salary", pairs(m, "province_salary", "ssmc", "salary"), "similar_major_list", similar));
        });
        // The schools that offer a major, filtered by 学校所在地 (province ids) and nature, best line first, paged.
        b.routes.put("/school/getschoollistbymajor", (req, u) -> {
            JsonObject m = major(b, str(req, "major_id"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : b.data.getAsJsonArray("schools")) {
                JsonObject s = e.getAsJsonObject();
                if (m.getAsJsonArray("schools").contains(s.get("school_id")) && Routes.matches(req, s)) found.add(s);
            }
            found.sort((x, y) -> num(y, "score", 0) - num(x, "score", 0));
            JsonArray rows = new JsonArray();
            for (JsonObject s : found) {
                JsonObject row = schoolRow(b, s);
                row.addProperty("name_cn", str(s, "school_name"));
                row.addProperty("level", "");
                JsonArray tag = new JsonArray();
                for (String t : new String[]{str(s, "level"), str(s, "nature"), str(row, "province")}) tag.add(t);
                row.add("tag", tag);
                rows.add(row);
            }
            return obj("list", BackendServer.page(rows, num(req, "page", 1), num(req, "limit", 10)));
        });
        b.routes.put("/video/index", (req, u) -> BackendServer.page(b.list("videos"), num(req, "page", 1), num(req, "limit", 8)));
        b.routes.put("/area/getprovincelist", (req, u) -> b.list("provinces"));
        // A province's batch lines: its subject types, years (newest first), the 本科/专科 lines of one year and type,
        // and both lines over the years for the chart. No year: the newest; no subject: the first type. The type and
        // year answered come marked selected.
        b.routes.put("/schoolscoreline/restrictnewt", (req, u) -> {
            int province = num(req, "province_id", 1), subject = num(req, "subject_id", 0);
            List<JsonObject> rows = lines(b, province);
            JsonArray types = new JsonArray(), years = new JsonArray(), ben = new JsonArray(), zhuan = new JsonArray(), table = new JsonArray();
            Set<Integer> seen = new HashSet<>();
            for (JsonObject r : rows) {
                if (seen.add(num(r, "subject_id", 0))) types.add(obj("subject_id", num(r, "subject_id", 0), "type", str(r, "type")));
            }
            if (!seen.contains(subject) && types.size() > 0) subject = num(types.get(0).getAsJsonObject(), "subject_id", 0);
            for (JsonElement t : types) t.getAsJsonObject().addProperty("isSelect", num(t.getAsJsonObject(), "subject_id", 0) == subject);
            int year = num(req, "year", 0);
            for (JsonObject r : rows) {
                if (num(r, "subject_id", 0) != subject) continue;
                ben.add(obj("year", num(r, "year", 0), "score", num(r, "ben", 0)));
                zhuan.add(obj("year", num(r, "year", 0), "score", num(r, "zhuan", 0)));
                years.add(obj("year", str(r, "year")));
            }
            JsonArray newestFirst = new JsonArray();
            for (int i = years.size() - 1; i >= 0; i--) newestFirst.add(years.get(i));
            if (year == 0 && newestFirst.size() > 0) year = num(newestFirst.get(0).getAsJsonObject(), "year", 0);
            for (JsonElement y : newestFirst) y.getAsJsonObject().addProperty("isSelect", num(y.getAsJsonObject(), "year", 0) == year);
            for (JsonObject r : rows) {
                if (num(r, "subject_id", 0) != subject || num(r, "year", 0) != year) continue;
                String[][] batches = {{"本科批", "ben"}, {"专科批", "zhuan"}};
                for (int i = 0; i < batches.length; i++) {
                    table.add(obj("id", table.size() + 1, "batch", batches[i][0], "flag", i + 1, "score", str(r, batches[i][1]),
                            "score_num", "", "subject_id", subject, "type", str(r, "type"), "year", year));
                }
            }
            return obj("restrict_type", types, "restrict_year", newestFirst, "restrict_data", table, "restrict_ben", ben, "restrict_zhuan", zhuan);
        });
        // 一分一段 for the caller's province: this year's rank at the score, the scores around it, and the score of the
        // same rank in earlier years (the spread moved by how far that year's 本科 line was from this year's).
        b.routes.put("/application/yfyd", (req, u) -> {
            BackendServer.need(u);
            int score = num(str(req, "score").isEmpty() ? u : req, "score", -1);
            if (score < 0) throw new BackendServer.Fail(10001, "请先填写成绩");
            JsonObject p = Routes.province(b, num(u, "province_id", 0));
            List<JsonObject> rows = lines(b, num(p, "province_id", 0));
            String type = rows.isEmpty() ? "" : str(rows.get(0), "type");
            for (JsonObject r : rows) if (str(u, "subject_text").matches(".*(历史|文科).*") && str(r, "type").matches("历史类|文科")) type = str(r, "type");
            Map<Integer, Integer> ben = new TreeMap<>(Collections.reverseOrder());
            for (JsonObject r : rows) if (str(r, "type").equals(type)) ben.put(num(r, "year", 0), num(r, "ben", 0));
            int thisYear = ben.isEmpty() ? 2026 : ben.keySet().iterator().next();
            JsonObject moment = analyze(p, type, thisYear, score, 0, 0);
            JsonArray last = new JsonArray(), all = new JsonArray();
            for (Map.Entry<Integer, Integer> e : ben.entrySet()) {
                if (e.getKey() == thisYear) continue;
                int shift = e.getValue() - ben.get(thisYear);
                last.add(analyze(p, type, e.getKey(), score + shift, shift, thisYear - e.getKey()));
            }
            for (int s = Math.min(750, score + 5); s >= Math.max(0, score - 5); s--) all.add(analyze(p, type, thisYear, s, 0, 0));
            return obj("moment", moment, "last", last, "all", all);
        });
    }

    static JsonObject major(BackendServer b, String id) {
        for (JsonElement e : b.data.getAsJsonArray("majors")) {
            if (str(e.getAsJsonObject(), "major_id").equals(id)) return e.getAsJsonObject();
        }
        throw new BackendServer.Fail(10001, "专业不存在");
    }

    /** 1 when the caller has collected this major (type 2) through /collection/action, else 0. */
    static int collected(BackendServer b, String token, String majorId) {
        for (JsonElement e : b.collections.getOrDefault(token, new JsonArray())) {
            if (num(e.getAsJsonObject(), "type", 0) == 2 && str(e.getAsJsonObject(), "object_id").equals(majorId)) return 1;
        }
        return 0;
    }

    /** An object of name -> value in a major's row as a list of {nameKey, valueKey}. */
    static JsonArray pairs(JsonObject m, String key, String nameKey, String valueKey) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonElement> e : m.getAsJsonObject(key).entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty(nameKey, e.getKey());
            o.add(valueKey, e.getValue());
            out.add(o);
        }
        return out;
    }

    /** A province's batch line rows, oldest year first. */
    static List<JsonObject> lines(BackendServer b, int province) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : b.data.getAsJsonArray("batch_lines")) {
            if (num(e.getAsJsonObject(), "province_id", 0) == province) rows.add(e.getAsJsonObject());
        }
        rows.sort((x, y) -> num(x, "year", 0) - num(y, "year", 0));
        return rows;
    }

    /**
     * One 一分一段 row: the rank at a score (total_num) and how many had exactly that score (plan_num), in the
     * province's spread moved by shift points, with 3% fewer candidates for each year back.
     */
    static JsonObject analyze(JsonObject p, String type, int year, int score, int shift, int yearsBack) {
        JsonObject spread = p.deepCopy();
        spread.addProperty("mean", num(p, "mean", 450) + shift);
        spread.addProperty("candidates", (int) (num(p, "candidates", 100000) * (1 - 0.03 * yearsBack)));
        int[] r = Routes.rank(spread, score);
        return obj("province", str(p, "province"), "province_id", num(p, "province_id", 0), "year", String.valueOf(year),
                "score_min", String.valueOf(score), "score_max", String.valueOf(score), "subject", type,
                "subject_id", 0, "plan_num", r[1], "total_num", r[0], "comment", "");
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
