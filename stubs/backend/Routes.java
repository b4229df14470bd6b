// Stand-in for the app's own backend: the endpoints, each computed from the request, the data set and the caller's state.
package backend;

import static backend.BackendServer.need;
import static backend.BackendServer.num;
import static backend.BackendServer.obj;
import static backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

class Routes {
    static void register(BackendServer b) {
        MajorRoutes.register(b);
        b.routes.put("/user/sendcode", (req, u) -> {
            String mobile = str(req, "mobile");
            if (!mobile.matches("1\\d{10}")) throw new BackendServer.Fail(10001, "手机号格式不正确");
            String code = String.valueOf(1000 + b.random.nextInt(9000));
            b.codes.put(mobile, code);
            // The code is only written to the server log here and never reaches the phone, whereas
            // the app's backend sends it to the given mobile number by SMS.
            BackendServer.log("SMS code for " + mobile + ": " + code);
            return null;
        });
        b.routes.put("/user/login", (req, u) -> {
            String mobile = str(req, "mobile");
            if (!str(req, "code").equals(b.codes.get(mobile))) throw new BackendServer.Fail(10001, "验证码错误");
            b.codes.remove(mobile);
            JsonObject user = null;
            String token = null;
            for (java.util.Map.Entry<String, JsonObject> e : b.users.entrySet()) {
                if (mobile.equals(str(e.getValue(), "mobile"))) { token = e.getKey(); user = e.getValue(); }
            }
            if (user == null) {
                token = UUID.randomUUID().toString().replace("-", "");
                user = newUser(b, mobile);
                b.users.put(token, user);
            }
            JsonObject vi = user.has("vipInfo") ? user.getAsJsonObject("vipInfo") : obj("level", 0);
            return obj("token", token, "vip", user.get("vip").getAsBoolean(), "vip_info", obj("level", num(vi, "level", 0)),
                    "complete", !str(user, "score").isEmpty());
        });
        b.routes.put("/user/edituserinfo", (req, u) -> {
            need(u);
            if (num(u, "remaining_times", 0) <= 0) throw new BackendServer.Fail(10001, "修改次数已用完");
            JsonObject p = province(b, num(req, "province_id", 0));
            u.addProperty("province_id", num(p, "province_id", 0));
            u.addProperty("province_name", str(p, "province"));
            u.addProperty("subject_type", num(req, "subject_type", num(p, "type", 1)));
            JsonArray subjects = req.has("subject_list") ? req.getAsJsonArray("subject_list") : new JsonArray();
            u.add("subject_list", subjects);
            StringBuilder text = new StringBuilder();
            for (JsonElement s : subjects) {
                for (JsonElement o : b.data.getAsJsonArray("subjects")) {
                    if (o.getAsJsonObject().get("subject_id").getAsInt() == s.getAsInt()) {
                        text.append(text.length() > 0 ? "/" : "").append(str(o.getAsJsonObject(), "subject_name"));
                    }
                }
            }
            u.addProperty("subject_text", text.toString());
            u.addProperty("subject", text.toString());
            u.addProperty("score", str(req, "score"));
            u.addProperty("rank", str(req, "rank"));
            u.addProperty("rank_num", str(req, "rank_num"));
            u.addProperty("remaining_times", num(u, "remaining_times", 0) - 1);
            return null;
        });
        b.routes.put("/area/getgradecardprovincelist", (req, u) -> obj("list", b.list("provinces")));
        b.routes.put("/user/getgradecardrank", (req, u) -> {
            JsonObject p = province(b, num(req, "province_id", 0));
            int[] r = rank(p, num(req, "score", 0));
            return obj("rank", String.valueOf(r[0]), "num", String.valueOf(r[1]));
        });
        b.routes.put("/application/transcript", (req, u) -> {
            need(u);
            JsonObject p = province(b, num(u, "province_id", 0));
            int score = num(u, "score", 0), line = num(p, "line", 0);
            // a province without an undergraduate line (0) gives the junior-college batch and no excess
            return obj("province", str(u, "province_name"), "score", str(u, "score"), "batch", line > 0 && score >= line ? "本科批" : "专科批",
                    "excess_score", line == 0 ? "" : "(" + (score >= line ? "+" : "") + (score - line) + ")");
        });
        b.routes.put("/expert/getlist", (req, u) -> obj("list", b.list("experts")));
        b.routes.put("/misc/expertserviceagreement", (req, u) -> obj("content", str(b.data, "service_agreement")));
        CollegeRoutes.register(b);
        VolunteerRoutes.register(b);
        HomeRoutes.register(b);
        ExpertVipRoutes.register(b);
        MajorFillRoutes.register(b);
        AccountRoutes.register(b);
    }

