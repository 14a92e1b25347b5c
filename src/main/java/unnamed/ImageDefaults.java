/*
 * Holds shared Coil extras keys, each created once with the default value it reports when a
 * request's extras have no entry for it. bitmapConfigOf reads the bitmap config from a request's
 * options and falls back to the platform default config held by defaultKeyC.
 */
package unnamed;

import coil3.Extras;
import coil3.ExtrasKt;
import coil3.transition.Transition;
import coil3.util.Utils_androidKt;
import kotlin.collections.CollectionsKt;
import android.graphics.Bitmap;

public abstract class ImageDefaults {

    public static final Extras.Key defaultKeyA = new Extras.Key(CollectionsKt.emptyList());

    public static final Extras.Key defaultKeyB = new Extras.Key(Transition.Factory.NONE);

    public static final Extras.Key defaultKeyC = new Extras.Key(Utils_androidKt.getDEFAULT_BITMAP_CONFIG());

    public static final Extras.Key defaultKeyD = new Extras.Key(null);

    public static final Extras.Key trueKey;

    public static final Extras.Key nullKey;

    public static final Extras.Key trueKeyG;

    public static final Extras.Key trueKeyH;

    public static final Extras.Key falseKey;

    static {
        // The three keys with a TRUE default are separate key instances, so each stores its own
        // value in an extras map.
        Boolean trueValue = Boolean.TRUE;
        trueKey = new Extras.Key(trueValue);
        nullKey = new Extras.Key(null);
        trueKeyG = new Extras.Key(trueValue);
        trueKeyH = new Extras.Key(trueValue);
        falseKey = new Extras.Key(Boolean.FALSE);
    }

    public static final Bitmap.Config bitmapConfigOf(Options options) {
        // Returns the config the caller stored under defaultKeyC if there is one, otherwise that
        // key's default.
        return (Bitmap.Config) ExtrasKt.getOrDefault(options.extras, defaultKeyC);
    }
}
