package com.fenravel.tv.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Container extension info for a movie. */
@Serializable
data class MovieData(
    @SerialName("container_extension") val containerExtension: String? = null,
)
