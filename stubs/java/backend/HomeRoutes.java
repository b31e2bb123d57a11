/* Stand-in backend routes (see backend.Backend): the home pages' ads, specials, site count,
 * designers, managers and measuring-visit bookings on api.makerapp.example. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class HomeRoutes {

    private static final String HOST = "api.makerapp.example";

    static void register(final Backend b) {
        // Ads of one position ("header", "activities", "product", "booking") as a bare array.
        b.route("GET", HOST, "/ads", req -> {
            JsonArray ads = new JsonArray();
            for (JsonElement ad : b.list("home", "ads")) {
                if (ad.getAsJsonObject().get("position").getAsString().equals(req.param("position"))) {
                    ads.add(ad);
                }
            }
            return Backend.ok(ads);
        });
        // The sites under construction are the ones the site map shows.
        b.route("GET", HOST, "/sites/count", req -> {
            JsonObject o = new JsonObject();
            o.addProperty("count", b.list("discovery", "mappedprojects").size());
            return Backend.ok(o);
        });
        for (final String key : new String[]{"specials", "designers", "managers"}) {
            b.route("GET", HOST, "/" + key, req ->
                    Backend.ok(Backend.page(b.list("home", key), req.intParam("page", 1), req.intParam("per", 10))));
        }
        b.route("POST", HOST, "/bookings", req -> {
            JsonObject body = req.json();
            for (String field : new String[]{"building", "square", "mobile"}) {
                if (!body.has(field) || body.get(field).getAsString().trim().isEmpty()) {
                    return Backend.error(422, field + " is required");
                }
            }
            JsonArray bookings = b.list("home", "bookings");
            body.addProperty("id", bookings.size() + 1);
            String account = b.auth(req);
            if (account != null) {
                body.addProperty("houseowner_id", account);
            }
            bookings.add(body);
            return Backend.created(body);
        });
    }
}
