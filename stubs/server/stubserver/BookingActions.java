// Stand-in server for the app's backend (test code, not part of the app): examination booking's online shop.
// The health shop's products (store content "health_mall": OralEntity fields plus city_name and
// type, 0 examination packages, 1 dental) are listed by city, a page at a time; the examination
// teams are MedicalActions' packages. The pharmacy's side: the products published at a recommend
// position (store content "recommend:" + rp_id, model Recommend fields) and the count of the user's
// unread letters (account list "letters", read 0).
package stubserver;

import java.util.List;

import com.google.gson.JsonObject;

final class BookingActions {
    private final Store store;

    BookingActions(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.route("GET", "facade/jbt-api/healthMall/list", true, this::shop);
        r.action("GetRecommendList", false, c -> {
            List<JsonObject> items = Records.select(store.content("recommend:" + c.str("rp_id")), null);
            JsonObject body = new JsonObject();
            body.addProperty("rec_num", String.valueOf(items.size()));
            body.add("recommend_list", Records.array(items));
            c.ok(body);
        });
        r.route("GET", "user/letter/unread", true, c -> {
            JsonObject out = new JsonObject();
            out.addProperty("data", Records.select(c.account.list("letters"), l -> "0".equals(Records.text(l, "read"))).size());
            c.json(200, out);
        });
    }

    private static List<JsonObject> page(List<JsonObject> all, int pageNo, int size) {
        int from = Math.max(0, (pageNo - 1) * size);
        return all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
    }

    /** page, per, type, city_name: {count, has_more, items, has_product}. */
    private void shop(Call c) {
        String city = c.query.get("city_name");
        int type = c.num("type", 0), pageNo = c.num("page", 1), per = c.num("per", 10);
        List<JsonObject> all = Records.select(store.content("health_mall"),
                o -> Records.same(String.valueOf(type), Records.text(o, "type")) && city != null && city.equals(Records.text(o, "city_name")));
        JsonObject out = new JsonObject();
        out.addProperty("count", all.size());
        out.addProperty("has_more", pageNo * per < all.size());
        out.add("items", Records.array(page(all, pageNo, per)));
        out.addProperty("has_product", !all.isEmpty());
        c.result(out);
    }
}
