package com.fenravel.player.core.media

/**
 * One video track of the player's current tracks: groupIndex counts video groups only, trackIndex
 * is the track within its group.
 */
data class YoutubeVideoTrackCandidate(
    val groupIndex: Int,
    val trackIndex: Int,
    val height: Int,
    val bitrate: Int,
    val supported: Boolean,
)
