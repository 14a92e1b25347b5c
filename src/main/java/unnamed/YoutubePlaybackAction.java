/*
 * Handles one user choice in the playback and channel UI as a single callback. The constructor
 * fixes which of three behaviours invoke runs: picking a video quality, picking an audio track, or
 * opening a channel. Each constructor stores its collaborators in the shared Object and
 * MutableState fields, so a field's name only fits its meaning in some branches. The quality and
 * audio branches either update Compose state directly or launch a coroutine in the stored scope
 * that reloads playback from the current position, and the loading flag keeps reloads from
 * overlapping. The channel branch only rewrites UI state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.media3.common.Player;
import androidx.media3.session.MediaController;

import com.fenravel.player.core.media.YoutubeQualitySelection;
import com.fenravel.tv.data.model.YoutubeAudioTrack;
import com.fenravel.tv.data.model.YoutubeVideo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class YoutubePlaybackAction implements ChannelCallback {
    /**
     * Chooses the invoke branch: 0 for quality, 1 for audio track, 2 for channel. It is set once
     * by the constructor.
     */
    public final int branch;
    public final Object first;
    public final Object fourth;
    public final Object fifth;
    public final Object second;
    public final MutableState selectedQuality;
    public final MutableState loading;
    public final MutableState showOptions;
    public final MutableState errorMessage;
    public final Object sixth;
    public final Object third;
    public final MutableState showMenu;

    /**
     * Channel-opening callback (branch 2). Here loading holds the opened channel id, showMenu
     * holds the ChannelUiState, and the other states hold strings.
     */
    public YoutubePlaybackAction(YoutubeTvRail youtubeTvRail, MutableState loading, MutableState showMenu, MutableState showOptions, MutableState selectedQuality, MutableState errorMessage, MutableState third, MutableState fourth, MutableState fifth, MutableState sixth, MutableState second) {
        this.branch = 2;
        this.first = youtubeTvRail;
        this.loading = loading;
        this.showMenu = showMenu;
        this.showOptions = showOptions;
        this.selectedQuality = selectedQuality;
        this.errorMessage = errorMessage;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.second = second;
    }

    /**
     * Quality-selection callback (branch 0). reloadAction and channelCallback may be null, and
     * which of them is null decides how the new quality is applied.
     */
    public YoutubePlaybackAction(Integer currentQuality, Function3 reloadAction, PlayRequest playRequest, ChannelCallback channelCallback, Player player, CoroutineScope scope, MutableState loading, MutableState showMenu, MutableState showOptions, MutableState selectedQuality, MutableState errorMessage) {
        this.branch = 0;
        this.first = currentQuality;
        this.third = reloadAction;
        this.fourth = playRequest;
        this.fifth = channelCallback;
        this.sixth = player;
        this.second = scope;
        this.loading = loading;
        this.showMenu = showMenu;
        this.showOptions = showOptions;
        this.selectedQuality = selectedQuality;
        this.errorMessage = errorMessage;
    }

    /**
     * Audio-track callback (branch 1). Here showMenu holds the currently selected
     * YoutubeAudioTrack, and showOptions is cleared when a reload starts.
     */
    public YoutubePlaybackAction(MediaController mediaController, CoroutineScope scope, MutableState loading, MutableState showMenu, MutableState showOptions, HomeViewModel homeViewModel, YoutubeVideo youtubeVideo, MutableState selectedQuality, MutableState errorMessage, MutableState fifth, MutableState sixth) {
        this.branch = 1;
        this.first = mediaController;
        this.second = scope;
        this.loading = loading;
        this.showMenu = showMenu;
        this.showOptions = showOptions;
        this.third = homeViewModel;
        this.fourth = youtubeVideo;
        this.selectedQuality = selectedQuality;
        this.errorMessage = errorMessage;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final Object invoke(Object obj) {
        String channelKindWire;
        boolean sameQualityAfterRefresh;
        switch (this.branch) {
            case 0:
                Integer quality = (Integer) obj;
                Integer currentQuality = (Integer) this.first;
                Function3 reloadAction = (Function3) this.third;
                PlayRequest playRequest = (PlayRequest) this.fourth;
                ChannelCallback channelCallback = (ChannelCallback) this.fifth;
                Player player = (Player) this.sixth;
                CoroutineScope scope = (CoroutineScope) this.second;
                MutableState selected = this.selectedQuality;
                // A busy or unchanged choice only closes the quality menu and returns to the
                // options; for example, currentQuality 720 with quality 720 changes nothing else.
                if (((Boolean) this.loading.getValue()).booleanValue() || CollectionUtils.areEqual(quality, currentQuality)) {
                    this.showMenu.setValue(Boolean.FALSE);
                    this.showOptions.setValue(Boolean.TRUE);
                } else {
                    MutableState error = this.errorMessage;
                    // Without a reload action the quality is switched in place. Live streams ask
                    // channelCallback, which reports success as a Boolean; every other case
                    // applies the selection on the player and counts as success.
                    if (reloadAction == null) {
                        if (playRequest.isLive && channelCallback != null) {
                            sameQualityAfterRefresh = (Boolean) channelCallback.invoke(quality);
                        } else {
                            YoutubeQualitySelection.INSTANCE.apply(player, quality);
                            sameQualityAfterRefresh = true;
                        }
                        // Only a successful switch records the new quality and closes the menu. A
                        // failure leaves the menu open and shows a fixed error message.
                        if (sameQualityAfterRefresh) {
                            selected.setValue(quality);
                            this.showMenu.setValue(Boolean.FALSE);
                            this.showOptions.setValue(Boolean.TRUE);
                        } else {
                            error.setValue("Não foi possível selecionar esta qualidade.");
                        }
                    } else {
                        // With a reload action the source is rebuilt, so playback resumes at the
                        // current position; a negative position such as -1 is clamped to 0.
                        long currentPosition = player.getCurrentPosition();
                        long startPosition = currentPosition >= 0 ? currentPosition : 0L;
                        // Loading is set before the launch, so a second pick while the reload runs
                        // takes the early path above. The error is cleared so an earlier failure
                        // does not linger.
                        this.loading.setValue(Boolean.TRUE);
                        error.setValue(null);
                        MutableState menuState = this.showMenu;
                        MutableState optionsState = this.showOptions;
                        MutableState loadingState = this.loading;
                        // The switch is PlayerProgressTask's, whose progress states it leaves alone.
                        PlayerProgressTask task = new PlayerProgressTask(player, playRequest, (position, duration) -> Unit.INSTANCE,
                                SnapshotStateKt.mutableStateOf(0L, SnapshotStateKt.structuralEqualityPolicy()), SnapshotStateKt.mutableStateOf(0L, SnapshotStateKt.structuralEqualityPolicy()), SnapshotStateKt.mutableStateOf(0L, SnapshotStateKt.structuralEqualityPolicy()));
                        // The reload runs asynchronously in the stored scope, and switchSource
                        // receives the error, menu, options and loading states to report the
                        // outcome.
                        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<Object, Object, Object>) (launched, continuation) ->
                                task.switchSource(reloadAction, quality, startPosition, error, menuState, optionsState, loadingState, (Continuation) continuation));
                    }
                }
                return Unit.INSTANCE;
            case 1:
                YoutubeAudioTrack youtubeAudioTrack = (YoutubeAudioTrack) obj;
                MediaController mediaController = (MediaController) this.first;
                // Picks are ignored while loading is true, and this branch sets loading to true
                // before launching a loader.
                if (!((Boolean) this.loading.getValue()).booleanValue()) {
                    MutableState trackState = this.showMenu;
                    // The reload is skipped only when both the picked track and the current track
                    // are null, meaning default audio was chosen while already on default.
                    if (youtubeAudioTrack != null || ((YoutubeAudioTrack) trackState.getValue()) != null) {
                        long startPosition = mediaController.getCurrentPosition();
                        if (startPosition < 0) {
                            startPosition = 0;
                        }
                        this.loading.setValue(Boolean.TRUE);
                        this.showOptions.setValue(null);
                        MutableState loadingState = this.loading;
                        // The loader receives the view model, the video, the chosen track, the
                        // clamped start position and the states it may update.
                        BuildersKt.launch((CoroutineScope) this.second, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new YoutubeAudioTrackLoader((HomeViewModel) this.third, (YoutubeVideo) this.fourth, youtubeAudioTrack, startPosition, this.selectedQuality, this.errorMessage, (MutableState) this.fifth, trackState, (MutableState) this.sixth, this.showOptions, loadingState));
                    }
                }
                return Unit.INSTANCE;
            default:
                String channelId = (String) obj;
                YoutubeTvRail youtubeTvRail = (YoutubeTvRail) this.first;
                // Invalid ids are dropped, and re-selecting the channel already open on the
                // channel rail is also a no-op.
                if (YoutubeTvScreenKt.isValidChannelId(channelId)) {
                    MutableState openedChannel = this.loading;
                    if (youtubeTvRail != YoutubeTvRail.CHANNEL || !channelId.equals((String) openedChannel.getValue())) {
                        MutableState channelState = this.showMenu;
                        // Only a channel different from the one in channelState gets a fresh
                        // ChannelUiState, has the three text states emptied and has the tab state
                        // reset to "video"; reopening the same channel keeps the existing state.
                        if (!CollectionUtils.areEqual(((ChannelUiState) channelState.getValue()).channelId, channelId)) {
                            channelState.setValue(new ChannelUiState(channelId, null, 254));
                            this.showOptions.setValue("");
                            this.selectedQuality.setValue("");
                            this.errorMessage.setValue("");
                            ((MutableState) this.third).setValue("video");
                        }
                        openedChannel.setValue(channelId);
                        // The kind written to fourth depends on the rail's ordinal. Ordinal 2
                        // copies fifth into sixth and uses "VIDEO", ordinal 3 keeps fourth's
                        // current value, and any other rail uses its enum name.
                        int ordinal = youtubeTvRail.ordinal();
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                channelKindWire = youtubeTvRail.name();
                            } else {
                                channelKindWire = (String) ((MutableState) this.fourth).getValue();
                            }
                        } else {
                            ((MutableState) this.sixth).setValue((String) ((MutableState) this.fifth).getValue());
                            channelKindWire = "VIDEO";
                        }
                        ((MutableState) this.fourth).setValue(channelKindWire);
                        ((MutableState) this.second).setValue("CHANNEL");
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
