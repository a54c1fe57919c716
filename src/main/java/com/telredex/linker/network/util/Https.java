/*
 * Supplies TLS pieces that defer to the platform's own checks. ignoreVerify() builds an
 * SSLSocketFactory from an SSLContext initialised with this class's X509 trust manager.
 * getHostnameVerifier() wraps the default HttpsURLConnection verifier. The X509 trust manager
 * looks up the system default X509TrustManager on each check and forwards the chain to it, so
 * acceptance follows the device's trust store. One shared instance is created eagerly and handed
 * out by getInstance().
 */
package com.telredex.linker.network.util;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * https证书与主机名校验，使用系统默认的校验规则
 */

public class Https {

    private static Https instance = new Https();

    private Https(){}

    public static Https getInstance(){
        return instance;
    }

    /**
     * 创建使用本类证书校验的SSLSocketFactory，失败时返回null
     */
    public SSLSocketFactory ignoreVerify() {
        SSLSocketFactory ssfFactory = null;

        try {
            SSLContext sc = SSLContext.getInstance("SSL");
            // Null key managers means no client certificate is offered; the trust manager decides
            // which peer chains are accepted.
            sc.init(null, new TrustManager[] { getTrustManager() } , new SecureRandom());

            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null when getting or initialising the context threw, since the catch only prints the
        // trace.
        return ssfFactory;
    }

    public X509TrustManager getTrustManager() {

        return new X509();
    }

    public HostnameVerifier getHostnameVerifier() {

        return new HostnameVerifierImpl();
    }

    private class HostnameVerifierImpl implements HostnameVerifier {

        @Override
        public boolean verify(String hostname, SSLSession session) {
            // The default verifier is fetched at call time, so a later
            // HttpsURLConnection.setDefaultHostnameVerifier changes what this accepts.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

    private class X509 implements X509TrustManager {

        // 系统默认的证书校验器
        private X509TrustManager systemTrustManager() throws CertificateException {
            // Initialising with a null KeyStore loads the system trust store, and the first
            // X509TrustManager found is used. Lookup errors, or finding none, surface as
            // CertificateException, which fails the handshake.
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new CertificateException(e);
            }
            throw new CertificateException("No system X509TrustManager");
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            systemTrustManager().checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            // A fresh system trust manager checks each chain; a rejection propagates as
            // CertificateException and the connection is refused.
            systemTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // Reports no accepted issuers; chain validation itself happens in the two check
            // methods above.
            return new X509Certificate[0];
        }
    }
}
