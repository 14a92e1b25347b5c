/*
 * Serializable record whose defaults let decoding succeed when keys are absent.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AudioVariant(val id: Long = 0L, val audio: String = "", val ext: String = "")
