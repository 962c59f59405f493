/*
 * Takes one message from an MQ queue and turns its XML body back into a Message. The queue manager
 * and queue names come from the Properties given to the constructor, under mq.queueManager and
 * mq.consumer.queue. The open option passed to accessQueue stays 0 unless setOpenOption is called
 * before startDownloading.
 */
package com.ca.demo.telco.broker.mensajeria;

import com.ca.demo.telco.broker.util.JaxbUtil;
import com.ibm.mq.MQGetMessageOptions;
import com.ibm.mq.MQMessage;
import com.ibm.mq.MQQueue;
import com.ibm.mq.MQQueueManager;
import com.ibm.mq.constants.MQConstants;

import java.util.Properties;

public class Consumer {

    private Properties properties                                   = null;
    private int openOption                                          = 0;

    public Consumer(Properties properties){
        this.properties = properties;
    }

    public void setOpenOption(int openOption){
        this.openOption = openOption;
    }

    public Message startDownloading() throws Exception {
        MQQueueManager queueManager = new MQQueueManager(properties.getProperty("mq.queueManager"));
        MQQueue queue = queueManager.accessQueue(properties.getProperty("mq.consumer.queue"), openOption);
        MQGetMessageOptions options = new MQGetMessageOptions();
        // With no time limit, startDownloading blocks until a message arrives, so a caller waiting
        // for a reply that never comes hangs.
        options.options = MQConstants.MQGMO_WAIT;
        options.waitInterval = MQConstants.MQWI_UNLIMITED;
        MQMessage mqMessage = new MQMessage();
        // Each call connects, takes exactly one message and disconnects, so no connection is kept
        // between calls.
        queue.get(mqMessage, options);
        queue.close();
        queueManager.disconnect();
        // The whole body is read by its byte length and unmarshalled into a Message; a body that
        // is not such XML throws JAXBException to the caller.
        return JaxbUtil.leerXMLMessage(Message.class, mqMessage.readStringOfByteLength(mqMessage.getMessageLength()));
    }
}
