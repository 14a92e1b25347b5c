package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.focus.FocusRequester;

import com.fenravel.tv.data.model.MediaItem;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * One composable lambda body with three variants picked by kind. Only the home poster card (kind
 * 2) is here yet; the player's rewind and forward buttons (kinds 0 and 1) wait in
 * src/pending/java/unnamed/PlayerControlsContent2.java for the catalog player controls.
 */
public final class PlayerControlsContent2 implements Function3 {
    public final FocusRequester focusTarget;
	public final ChannelCallback onAction;
	public final List items;
	public final Object controlTimeout;
	public final Object onPlayMedia;
	public final Object handledIds;
    public final int kind;

    /**
     * Always produces the poster-card variant. handledIds holds the view model, controlTimeout the
     * media item and onPlayMedia the click callback.
     */
    public PlayerControlsContent2(HomeViewModel homeViewModel, MediaItem mediaItem, List list, FocusRequester focusRequester, ChannelCallback channelCallback, ChannelCallback onMediaClick) {
        kind = 2;
		handledIds = homeViewModel;
        controlTimeout = mediaItem;
        items = list;
        focusTarget = focusRequester;
        onAction = channelCallback;
        onPlayMedia = onMediaClick;
    }

    /**
     * Every kind value runs the poster-card body here.
     */
    @Override public final Object invoke(Object p1, Object p2, Object p3) {
		switch(kind){
			default:
				return invoke2(p1, p2, p3);
		}
		
	}


    private Object invoke2(Object scope, Object invoke, Object onItemLoaded) {
        Composer composer = (Composer) invoke;
        int changedFlags = (int) onItemLoaded;
		ChannelCallback onMediaClick = (ChannelCallback) onPlayMedia;
		{
			if ((changedFlags & 17) == 16 && composer.getSkipping()) {
				composer.skipToGroupEnd();
			} else {
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventStart(65901706, changedFlags, -1, "com.fenravel.tv.ui.screens.HomeScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:166)");
				}

                // controlTimeout must hold a MediaItem and handledIds a HomeViewModel, as set by
                // the second constructor.
                MediaItem item2 = (MediaItem) controlTimeout;
                boolean isFavorite = false;
                // Progress is looked up by kind and id, so two items sharing an id under different
                // kinds get separate entries.
                PlaybackPosition progress = ((HomeViewModel) handledIds).getRepository().progressFor(item2.getKind(), item2.getId());
                
				List list = items;
                // the item counts as a favorite when the list holds one with the same id and kind
                if (list == null || !list.isEmpty()) {
                    Iterator it = list.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            MediaItem next = (MediaItem) it.next();
                            if (next.getId() == item2.getId() && next.getKind() == item2.getKind()) {
                                isFavorite = true;
                                // The first match ends the scan. An empty list leaves isFavorite
                                // false.
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }

				// The card content lambda is remembered, so recomposition reuses it instead of
				// building a new one.
				Function3 cardContent = ComposableLambdaKt.rememberComposableLambda(576692091, true, new HomeItemLambda(progress, focusTarget, onAction, item2, onMediaClick, 1), composer, 54);

				HomeScreenKt.FocusablePosterCard(item2, isFavorite, 0.0F, 2.142857F, 1, cardContent, composer, 0);

				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventEnd();
				}
			}
			return Unit.INSTANCE;
		}
	}
}
