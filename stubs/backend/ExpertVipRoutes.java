// Stand-in for the app's own backend: experts and their consultations, VIP prices (share discount, coupons), the pay
// orders (expert, VIP, sports), coupons, the caller's paid orders and their refunds. Orders stay unpaid until a test
// calls BackendServer.markPaid; what a paid order grants is worked out here from the caller's paid orders.
package backend;

import static backend.BackendServer.need;
import static backend.BackendServer.num;
import static backend.BackendServer.obj;
import static backend.BackendServer.page;
import static backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class ExpertVipRoutes {
    static final String IMG_DOMAIN = "https://img.app.example";

    static void register(BackendServer b) {
        b.routes.put("/expert/getinfo", (req, u) -> {
            JsonObject e = expert(b, str(req, "expert_id"));
            String id = str(e, "id");
            JsonObject info = e.deepCopy();
            info.addProperty("consultation_id", id);
            info.addProperty("remain_times", u == null ? 0 : remaining(b, u, id));
            info.addProperty("is_serving", u != null && granted(b, u, id) > 0 ? 1 : 0);
            JsonArray consultations = new JsonArray();
            for (JsonObject c : consultations(b, u)) {
                if (str(c, "expert_id").equals(id)) consultations.add(c);
            }
            return obj("info", info, "consultations", consultations, "user_status", obj("vip_status", isVip(u),
                    "is_appointment_status", u != null && u.has("appointments") && u.getAsJsonArray("appointments").size() > 0,
                    "expert_appointment_status", u != null && u.has("appointments") && u.getAsJsonArray("appointments").contains(new JsonPrimitive(id))));
        });
        b.routes.put("/consultationdetail/show", (req, u) -> {
            for (JsonObject c : consultations(b, u)) {
                if (!str(c, "id").equals(str(req, "id"))) continue;
                String expertId = str(c, "expert_id");
                JsonObject product = product(b, str(expert(b, expertId), "vip_id"));
                JsonObject d = c.deepCopy();
                d.addProperty("consultation_id", expertId);
                d.addProperty("teacher_id", expertId);
                d.addProperty("domain", IMG_DOMAIN);
                d.addProperty("product_id", str(product, "id"));
                d.addProperty("fee", str(product, "selling_price"));
                d.addProperty("remain_times", u == null ? 0 : remaining(b, u, expertId));
                d.addProperty("is_serving", u != null && granted(b, u, expertId) > 0 ? 1 : 0);
                return d;
            }
            throw new BackendServer.Fail(10001, "咨询不存在");
        });
        b.routes.put("/expert/submit", (req, u) -> {
            need(u);
            String id = str(expert(b, str(req, "expert_id")), "id");
            if (str(req, "username").trim().isEmpty()) throw new BackendServer.Fail(10001, "请填写您的姓名");
            if (!str(req, "mobile").matches("1\\d{10}")) throw new BackendServer.Fail(10001, "手机号格式不正确");
            if (str(req, "content").trim().isEmpty()) throw new BackendServer.Fail(10001, "请填写您的问题");
            if (!u.has("appointments")) u.add("appointments", new JsonArray());
            if (!u.getAsJsonArray("appointments").contains(new JsonPrimitive(id))) u.getAsJsonArray("appointments").add(id);
            return new JsonPrimitive(true);
        });
        b.routes.put("/consultation/ask", (req, u) -> {
            need(u);
            String expertId = str(expert(b, str(req, "consultation_id")), "id");
            String content = str(req, "content").trim();
            if (content.isEmpty()) throw new BackendServer.Fail(10001, "请输入您的问题");
            if (remaining(b, u, expertId) <= 0) throw new BackendServer.Fail(10001, "咨询次数已用完");
            if (!u.has("questions")) u.add("questions", new JsonArray());
            JsonArray images = req.has("images") && req.get("images").isJsonArray() ? req.getAsJsonArray("images") : new JsonArray();
            u.getAsJsonArray("questions").add(obj("id", 9000 + u.getAsJsonArray("questions").size() + 1, "expert_id", Integer.parseInt(expertId),
                    "question", content, "images", images.toString(), "created_at", new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                    "user_mobile", str(u, "mobile").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"), "complete_status", 0,
                    "complete_description", ""));
            return null;
        });
        b.routes.put("/misc/uploadimage", (req, u) -> {
            need(u);
            String file = str(req, "file");
            if (num(req, "file_size", 0) == 0) throw new BackendServer.Fail(10001, "图片上传失败");
            int n = num(u, "uploads", 0) + 1;
            u.addProperty("uploads", n);
            String path = "/upload/" + str(u, "id") + "/" + n + (file.contains(".") ? file.substring(file.lastIndexOf('.')) : ".jpg");
            return obj("path", path, "url", IMG_DOMAIN + path);
        });
        b.routes.put("/pay/genexpert", (req, u) -> {
            need(u);
            JsonObject e = expert(b, str(req, "vipExpId"));
            return order(b, req, "expert", 0, str(e, "fee"), "expert_id", num(e, "id", 0), "name", "专家咨询·" + str(e, "name"));
        });
        // Prices follow the caller's share and coupons.
        b.routes.put("/vip/getonlineproductlist", (req, u) -> {
            JsonArray out = new JsonArray();
            for (JsonElement p : page(b.list("products"), 1, num(req, "limit", 10))) out.add(priced(b, u, p.getAsJsonObject()));
            return obj("list", out);
        });
        // The price paid is the caller's price; a level held already is not sold again.
        b.routes.put("/pay/genvip", (req, u) -> {
            need(u);
            JsonObject p = priced(b, u, product(b, str(req, "vipProId")));
            if (isVip(u) && num(u.getAsJsonObject("vipInfo"), "level", 0) >= num(p, "level", 0)) {
                throw new BackendServer.Fail(10001, "只能升级到更高等级的会员");
            }
            return order(b, req, "vip", num(p, "level", 1), str(p, "selling_price"), "name", str(p, "name"),
                    "coupon_id", num(p, "coupon_price", 0) > 0 ? str(usableCoupon(b, u), "id") : "");
        });
        b.routes.put("/misc/vipshared", (req, u) -> {
            need(u).addProperty("shared", true);
            return obj("shared", true);
        });
        b.routes.put("/coupon/getlist", (req, u) -> {
            need(u);
            JsonArray out = new JsonArray();
            for (JsonElement c : b.list("coupons")) if (str(c.getAsJsonObject(), "mobile").equals(str(u, "mobile"))) out.add(coupon(b, u, c.getAsJsonObject()));
            return obj("list", out);
        });
        b.routes.put("/order/index", (req, u) -> {
            need(u);
            JsonArray out = new JsonArray();
            List<JsonObject> paid = paidOrders(b, str(req, "token"), null);
            for (int i = paid.size() - 1; i >= 0; i--) out.add(orderRow(paid.get(i)));
            return page(out, num(req, "page", 1), num(req, "limit", 10));
        });
        b.routes.put("/order/refund", (req, u) -> {
            need(u);
            JsonObject o = null;
            for (JsonObject p : paidOrders(b, str(req, "token"), null)) if (str(p, "id").equals("O" + str(req, "order_id"))) o = p;
            if (o == null) throw new BackendServer.Fail(10001, "订单不存在");
            if (!"expert".equals(str(o, "kind"))) throw new BackendServer.Fail(10001, "该订单不支持退款");
            if (num(o, "refund_status", 0) != 0) throw new BackendServer.Fail(10001, "该订单已申请退款");
            if (str(req, "reason").trim().isEmpty()) throw new BackendServer.Fail(10001, "请填写退款原因");
            o.addProperty("refund_status", 1);
            o.addProperty("refund_reason", str(req, "reason"));
            o.addProperty("refund_name", str(req, "name"));
            o.add("refund_images", req.has("images") ? req.get("images") : new JsonArray());
            return null;
        });
        b.routes.put("/sports/getonlinesportslist", (req, u) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : b.list("sports")) {
                JsonObject s = e.getAsJsonObject();
                boolean paid = false;
                for (JsonObject o : paidOrders(b, str(req, "token"), "sports")) paid |= str(o, "sports_id").equals(str(s, "id"));
                s.addProperty("vip_sports", paid ? 1 : 0);
                s.addProperty("shared", false);
                out.add(s);
            }
            return obj("list", out);
        });
        b.routes.put("/pay/gensports", (req, u) -> {
            need(u);
            for (JsonElement e : b.data.getAsJsonArray("sports")) {
                JsonObject s = e.getAsJsonObject();
                if (!str(s, "id").equals(str(req, "vipSpoId"))) continue;
                return order(b, req, "sports", 0, str(s, "selling_price"), "sports_id", num(s, "id", 0), "name", str(s, "service"));
            }
            throw new BackendServer.Fail(10001, "商品不存在");
        });
    }

    /** An unpaid order (Routes.order) with its time and the fields the order list shows. */
    static JsonObject order(BackendServer b, JsonObject req, String kind, int level, String price, Object... fields) {
        JsonObject answer = Routes.order(b, req, kind, level, price);
        JsonObject o = b.orders.get(str(answer, "order_id"));
        o.addProperty("created", System.currentTimeMillis() / 1000);
        for (String k : obj(fields).keySet()) o.add(k, obj(fields).get(k));
        return answer;
    }

    static boolean isVip(JsonObject u) {
        return u != null && u.has("vip") && u.get("vip").getAsBoolean() && u.has("vipInfo");
    }

    /** An expert's list row joined with its details. */
    static JsonObject expert(BackendServer b, String id) {
        for (JsonElement e : b.data.getAsJsonArray("experts")) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            if (!str(row, "id").equals(id)) continue;
            JsonObject details = b.data.getAsJsonObject("expert_details").getAsJsonObject(id);
            if (details != null) for (String k : details.keySet()) row.add(k, details.get(k));
            row.addProperty("id", id);
            return row;
        }
        throw new BackendServer.Fail(10001, "专家不存在");
    }

    static JsonObject product(BackendServer b, String id) {
        for (JsonElement e : b.data.getAsJsonArray("products")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject().deepCopy();
        }
        throw new BackendServer.Fail(10001, "商品不存在");
    }

    /** The published consultations and the caller's own questions. */
    static List<JsonObject> consultations(BackendServer b, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.data.getAsJsonArray("consultations")) out.add(e.getAsJsonObject());
        if (u != null && u.has("questions")) for (JsonElement e : u.getAsJsonArray("questions")) out.add(e.getAsJsonObject());
        return out;
    }

    /** Orders of this token that are paid, oldest first; kind null for every kind. */
    static List<JsonObject> paidOrders(BackendServer b, String token, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = 1; i <= b.orders.size(); i++) {
            JsonObject o = b.orders.get("O" + i);
            if (o != null && token.equals(str(o, "token")) && num(o, "status", 0) == 1 && (kind == null || kind.equals(str(o, "kind")))) out.add(o);
        }
        return out;
    }

    /** Consultations that the caller's paid orders grant with this expert: 5 a paid expert order, 5 with a VIP level 2 or more. */
    static int granted(BackendServer b, JsonObject u, String expertId) {
        int n = 0;
        for (JsonObject o : paidOrders(b, tokenOf(b, u), "expert")) if (str(o, "expert_id").equals(expertId) && num(o, "refund_status", 0) == 0) n += 5;
        if (isVip(u) && num(u.getAsJsonObject("vipInfo"), "level", 0) >= 2) n += 5;
        return n;
    }

    static int remaining(BackendServer b, JsonObject u, String expertId) {
        int asked = 0;
        if (u.has("questions")) for (JsonElement q : u.getAsJsonArray("questions")) if (str(q.getAsJsonObject(), "expert_id").equals(expertId)) asked++;
        return Math.max(0, granted(b, u, expertId) - asked);
    }

    static String tokenOf(BackendServer b, JsonObject u) {
        for (java.util.Map.Entry<String, JsonObject> e : b.users.entrySet()) if (e.getValue() == u) return e.getKey();
        return "";
    }

    /** A coupon (the data set hands coupons to mobile numbers) with the caller's status: 1 usable, 2 used on a paid order, 3 expired. */
    static JsonObject coupon(BackendServer b, JsonObject u, JsonObject c) {
        c = c.deepCopy();
        boolean used = false;
        for (JsonObject o : paidOrders(b, tokenOf(b, u), "vip")) used |= str(o, "coupon_id").equals(str(c, "id"));
        c.addProperty("status", used ? 2 : num(c, "endtime", 0) < System.currentTimeMillis() / 1000 ? 3 : 1);
        return c;
    }

    static JsonObject usableCoupon(BackendServer b, JsonObject u) {
        if (u == null) return null;
        for (JsonElement c : b.data.getAsJsonArray("coupons")) {
            JsonObject mine = coupon(b, u, c.getAsJsonObject());
            if (str(mine, "mobile").equals(str(u, "mobile")) && num(mine, "status", 0) == 1) return mine;
        }
        return null;
    }

    /** A product at the caller's price: less the share discount once shared, less a usable coupon. */
    static JsonObject priced(BackendServer b, JsonObject u, JsonObject p) {
        boolean shared = u != null && u.has("shared") && u.get("shared").getAsBoolean();
        JsonObject c = usableCoupon(b, u);
        int coupon = c == null ? 0 : num(c, "amount", 0);
        int price = num(p, "selling_price", 0) - (shared ? num(p, "share_price", 0) : 0) - coupon;
        p.addProperty("selling_price", String.valueOf(Math.max(1, price)));
        p.addProperty("shared", shared);
        p.addProperty("coupon_price", coupon);
        return p;
    }

    /** A paid order as the order list shows it (ConsultOrderBean). */
    static JsonObject orderRow(JsonObject o) {
        int id = Integer.parseInt(str(o, "id").substring(1));
        int refund = num(o, "refund_status", 0);
        String kind = str(o, "kind");
        long created = Long.parseLong(str(o, "created"));
        return obj("id", id, "order_sn", String.format("PG%08d", id), "name", str(o, "name"), "amount", str(o, "price"),
                "type", "vip".equals(kind) ? 1 : "sports".equals(kind) ? 2 : 3, "level", num(o, "level", 0),
                "expert_id", num(o, "expert_id", 0), "sports_id", num(o, "sports_id", 0), "status", 1, "status_description", "已支付",
                "refund_status", refund, "refund_status_description", refund == 1 ? "退款审核中" : "", "refund_denial_reason", "",
                "created_time", created, "updatetime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(created * 1000)));
    }
}
