/*
 * Pairs an ok flag with an optional release; absent keys decode as false and null.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ReleaseLatestResponse(
    val ok: Boolean = false,
    val release: ReleaseInfo? = null
)
