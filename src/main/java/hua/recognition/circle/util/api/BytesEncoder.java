/*
 * Gives callers one place to turn picture bytes into the image text that RecognizeApi sends.
 */
package hua.recognition.circle.util.api;

import android.util.Base64;

public final class BytesEncoder {
    /**
     * Base64 without line breaks, as the recognition service takes it.
     */
    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
