/*
 * Runs a backend loop that takes request messages from a consumer, dispatches each by its action
 * string to the shared client logic, and sends the same message object back through a sender.
 * Construction loads a properties resource and builds the sender and consumer from it before the
 * loop starts. A CustomException from the logic becomes the message's error text, and the message
 * is still sent. Any other exception is printed and the loop moves on to the next message.
 */
package com.ca.demo.telco.clientes;

import com.ca.demo.telco.broker.business.Customer;
import com.ca.demo.telco.broker.business.Customers;
import com.ca.demo.telco.broker.core.IClientes;
import com.ca.demo.telco.broker.mensajeria.Consumer;
import com.ca.demo.telco.broker.mensajeria.Message;
import com.ca.demo.telco.broker.mensajeria.Sender;
import com.ca.demo.telco.broker.util.CustomException;
import com.ca.demo.telco.broker.util.JaxbUtil;
import com.ca.demo.telco.broker.util.PropertiesAplication;
import com.ca.demo.telco.clientes.core.ClientesLogic;

import java.util.Properties;

public class ClientesAplication {

    private Sender sender                                           = null;
    private Consumer consumer                                       = null;



    public ClientesAplication(){
        init();
    }

    private void init(){
        PropertiesAplication propertiesAplication = new PropertiesAplication();
        System.out.println("Properties: com/ca/demo/telco/clientes/resources/ClientesServer.properties" );
        Properties configProp = propertiesAplication.loadProperties("com/ca/demo/telco/clientes/resources/ClientesServer.properties");

        sender = new Sender(configProp);
        consumer = new Consumer(configProp);
        // MQ open options: input as queue default (1) and output (16)
        consumer.setOpenOption(1);
        sender.setOpenOption(16);
    }

    public void menu(){
        System.out.println("\nAplicación Backend Clientes Iniciada\n");
        // There is no exit condition, so main never returns normally.
        while(true) {
            // init always assigns consumer in the constructor before menu can run.
            if(consumer != null) {
                try {
                    Message message = consumer.startDownloading();
                    processMessage(message);
                } catch (Exception ex) {
                    // Catching here keeps the loop alive after a failed receive or processing
                    // error, including a runtime exception from a null message or a null action.
                    ex.printStackTrace();
                }
            }
        }
    }


    private void processMessage(Message message) {
        IClientes clientes = ClientesLogic.getInstance();

        try{
            // Actions are compared exactly. An action that matches none of the four branches
            // leaves the message unchanged, and it is still echoed back below.
            if (message.getAction().equals("CREAR")) {
                clientes.crearCliente((Customer) message.getBo());
            } else if (message.getAction().equals("CONSULTAR_ACTION")) {
                // The reply reuses the request message, replacing its business object with the
                // loaded customer.
                Customer customer = clientes.consultarCliente((Customer) message.getBo());
                message.setBo(customer);
            } else if(message.getAction().equals("ELIMINAR")){
                clientes.eliminarCliente((Customer) message.getBo());
            } else if(message.getAction().equals("LISTAR")){
                Customers customers = clientes.listarCustomers();
                message.setBo(customers);
            }

        }catch( CustomException e){
            // Only CustomException is handled here. Any other exception goes up to menu, and no
            // reply is sent.
            message.setMessageError(e.getMessage());
        }

        JaxbUtil.crearXMLMessage(Message.class, message);
        sender.putMessageIntoMQ(message);

    }

    public static void main( String[] args ){
        ClientesAplication client = new ClientesAplication();
        client.menu();
    }
}
