// App releases of the backend stand-in, NOT the real server: the latest release of each platform,
// from backend-data.json or published by the operator, and its package file. The package is made
// here (a zip naming the release, with a filler entry so that the download takes a few reads; the
// same release always makes the same bytes), and its sha256 is the one stated.
package com.fenravel.stubs.backend

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.io.ByteArrayOutputStream
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.Random
import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@Serializable
class ReleaseData(val platform: String, val versionCode: Long, val versionName: String, val notes: String = "")

/** base: the stand-in's own address, which a release's download URL points at. */
class Releases(data: List<ReleaseData>, private val base: String) {
    class Release(val data: ReleaseData, val uploadedAt: Long, val bytes: ByteArray) {
        val sha256: String = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

        // Set by the operator: the file served then differs from the one the sha256 states.
        var corrupt = false

        fun served(): ByteArray = if (!corrupt) bytes else bytes.copyOf().also { it[it.size / 2] = (it[it.size / 2] + 1).toByte() }
    }

    private val latest = data.associateTo(HashMap()) { it.platform to build(it) }

    fun latest(platform: String): Reply = Reply(200, buildJsonObject {
        put("ok", true)
        put("release", latest[platform]?.let { json(it) } ?: JsonNull)
    })

    /** The bytes served for the platform's latest package, or null without a release. */
    fun download(platform: String): ByteArray? = latest[platform]?.served()

    /** Operator side (stub only): a release becomes the platform's latest, served intact. */
    fun publish(platform: String, versionCode: Long, versionName: String, notes: String): JsonObject {
        val release = build(ReleaseData(platform, versionCode, versionName, notes))
        latest[platform] = release
        return json(release)
    }

    /** Operator side (stub only): the latest package is served corrupted until the next publish. */
    fun corrupt(platform: String): Boolean = latest[platform]?.let { it.corrupt = true } != null

    private fun json(release: Release) = buildJsonObject {
        put("platform", release.data.platform)
        put("versionCode", release.data.versionCode)
        put("versionName", release.data.versionName)
        put("size", release.bytes.size)
        put("sha256", release.sha256)
        put("uploadedAt", release.uploadedAt)
        put("notes", release.data.notes)
        put("url", base + "/api/api.php?action=app_release_download&platform=" + URLEncoder.encode(release.data.platform, "UTF-8"))
    }

    private fun build(data: ReleaseData): Release {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            zip.putNextEntry(ZipEntry("release.txt").apply { time = BUILT_AT })
            zip.write("com.fenravel.tv ${data.platform} ${data.versionCode} ${data.versionName}\n".toByteArray())
            zip.closeEntry()
            // Stored as it is, so the package keeps its size.
            val filler = ByteArray(FILLER).also { Random(data.versionCode).nextBytes(it) }
            zip.putNextEntry(ZipEntry("filler.bin").apply {
                time = BUILT_AT
                method = ZipEntry.STORED
                size = filler.size.toLong()
                crc = CRC32().apply { update(filler) }.value
            })
            zip.write(filler)
            zip.closeEntry()
        }
        return Release(data, System.currentTimeMillis() / 1000L, out.toByteArray())
    }

    companion object {
        private const val FILLER = 240 * 1024

        // One build time for every entry, so that a release always makes the same package.
        private const val BUILT_AT = 1_700_000_000_000L
    }
}
