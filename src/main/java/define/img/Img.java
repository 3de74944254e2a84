package define.img;

/**
 * Turns the relative image paths the servers send into full URLs. A null or empty path, or one
 * that is already a full URL, is returned unchanged.
 */
public class Img {
    /** Host of the mall's product images. */
    public static final String DOMAIN = "http://images.example";
    /** Host of the user avatars (head thumbs); upload code strips it again before sending a path. */
    public static final String JB_DOMAIN = "http://avatar-cdn.example";

    public static String addDomain(String src) {
        return join(DOMAIN, src);
    }

    public static String addJBDomain(String src) {
        return join(JB_DOMAIN, src);
    }

    private static String join(String domain, String src) {
        if (src == null || src.isEmpty() || src.startsWith("http://") || src.startsWith("https://")) {
            return src;
        }
        return src.startsWith("/") ? domain + src : domain + "/" + src;
    }
}
