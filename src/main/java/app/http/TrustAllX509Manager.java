/*
 * X509 trust manager whose check methods return without throwing, so every client and server chain
 * passes, and which reports an empty array of accepted issuers.
 */
package app.http;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public final class TrustAllX509Manager implements X509TrustManager {
    public final X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }

    public final void checkClientTrusted(X509Certificate[] x509CertificateArr, String str) {
    }

    public final void checkServerTrusted(X509Certificate[] x509CertificateArr, String str) {
    }
}
