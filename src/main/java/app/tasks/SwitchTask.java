/*
 * Carries out one of many small callbacks, picked by the constructor that built the task. Each
 * constructor stores a fixed taskType and its two arguments in value and receiver, and run() casts
 * them back to the types that match that taskType. The tasks include applying a window background,
 * handling a sign-in response and loading a JavaScript engine with a load timeout. Others start
 * adapter initialization from a settings JSON, issue or reuse a stored app set ID, and call a
 * completion listener under its lock.
 */
package app.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.Surface;
import android.view.ViewGroup;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.ads.EngineLoadHook;
import com.google.android.gms.internal.ads.TargetHolder;
import com.google.android.gms.internal.ads.FutureList;
import com.google.android.gms.internal.ads.ErrorContext;
import com.google.android.gms.internal.ads.PayloadForwarder;
import com.google.android.gms.internal.ads.JavascriptEngine;
import com.google.android.gms.internal.ads.EngineFactory;
import com.google.android.gms.internal.ads.PendingFuture;
import com.google.android.gms.internal.ads.AdVideoPlayer;
import com.google.android.gms.internal.ads.CombinedFuture;
import com.google.android.gms.internal.ads.EngineLoadedHandler;
import com.google.android.gms.internal.ads.AdWebViewClient;
import com.google.android.gms.internal.ads.TimeoutFutures;
import com.google.android.gms.internal.ads.ExceptionReporter;
import com.google.android.gms.internal.ads.ClientWebView;
import com.google.android.gms.internal.ads.AdOverlayOwner;

import apiinternal.ClientConnectionCallbacks;
import apiinternal.SignInCallbacks;
import apiinternal.SignInCoordinator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adinternal.Action;
import adinternal.AdWebViewHolder;
import adinternal.AdapterException;
import adinternal.Bridge;
import adinternal.Callback;
import adinternal.Config;
import adinternal.EngineLoadCallback;
import adinternal.EngineLoadListener;
import adinternal.EngineMessageHandler;
import adinternal.EngineTimeoutTask;
import adinternal.Event;
import adinternal.Flags;
import adinternal.Holder;
import adinternal.Init;
import adinternal.Instance;
import adinternal.Key;
import adinternal.Manager;
import adinternal.MediaPlayerBase;
import adinternal.Options;
import adinternal.Pair;
import adinternal.Payload;
import adinternal.Pending;
import adinternal.Queue;
import adinternal.RemoteListener;
import adinternal.Result;
import adinternal.Scheduler;
import adinternal.ScriptPageTask;
import adinternal.SdkVersionInfo;
import adinternal.Store;
import adinternal.VideoListener;
import adinternal.Visible;
import adinternal.Web;
import adinternal.WebViewClientApi;
import adinternal.Wrap;
import adinternal.Wrapper;

import admodel.Token;
import adruntime.AppGlobals;
import appset.AppSetException;
import appset.AppSetHelper;
import appsetid.AppSetResult;
import com.google.android.gms.common.internal.IAccountAccessor;
import commoninternal.ResolveAccountResponse;
import com.google.android.gms.common.ConnectionResult;
import signin.SignInResponse;
import tasks.AppSetIdCallback;
import tasks.CompleteListenerHolder;
import com.google.android.gms.tasks.Task;
import valueholder.ValueHolder;
import app.util.TaggedHolder;
import webload.UrlLoadTask;

import adutil.AdLog;
import app.debug.DebugRequestInfo;
import app.debug.DebugLinkTask;
import adutil.HtmlContentTask;
import adutil.ResultCallback;

/**
 * Runs one of several small tasks; {@code taskType} selects the task and the
 * two object fields hold its arguments.
 */
public final class SwitchTask implements Runnable {
    /**
     * Set only by the constructor. run() switches on it, and 17 reaches the default branch, which
     * calls a completion listener.
     */
    public final int taskType;
    /**
     * Which argument goes into value and which into receiver differs between constructors, so a
     * new task must read them back in the roles run() uses for its type.
     */
    public final Object value;
    public final Object receiver;

