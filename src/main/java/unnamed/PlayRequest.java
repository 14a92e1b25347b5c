/*
 * Immutable value describing one playback request: source URL and metadata, start position,
 * YouTube data (video id, suggestions, comments, audio and quality variants), an episode queue
 * with a current index, and an EPG channel id. Two constructors build it. The full one assigns
 * every field and derives currentEpisode from the queue, and the masked one substitutes defaults
 * for the bits set in an int. copy rebuilds an instance replacing five fields, while equals,
 * hashCode and toString cover all 25 assigned properties but not currentEpisode.
 */
package unnamed;

import com.fenravel.tv.data.model.Episode;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

/**
 * Getters expose single fields; every field is final, so a changed request is a new instance made
 * through copy or a constructor.
 */
public final class PlayRequest {
    public final String url;
    public final String title;
    public final String subtitle;
    public final String description;
    public final boolean isLive;
    public final MediaKind kind;
    public final long id;
    public final long startPositionMs;
    public final String mediaExtension;
    /**
     * Sent with the media request; the masked constructor sets either the empty string or one
     * fixed user-agent string.
     */
    public final String mediaUserAgent;
    public final boolean isYoutube;
    public final boolean youtubeAutoplayEnabled;
    public final String youtubeVideoId;
    public final String fallbackUrl;
    public final List videoQualityHeights;
    public final List audioVariants;
    public final String selectedAudio;
    public final List liveVariants;
    public final List videoSuggestions;
    public final boolean videoSuggestionsLoading;
    public final List youtubeComments;
    public final List queue;
    /**
     * Index into queue; -1 is the masked default and means no current entry.
     */
    public final int queueIndex;
    public final Set watchedEpisodeKeys;
    public final String epgChannelId;
    /**
     * Derived in the full constructor rather than passed in, so equals, hashCode and toString
     * leave it out.
     */
    public final Episode currentEpisode;

    // Each set bit in defaults selects the default value of the matching property.
    public PlayRequest(String url, String title, String subtitle, String description, boolean isLive, MediaKind kind,
            long id, long startPositionMs, String mediaExtension, boolean youtubeAutoplayEnabled,
            String youtubeVideoId, String fallbackUrl, List videoQualityHeights, List audioVariants,
            List liveVariants, List videoSuggestions, boolean videoSuggestionsLoading, List youtubeComments,
            List queue, int queueIndex, Set watchedEpisodeKeys, String epgChannelId, int defaults) {
        // Bit 0x200 picks an empty user agent instead of the fixed string. Bit 0x400 is read
        // inverted: isYoutube is true only when that bit is clear. selectedAudio is always
        // "dubbed", whatever the bits. url through mediaExtension are not affected by any bit.
        // Example: defaults 0x400 | 0x400000 gives isYoutube false and queueIndex -1, keeps the
        // fixed user agent, and takes every other argument as given.
        this(url, title, subtitle, description, isLive, kind, id, startPositionMs, mediaExtension,
                (defaults & 0x200) != 0 ? ""
                        : "com.google.android.apps.youtube.vr.oculus/1.61.48 (Linux; U; Android 12; pt_BR; Quest 3; Build/SQ3A.220605.009.A1; Cronet/132.0.6808.3)",
                (defaults & 0x400) == 0,
                (defaults & 0x800) != 0 ? true : youtubeAutoplayEnabled,
                (defaults & 0x1000) != 0 ? "" : youtubeVideoId,
                (defaults & 0x2000) != 0 ? "" : fallbackUrl,
                (defaults & 0x4000) != 0 ? CollectionsKt.emptyList() : videoQualityHeights,
                (0x8000 & defaults) != 0 ? CollectionsKt.emptyList() : audioVariants,
                "dubbed",
                (0x20000 & defaults) != 0 ? CollectionsKt.emptyList() : liveVariants,
                (0x40000 & defaults) != 0 ? CollectionsKt.emptyList() : videoSuggestions,
                (0x80000 & defaults) != 0 ? false : videoSuggestionsLoading,
                (0x100000 & defaults) != 0 ? CollectionsKt.emptyList() : youtubeComments,
                (0x200000 & defaults) != 0 ? CollectionsKt.emptyList() : queue,
                (0x400000 & defaults) != 0 ? -1 : queueIndex,
                (0x800000 & defaults) != 0 ? SetsKt.emptySet() : watchedEpisodeKeys,
                (defaults & 0x1000000) != 0 ? null : epgChannelId);
    }

