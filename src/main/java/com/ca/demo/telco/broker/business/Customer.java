/*
 * Holds a customer's rut and nombre as a JAXB root element. It is the payload that requests carry
 * inside Message, and JaxbUtil also stores it as one file per customer.
 */
package com.ca.demo.telco.broker.business;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class Customer {

    private String rut                                              = null;
    private String nombre                                           = null;

    public String getRut(){
        return rut;
    }

    public void setRut(String rut){
        this.rut = rut;
    }

    public String getNombre(){
        return nombre;
    }

    public void setNombre(String nombre){
        this.nombre = nombre;
    }
}
