package services;

/** Stand-in for the type that app.holder.ServiceHolder wraps (unidentified library internal). */
public interface Service {
}
