package adinternal;

import java.util.concurrent.Executor;
import org.json.JSONObject;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the mediation adapter initialization manager. */
public class Manager {
    public Scheduler scheduler;
    public Tracker tracker;
    public Listeners listeners;
    public Executor executor, initExecutor;
    public AdapterFactory adapterFactory;

    public void updateStatus(String adapter, boolean ready, String description, int latency) {
    }

    public interface Tracker {
        void start(String adapter);
    }

    public interface Listeners {
        void dispatch(Action action);
    }

    public interface AdapterFactory {
        Instance create(String adapter, JSONObject settings) throws AdapterException;
    }
}
