// Stand-in for the app's own backend: the home area's endpoints (banners, articles, the algorithm page, messages),
// each computed from the request, the data set and what earlier calls stored for the caller's token.
package backend;

import static backend.BackendServer.need;
import static backend.BackendServer.num;
import static backend.BackendServer.obj;
import static backend.BackendServer.page;
import static backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

class HomeRoutes {
    static void register(BackendServer b) {
        // Banners of the asked type; user_banner is 1 once the caller has reported the banner read.
        b.routes.put("/misc/getbannerlist", (req, u) -> {
            Set<String> read = ids(u, "banners_read");
            JsonArray out = new JsonArray();
            for (JsonElement e : b.list("banners")) {
                JsonObject o = e.getAsJsonObject();
                if (!str(o, "type").equals(str(req, "type"))) continue;
                o.addProperty("user_banner", read.contains(str(o, "id")) ? 1 : 0);
                out.add(o);
            }
            return obj("list", out);
        });
        b.routes.put("/misc/getbannerread", (req, u) -> {
            mark(need(u), "banners_read", row(b, "banners", str(req, "banner_id"), "广告不存在"));
            return null;
        });
        // The description, with the caller's own province line when the profile has one.
        b.routes.put("/misc/algorithmdescription", (req, u) -> {
            String content = str(b.data, "algorithm_description");
            if (u != null && num(u, "province_id", 0) != 0) {
                JsonObject p = Routes.province(b, num(u, "province_id", 0));
                content += "<p>" + str(p, "province") + "本科线" + str(p, "line") + "分，你的成绩" + str(u, "score")
                        + "分，位次" + str(u, "rank") + "名，推荐按此位次计算。</p>";
            }
            return obj("content", content);
        });
        b.routes.put("/articles/type", (req, u) -> b.list("article_types"));
        b.routes.put("/articles/index", (req, u) -> {
            JsonArray out = new JsonArray();
            String type = str(req, "type_id");
            for (JsonElement e : b.list("articles")) {
                JsonObject o = e.getAsJsonObject();
                if (type.isEmpty() || type.equals("0") || type.equals(str(o, "type_id"))) {
                    o.remove("content");
                    out.add(o);
                }
            }
            return page(out, num(req, "page", 1), num(req, "limit", 10));
        });
        // One article; each read counts in its pv.
        b.routes.put("/articles/show", (req, u) -> {
            JsonObject a = row(b, "articles", str(req, "id"), "文章不存在");
            a.addProperty("pv", String.valueOf(num(a, "pv", 0) + 1));
            return a.deepCopy();
        });
        // System messages (list_1) and personal ones (list_2) the caller has not deleted; user_id 0 marks unread.
        b.routes.put("/misc/getmessagelist", (req, u) -> {
            need(u);
            Set<String> read = ids(u, "read"), deleted = ids(u, "deleted");
            JsonArray system = new JsonArray(), personal = new JsonArray();
            for (JsonElement e : b.list("messages")) {
                JsonObject m = e.getAsJsonObject();
                if (deleted.contains(str(m, "id"))) continue;
                m.addProperty("user_id", read.contains(str(m, "id")) ? num(u, "id", 0) : 0);
                (num(m, "list", 1) == 1 ? system : personal).add(m);
            }
            return obj("list_1", system, "list_2", personal);
        });
        b.routes.put("/misc/getmessageread", (req, u) -> {
            return mark(need(u), "read", row(b, "messages", str(req, "message_id"), "消息不存在"));
        });
        b.routes.put("/misc/getmessagereadall", (req, u) -> {
            need(u);
            for (JsonElement e : b.data.getAsJsonArray("messages")) mark(u, "read", e.getAsJsonObject());
            return obj("read", ids(u, "read").size());
        });
        b.routes.put("/misc/getmessagedelete", (req, u) -> {
            return mark(need(u), "deleted", row(b, "messages", str(req, "message_id"), "消息不存在"));
        });
        b.routes.put("/misc/getmessageunreadnum", (req, u) -> {
            Set<String> read = ids(u, "read"), deleted = ids(u, "deleted");
            int n = 0;
            for (JsonElement e : b.data.getAsJsonArray("messages")) {
                String id = str(e.getAsJsonObject(), "id");
                if (!read.contains(id) && !deleted.contains(id)) n++;
            }
            return obj("data", u == null ? 0 : n);
        });
    }

    /** The data set's row of that key with that id (the stored row itself). */
    static JsonObject row(BackendServer b, String key, String id, String missing) {
        for (JsonElement e : b.data.getAsJsonArray(key)) {
            if (!id.isEmpty() && str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        throw new BackendServer.Fail(10001, missing);
    }

    static Set<String> ids(JsonObject u, String key) {
        Set<String> out = new HashSet<>();
        if (u != null && u.has(key)) for (JsonElement e : u.getAsJsonArray(key)) out.add(e.getAsString());
        return out;
    }

    /** Adds the row's id to the caller's list under key; answers how many the list holds. */
    static JsonObject mark(JsonObject u, String key, JsonObject row) {
        if (!u.has(key)) u.add(key, new JsonArray());
        if (!ids(u, key).contains(str(row, "id"))) u.getAsJsonArray(key).add(str(row, "id"));
        return obj(key, ids(u, key).size());
    }
}
