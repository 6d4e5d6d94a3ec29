package com.alvonia.insight.speedtest.common.msg;

import com.alvonia.insight.speedtest.common.MessageException;
import com.alvonia.insight.speedtest.common.msg.bidirectional.BidirectionalPing;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes and reads the messages of the speed-test protocol on a socket's streams. A message is
 * its type name, as DataOutputStream.writeUTF frames it; the ping is the one message that the
 * tree has.
 */
public class GenericSpeedtestMessage {

    public void write(OutputStream out, MessageRequestInterface message) throws IOException {
        DataOutputStream data = new DataOutputStream(out);
        data.writeUTF(message.getClass().getSimpleName());
        data.flush();
    }

    public MessageResponseInterface read(InputStream in) throws IOException, MessageException {
        String type = new DataInputStream(in).readUTF();
        if (type.equals(BidirectionalPing.class.getSimpleName())) {
            return new BidirectionalPing();
        }
        throw new MessageException("unknown message " + type);
    }
}
