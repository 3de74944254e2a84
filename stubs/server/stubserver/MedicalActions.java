// Stand-in server for the app's backend (test code, not part of the app): the e-card's medical
// services. Directory data the app only reads is content published in the store (a test puts it
// there with StubServer.get().store().content(name)): "med_teams" (examination and nursing
// packages: model.Team fields plus group_id, city_id, rs_ids and, for nursing, house_list of
// model.Wellness), "med_shops" (partner shops and hospitals: model.Retailshop fields plus city_id,
// district (a district's gpId in the city directory), rs_category, hospital, level_tag_id, type_tag_id,
// team_ids), "med_tags" (tagId, tagName,
// isShow, gp_id) and "health_infos" (model.HealthyInfo fields). Bookings are what EbAddBook sent,
// kept per user: listed, read, changed while still waiting (state 1) and cancelled (state 4).
// QR-code payment is a payment stand-in: it issues codes for the user's cards and never pays.
package stubserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MedicalActions {
    /** Booking states as the app reads them: waiting, accepted, cancelled, done. */
    static final int WAITING = 1, CANCELLED = 4;
    private static final String[] DATE_FIELDS = {"time", "checkinTime", "checkoutTime"};
    private static final String[] NUMBER_FIELDS = {"teamId", "roomNum", "personNum", "age", "gender", "maritalStatus", "needToNotify"};

    private final Store store;

    MedicalActions(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.action("EbGetTeamList", false, this::teams);
        r.action("EbGetTeamDetail", false, this::team);
        r.action("EbGetRetailShopByTeamId", false, this::shopsOfTeam);
        r.action("EbGetHouseAndRoomType", false, this::houses);
        r.action("EbGetRetailShopList", false, this::shops);
        r.action("EbGetNearbyRetailShopList", false, this::nearbyShops);
        r.action("EbGetRetailShopDetail", false, this::shop);
        r.action("EbGetHospitalList", false, this::hospitals);
        r.action("EbGetRsTagList", false, this::tags);
        r.action("EbGetHealthyList", false, this::healthInfos);
        r.action("EbAddBook", true, this::addBook);
        r.action("EbGetBookList", true, this::books);
        r.action("EbGetBookDetail", true, this::book);
        r.action("EbModifyBook", true, this::modifyBook);
        r.action("EbTerminateBook", true, this::terminateBook);
        r.route("GET", "facade/jbt-api/bar_codes", true, this::payCode);
        r.route("GET", "facade/jbt-api/bar_code_status", true, this::payCodeStatus);
        r.route("GET", "facade/jbt-api/bar_code_type", true, this::payCodeType);
    }

    // ---- packages ----

    /** {group_id, city_id, rsid, search_key}: the packages of that group (and city, shop), under team_list. */
    private void teams(Call c) {
        String group = c.str("group_id"), city = c.str("city_id"), rsId = c.str("rsid"), key = c.str("search_key");
        List<JsonObject> out = Records.select(store.content("med_teams"), t -> matches(t, "group_id", group)
                && matches(t, "city_id", city) && (empty(rsId) || contains(t.get("rs_ids"), rsId))
                && (empty(key) || nz(Records.text(t, "title")).contains(key) || nz(Records.text(t, "product")).contains(key)));
        c.ok(Records.listBody(c, out, "team_list"));
    }

    /** {teamId}: the package, its fields at the top of the body. */
    private void team(Call c) {
        JsonObject t = Records.find(store.content("med_teams"), "teamId", c.str("teamId"));
        if (t == null) c.fail(404, "套餐不存在");
        else c.ok(t.deepCopy());
    }

    /** {team_id, city_id}: the shops (examination centres) that offer the package. */
    private void shopsOfTeam(Call c) {
        String team = c.str("team_id"), city = c.str("city_id");
        List<JsonObject> out = Records.select(store.content("med_shops"),
                s -> contains(s.get("team_ids"), team) && matches(s, "city_id", city));
        c.ok(Records.listBody(c, out, "retail_shop_list"));
    }

    /** {team_id}: the nursing package's buildings and their rooms (the package's house_list). */
    private void houses(Call c) {
        JsonObject t = Records.find(store.content("med_teams"), "teamId", c.str("team_id"));
        JsonObject body = new JsonObject();
        JsonElement houses = t == null ? null : t.get("house_list");
        body.add("house_list", houses != null && houses.isJsonArray() ? houses.deepCopy() : new JsonArray());
        c.ok(body);
    }

    // ---- shops and hospitals ----

    /**
     * {rs_category, city_id, district, search_key, enable_qrcode_pay, latitude, longitude}: the partner
     * shops (not hospitals) of that category, city and district whose name, address or category holds the search
     * key; enable_qrcode_pay 1: only those that take QR-code payment. Distances from the given point.
     */
    private void shops(Call c) {
        String category = c.str("rs_category"), city = c.str("city_id"), key = c.str("search_key"), district = c.str("district");
        boolean qr = c.num("enable_qrcode_pay", 0) == 1;
        List<JsonObject> out = Records.select(store.content("med_shops"), s -> !flag(s, "hospital")
                && matches(s, "rs_category", category) && matches(s, "city_id", city)
                && (empty(district) || Records.same(Records.text(s, "district"), district))
                && (!qr || Records.same(Records.text(s, "enable_qrcode_pay"), "1"))
                && (empty(key) || nz(Records.text(s, "rsName")).contains(key) || nz(Records.text(s, "rsAddress")).contains(key)
                || nz(Records.text(s, "rsCategoryName")).contains(key)));
        withDistance(c, out);
        c.ok(Records.listBody(c, out, "retail_shop_list"));
    }

    /** {latitude_a, longitude_a, latitude_b, longitude_b}: the shops (not hospitals) inside the map's visible box. */
    private void nearbyShops(Call c) {
        double la = dbl(c.str("latitude_a")), lb = dbl(c.str("latitude_b"));
        double oa = dbl(c.str("longitude_a")), ob = dbl(c.str("longitude_b"));
        List<JsonObject> out = Records.select(store.content("med_shops"), s -> {
            if (flag(s, "hospital")) return false;
            double lat = dbl(Records.text(s, "latitude")), lng = dbl(Records.text(s, "longitude"));
            return lat >= Math.min(la, lb) && lat <= Math.max(la, lb) && lng >= Math.min(oa, ob) && lng <= Math.max(oa, ob);
        });
        withDistance(c, out);
        c.ok(Records.listBody(c, out, "retail_shop_list"));
    }

    /** {rs_id}: the shop, its fields at the top of the body. */
    private void shop(Call c) {
        JsonObject s = Records.find(store.content("med_shops"), "rsId", c.str("rs_id"));
        if (s == null) {
            c.fail(404, "网点不存在");
            return;
        }
        List<JsonObject> one = new ArrayList<>();
        one.add(s.deepCopy());
        withDistance(c, one);
        c.ok(one.get(0));
    }

    /** {city_id, level_tag_id, type_tag_id}: the partner hospitals, by district. */
    private void hospitals(Call c) {
        String city = c.str("city_id"), level = c.str("level_tag_id"), type = c.str("type_tag_id");
        List<JsonObject> out = Records.select(store.content("med_shops"), s -> flag(s, "hospital")
                && matches(s, "city_id", city) && matches(s, "level_tag_id", level) && matches(s, "type_tag_id", type));
        withDistance(c, out);
        c.ok(Records.listBody(c, out, "retail_shop_list"));
    }

    /** {gp_id}: the tags of that group (hospital grades, hospital types, shop categories). */
    private void tags(Call c) {
        String group = c.str("gp_id");
        c.ok(Records.listBody(c, Records.select(store.content("med_tags"), t -> matches(t, "gp_id", group)), "tag_list"));
    }

    // ---- health information ----

    /** {info_type (-1: all), key_word}: the published articles, newest first, under healthy_list. */
    private void healthInfos(Call c) {
        String type = c.str("info_type"), key = c.str("key_word");
        boolean all = type == null || Records.same(type, "-1");
        List<JsonObject> out = Records.select(store.content("health_infos"), i -> (all || Records.same(Records.text(i, "infoType"), type))
                && (empty(key) || nz(Records.text(i, "infoTitle")).contains(key)));
        out.sort(Comparator.comparing((JsonObject i) -> nz(Records.text(i, "postTime"))).reversed());
        c.ok(Records.listBody(c, out, "healthy_list"));
    }

    // ---- bookings ----

    private static List<JsonObject> books(Store.Account a) {
        return a.list("books");
    }

    /** {mcNO, book_list: [...]}: one booking an entry, on a card of the user, waiting (state 1). */
    private void addBook(Call c) {
        String card = c.str("mcNO");
        if (empty(card) || Records.find(c.account.list("cards"), "mcNO", Store.upper(card)) == null) {
            c.fail(CardActions.NO_CARD, "卡号不存在");
            return;
        }
        JsonElement entries = Records.fields(c).get("book_list");
        if (entries == null || !entries.isJsonArray() || entries.getAsJsonArray().size() == 0) {
            c.fail(400, "预约信息不完整");
            return;
        }
        JsonArray ids = new JsonArray();
        for (JsonElement e : entries.getAsJsonArray()) {
            if (!e.isJsonObject()) continue;
            JsonObject b = new JsonObject();
            copy(e.getAsJsonObject(), b);
            b.addProperty("bookId", Records.newId());
            b.addProperty("mcNO", Store.upper(card));
            b.addProperty("state", WAITING);
            b.addProperty("postTime", new SimpleDateFormat(JSON_DATE).format(new Date()));
            books(c.account).add(b);
            ids.add(b.get("bookId"));
            StubServer.log("  booking " + b.get("bookId") + " (" + Records.text(b, "examName") + ", " + Records.text(b, "time") + ") kept");
        }
        JsonObject body = new JsonObject();
        body.add("book_ids", ids);
        c.ok(body);
    }

    /** The user's bookings, by time (sort_type DESC: latest first), under book_list. */
    private void books(Call c) {
        List<JsonObject> out = Records.select(books(c.account), null);
        Comparator<JsonObject> byTime = Comparator.comparing((JsonObject b) -> nz(Records.text(b, "time")))
                .thenComparing(b -> nz(Records.text(b, "postTime")));
        out.sort("ASC".equalsIgnoreCase(c.str("sort_type")) ? byTime : byTime.reversed());
        c.ok(Records.listBody(c, out, "book_list"));
    }

    /** {book_id}: the booking, its fields at the top of the body. */
    private void book(Call c) {
        JsonObject b = Records.find(books(c.account), "bookId", c.str("book_id"));
        if (b == null) c.fail(404, "预约不存在");
        else c.ok(b.deepCopy());
    }

    /** {bookId, ...}: changes a waiting booking with the fields sent (teamId 0: the package stays). */
    private void modifyBook(Call c) {
        List<JsonObject> list = books(c.account);
        JsonObject b = Records.find(list, "bookId", c.str("bookId"));
        if (b == null) {
            c.fail(404, "预约不存在");
            return;
        }
        synchronized (list) {
            if (b.get("state").getAsInt() != WAITING) {
                c.fail(409, "预约已受理或已取消，不能修改");
                return;
            }
            JsonObject sent = Records.fields(c).deepCopy();
            sent.remove("bookId");
            if (Records.same(Records.text(sent, "teamId"), "0")) sent.remove("teamId");
            copy(sent, b);
        }
        StubServer.log("  booking " + c.str("bookId") + " changed");
        c.ok(new JsonObject());
    }

    /** {book_id}: cancels a waiting booking. */
    private void terminateBook(Call c) {
        List<JsonObject> list = books(c.account);
        JsonObject b = Records.find(list, "bookId", c.str("book_id"));
        if (b == null) {
            c.fail(404, "预约不存在");
            return;
        }
        synchronized (list) {
            if (b.get("state").getAsInt() != WAITING) {
                c.fail(409, "预约已受理或已取消，不能取消");
                return;
            }
            b.addProperty("state", CANCELLED);
        }
        c.ok(new JsonObject());
    }

    // ---- QR-code payment (a payment stand-in: codes are issued, nothing is ever paid) ----

    /** ?mc_no: a new payment code for a card of the user. */
    private void payCode(Call c) {
        String card = Store.upper(c.str("mc_no"));
        if (empty(card) || Records.find(c.account.list("cards"), "mcNO", card) == null) {
            c.resultFail(CardActions.NO_CARD, "卡号不存在");
            return;
        }
        JsonObject code = new JsonObject();
        code.addProperty("codeNumber", "28" + store.digits(16));
        code.addProperty("mc_no", card);
        code.addProperty("code", 1);
        code.addProperty("time", new SimpleDateFormat(JSON_DATE).format(new Date()));
        c.account.list("pay_codes").add(code);
        StubServer.log("  payment code " + Records.text(code, "codeNumber") + " for card " + card);
        c.result(code.deepCopy());
    }

    /** ?code_number: rc 1 (not paid yet, the app keeps asking) for a code of the user; else no longer valid. */
    private void payCodeStatus(Call c) {
        if (Records.find(c.account.list("pay_codes"), "codeNumber", c.str("code_number")) == null)
            c.resultFail(2, "付款码已失效");
        else
            c.resultFail(1, "等待支付");
    }

    /** ?code_number: for a code of the user type 1, no shop has scanned the code (no charge waiting); else no longer valid. */
    private void payCodeType(Call c) {
        if (Records.find(c.account.list("pay_codes"), "codeNumber", c.str("code_number")) == null) {
            c.resultFail(2, "付款码已失效");
            return;
        }
        JsonObject t = new JsonObject();
        t.addProperty("type", 1);
        c.result(t);
    }

    // ---- helpers ----

    private static final String JSON_DATE = "yyyy-MM-dd HH:mm:ss";

    /**
     * Copies the booking fields the app sent: dates ("2026-1-5") as the server keeps them
     * ("2026-01-05 00:00:00"), numbers sent as text as numbers, empty ones left out.
     */
    private static void copy(JsonObject from, JsonObject to) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonNull() || Records.text(from, e.getKey()) == null) continue;
            String text = Records.text(from, e.getKey());
            if (java.util.Arrays.asList(DATE_FIELDS).contains(e.getKey())) {
                String d = date(text);
                if (d != null) to.addProperty(e.getKey(), d);
            } else if (java.util.Arrays.asList(NUMBER_FIELDS).contains(e.getKey())) {
                try {
                    to.addProperty(e.getKey(), (int) Double.parseDouble(text.trim()));
                } catch (NumberFormatException ignored) {
                    // not given
                }
            } else {
                to.add(e.getKey(), v.deepCopy());
            }
        }
    }

    private static String date(String text) {
        if (empty(text)) return null;
        for (String f : new String[]{JSON_DATE, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat p = new SimpleDateFormat(f);
                p.setLenient(false);
                Date d = p.parse(text.trim());
                return new SimpleDateFormat(JSON_DATE).format(d);
            } catch (ParseException ignored) {
                // next form
            }
        }
        return null;
    }

    /** Straight-line distance in km (as the app shows it) from the call's latitude/longitude, when it sent one. */
    private static void withDistance(Call c, List<JsonObject> shops) {
        double lat = dbl(c.str("latitude")), lng = dbl(c.str("longitude"));
        if (lat == 0 && lng == 0) return;
        for (JsonObject s : shops) {
            if (!s.has("latitude") || !s.has("longitude")) continue;
            double dLat = Math.toRadians(dbl(Records.text(s, "latitude")) - lat);
            double dLng = Math.toRadians(dbl(Records.text(s, "longitude")) - lng);
            double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat))
                    * Math.cos(Math.toRadians(dbl(Records.text(s, "latitude")))) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
            s.addProperty("distance", Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))) / 1000.0);
        }
    }

    /** True when the filter is not given, or the record has no such field, or the values are the same. */
    private static boolean matches(JsonObject o, String field, String wanted) {
        if (empty(wanted)) return true;
        String have = Records.text(o, field);
        return have == null || Records.same(have, wanted);
    }

    private static boolean contains(JsonElement list, String value) {
        if (empty(value) || list == null || !list.isJsonArray()) return false;
        for (JsonElement e : list.getAsJsonArray())
            if (e.isJsonPrimitive() && Records.same(e.getAsString(), value)) return true;
        return false;
    }

    private static boolean flag(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e != null && e.isJsonPrimitive() && "true".equalsIgnoreCase(e.getAsString());
    }

    private static double dbl(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
