/*
 * Combines a disposable resource with a queue that accepts mode requests.
 */
package app.collections;

import io.reactivex.rxjava3.disposables.Disposable;

public interface IndexedQueue<T> extends Disposable, Queue<T> {
  int requestMode(int mode);
}
