/*
 * Stand-in for the app's remote config server: a static-file HTTPS server on 127.0.0.1 that
 * serves a folder (stubs/config holds a sample). Tests and the start reach it as config.example
 * through the JVM settings in pom.xml (hosts file, trust store); the app's URL stays as written.
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/** Static-file HTTPS server on 127.0.0.1: GET /a/b.php -> root/a/b.php, 404 if absent. */
public final class StaticHttpsServer implements AutoCloseable {
  private final HttpsServer server;

  public StaticHttpsServer(Path root, int port) throws Exception {
    char[] pass = System.getProperty("test.https.password", "changeit").toCharArray();
    KeyStore ks = KeyStore.getInstance("PKCS12");
    try (InputStream in = Files.newInputStream(
        Paths.get(System.getProperty("test.https.keystore", "target/tls/server.p12")))) {
      ks.load(in, pass);
    }
    KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
    kmf.init(ks, pass);
    // NOT pinned to SunJSSE: under Robolectric, Conscrypt is provider #1 and SunJSSE then fails
    // (SignatureScheme init / XDH keygen go to Conscrypt); Conscrypt's own TLS engine works.
    SSLContext ssl = SSLContext.getInstance("TLS");
    ssl.init(kmf.getKeyManagers(), null, null);
    Path base = root.toAbsolutePath().normalize();
    server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.setHttpsConfigurator(new HttpsConfigurator(ssl));
    server.createContext("/", ex -> serve(ex, base));
    server.start();
  }

  private static void serve(HttpExchange ex, Path base) throws java.io.IOException {
    try (ex) {
      Path file = base.resolve(ex.getRequestURI().getPath().substring(1)).normalize();
      if (!file.startsWith(base) || !Files.isRegularFile(file)) {
        ex.sendResponseHeaders(404, -1);
        return;
      }
      byte[] body = Files.readAllBytes(file);
      ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
      ex.sendResponseHeaders(200, body.length);
      try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }
  }

  public int port() { return server.getAddress().getPort(); }

  @Override public void close() { server.stop(0); }

  /** Manual run: java -cp target/test-classes stub.StaticHttpsServer FOLDER [PORT] */
  public static void main(String[] args) throws Exception {
    StaticHttpsServer s = new StaticHttpsServer(Paths.get(args[0]),
        args.length > 1 ? Integer.parseInt(args[1]) : 443);
    System.out.println("Serving " + args[0] + " on https://127.0.0.1:" + s.port());
  }
}
