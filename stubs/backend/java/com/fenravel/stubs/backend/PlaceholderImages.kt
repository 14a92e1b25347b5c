// Stand-in for the backend's picture files, NOT the real ones: every /assets/img/…/<id>.png is drawn
// on request as one solid circle whose colour comes from the id, so pictures of different ids differ.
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
        val hue = ((id.hashCode().toLong() and 0xffffffffL) * 0.618034 % 1.0).toFloat()
        val image = BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB)
        val graphics = image.createGraphics()
        graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
        graphics.color = Color.getHSBColor(hue, 0.45f, 0.25f)
        graphics.fillRect(0, 0, SIZE, SIZE)
        graphics.color = Color.getHSBColor(hue, 0.75f, 0.95f)
        graphics.fillOval(SIZE / 5, SIZE / 5, SIZE * 3 / 5, SIZE * 3 / 5)
        graphics.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private const val SIZE = 256
}
