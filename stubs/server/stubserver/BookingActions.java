// Stand-in server for the app's backend (test code, not part of the app): examination booking.
// The examination teams (store content "examination_teams": Team fields plus city_id and
// group_id) and the health shop's products (store content "health_mall": OralEntity fields plus
// city_name and type, 0 examination packages, 1 dental) are listed by city, a page at a time.
package stubserver;

import java.util.List;

import com.google.gson.JsonObject;

final class BookingActions {
    private final Store store;

    BookingActions(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.action("EbGetTeamList", false, this::teams);
        r.route("GET", "facade/jbt-api/healthMall/list", true, this::shop);
    }

    private static List<JsonObject> page(List<JsonObject> all, int pageNo, int size) {
        int from = Math.max(0, (pageNo - 1) * size);
        return all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
    }

    /** {city_id, group_id, page_no, page_size}: {team_list, total_count}. */
    private void teams(Call c) {
        String city = c.str("city_id"), group = c.str("group_id");
        List<JsonObject> all = Records.select(store.content("examination_teams"),
                o -> Records.same(city, Records.text(o, "city_id")) && (group == null || Records.same(group, Records.text(o, "group_id"))));
        JsonObject body = new JsonObject();
        body.add("team_list", Records.array(page(all, c.num("page_no", 1), c.num("page_size", 20))));
        body.addProperty("total_count", all.size());
        c.ok(body);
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
