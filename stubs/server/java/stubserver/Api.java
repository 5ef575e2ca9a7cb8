/*
 * Stand-in for the app's servers, for running and testing on this machine: state and endpoints.
 * Holds the in-memory state (the seed document plus tokens, SMS codes and uploads) and answers
 * every endpoint the app's callers reach, on the host its routing header names, in that host's
 * wrapper: main {message,error,detail} with failure as a non-2xx status; jigou {state,message,data};
 * ai {code,state,message,data}; raw beans; plain text.
 */
package stubserver;

import static stubserver.Beans.arr;
import static stubserver.Beans.bean;
import static stubserver.Beans.d;
import static stubserver.Beans.find;
import static stubserver.Beans.has;
import static stubserver.Beans.money;
import static stubserver.Beans.n;
import static stubserver.Beans.o;
import static stubserver.Beans.put;
import static stubserver.Beans.obj;
import static stubserver.Beans.s;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stubserver.Http.Fail;
import stubserver.Http.Out;
import stubserver.Http.Reply;
import stubserver.Http.Req;

/**
 * Routes are registered in the constructor and tried in registration order by dispatch, which is
 * synchronized, so every handler reads and changes db and the maps under one lock. A handler
 * returns a bean, an Out carrying a message, or throws Fail; run wraps the result by the route's
 * kind and rewrites /files/ paths into URLs on base. The seed is deep-copied, then prepare turns
 * day and minute offsets into absolute times, indexes categories and lessons and joins
 * organisation courses, before any route group is added.
 */
final class Api {
  /**
   * Route kinds that choose the wrapper in run; RAW returns the handler's value unwrapped.
   */
  static final int BR = 0, JR = 1, AR = 2, RAW = 3, TEXT = 4;
  static final long MAX_UPLOAD = 100L * 1024 * 1024;

  interface H {
    Object run(Req q) throws Exception;
  }

  private static final class Route {
    String host, method;
    Pattern p;
    int kind;
    H h;
  }

  final JsonObject db;
  final String base;
  final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
  final Map<String, byte[]> blobs = new HashMap<>();
  private final List<Route> routes = new ArrayList<>();
  private final Map<String, String[]> sessions = new HashMap<>(); // token -> {userId, satoken}
  private final Map<String, String> satokens = new HashMap<>(); // satoken -> userId
  private final Map<String, String[]> sms = new HashMap<>(); // mobile -> {code, csrf}
  /**
   * Last code issued per mobile, kept after checkSms removes the pending one.
   */
  private final Map<String, String> lastSms = new HashMap<>();
  /**
   * Every outline item (chapter, unit or lesson) by its generated id, filled by buildOutline.
   */
  private final Map<String, JsonObject> lessons = new LinkedHashMap<>();
  private final Map<String, List<JsonObject>> outline = new HashMap<>();
  /**
   * Top categories and their children by id; children get parentId so inCategory can match the
   * parent.
   */
  private final Map<String, JsonObject> cats = new LinkedHashMap<>();
  /**
   * Fixed seed, so SMS codes and csrf tokens repeat from run to run for the same calls.
   */
  private final Random rnd = new Random(20240601);
  /**
   * Shared counter for order, token, card and task ids; next pre-increments, so the first value is
   * 1001.
   */
  private int seq = 1000;

  Api(JsonObject seed, String base) {
    this.db = seed.deepCopy();
    this.base = base;
    prepare();
    account();
    home();
    course();
    order();
    live();
    news();
    jigou();
    ai();
  }

  // ------------------------------------------------------------------ dispatch

  private void on(String host, String method, String path, int kind, H h) {
    Route r = new Route();
    r.host = host;
    r.method = method;
    // Each {name} becomes one capture group of non-slash characters, read by q.g(1), q.g(2):
    // zapi/v1/courses/{id} matches zapi/v1/courses/12 but not zapi/v1/courses/12/member, since
    // matches needs the whole path.
    r.p = Pattern.compile(path.replaceAll("\\{\\w+\\}", "([^/]+)"));
    r.kind = kind;
    r.h = h;
    routes.add(r);
  }

  /**
   * The first route whose host, method and pattern match wins, so an earlier route that also
   * matches would shadow a later one.
   */
  synchronized Reply dispatch(Req q) {
    if (q.path.startsWith("files/") && (q.method.equals("GET") || q.method.equals("HEAD"))) return Served.serve(this, q);
    if (q.path.startsWith("upload/") && q.method.equals("PUT")) {
      if (q.body.length > MAX_UPLOAD) return json(413, o("message", "文件过大", "error", "too_large"));
      // Stored under rec/ plus the path after upload/, the key that upload/sign's file_url points
      // at.
      blobs.put("rec/" + q.path.substring(7), q.body);
      return json(200, o("status", "success", "size", q.body.length));
    }
    for (Route r : routes) {
      if (!r.host.equals(q.host) || !r.method.equals(q.method)) continue;
      Matcher m = r.p.matcher(q.path);
      if (m.matches()) {
        q.m = m;
        return run(r, q);
      }
    }
    return json(404, o("message", "stub: no " + q.method + " /" + q.path + " on host " + q.host, "error", "not_found"));
  }

