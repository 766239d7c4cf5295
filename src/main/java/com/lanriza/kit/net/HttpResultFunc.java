package com.lanriza.kit.net;

import android.util.Log;

import io.reactivex.rxjava3.functions.Function;

/**
 * Unwraps an {@link HttpResult} in an Rx map step. A missing envelope or a code other than
 * {@link HttpResult#SUCCESS_CODE} throws {@link ApiException} (code and msg from the server), which
 * reaches the subscriber's onError through {@link ErrorHandler}.
 * <p>
 * RxJava 3 cannot emit null, so data is never returned as null: the Gson of
 * {@link BaseHttpMethods} already turns a missing data into an empty value of the declared type
 * ([] for lists, "" for strings, 0 / false for numbers and booleans, an empty bean for objects,
 * new Object() for Object). If data is still null here (an envelope not read through that Gson),
 * a plain {@code new Object()} is emitted; endpoints declared as {@code HttpResult<Object>} are
 * the ones that send no data.
 *
 * @param <T> the type of data
 */
public class HttpResultFunc<T> implements Function<HttpResult<T>, T> {

    private static final String TAG = "HttpResultFunc";

    private final String path;

    public HttpResultFunc(String path) {
        this.path = path;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T apply(HttpResult<T> result) throws Throwable {
        if (result == null) {
            Log.w(TAG, path + ": empty response");
            throw new ApiException(-1, "empty response", path);
        }
        if (!result.isSuccess()) {
            Log.w(TAG, path + ": code=" + result.getCode() + " msg=" + result.getMsg());
            throw new ApiException(result.getCode(), result.getMsg(), path);
        }
        T data = result.getData();
        if (data == null) {
            return (T) new Object();
        }
        return data;
    }
}
