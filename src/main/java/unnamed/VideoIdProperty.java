/*
 * Property reference to YoutubeVideo's id. The single shared ID instance carries the owner class,
 * property name and JVM getter signature, and get casts its argument to YoutubeVideo and returns
 * getId().
 */
package unnamed;

import com.fenravel.tv.data.model.YoutubeVideo;

public final class VideoIdProperty extends PropertyReferenceBase {
    public static final VideoIdProperty ID;

    @Override public Object get(Object video) {
        return ((YoutubeVideo) video).getId();
    }

	public VideoIdProperty(Class owner, String name,String signature, int flags) {
		super(owner, name, signature, flags);
	}
	static{
		ID = new VideoIdProperty(YoutubeVideo.class, "id", "getId()Ljava/lang/String;", 0x00);
	}
}
