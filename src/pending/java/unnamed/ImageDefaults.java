package unnamed;

import android.graphics.Bitmap;

public abstract class ImageDefaults {

    public static final ExtrasKey defaultKeyA = new ExtrasKey(EmptyList.INSTANCE);

    public static final ExtrasKey defaultKeyB = new ExtrasKey(ImageDefaultValue.INSTANCE);

    public static final ExtrasKey defaultKeyC = new ExtrasKey(BitmapConfigDefaults.DEFAULT);

    public static final ExtrasKey defaultKeyD = new ExtrasKey(null);

    public static final ExtrasKey trueKey;

    public static final ExtrasKey nullKey;

    public static final ExtrasKey trueKeyG;

    public static final ExtrasKey trueKeyH;

    public static final ExtrasKey falseKey;

    static {
        // trueKey, trueKeyG and trueKeyH share one boxed TRUE value but are three separate key
        // objects.
        Boolean trueValue = Boolean.TRUE;
        trueKey = new ExtrasKey(trueValue);
        nullKey = new ExtrasKey(null);
        trueKeyG = new ExtrasKey(trueValue);
        trueKeyH = new ExtrasKey(trueValue);
        falseKey = new ExtrasKey(Boolean.FALSE);
    }

    /**
     * Reads the extra stored under defaultKeyC. The cast requires that value to be a
     * Bitmap.Config.
     */
    public static final Bitmap.Config bitmapConfigOf(Options options) {
        return (Bitmap.Config) DelayHelper.getExtra(options, defaultKeyC);
    }
}
