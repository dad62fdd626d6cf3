package apiinternal;

import java.util.Set;
import com.google.android.gms.common.api.Scope;

/** Stand-in for a Google Play services internal (obfuscated, no public API): the sign-in coordinator. */
public class SignInCoordinator {
    public SignInCallbacks callbacks;
    public Set<Scope> scopes;
    public Object client;
}
