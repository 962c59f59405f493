/*
 * Envelope that travels over the queues: an action name, a business object and an error text,
 * marshalled to and from XML by JaxbUtil.
 */
package com.ca.demo.telco.broker.mensajeria;

import com.ca.demo.telco.broker.business.Customer;
import com.ca.demo.telco.broker.business.Customers;

import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * XmlSeeAlso adds Customer and Customers to the JAXB context built for Message, so bo can be
 * written and read back as those classes.
 */
@XmlRootElement
@XmlSeeAlso({Customer.class, Customers.class})
public class Message {

    private String action                                           = null;
    private Object bo                                               = null;
    private String messageError                                     = null;

    public String getAction(){
        return action;
    }

    public void setAction(String action){
        this.action = action;
    }

    // With lax set, a bo element whose root name the context knows unmarshals into that class; any
    // other element stays a DOM Element.
    @XmlAnyElement(lax = true)
    public Object getBo(){
        return bo;
    }

    public void setBo(Object bo){
        this.bo = bo;
    }

    public String getMessageError(){
        return messageError;
    }

    public void setMessageError(String messageError){
        this.messageError = messageError;
    }
}
