// Stand-in server for the app's backend (test code, not part of the app): the personal center.
// Messages (the server writes them to a user: StubServer.sendMessage, and on feedback; a push carries its
// message's id, and the push click marks that message read), feedback,
// receiving addresses (receive_addr_id is text) with the area tree they pick from (published content
// "areas", a few filled once here), the login password change and the change of the bound mobile.
// Health beans: what the server granted the user (account list "health_beans": title, wealth,
// created_at), listed 20 a page, and their sum; the stand-in holds no deduction rule (deductible 0).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;

final class CenterActions {
    private final Store store;

    CenterActions(Store store) {
        this.store = store;
        List<JsonObject> areas = store.content("areas");
        synchronized (areas) {
            if (areas.isEmpty()) {
                areas.add(area(110000, "北京市", 0, area(110100, "北京市", 110000,
                        area(110101, "东城区", 110100), area(110105, "朝阳区", 110100))));
                areas.add(area(330000, "浙江省", 0, area(330100, "杭州市", 330000,
                        area(330102, "上城区", 330100), area(330106, "西湖区", 330100)),
                        area(330200, "宁波市", 330000, area(330203, "海曙区", 330200))));
            }
        }
    }

    /** model.Area: a province holds city_list, a city county_list. */
    private static JsonObject area(int id, String name, int parent, JsonObject... children) {
        JsonObject a = new JsonObject();
        a.addProperty("area_id", id);
        a.addProperty("area_name", name);
        a.addProperty("parent_id", parent);
        if (children.length > 0)
            a.add(parent == 0 ? "city_list" : "county_list", Records.array(java.util.Arrays.asList(children)));
        return a;
    }

    void register(Router r) {
        r.action("JbuGetMsgTypeList", true, this::messageTypes);
        r.action("JbuGetMsgList", true, this::messages);
        r.action("JbuGetMsgDetail", true, this::messageDetail);
        r.action("JbuGetMsgCount", true, this::messageCount);
        r.action("JbuDeleteMsg", true, this::deleteMessage);
        r.action("JbModifyPushUsersReadState", true, c -> {
            if (markRead(c, c.str("jbmPushInfoId")) != null) c.ok(new JsonObject());
        });
        r.action("JbuAddFeedBack", true, this::addFeedback);
        r.action("JbuAddUserFavorites", true, c -> {
            c.account.list("shares").add(Records.make(c, "favorite_id"));
            c.ok(new JsonObject());
        });
        r.action("JbuGetFeedBackList", true, this::feedbacks);
        r.action("JbuOpReceiveAddr", true, this::saveAddress);
        r.action("JbuQueryReceiveAddr", true, this::addresses);
        r.action("JbuDelReceiveAddr", true, this::deleteAddress);
        r.action("JbuGetSortedArea", false, c -> c.ok(Records.listBody(c, Records.select(store.content("areas"), null), "province_list")));
        r.action("JbuModifyPassWord", true, this::modifyPassword);
        r.action("JbuChangeUserMobileNo", true, this::changeMobile);
        r.route("GET", "facade/jbt-api/wealth_details", true, this::beans);
        r.route("GET", "facade/jbt-api/wealth/total", true, this::beanTotal);
    }

    // ---- messages ----

    /** Writes a message to the user (model.MsgBox); msgType groups them (model.MsgTypeBox). */
    static JsonObject send(Store.Account a, int msgType, String typeName, String subject, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("msg_id", Records.newId());
        m.addProperty("msg_type", msgType);
        m.addProperty("msg_cate", typeName);
        m.addProperty("msg_subject", subject);
        m.addProperty("msg_content", content);
        m.addProperty("add_time", Codec.date(new java.util.Date()));
        m.addProperty("is_read", 0);
        a.list("messages").add(m);
        StubServer.log("  message to " + a.userName + ": " + subject);
        return m;
    }

