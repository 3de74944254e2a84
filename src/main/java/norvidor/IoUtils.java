/*
 * Closes any Closeable while swallowing an IOException from the close, and does nothing for null.
 */
package norvidor;

import java.io.Closeable;
import java.io.IOException;

public class IoUtils {

    public static void closeSilently(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // nothing to do when closing fails
            }
        }
    }
}
