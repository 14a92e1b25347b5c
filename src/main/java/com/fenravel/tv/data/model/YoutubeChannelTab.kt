/*
 * Serializable title and params pair; empty defaults let decoding accept absent keys.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable

@Serializable
data class YoutubeChannelTab(
    val title: String = "",
    val params: String = ""
)