  private Reply run(Route r, Req q) {
    Object res;
    try {
      res = r.h.run(q);
    } catch (Fail f) {
      String msg = f.getMessage();
      // jigou and ai routes answer HTTP 200 with state error (ai also puts the Fail's status in
      // code); all other kinds use the Fail's status and error.
      if (r.kind == JR) return json(200, o("state", "error", "message", msg, "data", null));
      if (r.kind == AR) return json(200, o("code", f.status, "state", "error", "message", msg, "data", null));
      return json(f.status, o("message", msg, "error", f.error));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
    String msg = "";
    if (res instanceof Out) {
      msg = ((Out) res).message;
      res = ((Out) res).data;
    }
    if (r.kind == TEXT) return Reply.text(200, "text/plain;charset=UTF-8", String.valueOf(res));
    JsonElement data = expand(res instanceof JsonElement ? (JsonElement) res : gson.toJsonTree(res));
    switch (r.kind) {
      case BR:
        return json(200, o("message", msg, "error", "", "detail", data));
      case JR:
        return json(200, o("state", "success", "message", msg, "data", data));
      case AR:
        // An empty Out message becomes "success" in the ai wrapper.
        return json(200, o("code", 200, "state", "success", "message", msg.isEmpty() ? "success" : msg, "data", data));
      default:
        return json(200, data);
    }
  }

  Reply json(int status, JsonElement body) {
    return Reply.text(status, "application/json;charset=UTF-8", gson.toJson(body));
  }

  /** A copy with every "/files/..." string turned into a URL on this server. */
  JsonElement expand(JsonElement e) {
    if (e == null || e.isJsonNull()) return JsonNull.INSTANCE;
    if (e.isJsonPrimitive()) {
      JsonPrimitive p = e.getAsJsonPrimitive();
      return p.isString() && p.getAsString().startsWith("/files/") ? new JsonPrimitive(base + p.getAsString().substring(1)) : p;
    }
    if (e.isJsonArray()) {
      JsonArray a = new JsonArray();
      for (JsonElement x : e.getAsJsonArray()) a.add(expand(x));
      return a;
    }
    JsonObject o = new JsonObject();
    for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), expand(x.getValue()));
    return o;
  }

  // ------------------------------------------------------------------ state helpers

  static long now() {
    // Seconds; every time this class writes uses this unit.
    return System.currentTimeMillis() / 1000;
  }

  static String fmt(long secs, String pattern) {
    return new SimpleDateFormat(pattern).format(new Date(secs * 1000));
  }

  private int next() {
    return ++seq;
  }

  private void prepare() {
    long now = now();
    for (JsonElement e : arr(db, "users")) {
      JsonObject u = e.getAsJsonObject();
      if (!s(u, "token").isEmpty()) {
        sessions.put(s(u, "token"), new String[] {s(u, "id"), s(u, "satoken")});
        satokens.put(s(u, "satoken"), s(u, "id"));
      }
      // Seed days are offsets from start-up: vip days 30 expires 30 * 86400 s after now.
      if (u.has("vip")) obj(u, "vip").addProperty("deadline", now + n(obj(u, "vip"), "days") * 86400);
      if (u.has("saas")) obj(u, "saas").addProperty("expire", now + n(obj(u, "saas"), "days") * 86400);
      for (JsonElement c : arr(u, "cards")) {
        JsonObject card = c.getAsJsonObject();
        put(card, "userId", s(u, "id"), "deadline", now + n(batch(s(card, "batchId")), "days") * 86400);
      }
    }
    for (JsonObject l : all("vipLevels")) {
      if (!l.has("picture")) l.addProperty("picture", "/files/img/vip-" + s(l, "id") + ".png");
      if (!l.has("icon")) l.addProperty("icon", "/files/img/vip-icon-" + s(l, "id") + ".png");
    }
    for (JsonElement e : arr(db, "lives")) {
      JsonObject l = e.getAsJsonObject();
      long start = now + n(l, "startMin") * 60;
      // Start is rounded down to the minute: now 1000 and startMin 10 give 1600 - 40 = 1560, and
      // endAt adds minutes * 60.
      put(l, "startAt", start - start % 60, "endAt", start - start % 60 + n(l, "minutes") * 60);
    }
    for (JsonElement e : arr(db, "categories")) {
      JsonObject c = e.getAsJsonObject();
      cats.put(s(c, "id"), c);
      for (JsonElement k : arr(c, "childs")) {
        JsonObject ch = k.getAsJsonObject();
        ch.addProperty("parentId", s(c, "id"));
        cats.put(s(ch, "id"), ch);
      }
    }
    for (JsonElement e : arr(db, "courses")) buildOutline(e.getAsJsonObject());
    // Organisation courses a user has selected (and compulsory ones) are courses the user has joined.
    for (JsonObject u : all("users")) {
      for (JsonObject g : all("jigous")) {
        if (!inOrg(u, g)) continue;
        for (JsonObject oc : list(arr(g, "courses"))) {
          // Adds a membership only where none exists, so bought or VIP memberships are kept.
          if (selected(u, g, oc) && member(u, s(oc, "courseId")) == null) addMember(u, s(oc, "courseId"), "jigou", "0");
        }
      }
    }
  }

  private void buildOutline(JsonObject c) {
    String cid = s(c, "id");
    JsonElement src = c.get("outline");
    // outline is either a key into db.outlines or an inline array of [kind, title, len, free,
    // storageType] rows.
    JsonArray items = src != null && src.isJsonPrimitive() ? arr(obj(db, "outlines"), src.getAsString())
      : src != null && src.isJsonArray() ? src.getAsJsonArray() : new JsonArray();
    List<JsonObject> list = new ArrayList<>();
    int chap = 0, unit = 0, les = 0, i = 0;
    String chapterId = "0";
    // Item ids are the course id with non-digits turned to 0, times 100, plus the 1-based
    // position: course 7's third item is 703.
    long baseId = Long.parseLong(cid.replaceAll("\\D", "0")) * 100;
    for (JsonElement e : items) {
      JsonArray a = e.getAsJsonArray();
      String kind = a.get(0).getAsString();
      String id = String.valueOf(baseId + (++i));
      JsonObject l = o("id", id, "courseId", cid, "seq", String.valueOf(i), "title", a.get(1).getAsString(), "createdTime", s(c, "createdTime"));
      if (kind.equals("chapter") || kind.equals("unit")) {
        // Chapters and units are numbered separately; units and lessons point at the latest
        // chapter, or 0 before the first.
        put(l, "itemType", kind, "type", kind, "number", String.valueOf(kind.equals("chapter") ? ++chap : ++unit));
        if (kind.equals("chapter")) chapterId = id;
        else l.addProperty("parentId", chapterId);
      } else {
        put(l, "itemType", "lesson", "type", kind, "number", String.valueOf(++les),
            "len", a.size() > 2 ? a.get(2).getAsLong() : 600, "free", a.size() > 3 ? a.get(3).getAsInt() : 0,
            "storageType", a.size() > 4 ? a.get(4).getAsString() : "cloud", "chapterId", chapterId);
      }
      lessons.put(id, l);
      list.add(l);
    }
    outline.put(cid, list);
  }

  String lastSms(String phone) {
    return lastSms.get(phone);
  }

  String tokenFor(String mobile) {
    JsonObject u = userBy("mobile", mobile);
    // Logs in anew, so each call adds a session.
    return u == null ? null : s(login(u), "token");
  }

  String satokenFor(String token) {
    String[] ss = sessions.get(token);
    return ss == null ? null : ss[1];
  }

  JsonObject userBy(String k, String v) {
    return v == null || v.isEmpty() ? null : find(arr(db, "users"), k, v);
  }

  JsonObject course(String id) {
    return find(arr(db, "courses"), "id", id);
  }

  JsonObject mustCourse(String id) {
    JsonObject c = course(id);
    if (c == null) throw Fail.none("课程不存在");
    return c;
  }

  JsonObject level(String id) {
    return find(arr(db, "vipLevels"), "id", id);
  }

  JsonObject batch(String id) {
    return find(arr(db, "couponBatches"), "id", id);
  }

  JsonObject live(String id) {
    JsonObject l = find(arr(db, "lives"), "id", id);
    if (l == null) throw Fail.none("直播不存在");
    return l;
  }

  JsonObject task(String id) {
    return find(arr(db, "recordings"), "task_id", id);
  }

  List<JsonObject> all(String k) {
    return list(arr(db, k));
  }

  static Comparator<JsonObject> asc(String k) {
    return Comparator.comparingLong(x -> n(x, k));
  }

  static Comparator<JsonObject> desc(String k) {
    return asc(k).reversed();
  }

  static <T> List<T> page(List<T> all, int start, int limit) {
    if (start < 0 || limit <= 0 || start >= all.size()) return new ArrayList<>();
    return new ArrayList<>(all.subList(start, Math.min(all.size(), start + limit)));
  }

  static List<JsonObject> list(JsonArray a) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonElement e : a) if (e.isJsonObject()) out.add(e.getAsJsonObject());
    return out;
  }

  static <T> JsonArray ja(List<T> xs, java.util.function.Function<T, JsonElement> f) {
    JsonArray a = new JsonArray();
    for (T x : xs) a.add(f.apply(x));
    return a;
  }

  static List<JsonObject> filter(List<JsonObject> xs, Predicate<JsonObject> p) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject x : xs) if (p.test(x)) out.add(x);
    return out;
  }

  static boolean contains(String hay, String needle) {
    // Case-insensitive; an empty or null needle matches everything, so an empty search lists all.
    return needle == null || needle.isEmpty() || (hay != null && hay.toLowerCase().contains(needle.toLowerCase()));
  }

  // ------------------------------------------------------------------ users, tokens, SMS

  JsonObject me(Req q) {
    boolean ai = q.host.equals("ai");
    String t = ai ? q.header("Token") : q.header("auth-token");
    if (t.isEmpty()) t = q.header("token");
    if (t.isEmpty()) return null;
    // ai tokens are looked up as satokens and others as session tokens, so one host's token does
    // not work on the other.
    String id = ai ? satokens.get(t) : sessions.containsKey(t) ? sessions.get(t)[0] : null;
    return id == null ? null : userBy("id", id);
  }

  JsonObject need(Req q) {
    JsonObject u = me(q);
    if (u == null) throw Fail.auth();
    return u;
  }

  JsonObject login(JsonObject u) {
    int k = next();
    // Every login makes a new pair; earlier tokens stay valid.
    String tk = "tk-" + s(u, "id") + "-" + k, sa = "sa-" + s(u, "id") + "-" + k;
    sessions.put(tk, new String[] {s(u, "id"), sa});
    satokens.put(sa, s(u, "id"));
    return loginBean(u, tk, sa);
  }

  JsonObject loginBean(JsonObject u, String tk, String sa) {
    return o("token", tk, "satoken", sa, "isNeedBindPhone", u != null && s(u, "mobile").isEmpty(),
      "csrf_token", "csrf-" + Integer.toHexString(rnd.nextInt()), "user", u == null ? null : userJson(u));
  }

  JsonObject userJson(JsonObject u) {
    JsonObject src = u.deepCopy();
    src.addProperty("verifiedMobile", s(u, "mobile"));
    if (!u.has("largeAvatar")) src.addProperty("largeAvatar", "/files/img/avatar-" + s(u, "id") + ".png");
    src.remove("vip");
    if (vipActive(u)) {
      JsonObject v = obj(u, "vip");
      src.add("vip", o("levelId", s(v, "levelId"), "vipName", s(level(s(v, "levelId")), "name"), "VipDeadLine", s(v, "deadline")));
    }
    return bean("user", src);
  }

  JsonObject newUser(String mobile, String nickname, String password) {
    long max = 0;
    // The new id is one more than the largest numeric id so far.
    for (JsonObject x : all("users")) max = Math.max(max, n(x, "id"));
    String nick = !nickname.isEmpty() ? nickname : "用户" + (mobile.length() >= 4 ? mobile.substring(mobile.length() - 4) : mobile);
    JsonObject u = o("id", String.valueOf(max + 1), "nickname", nick, "mobile", mobile, "password", password, "email", "",
      "members", new JsonArray(), "favorites", new JsonArray(), "learned", new JsonObject(), "cards", new JsonArray(), "jigous", new JsonObject());
    arr(db, "users").add(u);
    return u;
  }

  JsonObject issueSms(String mobile) {
    if (!mobile.matches("1\\d{10}")) throw Fail.bad("手机号格式不正确");
    String code = String.format("%06d", rnd.nextInt(1000000));
    String csrf = "csrf-" + Integer.toHexString(rnd.nextInt());
    sms.put(mobile, new String[] {code, csrf});
    lastSms.put(mobile, code);
    System.out.println("[stub] SMS code for " + mobile + ": " + code);
    return bean("sms", o("to", mobile, "sms_last_time", now(), "csrf_token", csrf, "ACK", "ok"));
  }

  void checkSms(String mobile, String code, String csrf) {
    String[] c = sms.get(mobile);
    // Codes are single-use: a match removes the pending entry. The csrf check is skipped when none
    // is sent.
    if (c == null || code.isEmpty() || !c[0].equals(code)) throw Fail.bad("验证码错误或已失效");
    if (!csrf.isEmpty() && !csrf.equals(c[1])) throw Fail.bad("请重新获取验证码");
    sms.remove(mobile);
  }

  boolean vipActive(JsonObject u) {
    return u != null && u.has("vip") && n(obj(u, "vip"), "deadline") > now();
  }

  long levelSeq(String id) {
    return n(level(id), "seq");
  }

  // ------------------------------------------------------------------ account

  private void account() {
    on("main", "POST", "zapi/v1/login/normal", BR, q -> {
      String name = q.p("_username"), pw = q.p("_password");
      if (name.isEmpty() || pw.isEmpty()) throw Fail.bad("请输入账号和密码");
      // The name is tried as mobile, then email, then nickname; users with an empty password
      // cannot log in this way.
      JsonObject u = userBy("mobile", name);
      if (u == null) u = userBy("email", name);
      if (u == null) u = userBy("nickname", name);
      if (u == null || s(u, "password").isEmpty() || !s(u, "password").equals(pw)) throw Fail.bad("用户名或密码错误");
      return login(u);
    });
    on("main", "POST", "zapi/v1/login/phone/auth", BR, q -> {
      String mobile = s(obj(db, "phoneAuth"), q.p("token"));
      if (mobile.isEmpty()) throw Fail.bad("一键登录失败，请使用其他方式登录");
      JsonObject u = userBy("mobile", mobile);
      return login(u != null ? u : newUser(mobile, "", ""));
    });
    on("main", "GET", "zapi/v1/login/wechat", BR, q -> {
      if (q.p("id").isEmpty()) throw Fail.bad("缺少微信用户标识");
      JsonObject u = userBy("unionid", q.p("id"));
      // GET only looks up: an unknown WeChat id gets an empty login bean, while POST creates the
      // user.
      return u == null ? loginBean(null, "", "") : login(u);
    });
    on("main", "POST", "zapi/v1/login/wechat", BR, q -> {
      String id = q.p("id");
      if (id.isEmpty()) throw Fail.bad("缺少微信用户标识");
      JsonObject u = userBy("unionid", id);
      if (u == null) {
        u = newUser("", q.p("name").isEmpty() ? "微信用户" : q.p("name"), "");
        u.addProperty("unionid", id);
        if (!q.p("avatar").isEmpty()) u.addProperty("largeAvatar", q.p("avatar"));
      }
      return login(u);
    });
    // WeChat's sign-in API (api.weixin.qq.com): the code WeChat hands the app is "wxcode-<unionid>"
    on("main", "GET", "sns/oauth2/access_token", RAW, q -> {
      // Any code is accepted; the unionid is the code minus its wxcode- prefix, and sns/userinfo
      // recovers it from the access token the same way.
      String id = q.p("code").replaceFirst("^wxcode-", "");
      return o("access_token", "wxat-" + id, "expires_in", "7200", "openid", "wxopen-" + id, "unionid", id);
    });
    on("main", "GET", "sns/userinfo", RAW, q -> o("openid", q.p("openid"), "nickname", "微信用户",
      "headimgurl", "/files/img/avatar-3.png", "unionid", q.p("access_token").replaceFirst("^wxat-", "")));
    on("main", "GET", "zapi/v1/sms/register", BR, q -> o("sms", issueSms(q.p("mobile"))));
    on("main", "GET", "zapi/v1/sms/forgetpass", BR, q -> {
      // Only a well-formed unknown mobile is refused here; a malformed one fails in issueSms.
      if (q.p("mobile").matches("1\\d{10}") && userBy("mobile", q.p("mobile")) == null) throw Fail.bad("该手机号未注册");
      return o("sms", issueSms(q.p("mobile")));
    });
    on("main", "POST", "zapi/v1/sms/bindphone", BR, q -> o("code", "200", "msg", issueSms(q.p("mobile"))));
    on("main", "POST", "zapi/v1/sms/login", BR, q -> {
      String mobile = q.p("mobile");
      checkSms(mobile, q.p("code"), q.p("csrf_token"));
      JsonObject u = userBy("mobile", mobile);
      return login(u != null ? u : newUser(mobile, "", ""));
    });
    on("main", "POST", "zapi/v1/register", BR, q -> {
      String mobile = q.p("mobile"), pw = q.p("password");
      if (userBy("mobile", mobile) != null) throw Fail.bad("该手机号已注册");
      if (pw.length() < 6) throw Fail.bad("密码至少6位");
      checkSms(mobile, q.p("code"), q.p("csrf_token"));
      return login(newUser(mobile, "", pw));
    });
    on("main", "POST", "zapi/v1/sms/changepass", BR, q -> {
      JsonObject u = userBy("mobile", q.p("mobile"));
      if (u == null) throw Fail.bad("该手机号未注册");
      if (q.p("password").length() < 6) throw Fail.bad("密码至少6位");
      checkSms(q.p("mobile"), q.p("code"), q.p("csrf_token"));
      u.addProperty("password", q.p("password"));
      return new Out(o("status", "success"), "密码修改成功");
    });
    on("main", "POST", "zapi/v1/user/bindphone", BR, q -> {
      JsonObject u = need(q);
      String mobile = q.p("mobile");
      checkSms(mobile, q.p("sms_code"), "");
      JsonObject other = userBy("mobile", mobile);
      // Binding a mobile owned by another account moves the WeChat id there and logs into that
      // account instead.
      if (other != null && other != u) {
        if (u.has("unionid")) other.addProperty("unionid", s(u, "unionid"));
        u.remove("unionid");
        return login(other);
      }
      u.addProperty("mobile", mobile);
      return login(u);
    });
    on("main", "GET", "zapi/v1/token/verify", BR, q -> {
      String t = q.header("auth-token").isEmpty() ? q.header("token") : q.header("auth-token");
      String[] ss = sessions.get(t);
      JsonObject u = ss == null ? null : userBy("id", ss[0]);
      if (u == null) throw new Fail(401, "invalid_token", "登录已失效，请重新登录");
      return loginBean(u, t, ss[1]);
    });
    on("main", "GET", "zapi/v1/user/notifications", BR, q -> {
      JsonObject u = need(q);
      List<JsonObject> ms = filter(all("notifications"), m -> s(m, "userId").equals("0") || s(m, "userId").equals(s(u, "id")));
      ms.sort(desc("createdTime"));
      return o("start", 0, "total", String.valueOf(ms.size()), "limit", Math.max(20, ms.size()), "notifications", ja(ms, m -> bean("message", m)));
    });
    on("main", "GET", "zapi/v1/user/vip", BR, q -> {
      JsonObject u = need(q);
      if (!u.has("vip")) return o("vip", null, "vipDeadlineTime", "0");
      JsonObject v = homeVip(u);
      return o("vip", v, "vipDeadlineTime", String.valueOf(v.get("deadline").getAsLong()));
    });
    on("main", "GET", "zapi/v1/vip", BR, q -> o("vip", homeVip(null)));
  }

  JsonObject homeVip(JsonObject u) {
    boolean active = vipActive(u);
    List<JsonObject> lv = all("vipLevels");
    // Without a user it shows the last level in seed order; with one, their level only while
    // active, else an ordinary entry with deadline 0.
    JsonObject l = u == null ? (lv.isEmpty() ? null : lv.get(lv.size() - 1)) : active ? level(s(obj(u, "vip"), "levelId")) : null;
    JsonObject src = l == null ? o("id", "0", "name", "普通用户") : l.deepCopy();
    long deadline = active ? n(obj(u, "vip"), "deadline") : 0;
    put(src, "levelId", s(src, "id"), "deadline", deadline, "deadlineTime", deadline * 1000);
    src.add("privileges", ja(list(arr(src, "privileges")), p -> bean("privilege", p)));
    return bean("homeVip", src);
  }

  // ------------------------------------------------------------------ home

  private void home() {
    on("main", "POST", "zapi/v1/home", BR, q -> {
      JsonObject u = me(q);
      JsonArray boards = new JsonArray();
      for (JsonObject b : all("boards")) {
        JsonObject src = b.deepCopy();
        JsonArray cs = new JsonArray();
        for (JsonElement id : arr(b, "courseIds")) {
          JsonObject c = course(id.getAsString());
          if (c != null) cs.add(courseJson(c, u));
        }
        src.add("courseData", cs);
        boards.add(bean("board", src));
      }
      JsonArray byCat = new JsonArray();
      for (JsonObject top : all("categories")) {
        // A top category also takes courses of its child categories; the first four by
        // recommendedSeq are shown.
        List<JsonObject> cs = filter(all("courses"), c -> inCategory(c, s(top, "id")));
        cs.sort(asc("recommendedSeq"));
        byCat.add(o("categoryId", s(top, "id"), "title", s(top, "name"), "courseData", ja(page(cs, 0, 4), c -> courseJson(c, u))));
      }
      List<JsonObject> lives = filter(all("lives"), l -> !liveState(l).equals("end"));
      lives.sort(asc("startAt"));
      return o("ad", bean("ad", obj(db, "ad")), "boardCourses", boards, "bottomBar", new JsonObject(),
        "categoryCourseList", byCat, "categorys", ja(all("menus"), m -> bean("menu", m)),
        "liveList", ja(page(lives, 0, 3), this::liveJson), "banner", ja(all("banners"), b -> bean("banner", b)),
        "isShowLive", s(db, "isShowLive"));
    });
    on("main", "POST", "zapi/v1/home/popup", BR, q -> o("popup", db.has("popup") ? bean("popup", obj(db, "popup")) : null));
    on("main", "GET", "zapi/v1/home/activity", BR, q -> bean("activity", obj(db, "activity")));
    on("main", "GET", "mapi_v2/School/privateSetting", RAW, q -> {
      JsonObject ps = obj(db, "privateSetting");
      return o("vipstatus", s(ps, "vipstatus"), "gpt_show", s(ps, "gpt_show"), "android_gptstatus", n(ps, "android_gptstatus"),
        "android_version_ctl", has(arr(ps, "hideVersions"), q.p("versionCode")) ? 1 : 0);
    });
    on("main", "GET", "zapi/v1/version", BR, q -> obj(db, "version"));
    on("main", "GET", "zapi/v1/app/version/check", BR, q -> obj(db, "appVersion"));
    // The app lists the first node's children (the categories the home links to) as the type row.
    on("main", "GET", "zapi/v1/categorys", BR, q -> o("categories", ja(List.of(o("id", "0", "name", "全部分类", "childs", arr(db, "categories"))), this::catJson)));
    on("main", "GET", "zapi/v1/hottags", BR, q -> {
      List<JsonObject> ts = all("hottags");
      ts.sort(desc("hits"));
      return o("hottags", ja(ts, t -> bean("hottag", t)));
    });
  }

  JsonObject catJson(JsonObject c) {
    JsonObject src = c.deepCopy();
    put(src, "depth", c.has("parentId") ? "2" : "1", "icon", "/files/img/category-" + s(c, "id") + ".png");
    src.add("childs", ja(list(arr(c, "childs")), this::catJson));
    return bean("courseCategory", src);
  }

  boolean inCategory(JsonObject c, String catId) {
    if (catId == null || catId.isEmpty() || catId.equals("0")) return true;
    String cid = s(c, "categoryId");
    // One level deep: a course matches its own category or that category's parent.
    return cid.equals(catId) || s(cats.get(cid), "parentId").equals(catId);
  }

  // ------------------------------------------------------------------ courses

  List<JsonObject> items(String cid) {
    return outline.getOrDefault(cid, new ArrayList<>());
  }

  List<JsonObject> lessonsOf(String cid) {
    return filter(items(cid), l -> s(l, "itemType").equals("lesson"));
  }

  JsonObject member(JsonObject u, String cid) {
    return u == null ? null : find(arr(u, "members"), "courseId", cid);
  }

  boolean vipCovers(JsonObject u, JsonObject c) {
    String lv = s(c, "vipLevelId");
    // vipLevelId empty or 0 is never covered; otherwise any active level whose seq is at least the
    // course level's seq covers it.
    return !lv.isEmpty() && !lv.equals("0") && vipActive(u) && levelSeq(s(obj(u, "vip"), "levelId")) >= levelSeq(lv);
  }

  int memberDeadline(JsonObject u, JsonObject c, JsonObject m) {
    if (m == null) return -1;
    // VIP memberships give access only while the VIP covers the course; -1 means no access.
    if (s(m, "joinedType").equals("vip")) return vipCovers(u, c) ? 0 : -1;
    return (int) n(m, "deadline");
  }

  boolean canStudy(JsonObject u, JsonObject c) {
    return memberDeadline(u, c, member(u, s(c, "id"))) >= 0;
  }

  static boolean isFree(JsonObject c) {
    return d(s(c, "price")) == 0;
  }

  double watched(JsonObject u, String lid) {
    return u == null ? 0 : d(s(obj(u, "learned"), lid));
  }

  String status(JsonObject u, JsonObject l) {
    double w = watched(u, s(l, "id"));
    return w <= 0 ? "none" : w >= n(l, "len") ? "finished" : "learning";
  }

  boolean finished(JsonObject u, String cid) {
    List<JsonObject> ls = lessonsOf(cid);
    for (JsonObject l : ls) if (!status(u, l).equals("finished")) return false;
    // A course with no lessons never counts as finished.
    return !ls.isEmpty();
  }

  JsonObject addMember(JsonObject u, String cid, String type, String orderId) {
    JsonObject m = member(u, cid);
    if (m == null) {
      m = o("courseId", cid, "joinedType", type, "createdTime", String.valueOf(now()), "updatedTime", String.valueOf(now()), "orderId", orderId);
      arr(u, "members").add(m);
    } else {
      // An existing membership keeps its dates and orderId; only the join type changes.
      m.addProperty("joinedType", type);
    }
    return m;
  }

  void learn(JsonObject u, JsonObject l, double secs) {
    JsonObject learned = obj(u, "learned");
    // Capped at the lesson length and stored rounded up: len 600, 590 watched plus 20 gives 600.
    double w = Math.min(n(l, "len"), watched(u, s(l, "id")) + secs);
    learned.addProperty(s(l, "id"), (long) Math.ceil(w));
    obj(u, "lastLesson").addProperty(s(l, "courseId"), s(l, "id"));
    JsonObject m = member(u, s(l, "courseId"));
    if (m != null) m.addProperty("updatedTime", String.valueOf(now()));
  }

  static String pics(JsonObject src, String prefix) {
    String pic = "/files/img/" + prefix + "-" + s(src, "id") + ".png";
    for (String k : new String[] {"largePicture", "middlePicture", "smallPicture", "cover", "logo"}) {
      // Only missing picture keys are filled, in place on the caller's copy.
      if (!src.has(k)) src.addProperty(k, pic);
    }
    return pic;
  }

  JsonObject courseJson(JsonObject c, JsonObject u) {
    JsonObject src = c.deepCopy();
    String id = s(c, "id");
    pics(src, "course");
    JsonObject cat = cats.get(s(c, "categoryId"));
    if (cat != null) src.add("category", bean("category", cat));
    if (!s(c, "vipLevelId").isEmpty() && !s(c, "vipLevelId").equals("0") && level(s(c, "vipLevelId")) != null) {
      src.add("vipLevel", bean("vipLevel", level(s(c, "vipLevelId"))));
    }
    List<JsonObject> ls = lessonsOf(id);
    long secs = 0;
    int done = 0;
    for (JsonObject l : ls) {
      secs += n(l, "len");
      if (status(u, l).equals("finished")) done++;
    }
    // time is whole minutes rounded down: three 600 s lessons give 30分钟.
    put(src, "lessonNum", String.valueOf(ls.size()), "learnedNum", String.valueOf(done),
        "memberLearnedNum", String.valueOf(done), "time", (secs / 60) + "分钟", "lessonDownloadCount", n(c, "materials"),
        "hasBuy", u != null && canStudy(u, c), "studentBaseNum", s(c, "studentNum"));
    return bean("course", src);
  }

  JsonObject memberJson(JsonObject u, JsonObject c) {
    JsonObject m = member(u, s(c, "id"));
    if (m == null) return null;
    JsonObject src = m.deepCopy();
    int done = 0;
    for (JsonObject l : lessonsOf(s(c, "id"))) if (status(u, l).equals("finished")) done++;
    put(src, "id", "m" + s(u, "id") + "-" + s(c, "id"), "userId", s(u, "id"), "deadline", memberDeadline(u, c, m),
        "learnedNum", String.valueOf(done), "isLearned", finished(u, s(c, "id")) ? "1" : "0",
        "lastLearnTime", s(m, "updatedTime"), "lastViewTime", s(m, "updatedTime"));
    return bean("member", src);
  }

  JsonObject lessonJson(JsonObject l, JsonObject u, boolean media) {
    JsonObject src = l.deepCopy();
    String id = s(l, "id");
    if (s(l, "itemType").equals("lesson")) {
      long len = n(l, "len");
      double w = watched(u, id);
      // Minutes are not folded into hours: 3700 s gives 61:40.
      put(src, "length", String.format("%02d:%02d", len / 60, len % 60), "remainderTime", Math.max(0, len - w),
          "watchTime", String.valueOf((long) w), "studyStatus", status(u, l), "mediaStorage", s(l, "storageType"));
      if (media) {
        boolean audio = s(l, "type").equals("audio");
        put(src, "mediaUri", "/files/" + (audio ? "audio/" + id + ".mp3" : "hls/" + id + "/index.m3u8"),
            "mediaName", s(l, "title") + (audio ? ".mp3" : ".mp4"), "mediaId", id);
        if (s(l, "storageType").equals("aliyun")) {
          put(src, "vid", "vid-" + id, "aliyunMediaId", "vid-" + id, "mediaUri", "");
        }
      }
    } else {
      put(src, "storageType", "", "mediaStorage", "");
    }
    src.add("playAuth", o("PlayAuth", media && s(l, "storageType").equals("aliyun") ? "stub-play-auth-" + id : ""));
    return bean("lesson", src);
  }

  /** A lesson's length in seconds, -1 for no such lesson. */
  long lessonLength(String id) {
    JsonObject l = lessons.get(id);
    return l == null ? -1 : n(l, "len");
  }

  JsonObject mustLesson(String id) {
    JsonObject l = lessons.get(id);
    if (l == null || !s(l, "itemType").equals("lesson")) throw Fail.none("课时不存在");
    return l;
  }

  /** May this user play this lesson? Free lessons and courses, members, else one trial from the AI membership. */
  void checkPlay(JsonObject u, JsonObject c, JsonObject l) {
    // Checks run cheapest first; a paid course the user cannot study spends one
    // zhishi_course_master use on its first play and lists the course in trialCourses, so later
    // plays of that course pass free.
    if (n(l, "free") == 1 || isFree(c)) return;
    if (u == null) throw Fail.auth();
    if (canStudy(u, c) || vipCovers(u, c)) return;
    JsonArray trial = arr(u, "trialCourses");
    if (has(trial, s(c, "id"))) return;
    JsonObject saas = u.has("saas") ? obj(u, "saas") : null;
    if (saas != null && n(saas, "expire") > now()) {
      for (JsonObject ui : list(arr(saas, "use_info"))) {
        if (s(ui, "models").equals("zhishi_course_master") && n(ui, "number") - n(ui, "use_number") > 0) {
          ui.addProperty("use_number", n(ui, "use_number") + 1);
          trial.add(s(c, "id"));
          return;
        }
      }
    }
    throw Fail.deny("加入课程后才能开始学习");
  }

  JsonObject searchPage(List<JsonObject> cs, Req q, JsonObject u) {
    // offset counts pages, not rows: offset 2, limit 20 returns rows 40 to 59.
    int limit = Math.max(1, q.i("limit", 20)), off = Math.max(0, q.i("offset", 0));
    return o("limit", String.valueOf(limit), "offset", String.valueOf(off), "total", cs.size(),
      "courses", ja(page(cs, off * limit, limit), c -> courseJson(c, u)));
  }

  private void course() {
    on("main", "GET", "zapi/v1/courses", BR, q -> {
      JsonObject u = me(q);
      String search = q.p("search"), tag = q.p("tagId"), sort = q.p("sort");
      List<JsonObject> cs = filter(all("courses"), c ->
        (contains(s(c, "title"), search) || contains(s(c, "subtitle"), search))
          && inCategory(c, q.p("categoryId"))
          && (!q.p("isFree").equals("1") || isFree(c))
          && (!q.p("hideHasBuy").equals("1") || !canStudy(u, c))
          && (tag.isEmpty() || has(arr(c.deepCopy(), "tags"), tag)));
      // recommend* sorts by recommendedSeq ascending, hot, popular and studentNum by studentNum
      // descending, anything else newest first.
      if (sort.startsWith("recommend")) cs.sort(asc("recommendedSeq"));
      else if (sort.equals("hot") || sort.equals("popular") || sort.equals("studentNum")) {
        cs.sort(desc("studentNum"));
      } else cs.sort(desc("createdTime"));
      return searchPage(cs, q, u);
    });
    on("main", "GET", "zapi/v1/user/course/learns", BR, q -> {
      JsonObject u = need(q);
      String key = q.p("sort").equals("updatedTime") ? "updatedTime" : "createdTime";
      List<JsonObject> ms = list(arr(u, "members"));
      ms.sort(desc(key));
      List<JsonObject> cs = new ArrayList<>();
      for (JsonObject m : ms) if (course(s(m, "courseId")) != null) cs.add(course(s(m, "courseId")));
      return searchPage(cs, q, u);
    });
    on("main", "GET", "zapi/v1/courses/{id}", BR, q -> {
      JsonObject c = mustCourse(q.g(1)), u = me(q);
      return o("course", courseJson(c, u), "member", memberJson(u, c));
    });
    on("main", "GET", "zapi/v1/courses/{id}/member", BR, q -> {
      JsonObject u = need(q), c = mustCourse(q.g(1));
      boolean m = canStudy(u, c);
      return o("batch", null, "canLearnByVip", vipCovers(u, c), "member", memberJson(u, c), "status", m ? "success" : "none",
        "userFavorited", has(arr(u, "favorites"), s(c, "id")));
    });
    on("main", "GET", "zapi/v1/course/{id}/lessons", BR, q -> {
      JsonObject c = mustCourse(q.g(1)), u = me(q);
      return o("lessons", ja(items(s(c, "id")), l -> lessonJson(l, u, false)));
    });
    on("main", "GET", "zapi/v1/course/{id}/learnstauts", BR, q -> {
      JsonObject c = mustCourse(q.g(1)), u = me(q);
      JsonObject st = new JsonObject();
      for (JsonObject l : lessonsOf(s(c, "id"))) st.addProperty(s(l, "id"), status(u, l));
      String last = u == null ? "" : s(obj(u, "lastLesson"), s(c, "id"));
      return o("status", st, "learnLessonId", last.isEmpty() ? null : last);
    });
    on("main", "GET", "zapi/v1/lessons/{id}", BR, q -> {
      JsonObject l = mustLesson(q.g(1)), u = me(q);
      checkPlay(u, mustCourse(s(l, "courseId")), l);
      return o("lesson", lessonJson(l, u, true));
    });
    on("main", "POST", "zapi/v1/course/{id}/join", BR, q -> {
      JsonObject u = need(q), c = mustCourse(q.g(1));
      if (canStudy(u, c)) return new Out(o("status", "success"), "您已加入该课程");
      if (isFree(c)) {
        addMember(u, s(c, "id"), "course", "0");
        return new Out(o("status", "success"), "加入成功");
      }
      if (vipCovers(u, c)) {
        addMember(u, s(c, "id"), "vip", "0");
        return new Out(o("status", "success"), "加入成功");
      }
      // join never charges; a paid course reports error inside a success wrapper.
      return new Out(o("status", "error"), "该课程需购买后才能学习");
    });
    on("main", "POST", "zapi/v1/lesson/watch", BR, q -> watch(q));
    on("main", "GET", "zapi/v1/course/{id}/materials", BR, q -> o("materials", materials(mustCourse(q.g(1)))));
    on("main", "POST", "zapi/v1/course/{id}/materials/download", BR, q -> {
      JsonObject u = need(q), c = mustCourse(q.g(1));
      String email = q.p("email");
      if (!canStudy(u, c) && !isFree(c)) return new Out(o("status", "error"), "加入课程后才能获取课件");
      if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return new Out(o("status", "error"), "邮箱格式不正确");
      if (n(c, "materials") == 0) return new Out(o("status", "error"), "该课程暂无课件");
      arr(db, "materialMails").add(o("userId", s(u, "id"), "courseId", s(c, "id"), "email", email, "time", now()));
      return new Out(o("status", "success"), "发送成功");
    });
    on("main", "GET", "zapi/v1/course/joinstatus", BR, q -> {
      JsonObject u = need(q), js = new JsonObject();
      for (String id : q.p("ids").split(",")) {
        JsonObject c = course(id.trim());
        // Courses the user cannot study are left out of the map rather than marked.
        if (c == null || !canStudy(u, c)) continue;
        JsonObject m = member(u, id.trim());
        js.add(id.trim(), bean("joinstatus", o("courseId", id.trim(), "id", "m" + s(u, "id") + "-" + id.trim(), "userId", s(u, "id"),
          "joinedType", s(m, "joinedType"), "isLearned", finished(u, id.trim()) ? "1" : "0")));
      }
      return o("joinstatus", js);
    });
    on("main", "GET", "zapi/v1/user/course/favorite", BR, q -> {
      JsonObject u = need(q);
      List<JsonObject> cs = new ArrayList<>();
      for (JsonElement id : arr(u, "favorites")) if (course(id.getAsString()) != null) cs.add(course(id.getAsString()));
      return searchPage(cs, q, u);
    });
    on("main", "POST", "zapi/v1/course/{id}/favorite", BR, q -> {
      JsonObject u = need(q), c = mustCourse(q.g(1));
      JsonArray favs = arr(u, "favorites");
      String id = s(c, "id");
      if (q.p("action").equals("favorite")) {
        if (!has(favs, id)) {
          // A new favorite goes to the front by rebuilding the array.
          JsonArray nf = new JsonArray();
          nf.add(id);
          nf.addAll(favs);
          u.add("favorites", nf);
        }
      } else if (q.p("action").equals("unfavorite")) {
        Beans.remove(favs, id);
      } else {
        throw Fail.bad("action 只能是 favorite 或 unfavorite");
      }
      return o("status", true);
    });
    on("main", "GET", "zapi/v1/course/{id}/lesson/download", BR, q -> {
      JsonObject u = need(q), c = mustCourse(q.g(1));
      if (!canStudy(u, c) && !isFree(c)) throw Fail.deny("加入课程后才能缓存");
      return o("course", courseJson(c, u), "lesson", ja(items(s(c, "id")), l -> lessonJson(l, u, true)));
    });
    on("main", "GET", "zapi/v1/lesson/{id}/mp4/download", BR, q -> {
      JsonObject u = need(q), l = mustLesson(q.g(1));
      checkPlay(u, mustCourse(s(l, "courseId")), l);
      boolean audio = s(l, "type").equals("audio");
      return o("data", o("PlayURL", "/files/" + (audio ? "audio/" + s(l, "id") + ".mp3" : "video/" + s(l, "id") + ".mp4")));
    });
    on("main", "GET", "zlive/{cid}/learn/{uid}/data", TEXT, q -> {
      arr(db, "learnLogs").add(o("courseId", q.g(1), "userId", q.g(2), "status", q.p("status"), "courseType", q.p("courseType"), "time", q.p("time")));
      return "success";
    });
    on("main", "GET", "zlive/{cid}/livedata", TEXT, q -> "success");
    on("main", "POST", "mapi_v2/Lesson/learnLesson", TEXT, q -> {
      JsonObject u = need(q), l = mustLesson(q.p("lessonId"));
      learn(u, l, n(l, "len"));
      return "true";
    });
  }

  JsonObject watch(Req q) {
    JsonObject u = need(q), l = mustLesson(q.p("lessonId"));
    double secs = d(q.p("watchTime"));
    // One report may add at most 600 s.
    if (secs <= 0 || secs > 600) throw Fail.bad("watchTime 无效");
    learn(u, l, secs);
    return lessonJson(l, u, false);
  }

  JsonArray materials(JsonObject c) {
    JsonArray a = new JsonArray();
    for (int i = 1; i <= n(c, "materials"); i++) {
      String name = s(c, "title") + " 课件" + i + ".pdf";
      // Material ids join course id, 0 and the index: course 12's first is 1201.
      a.add(bean("material", o("id", s(c, "id") + "0" + i, "courseId", s(c, "id"), "title", name, "description", name,
        "fileUri", "/files/material/" + s(c, "id") + "/" + i + ".pdf", "fileMime", "application/pdf",
        "fileSize", String.valueOf(Served.pdf(s(c, "id") + "/" + i + ".pdf").length), "createdTime", s(c, "createdTime"))));
    }
    return a;
  }

  // ------------------------------------------------------------------ orders, coupons, pay

  boolean applies(JsonObject b, String type, String tid) {
    String bt = s(b, "targetType"), bid = s(b, "targetId");
    if (bt.equals("all")) return true;
    // targetType all fits anything; otherwise the type must match, and targetId empty or 0 fits
    // every target of that type.
    return bt.equals(type) && (bid.isEmpty() || bid.equals("0") || bid.equals(tid));
  }

  boolean usable(JsonObject card, String type, String tid, double price) {
    JsonObject b = batch(s(card, "batchId"));
    return b != null && s(card, "status").equals("receive") && n(card, "deadline") > now() && applies(b, type, tid)
      && price >= d(s(b, "fullDiscountPrice"));
  }

  static double discount(JsonObject b, double price) {
    double rate = d(s(b, "rate"));
    // A discount takes rate tenths off: rate 8 on 100 takes 20; other types take rate off, capped
    // at the price: rate 30 on 20 takes 20.
    return s(b, "type").equals("discount") ? price * (1 - rate / 10) : Math.min(price, rate);
  }

  JsonObject couponJson(JsonObject card, JsonObject b, double price) {
    JsonObject src = b.deepCopy();
    put(src, "batchId", s(b, "id"), "title", s(b, "name"), "content", s(b, "description"));
    if (card != null) {
      put(src, "id", s(card, "id"), "code", s(card, "code"),
          "status", s(card, "status").equals("receive") ? "unused" : s(card, "status"), "userId", s(card, "userId"),
          "deadline", s(card, "deadline"), "receiveTime", s(card, "createdTime"), "createdTime", s(card, "createdTime"),
          "orderId", s(card, "orderId").isEmpty() ? "0" : s(card, "orderId"));
    } else {
      put(src, "code", s(b, "token"), "deadline", String.valueOf(now() + n(b, "days") * 86400));
    }
    // A price of -1 leaves truePrice out.
    if (price >= 0) src.addProperty("truePrice", money(price - discount(b, price)));
    return bean("coupon", src);
  }

  JsonObject cardJson(JsonObject card) {
    JsonObject b = batch(s(card, "batchId"));
    String st = s(card, "status").equals("used") ? "used" : n(card, "deadline") <= now() ? "outdate" : "receive";
    // The app reads cards[].id as the coupon template (batch) id: the live room marks templates already taken with it.
    return bean("card", o("id", s(b, "id"), "cardId", s(card, "id"), "deadline", s(card, "deadline"), "useTime", s(card, "useTime"),
      "status", st, "userId", s(card, "userId"), "createdTime", s(card, "createdTime"), "cardDetail", couponJson(card, b, -1)));
  }

  JsonObject addCard(JsonObject u, JsonObject b) {
    int k = next();
    JsonObject card = o("id", "card-" + k, "batchId", s(b, "id"), "code", "CPN-" + k, "status", "receive", "userId", s(u, "id"),
      "createdTime", String.valueOf(now()), "deadline", String.valueOf(now() + n(b, "days") * 86400));
    arr(u, "cards").add(card);
    return card;
  }

  boolean hasCard(JsonObject u, String batchId) {
    return u != null && find(arr(u, "cards"), "batchId", batchId) != null;
  }

  double targetPrice(String type, String tid, String fallback) {
    if (type.equals("course") && course(tid) != null) return d(s(course(tid), "price"));
    if (type.equals("vip") && level(tid) != null) return d(s(level(tid), "yearPrice"));
    return d(fallback);
  }

  void pay(JsonObject u, JsonObject order, String payment) {
    put(order, "status", "paid", "payment", payment, "paidTime", String.valueOf(now()));
    JsonObject card = find(arr(u, "cards"), "code", s(order, "coupon"));
    if (card != null && !s(order, "coupon").isEmpty()) {
      put(card, "status", "used", "useTime", String.valueOf(now()), "orderId", s(order, "id"));
    }
    if (s(order, "targetType").equals("course")) {
      addMember(u, s(order, "targetId"), "course", s(order, "id"));
    } else {
      JsonObject v = obj(u, "vip");
      // Renewing the active level extends from its deadline, anything else from now; each duration
      // unit adds 365 days.
      long from = Math.max(now(), vipActive(u) && s(v, "levelId").equals(s(order, "targetId")) ? n(v, "deadline") : 0);
      put(v, "levelId", s(order, "targetId"), "deadline", from + 365L * 86400 * Math.max(1, n(order, "duration")));
    }
  }

  synchronized void paid(String sn, String payment) {
    JsonObject od = find(arr(db, "orders"), "sn", sn);
    // Unknown sns and paid orders are ignored, so a repeated notice changes nothing.
    if (od != null && !s(od, "status").equals("paid")) pay(find(arr(db, "users"), "id", s(od, "userId")), od, payment);
  }

  JsonObject orderBySn(JsonObject u, String sn) {
    JsonObject od = find(arr(db, "orders"), "sn", sn);
    return od != null && s(od, "userId").equals(s(u, "id")) ? od : null;
  }

  private void order() {
    on("main", "POST", "zapi/v1/order", BR, q -> {
      JsonObject u = need(q);
      String type = q.p("targetType"), tid = q.p("targetId");
      double price;
      String title;
      if (type.equals("course")) {
        JsonObject c = mustCourse(tid);
        if (canStudy(u, c)) throw Fail.bad("您已加入该课程，无需购买");
        price = d(s(c, "price"));
        title = s(c, "title");
      } else if (type.equals("vip")) {
        JsonObject l = level(tid);
        if (l == null) throw Fail.none("会员等级不存在");
        price = d(s(l, "yearPrice")) * Math.max(1, q.i("duration", 1));
        title = s(l, "name") + "（" + ("renew".equals(q.p("buyType")) ? "续费" : "开通") + "）";
      } else {
        throw Fail.bad("不支持的商品类型");
      }
      String code = q.p("couponCode");
      double disc = 0;
      if (!code.isEmpty()) {
        JsonObject card = find(arr(u, "cards"), "code", code);
        if (card == null || !usable(card, type, tid, price)) throw Fail.bad("优惠券不可用");
        disc = discount(batch(s(card, "batchId")), price);
      }
      int k = next();
      JsonObject od = o("id", String.valueOf(k), "sn", "ZS" + fmt(now(), "yyyyMMdd") + k, "status", "created", "targetType", type,
        "targetId", tid, "title", title, "totalPrice", money(price), "amount", money(price - disc), "coupon", code,
        "couponDiscount", money(disc), "userId", s(u, "id"), "createdTime", String.valueOf(now()), "updatedTime", String.valueOf(now()),
        "token", "ot-" + k, "duration", String.valueOf(Math.max(1, q.i("duration", 1))), "buyType", q.p("buyType"));
      arr(db, "orders").add(od);
      // Orders under half a cent after the coupon are paid at once with payment none.
      if (price - disc < 0.005) pay(u, od, "none");
      boolean paid = s(od, "status").equals("paid");
      return o("order", bean("order", od), "paid", paid, "status", s(od, "status"));
    });
    on("main", "GET", "zapi/v1/order/coupons", BR, q -> {
      JsonObject u = need(q);
      String type = q.p("targetType"), tid = q.p("targetId");
      double price = targetPrice(type, tid, q.p("totalPrice"));
      JsonArray a = new JsonArray();
      for (JsonObject card : list(arr(u, "cards"))) {
        if (usable(card, type, tid, price)) a.add(couponJson(card, batch(s(card, "batchId")), price));
      }
      return o("coupons", a);
    });
    // Both pay calls only start a payment: the order is paid when the pay service tells so (StubServer.paid).
    on("main", "POST", "payapi/wxpay", RAW, q -> {
      JsonObject u = need(q), od = orderBySn(u, q.p("out_trade_no"));
      if (od == null) return bean("wxpay", o("code", 404, "message", "订单不存在", "result_code", "FAIL", "return_code", "FAIL"));
      if (s(od, "status").equals("paid")) return bean("wxpay", o("code", 400, "message", "订单已支付", "result_code", "FAIL"));
      // total_fee is in cents: amount 99.90 needs 9990.
      if (q.i("total_fee", -1) != Math.round(d(s(od, "amount")) * 100)) {
        return bean("wxpay", o("code", 400, "message", "支付金额与订单不一致", "result_code", "FAIL"));
      }
      return bean("wxpay", o("appid", "wx-stub-appid", "mch_id", "stub-mch", "nonce_str", Integer.toHexString(rnd.nextInt()),
        "prepay_id", "wx-prepay-" + s(od, "sn"), "sign", "stub-sign"));
    });
    on("main", "POST", "payapi/pay", RAW, q -> {
      JsonObject u = need(q), od = orderBySn(u, q.p("out_trade_no"));
      if (od == null) throw Fail.none("订单不存在");
      if (s(od, "status").equals("paid")) throw Fail.bad("订单已支付");
      // total_amount uses the unit of amount, compared within half a cent.
      if (Math.abs(d(q.p("total_amount")) - d(s(od, "amount"))) > 0.005) throw Fail.bad("支付金额与订单不一致");
      return o("url", "alipay_sdk=stub&app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + s(od, "sn")
        + "&total_amount=" + s(od, "amount") + "&subject=" + q.p("subject") + "&sign=stub");
    });
    on("main", "GET", "zapi/v1/user/coupons", BR, q -> {
      JsonObject u = need(q);
      List<JsonObject> cs = list(arr(u, "cards"));
      cs.sort(desc("createdTime"));
      return o("cards", ja(cs, this::cardJson));
    });
    on("main", "GET", "zapi/v1/coupon", BR, q -> {
      JsonObject b = find(arr(db, "couponBatches"), "token", q.p("token")), u = me(q);
      if (b == null) throw Fail.none("优惠券不存在");
      String tid = s(b, "targetId");
      boolean vip = s(b, "targetType").equals("vip");
      JsonObject lv = vip ? (level(tid) != null ? level(tid) : all("vipLevels").get(0)) : null;
      JsonObject c = !vip && course(tid) != null ? course(tid) : null;
      JsonObject target = o("id", (int) d(tid), "type", vip ? "vip" : "course", "viplevel", lv == null ? null : bean("vipLevel", lv),
        "course", c == null ? null : courseJson(c, u));
      return o("couponBatch", couponJson(null, b, -1), "target", target);
    });
    on("main", "POST", "zapi/v1/coupon/receive", BR, q -> {
      JsonObject u = need(q), b = find(arr(db, "couponBatches"), "token", q.p("token"));
      if (b == null) throw Fail.none("优惠券不存在");
      // Unlike the live room's receive, a repeat here answers success.
      if (hasCard(u, s(b, "id"))) return new Out(o("status", "success"), "您已领取过该优惠券");
      addCard(u, b);
      return new Out(o("status", "success"), "领取成功");
    });
  }

  // ------------------------------------------------------------------ lives

  static String liveState(JsonObject l) {
    long now = now();
    // prepare before startAt, playing until endAt, then end.
    return now < n(l, "startAt") ? "prepare" : now < n(l, "endAt") ? "playing" : "end";
  }

  JsonObject profile(JsonObject l) {
    String id = s(l, "id"), st = liveState(l);
    long start = n(l, "startAt"), end = n(l, "endAt");
    String label = st.equals("prepare") ? fmt(start, "MM-dd HH:mm") + " 开播" : st.equals("playing") ? "直播中" : "已结束";
    // days is whole days left until start, 0 once started.
    JsonObject state = bean("state", o("days", String.valueOf(Math.max(0, (start - now()) / 86400)), "startTime", fmt(start, "yyyy-MM-dd HH:mm"),
      "endTime", fmt(end, "yyyy-MM-dd HH:mm"), "dayLabel", label, "state", st));
    JsonArray cfg = new JsonArray();
    cfg.add("rtmp://127.0.0.1/live/" + id);
    cfg.add(base + "files/video/live-" + id + ".mp4");
    return bean("profile", o("id", "p" + id, "courseId", id, "title", s(l, "title"), "startTime", String.valueOf(start), "endTime", String.valueOf(end),
      "hotnum", s(l, "hotnum"), "state", state, "watchauth", o("type", s(l, "watch")), "playbackViewState", s(l, "playbackViewState"),
      "liveconfig", cfg.toString(), "startcover", "/files/img/live-" + id + ".png", "livetime", String.valueOf(n(l, "minutes") * 60),
      "backlink", st.equals("end") ? "/files/video/live-" + id + ".mp4" : "", "createdTime", String.valueOf(start - 7 * 86400)));
  }

  JsonObject liveJson(JsonObject l) {
    JsonObject src = l.deepCopy();
    pics(src, "live");
    put(src, "studentNum", n(l, "hotnum"), "hitNum", s(l, "hotnum"));
    src.add("zLiveProfile", profile(l));
    return bean("live", src);
  }

  JsonObject liveBean(JsonObject l) {
    JsonObject src = l.deepCopy();
    pics(src, "live");
    put(src, "studentNum", n(l, "hotnum"), "hitNum", n(l, "hotnum"));
    JsonObject p = profile(l);
    // Expanded here because a JSON string is not walked by run's expand.
    src.addProperty("zlive_profile", expand(p).toString());
    JsonObject pb = null;
    if (liveState(l).equals("end")) {
      pb = bean("playback", o("id", "pb" + s(l, "id"), "courseId", s(l, "id"), "title", s(l, "title"), "mediaUri",
        base + "files/video/live-" + s(l, "id") + ".mp4", "mediaName", s(l, "title") + ".mp4", "length", String.valueOf(n(l, "minutes") * 60),
        "startTime", s(l, "startAt"), "endTime", s(l, "endAt")));
    }
    return o("zlive", bean("zlive", src), "playback", pb, "zLiveProfile", p);
  }

  JsonObject liveHistory(List<JsonObject> ls, int off, int limit, boolean ints) {
    JsonArray a = ja(page(ls, off * limit, limit), this::liveJson);
    // zlives/search gets numeric paging fields; the other lists get strings.
    if (ints) return o("limit", limit, "offset", off, "total", ls.size(), "zlives", a);
    return o("offset", String.valueOf(off), "limit", String.valueOf(limit), "total", String.valueOf(ls.size()), "zlives", a);
  }

  private void live() {
    on("main", "GET", "zapi/v1/zlive/list", BR, q -> {
      List<JsonObject> ls = filter(all("lives"), l -> !liveState(l).equals("end"));
      ls.sort(asc("startAt"));
      return liveHistory(ls, 0, Math.max(1, ls.size()), false);
    });
    on("main", "GET", "zapi/v1/zlive/backlist", BR, q -> {
      List<JsonObject> ls = filter(all("lives"), l -> liveState(l).equals("end"));
      ls.sort(desc("startAt"));
      return liveHistory(ls, Math.max(0, q.i("offset", 0)), Math.max(1, q.i("limit", 20)), false);
    });
    on("main", "GET", "zapi/v1/zlives/search", BR, q -> {
      List<JsonObject> ls = filter(all("lives"), l -> contains(s(l, "title"), q.p("search")) || contains(s(l, "subtitle"), q.p("search")));
      // Unfinished lives first, each group by start time.
      ls.sort(Comparator.comparingInt((JsonObject l) -> liveState(l).equals("end") ? 1 : 0).thenComparingLong(l -> n(l, "startAt")));
      return liveHistory(ls, Math.max(0, q.i("offset", 0)), Math.max(1, q.i("limit", 20)), true);
    });
    on("main", "GET", "zapi/v1/zlive/{id}/info", BR, q -> liveBean(live(q.g(1))));
    on("main", "GET", "zapi/v1/zlive/{id}/member", BR, q -> liveBean(live(q.g(1))));
    on("main", "GET", "zapi/v1/liveroom/{id}/info", BR, q -> {
      JsonObject u = need(q), l = live(q.g(1));
      if (s(l, "watch").equals("vip") && !vipActive(u)) throw Fail.deny("开通VIP会员后观看");
      JsonArray got = new JsonArray();
      // Only templates the user already holds are listed, as a JSON string.
      for (JsonElement t : arr(l, "couponTemplates")) if (hasCard(u, t.getAsString())) got.add(t.getAsString());
      String st = liveState(l);
      return o("course", liveJson(l), "member", o("userId", s(u, "id"), "courseId", s(l, "id"), "role", "student"),
        "user", bean("userBean", o("id", s(u, "id"), "nickname", s(u, "nickname"), "verifiedMobile", s(u, "mobile"),
          "avatar", u.has("largeAvatar") ? s(u, "largeAvatar") : "/files/img/avatar-" + s(u, "id") + ".png")),
        "url", st.equals("prepare") ? "" : "/files/video/live-" + s(l, "id") + ".mp4", "couponTemplates", got.toString(),
        "watchSetting", o("type", s(l, "watch"), "limitMinutes", s(l, "playbackViewState").equals("1") ? 5 : 0));
    });
    on("main", "GET", "zapi/v1/liveroom/{id}/config", BR, q -> {
      JsonObject l = live(q.g(1));
      return o("setting", bean("setting", o("state", Beans.truthy(Beans.el(s(l, "shop"))) ? "1" : "0", "teacherIds", arr(l.deepCopy(), "teacherIds"),
        "hotnum", s(l, "hotnum"), "link", "/files/article/live-" + s(l, "id") + ".html")));
    });
    on("main", "GET", "zapi/v1/liveroom/{id}/products", BR, q -> {
      JsonObject l = live(q.g(1)), u = me(q);
      JsonArray cs = new JsonArray(), ts = new JsonArray();
      for (JsonElement id : arr(l, "courseIds")) if (course(id.getAsString()) != null) cs.add(courseJson(course(id.getAsString()), u));
      for (JsonElement id : arr(l, "couponTemplates")) {
        JsonObject b = batch(id.getAsString());
        if (b == null) continue;
        JsonObject c = s(b, "targetType").equals("course") ? course(s(b, "targetId")) : null;
        ts.add(bean("template", o("id", s(b, "id"), "name", s(b, "name"), "type", s(b, "type"), "description", s(b, "description"),
          "targetType", s(b, "targetType"), "targetId", s(b, "targetId"), "rate", s(b, "rate"),
          "expireTime", s(b, "days"), "deadlineTime", String.valueOf(now() + n(b, "days") * 86400),
          "isGot", hasCard(u, s(b, "id")), "course", c != null ? courseJson(c, u) : bean("course", o("id", "0", "title", "全部课程")))));
      }
      return o("courses", cs, "couponTemplates", ts, "cardSetting", ja(list(arr(l, "cards")), x -> bean("cardSetting", x)),
        "vipLevels", ja(all("vipLevels"), x -> bean("vipLevel", x)));
    });
    on("main", "POST", "zapi/v1/live/coupon/receive", BR, q -> {
      JsonObject u = need(q), b = batch(q.p("templateid"));
      if (b == null) throw Fail.none("优惠券不存在");
      if (hasCard(u, s(b, "id"))) throw Fail.bad("您已领取过该优惠券");
      addCard(u, b);
      return new Out(o("status", "success"), "领取成功");
    });
  }

  // ------------------------------------------------------------------ news, GPT upload

  JsonObject newsRow(JsonObject x) {
    return bean("filterRow", o("_id", s(x, "_id"), "6583db5e7b01e07b2344c982", "/files/article/" + s(x, "_id") + ".html",
      "6583d8fd0713e6208d620bcf", s(x, "title"), "6583db5e7b01e07b2344c983", s(x, "subtitle"), "6583d9954a369c9d59300d57", s(x, "date"),
      "665d8fdbb93c733451777c71", s(x, "base"), "6583db5e7b01e07b2344c985", s(x, "category"), "ctime", s(x, "date")));
  }

  private void news() {
    on("online", "POST", "api/v2/open/worksheet/getFilterRows", RAW, q -> {
      if (q.json == null) throw Fail.bad("body must be JSON");
      List<JsonObject> rows = new ArrayList<>();
      for (JsonObject x : all("news")) rows.add(newsRow(x));
      for (JsonObject f : list(arr(q.json, "filters"))) {
        String v = s(f, "value"), cid = s(f, "controlId"), ft = s(f, "filterType");
        if (v.isEmpty()) continue;
        // filterType 2 is an exact match, any other a case-insensitive substring; empty values are
        // skipped.
        rows = filter(rows, r -> ft.equals("2") ? s(r, cid).equals(v) : contains(s(r, cid), v));
      }
      rows.sort(Comparator.comparing((JsonObject r) -> s(r, "6583d9954a369c9d59300d57")).reversed());
      int size = Math.max(1, (int) d(s(q.json, "pageSize").isEmpty() ? "20" : s(q.json, "pageSize")));
      // pageIndex is 1-based.
      int idx = Math.max(1, (int) d(s(q.json, "pageIndex").isEmpty() ? "1" : s(q.json, "pageIndex")));
      return o("data", o("rows", ja(page(rows, (idx - 1) * size, size), r -> r), "total", rows.size()), "error_code", 1, "success", true);
    });
    on("main", "GET", "mapi/articles/list", RAW, q -> {
      JsonArray a = new JsonArray();
      int i = 0;
      for (String id : q.p("articleIds").split(",")) {
        JsonObject x = find(arr(db, "news"), "_id", id.trim());
        if (x != null) a.add(o("id", String.valueOf(++i), "articleId", id.trim(), "hits", s(x, "hits")));
      }
      return o("data", a);
    });
    on("main", "POST", "mapi/article/{id}/update", RAW, q -> {
      JsonObject x = find(arr(db, "news"), "_id", q.g(1));
      if (x == null) throw Fail.none("文章不存在");
      x.addProperty("hits", n(x, "hits") + 1);
      return o("status", "success", "hits", n(x, "hits"));
    });
    on("gpt", "POST", "zhi10gpt/api/gpt/upload/list", TEXT, q -> {
      need(q);
      JsonArray files = new JsonArray();
      for (Req.Part p : q.parts) {
        if (p.filename == null) continue;
        // Slashes become underscores so the name stays one segment under its counter.
        String key = "gpt/" + next() + "/" + p.filename.replaceAll("[/\\\\]", "_");
        blobs.put(key, p.data);
        files.add(o("fileName", p.filename, "fileUrl", base + "files/" + key, "size", p.data.length, "type", p.type));
      }
      if (files.size() == 0) throw Fail.bad("请选择要上传的文件");
      return gson.toJson(o("code", 200, "sessionId", q.p("sessionId"), "files", files));
    });
  }

  // ------------------------------------------------------------------ organisations (jigou)

  JsonObject org(String code) {
    JsonObject g = find(arr(db, "jigous"), "code", code);
    if (g == null) throw Fail.none("机构不存在");
    return g;
  }

  boolean inOrg(JsonObject u, JsonObject g) {
    return u != null && obj(u, "jigous").has(s(g, "code"));
  }

  boolean selected(JsonObject u, JsonObject g, JsonObject oc) {
    // Compulsory courses count as selected even for non-members.
    return s(oc, "compulsory").equals("1") || (inOrg(u, g) && has(arr(obj(obj(u, "jigous"), s(g, "code")), "selected"), s(oc, "courseId")));
  }

  String jstatus(JsonObject u, JsonObject g, JsonObject oc) {
    return !selected(u, g, oc) ? "" : finished(u, s(oc, "courseId")) ? "success" : "fail";
  }

  /** {learned credit, compulsory credit, compulsory learned, selected elective credit, compulsory count}. */
  double[] progress(JsonObject u, JsonObject g) {
    double[] p = new double[5];
    // Credit is earned only for selected finished courses: compulsory A (2, finished) and selected
    // elective B (3, unfinished) give {2, 2, 2, 3, 1}.
    for (JsonObject oc : list(arr(g, "courses"))) {
      double cr = d(s(oc, "credit"));
      boolean comp = s(oc, "compulsory").equals("1"), fin = finished(u, s(oc, "courseId"));
      if (comp) {
        p[1] += cr;
        p[4]++;
        if (fin) p[2] += cr;
      } else if (selected(u, g, oc)) {
        p[3] += cr;
      }
      if (selected(u, g, oc) && fin) p[0] += cr;
    }
    return p;
  }

  JsonObject jcourseJson(JsonObject g, JsonObject oc, JsonObject u) {
    JsonObject c = course(s(oc, "courseId"));
    JsonObject src = c == null ? new JsonObject() : c.deepCopy();
    pics(src, "course");
    JsonObject cat = find(arr(g, "categories"), "id", s(oc, "categoryId"));
    List<JsonObject> ls = lessonsOf(s(oc, "courseId"));
    long secs = 0, done = 0;
    for (JsonObject l : ls) {
      secs += n(l, "len");
      if (status(u, l).equals("finished")) done++;
    }
    put(src, "credit", s(oc, "credit"), "compulsory", s(oc, "compulsory").isEmpty() ? "0" : s(oc, "compulsory"),
        "categoryId", s(oc, "categoryId"));
    if (cat != null) src.add("category", bean("jcategory", o("id", s(cat, "id"), "name", s(cat, "name"), "code", s(cat, "id"))));
    put(src, "studyStatus", jstatus(u, g, oc), "length", (secs / 60) + "分钟", "lessonNum", String.valueOf(ls.size()),
        "finishedPercentage", String.valueOf(ls.isEmpty() ? 0 : done * 100 / ls.size()), "orgCode", s(g, "code"),
        "localJigouId", s(g, "id"), "organ_course_id", s(g, "id") + s(oc, "courseId"), "studentNum", n(src, "studentNum"));
    return bean("jcourse", src);
  }

  JsonObject jigouListJson(JsonObject g, JsonObject u) {
    JsonObject src = g.deepCopy();
    pics(src, "jigou");
    put(src, "myCredit", Beans.num(new JsonPrimitive(progress(u, g)[0])).getAsString(),
        "courseNum", String.valueOf(arr(g, "courses").size()), "electiveCredit", s(g, "electiveCredit"));
    return bean("jigouList", src);
  }

  JsonObject jigouCoursePage(JsonObject g, List<JsonObject> ocs, JsonObject u, int pageNo) {
    // total is the page count: 21 courses in pages of 10 give 3.
    int size = 10, pages = (ocs.size() + size - 1) / size;
    return o("courses", ja(page(ocs, (pageNo - 1) * size, size), oc -> jcourseJson(g, oc, u)), "total", pages, "offset", pageNo);
  }

  long lastLearn(JsonObject u, String cid) {
    JsonObject m = member(u, cid);
    return m == null ? 0 : n(m, "updatedTime");
  }

  boolean started(JsonObject u, String cid) {
    for (JsonObject l : lessonsOf(cid)) if (!status(u, l).equals("none")) return true;
    return false;
  }

  /** The course's credit in the first of the user's organisations that offers it ("0" when none does). */
  String orgCredit(JsonObject u, JsonObject c) {
    for (JsonObject g : all("jigous")) {
      JsonObject oc = find(arr(g, "courses"), "courseId", s(c, "id"));
      if (oc != null && inOrg(u, g)) return s(oc, "credit");
    }
    return "0";
  }

  void jigouPlay(JsonObject u, JsonObject c, JsonObject l) {
    if (n(l, "free") == 1 || isFree(c)) return;
    if (u == null) throw Fail.auth();
    if (canStudy(u, c)) return;
    for (JsonObject g : all("jigous")) {
      // Any of the user's organisations not in mode 0 that offers the course lets it play without
      // selecting it.
      if (!s(g, "mode").equals("0") && inOrg(u, g) && find(arr(g, "courses"), "courseId", s(c, "id")) != null) return;
    }
    throw Fail.deny("请先选择该课程");
  }

  private void jigou() {
    on("main", "GET", "zapi/v1/user/jigous", BR, q -> {
      JsonObject u = need(q);
      List<JsonObject> gs = new ArrayList<>();
      for (String code : obj(u, "jigous").keySet()) {
        JsonObject g = find(arr(db, "jigous"), "code", code);
        if (g != null) gs.add(g);
      }
      // offset here is a 1-based page number.
      int limit = Math.max(1, q.i("limit", 20)), pg = Math.max(1, q.i("offset", 1));
      return o("jigous", ja(page(gs, (pg - 1) * limit, limit), g -> jigouListJson(g, u)));
    });
    on("jigou", "GET", "jigou/api/jigouinfo/{code}", JR, q -> {
      JsonObject u = need(q), g = org(q.g(1));
      if (!inOrg(u, g)) throw Fail.deny("您不是该机构的学员");
      double[] p = progress(u, g);
      double total = d(s(g, "classroomCredit"));
      JsonObject organ = g.deepCopy();
      pics(organ, "jigou");
      put(organ, "myCredit", (long) p[0], "courseNum", String.valueOf(arr(g, "courses").size()),
          "certificateurl", "/files/cert/" + s(g, "code") + "-" + s(u, "id") + ".png");
      List<JsonObject> comp = filter(list(arr(g, "courses")), oc -> s(oc, "compulsory").equals("1"));
      return o("allCourseCount", arr(g, "courses").size(), "canDownloadCredit", total > 0 && p[0] >= total,
        "categories", ja(list(arr(g, "categories")), x -> o("id", s(x, "id"), "name", s(x, "name"), "isCheck", false)),
        "compulsoryCourseAllCreditValue", p[1], "compulsoryCourseCount", p[4], "compulsoryCourses", ja(comp, oc -> jcourseJson(g, oc, u)),
        "compulsoryLearnCreditValue", p[2], "filterType", "", "organ", bean("organ", organ), "selectedCredit", p[3],
        "totalCredit", total, "totalLearnCreditCount", p[0]);
    });
    // Paid organisations filter by filterType; free ones by sort ("learn" = not finished, "finished").
    H courses = q -> {
      JsonObject u = need(q), g = org(q.g(1));
      // filterType wins over sort; unknown values keep every course, and last keeps started ones,
      // newest membership update first.
      String f = q.p("filterType").isEmpty() ? q.p("sort") : q.p("filterType"), cat = q.p("categoryId");
      List<JsonObject> ocs = filter(list(arr(g, "courses")), oc -> {
        boolean sel = selected(u, g, oc), fin = finished(u, s(oc, "courseId"));
        boolean ok = f.equals("selected") ? sel : f.equals("selectedNoFinish") ? sel && !fin : f.equals("selectedAndFinish") ? sel && fin
          : f.equals("learn") ? !fin : f.equals("finished") ? fin : !f.equals("last") || started(u, s(oc, "courseId"));
        return ok && (cat.isEmpty() || cat.equals("0") || cat.equals(s(oc, "categoryId")));
      });
      if (f.equals("last")) ocs.sort(Comparator.comparingLong((JsonObject oc) -> lastLearn(u, s(oc, "courseId"))).reversed());
      return jigouCoursePage(g, ocs, u, Math.max(1, q.i("page", 1)));
    };
    on("jigou", "GET", "jigou/api/jigou/{code}/courses", JR, courses);
    on("jigou", "GET", "jigou/api/{code}/course/free/list", JR, courses);
    on("jigou", "GET", "jigou/api/jigou/{code}/user/course/learnstates", JR, q -> {
      JsonObject u = need(q), g = org(q.g(1)), out = new JsonObject();
      for (String id : q.p("courseIds").split(",")) {
        JsonObject oc = find(arr(g, "courses"), "courseId", id.trim());
        if (oc != null) out.addProperty(id.trim(), jstatus(u, g, oc));
      }
      return out;
    });
    on("jigou", "GET", "jigou/api/jigou/{code}/search", RAW, q -> {
      JsonObject g = find(arr(db, "jigous"), "code", q.g(1)), u = me(q);
      // An unknown code answers an error body rather than a Fail.
      if (g == null) return o("total", 0, "state", "error", "data", new JsonArray());
      List<JsonObject> ocs = filter(list(arr(g, "courses")), oc -> course(s(oc, "courseId")) != null
        && contains(s(course(s(oc, "courseId")), "title"), q.p("keyword")));
      int pg = Math.max(1, q.i("page", 1));
      return o("total", ocs.size(), "state", "success", "data", ja(page(ocs, (pg - 1) * 10, 10), oc -> jcourseJson(g, oc, u)));
    });
    on("jigou", "GET", "diploma/organ/{code}/api/create", JR, q -> {
      JsonObject u = need(q), g = org(q.g(1));
      if (q.p("truename").isEmpty() || q.p("lawfirm").isEmpty() || q.p("certDate").isEmpty()) throw Fail.bad("请填写完整的证书信息");
      double total = d(s(g, "classroomCredit"));
      if (!inOrg(u, g) || total <= 0 || progress(u, g)[0] < total) throw Fail.bad("学时未达标，暂不能获取证书");
      arr(db, "certificates").add(o("code", s(g, "code"), "userId", s(u, "id"), "truename", q.p("truename"), "lawfirm", q.p("lawfirm"), "certDate", q.p("certDate")));
      return o("images", "/files/cert/" + s(g, "code") + "-" + s(u, "id") + ".png");
    });
    on("jigou", "GET", "mapi_v2/Course/getCourse", RAW, q -> {
      JsonObject c = mustCourse(q.p("courseId")), u = me(q), cj = courseJson(c, u);
      cj.addProperty("credit", orgCredit(u, c));
      return o("course", cj, "member", memberJson(u, c));
    });
    on("jigou", "GET", "mapi_v2/Lesson/getCourseLessons", RAW, q -> {
      JsonObject c = mustCourse(q.p("courseId")), u = me(q), st = new JsonObject();
      for (JsonObject l : lessonsOf(s(c, "id"))) st.addProperty(s(l, "id"), status(u, l));
      return o("lessons", ja(items(s(c, "id")), l -> lessonJson(l, u, false)), "learnStatuses", st);
    });
    on("jigou", "GET", "mapi_v2/Lesson/getLesson", RAW, q -> {
      JsonObject l = mustLesson(q.p("lessonId")), u = me(q);
      jigouPlay(u, mustCourse(s(l, "courseId")), l);
      return lessonJson(l, u, true);
    });
    on("jigou", "GET", "api/lessons/{id}", RAW, q -> {
      JsonObject l = mustLesson(q.g(1)), u = me(q);
      jigouPlay(u, mustCourse(s(l, "courseId")), l);
      return lessonJson(l, u, true);
    });
    on("jigou", "GET", "jigou/api/jigou/course/{id}/select", JR, q -> {
      JsonObject u = need(q), c = mustCourse(q.g(1));
      boolean any = false;
      for (JsonObject g : all("jigous")) {
        if (!inOrg(u, g) || find(arr(g, "courses"), "courseId", s(c, "id")) == null) continue;
        JsonArray sel = arr(obj(obj(u, "jigous"), s(g, "code")), "selected");
        // Selects the course in every organisation of the user that offers it.
        if (!has(sel, s(c, "id"))) sel.add(s(c, "id"));
        any = true;
      }
      if (!any) throw Fail.bad("该课程不在您的机构课程中");
      if (member(u, s(c, "id")) == null) addMember(u, s(c, "id"), "jigou", "0");
      return new Out(o("courseId", s(c, "id")), "选课成功");
    });
    on("jigou", "POST", "api/lesson/watch_time", RAW, q -> watch(q));
    on("jigou", "POST", "mapi_v2/Lesson/learnLesson", RAW, q -> {
      JsonObject u = need(q), l = mustLesson(q.p("lessonId"));
      learn(u, l, n(l, "len"));
      return o("status", "success", "lessonId", s(l, "id"));
    });
  }

  // ------------------------------------------------------------------ AI platform (recording)

  static final String REC = "zhiexa/translation/api/v1/recording/";

  void recQuota(JsonObject u) {
    // On ai routes this arrives with HTTP 200 and 402 in code.
    if (!u.has("saas") || n(obj(u, "saas"), "expire") <= now()) throw new Fail(402, "purchase_required", "录音转写需开通会员");
  }

  JsonObject myTask(JsonObject u, String id) {
    JsonObject t = task(id);
    if (t == null || !s(t, "userId").equals(s(u, "id"))) throw Fail.none("任务不存在");
    return t;
  }

  JsonObject newTask(JsonObject u, Req q, String source, String taskStatus) {
    int k = next();
    String title = q.any("title", "task_name");
    String iso = fmt(now(), "yyyy-MM-dd'T'HH:mm:ss");
    JsonObject t = o("task_id", "rec-" + k, "tingwu_task_id", "tw-" + k, "userId", s(u, "id"), "title", title.isEmpty() ? "未命名录音" : title,
      "source", source, "device_id", q.any("device_id", "device_sn", "deviceSn"), "audio_file_path", q.p("audio_file_path"),
      "file_url", q.any("file_url", "fileUrl"), "duration_sec", (long) d(q.any("duration_sec", "duration")),
      "task_status", taskStatus, "transcript_status", "running", "summary_status", "pending", "created", iso, "updated", iso);
    arr(db, "recordings").add(t);
    return t;
  }

  JsonObject taskState(JsonObject t, String... keys) {
    JsonObject out = new JsonObject();
    for (String k : keys) out.addProperty(k, s(t, k));
    return out;
  }

  /** Each look at a processing task moves it one step: transcript ready, then summary done. */
  void advance(JsonObject t) {
    // Tasks still recording do not move. After stop, the first look readies the transcript and the
    // second completes: summary empty under 5 s, else success.
    if (s(t, "task_status").equals("running")) return;
    String tr = s(t, "transcript_status"), su = s(t, "summary_status");
    if (tr.equals("pending") || tr.equals("running")) {
      t.addProperty("transcript_status", "ready");
    } else if (su.equals("pending") || su.equals("running")) {
      put(t, "summary_status", n(t, "duration_sec") < 5 ? "empty" : "success", "task_status", "completed");
    }
    t.addProperty("updated", fmt(now(), "yyyy-MM-dd'T'HH:mm:ss"));
  }

  static final String[] LINES = {"我们先过一下今天的议题。", "第一项是合同条款的风险点。", "违约金比例需要再和对方确认。",
    "付款节点建议改成分三期。", "另外要补充争议解决条款。", "好的，会后我整理一版修改意见。"};

  JsonObject transcript(JsonObject t) {
    JsonArray us = new JsonArray();
    // At least 6 s, split evenly: 60 s gives 10000 ms per line, speakers alternating 1 and 2.
    long dur = Math.max(6, n(t, "duration_sec")) * 1000, step = dur / LINES.length;
    for (int i = 0; i < LINES.length; i++) {
      us.add(o("speaker_id", String.valueOf(i % 2 + 1), "start_ms", i * step, "end_ms", (i + 1) * step, "text", LINES[i]));
    }
    return o("utterances", us, "raw", null);
  }

  JsonObject summary(JsonObject t) {
    String st = s(t, "summary_status");
    if (!st.equals("success")) return o("status", st, "error_message", st.equals("failed") ? "总结生成失败，请重试" : null, "overview", null,
      "keypoints", new JsonArray(), "todos", new JsonArray());
    JsonArray kp = new JsonArray(), td = new JsonArray();
    kp.add("合同条款存在违约金比例风险");
    kp.add("付款节点建议分三期");
    kp.add("需补充争议解决条款");
    td.add("整理修改意见并发送对方");
    td.add("确认违约金比例");
    return o("status", st, "error_message", null, "overview", "《" + s(t, "title") + "》讨论了合同条款风险、付款节点与争议解决安排。",
      "keypoints", kp, "todos", td);
  }

  JsonObject recItem(JsonObject t) {
    JsonObject src = t.deepCopy();
    put(src, "has_summary", s(t, "summary_status").equals("success"), "create_by", s(t, "userId"), "update_by", s(t, "userId"));
    if (!t.has("tingwu_task_id")) src.addProperty("tingwu_task_id", "tw-" + s(t, "task_id"));
    if (!t.has("updated")) src.addProperty("updated", s(t, "created"));
    if (s(t, "file_url").isEmpty()) src.remove("file_url");
    return bean("recItem", src);
  }

  /** Text of an export file: "summary" or "transcript" of a task; null when there is nothing to export. */
  List<String> exportText(String taskId, String type) {
    JsonObject t = task(taskId);
    if (t == null) return null;
    List<String> out = new ArrayList<>();
    out.add(s(t, "title"));
    if (type.equals("summary") && s(t, "summary_status").equals("success")) {
      JsonObject sm = summary(t);
      out.add(s(sm, "overview"));
      out.add("要点：");
      for (JsonElement e : arr(sm, "keypoints")) out.add("· " + e.getAsString());
      out.add("待办：");
      for (JsonElement e : arr(sm, "todos")) out.add("· " + e.getAsString());
      return out;
    }
    if (type.equals("transcript") && s(t, "transcript_status").equals("ready")) {
      for (JsonObject x : list(arr(transcript(t), "utterances"))) {
        long sec = n(x, "start_ms") / 1000;
        out.add("说话人" + s(x, "speaker_id") + " " + String.format("%02d:%02d", sec / 60, sec % 60) + " " + s(x, "text"));
      }
      return out;
    }
    return null;
  }

  private void ai() {
    on("ai", "GET", "zhiexa/saas/api/v1/base/info", AR, q -> {
      JsonObject u = need(q), saas = u.has("saas") ? obj(u, "saas") : o("package_name", "体验版", "member_ui_type", 0, "expire", 0);
      boolean expired = n(saas, "expire") <= now();
      JsonObject p = bean("personal", o("validity_data", n(saas, "expire") > 0 ? fmt(n(saas, "expire"), "yyyy-MM-dd") : null,
        "package_name", s(saas, "package_name"), "member_ui_type", n(saas, "member_ui_type"), "is_expired", expired,
        "use_info", ja(list(arr(saas.deepCopy(), "use_info")), x -> bean("useInfo", x))));
      JsonArray active = new JsonArray();
      if (!expired) active.add(p);
      return o("personal_info", p, "active_member_list", active);
    });
    on("ai", "POST", REC + "tingwu/realtime/start", AR, q -> {
      JsonObject u = need(q);
      recQuota(u);
      JsonObject t = newTask(u, q, "record", "running");
      JsonObject out = taskState(t, "task_id", "tingwu_task_id", "task_status", "transcript_status", "summary_status");
      out.addProperty("meeting_join_url", base.replaceFirst("^http", "ws") + "tingwu/" + s(t, "task_id"));
      return out;
    });
    on("ai", "POST", REC + "tingwu/realtime/stop", AR, q -> {
      JsonObject u = need(q), t = myTask(u, q.p("task_id"));
      if (s(t, "task_status").equals("running")) {
        put(t, "task_status", "processing", "duration_sec", (long) d(q.p("duration_sec")));
        if (!q.p("audio_file_path").isEmpty()) t.addProperty("audio_file_path", q.p("audio_file_path"));
      }
      return taskState(t, "task_id", "tingwu_task_id", "task_status", "transcript_status", "summary_status");
    });
    on("ai", "POST", REC + "tingwu/offline/start", AR, q -> {
      JsonObject u = need(q);
      recQuota(u);
      String url = q.any("file_url", "fileUrl");
      if (url.isEmpty()) throw Fail.bad("缺少音频文件地址");
      // A URL on this server must name an uploaded blob: base plus files/ is stripped to get its
      // key.
      if (url.startsWith(base + "files/") && !blobs.containsKey(url.substring(base.length() + 6))) throw Fail.bad("音频文件不存在，请重新上传");
      JsonObject t = newTask(u, q, "upload", "processing");
      if (s(t, "audio_file_path").isEmpty()) t.addProperty("audio_file_path", url);
      return taskState(t, "task_id", "tingwu_task_id", "task_status", "transcript_status", "summary_status");
    });
    on("ai", "POST", REC + "upload/sign", AR, q -> {
      JsonObject u = need(q);
      String name = q.any("file_name", "filename"), type = q.any("content_type", "vfile_mime");
      long size = (long) d(q.any("file_size", "vfile_size"));
      if (name.isEmpty()) throw Fail.bad("缺少文件名");
      if (size <= 0) throw Fail.bad("文件大小无效");
      if (size > MAX_UPLOAD) throw Fail.bad("文件超过100MB");
      // Keeps an extension of 1 to 5 word characters, so a.m4a gives a key ending in .m4a.
      String key = "recordings/" + s(u, "id") + "/" + next() + (name.matches(".*\\.\\w{1,5}") ? name.substring(name.lastIndexOf('.')) : "");
      return o("method", "PUT", "object_key", key, "upload_url", base + "upload/" + key, "file_url", base + "files/rec/" + key,
        "upload_expire_sec", 900, "file_url_expire_sec", 86400,
        "headers", o("Content-Type", type.isEmpty() ? "application/octet-stream" : type), "max_upload_bytes", MAX_UPLOAD);
    });
    on("ai", "GET", REC + "task", AR, q -> {
      JsonObject u = need(q);
      // page_size is clamped to 1..100.
      int pg = Math.max(1, q.i("page", 1)), ps = Math.min(100, Math.max(1, q.i("page_size", 20)));
      List<JsonObject> ts = filter(all("recordings"), t -> s(t, "userId").equals(s(u, "id")));
      ts.sort(Comparator.comparing((JsonObject t) -> s(t, "created")).reversed());
      return o("total", ts.size(), "page", pg, "page_size", ps, "total_pages", (ts.size() + ps - 1) / ps,
        "list", ja(page(ts, (pg - 1) * ps, ps), this::recItem));
    });
    on("ai", "PUT", REC + "task", AR, q -> {
      JsonObject u = need(q), t = myTask(u, q.p("task_id"));
      String title = q.p("title").trim();
      if (title.isEmpty()) throw Fail.bad("标题不能为空");
      if (title.length() > 50) throw Fail.bad("标题不能超过50个字");
      put(t, "title", title, "updated", fmt(now(), "yyyy-MM-dd'T'HH:mm:ss"));
      return o("task_id", s(t, "task_id"));
    });
    on("ai", "DELETE", REC + "task", AR, q -> {
      JsonObject u = need(q), t = myTask(u, q.p("task_id"));
      arr(db, "recordings").remove(t);
      return o("task_id", s(t, "task_id"));
    });
    on("ai", "GET", REC + "task/detail", AR, q -> {
      JsonObject u = need(q), t = myTask(u, q.p("task_id"));
      advance(t);
      JsonObject src = t.deepCopy();
      put(src, "create_by", s(t, "userId"), "update_by", s(t, "userId"));
      if (s(t, "transcript_status").equals("ready")) src.add("transcript", transcript(t));
      if (!s(t, "summary_status").equals("pending")) src.add("summary", summary(t));
      return bean("recDetail", src);
    });
    on("ai", "POST", REC + "task/summary/retry", AR, q -> {
      JsonObject u = need(q), t = myTask(u, q.p("task_id"));
      if (!s(t, "transcript_status").equals("ready")) throw Fail.bad("转写完成后才能重新总结");
      // Sends the task back to processing; the next detail look completes the summary.
      put(t, "summary_status", "running", "task_status", "processing");
      return taskState(t, "task_id", "summary_status", "task_status");
    });
    on("ai", "POST", REC + "task/export", AR, q -> {
      JsonObject u = need(q), t = myTask(u, q.p("task_id"));
      JsonArray files = new JsonArray();
      for (String type : new String[] {"summary", "transcript"}) {
        String inc = q.p("include_" + type);
        // An absent include flag counts as true; any value other than true excludes.
        if ((inc.isEmpty() || Boolean.parseBoolean(inc)) && exportText(s(t, "task_id"), type) != null) {
          files.add(o("type", type, "file_name", s(t, "title") + (type.equals("summary") ? "-纪要" : "-转写") + ".docx",
            "download_url", "/files/export/" + s(t, "task_id") + "/" + type + ".docx"));
        }
      }
      if (files.size() == 0) throw Fail.bad("暂无可导出的内容");
      return o("task_id", s(t, "task_id"), "files", files);
    });
  }
}
