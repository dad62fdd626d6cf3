/*
 * Packs 24 small, unrelated jobs into one Runnable. Each constructor fixes taskId to its own value
 * from 0 to 23 and stores its two arguments in the untyped fields primary and secondary. run
 * switches on taskId and casts those fields back to the types that constructor accepted. The jobs
 * include debug-device linking, user-agent lookup, loading HTML, copying a stream into a file
 * descriptor, and forwarding decoder counters, events, strings and task results to listeners. Some
 * jobs read global singletons (AppGlobals.INSTANCE.debugManager, Schedulers.background), and
 * several lock on objects that were passed in.
 */
package app.debug;

import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.webkit.WebView;

import app.ads.AsyncHandler;
import app.ads.CacheInfoReceiver;
import com.google.android.exoplayer2.ExoPlaybackException;
import app.ads.ErrorReporter;
import app.ads.EventPayload;
import app.ads.EventReceiver;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import app.ads.DecoderCountersConsumer;
import app.ads.DecoderCountersListener;
import app.ads.ListenerBridge;
import app.ads.LoadCallback;
import app.ads.LoadTask;
import app.ads.MessageDispatcher;
import com.google.android.exoplayer2.PlayerMessage;
import app.ads.ResultConsumer;
import app.ads.ResultData;
import adinternal.Scheduler;
import app.ads.Schedulers;
import app.ads.SharedState;
import app.ads.StateListener;
import app.ads.StringDispatcher;
import app.ads.StringNotifier;
import app.ads.VideoPlayerAdapter;
import app.ads.ViewSetup;
import app.ads.ViewTracker;
import app.ads.WrappingScheduler;
import adruntime.AppGlobals;
import app.exec.Subscription;
import com.google.android.gms.common.util.IOUtils;
import com.google.android.gms.tasks.Task;
import app.tasks.CompletionListener;
import app.tasks.ContinuationListener;
import com.google.android.gms.tasks.RuntimeExecutionException;

import com.google.android.gms.ads.internal.util.DebugSignalsManager;
import com.google.android.gms.internal.ads.ActiveViewTarget;
import com.google.android.gms.internal.ads.EventForwarder;
import com.google.android.gms.internal.ads.SubscriptionOwner;
import com.google.android.gms.internal.ads.StateSource;
import com.google.android.gms.internal.ads.TargetHolder;
import com.google.android.gms.internal.ads.BridgedEventForwarder;
import com.google.android.gms.internal.ads.JavascriptEngine;
import com.google.android.exoplayer2.util.Log;
import com.google.android.gms.internal.ads.PendingFuture;
import com.google.android.gms.internal.ads.VideoPlayerListener;
import com.google.android.gms.internal.ads.VideoEventListener;
import com.google.android.gms.internal.ads.AdVideoPlayer;
import com.google.android.gms.internal.ads.AdWebView;
import com.google.android.gms.internal.ads.EngineLoadedHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

/**
 * Runnable that performs one of several small tasks, selected by taskId.
 */
public final class MultiTaskRunnable implements Runnable {
	/**
	 * Set once by the constructor and read only by run to pick a branch. Every constructor uses a
	 * different value, and only 23 falls through to the default branch.
	 */
	public final int taskId;
	/**
	 * Which constructor argument lands in which slot differs from constructor to constructor. For
	 * example, taskId 0 keeps the Scheduler in primary and the request in secondary, while taskId
	 * 2 keeps the PlayerMessage in primary and the dispatcher in secondary. run's casts must match
	 * that layout.
	 */
	public final Object primary, secondary;

	public MultiTaskRunnable(DebugRequestInfo debugRequestInfo, Scheduler scheduler) {
		taskId = 0;
		secondary = debugRequestInfo;
		primary = scheduler;
	}

	public MultiTaskRunnable(com.google.android.gms.ads.internal.util.SdkUtils userAgentHolder, Context context) {
		taskId = 1;
		primary = userAgentHolder;
		secondary = context;
	}

	public MultiTaskRunnable(MessageDispatcher dispatcher, PlayerMessage message) {
		taskId = 2;
		secondary = dispatcher;
		primary = message;
	}

	public MultiTaskRunnable(StateSource source, StateListener listener) {
		taskId = 3;
		secondary = source;
		primary = listener;
	}

	public MultiTaskRunnable(androidx.appcompat.widget.WidgetTaskOwner widget, SharedState state) {
		taskId = 4;
		primary = widget;
		secondary = state;
	}

	public MultiTaskRunnable(LoadTask loadTask, IOException ioexception) {
		taskId = 5;
		primary = loadTask;
		secondary = ioexception;
	}

