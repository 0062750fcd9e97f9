/* Stand-in backend (see StandInServer): the endpoints of the app's common screens. */
package server;

class CommonEndpoints {

    static void register(StandInServer s) {
    }
}
