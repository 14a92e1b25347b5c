package unnamed

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Host that artwork tokens and relative image paths resolve against. The JVM system property
 * `fenravel.artworkBaseUrl` overrides it (e.g. to point the app at a local stub).
 */
val artworkBaseUrl: HttpUrl =
    System.getProperty("fenravel.artworkBaseUrl", "https://media-gateway.example/").toHttpUrl()

/** URL of the artwork a backend artwork token names (`<base>artwork/<token>`); "" for a blank token. */
fun String.resolveArtworkToken(): String =
    if (isBlank()) "" else artworkBaseUrl.newBuilder().addPathSegment("artwork").addPathSegment(this).build().toString()

fun String.toArtworkUrl(): String = resolveArtworkToken()

@JvmName("artworkUrlOf")
fun resolveArtworkUrl(token: String): String = token.resolveArtworkToken()

/**
 * An image field as a URL: absolute URLs stay as they are, paths resolve against
 * [artworkBaseUrl]; blank or unusable values give "".
 */
fun String.resolveImageUrl(): String =
    if (isBlank()) "" else artworkBaseUrl.resolve(this)?.toString().orEmpty()

fun String.toImageUrl(): String = resolveImageUrl()

@JvmName("imageUrlOf")
fun resolveImageUrl(path: String): String = path.resolveImageUrl()
