/*
 * Holds seventeen color roles as static long constants, each copied from the ColorPalette field of
 * the same name when this class is initialized. Fourteen come in pairs of a role and its on-
 * counterpart, for primary, secondary, their containers, tertiary, background and surface.
 * surfaceVariant, outline and error stand alone, and tertiary has no container pair.
 */
package unnamed;

public abstract class ColorTokens {
    public static final long primary = ColorPalette.primary;
    public static final long onPrimary = ColorPalette.onPrimary;
    public static final long primaryContainer = ColorPalette.primaryContainer;
    public static final long onPrimaryContainer = ColorPalette.onPrimaryContainer;
    public static final long secondary = ColorPalette.secondary;
    public static final long onSecondary = ColorPalette.onSecondary;
    public static final long secondaryContainer = ColorPalette.secondaryContainer;
    public static final long onSecondaryContainer = ColorPalette.onSecondaryContainer;
    public static final long tertiary = ColorPalette.tertiary;
    public static final long onTertiary = ColorPalette.onTertiary;
    public static final long background = ColorPalette.background;
    public static final long onBackground = ColorPalette.onBackground;
    public static final long surface = ColorPalette.surface;
    public static final long onSurface = ColorPalette.onSurface;
    public static final long surfaceVariant = ColorPalette.surfaceVariant;
    public static final long outline = ColorPalette.outline;
    public static final long error = ColorPalette.error;
}
