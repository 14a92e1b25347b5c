/*
 * Runs one of sixteen single-argument behaviours, one for each kind from 0 to 15, on a target
 * whose type that kind fixes; any other kind falls to a case-insensitive name set. The branches
 * cover toString helpers, JSON and holder writes, error flags, posting a back action to a handler,
 * resetting a mutation priority, a list append, a cookie match, opening a link, descriptor naming
 * and building, grid drawing, and reading one comment entry. Both fields are final, so an instance
 * always runs one branch.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.fenravel.player.core.security.PersistentCookieJar;
import com.fenravel.tv.data.model.MediaItem;

import java.io.IOException;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class DispatchFunction implements ChannelCallback {
    public final Object target;
    // Selects which of the behaviours below invoke runs.
    public final int kind;

    public DispatchFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchFunction(MutationPriority mutationPriority, MutationTag tag) {
        // This constructor always selects kind 5, the branch that resets the given priority. The
        // tag argument is not kept.
        this.kind = 5;
        this.target = mutationPriority;
    }

    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return obj == ((SelfCollection) this.target) ? "(this Collection)" : String.valueOf(obj);
            // Writes the element under the sink's last key, so the key being written must already
            // be the last entry of keys.
            case 1:
                ((JsonSink) this.target).put((String) CollectionUtils2.lastOf(((JsonSink) this.target).keys), (JsonElement) obj);
                return Unit.INSTANCE;
            case 2:
                // Renders one entry as key=value, so key "a" with value 1 gives "a=1". A key or
                // value that is the holder itself prints as the marker.
                Map.Entry entry = (Map.Entry) obj;
                StringBuilder sb = new StringBuilder();
                Object key = entry.getKey();
                StringBuilder sb2 = sb.append(key == ((CollectionOwner) this.target) ? "(this Map)" : String.valueOf(key));
                sb2.append('=');
                Object value = entry.getValue();
                sb2.append(value == ((CollectionOwner) this.target) ? "(this Map)" : String.valueOf(value));
                return sb2.toString();
            case 3:
                // Any IOException only raises hasErrors. The exception itself is dropped, and
                // nothing here clears the flag.
                IOException ioException = (IOException) obj;
                ((ResponseState) this.target).hasErrors = true;
                return Unit.INSTANCE;
            case 4:
                BackAction backAction = (BackAction) obj;
                // getClass makes a null action fail here. The action then runs later on the
                // handler's thread, wrapped as CallbackRunnable kind 3, not on the caller's
                // thread.
                backAction.getClass();
                ((HandlerHolder) this.target).handler.post(new CallbackRunnable(backAction, 3));
                return Unit.INSTANCE;
            case 5:
                // Whatever the error, the priority is reset with null.
                Throwable error = (Throwable) obj;
                ((MutationPriority) this.target).reset(null);
                return Unit.INSTANCE;
            case 6:
                MediaItem mediaItem = (MediaItem) obj;
                ((SnapshotStateList) this.target).add(mediaItem);
                return Unit.INSTANCE;
            case 7:
                return PersistentCookieJar.isSameCookie((Cookie) this.target, (Cookie) obj);
            case 8:
                Context context = (Context) this.target;
                String url = (String) obj;
                String fullUrl = StringChecks.startsWithIgnoreCase(url, "www.", true) ? "https://".concat(url) : url;
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(fullUrl)));
                } catch (Throwable unused) {
                }
                return Unit.INSTANCE;
            case 9:
                int intValue = ((Integer) obj).intValue();
                // names[i] pairs with descriptorAt(i). An index past the names array throws
                // ArrayIndexOutOfBoundsException.
                return ((NameTable) this.target).names[intValue] + ": " + ((NameTable) this.target).descriptorAt(intValue).describe();
            case 10:
                DescriptorBuilder descriptorBuilder = (DescriptorBuilder) obj;
                // Declares "type" as a String element at index 0 and "value" at index 1. The value
                // is named after the base class, so Shape gives
                // "kotlinx.serialization.Polymorphic<Shape>".
                DescriptorBuilder.element(descriptorBuilder, "type", BuiltinSerializersKt.serializer(StringCompanion.INSTANCE).getDescriptor());
                SerialDescriptor valueDescriptor = CollectionUtils.buildDescriptor("kotlinx.serialization.Polymorphic<" + ((TypeReference) ((SerialHolder) this.target).baseClass).getSimpleName() + '>', UtilsKt.valueKind, new SerialDescriptor[0]);
                DescriptorBuilder.element(descriptorBuilder, "value", valueDescriptor);
                return Unit.INSTANCE;
            case 11:
                int intValue2 = ((Integer) obj).intValue();
                // names and serializers are read at the same index, so both must be at least as
                // long as any index passed in.
                return ((IndexedLabels) this.target).names[intValue2] + ": " + ((IndexedLabels) this.target).serializers[intValue2].describe();
            // Each call overwrites the holder's value, keeping only the latest element.
            case 12:
                ((ElementHolder) this.target).value = (JsonElement) obj;
                return Unit.INSTANCE;
            case 13:
                DescriptorBuilder descriptorBuilder2 = (DescriptorBuilder) obj;
                // Order fixes the element indices: first is 0, second is 1 and third is 2. Each
                // takes its descriptor from the matching serializer.
                DescriptorBuilder.element(descriptorBuilder2, "first", ((ChannelTriple) this.target).first.getDescriptor());
                DescriptorBuilder.element(descriptorBuilder2, "second", ((ChannelTriple) this.target).second.getDescriptor());
                DescriptorBuilder.element(descriptorBuilder2, "third", ((ChannelTriple) this.target).third.getDescriptor());
                return Unit.INSTANCE;
            case 14:
                // Draws every set bit of the grid as a filled square cell.
                DrawTarget drawTarget = (DrawTarget) obj;
                // The cell side is the drawing width divided by the column count, so 300 over 25
                // gives 12. The height is ignored.
                float cellSize = FloatMath.widthOf(drawTarget.sizeOf()) / ((BitGrid) this.target).width;
                drawTarget.getCanvas().getClass();
                for (int row = 0; row < ((BitGrid) this.target).height; row++) {
                    for (int column = 0; column < ((BitGrid) this.target).width; column++) {
                        // Each int of a row holds 32 columns: column >>> 5 picks the int and
                        // column & 31 picks the bit. Column 37 is therefore bit 5 of word 1, and a
                        // row's words start at row * stride.
                        int word = column >>> 5;
                        BitGrid bitGrid = (BitGrid) this.target;
                        if (((bitGrid.bits[(row * bitGrid.stride) + word] >>> (column & 31)) & 1) != 0) {
                            // Each set bit fills a black square whose top-left corner is (column *
                            // cellSize, row * cellSize).
                            DrawTarget.drawSquare(drawTarget, ColorConstants.BLACK, ListFactory.offsetOf(column * cellSize, row * cellSize), ScopeProvider.squareSize(cellSize, cellSize), 120);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 15:
                JsonObject json = (JsonObject) obj;
                // The id is tried at commentViewModel.commentId inside the view model, then on the
                // view model, then on the top-level commentViewModel. The view model comes from
                // "comment" first.
                JsonObject comment = YouTubeDeviceApi.getObject("comment", json);
                JsonObject viewModel = comment != null ? YouTubeDeviceApi.getObject("commentViewModel", comment) : null;
                if (viewModel == null) {
                    viewModel = YouTubeDeviceApi.getObject("commentViewModel", json);
                }
                JsonObject nestedViewModel = viewModel != null ? YouTubeDeviceApi.getObject("commentViewModel", viewModel) : null;
                String commentId = nestedViewModel != null ? YouTubeDeviceApi.stringOf("commentId", nestedViewModel) : null;
                if (commentId == null) {
                    commentId = viewModel != null ? YouTubeDeviceApi.stringOf("commentId", viewModel) : null;
                }
                if (commentId == null) {
                    JsonObject fallbackViewModel = YouTubeDeviceApi.getObject("commentViewModel", json);
                    commentId = fallbackViewModel != null ? YouTubeDeviceApi.stringOf("commentId", fallbackViewModel) : null;
                    if (commentId == null) {
                        return null;
                    }
                }
                JsonObject replies = YouTubeDeviceApi.getObject("replies", json);
                JsonObject repliesRenderer = replies != null ? YouTubeDeviceApi.getObject("commentRepliesRenderer", replies) : null;
                // Without a commentRepliesRenderer, or with a blank or missing continuation, this
                // branch returns null even though an id was found.
                if (repliesRenderer != null) {
                    String continuation = YouTubeDeviceApi.extractContinuation(repliesRenderer);
                    if (continuation == null) {
                        continuation = "";
                    }
                    if (!TextChecks.isBlank(continuation)) {
                        JsonObject viewReplies = YouTubeDeviceApi.getObject("viewReplies", repliesRenderer);
                        JsonObject button = viewReplies != null ? YouTubeDeviceApi.getObject("buttonRenderer", viewReplies) : null;
                        String text = button != null ? ((YouTubeDeviceApi) this.target).getText("text", button) : null;
                        String buttonText = text != null ? text : "";
                        StringBuilder sb3 = new StringBuilder();
                        int length = buttonText.length();
                        // Only the digits of the button label are kept, so "1,234 replies" gives
                        // 1234.
                        for (int index = 0; index < length; index++) {
                            char charAt = buttonText.charAt(index);
                            if (Character.isDigit(charAt)) {
                                sb3.append(charAt);
                            }
                        }
                        // If there are no digits, or more than fit in an int, toIntOrNull returns
                        // null and the count falls back to 0.
                        Integer intOrNull = StringChecks.toIntOrNull(sb3.toString());
                        return new CategoryChip(commentId, new CategoryChip(intOrNull != null ? intOrNull.intValue() : 0, continuation));
                    }
                }
                return null;
            default:
                String name = (String) obj;
                // Locale.ROOT keeps lower-casing independent of the device language, so "Foo"
                // after "foo" returns false.
                String lowered = name.toLowerCase(Locale.ROOT);
                return ((HashSet) this.target).add(lowered);
        }
    }
}
