/*
 * Sends a POST request to the address that getRequestURL gives as HTTP_JBT_USER_SERVER_NEW, then
 * parses a total count and a list of CardInfo entries from the list key. Unlike its sibling
 * requests, its Result keeps state in private fields behind getters and setters, and it reads keys
 * with the opt methods, so absent keys don't throw.
 */
package norvidor.protocal.ecard.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class EbGetUserErrorCaseCardListRequest extends HttpPostRequest {


    @Override
    public BaseHttpResult createResult() {

        return new Result();
    }

    @Override
    public String getKey() {
        return "EbGetUserErrorCaseCardList";
    }

    @Override
    public String getRequestURL() {
        return HTTP_JBT_USER_SERVER_NEW;
    }

    public static class Result extends HttpPostResult {

        private List<CardInfo> cardIds;
        private int total_count;

        @Override
        public void parseBody(JSONObject json) {
            try {
                // optInt yields 0 for a missing or non-numeric total_count instead of throwing, so
                // the list is still parsed.
                total_count = json.optInt("total_count", 0);
                // optString renders the list array as JSON text, which JsonBuilder then maps
                // element by element to CardInfo.
                cardIds = JsonBuilder.fromJson(json.optString("list").toString(), new TypeToken<List<CardInfo>>() {
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public List<CardInfo> getCardIds() {
            return cardIds;
        }

        public int getTotal_count() {
            return total_count;
        }

        public void setCardIds(List<CardInfo> cardIds) {
            this.cardIds = cardIds;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }
    }


    public static class CardInfo {

        private String cardId;

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }
    }
}
