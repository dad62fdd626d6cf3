package app.collections;

public interface Queue<T> {

  T peek();

  /**
   * Removes all items from the collection.
   */
  void clear();

  /**
   * Returns {@code true} if the collection is empty, {@code false} otherwise.
   */
  boolean isEmpty();

  boolean offer(T item);
}
