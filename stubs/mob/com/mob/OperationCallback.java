// Stand-in for com.mob (MobTech SDK core, a service not rebuilt here): a plain stand-in that lets the app's calls run, written from those calls.
package com.mob;

/** The result of an asynchronous MobSDK call. */
public interface OperationCallback<T> {
    void onComplete(T result);
}
