/*
 * Serializable feature flags that default to false when absent from decoded input.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable

@Serializable
data class Capabilities(val youtube: Boolean = false, val youtubeConfigured: Boolean = false)
