/*
 * Stand-in for the app's servers, for running and testing on this machine.
 *
 * One loopback HTTP server (JDK com.sun.net.httpserver + Gson) answers the endpoints of the app's
 * ApiService, JigouApiService and OnlineApiService for all five logical hosts. It picks the host
 * from the routing header the client leaves on the request ("baseUrl": absent = main, or jigou,
 * online, gpt, ai; "payHead: pay" travels to the main host), ignores X-HTTP-Method-Override, keeps
 * its state in memory seeded from stubs/server/data.json (or -Dstub.data=<file>) and serves the
 * files it hands out (videos, audio, images, exports, APK) itself under /files/.
 *
 * Run alone:   java -cp <classes>:<gson jar> stubserver.StubServer [port]   (default 8080)
 * In tests:    StubServer s = StubServer.start(0); ... s.baseUrl() ... s.stop();
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import stubserver.Http.Reply;
import stubserver.Http.Req;

public final class StubServer {

  /** One request as received: verb, path (no leading slash), raw query, routing host, headers, body. */
  public static final class Recorded {
    public final String method, path, query, host, body;
    public final Map<String, List<String>> headers;

    Recorded(String method, String path, String query, String host, Map<String, List<String>> headers, String body) {
      this.method = method;
      this.path = path;
      this.query = query == null ? "" : query;
      this.host = host;
      this.headers = headers;
      this.body = body;
    }

    /** A header's first value, matched case-insensitively; "" when absent. */
    public String header(String name) {
      for (Map.Entry<String, List<String>> e : headers.entrySet()) {
        if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0);
      }
      return "";
    }

    @Override
    public String toString() {
      return method + " " + host + " /" + path + (query.isEmpty() ? "" : "?" + query);
    }
  }

  private final HttpServer http;
  private final ExecutorService pool = Executors.newFixedThreadPool(8);
  private final List<Recorded> log = Collections.synchronizedList(new ArrayList<>());
  private final JsonObject seed;
  private volatile Api api;
  private final Map<String, CountDownLatch> held = new ConcurrentHashMap<>();

  private StubServer(int port) throws IOException {
    seed = loadSeed();
    http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    http.createContext("/", this::handle);
    http.setExecutor(pool);
    api = new Api(seed, baseUrl());
    http.start();
  }

  /** Starts on 127.0.0.1:port (0 = any free port). */
  public static StubServer start(int port) throws IOException {
    return new StubServer(port);
  }

  public int port() {
    return http.getAddress().getPort();
  }

  /** "http://127.0.0.1:PORT/": what every host of the app should point at. */
  public String baseUrl() {
    return "http://127.0.0.1:" + port() + "/";
  }

  public void stop() {
    http.stop(0);
    pool.shutdownNow();
  }

  /** Every request received since start or the last reset, oldest first. */
  public List<Recorded> requests() {
    synchronized (log) {
      return new ArrayList<>(log);
    }
  }

  /** The received requests whose path contains the given text. */
  public List<Recorded> requests(String pathPart) {
    List<Recorded> out = new ArrayList<>();
    for (Recorded r : requests()) if (r.path.contains(pathPart)) out.add(r);
    return out;
  }

  /** Holds the answer to the next request for exactly this path until the returned latch is counted down. */
  public CountDownLatch hold(String path) {
    CountDownLatch latch = new CountDownLatch(1);
    held.put(path, latch);
    return latch;
  }

  public void clearRequests() {
    log.clear();
  }

  /** Reloads the seed state (users, courses, orders, codes, uploads...) and clears the request log. */
  public void reset() {
    api = new Api(seed, baseUrl());
    log.clear();
  }

  /** The last SMS code the server issued to this phone number, or null. */
  public String lastSmsCode(String phone) {
    return api.lastSms(phone);
  }

  /** The live in-memory state (the seed document as changed by requests); tests may read or edit it. */
  public JsonObject state() {
    return api.db;
  }

  /** The pay service's notice that order sn was paid (wxpay or alipay): the order is paid and what it buys granted. */
  public void paid(String sn, String payment) {
    api.paid(sn, payment);
  }

  /** Logs a seed or registered user in and returns a fresh token (for tests that skip the log-in screens). */
  public String tokenFor(String mobile) {
    return api.tokenFor(mobile);
  }

  /** The AI-host token ("satoken") that goes with a token issued by this server. */
  public String satokenFor(String token) {
    return api.satokenFor(token);
  }

  public static void main(String[] args) throws IOException {
    StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    System.out.println("stub server listening on " + s.baseUrl());
  }

  private static JsonObject loadSeed() throws IOException {
    Path p = Paths.get(System.getProperty("stub.data", "stubs/server/data.json"));
    return JsonParser.parseString(Files.readString(p, StandardCharsets.UTF_8)).getAsJsonObject();
  }

  private void handle(HttpExchange ex) throws IOException {
    Reply reply;
    try {
      byte[] body = ex.getRequestBody().readAllBytes();
      Headers h = ex.getRequestHeaders();
      String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
      String base = h.getFirst("baseUrl") == null ? "" : h.getFirst("baseUrl").trim();
      String host = base.equals("jigou") || base.equals("online") || base.equals("gpt") || base.equals("ai") ? base : "main";
      Map<String, List<String>> copy = new LinkedHashMap<>();
      h.forEach((k, v) -> copy.put(k, new ArrayList<>(v)));
      String method = ex.getRequestMethod().toUpperCase();
      String raw = ex.getRequestURI().getRawQuery();
      log.add(new Recorded(method, path, raw, host, copy, new String(body, StandardCharsets.UTF_8)));
      CountDownLatch latch = held.remove(path);
      if (latch != null) latch.await();
      reply = api.dispatch(new Req(method, path, raw, h, body, host));
    } catch (Throwable t) {
      t.printStackTrace();
      reply = Reply.text(500, "application/json;charset=UTF-8",
        "{\"message\":\"stub error: " + String.valueOf(t).replace("\"", "'") + "\",\"error\":\"server_error\"}");
    }
    reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
    ex.getResponseHeaders().set("Content-Type", reply.type);
    boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
    ex.sendResponseHeaders(reply.status, head || reply.body.length == 0 ? -1 : reply.body.length);
    if (!head && reply.body.length > 0) {
      try (OutputStream os = ex.getResponseBody()) {
        os.write(reply.body);
      }
    }
    ex.close();
  }
}
