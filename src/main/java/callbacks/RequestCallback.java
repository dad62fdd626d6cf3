package callbacks;

/**
 * Result of one Instagram request. onComplete is called when the request has finished (after
 * onSuccess), onError instead of both when it fails.
 */
public interface RequestCallback<T> {
    void onComplete();

    void onSuccess(T result);

    void onError(Throwable error);
}
