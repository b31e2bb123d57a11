/* Stand-in backend routes (see backend.Backend). */
package backend;

class ConstructionRoutes {

    static void register(Backend b) {
    }
}
