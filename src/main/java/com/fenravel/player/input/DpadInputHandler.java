/*
 * Turns Android key-down events from a remote or D-pad into player actions on a PlayerInputHandler
 * delegate. handleKey_YhN2O0w handles the transport keys (play, pause, play-pause, fast-forward,
 * rewind) first. Only while the on-screen controls lack focus does it pass select, direction and
 * menu keys to one of two hidden-controls handlers, picked by delegate.isYoutube(). Catalog
 * playback seeks by a fixed 10-second step. YouTube playback goes through acceleratedYoutubeSeek,
 * whose direction, streak, timestamp and label fields carry over between calls until
 * resetYoutubeSeekAcceleration clears them, and the UI reads the label through
 * getYoutubeSeekFeedback.
 */
package com.fenravel.player.input;

import android.view.KeyEvent;

import androidx.compose.ui.input.key.Key_androidKt;

import com.fenravel.player.policies.PlayerPolicy;

import unnamed.KeyBindings;

public final class DpadInputHandler {
  public static final int $stable = 8;
  private final PlayerInputHandler delegate;
  /**
   * 1 for forward, -1 for back, 0 before any accelerated seek or after a reset; the next seek
   * compares against it to extend or restart the streak.
   */
  private int youtubeSeekDirection;
  /**
   * Count of back-to-back same-direction seeks; it picks the step from PlayerPolicy and restarts
   * at 1.
   */
  private int youtubeSeekStreak;
  private long youtubeLastSeekAt;
  /**
   * Label of the last accelerated seek; null until the first one and after a reset.
   */
  private String youtubeSeekFeedback;

  public DpadInputHandler(PlayerInputHandler delegate) {
    this.delegate = delegate;
  }

  /**
   * Returns false for key-up events, and while controlsFocused is true for every key except the
   * five transport keys, so the caller can handle those.
   */
  public boolean handleKey_YhN2O0w(KeyEvent event, boolean controlsFocused) {
    boolean handled = false;
    // Only key-down events are handled.
    if (event.getAction() == KeyEvent.ACTION_DOWN) {
      // Called for every key-down before matching, including keys that end up unhandled.
      delegate.bump();
      long key = Key_androidKt.Key(event.getKeyCode());
      if (KeyBindings.matches(key, KeyBindings.PLAY)) {
        handled = true;
        delegate.togglePlay();
        delegate.showControls();
      } else if (KeyBindings.matches(key, KeyBindings.PAUSE)) {
        handled = true;
        delegate.togglePlay();
        delegate.showControls();
      } else if (KeyBindings.matches(key, KeyBindings.PLAY_PAUSE)) {
        handled = true;
        delegate.togglePlay();
        delegate.showControls();
      } else if (KeyBindings.matches(key, KeyBindings.FAST_FORWARD)) {
        // Consumed even for live streams, where it neither seeks nor shows controls.
        handled = true;
        if (!delegate.isLive()) {
          if (delegate.isYoutube()) {
            acceleratedYoutubeSeek(1);
          } else {
            delegate.seekBy(PlayerDimensCompat.PlayerSeekStepMs);
          }
          delegate.showControls();
        }
      } else if (KeyBindings.matches(key, KeyBindings.REWIND)) {
        handled = true;
        if (!delegate.isLive()) {
          if (delegate.isYoutube()) {
            acceleratedYoutubeSeek(-1);
          } else {
            delegate.seekBy(-PlayerDimensCompat.PlayerSeekStepMs);
          }
          delegate.showControls();
        }
      } else if (!controlsFocused) {
        handled = delegate.isYoutube() ? handleYoutubeHiddenKey_ZmokQxo(event) : handleCatalogHiddenKey_ZmokQxo(event);
      }
    }
    return handled;
  }

  /**
   * After this the next accelerated seek starts again at streak 1.
   */
  public void resetYoutubeSeekAcceleration() {
    youtubeSeekDirection = 0;
    youtubeSeekStreak = 0;
    youtubeLastSeekAt = 0L;
    youtubeSeekFeedback = null;
  }

  public String getYoutubeSeekFeedback() {
    return youtubeSeekFeedback;
  }

