/*
 * Builds once, at class load, a 64-entry byte array holding the UTF-8 bytes of the first alphabet
 * string, shared through a public static field.
 */
package unnamed;

import okio.ByteString;

public abstract class Base64Tables {
    public static final byte[] alphabetBytes;

    static {
        ByteString.Companion marker = ByteString.Companion;
        alphabetBytes = ByteString.Companion.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").getData$okio();
        // The URL-safe table is built but not kept.
        ByteString.Companion.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