    /** One box a message type: unread count and the newest message. */
    private void messageTypes(Call c) {
        List<JsonObject> all = Records.select(c.account.list("messages"), null);
        Map<String, JsonObject> boxes = new LinkedHashMap<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject m = all.get(i);
            String type = Records.text(m, "msg_type");
            JsonObject box = boxes.get(type);
            if (box == null) {
                box = new JsonObject();
                box.addProperty("msg_type_id", m.get("msg_type").getAsInt());
                box.addProperty("type_name", Records.text(m, "msg_cate"));
                box.addProperty("recent_msg_content", Records.text(m, "msg_subject"));
                box.addProperty("recent_msg_time", Records.text(m, "add_time"));
                box.addProperty("unread_count", 0);
                boxes.put(type, box);
            }
            if (Records.same(Records.text(m, "is_read"), "0"))
                box.addProperty("unread_count", box.get("unread_count").getAsInt() + 1);
        }
        JsonObject body = new JsonObject();
        body.add("msg_type_list", Records.array(new ArrayList<>(boxes.values())));
        c.ok(body);
    }

    /** {msg_type_id, is_read (-1 or none: all), page_no, page_size, sort_order}: newest first. */
    private void messages(Call c) {
        String type = c.str("msg_type_id");
        String read = c.str("is_read");
        boolean anyRead = read == null || read.isEmpty() || Records.same(read, "-1");
        List<JsonObject> all = Records.select(c.account.list("messages"),
                m -> (type == null || type.isEmpty() || Records.same(type, "0") || Records.same(Records.text(m, "msg_type"), type))
                        && (anyRead || Records.same(Records.text(m, "is_read"), read)));
        if (c.num("sort_order", 0) != 1) java.util.Collections.reverse(all);
        c.ok(Records.listBody(c, all, "msg_list"));
    }

    private void messageDetail(Call c) {
        JsonObject m = markRead(c, c.str("msg_id"));
        if (m != null) c.ok(m.deepCopy());
    }

    /** The user's message of that id, marked read (null, answered "no such message": none). */
    private JsonObject markRead(Call c, String id) {
        List<JsonObject> list = c.account.list("messages");
        JsonObject m = Records.find(list, "msg_id", id);
        if (m == null) {
            c.fail(404, "消息不存在");
            return null;
        }
        synchronized (list) {
            m.addProperty("is_read", 1);
        }
        return m;
    }

    private void messageCount(Call c) {
        List<JsonObject> all = Records.select(c.account.list("messages"), null);
        int unread = 0;
        for (JsonObject m : all) if (Records.same(Records.text(m, "is_read"), "0")) unread++;
        JsonObject body = new JsonObject();
        body.addProperty("total_count", all.size());
        body.addProperty("unread_count", unread);
        c.ok(body);
    }

    /** {msg_id} one message, or {msg_type_id} all of a type. */
    private void deleteMessage(Call c) {
        List<JsonObject> list = c.account.list("messages");
        String id = c.str("msg_id"), type = c.str("msg_type_id");
        boolean gone;
        if (id != null && !id.isEmpty() && !Records.same(id, "0")) gone = Records.remove(list, "msg_id", id);
        else gone = Records.remove(list, "msg_type", type);
        if (gone) c.ok(new JsonObject());
        else c.fail(404, "消息不存在");
    }

    // ---- feedback ----

    /** {feedback_content, user_appellation, user_contact}: kept as model.FeedBack. */
    private void addFeedback(Call c) {
        String text = c.str("feedback_content");
        if (text == null || text.trim().isEmpty()) {
            c.fail(400, "请输入反馈内容");
            return;
        }
        JsonObject f = Records.make(c, "feedback_id");
        f.addProperty("user_id", c.account.id);
        f.addProperty("feedback_state", 0);
        f.addProperty("feedback_type", 1);
        f.addProperty("reply_read", 0);
        c.account.list("feedback").add(f);
        StubServer.log("  feedback from " + c.account.userName + ": " + text);
        send(c.account, 1, "系统消息", "意见反馈已收到", "感谢您的反馈，我们会尽快处理。");
        c.ok(new JsonObject());
    }

    private void feedbacks(Call c) {
        List<JsonObject> all = Records.select(c.account.list("feedback"), null);
        java.util.Collections.reverse(all);
        c.ok(Records.listBody(c, all, "log_list"));
    }

    // ---- addresses ----

    /** model.ReceiveAddr fields; receive_addr_id empty: a new address. is_default 1 clears the others. */
    private void saveAddress(Call c) {
        List<JsonObject> list = c.account.list("addresses");
        String id = c.str("receive_addr_id");
        JsonObject a;
        if (id == null || id.trim().isEmpty()) {
            a = Records.make(c, "receive_addr_id");
            a.addProperty("receive_addr_id", Records.text(a, "receive_addr_id"));
            synchronized (list) {
                if (list.isEmpty()) a.addProperty("is_default", 1);
            }
            list.add(a);
        } else {
            a = Records.find(list, "receive_addr_id", id);
            if (a == null) {
                c.fail(404, "地址不存在");
                return;
            }
            synchronized (list) {
                Records.merge(a, c, "receive_addr_id");
            }
        }
        synchronized (list) {
            if (Records.same(Records.text(a, "is_default"), "1"))
                for (JsonObject o : list) if (o != a) o.addProperty("is_default", 0);
        }
        c.ok(a.deepCopy());
    }

    private void addresses(Call c) {
        c.ok(Records.listBody(c, Records.select(c.account.list("addresses"), null), "addr_list"));
    }

    private void deleteAddress(Call c) {
        List<JsonObject> list = c.account.list("addresses");
        if (!Records.remove(list, "receive_addr_id", c.str("receive_addr_id"))) {
            c.fail(404, "地址不存在");
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("total_count", list.size());
        c.ok(body);
    }

    // ---- password ----

    /** {old_pass_word, new_pass_word}: both as hashes; the old one must be the one on file. */
    private void modifyPassword(Call c) {
        String old = c.str("old_pass_word"), neu = c.str("new_pass_word");
        if (c.account.pwdHash != null && (old == null || !c.account.pwdHash.equalsIgnoreCase(old))) {
            c.fail(AccountActions.WRONG_PASSWORD, "原密码错误");
            return;
        }
        if (neu == null || neu.isEmpty()) {
            c.fail(AccountActions.WRONG_PASSWORD, "请输入新密码");
            return;
        }
        c.account.pwdHash = neu;
        StubServer.log("  password of " + c.account.userName + " changed");
        c.ok(new JsonObject());
    }

    // ---- bound mobile ----

    /** {old_mobile_no, old_verify_code, mobile_no, verify_code}: the SMS codes sent to both numbers; the new one must be free. */
    private void changeMobile(Call c) {
        String old = c.str("old_mobile_no"), neu = c.str("mobile_no");
        if (old == null || !old.equals(c.account.mobile) || !store.checkSms(old, c.str("old_verify_code"))) {
            c.fail(AccountActions.WRONG_CODE, "原手机号验证码错误或已失效");
            return;
        }
        if (neu == null || !neu.matches("1\\d{10}") || store.byMobile(neu) != null) {
            c.fail(AccountActions.ACCOUNT_EXISTS, "该手机号已被绑定");
            return;
        }
        if (!store.useSms(neu, c.str("verify_code"))) {
            c.fail(AccountActions.WRONG_CODE, "短信验证码错误或已失效");
            return;
        }
        store.useSms(old, c.str("old_verify_code"));
        c.account.mobile = neu;
        StubServer.log("  mobile of " + c.account.userName + " changed to " + neu);
        c.ok(new JsonObject());
    }

    // ---- health beans ----

    /** ?per=&page=: {count, has_more, items} of the user's beans, newest first. */
    private void beans(Call c) {
        List<JsonObject> all = Records.select(c.account.list("health_beans"), null);
        java.util.Collections.reverse(all);
        int per = Math.max(1, parse(c.query.get("per"), 20)), page = Math.max(1, parse(c.query.get("page"), 1));
        int from = Math.min(all.size(), (page - 1) * per), to = Math.min(all.size(), from + per);
        JsonObject data = new JsonObject();
        data.addProperty("count", all.size());
        data.addProperty("has_more", to < all.size());
        data.add("items", Records.array(all.subList(from, to)));
        c.result(data);
    }

    private void beanTotal(Call c) {
        double sum = 0;
        for (JsonObject b : Records.select(c.account.list("health_beans"), null)) sum += b.get("wealth").getAsDouble();
        JsonObject data = new JsonObject();
        data.addProperty("user_id", c.account.id);
        data.addProperty("wealth_type", 3);
        data.addProperty("total_integral", sum);
        data.addProperty("user_wealth", sum);
        data.addProperty("deductible_amount", 0);
        c.result(data);
    }

    private static int parse(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return dflt;
        }
    }
}
