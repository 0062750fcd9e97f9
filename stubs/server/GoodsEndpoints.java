/* Stand-in backend (see StandInServer): the endpoints of the app's goods screens. */
package server;

class GoodsEndpoints {

    static void register(StandInServer s) {
    }
}
