/*
 * Pairs a media item with its progress; fields missing from input decode to defaults.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MobileContinue(
    val item: MediaItem = MediaItem(),
    val progress: MobileProgress = MobileProgress()
)
