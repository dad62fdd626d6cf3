package signin;

import com.google.android.gms.common.ConnectionResult;
import commoninternal.ResolveAccountResponse;

/** Stand-in for a Google Play services internal (obfuscated, no public API): the sign-in response. */
public class SignInResponse {
    public ConnectionResult connectionResult;
    public ResolveAccountResponse resolveAccountResponse;
}
