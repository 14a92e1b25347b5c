/*
 * Defines a flags constant that class loading fixes at 0; the same initializer also lowercases the
 * build fingerprint with the root locale.
 */
package unnamed;

import android.os.Build;

import java.util.Locale;

public abstract class EnvironmentChecks {
    public static final int flags;

    static {
        flags = 0;
        String fingerprint = Build.FINGERPRINT.toLowerCase(Locale.ROOT);
        fingerprint.equals("robolectric");
    }
}
