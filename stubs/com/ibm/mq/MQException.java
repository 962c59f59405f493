// Stand-in for IBM MQ (see README): a failed call and its reason code.
package com.ibm.mq;

public class MQException extends Exception {

    public MQException(int reasonCode){
        super("MQ reason code " + reasonCode);
    }
}
