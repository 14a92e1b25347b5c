package unnamed;

/**
 * Each kind selects one behaviour of invoke. The param value is the one every branch compares
 * against or embeds. Only kind 0 (the key of a home row) is here yet; the other kinds (channel,
 * video and playlist keys and filters) wait in src/pending/java/unnamed/YoutubeMetadataMapper.java
 * for the YouTube screens.
 */
public final class YoutubeMetadataMapper implements ChannelCallback {
	public final int kind;

	public final String param;

	public YoutubeMetadataMapper(String str, int i) {
	    this.kind = i;
	    this.param = str;
	}

	@Override
	public final Object invoke(Object obj) {
	    String str = this.param;
	    switch (this.kind) {
	        case 0:
	            // For example, obj 3 with param "x" gives "spec-3-x".
	            return "spec-" + ((Integer) obj).intValue() + "-" + str;
	        default:
	            throw new IllegalArgumentException("YoutubeMetadataMapper kind " + this.kind + " is not here yet");
	    }
	}
}
