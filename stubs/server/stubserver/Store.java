// Stand-in server for the app's backend (test code, not part of the app): everything it knows,
// kept in memory for as long as it runs: accounts, sessions, issued codes, and per-user lists that
// each part of the server adds to.
package stubserver;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonObject;

public final class Store {
    /** How long an issued SMS code, picture code or login key stays valid. */
    static final long CODE_LIFETIME_MS = 5 * 60 * 1000L;

    public static final class Account {
        public final int id;
        public String userName;
        public String mobile;
        /** md5(password + "norvidor"), the form the app sends when it sets a password; null: none set. */
        public String pwdHash;
        /** md5(password + the other salt), as the card binding of an account without mobile sent it and unbinding sends it; null: none. */
        public String bindPwdHash;
        public String realName, nickName, headThumb, sex, maritalState, identityNo, userAddr, userSign, userEmail;
        public Integer identityType, workProperty, userDegree, provinceId, cityId, countyId;
        public Date birthDay;
        public BigDecimal height, weight;
        public final Date addTime = new Date();
        public Date lastLoginTime;
        public int loginCount;
        public int appLoginCount;
        public int userState = 1;
        public int userType;
        public String pushId;
        public float integral;
        public float totalIntegral;
        /** Money the points can pay for. */
        public double deductibleAmount;
        public int touchPayOpen;
        /** Devices (dev_no) this account has logged in from; a new one needs the SMS check. */
        public final Set<String> devices = new LinkedHashSet<>();
        /** Per-user records other parts of the server keep ("cards", "families", ...). */
        public final Map<String, List<JsonObject>> lists = new HashMap<>();

        Account(int id) {
            this.id = id;
        }

        public synchronized List<JsonObject> list(String name) {
            return lists.computeIfAbsent(name, k -> Collections.synchronizedList(new ArrayList<>()));
        }
    }

    static final class Code {
        final String value;
        final String kind;
        final long expires;

        Code(String value, String kind) {
            this.value = value;
            this.kind = kind;
            this.expires = System.currentTimeMillis() + CODE_LIFETIME_MS;
        }

        boolean live() {
            return System.currentTimeMillis() < expires;
        }
    }

    static final class Session {
        final String token;
        final int accountId;
        final String devNo;

