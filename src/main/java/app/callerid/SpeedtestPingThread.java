package app.callerid;

import com.alvonia.insight.speedtest.common.MessageException;
import com.alvonia.insight.speedtest.common.ThreadUtils;
import com.alvonia.insight.speedtest.common.msg.GenericSpeedtestMessage;
import com.alvonia.insight.speedtest.common.msg.MessageRequestInterface;
import com.alvonia.insight.speedtest.common.msg.MessageResponseInterface;
import com.alvonia.insight.speedtest.common.msg.bidirectional.BidirectionalPing;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Class responsible for handling a socket connection with the server and transmit Ping messages
 * continuously. This keeps the connection open so that it is not closed for inactivity when the
 * socket timeout is reached.
 */
public final class SpeedtestPingThread extends Thread implements AutoCloseable {

    /**
     * Local generic object used to send and receive messages over the socket
     */
    private GenericSpeedtestMessage message = new GenericSpeedtestMessage();

    /**
     * Local field containing the host of the server
     */
    private String host = "localhost";

    /**
     * Local field containing the port of the server
     */
    private int port = 80;

    /**
     * Local field containing the socket timeout
     */
    private int timeout;

    /**
     * Local field containing the socket, will be reset to null when closed
     */
    private Socket socket;

    /**
     * Indicates whether the PingThread should run or not
     */
    private boolean running = false;

    /**
     * Constructor, needs to know the socket timeout to keep the socket alive
     *
     * @param host    the host to which the socket will try to connect.
     * @param port    the port to which the socket will try to connect.
     * @param timeout the timeout of the socket, or how much time the socket will try to connect
     *                before timing out
     */
    public SpeedtestPingThread(final String host, final int port, int timeout) {
        this.host = host;
        this.port = port;
        this.timeout = timeout;
    }

    /**
     * Tries to open a new socket to connect to the server using the supplied port. If this is
     * successful, the method will start this
     * thread and return true, otherwise it will leave the thread dormant and return false.
     *
     * @return true if able to establish a valid connection with the server and false otherwise
     */
    public boolean connect() {
        try {
            socket = new Socket();
            // The read timeout is set before connecting, so replies waited on in sendMessage also
            // give up after timeout ms.
            socket.setSoTimeout(timeout);
            socket.connect(new InetSocketAddress(host, port), timeout);

            if (!socket.isConnected()) {
                running = false;
                return false;
            }
        } catch (IOException e) {
            return false;
        }

        // running is set before start so the run loop does not exit at once.
        running = true;

        this.start();

        return true;
    }

    /**
     * Sends the specified message through the socket connection and return the message returned by
     * the server. If the socket was closed
     * an exception will be thrown.
     *
     * @param message the message to sent to the server
     * @return the message returned by the server
     * @throws MessageException if a error occurs while sending the message or while receiving
     *                          the response
     * @throws IOException      if the socket is closed
     */
    public MessageResponseInterface sendMessage(MessageRequestInterface message) throws
            MessageException,
            IOException {

        // Checked outside the lock to fail fast. The socket is checked again inside, since close
        // nulls it under the same lock.
        if (!running) {
            throw new IOException("Socket not connected");
        }

        // Write and read share one lock, so a ping and a caller's message never interleave and
        // each reply pairs with its request.
        synchronized (this) {

            if (socket == null || !socket.isConnected()) {
                throw new IOException("Socket not connected");
            }

            this.message.write(socket.getOutputStream(), message);

            return this.message.read(socket.getInputStream());
        }
    }

    /**
     * Updates the port of the socket
     *
     * @param port the new port to connect to
     */
    public void setPort(int port) {
        // Only a later connect uses the new port. An open socket is left as is.
        this.port = port;
    }

    /**
     * Main method of this thread, periodically sends a Ping request to the server
     */
    @Override
    public void run() {
        final BidirectionalPing ping = new BidirectionalPing();

        while (running) {
            try {
                // Sleeps half the timeout plus 1 ms, so a timeout of 10000 gives 5001 and a ping
                // goes out before the socket sits idle for a full timeout. Send failures are
                // ignored, and only close ends the loop.
                if (ThreadUtils.sleep(timeout / 2 + 1)) {
                    sendMessage(ping);
                }
            } catch (IOException | MessageException e) {

            }
        }
    }

    /**
     * Method responsible for closing this thread
     *
     * @throws InterruptedException if interrupted while waiting for the thread to finish
     */
    @Override
    public void close() throws InterruptedException {
        running = false;

        // If it's waiting for a response kill it
        this.interrupt();

        try {
            socket.shutdownOutput();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            // Closing the socket ends any read still blocked in sendMessage with an IOException.
            socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        running = false;

        synchronized (this) {
            socket = null;
        }

        // Blocks until run returns, so close must not be called from this thread itself.
        join();

    }
}
