package app.holder;

import services.Service;

/**
 * Holds a single {@link Service} instance.
 */
public class ServiceHolder {

  /**
   * Set once in the constructor and never replaced.
   */
  public final Service wrapped;

  public ServiceHolder(Service service) {
    this.wrapped = service;
  }
}
