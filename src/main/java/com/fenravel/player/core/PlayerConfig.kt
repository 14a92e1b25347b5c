package com.fenravel.player.core

import android.content.Context

import okhttp3.OkHttpClient

data class PlayerConfig(
  val context: Context,
  val okHttpClient: OkHttpClient? = null,
  val userAgent: String = "FenravelPlayer",

  /**
   * Hint about the stream type, used to pick a buffer preset.
   */
  val isLive: Boolean = false,

  /**
   * Explicit buffer tuning. If null, a preset is auto-selected based on [isLive].
   * See [PlayerBufferConfig] companion presets.
   */
  val bufferConfig: PlayerBufferConfig? = null
) {
  /** Resolved buffer config — falls back to a mobile preset chosen by [isLive] if [bufferConfig] is null. */
  internal val resolvedBuffer: PlayerBufferConfig
    get() = bufferConfig ?: if (isLive) {
      // Only mobile presets are auto-selected. TV callers get TV_LIVE or TV_VOD only by passing
      // them in bufferConfig.
      PlayerBufferConfig.MOBILE_LIVE
    } else {
      PlayerBufferConfig.MOBILE_VOD
    }
}
