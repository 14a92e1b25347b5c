/*
 * Item content for a lazy list of playlist videos, chosen by variant. Variant 0 reads the index-th
 * YoutubeVideo and draws one video card whose click and save actions are remembered across
 * recompositions; any other variant reads the index-th list of videos and draws it as a horizontal
 * lazy row with 14-unit spacing. Both share the captured callbacks, task scope, view model,
 * playlist and three MutableState holders for the expanded video, the video chosen for a playlist
 * and save loading, which the built actions and row content receive.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import com.fenravel.tv.data.model.YoutubePlaylist;
import com.fenravel.tv.data.model.YoutubeVideo;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistVideoList extends LambdaBase implements Callback4 {
    /**
     * 0 selects single-card items; any other value selects rows of cards.
     */
    public final int variant;
    public final TaskScope $scope;
    public final HomeViewModel $viewModel;
    public final ChannelCallback $onPlaylistClick;
    public final ChannelCallback $onVideoClick;
    public final List $videos;
    public final MutableState $expandedVideoId$delegate;
    public final MutableState $selectedVideoForPlaylist$delegate;
    public final MutableState $isSaveLoading$delegate;
    public final YoutubePlaylist $playlist;

    public PlaylistVideoList(List list, ChannelCallback channelCallback, ChannelCallback channelCallback2, TaskScope taskScope, HomeViewModel homeViewModel, YoutubePlaylist youtubePlaylist, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int variant) {
        super(4);
        this.variant = variant;
        this.$videos = list;
        this.$onVideoClick = channelCallback;
        this.$onPlaylistClick = channelCallback2;
        this.$scope = taskScope;
        this.$viewModel = homeViewModel;
        this.$playlist = youtubePlaylist;
        this.$expandedVideoId$delegate = mutableState;
        this.$selectedVideoForPlaylist$delegate = mutableState2;
        this.$isSaveLoading$delegate = mutableState3;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        int variant = this.variant;
        UnitResult unit = UnitResult.INSTANCE;
        HomeViewModel viewModel = this.$viewModel;
        TaskScope taskScope = this.$scope;
        ChannelCallback onVideoClick = this.$onVideoClick;
        List videos = this.$videos;
        // Per-argument change flags: 4 and 32 mean scope and index differ from the last
        // composition, 2 and 16 that they are unchanged.
        int indexChangedBits = 32;
        int scopeChangedBits = 4;
        switch (variant) {
            case 0: {
                ItemScope itemScope = (ItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty;
                // When the caller left the scope's two flag bits empty, the composer is asked and
                // the answer recorded as 2 or 4.
                if ((changed & 6) == 0) {
                    dirty = changed | (!composer.changed(itemScope) ? 2 : scopeChangedBits);
                } else {
                    dirty = changed;
                }
                // Same check for the index, recorded as 16 or 32.
                if ((changed & 0x30) == 0) {
                    dirty |= !composer.changed(index) ? 16 : indexChangedBits;
                }
                // Work is skipped only while the composer is skipping and the bits 1, 2, 16 and
                // 128 of dirty read 0, 2, 16 and 128, that is, scope and index are unchanged.
                if ((dirty & 0x93) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Trace events are emitted only while a trace is running, and each start is
                    // matched by an end below.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-632812321, dirty, -1,
                                "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
                    }
                    YoutubeVideo video = (YoutubeVideo) videos.get(index);
                    // The replace group gives this item's remembered values their own slots and is
                    // closed before tracing ends.
                    composer.startReplaceGroup(1659523727);
                    // Joining with | rather than || makes every changed check run each time, so
                    // the composer compares the same inputs on each pass.
                    boolean clickInputsChanged = composer.changed(onVideoClick) | composer.changedInstance(video);
                    Object clickValue = composer.rememberedValue();
                    // The click action is rebuilt only when the callback or video changed or
                    // nothing is remembered yet.
                    if (clickInputsChanged || clickValue == Composer.Companion_2.getEmpty()) {
                        clickValue = new VideoClickAction(onVideoClick, video, 2);
                        composer.updateRememberedValue(clickValue);
                    }
                    BackBackAction onClick = (BackBackAction) clickValue;
                    boolean scopeChanged = composer.changedInstance(taskScope) | composer.changedInstance(viewModel);
                    YoutubePlaylist playlist = this.$playlist;
                    // The save action depends on scope, view model, playlist and video; a change
                    // in any rebuilds it with the shared state holders.
                    boolean saveInputsChanged = scopeChanged | composer.changed(playlist) | composer.changedInstance(video);
                    Object saveValue = composer.rememberedValue();
                    if (saveInputsChanged || saveValue == Composer.Companion_2.getEmpty()) {
                        MutableState selectedVideo = this.$selectedVideoForPlaylist$delegate;
                        MutableState saveLoading = this.$isSaveLoading$delegate;
                        TaskScope scope = this.$scope;
                        MutableState expandedVideoId = this.$expandedVideoId$delegate;
                        HomeViewModel model = this.$viewModel;
                        PlaylistSaveAction saveAction = new PlaylistSaveAction(scope, expandedVideoId, model, playlist, video, selectedVideo, saveLoading);
                        composer.updateRememberedValue(saveAction);
                        saveValue = saveAction;
                    }
                    BackBackAction onSave = (BackBackAction) saveValue;
                    int stable = YoutubeVideo.$stable;
                    // The card gets the remembered click and save actions and the playlist-click
                    // callback; nulls and false fill the optional slots.
                    YoutubeCards.videoCard(video, onClick, this.$onPlaylistClick, null, false, false, onSave, null, null, null, composer, stable, 0, 1912);
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            default: {
                ItemScope itemScope = (ItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = changed | (!composer.changed(itemScope) ? 2 : scopeChangedBits);
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= !composer.changed(index) ? 16 : indexChangedBits;
                }
                if ((dirty & 0x93) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-632812321, dirty, -1,
                                "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
                    }
                    // Here videos must be an ArrayList of lists; each entry becomes one row.
                    List rowVideos = (List) ((ArrayList) videos).get(index);
                    composer.startReplaceGroup(-490292607);
                    FixedSpacing spacing = new FixedSpacing(14.0F);
                    boolean rowChanged = composer.changedInstance(rowVideos);
                    // Row content is rebuilt when the row's videos, either callback, scope, view
                    // model or playlist changes, each check again joined with | so all run.
                    boolean callbacksChanged = composer.changed(onVideoClick) | rowChanged | composer.changed(this.$onPlaylistClick);
                    boolean scopeChanged = composer.changedInstance(taskScope) | callbacksChanged;
                    boolean viewModelChanged = composer.changedInstance(viewModel) | scopeChanged;
                    YoutubePlaylist playlist = this.$playlist;
                    boolean inputsChanged = viewModelChanged | composer.changed(playlist);
                    Object rowContent = composer.rememberedValue();
                    if (inputsChanged || rowContent == Composer.Companion_2.getEmpty()) {
                        MutableState selectedVideo = this.$selectedVideoForPlaylist$delegate;
                        MutableState saveLoading = this.$isSaveLoading$delegate;
                        ChannelCallback videoClick = this.$onVideoClick;
                        ChannelCallback playlistClick = this.$onPlaylistClick;
                        TaskScope scope = this.$scope;
                        HomeViewModel model = this.$viewModel;
                        MutableState expandedVideoId = this.$expandedVideoId$delegate;
                        VideoRowContent content = new VideoRowContent(rowVideos, videoClick, playlistClick, scope, model, playlist, expandedVideoId, selectedVideo, saveLoading);
                        composer.updateRememberedValue(content);
                        rowContent = content;
                    }
                    // The remembered content lambda fills the row, with the fixed spacing between
                    // items.
                    LazyLists.lazyRow(null, null, null, spacing, null, null, false, (ChannelCallback) rowContent, composer, 24576, 239);
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                // Both variants return Unit whether or not the work was skipped.
                return unit;
            }
        }
    }
}