    /**
     * Type 1: receiver is the debug request, and value is the scheduler, which run() uses as an
     * ExecutorService.
     */
    public SwitchTask(DebugRequestInfo info, Scheduler scheduler) {
        this.taskType = 1;
        this.receiver = info;
        this.value = scheduler;
    }

    /**
     * Type 17 has no case label of its own and is handled by the default branch.
     */
    public SwitchTask(CompleteListenerHolder holder, Task task) {
        this.taskType = 17;
        this.value = holder;
        this.receiver = task;
    }

    /**
     * Type 0 is posted by BackgroundTask once the background drawable is ready.
     */
    public SwitchTask(BackgroundTask task, Drawable drawable) {
        this.taskType = 0;
        this.receiver = task;
        this.value = drawable;
    }

    public SwitchTask(SignInCoordinator coordinator, SignInResponse response) {
        this.taskType = 2;
        this.value = coordinator;
        this.receiver = response;
    }

    public SwitchTask(androidx.appcompat.widget.WidgetTaskOwner widget, String str) {
        this.taskType = 3;
        this.value = widget;
        this.receiver = str;
    }

    public SwitchTask(TaggedHolder taggedHolder, Surface surface) {
        this.taskType = 4;
        this.value = taggedHolder;
        this.receiver = surface;
    }

    public SwitchTask(JavascriptEngine engine, String str) {
        this.taskType = 5;
        this.receiver = engine;
        this.value = str;
    }

    public SwitchTask(EngineFactory factory, EngineLoadCallback callback) {
        this.taskType = 6;
        this.receiver = factory;
        this.value = callback;
    }

    public SwitchTask(Holder holder, Token token) {
        this.taskType = 7;
        this.value = holder;
        this.receiver = token;
    }

    public SwitchTask(AdOverlayOwner overlayOwner, AdOverlayInfoParcel adInfo) {
        this.taskType = 8;
        this.value = overlayOwner;
        this.receiver = adInfo;
    }

    public SwitchTask(Bridge bridge, String str) {
        this.taskType = 9;
        this.receiver = bridge;
        this.value = str;
    }

    public SwitchTask(Visible visible, ViewGroup viewGroup) {
        this.taskType = 10;
        this.receiver = visible;
        this.value = viewGroup;
    }

    public SwitchTask(Web web, String str) {
        this.taskType = 11;
        this.receiver = web;
        this.value = str;
    }

    /**
     * This constructor takes the same first argument type as the type 7 constructor; passing a
     * String settings payload selects type 12 instead of a Token.
     */
    public SwitchTask(Holder holder, String str) {
        this.taskType = 12;
        this.receiver = holder;
        this.value = str;
    }

    public SwitchTask(Wrapper wrapper, Payload payload) {
        this.taskType = 13;
        this.receiver = wrapper;
        this.value = payload;
    }

    public SwitchTask(TargetHolder loader, Options options) {
        this.taskType = 14;
        this.receiver = loader;
        this.value = options;
    }

    public SwitchTask(Queue queue, Event event) {
        this.taskType = 15;
        this.value = queue;
        this.receiver = event;
    }

