package unnamed;

import okhttp3.OkHttpClient;

// OkHttpClient under the name its callers use; every member is OkHttp's own.
public class HttpClientHolder extends OkHttpClient {

    public HttpClientHolder(OkHttpClient.Builder builder) {
        super(builder);
    }

}
