package standin.pritavex;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the vendor's licence servers of the network-test part (deployment-key
 * registration and verification, remote configuration), which are not reachable here: an HTTP
 * server on 127.0.0.1 that refuses every request with 403 Forbidden. Tests start it and point the
 * shared preferences "pritavex" register_url, verify_url and config_url at url().
 */
public class LicenceHost extends LoopbackHttpHost {
    private static final byte[] REFUSAL = "Forbidden".getBytes(StandardCharsets.UTF_8);

    /** Starts on a free port. */
    public LicenceHost() throws IOException {
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        while (in.read() != -1) {
            // the request body is read and dropped
        }
        exchange.sendResponseHeaders(403, REFUSAL.length);
        OutputStream out = exchange.getResponseBody();
        out.write(REFUSAL);
        out.close();
    }
}
