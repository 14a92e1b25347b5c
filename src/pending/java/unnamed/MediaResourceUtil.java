/*
 * Unrelated static helpers sharing one class. They cover a Compose selection handle for text
 * fields with its bounds test, a lazily built vector icon, and a writer that turns one JSON media
 * format object into a DASH Representation element. Font file utilities create, fill and
 * memory-map files. The only shared state is the videoLibraryIcon cache. The XML writer calls
 * getSegmentRange and escapeXml for each value it emits.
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

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public abstract class MediaResourceUtil {
    /**
     * Cache for getVideoLibraryIcon. It is null until the first call builds the vector.
     */
    public static ImageVector videoLibraryIcon;

    /**
     * Compose-compiled composable. changed carries one three-bit group per parameter
     * (isStartHandle, direction, manager) above a low force bit. dirty adds the composer's own
     * comparisons for the groups the caller left unset.
     */
    public static final void TextFieldSelectionHandle(boolean isStartHandle, ResolvedDirection direction, SelectionManager manager, Composer composer, int changed) {
        Composer startRestartGroup = composer.startRestartGroup(-1344558920);
        int dirty;
        // A group is compared only when the caller left it zero, meaning uncertain. The composer
        // then records changed or same in that group's slot: 4 or 2, 32 or 16, and 256 or 128.
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changed(isStartHandle) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= startRestartGroup.changed(direction) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= startRestartGroup.changedInstance(manager) ? 256 : 128;
        }
        // 0x93 keeps the force bit and the same bit of each group. Worked example: when all three
        // parameters compare equal, dirty is 2|16|128 = 146 with the force bit clear, so the body
        // is skipped if the composer allows skipping.
        if ((dirty & 0x93) == 146 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1344558920, dirty, -1,
                        "androidx.compose.foundation.text.selection.TextFieldSelectionHandle (TextFieldSelectionManager.kt:1000)");
            }
            // startHandleDirty == 4 means isStartHandle changed. That flag and a changed manager
            // decide whether the drag observer and offset provider are rebuilt or reused.
            int startHandleDirty = dirty & 0xe;
            boolean changedInstance = startHandleDirty == 4 | startRestartGroup.changed(manager);
            // The three rememberedValue reads must keep this order, because the composer matches
            // remembered slots by their position within the group.
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new HandleDragObserver(manager, isStartHandle);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            DragObserver dragObserver = (DragObserver) rememberedValue;
            boolean changedInstance2 = startRestartGroup.changedInstance(manager) | (startHandleDirty == 4);
            Object rememberedValue2 = startRestartGroup.rememberedValue();
            if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new HandleOffsetProvider(manager, isStartHandle);
                startRestartGroup.updateRememberedValue(rememberedValue2);
            }
            ComposableContent offsetProvider = (ComposableContent) rememberedValue2;
            // Read fresh on every composition rather than remembered, so the handle follows the
            // current selection direction.
            boolean handlesCrossed = TextRanges.isReversed(manager.getValue().selection);
            boolean changedInstance3 = startRestartGroup.changedInstance(dragObserver);
            Object rememberedValue3 = startRestartGroup.rememberedValue();
            if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                // The pointer-input block depends only on dragObserver, so it is recreated
                // whenever a new observer is remembered.
                rememberedValue3 = new IndexedSuspendBlock(dragObserver, null, 25);
                startRestartGroup.updateRememberedValue(rememberedValue3);
            }
            Function2 pointerInputBlock = (Function2) rememberedValue3;
            // dirty << 3 & 0x3f0 moves the isStartHandle and direction groups up one slot,
            // matching their second and third positions in SelectionHandle. For example, dirty 4
            // (isStartHandle changed) becomes 32.
            SelectionHandles.SelectionHandle(offsetProvider, isStartHandle, direction, handlesCrossed, 0L,
                    FocusDefaults.pointerInput(EmptyModifier.INSTANCE, dragObserver, pointerInputBlock),
                    startRestartGroup, dirty << 3 & 0x3f0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when nothing in the group can trigger recomposition.
        // Otherwise the scope gets a lambda that calls this function again with the original
        // changed mask.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new SelectionHandleRestartLambda(isStartHandle, direction, manager, changed));
        }
    }

    /**
     * Missing strings become empty, and bitrate becomes 0 when longOrNull yields nothing. Width,
     * height and fps attributes appear only when numberOrNull gives a value. Example: itag 251,
     * mimeType audio/webm; codecs="opus", bitrate 160000 and no dimensions give <Representation
     * id="251" bandwidth="160000" codecs="opus">.
     */
    public static void appendRepresentationXml(StringBuilder sb, JsonObject format) {
        JsonElement mimeTypeElement = format.get("mimeType");
        String url = null;
        JsonPrimitive mimeTypePrimitive;
        String mimeType;
        // The JsonNull test stops a JSON null from becoming the literal text null.
        if (mimeTypeElement != null && !((mimeTypePrimitive = JsonElements.primitive(mimeTypeElement)) instanceof JsonNull)) {
            mimeType = mimeTypePrimitive.getContent();
        } else {
            mimeType = null;
        }
        if (mimeType == null) {
            mimeType = "";
        }
        Pattern pattern = Pattern.compile("codecs=\"([^\"]+)\"");
        Matcher matcher = pattern.matcher(mimeType);
        // findMatch searches from index 0. Group 1 is the text inside the quotes after codecs=. No
        // match leaves codecs empty and the attribute out.
        RegexMatch match = SharedHelpers.findMatch(matcher, 0, mimeType);
        String codecs;
        if (match != null) {
            codecs = (String) ((GroupValues) match.getGroupValues()).get(1);
        } else {
            codecs = null;
        }
        if (codecs == null) {
            codecs = "";
        }
        JsonElement itagElement = format.get("itag");
        JsonPrimitive itagPrimitive;
        String itag;
        if (itagElement != null && !((itagPrimitive = JsonElements.primitive(itagElement)) instanceof JsonNull)) {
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
        if (bitrateElement != null && (bitrate = JsonElements.longOrNull(JsonElements.primitive(bitrateElement))) != null) {
            longValue = bitrate;
        } else {
            longValue = 0L;
        }
        JsonElement widthElement = format.get("width");
        Number width;
        if (widthElement != null) {
            width = JsonElements.numberOrNull(JsonElements.primitive(widthElement));
        } else {
            width = null;
        }
        JsonElement heightElement = format.get("height");
        Number height;
        if (heightElement != null) {
            height = JsonElements.numberOrNull(JsonElements.primitive(heightElement));
        } else {
            height = null;
        }
        JsonElement fpsElement = format.get("fps");
        Number fps;
        if (fpsElement != null) {
            fps = JsonElements.numberOrNull(JsonElements.primitive(fpsElement));
        } else {
            fps = null;
        }
        sb.append("<Representation id=\"" + escapeXml(itag) + "\" bandwidth=\"" + longValue + "\"");
        if (!StringHelpers.isBlank(codecs)) {
            sb.append(" codecs=\"" + escapeXml(codecs) + "\"");
        }
        if (width != null) {
            sb.append(" width=\"" + width.intValue() + "\"");
        }
        if (height != null) {
            sb.append(" height=\"" + height.intValue() + "\"");
        }
        if (fps != null) {
            sb.append(" frameRate=\"" + fps.intValue() + "\"");
        }
        sb.append(">");
        // A missing or JSON-null url still writes an empty BaseURL element.
        JsonElement urlElement = format.get("url");
        if (urlElement != null) {
            JsonPrimitive urlPrimitive = JsonElements.primitive(urlElement);
            if (!(urlPrimitive instanceof JsonNull)) {
                url = urlPrimitive.getContent();
            }
        }
        sb.append("<BaseURL>" + escapeXml(url != null ? url : "") + "</BaseURL>");
        // SegmentBase appears when at least one range is complete. indexRange becomes an attribute
        // and initRange a nested Initialization element, for example indexRange="741-1200" with
        // <Initialization range="0-740"/>.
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
     * Opens the raw resource, hands it to copyStreamToFile, and closes it whatever the outcome,
     * ignoring close errors.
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

    public static boolean copyStreamToFile(File file, InputStream inputStream) {
        // The old policy is restored in finally. The disk-write allowance therefore covers only
        // this copy, even when an IOException is logged and false is returned.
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
        // Up to 100 names are tried, for example .font1234-1250-0 through .font1234-1250-99 for
        // pid 1234 and tid 1250. createNewFile succeeds only for a name not yet present. Null
        // means there is no cache directory or no free name.
        String str = ".font" + Process.myPid() + "-" + Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, str + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
            }
        }
        return null;
    }

    /**
     * Built on the first call and cached in videoLibraryIcon, so later calls return the same
     * instance. The path has three closed subpaths, all filled with one black brush.
     */
    public static final ImageVector getVideoLibraryIcon() {
        ImageVector icon = videoLibraryIcon;
        if (icon != null) {
            return icon;
        }
        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.VideoLibrary", false);
        int fillType = VectorDefaults.defaultFillType;
        SolidColorBrush fill = new SolidColorBrush(ColorConstants.black);
        PathBuilder path = new PathBuilder(1, false);
        path.moveTo(4.0F, 6.0F);
        path.lineTo(2.0F, 6.0F);
        path.verticalLineToRelative(14.0F);
        path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
        path.horizontalLineToRelative(14.0F);
        path.verticalLineToRelative(-2.0F);
        path.lineTo(4.0F, 20.0F);
        path.lineTo(4.0F, 6.0F);
        path.close();
        path.moveTo(20.0F, 2.0F);
        path.lineTo(8.0F, 2.0F);
        path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
        path.verticalLineToRelative(12.0F);
        path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
        path.horizontalLineToRelative(12.0F);
        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
        path.lineTo(22.0F, 4.0F);
        path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
        path.close();
        path.moveTo(12.0F, 14.5F);
        path.verticalLineToRelative(-9.0F);
        path.lineToRelative(6.0F, 4.5F);
        path.lineToRelative(-6.0F, 4.5F);
        path.close();
        ImageVectorBuilder.addPath(imageVectorBuilder, path.nodes, fill, null, 1.0F, 0, 2, 14336);
        return videoLibraryIcon = imageVectorBuilder.build();
    }

    // True when the handle position lies inside the visible bounds of the text field layout.
    public static final boolean isSelectionHandleInBounds(SelectionManager manager, boolean isStartHandle) {
        // Returns false while the field state or its layout coordinates are not available.
        FieldState state = manager.state;
        if (state != null) {
            Coordinates coordinates = state.getLayoutCoordinates();
            if (coordinates != null) {
                Bounds bounds = ScopeProvider.visibleBounds(coordinates);
                long position = manager.getHandlePosition(isStartHandle);
                float left = bounds.left;
                float right = bounds.right;
                float x = Offsets.getX(position);
                // Edges count as inside. With bounds 0..100 by 0..50, a handle at (100, 50) is in
                // bounds, while one at (100.5, 50) is not.
                if (left <= x && x <= right) {
                    float top = bounds.top;
                    float bottom = bounds.bottom;
                    float y = Offsets.getY(position);
                    if (top <= y && y <= bottom) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static MappedByteBuffer mapFontFile(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        // The mapping stays valid after the descriptor and channel close. Any IOException,
        // including an unopenable URI, returns null.
        try (ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(uri, "r", null)) {
            if (openFileDescriptor == null) {
                return null;
            }
            try (FileInputStream fileInputStream = new FileInputStream(openFileDescriptor.getFileDescriptor())) {
                FileChannel channel = fileInputStream.getChannel();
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
            // start and end are taken as their JSON text and joined with a hyphen only when both
            // are present and not JSON null. For example, start 0 and end 740 give 0-740.
            JsonObject range = JsonElements.jsonObject(rangeElement);
            JsonElement startElement = range.get("start");
            if (startElement != null) {
                JsonPrimitive startPrimitive = JsonElements.primitive(startElement);
                String start;
                if (startPrimitive instanceof JsonNull) {
                    start = null;
                } else {
                    start = startPrimitive.getContent();
                }
                if (start != null) {
                    JsonElement endElement = range.get("end");
                    if (endElement != null) {
                        JsonPrimitive endPrimitive = JsonElements.primitive(endElement);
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
        // Nested calls run innermost first, which gives the replacement order the comment above
        // requires.
        return PrivateProductId.replace(PrivateProductId.replace(PrivateProductId.replace(PrivateProductId.replace(input, "&", "&amp;"), "\"", "&quot;"), "<", "&lt;"), ">", "&gt;");
    }
}
