package com.fenravel.player.core.media;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import unnamed.mk;
import unnamed.mu0;
import unnamed.nv2;
import unnamed.oj0;
import unnamed.op0;
import unnamed.pp0;
import unnamed.pt0;
import unnamed.v92;
import unnamed.vt0;

public final class PlaybackMedia {
    public static final int $stable = 0;
    public static final PlaybackMedia INSTANCE = new PlaybackMedia();

    private PlaybackMedia() {
    }

    /**
     * Switches on String.hashCode; equals guards against hash collisions. For example, "ts" hashes
     * to 116*31+115 = 3711. Any other extension maps to null.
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
     * Swaps a live URL between m3u8 and ts by rewriting its ext query parameter. Other extensions
     * and unparsable URLs yield null.
     */
    public final PlaybackSource alternateLive(PlaybackSource playbackSource) {
        playbackSource.getClass();
        String extension = playbackSource.getExtension();
        String str = "m3u8";
        if (mu0.S(extension, "m3u8")) {
            str = "ts";
        } else if (!mu0.S(extension, "ts")) {
            return null;
        }
        String url = playbackSource.getUrl();
        url.getClass();
        pp0 parsed = null;
        // A URL that cannot be parsed ends up here and is treated as having no alternate.
        try {
            op0 urlBuilder = new op0();
            urlBuilder.e(null, url);
            parsed = urlBuilder.b();
        } catch (IllegalArgumentException unused) {
        }
        if (parsed == null) {
            return null;
        }
        op0 builder = parsed.f();
        // Drop every existing "ext" query parameter before setting the new one.
        if (builder.g != null) {
            String encodedName = oj0.m(0, 0, 219, "ext", " !\"#$&'(),/:;<=>?@[]\\^`{|}~", false);
            List list = builder.g;
            list.getClass();
            // Walks name positions from the last pair backwards, so removals never shift a pair
            // not yet visited.
            int index = list.size() - 2;
            int last = nv2.t(index, 0, -2);
            if (last <= index) {
                while (true) {
                    List list2 = builder.g;
                    list2.getClass();
                    if (encodedName.equals(list2.get(index))) {
                        List list3 = builder.g;
                        list3.getClass();
                        // The value is removed first. Removing the name first would slide the
                        // value down into this index.
                        list3.remove(index + 1);
                        List list4 = builder.g;
                        list4.getClass();
                        list4.remove(index);
                        List list5 = builder.g;
                        list5.getClass();
                        if (list5.isEmpty()) {
                            // An emptied list goes back to null, matching a URL without a query.
                            builder.g = null;
                            break;
                        }
                    }
                    if (index == last) {
                        break;
                    }
                    index += -2;
                }
            }
        }
        builder.a("ext", str);
        return source(builder.b().h, str, true);
    }

    /**
     * A null input counts as empty. An empty result gives "m3u8" only when fallbackM3u8 is set;
     * otherwise it gives "". The aliases m3u and hls become m3u8, and mpegts becomes ts.
     */
    public final String normalizeExtension(String raw, boolean fallbackM3u8) {
        String trimmed = v92.K0(v92.W0(raw == null ? "" : raw).toString(), ".");
        // ROOT keeps lowercasing independent of the device locale, for example the Turkish dotted
        // I.
        Locale locale = Locale.ROOT;
        trimmed.getClass();
        String lowerCase = trimmed.toLowerCase(locale);
        lowerCase.getClass();
        StringBuilder sb = new StringBuilder();
        int length = lowerCase.length();
        // Keeps letters and digits only, so "mpeg-ts" becomes "mpegts". Character.isLetterOrDigit
        // also accepts non-ASCII letters.
        for (int i = 0; i < length; i++) {
            char charAt = lowerCase.charAt(i);
            if (Character.isLetterOrDigit(charAt)) {
                sb.append(charAt);
            }
        }
        String cleaned = v92.U0(10, sb.toString());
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
                return fallbackM3u8 ? "m3u8" : "";
            }
        } else if (cleaned.equals("mpegts")) {
            return "ts";
        }
        return cleaned;
    }

    /**
     * url must be non-null. The MIME type is derived from the normalized extension, never from the
     * raw one.
     */
    public final PlaybackSource source(String url, String extension, boolean fallbackM3u8) {
        url.getClass();
        String normalizeExtension = normalizeExtension(extension, fallbackM3u8);
        return new PlaybackSource(url, normalizeExtension, mimeType(normalizeExtension));
    }

    /**
     * The first ext parameter wins, and later duplicates are ignored. An unparsable URL or a
     * missing ext falls through to the fallback rules, and the raw URL is kept unchanged.
     */
    public final PlaybackSource sourceFromUrl(String raw, boolean fallbackM3u8) {
        String str;
        raw.getClass();
        pp0 parsed = null;
        try {
            op0 urlBuilder = new op0();
            urlBuilder.e(null, raw);
            parsed = urlBuilder.b();
        } catch (IllegalArgumentException unused) {
        }
        if (parsed != null) {
            List<String> list = parsed.f;
            if (list != null) {
                // Query names and values alternate; look at the names only.
                Iterator it = mk.h0(2, mk.k0(0, list.size())).iterator();
                while (true) {
                    if (!((vt0) it).f) {
                        str = null;
                        break;
                    }
                    int nextInt = ((pt0) it).nextInt();
                    if ("ext".equals(list.get(nextInt))) {
                        str = list.get(nextInt + 1);
                        break;
                    }
                }
            } else {
                str = null;
            }
        } else {
            str = null;
        }
        return source(raw, str, fallbackM3u8);
    }
}
