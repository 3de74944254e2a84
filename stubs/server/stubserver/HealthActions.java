// Stand-in server for the app's backend (test code, not part of the app): health records (blood
// pressure, blood sugar, weight, sports, uric acid, blood oxygen, sleep, hospital visits, checkup reports; cholesterol over
// REST). Each kind is one table row:
// the records are what the JbAdd*/JbModify* calls sent, kept per member (member_user_id on add,
// get_user_id on reads; none or 0: the signed-in user), newest first. The weight manager's sport card:
// today's steps are the sum of the user's sports records of today (no step goal, plan or training is
// kept: the coach's web pages make those); its training videos are published content ("health_videos":
// model TrainVideo fields, trainingType), listed by trainingType a page at a time.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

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
        r.action("JbSportsTodayInfo", true, c -> sportsToday(c, sports));
        r.action("JbGethealthTypeVideoList", false, this::videos);
        String chol = "facade/jbt-api/cholesterol";
        r.route("POST", chol, true, this::addCholesterol);
        r.route("GET", chol + "/list/(\\d+)", true, c -> c.result(Records.array(cholesterol(c, idIn(c, "/list/"), null))));
        r.route("GET", chol + "/datePoint/(\\d+)", true, c -> c.result(Records.array(cholesterol(c, idIn(c, "/datePoint/"), null))));
        r.route("GET", chol + "/(\\d+)/last", true, this::lastCholesterol);
        r.route("GET", chol + "/(\\d+)/date/all", true, c -> c.result(Records.array(cholesterol(c,
                idIn(c, "/cholesterol/"), day(c.str("get_date"))))));
        r.route("PUT", chol + "/(\\d+)", true, this::remarkCholesterol);
        r.route("GET", chol + "/(\\d+)", true, this::cholesterolDetail);
        r.route("DELETE", chol + "/(\\d+)", true, c -> {
            if (Records.remove(store.content("health:Cholesterol"), "cholesterol_id", idIn(c, "/cholesterol/"))) c.result(new JsonPrimitive(true));
            else c.resultFail(404, "记录不存在");
        });
    }

    // ---- cholesterol (REST, gateway envelope): {user_id, record_date, record_time, record_value, ...} ----

    private static final String[] CHOLESTEROL_ADVICE = {
            "总胆固醇正常（<5.2mmol/L），请继续保持。", "总胆固醇偏低，建议复查。",
            "总胆固醇偏高（5.2-6.2mmol/L），建议少吃高脂食物、增加运动。", "总胆固醇过高（≥6.2mmol/L），请咨询医生。"};

    /** The number after marker in the path (a record id or a member id). */
    private static String idIn(Call c, String marker) {
        String rest = c.path.substring(c.path.lastIndexOf(marker) + marker.length());
        return rest.replaceAll("^(\\d+).*$", "$1");
    }

    private List<JsonObject> cholesterol(Call c, String member, String day) {
        List<JsonObject> out = Records.select(store.content("health:Cholesterol"), o -> Records.same(Records.text(o, "user_id"), member)
                && (day == null || day.isEmpty() || Records.text(o, "record_time").startsWith(day)));
        out.sort(Comparator.comparing((JsonObject o) -> Records.text(o, "record_time")).reversed());
        return out;
    }

    private void addCholesterol(Call c) {
        JsonObject r = Records.make(c, "cholesterol_id");
        r.addProperty("cholesterol_id", Integer.parseInt(Records.text(r, "cholesterol_id")));
        if (!r.has("user_id") || Records.same(Records.text(r, "user_id"), "0")) r.addProperty("user_id", c.account.id);
        r.addProperty("add_user_id", c.account.id);
        r.addProperty("record_time", day(c.str("record_date")) + " " + (c.str("record_time") == null ? "00:00:00" : c.str("record_time")));
        if (!r.has("remark")) r.addProperty("remark", "");
        double v = num(r, "record_value");
        int grade = v < 5.2 ? 0 : v < 6.2 ? 2 : 3;
        r.addProperty("risk_grade", grade);
        r.addProperty("evaluation_result", CHOLESTEROL_ADVICE[grade]);
        store.content("health:Cholesterol").add(r);
        c.result(r.deepCopy());
    }

    private void remarkCholesterol(Call c) {
        JsonObject r = Records.find(store.content("health:Cholesterol"), "cholesterol_id", idIn(c, "/cholesterol/"));
        if (r == null) {
            c.resultFail(404, "记录不存在");
            return;
        }
        synchronized (store.content("health:Cholesterol")) {
            r.addProperty("remark", c.str("remark") == null ? "" : c.str("remark"));
        }
        c.result(new JsonPrimitive(true));
    }

    private void cholesterolDetail(Call c) {
        JsonObject r = Records.find(store.content("health:Cholesterol"), "cholesterol_id", idIn(c, "/cholesterol/"));
        if (r == null) c.resultFail(404, "记录不存在");
        else c.result(r.deepCopy());
    }

    private void lastCholesterol(Call c) {
        List<JsonObject> l = cholesterol(c, idIn(c, "/cholesterol/"), null);
        c.result(l.isEmpty() ? JsonNull.INSTANCE : l.get(0));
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
        assess(c, k, r);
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

    /** Fasting and before-meal readings (time points 1, 3, 5, 7, 8) and after-meal ones (2, 4, 6). */
    private void sugarList(Call c, Kind k) {
        String from = c.str("start_date"), to = c.str("end_date");
        List<JsonObject> all = of(c, k, o -> within(o, from, to));
        List<JsonObject> fpg = new ArrayList<>(), ppg = new ArrayList<>();
        for (JsonObject o : all) {
            int tp = (int) Double.parseDouble(nz(Records.text(o, "time_point"), "1"));
            (afterMeal(tp) ? ppg : fpg).add(o);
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

    /** get_date: the month as "yyyyMM" (the table screen) or "yyyy-MM..." */
    private void byMonth(Call c, Kind k) {
        String digits = day(c.str("get_date")).replaceAll("\\D", "");
        String m = digits.length() >= 6 ? digits.substring(0, 6) : digits;
        c.ok(Records.listBody(c, of(c, k, o -> day(Records.text(o, "record_date")).replaceAll("\\D", "").startsWith(m)), k.listNames));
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

    /** {}: the user's steps of today (todaySteps). */
    private void sportsToday(Call c, Kind k) {
        String today = fmt(new Date());
        int steps = 0;
        for (JsonObject o : of(c, k, o -> today.equals(day(Records.text(o, "record_date"))))) steps += (int) num(o, "record_value");
        JsonObject body = new JsonObject();
        body.addProperty("todaySteps", steps);
        c.ok(body);
    }

    /** {trainingType (none: all), page_no, page_size}: the published training videos, under list. */
    private void videos(Call c) {
        String type = c.str("trainingType");
        c.ok(Records.listBody(c, Records.select(store.content("health_videos"),
                v -> type == null || Records.same(Records.text(v, "trainingType"), type)), "list"));
    }

    /** Time points 2, 4, 6: after breakfast, lunch, dinner (as the app's record screens number them). */
    private static boolean afterMeal(int timePoint) {
        return timePoint == 2 || timePoint == 4 || timePoint == 6;
    }

    // ---- what the server works out of a new reading: its grade (risk_grade) and advice ----
    // The grades are the ones HealthParser names for each kind; the bands are the common clinical
    // cut-offs those names stand for.

    private static final String[] PRESSURE_ADVICE = {
            "血压正常（收缩压<120且舒张压<80mmHg），请继续保持健康的生活方式。",
            "血压处于正常高值（120-139/80-89mmHg），建议低盐饮食、规律运动，定期测量。", "",
            "血压轻度偏高（140-159/90-99mmHg），建议咨询医生，调整生活方式。",
            "血压中度偏高（160-179/100-109mmHg），请尽快咨询医生。",
            "血压重度偏高（≥180/≥110mmHg），请立即就医。",
            "单纯收缩期高血压（收缩压≥140且舒张压<90mmHg），建议咨询医生。",
            "血压偏低（<90/60mmHg），注意休息，如有头晕乏力请就医。"};
    private static final String[] SUGAR_ADVICE = {
            "血糖正常（空腹3.9-6.1mmol/L，餐后<7.8mmol/L），请继续保持。",
            "血糖偏低（<3.9mmol/L），请及时补充含糖食物，如反复出现请就医。", "",
            "空腹血糖受损（6.1-7.0mmol/L），建议控制饮食、增加运动，定期复查。",
            "糖耐量减低（餐后7.8-11.1mmol/L），建议控制饮食、增加运动，定期复查。",
            "血糖明显偏高（空腹≥7.0或餐后≥11.1mmol/L），请咨询医生。"};
    private static final String[] WEIGHT_ADVICE = {
            "体重正常（BMI 18.5-24），请继续保持。", "偏瘦（BMI<18.5），注意均衡营养。",
            "超重（BMI 24-28），建议控制饮食、增加运动。", "肥胖（BMI≥28），建议咨询医生，科学减重。"};
    private static final String[] URIC_ADVICE = {
            "尿酸正常，请继续保持。", "尿酸偏低，建议复查。",
            "尿酸偏高，建议少吃高嘌呤食物、多喝水。", "尿酸过高，请咨询医生。"};
    private static final String[] OXYGEN_ADVICE = {
            "血氧饱和度正常（≥95%）。", "血氧饱和度偏低（90%-94%），注意休息，必要时就医。",
            "血氧饱和度过低（<90%），请尽快就医。"};

    private void assess(Call c, Kind k, JsonObject r) {
        r.addProperty("task_score", 0);   // no points awarded here
        int grade;
        String[] advice;
        switch (k.name) {
            case "BloodPressure": {
                double sys = num(r, "systolic_pressure"), dia = num(r, "diastolic_pressure");
                grade = sys >= 180 || dia >= 110 ? 5 : sys >= 140 && dia < 90 ? 6 : sys >= 160 || dia >= 100 ? 4
                        : sys >= 140 || dia >= 90 ? 3 : sys < 90 || dia < 60 ? 7 : sys >= 120 || dia >= 80 ? 1 : 0;
                advice = PRESSURE_ADVICE;
                break;
            }
            case "BloodSugar": {
                double v = num(r, "record_value");
                if (Records.same(Records.text(r, "sugar_unit"), "2")) v = v / 18;   // mg/dL to mmol/L
                for (String f : new String[]{"medicine_remark", "insulin_remark"})   // 0: not answered
                    if (!r.has(f)) r.addProperty(f, 0);
                boolean after = afterMeal((int) num(r, "time_point"));
                grade = v < 3.9 ? 1 : after ? (v < 7.8 ? 0 : v < 11.1 ? 4 : 5) : (v < 6.1 ? 0 : v < 7.0 ? 3 : 5);
                advice = SUGAR_ADVICE;
                break;
            }
            case "Weight":
                grade = assessWeight(c, k, r);
                advice = WEIGHT_ADVICE;
                break;
            case "UricAcid": {
                boolean male = sex(c) != 2;
                r.addProperty("user_sex", sex(c));
                // model.UricAcid reads record_date and record_time as dates ("yyyy-MM-dd HH:mm:ss")
                String day = day(Records.text(r, "record_date")), time = Records.text(r, "record_time");
                if (time != null && time.trim().length() <= 8) {
                    r.addProperty("record_date", day + " " + time.trim());
                    r.addProperty("record_time", day + " " + time.trim());
                }
                double v = num(r, "record_value");
                grade = v < (male ? 0.20 : 0.14) ? 1 : v <= (male ? 0.42 : 0.36) ? 0 : v < 0.54 ? 2 : 3;
                advice = URIC_ADVICE;
                break;
            }
            case "Oxygen": {
                double v = num(r, "spo2");
                grade = v >= 95 ? 0 : v >= 90 ? 1 : 2;
                advice = OXYGEN_ADVICE;
                break;
            }
            default:
                return;
        }
        r.addProperty("risk_grade", grade);
        r.addProperty("evaluation_result", grade >= 0 ? advice[grade] : "");
    }

    /**
     * Weight: the BMI from the member's height, the change against the member's previous record,
     * the body shape under the name the app reads; the grade by BMI (-1 without a height).
     */
    private int assessWeight(Call c, Kind k, JsonObject r) {
        double height = height(c);
        r.addProperty("user_height", (int) height);
        r.addProperty("user_sex", sex(c));
        if (r.has("body_shape")) r.add("bodyshape", r.get("body_shape"));
        double w = num(r, "record_value");
        double bmi = height > 0 ? Math.round(w / Math.pow(height / 100, 2) * 10) / 10.0 : 0;
        r.addProperty("bmi_value", bmi);
        List<JsonObject> before = of(c, k, null);
        if (!before.isEmpty()) {
            JsonObject last = before.get(0);
            r.addProperty("record_value_compare", Math.round((w - num(last, "record_value")) * 100) / 100.0);
            r.addProperty("fat_percent_compare", Math.round((num(r, "fat_percent") - num(last, "fat_percent")) * 100) / 100.0);
            if (bmi > 0 && num(last, "bmi_value") > 0)
                r.addProperty("bmi_value_compare", Math.round((bmi - num(last, "bmi_value")) * 10) / 10.0);
        }
        return bmi <= 0 ? -1 : bmi < 18.5 ? 1 : bmi < 24 ? 0 : bmi < 28 ? 2 : 3;
    }

    /** The member a call is about as an account or as one of the caller's family entries (null: none). */
    private JsonObject member(Call c) {
        String who = owner(c);
        Store.Account a = who.matches("\\d+") ? store.byId(Integer.parseInt(who)) : null;
        JsonObject m = new JsonObject();
        if (a != null) {
            if (a.height != null) m.addProperty("user_height", a.height);
            if (a.sex != null) m.addProperty("user_sex", a.sex);
            return m;
        }
        JsonObject f = Records.find(c.account.list("families"), "member_user_id", who);
        return f != null ? f : m;
    }

    private double height(Call c) {
        String h = Records.text(member(c), "user_height");
        try {
            return h == null ? 0 : Double.parseDouble(h);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 1 male, 2 female (the records' user_sex); the profiles say "男士"/"女士". */
    private int sex(Call c) {
        String s = Records.text(member(c), "user_sex");
        return s != null && (s.contains("女") || s.trim().equals("2")) ? 2 : 1;
    }

    private static double num(JsonObject o, String field) {
        String v = Records.text(o, field);
        try {
            return v == null || v.trim().isEmpty() ? 0 : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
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
