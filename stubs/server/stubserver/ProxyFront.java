// Stand-in server for the app's backend (test code, not part of the app): the front door. The
// app's HTTP stacks reach it as their HTTP proxy; it ends each https tunnel with a certificate for
// the host the app asked for and hands the plain requests to the stand-in's HTTP server. Nothing
// is forwarded anywhere else.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLSocket;

final class ProxyFront {
    private final StubCerts certs;
    private final InetSocketAddress backend;
    private final ServerSocket listener;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server-proxy");
        t.setDaemon(true);
        return t;
    });
    private volatile boolean running = true;

    ProxyFront(StubCerts certs, InetSocketAddress backend, int port) throws IOException {
        this.certs = certs;
        this.backend = backend;
        listener = new ServerSocket();
        listener.setReuseAddress(true);
        listener.bind(new InetSocketAddress(loopback(), port), 100);
        pool.execute(this::acceptLoop);
    }

    static InetAddress loopback() {
        try {
            // A literal address, so clients never look a name up to reach the proxy.
            return InetAddress.getByAddress(new byte[]{127, 0, 0, 1});
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    int port() {
        return listener.getLocalPort();
    }

    void close() {
        running = false;
        try {
            listener.close();
        } catch (IOException ignored) {
        }
        pool.shutdownNow();
    }

    private void acceptLoop() {
        while (running) {
            try {
                Socket s = listener.accept();
                pool.execute(() -> serve(s));
            } catch (IOException e) {
                if (running) StubServer.log("proxy accept failed: " + e);
            }
        }
    }

    private void serve(Socket client) {
        try {
            InputStream in = client.getInputStream();
            byte[] head = readHead(in);
            if (head == null) {
                client.close();
                return;
            }
            String text = new String(head, StandardCharsets.ISO_8859_1);
            String requestLine = text.substring(0, text.indexOf('\r'));
            String[] parts = requestLine.split(" ");
            if (parts.length >= 2 && parts[0].equalsIgnoreCase("CONNECT")) {
                String host = parts[1];
                int colon = host.lastIndexOf(':');
                int port = 443;
                if (colon > 0) {
                    port = Integer.parseInt(host.substring(colon + 1));
                    host = host.substring(0, colon);
                }
                host = host.replace("[", "").replace("]", "").toLowerCase(Locale.ROOT);
                OutputStream out = client.getOutputStream();
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                SSLSocket tls = (SSLSocket) certs.serverContext(host).getSocketFactory()
                        .createSocket(client, host, port, true);
                tls.setUseClientMode(false);
                tls.startHandshake();
                relay(tls, null);
            } else {
                // Plain http through the proxy: the request line carries the absolute URL, which
                // the HTTP server reads as it is.
                relay(client, head);
            }
        } catch (Exception e) {
            StubServer.debug("proxy connection ended: " + e);
            closeQuietly(client);
        }
    }

    private void relay(Socket client, byte[] alreadyRead) throws IOException {
        Socket server = new Socket();
        server.connect(backend, 5000);
        server.setTcpNoDelay(true);
        InputStream serverIn = server.getInputStream();
        OutputStream serverOut = server.getOutputStream();
        if (alreadyRead != null) {
            serverOut.write(alreadyRead);
            serverOut.flush();
        }
        pool.execute(() -> pump(serverIn, client, server));
        pump(client.getInputStream(), server, client);
    }

    private static void pump(InputStream from, Socket to, Socket fromSocket) {
        byte[] buf = new byte[16384];
        try {
            OutputStream out = to.getOutputStream();
            int n;
            while ((n = from.read(buf)) >= 0) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
            // one side went away
        } finally {
            closeQuietly(to);
            closeQuietly(fromSocket);
        }
    }

    /** Reads up to and including the blank line that ends the request head, byte by byte, so
     *  that nothing after it (a TLS hello, a body) is taken from the stream. */
    private static byte[] readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int state = 0;
        while (head.size() < 65536) {
            int b = in.read();
            if (b < 0) return null;
            head.write(b);
            if ((state == 0 || state == 2) && b == '\r') state++;
            else if ((state == 1 || state == 3) && b == '\n') state++;
            else state = b == '\r' ? 1 : 0;
            if (state == 4) return head.toByteArray();
        }
        return null;
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }
}
