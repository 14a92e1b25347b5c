/*
 * Cleanup that runs when its DisposableEffect is disposed. It reports the watched position and
 * total length in whole seconds to the view model, then stops the player, clears its media items
 * and stops YoutubePlaybackService. Both values are read and reported before the player is stopped
 * and emptied.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.media3.session.MediaController;

import com.fenravel.tv.core.player.YoutubePlaybackService;
import com.fenravel.tv.data.model.YoutubeVideo;

public final class PlaybackStopEffect implements DisposableEffectResult {
    public final MediaController player;
    public final YoutubeVideo video;
    public final HomeViewModel repository;
    public final String sourceId;
    public final Context context;

    public PlaybackStopEffect(MediaController mediaController, YoutubeVideo video,
                              HomeViewModel repository, String source, Context context) {
        this.player = mediaController;
        this.video = video;
        this.repository = repository;
        this.sourceId = source;
        this.context = context;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        Long l;
        long duration = this.player.getDuration();
        if (duration > 0) {
            l = Long.valueOf(duration);
        } else {
            l = null;
        }

        Long l5 = l;
        // The player's duration in milliseconds is preferred. When it is not positive, the video's
        // own seconds are scaled to milliseconds first, so 240 s gives 240000 and then 240 again.
        long millis = (l5 != null ? l5.longValue() : this.video.getDurationSeconds() * 1000L) / 1000;
        long currentPosition = this.player.getCurrentPosition() / 1000;
        // Negative positions clamp to 0. For example, 95500 ms becomes 95.
        int i = (int) (currentPosition >= 0 ? currentPosition : 0L);

        this.repository.reportYoutubeProgress(this.video, i, (int) millis, this.sourceId);
        this.player.stop();
        this.player.clearMediaItems();
        this.context.stopService(new Intent(this.context, YoutubePlaybackService.class));
    }
}
