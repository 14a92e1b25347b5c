/*
 * Serializable profile record; every field has a default, so input missing any key still decodes.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable

@Serializable
data class Profile(
    val id: String = "",
    val name: String = "Perfil",
    val kids: Boolean = false,
    val color: Int = 0,
    val avatar: String = "",
)
