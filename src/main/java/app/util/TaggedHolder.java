/*
 * Packs two untyped slots, first and second, with an integer kind that each constructor fixes, so
 * one class serves as subtitle, ad callback, event dispatcher, tokenizer, ping writer and more.
 * Each interface method casts the slots to the types one particular constructor stores, so it
 * behaves as intended only on an instance built that way; a non-null slot of another type makes
 * the cast throw ClassCastException. Where several layouts share a method, the kind picks the
 * branch. The slots stay public and mutable after construction, while kind is final.
 */
package app.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.internal.ads.EngineFactory;
import com.google.android.gms.internal.ads.AdVideoPlayer;
import com.google.android.gms.internal.ads.AdWebView;
import com.google.android.gms.internal.ads.AdWebViewClient;

import app.bundle.Listener;

import com.google.android.gms.ads.AdError;

import adutil.AdLog;
import app.debug.MultiTaskRunnable;
import adsutil.OfflinePingService;
import app.debug.ResultCallback;

import com.google.android.exoplayer2.util.Assertions;

import mediation.AdListener;
import mediation.AdRequestInfo;
import mediation.AdResult;

import androidx.core.util.Pair;


import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;

import tasks.Subscription;

import com.google.android.gms.dynamic.ObjectWrapper;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import ads.AdCallback;
import ads.AdLoadListener;
import ads.AdRequest;
import ads.AdResultWrapper;
import ads.Adapter;
import ads.AppProvider;
import ads.BaseAdRequest;
import ads.Buffer;
import ads.Callback;
import ads.Channel;
import ads.Codec;
import ads.CodecSource;
import ads.Config;
import ads.Consumer;
import ads.Emitter;
import ads.Empty;
import ads.EngineClient;
import ads.Event;
import ads.EventContext;
import ads.EventLogger;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import ads.ExecuteTask;
import ads.ExecutorClient;
import ads.Extras;
import ads.FirstOption;
import ads.Holder;
import ads.Info;
import ads.Job;
import ads.LoadError;
import ads.Mediator;
import ads.Notifier;
import ads.Options;
import ads.PageObserver;
import ads.Params;
import ads.Pending;
import ads.PingData;
import ads.PositionRunnable;
import ads.Provider;
import ads.Relay;
import ads.Reporter;
import ads.Requester;
import ads.Response;
import ads.Result;
import ads.Scheduler;
import ads.SecondOption;
import ads.Session;
import ads.SessionHandle;
import ads.Sink;
import app.ads.DecoderCountersListener;
import ads.Subscriber;
import ads.TokenIterable;
import ads.Tokenizer;
import ads.Validator;
import ads.Wrapper;

