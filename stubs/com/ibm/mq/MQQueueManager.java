// Stand-in for the IBM MQ queue manager (see README): a queue is the folder MQ/<manager>/<queue>/.
package com.ibm.mq;

import java.nio.file.Paths;

public class MQQueueManager {

    private final String name;

    /**
     * Never connects, unlike IBM MQ.
     */
    public MQQueueManager(String name) throws MQException {
        this.name = name;
    }

    public MQQueue accessQueue(String queueName, int openOptions) throws MQException {
        return new MQQueue(Paths.get("MQ", name, queueName), openOptions);
    }

    public void disconnect() throws MQException {
    }
}
