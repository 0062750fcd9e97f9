/* Stand-in backend (see StandInServer): the endpoints of the app's finance screens. */
package server;

class FinanceEndpoints {

    static void register(StandInServer s) {
    }
}
