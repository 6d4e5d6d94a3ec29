package standin.pritavex;

import java.io.IOException;
import java.net.BindException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

/**
 * Stand-in for the network-test part's QoS servers, which are not reachable here: a UDP echo on
 * 127.0.0.1 at the port that the part's UDP QoS test sends to (10050). Each datagram goes back to
 * its sender as it came. A config body names 127.0.0.1 as the test's QoS server.
 */
public class QosEchoHost implements Runnable {
    public static final int PORT = 10050;
    private static final long BIND_WAIT_MS = 30000;

    private final DatagramSocket socket;

    /** Another run on this machine may hold the port for a while: it waits for it. */
    public QosEchoHost() throws IOException, InterruptedException {
        long end = System.currentTimeMillis() + BIND_WAIT_MS;
        DatagramSocket bound = null;
        while (bound == null) {
            try {
                bound = new DatagramSocket(new InetSocketAddress("127.0.0.1", PORT));
            } catch (BindException taken) {
                if (System.currentTimeMillis() > end) {
                    throw taken;
                }
                Thread.sleep(200);
            }
        }
        socket = bound;
        Thread echo = new Thread(this, "QosEchoHost");
        echo.setDaemon(true);
        echo.start();
    }

    public void close() {
        socket.close();
    }

    @Override
    public void run() {
        byte[] buffer = new byte[2048];
        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
        try {
            while (true) {
                packet.setLength(buffer.length);
                socket.receive(packet);
                socket.send(new DatagramPacket(packet.getData(), packet.getLength(), packet.getSocketAddress()));
            }
        } catch (IOException closed) {
            // close() ends the echo
        }
    }
}
