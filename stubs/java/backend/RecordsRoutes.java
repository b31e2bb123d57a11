/*
 * Stand-in backend routes for the customer's records (see backend.Backend): a project's bill and
 * bill items, archive folders and files, change orders (api.app.example, for the project's owner
 * only), and on api.homeservice.example the gift activities and coupon-code redemption. Data lives
 * under the "user" key of seed.json.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class RecordsRoutes {
    private static final String APP = "api.app.example";
    private static final String SERVICE = "api.homeservice.example";

    static void register(final Backend b) {
        b.route("GET", APP, "/projects/([^/]+)/bill", req -> {
            Backend.Res denied = denied(b, req);
            if (denied != null) return denied;
            JsonObject bill = find(b.list("user", "bills"), "project_id", req.group(1));
            if (bill == null) return Backend.error(404, "该项目暂无账单");
            double paidContract = 0, paidOthers = 0;
            for (JsonElement e : items(b, "bill_items", req.group(1))) {
                JsonObject item = e.getAsJsonObject();
                if (!item.get("paid").getAsBoolean()) continue;
                if ("contract".equals(item.get("impact_type").getAsString())) {
                    paidContract += item.get("amount").getAsDouble();
                } else {
                    paidOthers += item.get("amount").getAsDouble();
                }
            }
            JsonObject o = new JsonObject();
            o.add("amount_contract", bill.get("amount_contract"));
            o.add("amount_others", bill.get("amount_others"));
            o.addProperty("paid_contract_sum", paidContract);
            o.addProperty("paid_others_sum", paidOthers);
            return Backend.ok(o);
        });
        b.route("GET", APP, "/projects/([^/]+)/bill/items", req -> {
            Backend.Res denied = denied(b, req);
            if (denied != null) return denied;
            boolean paid = Boolean.parseBoolean(req.param("paid"));
            JsonArray matching = new JsonArray();
            for (JsonElement e : items(b, "bill_items", req.group(1))) {
                if (e.getAsJsonObject().get("paid").getAsBoolean() == paid) matching.add(e);
            }
            return Backend.ok(Backend.page(matching, req.intParam("page", 1), req.intParam("per", 10)));
        });
        b.route("GET", APP, "/projects/([^/]+)/archive/folders", req -> {
            Backend.Res denied = denied(b, req);
            if (denied != null) return denied;
            return Backend.ok(Backend.page(items(b, "folders", req.group(1)), req.intParam("page", 1), req.intParam("per", 10)));
        });
        b.route("GET", APP, "/projects/([^/]+)/archive/folders/([^/]+)/files", req -> {
            Backend.Res denied = denied(b, req);
            if (denied != null) return denied;
            JsonObject folder = find(items(b, "folders", req.group(1)), "folder_id", req.group(2));
            if (folder == null) return Backend.error(404, "文件夹不存在");
            JsonArray files = new JsonArray();
            for (JsonElement e : b.list("user", "files")) {
                if (req.group(2).equals(e.getAsJsonObject().get("folder_id").getAsString())) files.add(e);
            }
            return Backend.ok(Backend.page(files, req.intParam("page", 1), req.intParam("per", 10)));
        });
        b.route("GET", APP, "/projects/([^/]+)/changes", req -> {
            Backend.Res denied = denied(b, req);
            if (denied != null) return denied;
            return Backend.ok(Backend.page(items(b, "changes", req.group(1)), req.intParam("page", 1), req.intParam("per", 10)));
        });
        b.route("GET", APP, "/projects/([^/]+)/changes/([^/]+)", req -> {
            Backend.Res denied = denied(b, req);
            if (denied != null) return denied;
            JsonObject change = find(items(b, "changes", req.group(1)), "change_id", req.group(2));
            return change == null ? Backend.error(404, "变更不存在") : Backend.ok(change);
        });

        b.route("GET", SERVICE, "/activities", req ->
                Backend.ok(Backend.page(b.list("user", "activities"), req.intParam("page", 1), req.intParam("per", 10))));
        b.route("POST", SERVICE, "/houseowners/([^/]+)/promotions", req -> {
            String owner = b.auth(req);
            if (owner == null) return Backend.error(401, "请先登录");
            if (!owner.equals(req.group(1))) return Backend.error(403, "无权操作");
            String code = req.json().has("code") ? req.json().get("code").getAsString() : "";
            JsonObject coupon = find(b.list("user", "coupon_codes"), "code", code);
            if (coupon == null) return Backend.error(404, "优惠码无效");
            JsonObject user = b.data.getAsJsonObject("user");
            if (!user.has("promotions")) user.add("promotions", new JsonArray());
            JsonArray promotions = user.getAsJsonArray("promotions");
            for (JsonElement e : promotions) {
                JsonObject p = e.getAsJsonObject();
                if (p.has("code") && code.equals(p.get("code").getAsString())
                        && owner.equals(p.get("houseowner_id").getAsString())) {
                    return Backend.error(409, "该优惠码已兑换");
                }
            }
            JsonObject promotion = coupon.deepCopy();
            promotion.addProperty("id", owner + "-" + code);
            promotion.addProperty("houseowner_id", owner);
            promotion.addProperty("status", "0");
            promotion.addProperty("created_at", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            promotions.add(promotion);
            return Backend.created(promotion);
        });
    }

    /** 401 without a valid token, 403 when the project in the path isn't the caller's; else null. */
    private static Backend.Res denied(Backend b, Backend.Req req) {
        String owner = b.auth(req);
        if (owner == null) return Backend.error(401, "请先登录");
        JsonObject project = find(b.list("user", "owned_projects"), "project_id", req.group(1));
        if (project == null || !owner.equals(project.get("houseowner_id").getAsString())) {
            return Backend.error(403, "无权查看该项目");
        }
        return null;
    }

    /** The entries of user.key that belong to a project. */
    private static JsonArray items(Backend b, String key, String projectId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : b.list("user", key)) {
            if (projectId.equals(e.getAsJsonObject().get("project_id").getAsString())) out.add(e);
        }
        return out;
    }

    private static JsonObject find(JsonArray all, String field, String value) {
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }
}
