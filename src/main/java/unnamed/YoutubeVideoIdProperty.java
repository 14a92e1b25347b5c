/*
 * Reflective property reference to YoutubeVideo's id, shared as INSTANCE; get casts its argument
 * to YoutubeVideo and returns getId().
 */
package unnamed;

import com.fenravel.tv.data.model.YoutubeVideo;

public final class YoutubeVideoIdProperty extends PropertyReferenceBase {
    public static final YoutubeVideoIdProperty INSTANCE = new YoutubeVideoIdProperty(YoutubeVideo.class, "id", "getId()Ljava/lang/String;", 0);

    @Override
    public final Object get(Object obj) {
        return ((YoutubeVideo) obj).getId();
    }

    public YoutubeVideoIdProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
