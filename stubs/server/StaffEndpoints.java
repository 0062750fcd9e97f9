/* Stand-in backend (see StandInServer): the endpoints of the app's staff screens. */
package server;

class StaffEndpoints {

    static void register(StandInServer s) {
    }
}
