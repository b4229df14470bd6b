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
        b.routes.put("/school/getschoollistbyrank", (req, u) -> {
            JsonObject list = null;
            for (JsonElement e : b.data.getAsJsonArray("rank_lists")) {
                if (str(e.getAsJsonObject(), "id").equals(str(req, "rank_type"))) list = e.getAsJsonObject();
            }
            if (list == null) throw new BackendServer.Fail(10001, "榜单不存在");
            List<JsonObject> schools = new ArrayList<>();
            for (JsonElement e : b.data.getAsJsonArray("schools")) {
                JsonObject s = e.getAsJsonObject();
                if (picked(req, "province_list", s, "province_id", null) && picked(req, "type_list", s, "type", null)
                        && picked(req, "level_list", s, "tags", options(b, "tags")) && picked(req, "nature_list", s, "nature", options(b, "nature"))
                        && picked(req, "agency_list", s, "agency", null)) schools.add(s);
            }
            if (!list.has("groups")) {
                return obj("education_type", num(list, "education_type", 0), "multi", false,
                        "list", page(ranked(schools, str(list, "rank")), num(req, "page", 1), 20));
            }
            JsonArray groups = new JsonArray();
            for (JsonElement g : list.getAsJsonArray("groups")) {
                JsonArray in = ranked(schools, str(g.getAsJsonObject(), "rank"));
                groups.add(obj("name_a", str(g.getAsJsonObject(), "name_a"), "name_b", str(g.getAsJsonObject(), "name_b"), "count", in.size(), "list", in));
            }
            return obj("education_type", num(list, "education_type", 0), "multi", true, "list", groups);
        });
        b.routes.put("/school/getenrollproportioninfo", (req, u) -> enrollProportion(b, school(b, str(req, "school_id")), need(u), str(req, "batch")));
        b.routes.put("/school/getlowerstandardschoollist", (req, u) -> {
            int pid = u == null ? 0 : num(u, "province_id", 0);
            JsonArray out = new JsonArray();
            for (JsonElement e : b.data.getAsJsonArray("schools")) {
                JsonObject s = e.getAsJsonObject();
                if (rows(b, "lower_standard", str(s, "school_id"), pid).isEmpty() || !picked(req, "province_id", s, "province_id", null)
                        || !picked(req, "school_type", s, "type", null)) continue;
                out.add(obj("id", num(s, "school_id", 0), "school_name", str(s, "school_name"), "rank", str(s, "rank"), "image", "",
                        "education_type", str(s, "edu"), "school_type", str(s, "type"), "province", provinceName(b, num(s, "province_id", 0)), "tag", s.get("tags")));
            }
            return obj("list", page(out, num(req, "page", 1), 10));
        });
        b.routes.put("/school/getlowerstandardschoolinfo", (req, u) -> {
            if (!need(u).has("vip") || !u.get("vip").getAsBoolean()) throw new BackendServer.Fail(10001, "开通VIP后可查看降分录取详情");
            JsonObject s = school(b, str(req, "school_id"));
            JsonArray list = new JsonArray();
            for (JsonObject r : rows(b, "lower_standard", str(s, "school_id"), num(u, "province_id", 0))) {
                list.add(obj("year", str(r, "year"), "batch", str(r, "batch"), "subject_type", str(r, "subject_type"), "score_plan", str(r, "score_plan"),
                        "score_min", str(r, "score_min"), "score_min_diff", String.valueOf(num(r, "score_min", 0) - num(r, "score_plan", 0))));
            }
            JsonArray majors = schoolInfo(b, s, u, str(req, "token")).getAsJsonArray("recommended_major");
            StringBuilder names = new StringBuilder();
            for (JsonElement m : majors) names.append(names.length() > 0 ? "、" : "").append(m.getAsString());
            return obj("info", obj("id", num(s, "school_id", 0), "school_name", str(s, "school_name"), "image", "", "rank", num(s, "rank", 0),
                    "school_type", str(s, "type"), "education_type", str(s, "edu"), "education_type_id", "专科".equals(str(s, "edu")) ? 2 : 1,
                    "province", provinceName(b, num(s, "province_id", 0)), "description", str(s, "intro"), "summary_label", s.get("tags"),
                    "recommended_major", names.toString(), "tel", "", "website", ""), "list", list);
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
     * Whether a school passes a filter of the request, a list or comma-separated (none: everything passes): ids of the given
     * options, or the field's own values when options is null.
     */
    static boolean picked(JsonObject req, String key, JsonObject s, String field, JsonArray options) {
        JsonElement asked = req.get(key);
        List<String> wanted = new ArrayList<>();
        if (asked != null && asked.isJsonArray()) for (JsonElement x : asked.getAsJsonArray()) wanted.add(x.getAsString());
        else if (!str(req, key).isEmpty()) wanted.addAll(List.of(str(req, key).split(",")));
        if (wanted.isEmpty()) return true;
        JsonElement v = s.get(field);
        List<String> values = new ArrayList<>();
        for (JsonElement x : v.isJsonArray() ? v.getAsJsonArray() : List.of(v)) values.add(x.getAsString());
        for (String want : wanted) {
            if (options != null) {
                for (JsonElement o : options) if (str(o.getAsJsonObject(), "id").equals(want)) want = str(o.getAsJsonObject(), "name");
            }
            if (values.contains(want)) return true;
        }
        return false;
    }

    /**
     * TestRateBean for the caller and one school: the forecast line from the school's lines in the caller's province (their
     * mean, give or take their spread), its rank range, the caller's chance from the score gap, and majors; the forecast
     * itself only for a VIP.
     */
    static JsonObject enrollProportion(BackendServer b, JsonObject s, JsonObject u, String batch) {
        String id = str(s, "school_id");
        int pid = num(u, "province_id", 0);
        JsonObject p = Routes.province(b, pid);
        List<Integer> mins = new ArrayList<>();
        String last = "";
        for (JsonObject r : rows(b, "school_lines", id, pid)) {
            if (!batch.isEmpty() && !batch.equals(str(r, "batch"))) continue;
            mins.add(num(r, "score_min", 0));
            if (str(r, "year").compareTo(last) > 0) last = str(r, "year");
        }
        boolean vip = u.has("vip") && u.get("vip").getAsBoolean();
        String proportion = "-", score = "-", diff = "0", rankMin = "-", rankMax = "-", title = "暂无数据", detail = "该校在" + str(p, "province") + "暂无录取数据";
        int level = 4;
        if (!mins.isEmpty() && vip) {
            int forecast = (int) Math.round(mins.stream().mapToInt(Integer::intValue).average().getAsDouble());
            int spread = mins.stream().mapToInt(m -> Math.abs(m - forecast)).max().getAsInt();
            int mine = num(u, "score", 0);
            long chance = Math.max(1, Math.min(99, Math.round(100 * Routes.cdf((mine - forecast) / (double) Math.max(spread, 4)))));
            level = chance < 40 ? 1 : chance < 80 ? 2 : 3;
            title = level == 1 ? "可以冲一冲" : level == 2 ? "比较稳妥" : "可以保底";
            detail = "你的成绩" + mine + "分，比预测分" + (mine >= forecast ? "高" : "低") + Math.abs(mine - forecast) + "分，录取概率约" + chance + "%";
            proportion = String.valueOf(chance);
            score = String.valueOf(forecast);
            diff = String.valueOf(spread);
            rankMin = String.valueOf(Routes.rank(p, forecast + spread)[0]);
            rankMax = String.valueOf(Routes.rank(p, forecast - spread)[0]);
        }
        JsonArray majors = new JsonArray();
        for (JsonObject r : rows(b, "school_majors", id, pid)) {
            if (!vip || !str(r, "year").equals(last)) continue;
            int rank = Routes.rank(p, num(r, "score_min", 0))[0];
            majors.add(obj("major_id", majorId(b, str(r, "major")), "major_name", str(r, "major"), "major_demand", str(r, "demand"),
                    "score_min_rank", rank, "score_ave_rank", Math.max(1, rank - 300), "score_max_rank", Math.max(1, rank - 800),
                    "majorEnrollProportion", Math.max(1, Math.min(99, Math.round(100 * Routes.cdf((num(u, "score", 0) - num(r, "score_min", 0)) / 6.0)))) + "%"));
        }
        JsonObject info = obj("id", num(s, "school_id", 0), "school_name", str(s, "school_name"), "image", "", "province", provinceName(b, num(s, "province_id", 0)),
                "city", provinceName(b, num(s, "province_id", 0)), "rank", str(s, "rank"), "is_private", "民办".equals(str(s, "nature")) ? "1" : "0",
                "subject", str(u, "subject_text"), "tag", s.get("tags"), "enroll_proportion", proportion, "forecast_score", score,
                "forecast_score_diff", diff, "forecast_school_rank_min", rankMin, "forecast_school_rank_max", rankMax,
                "forecast_reference", mins.isEmpty() ? "" : "依据近" + mins.size() + "年" + str(p, "province") + "录取最低分预测",
                "major_reference", last.isEmpty() ? "" : "依据" + last + "年" + str(p, "province") + "各专业录取数据",
                "forecast_result", obj("level", level, "title", title, "detail", detail), "recommend_major", majors);
        return obj("info", info, "year", last, "list", schoolInfo(b, s, u, "").get("recommendSchoolList"));
    }

    /** The id of a major of the "majors" data by its name, or "" when it has none there. */
    static String majorId(BackendServer b, String name) {
        List<JsonElement> todo = new ArrayList<>();
        if (b.data.has("majors")) todo.add(b.data.get("majors"));
        while (!todo.isEmpty()) {
            JsonElement e = todo.remove(todo.size() - 1);
            if (e.isJsonArray()) e.getAsJsonArray().forEach(todo::add);
            if (!e.isJsonObject()) continue;
            JsonObject o = e.getAsJsonObject();
            if (name.equals(str(o, "major_name")) || name.equals(str(o, "name"))) return str(o, "id").isEmpty() ? str(o, "major_id") : str(o, "id");
            for (Map.Entry<String, JsonElement> m : o.entrySet()) todo.add(m.getValue());
        }
        return "";
    }

    /** The schools with a place in the given ranking, by that place (RankSchoolBean.ListBean fields). */
    static JsonArray ranked(List<JsonObject> schools, String rank) {
        List<JsonObject> in = new ArrayList<>();
        for (JsonObject s : schools) if (num(s.getAsJsonObject("world_rank"), rank, 0) > 0) in.add(s);
        in.sort(Comparator.comparingInt(s -> num(s.getAsJsonObject("world_rank"), rank, 0)));
        JsonArray out = new JsonArray();
        for (JsonObject s : in) {
            out.add(obj("id", str(s, "school_id"), "school_name", str(s, "school_name"), "image", "", "rank", num(s.getAsJsonObject("world_rank"), rank, 0),
                    "content", str(s, "intro"), "summary_label", s.get("tags")));
        }
        return out;
    }

    /** 1 when the caller's token has collected this object (type 1 school, 2 major), else 0. */
    static int collected(BackendServer b, String token, int type, String id) {
        for (JsonElement e : b.collections.getOrDefault(token, new JsonArray())) {
            JsonObject c = e.getAsJsonObject();
            if (num(c, "type", 0) == type && str(c, "object_id").equals(id)) return 1;
        }
        return 0;
    }

    /** A school row of the data: from "schools", or a junior college of "junior_schools" in the same shape. */
    static JsonObject school(BackendServer b, String id) {
        for (JsonElement e : b.data.getAsJsonArray("schools")) {
            if (str(e.getAsJsonObject(), "school_id").equals(id)) return e.getAsJsonObject();
        }
        for (JsonElement e : b.data.has("junior_schools") ? b.data.getAsJsonArray("junior_schools") : new JsonArray()) {
            JsonObject j = e.getAsJsonObject();
            if (!str(j, "school_id").equals(id)) continue;
            JsonArray tags = new JsonArray();
            if (!str(j, "tag").isEmpty()) tags.add(str(j, "tag"));
            return obj("school_id", num(j, "school_id", 0), "school_name", str(j, "school"), "province_id", str(j, "province_id"), "type", str(j, "school_type"),
                    "level", "专科", "nature", str(j, "nature"), "score", 0, "tags", tags, "rank", 0, "edu", str(j, "education_type"), "agency", str(j, "agency"),
                    "world_rank", new JsonObject(), "intro", str(j, "school") + "位于" + str(j, "province") + str(j, "city") + "，主管部门为" + str(j, "agency") + "。",
                    "enrollments", j.get("enrollments"));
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
        if (s.has("enrollments")) { // a junior college: its own plan
            for (JsonElement e : s.getAsJsonArray("enrollments")) {
                JsonObject r = e.getAsJsonObject();
                plans.add(obj("major_name", str(r, "major"), "major_demand", str(r, "subject_demand"), "plan_num", str(r, "plan_num"), "tuition", str(r, "tuition")));
                planned += num(r, "plan_num", 0);
                year = str(r, "enrollment_year");
                recommended.add(str(r, "major"));
            }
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
