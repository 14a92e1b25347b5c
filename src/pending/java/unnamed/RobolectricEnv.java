/*
 * Creates a fake SDK request body factory only when the build fingerprint identifies a Robolectric
 * environment; on other builds the field stays null.
 */
package unnamed;

import android.os.Build;

import java.util.Locale;

public abstract class RobolectricEnv {
    public static final RequestBodyFactory fakeSdk;

    static {
        // Locale.ROOT keeps the lowercase conversion the same under every default locale.
        final String lowerCase = Build.FINGERPRINT.toLowerCase(Locale.ROOT);
        fakeSdk = lowerCase.equals("robolectric") ? new RequestBodyFactory(20) : null;
    }
}
