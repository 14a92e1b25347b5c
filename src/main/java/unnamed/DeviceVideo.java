/*
 * Immutable record of one video: its channel details, counts, live and short flags, description,
 * lists of topics, comments, caption and audio tracks, a loudness value and a banner image. The
 * short constructor takes the core fields and swaps channelId, channelTitle, channelThumbnail,
 * isShort and topics for defaults when their mask bits are set. It fills every other extra field
 * with empty strings, empty lists or zero loudness. copy then builds a new record that takes fresh
 * values for those extra fields unless a mask bit keeps the source's. equals, hashCode and
 * toString each cover all eighteen fields in declaration order.
 */
package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;

public final class DeviceVideo {
    /**
     * Must not be null: the full constructor checks it, and hashCode calls hashCode on it
     * directly.
     */
    public final String id;
    public final String title;
    public final String channelId;
    public final String channelTitle;
    public final String channelThumbnail;
    /**
     * Always empty in records from the short constructor, so only copy or the full constructor can
     * give it a value.
     */
    public final String subscriberCountText;
    public final String thumbnail;
    public final int durationSeconds;
    public final long viewCount;
    public final boolean isLive;
    public final boolean isShort;
    public final String description;
    /**
     * Checked for null in the full constructor; the short constructor puts Kotlin's EmptyList here
     * when mask bit 4096 is set.
     */
    public final List topics;
    public final List comments;
    public final List captionTracks;
    public final List audioTracks;
    /**
     * Zero in records from the short constructor; equals compares it with Float.compare rather
     * than ==.
     */
    public final float loudnessDb;
    public final String bannerThumbnail;

    // Bits of the mask select which arguments fall back to their defaults
    public DeviceVideo(String id, String title, String channelId, String channelTitle, String channelThumbnail, String thumbnail, int durationSeconds, long viewCount, boolean isLive, boolean isShort, List topics, int mask) {
        // Example: mask 4100 (4 | 4096) gives an empty channelId and an empty topics list, while
        // channelTitle, channelThumbnail and isShort come from the arguments. id, title,
        // thumbnail, durationSeconds, viewCount and isLive have no bit and always pass through.
        // subscriberCountText, description and bannerThumbnail become empty strings, the comment,
        // caption and audio lists become EmptyList, and loudnessDb becomes 0.
        this(id, title, (mask & 4) != 0 ? "" : channelId, (mask & 8) != 0 ? "" : channelTitle, (mask & 16) != 0 ? "" : channelThumbnail, "", thumbnail, durationSeconds, viewCount, isLive, (mask & 1024) != 0 ? false : isShort, "", (mask & 4096) != 0 ? EmptyList.INSTANCE : topics, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, 0.0f, "");
    }

