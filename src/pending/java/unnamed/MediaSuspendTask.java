/*
 * Runs one of six suspend bodies picked by kind, reading inputs from the slots first to fourth.
 * create clones the lambda for one run, and invoke creates a clone and runs it at once with Unit
 * as the starting result; kinds 1, 2 and 3 then return Unit whatever the body produced. The video
 * branch shares a visitor token with other callers through DeviceSession's static fields, guarded
 * by its lock. Bad input goes to ComposeAssert.invalidArgument, and any throwable reaches the
 * caller unwrapped.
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

// Coroutine body shared by several suspend lambdas; kind selects which one runs.
public final class MediaSuspendTask extends SuspendLambda implements Function2 {

    /**
     * Chooses the branch in create, invoke and invokeSuspend; every default branch treats values
     * other than 0 to 4 as kind 5.
     */
    public final int kind;
    /**
     * Kinds 1, 2 and 5 get it from create's argument, so the receiver given to invoke lands here;
     * kinds 0, 3 and 4 copy it from the template.
     */
    public Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * For kinds 0, 3 and 4; 2 is the arity SuspendLambda records for the two-argument invoke.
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
     * Leaves first null so create can set it afterwards.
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
            case 1:
                {
                    // Kind 1 needs the receiver itself, read later as the CoroutineScope to launch
                    // into.
                    MediaSuspendTask task = new MediaSuspendTask(this.second, this.third, this.fourth, completion, 1);
                    task.first = value;
                    return task;
                }
            case 2:
                {
                    MediaSuspendTask task = new MediaSuspendTask(this.second, this.third, this.fourth, completion, 2);
                    task.first = value;
                    return task;
                }
            case 3:
                return new MediaSuspendTask(this.first, this.second, this.third, this.fourth, completion, 3);
            case 4:
                return new MediaSuspendTask(this.first, this.second, this.third, this.fourth, completion, 4);
            default:
                {
                    // Any kind outside 0 to 4 becomes a kind 5 clone, so an unknown kind runs the
                    // video branch.
                    MediaSuspendTask task = new MediaSuspendTask(this.second, this.third, this.fourth, completion, 5);
                    task.first = value;
                    return task;
                }
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Continuation continuation = (Continuation) completion;
        switch (kind) {
            case 0:
                // A fresh clone per call leaves the template's slots as they were; Unit is the
                // value throwIfFailure receives.
                return ((MediaSuspendTask) create(scope, continuation)).invokeSuspend(unit);
            case 1:
                {
                    ((MediaSuspendTask) create(scope, continuation)).invokeSuspend(unit);
                    // Kinds 1, 2 and 3 drop the body's value and return Unit.
                    return unit;
                }
            case 2:
                {
                    ((MediaSuspendTask) create(scope, continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 3:
                {
                    ((MediaSuspendTask) create(scope, continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 4:
                return ((MediaSuspendTask) create(scope, continuation)).invokeSuspend(unit);
            default:
                // Other kinds return the body's value directly: a File or null for kind 0, the
                // cache's result for kind 4, a playback response or null otherwise.
                return ((MediaSuspendTask) create(scope, continuation)).invokeSuspend(unit);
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
                        Activities.throwIfFailure(result);
                        // Slots: first is the object whose platform field names the build, second
                        // the Context, third the release and fourth the progress callback.
                        Cache repository = (Cache) this.first;
                        Context context = (Context) this.second;
                        File downloadDir = new File(context.getApplicationContext().getFilesDir(), "updates");
                        // If the folder can't be made, opening the .part stream fails with
                        // FileNotFoundException.
                        downloadDir.mkdirs();
                        String platform = (String) repository.platform;
                        ReleaseInfo release = (ReleaseInfo) this.third;
                        // Example: platform tv and version code 7 give tvapp-tv-7.apk, downloaded
                        // first as tvapp-tv-7.apk.part beside it.
                        File target = new File(downloadDir,
                                "tvapp-" + platform + "-" + release.getVersionCode() + ".apk");
                        File partial = new File(downloadDir, target.getName() + ".part");
                        RequestBuilder builder = new RequestBuilder();
                        Map query = Collections.singletonMap("platform", platform);
                        // The request carries only the platform parameter; the builder gets the
                        // url field of what ApiClient.endpoint returns.
                        builder.url(ApiClient.endpoint("app_release_download", query).url);
                        builder.get();
                        HttpRequest request = builder.build();
                        HttpClient client = AppContainer.httpClient();
                        AbstractResponse response = new Call(client, request).execute();
                        ProgressCallback onProgress = (ProgressCallback) this.fourth;
                        try {
                            // A failed status throws before the .part is opened, and the outer
                            // catch hands the response to closeFinally.
                            if (!response.isSuccessful()) {
                                throw new IllegalStateException("HTTP " + response.code);
                            }
                            ResponseContent body = response.body;
                            if (body == null) {
                                throw new IllegalStateException("empty_body");
                            }
                            long size;
                            // A positive release size takes precedence; when neither it nor the
                            // body's length is positive, no progress is sent during the copy.
                            if (release.getSize() > 0L) {
                                size = release.getSize();
                            } else {
                                size = body.contentLength();
                            }
                            InputStream input = body.source().inputStream();
                            try {
                                // Opening the stream truncates any .part left by an earlier
                                // attempt; a copy that fails midway leaves its .part behind.
                                FileOutputStream output = new FileOutputStream(partial);
                                try {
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
                                            // Example: 131072 of 524288 bytes written gives 0.25
                                            // before the bounds 0 and 1 are applied.
                                            float progress = FocusUtils.coerceIn((float) written / size, 0.0F, 1.0F);
                                            onProgress.invoke(new Float(progress));
                                        }
                                    }
                                    output.flush();
                                } catch (Throwable error) {
                                    // On failure the stream and the error go to closeFinally and
                                    // the same error is rethrown; on success each stream is closed
                                    // right after use, file first, then input, then response.
                                    ActiveCheck.closeFinally(output, error);
                                    throw error;
                                }
                                output.close();
                            } catch (Throwable error) {
                                ActiveCheck.closeFinally(input, error);
                                throw error;
                            }
                            input.close();
                        } catch (Throwable error) {
                            ActiveCheck.closeFinally(response, error);
                            throw error;
                        }
                        response.close();
                        // With no expected hash, the file is moved into place as downloaded.
                        if (!ChunkBuilder.isBlank(release.getSha256())) {
                            // The hash is computed over the finished .part, read back from disk in
                            // 64 KiB chunks.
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
                                ActiveCheck.closeFinally(digestInput, error);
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
                                // Each byte becomes two lowercase hex digits, negatives as
                                // unsigned so -2 gives fe; a 32-byte SHA-256 digest yields 64
                                // characters.
                                hex.append(String.format("%02x", b));
                            }
                            hex.append("");
                            // The comparison ignores case, so an expected hash in capitals still
                            // matches.
                            if (!hex.toString().equalsIgnoreCase(release.getSha256())) {
                                // The rejected .part is removed before SecurityException leaves
                                // the task.
                                partial.delete();
                                throw new SecurityException("sha256_mismatch");
                            }
                        }
                        // Clears an older copy under the target name before the rename.
                        if (target.exists()) {
                            target.delete();
                        }
                        // The final 1.0 is sent only after a successful rename, even if no
                        // progress was reported while copying.
                        if (partial.renameTo(target)) {
                            onProgress.invoke(new Float(1.0F));
                        } else {
                            // If ComposeAssert.error returns, the task yields null rather than the
                            // File.
                            ComposeAssert.error("rename_failed");
                            target = null;
                        }
                        return target;
                    }
                case 1:
                    {
                        Activities.throwIfFailure(result);
                        // Slots: first is the scope received by create, second the home state,
                        // third a scroll state for the first child and fourth a listener for the
                        // second.
                        CoroutineScope scope = (CoroutineScope) this.first;
                        HomeState state = (HomeState) this.second;
                        // Both children get the same state object; the body returns Unit right
                        // after the two launch calls and does not wait on them itself.
                        ScopeLauncher.launch(scope, null, new ScrollStateTask(state, (ScrollState) this.third, null, 0), 1);
                        ScopeLauncher.launch(scope, null, new CoroutineTask(state, (ListenerTarget) this.fourth, null, 15), 1);
                        return Unit.INSTANCE;
                    }
                case 2:
                    {
                        // Only this check sits outside the try, so a failed resume value still
                        // propagates while focus errors do not.
                        Activities.throwIfFailure(result);
                        PlayRequest request = (PlayRequest) this.second;
                        FocusRequester primary = (FocusRequester) this.third;
                        FocusRequester secondary = (FocusRequester) this.fourth;
                        try {
                            // primaryFocused picks the requester: true sends focus to third, false
                            // to fourth.
                            if (request.primaryFocused) {
                                primary.requestFocus();
                            } else {
                                secondary.requestFocus();
                            }
                        } catch (Throwable ignored) {
                            // Focus request failures are ignored.
                        }
                        return Unit.INSTANCE;
                    }
                case 3:
                    Activities.throwIfFailure(result);
                    // Acts only for a clone whose first slot is null and a request with more than
                    // one quality; the Player from third then gets the Integer from fourth.
                    if (this.first == null && ((PlayRequest) this.second).qualities.size() > 1) {
                        YoutubeQualitySelection.INSTANCE.apply((Player) this.third, (Integer) this.fourth);
                    }
                    return Unit.INSTANCE;
                case 4:
                    {
                        // Slots: first channel id, second tab params, third optional cursor,
                        // fourth the device API whose cache serves the page.
                        YouTubeDeviceApi api = (YouTubeDeviceApi) this.fourth;
                        String cursor = (String) this.third;
                        String params = (String) this.second;
                        Activities.throwIfFailure(result);
                        Object outcome = null;
                        // The id is trimmed; params are only checked for blankness and used
                        // untrimmed.
                        String channelId = ChunkBuilder.trim((String) this.first).toString();
                        if (!ChunkBuilder.isBlank(channelId)) {
                            if (!ChunkBuilder.isBlank(params)) {
                                // Only a null cursor or one starting with device: (case matters)
                                // proceeds to the fetch.
                                if (cursor != null && !TextChecks.startsWith(cursor, "device:", false)) {
                                    // If invalidArgument returns instead of throwing, outcome
                                    // stays null and the method returns null.
                                    ComposeAssert.invalidArgument("Cursor belongs to server fallback");
                                } else {
                                    String deviceCursor = null;
                                    if (cursor != null) {
                                        deviceCursor = ChunkBuilder.removePrefix(cursor, "device:");
                                    }
                                    // Example: id UC1, params abc (hash 96354) and cursor
                                    // device:p2 give key channelTab:UC1:96354:device:p2, and the
                                    // task gets p2; with no cursor the key ends in a colon and the
                                    // task gets null.
                                    outcome = YouTubeDeviceApi.cached(api,
                                            "channelTab:" + channelId + ":" + params.hashCode() + ":" + (cursor == null ? "" : cursor),
                                            180000L, new DeviceApiTask(api, channelId, deviceCursor, params, 0));
                                }
                            } else {
                                ComposeAssert.invalidArgument("Empty channel tab params");
                            }
                        } else {
                            // Checks run in the order id, params, cursor, so an empty id is the
                            // one reported when several are bad.
                            ComposeAssert.invalidArgument("Empty channel id");
                        }
                        return outcome;
                    }
                default:
                    {
                        Activities.throwIfFailure(result);
                        // Slots: second is the video id, third an optional audio track id and
                        // fourth an optional height cap.
                        String videoId = (String) this.second;
                        Pattern pattern = Pattern.compile("[A-Za-z0-9_-]{11}");
                        // The id must be exactly 11 characters, each a letter, digit, underscore
                        // or hyphen; matches() tests the whole string.
                        if (pattern.matcher(videoId).matches()) {
                            String audioTrackId = (String) this.third;
                            if (audioTrackId != null) {
                                int length = audioTrackId.length();
                                // A given track id must have 1 to 160 characters; null skips the
                                // check.
                                if (1 > length || length >= 161) {
                                    // On a bad track id the task ends with null if invalidArgument
                                    // returns.
                                    ComposeAssert.invalidArgument("Invalid YouTube audio track id");
                                    return null;
                                }
                            }
                            Integer maxHeight = (Integer) this.fourth;
                            // A null cap skips the range check.
                            if (maxHeight == null || new NumberRange(1, 4320, 1).contains(maxHeight)) {
                                // Reuse the cached visitor data while it is still valid.
                                String visitorData;
                                // The lock-free read lets callers share a live token without
                                // contention; expiresAt is compared with the millisecond clock.
                                long now = System.currentTimeMillis();
                                VisitorEntry entry = DeviceSession.cachedVisitor;
                                if (entry != null && now < entry.expiresAt) {
                                    visitorData = entry.value;
                                } else {
                                    synchronized (DeviceSession.lock) {
                                        // Rechecked under the lock so that when several callers
                                        // find the entry stale, only the first refetches and the
                                        // rest reuse its result.
                                        long lockedNow = System.currentTimeMillis();
                                        VisitorEntry lockedEntry = DeviceSession.cachedVisitor;
                                        if (lockedEntry != null && lockedNow < lockedEntry.expiresAt) {
                                            visitorData = lockedEntry.value;
                                        } else {
                                            visitorData = DeviceSession.fetchVisitorData();
                                            // New entries expire 1,800,000 ms, that is 30 minutes,
                                            // after the clock reading taken before the fetch.
                                            DeviceSession.cachedVisitor = new VisitorEntry(visitorData, lockedNow + 1800000L);
                                        }
                                    }
                                }
                                // Try every device client, refreshing the visitor data once before the second round.
                                Throwable lastError = null;
                                // Up to two passes over DeviceSession.clients, so n clients allow
                                // up to 2n attempts: with 4 clients, 8.
                                for (int attempt = 0; attempt < 2; attempt++) {
                                    Iterator iterator = DeviceSession.clients.iterator();
                                    while (iterator.hasNext()) {
                                        DeviceClient client = (DeviceClient) iterator.next();
                                        Object response;
                                        try {
                                            // buildContext combines the video id, current token
                                            // and client; requestPlayback also gets the time in
                                            // whole seconds, the track id and the height cap.
                                            response = FocusUtils.requestPlayback(videoId,
                                                    DeviceSession.buildContext(videoId, visitorData, client),
                                                    System.currentTimeMillis() / 1000L, audioTrackId, maxHeight);
                                        } catch (Throwable error) {
                                            // Any failure from either call is wrapped rather than
                                            // thrown, so the loop goes on to the next client.
                                            response = new ResultFailure(error);
                                        }
                                        if (!(response instanceof ResultFailure)) {
                                            // The first response that is not a failure is returned
                                            // at once.
                                            return (YoutubePlaybackResponse) response;
                                        }
                                        // Keeps the latest non-null failure as the cause for the
                                        // final exception.
                                        Throwable failure = ResultErrors.exceptionOrNull(response);
                                        if (failure != null) {
                                            lastError = failure;
                                        }
                                    }
                                    if (attempt == 0) {
                                        synchronized (DeviceSession.lock) {
                                            VisitorEntry current = DeviceSession.cachedVisitor;
                                            // A different, unexpired token stored by another
                                            // caller is reused; if the cache still holds the token
                                            // that just failed, holds none, or has expired, a
                                            // fresh token is fetched and stored.
                                            if (current != null && !current.value.equals(visitorData)
                                                    && System.currentTimeMillis() < current.expiresAt) {
                                                visitorData = current.value;
                                            } else {
                                                long refreshedAt = System.currentTimeMillis();
                                                // A failure here is not wrapped and ends the task.
                                                visitorData = DeviceSession.fetchVisitorData();
                                                DeviceSession.cachedVisitor = new VisitorEntry(visitorData, refreshedAt + 1800000L);
                                            }
                                        }
                                    }
                                }
                                // Reached when both passes fail; the cause is null when the client
                                // list is empty.
                                throw new IllegalStateException("No compatible YouTube device client", lastError);
                            }
                            // Reached for a height outside the range; like the other
                            // invalidArgument paths it ends in null if that call returns.
                            ComposeAssert.invalidArgument("Invalid YouTube video height");
                        } else {
                            ComposeAssert.invalidArgument("Invalid YouTube video id");
                        }
                        return null;
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows whatever was caught, unwrapped, checked exceptions included.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased and T is inferred as RuntimeException at the call site, so any
     * Throwable leaves without a throws clause; the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
