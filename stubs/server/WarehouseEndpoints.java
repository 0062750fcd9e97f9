/* Stand-in backend (see StandInServer): the endpoints of the app's warehouse screens. */
package server;

import static server.StandInServer.byId;
import static server.StandInServer.fail;
import static server.StandInServer.filter;
import static server.StandInServer.intOf;
import static server.StandInServer.ok;
import static server.StandInServer.page;
import static server.StandInServer.str;
import static server.StandInServer.total;
import static server.StandInServer.where;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class WarehouseEndpoints {

    /** Stock query params and the stock record fields they filter (comma-separated id lists). */
    private static final String[][] STOCK_KEYS = {{"comIds", "comId"}, {"comId", "comId"}, {"goodsId", "goodsId"},
            {"comWarehouseIds", "comWarehouseId"}, {"comStorageIds", "comStorageId"}, {"goodsBatchSorts", "goodsBatchSort"},
            {"typeIds", "typeId"}, {"tagIds", "tagId"}, {"standardIds", "standardId"}, {"patternIds", "patternId"},
            {"mouthSizeIds", "mouthSizeId"}};

    static void register(StandInServer s) {
        // Records without a date are dated today, so the screens' default range (this month) shows them.
        for (String t : new String[]{"qzcMoveOrder", "qzcAllotScan", "qzcSaleScan", "saleScan", "qzcSend", "qzcOrderSend", "qzcInstore", "qzcServiceCharge"}) {
            for (Map<String, Object> r : s.table(t)) {
                r.putIfAbsent("dates", LocalDate.now().toString());
                if (r.containsKey("scanned")) count(r);
            }
        }

        // 调拨出库
        s.on("PhoneMoveAction.getMoveOrderList", p -> {
            List<Map<String, Object>> rows = dated(where(filter(s.table("qzcMoveOrder"), p, "moveinComWarehouseId"),
                    r -> is(r.get("state_"), p.get("state"))), p.get("dates1"), p.get("dates2"));
            Map<String, Object> m = page(rows, p, "arr");
            m.put("sumNum", sum(rows, "num"));
            return m;
        });
        s.on("PhoneMoveAction.moveOut", p -> {
            Map<String, Object> r = byId(s.table("qzcMoveOrder"), p.get("id"));
            int remain = r == null ? 0 : intOf(str(r.get("remainNum")), 0), num = intOf(p.get("num"), 0);
            if (num <= 0 || num > remain) return fail("出库数量须在1到" + remain + "之间");
            r.put("remainNum", String.valueOf(remain - num));
            r.put("state_", num == remain ? "1" : "2");
            return ok();
        });

        // 扫码出库: 移库单, 前置仓发货单, 销售出库单
        scans(s, "StoreMoveDetailAction", "scanQRCodeListStoreMoves", "qzcAllotScan", "text");
        scans(s, "OutStoreLinkTN4SourceDetailAction", "getSendGoodsList", "qzcSaleScan", "name");
        scans(s, "SellOutStoreDetailAction", "scanQRCodeListOutStores", "saleScan", "text");

        // 发货明细
        s.on("PhoneMoveAction.getSendList", p -> {
            List<Map<String, Object>> rows = dated(where(filter(s.table("qzcSend"), p, "type"),
                    r -> goods(r, p.get("goodsName"))), p.get("dates1"), p.get("dates2"));
            Map<String, Object> m = page(rows, p, "arr");
            m.put("sumNum", sum(rows, "sumNum"));
            m.put("sumMoney", sum(rows, "sumMoney"));
            return m;
        });
        s.on("PhoneMoveAction.cancelSend", p -> s.table("qzcSend").removeIf(r -> str(r.get("id")).equals(p.get("id"))) ? ok() : fail("单据不存在"));

        // 订单发货明细
        s.on("PhoneBeforeComWarehouseOrderSendDetailAction.pageQuery", p -> {
            List<Map<String, Object>> rows = dated(where(filter(s.table("qzcOrderSend"), p, "source"),
                    r -> goods(r, p.get("goodsName"))), p.get("date1"), p.get("date2"));
            Map<String, Object> m = page(rows, p, "data");
            m.put("sumNum", sum(rows, "sumNum"));
            m.put("sumMoney", sum(rows, "sumTotal"));
            return m;
        });
        s.on("PhoneBeforeComWarehouseOrderSendDetailAction.cancelOrder", p -> s.table("qzcOrderSend").removeIf(r -> str(r.get("mainId")).equals(p.get("mainId"))) ? ok() : fail("单据不存在"));

        // 入库确认: source "1" 入库, "2" 调拨; status "0" 未收货, "1" 已收货
        s.on("PhoneBeforeComWarehouseInStoreAction.pageList4InStore", p -> {
            String source = "1".equals(p.get("source")) ? "入库" : "2".equals(p.get("source")) ? "调拨" : "";
            String state = "0".equals(p.get("status")) ? "未收货" : "1".equals(p.get("status")) ? "已收货" : "";
            return page(dated(where(filter(s.table("qzcInstore"), p, "comId"), r -> is(r.get("source"), source)
                    && is(r.get("state"), state)), p.get("dates1"), p.get("dates2")), p, "data");
        });
        s.on("PhoneBeforeComWarehouseInStoreAction.getDetail", p -> {
            Map<String, Object> m = ok();
            m.put("data", instore(s, p.get("mainId")));
            return m.get("data") == null ? fail("单据不存在") : m;
        });
        s.on("PhoneBeforeComWarehouseInStoreAction.affirmInStore", p -> turn(instore(s, p.get("mainId")), "未收货", "已收货"));

        // 入库查询: received inbound orders; cancelling one sets it back to awaiting receipt
        s.on("PhoneBeforeComWarehouseInStoreOrderAction.pageQuery", p -> {
            List<Map<String, Object>> rows = dated(where(s.table("qzcInstore"), r -> "已收货".equals(r.get("state"))
                    && is(r.get("source"), p.get("source")) && goods(r, p.get("goodsName"))), p.get("date1"), p.get("date2"));
            Map<String, Object> m = page(rows, p, "data");
            m.put("sumNum", sum(rows, "sumNum"));
            m.put("sumMoney", sum(rows, "sumTotal"));
            return m;
        });
        s.on("PhoneBeforeComWarehouseInStoreOrderAction.cancelOrder", p -> turn(instore(s, p.get("mainId")), "已收货", "未收货"));

        // 服务费用
        s.on("PhoneBeforeComWarehouseServiceChargeAction.listData", p -> {
            List<Map<String, Object>> rows = dated(filter(s.table("qzcServiceCharge"), p, "comId", "source"), p.get("date1"), p.get("date2"));
            Map<String, Object> m = page(rows, p, "result");
            m.put("sumIn", sum(where(rows, r -> str(r.get("source")).startsWith("入库")), "money"));
            m.put("sumOut", sum(where(rows, r -> str(r.get("source")).startsWith("出库")), "money"));
            m.put("sumAll", sum(rows, "money"));
            return m;
        });

        // 库存查询: one row per goods and company, summed over the matching stock records
        s.on("PhoneNewTyreNumStoreAction.phonePagedQueryQZC", p -> {
            List<Map<String, Object>> rows = stock(s, p);
            Map<String, Map<String, Object>> goods = new LinkedHashMap<>();
            for (Map<String, Object> r : rows) {
                Map<String, Object> g = goods.computeIfAbsent(str(r.get("goodsId")) + "/" + str(r.get("comId")), k -> new LinkedHashMap<>());
                g.put("id", r.get("goodsId"));
                g.put("comId", r.get("comId"));
                g.put("comName", r.get("comName"));
                g.put("goodsName", r.get("goodsName"));
                for (String f : new String[]{"num", "usableNum", "onRoadNum"}) g.put(f, sum(Arrays.asList(g, r), f));
            }
            Map<String, Object> m = page(new ArrayList<>(goods.values()), p, "result");
            m.put("sumNum1", sum(rows, "num"));
            m.put("sumNum2", sum(rows, "usableNum"));
            m.put("sumOnRoadNum", sum(rows, "onRoadNum"));
            m.put("isShowCom", "1");
            return m;
        });
        s.on("PhoneNewTyreNumStoreAction.getStoreDetailQZC", p -> {
            Map<String, Object> m = ok();
            m.put("result", stock(s, p));
            return m;
        });

        // 筛选条件 (CompoundConditionWindow): the values of one kind, e.g. title "类型(2)" gives the 类型
        // records of the picker's "query" table; 口寸 and 批次分类 come from "qzcCondition"
        s.on("PhoneCompoundConditionAction.getConditionList", p -> {
            String kind = p.get("title").replaceAll("\\(.*\\)", "");
            List<Map<String, Object>> rows = where(s.table("query"), r -> kind.equals(r.get("kind")));
            rows.addAll(where(s.table("qzcCondition"), r -> kind.equals(r.get("kind"))));
            Map<String, Object> m = ok();
            m.put("result", rows);
            return m;
        });
    }

    /** A scan-out list and its two writes: scanning a code out of an order, and taking one back. */
    private static void scans(StandInServer s, String action, String listMethod, String table, String textKey) {
        s.on(action + "." + listMethod, p -> {
            p.putIfAbsent("pageNo", p.get("nowPage"));
            String text = p.get(textKey);
            return page(dated(where(filter(s.table(table), p, "comId"), r -> has(r.get("number"), text)
                    || has(r.get("clientName"), text)), p.get("dates1"), p.get("dates2")), p, "result");
        });
        s.on(action + ".scanOut", p -> {
            Map<String, Object> r = byId(s.table(table), p.get("id"));
            String code = p.get("code");
            if (r == null || !((List<?>) r.get("codes")).contains(code)) return fail("条码" + code + "不属于此单据");
            @SuppressWarnings("unchecked") List<Object> scanned = (List<Object>) r.get("scanned");
            if (scanned.contains(code)) return fail("条码" + code + "已扫描出库");
            scanned.add(code);
            count(r);
            return ok();
        });
        s.on(action + ".deleteScan", p -> {
            for (Map<String, Object> r : s.table(table)) {
                if (((List<?>) r.get("scanned")).remove(p.get("code"))) {
                    count(r);
                    return ok();
                }
            }
            return fail("条码" + p.get("code") + "未扫描出库");
        });
    }

    /** sendNum: codes scanned out; leaveNum: what the order still holds. */
    private static void count(Map<String, Object> r) {
        int n = ((List<?>) r.get("scanned")).size();
        r.put("sendNum", String.valueOf(n));
        r.put("leaveNum", String.valueOf(intOf(str(r.get("num")), 0) - n));
    }

    private static List<Map<String, Object>> stock(StandInServer s, Map<String, String> p) {
        return where(s.table("qzcStock"), r -> {
            for (String[] k : STOCK_KEYS) {
                String want = p.get(k[0]);
                if (want != null && !want.isEmpty() && !Arrays.asList(want.split(",")).contains(str(r.get(k[1])))) return false;
            }
            return has(r.get("goodsName"), p.get("goodsShortName"));
        });
    }

    private static Map<String, Object> instore(StandInServer s, String mainId) {
        return where(s.table("qzcInstore"), r -> str(r.get("mainId")).equals(mainId)).stream().findFirst().orElse(null);
    }

    private static Map<String, Object> turn(Map<String, Object> r, String from, String to) {
        if (r == null || !from.equals(r.get("state"))) return fail(r == null ? "单据不存在" : "单据" + r.get("state"));
        r.put("state", to);
        return ok();
    }

    /** Rows dated within from..to (yyyy-MM-dd; an empty bound is open). */
    private static List<Map<String, Object>> dated(List<Map<String, Object>> rows, String from, String to) {
        return where(rows, r -> (from == null || from.isEmpty() || str(r.get("dates")).compareTo(from) >= 0)
                && (to == null || to.isEmpty() || str(r.get("dates")).compareTo(to) <= 0));
    }

    /** Some detail's goods name holds the text, or no text is given. */
    private static boolean goods(Map<String, Object> r, String name) {
        for (Object d : (List<?>) r.get("details")) if (has(((Map<?, ?>) d).get("goodsName"), name)) return true;
        return name == null || name.isEmpty();
    }

    private static boolean is(Object field, String want) {
        return want == null || want.isEmpty() || want.equals(str(field));
    }

    private static boolean has(Object field, String text) {
        return text == null || text.isEmpty() || str(field).contains(text);
    }

    private static String sum(List<Map<String, Object>> rows, String field) {
        return total(rows, field).stripTrailingZeros().toPlainString();
    }
}
