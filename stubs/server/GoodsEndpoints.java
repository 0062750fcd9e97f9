/* Stand-in backend (see StandInServer): the endpoints of the app's goods detail, cart and checkout. */
package server;

import static server.StandInServer.byId;
import static server.StandInServer.fail;
import static server.StandInServer.filter;
import static server.StandInServer.intOf;
import static server.StandInServer.listed;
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

class GoodsEndpoints {

    static void register(StandInServer s) {
        List<Map<String, Object>> goods = s.table("goods");
        List<Map<String, Object>> cart = s.table("goodsCart");
        List<Map<String, Object>> collect = s.table("goodsCollect");

        // goods detail: the record itself, with whether the client collected it
        StandInServer.Handler detail = p -> {
            Map<String, Object> g = goods(goods, p.get("goodsId"));
            if (g == null) return fail("商品不存在");
            Map<String, Object> m = ok();
            m.putAll(g);
            m.put("collectSign", filter(collect, p, "goodsId").isEmpty() ? "0" : "1");
            return m;
        };
        s.on("MobilePhoneAction.getGoodsInfo4App", detail);
        s.on("MobilePhoneAction.getGoodsInfo4AppLimitTimeAndNum", detail);
        s.on("MallGoodsDetailInfoAction.searchOneRecord4App", p -> {
            Map<String, Object> g = goods(goods, p.get("goodsId"));
            Map<String, Object> m = ok();
            m.put("content", g == null ? "" : str(g.get("content")));
            return m;
        });
        // stock by warehouse: ids end in "_1" for local and "_0" for out-of-town warehouses
        s.on("MobilePhoneAction.getOutOfComWarehouse", p -> {
            String batch = p.getOrDefault("goodsBatchSort", "");
            List<Map<String, Object>> rows = where(filter(s.table("goodsWarehouse"), p, "goodsId"), r -> inBatch(r, batch));
            int[] sums = sums(rows);
            Map<String, Object> m = ok();
            m.put("result", rows);
            m.put("sumNum", String.valueOf(sums[0]));
            m.put("sumOtherNum", String.valueOf(sums[1]));
            m.put("localStoreState", sums[0] > 0 ? "有货" : "无货");
            m.put("outStoreState", sums[1] > 0 ? "有货" : "无货");
            return m;
        });
        // price of a quantity: the goods price, and the estimate for the whole quantity
        s.on("MobilePhoneOrderAction.getEstimatedPrice", p -> {
            Map<String, Object> g = goods(goods, p.get("goodsId"));
            if (g == null) return fail("商品不存在");
            String batch = "-1".equals(p.get("goodsBatchSorts")) ? "" : p.getOrDefault("goodsBatchSort", p.getOrDefault("goodsBatchSorts", ""));
            return estimate(g, intOf(p.get("num"), 1), batch, p.getOrDefault("clientSalesPolicyGoodsNewId", ""));
        });
        // the goods' batches: those its record names and those its stock is kept under
        s.on("MobilePhoneAction.getCompageSalesPolicyGoodsBatchSort", p -> {
            Map<String, Object> g = goods(goods, p.get("goodsId"));
            java.util.Set<String> names = new java.util.LinkedHashSet<>();
            for (Map<String, Object> b : batches(g)) names.add(str(b.get("goodsBatchSort")));
            for (Map<String, Object> r : filter(s.table("goodsWarehouse"), p, "goodsId")) names.add(str(r.get("goodsBatchSort")));
            names.remove("");
            Map<String, Object> m = ok();
            m.put("goodsBatchSort", new ArrayList<>(names));
            return m;
        });
        s.on("MobilePhoneAction.getrecommendGoods", p -> {
            Map<String, Object> m = page(where(goods, r -> !str(r.get("goodsId")).equals(p.get("goodsId"))), p, "result");
            m.put("pageNo", Math.max(1, intOf(p.get("pageNo"), 1)));
            return m;
        });
        s.on("MobilePhoneAction.getComGoods", p -> listed(filter(goods, p, "comId"), p, "result"));
        s.on("MallClientEvaluateAction.pagedQuery4App", p -> {
            List<Map<String, Object>> rows = filter(s.table("goodsEvaluate"), p, "goodsId");
            Map<String, Object> m = page(rows, p, "result");
            m.put("num", String.valueOf(rows.size()));
            return m;
        });
        s.on("PhoneHomePageAction.getNowDate", p -> {
            Map<String, Object> m = ok();
            m.put("nowDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            return m;
        });
        // collect / uncollect, and the collected goods
        s.on("MobilePhoneGoodsCollectionAction.saveOrCancel", p -> {
            List<Map<String, Object>> mine = filter(collect, p, "goodsId");
            if (mine.isEmpty()) {
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("goodsId", p.get("goodsId"));
                c.put("comId", p.get("comId"));
                collect.add(c);
            } else {
                collect.removeAll(mine);
            }
            return ok();
        });
        s.on("MobilePhoneGoodsCollectionAction.pageQuery", p -> listed(where(goods,
                g -> !where(collect, c -> str(c.get("goodsId")).equals(str(g.get("goodsId")))).isEmpty()), p, "result"));

        // the cart: one line per goods, batch and warehouse
        s.on("MobilePhoneShoppingCartAction.save", p -> {
            Map<String, Object> g = goods(goods, p.get("goodsId"));
            int num = intOf(p.get("num"), 0);
            List<Map<String, Object>> same = filter(cart, p, "goodsId", "goodsBatchSort", "moveoutComeWarehouseId");
            // a negative num lowers the goods' line, which leaves the cart at 0
            if (g == null || num == 0 || num < 0 && same.isEmpty()) return fail("商品或数量有误");
            if (same.isEmpty()) {
                Map<String, Object> line = new LinkedHashMap<>();
                line.put("id", nextId(cart));
                for (String k : Arrays.asList("goodsId", "comId", "goodsBatchSort", "moveoutComeWarehouseId", "clientSalesPolicyGoodsNewId")) {
                    line.put(k, p.getOrDefault(k, ""));
                }
                line.put("num", num);
                cart.add(line);
            } else {
                int left = intOf(str(same.get(0).get("num")), 0) + num;
                if (left > 0) same.get(0).put("num", left);
                else cart.remove(same.get(0));
            }
            Map<String, Object> m = ok();
            m.put("num", String.valueOf(sum(cart)));
            return m;
        });
        s.on("MobilePhoneShoppingCartAction.getShoppingNum", p -> {
            Map<String, Object> m = ok();
            m.put("sumNum", String.valueOf(sum(cart)));
            return m;
        });
        // typeSign "1" flash-sale lines, "0" the others, "3" all; a line is a flash sale when it
        // was put in under its goods' limit policy, expired (policyStatus "1") once that has ended
        java.util.function.BiFunction<Map<String, String>, String, Object> lines = (p, sign) -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> line : cart) {
                Map<String, Object> g = goods(goods, str(line.get("goodsId")));
                Map<String, Object> r = new LinkedHashMap<>();
                if (g != null) r.putAll(g);
                r.putAll(line);
                boolean flash = g != null && !limitId(g).isEmpty() && limitId(g).equals(str(line.get("clientSalesPolicyGoodsNewId")));
                r.put("typeSign", flash ? 1 : 0);
                if (flash) {
                    r.put("policyStatus", running(g) ? "0" : "1");
                    r.put("startDate", str(g.get("limitClientSalesPolicyStartDate")));
                    r.put("stopDate", str(g.get("limitClientSalesPolicyStopDate")));
                    r.put("minNum", str(g.get("limitClientSalesPolicyMinNum")));
                    r.put("maxNum", str(g.get("limitClientSalesPolicyMaxNum")));
                    r.put("userLeaveNum", str(g.get("limitClientSalesPolicyMaxNum")));
                }
                // the stock and price of the line's own batch
                String batch = str(line.get("goodsBatchSort"));
                int[] sums = sums(where(s.table("goodsWarehouse"), w -> str(w.get("goodsId")).equals(str(line.get("goodsId"))) && inBatch(w, batch)));
                r.put("sumNum", String.valueOf(sums[0]));
                r.put("sumOtherNum", String.valueOf(sums[1]));
                if (g != null) {
                    Map<String, Object> e = estimate(g, intOf(str(line.get("num")), 1), batch, str(line.get("clientSalesPolicyGoodsNewId")));
                    r.put("price", e.get("price"));
                    r.put("estimatedPrice", e.get("estimatedPrice"));
                }
                String want = p.getOrDefault("typeSign", sign);
                if ("3".equals(want) || String.valueOf(r.get("typeSign")).equals(want)) out.add(r);
            }
            return listed(out, p, "result");
        };
        s.on("MobilePhoneShoppingCartAction.pageQueryWithLimitTime", p -> lines.apply(p, "3"));
        s.on("MobilePhoneShoppingCartAction.pageQuery", p -> lines.apply(p, "0"));
        s.on("MobilePhoneShoppingCartAction.pageQuery4LimitTime", p -> lines.apply(p, "1"));
        // combination promotions of the checked lines ("comId_goodsId_num_price_batch_policy,"):
        // those naming one of the lines among their goods
        s.on("MobilePhoneAction.getCompageSalesPolicyCar", p -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (String l : p.getOrDefault("goodsId", "").split(",")) {
                String[] f = (l + "_end").split("_");
                if (f.length < 6) continue;
                if (goods(goods, f[1]) == null) return fail("商品不存在：" + f[1]);
                for (Map<String, Object> c : s.table("goodsCompage")) {
                    for (Object d : (List<?>) c.get("detailGoods")) {
                        Map<?, ?> dg = (Map<?, ?>) d;
                        if (f[0].equals(str(dg.get("comId"))) && f[1].equals(str(dg.get("goodsId"))) && f[4].equals(str(dg.get("goodsBatchSort"))) && !found.contains(c)) found.add(c);
                    }
                }
            }
            Map<String, Object> m = ok();
            m.put("compageSalesCar", found);
            m.put("priceRoundSet", "");
            return m;
        });
        // typed quantity (num) or a step of addSign (+1 / -1) on one line
        StandInServer.Handler update = p -> {
            Map<String, Object> line = byId(cart, p.get("id"));
            if (line == null) return fail("购物车中没有该商品");
            int num = p.containsKey("addSign") ? intOf(str(line.get("num")), 0) + intOf(p.get("addSign"), 0) : intOf(p.get("num"), 0);
            if (num < 1) return fail("商品数量不能小于1");
            line.put("num", num);
            Map<String, Object> e = estimate(goods(goods, str(line.get("goodsId"))), num, str(line.get("goodsBatchSort")), str(line.get("clientSalesPolicyGoodsNewId")));
            Map<String, Object> m = ok();
            m.put("price", e.get("price"));
            m.put("clientSalesPolicyGoodsNewId", e.get("clientSalesPolicyGoodsNewId"));
            return m;
        };
        s.on("MobilePhoneShoppingCartAction.update", update);
        s.on("MobilePhoneShoppingCartAction.updateNumOne", update);
        s.on("MobilePhoneShoppingCartAction.delete", p -> {
            List<String> ids = Arrays.asList(str(p.get("id")).split(","));
            cart.removeAll(where(cart, l -> ids.contains(str(l.get("id")))));
            return ok();
        });

        // checkout: stock check per line, addresses, pay methods, placing the order
        s.on("MobilePhoneOrderAction.validateStoreBeforeBuy", p -> {
            Map<String, Object> g = goods(goods, p.get("goods_id"));
            int num = intOf(p.get("num_" + p.get("goods_id")), 0);
            Map<String, Object> m = ok();
            m.put("message", g != null && num <= intOf(str(g.get("goodsNum")), 0) ? "" : "库存不足");
            return m;
        });
        s.on("MobilePhoneOrderAction.getClientAddress", p -> {
            Map<String, Object> m = ok();
            m.put("result", s.table("goodsAddress"));
            return m;
        });
        s.on("MobilePhoneOrderAction.getPayMethod", p -> {
            Map<String, Object> m = ok();
            m.put("result", s.table("goodsPayMethod"));
            return m;
        });
        s.on("MobilePhoneOrderAction.saveClientOrder", p -> {
            if (byId(s.table("goodsAddress"), p.get("addressId")) == null) return fail("请选择收货地址");
            List<Map<String, Object>> orders = s.table("goodsOrder");
            Map<String, Object> order = new LinkedHashMap<>(p);
            order.remove("tokenId");
            order.put("id", nextId(orders));
            orders.add(order);
            for (int i = 0; i < intOf(p.get("size"), 0); i++) {
                String lineId = p.get("shoppingCartId_" + i);
                cart.removeIf(l -> str(l.get("id")).equals(lineId));
            }
            Map<String, Object> m = ok();
            m.put("orderId", order.get("id"));
            return m;
        });
    }

    private static Map<String, Object> goods(List<Map<String, Object>> goods, String goodsId) {
        for (Map<String, Object> g : goods) if (str(g.get("goodsId")).equals(goodsId)) return g;
        return null;
    }

    /** The goods' batches as its record lists them ({goodsBatchSort, price?}). */
    private static List<Map<String, Object>> batches(Map<String, Object> g) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (g != null && g.get("goodsBatchSorts") instanceof List) for (Object b : (List<?>) g.get("goodsBatchSorts")) out.add((Map<String, Object>) b);
        return out;
    }

    /** The goods' limited-time-and-number policy id, "" when it has none. */
    private static String limitId(Map<String, Object> g) {
        return "1".equals(str(g.get("limitClientSalesPolicyPriceSign"))) ? str(g.get("limitClientSalesPolicyPriceId")) : "";
    }

    private static boolean running(Map<String, Object> g) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        return now.compareTo(str(g.get("limitClientSalesPolicyStartDate"))) >= 0 && now.compareTo(str(g.get("limitClientSalesPolicyStopDate"))) <= 0;
    }

    /**
     * The price of num of the goods in a batch under a policy: the batch's own price if it has one,
     * else the goods', estimated after rebate as the goods' estimatedPrice where it has one; the
     * limit policy applies (flag "1") while it runs, when no other policy is asked for and num lies
     * within its minimum and maximum.
     */
    private static Map<String, Object> estimate(Map<String, Object> g, int num, String batch, String policyId) {
        String price = str(g.get("price"));
        String estimated = str(g.getOrDefault("estimatedPrice", price));
        for (Map<String, Object> b : batches(g)) {
            if (batch.equals(str(b.get("goodsBatchSort"))) && b.get("price") != null) price = estimated = str(b.get("price"));
        }
        String limit = limitId(g);
        boolean flash = !limit.isEmpty() && running(g) && (policyId.isEmpty() || policyId.equals(limit))
                && num >= intOf(str(g.get("limitClientSalesPolicyMinNum")), 0) && num <= intOf(str(g.get("limitClientSalesPolicyMaxNum")), Integer.MAX_VALUE);
        Map<String, Object> m = ok();
        m.put("price", price);
        m.put("oldPrice", str(g.get("oldPrice")));
        m.put("estimatedPrice", estimated);
        m.put("goodsNum", String.valueOf(Math.max(1, num)));
        m.put("goodsBatchSort", batch);
        m.put("clientSalesPolicyGoodsNewId", flash ? limit : policyId.equals(limit) ? "" : policyId);
        m.put("limitTimeAndNumFlag", flash ? "1" : "0");
        if (flash) {
            m.put("minNum", str(g.get("limitClientSalesPolicyMinNum")));
            m.put("maxNum", str(g.get("limitClientSalesPolicyMaxNum")));
            m.put("startDate", str(g.get("limitClientSalesPolicyStartDate")));
            m.put("stopDate", str(g.get("limitClientSalesPolicyStopDate")));
            m.put("storeNum", str(g.get("goodsNum")));
        }
        return m;
    }

    /** Whether a warehouse row holds stock of the batch ("" any batch); a row without a batch holds every batch. */
    private static boolean inBatch(Map<String, Object> row, String batch) {
        return batch.isEmpty() || str(row.get("goodsBatchSort")).isEmpty() || batch.equals(str(row.get("goodsBatchSort")));
    }

    /** The local ("_1" ids) and out-of-town stock of these warehouse rows. */
    private static int[] sums(List<Map<String, Object>> rows) {
        int[] sums = new int[2];
        for (Map<String, Object> r : rows) sums[str(r.get("id")).endsWith("_1") ? 0 : 1] += intOf(str(r.get("goodsNum")), 0);
        return sums;
    }

    private static int sum(List<Map<String, Object>> cart) {
        int n = 0;
        for (Map<String, Object> l : cart) n += intOf(str(l.get("num")), 0);
        return n;
    }
}
