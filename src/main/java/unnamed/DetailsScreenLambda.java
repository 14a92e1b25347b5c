/*
 * Renders one of three composable bodies, chosen by mode, from values captured by one of three
 * constructors. Each constructor fixes mode and stores its arguments in the same shared Object
 * fields, so a field's type depends on the mode: state2 is a FocusRequester in modes 0 and 2 but a
 * MutableState in mode 1. invoke receives the scope, the Composer and the changed flags. It skips
 * when Compose allows; otherwise it builds a content lambda or a remembered callback from the
 * fields and hands it to a poster card, a lazy column or a button.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;

import com.fenravel.tv.data.model.Episode;
import com.fenravel.tv.data.model.MediaItem;
import com.fenravel.tv.data.model.YoutubeVideo;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * Composable lambda bodies of the details screen, by mode: 0 is the backdrop with the title's
 * actions over it, 1 the episode list of the chosen season, 2 the YouTube playlist picker's
 * "Assistir mais tarde" button.
 */
public final class DetailsScreenLambda implements Function3 {
	/**
	 * Set only by the constructors, to 0, 1 or 2, and never changed; it picks the branch of
	 * invoke.
	 */
	public final int mode;
	
	/**
	 * Shared slots. The casts in invoke must match what the constructor for the same mode stored,
	 * or invoke throws ClassCastException.
	 */
	public final Object item;
	public final Object state2;
	public final boolean isWatchLater;
	public final Object state;
	
	public final Object playback;
	
	public final Object callback;
	
	public final Object set;
	
	public final Object handler;

