package unnamed

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.VideoLibrary
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

// The nav rail's icons, colours and motion, which NavRail.kt names but the tree does not declare.
// Icons are Material's; colours are the app's (PlaylistBackgroundColor).

val SearchIcon: ImageVector get() = Icons.Filled.Search

val HomeIcon: ImageVector get() = Icons.Filled.Home

val SeriesIcon: ImageVector get() = Icons.Filled.VideoLibrary

val MyListIcon: ImageVector get() = Icons.Filled.Bookmark

val BackgroundColor = Color(PlaylistBackgroundColor.backdropEdgeColor.toULong())

val FocusColor = Color(PlaylistBackgroundColor.primaryTextColor.toULong())

val AccentColor = Color(PlaylistBackgroundColor.iconTint.toULong())

val MutedColor = Color(PlaylistBackgroundColor.secondaryTextColor.toULong())

val HighlightColor = Color(PlaylistBackgroundColor.backdropCenterColor.toULong())

val SizeEasing: Easing = FastOutSlowInEasing

val ColorEasing: Easing = LinearOutSlowInEasing

/** A motion's length, or none when the system has animations off (the app's Motion.duration). */
@Composable
fun motionDuration(millis: Int): Int = MotionTokens.reducedDuration(millis, currentComposer, 0)
