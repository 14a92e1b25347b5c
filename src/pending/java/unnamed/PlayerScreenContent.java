/*
 * Captures every argument of one PlayerScreen call so that Compose can run the call again: invoke
 * takes the composer passed in and replays PlayerScreen with the same values. The four changed
 * masks are kept from the first call and adjusted only when replayed. No field is changed after
 * construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.media3.common.Player;

public final class PlayerScreenContent implements PairCallback {
    /**
     * The fields hold PlayerScreen's arguments in its parameter order; several share a type, such
     * as PairCallback, ChannelCallback and BackAction, so a swapped pair would still compile.
     */
    public final PlayRequest request;
    public final PairCallback onContentChange;
    public final ChannelCallback onChannel;
    public final ChannelCallback onSeek;
    public final PairCallback onPlayToggle;
    public final PairCallback onFocusChange;
    public final PairCallback onAudioChange;
    public final PairCallback onQualityChange;
    public final Player player;
    public final ChannelCallback onYoutubeVideo;
    public final PlayerViewBinder viewHolder;
    public final BackAction onClose;
    public final ChannelCallback onTrackChange;
    public final PairCallback onSubtitleChange;
    public final BackAction onRetry;
    public final BackAction onNext;
    public final ChannelCallback onSeekTo;
    public final ChannelCallback onRate;
    /**
     * initialQuality is held as a boxed Integer and handed on boxed, so a null stored here reaches
     * PlayerScreen unchanged.
     */
    public final Integer initialQuality;
    public final TripleCallback content;
    public final String title;
    public final String subtitle;
    public final BackAction onCancel;
    /**
     * The two boolean flags sit between callbacks of other types, so a flag moved into a
     * neighbouring slot would not compile.
     */
    public final boolean showControls;
    public final BackAction onShare;
    public final boolean showNext;
    public final BackAction onLike;
    public final BackAction onSave;
    public final BackAction onReport;
    /**
     * Packed change flags from the original call; on replay the first three pass through
     * updateChangedFlags while changed3 is passed as stored.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;

    /**
     * Stores each argument as given, with no copy or null check, so the replay sees the same
     * objects the first call received.
     */
    public PlayerScreenContent(PlayRequest request, PairCallback onContentChange,
                               ChannelCallback onChannel, ChannelCallback onSeek,
                               PairCallback onPlayToggle, PairCallback onFocusChange,
                               PairCallback onAudioChange, PairCallback onQualityChange,
                               Player player, ChannelCallback onYoutubeVideo,
                               PlayerViewBinder viewHolder, BackAction onClose,
                               ChannelCallback onTrackChange, PairCallback onSubtitleChange,
                               BackAction onRetry, BackAction onNext,
                               ChannelCallback onSeekTo, ChannelCallback onRate,
                               Integer initialQuality, TripleCallback content,
                               String title, String subtitle,
                               BackAction onCancel, boolean showControls,
                               BackAction onShare, boolean showNext,
                               BackAction onLike, BackAction onSave,
                               BackAction onReport, int changed,
                               int changed1, int changed2, int changed3) {
        this.request = request;
        this.onContentChange = onContentChange;
        this.onChannel = onChannel;
        this.onSeek = onSeek;
        this.onPlayToggle = onPlayToggle;
        this.onFocusChange = onFocusChange;
        this.onAudioChange = onAudioChange;
        this.onQualityChange = onQualityChange;
        this.player = player;
        this.onYoutubeVideo = onYoutubeVideo;
        this.viewHolder = viewHolder;
        this.onClose = onClose;
        this.onTrackChange = onTrackChange;
        this.onSubtitleChange = onSubtitleChange;
        this.onRetry = onRetry;
        this.onNext = onNext;
        this.onSeekTo = onSeekTo;
        this.onRate = onRate;
        this.initialQuality = initialQuality;
        this.content = content;
        this.title = title;
        this.subtitle = subtitle;
        this.onCancel = onCancel;
        this.showControls = showControls;
        this.onShare = onShare;
        this.showNext = showNext;
        this.onLike = onLike;
        this.onSave = onSave;
        this.onReport = onReport;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
    }

    /**
     * Casts the composer first, so a non-Composer argument fails before PlayerScreen runs.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();

        // Argument order must follow PlayerScreen's signature exactly: the composer comes right
        // after the last captured value and the four masks go last. ORing 1 into changed sets bit
        // 0, which Compose reads as a forced call, so the body runs instead of being skipped.
        PlayerScreenKt.PlayerScreen(
                this.request,
                this.onContentChange,
                this.onChannel,
                this.onSeek,
                this.onPlayToggle,
                this.onFocusChange,
                this.onAudioChange,
                this.onQualityChange,
                this.player,
                this.onYoutubeVideo,
                this.viewHolder,
                this.onClose,
                this.onTrackChange,
                this.onSubtitleChange,
                this.onRetry,
                this.onNext,
                this.onSeekTo,
                this.onRate,
                this.initialQuality,
                this.content,
                this.title,
                this.subtitle,
                this.onCancel,
                this.showControls,
                this.onShare,
                this.showNext,
                this.onLike,
                this.onSave,
                this.onReport,
                composer2,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                RecomposeScopeImplKt.updateChangedFlags(this.changed1),
                RecomposeScopeImplKt.updateChangedFlags(this.changed2),
                this.changed3
        );

        // The callback's result is always UnitValue.INSTANCE, whatever PlayerScreen does.
        return UnitValue.INSTANCE;
    }
}
