/*
 * Pairs the key "JbuGetMeasureRemindsDetail" with a Result that maps the whole JSON body onto one
 * MeasureRemind through JsonBuilder; a getter and setter give access to it.
 */
package norvidor.protocal.user.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.MeasureRemind;

import org.json.JSONObject;

public class JbuGetMeasureRemindsDetailRequest extends HttpPostRequest
{

    @Override
    public String getKey()
    {
        return "JbuGetMeasureRemindsDetail";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }
    
    public static class Result extends HttpPostResult
    {
    	private MeasureRemind mMeasureRemind;
    	
        @Override
        public void parseBody(JSONObject json) {
            // The entire body is turned back into text for JsonBuilder, so the MeasureRemind is
            // built from the body's top-level keys, not from a nested member. Any exception is
            // printed and leaves mMeasureRemind null, or whatever the setter last stored.
            try {
            	mMeasureRemind = JsonBuilder.fromJson(json.toString(), MeasureRemind.class);
            	
            } catch (Exception e) {
                e.printStackTrace();
                
            }
        	
        }

		public MeasureRemind getMeasureRemind() {
			return mMeasureRemind;
		}

		public void setMeasureRemind(MeasureRemind mMeasureRemind) {
			this.mMeasureRemind = mMeasureRemind;
		}
    	
    	
        
    }
}
