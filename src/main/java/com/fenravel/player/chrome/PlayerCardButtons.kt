package com.fenravel.player.chrome

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import unnamed.ComposeModifier

/** PlaybackIssueCardKt.PlayerCardButton (PlaybackIssueCard.kt) as Kotlin code calls it. */
@Composable
fun PlayerCardButton(text: String, primary: Boolean, modifier: Modifier = Modifier, enabled: Boolean = true, onClick: () -> Unit) {
    PlaybackIssueCardKt.PlayerCardButton(text, primary, ComposeModifier.of(modifier), enabled, onClick, currentComposer, 0, 0)
}
