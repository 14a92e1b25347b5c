/*
 * Predicate over videos whose rule depends on mode: mode 0 keeps videos that are playable and
 * whose id is not in the set, while any other mode keeps videos whose channel id is in the set.
 */
package unnamed;

import com.fenravel.tv.data.model.YoutubeVideo;

import java.util.Set;

public final class YoutubeVideoFilter implements ChannelCallback {
    public final int mode;
    public final Set ids;

    public YoutubeVideoFilter(int i, Set ids) {
        this.mode = i;
        this.ids = ids;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                final YoutubeVideo video = (YoutubeVideo) obj;
                // The playability check runs before the set lookup, so the set is only checked for
                // playable ids.
                return VideoListUtils.playability.isPlayable(video.getId()) && !this.ids.contains(video.getId());
            default:
                return Boolean.valueOf(this.ids.contains(((YoutubeVideo) obj).getChannelId()));
        }
    }
}
