/* Stand-in backend (see StandInServer): the endpoints of the app's order screens. */
package server;

class OrderEndpoints {

    static void register(StandInServer s) {
    }
}
