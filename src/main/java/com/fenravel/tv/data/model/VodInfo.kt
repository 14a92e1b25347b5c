/*
 * Pairs title metadata with optional movie data, decoded from JSON.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * info is decoded through TitleMetaSerializer and defaults to TitleMeta(); an absent movie_data
 * key leaves movieData null.
 */
@Serializable
data class VodInfo(
    @Serializable(with = TitleMetaSerializer::class)
    val info: TitleMeta = TitleMeta(),
    @SerialName("movie_data") val movieData: MovieData? = null
)
