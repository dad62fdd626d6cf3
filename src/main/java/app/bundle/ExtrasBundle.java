package app.bundle;

import java.util.HashMap;

import base.KeyValueStore;

/**
 * Deprecated {@link KeyValueStore} implementation.
 */
@Deprecated
public final class ExtrasBundle implements KeyValueStore {

  /**
   * Holds the stored entries under string keys. It starts empty.
   */
  public final HashMap<String, Object> values = new HashMap<>();

}
