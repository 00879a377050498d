/*
 * Hostname verifier whose verify returns true for every host and session, shared through one
 * static instance.
 */
package app.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class NoopHostnameVerifier implements HostnameVerifier {
    public static final NoopHostnameVerifier INSTANCE = new NoopHostnameVerifier();

    public final boolean verify(String str, SSLSession sSLSession) {
        return true;
    }
}
