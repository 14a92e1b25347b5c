package unnamed;

import androidx.compose.runtime.MutableState;

import com.fenravel.tv.data.model.YoutubePlaylist;

/**
 * Click action that hides a surface, then starts playlist work on the given scope. The playlist
 * and the four states are handed unchanged to PlaylistActionLambda.
 */
public final class LaunchPlaybackAction implements BackAction {
    public final MutableState thirdState;
    public final HomeViewModel viewModel;
    public final CoroutineScope scope;
    public final MutableState visibleState;
    public final MutableState secondState;
    public final YoutubePlaylist playlist;
    public final MutableState fourthState;
    public final MutableState firstState;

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
        // This is set synchronously before the launch, so the hide takes effect even if the
        // coroutine later suspends or fails.
        this.visibleState.setValue(Boolean.FALSE);
        // The mask 3 marks the context and start arguments as defaulted, so the null passed here
        // is ignored.
        CoroutineBuildersKt.launch(this.scope, null, new PlaylistActionLambda(this.viewModel, this.playlist, this.firstState, this.secondState, this.thirdState, this.fourthState, null), 3);
        return Unit.INSTANCE;
    }
}
