// Stand-in for IBM MQ (see README): the options of MQQueue.get.
package com.ibm.mq;

public class MQGetMessageOptions {

    public int options;
    public int waitInterval;
}
