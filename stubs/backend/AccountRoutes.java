// Stand-in for the app's own backend: the sign-in and "me" area's endpoints (the profile as the tabs read it).
package backend;

import static backend.BackendServer.need;
import static backend.BackendServer.num;
import static backend.BackendServer.obj;
import static backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;

class AccountRoutes {
    static void register(BackendServer b) {
        b.routes.put("/user/getuserinfo", (req, u) -> profile(b, need(u)));
        // the me tab's coupon badge: whether the caller holds a coupon still usable
        b.routes.put("/coupon/getcouponstate", (req, u) -> obj("state", ExpertVipRoutes.usableCoupon(b, u) != null ? 1 : 0));
        b.routes.put("/school/getgradecardsubjectlist", (req, u) -> {
            JsonObject p = Routes.province(b, num(req, "province_id", 0));
            // type 1 picks one first-choice subject (首选) from its own short list; type 2 picks three of all
            JsonArray list = new JsonArray();
            for (JsonElement s : b.data.getAsJsonArray("subjects")) {
                if (num(p, "type", 1) == 2 || b.data.getAsJsonArray("first_choice_subjects").contains(s.getAsJsonObject().get("subject_id"))) list.add(s);
            }
            return obj("type", num(p, "type", 1), "list", list);
        });
    }

    /** The stored profile with the fields derived from it: the subjects' short form, the province's line, the VIP term. */
    static JsonObject profile(BackendServer b, JsonObject u) {
        JsonObject out = u.deepCopy();
        StringBuilder abbr = new StringBuilder();
        for (JsonElement s : u.has("subject_list") ? u.getAsJsonArray("subject_list") : new JsonArray()) {
            for (JsonElement o : b.data.getAsJsonArray("subjects")) {
                if (o.getAsJsonObject().get("subject_id").getAsInt() == s.getAsInt()) {
                    abbr.append(str(o.getAsJsonObject(), "subject_name").charAt(0));
                }
            }
        }
        out.addProperty("subject_text_abbreviation", abbr.toString());
        JsonObject coupon = ExpertVipRoutes.usableCoupon(b, u);
        out.addProperty("coupon_amount", coupon == null ? 0 : num(coupon, "amount", 0));
        int line = 0;
        for (JsonElement e : b.data.getAsJsonArray("provinces")) {
            if (num(e.getAsJsonObject(), "province_id", -1) == num(u, "province_id", 0)) line = num(e.getAsJsonObject(), "line", 0);
        }
        out.addProperty("local_t1_regular_line", line);
        // the screens read vipInfo.level of every signed-in user: a non-member is level 0
        JsonObject vi = u.has("vipInfo") ? u.getAsJsonObject("vipInfo") : obj("level", 0, "status", 0, "uid", num(u, "id", 0));
        out.add("vipInfo", vi);
        if (u.get("vip").getAsBoolean() && !u.has("vip_valid_period")) {
            // a membership runs to the end of this year's application season (31 August) unless the order set an end
            long end = num(vi, "endtime", 0) > 0 ? num(vi, "endtime", 0)
                    : LocalDate.now(ZoneOffset.UTC).withMonth(8).withDayOfMonth(31).atStartOfDay().toEpochSecond(ZoneOffset.UTC);
            out.addProperty("vip_valid_period", end);
        }
        return out;
    }
}
