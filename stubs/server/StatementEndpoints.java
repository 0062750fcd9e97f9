/* Stand-in backend (see StandInServer): the endpoints of the app's statement screens. A statement
 * cycle ("statement_cycles") is one month's statement of a client with a company; its affirmSign
 * is "0" open, "1" confirmed, "3" disputed, and its tencentSign "0" ordinary, "1" signed on a web
 * page (qys), "2" Tencent e-sign. Confirming sets affirmSign "1", so the cycle is no longer open.
 * The e-sign providers aren't here: affirming a cycle they sign answers state 2 with the
 * document's address and leaves the cycle open. */
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static server.StandInServer.*;

class StatementEndpoints {

    static void register(StandInServer s) {
        s.on("ClientDuiZhangCycleAction.clientDuiZhangClientAll", p -> result(s.table("statement_clients")));
        s.on("ClientDuiZhangCycleAction.clientDuiZhangComAll", p -> result(filter(s.table("statement_companies"), p, "clientId")));
        s.on("PhoneFncAnlClientAccountCompareAction.listComDepartment", p -> result(filter(s.table("statement_departments"), p, "comId")));
        // The cycle asked for, else the client's latest with the company; its rows of the department asked for.
        s.on("PhoneFncAnlClientAccountCompareAction.pagedQuery4DuiZhangDanApp", p -> {
            Map<String, Object> cycle = cycle(s, p);
            if (cycle == null && str(p.get("clientDuiZhangCycleDetailId")).isEmpty()) {
                List<Map<String, Object>> cycles = newestFirst(filter(s.table("statement_cycles"), p, "clientId", "comId"));
                cycle = cycles.isEmpty() ? null : cycles.get(0);
            }
            if (cycle == null) return fail("暂无对账单");
            String clientId = str(cycle.get("clientId"));
            Map<String, Object> m = ok();
            m.putAll(cycle);
            m.put("clientDuiZhangCycleDetailId", cycle.get("id"));
            // Several open cycles: the app confirms them together.
            m.put("various", open(where(s.table("statement_cycles"), c -> clientId.equals(str(c.get("clientId"))))).size() > 1 ? "1" : "0");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : s.table("statement_rows")) {
                String dep = str(p.get("depId"));
                if (str(r.get("cycleId")).equals(str(cycle.get("id"))) && (dep.isEmpty() || dep.equals(str(r.get("depId"))))) rows.add(r);
            }
            m.put("result", rows);
            return m;
        });
        for (String method : new String[]{"getOutStoreDetail", "getVoucherDetail", "getRetreatDetail",
                "getOtherInComeDetail", "getInComeDetail", "getWriteOffDetail"}) {
            s.on("PhoneFncAnlClientAccountCompareAction." + method, p -> {
                Map<String, Object> doc = byId(s.table("statement_documents"), p.get("id"));
                if (doc == null) return fail("单据不存在");
                Map<String, Object> m = ok();
                m.put("result", doc);
                return m;
            });
        }
        // History: the client's cycles with the company, newest first, by year.
        s.on("ClientDuiZhangCycleAction.clientDuiZhangCycleAll", p ->
                result(byYear(newestFirst(filter(s.table("statement_cycles"), p, "clientId", "comId")), "clientDuiZhangCycleDetail", c -> {
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("months", str(c.get("months")));
                    d.put("clientDuiZhangCycleDetailId", str(c.get("id")));
                    return d;
                })));
        s.on("ClientDuiZhangDanAffirmAction.affirm", p -> {
            Map<String, Object> cycle = cycle(s, p);
            if (cycle == null) return fail("对账单不存在");
            if ("1".equals(str(cycle.get("affirmSign")))) return fail("该对账单已确认");
            if ("0".equals(str(cycle.get("tencentSign")))) {
                cycle.put("affirmSign", "1");
                Map<String, Object> m = ok();
                m.put("message", "确认成功");
                return m;
            }
            Map<String, Object> m = ok();
            m.put("state", "2");
            m.put("signMethod", str(cycle.get("signMethod")));
            m.put("sourceId", str(cycle.get("sourceId")));
            m.put("url", "2".equals(str(cycle.get("signMethod"))) ? "pages/sign/index?id=" + cycle.get("id") : document(s, str(cycle.get("id"))));
            return m;
        });
        s.on("ClientDuiZhangDanAffirmAction.viewDzd4QYS", p -> {
            Map<String, Object> cycle = cycle(s, p);
            if (cycle == null || !"1".equals(str(cycle.get("affirmSign")))) return fail("对账单尚未签署");
            Map<String, Object> m = ok();
            m.put("url", document(s, str(cycle.get("id"))));
            return m;
        });
        s.on("ClientDuiZhangDanAffirmAction.saveAffirmRemark", p -> {
            Map<String, Object> cycle = cycle(s, p);
            if (cycle == null) return fail("对账单不存在");
            cycle.put("affirmRemark", p.get("remark"));
            Map<String, Object> m = ok();
            m.put("message", "保存成功");
            return m;
        });
        // Open cycles of the client for batch confirmation, grouped by how they are signed, then by year.
        s.on("MobilePhoneOrderAction.getBatchAffirmDetail", p -> {
            List<Map<String, Object>> cycles = open(filter(s.table("statement_cycles"), p, "clientId"));
            cycles.sort(Comparator.comparing(StatementEndpoints::month));
            Map<String, Object> m = ok();
            String[] groups = {"ordinary", "qys", "tencent"};
            for (int g = 0; g < groups.length; g++) {
                String sign = String.valueOf(g);
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("detail", byYear(where(cycles, c -> sign.equals(str(c.get("tencentSign")))), "detail", c -> {
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("year", str(c.get("years")));
                    d.put("months", str(c.get("months")));
                    d.put("ztClientDuiZhangCycleDetail", str(c.get("id")));
                    d.put("tencentSign", sign);
                    return d;
                }));
                m.put(groups[g], group);
            }
            return m;
        });
        // Before a signed batch confirmation: the open cycles' document to sign.
        s.on("ClientDuiZhangDanAffirmAction.view2Affirm", p -> {
            List<Map<String, Object>> cycles = cycles(s, p.get("clientDuiZhangCycleDetailId"));
            if (cycles == null) return fail("对账单不存在");
            Map<String, Object> m = ok();
            m.put("url", document(s, p.get("clientDuiZhangCycleDetailId")));
            return m;
        });
        s.on("ClientDuiZhangDanAffirmAction.batchAffirm", p -> {
            List<Map<String, Object>> cycles = cycles(s, p.get("clientDuiZhangCycleDetailId"));
            if (cycles == null) return fail("对账单不存在");
            if (open(cycles).size() < cycles.size()) return fail("对账单已确认");
            for (Map<String, Object> c : cycles) {
                c.put("affirmSign", "1");
                if (p.get("imgData") != null) c.put("signImage", p.get("imgData"));
            }
            Map<String, Object> m = ok();
            m.put("message", "确认成功");
            return m;
        });
        // The document the addresses above point at, a page the web views show: each cycle with its
        // client, period, opening balance, rows and closing balance.
        s.on("ClientDuiZhangDanAffirmAction.viewDzd", p -> {
            List<Map<String, Object>> cycles = cycles(s, p.get("clientDuiZhangCycleDetailId"));
            if (cycles == null) return fail("对账单不存在");
            StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>对账单</title></head><body>");
            for (Map<String, Object> c : cycles) {
                List<Map<String, Object>> client = where(s.table("statement_clients"), row -> str(row.get("clientId")).equals(str(c.get("clientId"))));
                page.append("<h3>").append(str(c.get("clientDuiZhangCycleTitle"))).append("</h3><p>客户：")
                        .append(client.isEmpty() ? "" : str(client.get(0).get("clientName"))).append("</p><p>期间：")
                        .append(str(c.get("ODate1"))).append(" 至 ").append(str(c.get("ODate2"))).append("</p><p>期初欠款：")
                        .append(str(c.get("OArrearageMoney"))).append("</p><table border=\"1\"><tr><th>日期</th><th>摘要</th>")
                        .append("<th>欠款</th><th>回款</th><th>欠款余额</th></tr>");
                for (Map<String, Object> r : where(s.table("statement_rows"), row -> str(row.get("cycleId")).equals(str(c.get("id"))))) {
                    page.append("<tr>");
                    for (String f : new String[]{"date", "summary", "arrearageMoney", "incomeMoney", "remainArrearageMoney"}) {
                        page.append("<td>").append(str(r.get(f))).append("</td>");
                    }
                    page.append("</tr>");
                }
                page.append("</table><p>期末欠款：").append(str(c.get("ORArrearageMoney"))).append("</p>");
            }
            return page.append("</body></html>").toString();
        });
    }

    private static Map<String, Object> result(List<Map<String, Object>> rows) {
        Map<String, Object> m = ok();
        m.put("result", rows);
        return m;
    }

    private static List<Map<String, Object>> open(List<Map<String, Object>> cycles) {
        return where(cycles, c -> !"1".equals(str(c.get("affirmSign"))));
    }

    /** "2024-03" of a cycle, for ordering. */
    private static String month(Map<String, Object> c) {
        return str(c.get("years")) + "-" + String.format("%02d", intOf(str(c.get("months")), 0));
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> cycles) {
        cycles.sort(Comparator.comparing(StatementEndpoints::month).reversed());
        return cycles;
    }

    /** The cycles in runs of one year: [{years, listKey: [row(cycle), ...]}, ...]. */
    private static List<Map<String, Object>> byYear(List<Map<String, Object>> cycles, String listKey,
            Function<Map<String, Object>, Map<String, Object>> row) {
        List<Map<String, Object>> years = new ArrayList<>();
        List<Map<String, Object>> list = null;
        for (Map<String, Object> c : cycles) {
            if (years.isEmpty() || !str(c.get("years")).equals(years.get(years.size() - 1).get("years"))) {
                Map<String, Object> year = new LinkedHashMap<>();
                year.put("years", str(c.get("years")));
                year.put(listKey, list = new ArrayList<>());
                years.add(year);
            }
            list.add(row.apply(c));
        }
        return years;
    }

    /**
     * The cycle "clientDuiZhangCycleDetailId" names. The app keeps that id when the user picks another
     * client or company ("clientId", "comId"): then it is the same month's cycle of those.
     */
    private static Map<String, Object> cycle(StandInServer s, Map<String, String> p) {
        Map<String, Object> c = byId(s.table("statement_cycles"), str(p.get("clientDuiZhangCycleDetailId")));
        if (c == null) return null;
        for (Map<String, Object> r : filter(s.table("statement_cycles"), p, "clientId", "comId")) {
            if (month(r).equals(month(c))) return r;
        }
        return null;
    }

    /** The cycles of comma-separated ids, or null when one is missing. */
    private static List<Map<String, Object>> cycles(StandInServer s, String ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : str(ids).split(",")) {
            Map<String, Object> c = byId(s.table("statement_cycles"), id.trim());
            if (c == null) return null;
            out.add(c);
        }
        return out;
    }

    private static String document(StandInServer s, String ids) {
        return "http://127.0.0.1:" + s.port() + "/ClientDuiZhangDanAffirmAction.do?method=viewDzd&clientDuiZhangCycleDetailId=" + ids;
    }
}
