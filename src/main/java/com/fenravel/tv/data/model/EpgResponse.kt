/*
 * Holds an EPG payload's updated text and programme list, both defaulting to empty.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable

@Serializable
data class EpgResponse(
    val updated:    String      = "",
    val programmes: List<Programme> = emptyList()
)
