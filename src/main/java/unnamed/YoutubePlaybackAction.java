package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/**
 * One callback type for three UI actions, chosen by constructor. Branch 0 selects a quality,
 * branch 1 an audio track, branch 2 opens a channel. The Object fields change meaning per branch
 * and are cast on use, so each constructor's argument order defines their contents. Here is
 * branch 2; the quality and audio track branches wait in
 * src/pending/java/unnamed/YoutubePlaybackAction.java for the YouTube player.
 */
public final class YoutubePlaybackAction implements ChannelCallback {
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

    public YoutubePlaybackAction(YoutubeTvRail youtubeTvRail, MutableState loading, MutableState showMenu, MutableState showOptions, MutableState selectedQuality, MutableState errorMessage, MutableState third, MutableState fourth, MutableState fifth, MutableState sixth, MutableState second) {
        // In this branch the named state fields hold other values. loading holds the opened
        // channel id, showMenu the channel UI state, and fourth the channel kind string.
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

    @Override
    public final Object invoke(Object obj) {
        String channelKindWire;
        switch (this.branch) {
            case 2:
                String channelId = (String) obj;
                YoutubeTvRail youtubeTvRail = (YoutubeTvRail) this.first;
                // Invalid channel ids are ignored.
                if (YoutubeTvScreenKt.isValidChannelId(channelId)) {
                    MutableState openedChannel = this.loading;
                    // Reopening the channel already shown on the CHANNEL rail does nothing.
                    if (youtubeTvRail != YoutubeTvRail.CHANNEL || !channelId.equals((String) openedChannel.getValue())) {
                        MutableState channelState = this.showMenu;
                        // Switching to a different channel resets its UI state, clears the text
                        // states and returns to the video tab.
                        if (!CollectionUtils.areEqual(((ChannelUiState) channelState.getValue()).channelId, channelId)) {
                            channelState.setValue(new ChannelUiState(channelId, null, 254));
                            this.showOptions.setValue("");
                            this.selectedQuality.setValue("");
                            this.errorMessage.setValue("");
                            ((MutableState) this.third).setValue("video");
                        }
                        openedChannel.setValue(channelId);
                        // The branch depends on YoutubeTvRail's declaration order: ordinal 2 and
                        // ordinal 3 are special. Reordering the enum constants changes which rail
                        // takes each path.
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
            default:
                throw new IllegalArgumentException("YoutubePlaybackAction branch " + this.branch + " is not here yet");
        }
    }
}
