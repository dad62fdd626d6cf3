package app.collections;

import reactive.Releasable;

/**
 * Queue is extended as a raw type, so T does not reach its methods.
 */
public interface IndexedQueue<T> extends Releasable, Queue {
  int requestMode(int mode);
}
