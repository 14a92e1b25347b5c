package com.fenravel.tv;

import android.app.Application;
import android.content.Context;

import com.fenravel.player.core.security.PersistentCookieJar;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import unnamed.AppContainer;
import unnamed.CertificatePins;
import unnamed.ClassRef;
import unnamed.ClassRefs;
import unnamed.CollectionUtils;
import unnamed.DurationChecks;
import unnamed.HttpClientBuilder;
import unnamed.HttpClientHolder;
import unnamed.HttpConnectionPool;
import unnamed.HttpUrlBuilder;
import unnamed.IconProvider;
import unnamed.IterableUtils;
import unnamed.LazyProvider;
import unnamed.ListFactory;
import unnamed.ParsedHttpUrl;
import unnamed.Pin;
import unnamed.ProviderFactory;
import unnamed.RequestDispatcher;
import unnamed.ServiceHolder;
import unnamed.ServiceRegistry;
import unnamed.SessionStore;
import unnamed.StringMatching;
import unnamed.StringUtils;
import unnamed.TabSelectionAction;
import unnamed.TransformWrapper;

public final class FenravelTvApp extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        // AppContainer.client doubles as the done flag, so a second run leaves every client as it
        // is.
        if (AppContainer.client != null) {
            return;
        }
        Context applicationContext = getApplicationContext();
        AppContainer.cookieJar = new PersistentCookieJar(new ServiceHolder(Objects.requireNonNull(applicationContext), "fenravel.session"));
        // This base builder holds the cookie jar, a pool of 12 and retry on connection failure.
        // The three clients below each start from it through newBuilder.
        HttpConnectionPool connectionPool = new HttpConnectionPool(12);
        HttpClientBuilder httpClientBuilder = new HttpClientBuilder();
        PersistentCookieJar persistentCookieJar = AppContainer.cookieJar;
        httpClientBuilder.cookieJar = persistentCookieJar;
        httpClientBuilder.connectionPool = connectionPool;
        httpClientBuilder.callTimeout = DurationChecks.checkDuration("timeout", 15L, TimeUnit.SECONDS);
        httpClientBuilder.connectTimeout(30L);
        httpClientBuilder.readTimeout(45L, TimeUnit.SECONDS);
        httpClientBuilder.retryOnConnectionFailure = true;
        ParsedHttpUrl baseUrl = null;
        try {
            HttpUrlBuilder urlBuilder = new HttpUrlBuilder();
            urlBuilder.parse(null, "https://media-gateway.example/");
            baseUrl = urlBuilder.build();
        } catch (IllegalArgumentException e) {
            // An unparseable base URL leaves certificate pinning off
        }
        CertificatePins certificatePins = null;
        if (baseUrl != null && baseUrl.host != null) {
            String host = baseUrl.host;
            // There are four comma-separated entries, so the split limit of 6 is never reached.
            // Each entry is trimmed before the prefix check.
            Iterable<String> pinEntries = StringUtils.split("sha256/JkfA/J6ulOk5BnUFYJltX+p2TjSjXYcf/ZhlcMoJjog=,sha256/s/tdAOmUzd8syaTuqfgGvFcn6DzA5Cmb+Vby1ST+U3Y=,sha256/sCkq5UWXjg+7mKu9lMhhYF5bGLsy7VI/UNW3tccdR7w=,sha256/diGVwiVYbubAI3RW4hB9xU8e/CH2GnkuvVFZE8zmgzI=",
                    new String[]{","}, 6);
            ArrayList<String> trimmedEntries = new ArrayList<>(CollectionUtils.sizeOrDefault(pinEntries, 10));
            for (String entry : pinEntries) {
                trimmedEntries.add(StringUtils.trim(entry).toString());
            }
            // Only well-formed SHA-256 pins are used
            ArrayList<String> validPins = new ArrayList<>();
            for (String entry : trimmedEntries) {
                if (StringMatching.startsWith(entry, "sha256/", false)) {
                    validPins.add(entry);
                }
            }
            // If no entry passes, certificatePins stays null and the builder's pinner is left
            // untouched.
            if (!validPins.isEmpty()) {
                ArrayList<Pin> pins = new ArrayList<>();
                for (String pin : validPins) {
                    // Every pin is bound to the base URL's host only.
                    pins.add(new Pin(host, pin));
                }
                certificatePins = new CertificatePins(IterableUtils.copyOf(pins), null);
            }
        }
        if (certificatePins != null) {
            // cachedRoutes is cleared only when the pinner actually changes. An equal pinner keeps
            // them.
            if (!certificatePins.equals(httpClientBuilder.certificatePinner)) {
                httpClientBuilder.cachedRoutes = null;
            }
            httpClientBuilder.certificatePinner = certificatePins;
        }
        // This holder is never stored. It only serves as the source for the three newBuilder
        // calls.
        HttpClientHolder httpClientHolder = new HttpClientHolder(httpClientBuilder);
        HttpClientBuilder newBuilder = httpClientHolder.newBuilder();
        // Each client gets its own dispatcher, so limits are counted per client. They are 24 total
        // and 8 per host here, 12 and 6 for streams, and 16 and 8 for polling.
        RequestDispatcher dispatcher = new RequestDispatcher(0);
        dispatcher.setMaxRequests(24);
        dispatcher.setMaxRequestsPerHost(8);
        newBuilder.dispatcher = dispatcher;
        newBuilder.callTimeout = DurationChecks.checkDuration("timeout", 10L, TimeUnit.SECONDS);
        newBuilder.connectTimeout(15L);
        newBuilder.readTimeout(20L, TimeUnit.SECONDS);
        AppContainer.client = new HttpClientHolder(newBuilder);
        HttpClientBuilder newBuilder2 = httpClientHolder.newBuilder();
        RequestDispatcher dispatcher2 = new RequestDispatcher(0);
        dispatcher2.setMaxRequests(12);
        dispatcher2.setMaxRequestsPerHost(6);
        newBuilder2.dispatcher = dispatcher2;
        newBuilder2.callTimeout = DurationChecks.checkDuration("timeout", 10L, TimeUnit.SECONDS);
        newBuilder2.connectTimeout(25L);
        newBuilder2.readTimeout(30L, TimeUnit.SECONDS);
        AppContainer.streamClient = new HttpClientHolder(newBuilder2);
        HttpClientBuilder newBuilder3 = httpClientHolder.newBuilder();
        RequestDispatcher dispatcher3 = new RequestDispatcher(0);
        dispatcher3.setMaxRequests(16);
        dispatcher3.setMaxRequestsPerHost(8);
        newBuilder3.dispatcher = dispatcher3;
        // The poll client sets a read timeout of 0 with a 20 s ping interval. Unlike the other two
        // clients, it does not override callTimeout.
        newBuilder3.connectTimeout(60L);
        newBuilder3.readTimeout(0L, TimeUnit.MILLISECONDS);
        newBuilder3.pingInterval = DurationChecks.checkDuration("interval", 20L, TimeUnit.SECONDS);
        AppContainer.pollClient = new HttpClientHolder(newBuilder3);
        TransformWrapper transformWrapper = new TransformWrapper(applicationContext);
        // Five lists go to ServiceRegistry in this order, and only the fourth receives an entry.
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        ArrayList arrayList4 = new ArrayList();
        ArrayList arrayList5 = new ArrayList();
        IconProvider iconProvider = new IconProvider(1);
        LazyProvider lazyProvider = new LazyProvider(new ProviderFactory(iconProvider, 6));
        ClassRef sessionStoreClass = ClassRefs.classOf(SessionStore.class);
        arrayList4.add(new TabSelectionAction(lazyProvider, sessionStoreClass, 1));
        transformWrapper.registry = new ServiceRegistry(ListFactory.copy(arrayList), ListFactory.copy(arrayList2), ListFactory.copy(arrayList3), ListFactory.copy(arrayList4), ListFactory.copy(arrayList5));
        // services is built only after the registry is attached to the wrapper.
        AppContainer.services = transformWrapper.build();
    }
}
