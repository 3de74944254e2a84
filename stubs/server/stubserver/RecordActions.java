// Stand-in server for the app's backend (test code, not part of the app): evaluations and the
// health cloud's counts. An evaluation rates one record of the card's ledger (account list
// "consumes", see CardActions): it is kept in account list "evaluations" as model.UserEvaluate
// (with the ledger record's shop and card) and marks that record evaluated (ueStatus 1); a record
// not in the ledger or already evaluated is refused. The stand-in grants no points for it
// (task_score 0). The health cloud counts the health records HealthActions keeps for the user.
// A case's cloud images are the pictures of the user's photo claim of that case number (account
// list "photo_claims", see ClaimActions); a visit the insurer passes on names that case.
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
}
