package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.fenravel.tv.data.model.YoutubeVideo;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function4;

/**
 * One callback per caseIndex, all sharing a single MutableState. Cases that break return Unit,
 * while delegating cases return whatever the called function returns.
 * Here are the YouTube hub's cases, 17 (the search's filter chips), 21 (a shelf's key) and 26 (the
 * search's source); the focus, drag and player cases wait in
 * src/pending/java/unnamed/ScreenStateLambda.java for their screens.
 */
public final class ScreenStateLambda implements ChannelCallback {
    public final int caseIndex;
    public final MutableState state;

    @Override
    public final Object invoke(Object arg) {
        int kind = caseIndex;
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;

        switch (kind) {
            case 17: {
                LazyListScope builder = (LazyListScope) arg;
                // Fixed list of five labels. Its size sets the item count below.
                List items = CollectionsKt.listOf(new String[]{
                        "Tudo",
                        "Vídeos",
                        "Shorts",
                        "Ao vivo",
                        "Canais"
                });

                ItemIdSelector ids = new ItemIdSelector(items, 21);

                builder.items(
                        items.size(),
                        null,
                        ids,
                        (Function4) ComposableLambdaKt.composableLambdaInstance(
                                -632812321,
                                true,
                                new ListItemContent(items, state, 2)
                        )
                );
                break;
            }
            case 21: {
                List items21 = (List) arg;
                String label = (String) state.getValue();
                // Expects a non-empty list. The key has the form rec-<label>-<id>, so label Shorts
                // with id abc gives rec-Shorts-abc.
                YoutubeVideo firstVideo = (YoutubeVideo) CollectionsKt.first(items21);
                return "rec-" + label + "-" + firstVideo.getId();
            }
            case 26: {
                HomeSource homeSource = (HomeSource) arg;
                state.setValue(homeSource);
                break;
            }
            default:
                throw new IllegalArgumentException("ScreenStateLambda case " + kind + " is not here yet");
        }

        return unit;
    }

    public ScreenStateLambda(MutableState state, int kind) {
        this.caseIndex = kind;
        this.state = state;
    }
}
