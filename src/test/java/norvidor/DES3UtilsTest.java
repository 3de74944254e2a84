/*
 * Round-trips a phone-number-and-password string through DES3Utils under Robolectric: the
 * encrypted form must differ from the input and decrypt back to it exactly.
 */
package norvidor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DES3UtilsTest {

    @Test
    public void encryptedTextDecryptsBack() {
        String secret = DES3Utils.encryptMode("13800138000|密码");
        assertNotEquals("13800138000|密码", secret);
        assertEquals("13800138000|密码", DES3Utils.decrypt(secret));
    }
}
