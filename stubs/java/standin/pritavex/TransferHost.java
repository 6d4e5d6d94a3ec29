package standin.pritavex;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the network-test part's throughput servers, which are not reachable here: an HTTP
 * server on 127.0.0.1 (a free port) that answers a GET with a file of the size that its query
 * asks for (size=N bytes) and takes the body of a PUT or POST, answering 200. A config body's test
 * servers point the download and upload at url(). It counts the bytes it served and took, since
 * the process began, as a device counts the bytes that moved.
 */
public class TransferHost extends LoopbackHttpHost {
    private static final AtomicLong served = new AtomicLong();
    private static final AtomicLong taken = new AtomicLong();

    public TransferHost() throws IOException {
    }

    public static long bytesServed() {
        return served.get();
    }

    public static long bytesTaken() {
        return taken.get();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        byte[] buffer = new byte[8192];
        InputStream in = exchange.getRequestBody();
        int n;
        while ((n = in.read(buffer)) != -1) {
            taken.addAndGet(n);
        }
        if (!"GET".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            return;
        }
        long size = requestedSize(exchange.getRequestURI().getRawQuery());
        exchange.sendResponseHeaders(200, size == 0 ? -1 : size);
        OutputStream out = exchange.getResponseBody();
        for (long left = size; left > 0; left -= n) {
            n = (int) Math.min(buffer.length, left);
            served.addAndGet(n); // counted as it goes out, before the client can have read it
            out.write(buffer, 0, n);
        }
        out.close();
    }

    private static long requestedSize(String query) {
        if (query != null) {
            for (String parameter : query.split("&")) {
                if (parameter.startsWith("size=")) {
                    return Long.parseLong(parameter.substring(5));
                }
            }
        }
        return 0;
    }
}
