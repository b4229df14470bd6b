// Stand-in for the app's own backend, the application table's endpoints: the filters, the schools a user may fill
// (risk bands from the user's score against each school's line), the school search, and the tables kept per token.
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
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

class VolunteerRoutes {
    static final String[] BANDS = {"one", "two", "three"};
    static final String[] LABELS = {"冲", "稳", "保"};
    static final double[][] DEFAULT_BANDS = {{-0.10, -0.05}, {-0.05, 0.05}, {0.05, 0.10}};

    static void register(BackendServer b) {
        b.routes.put("/application/filter", (req, u) -> {
            JsonArray cities = new JsonArray(), levels = new JsonArray(), natures = new JsonArray(), types = new JsonArray();
            for (JsonElement e : b.data.getAsJsonArray("provinces")) {
                JsonObject p = e.getAsJsonObject();
                cities.add(obj("id", num(p, "province_id", 0), "name", str(p, "province"), "pinyin", str(p, "pinyin")));
            }
            Set<String> seenLevel = new LinkedHashSet<>(), seenNature = new LinkedHashSet<>(), seenType = new LinkedHashSet<>();
            for (JsonElement e : b.data.getAsJsonArray("schools")) {
                JsonObject s = e.getAsJsonObject();
                if (seenLevel.add(str(s, "level"))) levels.add(obj("id", seenLevel.size(), "name", str(s, "level")));
                if (seenNature.add(str(s, "nature"))) natures.add(obj("id", seenNature.size(), "name", str(s, "nature"), "value", str(s, "nature")));
                if (seenType.add(str(s, "type"))) types.add(obj("id", seenType.size(), "name", str(s, "type")));
            }
            return obj("cityList", cities, "schoolLevel", levels, "natureList", natures, "schoolTypeList", types, "schoolAgencyList", new JsonArray());
        });
        b.routes.put("/misc/gethotarealist", (req, u) -> obj("list", b.list("hot_areas")));
        b.routes.put("/collegefilling/schoolcount", (req, u) -> {
            int[] count = new int[3];
            for (JsonObject row : rows(b, req, u)) count[num(row, "band", 0)]++;
            return obj("count", obj("all", count[0] + count[1] + count[2], "chong", count[0], "wen", count[1], "bao", count[2]),
                    "filling_type", 1, "filling_rules", b.data.get("filling_rules").deepCopy());
        });
        b.routes.put("/collegefilling/schools", (req, u) -> {
            int band = java.util.Arrays.asList(BANDS).indexOf(str(req, "level"));
            JsonArray out = new JsonArray();
            for (JsonObject row : rows(b, req, u)) if (band < 0 || num(row, "band", 0) == band) out.add(row);
            return page(out, num(req, "page", 1), num(req, "limit", 10));
        });
        b.routes.put("/application/schoolssearchnewt", (req, u) -> {
            need(u);
            String name = str(req, "search_name").trim();
            JsonArray out = new JsonArray();
            for (JsonElement e : b.data.getAsJsonArray("schools")) {
                JsonObject row = name.isEmpty() || !str(e.getAsJsonObject(), "school_name").contains(name) ? null
                        : row(b, new JsonObject(), u, e.getAsJsonObject());
                if (row != null) out.add(row);
            }
            JsonObject rules = b.data.getAsJsonObject("filling_rules").deepCopy();
            return obj("type", "school", "name", name, "list", page(out, num(req, "page", 1), num(req, "limit", 10)),
                    "rules", rules.get("rules"), "batch_rules", rules);
        });
        b.routes.put("/application/create", (req, u) -> {
            JsonArray tables = tables(need(u));
            JsonObject t = obj("id", str(u, "id") + String.format("%03d", tables.size() + 1), "name", "我的志愿表" + (tables.size() + 1),
                    "score", str(u, "score"), "information", schoolInfo(req));
            tables.add(t);
            u.addProperty("application_count", String.valueOf(tables.size()));
            return obj("id", str(t, "id"));
        });
        b.routes.put("/application/update", (req, u) -> {
            JsonObject t = table(need(u), str(req, "id"));
            t.add("information", schoolInfo(req));
            return obj("id", str(t, "id"));
        });
        b.routes.put("/application/detail", (req, u) -> {
            JsonObject t = table(need(u), str(req, "id"));
            JsonArray data = new JsonArray();
            data.add(obj("application_id", str(t, "id"), "name", str(t, "name"), "information", t.get("information").toString()));
            return data;
        });
        b.routes.put("/application/analysis", (req, u) -> analysis(b, need(u), table(u, str(req, "application_id"))));
    }

