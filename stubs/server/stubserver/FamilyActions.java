// Stand-in server for the app's backend (test code, not part of the app): family members. The Jbu
// calls keep the user's family (model.Family: family_id, member_user_id, member_name, ...); each
// member gets a member_user_id under which health records are kept. The family circle (Jbfc, model
// FamilyC) links accounts: one invites another by user name, the other accepts, and both then see
// each other; circle messages are shared with those linked. The self-service preservation calls
// (ekt*, *DelTpa*) keep the card's insured family in the same list ("card_members") that
// EbGetFamilyList answers.
package stubserver;

import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

final class FamilyActions {
    private final Store store;

    FamilyActions(Store store) {
        this.store = store;
        String[] roles = {"父亲", "母亲", "配偶", "儿子", "女儿", "兄弟", "姐妹", "祖父母", "孙辈", "其他"};
        // what the user is to a member of each role (family_role_id, in the order above), male then female
        int[][] opposite = {{4, 5}, {4, 5}, {3}, {1, 2}, {1, 2}, {6, 7}, {6, 7}, {9}, {8}, {10}};
        List<JsonObject> published = store.content("family_roles");
        synchronized (published) {
            if (published.isEmpty())
                for (int i = 0; i < roles.length; i++) {
                    JsonObject r = new JsonObject();
                    r.addProperty("family_role_id", i + 1);
                    r.addProperty("family_role_name", roles[i]);
                    r.addProperty("sort_no", i + 1);
                    r.addProperty("state", 1);
                    JsonArray relations = new JsonArray();
                    for (int j = 0; j < opposite[i].length; j++) {
                        int o = opposite[i][j];
                        JsonObject rel = new JsonObject();
                        rel.addProperty("family_role_relation_id", (i + 1) * 10 + j);
                        rel.addProperty("family_role_id", i + 1);
                        rel.addProperty("opp_family_role_id", o);
                        rel.addProperty("opp_family_role_name", roles[o - 1]);
                        if (opposite[i].length > 1) rel.addProperty("sex", j == 0 ? "1" : "0");
                        rel.addProperty("sort_no", j + 1);
                        rel.addProperty("state", 1);
                        relations.add(rel);
                    }
                    r.add("role_relation_list", relations);
                    published.add(r);
                }
        }
    }

    void register(Router r) {
        // the user's family
        r.action("JbuGetFamilyList", true, this::familyList);
        r.action("JbuAddFamily", true, this::addFamily);
        r.action("JbuModifyFamily", true, this::modifyFamily);
        r.action("JbuDeleteFamily", true, this::deleteFamily);
        r.action("JbuGetFamilyDetail", true, this::familyDetail);
        // the family circle
        r.action("JbfcGetFamilyList", true, this::circleList);
        r.action("JbfcFamilyRole", true, this::roles);
        r.action("JbuGetUserInfoBrief", true, this::userBrief);
        r.action("JbfcInviteFamily", true, this::invite);
        r.action("JbfcMyBeInvitedList", true, this::invitedList);
        r.action("JbfcAcceptInviteFamily", true, this::acceptInvite);
        r.action("JbfcAddAndPromoteFamily", true, this::addByMobile);
        r.action("JbfcModifyFamily", true, this::modifyCircle);
        r.action("JbfcPromoteFamily", true, this::promote);
        r.action("JbfcDeleteFamily", true, this::deleteCircle);
        r.action("JbfcGetMsgReminds", true, this::reminds);
        r.action("JbfcAddFamilyInfoMsg", true, this::addMessage);
        r.action("JbfcFamilyMsgList", true, this::messages);
        r.action("JbfcGetMsgDetail", true, this::messageDetail);
        r.action("JbfcMsgAddComment", true, this::addComment);
        r.action("JbfcGetUnReadCommentList", true, this::unreadComments);
        // the card's insured family (self-service preservation)
        r.route("POST", "facade/jbt-api/ektAddFamily", true, this::ektAddFamily);
        r.route("POST", "facade/jbt-api/ektModifyFamily", true, this::ektModifyFamily);
        r.route("POST", "facade/jbt-api/delTpaFamily", true, this::delTpaFamily);
        r.route("GET", "facade/jbt-api/getDelTpaFamilyDetails", true, this::delTpaFamilyDetails);
        r.route("POST", "facade/jbt-api/cancelDelTpaApply", true, this::cancelDelTpaApply);
        r.route("GET", "facade/jbt-api/tpa/area", true, this::tpaAreas);
        r.action("EbXyCancelFamily", true, this::cancelApplication);
    }

