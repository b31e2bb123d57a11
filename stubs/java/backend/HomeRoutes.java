/* Stand-in backend routes (see backend.Backend). */
package backend;

class HomeRoutes {

    static void register(Backend b) {
    }
}
