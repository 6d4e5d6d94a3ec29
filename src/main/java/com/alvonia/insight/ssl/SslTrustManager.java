package com.alvonia.insight.ssl;

import android.content.Context;
import android.util.Log;

import com.alvonia.insight.enums.CtTestTypes;
import com.alvonia.insight.utils.TruststoreLoader;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trusts a server by the app's own truststore first, else by the device's, and tells which one
 * it was (getTestType) and which certificates the server showed (getCertificateInfo).
 */
public class SslTrustManager implements X509TrustManager {
    private static X509TrustManager ownTrustManager;

    private final X509TrustManager own;
    private final X509TrustManager device;
    private CtTestTypes testType = CtTestTypes.Unknown;
    private String certificateInfo = "";

    /**
     * forceReload reads the own truststore again, as after TruststoreLoader stored a new one.
     */
    public SslTrustManager(Context context, boolean forceReload) {
        synchronized (SslTrustManager.class) {
            if (forceReload || ownTrustManager == null) {
                try {
                    KeyStore store = TruststoreLoader.load(context);
                    ownTrustManager = store == null ? null : trustManager(store);
                } catch (Exception e) {
                    Log.w("SslTrustManager", "own truststore: " + e);
                    ownTrustManager = null;
                }
            }
            own = ownTrustManager;
        }
        X509TrustManager system = null;
        try {
            system = trustManager(null);
        } catch (GeneralSecurityException e) {
            Log.w("SslTrustManager", "device truststore: " + e);
        }
        device = system;
    }

    private static X509TrustManager trustManager(KeyStore store) throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(store);
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        throw new GeneralSecurityException("no X509TrustManager");
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        StringBuilder info = new StringBuilder();
        for (X509Certificate certificate : chain) {
            info.append(certificate.getSubjectX500Principal().getName()).append(" / ");
        }
        certificateInfo = info.toString();

        if (own != null) {
            try {
                own.checkServerTrusted(chain, authType);
                testType = CtTestTypes.SSLOwnTs;
                return;
            } catch (CertificateException e) {
                // try the device's truststore
            }
        }
        if (device == null) {
            throw new CertificateException("no truststore");
        }
        device.checkServerTrusted(chain, authType);
        testType = CtTestTypes.SSLDeviceTs;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (device == null) {
            throw new CertificateException("no truststore");
        }
        device.checkClientTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return device == null ? new X509Certificate[0] : device.getAcceptedIssuers();
    }

    public CtTestTypes getTestType() {
        return testType;
    }

    public String getCertificateInfo() {
        return certificateInfo;
    }
}
