/* Stand-in backend (see StandInServer): the endpoints of the app's common screens. */
package server;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

class CommonEndpoints {

    static void register(StandInServer s) {
        // Sign-in is not rebuilt: the token is taken as given, and the reply hands the app the
        // user's settings from the "user" record (Constant's fields by their names, the shop's
        // diy_id and version). The first commit names no sign-in endpoint: this name is the
        // stand-in's own.
        s.on("LoginAction.applogin", p -> {
            Map<String, Object> m = StandInServer.ok();
            m.putAll(s.table("user").get(0));
            return m;
        });
        // The shared picker (supportsale.ClientInfoQueryActivity): the records of one kind (its
        // QUERYTITLE, e.g. 公司, 部门, 仓库(4)) from the "query" table, narrowed by the extras the
        // picker was opened with and by a name keyword.
        s.on("PhoneCommonQueryAction.getQueryList", p -> {
            List<Map<String, Object>> rows = StandInServer.where(s.table("query"), r ->
                    StandInServer.str(r.get("kind")).equals(p.get("kind"))
                            && StandInServer.str(r.get("name")).contains(p.getOrDefault("keyword", ""))
                            && in(r, "comId", p.get("comId"))
                            && in(r, "comDepartmentId", p.get("depIds"))
                            && in(r, "comWarehouseId", p.get("comWarehouseIds"))
                            && in(r, "addBttag", p.get("addBttag"))
                            && in(r, "ISNESTORE", p.get("ISNESTORE"))
                            && (!r.containsKey("comId") || StandInServer.str(r.get("comId")).isEmpty()
                            || in(r, "comId", p.get("comId4eqOrIsNull"))));
            Map<String, Object> m = StandInServer.ok();
            m.put("result", rows);
            return m;
        });
    }

    /** True when the filter is empty, the row lacks the field, or its value is one of the comma-separated wanted ones. */
    static boolean in(Map<String, Object> r, String field, String wanted) {
        return wanted == null || wanted.isEmpty() || !r.containsKey(field)
                || Arrays.asList(wanted.split(",")).contains(StandInServer.str(r.get(field)));
    }
}
