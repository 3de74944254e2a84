/*
 * Serializable holder for one saved login account, filled by UserDBManager.getUserList from the
 * user table.
 */
package com.norvidor.doctor.provider;

import java.io.Serializable;

public class UserAccount implements Serializable {
    private static final long serialVersionUID = 1L;
    public int userId;
    public String account;
    public String password;
    public String headThumb;
}
