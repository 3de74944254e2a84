/*
 * Defines the JbGetSingleEvaluation POST request and a Result holding the evaluation text, risk
 * grade and BMI read from the reply body.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 获取评估结果
 */
public class JbGetSingleEvaluationRequest extends HttpPostRequest {
    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbGetSingleEvaluation";
    }

    @Override
    public String getRequestURL() {
        return "https://service.example/action/";
    }

    public static class Result extends HttpPostResult {
        public String evaluation_result;
        /**
         * risk_grade and bmi are boxed, so they stay null until parsed. If evaluation_result is
         * missing, getString throws first and neither number is set.
         */
        public Integer risk_grade;
        public Double bmi;


        @Override
        public void parseBody(JSONObject jResult) {

            try {
                evaluation_result = jResult.getString("evaluation_result");
                risk_grade = jResult.getInt("risk_grade");
                bmi = jResult.getDouble("bmi");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
