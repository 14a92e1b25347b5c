/*
 * Shared Compose alignment and content-scale values, read once at class load, for composables that
 * take them as explicit arguments.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.ContentScale;

public abstract class ComposeAlignmentHolder {
    /**
     * boxAlignment and centerVertically hold the same value; so do columnAlignment and
     * centerHorizontally, and centerAlignment and contentAlignment.
     */
    public static final Alignment.Vertical boxAlignment = Alignment.Companion.getCenterVertically();
    public static final Alignment centerAlignment = Alignment.Companion.getCenter();
    public static final Alignment.Horizontal columnAlignment = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
    /**
     * Top places a row's children along its upper edge.
     */
    public static final Alignment.Vertical topAlignment = Alignment.Companion.getTop();
    /**
     * Column's default alignment.
     */
    public static final Alignment.Horizontal startHorizontally = Alignment.Companion.getStart();
    public static final Alignment contentAlignment = Alignment.Companion.getCenter();
    /**
     * Box's default alignment.
     */
    public static final Alignment startAlignment = Alignment.Companion.getTopStart();
    /**
     * Avatars fill their tile and are cropped to it.
     */
    public static final ContentScale contentScale = ContentScale.Companion.getCrop();
}
