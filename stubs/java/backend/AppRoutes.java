/* Stand-in backend routes (see backend.Backend): the app vendor's upgrade packages. */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class AppRoutes {

    static void register(Backend b) {
        // The newest package published for the platform.
        b.route("GET", "api.appvendor.example", "/application/upgradepack", req -> {
            JsonObject newest = null;
            for (JsonElement e : b.list("app", "upgradepacks")) {
                JsonObject pack = e.getAsJsonObject();
                if (pack.get("platform").getAsString().equals(req.param("platform"))
                        && (newest == null || pack.get("version").getAsInt() > newest.get("version").getAsInt())) {
                    newest = pack;
                }
            }
            return newest == null ? Backend.error(404, "no package") : Backend.ok(newest);
        });
    }
}
