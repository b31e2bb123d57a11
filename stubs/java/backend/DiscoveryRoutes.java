/* Stand-in backend routes (see backend.Backend). */
package backend;

class DiscoveryRoutes {

    static void register(Backend b) {
    }
}
