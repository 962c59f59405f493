/*
 * Declares operations on customers that take a Customer or return a Customer or Customers, each
 * reporting failure through the checked CustomException.
 */
package com.ca.demo.telco.broker.core;

import com.ca.demo.telco.broker.business.Customer;
import com.ca.demo.telco.broker.business.Customers;
import com.ca.demo.telco.broker.util.CustomException;

public interface IClientes {

    void crearCliente(Customer cliente) throws CustomException;

    Customer consultarCliente(Customer cliente) throws CustomException;

    void eliminarCliente(Customer cliente) throws CustomException;

    Customers listarCustomers() throws CustomException;
}