    static JsonArray tables(JsonObject u) {
        if (!u.has("tables")) u.add("tables", new JsonArray());
        return u.getAsJsonArray("tables");
    }

    static JsonObject table(JsonObject u, String id) {
        for (JsonElement e : tables(u)) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        throw new BackendServer.Fail(10001, "志愿表不存在");
    }

    static JsonArray schoolInfo(JsonObject req) {
        JsonArray info = req.has("school_info") && req.get("school_info").isJsonArray() ? req.getAsJsonArray("school_info") : new JsonArray();
        if (info.size() == 0) throw new BackendServer.Fail(10001, "请选择院校");
        return info;
    }

    /** The table against what is left: 冲/稳/保 chosen and not, cities, the applicant's type, other majors of its schools. */
    static JsonObject analysis(BackendServer b, JsonObject u, JsonObject t) {
        int[] chosen = new int[3], left = new int[3];
        Set<String> ids = new LinkedHashSet<>();
        java.util.Map<String, Integer> cities = new java.util.LinkedHashMap<>();
        JsonArray majors = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("information")) {
            JsonObject s = e.getAsJsonObject();
            ids.add(str(s, "school_id"));
            int band = java.util.Arrays.asList(LABELS).indexOf(str(s, "percent_description"));
            if (band >= 0) chosen[band]++;
            Set<String> picked = new LinkedHashSet<>();
            if (s.has("enrollments")) for (JsonElement m : s.getAsJsonArray("enrollments")) picked.add(str(m.getAsJsonObject(), "major"));
            for (JsonElement o : b.data.getAsJsonArray("schools")) {
                if (!str(o.getAsJsonObject(), "school_id").equals(str(s, "school_id"))) continue;
                JsonObject row = row(b, new JsonObject(), u, o.getAsJsonObject());
                cities.merge(str(row, "city"), 1, Integer::sum);
                JsonArray others = new JsonArray();
                for (JsonElement m : row.getAsJsonArray("enrollments")) if (!picked.contains(str(m.getAsJsonObject(), "major"))) others.add(m);
                row.add("enrollments", others);
                majors.add(row);
            }
        }
        for (JsonObject row : rows(b, new JsonObject(), u)) if (!ids.contains(str(row, "school_id"))) left[num(row, "band", 0)]++;
        JsonArray cityList = new JsonArray(), suggest = new JsonArray();
        cities.forEach((name, n) -> cityList.add(obj("name", name, "count", n)));
        String[][] advice = {{"冲一冲", "表中没有可冲击的院校，可从剩余的%d所中选一两所冲刺"}, {"稳一稳", "表中没有较稳妥的院校，建议从剩余的%d所中多选几所"},
                {"保一保", "表中没有可保底的院校，建议从剩余的%d所中选几所保底，以免滑档"}};
        for (int i = 0; i < 3; i++) if (chosen[i] == 0) suggest.add(obj("title", advice[i][0], "description", String.format(advice[i][1], left[i])));
        if (suggest.size() == 0) suggest.add(obj("title", "梯度合理", "description", "冲、稳、保都有选择，志愿梯度合理"));
        String category = chosen[0] > chosen[1] && chosen[0] > chosen[2] ? "radical"
                : chosen[2] > chosen[0] && chosen[2] > chosen[1] ? "conservative" : "steady";
        String categoryName = category.equals("radical") ? "激进型" : category.equals("conservative") ? "保守型" : "稳健型";
        JsonObject p = Routes.province(b, num(u, "province_id", 0));
        int score = num(u, "score", 0), line = num(p, "line", 0);
        JsonObject general = new JsonObject();
        for (int i = 0; i < 3; i++) {
            general.add(new String[]{"chong", "wen", "bao"}[i], obj("selected", String.valueOf(chosen[i]), "not_selected", String.valueOf(left[i])));
        }
        return obj("name", str(t, "name"), "general", general, "suggest_item", suggest, "major", majors,
                "distribution", obj("cities_count", t.getAsJsonArray("information").size(), "cities", cityList),
                "category", obj("name", category, "name_description", categoryName, "suggest", categoryName + "考生"),
                "evaluation", obj("mbti", str(u, "mbti"), "holland", str(u, "holland"), "count", 0),
                "transcript", obj("province", str(u, "province_name"), "score", str(u, "score"), "rank", str(u, "rank"),
                        "year", "2026", "rank_year", "2026", "subject", str(u, "subject_text"), "batch", score >= line ? "本科批" : "专科批",
                        "batch_score", String.valueOf(line), "excess_score", (score >= line ? "+" : "") + (score - line), "is_regular", 1));
    }

    /** The extra facts of a school for filling (city, batch, majors), joined from "school_filling". */
    static JsonObject extra(BackendServer b, JsonObject school) {
        JsonObject all = b.data.getAsJsonObject("school_filling");
        String id = str(school, "school_id");
        return all.has(id) ? all.getAsJsonObject(id) : new JsonObject();
    }

    static Set<String> set(JsonObject req, String key) {
        Set<String> out = new LinkedHashSet<>();
        if (req.has(key) && req.get(key).isJsonArray()) for (JsonElement e : req.getAsJsonArray(key)) out.add(e.getAsString());
        return out;
    }

    static double bound(JsonObject req, int band, String side) {
        String v = str(req, "level_" + BANDS[band] + "_" + side);
        try {
            return v.isEmpty() ? DEFAULT_BANDS[band][side.equals("bottom") ? 0 : 1] : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return DEFAULT_BANDS[band][side.equals("bottom") ? 0 : 1];
        }
    }

    /**
     * The schools that pass the request's filters and fall in one of the three bands, sorted by line, highest first,
     * or by employment rate ("job") or master's programmes ("kaoyan").
     */
    static List<JsonObject> rows(BackendServer b, JsonObject req, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        if (u == null || num(u, "score", 0) <= 0) return out;
        for (JsonElement e : b.data.getAsJsonArray("schools")) {
            JsonObject row = row(b, req, u, e.getAsJsonObject());
            if (row != null && num(row, "band", -1) >= 0) out.add(row);
        }
        String priority = str(req, "priority");
        String key = priority.equals("job") ? "employment_rate" : priority.equals("kaoyan") ? "master" : "score_min";
        out.sort((a, c) -> Double.compare(lead(str(c, key)), lead(str(a, key))));
        return out;
    }

    /**
     * One school as the app's list row (VolunteerSchoolBean.ListBean) for this user, or null when the request's filters
     * leave it out. "band" is 0/1/2 (冲/稳/保) where (score - line) / score falls within the request's bounds, else -1.
     */
    static JsonObject row(BackendServer b, JsonObject req, JsonObject u, JsonObject s) {
        int score = num(u, "score", 0);
        JsonObject p = Routes.province(b, num(u, "province_id", 0)), x = extra(b, s);
        Set<String> provinces = set(req, "province_list"), cities = set(req, "city_list");
        Set<String> majors = set(req, "major_list"), except = set(req, "except_list");
        JsonObject rest = req.deepCopy();
        rest.remove("province_list"); // the region is the chosen provinces and cities together
        if (!Routes.matches(rest, s) || except.contains(str(s, "school_id")) || except.contains(str(s, "school_name"))) return null;
        if ((!provinces.isEmpty() || !cities.isEmpty()) && !provinces.contains(str(s, "province_id")) && !cities.contains(str(x, "city_id"))) return null;
        int line = num(s, "score", 0);
        double d = (score - line) / (double) score;
        int band = -1;
        for (int i = 0; i < 3 && band < 0; i++) {
            if (d >= bound(req, i, "bottom") - 1e-9 && d <= bound(req, i, "top") + 1e-9) band = i;
        }
        JsonArray enrollments = new JsonArray();
        boolean majorHit = majors.isEmpty();
        int plan = 0;
        JsonArray list = x.has("majors") ? x.getAsJsonArray("majors") : new JsonArray();
        for (int i = 0; i < list.size(); i++) {
            JsonArray m = list.get(i).getAsJsonArray();
            String name = m.get(0).getAsString();
            if (except.contains(name)) continue;
            majorHit |= majors.contains(name);
            int min = line + m.get(1).getAsInt();
            plan += m.get(2).getAsInt();
            String rank = String.valueOf(Routes.rank(p, min)[0]);
            enrollments.add(obj("id", num(s, "school_id", 0) * 100 + i + 1, "major", name, "major_name", name,
                    "major_id", majorId(b, name), "batch", str(x, "batch"), "min_score", String.valueOf(min),
                    "score_min", String.valueOf(min), "min_score_min", String.valueOf(min - 3), "min_score_max", String.valueOf(min + 3),
                    "tuition", m.get(3).getAsString(), "plan_num", m.get(2).getAsString(), "subject_demand", m.get(4).getAsString(),
                    "rank", rank, "score_min_rank", rank, "forecast_percent", String.valueOf(percent(score, min)), "score_year", "2025",
                    "scoreList", List.of(obj("year", "2025", "score_min", String.valueOf(min), "score_min_rank", rank))));
        }
        if (!majorHit) return null;
        return obj("band", band, "type", "school", "school_id", num(s, "school_id", 0), "school", str(s, "school_name"),
                "image", "", "tag", str(s, "level") + " " + str(s, "nature") + " " + str(x, "city"), "batch", str(x, "batch"),
                "city", str(x, "city"), "zs_code", str(x, "zs_code"), "enrollment_count", String.valueOf(enrollments.size()),
                "enrollment_plan_num", String.valueOf(plan), "score_min", String.valueOf(line), "enrollment_year", "2026",
                "score_year", "2025", "user_subject", str(u, "subject_text"), "percent", String.valueOf(percent(score, line)),
                "percent_description", band >= 0 ? LABELS[band] : d < 0 ? "冲" : "保", "can_obedience", 1, "is_obedience", 0,
                "filling_type", 1, "salary", str(x, "salary"), "employment_rate", str(x, "employment_rate"),
                "master", str(x, "master"), "doctor", str(x, "doctor"), "enrollments", enrollments);
    }

    /** The number a text starts with ("97.5%" gives 97.5), 0 when there is none. */
    static double lead(String s) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^\\d+(\\.\\d+)?").matcher(s);
        return m.find() ? Double.parseDouble(m.group()) : 0;
    }

    /** Admission chance in percent: 50 at the line, 5 points for each 1% of the score above or below it. */
    static int percent(int score, int line) {
        return (int) Math.max(1, Math.min(99, Math.round(50 + 450.0 * (score - line) / score)));
    }

    /** The major's id in the majors data, if it is there. */
    static String majorId(BackendServer b, String name) {
        if (b.data.has("majors")) {
            for (JsonElement e : b.data.getAsJsonArray("majors")) {
                if (name.equals(str(e.getAsJsonObject(), "major_name"))) return str(e.getAsJsonObject(), "major_id");
            }
        }
        return "";
    }
}
