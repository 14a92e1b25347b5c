/*
 * Builds composable content for three slots, chosen by kind: kind 0 draws the rewind-10-seconds
 * player button, kind 1 the forward-10-seconds button, and any other kind a home-screen poster
 * card. The fields are shared across modes but hold different types. The first constructor stores
 * a focus requester, callbacks and a focus list for the buttons. The second sets kind 2 and reuses
 * the same fields for a HomeViewModel, a MediaItem and two item callbacks. invoke takes the
 * composer and change flags from its second and third arguments and never reads the first.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.fenravel.tv.data.model.MediaItem;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;


public final class PlayerControlsContent2 implements Function3 {
    public final FocusRequester focusTarget;
	public final Function1 onAction;
	public final List items;
	/**
	 * With kinds 0 and 1 this is the BackAction handed to the key handler as both its onHide and
	 * its onRewind; with kind 2 it is the MediaItem being shown.
	 */
	public final Object controlTimeout;
	public final Object onPlayMedia;
	/**
	 * For the buttons, the FocusRequester that the UP key moves focus to; for kind 2, the
	 * HomeViewModel.
	 */
	public final Object handledIds;
    public final int kind;

    /**
     * Constructor for the button modes; k is stored as given. invoke sends 0 and 1 to the buttons
     * and any other value to the card builder, whose casts expect the second constructor's field
     * types.
     */
    public PlayerControlsContent2(FocusRequester focusRequester, Function1 callback, List list, BackAction hideAction, PlayRequest playMedia, FocusRequester observerComposable, int k) {
		kind = k;
		focusTarget = focusRequester;
		onAction = callback;
		items = list;
		controlTimeout = hideAction;
		onPlayMedia = playMedia;
		handledIds = observerComposable;
	}

    private Object invoke0(Object p1, Object p2, Object p3) {
		Function1 callback = onAction;
		FocusRequester focusRequester = focusTarget;

		{
			Composer composer = (Composer) p2;
			int changedFlags = (int) p3;

			// 17 is 16|1. The body is skipped only when the flags have 16 set and 1 clear and the
			// composer is currently skipping, which lets Compose reuse this group's last output.
			if ((changedFlags & 17) == 16 && composer.getSkipping()) {
				composer.skipToGroupEnd();
			} else {
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventStart(1821321474, changedFlags, -1, "com.fenravel.tv.ui.screens.CatalogSmartTvControls.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PlayerScreen.kt:1674)");
				}
				ImageVector iconBackward = PlayerIcons.rewind10;
				ComposeModifier modifier = ModifierCompanion.INSTANCE;
				// The same focusRequester is the handler's current, so the handler finds this
				// button in items through it. Traced through the handler, UP and DOWN each invoke
				// controlTimeout twice; UP then focuses handledIds and DOWN runs the no-op action.
				modifier = KeyModifiers.onPreviewKeyEvent(KeyModifiers.focusRequester(modifier, focusRequester), new PlayerKeyHandler(
					items,
					focusRequester,
					(BackAction) controlTimeout,
					(BackAction) controlTimeout,
					PlayerScreenPartsKt.NoOpAction,
					(FocusRequester) handledIds
				));
				boolean callbackChanged = composer.changed(callback);
				Object remembered = composer.rememberedValue();
				// The ActionCallback is rebuilt only when callback changed or nothing is stored
				// yet, so recompositions hand TvPlayerButton the same instance; mode 2 here
				// differs from the forward button's mode 3.
				if (callbackChanged || remembered == Composer.Companion.getEmpty()) {
					remembered = new ActionCallback(callback, 2);
					composer.updateRememberedValue(remembered);
				}
				TvButtonsKt.TvPlayerButton(iconBackward, "Voltar 10s", modifier, false, (BackAction) remembered, composer, 0x30, 8);
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventEnd();
				}
			}
			return Unit.INSTANCE;
		}
	}

    public PlayerControlsContent2(HomeViewModel homeViewModel, MediaItem mediaItem, List list, FocusRequester focusRequester, ChannelCallback channelCallback, ChannelCallback onMediaClick) {
        kind = 2;
		handledIds = homeViewModel;
        controlTimeout = mediaItem;
        items = list;
        focusTarget = focusRequester;
        onAction = channelCallback;
        onPlayMedia = onMediaClick;
    }

    @Override public final Object invoke(Object p1, Object p2, Object p3) {
		switch(kind){
			case 0:
				return invoke0(p1, p2, p3);
			case 1:
				return invoke1(p1, p2, p3);
			default:
				return invoke2(p1, p2, p3);
		}
		
	}


    private Object invoke1(Object p1, Object p2, Object p3) {
		Function1 callback = onAction;
		FocusRequester focusRequester = focusTarget;

		{
			Composer composer = (Composer) p2;
			int changedFlags = (int) p3;

			// Same skip rule, key wiring and remembered callback as the rewind button; only the
			// trace key, icon, label and ActionCallback mode (3) differ.
			if ((changedFlags & 17) == 16 && composer.getSkipping()) {
				composer.skipToGroupEnd();
			} else {
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventStart(1192827307, changedFlags, -1, "com.fenravel.tv.ui.screens.CatalogSmartTvControls.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PlayerScreen.kt:1683)");
				}
				ImageVector next_40_long = PlayerIcons.forward10;
				ComposeModifier modifier = ModifierCompanion.INSTANCE;
				modifier = KeyModifiers.onPreviewKeyEvent(KeyModifiers.focusRequester(modifier, focusRequester), new PlayerKeyHandler(
					items,
					focusRequester,
					(BackAction) controlTimeout,
					(BackAction) controlTimeout,
					PlayerScreenPartsKt.NoOpAction,
					(FocusRequester) handledIds
				));
				boolean callbackChanged = composer.changed(callback);
				Object remembered = composer.rememberedValue();
				if (callbackChanged || remembered == Composer.Companion.getEmpty()) {
					remembered = new ActionCallback(callback, 3);
					composer.updateRememberedValue(remembered);
				}
				TvButtonsKt.TvPlayerButton(next_40_long, "Avançar 10s", modifier, false, (BackAction) remembered, composer, 0x30, 8);
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventEnd();
				}
			}
			return Unit.INSTANCE;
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

                MediaItem item2 = (MediaItem) controlTimeout;
                boolean isFavorite = false;
                // Saved playback progress is looked up by the item's kind and id on every
                // composition of the card; it is not remembered.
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
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }

				// The card's inner content is a HomeItemLambda built from the progress, focus
				// target, both callbacks and the item. rememberComposableLambda wraps it under a
				// fixed key, so recompositions keep one lambda object and only update its
				// contents.
				Function3 cardContent = ComposableLambdaKt.rememberComposableLambda(576692091, true, new HomeItemLambda(progress, focusTarget, (ChannelCallback) onAction, item2, onMediaClick, 1), composer, 54);

				HomeScreenKt.FocusablePosterCard(item2, isFavorite, 0.0F, 2.142857F, 1, cardContent, composer, 0);

				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventEnd();
				}
			}
			return Unit.INSTANCE;
		}
	}
}
