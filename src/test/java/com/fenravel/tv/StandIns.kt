package com.fenravel.tv

import android.media.MediaCodecInfo.CodecCapabilities
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import com.fenravel.stubs.backend.BackendServer
import com.fenravel.stubs.keystore.AndroidKeyStoreStandIn
import com.fenravel.stubs.youtube.YoutubeServer
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList

/** Starts the stand-ins the app talks to here (stubs/) and points the app's settings at them. */
object StandIns {
    fun start(): BackendServer {
        AndroidKeyStoreStandIn.install()
        registerDecoders()
        val server = BackendServer()
        val base = "http://127.0.0.1:${server.start(0)}/"
        System.setProperty("fenravel.api.base", base)
        System.setProperty("fenravel.artworkBaseUrl", base)
        System.setProperty("fenravel.assetsBaseUrl", base)
        System.setProperty("fenravel.introDbBaseUrl", base)
        youtube
        return server
    }

    // One YouTube stand-in for the whole run: the app's YouTube client, built once, keeps the
    // address it first read.
    val youtube: YoutubeServer by lazy {
        YoutubeServer().also { System.setProperty("fenravel.youtube.base", "http://127.0.0.1:${it.start(0)}/") }
    }

    /**
     * The device's part: an H.264 decoder for the stand-in's streams, which Robolectric lacks. It
     * is listed as the device lists its codecs and passes each sample through as a frame, so
     * ExoPlayer decodes, renders and keeps time as it does on a device.
     */
    private fun registerDecoders() {
        val format = MediaFormat().apply { setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC) }
        val level = CodecProfileLevel().apply {
            profile = CodecProfileLevel.AVCProfileHigh
            level = CodecProfileLevel.AVCLevel62
        }
        val capabilities = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
            .setMediaFormat(format)
            .setIsEncoder(false)
            .setProfileLevels(arrayOf(level))
            .setColorFormats(intArrayOf(CodecCapabilities.COLOR_FormatYUV420Flexible))
            .build()
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(DECODER).setIsEncoder(false).setCapabilities(capabilities).build())
        ShadowMediaCodec.addDecoder(DECODER, ShadowMediaCodec.CodecConfig(BUFFER_SIZE, BUFFER_SIZE) { input, output -> output.put(input) })
    }

    private const val DECODER = "stand-in.avc.decoder"
    private const val BUFFER_SIZE = 256 * 1024
}
