/*
 * Stand-in for the geetol SDK's request callback (com.gtdev5.geetolsdk, not served by any
 * registry). The answer type is read from the subclass's type argument, so the SDK can turn the
 * JSON answer into exactly what the caller asked for; every answer reaches the app on the main
 * thread.
 */
package com.gtdev5.geetolsdk.mylibrary.callback;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseCallback<T> {
    public final Type mType;

    public BaseCallback() {
        mType = getSuperclassTypeParameter(getClass());
    }

    static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            return $Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
        }
        // A raw subclass gets the answer as its JSON text.
        return String.class;
    }

    /**
     * Called on the caller's thread before the request is sent.
     */
    public abstract void onRequestBefore();

    /**
     * The request could not be carried out.
     */
    public abstract void onFailure(Request request, Exception e);

    /**
     * The answer, turned into the callback's type.
     */
    public abstract void onSuccess(Response response, T t);

    /**
     * An answer came back but could not be read, or had an error status.
     */
    public abstract void onError(Response response, int errorCode, Exception e);
}
