/*
 * Three player-screen actions in one class, chosen by kind; each constructor fixes the kind and
 * where its four objects are stored. Kind 0 reports whether a video counts as watched. Kind 1
 * resets quality state and toggles play and pause. Kind 2 restores the hub section from a saved
 * name.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.media3.common.Player;

public final class PlayerActionLambda implements BackAction {
    public final int kind;
    public final Object first;
    public final MutableState second;
    public final MutableState third;
    public final Object fourth;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ChannelCallback onSaveProgress = (ChannelCallback) this.first;
                MutableState<Boolean> mutableState = (MutableState<Boolean>) this.second;
                MutableState<Long> utfOut = (MutableState<Long>) this.third;
                State vin = (MutableState) this.fourth;
                // An existing true flag wins. Otherwise the video counts as watched when the third
                // state is positive and the fourth divided by it is at least 0.9: 540 over 600
                // gives 0.9 and true, while 539 gives false.
                boolean z = mutableState.getValue().booleanValue();
                if (!z) {
                    if (utfOut.getValue().longValue() > 0 && ((double) ((Number) vin.getValue()).longValue() / utfOut.getValue().longValue()) >= 0.9d) {
                        z = true;
                    } else {
                        z = false;
                    }
                }
                onSaveProgress.invoke(Boolean.valueOf(z));
                return Unit.INSTANCE;
            case 1:
                MutableIntState activeQuality = (MutableIntState) this.first;
                MutableIntState activeHeight = (MutableIntState) this.third;
                MutableState atomixContext = (MutableState) this.second;
                Player player = (Player) this.fourth;
                // The reset to 0 happens on every toggle, when pausing as well as when resuming.
                activeQuality.setIntValue(0);
                activeHeight.setIntValue(0);
                atomixContext.setValue(0L);
                player.setPlayWhenReady(!player.getPlayWhenReady());
                return Unit.INSTANCE;
            default:
                MutableState rand = (MutableState) this.first;
                MutableState id = (MutableState) this.fourth;
                MutableState name = this.second;
                Object parsed;
                // An unknown or null saved name makes valueOf throw, and the section falls back to
                // HOME; a null from resolveHubSection also falls back to HOME.
                try {
                    parsed = YoutubeTvRail.valueOf((String) name.getValue());
                } catch (Throwable failure) {
                    parsed = new Result.Failure(failure);
                }
                if (parsed instanceof Result.Failure) {
                    parsed = YoutubeTvRail.HOME;
                }
                YoutubeTvRail ytTvSection = (YoutubeTvRail) parsed;
                YoutubeTvRail ytTvSection2 = YoutubeTvScreenKt.resolveHubSection(YoutubeTvRail.CHANNEL, null, ytTvSection, 2);
                if (ytTvSection2 == null) {
                    ytTvSection2 = YoutubeTvRail.HOME;
                }
                // Only the VIDEO section copies the third state's id into the fourth, and only
                // when isValidVideoId accepts it; the first state always receives the section's
                // name.
                if (ytTvSection2 == YoutubeTvRail.VIDEO && YoutubeTvScreenKt.isValidVideoId((String) this.third.getValue())) {
                    id.setValue((String) this.third.getValue());
                }
                rand.setValue(ytTvSection2.name());
                return Unit.INSTANCE;
        }
    }

    public PlayerActionLambda(ChannelCallback n, MutableState mutableState, MutableState utfOut, MutableState vin) {
        this.kind = 0;
        this.first = n;
        this.third = utfOut;
        this.second = mutableState;
        this.fourth = vin;
    }

    public PlayerActionLambda(MutableIntState activeQuality, MutableIntState activeHeight, MutableState atomixContext, Player player) {
        this.kind = 1;
        this.first = activeQuality;
        this.third = activeHeight;
        this.second = atomixContext;
        this.fourth = player;
    }

    /**
     * Stores the section name in second, the video id in third, the selected id in fourth and the
     * current section in first, which is where kind 2 writes its result.
     */
    public PlayerActionLambda(MutableState sectionName, MutableState videoId, MutableState selectedVideoId, MutableState currentSection) {
        this.kind = 2;
        this.second = sectionName;
        this.third = videoId;
        this.fourth = selectedVideoId;
        this.first = currentSection;
    }

}
