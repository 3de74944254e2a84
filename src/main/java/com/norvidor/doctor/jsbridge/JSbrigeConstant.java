/*
 * Shared string constants naming bridge actions. As interface fields they are implicitly public,
 * static and final, so they are compile-time constants. Classes can use them by qualified name or
 * unqualified by implementing the interface.
 */
package com.norvidor.doctor.jsbridge;

public interface JSbrigeConstant {

    String JS_GET_USER_SELECTED_CITY = "getUserSelectedCity" ;
    String JS_START_RECORD_AUDIO = "startRecordAudio";
    String JS_END_RECORD_AUDIO = "endRecordAudio";
    String JS_DO_SHARE_TO_PLATFORM = "doShareToPlatform";
    String JS_BRIDGE_DO_VIDEO = "jsBridgeDoVideo";

    String JS_BRIDGE_DOWNLOAD = "jsBridgeDownload";

    String JS_BRIDGE_SHARE = "jsBridgeShare";

    String GET_DEFAULT_CARD_INFO = "getDefaultCardInfo" ;

    String ENTER_RTC_VIDEO_ROOM = "enterRTCVideoRoom" ;

    String ENTER_RTC_VIDEO_ROOM_LB = "enterRTCVideoRoomLb" ;
    String EXIT_RTC_VIDEO_ROOM = "exitRTCVideoRoom" ;
    //结束消息会话
    String JS_BRIDGE_END_ORDER = "jsBridgeEndOrder";

    String OPEN_NEW_WEB_WINDOW= "openNewWebWindow";

    String SELECT_POI= "select_POI";
    String GET_APP_LOCATION= "getAPPLocation";

    String GET_INFORMATION_FOR_INTERNETHOSPITAL = "getInformationForInternetHospital";

}
