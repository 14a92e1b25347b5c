/*
 * Immutable value for a short video entry, with value-based equality, hashing and a field-by-field
 * text form. The constructor takes four strings and always sets channelTitle to the empty string.
 */
package unnamed;

public final class DeviceShort {
    public final String id;
    public final String title;
    public final String thumbnail;
    public final String viewCountText;
    public final String channelTitle;

    public DeviceShort(String str, String str2, String str3, String str4) {
        this.id = str;
        this.title = str2;
        this.thumbnail = str3;
        this.viewCountText = str4;
        this.channelTitle = "";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceShort)) {
            return false;
        }
        DeviceShort deviceShort = (DeviceShort) obj;
        // Compares all five fields with String.equals; a null id or other null field on this
        // instance throws NullPointerException.
        return this.id.equals(deviceShort.id) && this.title.equals(deviceShort.title) && this.thumbnail.equals(deviceShort.thumbnail) && this.viewCountText.equals(deviceShort.viewCountText) && this.channelTitle.equals(deviceShort.channelTitle);
    }

    @Override
    public final int hashCode() {
        // Chains id, title, thumbnail and viewCountText through hashString with multiplier 31,
        // then adds channelTitle's hash. Objects that are equal under equals therefore hash alike.
        return this.channelTitle.hashCode() + DataClassSupport.hashString(DataClassSupport.hashString(DataClassSupport.hashString(this.id.hashCode() * 31, 31, this.title), 31, this.thumbnail), 31, this.viewCountText);
    }

    @Override
    public final String toString() {
        String str = this.id;
        String str2 = this.title;
        String str3 = this.thumbnail;
        String str4 = this.viewCountText;
        String str5 = this.channelTitle;
        StringBuilder m2 = DataClassSupport.newBuilder("DeviceShort(id=", str, ", title=", str2, ", thumbnail=");
        DataClassSupport.appendPair(m2, str3, ", viewCountText=", str4, ", channelTitle=");
        return ComposeRememberHelper.appendAndFinish(m2, str5, ")");
    }
}
