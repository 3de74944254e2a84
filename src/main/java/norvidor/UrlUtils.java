/*
 * Static UTF-8 helpers around URLEncoder and URLDecoder for encoding once or twice, decoding, and
 * guessing whether a string is already encoded.
 */
package norvidor;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class UrlUtils {

    private UrlUtils() {
        // Throwing here also stops creation through reflection.
        throw new RuntimeException("can not be init");
    }

    /**
     * 两次URL编码
     */
    public static String doubleUrlEncoder(String url) throws Exception {
        String encodedUrl = URLEncoder.encode(url, "UTF-8");
        // The second pass encodes the % signs of the first, so a b becomes a+b and then a%2Bb.
        encodedUrl = URLEncoder.encode(encodedUrl, "UTF-8");
        return encodedUrl;
    }

    /**
     * 判断该url是否已经被编码了
     */
    public static boolean isUrlEncoded(String url) {
        boolean hasEncoded;
        try {
            // Any change on decoding counts as encoded, so a plain + also yields true.
            hasEncoded = !URLDecoder.decode(url, "UTF-8").equals(url);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return false;
        }
        return hasEncoded;
    }

    public static String singleUrlEncoder(String url) throws Exception {
        return URLEncoder.encode(url, "UTF-8");
    }

    public static String urlDecoder(String url) throws UnsupportedEncodingException {
        return URLDecoder.decode(url, "UTF-8");
    }

    /**
     * URL编码
     */
    public static String urlEncoder(String url) throws Exception {
        return URLEncoder.encode(url, "UTF-8");
    }
}
