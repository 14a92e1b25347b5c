/*
 * Click handler that first sets visibleState to false and then starts a coroutine in the captured
 * scope running PlaylistActionLambda with the view model, the playlist and four more states.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.fenravel.tv.data.model.YoutubePlaylist;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchPlaybackAction implements BackAction {
    public final MutableState thirdState;
    public final HomeViewModel viewModel;
    public final CoroutineScope scope;
    public final MutableState visibleState;
    public final MutableState secondState;
    public final YoutubePlaylist playlist;
    public final MutableState fourthState;
    public final MutableState firstState;

    /**
     * The parameter order differs from the field order; firstState through fourthState are passed
     * on to PlaylistActionLambda in this constructor's order.
     */
    public LaunchPlaybackAction(CoroutineScope scope, MutableState visibleState, HomeViewModel viewModel, YoutubePlaylist playlist, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState) {
        this.scope = scope;
        this.visibleState = visibleState;
        this.viewModel = viewModel;
        this.playlist = playlist;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }

    @Override // unnamed.BackAction
    public final Object invoke() {
        // The state is written synchronously before launch, so the false value is in place even if
        // the coroutine never runs to completion; launch returns without waiting, and invoke
        // always returns Unit.
        this.visibleState.setValue(Boolean.FALSE);
        // The context and start are the defaults.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new PlaylistActionLambda(this.viewModel, this.playlist, this.firstState, this.secondState, this.thirdState, this.fourthState));
        return Unit.INSTANCE;
    }
}
