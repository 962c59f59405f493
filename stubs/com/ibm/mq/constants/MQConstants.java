// Stand-in for IBM MQ (see README): the constants that Consumer uses.
package com.ibm.mq.constants;

public interface MQConstants {

    int MQGMO_WAIT = 1;
    int MQWI_UNLIMITED = -1;
}
