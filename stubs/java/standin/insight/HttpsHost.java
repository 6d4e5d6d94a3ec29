package standin.insight;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the hosts of the speed-test part's connectivity test (ConnectivityService), which
 * are the maker's servers and can't be had: an HTTPS server on 127.0.0.1 that answers each
 * "GET path" with the file of that path under its folder (404 when there is none) and closes
 * the connection. Its key and certificate, for the host name it is started with, are made by
 * the JDK's keytool; certificate() is the PEM file that the app's own truststore is loaded from
 * (setting truststore_url). Started without a host name, it speaks plain HTTP, for the part's
 * services (GeoIP, CDN configuration, train trip and position, result upload): a path that is a
 * folder answers with the file in it named after the client's address (the GeoIP lookup), and
 * "POST path" appends the body to the file of the path, where a test reads back what arrived.
 * Started by the tests that need it.
 */
public class HttpsHost implements Runnable {
    private static final char[] PASSWORD = "standin".toCharArray();

    private final File root;
    private final File certificate;
    private final ServerSocket server;

    public HttpsHost(String hostname, int port, File root) throws Exception {
        this.root = root;
        this.certificate = new File(root.getParentFile(), "host.pem");
        server = serverContext(hostname, root.getParentFile()).getServerSocketFactory().createServerSocket();
        listen(port);
    }

    /** The plain HTTP form; port 0 takes a free port. */
    public HttpsHost(int port, File root) throws IOException {
        this.root = root;
        this.certificate = null;
        server = new ServerSocket();
        listen(port);
    }

    private void listen(int port) throws IOException {
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress("127.0.0.1", port));
        Thread thread = new Thread(this, "HttpsHost");
        thread.setDaemon(true);
        thread.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    /**
     * Makes a key and certificate for hostname with keytool in folder (host.p12, and the PEM
     * certificate host.pem) and a TLS context that serves them.
     */
    public static SSLContext serverContext(String hostname, File folder) throws Exception {
        File keys = new File(folder, "host.p12");
        keytool("-genkeypair", "-alias", "host", "-keyalg", "EC", "-groupname", "secp256r1", "-validity", "2",
                "-dname", "CN=" + hostname, "-ext", "SAN=" + (hostname.matches("[0-9.]+") ? "ip:" : "dns:") + hostname, "-keystore", keys.getPath(),
                "-storetype", "PKCS12", "-storepass", new String(PASSWORD));
        keytool("-exportcert", "-rfc", "-alias", "host", "-keystore", keys.getPath(), "-storepass", new String(PASSWORD),
                "-file", new File(folder, "host.pem").getPath());

        KeyStore store = KeyStore.getInstance("PKCS12");
        InputStream in = new FileInputStream(keys);
        try {
            store.load(in, PASSWORD);
        } finally {
            in.close();
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(store, PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        return context;
    }

    private static void keytool(String... args) throws Exception {
        String[] command = new String[args.length + 1];
        command[0] = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        System.arraycopy(args, 0, command, 1, args.length);
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        InputStream out = process.getInputStream();
        while (out.read() != -1) {
            // keytool's messages
        }
        if (process.waitFor() != 0) {
            throw new IOException("keytool " + args[0] + " failed");
        }
    }

    /** The PEM certificate of the server. */
    public File certificate() {
        return certificate;
    }

    public void close() throws IOException {
        server.close();
    }

    @Override
    public void run() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                try {
                    answer(socket);
                } finally {
                    socket.close();
                }
            } catch (IOException e) {
                // next connection, or closed
            }
        }
    }

    private void answer(Socket socket) throws IOException {
        // one char a byte, so that a body's length is its Content-Length
        BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "ISO-8859-1"));
        String request = reader.readLine();
        int length = 0;
        for (String line = request; line != null && !line.isEmpty(); ) {
            line = reader.readLine();
            if (line != null && line.toLowerCase().startsWith("content-length:")) {
                length = Integer.parseInt(line.substring("content-length:".length()).trim());
            }
        }

        String[] parts = request == null ? new String[0] : request.split(" ");
        String path = parts.length > 1 ? parts[1].replaceFirst("\\?.*", "") : "";
        File file = new File(root, path);
        if (parts.length > 1 && parts[0].equals("POST") && !path.contains("..")) {
            char[] body = new char[length];
            for (int n = 0, read = 0; n < length && read != -1; n += read) {
                read = reader.read(body, n, length - n);
            }
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file, true);
            try {
                out.write(new String(body).getBytes("ISO-8859-1"));
            } finally {
                out.close();
            }
            socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes("UTF-8"));
            return;
        }
        if (file.isDirectory()) {
            file = new File(file, socket.getInetAddress().getHostAddress());
        }
        boolean found = parts.length > 1 && parts[0].equals("GET") && !path.contains("..") && file.isFile();

        byte[] body = new byte[found ? (int) file.length() : 0];
        if (found) {
            InputStream in = new FileInputStream(file);
            try {
                for (int n = 0; n < body.length; ) {
                    n += in.read(body, n, body.length - n);
                }
            } finally {
                in.close();
            }
        }
        OutputStream out = socket.getOutputStream();
        out.write(((found ? "HTTP/1.1 200 OK" : "HTTP/1.1 404 Not Found") + "\r\nContent-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n").getBytes("UTF-8"));
        out.write(body);
        out.flush();
    }
}
