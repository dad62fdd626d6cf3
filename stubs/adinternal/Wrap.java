package adinternal;

import admodel.Token;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the wrapping of an error token. */
public class Wrap {
    public static Object wrap(Token token) {
        return token;
    }
}