    /**
     * A set bit keeps the request's own value and a clear bit takes the argument: 1 for url, 0x80
     * for startPositionMs, 0x100 for mediaExtension, 0x10000 for selectedAudio and 0x800000 for
     * watchedEpisodeKeys. All other fields come from request.
     */
    public static PlayRequest copy(PlayRequest request, String url, long startPositionMs, String mediaExtension,
            String selectedAudio, Set watchedEpisodeKeys, int defaults) {
        // Example: copy(r, "u2", 5000, null, null, null, 0x100 | 0x10000 | 0x800000) yields url
        // "u2" and start 5000 and keeps r's extension, audio and watched keys.
        String newUrl = (defaults & 1) != 0 ? request.url : url;
        long newStartPositionMs = (defaults & 0x80) != 0 ? request.startPositionMs : startPositionMs;
        String newMediaExtension = (defaults & 0x100) != 0 ? request.mediaExtension : mediaExtension;
        String newSelectedAudio = (defaults & 0x10000) != 0 ? request.selectedAudio : selectedAudio;
        Set newWatchedEpisodeKeys = (defaults & 0x800000) != 0 ? request.watchedEpisodeKeys : watchedEpisodeKeys;
        // Goes through the full constructor, so currentEpisode is derived again from the same
        // queue and index.
        return new PlayRequest(newUrl, request.title, request.subtitle, request.description, request.isLive,
                request.kind, request.id, newStartPositionMs, newMediaExtension, request.mediaUserAgent,
                request.isYoutube, request.youtubeAutoplayEnabled, request.youtubeVideoId, request.fallbackUrl,
                request.videoQualityHeights, request.audioVariants, newSelectedAudio, request.liveVariants,
                request.videoSuggestions, request.videoSuggestionsLoading, request.youtubeComments, request.queue,
                request.queueIndex, newWatchedEpisodeKeys, request.epgChannelId);
    }

    public final List getAudioVariants() {
        return audioVariants;
    }

    public final String getFallbackUrl() {
        return fallbackUrl;
    }

    /**
     * True only when a later entry exists: with three queued items, index 1 gives 2 < 3, true,
     * while index 2 gives false and -1 always gives false.
     */
    public final boolean hasNextInQueue() {
        int index = this.queueIndex;
        return index >= 0 && index + 1 < queue.size();
    }

    public final long getId() {
        return id;
    }

