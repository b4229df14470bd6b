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
     * The schools that pass the request's filters and fall in one of the three bands, each as the app's list row
     * (VolunteerSchoolBean.ListBean) with "band" 0/1/2; the band is (score - line) / score against the bands' bounds.
     * Sorted by line, highest first, or by employment rate ("job") or master's programmes ("kaoyan").
     */
    static List<JsonObject> rows(BackendServer b, JsonObject req, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        int score = u == null ? 0 : num(u, "score", 0);
        if (score <= 0) return out;
        JsonObject p = Routes.province(b, num(u, "province_id", 0));
        Set<String> cities = set(req, "city_list"), majors = set(req, "major_list"), except = set(req, "except_list");
        for (JsonElement e : b.data.getAsJsonArray("schools")) {
            JsonObject s = e.getAsJsonObject(), x = extra(b, s);
            if (!Routes.matches(req, s) || except.contains(str(s, "school_id")) || except.contains(str(s, "school_name"))) continue;
            if (!cities.isEmpty() && !cities.contains(str(x, "city_id"))) continue;
            int line = num(s, "score", 0);
            double d = (score - line) / (double) score;
            int band = -1;
            for (int i = 0; i < 3 && band < 0; i++) {
                if (d >= bound(req, i, "bottom") - 1e-9 && d <= bound(req, i, "top") + 1e-9) band = i;
            }
            if (band < 0) continue;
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
                int pct = percent(score, min);
                String rank = String.valueOf(Routes.rank(p, min)[0]);
                enrollments.add(obj("id", num(s, "school_id", 0) * 100 + i + 1, "major", name, "major_name", name,
                        "major_id", majorId(b, name), "batch", str(x, "batch"), "min_score", String.valueOf(min),
                        "score_min", String.valueOf(min), "min_score_min", String.valueOf(min - 3), "min_score_max", String.valueOf(min + 3),
                        "tuition", m.get(3).getAsString(), "plan_num", m.get(2).getAsString(), "subject_demand", m.get(4).getAsString(),
                        "rank", rank, "score_min_rank", rank, "forecast_percent", String.valueOf(pct), "score_year", "2025"));
            }
            if (!majorHit) continue;
            out.add(obj("band", band, "type", "school", "school_id", num(s, "school_id", 0), "school", str(s, "school_name"),
                    "image", "", "tag", str(s, "level") + " " + str(s, "nature") + " " + str(x, "city"), "batch", str(x, "batch"),
                    "zs_code", str(x, "zs_code"), "enrollment_count", String.valueOf(enrollments.size()),
                    "enrollment_plan_num", String.valueOf(plan), "score_min", String.valueOf(line), "enrollment_year", "2026",
                    "score_year", "2025", "user_subject", str(u, "subject_text"), "percent", String.valueOf(percent(score, line)),
                    "percent_description", LABELS[band], "can_obedience", 1, "is_obedience", 0, "filling_type", 1,
                    "salary", str(x, "salary"), "employment_rate", str(x, "employment_rate"), "master", str(x, "master"),
                    "doctor", str(x, "doctor"), "enrollments", enrollments));
        }
        String priority = str(req, "priority");
        String key = priority.equals("job") ? "employment_rate" : priority.equals("kaoyan") ? "master" : "score_min";
        out.sort((a, c) -> Double.compare(lead(str(c, key)), lead(str(a, key))));
        return out;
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
