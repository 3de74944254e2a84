// Stand-in server for the app's backend (test code, not part of the app): health questionnaires
// and evaluations. The questionnaire screens upload answers {question_no, user_answer} per family
// member (member_user_id, 0: the account itself) and read them back by question number. After
// each upload the server evaluates every risk type whose questionnaire the member has all answered
// (answers are shared by question number across questionnaires): metabolic syndrome (eval_type 1),
// hypertension (2), diabetes (3), obesity (4) and cardiovascular disease (5), each by the rule below
// its questions. The other questionnaires (general, diet, habits, history, medication) are kept only.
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
    static final String[] GRADES = {"", "低风险", "一般风险", "中度风险", "高风险", "高血压"};
    /** eval_type 1 to 5: the questions of its questionnaire, as the app's screen asks them ("NN" is a heading). */
    static final String[][] QUESTIONS = {{},
            {"A1", "C1.2", "A7", "A8", "F1", "F3", "F4", "F5", "F6", "F7", "F8"},
            {"A1", "A3", "A7", "A8", "F2", "F1"},
            {"C1.2", "A1", "A3", "A4", "B2", "A7", "A8", "A9", "F2", "F1", "F3", "F5"},
            OBESITY,
            {"A1", "A3", "B1", "C1.2", "A7", "A8", "F1", "F4"}};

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
        Map<String, String> answers = answersOf(c, member);
        for (int type = 1; type < QUESTIONS.length; type++) {
            if (!answered(answers, QUESTIONS[type])) continue;
            JsonObject eval = evaluate(type, answers);
            final String t = String.valueOf(type);
            List<JsonObject> evals = c.account.list("evaluations");
            synchronized (evals) {
                evals.removeIf(o -> Records.same(Records.text(o, "member_user_id"), member)
                        && Records.same(Records.text(o, "eval_type"), t));
            }
            eval.addProperty("member_user_id", member);
            eval.addProperty("eval_time", Codec.date(new java.util.Date()));
            evals.add(eval);
            StubServer.log("  evaluation " + type + " of member " + member + ": grade " + Records.text(eval, "risk_grade"));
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
        double waist = num(a, "A9");
        boolean male = "1".equals(a.get("A3"));
        int limit = male ? 90 : 85;
        int points = 0;
        List<String> f = new ArrayList<>();
        String found = "腰围" + a.get("A9") + "cm，";
        if (waist >= limit) {
            points += 2;
            found += "已达中心型肥胖（" + (male ? "男" : "女") + "性≥" + limit + "cm）";
        } else if (waist >= limit - 5) {
            points += 1;
            found += "腰围偏大（" + (male ? "男" : "女") + "性≥" + (limit - 5) + "cm）";
        } else {
            found += "腰围正常";
        }
        f.add(found);
        if ("1".equals(a.get("B5"))) {
            points++;
            f.add("近3个月体重增加4kg及以上");
        }
        if ("2".equals(a.get("C1.2"))) {
            points++;
            f.add("有糖尿病家族史");
        }
        return evaluation(4, Math.min(4, 1 + points), f, "肥胖");
    }

    /**
     * Whether each question has an answer: a choice question sends -1 when nothing is chosen, a
     * number field 0 when left empty; a measurement (A7 to A9, F*) must be a number above 0.
     */
    static boolean answered(Map<String, String> a, String[] questions) {
        for (String q : questions) {
            String v = a.get(q);
            if (v == null || v.trim().isEmpty() || "-1".equals(v)) return false;
            if (q.matches("A[789]|F\\d+") && !(num(a, q) > 0)) return false;
        }
        return true;
    }

    static double num(Map<String, String> a, String q) {
        try {
            return Double.parseDouble(a.get(q).trim());
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    /** Age in years from the birth date A1 (yyyy-MM-dd, as the date picker writes it); -1 if unreadable. */
    static int age(Map<String, String> a) {
        try {
            return java.time.Period.between(java.time.LocalDate.parse(a.get("A1").trim()), java.time.LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** Body-mass index from height A7 (cm) and weight A8 (kg). */
    static double bmi(Map<String, String> a) {
        double m = num(a, "A7") / 100;
        return num(a, "A8") / (m * m);
    }

    private static JsonObject evaluation(int type, int grade, List<String> findings, String name) {
        JsonObject e = new JsonObject();
        e.addProperty("eval_type", type);
        e.addProperty("risk_grade", grade);
        String said = findings.isEmpty() ? "未见危险因素" : String.join("；", findings);
        e.addProperty("eval_result", said + (grade == 5 ? "。评估结果：高血压" : "。" + name + "风险：" + GRADES[grade]));
        return e;
    }

    /** The evaluation of this type from the member's answers (all its questions answered). */
    static JsonObject evaluate(int type, Map<String, String> a) {
        switch (type) {
            case 1: return metabolicSyndrome(a);
            case 2: return hypertension(a);
            case 3: return diabetes(a);
            case 4: return obesity(a);
            default: return cardiovascular(a);
        }
    }

    /**
     * Metabolic syndrome: of its five components, BMI >= 25, systolic F1 >= 140 mmHg, fasting
     * glucose F3 >= 6.1, triglycerides F5 >= 1.7 and HDL-C F6 < 1.0 mmol/L, three or more make
     * grade 4; fewer give grade 1 + components (+1 for diabetes in the family, C1.2 = 2), at most
     * 3. Total cholesterol F4 >= 6.2, LDL-C F7 >= 4.1 and uric acid F8 >= 420 are named, not scored.
     */
    static JsonObject metabolicSyndrome(Map<String, String> a) {
        List<String> f = new ArrayList<>();
        int n = 0;
        if (bmi(a) >= 25) { n++; f.add(String.format("BMI %.1f（≥25）", bmi(a))); }
        if (num(a, "F1") >= 140) { n++; f.add("收缩压" + a.get("F1") + "mmHg（≥140）"); }
        if (num(a, "F3") >= 6.1) { n++; f.add("空腹血糖" + a.get("F3") + "mmol/L（≥6.1）"); }
        if (num(a, "F5") >= 1.7) { n++; f.add("甘油三酯" + a.get("F5") + "mmol/L（≥1.7）"); }
        if (num(a, "F6") < 1.0) { n++; f.add("高密度脂蛋白胆固醇" + a.get("F6") + "mmol/L（<1.0）"); }
        int grade = n >= 3 ? 4 : Math.min(3, 1 + n + ("2".equals(a.get("C1.2")) ? 1 : 0));
        if (n >= 3) f.add("已符合代谢综合征（" + n + "项组分异常）");
        if ("2".equals(a.get("C1.2"))) f.add("有糖尿病家族史");
        if (num(a, "F4") >= 6.2) f.add("另：总胆固醇偏高");
        if (num(a, "F7") >= 4.1) f.add("另：低密度脂蛋白胆固醇偏高");
        if (num(a, "F8") >= 420) f.add("另：尿酸偏高");
        return evaluation(1, grade, f, "代谢综合征");
    }

    /**
     * Hypertension: systolic F1 >= 140 or diastolic F2 >= 90 mmHg is hypertension (grade 5).
     * Otherwise points: 130-139 / 85-89 (high normal) 2, 120-129 / 80-84 1; BMI >= 28 2, >= 24 1;
     * age (A1) from 55 for men, 65 for women (A3: 1 male) 1. Grade 1 + points, at most 4.
     */
    static JsonObject hypertension(Map<String, String> a) {
        double sbp = num(a, "F1"), dbp = num(a, "F2"), bmi = bmi(a);
        List<String> f = new ArrayList<>();
        String bp = "血压" + a.get("F1") + "/" + a.get("F2") + "mmHg";
        if (sbp >= 140 || dbp >= 90) {
            f.add(bp + "，已达高血压诊断标准（≥140/90mmHg）");
            return evaluation(2, 5, f, "高血压");
        }
        int points = 0;
        if (sbp >= 130 || dbp >= 85) { points += 2; f.add(bp + "，正常高值（130-139/85-89mmHg）"); }
        else if (sbp >= 120 || dbp >= 80) { points++; f.add(bp + "，偏高（120-129/80-84mmHg）"); }
        if (bmi >= 28) { points += 2; f.add(String.format("BMI %.1f，肥胖（≥28）", bmi)); }
        else if (bmi >= 24) { points++; f.add(String.format("BMI %.1f，超重（≥24）", bmi)); }
        boolean male = "1".equals(a.get("A3"));
        if (age(a) >= (male ? 55 : 65)) { points++; f.add("年龄" + age(a) + "岁（" + (male ? "男性≥55" : "女性≥65") + "）"); }
        return evaluation(2, Math.min(4, 1 + points), f, "高血压");
    }

    /**
     * Diabetes: fasting glucose F3 >= 7.0 mmol/L gives grade 4 at once. Otherwise points: F3 >= 6.1
     * (impaired fasting glucose) 2; age >= 40, BMI >= 24, waist A9 >= 90 / 85 cm (men / women),
     * diabetes in the family (C1.2 = 2), blood pressure >= 140/90, triglycerides F5 >= 1.7 and
     * drinking often (B2 = 3) 1 each. Grade 1 + points, at most 4.
     */
    static JsonObject diabetes(Map<String, String> a) {
        List<String> f = new ArrayList<>();
        if (num(a, "F3") >= 7.0) {
            f.add("空腹血糖" + a.get("F3") + "mmol/L，已达糖尿病诊断标准（≥7.0mmol/L）");
            return evaluation(3, 4, f, "糖尿病");
        }
        int points = 0;
        if (num(a, "F3") >= 6.1) { points += 2; f.add("空腹血糖受损（" + a.get("F3") + "mmol/L）"); }
        boolean male = "1".equals(a.get("A3"));
        if (age(a) >= 40) { points++; f.add("年龄" + age(a) + "岁（≥40）"); }
        if (bmi(a) >= 24) { points++; f.add(String.format("BMI %.1f（≥24）", bmi(a))); }
        if (num(a, "A9") >= (male ? 90 : 85)) { points++; f.add("腰围" + a.get("A9") + "cm，中心型肥胖"); }
        if ("2".equals(a.get("C1.2"))) { points++; f.add("有糖尿病家族史"); }
        if (num(a, "F1") >= 140 || num(a, "F2") >= 90) { points++; f.add("血压升高"); }
        if (num(a, "F5") >= 1.7) { points++; f.add("甘油三酯升高"); }
        if ("3".equals(a.get("B2"))) { points++; f.add("经常饮酒"); }
        return evaluation(3, Math.min(4, 1 + points), f, "糖尿病");
    }

    /**
     * Cardiovascular disease: age from 45 for men, 55 for women; smoking often (B1 = 3); diabetes
     * in the family (C1.2 = 2); BMI >= 28; systolic F1 >= 140 mmHg; total cholesterol F4 >= 6.2
     * mmol/L: 1 point each. Grade 1 + points, at most 4.
     */
    static JsonObject cardiovascular(Map<String, String> a) {
        List<String> f = new ArrayList<>();
        int points = 0;
        boolean male = "1".equals(a.get("A3"));
        if (age(a) >= (male ? 45 : 55)) { points++; f.add("年龄" + age(a) + "岁（" + (male ? "男性≥45" : "女性≥55") + "）"); }
        if ("3".equals(a.get("B1"))) { points++; f.add("经常吸烟"); }
        if ("2".equals(a.get("C1.2"))) { points++; f.add("有糖尿病家族史"); }
        if (bmi(a) >= 28) { points++; f.add(String.format("BMI %.1f，肥胖（≥28）", bmi(a))); }
        if (num(a, "F1") >= 140) { points++; f.add("收缩压" + a.get("F1") + "mmHg（≥140）"); }
        if (num(a, "F4") >= 6.2) { points++; f.add("总胆固醇" + a.get("F4") + "mmol/L（≥6.2）"); }
        return evaluation(5, Math.min(4, 1 + points), f, "心血管病");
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
