/* Stand-in backend (see StandInServer): the endpoints of the app's staff screens (attendance,
 * staff visits, lost/active/new clients, the analysis dashboard). Records carry day offsets
 * ("daysAgo", "createDaysAgo", "saleDaysAgo") counted back from the day the server runs, so the
 * screens' 今日/本月 ranges always find them. */
package server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.StandInServer.*;

class StaffEndpoints {

    static final String[] ATTENDANCE = {"normal", "正常", "withinCom", "公司内", "goOut", "外出", "rest", "请假",
            "missing", "缺卡", "late", "迟到", "early", "早退", "overtime", "加班"};

    static void register(StandInServer s) {
        s.on("PhoneComPersonnelAttenceAction.getAttendanceDaily", p -> {
            List<Map<String, Object>> rows = filter(s.table("staff_attendance"), p, "comId");
            Map<String, Object> m = ok();
            m.put("personnelSum", str(filter(s.table("staff_personnel"), p, "comId").size()));
            m.put("yesterdayInfo", attendanceDay(rows, 1));
            m.put("todayInfo", attendanceDay(rows, 0));
            return m;
        });
        // The people of one category (请假, 缺卡, ...), today's first, then yesterday's.
        s.on("PhoneComPersonnelAttenceAction.getAttendanceDailyDetail", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (int d = 0; d <= 1; d++) {
                for (Map<String, Object> r : filter(s.table("staff_attendance"), p, "comId")) {
                    if (intOf(str(r.get("daysAgo")), 0) != d || !states(r).contains(p.get("state"))) continue;
                    Map<String, Object> row = new LinkedHashMap<>(r);
                    row.put("date", day(r, "daysAgo"));
                    out.add(row);
                }
            }
            return page(out, p, "result");
        });

