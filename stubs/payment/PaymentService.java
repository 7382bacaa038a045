/*
 * Stand-in for the payment web service that Pay's SavePayment calls, which can't be reached from
 * here: a small SOAP 1.1 server on 127.0.0.1. Each SavePayment it receives becomes a new row,
 * unpaid, and the answer carries that row's number as Rows in SavePaymentResult.
 * Start it with: java stubs/payment/PaymentService.java [port]   (8080 when no port is given)
 */
package payment;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PaymentService {
    /** The properties of Lormevel_TransactionDB_Create that every transaction must carry. */
    static final String[] FIELDS = {"Price", "Email", "NameSender", "NameOwner", "ForParent", "ForChild",
            "AdressPost", "Tel", "CellPhone", "Comment", "Config", "CodePost"};
    private static final Pattern TANS = Pattern.compile("<tans\\b[^>]*>(.*)</tans>", Pattern.DOTALL);
    private static final Pattern FIELD = Pattern.compile("<(\\w+)\\b[^>]*?(?:/>|>([^<]*)</\\1>)");

    /** Row n is at index n - 1: the request's Scode, the transaction's properties and Paid. */
    public final List<Map<String, String>> rows = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private final HttpServer server;

    public PaymentService(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/MIRWebServices/MobilePayment.asmx";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String answer;
        int status = 200;
        try {
            answer = "<SavePaymentResponse xmlns=\"http://tempuri.org/\"><SavePaymentResult><Rows>"
                    + savePayment(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8))
                    + "</Rows></SavePaymentResult></SavePaymentResponse>";
        } catch (RuntimeException e) {
            status = 500;
            answer = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + e.getMessage()
                    + "</faultstring></soap:Fault>";
        }
        byte[] body = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + answer + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Keeps the transaction as a new unpaid row and returns its number. */
    int savePayment(String request) {
        if (!request.contains("<SavePayment "))
            throw new IllegalArgumentException("only SavePayment is served");
        Matcher tans = TANS.matcher(request);
        if (!tans.find())
            throw new IllegalArgumentException("no tans in the request");
        Map<String, String> row = new LinkedHashMap<>();
        Matcher scode = Pattern.compile("<Scode>([^<]*)</Scode>").matcher(request);
        row.put("Scode", scode.find() ? scode.group(1) : "");
        for (Matcher field = FIELD.matcher(tans.group(1)); field.find(); )
            row.put(field.group(1), field.group(2) == null ? "" : field.group(2)
                    .replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&"));
        for (String name : FIELDS)
            if (!row.containsKey(name))
                throw new IllegalArgumentException("tans has no " + name);
        try {
            Long.parseLong(row.get("Price"));
            Integer.parseInt(row.get("ForParent"));
            Integer.parseInt(row.get("ForChild"));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Price, ForParent and ForChild must be numbers");
        }
        row.put("Paid", "false");
        synchronized (rows) {
            rows.add(row);
            return rows.size();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; )
            out.write(buffer, 0, n);
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        PaymentService service = new PaymentService(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("SavePayment served at " + service.address());
    }
}
