// Stand-in server for the app's backend (test code, not part of the app): accounts. Register, the
// login key exchange, login with password (and picture code), the SMS check for a new device,
// login with an SMS code, password reset by SMS, user info and profile changes, logout. SMS and
// picture codes are printed to the server's log.
package stubserver;

import java.math.BigDecimal;
import java.util.Date;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class AccountActions {
    /** ret_code the app reads as "this device is new: check the mobile by SMS". */
    static final int NEW_DEVICE = 364548;
    /** ret_code the app reads as "no mobile bound to this account". */
    static final int NO_MOBILE = 5636096;
    static final int WRONG_PASSWORD = 100001;
    static final int WRONG_CODE = 100002;
    static final int NO_ACCOUNT = 100003;
    static final int ACCOUNT_EXISTS = 100004;

    /** The app hashes a password as md5(password + this) before it sends it. */
    static final String PASSWORD_SALT = "norvidor";

    private final Store store;
    /** Card numbers not yet active log in to their activation (set by StubServer). */
    CardActions cards;

    AccountActions(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.action("JbuGetPublicKey", false, this::getPublicKey);
        r.action("JbuNewLogin", false, this::newLogin);
        r.action("JbuUserLogin", false, this::newLogin);
        r.action("JbuXyChangeDeviceLogin", false, this::changeDeviceLogin);
        r.action("JbcSendVerifyCode", false, this::sendVerifyCode);
        r.action("JbcCheckVerifyCode", false, this::checkVerifyCode);
        r.action("JbuUserRegister", false, this::userRegister);
        r.action("JbuQueryUserExists", false, this::queryUserExists);
        r.action("JbuModifyPswdByMobile", false, this::modifyPasswordByMobile);
        r.action("JbuGetUserInfo", true, this::getUserInfo);
        r.action("JbuModifyUser", true, this::modifyUser);
        r.action("JbuUploadPushId", true, this::uploadPushId);
        r.action("JbuUserLogout", false, this::logout);

        // jbt-core REST calls: picture code, SMS without login, SMS login
        r.route("GET", "verify_code/get_image_code", false, this::pictureCode);
        r.route("POST", "verify_code/check_image_code", false, this::checkPictureCode);
        r.route("POST", "verify_code/send_no_auth", false, this::sendNoAuth);
        r.route("POST", "login_quick", false, this::quickLogin);
    }

    /**
     * Adds an account with this password, as if it had been made before this run (it has logged
     * in before). An account of that user name already there gets this password, mobile and name.
     */
    Store.Account addAccount(String userName, String password, String mobile, String realName) {
        Store.Account a = store.find(userName);
        if (a == null || !Store.upper(userName).equals(a.userName)) {
            a = store.createAccount(userName, mobile, null);
            a.loginCount = 1;
            a.appLoginCount = 1;
        }
        a.pwdHash = Codec.md5(password + PASSWORD_SALT);
        a.mobile = mobile;
        a.realName = realName;
        a.nickName = realName;
        StubServer.log("account " + a.userName + " (user_id " + a.id + ", mobile " + mobile + ") added");
        return a;
    }

    // ---- login ----

    private void getPublicKey(Call c) {
        String name = c.str("user_name");
        if (name == null || name.trim().isEmpty()) {
            c.fail(NO_ACCOUNT, "请输入帐号");
            return;
        }
        // a key is given for any name, so that the answer does not tell which accounts exist
        JsonObject body = new JsonObject();
        body.addProperty("public_key", store.issueLoginKey(name));
        c.ok(body);
    }

    /** pass_word = md5(public_key + md5(password + "norvidor")), with the key from JbuGetPublicKey. */
    private void newLogin(Call c) {
        String name = c.str("user_name");
        String sent = c.str("pass_word");
        String code = c.str("verify_code");
        if (code != null && !code.isEmpty() || store.hasPicture(name)) {
            if (!store.usePicture(name, code)) {
                store.useLoginKey(name);
                c.fail(WRONG_CODE, "图形验证码错误，请重新输入");
                return;
            }
        }
        String key = store.useLoginKey(name);
        Store.Account a = store.find(name);
        boolean good = a != null && a.pwdHash != null && sent != null
                && (key != null ? Codec.md5(key + a.pwdHash) : a.pwdHash).equalsIgnoreCase(sent);
        if (!good && a == null && cards != null && cards.notActiveLogin(c, name, sent, key)) return;
        if (!good) {
            c.fail(WRONG_PASSWORD, "用户名或密码错误");
            return;
        }
        if (a.mobile == null || a.mobile.isEmpty()) {
            c.fail(NO_MOBILE, "该帐号未绑定手机号，请先绑定手机号");
            return;
        }
        String dev = c.devNo();
        if (dev != null && !a.devices.isEmpty() && !a.devices.contains(dev)) {
            JsonObject body = new JsonObject();
            body.addProperty("mobileNo", Codec.encrypt(a.mobile));
            c.fail(NEW_DEVICE, "您正在新设备上登录，请验证手机号", body);
            return;
        }
        signIn(c, a);
    }

    /** The SMS check after NEW_DEVICE: {userName, mobileNo (3DES), verifyCode}. */
    private void changeDeviceLogin(Call c) {
        Store.Account a = store.find(c.str("userName"));
        String mobile = Codec.decrypt(c.str("mobileNo"));
        if (a == null || mobile == null || !mobile.equals(a.mobile)) {
            c.fail(NO_ACCOUNT, "手机号与帐号不匹配");
            return;
        }
        if (!store.useSms(mobile, c.str("verifyCode"))) {
            c.fail(WRONG_CODE, "短信验证码错误或已失效");
            return;
        }
        signIn(c, a);
    }

    void signIn(Call c, Store.Account a) {
        String dev = c.devNo();
        if (dev != null) a.devices.add(dev);
        a.loginCount++;
        a.appLoginCount++;
        a.lastLoginTime = new Date();
        String token = store.openSession(a, dev);
        StubServer.log("  " + a.userName + " signed in (user_id " + a.id + ", login " + a.loginCount + ")");
        c.ok(userJson(a, c.encrypted()), token);
    }

    /** {mobileNo, verifyCode}: logs in by SMS code, making an account for a new number. */
    private void quickLogin(Call c) {
        String mobile = c.str("mobileNo");
        if (!store.useSms(mobile, c.str("verifyCode"))) {
            c.restError(400, "verify_code_error", "短信验证码错误或已失效");
            return;
        }
        Store.Account a = store.byMobile(mobile);
        if (a == null) {
            a = store.createAccount(mobile, mobile, null);
            StubServer.log("  account " + a.userName + " (user_id " + a.id + ") made by SMS login");
        }
        a.loginCount++;
        a.appLoginCount++;
        a.lastLoginTime = new Date();
        String dev = c.devNo();
        if (dev != null) a.devices.add(dev);
        JsonObject o = new JsonObject();
        o.addProperty("tokenId", store.openSession(a, dev));
        o.addProperty("userId", a.id);
        o.addProperty("userName", a.userName);
        o.addProperty("mobileNo", a.mobile);
        o.addProperty("realName", a.realName);
        o.addProperty("nickName", a.nickName);
        o.addProperty("headThumb", a.headThumb);
        o.addProperty("userSex", a.sex == null ? "" : a.sex);
        o.addProperty("birthDay", a.birthDay == null ? null : Codec.date(a.birthDay).substring(0, 10));
        o.addProperty("userHeight", a.height == null ? BigDecimal.ZERO : a.height);
        o.addProperty("userWeight", a.weight == null ? BigDecimal.ZERO : a.weight);
        o.addProperty("identityNo", a.identityNo);
        o.addProperty("identityType", a.identityType == null ? null : String.valueOf(a.identityType));
        o.addProperty("maritalState", a.maritalState);
        o.addProperty("userEmail", a.userEmail);
        o.addProperty("userState", String.valueOf(a.userState));
        o.addProperty("userType", String.valueOf(a.userType));
        o.addProperty("addTime", Codec.date(a.addTime));
        o.addProperty("last_login_time", Codec.date(a.lastLoginTime));
        o.addProperty("loginCount", a.loginCount);
        o.addProperty("app_login_count", a.appLoginCount);
        o.addProperty("card_count", a.list("cards").size());
        o.addProperty("passwordIsEmpty", a.pwdHash == null ? 1 : 0);
        o.entrySet().removeIf(e -> e.getValue().isJsonNull());
        c.json(200, o);
    }

    // ---- codes ----

    /** {mobile_no (3DES when isNeedEncrypt), auth_type, send_type}: sends an SMS code. */
    private void sendVerifyCode(Call c) {
        String mobile = Codec.decrypt(c.str("mobile_no"));
        int authType = c.num("auth_type", 1);
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            c.fail(WRONG_CODE, "请输入正确的手机号");
            return;
        }
        if (authType == 4 && store.byMobile(mobile) == null) {
            c.fail(NO_ACCOUNT, "该手机号尚未注册");
            return;
        }
        sms(mobile, "auth_type " + authType);
        c.ok(new JsonObject());
    }

    private void checkVerifyCode(Call c) {
        String mobile = Codec.decrypt(c.str("mobile_no"));
        if (store.checkSms(mobile, c.str("verify_code"))) c.ok(new JsonObject());
        else c.fail(WRONG_CODE, "短信验证码错误或已失效");
    }

    /** {authType, mobileNo, imageCode?}: sends an SMS code; a picture code, when sent, must match. */
    private void sendNoAuth(Call c) {
        String mobile = c.str("mobileNo");
        String picture = c.str("imageCode");
        if (picture != null && !store.usePicture(mobile, picture)) {
            c.restError(400, "image_code_error", "图形验证码错误");
            return;
        }
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            c.restError(400, "mobile_error", "请输入正确的手机号");
            return;
        }
        sms(mobile, "authType " + c.str("authType"));
        c.json(200, new JsonObject());
    }

    private void sms(String mobile, String kind) {
        String code = store.issueSms(mobile, kind);
        StubServer.log("  SMS to " + mobile + ": verification code " + code + " (" + kind + ", valid 5 minutes)");
    }

    /** The picture code shown on the login screen, for ?mobileNo=<name>&authType=14. */
    private void pictureCode(Call c) {
        String name = c.query.get("mobileNo");
        if (name == null || name.trim().isEmpty()) {
            c.restError(400, "mobile_error", "缺少手机号");
            return;
        }
        String code = store.issuePicture(name);
        StubServer.log("  picture code for " + Store.upper(name) + ": " + code);
        c.send(200, "image/png", Codec.digitsPng(code));
    }

    private void checkPictureCode(Call c) {
        if (store.usePicture(c.str("mobileNo"), c.str("imageCode"))) c.json(200, new JsonObject());
        else c.restError(400, "image_code_error", "验证码不正确");
    }

    // ---- accounts ----

    /** {user_name, register_info, pass_word = md5(password + "norvidor"), verify_code}. */
    private void userRegister(Call c) {
        String name = c.str("user_name");
        String info = c.str("register_info");
        String mobile = info != null && info.matches("1\\d{10}") ? info : name;
        if (name == null || name.trim().isEmpty() || c.str("pass_word") == null || c.str("pass_word").isEmpty()) {
            c.fail(NO_ACCOUNT, "请输入帐号和密码");
            return;
        }
        if (store.find(name) != null || store.byMobile(mobile) != null) {
            c.fail(ACCOUNT_EXISTS, "该帐号已注册");
            return;
        }
        if (!store.useSms(mobile, c.str("verify_code"))) {
            c.fail(WRONG_CODE, "短信验证码错误或已失效");
            return;
        }
        Store.Account a = store.createAccount(name, mobile, c.str("pass_word"));
        StubServer.log("  account " + a.userName + " (user_id " + a.id + ") registered");
        c.ok(new JsonObject());
    }

    private void queryUserExists(Call c) {
        JsonObject body = new JsonObject();
        body.addProperty("is_exist", store.find(c.str("user_name")) != null ? 1 : 0);
        c.ok(body);
    }

    /** {mobile_no, verify_code, pass_word = md5(password + "norvidor")}: sets a new password. */
    private void modifyPasswordByMobile(Call c) {
        String mobile = Codec.decrypt(c.str("mobile_no"));
        Store.Account a = store.byMobile(mobile);
        if (a == null) {
            c.fail(NO_ACCOUNT, "该手机号尚未注册");
            return;
        }
        if (!store.useSms(mobile, c.str("verify_code"))) {
            c.fail(WRONG_CODE, "短信验证码错误或已失效");
            return;
        }
        a.pwdHash = c.str("pass_word");
        store.closeSessions(a);
        StubServer.log("  password of " + a.userName + " changed");
        c.ok(new JsonObject());
    }

    private void getUserInfo(Call c) {
        c.ok(userJson(c.account, c.encrypted()));
    }

    /** The profile fields of ModifyUserRequest; absent fields stay as they are. */
    private void modifyUser(Call c) {
        Store.Account a = c.account;
        if (c.str("real_name") != null) a.realName = c.str("real_name");
        if (c.str("nick_name") != null) a.nickName = c.str("nick_name");
        if (c.str("user_sex") != null) a.sex = c.str("user_sex");
        if (c.str("head_thumb") != null) a.headThumb = c.str("head_thumb");
        if (c.str("user_sign") != null) a.userSign = c.str("user_sign");
        if (c.str("user_addr") != null) a.userAddr = c.str("user_addr");
        if (c.str("marital_state") != null) a.maritalState = c.str("marital_state");
        if (c.str("birth_day") != null) a.birthDay = Codec.parseDate(c.str("birth_day"));
        if (c.str("user_height") != null) a.height = new BigDecimal(c.str("user_height"));
        if (c.str("user_weight") != null) a.weight = new BigDecimal(c.str("user_weight"));
        if (c.str("work_property") != null) a.workProperty = c.num("work_property", 0);
        if (c.str("user_degree") != null) a.userDegree = c.num("user_degree", 0);
        if (c.str("province_id") != null) a.provinceId = c.num("province_id", 0);
        if (c.str("city_id") != null) a.cityId = c.num("city_id", 0);
        if (c.str("county_id") != null) a.countyId = c.num("county_id", 0);
        JsonObject body = new JsonObject();
        body.addProperty("task_score", 0);
        c.ok(body);
    }

    private void uploadPushId(Call c) {
        c.account.pushId = c.str("push_id");
        c.ok(new JsonObject());
    }

    private void logout(Call c) {
        if (c.token != null) {
            store.closeSession(c.token);
            StubServer.log("  " + c.account.userName + " signed out");
        }
        c.token = "";
        c.ok(new JsonObject());
    }

    /** The account as model.User reads it; with encrypt, the fields the app decrypts are 3DES. */
    static JsonObject userJson(Store.Account a, boolean encrypt) {
        JsonObject u = new JsonObject();
        u.addProperty("user_id", a.id);
        u.addProperty("user_name", a.userName);
        u.addProperty("mobile_no", encrypt ? Codec.encrypt(a.mobile) : a.mobile);
        u.addProperty("real_name", a.realName);
        u.addProperty("nick_name", a.nickName);
        u.addProperty("head_thumb", a.headThumb);
        // unset height and weight are 0 and unset sex and marital state "", as the columns hold them (the app reads below 1 as unset)
        u.addProperty("user_sex", a.sex == null ? "" : a.sex);
        u.addProperty("birth_day", Codec.date(a.birthDay));
        u.addProperty("user_height", a.height == null ? BigDecimal.ZERO : a.height);
        u.addProperty("user_weight", a.weight == null ? BigDecimal.ZERO : a.weight);
        u.addProperty("marital_state", a.maritalState == null ? "" : a.maritalState);
        u.addProperty("identity_type", a.identityType);
        u.addProperty("identity_no", encrypt ? Codec.encrypt(a.identityNo) : a.identityNo);
        u.addProperty("user_email", a.userEmail);
        u.addProperty("user_sign", a.userSign);
        u.addProperty("user_addr", a.userAddr);
        u.addProperty("work_property", a.workProperty);
        u.addProperty("user_degree", a.userDegree);
        u.addProperty("province_id", a.provinceId);
        u.addProperty("city_id", a.cityId);
        u.addProperty("county_id", a.countyId);
        u.addProperty("user_state", a.userState);
        u.addProperty("user_type", a.userType);
        u.addProperty("add_time", Codec.date(a.addTime));
        u.addProperty("last_login_time", Codec.date(a.lastLoginTime));
        u.addProperty("login_count", a.loginCount);
        u.addProperty("app_login_count", a.appLoginCount);
        u.addProperty("user_integral", a.integral);
        u.addProperty("card_count", a.list("cards").size());
        // card_state 0: signed in with nothing left to do (no card waiting to be activated)
        u.addProperty("card_state", 0);
        u.add("card_list", new JsonArray());
        u.entrySet().removeIf(e -> e.getValue().isJsonNull());
        return u;
    }
}
