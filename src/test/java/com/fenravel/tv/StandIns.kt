package com.fenravel.tv

import android.graphics.Bitmap
import android.media.MediaCodecInfo.CodecCapabilities
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import com.fenravel.stubs.backend.BackendServer
import com.fenravel.stubs.keystore.AndroidKeyStoreStandIn
import com.fenravel.stubs.youtube.YoutubeServer
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import java.nio.ByteBuffer

/** Starts the stand-ins the app talks to here (stubs/) and points the app's settings at them. */
object StandIns {
    fun start(): BackendServer {
        AndroidKeyStoreStandIn.install()
        // Robolectric's native graphics look their JNI classes up once, on first use (an NIO buffer,
        // a file descriptor), with the JNIEnv of the last caller: when two of Coil's decoding threads
        // come first together, one looks up with the other's and aborts the process ("Class not
        // found: java/nio/FloatBuffer"). One use here, on the main thread, does it first.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))
        registerDecoders()
        // The host's part in playing YouTube: binding the app's YoutubePlaybackService (a media3
        // MediaSessionService) creates it from the manifest and hands its session to the app's
        // MediaController, as Android does.
        System.setProperty("robolectric.bindRealServices", "true")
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
     * The device's part: H.264 and AAC decoders for the stand-ins' streams, which Robolectric lacks. It
     * is listed as the device lists its codecs and passes each sample through as a frame, so
     * ExoPlayer decodes, renders and keeps time as it does on a device.
     */
    private fun registerDecoders() {
        // The profiles the stand-ins' media declare: Baseline (the backend's movies, episodes and
        // live channels, avc1.42C0…) and High (the YouTube stand-in's, avc1.64…).
        register(MediaFormat.MIMETYPE_VIDEO_AVC, DECODER, intArrayOf(CodecProfileLevel.AVCProfileBaseline, CodecProfileLevel.AVCProfileHigh), CodecProfileLevel.AVCLevel62) { input, output -> output.put(input) }
        // An AAC frame holds 1024 samples: it comes out as 1024 silent 16-bit mono samples (the
        // stand-in's audio is mono), so the audio sink keeps time as with real sound.
        register(MediaFormat.MIMETYPE_AUDIO_AAC, AUDIO_DECODER, intArrayOf(CodecProfileLevel.AACObjectLC), 0) { _, output -> output.put(ByteArray(2048)) }
    }

    private fun register(mime: String, name: String, profiles: IntArray, level: Int, codec: ShadowMediaCodec.CodecConfig.Codec) {
        val format = MediaFormat().apply { setString(MediaFormat.KEY_MIME, mime) }
        val profileLevels = profiles.map { profile ->
            CodecProfileLevel().apply {
                this.profile = profile
                this.level = level
            }
        }
        val capabilities = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
            .setMediaFormat(format)
            .setIsEncoder(false)
            .setProfileLevels(profileLevels.toTypedArray())
            .apply { if (mime.startsWith("video/")) setColorFormats(intArrayOf(CodecCapabilities.COLOR_FormatYUV420Flexible)) }
            .build()
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setIsEncoder(false).setCapabilities(capabilities).build())
        ShadowMediaCodec.addDecoder(name, ShadowMediaCodec.CodecConfig(BUFFER_SIZE, BUFFER_SIZE, codec))
    }

    private const val DECODER = "stand-in.avc.decoder"
    private const val AUDIO_DECODER = "stand-in.aac.decoder"
    private const val BUFFER_SIZE = 256 * 1024
}
