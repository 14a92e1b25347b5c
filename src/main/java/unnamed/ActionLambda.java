/*
 * Holds one of eight no-argument actions, chosen by kind, and runs it when invoke is called. Each
 * case casts first and second to the types it expects, so the objects given must match the kind; a
 * mismatch fails with ClassCastException only when invoke runs. Most kinds either write a value
 * into a Compose state or pass an id, params or tab to a callback. Each case returns Unit, except
 * that kind 2 rethrows unexpected throwables.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.fenravel.tv.data.model.MediaItem;
import com.fenravel.tv.data.model.YoutubeChannel;
import com.fenravel.tv.data.model.YoutubeChannelTab;
import com.fenravel.tv.data.model.YoutubePlaylist;
import com.fenravel.tv.data.model.YoutubeSavedEntry;

import java.io.IOException;
import java.util.List;

import kotlin.Unit;
import okhttp3.internal.Util;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Reader;

/**
 * Eight callbacks share this class, picked by kind; the meaning of first and second depends on
 * kind. Kind 2 is OkHttp's frame-reading loop of an HTTP/2 connection, whose frames go to the
 * connection's own reader (its Handler).
 */
public final class ActionLambda implements BackAction {
    /**
     * Selects the case in invoke; any value other than 0 to 6 runs the default channel-click case.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                MutableState mutableState = (MutableState) this.first;
                MediaItem it = (MediaItem) this.second;
                mutableState.setValue(it);
                return unit;
            case 1:
                TabRail it2 = (TabRail) this.first;
                ChannelCallback onOpen = (ChannelCallback) this.second;
                onOpen.invoke(it2);
                return unit;
            case 2:
                Http2Connection connection = (Http2Connection) this.first;
                Http2Reader reader = (Http2Reader) this.second;
                try {
                    // The first frame is read with the preface flag set, so a stream that does not
                    // open with a settings frame ends here as an IOException.
                    if (!reader.nextFrame(true, connection.getReaderRunnable())) {
                        throw new IOException("Required SETTINGS preface not received");
                    }
                    // Reads frames until nextFrame returns false; the loop body is empty because
                    // nextFrame itself hands each frame to the connection's reader.
                    do {
                    } while (reader.nextFrame(false, connection.getReaderRunnable()));
                } catch (IOException e) {
                    // Any I/O failure, including a missing preface, closes the connection with
                    // PROTOCOL_ERROR for both codes and the exception as cause; the reader is
                    // closed afterwards.
                    connection.close$okhttp(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e);
                    Util.closeQuietly(reader);
                    return unit;
                } catch (Throwable e) {
                    // Other throwables close the connection with INTERNAL_ERROR and are rethrown
                    // once the reader is closed, so they still reach the caller.
                    connection.close$okhttp(ErrorCode.INTERNAL_ERROR, ErrorCode.INTERNAL_ERROR, null);
                    Util.closeQuietly(reader);
                    throw e;
                }
                // A clean end of frames closes with NO_ERROR for the connection and CANCEL for its
                // streams.
                connection.close$okhttp(ErrorCode.NO_ERROR, ErrorCode.CANCEL, null);
                Util.closeQuietly(reader);
                return unit;
            case 3:
                YoutubeChannelTab entry = (YoutubeChannelTab) this.first;
                ChannelCallback onSelect = (ChannelCallback) this.second;
                onSelect.invoke(entry.getParams());
                return unit;
            case 4:
                YoutubeSavedEntry entry2 = (YoutubeSavedEntry) this.first;
                ChannelCallback onVideoClick = (ChannelCallback) this.second;
                onVideoClick.invoke(entry2.getVideo().getId());
                return unit;
            case 5:
                MutableState mutableState2 = (MutableState) this.first;
                YoutubeSavedEntry item = (YoutubeSavedEntry) this.second;
                String id2 = item.getVideo().getId();
                List navItems3 = YoutubeTvScreenKt.navItems;
                mutableState2.setValue(id2);
                return unit;
            case 6:
                MutableState mutableState3 = (MutableState) this.first;
                YoutubePlaylist item2 = (YoutubePlaylist) this.second;
                List navItems4 = YoutubeTvScreenKt.navItems;
                mutableState3.setValue(item2);
                return unit;
            default:
                YoutubeChannel channel = (YoutubeChannel) this.first;
                ChannelCallback onChannelClick = (ChannelCallback) this.second;
                onChannelClick.invoke(channel.getId());
                return unit;
        }
    }

    /**
     * The first argument is stored in second and the second in first, so kind 0 is built as (item,
     * state, 0) to match its casts.
     */
    public ActionLambda(Object obj, Object obj2, int i) {
        this.kind = i;
        this.second = obj;
        this.first = obj2;
    }

    /**
     * Builds the frame-reading action with the connection in first and the reader in second, as
     * case 2 expects.
     */
    public ActionLambda(Http2Connection connection, Http2Reader reader) {
        this.kind = 2;
        this.first = connection;
        this.second = reader;
    }

}