    // ---- the user's family ----

    /** {get_type, mc_no, page_no, page_size}: under family_list (Volley) and list (Retrofit). */
    private void familyList(Call c) {
        List<JsonObject> all = Records.select(c.account.list("families"), null);
        c.ok(Records.listBody(c, all, "family_list", "list"));
    }

    private void addFamily(Call c) {
        if (blank(c.str("member_name"))) {
            c.fail(400, "请输入家人姓名");
            return;
        }
        JsonObject f = Records.make(c, "family_id");
        f.addProperty("member_user_id", Records.newId());
        f.addProperty("user_id", c.account.id);
        f.addProperty("member_state", 1);
        f.addProperty("is_bind", 0);
        // a member without an account of its own: its records are the user's to see and keep
        f.addProperty("see_family_health_record", 1);
        f.addProperty("op_family_health_record", 1);
        c.account.list("families").add(f);
        StubServer.log("  family member " + c.str("member_name") + " (family_id " + Records.text(f, "family_id") + ") added");
        c.ok(f.deepCopy());
    }

    private void modifyFamily(Call c) {
        List<JsonObject> list = c.account.list("families");
        JsonObject f = Records.find(list, "family_id", c.str("family_id"));
        if (f == null) {
            c.fail(404, "家人不存在");
            return;
        }
        synchronized (list) {
            Records.merge(f, c, "family_id");
        }
        c.ok(f.deepCopy());
    }

    private void deleteFamily(Call c) {
        if (Records.remove(c.account.list("families"), "family_id", c.str("family_id"))) c.ok(new JsonObject());
        else c.fail(404, "家人不存在");
    }

    private void familyDetail(Call c) {
        JsonObject f = Records.find(c.account.list("families"), "family_id", c.str("family_id"));
        if (f == null) c.fail(404, "家人不存在");
        else c.ok(f.deepCopy());
    }

    // ---- the family circle ----

    private void circleList(Call c) {
        List<JsonObject> all = Records.select(c.account.list("fc_families"), null);
        c.ok(Records.listBody(c, all, "family_list", "list"));
    }

    private void roles(Call c) {
        List<JsonObject> roles = Records.select(store.content("family_roles"), null);
        c.ok(Records.listBody(c, roles, "family_role_list"));
    }

    /** {user_name, user_kind}: who an account is, for inviting it; none: an empty answer. */
    private void userBrief(Call c) {
        Store.Account a = store.find(c.str("user_name"));
        if (a == null) {
            // no such account: success without a body, which the app reads as "no account"
            c.ok(com.google.gson.JsonNull.INSTANCE);
            return;
        }
        JsonObject o = new JsonObject();
        o.addProperty("user_id", a.id);
        o.addProperty("real_name", a.realName != null ? a.realName : a.userName);
        o.addProperty("head_thumb", a.headThumb);
        c.ok(o);
    }

    /** {member_user_id, family_role_id, opp_family_role_id, invite_title, invite_content, ...}. */
    private void invite(Call c) {
        Store.Account to = store.byId(c.num("member_user_id", -1));
        if (to == null || to.id == c.account.id) {
            c.fail(AccountActions.NO_ACCOUNT, "该用户不存在");
            return;
        }
        JsonObject inv = Records.make(c, "family_invite_id");
        inv.addProperty("user_id", c.account.id);
        inv.addProperty("real_name", name(c.account));
        inv.addProperty("head_thumb", c.account.headThumb);
        inv.addProperty("family_role_name", roleName(c.str("family_role_id")));
        inv.addProperty("opp_family_role_name", roleName(c.str("opp_family_role_id")));
        inv.addProperty("state", 0);
        inv.addProperty("created_at", Codec.date(new java.util.Date()));
        to.list("fc_invites").add(inv);
        StubServer.log("  " + c.account.userName + " invited " + to.userName + " to the family circle");
        c.ok(new JsonObject());
    }

    private void invitedList(Call c) {
        List<JsonObject> open = Records.select(c.account.list("fc_invites"), o -> Records.same(Records.text(o, "state"), "0"));
        c.ok(Records.listBody(c, open, "invite_list"));
    }