    /**
     * Compares all 25 constructor fields in declaration order and returns false at the first
     * mismatch; currentEpisode takes no part.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlayRequest)) {
            return false;
        }
        PlayRequest other = (PlayRequest) o;
        if (!CollectionUtils.areEqual(url, other.url)) {
            return false;
        }
        if (!CollectionUtils.areEqual(title, other.title)) {
            return false;
        }
        if (!CollectionUtils.areEqual(subtitle, other.subtitle)) {
            return false;
        }
        if (!CollectionUtils.areEqual(description, other.description)) {
            return false;
        }
        if (isLive != other.isLive) {
            return false;
        }
        // kind is compared by reference.
        if (kind != other.kind) {
            return false;
        }
        if (id != other.id) {
            return false;
        }
        if (startPositionMs != other.startPositionMs) {
            return false;
        }
        if (!CollectionUtils.areEqual(mediaExtension, other.mediaExtension)) {
            return false;
        }
        if (!CollectionUtils.areEqual(mediaUserAgent, other.mediaUserAgent)) {
            return false;
        }
        if (isYoutube != other.isYoutube) {
            return false;
        }
        if (youtubeAutoplayEnabled != other.youtubeAutoplayEnabled) {
            return false;
        }
        if (!CollectionUtils.areEqual(youtubeVideoId, other.youtubeVideoId)) {
            return false;
        }
        if (!CollectionUtils.areEqual(fallbackUrl, other.fallbackUrl)) {
            return false;
        }
        if (!CollectionUtils.areEqual(videoQualityHeights, other.videoQualityHeights)) {
            return false;
        }
        if (!CollectionUtils.areEqual(audioVariants, other.audioVariants)) {
            return false;
        }
        if (!CollectionUtils.areEqual(selectedAudio, other.selectedAudio)) {
            return false;
        }
        if (!CollectionUtils.areEqual(liveVariants, other.liveVariants)) {
            return false;
        }
        if (!CollectionUtils.areEqual(videoSuggestions, other.videoSuggestions)) {
            return false;
        }
        if (videoSuggestionsLoading != other.videoSuggestionsLoading) {
            return false;
        }
        if (!CollectionUtils.areEqual(youtubeComments, other.youtubeComments)) {
            return false;
        }
        if (!CollectionUtils.areEqual(queue, other.queue)) {
            return false;
        }
        if (queueIndex != other.queueIndex) {
            return false;
        }
        if (!CollectionUtils.areEqual(watchedEpisodeKeys, other.watchedEpisodeKeys)) {
            return false;
        }
        if (!CollectionUtils.areEqual(epgChannelId, other.epgChannelId)) {
            return false;
        }
        return true;
    }

    public final MediaKind getKind() {
        return kind;
    }

    public final String getMediaExtension() {
        return mediaExtension;
    }

    public final String getMediaUserAgent() {
        return mediaUserAgent;
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 at each step through
     * DataClassSupport helpers. url, kind and watchedEpisodeKeys have hashCode called on them
     * directly, so they must be non-null.
     */
    @Override
    public final int hashCode() {
        // head covers url through isLive; kind is added to it before the next multiply.
        int head = DataClassSupport.hashBoolean(DataClassSupport.hashString(DataClassSupport.hashString(
                DataClassSupport.hashString(url.hashCode() * 31, 31, this.title), 31, this.subtitle), 31,
                this.description), 31, isLive);
        // Continues from id through fallbackUrl.
        int hash = DataClassSupport.hashString(DataClassSupport.hashString(DataClassSupport.hashBoolean(
                DataClassSupport.hashBoolean(DataClassSupport.hashString(DataClassSupport.hashString(
                        DataClassSupport.hashLong(DataClassSupport.hashLong((kind.hashCode() + head) * 31, 31, id),
                                31, startPositionMs),
                        31, this.mediaExtension), 31, mediaUserAgent), 31, isYoutube),
                31, youtubeAutoplayEnabled), 31, youtubeVideoId), 31, fallbackUrl);
        // The list fields are folded one by one, with selectedAudio after audioVariants and the
        // loading flag after the suggestions.
        hash = DataClassSupport.hashList(videoQualityHeights, hash, 31);
        hash = DataClassSupport.hashString(DataClassSupport.hashList(audioVariants, hash, 31), 31, selectedAudio);
        hash = DataClassSupport.hashList(liveVariants, hash, 31);
        hash = DataClassSupport.hashBoolean(DataClassSupport.hashList(videoSuggestions, hash, 31), 31,
                videoSuggestionsLoading);
        hash = DataClassSupport.hashList(youtubeComments, hash, 31);
        hash = DataClassSupport.hashList(queue, hash, 31);
        hash = ComposeRememberHelper.hashInt(queueIndex, hash, 31);
        // The watched set is added before the final multiply by 31.
        int result = (watchedEpisodeKeys.hashCode() + hash) * 31;
        String channelId = this.epgChannelId;
        // epgChannelId is the only field whose null maps to 0.
        return result + (channelId == null ? 0 : channelId.hashCode());
    }

    public final String getSelectedAudio() {
        return selectedAudio;
    }

    public final long getStartPositionMs() {
        return startPositionMs;
    }

    public final String getUrl() {
        return url;
    }

