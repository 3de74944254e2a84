// Stand-in server for the app's backend (test code, not part of the app). One small server of our
// own that answers the app's calls from data it keeps in memory per user.
//
// How the app reaches it without changing the URLs its code names: start() sets this JVM's
// default ProxySelector so that every http(s) URL (except loopback) goes through the stand-in as
// its HTTP proxy. OkHttp and HttpURLConnection (Volley, Glide) both ask ProxySelector.getDefault().
// For https the proxy ends the tunnel with a certificate for the requested host, signed by a CA
// made at start; start() makes the JVM trust that CA only (javax.net.ssl.trustStore, which OkHttp's
// trust manager reads, and HttpsURLConnection's default socket factory). Host names are never
// looked up and no connection leaves this machine: a call the stand-in cannot answer gets a 404.
package stubserver;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

public final class StubServer {
    private static final String LOG_PREFIX = "[stub-server] ";
    private static final boolean DEBUG = Boolean.getBoolean("stubserver.debug");
    private static final LinkedList<String> LOG = new LinkedList<>();
    private static volatile StubServer instance;

    private final Store store = new Store();
    private final Router router = new Router(store);
    private final AccountActions accounts = new AccountActions(store);
    private final CardActions cards;
    private final StubCerts certs;
    private final HttpServer http;
    private final ExecutorService httpPool;
    private final ProxyFront proxy;
    private final Path trustStore;
    private final Path caPem;
    private ProxySelector previousSelector;
    private SSLSocketFactory previousSocketFactory;
    private boolean installed;

    private StubServer(int port) throws Exception {
        accounts.register(router);
        new StartActions(store).register(router);
        new HealthActions(store).register(router);
        new FamilyActions(store).register(router);
        new QuestionActions(store).register(router);
        new KnowledgeActions(store).register(router);
        cards = new CardActions(store, accounts);
        cards.register(router);
        accounts.cards = cards;
        new CenterActions(store).register(router);
        new CenterServiceActions(store).register(router);
        new RemindActions(store).register(router);
        new ServiceRoutes(store).register(router);
        new ClaimActions(store).register(router);
        new BookingActions(store).register(router);
        new MedicalActions(store).register(router);
        new RecordActions(store).register(router);

        certs = new StubCerts();
        http = HttpServer.create(new InetSocketAddress(ProxyFront.loopback(), 0), 100);
        httpPool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(httpPool);
        http.createContext("/", router);
        http.start();
        proxy = new ProxyFront(certs, http.getAddress(), port);

        Path dir = Files.createTempDirectory("stub-server");
        trustStore = dir.resolve("truststore.p12");
        caPem = dir.resolve("ca.pem");
        certs.writeTrustStore(trustStore);
        certs.writeCaPem(caPem);
        dir.toFile().deleteOnExit();
        trustStore.toFile().deleteOnExit();
        caPem.toFile().deleteOnExit();

        seedFromProperty(System.getProperty("stubserver.accounts"));
        String cardSpec = System.getProperty("stubserver.cards");
        if (cardSpec != null && !cardSpec.trim().isEmpty()) for (String entry : cardSpec.split(",")) seedCard(entry);
    }

    // ---- starting ----

    /**
     * Starts the stand-in on a free loopback port (once per JVM; later calls return the running
     * server) and points this JVM's HTTP stacks at it. Call it before the app builds its HTTP
     * clients, e.g. in a test's @BeforeClass or first thing in a start harness.
     */
    public static StubServer start() {
        return start(0);
    }

    /** As start(), with the proxy on a given loopback port (0: any free port). */
    public static synchronized StubServer start(int port) {
        if (instance == null) {
            try {
                instance = new StubServer(port);
            } catch (Exception e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
            instance.install();
            log("listening on 127.0.0.1:" + instance.port() + " (proxy for every http/https host); CA: " + instance.caPem);
        }
        return instance;
    }

    /** The running server, or null. */
    public static StubServer get() {
        return instance;
    }

    /** Stops the server and gives the JVM its previous proxy and TLS settings back. */
    public static synchronized void stop() {
        StubServer s = instance;
        if (s == null) return;
        instance = null;
        s.uninstall();
        s.proxy.close();
        s.http.stop(0);
        s.httpPool.shutdownNow();
        log("stopped");
    }

    private synchronized void install() {
        if (installed) return;
        previousSelector = ProxySelector.getDefault();
        ProxySelector.setDefault(new LoopbackProxySelector(port()));
        // the same for code that reads the proxy settings itself
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", String.valueOf(port()));
        }
        System.setProperty("http.nonProxyHosts", "localhost|127.*|[::1]");
        // trust the stand-in's CA and nothing else: for TrustManagerFactory users (OkHttp) ...
        System.setProperty("javax.net.ssl.trustStore", trustStore.toString());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", new String(StubCerts.STORE_PASSWORD));
        // ... and for HttpsURLConnection (Volley, Glide), whose default factory may exist already
        previousSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(new TrustingSocketFactory(certs));
        installed = true;
    }

