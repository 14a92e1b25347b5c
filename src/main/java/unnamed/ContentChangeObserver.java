/*
 * Bridges Android content-change notifications into a coroutine channel: each onChange, whatever
 * the URI or selfChange flag, offers Unit to the channel, on the handler given at construction.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import kotlin.Unit;
import kotlinx.coroutines.channels.SendChannel;

public final class ContentChangeObserver extends ContentObserver {
    public final SendChannel callback;

    public ContentChangeObserver(SendChannel callback, Handler handler) {
        super(handler);
        this.callback = callback;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        callback.offer(Unit.INSTANCE);
    }
}
