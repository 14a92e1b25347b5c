package unnamed;

import com.fenravel.tv.data.model.LiveVariant;
import com.fenravel.tv.data.model.MediaItem;

import java.util.Iterator;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * One callback type whose behaviour is picked by kind. Each case casts the receiver and the
 * argument to its own types, so pairing a kind with the wrong receiver fails with
 * ClassCastException.
 * Only kinds 6 (the live quality switch by variant height) and 7 (HomeViewModel.createPlayer, the
 * shared live player) are here yet; the others wait in src/pending/java/unnamed/ForwardingLambda.java
 * for the classes they use.
 */
public final class ForwardingLambda extends FunctionReferenceImpl implements ChannelCallback {
    public final int kind;

    /**
     * The first six arguments go to the function reference unchanged; the seventh is not read. The
     * last one is stored as kind and selects the branch in invoke.
     */
    public ForwardingLambda(int i, Object obj, Class cls, String str, String str2, int i2, int i3, int i4) {
        super(i, obj, cls, str, str2, i2);
        this.kind = i4;
    }

    @Override // unnamed.ChannelCallback
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Switches a live stream to the variant with the requested height. Returns true only
            // when a new playback request was set.
            case 6: {
                Integer height = (Integer) obj;
                HomeViewModel homeViewModel = (HomeViewModel) this.receiver;
                PlayRequest playback = homeViewModel.getPlayback();
                // Only live playback has variants to switch between.
                if (playback == null || !playback.isLive) {
                    return Boolean.FALSE;
                }
                long channelId = playback.id;
                LiveVariant variant = null;
                // A null height, or no variant with exactly that height, falls back to the channel
                // itself. When several variants share a height, the first one wins.
                if (height != null) {
                    int intValue = height.intValue();
                    Iterator iterator = playback.liveVariants.iterator();
                    while (iterator.hasNext()) {
                        LiveVariant candidate = (LiveVariant) iterator.next();
                        if (candidate.getHeight() == intValue) {
                            variant = candidate;
                            break;
                        }
                    }
                }
                long id;
                if (variant != null) {
                    id = variant.getId();
                } else {
                    id = channelId;
                }
                // A non-positive id stops here, before the player is touched. For example, a
                // matched variant with id 0 returns false even if the channel id is valid.
                if (id <= 0L) {
                    return Boolean.FALSE;
                }
                ContentRepository repository = homeViewModel.getRepository();
                String url;
                // Without a variant, the URL comes from the stored item. An item missing from the
                // repository returns false before the player is released.
                if (variant == null) {
                    MediaItem item = repository.findItem(MediaKind.LIVE, channelId);
                    if (item == null) {
                        return Boolean.FALSE;
                    }
                    url = repository.liveStreamUrl(item);
                } else {
                    url = repository.getApi().buildStreamUrl("live", id, "m3u8", true, true);
                }
                // Every failure path returns before this point, so the current player is released
                // only once a new URL exists. It is released before the new request is published.
                homeViewModel.releasePlayer();
                // The copied request carries the new URL and a start position of 0.
                homeViewModel.setPlayback(PlayRequest.copy(playback, url, 0L, null, null, null, 33554430));
                return Boolean.TRUE;
            }
            case 7:
                return ((HomeViewModel) this.receiver).createPlayer((String) obj);
            default:
                throw new IllegalArgumentException("ForwardingLambda kind " + this.kind + " is not here yet");
        }
    }
}
