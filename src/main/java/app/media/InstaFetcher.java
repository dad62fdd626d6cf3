/*
 * Fetches one media JSON object from a URL the caller supplies, through a Retrofit-generated
 * InstagramApi. The request carries a cookie built from the user and session ids stored in
 * PrefsManager and a fixed user agent. It runs on RxJava's io scheduler, and its events reach the
 * caller's RequestCallback on the Android main thread. The static activity must be set before
 * fetchMedia whenever PrefsManager has not been created yet, because it is used to build it.
 */
package app.media;

import android.app.Activity;

import com.google.gson.JsonObject;

import callbacks.RequestCallback;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;

public class InstaFetcher {

    public static InstaFetcher instance;
    public static Activity activity;

    public void fetchMedia(RequestCallback<JsonObject> callback, String fetchedUrl) {
        // Throws NullPointerException at once when ApiClient.instance is null; the Retrofit object
        // itself is then read from the static ApiClient.retrofit.
        Objects.requireNonNull(ApiClient.instance);
        InstagramApi instagramApi = ApiClient.retrofit.create(InstagramApi.class);
        Activity currentActivity = activity;
        if (PrefsManager.instance == null) {
            PrefsManager.instance = new PrefsManager(currentActivity);
        }
        // Example: user_id "42" and session_id "abc" give "ds_user_id=42; sessionid=abc". Missing
        // keys leave the values empty.
        String cookie = "ds_user_id=" + PrefsManager.instance.preferences.getString("user_id", "") + "; sessionid=";
        if (PrefsManager.instance == null) {
            PrefsManager.instance = new PrefsManager(currentActivity);
        }
        cookie = cookie + PrefsManager.instance.preferences.getString("session_id", "");
        Observable<JsonObject> mediaObservable = instagramApi.getMedia(fetchedUrl, cookie, "Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+");

        // subscribe on the io scheduler
        Observable<JsonObject> subscribedObservable = mediaObservable.subscribeOn(Schedulers.io());

        // observe on the main thread scheduler
        Observer<JsonObject> observer = new Observer<JsonObject>() {
            @Override
            public void onError(Throwable error) {
                callback.onError(error);
            }

            @Override
            public void onNext(JsonObject response) {
                callback.onSuccess(response);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onSubscribe(Disposable disposable) {}
        };
        // observeOn moves onNext, onError and onComplete to the main thread, so the callback can
        // touch views directly.
        subscribedObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
