/*
 * Provides a surface composable that derives a default content color from its background and
 * passes content color and tonal elevation down to its content. LocalTonalElevation carries the
 * elevation from one surface to the surfaces nested inside it.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda

object SurfaceProvider {
    /**
     * When no surface above provides a value, the default comes from AppDefaults.elevationFactory.
     */
    @JvmField
    val LocalTonalElevation = compositionLocalOf<Any?>(defaultFactory = AppDefaults.elevationFactory)

    @Composable
    @JvmStatic
    fun surface(
        modifier: ComposeModifier = BaseModifier.EMPTY,
        shape: ShapeValue,
        color: Long,
        contentColor: Long = run {
            // color is matched against the current scheme in order and takes its paired on-color,
            // e.g. secondaryContainer gives onSecondaryContainer; surface and the surface
            // container colors keep onSurface.
            val scheme = ColorSchemeLocals.colorScheme.current as ThemeColors
            var resolved = scheme.onSurface
            if (ColorValue.areEqual(color, scheme.primary)) {
                resolved = scheme.onPrimary
            } else if (ColorValue.areEqual(color, scheme.secondary)) {
                resolved = scheme.onSecondary
            } else if (ColorValue.areEqual(color, scheme.tertiary)) {
                resolved = scheme.onTertiary
            } else if (ColorValue.areEqual(color, scheme.background)) {
                resolved = scheme.onBackground
            } else if (ColorValue.areEqual(color, scheme.error)) {
                resolved = scheme.onError
            } else if (ColorValue.areEqual(color, scheme.primaryContainer)) {
                resolved = scheme.onPrimaryContainer
            } else if (ColorValue.areEqual(color, scheme.secondaryContainer)) {
                resolved = scheme.onSecondaryContainer
            } else if (ColorValue.areEqual(color, scheme.tertiaryContainer)) {
                resolved = scheme.onTertiaryContainer
            } else if (ColorValue.areEqual(color, scheme.errorContainer)) {
                resolved = scheme.onErrorContainer
            } else if (ColorValue.areEqual(color, scheme.inverseSurface)) {
                resolved = scheme.inverseOnSurface
            } else if (!ColorValue.areEqual(color, scheme.surface)) {
                if (ColorValue.areEqual(color, scheme.surfaceVariant)) {
                    resolved = scheme.onSurfaceVariant
                } else if (!ColorValue.areEqual(color, scheme.surfaceBright) &&
                    !ColorValue.areEqual(color, scheme.surfaceContainer) &&
                    !ColorValue.areEqual(color, scheme.surfaceContainerHigh) &&
                    !ColorValue.areEqual(color, scheme.surfaceContainerHighest) &&
                    !ColorValue.areEqual(color, scheme.surfaceContainerLow) &&
                    !ColorValue.areEqual(color, scheme.surfaceContainerLowest)
                ) {
                    // A color that matches no scheme entry, such as any custom color, ends up as
                    // UNSPECIFIED.
                    resolved = ColorValue.UNSPECIFIED
                }
            }
            // Falls back to the ambient content color when no color was resolved.
            if (resolved == 16L) {
                resolved = (ContentLocals.contentColor.current as ColorValue).value
            }
            resolved
        },
        content: ComposableLambda
    ) {
        // Adding 0.0F leaves a nested surface at the same elevation as the surface above it.
        val absoluteElevation = (LocalTonalElevation.current as ElevationValue).value + 0.0F
        // Children read the resolved content color and this elevation through the two locals;
        // SurfaceContent receives the modifier, shape, color, elevation and content.
        CompositionLocalProvider(
            ContentLocals.contentColor provides ColorValue(contentColor),
            LocalTonalElevation provides ElevationValue(absoluteElevation),
            content = rememberComposableLambda(
                -70914509,
                true,
                SurfaceContent(modifier, shape, color, absoluteElevation, content)
            ) as @Composable () -> Unit
        )
    }
}
