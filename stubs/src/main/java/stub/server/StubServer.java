// Stand-in for the two remote servers the app talks to, which this machine lacks: the server-time API
// (api.m.taobao.com, see TimeApi) and the A/B test config server (abtest.example, see AbConfigApi).
// It listens on 127.0.0.1 and is reached as the JVM's HTTP proxy (http.proxyHost=127.0.0.1,
// http.proxyPort=<port>), so the app keeps its URLs: requests arrive in absolute form, e.g.
// "GET http://api.m.taobao.com/rest/api3.do?api=mtop.common.getTimestamp HTTP/1.1".
// For an https URL the client asks the proxy for a tunnel (CONNECT host:443): the stand-in accepts it and speaks
// TLS inside with the key and certificate of the JVM's key store (javax.net.ssl.keyStore, made by keytool at
// build time, pom), which the test JVM also trusts (javax.net.ssl.trustStore); the request inside the tunnel
// (origin form, "GET /path?query" with a Host header) goes to the same handlers.
// The tests and the README's start command (StartApp) start it on the JVM's proxy port.
package stub.server;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class StubServer {
    private static ServerSocket sServerSocket;
    private static AbConfigApi sAbConfigApi;
    private static SSLContext sTlsContext;

    /**
     * Starts listening on 127.0.0.1:port (0 picks a free port) and returns the port in use.
     */
    public static synchronized int start(int port) throws IOException {
        if (sServerSocket != null) {
            throw new IllegalStateException("already started on port " + sServerSocket.getLocalPort());
        }
        sAbConfigApi = new AbConfigApi(AbConfigApi.DEFAULT_CONFIG);
        final ServerSocket serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        sServerSocket = serverSocket;
        Thread acceptThread = new Thread(() -> {
            while (!serverSocket.isClosed()) {
                try {
                    Socket socket = serverSocket.accept();
                    Thread worker = new Thread(() -> handle(socket), "stub-server-conn");
                    worker.setDaemon(true);
                    worker.start();
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        }, "stub-server-accept");
        acceptThread.setDaemon(true);
        acceptThread.start();
        return serverSocket.getLocalPort();
    }

    public static synchronized void stop() {
        if (sServerSocket == null) {
            return;
        }
        try {
            sServerSocket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        sServerSocket = null;
    }

    /**
     * One request per connection; the response says "Connection: close".
     */
    private static void handle(Socket socket) {
        try (Socket s = socket) {
            serve(s, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Answers one request on the socket; a CONNECT on the plain connection opens the TLS tunnel, whose request is
     * served the same way.
     */
    private static void serve(Socket s, boolean inTunnel) throws Exception {
        InputStream in = s.getInputStream();
        OutputStream out = s.getOutputStream();
        String requestLine = readLine(in);
        if (requestLine == null || requestLine.isEmpty()) {
            return;
        }
        Map<String, String> headers = new HashMap<>();
        String line;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
        }
        String[] parts = requestLine.split(" ");
        if (parts.length < 3) {
            respond(out, 400, "Bad Request", "text/plain", "bad request line: " + requestLine);
            return;
        }
        String method = parts[0];
        String target = parts[1];
        if ("CONNECT".equals(method) && !inTunnel) {
            SSLContext tls = tlsContext();
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            try (SSLSocket tunnel = (SSLSocket) tls.getSocketFactory().createSocket(s, stripPort(target), s.getPort(), true)) {
                tunnel.setUseClientMode(false);
                serve(tunnel, true);
            }
            return;
        }
        if (!"GET".equals(method)) {
            respond(out, 405, "Method Not Allowed", "text/plain", method + " is not served");
            return;
        }
        URI uri = new URI(target);
        String host = uri.getHost() != null ? uri.getHost() : stripPort(headers.get("host"));
        String path = uri.getRawPath();
        Map<String, String> query = parseQuery(uri.getRawQuery());
        try {
            if (TimeApi.HOST.equalsIgnoreCase(host) && TimeApi.PATH.equals(path) && TimeApi.API.equals(query.get("api"))) {
                respond(out, 200, "OK", "application/json;charset=utf-8", TimeApi.getTimestamp());
            } else if (AbConfigApi.PATH.equals(path)) {
                respond(out, 200, "OK", "application/json;charset=utf-8", sAbConfigApi.getConfig(query));
            } else {
                respond(out, 404, "Not Found", "text/plain", "no stand-in for " + target);
            }
        } catch (RuntimeException e) {
            respond(out, 500, "Internal Server Error", "text/plain", String.valueOf(e));
        }
    }

    /**
     * The server side of the tunnel, from the JVM's key store. It is taken from the default providers (under
     * Robolectric Conscrypt comes first); the JDK's own TLS provider asked for by name does not start there.
     */
    private static synchronized SSLContext tlsContext() throws GeneralSecurityException, IOException {
        if (sTlsContext == null) {
            String path = System.getProperty("javax.net.ssl.keyStore");
            if (path == null) {
                throw new IOException("no key store for the https tunnel: set javax.net.ssl.keyStore (pom)");
            }
            char[] password = System.getProperty("javax.net.ssl.keyStorePassword", "").toCharArray();
            KeyStore keyStore = KeyStore.getInstance(System.getProperty("javax.net.ssl.keyStoreType", KeyStore.getDefaultType()));
            try (InputStream in = new FileInputStream(path)) {
                keyStore.load(in, password);
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keyStore, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keyManagers.getKeyManagers(), null, null);
            sTlsContext = context;
        }
        return sTlsContext;
    }

    private static void respond(OutputStream out, int code, String reason, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        String head = "HTTP/1.1 " + code + " " + reason + "\r\n"
                + "Content-Type: " + contentType + "\r\n"
                + "Content-Length: " + bytes.length + "\r\n"
                + "Connection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(bytes);
        out.flush();
    }

    /**
     * A header line without its CRLF, or null at the end of the stream.
     */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            if (b == '\n') {
                break;
            }
            if (b != '\r') {
                buffer.write(b);
            }
        }
        if (b == -1 && buffer.size() == 0) {
            return null;
        }
        return new String(buffer.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    private static String stripPort(String hostHeader) {
        if (hostHeader == null) {
            return null;
        }
        int colon = hostHeader.indexOf(':');
        return colon < 0 ? hostHeader : hostHeader.substring(0, colon);
    }

    private static Map<String, String> parseQuery(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return query;
    }
}
