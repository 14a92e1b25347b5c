/*
 * Builds the process-wide networking and image-loading objects at application start and stores
 * them in AppContainer. A persistent cookie jar, a shared connection pool and optional certificate
 * pins go on one base builder; three clients (client, mediaClient, imageClient) are then
 * configured from builders obtained through a holder of that base, each with its own dispatcher
 * limits and timeouts. Finally a Coil ImageLoader with OkHttp's fetcher as its only registered
 * component is built and stored as services.
 */
package com.fenravel.tv;

import android.app.Application;
import android.content.Context;

import com.fenravel.player.core.security.PersistentCookieJar;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import coil3.ComponentRegistry;
import coil3.ImageLoader;
import coil3.Uri;
import coil3.network.NetworkFetcher;
import coil3.network.okhttp.OkHttpNetworkFetcher;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;
import okhttp3.CertificatePinner;
import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import unnamed.AppContainer;
import unnamed.CollectionUtils;
import unnamed.HttpClientHolder;
import unnamed.IconProvider;
import unnamed.ServiceHolder;
import unnamed.StringUtils;

public final class FenravelTvApp extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        // If AppContainer.client is already set, setup is skipped entirely, so the existing cookie
        // jar, clients and loader stay in place.
        if (AppContainer.client != null) {
            return;
        }
        Context applicationContext = getApplicationContext();
        // Stored in AppContainer first and read back from there for the builder, so the global
        // field and the client share one jar.
        AppContainer.cookieJar = new PersistentCookieJar(new ServiceHolder(Objects.requireNonNull(applicationContext), "fenravel.session"));
        // OkHttp keeps at most 12 idle connections in this pool and evicts each after 5 minutes
        // unused.
        ConnectionPool connectionPool = new ConnectionPool(12, 5L, TimeUnit.MINUTES);
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        PersistentCookieJar persistentCookieJar = AppContainer.cookieJar;
        httpClientBuilder.cookieJar(persistentCookieJar);
        httpClientBuilder.connectionPool(connectionPool);
        httpClientBuilder.callTimeout(15L, TimeUnit.SECONDS);
        httpClientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(45L, TimeUnit.SECONDS);
        httpClientBuilder.retryOnConnectionFailure(true);
        HttpUrl baseUrl = null;
        try {
            baseUrl = HttpUrl.get("https://media-gateway.example/");
        } catch (IllegalArgumentException e) {
            // An unparseable base URL leaves certificate pinning off
        }
        CertificatePinner certificatePins = null;
        // With baseUrl null, no pins are built and the client gets no CertificatePinner.
        if (baseUrl != null && baseUrl.host() != null) {
            String host = baseUrl.host();
            // The list holds four comma-separated entries; each is trimmed, then kept only if it
            // starts with sha256/, case-sensitively since ignoreCase is false.
            Iterable<String> pinEntries = StringUtils.split("sha256/JkfA/J6ulOk5BnUFYJltX+p2TjSjXYcf/ZhlcMoJjog=,sha256/s/tdAOmUzd8syaTuqfgGvFcn6DzA5Cmb+Vby1ST+U3Y=,sha256/sCkq5UWXjg+7mKu9lMhhYF5bGLsy7VI/UNW3tccdR7w=,sha256/diGVwiVYbubAI3RW4hB9xU8e/CH2GnkuvVFZE8zmgzI=",
                    new String[]{","}, 6);
            ArrayList<String> trimmedEntries = new ArrayList<>(CollectionUtils.sizeOrDefault(pinEntries, 10));
            for (String entry : pinEntries) {
                trimmedEntries.add(StringUtils.trim(entry).toString());
            }
            // Only well-formed SHA-256 pins are used
            ArrayList<String> validPins = new ArrayList<>();
            for (String entry : trimmedEntries) {
                if (StringsKt.startsWith(entry, "sha256/", false)) {
                    validPins.add(entry);
                }
            }
            // If every entry is dropped, certificatePins stays null and no pinning is set. All
            // kept pins attach to the one base host, and OkHttp checks pins only for hostnames it
            // has entries for, so other hosts are not pinned.
            if (!validPins.isEmpty()) {
                CertificatePinner.Builder pins = new CertificatePinner.Builder();
                for (String pin : validPins) {
                    pins.add(host, pin);
                }
                certificatePins = pins.build();
            }
        }
        if (certificatePins != null) {
            // The builder clears its cached routes only when the pinner actually changes. An equal
            // pinner keeps them.
            httpClientBuilder.certificatePinner(certificatePins);
        }
        // Each client below is configured from a builder returned by this holder's newBuilder,
        // then sets its own dispatcher and timeouts; cookie jar, pool, retry and pins are set only
        // on the base builder.
        HttpClientHolder httpClientHolder = new HttpClientHolder(httpClientBuilder);
        OkHttpClient.Builder newBuilder = httpClientHolder.newBuilder();
        Dispatcher dispatcher = new Dispatcher();
        // Beyond 24 concurrent calls in total or 8 to one host, OkHttp's dispatcher queues further
        // async calls until one finishes.
        dispatcher.setMaxRequests(24);
        dispatcher.setMaxRequestsPerHost(8);
        newBuilder.dispatcher(dispatcher);
        newBuilder.callTimeout(10L, TimeUnit.SECONDS);
        newBuilder.connectTimeout(15L, TimeUnit.SECONDS);
        newBuilder.readTimeout(20L, TimeUnit.SECONDS);
        AppContainer.client = new HttpClientHolder(newBuilder);
        OkHttpClient.Builder newBuilder2 = httpClientHolder.newBuilder();
        Dispatcher dispatcher2 = new Dispatcher();
        dispatcher2.setMaxRequests(12);
        dispatcher2.setMaxRequestsPerHost(6);
        newBuilder2.dispatcher(dispatcher2);
        // No deadline on the whole call: a stream's body (a live ts stream never ends) outlasts any;
        // the connect and read timeouts end a dead one.
        newBuilder2.callTimeout(0L, TimeUnit.SECONDS);
        newBuilder2.connectTimeout(25L, TimeUnit.SECONDS);
        newBuilder2.readTimeout(30L, TimeUnit.SECONDS);
        AppContainer.mediaClient = new HttpClientHolder(newBuilder2);
        OkHttpClient.Builder newBuilder3 = httpClientHolder.newBuilder();
        Dispatcher dispatcher3 = new Dispatcher();
        dispatcher3.setMaxRequests(16);
        dispatcher3.setMaxRequestsPerHost(8);
        newBuilder3.dispatcher(dispatcher3);
        newBuilder3.connectTimeout(60L, TimeUnit.SECONDS);
        // In OkHttp a zero read timeout means no read limit; this client relies on the 60-second
        // connect timeout and HTTP/2 or WebSocket pings every 20 seconds instead.
        newBuilder3.readTimeout(0L, TimeUnit.MILLISECONDS);
        newBuilder3.pingInterval(20L, TimeUnit.SECONDS);
        AppContainer.imageClient = new HttpClientHolder(newBuilder3);
        ImageLoader.Builder imageLoaderBuilder = new ImageLoader.Builder(applicationContext);
        // The registry gets one entry only: OkHttp's fetcher factory for coil3.Uri, which reads
        // AppContainer.imageClient when the first image is fetched.
        IconProvider iconProvider = new IconProvider(1);
        NetworkFetcher.Factory fetcherFactory = OkHttpNetworkFetcher.factory(iconProvider);
        // Coil matches fetcher factories by data type, so only coil3.Uri data is routed to this
        // OkHttp fetcher.
        KClass<Uri> uriClass = JvmClassMappingKt.getKotlinClass(Uri.class);
        ComponentRegistry.Builder registry = new ComponentRegistry.Builder();
        registry.add(fetcherFactory, uriClass);
        imageLoaderBuilder.components(registry.build());
        // services is built only after the registry is attached to the builder.
        AppContainer.services = imageLoaderBuilder.build();
    }
}
