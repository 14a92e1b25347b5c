/*
 * Holds the details of one episode, using lenient serializers for duration and rating, and picks
 * an artwork URL from either the artwork token or the movie image.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.LenientDoubleSerializer
import unnamed.LenientStringSerializer
import unnamed.resolveArtworkUrl
import unnamed.resolveImageUrl

@Serializable
data class EpisodeInfo(
    @Serializable(with = LenientStringSerializer::class) val duration: String = "",
    @Serializable(with = LenientStringSerializer::class)
    @SerialName("duration_secs") val durationSecs: String = "",
    val plot: String = "",
    @SerialName("movie_image") val movieImage: String = "",
    @SerialName("artwork_token") val artworkToken: String = "",
    @Serializable(with = LenientDoubleSerializer::class) val rating: Double = 0.0
) {
    // Falls back to the movie image when the artwork token yields nothing.
    fun getArtwork(): String {
        val resolved = resolveArtworkUrl(artworkToken)
        // ifBlank also treats a whitespace-only result as missing, and the movie image is resolved
        // only in that case.
        return resolved.ifBlank { resolveImageUrl(movieImage) }
    }
}
