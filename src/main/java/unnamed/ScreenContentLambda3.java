package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.focus.FocusRequester;

import com.fenravel.tv.data.model.YoutubeVideo;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Several composable bodies share this class. classId selects the case, and each case casts the
 * four stored objects to its own types by position, whatever the field names say.
 * Only case 4 (the YouTube home's featured video) is here yet; the details, player, search-field
 * and channel-list cases wait in src/pending/java/unnamed/ScreenContentLambda3.java.
 */
public final class ScreenContentLambda3 implements Function3 {
    public final int classId;
    public final Object items;
    public final Object seasonState;
    public final Object seasonMap;
    public final Object selectedSeason;

    /**
     * obj2 goes to selectedSeason and obj3 to seasonState, not in field order. Callers must pass
     * arguments in the order the chosen case casts them.
     */
    public ScreenContentLambda3(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.classId = i;
        this.items = obj;
        this.selectedSeason = obj2;
        this.seasonState = obj3;
        this.seasonMap = obj4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.classId;
        Object obj4 = this.seasonMap;
        Object obj5 = this.seasonState;
        Object obj6 = this.selectedSeason;
        Object obj7 = this.items;
        switch (i) {
            case 4:
                YoutubeVideo youtubeVideo = (YoutubeVideo) obj7;
                ChannelCallback callback3 = (ChannelCallback) obj6;
                ChannelCallback callback4 = (ChannelCallback) obj5;
                FocusRequester focusRequester4 = (FocusRequester) obj4;
                Object layoutScope4 = obj;
                Composer composer12 = (Composer) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                layoutScope4.getClass();
                if ((intValue5 & 17) == 16 && composer12.getSkipping()) {
                    composer12.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1250134296, intValue5, -1, "com.fenravel.tv.ui.screens.YoutubeHome.<anonymous>.<anonymous>.<anonymous> (YoutubeTvScreen.kt:641)");
                    }
                    YoutubeTvScreenKt.renderFeaturedHero(youtubeVideo, callback3, callback4, focusRequester4, composer12, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("ScreenContentLambda3 case " + i + " is not here yet");
        }
    }
}
