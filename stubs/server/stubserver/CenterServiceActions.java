// Stand-in server for the app's backend (test code, not part of the app): more of the personal center.
// The perform calendar of a family member, worked out of the member's medication and measure reminders
// (RemindActions: enabled ones, due from start_date every day, week, half month or month by their
// interval) and the member's health records (HealthActions): a measure reminder is done on a day the
// member has a record of its kind; a dose is done once the user marked it taken (JbuUpdateHealthCalendarState,
// kept in the account list "doses_taken" by its calendar id: reminder id, day and time). Points sign-in:
// one a day per user, the streak is the run of days up to today; no prize is awarded. The sign-in reminder
// switch is kept per user. rewards/execute/{user id} (the app reports notifications switched on) does the
// caller's open-notification task of "integral_tasks" (named for 通知) once and adds its prizes' points.
// No medal is won either: the new medals after a measurement are none. The speech service's token
// (getNlsToken) is a fresh one each call.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class CenterServiceActions {
    /** Calendar measure types (1 weight, 3 blood pressure, 4 blood sugar, 5 uric acid): reminder name, record kind, plan field, record id. */
    private static final Object[][] MEASURES = {
            {1, "体重", "Weight", "weight_remind", "weight_id"},
            {3, "血压", "BloodPressure", "blood_pressure_remind", "blood_pressure_id"},
            {4, "血糖", "BloodSugar", "blood_sugar_remind", "blood_sugar_id"},
            {5, "尿酸", "UricAcid", "uric_acid_remind", "uric_acid_id"},
    };

    private final Store store;

    CenterServiceActions(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.action("JbGetMonthImprovePlanList", true, this::monthPlan);
        r.action("JbGetMonthImproveList", true, this::monthProcess);
        r.action("JbGetRemindDetail", true, this::dayReminders);
        r.action("JbuUpdateHealthCalendarState", true, this::takeDose);
        String api = "facade/jbt-api/";
        r.route("GET", api + "sign/state", true, this::signState);
        r.route("POST", api + "sign_in", true, this::signIn);
        r.route("GET", api + "sign_reminder/state", true, c -> c.result(new JsonPrimitive(reminderOn(c.account) ? 0 : 1)));
        r.route("PUT", api + "sign_reminder/(on|off)", true, this::switchReminder);
        r.route("GET", api + "QueryIntegralTaskList", true, this::taskList);
        r.route("POST", api + "rewards/execute/\\d+", true, this::executeNotificationTask);
        r.route("GET", api + "user_medals/show/prize", true, c -> {
            JsonObject none = new JsonObject();
            none.add("medals", new JsonArray());
            none.add("prizes", new JsonArray());
            c.result(none);
        });
        r.route("GET", api + "getNlsToken", true, c -> c.result(new JsonPrimitive(java.util.UUID.randomUUID().toString())));
    }

    // ---- perform calendar ----

    private static String day(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }

    /** The days (yyyy-MM-dd) of year_month ("yyyy-MM"). */
    private static List<String> daysOf(String yearMonth) {
        List<String> days = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        cal.clear();
        try {
            cal.setTime(new SimpleDateFormat("yyyy-MM").parse(yearMonth));
        } catch (Exception e) {
            cal.setTime(new Date());
            cal.set(Calendar.DAY_OF_MONTH, 1);
        }
        int month = cal.get(Calendar.MONTH);
        while (cal.get(Calendar.MONTH) == month) {
            days.add(day(cal.getTime()));
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /** The member a call is about: member_user_id; none or 0: the caller. */
    static String member(Call c) {
        String m = c.str("member_user_id");
        return m == null || m.trim().isEmpty() || Records.same(m, "0") ? String.valueOf(c.account.id) : m.trim();
    }

    /** Whether a reminder (switched on) is due on day: from its start, every 1/7/15 days or monthly by interval 1-4. */
    private static boolean due(JsonObject r, String intervalField, String day) {
        String start = Records.text(r, "start_date");
        if (start == null || start.length() < 10) start = Records.text(r, "add_time");
        if (start == null || start.length() < 10) return false;
        start = start.substring(0, 10);
        if (day.compareTo(start) < 0) return false;
        int interval = (int) Double.parseDouble(nz(Records.text(r, intervalField), "1"));
        if (interval == 4) return day.substring(8).equals(start.substring(8));
        long days = (Codec.parseDate(day).getTime() - Codec.parseDate(start).getTime() + 43200000L) / 86400000L;
        return days % (interval == 2 ? 7 : interval == 3 ? 15 : 1) == 0;
    }

    private static String nz(String s, String dflt) {
        return s == null || s.isEmpty() ? dflt : s;
    }

    private List<JsonObject> doses(Call c, String member) {
        return Records.select(c.account.list("dose_reminds"), r -> Records.same(Records.text(r, "is_enable"), "1")
                && Records.same(RemindActions.memberOf(c.account, Records.text(r, "family_id")), member));
    }

    /** The member's switched-on measure reminders of one calendar type (by the measure's name). */
    private List<JsonObject> measures(Call c, String member, Object[] type) {
        return Records.select(c.account.list("measure_reminds"), r -> Records.same(nz(Records.text(r, "state"), "0"), "0")
                && type[1].equals(Records.text(r, "measure_name"))
                && Records.same(RemindActions.memberOf(c.account, Records.text(r, "jbfc_family_id")), member));
    }

    /** The member's records of a kind on a day, newest first. */
    private List<JsonObject> records(String kind, String member, String day) {
        List<JsonObject> out = Records.select(store.content("health:" + kind), o -> Records.same(Records.text(o, "user_id"), member)
                && nz(Records.text(o, "record_date"), "").startsWith(day));
        out.sort(Records.NEWEST);
        return out;
    }

    private static boolean anyDue(List<JsonObject> reminders, String field, String day) {
        for (JsonObject r : reminders) if (due(r, field, day)) return true;
        return false;
    }

    /** {member_user_id, year_month}: the days with reminders, each type -1 none, 0 not done, 1 done. */
    private void monthPlan(Call c) {
        String member = member(c);
        List<JsonObject> doses = doses(c, member);
        JsonArray list = new JsonArray();
        for (String day : daysOf(c.str("year_month"))) {
            JsonObject plan = new JsonObject();
            plan.addProperty("record_date", day);
            boolean any = anyDue(doses, "dose_interval", day);
            plan.addProperty("dose_remind", any ? allTaken(c, doses, day) ? 1 : 0 : -1);
            for (Object[] type : MEASURES) {
                boolean on = anyDue(measures(c, member, type), "remind_interval", day);
                plan.addProperty((String) type[3], on ? records((String) type[2], member, day).isEmpty() ? 0 : 1 : -1);
                any |= on;
            }
            if (any) list.add(plan);
        }
        JsonObject body = new JsonObject();
        body.addProperty("total_count", list.size());
        body.add("list", list);
        c.ok(body);
    }

    /** {member_user_id, year_month}: per measure type the days planned and done, first and average value; the month's rate. */
    private void monthProcess(Call c) {
        String member = member(c);
        List<String> days = daysOf(c.str("year_month"));
        JsonArray list = new JsonArray();
        int planned = 0, done = 0;
        for (Object[] type : MEASURES) {
            List<JsonObject> reminders = measures(c, member, type);
            if (reminders.isEmpty()) continue;
            int plan = 0, finish = 0;
            List<JsonObject> month = new ArrayList<>();
            for (String day : days) {
                List<JsonObject> of = records((String) type[2], member, day);
                month.addAll(of);
                if (anyDue(reminders, "remind_interval", day)) {
                    plan++;
                    if (!of.isEmpty()) finish++;
                }
            }
            JsonObject p = new JsonObject();
            p.addProperty("measure_type", (Integer) type[0]);
            p.addProperty("record_type", 0);
            p.addProperty("plan_days", plan);
            p.addProperty("finish_days", finish);
            if (!month.isEmpty()) {
                JsonObject first = month.get(month.size() - 1), last = month.get(0);
                boolean bp = "BloodPressure".equals(type[2]);
                String main = bp ? "systolic_pressure" : "record_value", sub = "diastolic_pressure";
                double sum = 0, subSum = 0;
                for (JsonObject o : month) {
                    sum += num(o, main);
                    subSum += bp ? num(o, sub) : 0;
                }
                p.addProperty("record_date", Records.text(first, "record_date").substring(0, 10));
                p.addProperty("first_value", num(first, main));
                p.addProperty("sub_first_value", bp ? num(first, sub) : 0);
                p.addProperty("first_risk_result", nz(Records.text(first, "evaluation_result"), ""));
                p.addProperty("avg_value", Math.round(sum / month.size() * 100) / 100.0);
                p.addProperty("sub_avg_value", Math.round(subSum / month.size() * 100) / 100.0);
                p.addProperty("avg_risk_result", nz(Records.text(last, "evaluation_result"), ""));
                p.addProperty("suggestion", nz(Records.text(last, "evaluation_result"), ""));
            }
            list.add(p);
            planned += plan;
            done += finish;
        }
        JsonObject body = new JsonObject();
        body.addProperty("finish_rate", planned == 0 ? 0 : Math.round(done * 1000.0 / planned) / 10.0);
        body.addProperty("total_count", list.size());
        body.add("list", list);
        c.ok(body);
    }

    private static double num(JsonObject o, String field) {
        try {
            return Double.parseDouble(nz(Records.text(o, field), "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** {member_user_id, record_date}: the reminders due that day, one a time; a measure one done with its record. */
    private void dayReminders(Call c) {
        String member = member(c), day = c.str("record_date");
        JsonArray list = new JsonArray();
        if (day != null && day.length() >= 10) {
            day = day.substring(0, 10);
            for (JsonObject r : doses(c, member)) {
                if (!due(r, "dose_interval", day)) continue;
                for (String time : times(r, "dose_time")) {
                    JsonObject d = detail(r, "dose_remind_id", 0, day, time);
                    d.addProperty("health_calendar_id", calendarId(r, day, time));
                    d.addProperty("status", taken(c, calendarId(r, day, time)) ? 1 : 0);
                    d.addProperty("remind_content", Records.text(r, "product_name") + " " + nz(Records.text(r, "dose_num"), "1")
                            + nz(Records.text(r, "unit_name"), ""));
                    list.add(d);
                }
            }
            for (Object[] type : MEASURES)
                for (JsonObject r : measures(c, member, type)) {
                    if (!due(r, "remind_interval", day)) continue;
                    List<JsonObject> of = records((String) type[2], member, day);
                    for (String time : times(r, "remind_time")) {
                        JsonObject d = detail(r, "measure_remind_id", (Integer) type[0], day, time);
                        d.addProperty("status", of.isEmpty() ? 0 : 1);
                        if (!of.isEmpty()) {
                            JsonObject rec = of.get(0);
                            d.addProperty("record_id", Records.text(rec, (String) type[4]));
                            d.addProperty("risk_grade", (int) num(rec, "risk_grade"));
                            d.addProperty("evaluation_result", nz(Records.text(rec, "evaluation_result"), ""));
                        }
                        list.add(d);
                    }
                }
        }
        JsonObject body = new JsonObject();
        body.addProperty("total_count", list.size());
        body.add("list", list);
        c.ok(body);
    }

    /** A dose's calendar id: its reminder, day and time. */
    private static String calendarId(JsonObject r, String day, String time) {
        return Records.text(r, "dose_remind_id") + "_" + day + "_" + time;
    }

    private static boolean taken(Call c, String calendarId) {
        JsonObject t = Records.find(c.account.list("doses_taken"), "health_calendar_id", calendarId);
        return t != null && Records.same(Records.text(t, "calendar_state"), "1");
    }

    /** Every dose due on the day marked taken. */
    private static boolean allTaken(Call c, List<JsonObject> doses, String day) {
        for (JsonObject r : doses)
            if (due(r, "dose_interval", day))
                for (String time : times(r, "dose_time")) if (!taken(c, calendarId(r, day, time))) return false;
        return true;
    }

    /** {health_calendar_id, calendar_state}: a due dose of one of the user's medication reminders marked taken (1) or not. */
    private void takeDose(Call c) {
        String id = c.str("health_calendar_id");
        String[] f = id == null ? new String[0] : id.split("_", 3);
        JsonObject r = f.length < 3 ? null : Records.find(c.account.list("dose_reminds"), "dose_remind_id", f[0]);
        if (r == null || !due(r, "dose_interval", f[1]) || !times(r, "dose_time").contains(f[2])) {
            c.fail(404, "该用药提醒不存在");
            return;
        }
        List<JsonObject> doses = c.account.list("doses_taken");
        synchronized (doses) {
            Records.remove(doses, "health_calendar_id", id);
            JsonObject t = new JsonObject();
            t.addProperty("health_calendar_id", id);
            t.addProperty("calendar_state", c.num("calendar_state", 1));
            doses.add(t);
        }
        StubServer.log("  dose " + id + " of " + c.account.userName + " marked " + c.num("calendar_state", 1));
        c.ok(new JsonObject());
    }

    private static List<String> times(JsonObject r, String field) {
        List<String> out = new ArrayList<>();
        if (r.has(field) && r.get(field).isJsonArray())
            for (com.google.gson.JsonElement e : r.getAsJsonArray(field)) out.add(e.getAsString());
        if (out.isEmpty()) out.add("08:00");
        return out;
    }

    private static JsonObject detail(JsonObject r, String idField, int type, String day, String time) {
        JsonObject d = new JsonObject();
        d.addProperty("remind_id", (int) num(r, idField));
        d.addProperty("remind_type", type);
        d.addProperty("remind_date", day);
        d.addProperty("remind_time", time);
        d.addProperty("status", 0);
        return d;
    }

    // ---- points sign-in ----

    /** The run of signed days that ends today (or yesterday when today is not signed yet). */
    private static int streak(Store.Account a) {
        List<JsonObject> signs = Records.select(a.list("sign_ins"), null);
        Calendar cal = Calendar.getInstance();
        if (Records.find(signs, "sign_date", day(cal.getTime())) == null) cal.add(Calendar.DAY_OF_MONTH, -1);
        int n = 0;
        while (Records.find(signs, "sign_date", day(cal.getTime())) != null) {
            n++;
            cal.add(Calendar.DAY_OF_MONTH, -1);
        }
        return n;
    }

    private void signState(Call c) {
        JsonObject data = new JsonObject();
        data.addProperty("user_id", c.account.id);
        data.addProperty("sign_flag", Records.find(c.account.list("sign_ins"), "sign_date", day(new Date())) != null ? 1 : 0);
        data.addProperty("signin_count", streak(c.account));
        c.result(data);
    }

    private void signIn(Call c) {
        List<JsonObject> signs = c.account.list("sign_ins");
        String today = day(new Date());
        synchronized (signs) {
            if (Records.find(signs, "sign_date", today) != null) {
                c.resultFail(1, "今日已签到，请勿重复签到");
                return;
            }
            JsonObject s = new JsonObject();
            s.addProperty("sign_date", today);
            s.addProperty("created_at", Codec.date(new Date()));
            signs.add(s);
        }
        StubServer.log("  " + c.account.userName + " signed in for " + today);
        JsonObject signIn = new JsonObject();
        signIn.addProperty("signin_count", streak(c.account));
        signIn.add("reward_prize", new JsonArray());
        JsonObject data = new JsonObject();
        data.add("sign_in", signIn);
        c.result(data);
    }

    private static boolean reminderOn(Store.Account a) {
        List<JsonObject> s = a.list("sign_reminder");
        synchronized (s) {
            return !s.isEmpty() && "on".equals(Records.text(s.get(0), "state"));
        }
    }

    private void switchReminder(Call c) {
        String state = c.path.substring(c.path.lastIndexOf('/') + 1);
        List<JsonObject> s = c.account.list("sign_reminder");
        synchronized (s) {
            s.clear();
            JsonObject o = new JsonObject();
            o.addProperty("state", state);
            s.add(o);
        }
        c.result(new JsonPrimitive(true));
    }

    /**
     * rewards/execute/{user id}: the app reports the caller switched notifications on. The caller's
     * open-notification task (a task of "integral_tasks" whose name holds 通知) not done yet is done,
     * and the points of its prizes (calc_formula) are added to the user's; true when one was done.
     */
    private void executeNotificationTask(Call c) {
        if (!c.path.replaceAll("/+$", "").endsWith("/" + c.account.id)) {
            c.resultFail(403, "用户不匹配");
            return;
        }
        List<JsonObject> tasks = c.account.list("integral_tasks");
        boolean done = false;
        synchronized (tasks) {
            for (JsonObject t : tasks) {
                int max = Math.max(1, (int) num(t, "max_count"));
                if (!nz(Records.text(t, "task_name"), "").contains("通知") || num(t, "current_count") >= max) continue;
                t.addProperty("current_count", max);
                float points = 0;
                if (t.has("prizes") && t.get("prizes").isJsonArray())
                    for (com.google.gson.JsonElement p : t.getAsJsonArray("prizes")) points += (float) num(p.getAsJsonObject(), "calc_formula");
                c.account.integral += points;
                c.account.totalIntegral += points;
                done = true;
                StubServer.log("  task " + Records.text(t, "task_name") + " of " + c.account.userName + " done, " + points + " points");
            }
        }
        c.result(new JsonPrimitive(done));
    }

    /** The user's points, streak and tasks (account list "integral_tasks", put there by tests: no screen makes them). */
    private void taskList(Call c) {
        JsonObject data = new JsonObject();
        data.addProperty("laobai_integral", c.account.integral);
        data.addProperty("user_integral", c.account.integral);
        data.addProperty("sign_in_reward_tip", "");
        data.addProperty("sign_serial", streak(c.account));
        data.add("tasks", Records.array(Records.select(c.account.list("integral_tasks"), null)));
        c.result(data);
    }
}
