/*
 * Implements a suspend lambda as a hand-built state machine, so one class can serve several
 * unrelated coroutine bodies. create copies the captured first and second values and the kind into
 * a new instance, storing the lambda's receiver in extra for most kinds, and invoke starts that
 * copy with a success Unit result. Inside invokeSuspend each body runs up to its one suspend call
 * while label is 0, sets label to 1, and returns COROUTINE_SUSPENDED if the callee suspends. The
 * callee later resumes the same instance, whose label 1 path reads the callee's value from result
 * and finishes. Values needed after the suspension are parked in extra before it, and some bodies
 * wrap failures in Result rather than letting them propagate.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package unnamed

import android.app.Application
import com.fenravel.tv.data.model.MediaItem
import com.fenravel.tv.data.model.MobileSimilarResponse
import com.fenravel.tv.data.model.Profile
import com.fenravel.tv.data.model.ProfilesResponse
import com.fenravel.tv.data.model.ReleaseInfo
import com.fenravel.tv.data.model.Programme
import com.fenravel.tv.data.model.YoutubeVideoResponse
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine body shared by several suspend lambdas; [kind] selects the one that runs.
 * Here are kinds 2 (HomeViewModel's profile delete), 3 (a title's progress removed), 4 (the app
 * update's download and install), 7 (a programme list scrolled to the programme airing now), 13 (a
 * title's similar titles), 20 (the pairing's close, the lambda pairingFlow's finally makes) and the
 * default (a YouTube video's details again, as the player's comment retries load them); the other
 * kinds stay in src/pending/java/unnamed/DownloadAction.kt (see the README).
 */
