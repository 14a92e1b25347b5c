package com.fenravel.player.core.media

/**
 * A stream as PlaybackMedia resolves it: the URL to open, its normalized extension and the MIME
 * type ExoPlayer is given (null lets ExoPlayer infer it).
 */
data class PlaybackSource(
    val url: String,
    val extension: String,
    val mimeType: String?,
)
