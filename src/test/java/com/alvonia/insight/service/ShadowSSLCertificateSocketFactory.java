package com.alvonia.insight.service;

import android.net.SSLCertificateSocketFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.util.Collections;

import javax.net.ssl.SNIHostName;
import javax.net.ssl.SNIServerName;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

/**
 * The platform's SSLCertificateSocketFactory makes sockets of the device's Conscrypt, which the
 * JVM has not: here its sockets come from the JVM's TLS with the trust managers set on the
 * factory, and setHostname sets SNI through SSLParameters.
 */
@Implements(SSLCertificateSocketFactory.class)
public class ShadowSSLCertificateSocketFactory {
    @RealObject
    private SSLCertificateSocketFactory realObject;

    @Implementation
    protected Socket createSocket() throws IOException {
        TrustManager[] trustManagers = ReflectionHelpers.getField(realObject, "mTrustManagers");
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, trustManagers, null);
            return context.getSocketFactory().createSocket();
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    @Implementation
    protected void setHostname(Socket socket, String hostName) {
        SSLSocket sslSocket = (SSLSocket) socket;
        SSLParameters parameters = sslSocket.getSSLParameters();
        parameters.setServerNames(Collections.<SNIServerName>singletonList(new SNIHostName(hostName)));
        sslSocket.setSSLParameters(parameters);
    }
}
