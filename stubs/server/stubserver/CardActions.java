// Stand-in server for the app's backend (test code, not part of the app): insurance e-cards. Cards
// are issued to the server (StubServer.issueCard, --card, -Dstubserver.cards) with a card password;
// as in the app, a new user logs in with the card number and card password, the card is activated
// (EbActiveCard: identity, mobile and SMS code, a new card password), and binding it
// (JbuNewBindEbCard) makes the account, whose user name is the card number. Also: card passwords,
// the default card, linked members (card family), the claim bank account, the problem-case and
// card checks of the gateway, the face check, the parcels of claim records and the pay screen's cards.
package stubserver;

import java.util.Comparator;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class CardActions {
    /** ret_code for an unknown or wrong card. */
    static final int NO_CARD = 200001;
    static final int CARD_PASSWORD = 200002;
    /** unitId of a card of no special customer. */
    static final int ORDINARY_UNIT = 2001;
    /** cardType of a card of no special kind (1 and 3 read as demo or test cards, 6 LianDai, 7 to 9 health cards). */
    static final int ORDINARY_CARD_TYPE = 0;
    /** ret_code for a transfer out of more than an additional card holds. */
    static final int BALANCE = 200003;
    /** The agent (agtName) of a card issued without one named. */
    static final String AGENT = "示例保险经纪有限公司";

    private final Store store;
    private final AccountActions accounts;

    CardActions(Store store, AccountActions accounts) {
        this.store = store;
        this.accounts = accounts;
    }

    void register(Router r) {
        r.action("EbActiveCard", false, this::activate);
        r.action("JbuNewBindEbCard", false, this::bindNew);
        r.action("JbuBindEbCard", true, this::bindCard);
        r.action("JbuUnbindCard", true, this::unbind);
        r.action("EbSetDefaultCard", true, this::setDefault);
        r.action("EbVerifyCardPswd", true, this::verifyPassword);
        r.action("EbModifyCardPswd", true, this::modifyPassword);
        r.action("JbcSendCardVerifyCode", true, this::sendCardCode);
        r.action("EbResetCardPswdVerify", false, this::resetVerify);
        r.action("EbResetCardPswd", false, this::reset);
        r.action("EbCheckXYIdentityNo", false, this::checkMobile);
        r.action("EbGetFamilyList", true, this::members);
        r.action("EbAddFamily", true, this::addMember);
        r.action("EbModifyFamily", true, this::modifyMember);
        r.action("EbDeleteFamily", true, this::deleteMember);
        r.action("EbCollectBankAccount", true, this::saveBankAccount);
        r.action("EbNewChangeCardMobileNo", true, this::changeMobile);
        r.action("EbModifyCardInfo", true, this::modifyInfo);
        r.action("EbGetAdditionalCardList", true, this::additionalCards);
        r.action("EbModifyAdditionalCardState", true, this::additionalCardState);
        r.action("EbGetAdditionalCardDetail", true, this::additionalCard);
        r.action("EbModifyAdditionalCardInfo", true, this::additionalCardInfo);
        r.action("EbRemakeAdditionalCard", true, this::remakeAdditionalCard);
        r.action("EbOpAdditionalCard", true, this::applyAdditionalCard);
        r.action("EbGetConsumeList", true, this::consumeList);
        r.action("EbGetExpressInfo", true, this::expressInfo);
        r.action("EbGetExpressHistory", true, this::expressHistory);
        r.action("EbGetExpressDetail", true, this::expressDetail);
        r.action("JbpGetCardList", true, this::payCards);
        r.action("EbGetScoreLog", true, this::scoreLog);
        r.action("EbGetRechargeList", true, this::rechargeList);
        r.action("EbGetCollectBankAccount", true, this::bankAccount);
        r.route("POST", "new/check_identity", false, this::checkIdentity);
        r.route("GET", "facade/jbt-api/cards/([^/]+)/check", true, this::checkCard);
        r.route("POST", "api-face/face/check", false, this::faceCheck);
        r.route("GET", "facade/jbt-api/main_card", true, this::mainCard);
        r.route("GET", "api/new/caseCountList", true, this::caseCount);
        r.route("GET", "facade/jbt-api/new/case_image_error_info", true, this::problemCases);
        r.route("GET", "facade/jbt-api/bankDeductionRule/([^/]+)", true, this::bankRule);
        r.route("GET", "facade/jbt-api/bank/rule/([^/]+)", true, this::banks);
    }

    // ---- issuing (server side) ----

    /** Issues a card that a new user can log in with (card number, card password) and activate. */
    JsonObject issue(String cardNo, String password, String mobile, String name, String identityNo) {
        return issue(cardNo, password, mobile, name, identityNo, AGENT, false, false, false);
    }

    /** As issue, from this agent, and asking at activation for a face check, a signature, ID pictures. */
    JsonObject issue(String cardNo, String password, String mobile, String name, String identityNo, String agent,
                     boolean faceCheck, boolean signature, boolean idPictures) {
        JsonObject card = new JsonObject();
        String no = Store.upper(cardNo);
        card.addProperty("mcId", String.valueOf(Records.newId()));
        card.addProperty("mcNO", no);
        card.addProperty("name", name);
        card.addProperty("identity_no", identityNo);
        card.addProperty("mobile_no", mobile);
        card.addProperty("pwd", Codec.md5(no + password));
        card.addProperty("login_pwd", Codec.md5(password + AccountActions.PASSWORD_SALT));
        card.addProperty("active", false);
        card.addProperty("agtName", agent);
        card.addProperty("needFaceCheck", faceCheck ? 1 : 0);
        card.addProperty("needSignature", signature ? 1 : 0);
        card.addProperty("needUserImages", idPictures ? 1 : 0);
        card.addProperty("cardType", ORDINARY_CARD_TYPE);
        card.addProperty("isNormal", 0);
        List<JsonObject> issued = store.content("issued_cards");
        Records.remove(issued, "mcNO", no);
        issued.add(card);
        StubServer.log("card " + no + " issued (holder " + name + ", mobile " + mobile + ")");
        return card;
    }

    /** The issued card, activated (card password kept) and bound to the account of userName. */
    void issueTo(String userName, JsonObject card) {
        Store.Account a = store.find(userName);
        if (a == null) throw new IllegalArgumentException("no account " + userName);
        List<JsonObject> issued = store.content("issued_cards");
        synchronized (issued) {
            card.addProperty("active", true);
            card.addProperty("verified_mobile", Records.text(card, "mobile_no"));
        }
        attach(a, card);
    }

    private JsonObject issued(String cardNo) {
        String no = Store.upper(cardNo);
        List<JsonObject> issued = store.content("issued_cards");
        synchronized (issued) {
            for (JsonObject o : issued) if (no != null && no.equals(Records.text(o, "mcNO"))) return o;
        }
        return null;
    }

    private static boolean active(JsonObject card) {
        return card.get("active").getAsBoolean();
    }

    /**
     * JbuNewLogin with a card number that is not yet active: the card password (sent as
     * md5(key + md5(password + "norvidor"))) opens the activation: card_state 1 and the card in
     * card_list. Returns false when the name is no such card.
     */
    boolean notActiveLogin(Call c, String name, String sent, String key) {
        JsonObject card = issued(name);
        if (card == null || active(card)) return false;
        String hash = Records.text(card, "login_pwd");
        if (sent == null || !(key != null ? Codec.md5(key + hash) : hash).equalsIgnoreCase(sent)) return false;
        JsonObject body = new JsonObject();
        body.addProperty("card_state", 1);
        JsonArray list = new JsonArray();
        list.add(notActive(card));
        body.add("card_list", list);
        StubServer.log("  card " + Records.text(card, "mcNO") + " is not active: activation asked");
        c.ok(body);
        return true;
    }

    /** The card as model.NotActiveCard reads it (pin and mobile_no 3DES, as the login decrypts them). */
    private static JsonObject notActive(JsonObject card) {
        JsonObject n = new JsonObject();
        n.addProperty("mcId", Records.text(card, "mcId"));
        n.addProperty("card_no", Records.text(card, "mcNO"));
        n.addProperty("name", Records.text(card, "name"));
        n.addProperty("pin", Codec.encrypt(Records.text(card, "identity_no")));
        n.addProperty("idType", 1);
        n.addProperty("mobile_no", Codec.encrypt(Records.text(card, "mobile_no")));
        n.addProperty("issuer", 1);
        n.addProperty("have_cvv2", 0);
        n.addProperty("customer_type", 1);
        n.addProperty("unitId", ORDINARY_UNIT);
        asks(card, n);
        n.addProperty("isNormal", card.get("isNormal").getAsInt());
        return n;
    }

    /** What activation asks of the issued card's holder, as both card forms send it. */
    private static void asks(JsonObject card, JsonObject to) {
        to.addProperty("needSignature", card.get("needSignature").getAsInt());
        to.addProperty("needRegForm", 0);
        to.addProperty("needUserImages", card.get("needUserImages").getAsInt());
        to.addProperty("needRelationshipImg", 0);
        to.addProperty("needIdentityNo", 1);
        to.addProperty("canModifyMobile", 1);
        to.addProperty("needFaceCheck", card.get("needFaceCheck").getAsInt());
    }

    /**
     * The card as model.MCard reads it (PIN, mcMobile and IDNum 3DES, as the app decrypts them):
     * mcState in words, its one customer (the unit, customer_type 1: may pay by QR code), and the
     * issued card's activation asks and cardType, which the app unboxes.
     */
    private static JsonObject mcard(JsonObject card, boolean isDefault) {
        JsonObject m = new JsonObject();
        m.addProperty("mcId", Records.text(card, "mcId"));
        m.addProperty("mcNO", Records.text(card, "mcNO"));
        m.addProperty("name", Records.text(card, "name"));
        m.addProperty("PIN", Codec.encrypt(Records.text(card, "identity_no")));
        m.addProperty("IDNum", Codec.encrypt(Records.text(card, "identity_no")));
        m.addProperty("mcMobile", Codec.encrypt(Records.text(card, "mobile_no")));
        m.addProperty("idType", 1);
        m.addProperty("mcState", active(card) ? "正常" : "未激活");
        m.addProperty("is_default", isDefault ? 1 : 0);
        m.addProperty("isNormal", card.get("isNormal").getAsInt());
        m.addProperty("agtName", Records.text(card, "agtName"));
        m.addProperty("issuer", 1);
        m.addProperty("have_cvv2", 0);
        m.addProperty("customer_type", 1);
        // an ordinary unit: 0 reads as a Huaxia bank card (EcardListHelper.isHuaxiaBank: "330, ..." contains "0")
        m.addProperty("unitId", ORDINARY_UNIT);
        JsonObject customer = new JsonObject();
        customer.addProperty("customer_type", 1);
        customer.addProperty("unitId", String.valueOf(ORDINARY_UNIT));
        customer.addProperty("crName", Records.text(card, "name"));
        JsonArray customers = new JsonArray();
        customers.add(customer);
        m.add("customer_list", customers);
        asks(card, m);
        m.addProperty("cardType", card.get("cardType").getAsInt());
        m.addProperty("pswd_flag", 1);
        return m;
    }

    // ---- activation and binding ----

    /**
     * {mc_no, old_pass_word = md5(CARDNO + password), new_pass_word, pin, mobile_no, verify_code,
     * active_flag}: activates the card. card_state 3: no account has that mobile (set a login
     * password next), 2: one has (verify it next); signed in: the card joins the account (0).
     */
    private void activate(Call c) {
        JsonObject card = issued(c.str("mc_no"));
        if (card == null) {
            c.fail(NO_CARD, "卡号不存在");
            return;
        }
        if (active(card)) {
            c.fail(NO_CARD, "该卡已激活");
            return;
        }
        if (!Records.text(card, "pwd").equalsIgnoreCase(String.valueOf(c.str("old_pass_word")))) {
            c.fail(CARD_PASSWORD, "卡密码错误");
            return;
        }
        String pin = Codec.decrypt(c.str("pin"));
        String id = Records.text(card, "identity_no");
        if (id != null && !id.isEmpty() && (pin == null || !id.equalsIgnoreCase(pin.trim()))) {
            c.fail(NO_CARD, "证件号码与卡信息不符");
            return;
        }
        String mobile = Codec.decrypt(c.str("mobile_no"));
        if (mobile == null || !store.useSms(mobile, c.str("verify_code"))) {
            c.fail(AccountActions.WRONG_CODE, "短信验证码错误或已失效");
            return;
        }
        List<JsonObject> issued = store.content("issued_cards");
        boolean different = !mobile.equals(Records.text(card, "mobile_no"));
        synchronized (issued) {
            card.addProperty("active", true);
            if (c.str("new_pass_word") != null && !c.str("new_pass_word").isEmpty())
                card.addProperty("pwd", c.str("new_pass_word"));
            card.addProperty("verified_mobile", mobile);
        }
        Store.Account signedIn = c.account;
        int state;
        if (signedIn != null) {
            attach(signedIn, card);
            state = 0;
        } else {
            state = store.byMobile(mobile) != null ? 2 : 3;
        }
        StubServer.log("  card " + Records.text(card, "mcNO") + " activated (mobile " + mobile + ", card_state " + state + ")");
        JsonObject body = new JsonObject();
        body.addProperty("mobile_no", Codec.encrypt(mobile));   // the app decrypts it
        body.addProperty("is_different_mobile", different && state == 2);
        body.addProperty("card_state", state);
        c.ok(body);
    }

    /**
     * {bind_flag, mc_no, mobile_no, new_mobile_no, verify_code, pass_word = md5(password +
     * "norvidor")}: binds an activated card. bind_flag 2: a new account (user name: the card
     * number) with this password; 1: the account of the mobile, checked by SMS code or the mobile
     * checked at activation; 3: bindMobile. Signs in: the user and a token.
     */
    private void bindNew(Call c) {
        JsonObject card = issued(c.str("mc_no"));
        if (card == null || !active(card)) {
            c.fail(NO_CARD, "卡号不存在或未激活");
            return;
        }
        if (c.num("bind_flag", 2) == 3) {
            bindMobile(c, card);
            return;
        }
        if (card.has("owner")) {
            c.fail(NO_CARD, "该卡已绑定帐号");
            return;
        }
        String newMobile = Codec.decrypt(c.str("new_mobile_no"));
        String mobile = newMobile != null && !newMobile.isEmpty() ? newMobile : Codec.decrypt(c.str("mobile_no"));
        Store.Account a;
        if (c.num("bind_flag", 2) == 2) {
            if (c.str("pass_word") == null || c.str("pass_word").isEmpty()) {
                c.fail(AccountActions.WRONG_PASSWORD, "请设置登录密码");
                return;
            }
            if (store.find(Records.text(card, "mcNO")) != null) {
                c.fail(AccountActions.ACCOUNT_EXISTS, "该帐号已注册");
                return;
            }
            a = store.createAccount(Records.text(card, "mcNO"), mobile, c.str("pass_word"));
            a.realName = Records.text(card, "name");
            a.identityNo = Records.text(card, "identity_no");
            a.identityType = 1;
            StubServer.log("  account " + a.userName + " (user_id " + a.id + ") made by binding the card");
        } else {
            // an SMS code for the mobile, or a new mobile that the activation checked by SMS
            boolean checked = store.useSms(mobile, c.str("verify_code"))
                    || newMobile != null && newMobile.equals(Records.text(card, "verified_mobile"));
            if (!checked) {
                c.fail(AccountActions.WRONG_CODE, "短信验证码错误或已失效");
                return;
            }
            a = store.byMobile(mobile);
            if (a == null) {
                if (c.str("pass_word") == null) {
                    c.fail(AccountActions.NO_ACCOUNT, "该手机号尚未注册");
                    return;
                }
                a = store.createAccount(Records.text(card, "mcNO"), mobile, c.str("pass_word"));
                a.realName = Records.text(card, "name");
            } else if (c.str("pass_word") != null && !c.str("pass_word").isEmpty()) {
                a.pwdHash = c.str("pass_word");
            }
        }
        attach(a, card);
        accounts.signIn(c, a);
    }

    /**
     * bind_flag 3 {mc_no, mobile_no, verify_code, eb_pass_word = md5(CARDNO + password), pass_word =
     * md5(password + another salt than the login's)}: the card's account, whose login was refused for
     * want of a mobile, gets this SMS-checked mobile; pass_word is kept as sent (bindPwdHash), since
     * this form can't be had from the login's. Signs in.
     */
    private void bindMobile(Call c, JsonObject card) {
        Store.Account a = card.has("owner") ? store.byId(card.get("owner").getAsInt()) : null;
        if (a == null || !Records.text(card, "pwd").equalsIgnoreCase(String.valueOf(c.str("eb_pass_word")))) {
            c.fail(CARD_PASSWORD, "卡号或密码错误");
            return;
        }
        String mobile = Codec.decrypt(c.str("mobile_no"));
        if (mobile == null || !store.useSms(mobile, c.str("verify_code"))) {
            c.fail(AccountActions.WRONG_CODE, "短信验证码错误或已失效");
            return;
        }
        a.mobile = mobile;
        a.bindPwdHash = c.str("pass_word");
        accounts.signIn(c, a);
    }

    private void attach(Store.Account a, JsonObject card) {
        List<JsonObject> issued = store.content("issued_cards");
        synchronized (issued) {
            card.addProperty("owner", a.id);
        }
        List<JsonObject> cards = a.list("cards");
        Records.remove(cards, "mcNO", Records.text(card, "mcNO"));
        cards.add(0, mcard(card, cards.isEmpty()));
        if (a.mobile == null) a.mobile = Records.text(card, "verified_mobile");
    }

    /** {mc_no, eb_pass_word}: a signed-in user adds a card; not yet active: what activation needs. */
    private void bindCard(Call c) {
        JsonObject card = issued(c.str("mc_no"));
        if (card == null) {
            c.fail(NO_CARD, "卡号不存在");
            return;
        }
        String pw = c.str("eb_pass_word");
        String no = Records.text(card, "mcNO");
        boolean good = pw != null && (Records.text(card, "pwd").equalsIgnoreCase(pw)
                || Codec.md5(no + pw).equalsIgnoreCase(Records.text(card, "pwd")));
        if (!good) {
            c.fail(CARD_PASSWORD, "卡密码错误");
            return;
        }
        if (!active(card)) {
            c.ok(notActive(card));
            return;
        }
        if (card.has("owner") && card.get("owner").getAsInt() != c.account.id) {
            c.fail(NO_CARD, "该卡已绑定其他帐号");
            return;
        }
        attach(c.account, card);
        c.ok(notActive(card));
    }

    /** {mc_no, pass_word = md5(password + the salt of bind_flag 3)}: the card leaves the account. */
    private void unbind(Call c) {
        JsonObject card = issued(c.str("mc_no"));
        if (card == null || Records.find(c.account.list("cards"), "mcNO", Records.text(card, "mcNO")) == null) {
            c.fail(NO_CARD, "卡号不存在");
            return;
        }
        // pass_word = md5(password + the salt of bind_flag 3): checked against what that binding kept
        if (c.account.bindPwdHash == null || !c.account.bindPwdHash.equalsIgnoreCase(String.valueOf(c.str("pass_word")))) {
            c.fail(AccountActions.WRONG_PASSWORD, "密码错误");
            return;
        }
        Records.remove(c.account.list("cards"), "mcNO", Records.text(card, "mcNO"));
        List<JsonObject> issued = store.content("issued_cards");
        synchronized (issued) {
            card.remove("owner");
        }
        c.ok(new JsonObject());
    }

    private void setDefault(Call c) {
        List<JsonObject> cards = c.account.list("cards");
        String no = Store.upper(c.str("card_no"));
        if (Records.find(cards, "mcNO", no) == null) {
            c.fail(NO_CARD, "卡号不存在");
            return;
        }
        synchronized (cards) {
            for (JsonObject m : cards) m.addProperty("is_default", no.equals(Records.text(m, "mcNO")) ? 1 : 0);
        }
        c.ok(new JsonObject());
    }

    /** The user's card of this number (issued record), or null after answering. */
    private JsonObject own(Call c, String cardNo) {
        JsonObject card = issued(cardNo);
        if (card == null || !card.has("owner") || card.get("owner").getAsInt() != c.account.id) {
            c.fail(NO_CARD, "卡号不存在");
            return null;
        }
        return card;
    }

    private void verifyPassword(Call c) {
        JsonObject card = own(c, c.str("mc_no"));
        if (card == null) return;
        if (Records.text(card, "pwd").equalsIgnoreCase(String.valueOf(c.str("pass_word")))) c.ok(new JsonObject());
        else c.fail(CARD_PASSWORD, "卡密码错误");
    }

    /**
     * {mc_no, auth_type, send_type}: an SMS code to the mobile the card was activated with. Without
     * mc_no, {mobile_no (3DES)}: to that mobile, when one of the user's cards was activated with it.
     */
    private void sendCardCode(Call c) {
        if (c.str("mc_no") == null && c.str("mobile_no") != null) {
            String mobile = Codec.decrypt(c.str("mobile_no"));
            for (JsonObject m : Records.select(c.account.list("cards"), null)) {
                JsonObject card = issued(Records.text(m, "mcNO"));
                if (card != null && mobile.equals(Records.text(card, "verified_mobile"))) {
                    String code = store.issueSms(mobile, "card auth_type " + c.str("auth_type"));
                    StubServer.log("  SMS to " + mobile + ": verification code " + code);
                    c.ok(new JsonObject());
                    return;
                }
            }
            c.fail(NO_CARD, "手机号与卡信息不符");
            return;
        }
        JsonObject card = own(c, c.str("mc_no"));
        if (card == null) return;
        String mobile = Records.text(card, "verified_mobile");
        String code = store.issueSms(mobile, "card auth_type " + c.str("auth_type"));
        StubServer.log("  SMS to " + mobile + ": verification code " + code + " (card " + Records.text(card, "mcNO") + ")");
        c.ok(new JsonObject());
    }

    /** {mc_no, old_pass_word, new_pass_word, verify_code?}. */
    private void modifyPassword(Call c) {
        JsonObject card = own(c, c.str("mc_no"));
        if (card == null) return;
        String code = c.str("verify_code");
        if (code != null && !code.isEmpty() && !store.useSms(Records.text(card, "verified_mobile"), code)) {
            c.fail(AccountActions.WRONG_CODE, "短信验证码错误或已失效");
            return;
        }
        String old = c.str("old_pass_word");
        if (old != null && !old.isEmpty() && !Records.text(card, "pwd").equalsIgnoreCase(old)) {
            c.fail(CARD_PASSWORD, "原密码错误");
            return;
        }
        setPwd(card, c.str("new_pass_word"));
        c.ok(new JsonObject());
    }

    /** {mc_no, pin, real_name, cvv2, verify_code}: a reset_code for EbResetCardPswd. */
    private void resetVerify(Call c) {
        JsonObject card = issued(c.str("mc_no"));
        if (card == null || !active(card)) {
            c.fail(NO_CARD, "卡号不存在");
            return;
        }
        String id = Records.text(card, "identity_no");
        if (id != null && !id.equalsIgnoreCase(String.valueOf(c.str("pin")))) {
            c.fail(NO_CARD, "证件号码与卡信息不符");
            return;
        }
        String name = Records.text(card, "name");
        if (name != null && !name.equals(String.valueOf(c.str("real_name")).trim())) {
            c.fail(NO_CARD, "姓名与卡信息不符");
            return;
        }
        String mobile = Records.text(card, "verified_mobile");
        if (!store.useSms(mobile, c.str("verify_code"))) {
            c.fail(AccountActions.WRONG_CODE, "短信验证码错误或已失效");
            return;
        }
        String resetCode = store.hex(8);
        List<JsonObject> issued = store.content("issued_cards");
        synchronized (issued) {
            card.addProperty("reset_code", resetCode);
        }
        JsonObject body = new JsonObject();
        body.addProperty("reset_code", resetCode);
        c.ok(body);
    }

    /** {mc_no, pass_word, reset_code}. */
    private void reset(Call c) {
        JsonObject card = issued(c.str("mc_no"));
        String code = card == null ? null : Records.text(card, "reset_code");
        if (code == null || !code.equals(c.str("reset_code"))) {
            c.fail(AccountActions.WRONG_CODE, "验证已失效，请重新验证");
            return;
        }
        setPwd(card, c.str("pass_word"));
        List<JsonObject> issued = store.content("issued_cards");
        synchronized (issued) {
            card.remove("reset_code");
        }
        JsonObject body = new JsonObject();
        body.addProperty("reset_code", code);
        c.ok(body);
    }

    private void setPwd(JsonObject card, String hash) {
        List<JsonObject> issued = store.content("issued_cards");
        synchronized (issued) {
            card.addProperty("pwd", hash);
        }
    }

    /** {mc_no, mobile_no, verify_code, pass_word = md5(CARDNO + password)}: the card's new mobile. */
    private void changeMobile(Call c) {
        JsonObject card = own(c, c.str("mc_no"));
        if (card == null) return;
        if (!Records.text(card, "pwd").equalsIgnoreCase(String.valueOf(c.str("pass_word")))) {
            c.fail(CARD_PASSWORD, "卡密码错误");
            return;
        }
        String mobile = Codec.decrypt(c.str("mobile_no"));
        if (mobile == null || !store.useSms(mobile, c.str("verify_code"))) {
            c.fail(AccountActions.WRONG_CODE, "短信验证码错误或已失效");
            return;
        }
        List<JsonObject> issued = store.content("issued_cards");
        synchronized (issued) {
            card.addProperty("verified_mobile", mobile);
            card.addProperty("mobile_no", mobile);
        }
        JsonObject m = Records.find(c.account.list("cards"), "mcNO", Records.text(card, "mcNO"));
        if (m != null) m.addProperty("mcMobile", Codec.encrypt(mobile));
        c.ok(new JsonObject());
    }

    /** {mcNO, mcEmail, nickName, accountNum}: the fields sent non-empty are kept on the user's card. */
    private void modifyInfo(Call c) {
        JsonObject m = Records.find(c.account.list("cards"), "mcNO", Store.upper(c.str("mcNO")));
        if (m == null) {
            c.fail(NO_CARD, "卡号不存在");
            return;
        }
        for (String f : new String[]{"mcEmail", "nickName", "accountNum"}) {
            String v = c.str(f);
            if (v != null && !v.isEmpty()) m.addProperty(f, v);
        }
        c.ok(new JsonObject());
    }

    /** {mc_no, mobile_no}: whether the mobile may be used for the card (tips: why not). */
    private void checkMobile(Call c) {
        JsonObject card = issued(c.str("mc_no"));
        if (card == null) {
            c.fail(NO_CARD, "卡号不存在");
            return;
        }
        String mobile = Codec.decrypt(c.str("mobile_no"));
        JsonObject body = new JsonObject();
        body.addProperty("needFaceCheck", card.get("needFaceCheck").getAsInt());
        body.addProperty("needUserImages", card.get("needUserImages").getAsInt());
        if (mobile == null || !mobile.matches("1\\d{10}")) body.addProperty("tips", "请输入正确的手机号");
        c.ok(body);
    }

    /** {card_no, identity_no (3DES), identity_face, identity_back}: the holder as the card was issued. */
    private void checkIdentity(Call c) {
        JsonObject card = issued(c.str("card_no"));
        String id = Codec.decrypt(c.str("identity_no"));
        if (card == null || id == null || !id.equalsIgnoreCase(String.valueOf(Records.text(card, "identity_no")))) {
            c.resultFail(NO_CARD, "证件信息与卡信息不符");
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("name", Records.text(card, "name"));
        data.addProperty("identity_no", Records.text(card, "identity_no"));
        data.addProperty("address", "");
        data.addProperty("start_date", "");
        data.addProperty("end_date", "");
        c.result(data);
    }

    // ---- gateway card checks, problem cases ----

    /**
     * {cardId (mcId), userName, identityNo, faceImg (3DES)}: no face engine here; the check the app
     * reports passes when a face was sent for the holder named on the card, and the card
     * keeps that result (face_checked) for its check. {responseCode 0 passed, responseMessage}.
     */
    private void faceCheck(Call c) {
        JsonObject card = Records.find(store.content("issued_cards"), "mcId", c.str("cardId"));
        String img = Codec.decrypt(c.str("faceImg"));
        boolean passed = card != null && img != null && !img.isEmpty()
                && Records.same(Records.text(card, "name"), Codec.decrypt(c.str("userName")))
                && String.valueOf(Records.text(card, "identity_no")).equalsIgnoreCase(String.valueOf(Codec.decrypt(c.str("identityNo"))));
        if (card != null) {
            List<JsonObject> issued = store.content("issued_cards");
            synchronized (issued) {
                card.addProperty("face_checked", passed);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("responseCode", passed ? 0 : card == null ? NO_CARD : CARD_PASSWORD);
        out.addProperty("responseMessage", passed ? "认证成功" : card == null ? "卡号不存在" : "人脸与持卡人信息不符");
        c.json(200, out);
    }

    private void checkCard(Call c) {
        String no = c.path.replaceAll(".*/cards/([^/]+)/check/?$", "$1");
        try {
            no = java.net.URLDecoder.decode(no, "UTF-8");
        } catch (Exception ignored) {
        }
        JsonObject card = issued(no);
        if (card == null || !card.has("owner") || card.get("owner").getAsInt() != c.account.id) {
            c.resultFail(NO_CARD, "卡号不存在");
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("state", 1);
        data.addProperty("msg", "");
        data.addProperty("need_face_check", card.get("needFaceCheck").getAsInt() == 1
                && !(card.has("face_checked") && card.get("face_checked").getAsBoolean()));
        data.addProperty("isNeed_signature_img", card.get("needSignature").getAsInt() == 1);
        data.addProperty("isNeed_identity_reg", false);
        data.addProperty("isNeed_identity_img", card.get("needUserImages").getAsInt() == 1);
        data.addProperty("signature_img", "");
        c.result(data);
    }

    /**
     * /bankDeductionRule/{card_no}: the rule that limits the banks a claim of the card is paid to,
     * as the insurer set it on the card ("bank_rule_id"); empty: any bank may be typed.
     */
    private void bankRule(Call c) {
        JsonObject card = issued(c.path.replaceAll(".*/bankDeductionRule/([^/]+)/?$", "$1"));
        if (card == null || !card.has("owner") || card.get("owner").getAsInt() != c.account.id) {
            c.resultFail(NO_CARD, "卡号不存在");
            return;
        }
        c.result(new com.google.gson.JsonPrimitive(card.has("bank_rule_id") ? Records.text(card, "bank_rule_id") : ""));
    }

    /**
     * /bank/rule/{rule_id}?query: the banks of the insurer's directory ("bank_directory": rule_id,
     * bank_id, bank_code, bank_name, province and city) under that rule whose name holds the query.
     */
    private void banks(Call c) {
        String rule = c.path.replaceAll(".*/bank/rule/([^/]+)/?$", "$1");
        String query = String.valueOf(c.query.get("query"));
        c.result(Records.array(Records.select(store.content("bank_directory"), o ->
                rule.equals(Records.text(o, "rule_id")) && String.valueOf(Records.text(o, "bank_name")).contains(query))));
    }

    /** ?card_id=<mcId>: the card's holder and account as model.FindMainCardResponse reads them. */
    private void mainCard(Call c) {
        JsonObject m = Records.find(c.account.list("cards"), "mcId", c.query.get("card_id"));
        if (m == null) m = Records.find(c.account.list("cards"), "mcNO", Store.upper(c.query.get("card_id")));
        if (m == null) {
            c.resultFail(NO_CARD, "卡号不存在");
            return;
        }
        JsonObject card = issued(Records.text(m, "mcNO"));
        JsonObject bank = Records.find(c.account.list("bank_accounts"), "mcard_id", Records.text(m, "mcId"));
        JsonObject data = new JsonObject();
        data.addProperty("accountName", bank != null ? Records.text(bank, "account_name") : Records.text(card, "name"));
        data.addProperty("accountNum", bank != null ? Records.text(bank, "account_no") : null);
        data.addProperty("openingBank", bank != null ? Records.text(bank, "account_bank") : null);
        data.addProperty("name", Records.text(card, "name"));
        data.addProperty("idType", 1);
        data.addProperty("PIN", Records.text(card, "identity_no"));
        data.addProperty("pin", Records.text(card, "identity_no"));
        data.addProperty("mcMobile", Records.text(card, "verified_mobile"));
        c.result(data);
    }

    /** ?cardId&canPhotoClaim: counts of the card's problem cases (those the server holds). */
    private void caseCount(Call c) {
        String cardId = c.query.get("cardId");
        List<JsonObject> cases = Records.select(c.account.list("problem_cases"),
                o -> Records.same(Records.text(o, "cardId"), cardId) || cardId == null);
        int photo = 0, noPhoto = 0;
        for (JsonObject o : cases) if (Records.same(Records.text(o, "canPhotoClaim"), "1")) photo++; else noPhoto++;
        JsonObject data = new JsonObject();
        data.addProperty("needWatchCase", cases.isEmpty() ? 0 : 1);
        data.addProperty("photoTotalNum", photo);
        data.addProperty("noPhotoTotalNum", noPhoto);
        data.addProperty("totalNum", cases.size());
        c.result(data);
    }

    private void problemCases(Call c) {
        String cardId = c.query.get("cardId");
        JsonArray a = Records.array(Records.select(c.account.list("problem_cases"),
                o -> Records.same(Records.text(o, "cardId"), cardId)));
        c.result(a);
    }

    // ---- linked members (card family) ----

    /**
     * {mc_no, get_type}: the card's members as model.CardHoldersFamily under family_list, and
     * those with a newCheckState (in the insurer's review, or passed it) under new_family_list.
     */
    private void members(Call c) {
        String no = Store.upper(c.str("mc_no"));
        List<JsonObject> all = Records.select(c.account.list("card_members"), o -> no == null || no.equals(Records.text(o, "mcNO")));
        List<JsonObject> added = Records.select(all, o -> o.has("newCheckState"));
        all.removeIf(o -> o.has("newCheckState"));
        JsonObject body = Records.listBody(c, all, "family_list");
        body.add("new_family_list", Records.array(Records.page(c, added)));
        body.addProperty("new_total_count", added.size());
        body.addProperty("self_can_continuity_photo_claim", false);
        c.ok(body);
    }

    /** {mcNO, memberName, relationship, idType, identityNo, gender, birthday, img_src1, img_src2}. */
    private void addMember(Call c) {
        String no = Store.upper(c.str("mcNO"));
        JsonObject m = Records.find(c.account.list("cards"), "mcNO", no);
        if (m == null) {
            c.fail(NO_CARD, "卡号不存在");
            return;
        }
        JsonObject f = Records.make(c, "memberId");
        f.addProperty("mcNO", no);
        f.addProperty("mcId", Records.text(m, "mcId"));
        f.addProperty("smemberId", "S" + Records.text(f, "memberId"));
        f.addProperty("memberState", 1);
        f.addProperty("check_state", 1);
        f.addProperty("can_delete", 1);
        f.addProperty("regTime", Codec.date(new java.util.Date()));
        c.account.list("card_members").add(f);
        c.ok(f.deepCopy());
    }

    private void modifyMember(Call c) {
        List<JsonObject> list = c.account.list("card_members");
        JsonObject f = Records.find(list, "memberId", c.str("memberId"));
        if (f == null) {
            c.fail(404, "家人不存在");
            return;
        }
        synchronized (list) {
            Records.merge(f, c, "memberId");
            f.addProperty("modifiedTime", Codec.date(new java.util.Date()));
        }
        c.ok(f.deepCopy());
    }

    private void deleteMember(Call c) {
        if (Records.remove(c.account.list("card_members"), "memberId", c.str("memberId"))) c.ok(new JsonObject());
        else c.fail(404, "家人不存在");
    }

    // ---- claim bank account ----

    /** {mcard_id, account_bank, account_name, account_no}. */
    private void saveBankAccount(Call c) {
        List<JsonObject> list = c.account.list("bank_accounts");
        Records.remove(list, "mcard_id", c.str("mcard_id"));
        JsonObject b = Records.make(c, "account_id");
        list.add(b);
        c.ok(new JsonObject());
    }

    private void bankAccount(Call c) {
        JsonObject b = Records.find(c.account.list("bank_accounts"), "mcard_id", c.str("mcard_id"));
        JsonObject body = new JsonObject();
        body.addProperty("account_bank", b == null ? "" : Records.text(b, "account_bank"));
        body.addProperty("account_no", b == null ? "" : Records.text(b, "account_no"));
        body.addProperty("account_name", b == null ? "" : Records.text(b, "account_name"));
        c.ok(body);
    }

    // ---- standby and supplement (additional) cards ----

    /**
     * {mc_no, card_types}: the main card's additional cards as model.AdditionalCard (cardId, cardNo,
     * cardStatus 1 in review, 2 to activate, 3 normal, 4 refused, 5 frozen, 6 logged out, 7 withdrawn,
     * 8 to be sent; card_type), kept per account under "additional_cards" (the insurer issues them).
     */
    private void additionalCards(Call c) {
        String no = Store.upper(c.str("mc_no"));
        String types = c.str("card_types");
        List<JsonObject> cards = Records.select(c.account.list("additional_cards"), o -> no == null
                || no.equals(Store.upper(Records.text(o, "mcNO"))));
        if (types != null && types.startsWith("["))
            cards = Records.select(cards, o -> types.matches(".*\\b" + Records.text(o, "card_type") + "\\b.*"));
        JsonObject body = new JsonObject();
        body.addProperty("total_count", cards.size());
        body.add("additional_card_list", Records.array(cards));
        c.ok(body);
    }

    /** {cardId}: one of the user's additional cards. */
    private void additionalCard(Call c) {
        JsonObject a = Records.find(c.account.list("additional_cards"), "cardId", c.str("cardId"));
        if (a == null) c.fail(NO_CARD, "卡号不存在");
        else c.ok(a.deepCopy());
    }

    /** The additional card's main card password (pass_word) and the SMS code to its mobile; false after answering. */
    private boolean mainCardChecked(Call c, JsonObject a) {
        JsonObject main = a == null ? null : own(c, Records.text(a, "mcNO"));
        if (main == null) {
            if (a == null) c.fail(NO_CARD, "卡号不存在");
            return false;
        }
        if (!Records.text(main, "pwd").equalsIgnoreCase(String.valueOf(c.str("pass_word")))) {
            c.fail(CARD_PASSWORD, "主卡密码错误");
            return false;
        }
        if (!store.useSms(Records.text(main, "verified_mobile"), c.str("verify_code"))) {
            c.fail(AccountActions.WRONG_CODE, "短信验证码错误或已失效");
            return false;
        }
        return true;
    }

    /**
     * {cardId, pass_word, verify_code, and one of mobilePhone, modify_amount (added to the card's
     * balance; refused where it would leave less than 0), new_card_pw}: the account manager's changes
     * to an additional card in use.
     */
    private void additionalCardInfo(Call c) {
        List<JsonObject> cards = c.account.list("additional_cards");
        JsonObject a = Records.find(cards, "cardId", c.str("cardId"));
        if (!mainCardChecked(c, a)) return;
        synchronized (cards) {
            String mobile = c.str("mobilePhone");
            if (mobile != null && !mobile.isEmpty()) a.addProperty("mobilePhone", mobile);
            String amount = c.str("modify_amount");
            if (amount != null && !amount.isEmpty()) {
                double was = a.has("cardBalance") ? a.get("cardBalance").getAsDouble() : 0;
                double now = was + Double.parseDouble(amount);
                if (now < 0) {
                    c.fail(BALANCE, "余额不足");
                    return;
                }
                a.addProperty("cardBalance", now);
            }
            String pw = c.str("new_card_pw");
            if (pw != null && !pw.isEmpty()) a.addProperty("cardPw", pw);
        }
        c.ok(new JsonObject());
    }

    /** {cardId, verify_code, pass_word (main card), receive_addr_id}: a frozen card is reissued, to be sent (8). */
    private void remakeAdditionalCard(Call c) {
        List<JsonObject> cards = c.account.list("additional_cards");
        JsonObject a = Records.find(cards, "cardId", c.str("cardId"));
        if (!mainCardChecked(c, a)) return;
        String addr = c.str("receive_addr_id");
        if (addr == null || Records.find(c.account.list("addresses"), "receive_addr_id", addr) == null) {
            c.fail(404, "地址不存在");
            return;
        }
        if (a.get("cardStatus").getAsInt() != 5) {
            c.fail(NO_CARD, "卡片状态不允许补卡");
            return;
        }
        synchronized (cards) {
            a.addProperty("preStatus", 5);
            a.addProperty("cardStatus", 8);
            a.addProperty("receive_addr_id", addr);
        }
        c.ok(new JsonObject());
    }

    /**
     * {cardId, card_type, mcNO, memberId, cardBalance, mobilePhone, receive_addr_id, verify_code (sent
     * to the main card's mobile), attachmentURLs "left@right", remark}: an application for an
     * additional card of the member (a linked member of the card) sent to that address. cardId 0 is
     * a new application; another changes the application in review (1) or refused (4), which goes
     * back to review (1).
     */
    private void applyAdditionalCard(Call c) {
        JsonObject main = own(c, c.str("mcNO"));
        if (main == null) return;
        if (!store.useSms(Records.text(main, "verified_mobile"), c.str("verify_code"))) {
            c.fail(AccountActions.WRONG_CODE, "短信验证码错误或已失效");
            return;
        }
        JsonObject member = Records.find(Records.select(c.account.list("card_members"),
                o -> Records.same(Records.text(o, "mcNO"), Records.text(main, "mcNO"))), "memberId", c.str("memberId"));
        if (member == null) {
            c.fail(404, "家人不存在");
            return;
        }
        JsonObject addr = Records.find(c.account.list("addresses"), "receive_addr_id", c.str("receive_addr_id"));
        if (addr == null) {
            c.fail(404, "地址不存在");
            return;
        }
        List<JsonObject> cards = c.account.list("additional_cards");
        JsonObject a;
        if (c.num("cardId", 0) == 0) {
            a = new JsonObject();
            a.addProperty("cardId", Records.newId());
            a.addProperty("mcNO", Records.text(main, "mcNO"));
            a.addProperty("card_type", c.num("card_type", 1));
        } else {
            a = Records.find(cards, "cardId", c.str("cardId"));
            if (a == null || !Records.same(Records.text(a, "mcNO"), Records.text(main, "mcNO"))) {
                c.fail(NO_CARD, "卡号不存在");
                return;
            }
            int state = a.has("cardStatus") ? a.get("cardStatus").getAsInt() : 0;
            if (state != 1 && state != 4) {
                c.fail(NO_CARD, "卡片状态不允许此操作");
                return;
            }
        }
        synchronized (cards) {
            if (a.has("cardStatus")) a.addProperty("preStatus", a.get("cardStatus").getAsInt());
            a.addProperty("cardStatus", 1);
            a.addProperty("memberId", member.get("memberId").getAsInt());
            for (String f : new String[]{"memberName", "idType", "identityNo"}) a.addProperty(f, Records.text(member, f));
            a.addProperty("cardBalance", Double.parseDouble(String.valueOf(c.str("cardBalance"))));
            a.addProperty("mobilePhone", c.str("mobilePhone"));
            a.addProperty("receive_addr_id", Records.text(addr, "receive_addr_id"));
            a.addProperty("addressee", Records.text(addr, "receive_name"));
            a.addProperty("addresseeContact", Records.text(addr, "mobile_no"));
            a.addProperty("province", Records.text(addr, "province_name"));
            a.addProperty("city", Records.text(addr, "city_name"));
            a.addProperty("district", Records.text(addr, "county_name"));
            a.addProperty("address", Records.text(addr, "receive_addr"));
            a.addProperty("attachmentURLs", c.str("attachmentURLs"));
            if (c.str("remark") != null) a.addProperty("remark", c.str("remark"));
            if (!cards.contains(a)) cards.add(a);
        }
        c.ok(new JsonObject());
    }

    /**
     * {cardId, operation (activate, freeze, thaw, logout), verify_code (sent to the main card's
     * mobile), pass_word = md5(MAINCARDNO + password), cardNo, new_card_pw, cvv2 (checked against
     * the card's when the insurer gave it one), mobilePhone}; or {cardId, operation cancel}: the
     * user withdraws an application in review (1) or refused (4), which becomes cancelled (7).
     */
    private void additionalCardState(Call c) {
        List<JsonObject> cards = c.account.list("additional_cards");
        JsonObject a = Records.find(cards, "cardId", c.str("cardId"));
        String op = String.valueOf(c.str("operation"));
        if (!op.equals("cancel") && !mainCardChecked(c, a)) return;
        if (a == null) {
            c.fail(NO_CARD, "卡号不存在");
            return;
        }
        int state = a.has("cardStatus") ? a.get("cardStatus").getAsInt() : 0;
        int next;
        if (op.equals("activate") && state == 2) {
            String cardNo = c.str("cardNo");
            if (cardNo != null && !cardNo.isEmpty() && a.has("cardNo") && !cardNo.equalsIgnoreCase(Records.text(a, "cardNo"))) {
                c.fail(NO_CARD, "卡号不存在");
                return;
            }
            if (a.has("cvv2") && !Records.text(a, "cvv2").equals(c.str("cvv2"))) {
                c.fail(NO_CARD, "安全码错误");
                return;
            }
            next = 3;
        } else if (op.equals("cancel") && (state == 1 || state == 4)) next = 7;
        else if (op.equals("freeze") && state == 3) next = 5;
        else if (op.equals("thaw") && state == 5) next = 3;
        else if (op.equals("logout") && state != 6) next = 6;
        else {
            c.fail(NO_CARD, "卡片状态不允许此操作");
            return;
        }
        synchronized (cards) {
            a.addProperty("preStatus", state);
            a.addProperty("cardStatus", next);
            if (next == 3 && state == 2) {
                a.addProperty("cardPw", c.str("new_card_pw"));
                if (c.str("mobilePhone") != null) a.addProperty("mobilePhone", c.str("mobilePhone"));
            }
        }
        c.ok(new JsonObject());
    }

    // ---- direct-pay claim (consumption) records and their parcels ----

    /**
     * {mc_no, get_year, get_flag (-1 all, 1 payments, 2 refunds: coSwipe below 0), page_no,
     * page_size}: the card's records as model.Consume (coDate "yyyy-MM-dd HH:mm:ss"), kept per
     * account under "consumes" (the insurer's ledger), newest first.
     */
    private void consumeList(Call c) {
        String no = Store.upper(c.str("mc_no"));
        String year = c.str("get_year");
        int flag = c.num("get_flag", -1);
        List<JsonObject> all = Records.select(c.account.list("consumes"), o ->
                (no == null || no.equals(Store.upper(Records.text(o, "mcNO"))))
                        && (year == null || String.valueOf(Records.text(o, "coDate")).startsWith(year))
                        && (flag == -1 || (flag == 2) == (o.has("coSwipe") && o.get("coSwipe").getAsDouble() < 0)));
        all.sort(Comparator.comparing((JsonObject o) -> String.valueOf(Records.text(o, "coDate"))).reversed());
        c.ok(Records.listBody(c, all, "consume_list"));
    }

    /** {coId}: the record's recipient and its parcels (express_list: courierNumber, loggers). */
    private void expressInfo(Call c) {
        JsonObject o = Records.find(c.account.list("consumes"), "coId", c.str("coId"));
        if (o == null) {
            c.fail(404, "记录不存在");
            return;
        }
        JsonObject body = new JsonObject();
        for (String f : new String[]{"recipient_addr", "recipient_name", "recipient_phone", "rsTitle"})
            body.addProperty(f, o.has(f) ? Records.text(o, f) : "");
        body.add("express_list", o.has("express_list") ? o.get("express_list") : new JsonArray());
        c.ok(body);
    }

    /**
     * The parcels of the user's records (express_list), each given an expressId the first time it
     * is listed, as model LogisticsInfo: expressNo (courierNumber), expressName, and the last of its
     * loggers (context, time); newest first.
     */
    private List<JsonObject> parcels(Call c) {
        List<JsonObject> consumes = c.account.list("consumes");
        List<JsonObject> out = new java.util.ArrayList<>();
        synchronized (consumes) {
            for (JsonObject o : consumes) {
                if (!o.has("express_list")) continue;
                for (com.google.gson.JsonElement e : o.getAsJsonArray("express_list")) {
                    JsonObject p = e.getAsJsonObject();
                    if (!p.has("expressId")) p.addProperty("expressId", Records.newId());
                    JsonObject info = new JsonObject();
                    info.addProperty("expressId", p.get("expressId").getAsInt());
                    info.addProperty("expressNo", Records.text(p, "courierNumber"));
                    info.addProperty("expressName", p.has("expressName") ? Records.text(p, "expressName") : "");
                    info.addProperty("companyLogo", "");
                    JsonObject last = null;
                    if (p.has("loggers"))
                        for (com.google.gson.JsonElement l : p.getAsJsonArray("loggers"))
                            if (last == null || String.valueOf(Records.text(l.getAsJsonObject(), "logtime"))
                                    .compareTo(String.valueOf(Records.text(last, "logtime"))) > 0) last = l.getAsJsonObject();
                    info.addProperty("context", last == null ? "" : Records.text(last, "not"));
                    info.addProperty("time", last == null ? "" : Records.text(last, "logtime"));
                    info.add("loggers", p.has("loggers") ? p.get("loggers").deepCopy() : new JsonArray());
                    out.add(info);
                }
            }
        }
        out.sort(Comparator.comparing((JsonObject o) -> String.valueOf(Records.text(o, "time"))).reversed());
        return out;
    }

    /** {pageNo (from 0), pageSize}: the user's parcels, {totalCount, list}. */
    private void expressHistory(Call c) {
        List<JsonObject> all = parcels(c);
        int size = c.num("pageSize", 20), from = Math.min(all.size(), Math.max(0, c.num("pageNo", 0)) * size);
        JsonArray list = new JsonArray();
        for (JsonObject o : all.subList(from, Math.min(all.size(), from + size))) {
            o.remove("loggers");
            list.add(o);
        }
        JsonObject body = new JsonObject();
        body.addProperty("totalCount", all.size());
        body.add("list", list);
        c.ok(body);
    }

    /** {expressId}: the parcel as LogisticsDetailInfo, its loggers newest first (list: context, time). */
    private void expressDetail(Call c) {
        JsonObject p = Records.find(parcels(c), "expressId", c.str("expressId"));
        if (p == null) {
            c.fail(404, "物流信息不存在");
            return;
        }
        List<JsonObject> states = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement l : p.getAsJsonArray("loggers")) {
            JsonObject state = new JsonObject();
            state.addProperty("context", Records.text(l.getAsJsonObject(), "not"));
            state.addProperty("time", Records.text(l.getAsJsonObject(), "logtime"));
            states.add(state);
        }
        states.sort(Comparator.comparing((JsonObject o) -> String.valueOf(Records.text(o, "time"))).reversed());
        JsonObject body = new JsonObject();
        for (String f : new String[]{"companyLogo", "expressName", "expressNo"}) body.addProperty(f, Records.text(p, f));
        body.add("list", Records.array(states));
        c.ok(body);
    }

    // ---- the pay screen ----

    /**
     * {prepay_id, device_no, user_id}: the order the shop placed (store content "prepay_orders":
     * prepay_id, order_no, order_name, retailshop_no, retailshop_name, total_amount) and the user's
     * cards as model PaymentCard: cash the card's balance ("balance" on the issued card), charge
     * what it can pay of the order. Paying stays undone.
     */
    private void payCards(Call c) {
        JsonObject order = Records.find(store.content("prepay_orders"), "prepay_id", c.str("prepay_id"));
        if (order == null) {
            c.fail(404, "订单不存在");
            return;
        }
        double total = order.get("total_amount").getAsDouble();
        JsonArray cards = new JsonArray();
        for (JsonObject m : Records.select(c.account.list("cards"), null)) {
            JsonObject card = issued(Records.text(m, "mcNO"));
            double cash = card.has("balance") ? card.get("balance").getAsDouble() : 0;
            JsonObject p = new JsonObject();
            p.addProperty("card_no", Records.text(card, "mcNO"));
            p.addProperty("cash", cash);
            p.addProperty("charge", Math.min(cash, total));
            p.addProperty("can_pay", cash > 0 ? 1 : 0);
            p.addProperty("have_cvv", 0);
            p.addProperty("insuranceCompany", Records.text(card, "agtName"));
            p.addProperty("is_quickPay", 0);
            p.addProperty("rejection_reason", cash > 0 ? "" : "余额不足");
            cards.add(p);
        }
        JsonObject body = order.deepCopy();
        body.add("card_list", cards);
        body.addProperty("is_open_TOUCH", c.account.touchPayOpen);
        c.ok(body);
    }

    // ---- points and recharge records of a card ----

    /** {mc_no, page_no, page_size}: the card's points log (model.LogScore: ltime, type, score) and their sum. */
    private void scoreLog(Call c) {
        String no = Store.upper(c.str("mc_no"));
        List<JsonObject> all = Records.select(c.account.list("score_logs"), o -> no == null || no.equals(Store.upper(Records.text(o, "mcNO"))));
        all.sort(Comparator.comparing((JsonObject o) -> String.valueOf(Records.text(o, "ltime"))).reversed());
        int total = 0;
        for (JsonObject o : all) total += o.has("score") ? o.get("score").getAsInt() : 0;
        JsonObject body = Records.listBody(c, all, "log_list");
        body.addProperty("total_score", total);
        c.ok(body);
    }

    /** {mc_no, get_flag, page_no, page_size}: the card's records (model.Recharge) whose recType is get_flag. */
    private void rechargeList(Call c) {
        String no = Store.upper(c.str("mc_no"));
        String flag = c.str("get_flag");
        List<JsonObject> all = Records.select(c.account.list("recharges"), o ->
                (no == null || no.equals(Store.upper(Records.text(o, "mcNO"))))
                        && (flag == null || Records.same(flag, Records.text(o, "recType"))));
        all.sort(Comparator.comparing((JsonObject o) -> String.valueOf(Records.text(o, "recDate"))).reversed());
        c.ok(Records.listBody(c, all, "recharge_list"));
    }
}
