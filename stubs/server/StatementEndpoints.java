/* Stand-in backend (see StandInServer): the endpoints of the app's statement screens. */
package server;

class StatementEndpoints {

    static void register(StandInServer s) {
    }
}
