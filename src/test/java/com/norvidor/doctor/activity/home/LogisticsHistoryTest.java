/*
 * Robolectric test of the parcel history screen against the stub server. A claim record carrying
 * one courier parcel with two track entries is seeded on the account. The test then checks that
 * the history list shows one row, that clicking the row starts the detail screen, and that the
 * detail shows the courier name, the tracking number and both track steps.
 */
package com.norvidor.doctor.activity.home;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvidor.doctor.view.PullDownView;
import com.norvidor.xingye.AppSession;
import com.norvidor.xingye.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My parcels (物流历史): the parcels of the user's claim records, and one parcel's track. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LogisticsHistoryTest {

    @BeforeClass
    public static void server() {
        // The stub server is started once for the class, before any test runs.
        StubServer.start();
    }

    @After
    public void processEnds() {
        // Ends the Koin context, so the next test's application can start it again.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Builds one track entry, using the field names "logtime" and "not" as they stand.
     */
    private static JsonObject log(String time, String text) {
        JsonObject l = new JsonObject();
        l.addProperty("logtime", time);
        l.addProperty("not", text);
        return l;
    }

    @Test
    public void parcelOfAClaimRecordIsListedAndTracked() throws Exception {
        AppSession.newUserLoggedIn("13800000303", "secret123", "陈十");
        // the insurer's ledger: an online pharmacy order sent by courier
        JsonObject parcel = new JsonObject();
        parcel.addProperty("courierNumber", "SF7654321");
        parcel.addProperty("expressName", "顺丰速运");
        JsonArray logs = new JsonArray();
        logs.add(log("2026-01-06 09:00:00", "已揽收"));
        logs.add(log("2026-01-07 15:00:00", "已签收"));
        parcel.add("loggers", logs);
        JsonArray parcels = new JsonArray();
        parcels.add(parcel);
        JsonObject order = new JsonObject();
        order.addProperty("coId", "C3001");
        order.addProperty("coDate", "2026-01-05 10:00:00");
        order.add("express_list", parcels);
        // The order is added to the account's "consumes" list; its express_list holds the parcels
        // the history screen lists.
        StubServer.get().store().find("13800000303").list("consumes").add(order);

        LogisticHistoryActivity history = Robolectric.buildActivity(LogisticHistoryActivity.class).setup().get();
        // The history list loads from the server before its rows are counted.
        AppSession.settle();
        ListView rows = ((PullDownView) history.findViewById(R.id.pulldown_logistic_history)).getListView();
        // One order with one parcel gives exactly one row.
        assertEquals(1, AppSession.rows(rows));
        AppSession.row(rows, 0).performClick();
        Intent toDetail = shadowOf(history).getNextStartedActivity();
        assertEquals(LogisticDetailActivity.class.getName(), toDetail.getComponent().getClassName());

        // Rebuilt from the history screen's intent, so the detail gets the parcel it was handed.
        LogisticDetailActivity detail = Robolectric.buildActivity(LogisticDetailActivity.class, toDetail).setup().get();
        AppSession.settle();
        assertEquals("顺丰速运", ((TextView) detail.findViewById(R.id.tv_expressName)).getText().toString());
        assertEquals("SF7654321", ((TextView) detail.findViewById(R.id.tv_expressNo)).getText().toString());
        // Each entry in the parcel's "loggers" array becomes one item, so the two entries give two
        // items.
        assertEquals("both steps of the track", 2, ((RecyclerView) detail.findViewById(R.id.recycleview_logistic_detail_item)).getAdapter().getItemCount());
    }
}
