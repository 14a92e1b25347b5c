/*
 * Models a series as title metadata plus string-keyed episode lists, each decoded by a custom
 * serializer.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable

/**
 * Both fields have defaults, so input that omits either key still decodes.
 */
@Serializable
data class SeriesInfo(
    @Serializable(with = TitleMetaSerializer::class)
    val info: TitleMeta = TitleMeta(),
    @Serializable(with = EpisodeMapSerializer::class)
    val episodes: Map<String, List<Episode>> = emptyMap(),
)
