// Stand-in for the string-protection runtime the ad helpers were built with: it gives the bytes
// back as text, unchanged; it decodes nothing and the int is not used.
package protection.runtime.strings.codec.decode;

import java.nio.charset.StandardCharsets;

public class SecondaryAdStringDecoder {
    public static String decode(byte[] bytes, int key) {
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }
}
