/*
 * Plain holder for an app name and a user id with getters and setters. It does not extend
 * RequestEntity, and both fields are null until set.
 */
package norvidor.protocal.common.request.entity;

public class PushMessageEntity {

    /**
     * app_name : testapp
     * user_id : testuser
     */

    private String app_name;
    private String user_id;

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
