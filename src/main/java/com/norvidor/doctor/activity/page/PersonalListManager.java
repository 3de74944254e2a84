/*
 * String keys naming personal-page list entries; only constants, two of whose values match
 * PersonalMenuManager's keys.
 */
package com.norvidor.doctor.activity.page;

public class PersonalListManager {
    public static final String WDXZ = "wdxz";
    public static final String YQXZ = "yqxz"; // 邀请下载
    public static final String FEEDBACK = "yjfk"; // 意见反馈
    public static final String ZWSZ = "zwzf";
    public static final String QA = "cjwt";
    public static final String WDJKD = "wdjkd";
}
