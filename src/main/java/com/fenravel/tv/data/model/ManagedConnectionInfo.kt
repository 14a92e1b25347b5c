/*
 * Serializable connection record; missing id, status or expiresAt decode as empty strings or zero.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ManagedConnectionInfo(
    val id: String = "",
    val status: String = "",
    val expiresAt: Long = 0L
)
