// Stand-in server for the app's backend (test code, not part of the app): the shapes many actions
// share. A record is the request's own fields (names as the app's classes write them) plus an id the
// server gives; lists page by page_no/page_size and answer {total_count, <list name>: [...]}.
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class Records {
    /** Request fields that steer a call and are not kept in a record. */
    private static final Set<String> CONTROL = new HashSet<>(Arrays.asList(
            "page_no", "page_size", "user_type", "get_user_id", "get_date", "get_type", "start_date", "end_date",
            "token_id", "header", "key", "sign", "nonce", "timestamp"));
    private static final AtomicInteger NEXT_ID = new AtomicInteger(50001);

    private Records() {
    }

    static int newId() {
        return NEXT_ID.getAndIncrement();
    }

    /** The fields of a call: the JSON body, or the "body" inside a {key, header, body} wrapper. */
    static JsonObject fields(Call c) {
        JsonElement inner = c.body.get("body");
        if (inner != null && inner.isJsonObject() && (c.body.has("header") || c.body.has("key")))
            return inner.getAsJsonObject();
        return c.body;
    }

    /** A new record from the call's fields (less the steering ones and those named), with a new id. */
    static JsonObject make(Call c, String idField, String... drop) {
        JsonObject r = new JsonObject();
        Set<String> skip = new HashSet<>(Arrays.asList(drop));
        for (Map.Entry<String, JsonElement> e : fields(c).entrySet())
            if (!CONTROL.contains(e.getKey()) && !skip.contains(e.getKey()) && !e.getValue().isJsonNull())
                r.add(e.getKey(), e.getValue().deepCopy());
        r.addProperty(idField, newId());
        r.addProperty("add_time", Codec.date(new java.util.Date()));
        return r;
    }

    /** Copies the call's fields onto the record (the id field and steering fields stay). */
    static void merge(JsonObject record, Call c, String idField) {
        for (Map.Entry<String, JsonElement> e : fields(c).entrySet())
            if (!CONTROL.contains(e.getKey()) && !e.getKey().equals(idField) && !e.getValue().isJsonNull())
                record.add(e.getKey(), e.getValue().deepCopy());
    }

    static String text(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Same value, whether sent as a number or as text ("12", 12, 12.0). */
    static boolean same(String a, String b) {
        if (a == null || b == null) return false;
        if (a.equals(b)) return true;
        try {
            return Double.parseDouble(a) == Double.parseDouble(b);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    static JsonObject find(List<JsonObject> list, String field, String value) {
        if (value == null) return null;
        synchronized (list) {
            for (JsonObject o : list) if (same(text(o, field), value)) return o;
        }
        return null;
    }

    static boolean remove(List<JsonObject> list, String field, String value) {
        synchronized (list) {
            return value != null && list.removeIf(o -> same(text(o, field), value));
        }
    }

    static List<JsonObject> select(List<JsonObject> list, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (list) {
            for (JsonObject o : list) if (keep == null || keep.test(o)) out.add(o.deepCopy());
        }
        return out;
    }

    /** Newest first by record_date + record_time (then add_time). */
    static final Comparator<JsonObject> NEWEST = Comparator.comparing((JsonObject o) ->
            nz(text(o, "record_date")) + " " + nz(text(o, "record_time")) + " " + nz(text(o, "add_time"))).reversed();

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    /** The page page_no (1 on) of page_size items; no page_size: all. */
    static List<JsonObject> page(Call c, List<JsonObject> items) {
        int size = c.num("page_size", 0);
        if (size <= 0) return items;
        int no = Math.max(1, c.num("page_no", 1));
        int from = Math.min(items.size(), (no - 1) * size);
        return items.subList(from, Math.min(items.size(), from + size));
    }

    /** {total_count, <names...>: page} for the items. */
    static JsonObject listBody(Call c, List<JsonObject> items, String... names) {
        JsonObject body = new JsonObject();
        body.addProperty("total_count", items.size());
        JsonArray page = array(page(c, items));
        for (String n : names) body.add(n, page);
        return body;
    }

    static JsonPrimitive id(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e != null && e.isJsonPrimitive() ? e.getAsJsonPrimitive() : new JsonPrimitive("");
    }
}
