// Stand-in for the backend's picture files, NOT the real ones: every /assets/img/…/<id>.png is drawn
// on request as one solid circle whose colour comes from the id (the file name), so pictures of
// different ids differ and a title's poster and backdrop match. Posters are drawn upright (2:3),
// backdrops and episode stills wide (16:9), the shapes the app shows them in.
package com.fenravel.stubs.backend

import com.sun.net.httpserver.HttpExchange
import java.awt.Color
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

object PlaceholderImages {
    private val NAME = Regex("[A-Za-z0-9_-]+\\.png")

    init {
        System.setProperty("java.awt.headless", "true")
    }

    fun serve(exchange: HttpExchange) {
        val name = exchange.requestURI.path.substringAfterLast('/')
        if (!NAME.matches(name)) {
            exchange.sendResponseHeaders(404, -1)
            exchange.close()
            return
        }
        val bytes = render(exchange.requestURI.path.removePrefix("/assets/img/").removeSuffix(".png"))
        exchange.responseHeaders.add("Content-Type", "image/png")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun render(id: String): ByteArray {
        // Golden-ratio steps spread the hues of neighbouring ids (av-1, av-2, …) far apart.
        val hue = ((id.substringAfterLast('/').hashCode().toLong() and 0xffffffffL) * 0.618034 % 1.0).toFloat()
        val (width, height) = when (id.substringBefore('/')) {
            "poster" -> 240 to 360
            "backdrop", "episode" -> 480 to 270
            else -> SIZE to SIZE
        }
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        val graphics = image.createGraphics()
        graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
        graphics.color = Color.getHSBColor(hue, 0.45f, 0.25f)
        graphics.fillRect(0, 0, width, height)
        graphics.color = Color.getHSBColor(hue, 0.75f, 0.95f)
        val diameter = minOf(width, height) * 3 / 5
        graphics.fillOval((width - diameter) / 2, (height - diameter) / 2, diameter, diameter)
        graphics.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private const val SIZE = 256
}
