/*
 * Routes JavaScript calls encoded as URLs to static Java methods by reflection. register scans a
 * class once and stores its qualifying methods under a name. callJava later parses a JSBridge URL
 * into that name, a method name, a port and a JSON parameter, invokes the match, and hands it a
 * Callback bound to the same WebView and port. Failures are not thrown to the caller; they reach
 * the page as res_code 1001 for an unknown name or method, or 1002 when parsing or invocation
 * fails.
 */
package com.norvidor.doctor.jsbridge;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;


import org.json.JSONObject;

/**
 * JS和Java的接口中间类，
 * Java方法的参数列表为Context、WebView、JSONObject以及Callback四个参数
 *
 */
public class JSBridge {
    // 所有注册JS调用Java方法的类
    private static Map<String, HashMap<String, Method>> exposedMethods = new HashMap<>();

    /**
     * 解析JS调用Java方法的URL地址，并反射调用相应的方法
     *
     * @param ctx
     * @param webView
     * @param url
     * @return
     */
    public static String callJava(Context ctx, WebView webView, String url) {

        // 解析URL
        HashMap<String, Method> methodMap;
        Method method;
        String className = "";
        String methodName = "";
        String port = "";
        // This default keeps the JSONObject construction valid when the URL has no query.
        String param = "{}";

        // Any other URL leaves className blank, so the lookup below misses and the page gets 1001.
        if (!TextUtils.isEmpty(url) && url.startsWith("JSBridge")) {
            // 例子如下：
            // JSBridge{json字符串}/x/?service=alert&port=12345

            Uri uri = Uri.parse(url);
            className = uri.getHost();
            // The query is decoded before the parameters are read from it, whether or not the
            // URL was encoded.
            String query = uri.getQuery();

            if (!TextUtils.isEmpty(query)) {
                // A query that is itself a braced object is used whole. Otherwise the text from
                // the first { to the last } of the raw URL is used, and failing that the raw
                // query, which yields 1002 if it is not valid JSON.
                if(query.startsWith("{") && query.endsWith("}")){
                    param = query;
                }else if(url.contains("{") && url.contains("}")){

                    param = url.substring(url.indexOf("{"),url.lastIndexOf("}")+1);
                } else {
                    param = query;
                }

            }



            // Uri.getPort returns -1 when the URL has no port, so port becomes the text -1.
            port = uri.getPort() + "";
            methodName = uri.getPath();

            if (!TextUtils.isEmpty(methodName)) {
                // Every slash is removed, so a path of /a/b becomes the method name ab.
                methodName = methodName.replace("/", "");// 方法名
            }

        }

        if (exposedMethods.containsKey(className)) {
            methodMap = exposedMethods.get(className);
            if (methodMap != null && methodMap.size() != 0
                    && methodMap.containsKey(methodName)) {
                method = methodMap.get(methodName);

                if (method != null) {
                    // invoke gets a null receiver because only static methods are registered. A
                    // JSONException from the parameter and any exception thrown inside the method
                    // both land in the catch.
                    try {

                        // 直接调用反射对应的方法
                        method.invoke(null, ctx, webView, new JSONObject(param),
                                new Callback(webView, port));

                    } catch (Exception e) {
                        // 执行异常时返回错误码
                        new Callback(webView, port).apply(getJSONObject
                                (1002));
                    }

                } else {// JS调用方法不存在
                    new Callback(webView, port)
                            .apply(getJSONObject(1001));
                }
            } else {// JS调用方法不存在

                new Callback(webView, port)
                        .apply(getJSONObject(1001));
            }
        } else {
            new Callback(webView, port)
                    .apply(getJSONObject(1001));
        }

        // Always null; results reach the page only through Callback.
        return null;
    }

    /**
     * 返回一个类的所有JS可用方法
     *
     * @param clz
     * @return
     * @throws Exception
     */
    private static HashMap<String, Method> getAllMethod(@SuppressWarnings("rawtypes") Class clz) throws Exception {

        @SuppressWarnings("rawtypes")
        Class parentClz;
        parentClz = clz;
        HashMap<String, Method> methodMap = new HashMap<>();
        Method[] methods = null;

        // 类方法
        methods = parentClz.getDeclaredMethods();

        // getDeclaredMethods covers only methods declared on clz itself, not inherited ones.
        for (Method method : methods) {
            // Modifiers must equal exactly public plus static, so adding final, synchronized or
            // similar drops a method from the map.
            if (method.getModifiers() == (Modifier.PUBLIC | Modifier.STATIC)) {

                String name = method.getName();
                if (name != null) {
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    // Parameter types are compared by identity, so subclasses or supertypes of
                    // these four types do not qualify.
                    if (parameterTypes.length == 4
                            && parameterTypes[0] == Context.class
                            && parameterTypes[1] == WebView.class
                            && parameterTypes[2] == JSONObject.class
                            && parameterTypes[3] == Callback.class) {
                        methodMap.put(name, method);
                    }
                }

            }
        }

        return methodMap;
    }

    /**
     * 格式化错误码
     *
     * @param errorCode
     * @return
     */
    private static JSONObject getJSONObject(int errorCode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("res_code", errorCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 通过反射获取IBridge子类的所有方法，并保存在exposedMethods中
     *
     * @param exposeName 注册名
     */

    public static void register(String exposeName, Class<? extends IBridge> clz) {
        // The first registration of a name wins; registering it again, even with another class, is
        // ignored.
        if (!exposedMethods.containsKey(exposeName)) {
            try {
                exposedMethods.put(exposeName, getAllMethod(clz));
            } catch (Exception e) {
                // On failure the name stays unregistered, so later calls to it get 1001.
                e.printStackTrace();
            }
        }
    }

}
