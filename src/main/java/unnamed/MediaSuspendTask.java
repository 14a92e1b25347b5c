/*
 * Runs one of several suspend bodies chosen by kind, each reading its inputs from the four
 * captured slots first to fourth. The coroutine machinery calls create to clone the lambda for a
 * fresh run, and invoke creates a clone and runs it at once with Unit as the starting result. The
 * video branch shares a time-limited visitor token through static fields of YoutubePlayerClient,
 * guarded by its lock, with every other caller. Any failure leaves invokeSuspend as the original
 * exception object, unwrapped.
 */
package unnamed;

import android.content.Context;

import androidx.media3.common.Player;

import com.fenravel.player.core.media.YoutubeQualitySelection;

import com.fenravel.tv.data.model.ReleaseInfo;
import com.fenravel.tv.data.model.YoutubePlaybackResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

// Coroutine body shared by several suspend lambdas; kind selects which one runs.
// Kinds 0 (the app update's download), 3 (the YouTube player's chosen quality applied), 4 (a
// YouTube channel's tab) and 5 (a YouTube video's streams) are here; 1 and 2 stay in
// src/pending/java/unnamed/MediaSuspendTask.java.
public final class MediaSuspendTask extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Fixed per instance; create copies it into each clone and every switch branches on it.
     */
    public final int kind;
    /**
     * Not final because kind 5's create fills it after construction with the value passed to
     * create; kinds 0, 3 and 4 copy it from the template.
     */
    public Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Used for kinds 0, 3 and 4, which take every slot from the template; 2 is the arity passed to
     * SuspendLambda, matching the two-argument invoke.
     */
    public MediaSuspendTask(Object first, Object second, Object third, Object fourth, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Leaves first null so create can set it afterwards; only kind 5 is built this way here.
     */
    public MediaSuspendTask(Object second, Object third, Object fourth, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return new MediaSuspendTask(this.first, this.second, this.third, this.fourth, completion, 0);
            case 3:
                return new MediaSuspendTask(this.first, this.second, this.third, this.fourth, completion, 3);
            case 4:
                return new MediaSuspendTask(this.first, this.second, this.third, this.fourth, completion, 4);
            case 5:
                {
                    // Kind 5 takes first from create's value argument instead of the template, so
                    // the receiver passed to invoke ends up there.
                    MediaSuspendTask task = new MediaSuspendTask(this.second, this.third, this.fourth, completion, 5);
                    task.first = value;
                    return task;
                }
            default:
                // Any kind other than 0, 3, 4 or 5 fails here, before a body can run.
                throw new IllegalArgumentException("MediaSuspendTask kind " + kind + " is not here yet");
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Continuation continuation = (Continuation) completion;
        switch (kind) {
            case 0:
                // Each call builds a fresh clone through create, leaving the template's slots as
                // they were, then starts it with Unit as the value that throwOnFailure checks.
                return ((MediaSuspendTask) create(scope, continuation)).invokeSuspend(unit);
            case 3:
                {
                    ((MediaSuspendTask) create(scope, continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 4:
                return ((MediaSuspendTask) create(scope, continuation)).invokeSuspend(unit);
            case 5:
                return ((MediaSuspendTask) create(scope, continuation)).invokeSuspend(unit);
            default:
                throw new IllegalArgumentException("MediaSuspendTask kind " + kind + " is not here yet");
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            int kind = this.kind;
            switch (kind) {
                case 0:
                    {
                        // Downloads the release APK into a .part file, verifies it and moves it into place.
                        ResultKt.throwOnFailure(result);
                        // Slots for kind 0: first supplies the platform, second the Context, third
                        // the release metadata and fourth the progress callback taking a Float.
                        StartupTasks repository = (StartupTasks) this.first;
                        Context context = (Context) this.second;
                        // The result of mkdirs is not checked; if the folder can't be made,
                        // opening the .part stream below fails with FileNotFoundException instead.
                        File downloadDir = new File(context.getApplicationContext().getFilesDir(), "updates");
                        downloadDir.mkdirs();
                        String platform = (String) repository.platform;
                        ReleaseInfo release = (ReleaseInfo) this.third;
                        // Example: platform tv and version code 42 give tvapp-tv-42.apk, first
                        // written as tvapp-tv-42.apk.part in the same folder.
                        File target = new File(downloadDir,
                                "tvapp-" + platform + "-" + release.getVersionCode() + ".apk");
                        File partial = new File(downloadDir, target.getName() + ".part");
                        Request.Builder builder = new Request.Builder();
                        Map query = Collections.singletonMap("platform", platform);
                        // The request carries only the platform; the release's version code
                        // appears in the file name but not in the request.
                        builder.url(ApiClient.endpoint("app_release_download", query));
                        builder.get();
                        Request request = builder.build();
                        OkHttpClient client = AppContainer.httpClient();
                        // OkHttp's execute() blocks the calling thread until the response headers
                        // arrive, and the body is then read on the same thread.
                        Response response = client.newCall(request).execute();
                        Function1 onProgress = (Function1) this.fourth;
                        try {
                            // A non-2xx status throws before anything is written; the outer catch
                            // closes the response and rethrows.
                            if (!response.isSuccessful()) {
                                throw new IllegalStateException("HTTP " + response.code());
                            }
                            ResponseBody body = response.body();
                            if (body == null) {
                                throw new IllegalStateException("empty_body");
                            }
                            long size;
                            // A positive size from the metadata wins; otherwise the body's
                            // Content-Length is used, which OkHttp reports as -1 when unknown, and
                            // then no progress is sent during the copy.
                            if (release.getSize() > 0L) {
                                size = release.getSize();
                            } else {
                                size = body.contentLength();
                            }
                            InputStream input = body.source().inputStream();
                            try {
                                // Opening the stream truncates any .part left by an earlier
                                // attempt; a copy that fails midway leaves its .part on disk.
                                FileOutputStream output = new FileOutputStream(partial);
                                try {
                                    // Copies in 64 KiB chunks until read() returns -1.
                                    byte[] buffer = new byte[65536];
                                    long written = 0L;
                                    while (true) {
                                        int read = input.read(buffer);
                                        if (read < 0) {
                                            break;
                                        }
                                        output.write(buffer, 0, read);
                                        written += (long) read;
                                        if (size > 0L) {
                                            // Example: 65536 bytes written of 262144 gives 0.25;
                                            // coerceIn caps the value at 1.0 when the body runs
                                            // longer than the declared size.
                                            float progress = RangesKt.coerceIn((float) written / size, 0.0F, 1.0F);
                                            onProgress.invoke(new Float(progress));
                                        }
                                    }
                                    output.flush();
                                } catch (Throwable error) {
                                    // closeFinally closes the stream and attaches any close
                                    // failure to error as suppressed, so the first failure is the
                                    // one rethrown.
                                    CloseableKt.closeFinally(output, error);
                                    throw error;
                                }
                                output.close();
                            } catch (Throwable error) {
                                CloseableKt.closeFinally(input, error);
                                throw error;
                            }
                            input.close();
                        } catch (Throwable error) {
                            CloseableKt.closeFinally(response, error);
                            throw error;
                        }
                        // On success the streams close in reverse order of opening: file, then
                        // network stream, then response.
                        response.close();
                        // With a blank expected hash, the downloaded file is moved into place
                        // without a digest check.
                        if (!StringsKt.isBlank(release.getSha256())) {
                            // The digest is taken over the finished .part read back from disk, so
                            // it covers exactly the bytes that were written.
                            MessageDigest digest = MessageDigest.getInstance("SHA-256");
                            FileInputStream digestInput = new FileInputStream(partial);
                            try {
                                byte[] buffer = new byte[65536];
                                while (true) {
                                    int read = digestInput.read(buffer);
                                    if (read < 0) {
                                        break;
                                    }
                                    digest.update(buffer, 0, read);
                                }
                            } catch (Throwable error) {
                                CloseableKt.closeFinally(digestInput, error);
                                throw error;
                            }
                            digestInput.close();
                            byte[] hash = digest.digest();
                            StringBuilder hex = new StringBuilder();
                            hex.append("");
                            int count = 0;
                            for (byte b : hash) {
                                if (++count > 1) {
                                    hex.append("");
                                }
                                // %02x on a byte gives two lowercase hex digits with negatives
                                // taken as unsigned, so -1 becomes ff and 10 becomes 0a; the 32
                                // digest bytes make a 64-character string.
                                hex.append(String.format("%02x", b));
                            }
                            hex.append("");
                            // equalsIgnoreCase lets an upper-case expected hash match the
                            // lower-case string built here.
                            if (!hex.toString().equalsIgnoreCase(release.getSha256())) {
                                // The rejected .part is deleted before the exception, so it is not
                                // left on disk.
                                partial.delete();
                                throw new SecurityException("sha256_mismatch");
                            }
                        }
                        // Any earlier file with the target name is deleted so the rename has a
                        // free destination.
                        if (target.exists()) {
                            target.delete();
                        }
                        // The callback gets a final 1.0 on success even when the size was unknown
                        // and nothing was reported during the copy.
                        if (partial.renameTo(target)) {
                            onProgress.invoke(new Float(1.0F));
                        } else {
                            // If ComposeAssert.error returns, the task yields null instead of the
                            // File.
                            ComposeAssert.error("rename_failed");
                            target = null;
                        }
                        return target;
                    }
                case 3:
                    ResultKt.throwOnFailure(result);
                    // Acts only when first is null and the request lists more than one video
                    // height; the Player from third then gets the Integer from fourth.
                    if (this.first == null && ((PlayRequest) this.second).videoQualityHeights.size() > 1) {
                        YoutubeQualitySelection.INSTANCE.apply((Player) this.third, (Integer) this.fourth);
                    }
                    return Unit.INSTANCE;
                case 4:
                    {
                        // Slots for kind 4: first is the channel id, second the tab params, third
                        // an optional paging cursor and fourth the client whose cache serves the
                        // page.
                        YoutubeClient api = (YoutubeClient) this.fourth;
                        String cursor = (String) this.third;
                        String params = (String) this.second;
                        ResultKt.throwOnFailure(result);
                        Object outcome = null;
                        // Only the id is trimmed; params are tested for blankness but used as
                        // given.
                        String channelId = StringsKt.trim((CharSequence) this.first).toString();
                        if (!StringsKt.isBlank(channelId)) {
                            if (!StringsKt.isBlank(params)) {
                                // Checks run in the order id, params, cursor, so an empty id is
                                // reported even when params are also blank; a cursor must be null
                                // or start with device: exactly, case included.
                                if (cursor != null && !StringsKt.startsWith(cursor, "device:", false)) {
                                    throw new IllegalArgumentException("Cursor belongs to server fallback");
                                } else {
                                    String deviceCursor = null;
                                    if (cursor != null) {
                                        // The prefix is stripped only for the device request; the
                                        // cache key below keeps the whole cursor.
                                        deviceCursor = StringsKt.removePrefix(cursor, "device:");
                                    }
                                    // Example: id UC1, params abc (hash 96354) and cursor
                                    // device:xyz give key channelTab:UC1:96354:device:xyz, and the
                                    // task receives xyz; a null cursor gives a key ending in a
                                    // colon and a null task cursor.
                                    outcome = api.cached(
                                            "channelTab:" + channelId + ":" + params.hashCode() + ":" + (cursor == null ? "" : cursor),
                                            180000L, new DeviceApiTask(api, channelId, deviceCursor, params, 0));
                                }
                            } else {
                                throw new IllegalArgumentException("Empty channel tab params");
                            }
                        } else {
                            throw new IllegalArgumentException("Empty channel id");
                        }
                        return outcome;
                    }
                case 5:
                    {
                        ResultKt.throwOnFailure(result);
                        // Slots for kind 5: second is the video id, third an optional audio track
                        // id and fourth an optional maximum height.
                        String videoId = (String) this.second;
                        Pattern pattern = Pattern.compile("[A-Za-z0-9_-]{11}");
                        // matches() needs the whole id to be exactly 11 characters from letters,
                        // digits, underscore and hyphen, so a 12-character id or one with a space
                        // fails.
                        if (pattern.matcher(videoId).matches()) {
                            String audioTrackId = (String) this.third;
                            if (audioTrackId != null) {
                                int length = audioTrackId.length();
                                // A non-null track id must be 1 to 160 characters long; an empty
                                // string fails and null skips the check.
                                if (1 > length || length >= 161) {
                                    throw new IllegalArgumentException("Invalid YouTube audio track id");
                                }
                            }
                            Integer maxHeight = (Integer) this.fourth;
                            // A null height means no cap; otherwise it must lie in 1..4320
                            // inclusive.
                            if (maxHeight == null || new kotlin.ranges.IntRange(1, 4320).contains(maxHeight.intValue())) {
                                // Reuse the cached visitor data while it is still valid.
                                String visitorData;
                                // The first read of the shared entry takes no lock, so a live
                                // token costs no locking.
                                long now = System.currentTimeMillis();
                                VisitorCache entry = YoutubePlayerClient.cachedSession;
                                if (entry != null && now < entry.expiresAtMs) {
                                    visitorData = entry.value;
                                } else {
                                    synchronized (YoutubePlayerClient.lock) {
                                        // Rechecked under the lock because another caller may have
                                        // stored a fresh entry since the unlocked read; only the
                                        // first stale caller then fetches.
                                        long lockedNow = System.currentTimeMillis();
                                        VisitorCache lockedEntry = YoutubePlayerClient.cachedSession;
                                        if (lockedEntry != null && lockedNow < lockedEntry.expiresAtMs) {
                                            visitorData = lockedEntry.value;
                                        } else {
                                            visitorData = YoutubePlayerClient.fetchVisitorData();
                                            // The entry expires 1,800,000 ms, that is 30 minutes,
                                            // after lockedNow, the time read before the fetch.
                                            YoutubePlayerClient.cachedSession = new VisitorCache(visitorData, lockedNow + 1800000L);
                                        }
                                    }
                                }
                                // Try every device client, refreshing the visitor data once before the second round.
                                Throwable lastError = null;
                                // Two rounds at most: with three client configs that is up to six
                                // playback attempts and one token change between rounds.
                                for (int attempt = 0; attempt < 2; attempt++) {
                                    Iterator iterator = YoutubePlayerClient.clientConfigs.iterator();
                                    while (iterator.hasNext()) {
                                        ClientConfig client = (ClientConfig) iterator.next();
                                        Object response;
                                        try {
                                            // Each attempt fetches a player response for this
                                            // client with the current token, then passes it to
                                            // requestPlayback with the current Unix time in whole
                                            // seconds.
                                            response = YoutubeManifest.requestPlayback(videoId,
                                                    YoutubePlayerClient.fetchPlayerResponse(videoId, visitorData, client),
                                                    System.currentTimeMillis() / 1000L, audioTrackId, maxHeight);
                                        } catch (Throwable error) {
                                            // Any Throwable from either call becomes a Result
                                            // failure, so the loop moves on to the next client
                                            // instead of leaving the method.
                                            response = ResultKt.createFailure(error);
                                        }
                                        // The first success ends the whole search; later clients
                                        // are not tried.
                                        if (!(response instanceof Result.Failure)) {
                                            return (YoutubePlaybackResponse) response;
                                        }
                                        Throwable failure = ((Result.Failure) response).exception;
                                        // Only the most recent failure is kept, as the cause of
                                        // the final exception.
                                        if (failure != null) {
                                            lastError = failure;
                                        }
                                    }
                                    if (attempt == 0) {
                                        synchronized (YoutubePlayerClient.lock) {
                                            VisitorCache current = YoutubePlayerClient.cachedSession;
                                            // If another caller has already stored a different
                                            // token that is still valid, it is adopted without
                                            // fetching; otherwise a new token is fetched and
                                            // stored, even when the cached one has not expired.
                                            if (current != null && !current.value.equals(visitorData)
                                                    && System.currentTimeMillis() < current.expiresAtMs) {
                                                visitorData = current.value;
                                            } else {
                                                long refreshedAt = System.currentTimeMillis();
                                                // A failure while fetching the token is not caught
                                                // by the client loop and ends the task with that
                                                // exception.
                                                visitorData = YoutubePlayerClient.fetchVisitorData();
                                                YoutubePlayerClient.cachedSession = new VisitorCache(visitorData, refreshedAt + 1800000L);
                                            }
                                        }
                                    }
                                }
                                // Reached after both rounds fail; lastError is null only when the
                                // config list is empty.
                                throw new IllegalStateException("No compatible YouTube device client", lastError);
                            }
                            // The id check runs first, so a bad id is reported ahead of a bad
                            // height.
                            throw new IllegalArgumentException("Invalid YouTube video height");
                        } else {
                            throw new IllegalArgumentException("Invalid YouTube video id");
                        }
                    }
                default:
                    throw new IllegalArgumentException("MediaSuspendTask kind " + kind + " is not here yet");
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the caught object itself, so checked exceptions such as
            // IOException reach the caller as they were raised.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site and the cast is erased, so any Throwable
     * leaves without a throws clause; the method never returns, and its return type only lets
     * callers write throw before the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
