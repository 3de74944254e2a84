// Stand-in server for the app's backend (test code, not part of the app): the video-consultation
// rooms. Rooms are kept while they live: create, enter, heartbeat, status, close.
// The service cities are a directory (store content "cities") that holds the app's own default city
// (110100 北京, which the app stores before any pick) and what tests add; a located city is looked up
// there by name.
package stubserver;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class ServiceRoutes {
    /** A room nobody has sent a heartbeat for this long is closed. */
    private static final long ROOM_IDLE_MS = 2 * 60 * 1000L;

    private final Store store;

    ServiceRoutes(Store store) {
        this.store = store;
        List<JsonObject> cities = store.content("cities");
        synchronized (cities) {
            if (Records.find(cities, "gpId", "110100") == null) {
                JsonObject bj = new JsonObject();
                bj.addProperty("gpId", "110100");
                bj.addProperty("gpName", "北京");
                JsonObject letter = new JsonObject();
                letter.addProperty("key", "letter");
                letter.addProperty("value", "B");
                JsonArray remarks = new JsonArray();
                remarks.add(letter);
                bj.add("remark_list", remarks);
                cities.add(bj);
            }
        }
    }

    void register(Router r) {
        r.action("EbGetCityList", false, this::cities);
        r.action("EbGetCurrCity", false, this::currentCity);
        r.route("POST", "api-rtc/room/create", true, this::createRoom);
        r.route("POST", "api-rtc/room/enter", true, this::enterRoom);
        r.route("POST", "api-rtc/room/heartbeat", true, this::heartbeat);
        r.route("POST", "api-rtc/room/close", true, this::closeRoom);
        r.route("GET", "api-rtc/rooms/([^/]+)", true, this::roomStatus);
    }

    /**
     * The directory entries asked for under city_list (store content "cities": {gpId, gpName,
     * remark_list: [{key: "letter" | "o2o_city", value}], level: 1 province, 2 city (none: a city),
     * 3 district, parent_id: the province of a city, the city of a district}). {city_id}: the
     * districts of that city; {param_list: [{get_key, get_value}]}: isProvince, isCity,
     * hasConvenient (a partner hospital is filed under it) as get_value says ("true" or not).
     */
    private void cities(Call c) {
        String city = c.str("city_id");
        List<JsonObject> asked = new ArrayList<>();
        JsonElement params = Records.fields(c).get("param_list");
        if (params != null && params.isJsonArray())
            for (JsonElement p : params.getAsJsonArray()) if (p.isJsonObject()) asked.add(p.getAsJsonObject());
        List<JsonObject> out = Records.select(store.content("cities"), g -> {
            if (city != null && !Records.same(Records.text(g, "parent_id"), city)) return false;
            for (JsonObject p : asked) {
                Boolean is = is(g, Records.text(p, "get_key"));
                if (is != null && is != "true".equalsIgnoreCase(Records.text(p, "get_value"))) return false;
            }
            return true;
        });
        c.ok(Records.listBody(c, out, "city_list"));
    }

    /** Whether a directory entry is what a city-list key asks; null: a key the directory does not know. */
    private Boolean is(JsonObject g, String key) {
        String level = Records.text(g, "level") == null ? "2" : Records.text(g, "level");
        if ("isProvince".equals(key)) return Records.same(level, "1");
        if ("isCity".equals(key)) return Records.same(level, "2");
        if ("hasConvenient".equals(key))
            return !Records.select(store.content("med_shops"), s -> "true".equalsIgnoreCase(Records.text(s, "hospital"))
                    && Records.same(Records.text(s, "city_id"), Records.text(g, "gpId"))).isEmpty();
        return null;
    }

    /** {latitude, longitude, city_name}: the directory's city of that name ("杭州" or "杭州市"), its fields at the top of the body. */
    private void currentCity(Call c) {
        String name = c.str("city_name") == null ? "" : c.str("city_name").trim().replaceAll("市$", "");
        for (JsonObject g : Records.select(store.content("cities"), null))
            if (Boolean.TRUE.equals(is(g, "isCity")) && !name.isEmpty() && name.equals(String.valueOf(Records.text(g, "gpName")).replaceAll("市$", ""))) {
                c.ok(g);
                return;
            }
        c.fail(404, "当前城市暂未开通服务");
    }

    private List<JsonObject> rooms() {
        return store.content("rtc_rooms");
    }

    private JsonObject live(String roomId) {
        List<JsonObject> rooms = rooms();
        synchronized (rooms) {
            long now = System.currentTimeMillis();
            rooms.removeIf(o -> now - o.get("beat").getAsLong() > ROOM_IDLE_MS);
        }
        return Records.find(rooms, "room_id", roomId);
    }

    /** The room as ChannelInfo reads it, for this user. */
    private JsonObject channel(JsonObject room, String userId) {
        JsonObject ch = new JsonObject();
        ch.addProperty("room_id", Records.text(room, "room_id"));
        ch.addProperty("type", room.get("type").getAsInt());
        ch.addProperty("ali_app_id", "stub-rtc");
        ch.addProperty("ali_channel_id", Records.text(room, "room_id"));
        ch.addProperty("ali_nonce", store.hex(8));
        ch.addProperty("ali_timestamp", System.currentTimeMillis() / 1000 + 24 * 3600);
        ch.addProperty("ali_token", store.hex(16));
        ch.addProperty("ali_user_id", userId);
        ch.addProperty("ali_gslb", "");
        return ch;
    }

    private static void rc(Call c, int rc, String msg, com.google.gson.JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("rc", rc);
        out.add("data", data);
        out.addProperty("msg", msg);
        c.json(200, out);
        StubServer.log("  -> rc=" + rc + (rc == 0 ? "" : " " + msg));
    }

    /** {inquiry_id, type, user_info}: a new room, the caller in it. */
    private void createRoom(Call c) {
        JsonObject room = new JsonObject();
        room.addProperty("room_id", "R" + Records.newId());
        room.addProperty("inquiry_id", c.str("inquiry_id"));
        room.addProperty("type", c.num("type", 0));
        room.addProperty("owner", c.account.id);
        room.addProperty("state", 1);
        room.addProperty("beat", System.currentTimeMillis());
        rooms().add(room);
        rc(c, 0, "success", channel(room, String.valueOf(c.account.id)));
    }

    /** {room_id, user_id, user_role}. */
    private void enterRoom(Call c) {
        JsonObject room = live(c.str("room_id"));
        if (room == null) {
            rc(c, 404, "房间不存在或已关闭", com.google.gson.JsonNull.INSTANCE);
            return;
        }
        String user = c.str("user_id") != null ? c.str("user_id") : String.valueOf(c.account.id);
        rc(c, 0, "success", channel(room, user));
    }

    private void heartbeat(Call c) {
        JsonObject room = live(c.str("room_id"));
        if (room == null) {
            rc(c, 404, "房间不存在或已关闭", new JsonPrimitive(false));
            return;
        }
        synchronized (rooms()) {
            room.addProperty("beat", System.currentTimeMillis());
        }
        rc(c, 0, "success", new JsonPrimitive(true));
    }

    private void closeRoom(Call c) {
        boolean closed = Records.remove(rooms(), "room_id", c.str("room_id"));
        rc(c, closed ? 0 : 404, closed ? "success" : "房间不存在或已关闭", new JsonPrimitive(closed));
    }

    private void roomStatus(Call c) {
        String id = c.path.replaceAll(".*/rooms/([^/]+)/?$", "$1");
        JsonObject room = live(id);
        if (room == null) rc(c, 404, "房间不存在或已关闭", com.google.gson.JsonNull.INSTANCE);
        else rc(c, 0, "success", channel(room, String.valueOf(c.account.id)));
    }
}
