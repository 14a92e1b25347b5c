/*
 * Pairs a segment kind with the millisecond position to seek to when skipping.
 */
package com.fenravel.player.model

data class PlaybackSkip(
    val kind: PlaybackSegmentKind,
    val endMs: Long,
)
