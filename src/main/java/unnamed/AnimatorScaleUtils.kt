@file:JvmName("AnimatorScaleUtils")

package unnamed

import android.content.ContentResolver
import android.provider.Settings

import androidx.compose.runtime.compositionLocalOf

/**
 * CompositionLocal that is `true` when Android's "Animator duration scale"
 * setting is greater than zero.
 */
@JvmField
val LocalAnimatorEnabled = compositionLocalOf { true }

/**
 * Reads Android's animator duration scale. Returns `true` when the scale is
 * > 0 (i.e. animations should run) and `false` when the user has set
 * "Remove animations" in developer options.
 *
 * If the read fails for any reason we default to `true`.
 */
fun isAnimatorEnabled(resolver: ContentResolver): Boolean = runCatching {
    // The 1f default covers an unset setting and runCatching covers a failed read, so only a scale
    // of 0 or below turns animation off.
    Settings.Global.getFloat(
        resolver,
        Settings.Global.ANIMATOR_DURATION_SCALE,
        1f,
    ) > 0f
}.getOrDefault(true)
