/*
 * Turns stream URLs into PlaybackSource values that hold the URL, a normalized extension and a
 * matching MIME type or null. sourceFromUrl takes the extension from the URL's ext query
 * parameter. source normalizes it with normalizeExtension and then looks up mimeType.
 * alternateLive builds a second source for a live stream by swapping its format.
 */
package com.fenravel.player.core.media;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import okhttp3.HttpUrl;

public final class PlaybackMedia {
    public static final int $stable = 0;
    public static final PlaybackMedia INSTANCE = new PlaybackMedia();

    private PlaybackMedia() {
    }

    /**
     * Knows only m3u8, mpd and ts. The hash test is confirmed with equals, so any other string,
     * even one with a matching hash, gives null.
     */
    private final String mimeType(String ext) {
        int hashCode = ext.hashCode();
        if (hashCode != 3711) {
            if (hashCode != 108321) {
                if (hashCode == 3299913 && ext.equals("m3u8")) {
                    return "application/x-mpegURL";
                }
            } else if (ext.equals("mpd")) {
                return "application/dash+xml";
            }
        } else if (ext.equals("ts")) {
            return "video/mp2t";
        }
        return null;
    }

    /**
     * Example: an m3u8 source yields a URL whose ext parameter is ts, and a ts source yields m3u8.
     * Other extensions, or a URL HttpUrl cannot parse, give null; a URL with no ext parameter gets
     * one appended.
     */
    public final PlaybackSource alternateLive(PlaybackSource playbackSource) {
        playbackSource.getClass();
        String extension = playbackSource.getExtension();
        String str = "m3u8";
        if (Intrinsics.areEqual(extension, "m3u8")) {
            str = "ts";
        } else if (!Intrinsics.areEqual(extension, "ts")) {
            return null;
        }
        String url = playbackSource.getUrl();
        url.getClass();
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            return null;
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        // Drop every existing "ext" query parameter before setting the new one.
        builder.removeAllQueryParameters("ext");
        builder.addQueryParameter("ext", str);
        return source(builder.build().toString(), str, true);
    }

    /**
     * Example: ". MPEG-TS" is trimmed, loses its leading dot to become " MPEG-TS", is lowercased
     * and stripped of non-alphanumerics to "mpegts", then mapped to "ts". Only one leading dot is
     * removed, and the cut to ten characters happens before the alias check.
     */
    public final String normalizeExtension(String raw, boolean fallbackM3u8) {
        String trimmed = StringsKt.removePrefix(StringsKt.trim((CharSequence) (raw == null ? "" : raw)).toString(), (CharSequence) ".");
        Locale locale = Locale.ROOT;
        trimmed.getClass();
        String lowerCase = trimmed.toLowerCase(locale);
        lowerCase.getClass();
        StringBuilder sb = new StringBuilder();
        int length = lowerCase.length();
        for (int i = 0; i < length; i++) {
            char charAt = lowerCase.charAt(i);
            if (Character.isLetterOrDigit(charAt)) {
                sb.append(charAt);
            }
        }
        String cleaned = StringsKt.take(sb.toString(), 10);
        int hashCode = cleaned.hashCode();
        if (hashCode != -1067843900) {
            if (hashCode != 0) {
                if (hashCode != 103407) {
                    if (hashCode == 106447 && cleaned.equals("m3u")) {
                        return "m3u8";
                    }
                } else if (cleaned.equals("hls")) {
                    return "m3u8";
                }
            } else if (cleaned.equals("")) {
                // Null or empty input becomes m3u8 only when the caller asks for that fallback.
                return fallbackM3u8 ? "m3u8" : "";
            }
        } else if (cleaned.equals("mpegts")) {
            return "ts";
        }
        return cleaned;
    }

    public final PlaybackSource source(String url, String extension, boolean fallbackM3u8) {
        url.getClass();
        String normalizeExtension = normalizeExtension(extension, fallbackM3u8);
        return new PlaybackSource(url, normalizeExtension, mimeType(normalizeExtension));
    }

    public final PlaybackSource sourceFromUrl(String raw, boolean fallbackM3u8) {
        String str;
        raw.getClass();
        // With an unparseable URL or no ext parameter the extension is null, so the result is m3u8
        // with the fallback on and empty with it off. A repeated ext uses its first value.
        HttpUrl parsed = HttpUrl.parse(raw);
        if (parsed != null) {
            str = parsed.queryParameter("ext");
        } else {
            str = null;
        }
        return source(raw, str, fallbackM3u8);
    }
}
