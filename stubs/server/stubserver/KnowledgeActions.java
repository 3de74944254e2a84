// Stand-in server for the app's backend (test code, not part of the app): the health knowledge
// library, its global search, the disease, symptom, medicine and herb details (a symptom's medicines are those
// of the diseases it belongs to), and the medicine
// categories of the medication assistant, and symptoms by body part. A small library of published entries (diseases, Chinese herbs,
// western medicines, symptoms, articles; search types 0 to 4) is held as server content; the search
// matches the key against each entry's name and intro. Each search is counted per key, and the
// hot-search list (JbGetRecommendItemList) answers the keys searched most.
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class KnowledgeActions {
    private final Store store;
    private final Map<String, Integer> searches = new HashMap<>();

    KnowledgeActions(Store store) {
        this.store = store;
        List<JsonObject> lib = store.content("knowledge");
        synchronized (lib) {
            if (!lib.isEmpty()) return;
            // sym_id, name, intro
            JsonObject s1 = entry(lib, 3, "S1", "头痛", "头颅上半部的疼痛，常见于高血压、感冒等");
            s1.addProperty("sym_reason", "血压升高、感染、紧张等");
            s1.addProperty("sym_diagnosis", "测量血压，必要时做头颅影像检查");
            s1.addProperty("body_id", "B1");
            entry(lib, 3, "S2", "头晕", "头昏、头胀、站立不稳的感觉").addProperty("body_id", "B1");
            // med_id, name, intro, factory
            JsonObject m = entry(lib, 2, "M1", "硝苯地平缓释片", "钙通道阻滞剂，用于高血压、心绞痛");
            m.addProperty("common_name", "硝苯地平");
            m.addProperty("med_type_id", "111");
            m.addProperty("med_factory", "示例制药厂");
            m.addProperty("med_spec", "每片20mg");
            m.addProperty("med_action", "用于高血压、心绞痛");
            m.addProperty("med_usage", "口服，一次20mg，一日2次");
            JsonObject h = entry(lib, 1, "H1", "天麻", "息风止痉，平抑肝阳；用于头痛眩晕");
            h.addProperty("med_type_id", "21");
            h.addProperty("herb_part", "块茎");
            h.addProperty("herb_component", "天麻素、天麻苷元");
            h.addProperty("herb_function", "息风止痉，平抑肝阳，祛风通络");
            h.addProperty("herb_usage", "煎服，3-10g");
            h.addProperty("herb_taboo", "气血虚甚者慎服");
            JsonObject d = entry(lib, 0, "D1", "高血压", "以体循环动脉血压增高为主要特征的临床综合征");
            d.addProperty("western_cure", "生活方式干预，必要时服用降压药物");
            d.addProperty("chinese_cure", "平肝潜阳");
            d.addProperty("dis_prevention", "限盐、控制体重、规律运动");
            d.add("symptom_ids", ids("S1", "S2"));
            d.add("medicine_ids", ids("M1"));
            entry(lib, 4, "I1", "高血压患者的饮食建议", "高血压患者每日食盐不超过5克");
        }
        // the body parts by which the symptom list is browsed
        List<JsonObject> bodies = store.content("body_parts");
        synchronized (bodies) {
            if (bodies.isEmpty())
                for (String[] b : new String[][]{{"B1", "头部"}, {"B2", "胸部"}}) {
                    JsonObject o = new JsonObject();
                    o.addProperty("body_id", b[0]);
                    o.addProperty("body_name", b[1]);
                    bodies.add(o);
                }
        }
        // the medicine categories of the medication assistant: western (1) and Chinese herbs (2)
        List<JsonObject> types = store.content("medicine_types");
        synchronized (types) {
            if (!types.isEmpty()) return;
            types.add(type("1", "西药", type("11", "心血管系统用药", type("111", "降压药"))));
            types.add(type("2", "中草药", type("21", "平肝息风药")));
        }
    }

    private static JsonObject type(String id, String name, JsonObject... children) {
        JsonObject t = new JsonObject();
        t.addProperty("med_type_id", id);
        t.addProperty("type_name", name);
        JsonArray c = new JsonArray();
        for (JsonObject child : children) c.add(child);
        t.add("child_list", c);
        return t;
    }

    private static JsonArray ids(String... ids) {
        JsonArray a = new JsonArray();
        for (String id : ids) a.add(id);
        return a;
    }

    private static JsonObject entry(List<JsonObject> lib, int type, String id, String name, String intro) {
        JsonObject e = new JsonObject();
        e.addProperty("type", type);
        e.addProperty("sub_id", id);
        e.addProperty("name", name);
        e.addProperty("intro", intro);
        lib.add(e);
        return e;
    }

    void register(Router r) {
        r.action("JbSearchKnowledgeList", false, this::search);
        r.action("JbGetRecommendItemList", false, this::hotSearches);
        r.action("JbGetDiseaseDetail", false, this::disease);
        r.action("JbGetSingleDiseaseDetail", false, this::diseaseLists);
        r.route("GET", "jbt-api/medicine/[^/]+", false, this::medicine);
        r.action("JbGetSymptomDetail", false, this::symptom);
        r.action("JbGetMedicineTypeList", false, this::medicineTypes);
        r.action("JbGetBodyList", false, this::bodyParts);
        r.action("JbGetSymptomList", false, this::bodySymptoms);
        r.action("JbSearchMedicine", false, c -> catalogue(c, 2, "med_list"));
        r.action("JbSearchHerb", false, c -> catalogue(c, 1, "herb_list"));
        r.action("JbGetSingleSymptomDetail", false, this::symptomDiseases);
        r.action("JbGetHerbDetail", false, this::herb);
        r.route("GET", "jbt-api/sym_medicines/[^/]+", false, this::symptomMedicines);
    }

    private static final String[] TYPE_FIELDS = {"dis", "herb", "med", "sym", "info"};

    /** The entry as a Knowledge row of the search (type, sub_id, name, intro). */
    private static JsonObject row(JsonObject e) {
        JsonObject k = new JsonObject();
        for (String f : new String[]{"type", "sub_id", "name", "intro"}) k.add(f, e.get(f));
        return k;
    }

    private List<JsonObject> hits(int type, String key) {
        return Records.select(store.content("knowledge"), e -> Records.same(Records.text(e, "type"), String.valueOf(type))
                && (Records.text(e, "name").contains(key) || Records.text(e, "intro").contains(key)));
    }

    private static JsonObject section(Call c, int type, List<JsonObject> hits) {
        JsonObject v = new JsonObject();
        v.addProperty("type", type);
        v.addProperty("total_count", hits.size());
        JsonArray rows = new JsonArray();
        for (JsonObject e : Records.page(c, hits)) rows.add(row(e));
        v.add("sub_list", rows);
        return v;
    }

    /** {search_type (-1: all, 0..4), search_key, page_no, page_size}: list of {type, total_count, sub_list}. */
    private void search(Call c) {
        String key = c.str("search_key") == null ? "" : c.str("search_key").trim();
        int type = c.num("search_type", -1);
        if (key.isEmpty()) {
            c.fail(400, "请输入搜索内容");
            return;
        }
        synchronized (searches) {
            searches.merge(key, 1, Integer::sum);
        }
        JsonArray list = new JsonArray();
        for (int t = 0; t < TYPE_FIELDS.length; t++) {
            if (type != -1 && type != t) continue;
            List<JsonObject> hits = hits(t, key);
            if (type == -1 && hits.isEmpty()) continue;
            list.add(section(c, t, hits));
        }
        JsonObject body = new JsonObject();
        body.add("list", list);
        c.ok(body);
    }

    /** {rpCode, areaId}: at the search's position the keys searched most, as {riSubject}; elsewhere the items published at that position ("A-66" top, "A-67" banner, ...). */
    private void hotSearches(Call c) {
        if (!"A-11".equals(c.str("rpCode"))) {
            JsonObject body = new JsonObject();
            body.add("list", Records.array(Records.select(store.content("recommend:" + c.str("rpCode")), null)));
            c.ok(body);
            return;
        }
        List<Map.Entry<String, Integer>> all;
        synchronized (searches) {
            all = new ArrayList<>(searches.entrySet());
        }
        all.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> e : all.subList(0, Math.min(6, all.size()))) {
            JsonObject o = new JsonObject();
            o.addProperty("riSubject", e.getKey());
            list.add(o);
        }
        JsonObject body = new JsonObject();
        body.add("list", list);
        c.ok(body);
    }

    private JsonObject diseaseOf(Call c) {
        JsonObject d = Records.find(store.content("knowledge"), "sub_id", c.str("dis_id"));
        return d != null && Records.same(Records.text(d, "type"), "0") ? d : null;
    }

    /** {dis_id}: the disease (DiseaseWithBLOBs). */
    private void disease(Call c) {
        JsonObject d = diseaseOf(c);
        if (d == null) {
            c.fail(404, "该疾病不存在");
            return;
        }
        JsonObject o = new JsonObject();
        o.add("dis_id", d.get("sub_id"));
        o.add("dis_name", d.get("name"));
        o.add("dis_intro", d.get("intro"));
        for (String f : new String[]{"western_cure", "chinese_cure", "dis_prevention"}) o.add(f, d.get(f));
        c.ok(o);
    }

    /** {dis_id, get_flag, page_no, page_size}: the disease's typical symptoms and medicines. */
    private void diseaseLists(Call c) {
        JsonObject d = diseaseOf(c);
        if (d == null) {
            c.fail(404, "该疾病不存在");
            return;
        }
        JsonArray symptoms = new JsonArray(), medicines = new JsonArray();
        for (com.google.gson.JsonElement id : d.getAsJsonArray("symptom_ids")) {
            JsonObject s = Records.find(store.content("knowledge"), "sub_id", id.getAsString());
            JsonObject o = new JsonObject();
            o.add("sym_id", s.get("sub_id"));
            o.add("sym_name", s.get("name"));
            symptoms.add(o);
        }
        for (com.google.gson.JsonElement id : d.getAsJsonArray("medicine_ids")) {
            JsonObject m = Records.find(store.content("knowledge"), "sub_id", id.getAsString());
            JsonObject o = new JsonObject();
            o.add("med_id", m.get("sub_id"));
            o.add("med_name", m.get("name"));
            o.add("common_name", m.get("common_name"));
            o.add("med_factory", m.get("med_factory"));
            medicines.add(o);
        }
        JsonObject body = new JsonObject();
        body.addProperty("total_count", symptoms.size() + medicines.size());
        body.add("body_list", new JsonArray());
        body.add("dept_list", new JsonArray());
        body.add("symptom_list", symptoms);
        body.add("medicine_list", medicines);
        c.ok(body);
    }

    /** GET .../jbt-api/medicine/{med_id}: the medicine (MedicineWithBLOBs) in the gateway result. */
    private void medicine(Call c) {
        String id = c.path.substring(c.path.lastIndexOf('/') + 1);
        JsonObject m = Records.find(store.content("knowledge"), "sub_id", id);
        if (m == null || !Records.same(Records.text(m, "type"), "2")) {
            c.resultFail(404, "该药品不存在");
            return;
        }
        JsonObject o = new JsonObject();
        o.add("med_id", m.get("sub_id"));
        o.add("med_name", m.get("name"));
        for (String f : new String[]{"common_name", "med_factory", "med_spec", "med_action", "med_usage"}) o.add(f, m.get(f));
        c.result(o);
    }

    private JsonObject symptomOf(Call c) {
        JsonObject s = Records.find(store.content("knowledge"), "sub_id", c.str("sym_id"));
        return s != null && Records.same(Records.text(s, "type"), "3") ? s : null;
    }

    /** {sym_id}: the symptom (SymptomWithBLOBs). */
    private void symptom(Call c) {
        JsonObject s = symptomOf(c);
        if (s == null) {
            c.fail(404, "该症状不存在");
            return;
        }
        JsonObject o = new JsonObject();
        o.add("sym_id", s.get("sub_id"));
        o.add("sym_name", s.get("name"));
        o.add("sym_overview", s.get("intro"));
        for (String f : new String[]{"sym_reason", "sym_diagnosis"}) o.add(f, s.get(f));
        c.ok(o);
    }

    /** {sym_id, get_flag, page_no, page_size}: the diseases of which it is a typical symptom. */
    private void symptomDiseases(Call c) {
        JsonObject s = symptomOf(c);
        if (s == null) {
            c.fail(404, "该症状不存在");
            return;
        }
        JsonArray diseases = new JsonArray();
        for (JsonObject d : Records.select(store.content("knowledge"), e -> e.has("symptom_ids")
                && e.getAsJsonArray("symptom_ids").contains(s.get("sub_id")))) {
            JsonObject o = new JsonObject();
            o.add("dis_id", d.get("sub_id"));
            o.add("dis_name", d.get("name"));
            diseases.add(o);
        }
        JsonObject body = new JsonObject();
        body.addProperty("total_count", diseases.size());
        body.add("body_list", new JsonArray());
        body.add("dept_list", new JsonArray());
        body.add("disease_list", diseases);
        body.add("medicine_list", new JsonArray());
        c.ok(body);
    }

    /** {herb_id}: the herb (HerbWithBLOBs). */
    private void herb(Call c) {
        JsonObject h = Records.find(store.content("knowledge"), "sub_id", c.str("herb_id"));
        if (h == null || !Records.same(Records.text(h, "type"), "1")) {
            c.fail(404, "该草药不存在");
            return;
        }
        JsonObject o = new JsonObject();
        o.add("herb_id", h.get("sub_id"));
        o.add("herb_name", h.get("name"));
        for (String f : new String[]{"med_type_id", "herb_part", "herb_component", "herb_function", "herb_usage", "herb_taboo"}) o.add(f, h.get(f));
        c.ok(o);
    }

    /** GET .../jbt-api/sym_medicines/{sym_id}: the medicines of the diseases of which it is a typical symptom, as a gateway list. */
    private void symptomMedicines(Call c) {
        String id = c.path.substring(c.path.lastIndexOf('/') + 1);
        List<JsonObject> lib = store.content("knowledge");
        JsonArray items = new JsonArray();
        for (JsonObject d : Records.select(lib, e -> e.has("symptom_ids") && e.getAsJsonArray("symptom_ids").contains(new com.google.gson.JsonPrimitive(id))))
            for (com.google.gson.JsonElement mid : d.getAsJsonArray("medicine_ids")) {
                JsonObject m = Records.find(lib, "sub_id", mid.getAsString());
                JsonObject o = new JsonObject();
                o.add("med_id", m.get("sub_id"));
                o.add("med_name", m.get("name"));
                for (String f : new String[]{"common_name", "med_factory"}) o.add(f, m.get(f));
                if (!items.contains(o)) items.add(o);
            }
        JsonObject list = new JsonObject();
        list.addProperty("count", items.size());
        list.addProperty("has_more", false);
        list.add("items", items);
        c.result(list);
    }

    /** {med_type_id: 1 western, 2 herbs}: that category tree. */
    private void medicineTypes(Call c) {
        List<JsonObject> tree = Records.select(store.content("medicine_types"),
                t -> Records.same(Records.text(t, "med_type_id"), c.str("med_type_id")));
        JsonObject body = new JsonObject();
        body.addProperty("total_count", tree.size());
        body.add("type_list", Records.array(tree));
        c.ok(body);
    }

    /** {med_type_id, search_key, page_no, page_size}: the medicines (type 2) or herbs (type 1) of a category and its sub-categories. */
    private void catalogue(Call c, int type, String listName) {
        String cat = c.str("med_type_id") == null ? "" : c.str("med_type_id");
        String key = c.str("search_key") == null ? "" : c.str("search_key");
        List<JsonObject> hits = Records.select(store.content("knowledge"), e -> Records.same(Records.text(e, "type"), String.valueOf(type))
                && e.has("med_type_id") && Records.text(e, "med_type_id").startsWith(cat) && Records.text(e, "name").contains(key));
        JsonArray rows = new JsonArray();
        for (JsonObject e : Records.page(c, hits)) {
            JsonObject o = new JsonObject();
            String p = type == 2 ? "med_" : "herb_";
            o.add(p + "id", e.get("sub_id"));
            o.add(p + "name", e.get("name"));
            o.add("med_type_id", e.get("med_type_id"));
            if (type == 2) for (String f : new String[]{"common_name", "med_factory"}) o.add(f, e.get(f));
            rows.add(o);
        }
        JsonObject body = new JsonObject();
        body.addProperty("total_count", hits.size());
        body.add(listName, rows);
        c.ok(body);
    }

    /** {get_flag}: the body parts. */
    private void bodyParts(Call c) {
        List<JsonObject> all = Records.select(store.content("body_parts"), null);
        JsonObject body = new JsonObject();
        body.addProperty("total_count", all.size());
        body.add("body_list", Records.array(all));
        c.ok(body);
    }

    /** {body_id, page_no, page_size}: the symptoms of that body part. */
    private void bodySymptoms(Call c) {
        List<JsonObject> hits = Records.select(store.content("knowledge"), e -> Records.same(Records.text(e, "type"), "3")
                && Records.same(Records.text(e, "body_id"), c.str("body_id")));
        JsonArray rows = new JsonArray();
        for (JsonObject e : Records.page(c, hits)) {
            JsonObject o = new JsonObject();
            o.add("sym_id", e.get("sub_id"));
            o.add("sym_name", e.get("name"));
            rows.add(o);
        }
        JsonObject body = new JsonObject();
        body.addProperty("total_count", hits.size());
        body.add("sym_list", rows);
        c.ok(body);
    }
}