    /** {family_invite_id, is_accept (1: yes), see_my_health_record}: links both accounts. */
    private void acceptInvite(Call c) {
        List<JsonObject> invites = c.account.list("fc_invites");
        JsonObject inv = Records.find(invites, "family_invite_id", c.str("family_invite_id"));
        if (inv == null || !Records.same(Records.text(inv, "state"), "0")) {
            c.fail(404, "邀请不存在或已处理");
            return;
        }
        boolean accept = c.num("is_accept", 0) == 1;
        synchronized (invites) {
            inv.addProperty("state", accept ? 1 : 2);
        }
        if (!accept) {
            c.ok(new JsonObject());
            return;
        }
        Store.Account from = store.byId(Integer.parseInt(Records.text(inv, "user_id")));
        if (from == null) {
            c.fail(AccountActions.NO_ACCOUNT, "该用户不存在");
            return;
        }
        // the inviter named its own role (family_role_id) and the invitee's (opp_family_role_id)
        // each lets the other see its records as it said: the inviter in the invitation, the invitee in this answer
        String inviterLets = Records.text(inv, "see_my_health_record"), inviteeLets = c.str("see_my_health_record");
        JsonObject mine = link(c.account, from, Records.text(inv, "family_role_id"), Records.text(inv, "opp_family_role_id"), inviterLets, inviteeLets);
        link(from, c.account, Records.text(inv, "opp_family_role_id"), Records.text(inv, "family_role_id"), inviteeLets, inviterLets);
        c.ok(mine);
    }

    /** {family_id, mobile_no, verify_code, family_role_id, opp_family_role_id}: links the account of that mobile. */
    private void addByMobile(Call c) {
        String mobile = Codec.decrypt(c.str("mobile_no"));
        Store.Account other = store.byMobile(mobile);
        if (other == null || other.id == c.account.id) {
            c.fail(AccountActions.NO_ACCOUNT, "该手机号尚未注册");
            return;
        }
        if (!store.useSms(mobile, c.str("verify_code"))) {
            c.fail(AccountActions.WRONG_CODE, "短信验证码错误或已失效");
            return;
        }
        link(c.account, other, c.str("opp_family_role_id"), c.str("family_role_id"), null, null);
        link(other, c.account, c.str("family_role_id"), c.str("opp_family_role_id"), null, null);
        // the upgraded member (family_id, of the user's own family) now stands in the circle
        Records.remove(c.account.list("families"), "family_id", c.str("family_id"));
        c.ok(new JsonObject());
    }

    /**
     * Adds "member" to owner's circle (or refreshes it), member's role as memberRole; the FamilyC.
     * memberLets / ownerLets: whether the member lets the owner see its records (the row's
     * see_my_health_record, which the app reads as the owner's right to see the member's) and the
     * owner the member (see_family_health_record), as sent (null: not said, left as it is).
     */
    private JsonObject link(Store.Account owner, Store.Account member, String memberRole, String ownerRole, String memberLets, String ownerLets) {
        List<JsonObject> list = owner.list("fc_families");
        JsonObject f = Records.find(list, "member_user_id", String.valueOf(member.id));
        if (f == null) {
            f = new JsonObject();
            f.addProperty("family_id", Records.newId());
            f.addProperty("user_id", owner.id);
            f.addProperty("member_user_id", member.id);
            f.addProperty("created_at", Codec.date(new java.util.Date()));
            f.addProperty("state", 1);
            list.add(f);
        }
        synchronized (list) {
            f.addProperty("real_name", name(member));
            f.addProperty("member_name", name(member));
            f.addProperty("head_thumb", member.headThumb);
            f.addProperty("mobile_no", member.mobile);
            f.addProperty("user_sex", member.sex);
            // FamilyC: opp_family_role_* is the member's relation to the owner (the call shown), family_role_* the owner's
            f.addProperty("family_role_id", ownerRole);
            f.addProperty("family_role_name", roleName(ownerRole));
            f.addProperty("opp_family_role_id", memberRole);
            f.addProperty("opp_family_role_name", roleName(memberRole));
            if (memberLets != null) f.addProperty("see_my_health_record", (int) Double.parseDouble(memberLets));
            if (ownerLets != null) f.addProperty("see_family_health_record", (int) Double.parseDouble(ownerLets));
            return f.deepCopy();
        }
    }

