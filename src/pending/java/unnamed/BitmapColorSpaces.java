/*
 * Converts between an Android Bitmap's color space and a ColorSpaceModel when reading or creating
 * bitmaps.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

public abstract class BitmapColorSpaces {
    public static final ColorSpaceModel colorSpaceOf(Bitmap bitmap) {
        ColorSpace colorSpace = bitmap.getColorSpace();
        // Falls back to the default space when the bitmap has no color space or the conversion
        // returns null.
        if (colorSpace != null) {
            ColorSpaceModel converted = ColorSpaceConverter.fromAndroid(colorSpace);
            if (converted != null) {
                return converted;
            }
        }
        return NamedColorSpaces.defaultSpace;
    }

    public static final Bitmap createBitmap(int width, int height, int config, boolean hasAlpha, ColorSpaceModel colorSpace) {
        // The int config becomes a Bitmap config and the model an Android ColorSpace before
        // creation.
        return BitmapCreator.create(width, height, CollectionUtils.toBitmapConfig(config), hasAlpha, ColorSpaceConverter.toAndroid(colorSpace));
    }
}
