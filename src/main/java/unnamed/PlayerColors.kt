/*
 * Turns the player palette's packed longs into Compose colours once, in the PlayerColors object,
 * and offers them again under further names: capitalised members, top-level getters and aliases.
 * Every value passes through color, which only reinterprets the long's bits, so the palette must
 * already hold Compose's packed form. PlayerIcons gathers the player's icons the same way, mostly
 * stock material icons with pause and next from IconProvider, and the top-level icon getters read
 * back through it.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material.icons.filled.ClosedCaption
import androidx.compose.material.icons.filled.FastForward
import androidx.compose.material.icons.filled.FastRewind
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.fenravel.player.theme.PlayerColors as Palette

/**
 * The player's palette (com.fenravel.player.theme.PlayerColors, which the decompiled Java reads
 * packed) as Compose colours, under the names the Kotlin player code reads. The tree gives these
 * names no values of their own.
 */
object PlayerColors {
    val textPrimary = color(Palette.INSTANCE.textPrimary_0d7_KjU)
    val textSecondary = color(Palette.INSTANCE.textSecondary_0d7_KjU)
    val textTertiary = color(Palette.INSTANCE.textTertiary_0d7_KjU)
    val surfaceRaised = color(Palette.INSTANCE.surfaceRaised_0d7_KjU)
    val brandPrimary = color(Palette.INSTANCE.brandPrimary_0d7_KjU)
    val live = color(Palette.INSTANCE.live_0d7_KjU)
    val danger = color(Palette.INSTANCE.danger_0d7_KjU)
    val glass12 = color(Palette.INSTANCE.glass12_0d7_KjU)
    val black = color(Palette.INSTANCE.black_0d7_KjU)
    val scrim70 = color(Palette.INSTANCE.scrim70_0d7_KjU)
    val outline = color(Palette.INSTANCE.borderStrong_0d7_KjU)
    /**
     * Aliases reuse the Color already built, so they must stay below glass12 and scrim70. Kotlin
     * rejects reading an object property before its initializer has run.
     */
    val enabledContainer = glass12
    val scrim = scrim70

    // The same colours under the capitalised names other player files read.
    @get:JvmName("textPrimaryColor") val TextPrimary get() = textPrimary
    /**
     * All but BorderStrong would compile to the same Java getter as their lowercase property, for
     * example getTextSecondary twice. JvmName gives each one a distinct Java name.
     */
    @get:JvmName("textSecondaryColor") val TextSecondary get() = textSecondary
    @get:JvmName("borderStrongColor") val BorderStrong get() = outline
    @get:JvmName("dangerColor") val Danger get() = danger
    @get:JvmName("glassColor") val Glass12 get() = glass12
    @get:JvmName("blackColor") val Black get() = black
    @get:JvmName("liveColor") val Live get() = live
    @get:JvmName("scrimColor") val Scrim70 get() = scrim70
}

/**
 * Builds a Color straight from the bits of a packed long, with no conversion. A long taken from
 * Color.value comes back as the same colour.
 */
private fun color(packed: Long) = Color(packed.toULong())

val Cream get() = PlayerColors.textPrimary
val Gold get() = PlayerColors.live
val Border get() = PlayerColors.outline
/**
 * Builds a new Color on each read, with surfaceRaised's red, green and blue and alpha set to 0.95.
 * The panel therefore lets 5% of what is behind it show through.
 */
val Panel get() = PlayerColors.surfaceRaised.copy(alpha = 0.95f)
val TextPrimary get() = PlayerColors.textPrimary
val TextSecondary get() = PlayerColors.textSecondary
val PrimaryTextColor get() = PlayerColors.textPrimary
val SecondaryTextColor get() = PlayerColors.textSecondary
val ErrorTextColor get() = PlayerColors.danger
val SubtleCardBackground get() = PlayerColors.glass12
val PlayerAccentColor get() = PlayerColors.brandPrimary
val PlayerLiveColor get() = PlayerColors.live
/**
 * This getter and SurfaceColor read the palette directly rather than a PlayerColors member, and
 * they build their Color again on each read.
 */
val DarkBackground get() = color(Palette.INSTANCE.canvas_0d7_KjU)
val ScrimColor get() = PlayerColors.scrim70
val SurfaceColor get() = color(Palette.INSTANCE.surface_0d7_KjU)
val ChannelCallbackColor get() = PlayerColors.glass12

/** The player's icons: pause and next are the app's own, the others Compose's material icons. */
object PlayerIcons {
    @JvmField val pauseIcon: Lazy<Any?> = lazy(IconProvider(29))
    @JvmField val nextEpisodeIcon: Lazy<Any?> = lazy(IconProvider(15))
    @JvmField val play: ImageVector = Icons.Filled.PlayArrow
    /**
     * Reading value here runs the provider as soon as PlayerIcons loads, so pause is the same
     * object pauseIcon yields later. The cast fails at that load if the provider returns anything
     * but an ImageVector.
     */
    @JvmField val pause = pauseIcon.value as ImageVector
    @JvmField val next = nextEpisodeIcon.value as ImageVector
    @JvmField val channel: ImageVector = Icons.Filled.AccountCircle
    @JvmField val rewind10: ImageVector = Icons.Filled.FastRewind
    @JvmField val forward10: ImageVector = Icons.Filled.FastForward
    @JvmField val episodes: ImageVector = Icons.Filled.List
    @JvmField val channels: ImageVector = Icons.Filled.LiveTv
    @JvmField val schedule: ImageVector = Icons.Filled.Schedule
    @JvmField val quality: ImageVector = Icons.Filled.Settings
    @JvmField val subtitles: ImageVector = Icons.Filled.ClosedCaption
    @JvmField val info: ImageVector = Icons.Filled.Info
    @JvmField val saved: ImageVector = Icons.Filled.Bookmark
    @JvmField val save: ImageVector = Icons.Filled.BookmarkBorder
    @JvmField val share: ImageVector = Icons.Filled.Share
    @JvmField val lock: ImageVector = Icons.Filled.Lock
}

/**
 * The auto-mirrored arrow flips in right-to-left layouts. The icon getters below only hand back
 * PlayerIcons' fields.
 */
val BackArrowIcon: ImageVector get() = Icons.AutoMirrored.Filled.ArrowBack
val qualityIcon: ImageVector get() = PlayerIcons.quality
val subtitlesIcon: ImageVector get() = PlayerIcons.subtitles
val descriptionIcon: ImageVector get() = PlayerIcons.info
val savedIcon: ImageVector get() = PlayerIcons.saved
val saveIcon: ImageVector get() = PlayerIcons.save
val shareIcon: ImageVector get() = PlayerIcons.share
