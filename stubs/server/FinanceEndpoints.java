/* Stand-in backend (see StandInServer): the endpoints of the app's finance screens. */
package server;

import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

class FinanceEndpoints {

    static void register(StandInServer s) {
        // Dates in the data file are written relative to today ("{month}-05", "{month-1}-20") so
        // the lists, which open on the current month, always have rows to show.
        for (String t : new String[]{"cost", "pay", "receive", "payBalance"}) {
            for (Map<String, Object> r : s.table(t)) {
                String d = StandInServer.str(r.get("dates"));
                if (d.startsWith("{month")) {
                    int back = d.startsWith("{month-") ? Integer.parseInt(d.substring(7, d.indexOf('}'))) : 0;
                    r.put("dates", LocalDate.now().minusMonths(back).toString().substring(0, 7) + d.substring(d.indexOf('}') + 1));
                }
            }
        }

        // ---- 费用单 (cost) ----
        s.on("PhoneChargeAction.getComRenderChargeList", p -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : listed(s.table("cost"), p, "comId", "comId")) {
                if (hasDetail(r, "comDepartmentId", p.get("comDepartmentId"))
                        && hasDetail(r, "comPersonnelId", p.get("comPersonnelId"))
                        && hasDetail(r, "comChargeItemId", p.get("comChargeItemId"))) {
                    Map<String, Object> row = new LinkedHashMap<>(r);
                    row.put("sumDetailMoney", detailSum(r));
                    rows.add(row);
                }
            }
            Map<String, Object> m = StandInServer.page(rows, p, "data");
            m.put("sumMoney", sum(rows, "sumDetailMoney"));
            m.put("canCheckSign", "1");
            return m;
        });
        s.on("PhoneChargeAction.getChargeById", p -> one(s.table("cost"), p));
        s.on("PhoneChargeAction.saveCharge", p -> {
            List<Map<String, Object>> details = StandInServer.GSON.fromJson(p.getOrDefault("details", "[]"),
                    new TypeToken<List<LinkedHashMap<String, Object>>>() {}.getType());
            if (details == null || details.isEmpty()) return StandInServer.fail("请添加费用明细");
            for (Map<String, Object> d : details) {
                if (StandInServer.str(d.get("comChargeItemId")).isEmpty()) return StandInServer.fail("请选择费用项目");
            }
            Map<String, Object> r = save(s.table("cost"), p, "FY", "comId", "comName", "dates", "remark", "finishSign");
            if (r.containsKey("state")) return r;
            r.put("details", details);
            return saved(r);
        });
        s.on("PhoneChargeAction.checkCharge", p -> check(s.table("cost"), p));

        // ---- 付款单 (pay) ----
        s.on("PhonePayNewAction.phonePagedQuery", p -> {
            List<Map<String, Object>> rows = StandInServer.where(listed(s.table("pay"), p, "comId", "comIds"), r ->
                    CommonEndpoints.in(r, "manufacturerId", p.get("manufacturerIds"))
                            && CommonEndpoints.in(r, "comDepartmentId", p.get("depIds"))
                            && CommonEndpoints.in(r, "comPersonnelId", p.get("comPersonnelIds")));
            Map<String, Object> m = StandInServer.page(rows, p, "result");
            m.put("sumMoney", sum(rows, "money"));
            return m;
        });
        s.on("PhonePayNewAction.getById", p -> one(s.table("pay"), p));
        s.on("PhonePayNewAction.save", p -> {
            if (p.getOrDefault("manufacturerId", "").isEmpty()) return StandInServer.fail("请选择供应商");
            Map<String, Object> r = save(s.table("pay"), p, "FK", "comId", "comName", "manufacturerId", "manufacturerName",
                    "comDepartmentId", "comDepartmentName", "comPersonnelId", "comPersonnelName", "dates", "money",
                    "useBalanceMoney", "balanceIdsMoneys", "remark", "finishSign");
            return r.containsKey("state") ? r : saved(r);
        });
        s.on("PhonePayNewAction.check", p -> check(s.table("pay"), p));
        // Balances a payment can offset, each less what the other saved payments offset from it.
        // balanceIdsMoney marks the ones already allocated (useBalance); viewSign=1 lists only those.
        s.on("PhonePayNewAction.getAllUseBalance", p -> {
            Map<String, String> used = new LinkedHashMap<>();
            offsets(p.get("balanceIdsMoney"), used::put);
            Map<String, BigDecimal> spent = new HashMap<>();
            for (Map<String, Object> pay : s.table("pay")) {
                if (!StandInServer.str(pay.get("id")).equals(p.get("id"))) {
                    offsets(pay.get("balanceIdsMoneys"), (key, money) -> spent.merge(key, new BigDecimal(money), BigDecimal::add));
                }
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : s.table("payBalance")) {
                String key = StandInServer.str(r.get("source")) + "/" + StandInServer.str(r.get("id"));
                String use = used.get(key);
                boolean keep = "1".equals(p.get("viewSign")) ? use != null
                        : use != null || (same(r, "manufacturerId", p) && same(r, "comId", p)
                        && CommonEndpoints.in(r, "comDepartmentId", p.get("comDepartmentId"))
                        && CommonEndpoints.in(r, "tagId", p.get("tagId"))
                        && (!"1".equals(r.get("sellBalanceSign")) || "1".equals(p.get("sellBalanceSign")))
                        && (!"1".equals(r.get("oldBalanceSign")) || "1".equals(p.get("oldBalanceSign"))));
                if (keep) {
                    Map<String, Object> row = new LinkedHashMap<>(r);
                    row.put("useBalance", use == null ? "" : use);
                    row.put("balance", new BigDecimal(StandInServer.str(r.get("balance")))
                            .subtract(spent.getOrDefault(key, BigDecimal.ZERO)).stripTrailingZeros().toPlainString());
                    rows.add(row);
                }
            }
            Map<String, Object> m = StandInServer.ok();
            m.put("balances", rows);
            return m;
        });

        // ---- 收款单 (receive) ----
        s.on("PhoneIncomeNewAction.phonePagedQuery", p -> {
            List<Map<String, Object>> rows = StandInServer.where(s.table("receive"), r ->
                    CommonEndpoints.in(r, "comId", p.get("comIds"))
                            && CommonEndpoints.in(r, "clientId", p.get("clientIds"))
                            && CommonEndpoints.in(r, "comDepartmentId", p.get("depIds"))
                            && CommonEndpoints.in(r, "comPersonnelId", p.get("comPersonnelIds"))
                            && inDates(r, p) && CommonEndpoints.in(r, "finishSign", p.get("finishSign"))
                            && CommonEndpoints.in(r, "checkSign", p.get("checkSign")));
            Map<String, Object> m = StandInServer.page(rows, p, "result");
            m.put("sumMoney", sum(rows, "money"));
            return m;
        });
        s.on("PhoneIncomeNewAction.getById", p -> one(s.table("receive"), p));
        s.on("PhoneIncomeNewAction.save", p -> {
            if (p.getOrDefault("clientId", "").isEmpty()) return StandInServer.fail("请选择客户");
            Map<String, Object> r = save(s.table("receive"), p, "SK", "comId", "comName", "clientId", "clientName",
                    "comDepartmentId", "comDepartmentName", "comPersonnelId", "comPersonnelName", "dates", "money",
                    "remark", "finishSign");
            return r.containsKey("state") ? r : saved(r);
        });
        s.on("PhoneIncomeNewAction.check", p -> check(s.table("receive"), p));
    }

    /** Rows in the date range whose company is among the sent ones and whose status matches the list's tab ("1" 进行中, "2" 待审核, "3" 已审核, "" 全部). */
    static List<Map<String, Object>> listed(List<Map<String, Object>> rows, Map<String, String> p, String field, String param) {
        String status = p.getOrDefault("status", "");
        return StandInServer.where(rows, r -> CommonEndpoints.in(r, field, p.get(param)) && inDates(r, p)
                && (status.isEmpty()
                || status.equals("1") && !"1".equals(r.get("finishSign"))
                || status.equals("2") && "1".equals(r.get("finishSign")) && !"1".equals(r.get("checkSign"))
                || status.equals("3") && "1".equals(r.get("checkSign"))));
    }

    /** Each offset in a balance list ("sourcedd21ddiddd21ddmoneydd21dd,..."): its balance (source/id) and money. */
    static void offsets(Object list, BiConsumer<String, String> each) {
        for (String part : StandInServer.str(list).split(",")) {
            String[] f = part.split("dd21dd");
            if (f.length >= 3) each.accept(f[0] + "/" + f[1], f[2]);
        }
    }

    static boolean inDates(Map<String, Object> r, Map<String, String> p) {
        String d = StandInServer.str(r.get("dates"));
        String d1 = p.getOrDefault("date1", ""), d2 = p.getOrDefault("date2", "");
        return (d1.isEmpty() || d.compareTo(d1) >= 0) && (d2.isEmpty() || d.compareTo(d2) <= 0);
    }

    static boolean same(Map<String, Object> r, String field, Map<String, String> p) {
        return p.getOrDefault(field, "").isEmpty() || StandInServer.str(r.get(field)).equals(p.get(field));
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> details(Map<String, Object> r) {
        Object d = r.get("details");
        return d instanceof List ? (List<Map<String, Object>>) d : new ArrayList<>();
    }

    static boolean hasDetail(Map<String, Object> r, String field, String wanted) {
        if (wanted == null || wanted.isEmpty()) return true;
        for (Map<String, Object> d : details(r)) if (CommonEndpoints.in(d, field, wanted)) return true;
        return false;
    }

    static String detailSum(Map<String, Object> r) {
        return sum(details(r), "money");
    }

    static String sum(List<Map<String, Object>> rows, String field) {
        return StandInServer.total(rows, field).stripTrailingZeros().toPlainString();
    }

    static Map<String, Object> one(List<Map<String, Object>> rows, Map<String, String> p) {
        Map<String, Object> r = StandInServer.byId(rows, p.get("id"));
        if (r == null) return StandInServer.fail("单据不存在");
        Map<String, Object> m = StandInServer.ok();
        m.put("data", r);
        m.put("canCheckSign", "1");
        return m;
    }

    /** Creates (no id) or updates the record from the sent fields; a finished or missing record is refused with a reply holding "state". */
    static Map<String, Object> save(List<Map<String, Object>> rows, Map<String, String> p, String prefix, String... fields) {
        String id = p.getOrDefault("id", "");
        Map<String, Object> r;
        if (id.isEmpty()) {
            r = new LinkedHashMap<>();
            id = StandInServer.nextId(rows);
            r.put("id", id);
            r.put("number", prefix + String.format("%04d", Integer.parseInt(id)));
            rows.add(0, r);
        } else {
            r = StandInServer.byId(rows, id);
            if (r == null) return StandInServer.fail("单据不存在");
            if ("1".equals(r.get("finishSign"))) return StandInServer.fail("单据已完成，不能修改");
        }
        for (String f : fields) r.put(f, p.getOrDefault(f, ""));
        if (StandInServer.str(r.get("finishSign")).isEmpty()) r.put("finishSign", "0");
        r.put("checkSign", "1".equals(r.get("finishSign")) ? "0" : "");
        return r;
    }

    static Map<String, Object> saved(Map<String, Object> r) {
        Map<String, Object> m = StandInServer.ok();
        m.put("id", r.get("id"));
        return m;
    }

    static Map<String, Object> check(List<Map<String, Object>> rows, Map<String, String> p) {
        Map<String, Object> r = StandInServer.byId(rows, p.get("id"));
        if (r == null) return StandInServer.fail("单据不存在");
        if (!"1".equals(r.get("finishSign"))) return StandInServer.fail("单据未完成，不能审核");
        r.put("checkSign", "1");
        return StandInServer.ok();
    }
}
