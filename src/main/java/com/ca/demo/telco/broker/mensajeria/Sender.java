/*
 * Marshals a Message to XML and puts it on the queue named by mq.sender.queue, under the manager
 * named by mq.queueManager in the given Properties. Each putMessageIntoMQ call connects, puts one
 * message and disconnects. The open option passed to accessQueue is 0 unless setOpenOption is
 * called first.
 */
package com.ca.demo.telco.broker.mensajeria;

import com.ca.demo.telco.broker.util.JaxbUtil;
import com.ibm.mq.MQException;
import com.ibm.mq.MQMessage;
import com.ibm.mq.MQQueue;
import com.ibm.mq.MQQueueManager;

import java.io.IOException;
import java.util.Properties;

public class Sender {

    private Properties properties                                   = null;
    private int openOption                                          = 0;

    public Sender(Properties properties){
        this.properties = properties;
    }

    public void setOpenOption(int openOption){
        this.openOption = openOption;
    }

    public void putMessageIntoMQ(Message message){
        try{
            MQQueueManager queueManager = new MQQueueManager(properties.getProperty("mq.queueManager"));
            MQQueue queue = queueManager.accessQueue(properties.getProperty("mq.sender.queue"), openOption);
            MQMessage mqMessage = new MQMessage();
            mqMessage.writeString(JaxbUtil.crearXMLMessage(Message.class, message));
            queue.put(mqMessage);
            queue.close();
            queueManager.disconnect();
        }catch( MQException | IOException ex){
            throw new IllegalStateException(ex);
        }
    }
}
