/*
 * Stand-in for the app's servers, for running and testing on this machine: the request and reply
 * plumbing (parameters from query, form, JSON and multipart bodies; failures; replies).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

final class Http {
  private Http() {}

  /** One request as the handlers see it. */
  static final class Req {
    final String method, path, rawQuery, host;
    final Headers headers;
    final byte[] body;
    final Map<String, String> query, form = new LinkedHashMap<>();
    final List<Part> parts = new ArrayList<>();
    JsonObject json;
    Matcher m;

    static final class Part {
      String name, filename, type = "application/octet-stream";
      byte[] data;
    }

    Req(String method, String path, String rawQuery, Headers headers, byte[] body, String host) {
      this.method = method;
      this.path = path;
      this.rawQuery = rawQuery;
      this.headers = headers;
      this.body = body;
      this.host = host;
      this.query = parse(rawQuery);
      String ct = header("Content-Type").toLowerCase();
      if (ct.contains("x-www-form-urlencoded")) form.putAll(parse(new String(body, StandardCharsets.UTF_8)));
      else if (ct.contains("multipart/")) multipart(ct);
      if (ct.contains("json") || (body.length > 0 && (body[0] == '{'))) {
        try {
          JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
          if (e.isJsonObject()) json = e.getAsJsonObject();
        } catch (RuntimeException ignored) {
          // not JSON: leave json null
        }
      }
    }

    String header(String k) {
      String v = headers.getFirst(k);
      return v == null ? "" : v.trim();
    }

    /** A named parameter: form field, then query, then JSON body; "" when absent. */
    String p(String k) {
      String v = form.get(k);
      if (v == null) v = query.get(k);
      if (v == null && json != null) v = Beans.s(json, k);
      if (v == null) {
        for (Part pt : parts) if (k.equals(pt.name) && pt.filename == null) v = new String(pt.data, StandardCharsets.UTF_8);
      }
      return v == null ? "" : v;
    }

    /** The first non-empty of several alternative parameter names. */
    String any(String... ks) {
      for (String k : ks) {
        String v = p(k);
        if (!v.isEmpty()) return v;
      }
      return "";
    }

    int i(String k, int def) {
      try {
        String v = p(k);
        return v.isEmpty() ? def : (int) Double.parseDouble(v);
      } catch (NumberFormatException e) {
        return def;
      }
    }

    String g(int group) {
      return m.group(group);
    }

    static Map<String, String> parse(String s) {
      Map<String, String> out = new LinkedHashMap<>();
      if (s == null || s.isEmpty()) return out;
      for (String kv : s.split("&")) {
        if (kv.isEmpty()) continue;
        int eq = kv.indexOf('=');
        String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8);
        String v = eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8);
        out.putIfAbsent(k, v);
      }
      return out;
    }

    private void multipart(String ct) {
      int bi = ct.indexOf("boundary=");
      if (bi < 0) return;
      String b = header("Content-Type").substring(bi + 9).split(";")[0].replace("\"", "").trim();
      byte[] delim = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
      int pos = indexOf(body, delim, 0);
      while (pos >= 0) {
        int start = pos + delim.length;
        if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
        start += 2; // CRLF
        int next = indexOf(body, delim, start);
        if (next < 0) break;
        int hdrEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
        if (hdrEnd < 0 || hdrEnd > next) break;
        Part part = new Part();
        for (String line : new String(body, start, hdrEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
          String low = line.toLowerCase();
          if (low.startsWith("content-disposition")) {
            part.name = attr(line, "name");
            part.filename = attr(line, "filename");
          } else if (low.startsWith("content-type:")) {
            part.type = line.substring(13).trim();
          }
        }
        int dataEnd = Math.max(hdrEnd + 4, next - 2);
        part.data = java.util.Arrays.copyOfRange(body, hdrEnd + 4, dataEnd);
        parts.add(part);
        pos = next;
      }
    }

    private static String attr(String line, String a) {
      java.util.regex.Matcher mm = java.util.regex.Pattern.compile("[; ]" + a + "=\"([^\"]*)\"").matcher(line);
      return mm.find() ? mm.group(1) : null;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
      outer:
      for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
        for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
        return i;
      }
      return -1;
    }
  }

  /** A failure, answered the way the client of that host checks it. */
  static final class Fail extends RuntimeException {
    final int status;
    final String error;

    Fail(int status, String error, String message) {
      super(message);
      this.status = status;
      this.error = error;
    }

    static Fail bad(String msg) {
      return new Fail(400, "bad_request", msg);
    }

    static Fail auth() {
      return new Fail(401, "unauthorized", "请先登录");
    }

    static Fail deny(String msg) {
      return new Fail(403, "forbidden", msg);
    }

    static Fail none(String msg) {
      return new Fail(404, "not_found", msg);
    }
  }

  /** A success carrying a non-empty message next to its data. */
  static final class Out {
    final Object data;
    final String message;

    Out(Object data, String message) {
      this.data = data;
      this.message = message;
    }
  }

  /** What goes back on the wire. */
  static final class Reply {
    int status = 200;
    String type = "application/json;charset=UTF-8";
    byte[] body;
    final Map<String, String> headers = new LinkedHashMap<>();

    static Reply of(int status, String type, byte[] body) {
      Reply r = new Reply();
      r.status = status;
      r.type = type;
      r.body = body;
      return r;
    }

    static Reply text(int status, String type, String s) {
      return of(status, type, s.getBytes(StandardCharsets.UTF_8));
    }
  }
}
