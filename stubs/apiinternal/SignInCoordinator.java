package apiinternal;

import java.util.Set;
import api.ApiSpec;
import com.google.android.gms.common.api.Scope;
import signinclient.SignInApiClient;
import signinclient.SignInSettings;

/** Stand-in for a Google Play services internal (obfuscated, no public API): the sign-in coordinator. */
public class SignInCoordinator {
    public static ApiSpec.ClientFactory<? extends SignInApiClient, SignInSettings> clientBuilder;
    public SignInCallbacks callbacks;
    public Set<Scope> scopes;
    public Object client;
}
