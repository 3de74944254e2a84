// Stand-in server for the app's backend (test code, not part of the app): the encodings the app's
// protocol uses (MD5 hex, the 3DES field encryption of DES3Utils, JSON dates) and a small PNG
// writer for the picture codes.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

final class Codec {
    /** The key DES3Utils encrypts sensitive fields with (its first 24 bytes are used). */
    private static final String DES3_KEY = "YOUR_3DES_KEY_PLACEHOLDER";
    static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    static final Gson GSON = new GsonBuilder().setDateFormat(DATE_FORMAT).create();

    private Codec() {
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String date(Date d) {
        return d == null ? null : new SimpleDateFormat(DATE_FORMAT).format(d);
    }

    static Date parseDate(String s) {
        if (s == null || s.isEmpty()) return null;
        for (String f : new String[]{DATE_FORMAT, "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(f).parse(s);
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    private static Cipher des3(int mode) throws Exception {
        SecretKey key = SecretKeyFactory.getInstance("DESede")
                .generateSecret(new DESedeKeySpec(DES3_KEY.getBytes(StandardCharsets.UTF_8)));
        Cipher c = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        c.init(mode, key);
        return c;
    }

    /** As DES3Utils.encryptMode(String): base64 of DESede/ECB/PKCS5. Null stays null. */
    static String encrypt(String plain) {
        if (plain == null) return null;
        try {
            return Base64.getEncoder().encodeToString(des3(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** As DES3Utils.decrypt: a value that does not decrypt is taken as it is. */
    static String decrypt(String value) {
        if (value == null || value.isEmpty()) return value;
        try {
            byte[] data = Base64.getMimeDecoder().decode(value);
            String s = new String(des3(Cipher.DECRYPT_MODE).doFinal(data), StandardCharsets.UTF_8);
            return s.isEmpty() ? value : s;
        } catch (Exception e) {
            return value;
        }
    }

    // 5x7 digit glyphs, one row a string.
    private static final String[][] DIGITS = {
            {"01110", "10001", "10011", "10101", "11001", "10001", "01110"},
            {"00100", "01100", "00100", "00100", "00100", "00100", "01110"},
            {"01110", "10001", "00001", "00010", "00100", "01000", "11111"},
            {"11111", "00010", "00100", "00010", "00001", "10001", "01110"},
            {"00010", "00110", "01010", "10010", "11111", "00010", "00010"},
            {"11111", "10000", "11110", "00001", "00001", "10001", "01110"},
            {"00110", "01000", "10000", "11110", "10001", "10001", "01110"},
            {"11111", "00001", "00010", "00100", "01000", "01000", "01000"},
            {"01110", "10001", "10001", "01110", "10001", "10001", "01110"},
            {"01110", "10001", "10001", "01111", "00001", "00010", "01100"},
    };

    /** A grey PNG showing the digits, drawn without AWT. */
    static byte[] digitsPng(String digits) {
        int scale = 4, pad = 6;
        int w = pad * 2 + digits.length() * 6 * scale, h = pad * 2 + 7 * scale;
        byte[] raw = new byte[h * (w + 1)];
        for (int y = 0; y < h; y++) {
            raw[y * (w + 1)] = 0; // filter: none
            for (int x = 0; x < w; x++) raw[y * (w + 1) + 1 + x] = (byte) 0xee;
        }
        for (int i = 0; i < digits.length(); i++) {
            String[] glyph = DIGITS[digits.charAt(i) - '0'];
            for (int gy = 0; gy < 7; gy++)
                for (int gx = 0; gx < 5; gx++)
                    if (glyph[gy].charAt(gx) == '1')
                        for (int sy = 0; sy < scale; sy++)
                            for (int sx = 0; sx < scale; sx++) {
                                int x = pad + (i * 6 + gx) * scale + sx, y = pad + gy * scale + sy;
                                raw[y * (w + 1) + 1 + x] = 0x22;
                            }
        }
        try {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(w);
            d.writeInt(h);
            d.write(new byte[]{8, 0, 0, 0, 0}); // 8-bit greyscale
            chunk(png, "IHDR", ihdr.toByteArray());
            Deflater deflater = new Deflater();
            deflater.setInput(raw);
            deflater.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
            chunk(png, "IDAT", z.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
