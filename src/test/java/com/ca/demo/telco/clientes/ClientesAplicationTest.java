/*
 * Drives the customer service end to end through its queues. A daemon thread runs
 * ClientesAplication.main, and each test sends a request Message on CLIENTES.ENTRADA, then waits
 * for the reply on CLIENTES.SALIDA. Tests check both the reply and the files under
 * Server/Clientes. The Server and MQ folders are wiped before every test, so stored customers and
 * queued messages do not carry over between tests.
 */
package com.ca.demo.telco.clientes;

import static org.junit.Assert.*;

import com.ca.demo.telco.broker.business.*;
import com.ca.demo.telco.broker.mensajeria.*;
import com.ca.demo.telco.broker.util.JaxbUtil;

import java.io.File;
import java.nio.file.*;
import java.util.Properties;

import org.junit.*;
import org.junit.rules.Timeout;

public class ClientesAplicationTest {

    /**
     * startDownloading waits without limit, so this timeout is what ends a test whose reply never
     * arrives.
     */
    @Rule
    public Timeout timeout = Timeout.seconds(30);

    private static Sender sender;
    private static Consumer consumer;

    @BeforeClass
    public static void iniciar(){
        // As a daemon, the service thread does not keep the JVM alive once the tests finish.
        Thread servicio = new Thread(() -> ClientesAplication.main(null));
        servicio.setDaemon(true);
        servicio.start();
        Properties front = new Properties();
        front.setProperty("mq.queueManager", "QM.CLIENTES");
        front.setProperty("mq.sender.queue", "CLIENTES.ENTRADA");
        front.setProperty("mq.consumer.queue", "CLIENTES.SALIDA");
        sender = new Sender(front);
        // The sender opens with 16 and the consumer with 1, the bits that put and get check in
        // their open options.
        sender.setOpenOption(16);
        consumer = new Consumer(front);
        consumer.setOpenOption(1);
    }

    @Before
    public void limpiar(){
        borrar(new File("Server"));
        borrar(new File("MQ"));
    }

    /**
     * Deletes depth first: search returns an empty list for plain or missing files, which ends the
     * recursion, and delete on a missing file just returns false.
     */
    private static void borrar(File file){
        for(File temp : JaxbUtil.search(file)){
            borrar(temp);
        }
        file.delete();
    }

    // The nombre is the action, which tells the stored customer from the request.
    private static Message pedir(String action, String rut) throws Exception {
        Customer customer = new Customer();
        customer.setRut(rut);
        customer.setNombre(action);
        Message message = new Message();
        message.setAction(action);
        message.setBo(customer);
        sender.putMessageIntoMQ(message);
        // Blocks until one reply arrives, so each request is expected to produce exactly one
        // reply.
        return consumer.startDownloading();
    }

    @Test
    public void crear() throws Exception {
        assertNull(pedir("CREAR", "1-9").getMessageError());
        assertTrue(new File("Server/Clientes/Cliente-1-9.xml").exists());
    }

    @Test
    public void consultar() throws Exception {
        pedir("CREAR", "1-9");
        // The cast holds because Customer is registered through Message's XmlSeeAlso, so the
        // reply's bo unmarshals as a Customer.
        Customer customer = (Customer) pedir("CONSULTAR_ACTION", "1-9").getBo();
        assertEquals("1-9", customer.getRut());
        assertEquals("CREAR", customer.getNombre());
    }

    @Test
    public void eliminar() throws Exception {
        pedir("CREAR", "1-9");
        assertNull(pedir("ELIMINAR", "1-9").getMessageError());
        assertFalse(new File("Server/Clientes/Cliente-1-9.xml").exists());
    }

    @Test
    public void listarSaltaLosArchivosQueNoSeLeen() throws Exception {
        pedir("CREAR", "1-9");
        pedir("CREAR", "2-7");
        // Server/Clientes now holds three files, one of them not XML; the list must contain only
        // the two customers that were created.
        Files.write(Paths.get("Server/Clientes/Cliente-0.xml"), "roto".getBytes());
        assertEquals(2, ((Customers) pedir("LISTAR", null).getBo()).getCustomers().size());
    }

    @Test
    public void rutFueraDeClientes() throws Exception {
        // Built as in crear, this rut gives Server/Clientes/Cliente-/../../x.xml, which normalizes
        // to Server/x.xml; the service must refuse it and write nothing there.
        assertEquals("Rut de cliente no válido", pedir("CREAR", "/../../x").getMessageError());
        assertFalse(new File("Server/x.xml").exists());
    }

    @Test
    public void clienteInexistente() throws Exception {
        // Each test starts with an empty Server folder, so rut 1-9 is absent for both the lookup
        // and the delete.
        assertEquals("El cliente no existe", pedir("CONSULTAR_ACTION", "1-9").getMessageError());
        assertEquals("El cliente no existe", pedir("ELIMINAR", "1-9").getMessageError());
    }

    @Test
    public void otraAccionVuelveSinCambiosTrasUnMensajeQueNoEsXml() throws Exception {
        // Puts a non-XML message named 0 into the request queue's folder ahead of the request; the
        // service must still answer OTRA, with the customer unchanged and no error.
        Path cola = Files.createDirectories(Paths.get("MQ/QM.CLIENTES/CLIENTES.ENTRADA"));
        Files.write(cola.resolve("0"), "no es XML".getBytes());
        Message reply = pedir("OTRA", "1-9");
        assertEquals("OTRA", ((Customer) reply.getBo()).getNombre());
        assertNull(reply.getMessageError());
    }
}
