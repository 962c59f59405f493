/*
 * Loads a Properties set from a classpath resource, turning read errors into
 * IllegalStateException.
 */
package com.ca.demo.telco.broker.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertiesAplication {

    public Properties loadProperties(String resource){
        Properties properties = new Properties();
        try( InputStream input = getClass().getClassLoader().getResourceAsStream(resource)){
            // A missing resource gives a null stream, and load then throws NullPointerException
            // rather than IllegalStateException.
            properties.load(input);
        }catch( IOException ioex){
            throw new IllegalStateException(ioex);
        }
        return properties;
    }
}
