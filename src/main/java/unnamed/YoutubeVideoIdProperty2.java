/*
 * Property reference to YoutubeVideo's id getter; get casts its argument to YoutubeVideo and
 * returns getId().
 */
package unnamed;

import com.fenravel.tv.data.model.YoutubeVideo;

public final class YoutubeVideoIdProperty2 extends PropertyReferenceBase {
    /**
     * Shared instance; the descriptor string is the JVM signature of getId.
     */
    public static final YoutubeVideoIdProperty2 INSTANCE = new YoutubeVideoIdProperty2(YoutubeVideo.class, "id", "getId()Ljava/lang/String;", 0);

    @Override
    public final Object get(Object obj) {
        return ((YoutubeVideo) obj).getId();
    }

    public YoutubeVideoIdProperty2(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
