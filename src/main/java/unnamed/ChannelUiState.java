/*
 * Immutable snapshot of one channel's screen: its id, channel record, four lists, a paging cursor
 * and a loaded flag. The mask constructor builds an empty starting state, and copy derives updated
 * states from it. equals, hashCode and toString cover all eight fields, so two states with equal
 * contents compare equal and hash alike.
 */
package unnamed;

import com.fenravel.tv.data.model.YoutubeChannel;

import java.util.List;

import kotlin.collections.EmptyList;

public final class ChannelUiState {
    public final String channelId;
    public final YoutubeChannel channel;
    /**
     * Unlike the other three lists, videos is never null-checked and may be null; hashCode counts
     * a null here as 0.
     */
    public final List videos;
    public final List playlists;
    public final List shorts;
    public final List tabs;

    public final boolean loaded;
    public final String cursor;

    /**
     * The getClass calls act as null checks: a null channelId, playlists, shorts or tabs throws
     * NullPointerException, while channel, videos and cursor may be null.
     */
    public ChannelUiState(String channelId, YoutubeChannel channel, List videos, List playlists, List shorts, List tabs, String cursor, boolean loaded) {
        channelId.getClass();
        playlists.getClass();
        shorts.getClass();
        tabs.getClass();
        this.channelId = channelId;
        this.channel = channel;
        this.videos = videos;
        this.playlists = playlists;
        this.shorts = shorts;
        this.tabs = tabs;
        this.cursor = cursor;
        this.loaded = loaded;
    }

    /**
     * Starting state: mask bit 1 replaces channelId with an empty string and bit 2 sets channel to
     * null. Every list starts empty, cursor is null and loaded is false. For example, mask 2 keeps
     * the id and clears the channel.
     */
    public ChannelUiState(String channelId, YoutubeChannel channel, int mask) {
        this(
                (mask & 1) != 0 ? "" : channelId,
                (mask & 2) != 0 ? null : channel,
                EmptyList.INSTANCE,
                EmptyList.INSTANCE,
                EmptyList.INSTANCE,
                EmptyList.INSTANCE,
                null,
                false
        );
    }

    /**
     * Copies src with new lists, always keeping its channelId and channel. Mask bit 0x20 keeps
     * src's tabs, 0x40 keeps its cursor and 0x80 keeps its loaded flag; without 0x80, loaded
     * becomes true. For example, mask 0x60 takes the new videos, playlists and shorts, keeps the
     * old tabs and cursor, and marks the state loaded.
     */
    public static ChannelUiState copy(ChannelUiState src, List list, List playlists, List shorts, List tabs, String cursor, int mask) {
        String channelId = src.channelId;
        YoutubeChannel channel = src.channel;
        if ((mask & 0x20) != 0) {
            tabs = src.tabs;
        }
        String cursor2 = (mask & 0x40) != 0 ? src.cursor : cursor;
        boolean loaded = (mask & 0x80) != 0 ? src.loaded : true;
        src.getClass();
        channelId.getClass();
        tabs.getClass();
        return new ChannelUiState(channelId, channel, list, playlists, shorts, tabs, cursor2, loaded);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelUiState)) {
            return false;
        }
        ChannelUiState src = (ChannelUiState) other;
        if (!CollectionUtils.areEqual(this.channelId, src.channelId)) {
            return false;
        }
        if (!CollectionUtils.areEqual(this.channel, src.channel)) {
            return false;
        }
        if (!CollectionUtils.areEqual(this.videos, src.videos)) {
            return false;
        }
        if (!CollectionUtils.areEqual(this.playlists, src.playlists)) {
            return false;
        }
        if (!CollectionUtils.areEqual(this.shorts, src.shorts)) {
            return false;
        }
        if (!CollectionUtils.areEqual(this.tabs, src.tabs)) {
            return false;
        }

        return CollectionUtils.areEqual(this.cursor, src.cursor)
                && this.loaded == src.loaded;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, a null channel, videos or
        // cursor adding 0, and adds the loaded flag's hash last.
        int hash = this.channelId.hashCode() * 31;
        YoutubeChannel channel = this.channel;
        if (channel == null) {
            hash += 0;
        } else {
            hash += channel.hashCode();
        }

        hash *= 31;
        hash = (hash + (this.videos != null ? this.videos.hashCode() : 0)) * 31;
        hash = (hash + this.playlists.hashCode()) * 31;
        hash = (hash + this.shorts.hashCode()) * 31;
        hash = (hash + this.tabs.hashCode()) * 31;
        String cursor = this.cursor;
        hash = (hash + (cursor != null ? cursor.hashCode() : 0)) * 31;
        return Boolean.hashCode(this.loaded) + hash;
    }

    @Override
    public final String toString() {
        return "YoutubeChannelUiState(channelId=" + this.channelId
                + ", channel=" + this.channel
                + ", videos=" + this.videos
                + ", playlists=" + this.playlists
                + ", shorts=" + this.shorts
                + ", tabs=" + this.tabs
                + ", cursor=" + this.cursor
                + ", loaded=" + this.loaded
                + ")";
    }

}