        Session(String token, int accountId, String devNo) {
            this.token = token;
            this.accountId = accountId;
            this.devNo = devNo;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private int nextId = 10001;
    private final Map<Integer, Account> accounts = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Code> smsCodes = new HashMap<>();
    private final Map<String, Code> pictureCodes = new HashMap<>();
    private final Map<String, Code> loginKeys = new HashMap<>();
    /** Content the server publishes, by list name (recommend positions "A-66", ...). */
    private final Map<String, List<JsonObject>> content = new HashMap<>();
    /** Host name replacements the server hands out (facade/jbt-api/app/urls). */
    private final Map<String, String> hostMap = new HashMap<>();
    /** The app version the server offers for download; versioncode 0: none published. */
    private JsonObject publishedVersion = version(0, "", "", "", 0, false);

    static String upper(String s) {
        return s == null ? null : s.trim().toUpperCase(Locale.ROOT);
    }

    // ---- accounts ----

    public synchronized Account createAccount(String userName, String mobile, String pwdHash) {
        Account a = new Account(nextId++);
        a.userName = upper(userName);
        a.mobile = mobile;
        a.pwdHash = pwdHash;
        accounts.put(a.id, a);
        return a;
    }

    /** An account whose user name, or whose mobile number, is the given name. */
    public synchronized Account find(String nameOrMobile) {
        String n = upper(nameOrMobile);
        if (n == null || n.isEmpty()) return null;
        for (Account a : accounts.values()) if (n.equals(a.userName)) return a;
        for (Account a : accounts.values()) if (n.equals(a.mobile)) return a;
        return null;
    }

    public synchronized Account byMobile(String mobile) {
        if (mobile == null || mobile.isEmpty()) return null;
        for (Account a : accounts.values()) if (mobile.trim().equals(a.mobile)) return a;
        return null;
    }

    public synchronized Account byId(int id) {
        return accounts.get(id);
    }

    // ---- sessions ----

    synchronized String openSession(Account a, String devNo) {
        String token = hex(16);
        sessions.put(token, new Session(token, a.id, devNo));
        return token;
    }

    public synchronized Account byToken(String token) {
        Session s = token == null ? null : sessions.get(token.trim());
        return s == null ? null : accounts.get(s.accountId);
    }

    synchronized boolean closeSession(String token) {
        return token != null && sessions.remove(token.trim()) != null;
    }

    synchronized void closeSessions(Account a) {
        sessions.values().removeIf(s -> s.accountId == a.id);
    }

    // ---- codes ----

    synchronized String issueSms(String mobile, String kind) {
        String code = digits(6);
        smsCodes.put(mobile, new Code(code, kind));
        return code;
    }

    /** True when the code is the live SMS code last sent to this mobile; a match uses it up. */
    synchronized boolean useSms(String mobile, String code) {
        Code c = mobile == null ? null : smsCodes.get(mobile.trim());
        if (c == null || !c.live() || code == null || !c.value.equals(code.trim())) return false;
        smsCodes.remove(mobile.trim());
        return true;
    }

    synchronized boolean checkSms(String mobile, String code) {
        Code c = mobile == null ? null : smsCodes.get(mobile.trim());
        return c != null && c.live() && code != null && c.value.equals(code.trim());
    }

    synchronized String lastSms(String mobile) {
        Code c = smsCodes.get(mobile);
        return c == null ? null : c.value;
    }

    synchronized String issuePicture(String forName) {
        String code = digits(4);
        pictureCodes.put(upper(forName), new Code(code, "picture"));
        return code;
    }

    synchronized boolean hasPicture(String forName) {
        Code c = pictureCodes.get(upper(forName));
        return c != null && c.live();
    }

    /** Checks and uses up the picture code shown for this name (one try a picture). */
    synchronized boolean usePicture(String forName, String code) {
        Code c = pictureCodes.remove(upper(forName));
        return c != null && c.live() && code != null && c.value.equalsIgnoreCase(code.trim());
    }

    synchronized String lastPicture(String forName) {
        Code c = pictureCodes.get(upper(forName));
        return c == null ? null : c.value;
    }

    synchronized String issueLoginKey(String userName) {
        String key = hex(16);
        loginKeys.put(upper(userName), new Code(key, "login key"));
        return key;
    }

    synchronized String useLoginKey(String userName) {
        Code c = loginKeys.remove(upper(userName));
        return c != null && c.live() ? c.value : null;
    }

    // ---- published content ----

    public synchronized List<JsonObject> content(String name) {
        return content.computeIfAbsent(name, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    public synchronized void mapHost(String nameInCode, String hostToUse) {
        hostMap.put(nameInCode, hostToUse);
    }

    public synchronized Map<String, String> hostMap() {
        return new HashMap<>(hostMap);
    }

    public synchronized JsonObject publishedVersion() {
        return publishedVersion.deepCopy();
    }

    public synchronized void publishVersion(int code, String name, String desc, String url, int lowest, boolean force) {
        publishedVersion = version(code, name, desc, url, lowest, force);
    }

    private static JsonObject version(int code, String name, String desc, String url, int lowest, boolean force) {
        JsonObject v = new JsonObject();
        v.addProperty("versioncode", code);
        v.addProperty("versionname", name);
        v.addProperty("desc", desc);
        v.addProperty("appurl", url);
        v.addProperty("lowestVersion", lowest);
        v.addProperty("isForceUpdate", force);
        return v;
    }

    // ---- helpers ----

    synchronized String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }

    synchronized String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }
}
