package callbacks;

/**
 * Result of one Instagram request. onStart is called when the request has finished (after
 * onSuccess), onError instead of both when it fails.
 */
public interface RequestCallback<T> {
    void onStart();

    void onSuccess(T result);

    void onError(Throwable error);
}