    /** {family_id, member_name} or {family_id, family_role_id, opp_family_role_id}. */
    private void modifyCircle(Call c) {
        List<JsonObject> list = c.account.list("fc_families");
        JsonObject f = Records.find(list, "family_id", c.str("family_id"));
        if (f == null) {
            c.fail(404, "家人不存在");
            return;
        }
        synchronized (list) {
            Records.merge(f, c, "family_id");
            if (c.str("family_role_id") != null) f.addProperty("family_role_name", roleName(c.str("family_role_id")));
            if (c.str("opp_family_role_id") != null) f.addProperty("opp_family_role_name", roleName(c.str("opp_family_role_id")));
        }
        c.ok(new JsonObject());
    }

    /**
     * {family_id, family_role_id, opp_family_role_id}: an own family member bound to an account
     * (is_bind 1, member_user_id) comes into the circle with these roles; else a circle member's roles change.
     */
    private void promote(Call c) {
        JsonObject old = Records.find(c.account.list("families"), "family_id", c.str("family_id"));
        String bound = old == null || !Records.same(Records.text(old, "is_bind"), "1") ? null : Records.text(old, "member_user_id");
        Store.Account other = bound == null ? null : store.byId((int) Double.parseDouble(bound));
        if (other == null || other.id == c.account.id) {
            modifyCircle(c);
            return;
        }
        link(c.account, other, c.str("opp_family_role_id"), c.str("family_role_id"), null, null);
        link(other, c.account, c.str("family_role_id"), c.str("opp_family_role_id"), null, null);
        Records.remove(c.account.list("families"), "family_id", c.str("family_id"));
        c.ok(new JsonObject());
    }

    /** {family_id}: unlinks both ways. */
    private void deleteCircle(Call c) {
        List<JsonObject> list = c.account.list("fc_families");
        JsonObject f = Records.find(list, "family_id", c.str("family_id"));
        if (f == null) {
            c.fail(404, "家人不存在");
            return;
        }
        String other = Records.text(f, "member_user_id");
        Records.remove(list, "family_id", c.str("family_id"));
        Store.Account o = store.byId((int) Double.parseDouble(other));
        if (o != null) Records.remove(o.list("fc_families"), "member_user_id", String.valueOf(c.account.id));
        c.ok(new JsonObject());
    }

    private void reminds(Call c) {
        JsonObject o = new JsonObject();
        o.addProperty("comment_count", Records.select(c.account.list("fc_unread_comments"), null).size());
        o.addProperty("invite_count", Records.select(c.account.list("fc_invites"), i -> Records.same(Records.text(i, "state"), "0")).size());
        c.ok(o);
    }

    // ---- circle messages ----

    /** {msg_title, msg_content, msg_type, corr_id, corr_title, corr_url, img_src}. */
    private void addMessage(Call c) {
        JsonObject m = Records.make(c, "family_msg_id");
        m.addProperty("user_id", c.account.id);
        m.addProperty("real_name", name(c.account));
        m.addProperty("head_thumb", c.account.headThumb);
        m.addProperty("created_at", Codec.date(new java.util.Date()));
        m.addProperty("state", 1);
        m.addProperty("is_system", 0);
        m.add("msg_comment_list", new JsonArray());
        m.add("msg_comment_like_list", new JsonArray());
        store.content("fc_messages").add(m);
        JsonObject body = new JsonObject();
        body.add("family_msg_id", m.get("family_msg_id"));
        body.addProperty("prompt", "分享成功");
        c.ok(body);
    }

    private boolean visible(Call c, JsonObject m) {
        String who = Records.text(m, "user_id");
        return Records.same(who, String.valueOf(c.account.id))
                || Records.find(c.account.list("fc_families"), "member_user_id", who) != null;
    }

    private void messages(Call c) {
        List<JsonObject> all = Records.select(store.content("fc_messages"), m -> visible(c, m));
        java.util.Collections.reverse(all);
        JsonObject body = Records.listBody(c, all, "family_msg_list");
        body.addProperty("familyBgImg", "");
        c.ok(body);
    }

    private void messageDetail(Call c) {
        JsonObject m = Records.find(store.content("fc_messages"), "family_msg_id", c.str("family_msg_id"));
        if (m == null || !visible(c, m)) c.fail(404, "动态不存在");
        else c.ok(m.deepCopy());
    }

