/*
 * Builds a focus-driven side navigation rail for a TV screen. NavRail decides which entries appear
 * and which one is selected. TvNavigationRail owns the expansion state and passes it into its
 * content. TvNavigationRailItem draws each entry, tinting and highlighting it by focus and
 * selection. Selection is a plain string match between the caller's query and each entry id, and
 * clicks only report that id back, so the caller owns which entry is current.
 */
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.SmartDisplay
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenravel.tv.data.model.Profile

// Named apart from the YouTube hub's own navItems (YoutubeTvScreenKt).
private val railItems =
        listOf(
                RailItem("search", "Buscar", SearchIcon),
                RailItem("home", "Início", HomeIcon),
                RailItem("series", "Séries", SeriesIcon),
                RailItem("movies", "Filmes", Icons.Filled.Movie),
                RailItem("live", "TV ao Vivo", Icons.Filled.LiveTv),
                RailItem("mylist", "Minha Lista", MyListIcon)
        )

/**
 * Entries appear in a fixed order: the profile avatar first when a profile is given, then the six
 * rail items, then YouTube last. For example, query "movies" marks only Filmes as selected,
 * "account" marks the avatar, and a query matching no id leaves every entry unselected.
 */
@Composable
fun NavRail(query: String, onClick: (String) -> Unit, profile: Profile?, onBack: (() -> Unit)?, expanded: Boolean) {
    // railExpanded is the rail's own focus state and is separate from this function's expanded
    // parameter.
    TvNavigationRail { railExpanded ->
        // The profile's avatar opens the account.
        if (profile != null) {
            TvNavigationRailItem(
                expanded = railExpanded,
                label = profile.name,
                selected = query == "account",
                onClick = { onClick("account") },
                icon = composableIcon(rememberComposableLambda(-649819707, true, NavRailContentLambda(profile, 0)))
            )
        }
        // The YouTube hub is offered when the account has it configured (expanded holds that flag).
        (if (expanded) railItems + RailItem("youtube", "YouTube", Icons.Filled.SmartDisplay) else railItems).forEach { item ->
            TvNavigationRailItem(
                expanded = railExpanded,
                label = item.label,
                selected = item.id == query,
                onClick = { onClick(item.id) },
                icon = composableIcon(rememberComposableLambda(-911556710, true, NavRailContentLambda(item, 1)))
            )
        }
    }
}

/**
 * The caller's modifier comes first in the chain, ahead of the fixed height, animated width and
 * background.
 */
@Composable
fun TvNavigationRail(modifier: Modifier = Modifier, content: @Composable ColumnScope.(expanded: Boolean) -> Unit) {
    // The rail widens while any of its children holds focus
    var expanded by remember { mutableStateOf(false) }
    // The width animates between the collapsed 60dp and the expanded 200dp, using the duration
    // returned by motionDuration(260).
    val railWidth by animateDpAsState(
        if (expanded) 200.dp else 60.dp,
        tween(durationMillis = motionDuration(260), easing = SizeEasing),
        label = "railWidth"
    )
    // Expanded rail fades out towards its right edge, collapsed rail stays flat
    val background =
        if (expanded) {
            // The colour stays solid up to 72% of the width and then fades out, so at 200dp the
            // last 56dp become transparent.
            Brush.horizontalGradient(
                0f to BackgroundColor,
                0.72f to BackgroundColor,
                1f to Color.Transparent
            )
        } else {
            // Two equal stops give a flat colour while keeping a Brush, so both branches can feed
            // the same background call.
            Brush.horizontalGradient(listOf(BackgroundColor, BackgroundColor))
        }
    // onFocusChanged sits before focusGroup, so it sees the group's state, and hasFocus is true
    // while any child item is focused. Moving focus out of the rail collapses it again.
    Column(
        modifier = modifier
            .fillMaxHeight()
            .width(railWidth)
            .background(background)
            .onFocusChanged { expanded = it.hasFocus }
            .focusGroup()
            .padding(vertical = 27.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // Items receive the current expansion so they can decide whether to draw their labels.
        content(expanded)
    }
}

@Composable
fun TvNavigationRailItem(
    expanded: Boolean,
    label: String,
    selected: Boolean = false,
    onClick: () -> Unit,
    icon: @Composable (tint: Color) -> Unit
) {
    // This is per-item focus, separate from the rail's own group focus.
    var focused by remember { mutableStateOf(false) }
    // Focus takes priority over selection: a focused item uses FocusColor even when it is also
    // selected, and only items that are neither focused nor selected are muted.
    val tint by animateColorAsState(
        if (focused) FocusColor else if (selected) AccentColor else MutedColor,
        tween(durationMillis = motionDuration(160), easing = ColorEasing),
        label = "railTint"
    )
    // Clipping comes before the background so the highlight takes the rounded shape. Only focus
    // adds the 3dp border, while either focus or selection fills the highlight.
    Box(
        modifier = Modifier
            .height(48.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(if (!focused && !selected) Color.Transparent else HighlightColor)
            .border(
                if (focused) 3.dp else 0.dp,
                if (focused) FocusColor else Color.Transparent,
                RoundedCornerShape(10.dp)
            )
            .semantics { this.selected = selected }
            .onFocusChanged { focused = it.isFocused }
            .clickable(onClickLabel = label, role = Role.Button, onClick = onClick)
    ) {
        // Selection indicator bar on the leading edge
        Box(
            Modifier.align(Alignment.CenterStart)
                .width(3.dp)
                .height(28.dp)
                .background(if (selected) AccentColor else Color.Transparent)
        )
        Row(Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
            // The icon slot is as wide as the collapsed rail, so icons stay centred when collapsed
            // and do not move when the rail widens.
            Box(Modifier.width(60.dp).fillMaxHeight(), contentAlignment = Alignment.Center) {
                icon(tint)
            }
            if (expanded) {
                // The label appears only while the rail is expanded and is limited to one line. It
                // turns SemiBold when the item is focused or selected.
                Text(
                    label,
                    Modifier.padding(end = 18.dp),
                    color = tint,
                    fontSize = 15.sp,
                    fontWeight = if (!focused && !selected) FontWeight.Medium else FontWeight.SemiBold,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * A compiled composable lambda (the Composer and change flags after the tint) as the rail item's
 * icon; Kotlin source has no type for that, hence the unchecked cast.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> composableIcon(lambda: Any): T = lambda as T
