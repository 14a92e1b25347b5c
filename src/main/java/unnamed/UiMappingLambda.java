/*
 * Maps one input value to a result. Each call casts the argument to the type its case expects,
 * then returns Unit, a derived value or a new object. Most cases reject null through getClass,
 * which throws NullPointerException. Results include a filled icon path drawn into a DrawScope, an
 * episode id, a JSON member string, configured PlayerView instances, the first item of a TabRail,
 * and a regex match with trailing punctuation removed.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Fill;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.media3.ui.PlayerView;

import com.fenravel.player.chrome.PlayerLockOverlayKt;

import com.fenravel.player.core.security.PersistentCookieJar;
import com.fenravel.tv.data.model.Episode;
import com.fenravel.tv.data.model.MediaItem;

import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.sequences.Sequence;
import kotlin.text.MatchResult;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.internal.StringOpsKt;

/**
 * One callback per caseIndex, selected at construction. Cases that return Unit after a cast only
 * check the argument's type and nullness.
 * Cases 0, 1, 9, 13, 15, 21, 22, 25 and 26 stay in src/pending/java/unnamed/UiMappingLambda.java
 * (see the README).
 */
public final class UiMappingLambda implements ChannelCallback {
    public final int caseIndex;
    public UiMappingLambda(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object value) {
        switch(this.caseIndex) {
            case 2: {
                ((String) value).getClass();
                return Unit.INSTANCE;
            }
            case 3: {
                DrawScope drawScope = (DrawScope) value;
                drawScope.getClass();
                // The path is laid out on a 108-unit grid and scaled by the smaller canvas side.
                // For example, a 216-pixel minimum gives factor 2, so the first point is (58,
                // 156).
                float factor = DrawingScope.minDimension(drawScope) / 108.0f;
                Path vector = AndroidPath_androidKt.Path();
                float left = 29.0f * factor;
                float bottom = 78.0f * factor;
                vector.moveTo(left, bottom);
                vector.lineTo(left, 43.0f * factor);
                float middleY = 55.0f * factor;
                vector.cubicTo(left, factor * 25.0f, 44.0f * factor, factor * 21.0f, middleY, factor * 37.0f);
                float innerX = 66.0f * factor;
                float innerY = 53.0f * factor;
                vector.lineTo(innerX, innerY);
                float top = 28.0f * factor;
                vector.lineTo(innerX, top);
                float right = 79.0f * factor;
                vector.lineTo(right, top);
                vector.lineTo(right, 65.0f * factor);
                vector.cubicTo(right, factor * 83.0f, 64.0f * factor, factor * 87.0f, innerY, factor * 71.0f);
                float centerX = 42.0f * factor;
                vector.lineTo(centerX, middleY);
                vector.lineTo(centerX, bottom);
                // close() joins the last point back to the start, so the Fill style paints one
                // enclosed shape tinted with PlaylistBackgroundColor.iconTint.
                vector.close();
                DrawingScope.drawPath(drawScope, vector, PlaylistBackgroundColor.iconTint, Fill.INSTANCE);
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
                CoroutineContext.Element element = (CoroutineContext.Element) value;
                // Returns the element only when it is a CoroutineDispatcher, and null otherwise.
                CoroutineDispatcher disp = element instanceof CoroutineDispatcher ? (CoroutineDispatcher) element : null;
                return disp;
            }
            case 8: {
                Episode episode = (Episode) value;
                episode.getClass();
                // Returns the episode's id unchanged; a null Episode fails at getClass first.
                String id = episode.getId();
                return id;
            }
            case 10: {
                Map.Entry entry = (Map.Entry) value;
                entry.getClass();
                String key = (String) entry.getKey();
                JsonElement element = (JsonElement) entry.getValue();
                StringBuilder sb = new StringBuilder();
                // printQuoted writes the key as a quoted JSON string, so key a with element 1
                // yields "a":1; the element contributes its own toString text.
                StringOpsKt.printQuoted(sb, key);
                sb.append(':');
                sb.append(element);
                String text = sb.toString();
                return text;
            }
            case 11: {
                Context context = (Context) value;
                context.getClass();
                PlayerView playerView = new PlayerView(context);
                // Both PlayerView cases turn off the built-in controller and enable the Compose
                // surface sync workaround. Case 24 also keeps the screen on while the view is
                // visible.
                playerView.setUseController(false);
                playerView.setEnableComposeSurfaceSyncWorkaround(true);
                return playerView;
            }
            case 12: {
                PlayerView playerView = (PlayerView) value;
                playerView.getClass();
                // This only unbinds the player from the view; nothing here releases the player.
                playerView.setPlayer(null);
                return Unit.INSTANCE;
            }
            case 14: {
                JsonBuilder settings = (JsonBuilder) value;
                settings.getClass();
                // These three settings let decoding skip unknown JSON keys, accept non-strict
                // syntax, and replace unusable input values with defaults.
                settings.setIgnoreUnknownKeys(true);
                settings.setLenient(true);
                settings.setCoerceInputValues(true);
                return Unit.INSTANCE;
            }
            case 16: {
                TabRail holder3 = (TabRail) value;
                holder3.getClass();
                // Cases 16 to 18 behave the same: they return the rail's first item, or null when
                // it has no items.
                return CollectionsKt.firstOrNull(holder3.getItems());
            }
            case 17: {
                TabRail holder2 = (TabRail) value;
                holder2.getClass();
                return CollectionsKt.firstOrNull(holder2.getItems());
            }
            case 18: {
                TabRail holder = (TabRail) value;
                holder.getClass();
                return CollectionsKt.firstOrNull(holder.getItems());
            }
            case 19:
                // Cases 19 and 20 pass the argument straight to a helper without a null check of
                // their own, and return Unit.
                PersistentCookieJar.configureJson((JsonBuilder) value);
                return Unit.INSTANCE;
            case 20:
                PlayerLockOverlayKt.setUnlockHintText((SemanticsPropertyReceiver) value);
                return Unit.INSTANCE;
            case 0:
            case 1:
            case 9:
            case 13:
            case 15:
            case 21:
            case 22:
            case 25:
            case 26:
                // These case indices fail at call time, not at construction, with an
                // IllegalArgumentException that carries the index.
                throw new IllegalArgumentException("UiMappingLambda case " + this.caseIndex + " is not built");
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
            case 27: {
                MatchResult match = (MatchResult) value;
                match.getClass();
                String matchText = match.getValue();
                matchText.getClass();
                // Only trailing characters from this set are stripped; punctuation inside the text
                // stays. For "done!)." the scan from the end skips '.', ')' and '!' and keeps
                // "done".
                char[] specialChars = new char[]{'.', ',', ';', ':', '!', '?', ')', ']', '}'};
                CharSequence trimmed = "";
                int end = matchText.length() - 1;
                // An empty match has end -1, so it skips the scan and ends with null.
                if (end >= 0) {
                    int i = end;
                    while (true) {
                        // i walks down from the last index. next is computed first so the loop can
                        // tell whether i was already 0.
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
                            // Reaching index 0 on a punctuation character leaves trimmed empty, so
                            // an all-punctuation match returns null.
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
                // Any index without its own case, including negative ones and values above 27,
                // lands here and must receive a Sequence.
                Sequence seq = (Sequence) value;
                seq.getClass();
                return seq.iterator();
            }
        }
    }
}
