package com.fenravel.tv

import com.fenravel.stubs.backend.BackendServer
import com.fenravel.stubs.keystore.AndroidKeyStoreStandIn

/** Starts the stand-ins the app talks to here (stubs/) and points the app's settings at them. */
object StandIns {
    fun start(): BackendServer {
        AndroidKeyStoreStandIn.install()
        val server = BackendServer()
        val base = "http://127.0.0.1:${server.start(0)}/"
        System.setProperty("fenravel.api.base", base)
        System.setProperty("fenravel.artworkBaseUrl", base)
        System.setProperty("fenravel.assetsBaseUrl", base)
        return server
    }
}
