/*
 * Static helpers with no shared state. appendRepresentationXml reads a format object field by
 * field, falling back to empty text or zero, and writes one element into the caller's
 * StringBuilder. It uses getSegmentRange for byte ranges and escapeXml for each text value. The
 * file helpers chain together: createTempFontFile reserves a fresh file in the cache directory,
 * and copyRawResourceToFile or copyStreamToFile fills it. mapFontFile separately maps a content
 * URI into memory. I/O failures in these helpers come back as false or null rather than as thrown
 * IOExceptions.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.StrictMode;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

// The DASH representations YoutubeManifest writes for a player response, and androidx.core's font
// file helpers. Its text selection handle and its VideoLibrary icon stay in
// src/pending/java/unnamed/MediaResourceUtil.java (see the README).
public abstract class MediaResourceUtil {
    /**
     * Appends only the Representation element itself. Worked example: itag 137, mimeType
     * video/mp4; codecs="avc1.640028", bitrate 4000000, width 1920, height 1080 and fps 30 give
     * <Representation id="137" bandwidth="4000000" codecs="avc1.640028" width="1920" height="1080"
     * frameRate="30">. A BaseURL follows, and a SegmentBase when ranges exist.
     */
    public static void appendRepresentationXml(StringBuilder sb, JsonObject format) {
        JsonElement mimeTypeElement = format.get("mimeType");
        String url = null;
        JsonPrimitive mimeTypePrimitive;
        String mimeType;
        // A JSON null is a JsonNull whose content is the text null. The instanceof test keeps that
        // text out, so a null value and a missing key both end up empty. getJsonPrimitive throws
        // if the value is an object or array.
        if (mimeTypeElement != null && !((mimeTypePrimitive = JsonElementKt.getJsonPrimitive(mimeTypeElement)) instanceof JsonNull)) {
            mimeType = mimeTypePrimitive.getContent();
        } else {
            mimeType = null;
        }
        if (mimeType == null) {
            mimeType = "";
        }
        // Takes the first quoted codecs parameter. A mimeType without one, such as audio/webm,
        // leaves codecs empty and omits the codecs attribute.
        Pattern pattern = Pattern.compile("codecs=\"([^\"]+)\"");
        Matcher matcher = pattern.matcher(mimeType);
        String codecs;
        if (matcher.find()) {
            codecs = matcher.group(1);
        } else {
            codecs = null;
        }
        if (codecs == null) {
            codecs = "";
        }
        JsonElement itagElement = format.get("itag");
        JsonPrimitive itagPrimitive;
        String itag;
        if (itagElement != null && !((itagPrimitive = JsonElementKt.getJsonPrimitive(itagElement)) instanceof JsonNull)) {
            itag = itagPrimitive.getContent();
        } else {
            itag = null;
        }
        if (itag == null) {
            itag = "";
        }
        JsonElement bitrateElement = format.get("bitrate");
        Long bitrate;
        long longValue;
        // getLongOrNull parses the primitive's content, so an absent key, a JSON null or text such
        // as abc all fall back to bandwidth 0.
        if (bitrateElement != null && (bitrate = JsonElementKt.getLongOrNull(JsonElementKt.getJsonPrimitive(bitrateElement))) != null) {
            longValue = bitrate;
        } else {
            longValue = 0L;
        }
        JsonElement widthElement = format.get("width");
        Number width;
        // Width, height and fps are parsed as doubles and stay null when absent or unparsable,
        // which leaves the matching attribute out.
        if (widthElement != null) {
            width = JsonElementKt.getDoubleOrNull(JsonElementKt.getJsonPrimitive(widthElement));
        } else {
            width = null;
        }
        JsonElement heightElement = format.get("height");
        Number height;
        if (heightElement != null) {
            height = JsonElementKt.getDoubleOrNull(JsonElementKt.getJsonPrimitive(heightElement));
        } else {
            height = null;
        }
        JsonElement fpsElement = format.get("fps");
        Number fps;
        if (fpsElement != null) {
            fps = JsonElementKt.getDoubleOrNull(JsonElementKt.getJsonPrimitive(fpsElement));
        } else {
            fps = null;
        }
        sb.append("<Representation id=\"" + escapeXml(itag) + "\" bandwidth=\"" + longValue + "\"");
        if (!StringsKt.isBlank(codecs)) {
            sb.append(" codecs=\"" + escapeXml(codecs) + "\"");
        }
        if (width != null) {
            sb.append(" width=\"" + width.intValue() + "\"");
        }
        if (height != null) {
            sb.append(" height=\"" + height.intValue() + "\"");
        }
        if (fps != null) {
            // intValue truncates, so an fps of 29.97 is written as frameRate="29".
            sb.append(" frameRate=\"" + fps.intValue() + "\"");
        }
        sb.append(">");
        // Escaping turns each & in the URL into &amp; so the output stays well-formed. A missing
        // or JSON-null url still writes an empty BaseURL element.
        JsonElement urlElement = format.get("url");
        if (urlElement != null) {
            JsonPrimitive urlPrimitive = JsonElementKt.getJsonPrimitive(urlElement);
            if (!(urlPrimitive instanceof JsonNull)) {
                url = urlPrimitive.getContent();
            }
        }
        sb.append("<BaseURL>" + escapeXml(url != null ? url : "") + "</BaseURL>");
        // Worked example: indexRange {start 741, end 1200} and initRange {start 0, end 740}
        // produce <SegmentBase indexRange="741-1200"><Initialization
        // range="0-740"/></SegmentBase>. With neither range present, SegmentBase is left out
        // entirely.
        String segmentRange = getSegmentRange("indexRange", format);
        String segmentRange2 = getSegmentRange("initRange", format);
        if (segmentRange != null || segmentRange2 != null) {
            sb.append("<SegmentBase");
            if (segmentRange != null) {
                sb.append(" indexRange=\"" + segmentRange + "\"");
            }
            sb.append(">");
            if (segmentRange2 != null) {
                sb.append("<Initialization range=\"" + segmentRange2 + "\"/>");
            }
            sb.append("</SegmentBase>");
        }
        sb.append("</Representation>");
    }

    /**
     * Closes the raw resource stream whether the copy succeeds, fails or throws. A failure to
     * close is ignored, since the copy result is already decided.
     */
    public static boolean copyRawResourceToFile(File file, Resources resources, int id) {
        InputStream inputStream = null;
        try {
            inputStream = resources.openRawResource(id);
            return copyStreamToFile(file, inputStream);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Truncates the file (append is false) and copies in 1024-byte chunks until read returns -1.
     * Any IOException from opening, reading or writing is logged and turned into false.
     */
    public static boolean copyStreamToFile(File file, InputStream inputStream) {
        // allowThreadDiskWrites relaxes StrictMode and returns the previous policy. The finally
        // block restores it, so the relaxation lasts only for this copy.
        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskWrites();
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
            StrictMode.setThreadPolicy(policy);
        }
    }

    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // Pid and tid make names from different processes and threads differ. For example, pid
        // 1234 and tid 1250 try .font1234-1250-0, then -1, and so on up to -99.
        String str = ".font" + Process.myPid() + "-" + Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, str + i);
            try {
                // createNewFile succeeds only when the name does not exist yet, so a true result
                // hands back a new empty file. An existing name or an IOException moves on to the
                // next index. After 100 misses, the method returns null.
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
            }
        }
        return null;
    }

    public static MappedByteBuffer mapFontFile(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        // Both the descriptor and the stream close on return, but an NIO mapping stays valid after
        // its channel closes. An unopenable URI raises FileNotFoundException, an IOException, and
        // so yields null.
        try (ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(uri, "r", null)) {
            if (openFileDescriptor == null) {
                return null;
            }
            try (FileInputStream fileInputStream = new FileInputStream(openFileDescriptor.getFileDescriptor())) {
                FileChannel channel = fileInputStream.getChannel();
                // Maps the whole file from offset 0 in read-only mode.
                long size = channel.size();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
            }
        } catch (IOException e) {
            return null;
        }
    }

    // Builds "start-end" from the object stored under the given key, or null when incomplete.
    public static String getSegmentRange(String key, JsonObject format) {
        JsonElement rangeElement = format.get(key);
        if (rangeElement != null) {
            // getJsonObject throws if the key holds a primitive or array. Start and end keep their
            // JSON text, so numbers and quoted strings both work: start 0 with end "740" gives
            // 0-740. A missing or null end gives null.
            JsonObject range = JsonElementKt.getJsonObject(rangeElement);
            JsonElement startElement = range.get("start");
            if (startElement != null) {
                JsonPrimitive startPrimitive = JsonElementKt.getJsonPrimitive(startElement);
                String start;
                if (startPrimitive instanceof JsonNull) {
                    start = null;
                } else {
                    start = startPrimitive.getContent();
                }
                if (start != null) {
                    JsonElement endElement = range.get("end");
                    if (endElement != null) {
                        JsonPrimitive endPrimitive = JsonElementKt.getJsonPrimitive(endElement);
                        String end;
                        if (endPrimitive instanceof JsonNull) {
                            end = null;
                        } else {
                            end = endPrimitive.getContent();
                        }
                        if (end != null) {
                            return start + "-" + end;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * `&` must be replaced first, or the `&` in entities added by later replacements would be
     * escaped again. Example: `a<b & "c"` becomes `a&lt;b &amp; &quot;c&quot;`.
     */
    public static String escapeXml(String input) {
        return input.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
