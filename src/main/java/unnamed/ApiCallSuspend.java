/*
 * Runs one OkHttp request inside a coroutine and returns either the body text (caseId 0) or a
 * RawResponse of status, headers and bytes (any other caseId). invoke builds a fresh instance
 * through create and starts it with Unit. invokeSuspend then hands off to execute, which gets the
 * client from AppContainer, ties the call to the coroutine's job, executes it and closes the
 * response. Both paths read the whole body before checking the status. Both run the ApiClient's
 * back action when the server's error code is client_expired.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ApiCallSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Picks the result shape in execute: 0 yields the body text, and every other value behaves
     * like 1, the RawResponse path.
     */
    public final int caseId;
    public final Request client;
    public final ApiClient callback;

    public ApiCallSuspend(Request client, ApiClient callback, Continuation completion, int caseId) {
        super(2, completion);
        this.caseId = caseId;
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        int caseId = this.caseId;
        ApiClient callback = this.callback;
        Request client = this.client;
        switch(caseId) {
            case 0: {
                completion = new ApiCallSuspend(client, callback, completion, 0);
                return completion;
            }
            default: {
                completion = new ApiCallSuspend(client, callback, completion, 1);
                return completion;
            }
        }
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        int caseId = this.caseId;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) value;
        Continuation continuation = (Continuation) value1;
        Object obj;
        switch(caseId) {
            case 0: {
                obj = create(scope, continuation);
                return ((ApiCallSuspend) obj).invokeSuspend(unit);
            }
            default: {
                obj = create(scope, continuation);
                return ((ApiCallSuspend) obj).invokeSuspend(unit);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Every Throwable from execute, checked ones included, leaves through rethrow without
        // being wrapped.
        try {
            return execute(result);
        } catch (Throwable t) {
            throw ApiCallSuspend.<RuntimeException>rethrow(t);
        }
    }

    // Kotlin declares no checked exceptions, so the request's IOException and the
    // UnauthorizedException leave invokeSuspend unchanged through rethrow.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }

    private Object execute(Object result) throws Throwable {
        int caseId = this.caseId;
        ApiClient realm = this.callback;
        Request client = this.client;
        switch(caseId) {
            case 0: {
                // If this resume carries a failure it is rethrown here and no request is sent.
                ResultKt.throwOnFailure(result);
                HttpClientHolder baseRequestBody = AppContainer.get();
                Call call = baseRequestBody.newCall(client);
                // onCancelling and invokeImmediately are both true, so the CallbackWrapper holding
                // the call runs as soon as the job starts cancelling, or at once if the job has
                // already finished.
                JobKt.getJob(getContext()).invokeOnCompletion(true, true, new CallbackWrapper(call, null, 0));
                // Blocks the thread until the server answers; an IOException here escapes before
                // the try, so there is no response to close yet.
                Response response = call.execute();
                int statusCode = response.code();
                String string;

                try {
                    ResponseBody body = response.body();
                    String error_code = "";
                    if (body != null) {
                        // The body is consumed first because the error code is parsed from its
                        // text; a missing body counts as an empty string.
                        string = body.string();
                    } else {
                        string = "";
                    }
                    // Only failing responses are parsed, so on a 2xx error_code stays empty and
                    // the client_expired check below cannot match.
                    if (!response.isSuccessful()) {
                        error_code = UiHelpers2.parseErrorCode(statusCode, string);
                    }

                    // This runs before the 401 check, so a 401 whose body reports client_expired
                    // still fires the back action. Anything the action throws is dropped, so the
                    // HTTP outcome alone decides the result.
                    if (error_code.equals("client_expired")) {
                        Function0 onClientExpired = realm.getBackAction();
                        try {
                            onClientExpired.invoke();
                        } catch (Throwable _t2) {
                        }
                    }
                    // A 401 always becomes UnauthorizedException whatever its code. Any other
                    // status outside 200..299, such as 500, becomes HttpException carrying that
                    // status and the parsed code.
                    if (statusCode == 401) {
                        throw new UnauthorizedException();
                    }
                    if (!response.isSuccessful()) {
                        throw new HttpException(statusCode, error_code);
                    }
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(response, th);
                    }
                }
                // The success path closes explicitly because the catch block runs only on failure.
                response.close();
                return string;
            }
            default: {
                ResultKt.throwOnFailure(result);
                HttpClientHolder baseContext = AppContainer.get();
                Call call = baseContext.newCall(client);
                JobKt.getJob(getContext()).invokeOnCompletion(true, true, new CallbackWrapper(call, null, 0));
                Response response = call.execute();
                int statusCode = response.code();
                RawResponse rawResponse;

                try {
                    ResponseBody body = response.body();
                    byte[] data;
                    if (body != null) {
                        // Bytes are kept as they are; a missing body becomes a zero-length array.
                        data = body.bytes();
                    } else {
                        data = new byte[0];
                    }

                    // Only a 401 throws on this path. Any other failing status, say 500, still
                    // returns a RawResponse with that code, after the client_expired check on the
                    // UTF-8 decoded body.
                    if (statusCode == 401) {
                        throw new UnauthorizedException();
                    } else {
                        if (!response.isSuccessful()) {
                            String errorCode = UiHelpers2.parseErrorCode(statusCode, new String(data, Charsets.UTF_8));
                            if (errorCode.equals("client_expired")) {
                                try {
                                    realm.getBackAction().invoke();
                                } catch (Throwable unused) {
                                }
                            }
                        }
                    }
                    // Headers are copied into a map from each name to all of its values before the
                    // response is closed.
                    rawResponse = new RawResponse(statusCode, response.headers().toMultimap(), data);
                } catch (Throwable th2) {
                    try {
                        throw th2;
                    } finally {
                        CloseableKt.closeFinally(response, th2);
                    }
                }
                response.close();
                return rawResponse;
            }
        }
    }
}
