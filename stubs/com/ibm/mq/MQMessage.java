// Stand-in for IBM MQ (see README): a message's bytes, text in UTF-8.
package com.ibm.mq;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class MQMessage {

    final ByteArrayOutputStream data = new ByteArrayOutputStream();

    public void writeString(String text) throws IOException {
        data.write(text.getBytes(StandardCharsets.UTF_8));
    }

    public int getMessageLength() throws IOException {
        return data.size();
    }

    /**
     * Always reads from the start; IBM MQ reads from its data cursor.
     */
    public String readStringOfByteLength(int length) throws IOException {
        return new String(data.toByteArray(), 0, length, StandardCharsets.UTF_8);
    }
}
