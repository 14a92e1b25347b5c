package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import com.fenravel.tv.data.model.MediaItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The billboard card's content over its box: the title's text and buttons (BillboardText). The
 * card remembers it as a composable lambda, which runs it as a restartable group.
 */
public final class HomeItemLambda implements Function3 {
    public final PlaybackPosition progress;
    public final FocusRequester focus;
    public final ChannelCallback onOpen;
    public final MediaItem item;
    public final ChannelCallback onPlay;
    public final int kind;

    public HomeItemLambda(PlaybackPosition progress, FocusRequester focus, ChannelCallback onPlay, MediaItem item, ChannelCallback onOpen, int kind) {
        this.progress = progress;
        this.focus = focus;
        this.onOpen = onOpen;
        this.item = item;
        this.onPlay = onPlay;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        HomeScreenKt.BillboardText((BoxScope) scope, progress, focus, onOpen, item, onPlay, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
