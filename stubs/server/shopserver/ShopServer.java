// Stand-in for the app's shop server (not available here): serves /Home/Index on loopback from Shop's in-memory state.
package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves HTTP on the loopback address at /Home/Index with four daemon threads, and sends each
 * reply from Shop as UTF-8 with a JSON content type and status 200. Query-string and POST
 * parameters (URL-encoded form or multipart/form-data, with file parts kept as raw bytes) go into
 * one Request that keeps every value per key in arrival order. A request whose method parameter
 * was passed to refuse gets Shop.fail instead of Shop.call, and any RuntimeException while parsing
 * or dispatching also becomes a Shop.fail reply. getBaseUrl gives the bound port only after start,
 * and stop releases the server and its threads.
 */
public class ShopServer {

    private final Shop shop;
    private HttpServer server;
    private ExecutorService executor;
    private int port;
    private final Set<String> refused = ConcurrentHashMap.newKeySet();

    public ShopServer() {
        shop = new Shop(Shop.loadSeed());
    }

    public int start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("端口不可用: " + port, e);
        }
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "shopserver");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/Home/Index", this::handle);
        server.start();
        this.port = server.getAddress().getPort();
        return this.port;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + port + "/Home/Index";
    }

    public String lastCode(String mobile) {
        return shop.lastCode(mobile);
    }

    public void recordPayment(String oid) {
        shop.recordPayment(oid);
    }

    /** For tests: from now on this method is answered with a failure reply and no data. */
    public void refuse(String method) {
        refused.add(method);
    }

    public static void main(String[] args) throws InterruptedException {
        ShopServer server = new ShopServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Shop server: " + server.getBaseUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String reply;
        try {
            Request request = new Request();
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                parseForm(query, request);
            }
            if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                byte[] body = readAll(exchange.getRequestBody());
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
                    parseMultipart(body, type, request);
                } else {
                    parseForm(new String(body, StandardCharsets.UTF_8), request);
                }
            }
            reply = refused.contains(request.get("method")) ? Shop.fail("服务器繁忙") : shop.call(request);
        } catch (RuntimeException e) {
            reply = Shop.fail("请求格式错误");
        }
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }

    private static void parseForm(String form, Request request) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                request.add(key, value);
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** Splits a multipart body; the body is read as ISO-8859-1 so offsets stay byte offsets. */
    private static void parseMultipart(byte[] body, String type, Request request) {
        Matcher b = BOUNDARY.matcher(type);
        if (!b.find()) {
            throw new IllegalArgumentException("no boundary");
        }
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + b.group(1);
        int pos = text.indexOf(delimiter);
        while (pos >= 0) {
            int start = pos + delimiter.length();
            if (text.startsWith("--", start)) {
                break;
            }
            int next = text.indexOf("\r\n" + delimiter, start);
            if (next < 0) {
                break;
            }
            String part = text.substring(start + 2, next);
            int split = part.indexOf("\r\n\r\n");
            String headers = utf8(part.substring(0, Math.max(split, 0)));
            String content = split < 0 ? "" : part.substring(split + 4);
            Matcher name = NAME.matcher(headers);
            if (name.find()) {
                Matcher file = FILENAME.matcher(headers);
                if (file.find()) {
                    request.files.add(new Upload(name.group(1), file.group(1), content.getBytes(StandardCharsets.ISO_8859_1)));
                } else {
                    request.add(name.group(1), utf8(content));
                }
            }
            pos = next + 2;
        }
    }

    private static String utf8(String latin1) {
        return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    static class Upload {
        final String field;
        final String fileName;
        final byte[] bytes;

        Upload(String field, String fileName, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    static class Request {
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final List<Upload> files = new ArrayList<>();

        void add(String key, String value) {
            params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }

        /** The first value of a parameter, trimmed; "" when absent. */
        String get(String key) {
            List<String> values = params.get(key);
            return values == null || values.isEmpty() ? "" : values.get(0).trim();
        }

        boolean has(String key) {
            return params.containsKey(key);
        }
    }
}
