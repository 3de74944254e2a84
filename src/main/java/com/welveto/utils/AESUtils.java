/*
 * Encrypts a UTF-8 string in one call and returns the result as one line of Base64.
 */
package com.welveto.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding with the key's UTF-8 bytes (16, 24 or 32 of them); text out in Base64.
 */
public class AESUtils {

    public static String Encrypt(String text, String key) throws Exception {
        // The length is counted in UTF-8 bytes, so a key whose bytes do not number 16, 24 or 32
        // makes cipher.init throw.
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec);
        // Padding rounds up to whole 16-byte blocks: 5 bytes of text give 16 bytes, or 24 Base64
        // characters, and exactly 16 bytes give 32, or 44 characters.
        byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
