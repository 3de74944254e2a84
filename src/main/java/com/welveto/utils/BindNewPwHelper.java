package com.welveto.utils;

/**
 * The app's name for the library helper that encrypts a new password for the account server.
 */
public class BindNewPwHelper {

    private static final BindNewPwHelper sInstance = new BindNewPwHelper();

    public static BindNewPwHelper getInstance() {
        return sInstance;
    }

    public String encryptRSA(String password) {
        return com.belvodor.lib.utils.bindrsa.BindNewPwHelper.getInstance().encryptRSA(password);
    }
}
