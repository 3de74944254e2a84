// Stand-in server for the app's backend (test code, not part of the app): health questionnaires
// and evaluations. The questionnaire screens upload answers {question_no, user_answer} per family
// member (member_user_id, 0: the account itself) and read them back by question number. After
// each upload the server evaluates every risk type whose questions the member has all answered and
// for which this stand-in has a rule; so far only obesity (eval_type 4) is scored (see obesity()).
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class QuestionActions {
    /** eval_type 4, obesity: the questions of the obesity questionnaire. */
    static final String[] OBESITY = {"A1", "A3", "C1.2", "B5", "A9"};
    static final String[] GRADES = {"", "低风险", "一般风险", "中度风险", "高风险"};

    QuestionActions(Store store) {
    }

    void register(Router r) {
        r.action("JbUploadQuestionResult", true, this::upload);
        r.action("JbGetQuestionResult", true, this::answers);
        r.action("JbGetEvaluationList", true, this::evaluations);
        r.action("JbGetEvaluation", true, this::evaluation);
    }

    private static String member(Call c, String field) {
        int id = c.num(field, 0);
        return String.valueOf(id == 0 ? c.account.id : id);
    }

    private static JsonArray array(Call c, String field) {
        JsonElement e = Records.fields(c).get(field);
        if (e != null && e.isJsonPrimitive()) e = JsonParser.parseString(e.getAsString());
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The member's stored answers by question number. */
    private static Map<String, String> answersOf(Call c, String member) {
        Map<String, String> m = new HashMap<>();
        for (JsonObject a : Records.select(c.account.list("question_answers"),
                o -> Records.same(Records.text(o, "member_user_id"), member)))
            m.put(Records.text(a, "question_no"), Records.text(a, "user_answer"));
        return m;
    }

    /** {member_user_id, result_list: [{question_no, user_answer}]}: keeps the answers, then evaluates. */
    private void upload(Call c) {
        String member = member(c, "member_user_id");
        List<JsonObject> list = c.account.list("question_answers");
        for (JsonElement e : array(c, "result_list")) {
            JsonObject in = e.getAsJsonObject();
            String no = Records.text(in, "question_no");
            synchronized (list) {
                list.removeIf(o -> Records.same(Records.text(o, "member_user_id"), member)
                        && Records.same(Records.text(o, "question_no"), no));
            }
            JsonObject a = new JsonObject();
            a.addProperty("member_user_id", member);
            a.addProperty("question_no", no);
            a.addProperty("user_answer", Records.text(in, "user_answer"));
            list.add(a);
        }
        JsonObject eval = obesity(answersOf(c, member));
        if (eval != null) {
            List<JsonObject> evals = c.account.list("evaluations");
            synchronized (evals) {
                evals.removeIf(o -> Records.same(Records.text(o, "member_user_id"), member)
                        && Records.same(Records.text(o, "eval_type"), "4"));
            }
            eval.addProperty("member_user_id", member);
            eval.addProperty("eval_time", Codec.date(new java.util.Date()));
            evals.add(eval);
            StubServer.log("  obesity evaluation of member " + member + ": grade " + Records.text(eval, "risk_grade"));
        }
        c.ok(new JsonObject());
    }

    /**
     * Obesity, when all its questions are answered: waist (A9, cm) against sex (A3: 1 male, 0
     * female): central obesity from 90 / 85 cm (2 points), a large waist from 85 / 80 cm (1);
     * a gain of 4 kg or more in 3 months (B5 = 1) and diabetes in the family (C1.2 = 2) 1 point
     * each. Risk grade 1 + points, at most 4 (低风险, 一般风险, 中度风险, 高风险).
     */
    static JsonObject obesity(Map<String, String> a) {
        for (String q : OBESITY)
            if (a.get(q) == null || a.get(q).isEmpty() || "-1".equals(a.get(q))) return null;
        double waist;
        try {
            waist = Double.parseDouble(a.get("A9"));
        } catch (NumberFormatException e) {
            return null;
        }
        boolean male = "1".equals(a.get("A3"));
        int limit = male ? 90 : 85;
        int points = 0;
        StringBuilder text = new StringBuilder("腰围" + a.get("A9") + "cm，");
        if (waist >= limit) {
            points += 2;
            text.append("已达中心型肥胖（").append(male ? "男" : "女").append("性≥").append(limit).append("cm）");
        } else if (waist >= limit - 5) {
            points += 1;
            text.append("腰围偏大（").append(male ? "男" : "女").append("性≥").append(limit - 5).append("cm）");
        } else {
            text.append("腰围正常");
        }
        if ("1".equals(a.get("B5"))) {
            points++;
            text.append("；近3个月体重增加4kg及以上");
        }
        if ("2".equals(a.get("C1.2"))) {
            points++;
            text.append("；有糖尿病家族史");
        }
        int grade = Math.min(4, 1 + points);
        text.append("。肥胖风险：").append(GRADES[grade]);
        JsonObject e = new JsonObject();
        e.addProperty("eval_type", 4);
        e.addProperty("risk_grade", grade);
        e.addProperty("eval_result", text.toString());
        return e;
    }

    /** {get_user_id, question_no: [..]}: the stored answers to those questions. */
    private void answers(Call c) {
        Map<String, String> all = answersOf(c, member(c, "get_user_id"));
        JsonArray out = new JsonArray();
        for (JsonElement e : array(c, "question_no")) {
            String no = e.getAsString();
            if (all.containsKey(no)) {
                JsonObject a = new JsonObject();
                a.addProperty("question_no", no);
                a.addProperty("user_answer", all.get(no));
                out.add(a);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("total_count", out.size());
        body.add("result_list", out);
        c.ok(body);
    }

    private List<JsonObject> evaluationsOf(Call c, String member) {
        return new ArrayList<>(Records.select(c.account.list("evaluations"),
                o -> Records.same(Records.text(o, "member_user_id"), member)));
    }

    private void evaluations(Call c) {
        JsonObject body = new JsonObject();
        body.add("evaluation_list", Records.array(evaluationsOf(c, member(c, "get_user_id"))));
        c.ok(body);
    }

    /** {get_user_id, eval_type}: the latest evaluation of that type. */
    private void evaluation(Call c) {
        String type = String.valueOf(c.num("eval_type", 0));
        for (JsonObject e : evaluationsOf(c, member(c, "get_user_id")))
            if (Records.same(Records.text(e, "eval_type"), type)) {
                c.ok(e.deepCopy());
                return;
            }
        c.fail(404, "暂无评估结果");
    }
}
