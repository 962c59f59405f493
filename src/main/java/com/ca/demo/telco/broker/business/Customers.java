/*
 * Wraps a list of Customer as a JAXB root element so a whole list can travel as one Message
 * payload; the list is null until it is set.
 */
package com.ca.demo.telco.broker.business;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class Customers {

    private List<Customer> customers                                = null;

    public List<Customer> getCustomers(){
        return customers;
    }

    public void setCustomers(List<Customer> customers){
        this.customers = customers;
    }
}