public class TaggedHolder<T> implements Subtitle, Channel, Listener, Sink, Emitter,
		com.google.android.gms.ads.mediation.MediationAdLoadCallback, Notifier, Requester, Reporter, Subscriber, Consumer, Provider {
	
	/**
	 * Untyped slot whose runtime type depends on the constructor used; methods cast it back.
	 */
	public T first;
	public T second;
	
	/**
	 * Fixed by each constructor; equals, hashCode, toString, onFailure, onSuccess, dispatchEvent
	 * and onLoadFinished branch on it.
	 */
	public final int kind;

	/**
	 * Kind 19 layout: first holds the fixed message name and second the extras Map, the pair
	 * applyTo sends.
	 */
	public TaggedHolder(Map extras) {
		kind = 19;
		first = (T) "sendMessageToNativeJs";
		second = (T) extras;
	}
	/**
	 * Casts first to a Map<String,String> and returns this so calls can chain.
	 */
	public TaggedHolder withParam(String key, String value) {
		((Map<String,String>) first).put(key, value);
		return this;
	}
	public TaggedHolder withGqi(Params params) {
		((Map<String,String>) first).put("gqi", params.value);
		return this;
	}
	
	/**
	 * Kind 13 layout: logs an event with "am", the String in first and the Bundle in second.
	 */
	@Override
	public void sendSignal(EventLogger logger) {
		logger.logEvent("am", (String) first, (Bundle) second);
	}
	
	/**
	 * Sends the message named by first with the Map in second through the given AdWebView; the
	 * kind 19 constructor fills these slots.
	 */
	@Override
	public void applyTo(Object ad) {
		((AdWebView) ad).sendMessage((String) first, (Map<String,String>) second);
	}

	/**
	 * Kind 3 layout (URL, ResultCallback): logs the failure and then reports a null result, so the
	 * caller sees failure as null.
	 */
	@Override
	public void onLoadFailed(LoadError error) {
		
		// Initial capacity 21 is the 20 characters of "Failed to load URL: " plus the newline, so
		// a 30-character URL and a 10-character error fit 61 chars with no resize.
		StringBuilder message = new StringBuilder(21 + String.valueOf((String) first).length()
				+ String.valueOf(error.toString()).length());
		message.append("Failed to load URL: ").append((String) first).append("\n").append(error.toString());
		AdLog.logInfo(message.toString());
		
		((ResultCallback) second).onResult(null);
	}
	
	/**
	 * Kind 0 compares against an androidx Pair, not another TaggedHolder: equal when both slots
	 * match by identity or equals, so null matches only null. Other kinds use identity.
	 */
	@Override
	public boolean equals(Object other) {
		switch(kind) {
		case 0:
			if (!(other instanceof Pair)) {
				return false;
			} else {
				Pair pair = (Pair)other;
				return (pair.first == this.first || pair.first != null && pair.first.equals(this.first)) && (pair.second
						== this.second || pair.second != null && pair.second.equals(this.second));
			}
		default:
			return super.equals(other);
		}
	}
	
	@Override
	public int hashCode() {
		// Kind 0 XORs the slot hashes, with null counting as 0; hashes 5 and 3 give 6, and equal
		// slots cancel to 0.
		switch(kind) {
		case 0:
			return (this.first == null ? 0 : this.first.hashCode()) ^ (this.second == null ? 0 : this.second.hashCode());
		default:
			return super.hashCode();
		}
	}
	
	@Override
	public String toString() {
		switch(kind) {
		case 0:
			// Kind 0 renders as Pair{first second}, e.g. Pair{a 1}.
			return "Pair{" + this.first + " " + this.second + "}";
		default:
			return super.toString();
		}
	}
	
	/**
	 * Kind 21 layout: submits the Callback in first to the Scheduler in second, then subscribes a
	 * Relay that feeds consumer, passing the same Scheduler to subscribe.
	 */
	public void observeDatabase(Consumer<SQLiteDatabase, Void> consumer) {
		Scheduler scheduler = (Scheduler) second;
		Callback callback = (Callback) first;
		Pending pending = scheduler.submit(new Wrapper(callback));
		Relay relay = new Relay(consumer, 0);
		pending.subscribe(new Subscription(pending, relay), (Scheduler) second);
	}
	
	@Override
	public SessionHandle createSession() {
		// Kind 27 layout: pairs the stored application context with a fresh session from the
		// AppProvider in second.
		return new Session((Context) first, ((AppProvider) second).createSession());
	}
	
	@Override
	public void onError(Throwable exception) {
	}
	
	@Override
	public void onFailure(AdError error) {
		int responseCode;
		String message;
		String domain;
		switch(kind) {
			case 10:
				try {
					// Kind 10 layout: second is the Mediator, first the AdCallback. The three
					// notifications run in this order; a RemoteException from any skips the rest
					// and is only logged.
					String adapterName = ((Mediator) second).adapter.getClass().getCanonicalName();
					responseCode = error.code;
					message = error.message;
					domain = error.domain;
					// Capacity 87 covers the 76 fixed characters of the three labels plus 11 for
					// the longest int, -2147483648; the builder still grows if needed.
					StringBuilder sb = new StringBuilder(87 + String.valueOf(adapterName).length() + String.valueOf(message).length()
							+ String.valueOf(domain).length());
					sb.append(adapterName);
					sb.append("failed to loaded mediation ad: ErrorCode = ").append(responseCode);
					sb.append(". ErrorMessage = ").append(message);
					sb.append(". ErrorDomain = ").append(domain);
					AdLog.logDebug(sb.toString());
					((AdCallback) first).notifyResponse(error.getResponseInfo());
					((AdCallback) first).notifyError(error.code, error.message);
					((AdCallback) first).notifyErrorCode(error.code);
				} catch (RemoteException e) {
					AdLog.logError("", e);
				}
				break;
			default:
				// Kind 11 layout: first is the AdLoadListener, told of the failure with the
				// response info.
				try {
					((AdLoadListener) first).onAdFailed(error.getResponseInfo());
				} catch (RemoteException e) {
					AdLog.logError("", e);
				}
				break;
		}
    }

	/**
	 * Kind 2 layout: cues and their start times in microseconds as parallel arrays; times must be
	 * ascending for the binary searches below.
	 */
	public TaggedHolder(Cue[] cues, long[] cueTimesUs) {
		kind = 2;
		first = (T) cues;
		second = (T) cueTimesUs;
	}

	@Override
	public List<Cue> getCues(long timeUs) {
		// Floor search: for times {0, 1000, 5000} and timeUs 3000 the index is 1, so cues[1] is
		// returned; timeUs below 0 gives -1 and no cues, as does a null entry.
		int cueIndex = Util.binarySearchFloor((long[]) second, timeUs, true, false);
		if (cueIndex != -1 && ((Cue[]) first)[cueIndex] != null) {
			return Collections.singletonList(((Cue[]) first)[cueIndex]);
		} else {
			return Collections.emptyList();
		}
	}
	@Override
	public long getEventTime(int index) {
		// index must lie in [0, length).
		Assertions.checkArgument(index >= 0);
		Assertions.checkArgument(index < ((long[]) second).length);
		return ((long[]) second)[index];
	}
	@Override
	public int getEventTimeCount() {
		return ((long[]) second).length;
	}
	@Override
	public int getNextEventTimeIndex(long timeUs) {
		// Ceil search for the first time strictly after timeUs: with {0, 1000, 5000}, 1000 gives
		// 2, while 5000 gives 3, past the end, which becomes -1.
		int index = Util.binarySearchCeil((long[]) second, timeUs, false, false);
		return index < ((long[]) second).length ? index : -1;
	}

	/**
	 * Kind 3 layout read by onLoadFailed.
	 */
	public TaggedHolder(String url, ResultCallback callback) {
		kind = 3;
		first = (T) url;
		second = (T) callback;
	}
	public static TaggedHolder wrap(CodecSource source) {
		return new TaggedHolder(new Codec(source));
	}

	/**
	 * Kind 14 layout: asks the next Requester in second for its request and wraps it, with fields
	 * of the player in first, in a new AdRequest.
	 */
	@Override
	public BaseAdRequest createAdRequest() {
		return new AdRequest(((AdVideoPlayer) first).g, ((Requester) second).createAdRequest(), ((AdVideoPlayer) first).u,
				((AdVideoPlayer) first).v, (AdVideoPlayer) first, new Holder((AdVideoPlayer) first));
	}
	@Override
	public Object onSuccess(Object ad) {
		switch(kind) {
			// Kind 10: stores the ad's listener on the Mediator before signalling loaded; a
			// Response is returned even when the signal throws RemoteException.
			case 10:
				final AdListener listener = (AdListener) ad;
				try {
					((Mediator) second).listener = listener;
					((AdCallback) first).notifyLoaded();
				} catch (RemoteException e) {
					AdLog.logError("", e);
				}
				return new Response((AdCallback) first);
			default:
				final AdResult adResult = (AdResult) ad;
				// Default path (kind 11 layout): a null ad is reported as a failure and yields
				// null instead of a Result.
				if (adResult == null) {
					AdLog.logInfo("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
					try {
						((AdLoadListener) first).onAdFailedMessage("Adapter returned null.");
					} catch (RemoteException e) {
						AdLog.logError("", e);
					}
					return null;
				} else {
					try {
						((AdLoadListener) first).onAdLoaded(new AdResultWrapper(adResult));
					} catch (RemoteException e) {
						AdLog.logError("", e);
					}
					// Wraps the AdCallback in second, the same callback the kind 11 constructor
					// received.
					return new Result((AdCallback) second);
				}
		}
	}

	@Override
	public void dispatchEvent(Object entityEvent) {
		switch(kind) {
			case 6: {
				Event event = (Event) entityEvent;
				return;
			}
			case 7: {
				Event event = (Event) entityEvent;
				return;
			}
			// Kind 8 applies the event with the stored context and options.
			case 8: {
				EventContext context = (EventContext) this.first;
				Options options = (Options) this.second;
				((Event) entityEvent).apply(context, options);
				return;
			}
			case 12: {
				Event event = (Event) entityEvent;
				return;
			}
			default: {
				Event event = (Event) entityEvent;
				return;
			}
		}
	}

	@Override
	public void onLoadFinished(boolean loaded) {
		HashMap<String, String> msg;
		Map info;
		AdWebView webView;
		switch (kind) {
			// Kind 17: tells the validator's bridge that its HTML loaded, tagged with the id taken
			// from the info map.
			case 17:
				Validator validator = (Validator) first;
				info = (Map) second;
				Objects.requireNonNull(validator);
				msg = new HashMap<String, String>();
				msg.put("messageType", "validatorHtmlLoaded");
				msg.put("id", (String) info.get("id"));
				validator.bridge.sendMessage("sendMessageToNativeJs", msg);
				break;
			// Default (kind 23 layout): calls Z on the web view before s on its client, in that
			// order.
			default:
				PageObserver observer = (PageObserver) first;
				webView = (AdWebView) second;
				webView.Z();
				((AdWebViewClient) webView.getClient()).s();
		}
	}

	@Override
	public Object apply(Object value) {
		// Kind 22 layout: the database arrives as value, config and ping come from the slots.
		Config config = (Config) first;
		PingData ping = (PingData) second;
		SQLiteDatabase database = (SQLiteDatabase) value;
		Objects.requireNonNull(config);
		ContentValues values = new ContentValues();
		values.put("timestamp", Long.valueOf(ping.timestamp));
		values.put("gws_query_id", ping.gwsQueryId);
		values.put("url", ping.url);
		// Stored one lower than held: eventState 1 is written as 0, 2 as 1.
		values.put("event_state", Integer.valueOf(ping.eventState - 1));
		// The row is inserted before any sender is scheduled, so it is already stored when a
		// sender runs; with no service the ping just stays buffered.
		database.insert("offline_buffered_pings", null, values);
  		OfflinePingService service = com.google.android.gms.ads.internal.util.SdkUtils.getOfflinePingService(config.context);
  		if(service != null) {
  			try {
  				Context context = config.context;
  				com.google.android.gms.dynamic.IObjectWrapper wrapper = ObjectWrapper.wrap(context);
  				service.scheduleSender(wrapper);
  			} catch (RemoteException e) {
  				AdLog.logWarning("Failed to schedule offline ping sender.", e);
  			}
  		}

  		return null;
	}


	/**
	 * Kind 13 layout read by sendSignal.
	 */
	public TaggedHolder(String eventName, Bundle data) {
		kind = 13;
		first = (T) eventName;
		second = (T) data;
	}

	public TaggedHolder(String name, String[] values) {
		kind = 28;
		first = (T) name;
		second = (T) values;
	}
	
	/**
	 * Posts only when first holds a Handler; the kind 18 constructor leaves it null when there is
	 * no listener, so nothing is posted then.
	 */
	public void postToHandler(DecoderCounters counters) {
		synchronized(counters) {
		}
		Handler handler = ((Handler) first);
		if (handler != null) {
			handler.post(new MultiTaskRunnable(this, counters));
		}
	}
	
	public TaggedHolder(AdVideoPlayer player, Requester next) {
		kind = 14;
		first = (T) player;
		second = (T) next;
	}

	/**
	 * Stores the application context, not the one passed in, with a new AppProvider for
	 * createSession.
	 */
	public TaggedHolder(Context context) {
		kind = 27;
		AppProvider provider = new AppProvider();
		first = (T)context.getApplicationContext();
		second = (T) provider;
	}
	
	public TaggedHolder(Handler handler, Adapter errorHandler) {
		kind = 5;
		// A null handler fails here with NullPointerException rather than later.
		Objects.requireNonNull(handler);
		first = (T) handler;
		second = (T) errorHandler;
	}

	/**
	 * The client goes to first and the engine to second, the reverse of the parameter order, as
	 * onEngineLoadFailed expects.
	 */
	public TaggedHolder(EngineFactory engine, EngineClient client) {
		kind = 9;
		first = (T) client;
		second = (T) engine;
	}

	@Override
	public void onEngineLoadFailed() {
		// The flag change and the failure handler both run under the engine's lock.
		synchronized (((EngineFactory) second).lock) {
			((EngineFactory) second).state = 1;
			// The state is set before the client's failure handler runs, so the handler sees the
			// new value.
			AdLog.logVerbose("Failed loading new engine. Marking new engine destroyable.");
			((EngineClient) first).handleFailure();
		}
	}

	public TaggedHolder(Handler handler, DecoderCountersListener listener) {
		kind = 18;
		// Without a listener the handler is dropped, which makes postToHandler post nothing.
		first = (T) ((listener == null) ? (Handler) null : handler);
		second = (T) listener;
	}

	/**
	 * Kind 25 layout: the Tokenizer sits in second and first holds the shared Empty instance.
	 */
	public TaggedHolder(Tokenizer tokenizer) {
		kind = 25;
		second = (T) tokenizer;
		first = (T) Empty.instance;
	}

	/**
	 * Kind 26 holds one option: FirstOption in first or SecondOption in second, with the other
	 * slot null, so the non-null slot tells which.
	 */
	public TaggedHolder(FirstOption option) {
		kind = 26;
		first = (T) option;
		second = (T) null;
	}
	public TaggedHolder(SecondOption option) {
		kind = 26;
		first = null;
		second = (T) option;
	}

	/**
	 * A null sequence fails at call time; the returned TokenIterable keeps this holder and the
	 * sequence.
	 */
	public Iterable<String> split(CharSequence sequence) {
		Objects.requireNonNull(sequence);
		return new TokenIterable(this, sequence);
	}

	/**
	 * Delegates to the Tokenizer in second, passing this holder along.
	 */
	public Iterator<String> tokenize(CharSequence sequence) {
		return ((Tokenizer) second).iterate(this, sequence);
	}

	public TaggedHolder(Callback callback, Scheduler scheduler) {
		kind = 21;
		first = (T) callback;
		second = (T) scheduler;
	}

	public TaggedHolder(EventContext context, Options options) {
		kind = 8;
		first = (T) context;
		second = (T) options;
	}

	public TaggedHolder(Job job, Runnable change) {
		kind = 16;
		first = (T) job;
		second = (T) change;
	}

	/**
	 * first must hold a Handler; the PositionRunnable carrying these values runs on that Handler's
	 * thread.
	 */
	public void postProgress(final int id, final int fin, final int i, final float vel) {
		((Handler) first).post(new PositionRunnable(this, id, fin, i, vel));
	}

	public TaggedHolder(EventContext context, String message) {
		kind = 6;
		first = (T) context;
		second = (T) message;
	}

	public TaggedHolder(EventContext context, Exception error) {
		kind = 7;
		first = (T) context;
		second = (T) error;
	}

	public TaggedHolder(EventContext context, Extras extras) {
		kind = 12;
		first = (T) context;
		second = (T) extras;
	}

	public TaggedHolder(EventContext context, Info info) {
		kind = 15;
		first = (T) context;
		second = (T) info;
	}

	public TaggedHolder(CustomEventAdapter adapter, AdRequestInfo requestInfo) {
		kind = 4;
		first = (T) adapter;
		second = (T) requestInfo;
	}

	public TaggedHolder(AdLoadListener listener, AdCallback callback) {
		kind = 11;
		first = (T) listener;
		second = (T) callback;
	}

	/**
	 * Reversed order: the AdCallback goes to first and the Mediator to second, as onFailure and
	 * onSuccess expect.
	 */
	public TaggedHolder(Mediator mediator, AdCallback adCallback) {
		kind = 10;
		first = (T) adCallback;
		second = (T) mediator;
	}

	public TaggedHolder(Validator validator, Map info) {
		kind = 17;
		first = (T) validator;
		second = (T) info;
	}

	/**
	 * Kind 22 layout read by apply.
	 */
	public TaggedHolder(Config config, PingData ping) {
		kind = 22;
		first = (T) config;
		second = (T) ping;
	}

	public TaggedHolder(PageObserver observer, AdWebView webView) {
		kind = 23;
		first = (T) observer;
		second = (T) webView;
	}

	/**
	 * Kind 20: first starts as an empty ConcurrentHashMap, second holds the client whose executor
	 * schedule uses.
	 */
	public TaggedHolder(ExecutorClient client) {
		kind = 20;
		second = (T) client;
		first = (T) new ConcurrentHashMap();
	}

	/**
	 * Hands a new ExecuteTask for this holder to the client's executor, so the task runs on that
	 * executor's threads.
	 */
	public void schedule() {
		((ExecutorClient) second).executor.execute(new ExecuteTask(this));
	}

	/**
	 * Kind 24 builds a Buffer with a Codec over it, kind 1 a ByteArrayOutputStream of initial size
	 * 512 with a DataOutputStream writing into it; any other kind, 0 included, leaves both slots
	 * null.
	 */
	public TaggedHolder(int kind) {
		this.kind = kind;
		switch (kind) {
		default:
			return;
		case 24:
			Buffer buf = new Buffer();
			first = (T) buf;
			second = (T) new Codec(buf);
			return;
		case 1:
			first = (T) new ByteArrayOutputStream(512);
			second = (T) new DataOutputStream((ByteArrayOutputStream) first);
		}
	}

	/**
	 * Writes the low 32 bits of var big-endian, most significant byte first: 258 gives 0, 0, 1, 2,
	 * and 2^32 + 1 gives 0, 0, 0, 1 since higher bits are dropped.
	 */
	public static void writeInt32(DataOutputStream out, long var) throws IOException {
		out.writeByte((int) (var >>> 24) & 255);
		out.writeByte((int) (var >>> 16) & 255);
		out.writeByte((int) (var >>> 8) & 255);
		out.writeByte((int) var & 255);
	}
}
