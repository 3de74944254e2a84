// Stand-in server for the app's backend (test code, not part of the app): the user's reminders.
// Medication reminders (model.DoseRemind: dose_remind_id, family_id, is_enable) and measure reminders
// (model.MeasureRemind: measure_remind_id, jbfc_family_id, measure_type, state) are kept per account;
// a reminder belongs to a family member by family id ("0": the user), and the lists filter by the
// member's user id. The measure types are published content ("measure_types", filled once here).
package stubserver;

import java.util.List;

import com.google.gson.JsonObject;

final class RemindActions {
    private final Store store;

    RemindActions(Store store) {
        this.store = store;
        String[] names = {"血压", "体重", "体温", "血糖"};
        List<JsonObject> types = store.content("measure_types");
        synchronized (types) {
            if (types.isEmpty())
                for (int i = 0; i < names.length; i++) {
                    JsonObject t = new JsonObject();
                    t.addProperty("measure_type", i + 1);
                    t.addProperty("measure_name", names[i]);
                    types.add(t);
                }
        }
    }

    void register(Router r) {
        r.action("JbuOpDoseRemind", true, c -> save(c, "dose_reminds", "dose_remind_id", "is_enable"));
        r.action("JbuQueryDoseRemindList", true, c -> list(c, "dose_reminds", "family_id", "member_user_id"));
        r.action("JbuGetDoseRemindDetail", true, c -> detail(c, "dose_reminds", "dose_remind_id"));
        r.action("JbuUpdateDoseRemindEnable", true, c -> enable(c, "dose_reminds", "dose_remind_id", "is_enable"));
        r.action("JbuDeleteDoseRemind", true, c -> delete(c, "dose_reminds", "dose_remind_id"));
        r.action("JbuGetMeasureTypeList", true, c -> c.ok(Records.listBody(c, Records.select(store.content("measure_types"), null), "list")));
        r.action("JbuOpMeasureReminds", true, c -> save(c, "measure_reminds", "measure_remind_id", "state"));
        r.action("JbuQueryMeasureRemindsList", true, c -> list(c, "measure_reminds", "jbfc_family_id", "family_user_id"));
        r.action("JbuGetMeasureRemindsDetail", true, c -> detail(c, "measure_reminds", "measure_remind_id"));
        r.action("JbuUpdateMeasureRemindsEnable", true, c -> enable(c, "measure_reminds", "measure_remind_id", "state"));
        r.action("JbuDeleteMeasureReminds", true, c -> delete(c, "measure_reminds", "measure_remind_id"));
    }

    /** No id: a new reminder (switched on); an id: that reminder takes the fields sent. */
    private void save(Call c, String listName, String idField, String enableField) {
        List<JsonObject> list = c.account.list(listName);
        String id = c.str(idField);
        JsonObject r;
        if (id == null || id.trim().isEmpty()) {
            r = Records.make(c, idField);
            r.addProperty(idField, Records.text(r, idField));
            if (!r.has(enableField)) r.addProperty(enableField, enableField.equals("state") ? 0 : 1); // measure: 0 is on
            list.add(r);
        } else {
            r = Records.find(list, idField, id);
            if (r == null) {
                c.fail(404, "提醒不存在");
                return;
            }
            synchronized (list) {
                Records.merge(r, c, idField);
            }
        }
        synchronized (list) {
            if (c.str("start_date") != null) r.addProperty("start_date", c.str("start_date"));
            if (r.has("measure_type") && !r.has("measure_name")) {
                JsonObject t = Records.find(store.content("measure_types"), "measure_type", Records.text(r, "measure_type"));
                if (t != null) r.addProperty("measure_name", Records.text(t, "measure_name"));
            }
        }
        StubServer.log("  reminder " + Records.text(r, idField) + " of " + c.account.userName + " saved");
        c.ok(new JsonObject());
    }

    /** {<member field>: a member's user id, or none: all} under remind_list. */
    private void list(Call c, String listName, String familyField, String memberField) {
        String member = c.str(memberField);
        List<JsonObject> all = Records.select(c.account.list(listName),
                r -> member == null || member.isEmpty() || Records.same(memberOf(c.account, Records.text(r, familyField)), member));
        c.ok(Records.listBody(c, all, "remind_list"));
    }

    /** The user id of the member a family id names ("0": the user). */
    static String memberOf(Store.Account a, String familyId) {
        if (familyId == null || Records.same(familyId, "0")) return String.valueOf(a.id);
        JsonObject f = Records.find(a.list("families"), "family_id", familyId);
        if (f == null) f = Records.find(a.list("fc_families"), "family_id", familyId);
        return Records.text(f, "member_user_id");
    }

    private void detail(Call c, String listName, String idField) {
        JsonObject r = Records.find(c.account.list(listName), idField, c.str(idField));
        if (r == null) c.fail(404, "提醒不存在");
        else c.ok(r.deepCopy());
    }

    private void enable(Call c, String listName, String idField, String enableField) {
        List<JsonObject> list = c.account.list(listName);
        JsonObject r = Records.find(list, idField, c.str(idField));
        if (r == null) {
            c.fail(404, "提醒不存在");
            return;
        }
        synchronized (list) {
            r.addProperty(enableField, c.num(enableField, 0));
        }
        c.ok(new JsonObject());
    }

    private void delete(Call c, String listName, String idField) {
        if (Records.remove(c.account.list(listName), idField, c.str(idField))) c.ok(new JsonObject());
        else c.fail(404, "提醒不存在");
    }
}
