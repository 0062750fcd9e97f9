/* Stand-in backend (see StandInServer): the endpoints of the app's goods detail, cart and checkout. */
package server;

import static server.StandInServer.byId;
import static server.StandInServer.fail;
import static server.StandInServer.filter;
import static server.StandInServer.intOf;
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
            List<Map<String, Object>> rows = filter(s.table("goodsWarehouse"), p, "goodsId");
            int local = 0, other = 0;
            for (Map<String, Object> r : rows) {
                if (str(r.get("id")).endsWith("_1")) local += intOf(str(r.get("goodsNum")), 0);
                else other += intOf(str(r.get("goodsNum")), 0);
            }
            Map<String, Object> m = ok();
            m.put("result", rows);
            m.put("sumNum", String.valueOf(local));
            m.put("sumOtherNum", String.valueOf(other));
            m.put("localStoreState", local > 0 ? "有货" : "无货");
            m.put("outStoreState", other > 0 ? "有货" : "无货");
            return m;
        });
        // price of a quantity: the goods price, and the estimate for the whole quantity
        s.on("MobilePhoneOrderAction.getEstimatedPrice", p -> {
            Map<String, Object> g = goods(goods, p.get("goodsId"));
            if (g == null) return fail("商品不存在");
            Map<String, Object> m = ok();
            double price = Double.parseDouble(str(g.get("price")));
            m.put("price", str(g.get("price")));
            m.put("oldPrice", str(g.get("oldPrice")));
            m.put("estimatedPrice", String.valueOf(price));
            m.put("goodsNum", String.valueOf(Math.max(1, intOf(p.get("num"), 1))));
            m.put("limitTimeAndNumFlag", "0");
            return m;
        });
        s.on("MobilePhoneAction.getCompageSalesPolicyGoodsBatchSort", p -> {
            Map<String, Object> m = ok();
            m.put("goodsBatchSort", new ArrayList<>());
            return m;
        });
        s.on("MobilePhoneAction.getrecommendGoods", p -> {
            Map<String, Object> m = page(where(goods, r -> !str(r.get("goodsId")).equals(p.get("goodsId"))), p, "result");
            m.put("pageNo", Math.max(1, intOf(p.get("pageNo"), 1)));
            return m;
        });
        s.on("MobilePhoneAction.getComGoods", p -> page(filter(goods, p, "comId"), p, "result"));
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
        s.on("MobilePhoneGoodsCollectionAction.pageQuery", p -> page(where(goods,
                g -> !where(collect, c -> str(c.get("goodsId")).equals(str(g.get("goodsId")))).isEmpty()), p, "result"));

        // the cart: one line per goods, batch and warehouse
        s.on("MobilePhoneShoppingCartAction.save", p -> {
            Map<String, Object> g = goods(goods, p.get("goodsId"));
            int num = intOf(p.get("num"), 0);
            if (g == null || num < 1) return fail("商品或数量有误");
            List<Map<String, Object>> same = filter(cart, p, "goodsId", "goodsBatchSort", "moveoutComeWarehouseId");
            if (same.isEmpty()) {
                Map<String, Object> line = new LinkedHashMap<>();
                line.put("id", nextId(cart));
                for (String k : Arrays.asList("goodsId", "comId", "goodsBatchSort", "moveoutComeWarehouseId", "clientSalesPolicyGoodsNewId")) {
                    line.put(k, p.getOrDefault(k, ""));
                }
                line.put("num", num);
                cart.add(line);
            } else {
                same.get(0).put("num", intOf(str(same.get(0).get("num")), 0) + num);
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
        StandInServer.Handler lines = p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> line : cart) {
                Map<String, Object> g = goods(goods, str(line.get("goodsId")));
                Map<String, Object> r = new LinkedHashMap<>();
                if (g != null) r.putAll(g);
                r.putAll(line);
                r.put("typeSign", 0);
                r.put("sumNum", str(r.get("goodsNum")));
                r.put("sumOtherNum", "0");
                out.add(r);
            }
            return page(out, p, "result");
        };
        s.on("MobilePhoneShoppingCartAction.pageQueryWithLimitTime", lines);
        s.on("MobilePhoneShoppingCartAction.pageQuery", lines);
        s.on("MobilePhoneShoppingCartAction.pageQuery4LimitTime", lines);
        s.on("MobilePhoneAction.getCompageSalesPolicyCar", p -> {
            Map<String, Object> m = ok();
            m.put("compageSalesCar", new ArrayList<>());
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
            Map<String, Object> m = ok();
            m.put("price", str(goods(goods, str(line.get("goodsId"))).get("price")));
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

    private static int sum(List<Map<String, Object>> cart) {
        int n = 0;
        for (Map<String, Object> l : cart) n += intOf(str(l.get("num")), 0);
        return n;
    }
}
