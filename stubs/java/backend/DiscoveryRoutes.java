/* Stand-in backend routes (see backend.Backend): sites on the map, visit bookings, articles and cases. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class DiscoveryRoutes {

    private static final String HOST = "api.makerapp.example";

    static void register(Backend b) {
        // A bare array of sites, one page of it.
        b.route("GET", HOST, "/mappedprojects", req -> Backend.ok(Backend.page(b.list("discovery", "mappedprojects"),
                req.intParam("page", 1), req.intParam("per", 50)).get("items")));
        b.route("POST", HOST, "/visitbookings", req -> {
            JsonObject in = req.json();
            JsonObject booking = new JsonObject();
            for (String key : new String[]{"contact", "address", "project_name"}) {
                if (!in.has(key) || in.get(key).getAsString().trim().isEmpty()) {
                    return Backend.error(422, key + " is required");
                }
                booking.addProperty(key, in.get(key).getAsString());
            }
            JsonArray bookings = b.list("discovery", "visitbookings");
            booking.addProperty("id", bookings.size() + 1);
            bookings.add(booking);
            return Backend.created(booking);
        });
        b.route("GET", HOST, "/articles", req -> Backend.ok(Backend.page(b.list("discovery", "articles"),
                req.intParam("page", 1), req.intParam("per", 10))));
        b.route("GET", HOST, "/cases", req -> Backend.ok(Backend.page(b.list("discovery", "cases"),
                req.intParam("page", 1), req.intParam("per", 20))));
    }
}
