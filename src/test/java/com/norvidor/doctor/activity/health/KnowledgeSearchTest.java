/*
 * Robolectric tests of searching and browsing the health knowledge library against a shared stub
 * server. Each test logs in a new user through AppSession, builds a screen, calls settle so the
 * stub replies are applied, then reads lists through their adapters and follows the intents the
 * screens start. Search results live in PullDownView pages inside a pager, found by a recursive
 * view walk. Lists that carry header views are unwrapped to their data adapter before counting,
 * and they are clicked at the first position after the headers. One medication-assistant test asks
 * for both tabs before either reply arrives, to check that each list ends up in its own tab.
 */
package com.norvidor.doctor.activity.health;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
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

import java.util.ArrayList;
import java.util.List;

import model.MedicineType;

import stubserver.StubServer;

import static com.norvidor.xingye.AppSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Global search of the health knowledge library: all results, a result tab, a disease's, a symptom's (with its medicines), a medicine's and a herb's detail, history and hot searches; the medication assistant's categories; symptoms by body part. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KnowledgeSearchTest {

    /**
     * One stub server serves every test in the class; tests keep their data apart by logging in
     * with different accounts.
     */
    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @After
    public void processEnds() {
        // Stops the global Koin context after each test so the next test starts without it.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Collects PullDownViews depth-first in child order, and does not descend into a PullDownView
     * once one is found.
     */
    private static void pages(View v, List<PullDownView> out) {
        if (v instanceof PullDownView) out.add((PullDownView) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) pages(((ViewGroup) v).getChildAt(i), out);
    }

    /** The result list of the search page at this pager position (pages are added in order as the tabs are reached). */
    private static ListView resultList(GlobalSearchActivity g, int tab) {
        // found.get throws IndexOutOfBoundsException when fewer than tab + 1 pages exist in the
        // pager.
        List<PullDownView> found = new ArrayList<>();
        pages(g.findViewById(R.id.search_pager), found);
        return found.get(tab).getListView();
    }

    /**
     * When a list has header or footer views, its adapter is a HeaderViewListAdapter whose count
     * includes them; unwrapping gives the number of data rows only.
     */
    private static Adapter items(ListView lv) {
        Adapter a = lv.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    @Test
    public void searchFindsADiseaseWhoseDetailOpensFromItsTab() throws Exception {
        // Creates the account and logs it in, without going through the main screen.
        AppSession.newUserLoggedIn("13822240001", "secret123", "吴一");
        // as the medication assistant opens it
        GlobalSearchActivity g = Robolectric.buildActivity(GlobalSearchActivity.class).setup().get();
        settle();
        ((TextView) g.findViewById(R.id.search_msg_edit)).setText("高血压");
        // The search runs on the text change alone, with no submit action, and settle applies its
        // results.
        settle();
        // all: the disease, the medicine and the symptom that mention it, and an article
        assertEquals(4, items(resultList(g, 0)).getCount());

        ((TabLayout) g.findViewById(R.id.search_tab_cloumn)).getTabAt(1).select();
        settle();
        ListView diseases = resultList(g, 1);
        assertEquals(1, items(diseases).getCount());
        // The header count is the adapter position of the first data row, because performItemClick
        // takes positions in the full adapter.
        int first = diseases.getHeaderViewsCount();
        diseases.performItemClick(diseases.getAdapter().getView(first, null, diseases), first, 0);
        Intent detail = shadowOf(g).getNextStartedActivity();
        assertEquals(DiseaseDetailActivity.class.getName(), detail.getComponent().getClassName());

        DiseaseDetailActivity d = Robolectric.buildActivity(DiseaseDetailActivity.class, detail).setup().get();
        settle();
        assertTrue(((TextView) d.findViewById(R.id.view_introduction_text)).getText().toString().startsWith("以体循环动脉血压增高"));
        // The typical-symptoms tab lists two symptoms, and the first one opens the symptom detail.
        d.findViewById(R.id.disease_typical).performClick();
        settle();
        ListView typical = d.findViewById(R.id.typical_listview);
        assertEquals(2, typical.getAdapter().getCount());
        typical.performItemClick(typical.getAdapter().getView(0, null, typical), 0, 0);
        Intent sym = shadowOf(d).getNextStartedActivity();
        assertEquals(SymptomDetailActivity.class.getName(), sym.getComponent().getClassName());
        SymptomDetailActivity sd = Robolectric.buildActivity(SymptomDetailActivity.class, sym).setup().get();
        // The symptom detail's disease tab shows a summary and the single disease the symptom
        // belongs to.
        sd.findViewById(R.id.detail_disease).performClick();
        settle();
        assertTrue(((TextView) sd.findViewById(R.id.view_summarize_text)).getText().toString().startsWith("头颅上半部的疼痛"));
        assertEquals(1, ((ListView) sd.findViewById(R.id.disease_listview)).getAdapter().getCount());
        // its medicines tab: the medicines of the disease it belongs to
        sd.findViewById(R.id.detail_medical).performClick();
        settle();
        ListView symMeds = sd.findViewById(R.id.medical_listview);
        assertEquals(1, symMeds.getAdapter().getCount());
        assertEquals("硝苯地平缓释片", ((TextView) symMeds.getAdapter().getView(0, null, symMeds).findViewById(R.id.medical_name)).getText().toString());

        // The medicine list is read without settle, so its rows must already be present when the
        // tab is shown.
        d.findViewById(R.id.disease_medical).performClick();
        ListView meds = d.findViewById(R.id.medical_listview);
        meds.performItemClick(meds.getAdapter().getView(0, null, meds), 0, 0);
        Intent med = shadowOf(d).getNextStartedActivity();
        assertEquals(MedicationDetailActivity.class.getName(), med.getComponent().getClassName());
        MedicationDetailActivity m = Robolectric.buildActivity(MedicationDetailActivity.class, med).setup().get();
        settle();
        assertEquals("硝苯地平缓释片", ((TextView) m.findViewById(R.id.product_name)).getText().toString());

        // the next search screen offers the key as history and as a hot search
        GlobalSearchActivity again = Robolectric.buildActivity(GlobalSearchActivity.class).setup().get();
        settle();
        ListView history = again.findViewById(R.id.search_history_layout);
        // The history list's first item is the key searched above.
        assertEquals("高血压", items(history).getItem(0));
        ViewGroup hot = again.findViewById(R.id.search_hot_layout);
        boolean offered = false;
        // The |= keeps a match found at any child; each child is cast to TextView, so a child of
        // another type would throw ClassCastException.
        for (int i = 0; i < hot.getChildCount(); i++) offered |= "高血压".equals(((TextView) hot.getChildAt(i)).getText().toString());
        assertTrue("hot search offered", offered);
    }

    @Test
    public void keyMatchingNothingShowsTheEmptyNotice() throws Exception {
        AppSession.newUserLoggedIn("13822240002", "secret123", "吴二");
        GlobalSearchActivity g = Robolectric.buildActivity(GlobalSearchActivity.class).setup().get();
        ((TextView) g.findViewById(R.id.search_msg_edit)).setText("无此词条");
        settle();
        // No results at all, so the empty notice should show.
        assertEquals(0, items(resultList(g, 0)).getCount());
        // The empty notice sits in an ancestor of the list, so the walk climbs parents until
        // findViewById reaches it.
        View page = (View) resultList(g, 0).getParent();
        while (page.findViewById(R.id.search_alert) == null) page = (View) page.getParent();
        assertEquals(View.VISIBLE, page.findViewById(R.id.search_alert).getVisibility());
    }

    @Test
    public void medicationAssistantListsTheMedicinesOfACategory() throws Exception {
        AppSession.newUserLoggedIn("13822240003", "secret123", "吴三");
        MedicationAssistantActivity a = Robolectric.buildActivity(MedicationAssistantActivity.class).setup().get();
        settle();
        ExpandableListView groups = a.findViewById(R.id.medicine_listview);
        // The stub data has one western medicine group.
        assertEquals(1, groups.getExpandableListAdapter().getGroupCount());
        groups.expandGroup(0);
        // After group 0 is expanded, flat position 1 is its first child, since position 0 is the
        // group row itself; that child opens the category list named in EXTRA_NAME.
        groups.performItemClick(groups.getAdapter().getView(1, null, groups), 1, 0);
        Intent cadn = shadowOf(a).getNextStartedActivity();
        assertEquals(CADNListActivity.class.getName(), cadn.getComponent().getClassName());
        assertEquals("降压药", cadn.getStringExtra(CADNListActivity.EXTRA_NAME));

        CADNListActivity list = Robolectric.buildActivity(CADNListActivity.class, cadn).setup().get();
        settle();
        ListView lv = ((PullDownView) list.findViewById(R.id.cadn_list)).getListView();
        assertEquals(1, items(lv).getCount());
        int first = lv.getHeaderViewsCount();
        lv.performItemClick(lv.getAdapter().getView(first, null, lv), first, 0);
        Intent med = shadowOf(list).getNextStartedActivity();
        assertEquals(MedicationDetailActivity.class.getName(), med.getComponent().getClassName());
        // The medicine is passed as an id under "MEDICINE_ID"; the herb below reaches the same
        // detail activity with its id under "HERT_ID".
        assertEquals("M1", med.getStringExtra("MEDICINE_ID"));

        // the herb tab lists its own categories; the search menu opens the global search
        a.findViewById(R.id.chinese_medicine).performClick();
        ListView herbs = a.findViewById(R.id.herb_listview);
        // The herb list loads when its tab is shown; up to three settle rounds are allowed for
        // rows to arrive before the count is asserted.
        for (int i = 0; i < 3 && herbs.getAdapter().getCount() == 0; i++) settle();
        assertEquals(1, herbs.getAdapter().getCount());
        herbs.performItemClick(herbs.getAdapter().getView(0, null, herbs), 0, 0);
        CADNListActivity herbList = Robolectric.buildActivity(CADNListActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        settle();
        lv = ((PullDownView) herbList.findViewById(R.id.cadn_list)).getListView();
        // Reuses the header offset taken from the medicine list, which assumes both category lists
        // carry the same number of headers.
        lv.performItemClick(lv.getAdapter().getView(first, null, lv), first, 0);
        Intent herb = shadowOf(herbList).getNextStartedActivity();
        assertEquals("H1", herb.getStringExtra("HERT_ID"));
        MedicationDetailActivity h = Robolectric.buildActivity(MedicationDetailActivity.class, herb).setup().get();
        settle();
        assertEquals("天麻", ((TextView) h.findViewById(R.id.product_name)).getText().toString());
        assertEquals("息风止痉，平抑肝阳，祛风通络", ((TextView) h.findViewById(R.id.herb_function)).getText().toString());
        // Menu item 0 of the assistant starts the global search.
        a.onMenuClick(0);
        assertEquals(GlobalSearchActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void switchingTabsBeforeTheListsArriveKeepsEachListInItsTab() throws Exception {
        AppSession.newUserLoggedIn("13822240005", "secret123", "吴五");
        MedicationAssistantActivity a = Robolectric.buildActivity(MedicationAssistantActivity.class).setup().get();
        // both tabs are asked for before either answer arrives
        a.findViewById(R.id.western_medicine).performClick();
        a.findViewById(R.id.chinese_medicine).performClick();
        settle();
        // The western list still holds one group, and the herb list holds a herb category with its
        // type name, so neither reply has landed in the wrong list.
        assertEquals(1, ((ExpandableListView) a.findViewById(R.id.medicine_listview)).getExpandableListAdapter().getGroupCount());
        ListView herbs = a.findViewById(R.id.herb_listview);
        assertEquals(1, herbs.getAdapter().getCount());
        assertEquals("平肝息风药", ((MedicineType) herbs.getAdapter().getItem(0)).getType_name());
    }

    @Test
    public void symptomsAreBrowsedByBodyPart() throws Exception {
        AppSession.newUserLoggedIn("13822240004", "secret123", "吴四");
        SymptomAdaptActivity a = Robolectric.buildActivity(SymptomAdaptActivity.class).setup().get();
        settle();
        // The right-hand list shows the symptoms of the body part selected when the screen opens.
        PullDownView right = a.findViewById(R.id.classify_right_listview);
        ListView symptoms = right.getListView();
        assertEquals(2, items(symptoms).getCount());
        int first = symptoms.getHeaderViewsCount();
        symptoms.performItemClick(symptoms.getAdapter().getView(first, null, symptoms), first, 0);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(SymptomDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The symptom detail receives the symptom's id under "SYMPTON_ID".
        assertEquals("S1", detail.getStringExtra("SYMPTON_ID"));

        ListView parts = a.findViewById(R.id.classify_left_listview);
        // Choosing body part 1 loads its symptoms; the stub data has none for it, so the
        // right-hand list empties and is hidden.
        parts.performItemClick(parts.getAdapter().getView(1, null, parts), 1, 0);
        settle();
        assertEquals(0, items(symptoms).getCount());
        assertEquals(View.GONE, right.getVisibility());
    }
}
