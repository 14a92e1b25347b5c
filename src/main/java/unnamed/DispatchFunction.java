/*
 * Runs one of several unrelated single-argument behaviours, picked by kind and applied to target.
 * They cover toString helpers, a UI list append, a cookie match, opening a link, serialization
 * descriptor naming and building, drawing a bit grid, reading one comment entry from JSON, and a
 * case-insensitive name set. Both fields are final, so one instance always runs the same branch.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import com.fenravel.player.core.security.PersistentCookieJar;
import com.fenravel.tv.data.model.MediaItem;
import com.google.zxing.common.BitMatrix;

import java.util.HashSet;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractMap;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;
import okhttp3.Cookie;

/**
 * Bundles unrelated callbacks behind one type, and kind picks the behaviour. Each kind casts
 * target to its own type, so pairing a kind with the wrong target throws ClassCastException on the
 * first invoke. Here are 0, 2, 6 to 11, 14 (drawing a QR code's cells), 15 (a comment thread's id, reply count
 * and replies' continuation) and the default; the
 * others wait in src/pending/java/unnamed/DispatchFunction.java (see the README).
 */
public final class DispatchFunction implements ChannelCallback {
    /**
     * Each branch casts this object to its own type on every call, and it is never replaced.
     */
    public final Object target;
    // Selects which of the behaviours below invoke runs.
    public final int kind;

