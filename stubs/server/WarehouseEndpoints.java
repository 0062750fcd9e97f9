/* Stand-in backend (see StandInServer): the endpoints of the app's warehouse screens. */
package server;

class WarehouseEndpoints {

    static void register(StandInServer s) {
    }
}
