package app.media;

import android.app.Activity;

import com.telrelio.playsikim.InstaDownloaderCallback;

import model.InstaResponse;

import java.util.Objects;

public class InstaFetcher {

    public static InstaFetcher instance;
    public static Activity activity;

    /**
     * The callback must be an InstaDownloaderCallback, or the casts below fail when results
     * arrive.
     */
    public void fetchMedia(ib.a_2 callback, String fetchedUrl) {
        Objects.requireNonNull(ApiClient.instance);
        InstagramApi instagramApi = ApiClient.retrofit.b(InstagramApi.class);
        Activity currentActivity = activity;
        // The prefs holder is created lazily from the static activity, so that field must be set
        // before the first call.
        if (PrefsManager.instance == null) {
            PrefsManager.instance = new PrefsManager(currentActivity);
        }
        // Missing ids fall back to empty strings, so the cookie header is still sent, just with
        // blank values.
        String cookie = "ds_user_id=" + PrefsManager.instance.preferences.getString("user_id", "") + "; sessionid=";
        if (PrefsManager.instance == null) {
            PrefsManager.instance = new PrefsManager(currentActivity);
        }
        cookie = cookie + PrefsManager.instance.preferences.getString("session_id", "");
        ua.d_2<InstaResponse> mediaObservable = instagramApi.getMedia(fetchedUrl, cookie, "Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+");

        // subscribe on the io scheduler
        ua.g_2 ioScheduler = kb.a_2.a;
        Objects.requireNonNull(mediaObservable);
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        ua.d_2 subscribedObservable = new eb.f_2<>(mediaObservable, ioScheduler);

        // observe on the main thread scheduler
        ua.g_2 mainScheduler = va.a_2.a;
        Objects.requireNonNull(mainScheduler, "scheduler == null");
        int bufferSize = ua.b_2.a;
        ab.b_2.a(bufferSize, "bufferSize");
        ua.f_2 observer = new ua.f_2() {
            @Override
            public void f(Throwable error) {
                // A failure is only printed, and the callback gets no error signal; the check
                // throws only when the callback is null.
                Objects.requireNonNull((InstaDownloaderCallback) callback);
                error.printStackTrace();
            }

            @Override
            public void g(Object value) {
                InstaResponse response = (InstaResponse) value;
                ((InstaDownloaderCallback) callback).g(response);
            }

            @Override
            public void a() {
                ((InstaDownloaderCallback) callback).a();
            }

            @Override
            public void d(wa.b_2 disposable) {}
        };
        try {
            if (mainScheduler instanceof gb.j_2) {
                subscribedObservable.a(observer);
            } else {
                ua.g_2.b_2 worker = mainScheduler.a();
                subscribedObservable.a(new eb.c_2<>(observer, worker, false, bufferSize));
            }
            return;
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            i0.a_2.c(e);
            jb.a_2.b(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
    }
}
