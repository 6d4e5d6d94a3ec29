package standin.insight;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

/**
 * Stand-in for the public NTP servers that the speed-test part's NtpClient asks (pool.ntp.org,
 * not reachable here): an SNTP server (RFC 4330) on 127.0.0.1 that answers each client request
 * with this machine's clock as receive and transmit time. Started by the tests that need it.
 */
public class SntpHost implements Runnable {
    private static final long SECONDS_1900_TO_1970 = 2208988800L;

    private final DatagramSocket socket;

    public SntpHost(int port) throws IOException {
        socket = new DatagramSocket(null);
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress("127.0.0.1", port));
        Thread thread = new Thread(this, "SntpHost");
        thread.setDaemon(true);
        thread.start();
    }

    public void close() {
        socket.close();
    }

    @Override
    public void run() {
        byte[] buffer = new byte[48];
        while (!socket.isClosed()) {
            try {
                DatagramPacket request = new DatagramPacket(buffer, buffer.length);
                socket.receive(request);
                long received = System.currentTimeMillis();
                // only client requests (mode 3) of 48 bytes are answered
                if (request.getLength() < 48 || (buffer[0] & 7) != 3) {
                    continue;
                }
                int version = (buffer[0] >> 3) & 7;
                // the client's transmit time becomes the originate time
                System.arraycopy(buffer, 40, buffer, 24, 8);
                buffer[0] = (byte) (version << 3 | 4);
                buffer[1] = 1;
                System.arraycopy("LOCL".getBytes("US-ASCII"), 0, buffer, 12, 4);
                writeTime(buffer, 16, received);
                writeTime(buffer, 32, received);
                writeTime(buffer, 40, System.currentTimeMillis());
                socket.send(new DatagramPacket(buffer, 48, request.getSocketAddress()));
            } catch (IOException e) {
                // next request, or closed
            }
        }
    }

    private static void writeTime(byte[] buffer, int offset, long millis) {
        long seconds = millis / 1000 + SECONDS_1900_TO_1970;
        long fraction = (millis % 1000) * 0x100000000L / 1000;
        for (int i = 0; i < 4; i++) {
            buffer[offset + i] = (byte) (seconds >> (24 - 8 * i));
            buffer[offset + 4 + i] = (byte) (fraction >> (24 - 8 * i));
        }
    }
}
