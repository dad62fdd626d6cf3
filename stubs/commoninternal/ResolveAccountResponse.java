package commoninternal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.IAccountAccessor;

/** Stand-in for a Google Play services internal (obfuscated, no public API): the resolve-account response. */
public class ResolveAccountResponse {
    public ConnectionResult connectionResult;
    public IAccountAccessor accountAccessor;

    public IAccountAccessor getAccountAccessor() {
        return accountAccessor;
    }
}
