/*
 * Stores customers as individual XML files under ./Server/Clientes, one per rut, and implements
 * create, lookup, delete and list over them. Create, lookup and delete build the path through
 * getFileName, which rejects ruts resolving outside that directory, then call JaxbUtil to write or
 * read the file. Listing instead walks the directory through JaxbUtil.search and skips entries
 * that fail to load. Failures are reported as CustomException. getInstance creates one object on
 * its first call and returns that same object afterwards.
 */
package com.ca.demo.telco.clientes.core;

import com.ca.demo.telco.broker.business.Customer;
import com.ca.demo.telco.broker.business.Customers;
import com.ca.demo.telco.broker.core.IClientes;
import com.ca.demo.telco.broker.util.CustomException;
import com.ca.demo.telco.broker.util.JaxbUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBException;

public class ClientesLogic implements IClientes {

    private static ClientesLogic instance                           = null;

    /**
     * Private, so instances come only from getInstance.
     */
    private  ClientesLogic(){

    }

    public static ClientesLogic getInstance(){
        if( instance == null){
            instance = new ClientesLogic();
        }
        return instance;
    }

    /**
     * Canonicalising both paths resolves any ".." or separators inside the rut; a rut that would
     * land outside the base directory is rejected. For example, a rut of "/../../x" canonicalises to a
     * file beside Clientes and fails the prefix check.
     */
    private String getFileName(Customer cliente) throws CustomException {
        // For example, rut 123 gives ./Server/Clientes/Cliente-123.xml, a path relative to the
        // working directory.
        String fileName = "./Server/Clientes/Cliente-" + cliente.getRut() + ".xml";
        try{
            // Appending the separator stops a sibling directory such as Clientes2 from passing the
            // prefix check.
            String baseDir = new File("./Server/Clientes/").getCanonicalPath() + File.separator;
            String filePath = new File(fileName).getCanonicalPath();
            if(!filePath.startsWith(baseDir)){
                throw new CustomException("Rut de cliente no válido",new Exception());
            }
        }catch( IOException ioex){
            throw new CustomException("Rut de cliente no válido",ioex);
        }
        // The relative, uncanonicalised name is returned, and callers use it directly.
        return fileName;
    }

    public void crearCliente(Customer cliente) throws CustomException {
        try{
        // A rejected rut throws from getFileName before anything is written.
        String fileName = getFileName(cliente);
        JaxbUtil.saveCustomer(cliente,fileName);
        }catch( JAXBException jaxbex){
            throw new CustomException("No se pudo crear el cliente",jaxbex);
        }
    }

    public Customer consultarCliente(Customer cliente) throws CustomException {
        Customer customer = null;
        try{
            String fileName = getFileName(cliente);
            File file = new File(fileName);
            // A missing file and a file that exists but fails to unmarshal both report the same
            // message.
            if(!file.exists()){
                throw new CustomException("El cliente no existe",new Exception());
            }
            customer = JaxbUtil.getCustomer(fileName);
        }catch( JAXBException jaxbex){
            throw new CustomException("El cliente no existe",jaxbex);
        }

        return customer;
    }
    public void eliminarCliente(Customer cliente) throws CustomException {
        String fileName = getFileName(cliente);
        File file = new File(fileName);
        if(file.exists()){
                // File.delete signals failure by returning false rather than throwing, so the
                // result is checked here.
                if(!file.delete()){
                    throw new CustomException("No se pudo eliminar el cliente",new Exception());
                }
        }else{
            throw new CustomException("El cliente no existe",new Exception());
        }

    }
    public Customers listarCustomers() throws CustomException {
        Customers customers = new Customers();
        List<Customer> customersList = new ArrayList<Customer>();
        File file = new File("./Server/Clientes/");
        List<File> files = JaxbUtil.search(file);
        for(File temp : files){
            // Every non-directory entry is tried as a customer, whatever its name.
            if(!temp.isDirectory()){
                try{
                    Customer customer = JaxbUtil.getCustomer(temp.getAbsolutePath());
                    customersList.add(customer);
                }catch( JAXBException jaxbex){
                    // An unreadable file is logged and skipped, so one bad entry does not fail the
                    // whole listing.
                    System.out.println("Fallo Cargar Cliente");
                }
            }
        }
        // An empty directory yields a Customers holding an empty list.
        customers.setCustomers(customersList);
        return customers;
    }
}
