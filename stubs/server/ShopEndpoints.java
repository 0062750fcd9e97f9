/* Stand-in backend (see StandInServer): the endpoints of the app's shop screens. */
package server;

class ShopEndpoints {

    static void register(StandInServer s) {
    }
}
