/* Stand-in backend (see StandInServer): the endpoints of the app's fleet screens and order acceptance. */
package server;

import static server.StandInServer.byId;
import static server.StandInServer.day;
import static server.StandInServer.fail;
import static server.StandInServer.filter;
import static server.StandInServer.nextId;
import static server.StandInServer.ok;
import static server.StandInServer.page;
import static server.StandInServer.str;
import static server.StandInServer.total;
import static server.StandInServer.where;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class FleetEndpoints {

    static void register(StandInServer s) {
        List<Map<String, Object>> orders = s.table("orderaccept");
        List<Map<String, Object>> options = s.table("orderaccept_options");
        List<Map<String, Object>> cars = s.table("fleet_car");
        List<Map<String, Object>> workOrders = s.table("fleet_workorder");
        datesFromToday(orders);
        datesFromToday(workOrders);

        // ---- order acceptance (orderaccept/OrderAcceptActivity, OrderAcceptDetailActivity)
        s.on("MobilePhoneClientInStoreOrderAction.phonePagedQuery4Build", p -> {
            List<Map<String, Object>> rows = between(filter(orders, p, "comId", "clientId", "orderType", "endSign"), p);
            Map<String, Object> m = page(rows, p, "result");
            m.put("sumNum", sum(rows, "sumNum"));
            m.put("sumTotal", sum(rows, "sumTotal"));
            return m;
        });
        s.on("MobilePhoneClientInStoreOrderAction.phoneGetInfo4Build", p -> {
            Map<String, Object> order = byId(orders, p.get("id"));
            if (order == null) return fail("订单不存在");
            Map<String, Object> m = ok();
            m.put("data", order);
            String[][] kinds = {{"areas", "area"}, {"invoiceTypes", "invoiceType"}, {"jsStyles", "jsStyle"},
                    {"outStoreStyles", "outStoreStyle"}, {"wlComs", "wlCom"}};
            for (String[] kind : kinds) {
                List<String> names = new ArrayList<>();
                for (Map<String, Object> o : options) if (kind[1].equals(o.get("kind"))) names.add(str(o.get("name")));
                m.put(kind[0], names);
            }
            m.put("clientPersonnels", where(options, o -> "clientPersonnel".equals(o.get("kind"))
                    && str(o.get("clientId")).equals(str(order.get("clientId")))));
            return m;
        });
        s.on("MobilePhoneClientInStoreOrderAction.phoneAccept4Build", p -> {
            Map<String, Object> order = byId(orders, p.get("id"));
            if (order == null) return fail("订单不存在");
            if (!"0".equals(str(order.get("endSign")))) return fail("该订单已受理");
            for (String f : new String[]{"outDate", "areaName", "departmentId", "departmentName", "personnelId",
                    "personnelName", "priceType", "generate", "returnDate", "invoiceType", "jsStyle", "outStoreStyle",
                    "wlComName", "addressType", "tradePlace", "clientPersonnelName", "clientTel", "clientMobile",
                    "clientAddress", "remark"}) {
                if (p.containsKey(f)) order.put(f, p.get(f));
            }
            order.put("endSign", "1");
            return ok();
        });

        // ---- car search (motorcade/SearchCarActivity, SearchCarDetailActivity)
        s.on("PhoneCarTeamWorkOrderAction.listClientCar", p -> page(
                like(filter(cars, p, "managementComId", "carTypeId"), p, "carNum", "registrationMark"), p, "result"));
        s.on("PhoneCarTeamWorkOrderAction.getClientCar", p -> data(byId(cars, p.get("id")), "车辆不存在"));

        // ---- work orders (motorcade/ServiceHistoryActivity, ConstructionDetailActivity, ConstructionAddActivity)
        s.on("PhoneCarTeamWorkOrderAction.pagedQueryModel", p -> page(between(like(filter(workOrders, p,
                "finishSign", "checkSign", "affirmSign", "driverAffirmSign", "managementComId"),
                p, "carNum", "registrationMark", "driverName"), p), p, "data"));
        s.on("PhoneCarTeamWorkOrderAction.getWorkOrder", p -> data(byId(workOrders, p.get("id")), "施工单不存在"));
        s.on("PhoneCarTeamWorkOrderAction.check", p -> sign(workOrders, p, "checkSign", "1", "审核成功"));
        s.on("PhoneCarTeamWorkOrderAction.cancelCheck", p -> sign(workOrders, p, "checkSign", "0", "反审核成功"));
        s.on("PhoneCarTeamWorkOrderAction.affirm", p -> sign(workOrders, p, "affirmSign", "1", "确认成功"));
        s.on("PhoneCarTeamWorkOrderAction.cancelFinish", p -> {
            Map<String, Object> m = sign(workOrders, p, "finishSign", "0", "反完工成功");
            Map<String, Object> order = byId(workOrders, p.get("id"));
            if ("1".equals(m.get("state"))) order.put("affirmSign", "0");
            return m;
        });
        s.on("PhoneCarTeamWorkOrderAction.save", p -> {
            Map<String, Object> order = byId(workOrders, p.get("id"));
            if (order == null) {
                if (p.get("id") != null && !p.get("id").isEmpty()) return fail("施工单不存在");
                order = new java.util.LinkedHashMap<>();
                String id = nextId(workOrders);
                order.put("id", id);
                order.put("number", "SG" + LocalDate.now().toString().replace("-", "") + id);
                order.put("dates", LocalDate.now().toString());
                for (String f : new String[]{"checkSign", "affirmSign", "driverAffirmSign"}) order.put(f, "0");
                workOrders.add(0, order);
            } else if ("1".equals(str(order.get("finishSign")))) {
                return fail("施工单已完工");
            }
            for (String f : new String[]{"carNum", "registrationMark", "clientName", "driverName", "driverTel",
                    "currentDistance", "remark", "managementComId", "managementComName", "finishSign"}) {
                if (p.containsKey(f)) order.put(f, p.get(f));
            }
            return ok();
        });
    }

    /** Records name their date as "daysAgo" (days before today), so the screens' this-month default shows them. */
    private static void datesFromToday(List<Map<String, Object>> rows) {
        for (Map<String, Object> r : rows) {
            if (r.get("daysAgo") != null && r.get("dates") == null)
                r.put("dates", day(r, "daysAgo"));
        }
    }

    /** Rows dated from date1 to date2 (either may be empty). */
    private static List<Map<String, Object>> between(List<Map<String, Object>> rows, Map<String, String> p) {
        String date1 = p.getOrDefault("date1", ""), date2 = p.getOrDefault("date2", "");
        return where(rows, r -> {
            String d = str(r.get("dates"));
            return (date1.isEmpty() || d.compareTo(date1) >= 0) && (date2.isEmpty() || d.substring(0, 10).compareTo(date2) <= 0);
        });
    }

    /** Rows whose named fields contain the non-empty params of the same names. */
    private static List<Map<String, Object>> like(List<Map<String, Object>> rows, Map<String, String> p, String... fields) {
        return where(rows, r -> {
            for (String f : fields) {
                String want = p.get(f);
                if (want != null && !want.isEmpty() && !str(r.get(f)).contains(want)) return false;
            }
            return true;
        });
    }

    private static String sum(List<Map<String, Object>> rows, String field) {
        return total(rows, field).toPlainString();
    }

    private static Map<String, Object> data(Map<String, Object> row, String missing) {
        if (row == null) return fail(missing);
        Map<String, Object> m = ok();
        m.put("data", row);
        return m;
    }

    /**
     * Sets a work order's sign. Only finished orders are checked or confirmed; a checked order
     * changes only by taking the check back.
     */
    private static Map<String, Object> sign(List<Map<String, Object>> workOrders, Map<String, String> p, String field,
                                            String value, String done) {
        Map<String, Object> order = byId(workOrders, p.get("id"));
        if (order == null) return fail("施工单不存在");
        boolean checked = "1".equals(str(order.get("checkSign")));
        if (!"1".equals(str(order.get("finishSign")))) return fail("施工单未完工");
        if (checked && !field.equals("checkSign")) return fail("施工单已审核");
        if (value.equals(str(order.get(field)))) return fail("施工单已是此状态");
        order.put(field, value);
        Map<String, Object> m = ok();
        m.put("message", done);
        return m;
    }
}
