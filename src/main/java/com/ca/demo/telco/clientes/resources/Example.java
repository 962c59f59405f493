/*
 * Declares an empty public class with no fields or methods.
 */
package com.ca.demo.telco.clientes.resources;

public class Example
{
}
