/*
 * Adapts DetailsActions to the Function3 shape that the backdrop's composable lambda calls. The
 * constructor captures every argument once, and each invoke casts the scope and composer back and
 * passes them on with the captured values.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import com.fenravel.tv.data.model.MediaItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The details screen's content over its backdrop: the title's text and actions (DetailsActions).
 * The backdrop remembers it as a composable lambda, which runs it as a restartable group.
 */
public final class DetailsActionsContent implements Function3 {
    /**
     * Attached to the first button, so that DetailsScreen can focus it once its list has laid out.
     */
    public final FocusRequester focus;
    public final ChannelCallback onPlay;
    public final MediaItem item;
    /**
     * Null when the title has no progress, and DetailsActions then shows "Assistir" and hides
     * "Reiniciar".
     */
    public final PlaybackPosition progress;
    public final ChannelCallback onRestart;
    public final HomeViewModel viewModel;
    public final boolean inMyList;
    /**
     * Every episode in season order, which DetailsActions casts to List<Episode>.
     */
    public final List episodes;

    public DetailsActionsContent(FocusRequester focus, ChannelCallback onPlay, MediaItem item, PlaybackPosition progress, ChannelCallback onRestart, HomeViewModel viewModel, boolean inMyList, List episodes) {
        this.focus = focus;
        this.onPlay = onPlay;
        this.item = item;
        this.progress = progress;
        this.onRestart = onRestart;
        this.viewModel = viewModel;
        this.inMyList = inMyList;
        this.episodes = episodes;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The scope must be a BoxScope and the composer a Composer, or these casts throw
        // ClassCastException.
        DetailsScreenKt.DetailsActions((BoxScope) scope, focus, onPlay, item, progress, onRestart, viewModel, inMyList, episodes, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
