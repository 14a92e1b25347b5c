package com.fenravel.tv

import com.fenravel.stubs.backend.BackendServer
import com.fenravel.stubs.keystore.AndroidKeyStoreStandIn
import com.fenravel.stubs.youtube.YoutubeServer

/** Starts the stand-ins the app talks to here (stubs/) and points the app's settings at them. */
object StandIns {
    fun start(): BackendServer {
        AndroidKeyStoreStandIn.install()
        val server = BackendServer()
        val base = "http://127.0.0.1:${server.start(0)}/"
        System.setProperty("fenravel.api.base", base)
        System.setProperty("fenravel.artworkBaseUrl", base)
        System.setProperty("fenravel.assetsBaseUrl", base)
        youtube
        return server
    }

    // One YouTube stand-in for the whole run: the app's YouTube client, built once, keeps the
    // address it first read.
    val youtube: YoutubeServer by lazy {
        YoutubeServer().also { System.setProperty("fenravel.youtube.base", "http://127.0.0.1:${it.start(0)}/") }
    }
}
