/*
 * Wraps platform WindowInsets that report display cutouts, turning the platform cutout into a
 * DisplayCutoutCompat and consuming it through the platform call. Equality compares the platform
 * insets plus the cached cutout and stable insets, while the hash uses only the platform insets.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class DisplayCutoutInsets extends ConsumableWindowInsets {
    public DisplayCutoutInsets(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    @Override // unnamed.ConsumableWindowInsets
    public WindowInsetsCompat consumeDisplayCutout() {
        // The platform call returns new insets without the cutout, and they are wrapped with a
        // null view argument.
        return WindowInsetsCompat.create(this.platformInsets.consumeDisplayCutout(), null);
    }

    @Override // unnamed.ConsumableWindowInsets
    public DisplayCutoutCompat getDisplayCutout() {
        DisplayCutout displayCutout = this.platformInsets.getDisplayCutout();
        // When the platform has no cutout the result is null, never an empty wrapper.
        if (displayCutout == null) {
            return null;
        }
        return new DisplayCutoutCompat(displayCutout);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisplayCutoutInsets)) {
            return false;
        }
        DisplayCutoutInsets displayCutoutInsets = (DisplayCutoutInsets) other;
        return Objects.equals(this.platformInsets, displayCutoutInsets.platformInsets) && Objects.equals(this.displayCutoutCache, displayCutoutInsets.displayCutoutCache) && InsetsEquality.equal(this.stableInsetsCache, displayCutoutInsets.stableInsetsCache);
    }

    @Override
    public int hashCode() {
        // Hashing only platformInsets stays consistent with equals, because objects that are equal
        // must already have equal platformInsets.
        return this.platformInsets.hashCode();
    }
}
