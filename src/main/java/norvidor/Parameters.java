package norvidor;

public class Parameters {
    /**
     * Plain identifier names for the service domains, not URLs.
     */
    public static final String DOMAIN_STEP = "domain_step";
    public static final String DOMAIN_NBS = "domain_nbs";
    public static final String DOMAIN_NUS = "domain_nus";
    public static final String DOMAIN_TPA = "domain_tpa";
    public static final String DOMAIN_RECOGNITION = "domain_recognition";
    public static final String DOMAIN_LOGOUT = "domain_logout";
    public static final String DOMAIN_JAMBO_GATEWAY = "domain_jambo_gateway";
    public static final String DOMAIN_JBT_CORE = "jbt_core";
    public static final String HTTP_NBS = "https://nbs.health-service.example/action/";
    public static final String HTTP_NUS = "https://nus.health-service.example/action/";
    public static final String HTTP_STEP;
    public static final String HTTP_JBT_CORE;
    public static final String HTTP_JBT_ADAPTER;
    public static final String HTTP_LAOBAI;
    public static final String HTTP_TPA = "https://portal.health-service.example/jbt-api-tpa";
    public static final String HTTP_LOGOUT;
    public static final String HTTP_JAMBO_GATEWAY = "https://gateway.partner-service.example/";
    /**
     * Type names for the measurement categories; cholesterol is the only lower-case value.
     */
    public static final String BLOOD_PRESSURE = "BloodPressure";
    public static final String FETAL_HEART = "FetalHeart";
    public static final String WEIGHT = "Weight";
    public static final String OXYGEN = "Oxygen";
    public static final String SLEEP = "Sleep";
    public static final String HTTP_RECOGNITION;
    public static final String URIC_ACID = "UricAcid";
    public static final String CHOLESTEROL = "cholesterol";
    public static final String BLOOD_SUGAR = "BloodSugar";
    public static final String QR_PAY_SUCCESS = "QrPaySuccess";
    /**
     * The app code is numeric, while the source codes below are strings.
     */
    public static final int APP_NO = 1;
    public static final String SOURCE_TYPE = "4";
    public static final String SUB_SOURCE_TYPE = "5";
    public static final String BASE_URL_FACADE = "https://portal.health-service.example/";
    public static final String HTTP_WEITIJIAN;

    public Parameters() {
    }

    static {
        // The formats differ: this URL and the examination URL end with a slash, the logout URL
        // ends with /api, and the others have no trailing slash. An exception in this block fails
        // class initialization, which leaves every constant here unusable.
        HTTP_STEP = String.format("%s%s/", "https://", UrlHelper.getInstance().getUrlByKey("fitness-api.jianbaolife.com"));
        HTTP_JBT_CORE = String.format("%s%s", "https://", UrlHelper.getInstance().getUrlByKey("jbt-core.jianbaolife.com"));
        HTTP_JBT_ADAPTER = String.format("%s%s", "https://", UrlHelper.getInstance().getUrlByKey("jbt-adapter.jianbaolife.com"));
        HTTP_LAOBAI = String.format("%s%s", "https://", UrlHelper.getInstance().getUrlByKey("core.laobai.com"));
        HTTP_LOGOUT = String.format("%s%s/api", "https://", UrlHelper.getInstance().getUrlByKey("jgate.jianbaolife.com"));
        HTTP_RECOGNITION = String.format("%s%s", "https://", UrlHelper.getInstance().getUrlByKey("jbt-tailor.jianbaolife.com"));
        HTTP_WEITIJIAN = String.format("%s%s/", "https://", UrlHelper.getInstance().getUrlByKey("examination.jianbaolife.com"));
    }
}