	public MultiTaskRunnable(app.util.TaggedHolder tagged, String string) {
		taskId = 6;
		primary = tagged;
		secondary = string;
	}

	public MultiTaskRunnable(JavascriptEngine webViewHolder, String string) {
		taskId = 7;
		secondary = webViewHolder;
		primary = string;
	}

	public MultiTaskRunnable(VideoPlayerAdapter adapter, String string) {
		taskId = 8;
		secondary = adapter;
		primary = string;
	}

	public MultiTaskRunnable(CacheInfoReceiver receiver, Map map) {
		taskId = 9;
		secondary = receiver;
		primary = map;
	}

	public MultiTaskRunnable(SubscriptionOwner owner, Runnable runnable) {
		taskId = 10;
		secondary = owner;
		primary = runnable;
	}

	public MultiTaskRunnable(AdWebView view, JSONObject jsonobject) {
		taskId = 11;
		secondary = view;
		primary = jsonobject;
	}

	/**
	 * The listener's continuation runs against result in case 22, and its outcome goes to the
	 * listener's sink.
	 */
	public MultiTaskRunnable(ContinuationListener continuationListener, Task result) {
		taskId = 22;
		primary = continuationListener;
		secondary = result;
	}

	/**
	 * Handled by notifyCompletion through the default branch, since no other constructor uses 23.
	 */
	public MultiTaskRunnable(CompletionListener completionListener, Task result) {
		taskId = 23;
		primary = completionListener;
		secondary = result;
	}

	public MultiTaskRunnable(app.util.TaggedHolder tagged, DecoderCounters counters) {
		taskId = 12;
		secondary = tagged;
		primary = counters;
	}

	public MultiTaskRunnable(ResultConsumer consumer, ResultData data) {
		taskId = 13;
		secondary = consumer;
		primary = data;
	}

	public MultiTaskRunnable(AsyncHandler handler, PendingFuture request) {
		taskId = 14;
		secondary = handler;
		primary = request;
	}

	public MultiTaskRunnable(ViewSetup setup, AdWebView view) {
		taskId = 15;
		secondary = setup;
		primary = view;
	}

	public MultiTaskRunnable(com.google.android.gms.internal.ads.EngineLoadedHandler owner, EventPayload payload) {
		taskId = 16;
		secondary = owner;
		primary = payload;
	}

	public MultiTaskRunnable(ListenerBridge bridge, EventPayload payload) {
		taskId = 17;
		secondary = bridge;
		primary = payload;
	}

	public MultiTaskRunnable(InputStream inputstream, ParcelFileDescriptor parcelfiledescriptor) {
		taskId = 18;
		secondary = inputstream;
		primary = parcelfiledescriptor;
	}

	public MultiTaskRunnable(StringDispatcher dispatcher, String string) {
		taskId = 19;
		secondary = dispatcher;
		primary = string;
	}

	public MultiTaskRunnable(StringNotifier notifier, String string) {
		taskId = 20;
		secondary = notifier;
		primary = string;
	}

	public MultiTaskRunnable(com.google.android.gms.internal.ads.TargetHolder owner, DecoderCounters counters) {
		taskId = 21;
		secondary = owner;
		primary = counters;
	}

	/**
	 * Used for taskId 21. owner.target must be a DecoderCountersConsumer or the cast throws.
	 */
	private final void forwardCounters() {
		TargetHolder owner = (TargetHolder) secondary;
		DecoderCounters counters = (DecoderCounters) primary;
		// acquires and releases the monitor before handing the counters on
		synchronized (counters) {}
		DecoderCountersConsumer consumer = (DecoderCountersConsumer) owner.target;
		consumer.consume(counters);
	}

	/**
	 * The null check on callback and the use of callback both happen under the listener's lock.
	 * callback is assumed to be a ContinuationListener. Task.getResult throws if the task did not
	 * succeed, and that exception propagates out of run.
	 */
	private final void notifyCompletion() {
		synchronized (((CompletionListener)primary).lock) {
			if (((CompletionListener) primary).callback != null) {
				((ContinuationListener) ((CompletionListener) primary).callback).sink.setResult(((Task) secondary).getResult());
			}
		}
	}

