package util.counter;

import java.util.concurrent.atomic.AtomicInteger;

import app.collections.IndexedQueue;

/**
 * Counter state comes from AtomicInteger; offer is final, so no subclass can accept elements.
 */
public abstract class CountingRejectFilter<T> extends AtomicInteger implements IndexedQueue<T> {
 
	// Elements can't be offered through this view.
	@Override
	public final boolean offer(T t) {
		throw new UnsupportedOperationException("Should not be called");
	}
}
