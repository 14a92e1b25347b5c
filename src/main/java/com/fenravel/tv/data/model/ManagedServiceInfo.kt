/*
 * Serializable record holding one service name, which decodes as empty when absent.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ManagedServiceInfo(val name: String = "")
