// Stand-in server for the app's backend (test code, not part of the app): one request as the app
// sends it, and the answer in the form the app reads: the action envelope
// {"key","header":{"token_id","ret_result":{"ret_code","ret_msg"}},"body"}, the gateway result
// {"rc","code","msg","message","data"}, or plain JSON / bytes.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

public final class Call {
    /** The answer the app reads as "log in again". */
    public static final int TOKEN_EXPIRED = 8;

    final HttpExchange ex;
    public final String method;
    public final String host;
    public final String path;
    public final Map<String, String> query = new HashMap<>();
    public final String rawBody;
    /** The body as sent (multipart uploads carry file bytes). */
    public final byte[] rawBytes;
    public final JsonObject body;
    /** Action name, for envelope actions. */
    String key;
    /** The signed-in account and its token, once the router has checked the token. */
    public Store.Account account;
    public String token;
    boolean answered;

    Call(HttpExchange ex) throws IOException {
        this.ex = ex;
        method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        URI uri = ex.getRequestURI();
        String h = ex.getRequestHeaders().getFirst("Host");
        if ((h == null || h.isEmpty()) && uri.getHost() != null) h = uri.getHost();
        if (h != null && h.indexOf(':') > 0 && !h.startsWith("[")) h = h.substring(0, h.indexOf(':'));
        host = h == null ? "" : h.toLowerCase(Locale.ROOT);
        path = uri.getPath() == null ? "/" : uri.getPath();
        String q = uri.getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
        }
        rawBytes = readAll(ex.getRequestBody());
        rawBody = new String(rawBytes, StandardCharsets.UTF_8);
        JsonObject parsed = new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(rawBody);
            if (e != null && e.isJsonObject()) parsed = e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // not JSON: form or multipart data, read through rawBody
        }
        body = parsed;
    }

    // ---- reading ----

    /** All values of a header (the app may send one name twice). */
    public List<String> headers(String name) {
        List<String> v = ex.getRequestHeaders().get(name);
        return v == null ? new ArrayList<>() : v;
    }

    public String header(String name) {
        for (String v : headers(name)) if (v != null && !v.trim().isEmpty()) return v.trim();
        return null;
    }

    /** The app marks requests whose sensitive fields travel 3DES-encrypted with isNeedEncrypt: 1. */
    public boolean encrypted() {
        for (String v : headers("isNeedEncrypt")) if ("1".equals(v.trim())) return true;
        return false;
    }

    public String devNo() {
        return header("dev_no");
    }

    /** A text field of the JSON body, or of the query; null if absent. */
    public String str(String name) {
        JsonElement e = body.get(name);
        if (e == null) e = Records.fields(this).get(name);
        if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return query.get(name);
    }

    public int num(String name, int fallback) {
        try {
            String s = str(name);
            return s == null || s.isEmpty() ? fallback : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Tokens the request carries: token_id headers, then "Bearer" authorisations. */
    List<String> tokens() {
        List<String> t = new ArrayList<>();
        for (String v : headers("token_id")) if (!v.trim().isEmpty()) t.add(v.trim());
        // {key, header:{token_id}, body} wrappers (BaseRequestParams) carry it in the JSON
        JsonElement h = body.get("header");
        if (h != null && h.isJsonObject() && h.getAsJsonObject().has("token_id")) {
            JsonElement v = h.getAsJsonObject().get("token_id");
            if (v.isJsonPrimitive() && !v.getAsString().trim().isEmpty()) t.add(v.getAsString().trim());
        }
        for (String name : new String[]{"Authorization", "Authorization_token"})
            for (String v : headers(name)) {
                String s = v.trim();
                if (s.regionMatches(true, 0, "Bearer ", 0, 7)) s = s.substring(7).trim();
                if (!s.isEmpty() && !"null".equals(s)) t.add(s);
            }
        return t;
    }

    // ---- answering: action envelope ----

    public void ok(JsonElement body) {
        envelope(0, "成功", body, null);
    }

    public void ok(JsonElement body, String newToken) {
        envelope(0, "成功", body, newToken);
    }

    public void fail(int code, String msg) {
        envelope(code, msg, new JsonObject(), null);
    }

    public void fail(int code, String msg, JsonElement body) {
        envelope(code, msg, body, null);
    }

    void envelope(int code, String msg, JsonElement body, String newToken) {
        JsonObject result = new JsonObject();
        result.addProperty("ret_code", code);
        result.addProperty("ret_msg", msg);
        JsonObject header = new JsonObject();
        header.addProperty("token_id", newToken != null ? newToken : token != null ? token : "");
        header.add("ret_result", result);
        JsonObject out = new JsonObject();
        out.addProperty("key", key);
        out.add("header", header);
        out.add("body", body == null ? new JsonObject() : body);
        json(200, out);
        StubServer.log("  -> " + key + " ret_code=" + code + (code == 0 ? "" : " " + msg));
    }

    // ---- answering: gateway result ----

    public void result(JsonElement data) {
        gateway(0, "success", data);
    }

    public void resultFail(int rc, String msg) {
        gateway(rc, msg, JsonNull.INSTANCE);
    }

    private void gateway(int rc, String msg, JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("rc", rc);
        out.addProperty("code", rc);
        out.addProperty("msg", msg);
        out.addProperty("message", msg);
        out.add("data", data);
        json(200, out);
        StubServer.log("  -> rc=" + rc + (rc == 0 ? "" : " " + msg));
    }

    /** Error of the jbt-core REST calls: an HTTP error status with {"code","message"}. */
    public void restError(int status, String code, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("message", message);
        json(status, out);
        StubServer.log("  -> HTTP " + status + " " + message);
    }

    // ---- answering: raw ----

    public void json(int status, JsonElement e) {
        send(status, "application/json; charset=utf-8", e.toString().getBytes(StandardCharsets.UTF_8));
    }

    public void send(int status, String contentType, byte[] data) {
        if (answered) return;
        answered = true;
        try {
            ex.getResponseHeaders().set("Content-Type", contentType);
            ex.getResponseHeaders().set("Cache-Control", "no-store");
            ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
            if (data.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(data);
                }
            }
        } catch (IOException e) {
            StubServer.debug("answer not delivered: " + e);
        } finally {
            ex.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) >= 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