    public DispatchFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The comparison is by identity, so the collection itself is printed as the marker
                // instead of going through String.valueOf, which would call its toString again.
                return obj == ((AbstractCollection) this.target) ? "(this Collection)" : String.valueOf(obj);
            case 2:
                // Renders one entry as key=value, so key "a" with value 1 gives "a=1". A key or
                // value that is the map itself prints as the marker.
                Map.Entry entry = (Map.Entry) obj;
                StringBuilder sb = new StringBuilder();
                Object key = entry.getKey();
                StringBuilder sb2 = sb.append(key == ((AbstractMap) this.target) ? "(this Map)" : String.valueOf(key));
                sb2.append('=');
                Object value = entry.getValue();
                sb2.append(value == ((AbstractMap) this.target) ? "(this Map)" : String.valueOf(value));
                return sb2.toString();
            case 6:
                // Adding to the snapshot list changes observable state, so whatever reads the list
                // sees the item appended at its end.
                MediaItem mediaItem = (MediaItem) obj;
                ((SnapshotStateList) this.target).add(mediaItem);
                return Unit.INSTANCE;
            case 7:
                return PersistentCookieJar.isSameCookie((Cookie) this.target, (Cookie) obj);
            case 8:
                Context context = (Context) this.target;
                String url = (String) obj;
                String fullUrl = StringsKt.startsWith(url, "www.", true) ? "https://".concat(url) : url;
                try {
                    // Any failure to start the view activity is swallowed. This branch therefore
                    // always returns Unit, and nothing reports that no link was opened.
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(fullUrl)));
                } catch (Throwable unused) {
                }
                return Unit.INSTANCE;
            case 9:
                int intValue = ((Integer) obj).intValue();
                // Formats element i as "name: serialName", so an element "id" holding an Int gives
                // "id: kotlin.Int".
                return ((SerialDescriptor) this.target).getElementName(intValue) + ": " + ((SerialDescriptor) this.target).getElementDescriptor(intValue).getSerialName();
            case 10:
                ClassSerialDescriptorBuilder descriptorBuilder = (ClassSerialDescriptorBuilder) obj;
                // Element order fixes the indices: "type", a String, is index 0, and "value" is
                // index 1. Both are required and carry no annotations. The value descriptor is
                // contextual and named after the base class, so base class Shape gives
                // "kotlinx.serialization.Polymorphic<Shape>".
                descriptorBuilder.element("type", BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE).getDescriptor(), CollectionsKt.emptyList(), false);
                SerialDescriptor valueDescriptor = SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + ((PolymorphicSerializer) this.target).getBaseClass().getSimpleName() + '>', SerialKind.CONTEXTUAL.INSTANCE, new SerialDescriptor[0], builder -> Unit.INSTANCE);
                descriptorBuilder.element("value", valueDescriptor, CollectionsKt.emptyList(), false);
                return Unit.INSTANCE;
            case 11:
                int intValue2 = ((Integer) obj).intValue();
                return ((SerialDescriptor) this.target).getElementName(intValue2) + ": " + ((SerialDescriptor) this.target).getElementDescriptor(intValue2).getSerialName();
            case 14:
                // Draws every set bit of the grid as a filled square cell.
                DrawScope drawTarget = (DrawScope) obj;
                // The cell side is the drawing width divided by the column count, so 300 over 25
                // columns gives 12. The height is not used, so cells stay square even when the
                // area is not.
                float cellSize = DrawingScope.width(drawTarget) / ((BitMatrix) this.target).getWidth();
                // getClass only makes a null canvas fail at once with NullPointerException.
                drawTarget.getDrawContext().getCanvas().getClass();
                for (int row = 0; row < ((BitMatrix) this.target).getHeight(); row++) {
                    for (int column = 0; column < ((BitMatrix) this.target).getWidth(); column++) {
                        // The matrix packs its bits 32 per int, a row's ints one after another.
                        BitMatrix bitGrid = (BitMatrix) this.target;
                        if (bitGrid.get(column, row)) {
                            DrawingScope.drawSquare(drawTarget, DrawingScope.black, column * cellSize, row * cellSize, cellSize);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 1:
            case 3:
            case 4:
            case 5:
            case 12:
            case 13:
                // These kinds have no branch of their own in this class. Listing them makes invoke
                // throw at once instead of falling into the default, which would cast target to
                // HashSet.
                throw new IllegalArgumentException("DispatchFunction kind " + this.kind + " is not here yet");
            case 15:
                kotlinx.serialization.json.JsonObject json = (kotlinx.serialization.json.JsonObject) obj;
                // The comment id is looked up in three places in turn: commentViewModel.commentId
                // inside the view model, then commentId on the view model itself, then commentId
                // on the top-level commentViewModel. The view model comes from "comment" when that
                // has one, and otherwise from the top level.
                kotlinx.serialization.json.JsonObject comment = YoutubeClient.Companion.getObject("comment", json);
                kotlinx.serialization.json.JsonObject viewModel = comment != null ? YoutubeClient.Companion.getObject("commentViewModel", comment) : null;
                if (viewModel == null) {
                    viewModel = YoutubeClient.Companion.getObject("commentViewModel", json);
                }
                kotlinx.serialization.json.JsonObject nestedViewModel = viewModel != null ? YoutubeClient.Companion.getObject("commentViewModel", viewModel) : null;
                String commentId = nestedViewModel != null ? YoutubeClient.Companion.stringOf("commentId", nestedViewModel) : null;
                if (commentId == null) {
                    commentId = viewModel != null ? YoutubeClient.Companion.stringOf("commentId", viewModel) : null;
                }
                if (commentId == null) {
                    kotlinx.serialization.json.JsonObject fallbackViewModel = YoutubeClient.Companion.getObject("commentViewModel", json);
                    commentId = fallbackViewModel != null ? YoutubeClient.Companion.stringOf("commentId", fallbackViewModel) : null;
                    if (commentId == null) {
                        return null;
                    }
                }
                kotlinx.serialization.json.JsonObject replies = YoutubeClient.Companion.getObject("replies", json);
                kotlinx.serialization.json.JsonObject repliesRenderer = replies != null ? YoutubeClient.Companion.getObject("commentRepliesRenderer", replies) : null;
                // Without a commentRepliesRenderer, or with a blank or missing continuation, this
                // branch returns null even though an id was found.
                if (repliesRenderer != null) {
                    String continuation = YoutubeClient.Companion.extractContinuation(repliesRenderer);
                    if (continuation == null) {
                        continuation = "";
                    }
                    if (!StringsKt.isBlank(continuation)) {
                        kotlinx.serialization.json.JsonObject viewReplies = YoutubeClient.Companion.getObject("viewReplies", repliesRenderer);
                        kotlinx.serialization.json.JsonObject button = viewReplies != null ? YoutubeClient.Companion.getObject("buttonRenderer", viewReplies) : null;
                        String text = button != null ? ((YoutubeClient) this.target).getText("text", button) : null;
                        String buttonText = text != null ? text : "";
                        StringBuilder sb3 = new StringBuilder();
                        int length = buttonText.length();
                        // Only the digit characters of the button label are kept, so "12 replies"
                        // gives 12 and "1,234 replies" gives 1234.
                        for (int index = 0; index < length; index++) {
                            char charAt = buttonText.charAt(index);
                            if (Character.isDigit(charAt)) {
                                sb3.append(charAt);
                            }
                        }
                        // If there are no digits, or more than fit in an int, toIntOrNull returns
                        // null and the count falls back to 0.
                        Integer intOrNull = StringsKt.toIntOrNull(sb3.toString());
                        return new Pair(commentId, new Pair(intOrNull != null ? intOrNull.intValue() : 0, continuation));
                    }
                }
                return null;
            default:
                String name = (String) obj;
                // Locale.ROOT keeps lower-casing independent of the device language. add returns
                // false for a name already seen in any case, so "Foo" after "foo" gives false.
                String lowered = name.toLowerCase(Locale.ROOT);
                return ((HashSet) this.target).add(lowered);
        }
    }
}