    /** {family_msg_id, comment content fields}: adds to the message and tells its author. */
    private void addComment(Call c) {
        List<JsonObject> msgs = store.content("fc_messages");
        JsonObject m = Records.find(msgs, "family_msg_id", c.str("family_msg_id"));
        if (m == null || !visible(c, m)) {
            c.fail(404, "动态不存在");
            return;
        }
        JsonObject comment = Records.make(c, "family_msg_comment_id");
        comment.addProperty("user_id", c.account.id);
        comment.addProperty("real_name", name(c.account));
        comment.addProperty("head_thumb", c.account.headThumb);
        comment.addProperty("created_at", Codec.date(new java.util.Date()));
        synchronized (msgs) {
            m.getAsJsonArray("msg_comment_list").add(comment);
        }
        Store.Account author = store.byId((int) Double.parseDouble(Records.text(m, "user_id")));
        if (author != null && author.id != c.account.id) {
            // as the author sees it: the message commented on, and what the author calls the commenter
            JsonObject unread = comment.deepCopy();
            for (String f : new String[]{"msg_type", "msg_title", "msg_content", "img_src", "corr_url", "corr_title", "corr_id"})
                if (m.has(f)) unread.add(f, m.get(f).deepCopy());
            JsonObject who = Records.find(author.list("fc_families"), "member_user_id", String.valueOf(c.account.id));
            if (who != null && who.has("opp_family_role_name")) unread.add("opp_family_role_name", who.get("opp_family_role_name").deepCopy());
            author.list("fc_unread_comments").add(unread);
        }
        JsonObject body = new JsonObject();
        body.add("family_msg_comment_id", comment.get("family_msg_comment_id"));
        body.addProperty("task_score", 0);
        c.ok(body);
    }

    /** The comments on the user's messages not yet seen; seeing them clears them. */
    private void unreadComments(Call c) {
        List<JsonObject> list = c.account.list("fc_unread_comments");
        List<JsonObject> all = Records.select(list, null);
        list.clear();
        c.ok(Records.listBody(c, all, "list"));
    }

    // ---- the card's insured family (self-service preservation) ----

    /**
     * {devPlat, object: FamilyInfo}: a new insured member of the card (model.CardHoldersFamily),
     * its application waiting for review (newCheckState -1) and open to changes.
     */
    private void ektAddFamily(Call c) {
        JsonObject info = Records.fields(c).getAsJsonObject("object");
        JsonObject card = info == null ? null : Records.find(c.account.list("cards"), "mcNO", Store.upper(Records.text(info, "mcNO")));
        if (card == null) {
            c.resultFail(404, "卡号不存在");
            return;
        }
        JsonObject f = info.deepCopy();
        int id = Records.newId();
        f.addProperty("memberId", id);
        f.addProperty("smemberId", "S" + id);
        f.addProperty("mcNO", Records.text(card, "mcNO"));
        f.addProperty("mcId", Records.text(card, "mcId"));
        f.addProperty("birthday", Codec.date(Codec.parseDate(Records.text(info, "birthday"))));
        f.addProperty("newCheckState", -1);
        f.addProperty("newCanModify", true);
        f.addProperty("regTime", Codec.date(new java.util.Date()));
        c.account.list("card_members").add(f);
        StubServer.log("  insured member " + Records.text(f, "memberName") + " (memberId " + id + ") applied for");
        c.result(JsonNull.INSTANCE);
    }

    /** {devPlat, object: FamilyInfo with memberId}: the application changed, back waiting for review. */
    private void ektModifyFamily(Call c) {
        JsonObject info = Records.fields(c).getAsJsonObject("object");
        List<JsonObject> list = c.account.list("card_members");
        JsonObject f = info == null ? null : Records.find(list, "memberId", Records.text(info, "memberId"));
        if (f == null) {
            c.resultFail(404, "家属不存在");
            return;
        }
        synchronized (list) {
            for (java.util.Map.Entry<String, JsonElement> e : info.entrySet())
                if (!e.getKey().equals("memberId") && !e.getKey().equals("mcNO") && !e.getValue().isJsonNull())
                    f.add(e.getKey(), e.getValue().deepCopy());
            f.addProperty("birthday", Codec.date(Codec.parseDate(Records.text(info, "birthday"))));
            f.addProperty("newCheckState", -1);
            f.remove("check_remark");
            f.addProperty("modifiedTime", Codec.date(new java.util.Date()));
        }
        c.result(JsonNull.INSTANCE);
    }

