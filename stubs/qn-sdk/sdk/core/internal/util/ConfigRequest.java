// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): fetches the configuration from the vendor's server, which cannot be reached: nothing
// comes back.
package sdk.core.internal.util;

public final class ConfigRequest {
    private ConfigRequest() {}

    public static String request(String appId) {
        return null;
    }
}
