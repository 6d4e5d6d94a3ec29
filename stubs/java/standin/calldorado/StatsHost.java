package standin.calldorado;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import standin.insight.HttpsHost;

/**
 * Stand-in for the caller-id part's stats server (ClientConfig.getStatsUrl()), which can't be had:
 * an HTTPS server on 127.0.0.1 (a free port) with a keytool-made certificate for 127.0.0.1
 * (HttpsHost.serverContext) that takes each POSTed batch of events, keeps its body for received()
 * and answers 200, or the status that setStatus gives it (a failing server). trustedSockets() are
 * the client sockets that trust its certificate, for a run's HttpsURLConnection default.
 */
public class StatsHost implements HttpHandler {
    private final HttpsServer server;
    private final File certificate;
    private final List<String> received = Collections.synchronizedList(new ArrayList<String>());
    private volatile int status = 200;

    /** Starts on a free port; its key and certificate are made in folder. */
    public StatsHost(File folder) throws Exception {
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(HttpsHost.serverContext("127.0.0.1", folder)));
        certificate = new File(folder, "host.pem");
        server.createContext("/", this);
        server.start();
    }

    public String url() {
        return "https://127.0.0.1:" + server.getAddress().getPort() + "/r/Report.ashx";
    }

    /** The bodies of the batches taken so far, oldest first. */
    public List<String> received() {
        return new ArrayList<>(received);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public SSLSocketFactory trustedSockets() throws Exception {
        KeyStore trust = KeyStore.getInstance(KeyStore.getDefaultType());
        trust.load(null, null);
        InputStream in = new FileInputStream(certificate);
        try {
            trust.setCertificateEntry("stats", CertificateFactory.getInstance("X.509").generateCertificate(in));
        } finally {
            in.close();
        }
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(trust);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, trustManagers.getTrustManagers(), null);
        return context.getSocketFactory();
    }

    public void close() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            body.write(buffer, 0, n);
        }
        int answer = "POST".equals(exchange.getRequestMethod()) ? status : 405;
        if (answer == 200) {
            received.add(body.toString("UTF-8"));
        }
        exchange.sendResponseHeaders(answer, -1);
        exchange.close();
    }
}
