/* Stand-in backend (see StandInServer): the endpoints of the app's order screens. */
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class OrderEndpoints {

    static void register(StandInServer s) {
        // The goods a client orders are the shop's goods: the goods detail and the price of a
        // quantity (GoodsEndpoints) look them up in "goods".
        for (Map<String, Object> r : s.table("orderGoods"))
            if (StandInServer.where(s.table("goods"), g -> StandInServer.str(g.get("goodsId")).equals(StandInServer.str(r.get("goodsId")))).isEmpty())
                s.table("goods").add(r);
        // Goods a client can order (quick order, a salesman adding goods): name keyword, company,
        // the condition window's kinds, zero stock shown or not, the client's purchases in a date
        // range (historyFindSign 1; records name the day as "lastBuyDaysAgo", counted back from
        // today) and the sort window's orders.
        s.on("MobilePhoneOrderAction.makeQueryPage4Goods", p -> {
            List<Map<String, Object>> rows = StandInServer.where(s.table("orderGoods"), r ->
                    has(r, "goodsName", p.get("goodsName"))
                            && in(r, "comId", p.get("comId"))
                            && in(r, "typeId", p.get("typeId"))
                            && in(r, "tagId", p.get("tagId"))
                            && in(r, "standardId", p.get("standardId"))
                            && in(r, "patternId", p.get("patternId"))
                            && in(r, "mouthSizeId", p.get("mouthSizeId"))
                            && in(r, "comWarehouseId", p.get("comWarehouseIds"))
                            && !("0".equals(p.get("isShowZero4Num")) && StandInServer.intOf(StandInServer.str(r.get("goodsNum")), 0) == 0)
                            && !("1".equals(p.get("historyFindSign")) && !within(lastBuyDate(r), p.get("date1"), p.get("date2"))));
            rows = new ArrayList<>(rows);
            sort(rows, "tagName", p.get("sortByTag"));
            sort(rows, "historySellNum", p.get("sortByHistorySellNum"));
            sort(rows, "sellNum", p.get("sortBySellNum"));
            Map<String, Object> m = StandInServer.page(rows, p, "result");
            m.put("pageNo", Math.max(1, StandInServer.intOf(p.get("pageNo"), 1)));
            m.putAll(s.table("orderSet").get(0));
            return m;
        });
        s.on("MobilePhoneOrderAction.makeQueryPage4ItemGoods", p -> {
            Map<String, Object> m = StandInServer.page(StandInServer.where(s.table("orderItemGoods"),
                    r -> has(r, "goodsName", p.get("goodsName")) && in(r, "comId", p.get("comId"))), p, "result");
            m.put("pageNo", Math.max(1, StandInServer.intOf(p.get("pageNo"), 1)));
            return m;
        });
        s.on("MobilePhoneOrderAction.getPhoneOrderSet", p -> {
            Map<String, Object> m = StandInServer.ok();
            m.putAll(s.table("orderSet").get(0));
            return m;
        });
        // A goods' stock by company and warehouse (AddGoodsActivity's row detail).
        s.on("MobilePhoneOrderAction.getGoodsReserveDetail", p -> {
            Map<String, Object> m = StandInServer.ok();
            m.putAll(s.table("orderSet").get(0));
            m.put("result", StandInServer.where(StandInServer.filter(s.table("orderReserve"), p, "goodsId"),
                    r -> !"0".equals(p.get("isShowZero4Num")) || StandInServer.intOf(StandInServer.str(r.get("num2")), 0) != 0));
            return m;
        });
        s.on("MobilePhoneOrderAction.saveOrder", p -> save(s.table("orderSaved"), p, "comId", "clientId"));

        // Special-price requests: the applicant's brand tag, the goods of that tag by batch, saving.
        s.on("PhoneSpecialPriceApplyAction.getTagIdByComPersonnel", p -> {
            List<Map<String, Object>> rows = StandInServer.filter(s.table("orderStaffTag"), p, "comPersonnelId");
            if (rows.isEmpty()) return StandInServer.fail("申请人未设置品牌");
            Map<String, Object> m = StandInServer.ok();
            m.put("id", rows.get(0).get("tagId"));
            return m;
        });
        s.on("PhoneSpecialPriceApplyAction.getGoodsInfo", p -> StandInServer.page(StandInServer.where(s.table("orderSpecialGoods"),
                r -> has(r, "name", p.get("goodsShortName")) && in(r, "comId", p.get("comId")) && in(r, "tagId", p.get("tagIds"))), p, "result"));
        s.on("PhoneSpecialPriceApplyAction.save", p -> save(s.table("orderSpecialApply"), p, "comId", "clientId", "comPersonnelId", "dates"));
    }

    /** Appends the request's fields and its lines ("goodsList", JSON) as a new record. */
    static Map<String, Object> save(List<Map<String, Object>> table, Map<String, String> p, String... fields) {
        if (p.get("goodsList") == null || "[]".equals(p.get("goodsList"))) return StandInServer.fail("没有商品");
        Map<String, Object> r = new java.util.LinkedHashMap<>();
        r.put("id", StandInServer.nextId(table));
        for (String f : fields) r.put(f, p.get(f));
        r.put("goodsList", StandInServer.GSON.fromJson(p.get("goodsList"), List.class));
        table.add(r);
        Map<String, Object> m = StandInServer.ok();
        m.put("id", r.get("id"));
        m.put("message", "提交成功");
        return m;
    }

    static boolean has(Map<String, Object> r, String field, String keyword) {
        return keyword == null || StandInServer.str(r.get(field)).contains(keyword.trim());
    }

    /** True when the filter is empty or the row's value is one of the comma-separated wanted ones. */
    static boolean in(Map<String, Object> r, String field, String wanted) {
        return wanted == null || wanted.isEmpty() || Arrays.asList(wanted.split(",")).contains(StandInServer.str(r.get(field)));
    }

    static String lastBuyDate(Map<String, Object> r) {
        return StandInServer.day(r, "lastBuyDaysAgo");
    }

    static boolean within(String date, String from, String to) {
        return (from == null || from.isEmpty() || date.compareTo(from) >= 0) && (to == null || to.isEmpty() || date.compareTo(to) <= 0);
    }

    /** Numbers compare by value, other text as text. */
    static String key(String v) {
        return v.matches("\\d+(\\.\\d+)?") ? String.format("%020.4f", Double.parseDouble(v)) : v;
    }

    /** "1" high first, "0" low first, anything else ("2") leaves the order. */
    static void sort(List<Map<String, Object>> rows, String field, String order) {
        Comparator<Map<String, Object>> c = Comparator.comparing(r -> key(StandInServer.str(r.get(field))));
        if ("1".equals(order)) rows.sort(c.reversed());
        else if ("0".equals(order)) rows.sort(c);
    }
}