	@Override
	public void run() {
		switch (taskId) {
			case 0:
				// checkLinked and showLinkDialog receive userId then deviceCode. When checkLinked returns
				// true, the follow-up runs later on the scheduler as DebugLinkTask kind 2 instead of inline.
				DebugRequestInfo debugrequestinfo = (DebugRequestInfo) secondary;
				// A Scheduler is usable as an ExecutorService here, so the follow-up task can be
				// handed to execute.
				ExecutorService scheduler = (Scheduler) primary;
				Objects.requireNonNull(debugrequestinfo);
				DebugSignalsManager debugmanager = AppGlobals.INSTANCE.debugManager;
				Context context = debugrequestinfo.context;
				String userId = debugrequestinfo.userId;
				String deviceCode = debugrequestinfo.deviceCode;

				boolean currentLinked = debugmanager.checkLinked(context, userId, deviceCode);
				if (!currentLinked) {
					debugmanager.showLinkDialog(context, userId, deviceCode);
				} else {
					// In DebugLinkTask, kind 2 only calls debugManager.onDeviceLinked with the
					// request's context. Unlike DebugLinkTask kind 1, this path neither writes
					// debugManager.linked nor saves device details.
					scheduler.execute(new DebugLinkTask(debugrequestinfo, 2));
				}
				return;

			case 1:
				com.google.android.gms.ads.internal.util.SdkUtils userAgentHolder = (com.google.android.gms.ads.internal.util.SdkUtils) primary;
				// userAgent is set and userAgentLock.notifyAll() called inside the block on it. Calling notifyAll
				// outside it would throw IllegalMonitorStateException.
				synchronized (userAgentHolder.userAgentLock) {
					Context userAgentContext = (Context) secondary;

					String userAgent;
					try {
						userAgent = new WebView(userAgentContext).getSettings().getUserAgentString();
					} catch (Throwable throwable) {
						// Any Throwable from creating the WebView, not only exceptions, falls back
						// to getDefaultUserAgent().
						userAgent = com.google.android.gms.ads.internal.util.SdkUtils.getDefaultUserAgent();
					}
					// The field is written before notifyAll, so a woken waiter that re-acquires
					// the lock reads the new value.
					userAgentHolder.userAgent = userAgent;
					userAgentHolder.userAgentLock.notifyAll();
				}
				return;

			case 2:
				PlayerMessage message = (PlayerMessage) primary;
				try {
					MessageDispatcher.deliver(message);
					return;
				} catch (ExoPlaybackException deliveryException) {
					Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", deliveryException);
					// The checked ExoPlaybackException is logged, then rethrown unchecked, so it
					// propagates to whichever thread is running this task.
					throw new RuntimeException(deliveryException);

				}

			case 3:
				StateSource source = (StateSource) secondary;
				StateListener listener = (StateListener) primary;

				int current;
				synchronized (source.lock) {
					// Only the read is guarded. listener.onState receives a snapshot that may
					// already be stale when it runs.
					current = source.state;
				}
				// The listener runs after the lock is released, with the value read while
				// holding it.
				listener.onState(current);
				return;

			case 4:
				SharedState sharedState = (SharedState) secondary;
				// only acquires and releases the monitor
				synchronized (sharedState) {}
				return;

			case 5:
				// The load task's callback must actually be an AdVideoPlayer, or the second cast
				// throws ClassCastException.
				LoadCallback loadCallback = (LoadCallback) ((LoadTask)primary).callback;
				IOException ioexception = (IOException) secondary;
				AdVideoPlayer loader = (AdVideoPlayer) loadCallback;
				ErrorReporter reporter = loader.listener;
				if (reporter != null) {
					// options.reportAsException selects reportException over reportError. A null reporter drops
					// the exception.
					if (loader.options.reportAsException) {
						reporter.reportException("onLoadException", ioexception);
					} else {
						reporter.reportError("onLoadError", ioexception);

					}
				}
				return;

			case 6:
				break;

			// Loads primary into the engine's web view as an HTML string in UTF-8.
			case 7:
				((JavascriptEngine)secondary).webView.loadData((String)primary, "text/html", "UTF-8");
				return;

			case 8:
				VideoPlayerAdapter adapter = (VideoPlayerAdapter) secondary;
				String errorMessage = (String) primary;
				// With no listener the message in errorMessage is dropped. Otherwise it is sent as
				// alternating keys and values.
				VideoPlayerListener playerListener = adapter.listener;
				if (playerListener != null) {
					((VideoEventListener) playerListener).sendEvent("exception", "what", "ExoPlayerAdapter exception", "extra", errorMessage);
				}

				return;

			case 9:
				// The receiver is used through its EventReceiver type. The map is passed on as
				// given under the event name onGcacheInfoEvent.
				EventReceiver receiver = (CacheInfoReceiver) secondary;
				Map params = (Map) primary;
				receiver.onEvent("onGcacheInfoEvent", params);
				return;

			case 10:
				SubscriptionOwner owner = (SubscriptionOwner) secondary;
				Runnable runnable = (Runnable) primary;
				Scheduler background = Schedulers.background;
				// The owner and runnable are wrapped together so the background executor runs them
				// as one unit.
				Subscription subscription = new Subscription(owner, runnable);
				((WrappingScheduler) background).delegate.execute(subscription);
				return;

			case 11:
				((AdWebView)secondary).sendEvent("AFMA_updateActiveView", (JSONObject)primary);
				return;

			case 12:
				app.util.TaggedHolder taggedHolder = (app.util.TaggedHolder) secondary;
				DecoderCounters counters = (DecoderCounters) primary;
				// A null taggedHolder fails here before the monitor on counters is touched.
				Objects.requireNonNull(taggedHolder);
				// acquires and releases the monitor before handing the counters on
				synchronized (counters) {}
				// The holder's second element must be a DecoderCountersListener. It receives the
				// counters only after the empty monitor block above has completed.
				DecoderCountersListener countersListener = (DecoderCountersListener) taggedHolder.second;
				countersListener.onDecoderCounters(counters);
				return;

			case 13:
				((ResultConsumer)secondary).accept((ResultData) primary);
				return;

			case 14:
				AsyncHandler asyncHandler = (AsyncHandler) secondary;
				PendingFuture request = (PendingFuture) primary;
				// Unlike case 10, this runs on the handler's own executor rather than on the
				// shared background scheduler.
				asyncHandler.executor.execute(new Subscription(asyncHandler, request));
				return;

			case 15:
				ViewSetup setup = (ViewSetup) secondary;
				AdWebView view = (AdWebView) primary;
				Objects.requireNonNull(setup);
				// Z() runs before the active-view target is read. setViewTracker runs only when both
				// tracker and target are non-null.
				view.Z();
				// The target is read only after Z() has run, so it reflects whatever Z() set up.
				ActiveViewTarget target = view.getActiveViewTarget();
				ViewTracker tracker = setup.options.tracker;
				if (tracker != null && target != null) {
					target.setViewTracker(tracker);
				}
				return;

			case 16:
				((EventForwarder)((EngineLoadedHandler)secondary).forwarder).listener.onEvent((EventPayload)primary);
				return;

			case 17:
				((BridgedEventForwarder)((ListenerBridge)secondary).target).listener.onEvent((EventPayload)primary);
				return;

			case 18:
				InputStream inputStream = (InputStream) secondary;
				ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) primary;
				// copies the input into the descriptor; both streams are closed afterwards
				try (InputStream input = inputStream;
						OutputStream autoCloseOutputStream = new ParcelFileDescriptor.AutoCloseOutputStream(parcelFileDescriptor)) {
					try {
						// Passing false tells copyStream not to close the streams itself; the
						// try-with-resources block closes both. Data moves in 1024-byte chunks.
						IOUtils.copyStream(input, autoCloseOutputStream, false, 1024);
					} catch (IOException e) {
						// The reader gets the failure, so a cut-off copy does not pass as complete.
						parcelFileDescriptor.closeWithError(e.getMessage());
					}
				} catch (IOException ignored) {
					// I/O failures while closing are ignored
				}

				return;

			case 19:
				((StringDispatcher)secondary).target.accept((String)primary);
				return;

			case 20:
				((StringNotifier)secondary).target.accept((String)primary);
				return;

			case 21:
				forwardCounters();
				return;

			case 22:
				// A canceled task cancels the sink, and the continuation never runs.
				if (((Task) secondary).isCanceled()) {
					((ContinuationListener)primary).sink.setCanceled();
				} else {
					Object result;
					try {
						// Whatever then returns, including null, becomes the sink's result on the
						// line after the catch blocks.
						result = ((ContinuationListener)primary).continuation.then((Task)secondary);
					} catch (RuntimeExecutionException e) {
						// A RuntimeExecutionException is unwrapped when its cause is an Exception,
						// so the sink sees the original failure. For example, an IOException
						// wrapped by getResult reaches the sink as that IOException. A cause that
						// is an Error, or a missing cause, leaves the wrapper itself as the
						// exception.
						if (e.getCause() instanceof Exception) {
							((ContinuationListener)primary).sink.setException((Exception) e.getCause());
						} else {
							((ContinuationListener)primary).sink.setException(e);
						}
						return;
					} catch (Exception e) {
						((ContinuationListener)primary).sink.setException(e);
						// Any other exception thrown by the continuation fails the sink directly,
						// and setResult is skipped.
						return;
					}
					((ContinuationListener)primary).sink.setResult(result);
				}
				return;

			default:
				// Only taskId 23 reaches here, because every other constructor's id has its own
				// case.
				notifyCompletion();

				return;
		}
	}
}
