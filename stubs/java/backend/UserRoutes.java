/* Stand-in backend routes (see backend.Backend). */
package backend;

class UserRoutes {

    static void register(Backend b) {
        RecordsRoutes.register(b);
    }
}
