// Stand-in for the app's own backend, colleges area: college details, favourites (collections per token), the college
// finder and search, ranking lists, admission forecasts and lowered-score admissions, each computed from the request,
// the "schools", "school_lines" and "school_majors" rows of data.json and what earlier calls stored for the token.
package backend;

import static backend.BackendServer.need;
import static backend.BackendServer.num;
import static backend.BackendServer.obj;
import static backend.BackendServer.page;
import static backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CollegeRoutes {
    static final String[] WORLD_RANKS = {"us_news", "wushulian", "thames", "esi", "qs", "jinpingguo", "soft_science",
            "aa_vt_university", "aa_hv_university_a", "aa_hv_university_b", "aa_hv_university_c", "aa_bk", "gdi"};

    static void register(BackendServer b) {
        b.routes.put("/collection/action", (req, u) -> {
            need(u);
            int type = num(req, "type", 1);
            String id = str(req, "object_id");
            if (type == 1) school(b, id);
            else if (major(b, id) == null) throw new BackendServer.Fail(10001, "专业不存在");
            JsonArray mine = b.collections.computeIfAbsent(str(req, "token"), t -> new JsonArray());
            for (int i = 0; i < mine.size(); i++) {
                JsonObject c = mine.get(i).getAsJsonObject();
                if (num(c, "type", 0) == type && str(c, "object_id").equals(id)) {
                    mine.remove(i);
                    return obj("collection_status", 0);
                }
            }
            mine.add(obj("type", type, "object_id", id));
            return obj("collection_status", 1);
        });
        b.routes.put("/collection/lists", (req, u) -> {
            need(u);
            int type = num(req, "type", 1);
            JsonArray out = new JsonArray();
            JsonArray mine = b.collections.getOrDefault(str(req, "token"), new JsonArray());
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject c = mine.get(i).getAsJsonObject();
                if (num(c, "type", 0) != type) continue;
                out.add(type == 1 ? listItem(b, school(b, str(c, "object_id"))) : major(b, str(c, "object_id")));
            }
            return obj("list", page(out, num(req, "page", 1), num(req, "limit", 10)));
        });
        b.routes.put("/school/getschoollistbysearch", (req, u) -> {
            String keyword = str(req, "keyword").trim();
            JsonArray out = new JsonArray();
            for (JsonElement e : b.data.getAsJsonArray("schools")) {
                JsonObject s = e.getAsJsonObject();
                if (!keyword.isEmpty() && str(s, "school_name").contains(keyword)) out.add(listItem(b, s));
            }
            return obj("list", page(out, num(req, "page", 1), num(req, "limit", 10)));
        });
        b.routes.put("/schoolchoose/lists", (req, u) -> {
            JsonArray cities = new JsonArray();
            for (JsonElement e : b.data.getAsJsonArray("provinces")) {
                JsonObject p = e.getAsJsonObject();
                cities.add(obj("id", num(p, "province_id", 0), "name", str(p, "province"), "pinyin", "", "isSelect", false));
            }
            return obj("cityList", cities, "schoolLevel", options(b, "tags"), "degreeLevel", options(b, "edu"),
                    "schoolAgency", options(b, "agency"), "schoolTypeList", options(b, "type"), "attribNature", options(b, "nature"));
        });
        b.routes.put("/schoolchoose/search", (req, u) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : b.data.getAsJsonArray("schools")) {
                JsonObject s = e.getAsJsonObject();
                if (picked(req, "area", s, "province_id", null) && picked(req, "schoollevel", s, "tags", options(b, "tags"))
                        && picked(req, "edutype", s, "edu", options(b, "edu")) && picked(req, "schoolagency", s, "agency", null)
                        && picked(req, "schooltype", s, "type", null) && picked(req, "private", s, "nature", options(b, "nature"))) {
                    out.add(listItem(b, s));
                }
            }
            return obj("schoolList", page(out, num(req, "page", 1), 20));
        });
        b.routes.put("/school/getschoolinfo", (req, u) -> obj("school_info", schoolInfo(b, school(b, str(req, "school_id")), u, str(req, "token"))));
    }

    /** The distinct values of a school field (or of its lists' items), in data order, as filter options {id, name, select}. */
    static JsonArray options(BackendServer b, String field) {
        JsonArray out = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonElement e : b.data.getAsJsonArray("schools")) {
            JsonElement v = e.getAsJsonObject().get(field);
            for (JsonElement x : v.isJsonArray() ? v.getAsJsonArray() : List.of(v)) {
                if (seen.contains(x.getAsString())) continue;
                seen.add(x.getAsString());
                out.add(obj("id", seen.size(), "name", x.getAsString(), "select", false));
            }
        }
        return out;
    }

    /**
     * Whether a school passes a comma-separated filter of the request (missing: everything passes): ids of the given
     * options, or the field's own values when options is null.
     */
    static boolean picked(JsonObject req, String key, JsonObject s, String field, JsonArray options) {
        if (str(req, key).isEmpty()) return true;
        JsonElement v = s.get(field);
        List<String> values = new ArrayList<>();
        for (JsonElement x : v.isJsonArray() ? v.getAsJsonArray() : List.of(v)) values.add(x.getAsString());
        for (String want : str(req, key).split(",")) {
            if (options != null) {
                for (JsonElement o : options) if (str(o.getAsJsonObject(), "id").equals(want)) want = str(o.getAsJsonObject(), "name");
            }
            if (values.contains(want)) return true;
        }
        return false;
    }

    /** 1 when the caller's token has collected this object (type 1 school, 2 major), else 0. */
    static int collected(BackendServer b, String token, int type, String id) {
        for (JsonElement e : b.collections.getOrDefault(token, new JsonArray())) {
            JsonObject c = e.getAsJsonObject();
            if (num(c, "type", 0) == type && str(c, "object_id").equals(id)) return 1;
        }
        return 0;
    }

    static JsonObject school(BackendServer b, String id) {
        for (JsonElement e : b.data.getAsJsonArray("schools")) {
            if (str(e.getAsJsonObject(), "school_id").equals(id)) return e.getAsJsonObject();
        }
        throw new BackendServer.Fail(10001, "学校不存在");
    }

    /** A major of the "majors" data (found by id anywhere in it) as a collected row: id, major_name, tag. */
    static JsonObject major(BackendServer b, String id) {
        List<JsonElement> todo = new ArrayList<>();
        if (b.data.has("majors")) todo.add(b.data.get("majors"));
        while (!todo.isEmpty()) {
            JsonElement e = todo.remove(todo.size() - 1);
            if (e.isJsonArray()) e.getAsJsonArray().forEach(todo::add);
            if (!e.isJsonObject()) continue;
            JsonObject o = e.getAsJsonObject();
            String name = str(o, "major_name").isEmpty() ? str(o, "name") : str(o, "major_name");
            if (!name.isEmpty() && (id.equals(str(o, "id")) || id.equals(str(o, "major_id")))) {
                return obj("id", id, "major_name", name, "tag", str(o, "level").isEmpty() ? str(o, "tag") : str(o, "level"));
            }
            for (Map.Entry<String, JsonElement> m : o.entrySet()) todo.add(m.getValue());
        }
        return null;
    }

    static String provinceName(BackendServer b, int id) {
        for (JsonElement e : b.data.getAsJsonArray("provinces")) {
            if (num(e.getAsJsonObject(), "province_id", -1) == id) return str(e.getAsJsonObject(), "province");
        }
        return "";
    }

    /** A school as the lists show it (RankSchool.SchoolListBean, SearchResultBean.SchoolListBean fields). */
    static JsonObject listItem(BackendServer b, JsonObject s) {
        JsonObject o = obj("id", str(s, "school_id"), "school_name", str(s, "school_name"), "name", str(s, "school_name"),
                "name_cn", str(s, "school_name"), "school", str(s, "school_name"), "image", "", "tag", s.get("tags"),
                "summary_label", s.get("tags"), "province", provinceName(b, num(s, "province_id", 0)), "school_type", str(s, "type"),
                "education_type", str(s, "edu"), "level", str(s, "level"), "is_private", "民办".equals(str(s, "nature")) ? "1" : "0",
                "build_type", str(s, "agency"), "rank", str(s, "rank"));
        return o;
    }

    /** The rows of a data key for one school in one province. */
    static List<JsonObject> rows(BackendServer b, String key, String schoolId, int provinceId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.data.getAsJsonArray(key)) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, "school_id").equals(schoolId) && num(r, "province_id", 0) == provinceId) out.add(r);
        }
        return out;
    }

    /** SchoolDetailBean for the caller: lines, plans and (VIP only) major scores in the caller's province. */
    static JsonObject schoolInfo(BackendServer b, JsonObject s, JsonObject u, String token) {
        String id = str(s, "school_id");
        int pid = u == null ? 0 : num(u, "province_id", 0);
        JsonObject p = pid == 0 ? new JsonObject() : Routes.province(b, pid);
        // shift_line: batch -> subject type -> the years' lines
        Map<String, Map<String, JsonArray>> groups = new LinkedHashMap<>();
        for (JsonObject r : rows(b, "school_lines", id, pid)) {
            int min = num(r, "score_min", 0);
            JsonObject line = obj("id", id + str(r, "year"), "year", str(r, "year"), "batch", str(r, "batch"),
                    "subject_type", str(r, "subject_type"), "score_min", String.valueOf(min), "score_ave", num(r, "score_ave", 0),
                    "score_max", num(r, "score_max", 0), "score_min_rank", String.valueOf(Routes.rank(p, min)[0]),
                    "score_min_diff", min - num(p, "line", 0), "enroll", num(r, "enroll", 0), "province", str(p, "province"),
                    "province_alias", str(p, "alias_name"), "school", str(s, "school_name"));
            groups.computeIfAbsent(str(r, "batch"), k -> new LinkedHashMap<>()).computeIfAbsent(str(r, "subject_type"), k -> new JsonArray()).add(line);
        }
        JsonArray shift = new JsonArray();
        for (Map.Entry<String, Map<String, JsonArray>> g : groups.entrySet()) {
            JsonArray types = new JsonArray();
            for (Map.Entry<String, JsonArray> t : g.getValue().entrySet()) {
                types.add(obj("name", t.getKey(), "select", types.size() == 0, "color_index", types.size(), "list", t.getValue()));
            }
            shift.add(obj("name", g.getKey(), "select", shift.size() == 0, "list", types));
        }
        // plans of the latest year; major scores of every year (VIP data)
        List<JsonObject> majors = rows(b, "school_majors", id, pid);
        String year = "";
        for (JsonObject r : majors) if (str(r, "year").compareTo(year) > 0) year = str(r, "year");
        JsonArray plans = new JsonArray(), scores = new JsonArray(), recommended = new JsonArray();
        int planned = 0;
        boolean vip = u != null && u.has("vip") && u.get("vip").getAsBoolean();
        for (JsonObject r : majors) {
            if (str(r, "year").equals(year)) {
                plans.add(obj("major_name", str(r, "major"), "major_demand", str(r, "demand"), "plan_num", str(r, "plan_num"), "tuition", str(r, "tuition")));
                planned += num(r, "plan_num", 0);
            }
            int min = num(r, "score_min", 0);
            if (vip) scores.add(obj("major", str(r, "major"), "year", str(r, "year"), "batch", str(r, "batch"), "subject_type", str(r, "subject_type"),
                    "score_min", String.valueOf(min), "score_min_rank", String.valueOf(Routes.rank(p, min)[0])));
        }
        for (JsonElement e : b.data.getAsJsonArray("school_majors")) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, "school_id").equals(id) && !recommended.contains(r.get("major"))) recommended.add(r.get("major"));
        }
        // schools of the same kind with the nearest lines
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement e : b.data.getAsJsonArray("schools")) {
            JsonObject o = e.getAsJsonObject();
            if (!str(o, "school_id").equals(id) && str(o, "edu").equals(str(s, "edu"))) near.add(o);
        }
        near.sort(Comparator.comparingInt(o -> Math.abs(num(o, "score", 0) - num(s, "score", 0))));
        JsonArray recommend = new JsonArray();
        for (JsonObject o : near.subList(0, Math.min(3, near.size()))) recommend.add(listItem(b, o));
        JsonObject world = new JsonObject();
        JsonObject ranks = s.has("world_rank") ? s.getAsJsonObject("world_rank") : new JsonObject();
        for (String k : WORLD_RANKS) world.addProperty(k, num(ranks, k, 0));
        return obj("id", id, "school_name", str(s, "school_name"), "image", "", "description", "<p>" + str(s, "intro") + "</p>",
                "summary_label", s.get("tags"), "province", provinceName(b, num(s, "province_id", 0)), "education_type", str(s, "edu"),
                "school_type", str(s, "type"), "rank", str(s, "rank"), "user_info_province_name", str(p, "province"),
                "user_info_subject", u == null ? "" : str(u, "subject_text"), "collection_status", collected(b, token, 1, id),
                "shift_line", shift, "enroll_plan_list_year", year, "enroll_plan_list", plans, "enroll_plan_number", planned,
                "enroll_plan_batch", majors.isEmpty() ? "" : str(majors.get(0), "batch"), "batch", majors.isEmpty() ? "" : str(majors.get(0), "batch"),
                "majors", scores, "recommended_major", recommended, "research_teaching_info", new JsonArray(),
                "recommendSchoolList", recommend, "world_rank_info", world);
    }
}
