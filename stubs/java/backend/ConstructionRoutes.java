/* Stand-in backend routes (see backend.Backend): the houseowner's construction site on
 * api.sitehub.example (current project, news, acceptance checks, reminders, team). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class ConstructionRoutes {

    private static final String HOST = "api.sitehub.example";

    static void register(final Backend b) {
        b.route("GET", HOST, "/houseowners/([^/]+)", req -> {
            String account = b.auth(req);
            if (account == null) return Backend.error(401, "unauthorized");
            if (!account.equals(req.group(1))) return Backend.error(403, "forbidden");
            JsonObject owner = find(b.list("construction", "houseowners"), "houseowner_id", account);
            if (owner == null) {
                // An account the site service has no record of has no current project yet.
                owner = new JsonObject();
                owner.addProperty("houseowner_id", account);
                owner.addProperty("current_project", "");
            }
            return Backend.ok(owner);
        });
        b.route("GET", HOST, "/projects/([^/]+)", req -> {
            Object p = project(b, req, req.group(1));
            if (p instanceof Backend.Res) return (Backend.Res) p;
            JsonObject project = (JsonObject) p;
            JsonObject o = new JsonObject();
            o.addProperty("project_id", project.get("project_id").getAsString());
            o.addProperty("name", project.get("name").getAsString());
            o.add("team", project.get("team"));
            return Backend.ok(o);
        });
        b.route("GET", HOST, "/projects/([^/]+)/projectinfo", req -> {
            Object p = project(b, req, req.group(1));
            if (p instanceof Backend.Res) return (Backend.Res) p;
            JsonObject project = (JsonObject) p;
            int pending = 0;
            for (JsonElement r : project.getAsJsonArray("reminders")) {
                if (r.getAsJsonObject().get("status").getAsInt() == 0) pending++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("project_id", project.get("project_id").getAsString());
            o.addProperty("name", project.get("name").getAsString());
            o.addProperty("reminder_count", pending);
            return Backend.ok(o);
        });
        b.route("GET", HOST, "/news", req -> {
            Object p = project(b, req, req.param("project_id"));
            if (p instanceof Backend.Res) return (Backend.Res) p;
            return Backend.ok(Backend.page(((JsonObject) p).getAsJsonArray("news"),
                    req.intParam("page", 1), req.intParam("per", 10)));
        });
        b.route("GET", HOST, "/projects/([^/]+)/confirmations", req -> {
            Object p = project(b, req, req.group(1));
            if (p instanceof Backend.Res) return (Backend.Res) p;
            return Backend.ok(Backend.page(((JsonObject) p).getAsJsonArray("confirmations"),
                    req.intParam("page", 1), req.intParam("per", 10)));
        });
        b.route("GET", HOST, "/projects/([^/]+)/reminders", req -> {
            Object p = project(b, req, req.group(1));
            if (p instanceof Backend.Res) return (Backend.Res) p;
            // A bare array, the page's items alone.
            return Backend.ok(Backend.page(((JsonObject) p).getAsJsonArray("reminders"),
                    req.intParam("page", 1), req.intParam("per", 20)).get("items"));
        });
        b.route("PUT", HOST, "/projects/([^/]+)/reminders/([^/]+)", req -> {
            Object p = project(b, req, req.group(1));
            if (p instanceof Backend.Res) return (Backend.Res) p;
            JsonObject reminder = find(((JsonObject) p).getAsJsonArray("reminders"), "reminder_id", req.group(2));
            if (reminder == null) return Backend.error(404, "no such reminder");
            JsonElement status = req.json().get("status");
            if (status == null || (status.getAsInt() != 0 && status.getAsInt() != 1)) {
                return Backend.error(422, "status must be 0 or 1");
            }
            reminder.addProperty("status", status.getAsInt());
            return Backend.ok(reminder);
        });
    }

    /** The project if the caller's token belongs to its houseowner, else the error answer. */
    private static Object project(Backend b, Backend.Req req, String id) {
        String account = b.auth(req);
        if (account == null) return Backend.error(401, "unauthorized");
        JsonObject project = find(b.list("construction", "projects"), "project_id", id);
        if (project == null) return Backend.error(404, "no such project");
        if (!account.equals(project.get("houseowner_id").getAsString())) return Backend.error(403, "forbidden");
        return project;
    }

    private static JsonObject find(JsonArray all, String key, String value) {
        for (JsonElement e : all) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }
}
