/*
 * Supplies one shared OkHttp client for direct requests, the set of HTTP statuses worth retrying,
 * a log line per retry event and a size-capped body reader. The client is built once in the static
 * initializer with redirects and automatic connection retries turned off, so retry decisions rest
 * with callers that check the status set and report each attempt through logRetry. Bodies are read
 * fully into memory but refused past 256 KiB.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.collections.SetsKt;
import kotlin.io.CloseableKt;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

public final class HttpRetryHelper {
    public static final HttpRetryHelper INSTANCE = new HttpRetryHelper();
    public static final HttpClientHolder client;
    public static final Set retryStatusCodes;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.eventListener(EventListener.NONE);
        // Redirect responses come back to the caller unchanged, and OkHttp does not retry a failed
        // connection on its own.
        builder.followRedirects(false);
        builder.followSslRedirects(false);
        builder.retryOnConnectionFailure(false);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        timeUnit.getClass();
        // The call timeout spans the whole call, so at 3 s it ends a call before the 6 s connect
        // or 8 s read limits can be reached.
        builder.callTimeout(3L, timeUnit);
        builder.connectTimeout(6L, timeUnit);
        builder.readTimeout(8L, timeUnit);
        client = new HttpClientHolder(builder);
        retryStatusCodes = SetsKt.setOf(new Integer[]{408, 425, 429, 500, 502, 503, 504});
    }

    public static final void logRetry(String str, Integer num, int i, long j) {
        // A missing status is logged as 0.
        int intValue = num != null ? num.intValue() : 0;
        Log.i("FenravelIntroSegments", "source=direct event=" + str + " status=" + intValue + " attempt=" + i + " elapsedMs=" + j);
    }

    public static final byte[] readBodyLimited(ResponseBody mediaBase) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            InputStream inputStream = mediaBase.byteStream();
            try {
                while (true) {
                    int read = inputStream.read(buffer);
                    // A negative read ends the stream; otherwise the size is checked before
                    // writing, so exactly 262144 bytes pass, but with 260000 buffered a further
                    // 4096-byte read gives 264096 and throws.
                    if (read < 0) {
                        break;
                    } else if (byteArrayOutputStream.size() + read > 262144) {
                        throw new IOException("response_too_large");
                    } else {
                        byteArrayOutputStream.write(buffer, 0, read);
                    }
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(inputStream, th);
                }
            }
            inputStream.close();
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            byteArray.getClass();
            return byteArray;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
