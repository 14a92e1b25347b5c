/*
 * Dispatches one input value through the case chosen by caseIndex and returns that case's result,
 * often Unit. Cases cast the argument to their expected type and mostly null-check it with
 * getClass. Between them they build JSON descriptors and settings, draw a filled icon and a
 * circle-and-arc ring, and dispatch values under SemanticKeys onto a ContentBuilder. They also
 * create and detach PlayerView instances, pick the first item of a ListHolder, and trim trailing
 * punctuation from regex matches.
 */
package unnamed;

import android.content.Context;

import androidx.media3.ui.PlayerView;

import com.fenravel.player.chrome.PlayerLockOverlayKt;
import com.fenravel.player.core.security.PersistentCookieJar;
import com.fenravel.tv.data.model.Episode;
import com.fenravel.tv.data.model.MediaItem;

import java.util.Map;

public final class UiMappingLambda implements ChannelCallback {
    public final int caseIndex;
    public UiMappingLambda(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object value) {
        switch(this.caseIndex) {
            case 0: {
                // Case 0 only casts, so null is accepted and Unit is returned. Case 1 returns its
                // argument unchanged after the MappedValue cast.
                CompletionEvent completion = (CompletionEvent) value;
                return Unit.INSTANCE;
            }
            case 1:
                return (MappedValue) value;
            case 2: {
                ((String) value).getClass();
                return Unit.INSTANCE;
            }
            case 3: {
                DrawingScope drawScope = (DrawingScope) value;
                drawScope.getClass();
                // The icon is laid out on a 108-unit grid scaled by the smaller canvas side. For
                // example, a 54-pixel minimum gives factor 0.5, so the path starts at (14.5, 39).
                float factor = SizeMath.minDimension(drawScope.getSize()) / 108.0f;
                PathWrapper vector = UiHelpers2.newPathWrapper();
                float left = 29.0f * factor;
                float bottom = 78.0f * factor;
                vector.path.moveTo(left, bottom);
                vector.lineTo(left, 43.0f * factor);
                float middleY = 55.0f * factor;
                // In grid units, the first curve goes from (29, 43) through controls (29, 25) and
                // (44, 21) to (55, 37).
                vector.path.cubicTo(left, factor * 25.0f, 44.0f * factor, factor * 21.0f, middleY, factor * 37.0f);
                float innerX = 66.0f * factor;
                float innerY = 53.0f * factor;
                vector.lineTo(innerX, innerY);
                float top = 28.0f * factor;
                vector.lineTo(innerX, top);
                float right = 79.0f * factor;
                vector.lineTo(right, top);
                vector.lineTo(right, 65.0f * factor);
                // In grid units, the second curve runs from (79, 65) through controls (79, 83) and
                // (64, 87) to (53, 71).
                vector.path.cubicTo(right, factor * 83.0f, 64.0f * factor, factor * 87.0f, innerY, factor * 71.0f);
                float centerX = 42.0f * factor;
                vector.lineTo(centerX, middleY);
                vector.lineTo(centerX, bottom);
                vector.path.close();
                // The closed path is filled in PlaylistBackgroundColor.iconTint.
                drawScope.drawPath(vector, PlaylistBackgroundColor.iconTint, FillStyle.INSTANCE);
                return Unit.INSTANCE;
            }
            case 4: {
                ((MediaItem) value).getClass();
                return Unit.INSTANCE;
            }
            case 5: {
                ((MediaItem) value).getClass();
                return Unit.INSTANCE;
            }
            case 6: {
                ((MediaItem) value).getClass();
                return Unit.INSTANCE;
            }
            case 7: {
                CoroutineElement element = (CoroutineElement) value;
                // Returns the element when it is an AbstractDispatcher and null otherwise; a null
                // element also yields null, because instanceof is false for null.
                AbstractDispatcher disp = element instanceof AbstractDispatcher ? (AbstractDispatcher) element : null;
                return disp;
            }
            case 8: {
                Episode episode = (Episode) value;
                episode.getClass();
                // A null episode fails at getClass before the id is read.
                String id = episode.getId();
                return id;
            }
            case 9: {
                DescriptorBuilder builder = (DescriptorBuilder) value;
                builder.getClass();
                // Five elements are added in this order. Each gets a LazyDescriptor over a
                // SwitchSupplier, with supplier indices running from 6 to 10.
                SwitchSupplier primitiveSupplier = new SwitchSupplier(6);
                DescriptorBuilder.addElement(builder, "JsonPrimitive", new LazyDescriptor(primitiveSupplier));
                SwitchSupplier nullSupplier = new SwitchSupplier(7);
                DescriptorBuilder.addElement(builder, "JsonNull", new LazyDescriptor(nullSupplier));
                SwitchSupplier literalSupplier = new SwitchSupplier(8);
                DescriptorBuilder.addElement(builder, "JsonLiteral", new LazyDescriptor(literalSupplier));
                SwitchSupplier objectSupplier = new SwitchSupplier(9);
                DescriptorBuilder.addElement(builder, "JsonObject", new LazyDescriptor(objectSupplier));
                SwitchSupplier arraySupplier = new SwitchSupplier(10);
                DescriptorBuilder.addElement(builder, "JsonArray", new LazyDescriptor(arraySupplier));
                return Unit.INSTANCE;
            }
            case 10: {
                Map.Entry entry = (Map.Entry) value;
                entry.getClass();
                String key = (String) entry.getKey();
                kotlinx.serialization.json.b element = (kotlinx.serialization.json.b) entry.getValue();
                StringBuilder sb = new StringBuilder();
                // The result is the key as written by appendQuoted, then a colon, then the
                // element's toString text.
                JsonStrings.appendQuoted(sb, key);
                sb.append(':');
                sb.append(element);
                String text = sb.toString();
                return text;
            }
            case 11: {
                Context context = (Context) value;
                context.getClass();
                PlayerView playerView = new PlayerView(context);
                playerView.setUseController(false);
                // Cases 11 and 24 both hide the controller and enable the Compose surface sync
                // workaround; only case 24 also keeps the screen on.
                playerView.setEnableComposeSurfaceSyncWorkaround(true);
                return playerView;
            }
            case 12: {
                PlayerView playerView = (PlayerView) value;
                playerView.getClass();
                // This only unbinds the player from the view; no release happens here.
                playerView.setPlayer(null);
                return Unit.INSTANCE;
            }
            case 13: {
                ContentBuilder builder = (ContentBuilder) value;
                builder.getClass();
                PropertyRef[] propertiesArray = ContentBuilderUtils.PROPERTIES;
                AccessibilityKey markerKey = SemanticKeys.markerKey;
                PropertyRef property = ContentBuilderUtils.PROPERTIES[3];
                // A fresh MarkerValue is dispatched under markerKey on every call.
                markerKey.dispatch(builder, new MarkerValue());
                return Unit.INSTANCE;
            }
            case 14: {
                JsonSettings settings = (JsonSettings) value;
                settings.getClass();
                // The fields are written directly: unknown keys are ignored, parsing is lenient,
                // and input values are coerced.
                settings.ignoreUnknownKeys = true;
                settings.isLenient = true;
                settings.coerceInputValues = true;
                return Unit.INSTANCE;
            }
            case 15: {
                Exception e = (Exception) value;
                e.getClass();
                // The result is the negation of isRetryable, so a non-retryable exception gives
                // true.
                return Boolean.valueOf(!UiHelpers2.isRetryable(e));
            }
            case 16: {
                ListHolder holder3 = (ListHolder) value;
                holder3.getClass();
                // Cases 16 to 18 are identical: they return the holder's first item, or null for
                // an empty list.
                return CollectionUtils2.firstOrNull(holder3.items);
            }
            case 17: {
                ListHolder holder2 = (ListHolder) value;
                holder2.getClass();
                return CollectionUtils2.firstOrNull(holder2.items);
            }
            case 18: {
                ListHolder holder = (ListHolder) value;
                holder.getClass();
                return CollectionUtils2.firstOrNull(holder.items);
            }
            case 19:
                // Unlike cases 14 and 21 to 23, cases 19 and 20 return whatever the helper
                // returns.
                return PersistentCookieJar.configureJson((JsonSettings) value);
            case 20:
                return PlayerLockOverlayKt.setUnlockHintText((ContentBuilder) value);
            case 21: {
                ((Boolean) value).getClass();
                // Cases 21 and 22 null-check a Boolean or an Integer, read
                // CallbackDefaults.holder, and return Unit whatever the value.
                HolderState holder = CallbackDefaults.holder;
                return Unit.INSTANCE;
            }
            case 22: {
                ((Integer) value).getClass();
                HolderState holder = CallbackDefaults.holder;
                return Unit.INSTANCE;
            }
            case 23: {
                ((String) value).getClass();
                return Unit.INSTANCE;
            }
            case 24: {
                Context context2 = (Context) value;
                context2.getClass();
                PlayerView playerView2 = new PlayerView(context2);
                playerView2.setUseController(false);
                playerView2.setEnableComposeSurfaceSyncWorkaround(true);
                playerView2.setKeepScreenOn(true);
                return playerView2;
            }
            case 25: {
                ContentBuilder builder2 = (ContentBuilder) value;
                builder2.getClass();
                // Sets the fixed description text, then dispatches SemanticFlag.DEFAULT under
                // flagKey.
                ContentBuilderUtils.setDescription(builder2, "Carregando");
                SemanticFlag flag = SemanticFlag.DEFAULT;
                AccessibilityKey flagKey = SemanticKeys.flagKey;
                PropertyRef property = ContentBuilderUtils.PROPERTIES[1];
                flagKey.dispatch(builder2, flag);
                return Unit.INSTANCE;
            }
            case 26: {
                DrawingScope drawScope = (DrawingScope) value;
                drawScope.getClass();
                long color = PlaylistBackgroundColor.ringColor;
                // Draws a circle in the ring color at alpha 0.25, then an arc in the full color.
                // Both strokes are 4 converted through toPx.
                DrawingScope.drawCircleDefault(drawScope, ColorOps.withAlpha(color, 0.25f), 0.0f, 0L, new StrokeStyle(drawScope.toPx(4.0f), 0.0f, 0, 0, 30), 110);
                DrawingScope.drawArcDefault(drawScope, color, 0.0f, 100.0f, 0L, 0L, new StrokeStyle(drawScope.toPx(4.0f), 0.0f, 1, 0, 26), 880);
                return Unit.INSTANCE;
            }
            case 27: {
                RegexMatch match = (RegexMatch) value;
                match.getClass();
                // group() yields the whole matched text, and the loop then strips trailing
                // characters from the set below. For example, "done!)." keeps "done" and "?!"
                // returns null.
                String matchText = match.matcher.group();
                matchText.getClass();
                char[] specialChars = new char[]{'.', ',', ';', ':', '!', '?', ')', ']', '}'};
                CharSequence trimmed = "";
                int end = matchText.length() - 1;
                // An empty match skips the scan and also yields null.
                if (end >= 0) {
                    int i = end;
                    while (true) {
                        int next = i - 1;
                        char ch = matchText.charAt(i);
                        int special = -1;
                        for (int index = 0; index < 9; index++) {
                            if (ch == specialChars[index]) {
                                special = index;
                                break;
                            }
                        }
                        if (special >= 0) {
                            // Reaching index 0 on punctuation leaves trimmed empty, which later
                            // turns into null.
                            if (next < 0) {
                                break;
                            } else {
                                i = next;
                            }
                        } else {
                            trimmed = matchText.subSequence(0, i + 1);
                            break;
                        }
                    }
                }
                String result = trimmed.toString();
                if (result.length() > 0) {
                    return result;
                }
                return null;
            }
            default: {
                // Every other index, negative or above 27, expects an ItemSequence and returns its
                // iterator.
                ItemSequence seq = (ItemSequence) value;
                seq.getClass();
                return seq.iterator();
            }
        }
    }
}
