/*
 * Coroutine body that starts playback of a YouTube video in a Media3 MediaController. It picks a
 * start position from a saved millisecond position held in Compose state, or else from the video's
 * own watch position. It then compares the controller's current item id and URI with the video id
 * and the manifest URL from the playback response state. Only when they differ, or the controller
 * holds no items, does it build a MediaItem with title, channel, artwork and manifest MIME type,
 * load it at the start position, prepare and play, and then clear the saved position.
 */
package unnamed;

import android.net.Uri;

import androidx.compose.runtime.MutableState;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.session.MediaController;

import com.fenravel.tv.data.model.YoutubePlaybackResponse;
import com.fenravel.tv.data.model.YoutubeVideo;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class PlayYoutubeVideo extends SuspendLambda implements Function2<Object, Object, Object> {
    public final YoutubeVideo $video;
    public final MediaController $controller;
    /**
     * Saved resume position in milliseconds, or null; it takes priority over the video's own
     * position and is cleared once a new item is loaded.
     */
    public final MutableState $positionMs;
    /**
     * Holds a YoutubePlaybackResponse whose manifest URL and type decide both whether to reload
     * and how to build the item.
     */
    public final MutableState $playbackResponse;

    public PlayYoutubeVideo(
            YoutubeVideo youtubeVideo,
            MediaController mediaController,
            MutableState mutableState,
            MutableState mutableState2,
            Continuation continuation) {
        super(2, continuation);
        this.$video = youtubeVideo;
        this.$controller = mediaController;
        this.$positionMs = mutableState;
        this.$playbackResponse = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlayYoutubeVideo(
                this.$video,
                this.$controller,
                this.$positionMs,
                this.$playbackResponse,
                continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation and runs its body at once with
        // Unit as the result.
        return ((PlayYoutubeVideo) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        YoutubeVideo youtubeVideo = this.$video;
        // A positive progress duration wins over the video duration; for example progress 0 and
        // duration 600 gives 600, while progress 580 gives 580.
        int progressDurationSeconds = youtubeVideo.getProgressDurationSeconds();
        Integer progressDuration = new Integer(progressDurationSeconds);
        if (progressDuration.intValue() <= 0) {
            progressDuration = null;
        }
        int durationSeconds;
        if (progressDuration != null) {
            durationSeconds = progressDuration;
        } else {
            durationSeconds = youtubeVideo.getDurationSeconds();
        }
        List list = YoutubeTvScreenKt.navItems;
        Long savedPositionMs = (Long) this.$positionMs.getValue();
        // Stays 0 when neither branch below applies, so playback starts from the beginning.
        long startPositionMs = 0;
        // Without a saved position, resume only if at least 5 s in and less than 95% watched.
        if (savedPositionMs != null) {
            startPositionMs = savedPositionMs.longValue();
        } else if (youtubeVideo.getPositionSeconds() >= 5
                && (durationSeconds <= 0
                        || (double) youtubeVideo.getPositionSeconds() / durationSeconds < 0.95d)) {
            // Example: position 300 of 600 s gives a ratio of 0.5, so the start is 300000 ms;
            // position 580 gives about 0.97, so the start stays 0. A duration of 0 or less skips
            // the ratio check.
            startPositionMs = youtubeVideo.getPositionSeconds() * 1000L;
        }
        MediaController mediaController = this.$controller;
        MediaItem currentMediaItem = mediaController.getCurrentMediaItem();
        MediaItem.LocalConfiguration localConfiguration =
                currentMediaItem == null ? null : currentMediaItem.localConfiguration;
        Uri currentUri;
        String uri;
        // The current item's URI as a string, or null when there is no current item or it has no
        // local configuration, so an empty controller never matches the manifest URL.
        if (localConfiguration == null || (currentUri = localConfiguration.uri) == null) {
            uri = null;
        } else {
            uri = currentUri.toString();
        }
        MediaItem currentMediaItem2 = mediaController.getCurrentMediaItem();
        // Reload only when another video or another manifest is loaded.
        if (!CollectionUtils.areEqual(currentMediaItem2 != null ? currentMediaItem2.mediaId : null, youtubeVideo.getId())
                || mediaController.getMediaItemCount() == 0
                || !CollectionUtils.areEqual(
                        uri,
                        ((YoutubePlaybackResponse) this.$playbackResponse
                                .getValue())
                                .getManifestUrl())) {
            MediaMetadata.Builder metadataBuilder = new MediaMetadata.Builder()
                    .setTitle(youtubeVideo.getTitle())
                    .setArtist(youtubeVideo.getChannelTitle())
                    .setArtworkUri(
                            !StringsKt.startsWith(youtubeVideo.getThumbnail(), "https://", false)
                                            ? null
                                            : Uri.parse(youtubeVideo.getThumbnail()));

            MediaMetadata metadata = metadataBuilder.build();

            metadata.getClass();
            MediaItem.Builder itemBuilder =
                    new MediaItem.Builder()
                            .setMediaId(youtubeVideo.getId())
                            .setUri(
                                    ((YoutubePlaybackResponse) this.$playbackResponse
                                            .getValue())
                                            .getManifestUrl())
                            .setMediaMetadata(metadata);
            String manifestType =
                    ((YoutubePlaybackResponse) this.$playbackResponse
                            .getValue())
                            .getManifestType();
            // Only "hls" and "dash" get an explicit MIME type; any other manifest type leaves it
            // unset.
            if (CollectionUtils.areEqual(manifestType, "hls")) {
                itemBuilder.setMimeType("application/x-mpegURL");
            } else if (CollectionUtils.areEqual(manifestType, "dash")) {
                itemBuilder.setMimeType("application/dash+xml");
            }

            MediaItem item = itemBuilder.build();
            item.getClass();
            // Replaces the controller's items with this one at the chosen start position; prepare
            // and play must follow for playback to begin.
            mediaController.setMediaItem(item, startPositionMs);
            mediaController.prepare();
            mediaController.play();
            // Clearing the saved position means a later reload falls back to the video's own
            // stored position instead of reusing this one.
            this.$positionMs.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
