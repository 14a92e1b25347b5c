package unnamed;

/**
 * One client that YoutubePlayerClient's player requests identify as: its name, its numeric id
 * (X-YouTube-Client-Name), version, system, SDK level (Android only), device and user agent.
 */
public final class ClientConfig {
    public final String clientName;
    public final String clientId;
    public final String clientVersion;
    public final String osName;
    public final String osVersion;
    public final Integer androidSdkVersion;
    public final String deviceMake;
    public final String deviceModel;
    public final String userAgent;

    public ClientConfig(String clientName, String clientId, String clientVersion, String osName, String osVersion,
            Integer androidSdkVersion, String deviceMake, String deviceModel, String userAgent) {
        this.clientName = clientName;
        this.clientId = clientId;
        this.clientVersion = clientVersion;
        this.osName = osName;
        this.osVersion = osVersion;
        this.androidSdkVersion = androidSdkVersion;
        this.deviceMake = deviceMake;
        this.deviceModel = deviceModel;
        this.userAgent = userAgent;
    }
}