	public final Object list;
	
	
	@Override
	public final Object invoke(final Object scope, final Object obj2, final Object int2) {
		
		int changedFlags;
		
		switch (mode) {
			case 0: {
				final Object layoutScope = scope;
				final Composer composer = (Composer) obj2;
				changedFlags = ((Integer) int2).intValue();
				// Throws NullPointerException if the scope is null; the scope is not used beyond
				// this check.
				layoutScope.getClass();
				
				// The mask 17 reads two flag bits. Only when they equal 16 and the composer
				// reports skipping is the body skipped, keeping the output of the last
				// composition.
				if ((changedFlags & 17) == 16 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					
					// Trace markers wrap the body only while a composition trace is recording, and
					// each start is paired with the end below.
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(-1743331531, changedFlags, -1, "com.fenravel.tv.ui.screens.DetailsScreen.<anonymous>.<anonymous>.<anonymous> (DetailsScreen.kt:175)");
					}
					
					// rememberComposableLambda keeps one lambda instance for this key and
					// refreshes its captured values. The actions content handed to the card
					// therefore stays the same object across recompositions.
					final ComposableLambda actionsContent = ComposableLambdaKt.rememberComposableLambda(-35588634, true, new DetailsActionsContent(
						(FocusRequester) state2,
						(ChannelCallback) callback,
						(MediaItem) state,
						(PlaybackPosition) playback,
						(ChannelCallback) set,
						(HomeViewModel) handler,
						isWatchLater,
						(List) list
					), composer, 54);
					
					// The actions lambda fills the content slot of the poster card for item, with
					// 400 as the size value.
					HomeScreenKt.FocusablePosterCard((MediaItem) item, false, 400.0f, null, 2, (Function3) actionsContent, composer, 0);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				}
				return Unit.INSTANCE;
			}
			case 1: {
				
				final Object layoutScope = scope;
				final Composer composer = (Composer) obj2;
				changedFlags = ((Integer) int2).intValue();
				layoutScope.getClass();
				
				if ((changedFlags & 17) == 16 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(-2097182779, changedFlags, -1, "com.fenravel.tv.ui.screens.DetailsScreen.<anonymous>.<anonymous>.<anonymous> (DetailsScreen.kt:262)");
					}
					
					// Column layout: full width, padding values built from 48 and 0, and 16 units
					// of spacing between items.
					final ComposeModifier baseModifier = ModifierCompanion.INSTANCE;
					final ComposeModifier fillModifier = LayoutModifiers.fillMaxWidth(baseModifier, 1.0f);
					final PaddingValues padding = LayoutModifiers.paddingValues(48.0f, 0.0f, 2);
					final SpacedArrangement spacing = new SpacedArrangement(16.0f);
					
					final MutableState firstState = (MutableState) state;
					// Each input is compared with its value from the last composition. The results
					// are joined with | rather than ||, so every call runs on every pass; each
					// call reads a remembered slot, and a short-circuit would shift the slots that
					// later calls read.
					boolean changed = composer.changed(firstState);
					
					final MutableState secondState = (MutableState) state2;
					changed |= composer.changed(secondState);
					changed |= composer.changedInstance(item);
					changed |= composer.changedInstance(callback);
					changed |= composer.changed(isWatchLater);
					changed |= composer.changedInstance(set);
					changed |= composer.changedInstance(playback);
					changed |= composer.changed((Function3) handler);
					
					final boolean listChanged = composer.changedInstance(list);
					Object remembered = composer.rememberedValue();
					// A new EpisodeListContent is built when any input changed or nothing has been
					// remembered yet. Otherwise the stored one is reused, so LazyColumn receives
					// the same content object.
					if ((changed |= listChanged) || remembered == Composer.Companion.getEmpty()) {
						
						// In mode 1, callback holds the Episode, set the Set and handler the item
						// content lambda, as the mode 1 constructor stored them.
						final EpisodeListContent episodeListContent = 
						new EpisodeListContent(firstState, secondState, (MediaItem) item, (Episode) callback, isWatchLater, (Set) set, (PlaybackPosition) playback, (Function3) handler, (List) list);
						composer.updateRememberedValue(episodeListContent);
						remembered = episodeListContent;
					}
					
					LazyDslKt.LazyColumn(fillModifier, null, padding, false, spacing, null, null, false, (ChannelCallback) remembered, composer, 6, 234);
					
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				}
				return Unit.INSTANCE;
			}
			case 2: {
				final Object layoutScope = scope;
				final Composer composer = (Composer) obj2;
				changedFlags = ((Integer) int2).intValue();
				layoutScope.getClass();
				
				if ((changedFlags & 17) == 16 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(2018095407, changedFlags, -1, "com.fenravel.tv.ui.screens.YoutubeTvPlaylistPicker.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (YoutubeTvScreen.kt:2408)");
					}
					
					// Example: isWatchLater true gives "Remover de Assistir mais tarde", and false
					// gives "Assistir mais tarde".
					int hasListRes = isWatchLater == true ? 1 : 0;
					
					final String label = hasListRes != 0 ? "Remover de Assistir mais tarde" : "Assistir mais tarde";
					// hasListRes is reused. It becomes 1 only when the MutableState in playback
					// holds false, and that value is HubButton's second argument.
					hasListRes = ((Boolean) ((MutableState) playback).getValue()).booleanValue() == true ? 0 : 1;
					
					// The button is tied to the FocusRequester in state2, so it can be focused
					// programmatically.
					Modifier modifier = FocusRequesterModifierKt.focusRequester(ModifierCompanion.INSTANCE, (FocusRequester) state2);
					
					final CoroutineScope taskScope = (CoroutineScope) item;
					final boolean watchLater = isWatchLater;
					final HomeViewModel viewModel = (HomeViewModel) handler;
					final YoutubeVideo video = (YoutubeVideo) state;
					final ChannelCallback onSelect = (ChannelCallback) callback;
					final BackAction onBack = (BackAction) set;
					final MutableState pendingState = (MutableState) playback;
					final MutableState menuState = (MutableState) list;
					
					// Uses the same | chaining as mode 1. The toggle is rebuilt when the scope,
					// the watch-later flag, the view model, the video or either callback changes,
					// or when nothing is remembered yet. pendingState and menuState are captured
					// but not compared.
					final boolean changedObj = composer.changedInstance(taskScope);
					final boolean changedVal = composer.changed(watchLater);
					
					boolean hasListIsSelection = changedObj | changedVal;
					hasListIsSelection = hasListIsSelection | composer.changedInstance(viewModel);
					hasListIsSelection = hasListIsSelection | composer.changedInstance(video);
					hasListIsSelection = hasListIsSelection | composer.changed(onSelect);
					hasListIsSelection = hasListIsSelection | composer.changed(onBack);
					
					Object remembered = composer.rememberedValue();
					if (hasListIsSelection == true || remembered == Composer.Companion.getEmpty()) {
						
						remembered = new WatchLaterToggle(taskScope, pendingState, menuState, watchLater, viewModel, 
						video, onSelect, onBack);
						
						composer.updateRememberedValue(remembered);
					}
					
					// The remembered WatchLaterToggle is the button's action, cast to BackAction.
					YoutubeTvScreenKt.HubButton(label, hasListRes != 0, true, false, null, modifier, (BackAction) remembered, composer, 384, 24);
					
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				}
				return Unit.INSTANCE;
			}
			default:
				// Reached only for a mode outside 0 to 2, which none of the three constructors
				// sets.
				throw new IllegalArgumentException("DetailsScreenLambda mode " + mode + " is not here yet");
		}
	}
	
	/**
	 * Mode 0 constructor. Note the crossed slots: callback gets onSelect, set gets onAction, and
	 * invoke passes them to DetailsActionsContent in that order.
	 */
	public DetailsScreenLambda(final MediaItem mediaItem, final FocusRequester focusHandle, final ChannelCallback onSelect, final MediaItem selectedItem, 
		final PlaybackPosition playbackPosition, final ChannelCallback onAction, final HomeViewModel viewModel, final boolean isWatchLater, final List snapshot) {
			
			mode = 0;
			
			item = mediaItem;
			state2 = focusHandle;
			callback = onSelect;
			state = selectedItem;
			playback = playbackPosition;
			set = onAction;
			handler = viewModel;
			this.isWatchLater = isWatchLater;
			list = snapshot;
	}
	
	/**
	 * Mode 1 constructor. The two MutableStates go to state and state2, the Episode to callback,
	 * and the item content to handler.
	 */
	public DetailsScreenLambda(final MutableState firstState, final MutableState secondState, final MediaItem mediaItem, 
	final Episode episode, final boolean isWatchLater, final Set set, final PlaybackPosition playbackPosition, final Function3 content, final List list) {
		mode = 1;
		
		state = firstState;
		state2 = secondState;
		item = mediaItem;
		callback = episode;
		this.isWatchLater = isWatchLater;
		this.set = set;
		playback = playbackPosition;
		handler = content;
		this.list = list;
	}

	/**
	 * Mode 2 constructor. item is a CoroutineScope, state is the video, and playback and list are
	 * MutableStates.
	 */
	public DetailsScreenLambda(final boolean isWatchLater, final FocusRequester focusHandle, final CoroutineScope taskScope, final HomeViewModel viewModel, final YoutubeVideo video, 
		final ChannelCallback onSelect, final BackAction onBack, final MutableState firstState, final MutableState secondState) {
		mode = 2;
		
		this.isWatchLater = isWatchLater;
		state2 = focusHandle;
		item = taskScope;
		handler = viewModel;
		state = video;
		callback = onSelect;
		set = onBack;
		playback = firstState;
		list = secondState;
		
	}

}
