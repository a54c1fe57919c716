/*
 * Wraps the platform's default X509 trust manager and passes client checks, server checks and
 * accepted issuers straight through to it. The constructor looks that manager up once from the
 * default TrustManagerFactory. Each check then throws CertificateException exactly when the
 * platform's manager does, and passes when it passes.
 */
package com.telredex.linker.api.persistentcookiejar.netprovider;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The trust manager handed to OkHttp: checks certificates against the system's trusted CAs.
 */
public class MyTrustManager implements X509TrustManager {

    private final X509TrustManager delegate;

    public MyTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trust store.
            factory.init((KeyStore) null);
            X509TrustManager found = null;
            // The first X509TrustManager the factory returns is used; any others are ignored.
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    found = (X509TrustManager) tm;
                    break;
                }
            }
            delegate = found;
        } catch (Exception e) {
            // Any failure during lookup, such as an unknown algorithm or a failed init, makes
            // construction throw instead of returning a half-built object.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return delegate.getAcceptedIssuers();
    }
}
