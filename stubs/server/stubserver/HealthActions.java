// Stand-in server for the app's backend (test code, not part of the app): health records (blood
// pressure, blood sugar, weight, sports, uric acid, blood oxygen, sleep, hospital visits, checkup reports). Each kind is one table row:
// the records are what the JbAdd*/JbModify* calls sent, kept per member (member_user_id on add,
// get_user_id on reads; none or 0: the signed-in user), newest first.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

final class HealthActions {
    /** One kind of record: the name in action keys, its id field and the names its lists go under. */
    private static final class Kind {
        final String name, idField;
        final String[] listNames;

        Kind(String name, String idField, String... listNames) {
            this.name = name;
            this.idField = idField;
            this.listNames = listNames;
        }
    }

    private static final Kind[] KINDS = {
            new Kind("BloodPressure", "blood_pressure_id", "blood_pressure_list"),
            new Kind("BloodSugar", "blood_sugar_id", "blood_sugar_list"),
            new Kind("Weight", "weight_id", "weight_list"),
            new Kind("Sports", "sports_id", "sports_list"),
            new Kind("UricAcid", "uric_acid_id", "list"),
            new Kind("Oxygen", "oxygen_id", "list"),
            new Kind("Sleeps", "sleep_id", "sleeps_list"),
            new Kind("Hospitalize", "hospitalize_id", "hospitalize_list"),
            new Kind("Checkup", "checkup_id", "checkup_list"),
    };

    private final Store store;

    HealthActions(Store store) {
        this.store = store;
    }

    void register(Router r) {
        for (Kind k : KINDS) {
            r.action("JbAdd" + k.name, true, c -> add(c, k));
            r.action("JbModify" + k.name, true, c -> modify(c, k));
            r.action("JbDelete" + k.name, true, c -> delete(c, k));
            r.action("JbGet" + k.name + "Detail", true, c -> detail(c, k));
            r.action("JbGetLast" + k.name, true, c -> last(c, k));
            r.action("JbGet" + k.name + "List", true, c -> list(c, k));
            r.action("JbGet" + k.name + "ByDate", true, c -> byDate(c, k));
            r.action("JbGetLatest" + k.name + "ByDate", true, c -> byDate(c, k));
            r.action("JbGetLatest" + k.name + "ByDatePoint", true, c -> byDatePoint(c, k));
            r.action("JbGetLatest" + k.name + "ByPeriod", true, c -> byPeriod(c, k));
        }
        Kind sugar = KINDS[1], sports = KINDS[3], sleeps = KINDS[6];
        r.action("JbGetBloodSugarList", true, c -> sugarList(c, sugar));
        r.action("JbGetBloodSugarByMonth", true, c -> byMonth(c, sugar));
        r.action("JbGetSportsListByAdd", true, c -> list(c, sports));
        r.action("JbGetSleepsDetailByDate", true, c -> sleepOfDate(c, sleeps));
        r.action("JbGetLastHealthData", true, this::lastHealthData);
    }

    private List<JsonObject> records(Kind k) {
        return store.content("health:" + k.name);
    }

    /** The member whose records a call is about: get_user_id or member_user_id; none or 0: the caller. */
    private static String owner(Call c) {
        for (String f : new String[]{"get_user_id", "member_user_id", "user_id"}) {
            String v = c.str(f);
            if (v != null && !v.trim().isEmpty() && !Records.same(v.trim(), "0")) return v.trim();
        }
        return String.valueOf(c.account.id);
    }

    private List<JsonObject> of(Call c, Kind k, Predicate<JsonObject> also) {
        String who = owner(c);
        List<JsonObject> out = Records.select(records(k),
                o -> Records.same(Records.text(o, "user_id"), who) && (also == null || also.test(o)));
        out.sort(Records.NEWEST);
        return out;
    }

