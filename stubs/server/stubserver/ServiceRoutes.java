// Stand-in server for the app's backend (test code, not part of the app): the face check and the
// video-consultation rooms. The face check compares nothing (no face engine here): it answers that
// the check could not be done. Rooms are kept while they live: create, enter, heartbeat, status, close.
package stubserver;

import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class ServiceRoutes {
    /** responseCode of a face check that was not done (only 0 is success). */
    static final int FACE_NOT_CHECKED = 9001;
    /** A room nobody has sent a heartbeat for this long is closed. */
    private static final long ROOM_IDLE_MS = 2 * 60 * 1000L;

    private final Store store;

    ServiceRoutes(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.route("POST", "api-face/face/check", false, this::faceCheck);
        r.action("EbGetCityList", false, this::cities);
        r.route("POST", "api-rtc/room/create", true, this::createRoom);
        r.route("POST", "api-rtc/room/enter", true, this::enterRoom);
        r.route("POST", "api-rtc/room/heartbeat", true, this::heartbeat);
        r.route("POST", "api-rtc/room/close", true, this::closeRoom);
        r.route("GET", "api-rtc/rooms/([^/]+)", true, this::roomStatus);
    }

    /** {cardId, userName, identityNo, faceImg}: {responseCode, responseMessage}. */
    private void faceCheck(Call c) {
        JsonObject out = new JsonObject();
        boolean complete = c.str("faceImg") != null && !c.str("faceImg").isEmpty();
        out.addProperty("responseCode", complete ? FACE_NOT_CHECKED : 400);
        out.addProperty("responseMessage", complete ? "人脸比对服务不可用，请稍后重试" : "缺少人脸图像");
        c.json(200, out);
        StubServer.log("  -> face check not done (" + out.get("responseCode") + ")");
    }

    /**
     * The service cities (store content "cities": {gpId, gpName, remark_list: [{key: "letter" |
     * "o2o_city", value}]}) under city_list.
     */
    private void cities(Call c) {
        c.ok(Records.listBody(c, store.content("cities"), "city_list"));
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
