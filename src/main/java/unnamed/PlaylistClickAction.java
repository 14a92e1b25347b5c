/*
 * Zero-argument action that hands a channel playlist to a callback when invoked, always returning
 * Unit. Kind 0 passes the whole playlist and needs a non-null callback; any other kind passes only
 * the playlist id and does nothing when the callback is null.
 */
package unnamed;

import com.fenravel.tv.data.model.YoutubeChannelPlaylist;

import kotlin.Unit;

public final class PlaylistClickAction implements BackAction {
    public final ChannelCallback callback;
    public final int kind;
    public final YoutubeChannelPlaylist playlist;

    public PlaylistClickAction(ChannelCallback channelCallback, YoutubeChannelPlaylist youtubeChannelPlaylist, int kind) {
        this.kind = kind;
        this.callback = channelCallback;
        this.playlist = youtubeChannelPlaylist;
    }

    @Override // unnamed.BackAction
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        YoutubeChannelPlaylist youtubeChannelPlaylist = this.playlist;
        ChannelCallback channelCallback = this.callback;
        switch (kind) {
            case 0:
                channelCallback.invoke(youtubeChannelPlaylist);
                return unit;
            // Every kind other than 0 lands here.
            default:
                if (channelCallback != null) {
                    channelCallback.invoke(youtubeChannelPlaylist.getId());
                }
                return unit;
        }
    }
}
