/*
 * Rebuilds RSA keys from Base64 text and encrypts or decrypts short strings with PKCS#1 v1.5
 * padding. A key is loaded first with loadPublicKey or loadPrivateKey and then passed to
 * encryptWithRSA or decryptWithRSA. decryptWithRSA accepts the Base64 output of encryptWithRSA,
 * and plain text travels as UTF-8 bytes.
 */
package com.welveto.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with keys given in Base64 (X.509 public, PKCS#8 private); texts travel in Base64.
 */
public class RSAUtils {

    /**
     * This is a single RSA block, so the plain text must fit the key size minus 11 bytes of
     * padding, e.g. 245 bytes for a 2048-bit key. Longer input makes doFinal throw.
     */
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    public static PublicKey loadPublicKey(String publicKey) throws Exception {
        byte[] bytes = Base64.decode(publicKey, Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(bytes));
    }

    public static PrivateKey loadPrivateKey(String privateKey) throws Exception {
        byte[] bytes = Base64.decode(privateKey, Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(bytes));
    }

    public static String encryptWithRSA(PublicKey publicKey, String text) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the cipher text on one line; DEFAULT decoding reads it back as well as
        // line-wrapped input.
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    public static String decryptWithRSA(PrivateKey privateKey, String text) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        byte[] decrypted = cipher.doFinal(Base64.decode(text, Base64.DEFAULT));
        return new String(decrypted, StandardCharsets.UTF_8);
    }
}
