/* Stand-in backend (see StandInServer): the endpoints of the app's shop screens. */
package server;

import static server.StandInServer.byId;
import static server.StandInServer.filter;
import static server.StandInServer.nextId;
import static server.StandInServer.ok;
import static server.StandInServer.page;
import static server.StandInServer.str;
import static server.StandInServer.where;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ShopEndpoints {

    static void register(StandInServer s) {
        // Shop home: promotion popup, update notice, coupons, company home, home menus, logout, browse records.
        s.on("MobilePhoneAction.pagedQueryHomeCx", p -> {
            Map<String, Object> m = ok();
            for (Map<String, Object> r : s.table("shop_cx_popup")) m.putAll(r);
            return m;
        });
        s.on("SystemVersionUpdateInfoAction.searchOneRecord4App", p -> {
            List<Map<String, Object>> rows = filter(s.table("shop_version"), p, "systemSign");
            if (rows.isEmpty()) return StandInServer.fail("暂无版本信息");
            Map<String, Object> latest = rows.get(rows.size() - 1);
            if ("1".equals(p.get("isRead"))) latest.put("isRead", "1");
            Map<String, Object> m = ok();
            m.putAll(latest);
            return m;
        });
        s.on("MobilePhoneCouponAction.getRedPackCenter2", p -> {
            List<Map<String, Object>> open = where(s.table("shop_coupons"), r -> !"1".equals(str(r.get("isReceive"))));
            Map<String, Object> m = ok();
            String group = open.stream().map(r -> str(r.get("groupId"))).filter(g -> !g.isEmpty()).findFirst().orElse("");
            m.put("groupId", group);
            m.put("coupons", where(open, r -> !group.isEmpty() && group.equals(str(r.get("groupId")))));
            m.put("centerCoupons", where(open, r -> "1".equals(str(r.get("center")))));
            return m;
        });
        s.on("MobilePhoneCouponAction.saveReceiveCouponGroups", p -> {
            List<String> ids = Arrays.asList(p.getOrDefault("couponsId", "").split(","));
            int n = 0;
            for (Map<String, Object> r : s.table("shop_coupons")) {
                if (ids.contains(str(r.get("couponsId"))) && !"1".equals(str(r.get("isReceive")))) {
                    r.put("isReceive", "1");
                    n++;
                }
            }
            return n == 0 ? StandInServer.fail("红包已领取") : msg(ok(), "领取成功");
        });
        s.on("LoginOutAction.applogout", p -> ok());
        s.on("PhoneShopBrowseRecordAction.uploadShopBrowseRecord", p -> {
            int n = StandInServer.intOf(p.get("uploadNum"), 0);
            for (int i = 1; i <= n; i++) {
                Map<String, Object> r = new LinkedHashMap<>();
                for (String f : new String[]{"type", "source", "sourceDetail", "goodsId", "comId", "searchContent", "dates", "uuid"}) {
                    r.put(f, p.getOrDefault(f + "_" + i, ""));
                }
                r.put("clientId", p.getOrDefault("clientId", ""));
                s.table("shop_browse").add(r);
            }
            return ok();
        });
        s.on("CjCSFGAppHomePageComAction.search4AppHomePage", p -> {
            Map<String, Object> m = ok();
            m.put("datas", s.table("shop_homecom"));
            return m;
        });
        s.on("MobilePhoneAction.getShopHomeSet4App", p -> list(s.table("shop_homeset")));

        // Goods lists of home, find, discover and cart.
        s.on("MobilePhoneAction.pagedQueryGoods4Shop", p -> {
            String text = p.getOrDefault("searchContent", "");
            List<Map<String, Object>> rows = where(s.table("goods"), r -> str(r.get("goodsName")).contains(text)
                    && in(r, "property", p.get("property")) && in(r, "compagePolicyId", p.get("compagePolicyId"))
                    && in(r, "goodsTypeId", p.get("goodsTypeId")) && in(r, "brandId", p.get("brandId"))
                    && in(r, "carTypeId", p.get("carTypeId")));
            return page(rows, p, "result");
        });
        s.on("MobilePhoneFindAction.listGoodsType", p -> list(s.table("shop_find_type")));
        s.on("MobilePhoneFindAction.listBrand", p -> list(s.table("shop_find_brand")));
        s.on("MobilePhoneFindAction.listCarType", p -> {
            String goodsId = p.getOrDefault("goodsId", "");
            if (goodsId.isEmpty()) return list(s.table("shop_find_cartype"));
            // Only the car types the goods fits.
            List<String> fits = new ArrayList<>();
            for (Map<String, Object> g : filter(s.table("goods"), p, "goodsId")) fits.addAll(Arrays.asList(str(g.get("carTypeId")).split(",")));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> make : s.table("shop_find_cartype")) {
                Map<String, Object> copy = new LinkedHashMap<>(make);
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> datas = (List<Map<String, Object>>) make.get("datas");
                copy.put("datas", where(datas, d -> fits.contains(str(d.get("id")))));
                if (!((List<?>) copy.get("datas")).isEmpty()) out.add(copy);
            }
            return list(out);
        });
        s.on("MobilePhoneNewsAction.pagedQuery4App", p -> page(filter(s.table("shop_news"), p, "newsType"), p, "result"));
        s.on("MobilePhoneLimitTimeAction.listTimeSlot", p -> {
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            for (Map<String, Object> r : s.table("shop_cx_slots")) {
                r.put("nowDate", now);
                r.put("state", now.compareTo(str(r.get("startDate"))) < 0 ? "即将开抢"
                        : str(r.get("stopDate")).compareTo(now) >= 0 ? "抢购中" : "抢购结束");
            }
            return list(s.table("shop_cx_slots"));
        });
        s.on("MobilePhoneLimitTimeAction.pagedQueryGoods", p -> {
            List<Map<String, Object>> rows = filter(s.table("goods"), p, "cxId");
            // how many of each goods the cart holds
            for (Map<String, Object> g : rows) g.put("cartNum", StandInServer.total(where(s.table("goodsCart"),
                    c -> str(c.get("goodsId")).equals(str(g.get("goodsId")))), "num").toString());
            return page(rows, p, "result");
        });

        // System messages.
        s.on("SystemMessageAction.pagedQuery4App", p -> page(filter(s.table("shop_sysmsg"), p, "isReadSign"), p, "result"));
        s.on("SystemMessageAction.searchOne4App", p -> {
            Map<String, Object> r = byId(s.table("shop_sysmsg"), p.get("id"));
            if (r == null) return StandInServer.fail("消息不存在");
            r.put("isReadSign", "1");
            return msg(ok(), r);
        });
        s.on("ClientLeaveMessageAction.searchOne4App", p -> {
            Map<String, Object> r = byId(s.table("shop_leave_message"), p.get("id"));
            if (r == null) return StandInServer.fail("留言不存在");
            for (Map<String, Object> m : s.table("shop_sysmsg")) {
                if ("留言回复".equals(m.get("source")) && str(m.get("sourceId")).equals(p.get("id"))) m.put("isReadSign", "1");
            }
            return msg(ok(), r);
        });

        // Tyre code query: selectValue 1 tyre number, 2 order number, 3 client, 4 barcode.
        s.on("PhoneSellTyreNumAction.phoneSearchOneTyreNum", p -> {
            String field = new String[]{"", "tyreNum", "orderNum", "clientId", "barCode"}[StandInServer.intOf(p.get("selectValue"), 0) % 5];
            String want = "clientId".equals(field) ? p.getOrDefault("clientId", "") : p.getOrDefault("input4Search", "");
            List<Map<String, Object>> rows = where(s.table("shop_tyre_sold"), r -> field.isEmpty()
                    || ("clientId".equals(field) ? str(r.get(field)).equals(want) : str(r.get(field)).contains(want)));
            return page(rows, p, "result");
        });

        // Three-pack claims.
        s.on("MobilePhoneClientApplyAction.searchAllList", p -> {
            String tyreNum = p.getOrDefault("tyreNum", "");
            Map<String, Object> m = page(where(s.table("shop_three_pack"), r -> str(r.get("tyreNum")).contains(tyreNum)), p, "result");
            m.put("pageNo", Math.max(1, StandInServer.intOf(p.get("pageNo"), 1)));
            return m;
        });
        s.on("MobilePhoneClientApplyAction.save", p -> {
            List<Map<String, Object>> rows = s.table("shop_three_pack");
            Map<String, Object> r = byId(rows, p.get("id"));
            if (r == null) {
                r = new LinkedHashMap<>();
                r.put("id", nextId(rows));
                r.put("applyDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                r.put("state", "待审核");
                rows.add(0, r);
            }
            for (String f : new String[]{"tyreNum", "goodsName", "reason"}) r.put(f, p.getOrDefault(f, ""));
            return msg(ok(), "保存成功");
        });
    }

    /** A whole table as the reply's result. */
    private static Map<String, Object> list(List<Map<String, Object>> rows) {
        Map<String, Object> m = ok();
        m.put("result", rows);
        return m;
    }

    private static Map<String, Object> msg(Map<String, Object> m, Object resultOrMessage) {
        m.put(resultOrMessage instanceof String ? "message" : "result", resultOrMessage);
        return m;
    }

    /** True when want is empty or is one of the row's comma-separated values of field. */
    private static boolean in(Map<String, Object> r, String field, String want) {
        return want == null || want.isEmpty() || Arrays.asList(str(r.get(field)).split(",")).contains(want);
    }
}
