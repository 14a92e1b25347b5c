/*
 * Decodes a profile list, a nullable active string and a max that defaults to six.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ProfilesResponse(
    val profiles: List<Profile> = emptyList(),
    val active: String? = null,
    val max: Int = 6,
)
