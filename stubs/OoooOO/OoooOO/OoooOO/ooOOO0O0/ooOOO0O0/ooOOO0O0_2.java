// Stand-in for the string-protection runtime the ad helpers were built with: it gives the bytes
// back as text, unchanged; it decodes nothing and the int is not used.
package OoooOO.OoooOO.OoooOO.ooOOO0O0.ooOOO0O0;

import java.nio.charset.StandardCharsets;

public class ooOOO0O0_2 {
    public static String ooOOO0O0(byte[] bytes, int key) {
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }
}
