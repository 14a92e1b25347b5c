/*
 * Describes an account record decoded from JSON with kotlinx.serialization.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is a String defaulting to empty, so keys missing from the input decode as empty
 * text; SerialName maps the snake_case keys.
 */
@Serializable
data class User(
    val username: String = "",
    val status: String = "",
    @SerialName("exp_date") val expDate: String = "",
    @SerialName("max_connections") val maxConnections: String = "",
    @SerialName("active_cons") val activeCons: String = "",
    @SerialName("is_trial") val isTrial: String = "",
    @SerialName("created_at") val createdAt: String = ""
)