    public final List getVideoQualityHeights() {
        return videoQualityHeights;
    }

    public final boolean isVideoSuggestionsLoading() {
        return videoSuggestionsLoading;
    }

    public final String getYoutubeVideoId() {
        return youtubeVideoId;
    }

    public final boolean isLive() {
        return isLive;
    }

    public final boolean isYoutube() {
        return isYoutube;
    }

    /**
     * Produces "PlayRequest(url=..., title=..., ..., epgChannelId=...)" with all 25 properties in
     * declaration order.
     */
    @Override
    public final String toString() {
        StringBuilder builder = DataClassSupport.newBuilder("PlayRequest(url=", url, ", title=", title, ", subtitle=");
        DataClassSupport.appendPair(builder, subtitle, ", description=", description, ", isLive=");
        builder.append(isLive);
        builder.append(", kind=");
        builder.append(kind);
        builder.append(", id=");
        builder.append(id);
        builder.append(", startPositionMs=");
        builder.append(startPositionMs);
        builder.append(", mediaExtension=");
        DataClassSupport.appendPair(builder, mediaExtension, ", mediaUserAgent=", mediaUserAgent, ", isYoutube=");
        builder.append(isYoutube);
        builder.append(", youtubeAutoplayEnabled=");
        builder.append(youtubeAutoplayEnabled);
        builder.append(", youtubeVideoId=");
        DataClassSupport.appendPair(builder, youtubeVideoId, ", fallbackUrl=", fallbackUrl, ", videoQualityHeights=");
        return ComposeRememberHelper.appendAndFinish(builder.append(videoQualityHeights).append(", audioVariants=")
                .append(audioVariants).append(", selectedAudio=").append(selectedAudio)
                .append(", liveVariants=").append(liveVariants).append(", videoSuggestions=").append(videoSuggestions)
                .append(", videoSuggestionsLoading=").append(videoSuggestionsLoading).append(", youtubeComments=")
                .append(youtubeComments).append(", queue=").append(queue).append(", queueIndex=").append(queueIndex)
                .append(", watchedEpisodeKeys=").append(watchedEpisodeKeys).append(", epgChannelId="), epgChannelId,
                ")");
    }

    /**
     * Assigns all 25 properties as given, then derives currentEpisode.
     */
    public PlayRequest(String url, String title, String subtitle, String description, boolean isLive, MediaKind kind,
            long id, long startPositionMs, String mediaExtension, String mediaUserAgent, boolean isYoutube,
            boolean youtubeAutoplayEnabled, String youtubeVideoId, String fallbackUrl, List videoQualityHeights,
            List audioVariants, String selectedAudio, List liveVariants, List videoSuggestions,
            boolean videoSuggestionsLoading, List youtubeComments, List queue, int queueIndex,
            Set watchedEpisodeKeys, String epgChannelId) {
        this.url = url;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.isLive = isLive;
        this.kind = kind;
        this.id = id;
        this.startPositionMs = startPositionMs;
        this.mediaExtension = mediaExtension;
        this.mediaUserAgent = mediaUserAgent;
        this.isYoutube = isYoutube;
        this.youtubeAutoplayEnabled = youtubeAutoplayEnabled;
        this.youtubeVideoId = youtubeVideoId;
        this.fallbackUrl = fallbackUrl;
        this.videoQualityHeights = videoQualityHeights;
        this.audioVariants = audioVariants;
        this.selectedAudio = selectedAudio;
        this.liveVariants = liveVariants;
        this.videoSuggestions = videoSuggestions;
        this.videoSuggestionsLoading = videoSuggestionsLoading;
        this.youtubeComments = youtubeComments;
        this.queue = queue;
        this.queueIndex = queueIndex;
        this.watchedEpisodeKeys = watchedEpisodeKeys;
        this.epgChannelId = epgChannelId;
        // ListUtils.getOrNull picks the queue element at queueIndex; a non-null element that is
        // not an Episode throws ClassCastException here.
        currentEpisode = (Episode) ListUtils.getOrNull(queueIndex, queue);
    }
}