    // Bits of the mask select which fields keep the source video's values
    public static DeviceVideo copy(DeviceVideo video, String channelId, String channelTitle, String channelThumbnail, String subscriberCountText, boolean isLive, String description, List topics, List comments, List captionTracks, List audioTracks, float loudnessDb, int mask) {
        // id, title, thumbnail, durationSeconds, viewCount, isShort and bannerThumbnail always
        // come from the source. Every other field takes the argument unless its bit is set.
        // Example: mask 2048 | 65536 keeps the source description and loudness and takes all the
        // other adjustable fields from the arguments. A null channelId, channelTitle,
        // channelThumbnail or topics argument with its bit clear makes the constructor throw
        // NullPointerException.
        return new DeviceVideo(
            video.id,
            video.title,
            (mask & 4) != 0 ? video.channelId : channelId,
            (mask & 8) != 0 ? video.channelTitle : channelTitle,
            (mask & 16) != 0 ? video.channelThumbnail : channelThumbnail,
            (mask & 32) != 0 ? video.subscriberCountText : subscriberCountText,
            video.thumbnail,
            video.durationSeconds,
            video.viewCount,
            (mask & 512) != 0 ? video.isLive : isLive,
            video.isShort,
            (mask & 2048) != 0 ? video.description : description,
            (mask & 4096) != 0 ? video.topics : topics,
            (mask & 8192) != 0 ? video.comments : comments,
            (mask & 16384) != 0 ? video.captionTracks : captionTracks,
            (32768 & mask) != 0 ? video.audioTracks : audioTracks,
            (65536 & mask) != 0 ? video.loudnessDb : loudnessDb,
            video.bannerThumbnail
        );
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DeviceVideo)) return false;
        DeviceVideo deviceVideo = (DeviceVideo) other;
        // Reference fields go through CollectionUtils.areEqual and primitives through ==; the
        // first mismatch ends the check. Float.compare makes a NaN loudness equal to NaN and keeps
        // 0.0 apart from -0.0.
        return CollectionUtils.areEqual(this.id, deviceVideo.id) &&
               CollectionUtils.areEqual(this.title, deviceVideo.title) &&
               CollectionUtils.areEqual(this.channelId, deviceVideo.channelId) &&
               CollectionUtils.areEqual(this.channelTitle, deviceVideo.channelTitle) &&
               CollectionUtils.areEqual(this.channelThumbnail, deviceVideo.channelThumbnail) &&
               CollectionUtils.areEqual(this.subscriberCountText, deviceVideo.subscriberCountText) &&
               CollectionUtils.areEqual(this.thumbnail, deviceVideo.thumbnail) &&
               this.durationSeconds == deviceVideo.durationSeconds &&
               this.viewCount == deviceVideo.viewCount &&
               this.isLive == deviceVideo.isLive &&
               this.isShort == deviceVideo.isShort &&
               CollectionUtils.areEqual(this.description, deviceVideo.description) &&
               CollectionUtils.areEqual(this.topics, deviceVideo.topics) &&
               CollectionUtils.areEqual(this.comments, deviceVideo.comments) &&
               CollectionUtils.areEqual(this.captionTracks, deviceVideo.captionTracks) &&
               CollectionUtils.areEqual(this.audioTracks, deviceVideo.audioTracks) &&
               Float.compare(this.loudnessDb, deviceVideo.loudnessDb) == 0 &&
               CollectionUtils.areEqual(this.bannerThumbnail, deviceVideo.bannerThumbnail);
    }

    @Override
    public final int hashCode() {
        // Folds the fields into the hash in declaration order. It starts from id's hash times 31,
        // passes 31 to each helper so every step scales the running value, and adds
        // bannerThumbnail's hash last without a further multiply.
        return this.bannerThumbnail.hashCode() + DataClassSupport.hashFloat(this.loudnessDb, DataClassSupport.hashList(this.audioTracks, DataClassSupport.hashList(this.captionTracks, DataClassSupport.hashList(this.comments, DataClassSupport.hashList(this.topics, DataClassSupport.hashString(DataClassSupport.hashBoolean(DataClassSupport.hashBoolean(DataClassSupport.hashLong(ComposeRememberHelper.hashInt(this.durationSeconds, DataClassSupport.hashString(DataClassSupport.hashString(DataClassSupport.hashString(DataClassSupport.hashString(DataClassSupport.hashString(DataClassSupport.hashString(this.id.hashCode() * 31, 31, this.title), 31, this.channelId), 31, this.channelTitle), 31, this.channelThumbnail), 31, this.subscriberCountText), 31, this.thumbnail), 31), 31, this.viewCount), 31, this.isLive), 31, this.isShort), 31, this.description), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Writes every field as name=value in declaration order inside DeviceVideo(...), with
        // lists printed through their own toString.
        StringBuilder sb = new StringBuilder("DeviceVideo(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", channelId=");
        sb.append(this.channelId);
        sb.append(", channelTitle=");
        sb.append(this.channelTitle);
        sb.append(", channelThumbnail=");
        sb.append(this.channelThumbnail);
        sb.append(", subscriberCountText=");
        sb.append(this.subscriberCountText);
        sb.append(", thumbnail=");
        sb.append(this.thumbnail);
        sb.append(", durationSeconds=");
        sb.append(this.durationSeconds);
        sb.append(", viewCount=");
        sb.append(this.viewCount);
        sb.append(", isLive=");
        sb.append(this.isLive);
        sb.append(", isShort=");
        sb.append(this.isShort);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", topics=");
        sb.append(this.topics);
        sb.append(", comments=");
        sb.append(this.comments);
        sb.append(", captionTracks=");
        sb.append(this.captionTracks);
        sb.append(", audioTracks=");
        sb.append(this.audioTracks);
        sb.append(", loudnessDb=");
        sb.append(this.loudnessDb);
        sb.append(", bannerThumbnail=");
        sb.append(this.bannerThumbnail);
        sb.append(")");
        return sb.toString();
    }

    public DeviceVideo(String id, String title, String channelId, String channelTitle, String channelThumbnail, String subscriberCountText, String thumbnail, int durationSeconds, long viewCount, boolean isLive, boolean isShort, String description, List topics, List comments, List captionTracks, List audioTracks, float loudnessDb, String bannerThumbnail) {
        // Only id, channelId, channelTitle, channelThumbnail and topics are null-checked. Calling
        // getClass() on a null reference throws NullPointerException before any field is assigned.
        // title, thumbnail, description and the other strings and lists are stored as given.
        id.getClass();
        channelId.getClass();
        channelTitle.getClass();
        channelThumbnail.getClass();
        topics.getClass();
        this.id = id;
        this.title = title;
        this.channelId = channelId;
        this.channelTitle = channelTitle;
        this.channelThumbnail = channelThumbnail;
        this.subscriberCountText = subscriberCountText;
        this.thumbnail = thumbnail;
        this.durationSeconds = durationSeconds;
        this.viewCount = viewCount;
        this.isLive = isLive;
        this.isShort = isShort;
        this.description = description;
        this.topics = topics;
        this.comments = comments;
        this.captionTracks = captionTracks;
        this.audioTracks = audioTracks;
        this.loudnessDb = loudnessDb;
        this.bannerThumbnail = bannerThumbnail;
    }
}
