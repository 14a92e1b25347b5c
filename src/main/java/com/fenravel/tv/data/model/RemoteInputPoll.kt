/*
 * Serializable record of a polled value, revision, connection flag and expiry; every field has a
 * default, so omitted keys still decode.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable

@Serializable
data class RemoteInputPoll(
    val ok: Boolean = false,
    val schema: Int = 1,
    val pairId: String = "",
    val value: String = "",
    val revision: Int = 0,
    val connected: Boolean = false,
    val expiresAt: Long = 0,
)
