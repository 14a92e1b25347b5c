/*
 * Decodes title metadata from JSON, using custom serializers for the rating, runtime and backdrop
 * fields, and derives display values by falling back across alternative fields. The poster and
 * backdrop come from an artwork token, then an image path; the release value comes from whichever
 * release-date key is filled.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.FlexibleStringSerializer
import unnamed.RatingSerializer
import unnamed.StringListSerializer
import unnamed.toArtworkUrl
import unnamed.toImageUrl

/**
 * Every property has a default, so a missing JSON key yields an empty string, 0.0 or an empty
 * list. The keys "release_date" and "releasedate" are kept as separate properties.
 */
@Serializable
data class TitleMeta(
    val name: String = "",
    val plot: String = "",
    val genre: String = "",
    val cast: String = "",
    val director: String = "",
    @SerialName("release_date") val releaseDate: String = "",
    val releasedate: String = "",
    @Serializable(with = RatingSerializer::class) val rating: Double = 0.0,
    @Serializable(with = FlexibleStringSerializer::class) val duration: String = "",
    @SerialName("episode_run_time") @Serializable(with = FlexibleStringSerializer::class) val episodeRunTime: String = "",
    @SerialName("backdrop_path") @Serializable(with = StringListSerializer::class) val backdropPath: List<String> = emptyList(),
    @SerialName("movie_image") val movieImage: String = "",
    @SerialName("artwork_token") val artworkToken: String = "",
    @SerialName("backdrop_artwork_token") val backdropArtworkToken: String = ""
) {
    /** Poster: dal token, con fallback a movieImage. */
    val artwork: String get() = artworkToken.toArtworkUrl().ifBlank { movieImage.toImageUrl() }

    /** Backdrop: dal token, con fallback al primo backdropPath e poi al poster. */
    val backdrop: String
        get() = backdropArtworkToken.toArtworkUrl()
            .ifBlank { backdropPath.firstOrNull().orEmpty().toImageUrl() }
            .ifBlank { artwork }

    /**
     * ifBlank also treats whitespace as blank. So a releaseDate of "  " falls through to
     * releasedate, and if both are blank the result is releasedate's own value.
     */
    val release: String get() = releaseDate.ifBlank { releasedate }
}
