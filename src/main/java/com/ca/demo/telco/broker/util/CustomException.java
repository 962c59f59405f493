/*
 * Checked exception that keeps a message together with its underlying cause.
 */
package com.ca.demo.telco.broker.util;

public class CustomException extends Exception {

    public CustomException(String message, Throwable cause){
        super(message, cause);
    }
}
