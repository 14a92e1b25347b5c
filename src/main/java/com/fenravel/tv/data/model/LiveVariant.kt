/*
 * Serializable stream variant; every field has a default, so input may omit any key and it decodes
 * to zero, empty or "avc".
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable

@Serializable
data class LiveVariant(
    val id: Long = 0L,
    val height: Int = 0,
    val width: Int = 0,
    val label: String = "",
    val bandwidth: Int = 0,
    val codec: String = "avc",
    val fallbackIds: List<Long> = emptyList(),
)
