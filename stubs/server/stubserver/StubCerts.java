// Stand-in server for the app's backend (test code, not part of the app): the certificates it
// speaks TLS with. A CA made at start signs one certificate per host name the app connects to;
// the run's trust store holds only that CA.
package stubserver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.ECGenParameterSpec;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/** EC P-256 keys, X.509 v3 certificates written with a small DER encoder (JDK only). */
final class StubCerts {
    static final char[] STORE_PASSWORD = "changeit".toCharArray();

    private static final byte[] OID_ECDSA_SHA256 = oid(1, 2, 840, 10045, 4, 3, 2);
    private static final byte[] OID_CN = oid(2, 5, 4, 3);
    private static final byte[] OID_O = oid(2, 5, 4, 10);
    private static final byte[] OID_BASIC_CONSTRAINTS = oid(2, 5, 29, 19);
    private static final byte[] OID_KEY_USAGE = oid(2, 5, 29, 15);
    private static final byte[] OID_EXT_KEY_USAGE = oid(2, 5, 29, 37);
    private static final byte[] OID_SAN = oid(2, 5, 29, 17);
    private static final byte[] OID_SERVER_AUTH = oid(1, 3, 6, 1, 5, 5, 7, 3, 1);
    private static final Pattern IPV4 = Pattern.compile("\\d{1,3}(\\.\\d{1,3}){3}");

    private final SecureRandom random = new SecureRandom();
    private final KeyPair caKeys;
    private final X509Certificate caCert;
    /** One key pair serves every host certificate; each host gets its own certificate. */
    private final KeyPair hostKeys;
    private final ConcurrentHashMap<String, SSLContext> serverContexts = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, SSLContext> clientContexts = new ConcurrentHashMap<>();

    StubCerts() throws Exception {
        caKeys = newKeyPair();
        hostKeys = newKeyPair();
        byte[] caName = name("stand-in server CA");
        caCert = sign(caName, caName, caKeys.getPublic().getEncoded(), true, null);
    }

    X509Certificate caCert() {
        return caCert;
    }

