/*
 * Holds the color scheme as long constants, copied from ColorTokens once when the class
 * initializes. Most fields take the token of the same name. surface instead reuses
 * secondaryContainer and focusSurface reuses primary, so changing those two tokens also changes
 * the aliases.
 */
package unnamed;

public abstract class SurfaceColors {
    public static final long background;
    public static final long disabledContainer;
    public static final long disabledContent;
    public static final long error;
    public static final long focusSurface;
    public static final long inverseOnSurface;
    public static final long inverseSurface;
    public static final long onBackground;
    public static final long onPrimary;
    public static final long onPrimaryContainer;
    public static final long onSecondary;
    public static final long onSecondaryContainer;
    public static final long onSurface;
    public static final long onSurfaceVariant;
    public static final long onTertiary;
    public static final long onTertiaryContainer;
    public static final long outline;
    public static final long outlineVariant;
    public static final long primary;
    public static final long primaryContainer;
    public static final long scrim;
    public static final long secondary;
    public static final long secondaryContainer;
    public static final long shadow;
    public static final long surface;
    public static final long surfaceVariant;
    public static final long tertiary;
    public static final long tertiaryContainer;

    static {
        
        // The assignments run once, in this order; the values are fixed for the life of the class
        // after initialization.
        primary = ColorTokens.primary;
        onPrimary = ColorTokens.onPrimary;
        primaryContainer = ColorTokens.primaryContainer;
        onPrimaryContainer = ColorTokens.onPrimaryContainer;
        secondary = ColorTokens.secondary;
        onSecondary = ColorTokens.onSecondary;
        secondaryContainer = ColorTokens.secondaryContainer;
        onSecondaryContainer = ColorTokens.onSecondaryContainer;
        tertiary = ColorTokens.tertiary;
        onTertiary = ColorTokens.onTertiary;
        tertiaryContainer = ColorTokens.tertiaryContainer;
        onTertiaryContainer = ColorTokens.onTertiaryContainer;
        error = ColorTokens.error;
        // This alias must stay after the assignment of secondaryContainer: Java rejects reading a
        // blank static final before it is assigned, so moving it up breaks compilation.
        surface = secondaryContainer;
        onSurface = ColorTokens.onSurface;
        surfaceVariant = ColorTokens.surfaceVariant;
        onSurfaceVariant = ColorTokens.onSurfaceVariant;
        outline = ColorTokens.outline;
        outlineVariant = ColorTokens.outlineVariant;
        inverseSurface = ColorTokens.inverseSurface;
        inverseOnSurface = ColorTokens.inverseOnSurface;
        scrim = ColorTokens.scrim;
        background = ColorTokens.background;
        onBackground = ColorTokens.onBackground;
        // Depends in the same way on primary being assigned earlier in this block.
        focusSurface = primary;
        shadow = ColorTokens.shadow;
        disabledContainer = ColorTokens.disabledContainer;
        disabledContent = ColorTokens.disabledContent;
    }
	
}