    /**
     * Type 16 resolves an app set ID into the callback's task.
     */
    public SwitchTask(AppSetHelper appSetHelper, AppSetIdCallback callback) {
        this.taskType = 16;
        this.receiver = appSetHelper;
        this.value = callback;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                {
                    // The overlay comes from the posting BackgroundTask's target, so that task
                    // must have been built with an AdOverlay.
                    BackgroundTask task = (BackgroundTask) this.receiver;
                    Drawable drawable = (Drawable) this.value;
                    ((AdOverlay) task.target).activity.getWindow().setBackgroundDrawable(drawable);
                    return;
                }
            case 1:
                {
                    DebugRequestInfo info = (DebugRequestInfo) this.receiver;
                    ExecutorService executor = (Scheduler) this.value;
                    AppGlobals globals = AppGlobals.INSTANCE;
                    // If the device code is not yet linked for this user, the link dialog is
                    // shown; otherwise a DebugLinkTask with argument 2 runs on the scheduler.
                    if (!globals.debugManager.checkLinked(info.context, info.userId, info.deviceCode)) {
                        globals.debugManager.showLinkDialog(info.context, info.userId, info.deviceCode);
                    } else {
                        executor.execute(new DebugLinkTask(info, 2));
                    }
                    return;
                }
            case 2:
                {
                    SignInCoordinator signInCoordinator = (SignInCoordinator) this.value;
                    SignInResponse response = (SignInResponse) this.receiver;
                    // Two results must both succeed: the sign-in itself and the account resolution
                    // inside it. The first failure found goes to onSignInFailed, and every path
                    // then disconnects the client.
                    ConnectionResult connectionResult = response.connectionResult;
                    if (connectionResult.isSuccess()) {
                        ResolveAccountResponse resolveResponse = response.resolveAccountResponse;
                        // A successful sign-in without a resolve response throws here, so the
                        // client is not disconnected in that case.
                        Objects.requireNonNull(resolveResponse, "null reference");
                        connectionResult = resolveResponse.connectionResult;
                        if (connectionResult.isSuccess()) {
                            SignInCallbacks callbacks = signInCoordinator.callbacks;
                            IAccountAccessor accountAccessor = resolveResponse.getAccountAccessor();
                            Set<Scope> scopes = signInCoordinator.scopes;
                            ClientConnectionCallbacks clientCallbacks = (ClientConnectionCallbacks) callbacks;
                            // The accessor and scopes are stored even when the callbacks are not
                            // ready; the service is requested at once only when they are.
                            if (accountAccessor != null && scopes != null) {
                                clientCallbacks.accountAccessor = accountAccessor;
                                clientCallbacks.scopes = scopes;
                                if (clientCallbacks.ready) {
                                    clientCallbacks.client.requestService(accountAccessor, scopes);
                                }
                            } else {
                                // A success that lacks either the accessor or the scopes is turned
                                // into a SIGN_IN_REQUIRED failure.
                                Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                                clientCallbacks.onSignInFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
                            }
                        } else {
                            String valueOf = String.valueOf(connectionResult);
                            Log.wtf("SignInCoordinator", new StringBuilder(valueOf.length() + 48).append("Sign-in succeeded with resolve account failure: ").append(valueOf).toString(), new Exception());
                            ((ClientConnectionCallbacks) signInCoordinator.callbacks).onSignInFailed(connectionResult);
                        }
                    } else {
                        ((ClientConnectionCallbacks) signInCoordinator.callbacks).onSignInFailed(connectionResult);
                    }
                    ((com.google.android.gms.common.internal.BaseGmsClient) signInCoordinator.client).disconnect();
                    return;
                }
            case 3:
                break;
            case 4:
                {
                    // The holder's first element must be an AdVideoPlayer. If the player has no
                    // listener, the surface update is skipped.
                    MediaPlayerBase player = (MediaPlayerBase) ((TaggedHolder) this.value).first;
                    VideoListener listener = ((AdVideoPlayer) player).listener;
                    if (listener != null) {
                        listener.onSurfaceUpdate();
                    }
                    break;
                }
            // Cases 5 and 11 both run the string as a script in the web view of the object they
            // were given.
            case 5:
                ((JavascriptEngine) this.receiver).webView.runScript((String) this.value);
                return;
            case 6:
                {
                    EngineFactory factory = (EngineFactory) this.receiver;
                    EngineLoadCallback callback = (EngineLoadCallback) this.value;
                    JavascriptEngine engine;
                    try {
                        // Any Throwable while building the engine is logged, reported and passed
                        // to callback.fail, and then run() returns before any hook or handler is
                        // registered.
                        Context context = factory.context;
                        SdkVersionInfo versionInfo = factory.versionInfo;
                        engine = new JavascriptEngine(context, versionInfo);
                    } catch (Throwable e) {
                        AdLog.logError("Error creating webview.", e);
                        ErrorContext errorContext = AppGlobals.INSTANCE.errorContext;
                        ExceptionReporter.forContext(errorContext.context, errorContext.info).report(e, "SdkJavascriptFactory.loadJavascriptEngine");
                        callback.fail();
                        return;
                    }
                    // The load hook on the web view client and the /jsLoaded handler both get
                    // handlers built from the same factory, callback and engine.
                    EngineLoadedHandler loadedHandler = new EngineLoadedHandler(factory, callback, engine);
                    WebViewClientApi clientApi = engine.webView.getClient();
                    EngineLoadHook clientHook = new EngineLoadHook(loadedHandler);
                    ((AdWebViewClient) clientApi).loadHook = clientHook;
                    EngineLoadListener loadListener = new EngineLoadListener(factory, callback, engine);
                    engine.webView.addMessageHandler("/jsLoaded", new EngineMessageHandler(engine, loadListener));
                    // The reload listener needs the holder when it is built, and the holder then
                    // points back at that listener, so the holder's value can only be set once the
                    // listener exists.
                    ValueHolder reloadHolder = new ValueHolder(10);
                    EngineLoadListener reloadListener = new EngineLoadListener(factory, engine, reloadHolder);
                    reloadHolder.value = reloadListener;
                    engine.webView.addMessageHandler("/requestReload", new EngineMessageHandler(engine, reloadListener));
                    // The source decides how it is loaded. A source like "ad.js" becomes a minimal
                    // page whose script tag points at it. Text starting with <html> is loaded as
                    // content, and anything else is loaded as a URL. The .js suffix is checked
                    // before the <html> prefix, and all three loads run on the UI thread.
                    if (factory.source.endsWith(".js")) {
                        String html = String.format("<!DOCTYPE html><html><head><script src=\"%s\"></script></head><body></body></html>",
                                factory.source);
                        JavascriptEngine.runOnUiThread(new ScriptPageTask(engine, html));
                    } else if (factory.source.startsWith("<html>")) {
                        String content = factory.source;
                        JavascriptEngine.runOnUiThread(new HtmlContentTask(engine, content));
                    } else {
                        String url = factory.source;
                        JavascriptEngine.runOnUiThread(new UrlLoadTask(engine, url));
                    }
                    // The timeout task is posted for 60000 ms later, that is one minute, whether
                    // or not loading has finished.
                    com.google.android.gms.ads.internal.util.SdkUtils.mainHandler.postDelayed(new EngineTimeoutTask(factory, callback, engine, 1), 60000L);
                    return;
                }
            case 7:
                // The token is wrapped and reported as a failure to the holder's remote listener;
                // a RemoteException is only logged.
                try {
                    ((RemoteListener) ((Holder) this.value).target).onFailure(Wrap.wrap((Token) this.receiver));
                    return;
                } catch (RemoteException e) {
                    AdLog.logRemoteFailure("#007 Could not call remote method.", e);
                    return;
                }
            case 8:
                {
                    AdOverlayLauncher.launch(((AdOverlayOwner) this.value).context, (AdOverlayInfoParcel) this.receiver, true);
                    return;
                }
            case 9:
                {
                    Bridge bridge = (Bridge) this.receiver;
                    String str = (String) this.value;
                    AdWebViewHolder webViewHolder = bridge.webViewHolder;
                    // The string is parsed as a URI and passed to the web view's client as a GMSG.
                    // If there is no client, it is dropped with a warning.
                    Uri uri = Uri.parse(str);
                    AdWebViewClient client = ((ClientWebView) webViewHolder.webView).client;
                    if (client == null) {
                        AdLog.logWarning("Unable to pass GMSG, no AdWebViewClient for AdWebView!");
                    } else {
                        client.handleGmsg(uri);
                    }
                    return;
                }
            case 10:
                Visible visible = (Visible) this.receiver;
                ViewGroup viewGroup = (ViewGroup) this.value;
                // hasView records whether a container was passed, and it is forwarded with every
                // report.
                boolean hasView = viewGroup != null;
                // Only ads that have a video event listener report. Template 1 or 2 reports its
                // own id as a string, template 6 reports "2" and then "1", and other templates
                // report nothing. For example, template 6 with a null view group gives two
                // reports, both with hasView false.
                if (visible.nativeAd.getVideoEventListener() != null) {
                    if (visible.nativeAd.getTemplateId() != 2) {
                        if (visible.nativeAd.getTemplateId() != 1) {
                            if (visible.nativeAd.getTemplateId() == 6) {
                                visible.reporter.report(visible.adConfig.placementId, "2", hasView);
                                visible.reporter.report(visible.adConfig.placementId, "1", hasView);
                                return;
                            }
                            return;
                        }
                    }
                    visible.reporter.report(visible.adConfig.placementId, String.valueOf(visible.nativeAd.getTemplateId()), hasView);
                    return;
                }
                return;
            case 11:
                ((Web) this.receiver).webView.runScript((String) this.value);
                return;
            case 12:
                // The settings must hold initializer_settings.config, and each key there names an
                // adapter to initialize. If parsing fails at that point, run() logs and returns
                // before any adapter starts.
                Holder holder = (Holder) this.receiver;
                String settings = (String) this.value;
                Manager manager = (Manager) holder.target;
                try {
                    ArrayList pendings = new ArrayList<>();
                    JSONObject config = new JSONObject(settings).getJSONObject("initializer_settings").getJSONObject("config");
                    Iterator<String> keys = config.keys();
                    while (true) {
                        String adapterName;
                        Result result;
                        Object lock;
                        JSONObject adapterConfig;
                        if (keys.hasNext()) {
                            adapterName = keys.next();
                            // Each adapter gets its own lock and future, which are shared by the
                            // timeout Callback and the Result built below.
                            lock = new Object();
                            PendingFuture future = new PendingFuture<>();
                            Key<Long> key = Flags.initializerTimeout;
                            // The future is wrapped with a timeout, in seconds, read from the
                            // initializerTimeout flag and run on the manager's scheduler.
                            Pending pending = TimeoutFutures.withTimeout(future, Config.instance.flags.get(key).longValue(), TimeUnit.SECONDS, manager.scheduler);
                            manager.tracker.start(adapterName);
                            manager.listeners.dispatch(new Action(adapterName, 1));
                            // The same start time is passed to both the Callback and the Result.
                            long startTime = AppGlobals.INSTANCE.clock.currentTimeMillis();
                            pending.addListener(new Callback(manager, lock, future, adapterName, startTime), manager.executor);
                            pendings.add(pending);
                            result = new Result(manager, lock, adapterName, startTime, future);
                            // The per-adapter config is optional. Each entry of its data array
                            // becomes a (format, Bundle) pair: the format defaults to an empty
                            // string, and each data field is copied as a string. For example,
                            // {"format":"banner","data":{"k":"v"}} yields (banner, {k=v}).
                            adapterConfig = config.optJSONObject(adapterName);
                            ArrayList formats = new ArrayList<>();
                            if (adapterConfig != null) {
                                try {
                                    JSONArray data = adapterConfig.getJSONArray("data");
                                    for (int i = 0; i < data.length(); i++) {
                                        JSONObject entry = data.getJSONObject(i);
                                        String format = entry.optString("format", "");
                                        JSONObject formatData = entry.optJSONObject("data");
                                        Bundle bundle = new Bundle();
                                        if (formatData != null) {
                                            Iterator<String> dataKeys = formatData.keys();
                                            while (dataKeys.hasNext()) {
                                                String dataKey = dataKeys.next();
                                                bundle.putString(dataKey, formatData.optString(dataKey, ""));
                                            }
                                        }
                                        formats.add(new Pair(format, bundle));
                                    }
                                } catch (JSONException e) {
                                    // Malformed adapter data keeps whatever entries were read so far.
                                }
                            }
                            manager.updateStatus(adapterName, false, "", 0);
                            try {
                                // Adapters are created with an empty JSON object, and their Init
                                // runs on initExecutor. A creation failure is reported through the
                                // adapter's Result, and a RemoteException from that report is
                                // logged.
                                Instance instance = manager.adapterFactory.create(adapterName, new JSONObject());
                                manager.initExecutor.execute(new Init(manager, instance, result, formats, adapterName));
                            } catch (AdapterException e) {
                                try {
                                    result.onInitializationFailed("Failed to create Adapter.");
                                } catch (RemoteException remoteException) {
                                    AdLog.logError("", remoteException);
                                }
                            }
                        } else {
                            // After all keys are seen, the pending futures are combined into one
                            // future with ResultCallback on the manager's executor; an empty
                            // config gives an empty list.
                            FutureList futures = FutureList.copyOf(pendings);
                            ResultCallback resultCallback = new ResultCallback(manager);
                            new CombinedFuture<>(futures, false, manager.executor, resultCallback);
                            return;
                        }
                    }
                } catch (JSONException e) {
                    AdLog.logDebug("Malformed CLD response", e);
                    return;
                }
            // The payload is handed to the listener of the wrapper's forwarding delegate.
            case 13:
                Wrapper wrapper = (Wrapper) this.receiver;
                ((PayloadForwarder) wrapper.delegate).listener.onPayload((Payload) this.value);
                return;
            case 14:
                {
                    TargetHolder loader = (TargetHolder) this.receiver;
                    Options options = (Options) this.value;
                    // The loader's target must be a Store, and the options are applied to it
                    // directly.
                    Store store = (Store) loader.target;
                    store.apply(options);
                    return;
                }
            // put may wait for room in the queue. If the thread is interrupted, the event is not
            // queued and the thread's interrupt flag is set again so callers can see it.
            case 15:
                try {
                    ((Queue) this.value).queue.put((Event) this.receiver);
                    return;
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            case 16:
                AppSetHelper appSetHelper = (AppSetHelper) this.receiver;
                AppSetIdCallback callback = (AppSetIdCallback) this.value;
                // A stored ID is reused only while the current time is at or before its expiry.
                // Otherwise, or when no ID is stored, a new random UUID replaces it.
                String appSetId = AppSetHelper.getPreferences(appSetHelper.context).getString("app_set_id", null);
                long expiryTime = appSetHelper.getExpiryTime();
                AppSetException appSetException;
                if (appSetId != null && System.currentTimeMillis() <= expiryTime) {
                    try {
                        // Reusing an ID still records usage; if that fails, the task fails instead
                        // of returning the ID.
                        AppSetHelper.recordUsage(appSetHelper.context);
                    } catch (AppSetException e) {
                        appSetException = e;
                        callback.task.setException(appSetException);
                        return;
                    }
                } else {
                    appSetId = UUID.randomUUID().toString();
                    try {
                        Context context = appSetHelper.context;
                        // commit writes synchronously and returns false on failure, which becomes
                        // an AppSetException and fails the task. The creation time is written only
                        // after the ID is stored and its usage recorded.
                        if (!AppSetHelper.getPreferences(context).edit().putString("app_set_id", appSetId).commit()) {
                            String packageName = String.valueOf(context.getPackageName());
                            Log.e("AppSet",
                                    packageName.length() != 0 ? "Failed to store app set ID generated for App ".concat(packageName)
                                    : new String("Failed to store app set ID generated for App "));
                            throw new AppSetException("Failed to store the app set ID.");
                        }
                        AppSetHelper.recordUsage(context);
                        Context context2 = appSetHelper.context;
                        SharedPreferences preferences = AppSetHelper.getPreferences(context2);
                        long currentTimeMillis = System.currentTimeMillis();
                        if (!preferences.edit().putLong("app_set_id_creation_time", currentTimeMillis).commit()) {
                            String packageName = String.valueOf(context2.getPackageName());
                            Log.e("AppSet",
                                    packageName.length() != 0
                                    ? "Failed to store app set ID creation time for App ".concat(packageName)
                                    : new String("Failed to store app set ID creation time for App "));
                            throw new AppSetException("Failed to store the app set ID creation time.");
                        }
                    } catch (AppSetException e) {
                        appSetException = e;
                        callback.task.setException(appSetException);
                        return;
                    }
                }
                // Both paths end here with the reused or the new ID.
                AppSetResult appSetResult = new AppSetResult(appSetId, 1);
                callback.task.setResult(appSetResult);
                return;
            default:
                // The listener is checked and called under the holder's lock, so a listener
                // cleared under that lock is not called afterwards.
                synchronized (((CompleteListenerHolder) this.value).lock) {
                    if (((CompleteListenerHolder) this.value).listener != null) {
                        ((CompleteListenerHolder) this.value).listener.onComplete((Task) this.receiver);
                    }
                }
                return;
        }
    }
}
