package standin.pritavex;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

/**
 * The common part of the network-test part's HTTP stand-ins: an HTTP server on 127.0.0.1 at a
 * free port that hands every request to the stand-in's handle().
 */
public abstract class LoopbackHttpHost implements HttpHandler {
    private final HttpServer server;

    protected LoopbackHttpHost() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void close() {
        server.stop(0);
    }
}