    private synchronized void uninstall() {
        if (!installed) return;
        ProxySelector.setDefault(previousSelector);
        HttpsURLConnection.setDefaultSSLSocketFactory(previousSocketFactory);
        for (String p : new String[]{"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort",
                "http.nonProxyHosts", "javax.net.ssl.trustStore", "javax.net.ssl.trustStoreType",
                "javax.net.ssl.trustStorePassword"})
            System.clearProperty(p);
        installed = false;
    }

    /** Sends every http(s) URL but loopback to the stand-in; everything else (sockets) direct. */
    private static final class LoopbackProxySelector extends ProxySelector {
        private final List<Proxy> viaStub;

        LoopbackProxySelector(int port) {
            viaStub = Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(ProxyFront.loopback(), port)));
        }

        @Override
        public List<Proxy> select(URI uri) {
            String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase(Locale.ROOT);
            boolean web = scheme.equals("http") || scheme.equals("https") || scheme.equals("ws") || scheme.equals("wss");
            return web && !isLoopback(uri.getHost()) ? viaStub : Collections.singletonList(Proxy.NO_PROXY);
        }

        @Override
        public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            log("could not reach the stand-in for " + uri + ": " + ioe);
        }

        private static boolean isLoopback(String host) {
            if (host == null) return true;
            String h = host.toLowerCase(Locale.ROOT).replace("[", "").replace("]", "");
            return h.equals("localhost") || h.startsWith("127.") || h.equals("::1") || h.equals("0:0:0:0:0:0:0:1");
        }
    }

    /**
     * Sockets from a context that trusts the stand-in's CA only, made by the TLS provider first in
     * the JVM's list when the socket is made (Robolectric puts Conscrypt first after start).
     */
    private static final class TrustingSocketFactory extends SSLSocketFactory {
        private final StubCerts certs;

        TrustingSocketFactory(StubCerts certs) {
            this.certs = certs;
        }

        private SSLSocketFactory now() {
            return certs.clientContext().getSocketFactory();
        }

        @Override
        public String[] getDefaultCipherSuites() {
            return now().getDefaultCipherSuites();
        }

        @Override
        public String[] getSupportedCipherSuites() {
            return now().getSupportedCipherSuites();
        }

        @Override
        public Socket createSocket() throws IOException {
            return now().createSocket();
        }

        @Override
        public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
            return now().createSocket(s, host, port, autoClose);
        }

        @Override
        public Socket createSocket(String host, int port) throws IOException {
            return now().createSocket(host, port);
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
            return now().createSocket(host, port, localHost, localPort);
        }

        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            return now().createSocket(host, port);
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
            return now().createSocket(address, port, localAddress, localPort);
        }
    }

    // ---- what tests and other parts of the server use ----

    /** Port of the proxy on 127.0.0.1. */
    public int port() {
        return proxy.port();
    }

    /** Trust store (PKCS12, password "changeit") holding the stand-in's CA, for another process. */
    public Path trustStore() {
        return trustStore;
    }

    /** The CA certificate as PEM (e.g. for curl --cacert). */
    public Path caPem() {
        return caPem;
    }

    public Store store() {
        return store;
    }

    /** For other parts of the server: register their actions and routes here. */
    public Router router() {
        return router;
    }

    /** Adds an account that logs in with this user name (or mobile) and password. */
    public Store.Account addAccount(String userName, String password, String mobile, String realName) {
        return accounts.addAccount(userName, password, mobile, realName);
    }

    /**
     * Issues an insurance card: a new user logs in with the card number and this card password,
     * activates it and so makes an account (user name: the card number). identityNo may be null.
     */
    public void issueCard(String cardNo, String password, String mobile, String holderName, String identityNo) {
        cards.issue(cardNo, password, mobile, holderName, identityNo);
    }

    /**
     * As issueCard, from this agent (agtName), asking at activation for a face check, a signature, ID pictures; answers
     * the issued card's record, which a test may change as the insurer would.
     */
    public JsonObject issueCard(String cardNo, String password, String mobile, String holderName, String identityNo,
                                String agentName, boolean faceCheck, boolean signature, boolean idPictures) {
        return cards.issue(cardNo, password, mobile, holderName, identityNo, agentName, faceCheck, signature, idPictures);
    }

    /** Issues a card already activated and bound to the account of userName (card password kept). */
    public void issueCardTo(String userName, String cardNo, String password, String mobile, String holderName, String identityNo) {
        cards.issueTo(userName, cards.issue(cardNo, password, mobile, holderName, identityNo));
    }

    /** As issueCardTo, with the agent and activation asks of issueCard's longer form. */
    public void issueCardTo(String userName, String cardNo, String password, String mobile, String holderName, String identityNo,
                            String agentName, boolean faceCheck, boolean signature, boolean idPictures) {
        cards.issueTo(userName, cards.issue(cardNo, password, mobile, holderName, identityNo, agentName, faceCheck, signature, idPictures));
    }

    /** Writes a message to the user's message box (personal center). */
    public void sendMessage(String userName, int msgType, String typeName, String subject, String content) {
        Store.Account a = store.find(userName);
        if (a == null) throw new IllegalArgumentException("no account " + userName);
        CenterActions.send(a, msgType, typeName, subject, content);
    }

    /** The SMS code last sent to this mobile number (also printed to the log), or null. */
    public String lastSmsCode(String mobile) {
        return store.lastSms(mobile);
    }

    /** The code on the picture last served for this name (login screen: the user name), or null. */
    public String lastPictureCode(String name) {
        return store.lastPicture(name);
    }

    /**
     * Does what the login screen does to show its picture code (GET
     * https://jbt-core.jianbaolife.com/verify_code/get_image_code?mobileNo=NAME&authType=14, through
     * this JVM's HTTP stack and the stand-in) and returns the code on the picture. For a test where
     * the app's own image load has not run; the picture the app showed before is then out of date.
     */
    public String showPictureCode(String name) {
        try {
            java.net.URL url = new java.net.URL("https://jbt-core.jianbaolife.com/verify_code/get_image_code?mobileNo="
                    + java.net.URLEncoder.encode(name.toUpperCase(Locale.ROOT), "UTF-8") + "&authType=14");
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) url.openConnection();
            try (java.io.InputStream in = c.getInputStream()) {
                while (in.read() >= 0) {
                    // the picture itself is not needed
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return lastPictureCode(name);
    }

    /** Lines logged so far (the last 5000). */
    public static List<String> logLines() {
        synchronized (LOG) {
            return new ArrayList<>(LOG);
        }
    }

    /** "user:password:mobile[:real name]" entries, comma-separated. */
    private void seedFromProperty(String spec) {
        if (spec == null || spec.trim().isEmpty()) return;
        for (String entry : spec.split(",")) seed(entry);
    }

    private void seed(String entry) {
        String[] f = entry.trim().split(":", 4);
        if (f.length < 3) throw new IllegalArgumentException("account must be user:password:mobile[:real name]: " + entry);
        addAccount(f[0], f[1], f[2], f.length > 3 ? f[3] : null);
    }

    /** "card:password:mobile[:holder name[:identity no]]". */
    private void seedCard(String entry) {
        String[] f = entry.trim().split(":", 5);
        if (f.length < 3) throw new IllegalArgumentException("card must be card:password:mobile[:holder name[:identity no]]: " + entry);
        issueCard(f[0], f[1], f[2], f.length > 3 ? f[3] : null, f.length > 4 ? f[4] : null);
    }

    static void log(String line) {
        synchronized (LOG) {
            LOG.add(line);
            if (LOG.size() > 5000) LOG.removeFirst();
        }
        System.out.println(LOG_PREFIX + line);
    }

    static void debug(String line) {
        if (DEBUG) log(line);
    }

    /**
     * Runs the stand-in alone: [--port N] [--account user:password:mobile[:real name]]...
     * [--card card:password:mobile[:holder name[:identity no]]]...
     * Another JVM reaches it with -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=N
     * -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=N and -Djavax.net.ssl.trustStore=<printed path>
     * -Djavax.net.ssl.trustStoreType=PKCS12 -Djavax.net.ssl.trustStorePassword=changeit;
     * curl with --proxy http://127.0.0.1:N --cacert <printed ca.pem>.
     */
    public static void main(String[] args) throws Exception {
        int port = 0;
        List<String> seeds = new ArrayList<>();
        List<String> cardSeeds = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--port") && i + 1 < args.length) port = Integer.parseInt(args[++i]);
            else if (args[i].equals("--account") && i + 1 < args.length) seeds.add(args[++i]);
            else if (args[i].equals("--card") && i + 1 < args.length) cardSeeds.add(args[++i]);
            else throw new IllegalArgumentException("usage: StubServer [--port N] [--account user:password:mobile[:real name]]..."
                    + " [--card card:password:mobile[:holder name[:identity no]]]...");
        }
        StubServer s = start(port);
        for (String seed : seeds) s.seed(seed);
        for (String seed : cardSeeds) s.seedCard(seed);
        System.out.println("proxy:       http://127.0.0.1:" + s.port());
        System.out.println("trust store: " + s.trustStore() + " (PKCS12, password changeit)");
        System.out.println("CA (PEM):    " + s.caPem());
        System.out.println("JVM flags:   -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=" + s.port()
                + " -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.port()
                + " -Djavax.net.ssl.trustStore=" + s.trustStore()
                + " -Djavax.net.ssl.trustStoreType=PKCS12 -Djavax.net.ssl.trustStorePassword=changeit");
        System.out.println("curl:        curl --proxy http://127.0.0.1:" + s.port() + " --cacert " + s.caPem() + " https://<host>/...");
        Thread.currentThread().join();
    }
}
