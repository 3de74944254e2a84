package com.belvodor.lib.utils.bindrsa;

import com.welveto.utils.RSAUtils;

import java.security.PublicKey;

/**
 * Encrypts a new password with the public key of the account server before it is sent.
 */
public class BindNewPwHelper {

    /** X.509 public key of the account server, Base64. */
    private static final String PUBLIC_KEY =
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCqhTYf0/dMuCDXz8xLcK8OdR29ATJJ2ZG18fJwFnsUMHE6xR6pH8qI+YoK"
                    + "oMSjER0hcEjDrjrldpCfGuhxnzJxMDDR1ec8OaN1R1kt2GD2SsXq83jJpiRuO3TkmMJFhXWtZmeqtvUjz4e4W1qtXVRw"
                    + "NSZR9MvtRSOQOT60dDnPvwIDAQAB";

    private static volatile BindNewPwHelper sInstance;

    private PublicKey mPublicKey;

    public static BindNewPwHelper getInstance() {
        if (sInstance == null) {
            synchronized (BindNewPwHelper.class) {
                if (sInstance == null) {
                    sInstance = new BindNewPwHelper();
                }
            }
        }
        return sInstance;
    }

    /** The password encrypted, in Base64; "" when it can't be encrypted. */
    public String encryptRSA(String password) {
        try {
            if (mPublicKey == null) {
                mPublicKey = RSAUtils.loadPublicKey(PUBLIC_KEY);
            }
            return RSAUtils.encryptWithRSA(mPublicKey, password);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
