package apiinternal;

import java.util.Set;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.IAccountAccessor;

/** Stand-in for a Google Play services internal (obfuscated, no public API): the sign-in callbacks of a client connection. */
public class ClientConnectionCallbacks implements SignInCallbacks {
    public IAccountAccessor accountAccessor;
    public Set<Scope> scopes;
    public boolean ready;
    public Client client;

    public void onSignInFailed(ConnectionResult result) {
    }

    public interface Client {
        void requestService(IAccountAccessor accountAccessor, Set<Scope> scopes);
    }
}