    /**
     * {mcId, memberId, smemberId, applyReason, images}: applies to take the member off the card
     * (newCheckState 10, in review); the state before the first application is kept for a cancel.
     */
    private void delTpaFamily(Call c) {
        List<JsonObject> list = c.account.list("card_members");
        JsonObject f = Records.find(list, "smemberId", c.str("smemberId"));
        if (f == null) {
            c.resultFail(404, "家属不存在");
            return;
        }
        synchronized (list) {
            JsonObject apply = new JsonObject();
            JsonElement before = f.has("del_apply") ? f.getAsJsonObject("del_apply").get("before") : f.get("newCheckState");
            if (before != null) apply.add("before", before.deepCopy());
            apply.addProperty("applyReason", c.str("applyReason"));
            JsonElement images = Records.fields(c).get("images");
            apply.add("images", images == null ? new JsonArray() : images.deepCopy());
            f.add("del_apply", apply);
            f.addProperty("newCheckState", 10);
            f.remove("check_remark");
        }
        c.result(JsonNull.INSTANCE);
    }

    /** ?mcId&smemberId: the member's application to leave the card. */
    private void delTpaFamilyDetails(Call c) {
        JsonObject f = Records.find(c.account.list("card_members"), "smemberId", c.query.get("smemberId"));
        if (f == null || !f.has("del_apply")) {
            c.resultFail(404, "减保申请不存在");
            return;
        }
        JsonObject apply = f.getAsJsonObject("del_apply");
        JsonObject o = new JsonObject();
        o.add("smemberId", f.get("smemberId"));
        o.add("mcId", f.get("mcId"));
        o.add("memberId", f.get("memberId"));
        o.add("memberName", f.get("memberName"));
        o.add("applyReason", apply.get("applyReason"));
        o.add("images", apply.get("images"));
        o.add("checkRemark", f.get("check_remark"));
        c.result(o.deepCopy());
    }

    /** {mcId, smemberId}: withdraws the application to leave; the member is as before it. */
    private void cancelDelTpaApply(Call c) {
        List<JsonObject> list = c.account.list("card_members");
        JsonObject f = Records.find(list, "smemberId", c.str("smemberId"));
        if (f == null || !f.has("del_apply")) {
            c.resultFail(404, "减保申请不存在");
            return;
        }
        synchronized (list) {
            JsonElement before = f.getAsJsonObject("del_apply").get("before");
            if (before == null) f.remove("newCheckState");
            else f.add("newCheckState", before);
            f.remove("del_apply");
            f.remove("check_remark");
        }
        c.result(JsonNull.INSTANCE);
    }

    /**
     * {memberId, mcId}: withdraws a member's application in review: an addition (newCheckState 0) leaves the card's
     * list, a change (3 to 5) leaves the member as the insurer holds it on the card (1).
     */
    private void cancelApplication(Call c) {
        List<JsonObject> list = c.account.list("card_members");
        JsonObject f = Records.find(list, "memberId", c.str("memberId"));
        String state = f == null ? null : Records.text(f, "newCheckState");
        if (state == null || !java.util.Arrays.asList("0", "3", "4", "5").contains(state)) {
            c.fail(404, "申请不存在");
            return;
        }
        synchronized (list) {
            if (state.equals("0")) list.remove(f);
            else f.addProperty("newCheckState", 1);
        }
        c.ok(new JsonObject());
    }

    /** The provinces, each with its cities (NewProvinceWithCityEntity), of the area tree "areas". */
    private void tpaAreas(Call c) {
        List<JsonObject> provinces = Records.select(store.content("areas"), null);
        for (JsonObject p : provinces) if (p.has("city_list")) p.add("cities", p.remove("city_list"));
        c.result(Records.array(provinces));
    }

    private String roleName(String id) {
        JsonObject r = Records.find(store.content("family_roles"), "family_role_id", id);
        return r == null ? null : Records.text(r, "family_role_name");
    }

    static String name(Store.Account a) {
        return a.realName != null ? a.realName : a.nickName != null ? a.nickName : a.userName;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
