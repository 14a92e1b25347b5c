package unnamed;

import com.fenravel.tv.data.model.YoutubeVideo;

import java.util.HashMap;

import kotlin.jvm.functions.Function2;

/**
 * kind 0 is a playback progress callback, kind 1 is share-dialog content, and any other kind
 * compares two videos by progress. Here is the comparison; the playback and share kinds wait in
 * src/pending/java/unnamed/YoutubeLambda.java for the YouTube player.
 */
public final class YoutubeLambda implements Function2 {
    public final int kind;
    public final Object video;
    public final Object state;

    public YoutubeLambda(Object video, Object state, int kind) {
        this.kind = kind;
        this.video = video;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
            case 1:
                throw new IllegalArgumentException("YoutubeLambda kind " + this.kind + " is not here yet");
            default:
                HashMap firstMap = (HashMap) this.video;
                HashMap secondMap = (HashMap) this.state;
                YoutubeVideo left = (YoutubeVideo) first;
                YoutubeVideo right = (YoutubeVideo) second;
                // Started videos (progress > 0) sort before unstarted ones, and pairs within the
                // same group compare equal. For example, 0.3 against 0 gives -1.
                float leftProgress = YoutubeTvScreenKt.progressOf(firstMap, secondMap, left);
                float rightProgress = YoutubeTvScreenKt.progressOf(firstMap, secondMap, right);
                int order = 1;
                if (leftProgress > 0.0f && rightProgress > 0.0f || leftProgress == 0.0f && rightProgress == 0.0f) {
                    order = 0;
                } else if (leftProgress > 0.0f) {
                    order = -1;
                }
                return order;
        }
    }
}