        s.on("PhoneHomePageAnalyseAction.pagedQueryComPersonnelVisit", p -> {
            List<Map<String, Object>> visits = visits(s, p);
            Map<String, Map<String, Object>> byPerson = new LinkedHashMap<>();
            for (Map<String, Object> v : visits) {
                byPerson.computeIfAbsent(str(v.get("comPersonnelId")), k -> {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("comPersonnelId", k);
                    row.put("comPersonnelName", v.get("comPersonnelName"));
                    return row;
                });
            }
            for (Map<String, Object> row : byPerson.values()) {
                visitSums(row, where(visits, v -> str(v.get("comPersonnelId")).equals(row.get("comPersonnelId"))), "");
            }
            Map<String, Object> m = page(new ArrayList<>(byPerson.values()), p, "data");
            visitSums(m, visits, "sum");
            m.put("isShowFeedBack", "1");
            return m;
        });
        // One staff member's visits (VisitLogEntity's shape).
        s.on("PhoneHomePageAnalyseAction.pagedQueryComPersonnelVisitDetail", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            Set<Object> clients = new LinkedHashSet<>();
            for (Map<String, Object> v : visits(s, p)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", v.get("id"));
                row.put("dates", day(v, "daysAgo"));
                row.put("clientName", v.get("clientName"));
                row.put("visitSummary", v.get("visitSummary"));
                row.put("visitPersonnel", v.get("comPersonnelName"));
                row.put("comPsesonnelName", v.get("comPersonnelName"));
                row.put("canModify", 1);
                out.add(row);
                clients.add(v.get("clientName"));
            }
            Map<String, Object> m = page(out, p, "result");
            m.put("pageNo", intOf(p.get("pageNo"), 1));
            m.put("visitCount", str(out.size()));
            m.put("visitClientCount", str(clients.size()));
            return m;
        });
        s.on("PhoneHomePageAnalyseAction.pagedQueryVisitFeedback", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> v : visits(s, p)) {
                if (str(v.get("feedBack")).isEmpty()) continue;
                String sign = developed(v) ? "已开发" : "未开发";
                String want = p.get("developeSignName");
                if (want != null && !want.isEmpty() && !want.equals(sign)) continue;
                Map<String, Object> row = new LinkedHashMap<>(v);
                row.put("date", day(v, "daysAgo"));
                row.put("developeSignName", sign);
                out.add(row);
            }
            return page(out, p, "result");
        });

        s.on("MobilePhoneAnalyseAction.listLoseClient", p -> clients(s, p, "lose"));
        s.on("MobilePhoneAnalyseAction.listHyClient", p -> clients(s, p, "active"));
        s.on("MobilePhoneAnalyseAction.listNewClient", p -> clients(s, p, "new"));

        // The dashboard's panels (code) and their setting values, in order.
        s.on("PhoneHomePageAnalyseAction.getHomePageParam", p -> {
            Map<String, Object> m = ok();
            m.put("result", s.table("staff_analyse_param"));
            return m;
        });
        // One panel: the values of "code" (and "condition") in [date1, date2], summed by name in
        // the order they first appear (a row without a name counts under its day, MM-dd). Panel 400780
        // counts the clients of listLoseClient & co. over its dateType, panel 400782 each staff
        // member's visits of pagedQueryComPersonnelVisit.
        s.on("PhoneHomePageAnalyseAction.getHomePageAnalyse", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            if ("400780".equals(p.get("code"))) {
                String[][] parts = {{"客户总数", "all"}, {"活跃客户", "active"}, {"新增客户", "new"}, {"流失客户", "lose"}};
                for (String[] part : parts) out.add(nameValue(part[0], clientRows(s, p, part[1]).size()));
                out.add(3, nameValue("新增已开发", where(clientRows(s, p, "new"), r -> "已开发".equals(str(r.get("developeSign")))).size()));
            } else if ("400782".equals(p.get("code"))) {
                Map<String, Integer> counts = new LinkedHashMap<>();
                for (Map<String, Object> v : visits(s, p)) counts.merge(str(v.get("comPersonnelName")), 1, Integer::sum);
                counts.forEach((name, n) -> out.add(nameValue(name, n)));
            } else {
                Map<String, Double> sums = new LinkedHashMap<>();
                for (Map<String, Object> r : filter(s.table("staff_analyse"), p, "code", "comId", "condition")) {
                    if (!inRange(day(r, "daysAgo"), p)) continue;
                    String name = r.containsKey("name") ? str(r.get("name")) : day(r, "daysAgo").substring(5);
                    sums.merge(name, Double.parseDouble(str(r.get("value"))), Double::sum);
                }
                for (Map.Entry<String, Double> e : sums.entrySet()) out.add(nameValue(e.getKey(), e.getValue()));
            }
            Map<String, Object> m = ok();
            m.put("code", p.get("code"));
            m.put("result", out);
            return m;
        });
    }

    private static Map<String, Object> nameValue(String name, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", name);
        m.put("value", str(value));
        return m;
    }

    private static Map<String, Object> attendanceDay(List<Map<String, Object>> rows, int daysAgo) {
        Map<String, Object> m = new LinkedHashMap<>();
        int summary = 0, all = 0;
        for (int i = 0; i < ATTENDANCE.length; i += 2) m.put(ATTENDANCE[i], 0);
        for (Map<String, Object> r : rows) {
            if (intOf(str(r.get("daysAgo")), 0) != daysAgo) continue;
            all++;
            if ("1".equals(str(r.get("summary")))) summary++;
            for (int i = 0; i < ATTENDANCE.length; i += 2)
                if (states(r).contains(ATTENDANCE[i + 1])) m.merge(ATTENDANCE[i], 1, (a, b) -> (int) a + (int) b);
        }
        m.replaceAll((k, v) -> str(v));
        m.put("summary", str(summary));
        m.put("noSummary", str(all - summary));
        return m;
    }

    private static List<String> states(Map<String, Object> r) {
        return List.of(str(r.get("states")).split(","));
    }

    private static boolean developed(Map<String, Object> v) {
        return "1".equals(str(v.get("developed")));
    }

    /** The visits matching the company, department and staff filters and the date range. */
    private static List<Map<String, Object>> visits(StandInServer s, Map<String, String> p) {
        return where(filter(s.table("staff_visit"), p, "comId", "comDepartmentId", "comPersonnelId"),
                v -> inRange(day(v, "daysAgo"), p));
    }

    /** Puts bfCount*, clientCount*, feedBackNum* (All/Ykf/Wkf) and sellNum, prefixed "sum" or not. */
    private static void visitSums(Map<String, Object> into, List<Map<String, Object>> visits, String prefix) {
        String[] kinds = {"All", "Ykf", "Wkf"};
        for (String kind : kinds) {
            List<Map<String, Object>> rows = where(visits, v -> kind.equals("All") || developed(v) == kind.equals("Ykf"));
            Set<Object> clients = new LinkedHashSet<>();
            for (Map<String, Object> v : rows) clients.add(v.get("clientName"));
            into.put(name(prefix, "bfCount" + kind), str(rows.size()));
            into.put(name(prefix, "clientCount" + kind), str(clients.size()));
            into.put(name(prefix, "feedBackNum" + kind), str(where(rows, v -> !str(v.get("feedBack")).isEmpty()).size()));
        }
        double sell = 0;
        for (Map<String, Object> v : visits) sell += Double.parseDouble(str(v.get("sellNum")).isEmpty() ? "0" : str(v.get("sellNum")));
        into.put(name(prefix, "sellNum"), str(sell));
    }

    private static String name(String prefix, String field) {
        return prefix.isEmpty() ? field : prefix + Character.toUpperCase(field.charAt(0)) + field.substring(1);
    }

    private static Map<String, Object> clients(StandInServer s, Map<String, String> p, String kind) {
        List<Map<String, Object>> rows = clientRows(s, p, kind);
        List<Map<String, Object>> shown = new ArrayList<>();
        int already = 0;
        for (Map<String, Object> r : rows) {
            if ("已开发".equals(str(r.get("developeSign")))) already++;
            String want = p.get("developeSign");
            if ("new".equals(kind) && want != null && !want.isEmpty() && !want.equals(str(r.get("developeSign")))) continue;
            Map<String, Object> row = new LinkedHashMap<>(r);
            row.remove("saleDaysAgo");
            List<LocalDate> sales = sales(r);
            row.put("lastSaleDate", sales.isEmpty() ? "" : sales.get(0).toString());
            LocalDate[] period = period(p);
            row.put("saleCount", str(sales(r).stream().filter(d -> !d.isBefore(period[0]) && !d.isAfter(period[1])).count()));
            row.put("createDate", day(r, "createDaysAgo"));
            shown.add(row);
        }
        Map<String, Object> m = page(shown, p, "result");
        m.put("totalCount", str(shown.size()));
        m.put("already", str(already));
        m.put("notAlready", str(rows.size() - already));
        return m;
    }

    /**
     * A company's clients by kind over the period of dateType: 0 this month, n the n whole months
     * before it. active: bought in it; new: created in it; lose: bought before it and not since.
     */
    static List<Map<String, Object>> clientRows(StandInServer s, Map<String, String> p, String kind) {
        LocalDate[] period = period(p);
        LocalDate from = period[0], to = period[1];
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : filter(s.table("staff_client"), p, "comId")) {
            boolean in = false, before = false, after = false;
            for (LocalDate d : sales(r)) {
                in |= !d.isBefore(from) && !d.isAfter(to);
                before |= d.isBefore(from);
                after |= !d.isBefore(from);
            }
            LocalDate created = LocalDate.parse(day(r, "createDaysAgo"));
            boolean keep = kind.equals("all") || kind.equals("active") && in || kind.equals("lose") && before && !after
                    || kind.equals("new") && !created.isBefore(from) && !created.isAfter(to);
            if (keep) out.add(r);
        }
        return out;
    }

    private static LocalDate[] period(Map<String, String> p) {
        int n = intOf(p.get("dateType"), 1);
        LocalDate today = LocalDate.now(), month = today.withDayOfMonth(1);
        return new LocalDate[]{month.minusMonths(n), n == 0 ? today : month.minusDays(1)};
    }

    /** A client's sale days, latest first. */
    private static List<LocalDate> sales(Map<String, Object> r) {
        List<LocalDate> out = new ArrayList<>();
        Object days = r.get("saleDaysAgo");
        if (days instanceof List) for (Object d : (List<?>) days) out.add(LocalDate.now().minusDays(intOf(str(d), 0)));
        out.sort((a, b) -> b.compareTo(a));
        return out;
    }


    /** date1/date2 (yyyy-MM-dd or yyyy.MM.dd, either may be empty) hold the day. */
    static boolean inRange(String day, Map<String, String> p) {
        String d1 = str(p.get("date1")).replace('.', '-'), d2 = str(p.get("date2")).replace('.', '-');
        return (d1.isEmpty() || day.compareTo(d1) >= 0) && (d2.isEmpty() || day.compareTo(d2) <= 0);
    }
}
