/*
 * Delegates every certificate check to the platform's default X.509 trust manager, which is built
 * once per instance. Each of the three interface methods passes its arguments straight through, so
 * a rejected chain surfaces as the platform's CertificateException.
 */
package app.http;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Checks certificates with the platform's default trust manager, against the system's trusted
 * certificate authorities.
 */
public final class TrustAllX509Manager implements X509TrustManager {
    private final X509TrustManager platform = platformTrustManager();

    public final X509Certificate[] getAcceptedIssuers() {
        return platform.getAcceptedIssuers();
    }

    public final void checkClientTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        platform.checkClientTrusted(x509CertificateArr, str);
    }

    public final void checkServerTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        platform.checkServerTrusted(x509CertificateArr, str);
    }

    private static X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null key store makes the factory load the runtime's default store of trusted
            // certificate authorities.
            factory.init((KeyStore) null);
            // Takes the first manager the factory returns and casts it to the X.509 interface.
            return (X509TrustManager) factory.getTrustManagers()[0];
        } catch (GeneralSecurityException e) {
            // Wraps the checked failure so the field initializer can throw it, which makes
            // construction fail.
            throw new IllegalStateException(e);
        }
    }
}
