package com.lanriza.kit.net;

import android.util.Log;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.base.GenericTypes;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the HTTP wrappers (HttpMethods, GBHttpMethods, ...). The no-arg constructor builds
 * Retrofit (OkHttp, Gson converter, RxJava 3 call adapter) on the base URL of the current flavor
 * ({@code BaseApplication.getInstance().getFlavors().getBaseUrl()}) and creates {@link #mService}
 * from the class given as type argument S. Every request carries the headers of
 * {@link #getHeader()}, read again for each request.
 *
 * @param <S> the Retrofit service interface
 */
public abstract class BaseHttpMethods<S extends IHttpService> {

    private static final String TAG = "BaseHttpMethods";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final int TIMEOUT_SECONDS = 30;

    protected S mService;
    protected final Gson mGson;

    public BaseHttpMethods() {
        mGson = new GsonBuilder()
                .registerTypeAdapterFactory(new HttpResultTypeAdapterFactory())
                .create();
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor())
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(normalizeBaseUrl(getBaseUrl()))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(mGson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
        mService = retrofit.create(serviceClass());
    }

    /**
     * The standard chain of every call: unwrap the envelope (errors labelled with the path), run
     * on the io scheduler, deliver to the subscriber on the main thread, failures to its onError.
     */
    protected static <T> void request(Observable<HttpResult<T>> observable, String path, ZSubscriber<T> subscriber) {
        observable
                .map(new HttpResultFunc<>(path))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber, new ErrorHandler(subscriber));
    }

    /**
     * Host the service talks to. Runs inside the constructor, so overrides must not depend on
     * subclass fields.
     */
    protected String getBaseUrl() {
        BaseApplication<?> app = BaseApplication.getInstance();
        if (app == null || app.getFlavors() == null) {
            throw new IllegalStateException("BaseApplication (with its flavor) must be created before any HttpMethods");
        }
        return app.getFlavors().getBaseUrl();
    }

    /**
     * Headers added to every request; none by default.
     */
    public Map<String, String> getHeader() {
        return new HashMap<>();
    }

    /**
     * A JSON object body built from the pairs, in order (values are serialised by Gson: numbers,
     * strings, booleans, lists and beans). A pair with a null value is left out.
     */
    @SafeVarargs
    protected final RequestBody createRequestBody(Pair<String, ?>... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        if (pairs != null) {
            for (Pair<String, ?> pair : pairs) {
                if (pair != null && pair.first != null) {
                    map.put(pair.first, pair.second);
                }
            }
        }
        return RequestBody.create(JSON, mGson.toJson(map));
    }

    /**
     * A JSON body holding the Gson form of one object (a bean sent as it is).
     */
    protected RequestBody createJsonBody(Object object) {
        return RequestBody.create(JSON, mGson.toJson(object));
    }

    private static String normalizeBaseUrl(String url) {
        if (url == null || url.isEmpty()) {
            throw new IllegalStateException("The flavor gave no base URL");
        }
        return url.endsWith("/") ? url : url + "/";
    }

    @SuppressWarnings("unchecked")
    private Class<S> serviceClass() {
        Class<?> service = GenericTypes.resolve(getClass(), BaseHttpMethods.class, 0);
        if (service == null) {
            throw new IllegalStateException(getClass().getName() + " must give BaseHttpMethods a service interface type argument");
        }
        return (Class<S>) service;
    }

    /**
     * Adds {@link #getHeader()} to each request. Null entries are skipped and values with
     * characters OkHttp refuses in headers are URL-encoded.
     */
    private final class HeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            Map<String, String> headers = null;
            try {
                headers = getHeader();
            } catch (RuntimeException e) {
                Log.e(TAG, "building headers failed", e);
            }
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    if (entry.getKey() == null || entry.getKey().isEmpty() || entry.getValue() == null) {
                        continue;
                    }
                    builder.header(entry.getKey(), headerSafe(entry.getValue()));
                }
            }
            return chain.proceed(builder.build());
        }
    }

    private static String headerSafe(String value) {
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c <= '\u001f' && c != '\t') || c >= '\u007f') {
                try {
                    return URLEncoder.encode(value, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    return "";
                }
            }
        }
        return value;
    }
}
