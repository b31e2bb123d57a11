/* Stand-in backend routes (see backend.Backend). */
package backend;

class AppRoutes {

    static void register(Backend b) {
    }
}
