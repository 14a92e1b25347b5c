package unnamed

import androidx.compose.ui.unit.dp

/**
 * Compose's PaddingValues under its decompiled name, built from Java with the four sides in dp as
 * plain floats.
 */
data class PaddingValues(val start: Float, val top: Float, val end: Float, val bottom: Float) :
    androidx.compose.foundation.layout.PaddingValues by androidx.compose.foundation.layout.PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
