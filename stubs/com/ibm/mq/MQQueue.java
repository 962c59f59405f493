// Stand-in for an IBM MQ queue (see README): a folder, one file a message, taken in name order.
package com.ibm.mq;

import com.ibm.mq.constants.MQConstants;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.concurrent.locks.LockSupport;

public class MQQueue {

    private final Path folder;
    private final int openOptions;

    MQQueue(Path folder, int openOptions){
        this.folder = folder;
        this.openOptions = openOptions;
    }

    // Written beside the queue, then renamed into it: names sort in arrival order.
    public void put(MQMessage message) throws MQException, IOException {
        if((openOptions & 16) == 0){
            throw new MQException(2039); // not open for output
        }
        Files.createDirectories(folder);
        Path temp = Files.write(Files.createTempFile(folder.getParent(), "put", null), message.data.toByteArray());
        Files.move(temp, folder.resolve(String.format("%d-%020d", System.currentTimeMillis(), System.nanoTime())));
    }

    public void get(MQMessage message, MQGetMessageOptions options) throws MQException, IOException {
        if((openOptions & 7) == 0){
            throw new MQException(2037); // not open for input
        }
        String[] names;
        while((names = folder.toFile().list()) == null || names.length == 0){
            if((options.options & MQConstants.MQGMO_WAIT) == 0){
                throw new MQException(2033); // no message
            }
            // Ignores waitInterval and polls every 100 ms, unlike IBM MQ, which honours it.
            LockSupport.parkNanos(100_000_000L);
        }
        Arrays.sort(names);
        Path file = folder.resolve(names[0]);
        message.data.write(Files.readAllBytes(file));
        Files.delete(file);
    }

    public void close() throws MQException {
    }
}