    static JsonObject newUser(BackendServer b, String mobile) {
        JsonObject user = obj("id", String.valueOf(b.users.size() + 1), "mobile", mobile, "avatar", "", "status", 1, "vip", false,
                "score", "", "rank", "", "rank_num", "", "application_count", "0", "province_id", 0, "province_name", "",
                "subject_list", new JsonArray(), "subject_text", "", "remaining_times", 3, "coupon_amount", 0);
        return user;
    }

    static JsonObject province(BackendServer b, int id) {
        for (JsonElement e : b.data.getAsJsonArray("provinces")) {
            if (num(e.getAsJsonObject(), "province_id", -1) == id) return e.getAsJsonObject();
        }
        throw new BackendServer.Fail(10001, "省份不存在");
    }

    /** Rank (how many scored at least this) and the count at exactly this score, from the province's score spread. */
    static int[] rank(JsonObject p, int score) {
        int total = num(p, "candidates", 100000);
        double mean = num(p, "mean", 450), sd = num(p, "sd", 100);
        int above = (int) Math.round(total * (1 - cdf((score - mean) / sd)));
        int atScore = (int) Math.round(total * (cdf((score + 1 - mean) / sd) - cdf((score - mean) / sd)));
        return new int[]{Math.max(1, above), atScore};
    }

    static double cdf(double z) {
        double t = 1 / (1 + 0.2316419 * Math.abs(z));
        double d = 0.3989423 * Math.exp(-z * z / 2);
        double p = d * t * (0.3193815 + t * (-0.3565638 + t * (1.781478 + t * (-1.821256 + t * 1.330274))));
        return z > 0 ? 1 - p : p;
    }

    /** Whether a school passes the request's list filters (an empty or missing list lets everything through). */
    static boolean matches(JsonObject req, JsonObject school) {
        String[][] keys = {{"province_list", "province_id"}, {"type_list", "type"}, {"level_list", "level"}, {"nature_list", "nature"}};
        for (String[] k : keys) {
            if (!req.has(k[0]) || !req.get(k[0]).isJsonArray() || req.getAsJsonArray(k[0]).size() == 0) continue;
            boolean hit = false;
            for (JsonElement v : req.getAsJsonArray(k[0])) hit |= v.getAsString().equals(str(school, k[1]));
            if (!hit) return false;
        }
        return true;
    }

    /** Creates an unpaid order and answers the fields the app hands to WeChat. */
    static JsonObject order(BackendServer b, JsonObject req, String kind, int level, String price) {
        String id = "O" + (b.orders.size() + 1);
        b.orders.put(id, obj("id", id, "token", str(req, "token"), "kind", kind, "level", level, "price", price, "status", 0));
        // Every payment field is made up locally: the app id, partner id and prepay id are fixed
        // or built from the order id, and the sign is the hex of a Java string hash of id plus
        // price. WeChat Pay checks a signature made with the merchant's key over these fields, so
        // a client cannot open a real payment with them, unlike with the fields the app's backend
        // gets from WeChat's order API.
        return obj("order_id", id, "appid", "wx-app-id", "partnerid", "merchant", "prepayid", "prepay-" + id, "package", "Sign=WXPay",
                "noncestr", UUID.randomUUID().toString().replace("-", ""), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                "sign", Integer.toHexString((id + price).hashCode()));
    }
}
