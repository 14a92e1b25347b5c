/*
 * Serializable release metadata; every field has an empty or zero default, so JSON lacking any key
 * still decodes.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ReleaseInfo(
    val platform: String = "",
    val versionCode: Long = 0,
    val versionName: String = "",
    val size: Long = 0,
    val sha256: String = "",
    val uploadedAt: Long = 0,
    val notes: String = ""
)
