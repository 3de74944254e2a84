// Stand-in server for the app's backend (test code, not part of the app): what the app asks for
// on its way from start to the main screen: the published app version, and the signed-in user's
// cards, points and payment setting (the content lists of the home page, JbGetRecommendItemList, are
// KnowledgeActions'). Each answer comes from the server's store; other parts of the server fill the lists.
package stubserver;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class StartActions {
    private final Store store;

    StartActions(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.route("GET", "app/version/android\\.json", false, this::version);
        r.route("GET", "facade/jbt-api/app/urls", false, this::hostMap);
        r.action("EbGetMcartInfo", true, this::cardList);
        r.action("JbpGetTouchPayState", true, this::touchPayState);
        r.action("JbuQueryTotalIntegral", true, this::totalIntegral);
    }

    /** The version on offer: {versioncode, versionname, desc, appurl, lowestVersion, isForceUpdate}. */
    private void version(Call c) {
        c.json(200, store.publishedVersion());
    }

    /** Host names the app should use in place of those its code names; empty: keep them all. */
    private void hostMap(Call c) {
        JsonObject map = new JsonObject();
        store.hostMap().forEach(map::addProperty);
        c.result(map);
    }

    /** {get_num}: the user's insurance cards, newest first; get_num -1 or 0: all. */
    private void cardList(Call c) {
        int max = c.num("get_num", -1);
        JsonArray list = new JsonArray();
        for (JsonObject card : snapshot(c.account.list("cards")))
            if (max <= 0 || list.size() < max) list.add(card);
        JsonObject body = new JsonObject();
        body.add("mcart_list", list);
        c.ok(body);
    }

    private void touchPayState(Call c) {
        JsonObject body = new JsonObject();
        body.addProperty("is_open_TOUCH", c.account.touchPayOpen);
        c.ok(body);
    }

    private void totalIntegral(Call c) {
        JsonObject body = new JsonObject();
        body.addProperty("user_integral", c.account.integral);
        body.addProperty("total_integral", c.account.totalIntegral);
        body.addProperty("deductible_amount", c.account.deductibleAmount);
        c.ok(body);
    }

    private static List<JsonObject> snapshot(List<JsonObject> list) {
        synchronized (list) {
            List<JsonObject> copy = new ArrayList<>();
            for (JsonObject o : list) copy.add(o.deepCopy());
            return copy;
        }
    }
}