class DownloadAction : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the state machine: 0 before the first run, 1 once the single suspend call
     * has been started. Any other value makes a branch throw IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed per instance. create turns any kind outside its listed groups into 24, and
     * invokeSuspend sends 24 to the video-details branch at the end.
     */
    @JvmField
    val kind: Int

    /**
     * second and first below hold the two captured arguments, and which object each holds depends
     * on kind. Here second is the Profile, MediaItem, ReleaseInfo, LazyListState, pair-id
     * reference or video id.
     */
    @JvmField
    val second: Any?

    @JvmField
    val first: Any?

    @JvmField
    var extra: Any? = null

    /**
     * The arity 2 passed to SuspendLambda matches Function2, since invoke receives the lambda's
     * receiver and then its continuation.
     */
    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Each call builds a new instance with label 0, so a body can start again without sharing
     * resume state with an earlier run.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val action = when (kind) {
            // These kinds drop the receiver value. In this file kinds 2 and 4 use extra for their
            // own state across the suspension instead.
            1, 2, 4, 21 -> DownloadAction(first, second, continuation, kind)
            0, 3, 6, 7, 9, 10, 13, 14, 15, 16, 17, 18, 20, 23 ->
                DownloadAction(first, second, continuation, kind).also { it.extra = value }
            else -> DownloadAction(first, second, continuation, 24).also { it.extra = value }
        }
        return action as Continuation<Unit>
    }

    /**
     * Runs a fresh copy made from the receiver and continuation, not this instance. The copy gets
     * a success Unit result, so its label 0 check finds no failure.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val action = create(p1, p2 as Continuation<*>) as DownloadAction
        // For kind 23 the body's return value is discarded, and the caller always sees
        // COROUTINE_SUSPENDED.
        if (kind == 23) {
            action.invokeSuspend(Result.success(Unit))
            return COROUTINE_SUSPENDED
        }
        return action.invokeSuspend(Result.success(Unit))
    }

    /**
     * invoke calls this first with label 0, and the callee calls it again with its outcome in
     * result. Every branch rethrows a failed result at entry before doing any work at label 0.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            // Deletes a profile. loading becomes true before the request and false on every
            // completion path: success, a caught Exception, or any other Throwable. A suspension
            // leaves it true until the body resumes.
            2 -> {
                val vm = first as HomeViewModel
                val owner: HomeViewModel
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        vm.loading = true
                        owner = vm
                    }
                    // On resumption the view model comes back from extra, where it was stored
                    // before suspending.
                    1 -> owner = extra as HomeViewModel
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The try covers both starting the request and reading the resumed result, so a
                // failed deletion on either path reaches the same handlers.
                try {
                    val response: Any?
                    if (label == 0) {
                        val repository = vm.repository
                        val id = (second as Profile).id
                        // Stored before label changes, so the label 1 path can recover the owner.
                        extra = vm
                        label = 1
                        // The suspend call as compiled code makes it: this action is its completion.
                        response = suspend { repository.api.deleteProfile(id) }.startCoroutineUninterceptedOrReturn(this as Continuation<ProfilesResponse>)
                        if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } else {
                        // getOrThrow rethrows the request's failure here, inside the try.
                        response = result.getOrThrow()
                    }
                    // On success the view model's profile list is replaced with the list the
                    // response returns.
                    owner.profiles = (response as ProfilesResponse).profiles
                } catch (e: Exception) {
                    try {
                        // Any Exception, including a failed cast of the response, only sets the
                        // fixed error message. Execution then falls through to clear loading, as
                        // on success.
                        vm.error = "N\u00e3o foi poss\u00edvel excluir (o perfil principal n\u00e3o pode ser removido)."
                    } catch (t: Throwable) {
                        vm.loading = false
                        throw t
                    }
                } catch (t: Throwable) {
                    // Throwables that are not Exceptions clear loading and propagate to the
                    // caller.
                    vm.loading = false
                    throw t
                }
                vm.loading = false
                return Unit
            }

            // Removes one title's progress by its kind and id. The value returned by clearProgress
            // is never read.
            3 -> {
                val vm = first as HomeViewModel
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val item = second as MediaItem
                        // Failures are ignored; the change counter is bumped either way.
                        try {
                            val repository = vm.repository
                            val kind = item.kind
                            val id = item.id
                            extra = null
                            label = 1
                            if (suspend { repository.clearProgress(kind, id) }.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } catch (_: Throwable) {
                        }
                    }
                    1 -> {
                        try {
                            result.getOrThrow()
                        } catch (_: Throwable) {
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The counter goes up after every attempt, whether the removal succeeded or threw.
                vm.count = vm.count + 1
                return Unit
            }

            // Downloads the release on Dispatchers.IO through MediaSuspendTask, passing a
            // HomeCallback, then installs the File it returns. updateState ends as NONE after a
            // successful install and as ERROR after any Exception in the download, the resumption
            // or the install.
            4 -> {
                val vm = first as HomeViewModel
                val application: Application
                val downloaded: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            // The application is kept in extra because the install step after
                            // resumption needs it.
                            application = vm.getApplication()
                            val updater = vm.updateChecker
                            val release = second as ReleaseInfo
                            val callback = HomeCallback(vm, 0)
                            extra = application
                            label = 1
                            // withContext runs the download on the IO dispatcher and returns its
                            // value on this coroutine's own context.
                            val download = MediaSuspendTask(updater, application, release, callback, null, 0) as suspend CoroutineScope.() -> Any?
                            downloaded = suspend { withContext(Dispatchers.IO, download) }.startCoroutineUninterceptedOrReturn(this as Continuation<Any?>)
                            if (downloaded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } catch (e: Exception) {
                            vm.updateState = DownloadState.ERROR
                            return Unit
                        }
                    }
                    1 -> {
                        application = extra as Application
                        try {
                            // A download failure reported at resumption is handled like one thrown
                            // at start: the state becomes ERROR and the body returns.
                            downloaded = result.getOrThrow()
                        } catch (e: Exception) {
                            vm.updateState = DownloadState.ERROR
                            return Unit
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    // A value that is not a File fails this cast, and the catch below turns that
                    // into ERROR.
                    val file = downloaded as File
                    AppUpdater.installApk(application, file)
                    // NONE is set only after installApk returns without throwing.
                    vm.updateState = DownloadState.NONE
                    return Unit
                } catch (_: Exception) {
                }
                vm.updateState = DownloadState.ERROR
                return Unit
            }

            // Finds titles similar to one item. It asks the remote API when the repository's
            // loaded flag is set. When the flag is off, a request fails, or the items list is
            // null, it ranks local items by shared tags instead.
            13 -> {
                val item = second as MediaItem
                val repository = first as ContentRepository
                val similar: List<*>?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // When loaded is false the remote call is skipped entirely and similar
                        // stays null.
                        if (!repository.loaded) {
                            similar = null
                        } else {
                            // Any Throwable from starting the request becomes a failure Result, so
                            // the local fallback runs instead of the error propagating.
                            val response: Result<Any?> = try {
                                val api = repository.api
                                val kindKey = item.kind.key
                                val id = item.id
                                extra = null
                                label = 1
                                val loaded = suspend { api.fetchMobileSimilar(kindKey, id) }.startCoroutineUninterceptedOrReturn(this as Continuation<MobileSimilarResponse>)
                                if (loaded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                                Result.success((loaded as MobileSimilarResponse).items)
                            } catch (e: Throwable) {
                                Result.failure(e)
                            }
                            similar = response.getOrNull() as List<*>?
                        }
                    }
                    1 -> {
                        val response: Result<Any?> = try {
                            Result.success((result.getOrThrow() as MobileSimilarResponse).items)
                        } catch (e: Throwable) {
                            Result.failure(e)
                        }
                        // At resumption the same wrapping covers a failed request or a response of
                        // the wrong type.
                        similar = response.getOrNull() as List<*>?
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A remote list gets its items' kinds and is returned as is, even when it is empty.
                if (similar != null) {
                    ContentRepository.resolveKinds(similar as List<MediaItem>)
                    return similar
                }
                // Local fallback: rank items of the same kind by the number of shared tags.
                val tags = repository.tagsOf(item).toSet()
                // A title with no tags yields an empty list at once. Otherwise only items sharing
                // at least one tag are kept.
                if (tags.isEmpty()) {
                    return emptyList<MediaItem>()
                }
                // Candidates are the other items of the same kind, and the title itself is
                // excluded by id.
                val others = repository.itemsOf(item.kind).filter { it.id != item.id }
                // The score counts how many of the other item's tags appear in this title's set.
                // For example, tags {a, b} against another item's [b, c, a] score 2.
                val scored = others.map { other ->
                    Pair(other, repository.tagsOf(other).count { tags.contains(it as String) })
                }
                val matching = scored.filter { it.second > 0 }
                // At most 18 items survive, in the order SortComparator(17) gives.
                val top = matching.sortedWith(SortComparator(17) as Comparator<Pair<MediaItem, Int>>).take(18)
                // Only the items go on to artFirst, and their scores are dropped.
                return ContentRepository.artFirst(top.map { it.first })
            }

            // Scrolls a programme list to the entry just before the programme airing now. A
            // programme is current when its startTs is at most now and now is below its stopTs.
            7 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The current time is reduced to whole seconds before it is compared with
                        // each programme's timestamps.
                        val now = System.currentTimeMillis() / 1000L
                        val iterator = ((first as MutableState<*>).value as List<*>).iterator()
                        // current counts the programmes passed over, and it becomes -1 when no
                        // programme spans now.
                        var current = 0
                        while (true) {
                            if (!iterator.hasNext()) {
                                current = -1
                                break
                            }
                            val programme = iterator.next() as Programme
                            // With programmes spanning 0–100, 100–200 and 200–300, and now = 150,
                            // the loop stops with current 1, so the scroll target is index 0.
                            if (programme.startTs <= now && now < programme.stopTs) {
                                break
                            }
                            current++
                        }
                        // Nothing is scrolled when no programme is airing (-1) or when the airing
                        // one is first (0).
                        if (current <= 0) {
                            return Unit
                        }
                        val listState = second as LazyListState
                        val previous = current - 1
                        val target = if (previous >= 0) previous else 0
                        // A failing scroll, at start here or on resumption below, is swallowed,
                        // and the branch still ends with Unit.
                        try {
                            extra = null
                            label = 1
                            if (suspend { listState.scrollToItem(target) }.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            return Unit
                        } catch (_: Throwable) {
                        }
                        return Unit
                    }
                    1 -> {
                        try {
                            result.getOrThrow()
                        } catch (_: Throwable) {
                        }
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // Posts a remote_input_close request whose JSON body holds pairId. It returns
            // Result.success or the caught failure instead of throwing, so a failed post does not
            // escape to the caller.
            20 -> {
                val outcome: Result<Unit>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val repository = first as ContentRepository
                        // The id is read from the reference when this body runs, so it is whatever
                        // value the reference holds at that moment.
                        val pairRef = second as Ref.ObjectRef<*>
                        outcome = try {
                            // A null or non-String element fails this cast inside the try and
                            // produces a failure Result.
                            val pairId = pairRef.element as String
                            extra = null
                            label = 1
                            val api = repository.api
                            // A LinkedHashMap keeps the JSON object's keys in insertion order.
                            val content = LinkedHashMap<String, JsonElement>()
                            content["pairId"] = JsonPrimitive(pairId)
                            val sent = suspend { api.postJson("remote_input_close", JsonObject(content)) }.startCoroutineUninterceptedOrReturn(this as Continuation<String>)
                            if (sent === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            // The posted response text is not read. Finishing without a throw
                            // counts as success.
                            Result.success(Unit)
                        } catch (e: Throwable) {
                            Result.failure(e)
                        }
                    }
                    1 -> {
                        outcome = try {
                            result.getOrThrow()
                            Result.success(Unit)
                        } catch (e: Throwable) {
                            Result.failure(e)
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return outcome
            }

            // These kinds throw IllegalArgumentException naming the other source file, where their
            // bodies are.
            0, 1, 5, 6, 8, 9, 10, 11, 12, 14, 15, 16, 17, 18, 19, 21, 22, 23 -> throw IllegalArgumentException("DownloadAction kind $kind stays in src/pending/java/unnamed/DownloadAction.kt")

            else -> {
                // Serves kind 24 and any other unlisted kind. It fetches a video by id through the
                // view model and returns a Result holding the response's video or the caught
                // Throwable.
                val outcome: Result<Any?>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val vm = first as HomeViewModel
                        val videoId = second as String
                        outcome = try {
                            extra = null
                            label = 1
                            val response = suspend { vm.youtubeVideo(videoId) }.startCoroutineUninterceptedOrReturn(this as Continuation<YoutubeVideoResponse>)
                            if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            Result.success((response as YoutubeVideoResponse).video)
                        } catch (t: Throwable) {
                            Result.failure(t)
                        }
                    }
                    1 -> {
                        outcome = try {
                            // At resumption the same Result wrapping covers a failed fetch or a
                            // response of another type.
                            Result.success((result.getOrThrow() as YoutubeVideoResponse).video)
                        } catch (t: Throwable) {
                            Result.failure(t)
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return outcome
            }
        }
    }
}
