/* Stand-in backend routes of the group chat's IM set-up (see backend.Backend). */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class ChatRoutes {

    static void register(final Backend b) {
        // The IM account of a mobile and the group it is in: {user_name, password, group_id}, or {}
        // when the mobile has none.
        b.route("GET", "im.sitehub.example", "/im/createIm", req -> {
            String mobile = req.param("account");
            JsonObject answer = new JsonObject();
            for (JsonElement e : b.list("chat", "im_users")) {
                JsonObject user = e.getAsJsonObject();
                if (mobile != null && !mobile.isEmpty() && mobile.equals(user.get("mobile").getAsString())) {
                    String name = user.get("user_name").getAsString();
                    for (JsonElement g : b.list("chat", "im_groups")) {
                        JsonObject group = g.getAsJsonObject();
                        if (group.getAsJsonArray("members").contains(user.get("user_name"))) {
                            answer.addProperty("user_name", name);
                            answer.addProperty("password", user.get("password").getAsString());
                            answer.addProperty("group_id", group.get("group_id").getAsString());
                        }
                    }
                }
            }
            return Backend.ok(answer);
        });
    }
}