    private void add(Call c, Kind k) {
        JsonObject r = Records.make(c, k.idField, "user_id");
        r.addProperty("user_id", owner(c));
        r.addProperty("member_user_id", owner(c));
        if (!r.has("record_date")) r.addProperty("record_date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        if (!r.has("source_type")) r.addProperty("source_type", 1);
        // a checkup is sent with its day (yyyy-MM-dd) and read back as a date and time
        String day = Records.text(r, "checkup_date");
        if (day != null && day.length() == 10) r.addProperty("checkup_date", day + " 00:00:00");
        records(k).add(r);
        StubServer.log("  " + k.name + " record " + Records.text(r, k.idField) + " kept for member " + owner(c));
        c.ok(r.deepCopy());
    }

    private void modify(Call c, Kind k) {
        JsonObject r = Records.find(records(k), k.idField, c.str(k.idField));
        if (r == null) {
            c.fail(404, "记录不存在");
            return;
        }
        synchronized (records(k)) {
            Records.merge(r, c, k.idField);
        }
        c.ok(r.deepCopy());
    }

    private void delete(Call c, Kind k) {
        if (Records.remove(records(k), k.idField, c.str(k.idField))) c.ok(new JsonObject());
        else c.fail(404, "记录不存在");
    }

    private void detail(Call c, Kind k) {
        JsonObject r = Records.find(records(k), k.idField, c.str(k.idField));
        if (r == null) c.fail(404, "记录不存在");
        else c.ok(r.deepCopy());
    }

    /** The newest record, its fields at the top of the body; none: no body (the app reads that as "no record yet"). */
    private void last(Call c, Kind k) {
        List<JsonObject> all = of(c, k, null);
        c.ok(all.isEmpty() ? JsonNull.INSTANCE : all.get(0));
    }

    private void list(Call c, Kind k) {
        String from = c.str("start_date"), to = c.str("end_date");
        c.ok(Records.listBody(c, of(c, k, o -> within(o, from, to)), k.listNames));
    }

    /** Fasting and before-meal readings (time points 1, 2, 4, 6, 8) and after-meal ones (3, 5, 7). */
    private void sugarList(Call c, Kind k) {
        String from = c.str("start_date"), to = c.str("end_date");
        List<JsonObject> all = of(c, k, o -> within(o, from, to));
        List<JsonObject> fpg = new ArrayList<>(), ppg = new ArrayList<>();
        for (JsonObject o : all) {
            int tp = (int) Double.parseDouble(nz(Records.text(o, "time_point"), "1"));
            (tp == 3 || tp == 5 || tp == 7 ? ppg : fpg).add(o);
        }
        JsonObject body = new JsonObject();
        body.addProperty("total_count", all.size());
        body.add("fpg_blood_sugar_list", Records.array(Records.page(c, fpg)));
        body.add("ppg_blood_sugar_list", Records.array(Records.page(c, ppg)));
        c.ok(body);
    }

    /** Records of get_date (yyyy-MM-dd); blood sugar also by time_point when one is sent (not 0). */
    private void byDate(Call c, Kind k) {
        String day = day(c.str("get_date"));
        String tp = c.str("time_point");
        boolean anyPoint = tp == null || Records.same(tp, "0");
        c.ok(Records.listBody(c, of(c, k, o -> day.equals(day(Records.text(o, "record_date")))
                && (anyPoint || Records.same(Records.text(o, "time_point"), tp))), k.listNames));
    }

    private void byMonth(Call c, Kind k) {
        String month = day(c.str("get_date"));
        String m = month.length() >= 7 ? month.substring(0, 7) : month;
        c.ok(Records.listBody(c, of(c, k, o -> day(Records.text(o, "record_date")).startsWith(m)), k.listNames));
    }

    private void byPeriod(Call c, Kind k) {
        String from = c.str("start_date"), to = c.str("end_date");
        c.ok(Records.listBody(c, of(c, k, o -> within(o, from, to)), k.listNames));
    }

    /**
     * Records up to get_date going back one span: get_type "Y", "Q", "M" (a year, quarter, month);
     * a get_date that is a number of days ("30", "90") counts back from today.
     */
    private void byDatePoint(Call c, Kind k) {
        String date = c.str("get_date");
        Calendar cal = Calendar.getInstance();
        String to;
        if (date != null && date.trim().matches("\\d{1,4}")) {
            to = fmt(cal.getTime());
            cal.add(Calendar.DAY_OF_YEAR, -Integer.parseInt(date.trim()));
        } else {
            Date d = Codec.parseDate(date);
            if (d != null) cal.setTime(d);
            to = fmt(cal.getTime());
            String type = nz(c.str("get_type"), "Y");
            if (type.equalsIgnoreCase("M")) cal.add(Calendar.MONTH, -1);
            else if (type.equalsIgnoreCase("Q")) cal.add(Calendar.MONTH, -3);
            else cal.add(Calendar.YEAR, -1);
        }
        String from = fmt(cal.getTime());
        c.ok(Records.listBody(c, of(c, k, o -> within(o, from, to)), k.listNames));
    }

    /** {member_user_id, record_date}: that night's sleep record, its fields at the top of the body. */
    private void sleepOfDate(Call c, Kind k) {
        String day = day(c.str("record_date"));
        List<JsonObject> l = of(c, k, o -> day.equals(day(Records.text(o, "record_date"))));
        c.ok(l.isEmpty() ? new JsonObject() : l.get(0));
    }

    private void lastHealthData(Call c) {
        JsonObject body = new JsonObject();
        String[][] map = {{"bp_info", "BloodPressure"}, {"bs_info", "BloodSugar"}, {"weight_info", "Weight"}, {"sports_info", "Sports"}};
        for (String[] m : map)
            for (Kind k : KINDS)
                if (k.name.equals(m[1])) {
                    List<JsonObject> l = of(c, k, null);
                    if (!l.isEmpty()) body.add(m[0], l.get(0));
                }
        c.ok(body);
    }

    private static boolean within(JsonObject o, String from, String to) {
        String d = day(Records.text(o, "record_date"));
        return (from == null || from.isEmpty() || d.compareTo(day(from)) >= 0)
                && (to == null || to.isEmpty() || d.compareTo(day(to)) <= 0);
    }

    private static String day(String s) {
        if (s == null) return "";
        s = s.trim();
        return s.length() > 10 ? s.substring(0, 10) : s;
    }

    private static String fmt(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }

    private static String nz(String s, String fallback) {
        return s == null || s.trim().isEmpty() ? fallback : s.trim();
    }
}
