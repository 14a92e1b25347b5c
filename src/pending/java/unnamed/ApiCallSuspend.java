package unnamed;

/**
 * One suspend lambda covers two request kinds. caseId 0 returns the body as a String; any other
 * caseId returns a RawResponse with status, headers and bytes.
 */
public final class ApiCallSuspend extends SuspendLambda implements Function2 {

    public final int caseId;
    public final HttpRequest client;
    public final ApiClient callback;

    public ApiCallSuspend(HttpRequest client, ApiClient callback, Continuation completion, int caseId) {
        super(2, completion);
        this.caseId = caseId;
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        int caseId = this.caseId;
        ApiClient callback = this.callback;
        HttpRequest client = this.client;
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
        LaunchScope scope = (LaunchScope) value;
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
        int caseId = this.caseId;
        ApiClient realm = this.callback;
        HttpRequest client = this.client;
        switch(caseId) {
            case 0: {
                // A failure carried in the resumed result is rethrown before any request is made.
                UiHelpers.throwIfFailure(result);
                HttpClient baseRequestBody = AppContainer.get();
                HttpCall call = new HttpCall(baseRequestBody, client);
                HttpResponse response = call.execute();
                int statusCode = response.statusCode;
                String string;

                try {
                    ResponseBody body = response.body;
                    // error_code stays empty for successful responses, so the "client_expired"
                    // check below can only match on a failed one.
                    String error_code = "";
                    if (body != null) {
                        string = body.string();
                    } else {
                        string = "";
                    }
                    if (!response.isSuccessful()) {
                        error_code = UiHelpers2.parseErrorCode(statusCode, string);
                    }

                    // The expired-client callback runs before the status checks. Its own
                    // exceptions are swallowed so that the HTTP error still propagates.
                    if (error_code.equals("client_expired")) {
                        BackAction onClientExpired = realm.httpClient;
                        try {
                            onClientExpired.invoke();
                        } catch (Throwable _t2) {
                        }
                    }
                    // A 401 always becomes UnauthorizedException, never HttpException, whatever
                    // error code was parsed.
                    if (statusCode == 401) {
                        throw new UnauthorizedException();
                    }
                    if (!response.isSuccessful()) {
                        throw new HttpException(statusCode, error_code);
                    }
                } catch (Throwable th) {
                    // On any throwable the response is closed with that throwable passed along,
                    // and then the original throwable propagates.
                    try {
                        throw th;
                    } finally {
                        ActiveCheck.closeSuppressed(response, th);
                    }
                }
                // The success path closes the response only after the body has been fully read
                // into string.
                response.close();
                return string;
            }
            default: {
                UiHelpers.throwIfFailure(result);
                HttpClient baseContext = AppContainer.get();
                HttpCall call = new HttpCall(baseContext, client);
                HttpResponse response = call.execute();
                int statusCode = response.statusCode;
                RawResponse rawResponse;

                try {
                    ResponseBody body = response.body;
                    byte[] data;
                    if (body != null) {
                        data = body.bytes();
                    } else {
                        data = new byte[0];
                    }

                    // Unlike case 0, a 401 throws before the expired-client check. Other failing
                    // statuses do not throw and are returned inside the RawResponse.
                    if (statusCode == 401) {
                        throw new UnauthorizedException();
                    } else {
                        if (!response.isSuccessful()) {
                            // The bytes are decoded with the default charset only to parse the
                            // error code; the RawResponse keeps the raw bytes.
                            String errorCode = UiHelpers2.parseErrorCode(statusCode, new String(data, CharsetConstants.DEFAULT));
                            if (errorCode.equals("client_expired")) {
                                try {
                                    realm.httpClient.invoke();
                                } catch (Throwable unused) {
                                }
                            }
                        }
                    }
                    rawResponse = new RawResponse(statusCode, MapCapacity.toMultimap(response.headers), data);
                } catch (Throwable th2) {
                    try {
                        throw th2;
                    } finally {
                        ActiveCheck.closeSuppressed(response, th2);
                    }
                }
                response.close();
                return rawResponse;
            }
        }
    }
}
