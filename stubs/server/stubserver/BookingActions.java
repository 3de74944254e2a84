// Stand-in server for the app's backend (test code, not part of the app): examination booking's online shop.
// The health shop's products (store content "health_mall": OralEntity fields plus city_name and
// type, 0 examination packages, 1 dental) are listed by city, a page at a time; the examination
// teams are MedicalActions' packages.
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
