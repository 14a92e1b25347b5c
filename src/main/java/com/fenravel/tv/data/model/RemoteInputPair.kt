/*
 * Serializable record of a pair id, token, expiry and revision; defaults let missing JSON keys
 * decode as false, zero or empty.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable

@Serializable
data class RemoteInputPair(
    val ok: Boolean = false,
    val schema: Int = 1,
    val pairId: String = "",
    val token: String = "",
    val expiresAt: Long = 0,
    val revision: Int = 0,
)
