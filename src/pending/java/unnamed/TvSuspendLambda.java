/*
 * Coroutine body whose kind, 0 to 7, chooses one of eight actions on the arguments captured in
 * value and extra. invoke builds a fresh instance through create and calls invokeSuspend on it;
 * kinds 2 and 3 hand back that result and all others return Unit. Kinds 2 and 3 are built with
 * only extra and take the scope passed to create as value, so their work uses that scope. Every
 * branch first rethrows a failed result, none suspends, and any exception leaves through
 * sneakyThrow unchanged.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.media3.session.MediaController;

import com.fenravel.tv.data.model.YoutubePlaybackResponse;
import com.fenravel.tv.data.model.YoutubeVideo;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReference;

public final class TvSuspendLambda extends SuspendLambda implements Function2 {
    /**
     * Any value other than 0 to 6 is treated as 7 in both create and invokeSuspend.
     */
    public final int kind;
    public Object value;
    public final Object extra;

    public TvSuspendLambda(Object obj, Object obj2, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.value = obj;
        this.extra = obj2;
    }

    /**
     * Form used by kinds 2 and 3; value stays null until create assigns the scope.
     */
    public TvSuspendLambda(Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.extra = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TvSuspendLambda tvSuspendLambda;
        switch (this.kind) {
            case 0:
                return new TvSuspendLambda((List) this.value, (MutableState) this.extra, continuation, 0);
            case 1:
                return new TvSuspendLambda((HomeViewModel) this.value, (MutableState) this.extra, continuation, 1);
            case 2:
                tvSuspendLambda = new TvSuspendLambda((JobHolder) this.extra, continuation, 2);
                tvSuspendLambda.value = obj;
                return tvSuspendLambda;
            case 3:
                tvSuspendLambda = new TvSuspendLambda((BlockingAction) this.extra, continuation, 3);
                tvSuspendLambda.value = obj;
                return tvSuspendLambda;
            case 4:
                return new TvSuspendLambda((HomeViewModel) this.value, (PlayRequest) this.extra, continuation, 4);
            case 5:
                return new TvSuspendLambda((YoutubePlaybackResponse) this.value, (MutableState) this.extra, continuation, 5);
            case 6:
                return new TvSuspendLambda((YoutubeVideo) this.value, (MediaController) this.extra, continuation, 6);
            // Any kind not matched above is rebuilt as kind 7.
            default:
                return new TvSuspendLambda((ChannelCallback) this.value, (YoutubeTvRail) this.extra, continuation, 7);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.kind) {
            case 0:
                ((TvSuspendLambda) create(scope, continuation)).invokeSuspend(unit);
                return unit;
            case 1:
                ((TvSuspendLambda) create(scope, continuation)).invokeSuspend(unit);
                return unit;
            case 2:
                // Returns the Boolean from kind 2's job swap instead of Unit.
                return ((TvSuspendLambda) create(scope, continuation)).invokeSuspend(unit);
            case 3:
                // Returns whatever the blocking action produced.
                return ((TvSuspendLambda) create(scope, continuation)).invokeSuspend(unit);
            case 4:
                ((TvSuspendLambda) create(scope, continuation)).invokeSuspend(unit);
                return unit;
            case 5:
                ((TvSuspendLambda) create(scope, continuation)).invokeSuspend(unit);
                return unit;
            case 6:
                ((TvSuspendLambda) create(scope, continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((TvSuspendLambda) create(scope, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Exceptions from any branch are rethrown as they are, including the CancellationException
        // built in kind 3.
        try {
            int kind = this.kind;
            Object allCategory = null;
            boolean stored = false;
            Unit unit = Unit.INSTANCE;
            Object extra = this.extra;
            switch (kind) {
                case 0: {
                    MutableState state = (MutableState) extra;
                    // Throws before touching state when the resume carried a failure.
                    UiHelpers.throwIfFailure(result);
                    List categories = (List) this.value;
                    // An empty list leaves the selection unchanged.
                    if (!categories.isEmpty()) {
                        // Keep the current selection while it is still listed
                        Iterator iterator = categories.iterator();
                        while (iterator.hasNext()) {
                            // A null selection matches nothing and falls through to a fallback.
                            if (((ChannelCategory) iterator.next()).categoryId.equals((String) state.getValue())) {
                                return unit;
                            }
                        }
                        // Falls back to "__recent", then "__all", then the first element. E.g.
                        // with "kids" missing from [music, __all], "__all" is stored; from [music,
                        // news], "music" is stored.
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
                            // first cannot fail because the list is known to be non-empty.
                            selected = all != null ? all.categoryId : ((ChannelCategory) CollectionHelpers.first(categories)).categoryId;
                        } else {
                            selected = recent.categoryId;
                        }
                        state.setValue(selected);
                        return unit;
                    }
                    return unit;
                }
                case 1: {
                    UiHelpers.throwIfFailure(result);
                    State state = (MutableState) extra;
                    // A blank value leaves pendingItem unchanged; for a non-blank one the state is
                    // read again for the copy.
                    if (!StringUtils.isBlank((String) state.getValue())) {
                        HomeViewModel viewModel = (HomeViewModel) this.value;
                        String pending = (String) state.getValue();
                        viewModel.pendingItem.setValue(pending);
                    }
                    return unit;
                }
                case 2: {
                    UiHelpers.throwIfFailure(result);
                    CoroutineScope scope = (CoroutineScope) this.value;
                    JobHolder holder = (JobHolder) extra;
                    // Takes the held job and clears the slot in one atomic step, then launches a
                    // coroutine that receives that previous job and the holder.
                    Job previous = (Job) holder.job.getAndSet(null);
                    AtomicReference jobRef = holder.job;
                    LaunchedCoroutine launched = SharedHelpers.launch(scope, null, new CancelSuspendLambda(previous, holder, null, 16), 3);
                    // Stores the new job only into an empty slot, returning true. If the slot is
                    // empty after a failed attempt the loop retries. If another job is already
                    // there it returns false without storing.
                    while (true) {
                        if (jobRef.compareAndSet(null, launched)) {
                            stored = true;
                        } else if (jobRef.get() == null) {
                            continue;
                        }
                        return stored;
                    }
                }
                case 3: {
                    UiHelpers.throwIfFailure(result);
                    // The scope's context is used to find the job the waiter attaches to.
                    CoroutineContext coroutineContext = ((CoroutineScope) this.value).getCoroutineContext();
                    BlockingAction action = (BlockingAction) extra;
                    // Runs the blocking action so that cancelling the scope interrupts it
                    try {
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        BlockingWaiter waiter = new BlockingWaiter();
                        // The waiter becomes a child handler of the scope's job before the action
                        // runs and is released in the finally block, whatever the outcome.
                        waiter.job = ActiveCheck.attachChild(ActiveCheck.jobOf(coroutineContext), true, waiter);
                        AtomicIntegerFieldUpdater stateUpdater = BlockingWaiter.stateUpdater;
                        while (true) {
                            // States 0, 2 and 3 lead to running the action; any other state is
                            // passed to failState.
                            int waiterState = stateUpdater.get(waiter);
                            if (waiterState != 0) {
                                if (waiterState != 2 && waiterState != 3) {
                                    BlockingWaiter.failState(waiterState);
                                    throw null;
                                }
                            } else if (!stateUpdater.compareAndSet(waiter, waiterState, 0)) {
                                continue;
                            }
                            try {
                                return action.invoke();
                            } finally {
                                waiter.release();
                            }
                        }
                    } catch (InterruptedException interrupted) {
                        // The interrupt becomes a cancellation that keeps the InterruptedException
                        // as its cause.
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                                .initCause(interrupted);
                    }
                }
                case 4: {
                    UiHelpers.throwIfFailure(result);
                    HomeViewModel viewModel = (HomeViewModel) this.value;
                    // Releases the player only off the "live" route, and only for a missing or
                    // non-live request. E.g. route "home" with a non-live request releases it.
                    if (!CollectionUtils.areEqual(viewModel.getCurrentRoute(), "live")) {
                        PlayRequest playRequest = (PlayRequest) extra;
                        if (playRequest == null || !playRequest.isLive) {
                            viewModel.releasePlayer();
                        }
                    }
                    return unit;
                }
                case 5: {
                    UiHelpers.throwIfFailure(result);
                    MutableState state = (MutableState) extra;
                    YoutubePlaybackResponse response = (YoutubePlaybackResponse) this.value;
                    List defaultList = PlaybackLists.defaultList;
                    // Stored as captured, so a null response is stored as null.
                    state.setValue(response);
                    return unit;
                }
                case 6: {
                    UiHelpers.throwIfFailure(result);
                    YoutubeVideo video = (YoutubeVideo) this.value;
                    // Exactly 0 dB leaves the volume untouched. Otherwise, e.g., -10 dB gives
                    // 10^0.5, about 3.16, clamped to 3.0, and +10 dB gives about 0.32.
                    if (video.getLoudnessDb() != 0.0F) {
                        // Converts the loudness offset in dB to a volume factor
                        float volume = FocusUtils.clamp((float) Math.pow(10.0, -video.getLoudnessDb() / 20.0), 0.2F, 3.0F);
                        ((MediaController) extra).setVolume(volume);
                    }
                    return unit;
                }
                default: {
                    // stored is still false here, so every rail other than VIDEO passes false.
                    UiHelpers.throwIfFailure(result);
                    ((ChannelCallback) this.value).invoke((YoutubeTvRail) extra == YoutubeTvRail.VIDEO ? true : stored);
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable be thrown without a throws clause. It never
     * returns; the RuntimeException type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
