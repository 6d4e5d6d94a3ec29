package com.alvonia.insight.utils;

import android.content.Context;

import com.alvonia.insight.InsightCore;
import com.alvonia.insight.SessionSettings;
import com.alvonia.insight.time.TimeServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Collection;

/**
 * The app's own truststore: PEM certificates fetched from the address that the setting
 * truststore_url gives and kept in the app's files.
 */
public class TruststoreLoader {

    /**
     * Fetches the truststore when its source is newer than the one in use. True when a new
     * truststore was stored.
     */
    public static boolean checkAndLoadTruststore(Context context) throws IOException, GeneralSecurityException {
        SessionSettings settings = InsightCore.getInsightSettings();
        settings.setTruststoreLastCheck(TimeServer.getCurrentTimeMillis());

        String source = settings.getTruststoreUrl();
        if (source.isEmpty()) {
            return false;
        }

        URLConnection connection = new URL(source).openConnection();
        long modified = connection.getLastModified();
        File file = file(context);
        if (file.exists() && modified != 0 && modified <= settings.getTruststoreTimestamp()) {
            connection.getInputStream().close();
            return false;
        }

        byte[] data = read(connection.getInputStream());
        // refuses what is not a certificate list
        toKeyStore(new java.io.ByteArrayInputStream(data));

        File temp = new File(file.getPath() + ".new");
        FileOutputStream out = new FileOutputStream(temp);
        try {
            out.write(data);
        } finally {
            out.close();
        }
        if (!temp.renameTo(file)) {
            throw new IOException("cannot store " + file);
        }
        settings.setTruststoreTimestamp(modified != 0 ? modified : TimeServer.getCurrentTimeMillis());
        return true;
    }

    /**
     * The stored truststore, or null when there is none.
     */
    public static KeyStore load(Context context) throws IOException, GeneralSecurityException {
        File file = file(context);
        if (!file.exists()) {
            return null;
        }
        InputStream in = new FileInputStream(file);
        try {
            return toKeyStore(in);
        } finally {
            in.close();
        }
    }

    private static File file(Context context) {
        return new File(context.getFilesDir(), "insight_truststore.pem");
    }

    private static KeyStore toKeyStore(InputStream in) throws IOException, GeneralSecurityException {
        Collection<? extends Certificate> certificates = CertificateFactory.getInstance("X.509").generateCertificates(in);
        if (certificates.isEmpty()) {
            throw new GeneralSecurityException("no certificate in the truststore");
        }
        KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
        store.load(null, null);
        int i = 0;
        for (Certificate certificate : certificates) {
            store.setCertificateEntry("ca" + i++, certificate);
        }
        return store;
    }

    /**
     * All that in holds, read to its end; in is closed.
     */
    public static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        return out.toByteArray();
    }
}