  // Repeated seeks in the same direction within 650 ms grow the step size.
  private void acceleratedYoutubeSeek(int direction) {
    // For live streams or a non-positive duration nothing changes, including the streak and the
    // label.
    if (!delegate.isLive() && delegate.getDurationMs() > 0L) {
      long now = System.currentTimeMillis();
      // The gap is measured from the previous seek: right at t=0 gives streak 1, right at t=500
      // gives 2, and left at t=900 restarts at 1 because the direction changed.
      youtubeSeekStreak = direction == youtubeSeekDirection && now - youtubeLastSeekAt <= 650L
          ? youtubeSeekStreak + 1
          : 1;
      youtubeSeekDirection = direction;
      youtubeLastSeekAt = now;
      long stepMs = PlayerPolicy.INSTANCE.youtubeProgressiveSeekStepMs(youtubeSeekStreak);
      delegate.seekBy((long) direction * stepMs);
      // Integer division truncates: 90000 ms gives 90 s and then "1 min", while 30000 ms gives "30
      // s".
      long seconds = stepMs / 1000L;
      String sign = direction > 0 ? "Avançando +" : "Voltando -";
      String amount;
      if (seconds >= 60L) {
        amount = (seconds / 60L) + " min";
      } else {
        amount = seconds + " s";
      }
      youtubeSeekFeedback = sign + amount;
    }
  }

  private boolean handleCatalogHiddenKey_ZmokQxo(KeyEvent event) {
    boolean handled;
    resolve: {
      long key = Key_androidKt.Key(event.getKeyCode());
      if (!KeyBindings.matches(key, KeyBindings.CENTER)
          && !KeyBindings.matches(key, KeyBindings.ENTER)) {
        if (KeyBindings.matches(key, KeyBindings.LEFT)) {
          if (!delegate.isLive()) {
            delegate.seekBy(-PlayerDimensCompat.PlayerSeekStepMs);
          }

          delegate.showControls();
        } else if (KeyBindings.matches(key, KeyBindings.RIGHT)) {
          if (!delegate.isLive()) {
            delegate.seekBy(PlayerDimensCompat.PlayerSeekStepMs);
          }

          delegate.showControls();
        } else if (KeyBindings.matches(key, KeyBindings.UP)) {
          // Up and down open panels without calling showControls.
          delegate.openQuality();
        } else if (KeyBindings.matches(key, KeyBindings.DOWN)) {
          delegate.openSuggestions();
        } else {
          if (!KeyBindings.matches(key, KeyBindings.MENU)) {
            handled = false;
            break resolve;
          }

          delegate.showControls();
        }

        handled = true;
        break resolve;
      }

      delegate.togglePlay();
      delegate.showControls();
      handled = true;
    }

    return handled;
  }

  /**
   * Up and down only show controls here. Every handled key except left and right resets the seek
   * streak first, so a select or menu press between seeks restarts acceleration.
   */
  private boolean handleYoutubeHiddenKey_ZmokQxo(KeyEvent event) {
    boolean handled;
    resolve: {
      long key = Key_androidKt.Key(event.getKeyCode());
      if (!KeyBindings.matches(key, KeyBindings.CENTER)
          && !KeyBindings.matches(key, KeyBindings.ENTER)) {
        if (KeyBindings.matches(key, KeyBindings.LEFT)) {
          // Controls are shown even for live streams, where no seek happens.
          if (!delegate.isLive()) {
            acceleratedYoutubeSeek(-1);
          }

          delegate.showControls();
        } else if (KeyBindings.matches(key, KeyBindings.RIGHT)) {
          if (!delegate.isLive()) {
            acceleratedYoutubeSeek(1);
          }

          delegate.showControls();
        } else {
          if (!KeyBindings.matches(key, KeyBindings.UP)
              && !KeyBindings.matches(key, KeyBindings.DOWN)
              && !KeyBindings.matches(key, KeyBindings.MENU)) {
            handled = false;
            break resolve;
          }

          this.resetYoutubeSeekAcceleration();
          delegate.showControls();
        }

        handled = true;
        break resolve;
      }

      this.resetYoutubeSeekAcceleration();
      delegate.togglePlay();
      delegate.showControls();
      handled = true;
    }

    return handled;
  }
}
