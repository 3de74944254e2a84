// Stand-in for the Xiaoneng (Ntalker) customer-service SDK (cn.xiaoneng): its site id and key are never
// accepted, so initialising fails and no chat session starts.
package cn.xiaoneng.uicore;

import android.content.Context;

import cn.xiaoneng.coreapi.ChatParamsBody;

public class XNSDKUICore {

    /** Error code returned when the SDK refuses the site id and key. */
    public static final int ERROR_INIT = -1;

    public int initSDK(Context context, String siteId, String sdkKey) {
        return ERROR_INIT;
    }

    public void enableDebug(boolean debug) {
    }

    public int logout() {
        return 0;
    }

    public void getAllDefaultPlusFunctions(Context context) {
    }

    public int getChatSessionAndChatData(Context context, boolean isSingle, boolean isShowVideo, String kefuId,
                                         String settingId, String clientInfoCustom, String ncpVisitorCustom,
                                         String visitorId, ChatParamsBody chatParams, Class<?> chatActivity) {
        return ERROR_INIT;
    }
}
