/*
 * Triple-DES helpers in two independent pairs whose outputs are not interchangeable. The
 * byte-array pair pads a fixed string into a 24-byte key, encrypts in CBC mode and puts the
 * generated IV in front of the ciphertext, which decryption splits off again. The string pair uses
 * ECB with a DESedeKeySpec built from the same string and carries data as single-line Base64. None
 * of the methods throws: byte methods return null on failure, string encryption returns an empty
 * string, and decryption returns its input.
 */
package norvidor;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DES3Utils {
    private static final String PASSWORD_CRYPT_KEY = "YOUR_3DES_KEY_PLACEHOLDER";
    private static final String Algorithm = "DESede/CBC/PKCS5Padding";

    public DES3Utils() {
    }

    /**
     * Copies the UTF-8 bytes of keyStr into a zero-filled 24-byte array and truncates longer
     * input. For example, 10 bytes give 10 key bytes followed by 14 zeros, and 30 bytes keep only
     * the first 24.
     */
    public static byte[] build3DesKey(String keyStr) throws UnsupportedEncodingException {
        byte[] key = new byte[24];

        byte[] temp = keyStr.getBytes("UTF-8");
        if (key.length > temp.length) {
            System.arraycopy(temp, 0, key, 0, temp.length);
        } else {
            System.arraycopy(temp, 0, key, 0, key.length);
        }

        return key;
    }

    public static byte[] encryptMode(byte[] src) {
        try {
            SecretKey deskey = new SecretKeySpec(build3DesKey("YOUR_3DES_KEY_PLACEHOLDER"), "DESede");
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE. No IV is supplied, so the provider generates one,
            // which is read back on the next line.
            cipher.init(1, deskey);
            byte[] iv = cipher.getIV();
            byte[] encrypted = cipher.doFinal(src);
            // The output is the IV followed by the ciphertext. A DESede IV is 8 bytes, and
            // decryptMode depends on that length.
            byte[] out = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            return out;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static byte[] decryptMode(byte[] keyBytes) {
        try {
            SecretKey deskey = new SecretKeySpec(build3DesKey("YOUR_3DES_KEY_PLACEHOLDER"), "DESede");
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            // Mode 2 is Cipher.DECRYPT_MODE. The first 8 bytes are the IV and the rest is the
            // ciphertext, so input shorter than 8 bytes fails and returns null.
            cipher.init(2, deskey, new IvParameterSpec(keyBytes, 0, 8));
            return cipher.doFinal(keyBytes, 8, keyBytes.length - 8);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String encryptMode(String value) {
        String fallback;
        try {
            // DESedeKeySpec uses the first 24 bytes and throws if fewer are supplied; any
            // exception in this block returns the empty fallback.
            DESedeKeySpec dks = new DESedeKeySpec("YOUR_3DES_KEY_PLACEHOLDER".getBytes("UTF-8"));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
            SecretKey key = keyFactory.generateSecret(dks);
            Cipher cp = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cp.init(1, key);
            byte[] thedata = value.getBytes();
            byte[] encryptedData = cp.doFinal(thedata);
            // Base64 flag 0 is DEFAULT, which wraps long output, so the line breaks are removed to
            // produce one unbroken string.
            String result = new String(Base64.encode(encryptedData, 0), "UTF-8");
            result = result.replaceAll("\r", "").replaceAll("\n", "");
            return result;
        } catch (Exception e) {
            fallback = "";
        }

        return fallback;
    }

    public static String decrypt(String value) {
        try {
            byte[] thedata = Base64.decode(value.getBytes(), 0);
            DESedeKeySpec dks = new DESedeKeySpec("YOUR_3DES_KEY_PLACEHOLDER".getBytes("UTF-8"));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
            SecretKey key = keyFactory.generateSecret(dks);
            Cipher cp = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cp.init(2, key);
            byte[] encryptedData = cp.doFinal(thedata);
            String result = new String(encryptedData, "UTF-8");
            // An empty plaintext, like any exception below, returns the original input, so text
            // that is not valid ciphertext comes back unchanged.
            if ("".equals(result)) {
                return value;
            } else {
                return result;
            }
        } catch (Exception e) {
            System.out.println("解密失败" + e);
            e.printStackTrace();
            return value;
        }
    }
}
