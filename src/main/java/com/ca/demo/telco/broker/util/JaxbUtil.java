/*
 * Static JAXB helpers: objects to and from XML strings for the queues, a single Customer to and
 * from a file, and a folder listing. A new JAXBContext is built on every call, so each call pays
 * that setup cost.
 */
package com.ca.demo.telco.broker.util;

import com.ca.demo.telco.broker.business.Customer;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

public class JaxbUtil {

    /**
     * Marshals with the context of type, so object must be bindable under it; JAXB errors become
     * IllegalStateException.
     */
    public static String crearXMLMessage(Class<?> type, Object object){
        StringWriter writer = new StringWriter();
        try{
            JAXBContext.newInstance(type).createMarshaller().marshal(object, writer);
        }catch( JAXBException jaxbex){
            throw new IllegalStateException(jaxbex);
        }
        return writer.toString();
    }

    // The reverse of crearXMLMessage.
    public static <T> T leerXMLMessage(Class<T> type, String xml) throws JAXBException {
        // The root that is read must be an instance of type, or the cast throws
        // ClassCastException; JAXB errors are thrown as checked exceptions.
        return type.cast(JAXBContext.newInstance(type).createUnmarshaller().unmarshal(new StringReader(xml)));
    }

    public static void saveCustomer(Customer customer, String fileName) throws JAXBException {
        File file = new File(fileName);
        // Missing parent folders are created first; getParentFile is null for a bare file name, so
        // fileName needs a folder part.
        file.getParentFile().mkdirs();
        JAXBContext.newInstance(Customer.class).createMarshaller().marshal(customer, file);
    }

    public static Customer getCustomer(String fileName) throws JAXBException {
        return (Customer) JAXBContext.newInstance(Customer.class).createUnmarshaller().unmarshal(new File(fileName));
    }

    public static List<File> search(File folder){
        File[] files = folder.listFiles();
        // listFiles gives null when folder is not a readable directory, and that becomes an empty
        // list.
        return Arrays.asList(files == null ? new File[0] : files);
    }
}
