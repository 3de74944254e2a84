/*
 * Turns price strings into displayed text: a new price takes effect only when it parses to at
 * least 0.0001, and the two show methods also require it to be below the original, showing it plus
 * the struck-through original, or else the original alone.
 */
package com.norvidor.doctor.common;

import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;

public class MoneyHelper {

    /**
     * E.g. ("0", "12.5") returns 12.5; no comparison with the old price is made here.
     */
    public static float getNewPrice(String newPrice, String oldPrice){
        if (ValueCast.stringToFloat(newPrice) < 0.0001){
            return ValueCast.stringToFloat(oldPrice);
        }
        return ValueCast.stringToFloat(newPrice);
    }

    /**
     * 显示价格
     */
    public static void showNewPrice(TextView tv, String newPrice, String name) {
        float price_now = ValueCast.stringToFloat(newPrice);
        float origin_pirce = ValueCast.stringToFloat(name);

        String result;
        // E.g. new "8" and original "10" show "￥8.00"; equal prices show the original.
        if (!(price_now < 0.0001)){
            if (!(origin_pirce <= price_now)){
                result = "￥" + MoneyHelper.getShowMoney(newPrice);
            }else{
                result = "￥" + MoneyHelper.getShowMoney(name);
            }
        }else{
            result = "￥" + MoneyHelper.getShowMoney(name);
        }

        tv.setText(result);
    }

    /**
     * 显示价格
     */
    public static void showOldPrice(TextView tv, String newPrice, String name) {
        float price_now = ValueCast.stringToFloat(newPrice);
        float origin_pirce = ValueCast.stringToFloat(name);

        // Same test as showNewPrice; INVISIBLE keeps the view's layout space.
        if (!(price_now < 0.0001)){
            if (!(origin_pirce <= price_now)){
                TextEffectManager.makeStrikethrough(tv, "￥" + MoneyHelper.getShowMoney(name));
                tv.setVisibility(View.VISIBLE);
            }else{
                tv.setText("");
                tv.setVisibility(View.INVISIBLE);
            }
        }else{
            tv.setText("");
            tv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 价格保留两位小数
     */
    public static String getShowMoney(String money) {
        String result = money;

        // Unparseable or null input comes back unchanged; "3.5" gives "3.50". The format uses the
        // default locale.
        try {
            float price = Float.valueOf(money);
            result = String.format("%.2f", price);
        }catch (Exception e){
        }

        return result;
    }

    /**
     * 价格保留两位小数
     */
    public static String getShowMoney(float money) {
        String result = String.format("%.2f", money);

        return result;
    }

    /**
     * 价格精确到分(四舍五入)
     */
    public static float moneyPrecision(float money) {
        float result = 0;
        try {
            // The float's exact binary value is kept: 2.675f is 2.67499995..., so it rounds
            // half-up to 2.67. NaN or infinity throw, leaving 0.
            BigDecimal b = new BigDecimal(money);
            result = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        }catch (Exception e){
            e.printStackTrace();
        }

        return result;
    }
}
