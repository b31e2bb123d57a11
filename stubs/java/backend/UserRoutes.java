/* Stand-in backend routes (see backend.Backend): accounts, SMS codes, tokens, profile and promotions,
 * password and mobile changes, service requests and feedback on api.homeservice.example. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

class UserRoutes {

    static final String HOST = "api.homeservice.example";

    static void register(final Backend b) {
        RecordsRoutes.register(b);
        // SMS types: 0 register, 1 login, 3 current mobile, 4 new mobile, 5 find password.
        b.route("POST", HOST, "/application/sms/freeverification", req -> {
            JsonObject in = req.json();
            String mobile = str(in, "mobile");
            String type = str(in, "type");
            if (mobile == null || !mobile.matches("1\\d{10}")) return Backend.error(400, "手机号格式不正确");
            boolean forNewNumber = "0".equals(type) || "4".equals(type);
            if (forNewNumber && account(b, mobile) != null) return Backend.error(409, "该手机号已注册");
            if (!forNewNumber && account(b, mobile) == null) return Backend.error(404, "该手机号未注册");
            b.sendCode(mobile, type);
            return Backend.created(message("验证码已发送"));
        });
        b.route("GET", HOST, "/application/sms/verification/check", req -> {
            if (!b.checkCode(req.param("mobile"), req.param("type"), req.param("verification_code"))) {
                return Backend.error(400, "验证码错误");
            }
            return Backend.ok(message("验证通过"));
        });
        b.route("POST", HOST, "/account/enrollment", req -> {
            JsonObject in = req.json();
            String mobile = str(in, "mobile");
            if (!b.checkCode(mobile, "0", str(in, "verification_code"))) return Backend.error(400, "验证码错误");
            if (account(b, mobile) != null) return Backend.error(409, "该手机号已注册");
            JsonArray accounts = b.list("user", "accounts");
            JsonObject a = new JsonObject();
            a.addProperty("houseowner_id", "h" + (1001 + accounts.size()));
            a.addProperty("mobile", mobile);
            a.addProperty("password", str(in, "password"));
            a.addProperty("screen_name", "用户" + mobile.substring(7));
            a.addProperty("referral_code", "R" + mobile.substring(5));
            a.addProperty("vip_level", 0);
            a.add("promotions", new JsonArray());
            accounts.add(a);
            return Backend.created(profile(a));
        });
        b.route("POST", HOST, "/account/token", req -> {
            JsonObject in = req.json();
            JsonObject a = account(b, str(in, "mobile"));
            if ("verification_code".equals(str(in, "grant_type"))) {
                if (a == null || !b.checkCode(a.get("mobile").getAsString(), "1", str(in, "verification_code"))) {
                    return Backend.error(400, "验证码错误");
                }
            } else if ("password".equals(str(in, "grant_type"))) {
                if (a == null || !a.get("password").getAsString().equals(str(in, "password"))) {
                    return Backend.error(401, "手机号或密码错误");
                }
            } else {
                return Backend.error(400, "不支持的登录方式");
            }
            JsonObject token = new JsonObject();
            token.addProperty("houseowner_id", a.get("houseowner_id").getAsString());
            token.addProperty("token_type", "Bearer");
            token.addProperty("access_token", b.issueToken(a.get("houseowner_id").getAsString()));
            return Backend.created(token);
        });
        b.route("PUT", HOST, "/account/password", req -> {
            JsonObject a = byId(b, b.auth(req));
            if (a == null) return Backend.error(401, "请先登录");
            JsonObject in = req.json();
            if (!a.get("password").getAsString().equals(str(in, "old_password"))) return Backend.error(400, "原密码错误");
            a.addProperty("password", str(in, "password"));
            return Backend.ok(message("密码修改成功"));
        });
        b.route("PUT", HOST, "/account/password/reset", req -> {
            JsonObject in = req.json();
            JsonObject a = account(b, str(in, "mobile"));
            if (a == null || !b.checkCode(str(in, "mobile"), "5", str(in, "verification_code"))) {
                return Backend.error(400, "验证码错误");
            }
            a.addProperty("password", str(in, "password"));
            return Backend.ok(message("密码已重置"));
        });
        b.route("PUT", HOST, "/account/mobile", req -> {
            JsonObject a = byId(b, b.auth(req));
            if (a == null) return Backend.error(401, "请先登录");
            JsonObject in = req.json();
            String mobile = a.get("mobile").getAsString();
            String newMobile = str(in, "new_mobile");
            if (!mobile.equals(str(in, "mobile")) || !b.checkCode(mobile, "3", str(in, "verification_code"))
                    || !b.checkCode(newMobile, "4", str(in, "new_verification_code"))) {
                return Backend.error(400, "验证码错误");
            }
            if (account(b, newMobile) != null) return Backend.error(409, "该手机号已注册");
            a.addProperty("mobile", newMobile);
            return Backend.ok(message("手机号已更换"));
        });
        b.route("GET", HOST, "/houseowners/(\\w+)", req -> {
            JsonObject a = owner(b, req);
            return a == null ? Backend.error(401, "请先登录") : Backend.ok(profile(a));
        });
        b.route("PUT", HOST, "/houseowners/(\\w+)", req -> {
            JsonObject a = owner(b, req);
            if (a == null) return Backend.error(401, "请先登录");
            JsonObject in = req.json();
            if (str(in, "screen_name") != null) a.addProperty("screen_name", str(in, "screen_name"));
            if (str(in, "avatar") != null) a.addProperty("avatar", str(in, "avatar"));
            return Backend.ok(profile(a));
        });
        b.route("GET", HOST, "/houseowners/(\\w+)/promotions", req -> {
            JsonObject a = owner(b, req);
            if (a == null) return Backend.error(401, "请先登录");
            return Backend.ok(Backend.page(a.getAsJsonArray("promotions"), req.intParam("page", 1), req.intParam("per", 10)));
        });
        for (final String kind : new String[]{"feedback", "serviceapply"}) {
            b.route("POST", HOST, "/application/" + kind, req -> {
                JsonObject in = req.json();
                if (str(in, "text") == null || str(in, "text").trim().isEmpty()) return Backend.error(400, "请填写内容");
                JsonObject entry = new JsonObject();
                entry.addProperty("contact", str(in, "contact"));
                entry.addProperty("text", str(in, "text"));
                JsonArray pics = new JsonArray();
                List<String> given = req.query.get("pic");
                if (given != null) given.forEach(pics::add);
                entry.add("pic", pics);
                b.list("user", kind).add(entry);
                return Backend.created(message("提交成功"));
            });
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    /** The account with this mobile, or null. */
    static JsonObject account(Backend b, String mobile) {
        for (JsonElement e : b.list("user", "accounts")) {
            if (e.getAsJsonObject().get("mobile").getAsString().equals(mobile)) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject byId(Backend b, String id) {
        for (JsonElement e : b.list("user", "accounts")) {
            if (e.getAsJsonObject().get("houseowner_id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The account of the path's id, when the request's token belongs to it. */
    static JsonObject owner(Backend b, Backend.Req req) {
        String id = b.auth(req);
        return id != null && id.equals(req.group(1)) ? byId(b, id) : null;
    }

    /** The account as the profile route shows it: without password and promotions. */
    static JsonObject profile(JsonObject a) {
        JsonObject p = a.deepCopy();
        p.remove("password");
        p.remove("promotions");
        return p;
    }
}
