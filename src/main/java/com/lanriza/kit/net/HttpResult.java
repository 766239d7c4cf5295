package com.lanriza.kit.net;

/**
 * Envelope every endpoint answers with: {"code": int, "msg": String, "data": T}.
 * A code of {@link #SUCCESS_CODE} (200) means success; any other code is a business error whose
 * text is in msg. When the server sends no data, the Gson set up by {@link BaseHttpMethods}
 * fills data with an empty value of the declared type (see {@link HttpResultTypeAdapterFactory}).
 */
public class HttpResult<T> {

    public static final int SUCCESS_CODE = 200;

    int code;
    String msg;
    T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }

    @Override
    public String toString() {
        return "HttpResult{code=" + code + ", msg='" + msg + "', data=" + data + '}';
    }
}
