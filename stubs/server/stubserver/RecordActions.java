// Stand-in server for the app's backend (test code, not part of the app): evaluations and the
// health cloud's counts. An evaluation rates one record of the card's ledger (account list
// "consumes", see CardActions): it is kept in account list "evaluations" as model.UserEvaluate
// (with the ledger record's shop and card) and marks that record evaluated (ueStatus 1); a record
// not in the ledger or already evaluated is refused. The stand-in grants no points for it
// (task_score 0). The health cloud counts the health records HealthActions keeps for the user.
// A case's cloud images are the pictures of the user's photo claim of that case number (account
// list "photo_claims", see ClaimActions); a visit the insurer passes on names that case.
// The insurer (TPA) authorisation is kept per user (account list "tpa_auth", one record
// {auth_tpa}: 1 authorised, 2 declined; none: 0). Its counts are the insurer's visits
// (health:Hospitalize rows with hospitalize_from 1): total_count all of the member's, deal_count
// those still pending the user (deal_state 0), member_list the total of each family member.
package stubserver;

import java.util.Collections;
import java.util.List;

import com.google.gson.JsonObject;

final class RecordActions {
    private final Store store;

    RecordActions(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.action("EbOpEvaluate", true, this::evaluate);
        r.action("EbGetEvaluateList", true, this::evaluations);
        r.action("JbGetCloudGroupCount", true, this::cloudCounts);
        r.action("EbGetCaseImage", true, this::caseImages);
        r.action("JbCheckAuthTpa", true, this::checkAuthTpa);
        r.action("JbModifyAuthTpa", true, this::modifyAuthTpa);
    }

    /** {coId, server, environment, goods, opFamiliar (stars 1 to 5), comment (3 good, 2 middle, 1 bad), uetContent}. */
    private void evaluate(Call c) {
        List<JsonObject> ledger = c.account.list("consumes");
        JsonObject consume = Records.find(ledger, "coId", c.str("coId"));
        if (consume == null) {
            c.fail(404, "记录不存在");
            return;
        }
        synchronized (ledger) {
            if (Records.same(Records.text(consume, "ueStatus"), "1")) {
                c.fail(400, "该记录已评价");
                return;
            }
            consume.addProperty("ueStatus", 1);
        }
        JsonObject e = Records.make(c, "uetId");
        for (String f : new String[]{"mcNO", "rsId", "rsName"})
            if (consume.has(f)) e.add(f, consume.get(f).deepCopy());
        e.addProperty("uetDate", Records.text(e, "add_time"));
        c.account.list("evaluations").add(e);
        StubServer.log("  evaluation of " + Records.text(consume, "coId") + " by " + c.account.userName);
        JsonObject body = new JsonObject();
        body.addProperty("task_score", 0);
        c.ok(body);
    }

    /** {page_no, page_size}: my evaluations, newest first. */
    private void evaluations(Call c) {
        List<JsonObject> all = Records.select(c.account.list("evaluations"), null);
        Collections.reverse(all);
        c.ok(Records.listBody(c, all, "evaluate_list"));
    }

    /** {divisionalCaseNo}: the pictures of the user's claim of that case (original_list, their urls). */
    private void caseImages(Call c) {
        JsonObject claim = Records.find(c.account.list("photo_claims"), "caseNo", c.str("divisionalCaseNo"));
        if (claim == null || !claim.has("img_list")) {
            c.fail(404, "案件不存在");
            return;
        }
        com.google.gson.JsonArray urls = new com.google.gson.JsonArray();
        for (com.google.gson.JsonElement e : claim.getAsJsonArray("img_list"))
            urls.add(Records.text(e.getAsJsonObject(), "img_src"));
        JsonObject body = new JsonObject();
        body.add("original_list", urls);
        c.ok(body);
    }

    /** {user_id}: how many records of each kind the member has. */
    private void cloudCounts(Call c) {
        String who = c.str("user_id");
        if (who == null || who.trim().isEmpty() || Records.same(who, "0")) who = String.valueOf(c.account.id);
        String[][] kinds = {{"bp_count", "BloodPressure"}, {"bs_count", "BloodSugar"}, {"weight_count", "Weight"},
                {"sport_count", "Sports"}, {"ua_count", "UricAcid"}, {"oxygen_count", "Oxygen"},
                {"hos_count", "Hospitalize"}, {"el_count", "Checkup"}};
        JsonObject body = new JsonObject();
        for (String[] k : kinds) {
            final String member = who;
            body.addProperty(k[0], Records.select(store.content("health:" + k[1]),
                    o -> Records.same(Records.text(o, "user_id"), member)).size());
        }
        c.ok(body);
    }

    /** The insurer's visits of a member. */
    private List<JsonObject> insurerVisits(String member) {
        return Records.select(store.content("health:Hospitalize"), o -> Records.same(Records.text(o, "user_id"), member)
                && Records.same(Records.text(o, "hospitalize_from"), "1"));
    }

    /** {member_user_id; none: the caller}: auth_tpa, total_count, deal_count (pending), member_list [{user_id, total_count}]. */
    private void checkAuthTpa(Call c) {
        List<JsonObject> visits = insurerVisits(CenterServiceActions.member(c));
        List<JsonObject> auth = c.account.list("tpa_auth");
        JsonObject body = new JsonObject();
        body.addProperty("auth_tpa", auth.isEmpty() ? 0 : auth.get(0).get("auth_tpa").getAsInt());
        body.addProperty("total_count", visits.size());
        body.addProperty("deal_count", Records.select(visits, o -> Records.same(Records.text(o, "deal_state"), "0")).size());
        com.google.gson.JsonArray members = new com.google.gson.JsonArray();
        for (JsonObject f : Records.select(c.account.list("families"), null)) {
            String member = Records.text(f, "member_user_id");
            if (member == null || member.isEmpty()) continue;
            JsonObject m = new JsonObject();
            m.add("user_id", f.get("member_user_id").deepCopy());
            m.addProperty("total_count", insurerVisits(member).size());
            members.add(m);
        }
        body.add("member_list", members);
        c.ok(body);
    }

    /** {auth_tpa}: 1 authorise, 2 decline; kept for the user. */
    private void modifyAuthTpa(Call c) {
        String v = c.str("auth_tpa");
        if (!Records.same(v, "1") && !Records.same(v, "2")) {
            c.fail(400, "参数错误");
            return;
        }
        List<JsonObject> auth = c.account.list("tpa_auth");
        synchronized (auth) {
            auth.clear();
            JsonObject o = new JsonObject();
            o.addProperty("auth_tpa", Integer.parseInt(v));
            auth.add(o);
        }
        StubServer.log("  auth_tpa " + v + " by " + c.account.userName);
        c.ok(new JsonObject());
    }
}
