// Stand-in server for the app's backend (test code, not part of the app): sends each request to
// the code that answers it. Action requests are POSTs whose last path segment names the action
// (.../action/JbuNewLogin, /JbuUserLogout) and are answered in the action envelope; other calls are
// matched by method and path (the host is not needed: the app's names do not clash).
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

public final class Router implements HttpHandler {
    /** Answers one call. */
    public interface Handler {
        void handle(Call c) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final boolean login;
        final Handler handler;

        Route(String method, Pattern path, boolean login, Handler handler) {
            this.method = method;
            this.path = path;
            this.login = login;
            this.handler = handler;
        }
    }

    private static final Pattern ACTION_NAME = Pattern.compile("(Jb|Eb|Fb|Tpa|TPA|Jm)[A-Za-z0-9]*");
    /** The salts the app's request classes sign with. */
    private static final String[] SALTS = {"SALT_PLACEHOLDER", "YOUR_SALT_HERE", "YOUR_SIGN_SALT"};

    private final Store store;
    private final Map<String, Route> actions = new ConcurrentHashMap<>();
    private final List<Route> routes = new ArrayList<>();

    Router(Store store) {
        this.store = store;
    }

    /** An action answered in the envelope; with login, a request without a live token gets ret_code 8. */
    public void action(String key, boolean login, Handler h) {
        actions.put(key, new Route("POST", null, login, h));
    }

    /** A call matched by method and by a regular expression that must match the end of the path. */
    public synchronized void route(String method, String pathRegex, boolean login, Handler h) {
        routes.add(new Route(method, Pattern.compile("(^|.*/)" + pathRegex + "/?$"), login, h));
    }

    @Override
    public void handle(HttpExchange ex) {
        Call c;
        try {
            c = new Call(ex);
        } catch (Exception e) {
            StubServer.log("unreadable request: " + e);
            ex.close();
            return;
        }
        try {
            dispatch(c);
        } catch (Exception e) {
            StubServer.log("error answering " + c.method + " " + c.host + c.path + ": " + e);
            e.printStackTrace();
            if (c.key != null) c.fail(500, "服务器异常，请稍后重试");
            else c.send(500, "text/plain; charset=utf-8", ("stand-in server error: " + e).getBytes());
        } finally {
            if (!c.answered) c.send(204, "text/plain", new byte[0]);
        }
    }

    private void dispatch(Call c) throws Exception {
        StubServer.log(c.method + " " + c.host + c.path + (c.query.isEmpty() ? "" : " " + c.query));
        String last = c.path.replaceAll("/+$", "");
        last = last.substring(last.lastIndexOf('/') + 1);

        Route action = "POST".equals(c.method) ? actions.get(last) : null;
        if (action == null && "POST".equals(c.method) && "action".equals(last) && c.body.has("key")) {
            last = c.body.get("key").getAsString();
            action = actions.get(last);
        }
        if (action != null) {
            c.key = last;
            checkSignature(c);
            if (authenticate(c) == null && action.login) {
                c.fail(Call.TOKEN_EXPIRED, "登录信息过期，请重新登录");
                return;
            }
            action.handler.handle(c);
            return;
        }
        Route route = null;
        synchronized (this) {
            for (Route r : routes)
                if (r.method.equals(c.method) && r.path.matcher(c.path).matches()) {
                    route = r;
                    break;
                }
        }
        if (route != null) {
            if (authenticate(c) == null && route.login) {
                c.resultFail(Call.TOKEN_EXPIRED, "登录信息过期，请重新登录");
                return;
            }
            route.handler.handle(c);
            return;
        }
        if ("POST".equals(c.method) && ACTION_NAME.matcher(last).matches()) {
            c.key = last;
            StubServer.log("  UNANSWERED action " + last + " (the stand-in has no handler for it yet)");
            c.fail(404, "暂不支持该服务(" + last + ")");
            return;
        }
        StubServer.log("  UNANSWERED " + c.method + " " + c.path);
        c.restError(404, "not_found", "暂不支持该服务");
    }

    private Store.Account authenticate(Call c) {
        for (String t : c.tokens()) {
            Store.Account a = store.byToken(t);
            if (a != null) {
                c.account = a;
                c.token = t;
                return a;
            }
        }
        return null;
    }

    /**
     * The app signs each action: signature = md5 of "nonce=..&requestJson=<body>&salt=..&timestamp=.."
     * (keys in that order), with the nonce and timestamp sent as headers. The stand-in checks it and
     * notes a mismatch in its log, without refusing the call.
     */
    private void checkSignature(Call c) {
        String signature = c.header("signature");
        String nonce = c.header("nonce");
        String time = c.header("timestamp") != null ? c.header("timestamp") : c.header("timeStamp");
        if (signature == null || nonce == null || time == null) {
            if (c.header("sign") == null) StubServer.debug("  " + c.key + ": unsigned request");
            return;
        }
        for (String salt : SALTS) {
            TreeMap<String, String> m = new TreeMap<>();
            m.put("nonce", nonce);
            m.put("requestJson", c.rawBody);
            m.put("salt", salt);
            m.put("timestamp", time);
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> e : m.entrySet()) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            if (Codec.md5(sb.substring(0, sb.length() - 1)).equalsIgnoreCase(signature)) return;
        }
        StubServer.debug("  " + c.key + ": signature does not match the body as received (not enforced)");
    }
}
