/*
 * Keeps arbitrary string-keyed values in a mutable map that serves as a NetworkExtras object.
 */
package app.bundle;

import java.util.HashMap;

import com.google.android.gms.ads.mediation.NetworkExtras;

/**
 * Deprecated {@link NetworkExtras} implementation.
 */
@Deprecated
public final class ExtrasBundle implements NetworkExtras {

  public final HashMap<String, Object> values = new HashMap<>();

}
