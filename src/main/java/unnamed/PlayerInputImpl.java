/*
 * Implements the player input interface by forwarding each command to a callback given at
 * construction, and by reporting playback state from values also captured then. The live, youtube,
 * position, duration and playing fields never change afterwards, so showing newer state needs a
 * new instance. Each command method only invokes its stored function, while hideControls and
 * seekTo have empty bodies.
 */
package unnamed;

import com.fenravel.player.input.PlayerInputHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlayerInputImpl implements PlayerInputHandler {
   public final boolean live;
   public final boolean youtube;
   /**
    * The Function0 fields are raw Kotlin no-argument callbacks, and the forwarding methods discard
    * whatever they return.
    */
   public final Function0 togglePlayAction;
   public final Function1 seekByAction;
   public final Function0 showControlsAction;
   public final Function0 openQualityAction;
   public final Function0 openSuggestionsAction;
   public final Function0 openEpisodesAction;
   public final Function0 openEpgAction;
   public final Function0 openInfoAction;
   public final Function0 playNextAction;
   public final Function0 backAction;
   public final Function0 toggleSavedAction;
   public final Function0 bumpAction;
   /**
    * Milliseconds fixed at construction; getCurrentPositionMs returns this stored copy, not a
    * fresh reading from the player.
    */
   public final long currentPositionMs;
   public final long durationMs;
   public final boolean playing;

   /**
    * Arguments map one-to-one onto fields; a null function fails only when its command is invoked.
    */
   public PlayerInputImpl(
      boolean live,
      boolean youtube,
      Function0 togglePlayAction,
      Function1 seekByAction,
      Function0 showControlsAction,
      Function0 openQualityAction,
      Function0 openSuggestionsAction,
      Function0 openEpisodesAction,
      Function0 openEpgAction,
      Function0 openInfoAction,
      Function0 playNextAction,
      Function0 backAction,
      Function0 toggleSavedAction,
      Function0 bumpAction,
      long currentPositionMs,
      long durationMs,
      boolean playing
   ) {
      super();
      this.live = live;
      this.youtube = youtube;
      this.togglePlayAction = togglePlayAction;
      this.seekByAction = seekByAction;
      this.showControlsAction = showControlsAction;
      this.openQualityAction = openQualityAction;
      this.openSuggestionsAction = openSuggestionsAction;
      this.openEpisodesAction = openEpisodesAction;
      this.openEpgAction = openEpgAction;
      this.openInfoAction = openInfoAction;
      this.playNextAction = playNextAction;
      this.backAction = backAction;
      this.toggleSavedAction = toggleSavedAction;
      this.bumpAction = bumpAction;
      this.currentPositionMs = currentPositionMs;
      this.durationMs = durationMs;
      this.playing = playing;
   }

   @Override
   public void back() {
      this.backAction.invoke();
   }

   @Override
   public void bump() {
      this.bumpAction.invoke();
   }

   @Override
   public long getCurrentPositionMs() {
      return this.currentPositionMs;
   }

   @Override
   public long getDurationMs() {
      return this.durationMs;
   }

   /**
    * Empty body, so calls return without any effect.
    */
   @Override
   public void hideControls() {
   }

   @Override
   public boolean isLive() {
      return this.live;
   }

   @Override
   public boolean isPlaying() {
      return this.playing;
   }

   @Override
   public boolean isYoutube() {
      return this.youtube;
   }

   @Override
   public void openEpg() {
      this.openEpgAction.invoke();
   }

   @Override
   public void openEpisodes() {
      this.openEpisodesAction.invoke();
   }

   @Override
   public void openInfo() {
      this.openInfoAction.invoke();
   }

   @Override
   public void openQuality() {
      this.openQualityAction.invoke();
   }

   @Override
   public void openSuggestions() {
      this.openSuggestionsAction.invoke();
   }

   @Override
   public void playNext() {
      this.playNextAction.invoke();
   }

   @Override
   public void seekBy(long ms) {
      // The long offset is boxed to a Long before reaching the Function1; its sign and meaning are
      // left to the callback.
      this.seekByAction.invoke(ms);
   }

   /**
    * Empty body; only relative moves through seekBy reach a callback.
    */
   @Override
   public void seekTo(long positionMs) {
   }

   @Override
   public void showControls() {
      this.showControlsAction.invoke();
   }

   @Override
   public void togglePlay() {
      this.togglePlayAction.invoke();
   }

   @Override
   public void toggleSaved() {
      this.toggleSavedAction.invoke();
   }
}
