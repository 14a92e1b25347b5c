/*
 * Each instance is a one-shot coroutine body run inline. invoke asks create for a fresh instance
 * bound to the given continuation, runs invokeSuspend on it and returns Unit; create ignores the
 * scope. No handled kind suspends. Each first rethrows a failed result, then acts once on Compose
 * state, the view model, the media controller or the callback. Both create and invokeSuspend
 * reject kinds 1 to 3 with IllegalArgumentException, and any kind outside 0 to 7 runs the kind 7
 * branch.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.media3.session.MediaController;

import com.fenravel.tv.data.model.YoutubePlaybackResponse;
import com.fenravel.tv.data.model.YoutubeVideo;

import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body shared by eight launch sites, with `kind` choosing which one runs. `value` and
 * `extra` carry the captured arguments.
 * Here are kinds 0 (a channel category that stays chosen), 4 (the shared live player released off
 * the live route), 5 (a YouTube playback response kept), 6 (a video's volume by its loudness) and 7
 * (a callback told whether the rail is VIDEO); 1 to 3 stay in src/pending/java/unnamed/TvSuspendLambda.java
 * (the README says why).
 */
public final class TvSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Read by create and invokeSuspend and fixed for the instance's life; create copies it,
     * turning any unlisted value into 7.
     */
    public final int kind;
    /**
     * First captured argument; its type depends on kind and it is cast where used.
     */
    public Object value;
    public final Object extra;

    /**
     * Arity 2 matches the scope and continuation that invoke receives.
     */
    public TvSuspendLambda(Object obj, Object obj2, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.value = obj;
        this.extra = obj2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new TvSuspendLambda((List) this.value, (MutableState) this.extra, continuation, 0);
            case 4:
                return new TvSuspendLambda((HomeViewModel) this.value, (PlayRequest) this.extra, continuation, 4);
            case 5:
                return new TvSuspendLambda((YoutubePlaybackResponse) this.value, (MutableState) this.extra, continuation, 5);
            case 6:
                return new TvSuspendLambda((YoutubeVideo) this.value, (MediaController) this.extra, continuation, 6);
            case 1:
            case 2:
            case 3:
                throw new IllegalArgumentException("TvSuspendLambda kind " + this.kind + " is not here");
            default:
                // Any kind not matched above, not only 7, is rebuilt as kind 7.
                return new TvSuspendLambda((ChannelCallback) this.value, (YoutubeTvRail) this.extra, continuation, 7);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        ((TvSuspendLambda) create(scope, continuation)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Object allCategory = null;
        Unit unit = Unit.INSTANCE;
        Object extra = this.extra;
        switch (kind) {
            case 0: {
                MutableState state = (MutableState) extra;
                // Runs before the list is read, so a failed resume changes nothing.
                ResultKt.throwOnFailure(result);
                List categories = (List) this.value;
                // An empty list leaves the state as it is.
                if (!categories.isEmpty()) {
                    // Keep the current selection while it is still listed
                    Iterator iterator = categories.iterator();
                    while (iterator.hasNext()) {
                        // Uses equals on each categoryId, so a null selection matches nothing and
                        // falls through to a fallback.
                        if (((ChannelCategory) iterator.next()).categoryId.equals((String) state.getValue())) {
                            return unit;
                        }
                    }
                    // Fallback order is the "__recent" entry, then "__all", then the first
                    // element. E.g. with selection "sports" and list [news, __all, __recent],
                    // "sports" is absent and "__recent" is stored.
                    ChannelCategory recent = null;
                    Iterator recentIterator = categories.iterator();
                    while (recentIterator.hasNext()) {
                        Object element = recentIterator.next();
                        if (((ChannelCategory) element).categoryId.equals("__recent")) {
                            recent = (ChannelCategory) element;
                            break;
                        }
                    }
                    String selected;
                    if (recent == null) {
                        Iterator allIterator = categories.iterator();
                        while (allIterator.hasNext()) {
                            Object element = allIterator.next();
                            if (((ChannelCategory) element).categoryId.equals("__all")) {
                                allCategory = element;
                                break;
                            }
                        }
                        ChannelCategory all = (ChannelCategory) allCategory;
                        // first cannot fail here because the list was already checked to be
                        // non-empty.
                        selected = all != null ? all.categoryId : ((ChannelCategory) CollectionsKt.first(categories)).categoryId;
                    } else {
                        selected = recent.categoryId;
                    }
                    state.setValue(selected);
                    return unit;
                }
                return unit;
            }
            case 4: {
                ResultKt.throwOnFailure(result);
                HomeViewModel viewModel = (HomeViewModel) this.value;
                // Releases the player only off the "live" route, and only when the request is
                // missing or not live. E.g. route "home" with a live request keeps the player.
                if (!CollectionUtils.areEqual(viewModel.getCurrentRoute(), "live")) {
                    PlayRequest playRequest = (PlayRequest) extra;
                    if (playRequest == null || !playRequest.isLive) {
                        viewModel.releasePlayer();
                    }
                }
                return unit;
            }
            case 5: {
                ResultKt.throwOnFailure(result);
                MutableState state = (MutableState) extra;
                YoutubePlaybackResponse response = (YoutubePlaybackResponse) this.value;
                List defaultList = CollectionsKt.emptyList();
                // Stored as captured; a null response is stored as null.
                state.setValue(response);
                return unit;
            }
            case 6: {
                ResultKt.throwOnFailure(result);
                YoutubeVideo video = (YoutubeVideo) this.value;
                // Exactly 0 dB skips setVolume, so the controller's volume is left as it was.
                // Otherwise the factor is 10^(-dB/20) clamped to 0.2..3.0. For example, -6 dB
                // gives about 2.0 and +6 dB about 0.5. At -20 dB the result is 10, which clamps to
                // 3.0, and at +20 dB it is 0.1, which clamps to 0.2.
                if (video.getLoudnessDb() != 0.0F) {
                    // Converts the loudness offset in dB to a volume factor
                    float volume = RangesKt.coerceIn((float) Math.pow(10.0, -video.getLoudnessDb() / 20.0), 0.2F, 3.0F);
                    ((MediaController) extra).setVolume(volume);
                }
                return unit;
            }
            case 1:
            case 2:
            case 3:
                throw new IllegalArgumentException("TvSuspendLambda kind " + kind + " is not here");
            default: {
                // Never set in this branch, so every rail other than VIDEO passes false.
                boolean stored = false;
                ResultKt.throwOnFailure(result);
                ((ChannelCallback) this.value).invoke((YoutubeTvRail) extra == YoutubeTvRail.VIDEO ? true : stored);
                return unit;
            }
        }
    }
}