    /**
     * TLS server context presenting a certificate for this host (made once per host). The TLS
     * provider is the one first in the JVM's list when asked: under Robolectric that becomes
     * Conscrypt, and the JDK's own TLS code then stops working in that JVM.
     */
    SSLContext serverContext(String host) {
        String provider = tlsProvider();
        return serverContexts.computeIfAbsent(provider + "|" + host.toLowerCase(Locale.ROOT), k -> {
            String h = k.substring(k.indexOf('|') + 1);
            try {
                X509Certificate leaf = sign(name("stand-in server CA"), name(h), hostKeys.getPublic().getEncoded(), false, h);
                KeyStore ks = KeyStore.getInstance("PKCS12");
                ks.load(null, null);
                ks.setKeyEntry("host", hostKeys.getPrivate(), STORE_PASSWORD, new X509Certificate[]{leaf, caCert});
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, STORE_PASSWORD);
                SSLContext ctx = SSLContext.getInstance("TLS", provider);
                ctx.init(kmf.getKeyManagers(), null, random);
                return ctx;
            } catch (Exception e) {
                throw new IllegalStateException("certificate for " + h, e);
            }
        });
    }

    /** Client context that trusts the CA only, from the TLS provider first in the list now. */
    SSLContext clientContext() {
        return clientContexts.computeIfAbsent(tlsProvider(), provider -> {
            try {
                SSLContext ctx = SSLContext.getInstance("TLS", provider);
                ctx.init(null, trustManagerFactory().getTrustManagers(), random);
                return ctx;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private static String tlsProvider() {
        try {
            return SSLContext.getInstance("TLS").getProvider().getName();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    TrustManagerFactory trustManagerFactory() throws Exception {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trustStore());
        return tmf;
    }

    KeyStore trustStore() throws Exception {
        KeyStore ts = KeyStore.getInstance("PKCS12");
        ts.load(null, null);
        ts.setCertificateEntry("stand-in-ca", caCert);
        return ts;
    }

    void writeTrustStore(Path p12) throws Exception {
        try (OutputStream out = Files.newOutputStream(p12)) {
            trustStore().store(out, STORE_PASSWORD);
        }
    }

    void writeCaPem(Path pem) throws Exception {
        String b64 = Base64.getMimeEncoder(64, "\n".getBytes(StandardCharsets.US_ASCII)).encodeToString(caCert.getEncoded());
        Files.write(pem, ("-----BEGIN CERTIFICATE-----\n" + b64 + "\n-----END CERTIFICATE-----\n").getBytes(StandardCharsets.US_ASCII));
    }

    private static KeyPair newKeyPair() throws Exception {
        KeyPairGenerator g = KeyPairGenerator.getInstance("EC");
        g.initialize(new ECGenParameterSpec("secp256r1"));
        return g.generateKeyPair();
    }

    private X509Certificate sign(byte[] issuer, byte[] subject, byte[] spki, boolean ca, String host) throws Exception {
        long now = System.currentTimeMillis();
        byte[] validity = seq(utcTime(new Date(now - 86_400_000L)), utcTime(new Date(now + 2L * 365 * 86_400_000L)));
        byte[] extensions;
        if (ca) {
            extensions = seq(
                    ext(OID_BASIC_CONSTRAINTS, true, seq(tlv(0x01, new byte[]{(byte) 0xff}))),
                    ext(OID_KEY_USAGE, true, tlv(0x03, new byte[]{1, 0x06}))); // keyCertSign, cRLSign
        } else {
            byte[] altName = IPV4.matcher(host).matches()
                    ? tlv(0x87, ipv4(host))
                    : tlv(0x82, host.getBytes(StandardCharsets.US_ASCII));
            extensions = seq(
                    ext(OID_BASIC_CONSTRAINTS, true, seq()),
                    ext(OID_KEY_USAGE, true, tlv(0x03, new byte[]{7, (byte) 0x80})), // digitalSignature
                    ext(OID_EXT_KEY_USAGE, false, seq(tlv(0x06, OID_SERVER_AUTH))),
                    ext(OID_SAN, false, seq(altName)));
        }
        byte[] algorithm = seq(tlv(0x06, OID_ECDSA_SHA256));
        byte[] tbs = seq(
                tlv(0xa0, tlv(0x02, new byte[]{2})),
                tlv(0x02, new BigInteger(63, random).add(BigInteger.ONE).toByteArray()),
                algorithm, issuer, validity, subject, spki,
                tlv(0xa3, extensions));
        Signature s = Signature.getInstance("SHA256withECDSA");
        PrivateKey signer = caKeys.getPrivate();
        s.initSign(signer);
        s.update(tbs);
        byte[] sig = s.sign();
        byte[] bitString = new byte[sig.length + 1];
        System.arraycopy(sig, 0, bitString, 1, sig.length);
        byte[] der = seq(tbs, algorithm, tlv(0x03, bitString));
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der));
    }

    private static byte[] name(String cn) {
        return seq(
                tlv(0x31, seq(tlv(0x06, OID_O), tlv(0x0c, "stand-in server".getBytes(StandardCharsets.UTF_8)))),
                tlv(0x31, seq(tlv(0x06, OID_CN), tlv(0x0c, cn.getBytes(StandardCharsets.UTF_8)))));
    }

    private static byte[] ext(byte[] oid, boolean critical, byte[] value) {
        return critical
                ? seq(tlv(0x06, oid), tlv(0x01, new byte[]{(byte) 0xff}), tlv(0x04, value))
                : seq(tlv(0x06, oid), tlv(0x04, value));
    }

    private static byte[] utcTime(Date d) {
        SimpleDateFormat f = new SimpleDateFormat("yyMMddHHmmss'Z'", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return tlv(0x17, f.format(d).getBytes(StandardCharsets.US_ASCII));
    }

    private static byte[] ipv4(String ip) {
        String[] parts = ip.split("\\.");
        byte[] b = new byte[4];
        for (int i = 0; i < 4; i++) b[i] = (byte) Integer.parseInt(parts[i]);
        return b;
    }

    private static byte[] oid(int... arcs) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(arcs[0] * 40 + arcs[1]);
        for (int i = 2; i < arcs.length; i++) {
            int v = arcs[i];
            int shift = 28;
            while (shift > 0 && (v >>> shift) == 0) shift -= 7;
            for (; shift > 0; shift -= 7) out.write(0x80 | ((v >>> shift) & 0x7f));
            out.write(v & 0x7f);
        }
        return out.toByteArray();
    }

    private static byte[] seq(byte[]... parts) {
        return tlv(0x30, parts);
    }

    private static byte[] tlv(int tag, byte[]... parts) {
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        for (byte[] p : parts) content.write(p, 0, p.length);
        int len = content.size();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        if (len < 0x80) {
            out.write(len);
        } else {
            int bytes = len > 0xffff ? 3 : len > 0xff ? 2 : 1;
            out.write(0x80 | bytes);
            for (int i = bytes - 1; i >= 0; i--) out.write(len >>> (8 * i));
        }
        try {
            content.writeTo(out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
