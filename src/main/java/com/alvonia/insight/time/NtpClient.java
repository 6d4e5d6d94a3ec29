/*
 * Queries an NTP server over UDP and converts the server's reply timestamp into Unix-epoch
 * milliseconds. requestTime sends a 48-byte client request to port 123 and waits up to the given
 * timeout for the reply. On success it stores the decoded time, which getServerTimeMillis then
 * returns. Callers must check the boolean result first, because a failed request leaves the
 * previous value (initially 0) untouched.
 */
package com.alvonia.insight.time;

import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

class NtpClient {
    private static final String logTag = "a";
    private long serverTimeMillis;

    public boolean requestTime(String host, int timeout) {
        DatagramSocket socket = null;

        try {
            socket = new DatagramSocket();
            socket.setSoTimeout(timeout);

            InetAddress address = InetAddress.getByName(host);
            // The same 48-byte array serves as both request and response buffer. The
            // DatagramPacket wraps the array, so bytes written after the packet is built are still
            // sent. The timeout set above is in milliseconds.
            byte[] buffer = new byte[48];
            DatagramPacket request = new DatagramPacket(buffer, buffer.length, address, 123);
            // leap indicator 0, version 3, mode 3 (client)
            buffer[0] = 27;

            // transmit timestamp
            clearBytes(buffer, 40);

            socket.send(request);

            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            // Blocks until a reply arrives or the socket timeout elapses; a timeout throws, lands
            // in the catch and makes the method return false.
            socket.receive(response);
            socket.close();

            // receive timestamp of the server
            serverTimeMillis = ntpToMillis(buffer, 32);

            return true;
        } catch (Exception e) {
            Log.d(logTag, "request time failed: " + e);
        } finally {
            // Closing here covers the failure paths; on success the socket was already closed
            // above.
            if (socket != null) {
                socket.close();
            }
        }

        return false;
    }

    public long getServerTimeMillis() {
        return serverTimeMillis;
    }

    private long readUnsignedInt(byte[] buffer, int offset) {
        int b1 = buffer[offset];
        int b2 = buffer[offset + 1];
        int b3 = buffer[offset + 2];
        int b4 = buffer[offset + 3];

        // Rebuilds each signed byte as its unsigned value: 0xFF (-1) gives 1 + 127 + 127 = 255,
        // while non-negative bytes pass through unchanged.
        b1 = ((b1 & 0x80) == 0x80) ? (1 + (b1 & 0x7F)) + 0x7F : b1;
        b2 = ((b2 & 0x80) == 0x80) ? (1 + (b2 & 0x7F)) + 0x7F : b2;
        b3 = ((b3 & 0x80) == 0x80) ? (1 + (b3 & 0x7F)) + 0x7F : b3;
        b4 = ((b4 & 0x80) == 0x80) ? (1 + (b4 & 0x7F)) + 0x7F : b4;

        return ((long) b1 << 24) + ((long) b2 << 16) + ((long) b3 << 8) + b4;
    }

    private long ntpToMillis(byte buffer[], int offset) {
        // The four bytes at offset are whole seconds since 1900; the next four are the binary
        // fraction of a second.
        long seconds = readUnsignedInt(buffer, offset);
        long seconds2 = readUnsignedInt(buffer, 4 + offset);

        // seconds between 1900 (NTP epoch) and 1970 (Unix epoch)
        seconds -= 2208988800L;
        // Scales the 32-bit fraction to milliseconds: 0x80000000 (2147483648) gives 2147483648 *
        // 1000 / 4294967296 = 500.
        seconds2 = seconds2 * 1000L / 4294967296L;

        return seconds * 1000 + seconds2;
    }

    private void clearBytes(byte buffer[], int offset) {
        for (int a = offset; a < offset + 8; a++) {
            buffer[a] = 0;
        }
    }
}
