/*
 * Maps a YoutubeVideo to its id in mode 0 and returns the input unchanged in any other mode.
 */
package unnamed;

import com.fenravel.tv.data.model.YoutubeVideo;

public final class VideoIdExtractor implements ChannelCallback {
    public final int mode;

    public VideoIdExtractor(int i) {
        this.mode = i;
    }

    @Override // unnamed.ChannelCallback
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                YoutubeVideo video = (YoutubeVideo) obj;
                // A null video throws NullPointerException here.
                video.getClass();
                return video.getId();
            default:
                return obj;
        }
    }
}
