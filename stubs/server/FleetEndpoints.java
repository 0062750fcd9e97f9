/* Stand-in backend (see StandInServer): the endpoints of the app's fleet screens. */
package server;

class FleetEndpoints {

    static void register(StandInServer s) {
    }
}
