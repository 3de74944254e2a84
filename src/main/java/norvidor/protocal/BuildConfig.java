package norvidor.protocal;

/**
 * Build constants of the protocal library module (written by hand in place of the generated class).
 * Version as the app reports it elsewhere: soft_ver "1.0.53".
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "norvidor.protocal";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 53;
    public static final String VERSION_NAME = "1.0.53";
}
