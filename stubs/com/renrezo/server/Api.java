/* Endpoint handlers of the stand-in server (see MockServer): every answer is computed from the request
 * and the data held in db (the seed collections plus favorites, orders and complaints). */
package com.renrezo.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;

final class Api {
    static final Gson G = new Gson();

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The request being answered; arg is the last path segment of a "prefix/*" route. */
    final class C {
        final MockServer.Req r;
        String arg;

        C(MockServer.Req r) {
            this.r = r;
        }

        String p(String k) {
            String v = r.query.get(k);
            return v == null ? null : v.trim();
        }

        String req(String k) {
            String v = p(k);
            if (v == null || v.isEmpty()) throw fail(400, "缺少参数 " + k, "Missing parameter " + k);
            return v;
        }

        int n(String k, int def) {
            try {
                return Integer.parseInt(p(k));
            } catch (RuntimeException e) {
                return def;
            }
        }

        JsonElement body() {
            try {
                return r.body.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(r.body);
            } catch (RuntimeException e) {
                throw fail(400, "请求格式错误", "Malformed request body");
            }
        }

        JsonObject user() {
            String id = r.token == null ? null : tokens.get(r.token);
            return find("users", "userId", id);
        }

        JsonObject me() {
            JsonObject u = user();
            if (u == null) throw fail(401, "请先登录", "Please sign in");
            return u;
        }

        String uid() {
            return s(me(), "userId");
        }
    }

    final JsonObject db;
    final String base;
    final long t0 = System.currentTimeMillis();
    final Map<String, String> tokens = new HashMap<>(), sms = new HashMap<>();
    private final Map<String, Set<String>> reads = new HashMap<>(), hidden = new HashMap<>();
    private final Map<String, JsonObject> persons = new HashMap<>();
    private final Map<String, Function<C, Object>> routes = new HashMap<>();
    private final Random random = new Random();
    private int seq = 100;
    private boolean en;

    Api(JsonObject seed, String base) {
        db = seed;
        this.base = base;
        for (String k : new String[]{"favorites", "orders", "complaints"}) if (!db.has(k)) db.add(k, new JsonArray());
        userRoutes();
        contentRoutes();
        personalRoutes();
        meetingRoutes();
        ticketRoutes();
    }

    static boolean isImage(String path) {
        return path.startsWith("img/") || path.matches("(?i).*\\.(png|jpe?g|gif|webp)$");
    }

    static JsonObject result(int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data == null ? JsonNull.INSTANCE : G.toJsonTree(data));
        return o;
    }

    JsonElement call(MockServer.Req r, boolean en) {
        this.en = en;
        C c = new C(r);
        Function<C, Object> h = routes.get(r.path);
        int slash = r.path.lastIndexOf('/');
        if (h == null && slash > 0) {
            h = routes.get(r.path.substring(0, slash + 1) + "*");
            c.arg = r.path.substring(slash + 1);
        }
        return h == null ? null : result(0, "OK", h.apply(c));
    }

    boolean markPaid(String batchNo) {
        JsonObject order = find("orders", "batchNo", batchNo);
        if (order == null) return false;
        order.addProperty("paid", 1);
        return true;
    }

    // ---------------------------------------------------------------- helpers

    private void on(String path, Function<C, Object> h) {
        routes.put(path, h);
    }

    Fail fail(int code, String cn, String english) {
        return new Fail(code, en ? english : cn);
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] == null ? JsonNull.INSTANCE : G.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int i(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static double d(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static boolean b(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }

    /** Ids from a JSON array, or from a comma-separated string (also as an array element: topic pages send "e1,e5"). */
    static List<String> strs(JsonElement e) {
        List<String> l = new ArrayList<>();
        if (e == null || e.isJsonNull()) return l;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) l.addAll(strs(x));
        } else {
            for (String x : e.getAsString().split(",")) if (!x.trim().isEmpty()) l.add(x.trim());
        }
        return l;
    }

    static List<String> strs(JsonObject o, String k) {
        return strs(o == null ? null : o.get(k));
    }

    List<JsonObject> all(String coll) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(coll)) l.add(e.getAsJsonObject());
        return l;
    }

    List<JsonObject> where(String coll, Predicate<JsonObject> p) {
        List<JsonObject> l = all(coll);
        l.removeIf(p.negate());
        return l;
    }

    JsonObject find(String coll, String key, String value) {
        if (value == null) return null;
        for (JsonObject o : all(coll)) if (value.equals(s(o, key))) return o;
        return null;
    }

    JsonObject get(String coll, String key, String value) {
        JsonObject o = find(coll, key, value);
        if (o == null) throw fail(404, "内容不存在", "Not found");
        return o;
    }

    void remove(String coll, Predicate<JsonObject> p) {
        JsonArray a = db.getAsJsonArray(coll);
        for (int k = a.size() - 1; k >= 0; k--) if (p.test(a.get(k).getAsJsonObject())) a.remove(k);
    }

    String next(String prefix) {
        return prefix + (++seq);
    }

    long at(JsonObject o, String k) {
        return t0 + i(o, k) * 60_000L;
    }

    static String day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate().toString();
    }

    String nm(JsonObject o) {
        if (o == null) return null;
        String v = en ? s(o, "nameEn") : s(o, "nameCn");
        return v != null ? v : s(o, "name");
    }

    String uname(JsonObject u) {
        String v = en ? s(u, "userNameEn") : null;
        return v != null ? v : s(u, "userName");
    }

    List<String> names(String coll, List<String> ids) {
        List<String> l = new ArrayList<>();
        for (String id : ids) {
            JsonObject x = find(coll, "id", id);
            if (x != null) l.add(nm(x));
        }
        return l;
    }

    /** Names of the top-level publishing types among the ids. */
    List<String> tops(List<String> ids) {
        List<String> l = new ArrayList<>();
        for (String id : ids) {
            JsonObject x = find("publishingTypes", "id", id);
            if (x != null && i(x, "parentId") == 0) l.add(nm(x));
        }
        return l;
    }

    String province(String countryId, String provinceId) {
        JsonObject c = find("countries", "id", countryId);
        if (c == null) return null;
        for (JsonElement p : c.getAsJsonArray("provinces")) {
            if (s(p.getAsJsonObject(), "id").equals(provinceId)) return nm(p.getAsJsonObject());
        }
        return null;
    }

    String country(String countryId) {
        return nm(find("countries", "id", countryId));
    }

    JsonObject exh(String id) {
        return find("exhibitors", "id", id);
    }

    static <T> List<JsonObject> map(List<T> in, Function<T, JsonObject> f) {
        List<JsonObject> l = new ArrayList<>();
        for (T x : in) l.add(f.apply(x));
        return l;
    }

    static <T> List<T> page(List<T> l, int pageNo, int size) {
        if (size <= 0) size = 15;
        int from = Math.min(l.size(), Math.max(0, pageNo - 1) * size);
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    /** A BeanList page of the items, paged by pageNo and pageSize. */
    JsonObject beanList(List<?> items, C c) {
        int size = c.n("pageSize", 15);
        if (size <= 0) size = 15;
        return o("list", page(items, c.n("pageNo", 1), size), "pageTotal", (items.size() + size - 1) / size);
    }

    /** A search result page ({documents, totalHits}) paged by the body's pageNo and pageSize. */
    static JsonObject hits(List<?> items, JsonObject body) {
        return o("documents", page(items, i(body, "pageNo"), i(body, "pageSize")), "totalHits", items.size());
    }

    static boolean contains(String text, String word) {
        return text != null && text.toLowerCase().contains(word.toLowerCase());
    }

    static boolean anyIn(List<String> have, List<String> wanted) {
        if (wanted.isEmpty()) return true;
        for (String w : wanted) if (have.contains(w)) return true;
        return false;
    }

    /** Sorts by the field named (descending unless orderDesc is 0), by rec then hot otherwise. */
    static void sort(List<JsonObject> l, JsonObject body) {
        String field = body == null ? null : s(body, "sortField");
        Comparator<JsonObject> cmp;
        if (!empty(field) && !l.isEmpty() && l.get(0).has(field) && l.get(0).get(field).isJsonPrimitive()) {
            cmp = Comparator.comparing(x -> s(x, field), Comparator.nullsFirst(Comparator.naturalOrder()));
            if (l.get(0).get(field).getAsJsonPrimitive().isNumber()) cmp = Comparator.comparingDouble(x -> d(x, field));
            if (i(body, "orderDesc") != 0) cmp = cmp.reversed();
        } else {
            cmp = Comparator.<JsonObject>comparingInt(x -> i(x, "rec")).thenComparingInt(x -> i(x, "hot")).reversed();
        }
        l.sort(cmp);
    }

    // ---------------------------------------------------------------- mappers

    JsonObject userData(JsonObject u, String token) {
        JsonObject e = exh(s(u, "exhibitorId"));
        return o("userId", s(u, "userId"), "userName", uname(u), "nickName", s(u, "nickName"), "headUrl", s(u, "headUrl"),
                "type", i(u, "type"), "imSign", "sig-" + s(u, "userId"), "token", token, "exhibitorId", s(u, "exhibitorId"),
                "exhibitorName", nm(e), "exhibitorVipIdentity", s(u, "exhibitorVipIdentity"),
                "haveFirstLogin", i(u, "haveFirstLogin"), "havePassword", empty(s(u, "password")) ? 0 : 1,
                "applyStatus", u.has("applyStatus") ? i(u, "applyStatus") : -1);
    }

    JsonObject bookDoc(JsonObject b) {
        JsonObject e = exh(s(b, "exhibitorId"));
        return o("id", s(b, "id"), "title", s(b, "title"), "author", s(b, "author"), "cover", s(b, "cover"),
                "exLogo", s(e, "logo"), "exName", nm(e), "language", names("languages", strs(b, "langIds")), "rec", i(b, "rec"),
                "stands", strs(b, "stands"), "topSubject", tops(strs(b, "pubTypeIds")));
    }

    /** An Exhibitor.DocumentsBean: an exhibitor, or one of its books (forBook). */
    JsonObject exDoc(JsonObject x, boolean forBook) {
        JsonObject e = forBook ? exh(s(x, "exhibitorId")) : x;
        return o("id", s(x, "id"), "title", forBook ? s(x, "title") : s(e, "intro"), "cover", forBook ? s(x, "cover") : s(e, "logo"),
                "exhibitor", nm(e), "region", country(s(e, "countryId")), "province", province(s(e, "countryId"), s(e, "provinceId")),
                "language", names("languages", strs(x, "langIds")), "stands", strs(x, "stands"),
                "topSubject", tops(strs(x, "pubTypeIds")), "rec", i(x, "rec"));
    }

    int liveStatus(JsonObject ev) {
        long now = System.currentTimeMillis();
        return i(ev, "live") == 1 && at(ev, "begin") <= now && now < at(ev, "end") ? 1 : 0;
    }

    String media(JsonObject ev) {
        return i(ev, "live") == 1 ? s(ev, "liveUrl") : s(ev, "videoPath");
    }

    JsonObject activity(JsonObject ev) {
        JsonObject e = exh(s(ev, "exhibitorId"));
        return o("id", s(ev, "id"), "name", s(ev, "title"), "cover", s(ev, "cover"), "exLogo", s(e, "logo"), "exhibitor", nm(e),
                "liveType", i(ev, "live"), "mediaPath", media(ev), "url", s(ev, "liveUrl"),
                "showTime", at(ev, "begin"), "showTimeEnd", at(ev, "end"), "place", s(ev, "place"));
    }

    JsonObject event(JsonObject ev) {
        JsonObject e = exh(s(ev, "exhibitorId"));
        return o("id", s(ev, "id"), "eventId", s(ev, "id"), "eventTitle", s(ev, "title"), "coverPath", s(ev, "cover"),
                "picPath", s(ev, "cover"), "eventLive", i(ev, "live"), "eventLiveUrl", s(ev, "liveUrl"), "videoPath", s(ev, "videoPath"),
                "sourceId", s(ev, "exhibitorId"), "exhibitorLogoUrl", s(e, "logo"), "exhibitorName", nm(e),
                "isBibf", i(ev, "isBibf"), "isHot", i(ev, "hot"), "isTop", i(ev, "top"), "pubTime", at(ev, "begin"),
                "beginTime", at(ev, "begin"), "cnt", i(ev, "cnt"));
    }

    JsonObject mainItem(JsonObject ev) {
        JsonObject e = exh(s(ev, "exhibitorId"));
        return o("eventId", s(ev, "id"), "sourceId", s(ev, "exhibitorId"), "eventTitle", s(ev, "title"), "eventCover", s(ev, "cover"),
                "countryName", country(s(e, "countryId")), "provinceName", province(s(e, "countryId"), s(e, "provinceId")),
                "eventLive", i(ev, "live"), "liveUrl", media(ev), "beginTime", at(ev, "begin"), "endTime", at(ev, "end"),
                "liveStatus", liveStatus(ev), "logoUrl", s(e, "logo"), "exhibitorName", nm(e), "exhibitorLogoUrl", s(e, "logo"));
    }

    /** A Panorama: the seed entry with begin/end turned into times. */
    JsonObject pano(JsonObject p) {
        JsonObject x = p.deepCopy();
        if (p.has("begin")) x.addProperty("beginTime", at(p, "begin"));
        if (p.has("end")) x.addProperty("endTime", at(p, "end"));
        x.remove("begin");
        x.remove("end");
        return x;
    }

    List<JsonObject> events(Predicate<JsonObject> p) {
        List<JsonObject> l = where("events", p);
        l.sort(Comparator.comparingLong(x -> at(x, "begin")));
        return l;
    }

    JsonObject channel(JsonObject ch) {
        return o("channelId", s(ch, "channelId"), "channelName", nm(ch), "name", nm(ch));
    }

    // ---------------------------------------------------------------- sign-in, registration, profile

    private void userRoutes() {
        on("user/normal/login/spectator/sms", c -> sendSms(c, true));
        on("user/normal/reg/spectator/sms", c -> sendSms(c, false));
        on("user/normal/login/phone", c -> phoneLogin(c, c.p("mobileZone"), "2"));
        on("user/normal/login/web", c -> phoneLogin(c, c.p("zone"), c.req("userType")));
        on("user/normal/login/account", c -> {
            String account = c.req("account");
            JsonObject u = find("users", "mobile", account);
            if (u == null) u = find("users", "userName", account);
            String pwd = s(u, "password");
            if (pwd == null || !pwd.equals(c.p("pwd"))) throw fail(400, "账号或密码错误", "Wrong account or password");
            return login(u);
        });
        on("user/normal/reg/web", c -> {
            JsonObject u = register(c, 5);
            u.addProperty("countryId", c.n("countryId", 0));
            u.addProperty("provinceId", c.n("provinceId", 0));
            u.addProperty("industryId", c.n("industryId", 0));
            return null;
        });
        on("exhibitor/v2/purchaser/reg", c -> {
            if (empty(c.p("nameCn")) && empty(c.p("nameEn"))) throw fail(400, "请填写机构名称", "Enter the organisation name");
            if (!contains(c.p("email"), "@")) throw fail(400, "邮箱格式不正确", "Invalid email");
            JsonObject u = register(c, 3);
            u.addProperty("applyStatus", 0);
            u.add("institute", o("nameCn", c.p("nameCn"), "nameEn", c.p("nameEn"), "countryId", c.n("countryId", 0),
                    "provinceId", c.n("provinceId", 0), "phoneZone", c.p("mobileZone"), "phoneZoneCn", "", "telphone", c.p("mobilePhone"),
                    "contactsEn", c.p("contactsEn"), "contactsCn", c.p("contactsCn"), "email", c.p("email")));
            if (!empty(c.p("contactsCn"))) u.addProperty("userName", c.p("contactsCn"));
            if (!empty(c.p("contactsEn"))) u.addProperty("userNameEn", c.p("contactsEn"));
            return null;
        });
        on("mine/info", c -> userData(c.me(), null));
        on("mine/logout", c -> {
            c.me();
            tokens.remove(c.r.token);
            return null;
        });
        on("mine/init/password", c -> {
            JsonObject u = c.me();
            if (!empty(s(u, "password"))) throw fail(400, "已设置过密码", "A password is already set");
            u.addProperty("password", newPassword(c));
            return null;
        });
        on("mine/reset/password", c -> {
            JsonObject u = c.me();
            if (!String.valueOf(s(u, "password")).equals(c.p("original"))) throw fail(400, "原密码错误", "Wrong current password");
            u.addProperty("password", newPassword(c));
            return null;
        });
        on("sys/interest", c -> {
            List<String> mine = strs(c.user(), "interests");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : all("interests")) {
                String id = s(x, "interestId");
                l.add(o("interestId", i(x, "interestId"), "interestName", nm(x), "interestActiveIconUrl", "img/interest/" + id + "_on.png",
                        "interestDeactiveIconUrl", "img/interest/" + id + "_off.png", "checked", mine.contains(id)));
            }
            return o("list", l, "pageTotal", 1);
        });
        on("mine/get/my/interest", c -> {
            List<Integer> l = new ArrayList<>();
            for (String id : strs(c.me(), "interests")) l.add(Integer.parseInt(id));
            return o("list", l, "pageTotal", 1);
        });
        on("mine/update/my/interest", c -> {
            JsonObject u = c.me();
            List<String> ids = strs(G.toJsonTree(c.req("interestIds")));
            JsonArray a = new JsonArray();
            for (String id : ids) {
                if (find("interests", "interestId", id) == null) throw fail(400, "兴趣不存在: " + id, "Unknown interest: " + id);
                a.add(Integer.parseInt(id));
            }
            u.add("interests", a);
            u.addProperty("haveFirstLogin", 1);
            return null;
        });
        on("exhibitor/apply/detail", c -> {
            JsonObject u = c.me();
            if (!u.has("institute")) return null;
            JsonObject x = u.getAsJsonObject("institute").deepCopy();
            x.addProperty("id", "i" + s(u, "userId"));
            x.addProperty("countryName", country(s(x, "countryId")));
            return x;
        });
        on("exhibitor/institute/set", c -> {
            JsonObject u = c.me();
            if (empty(c.p("nameCn")) && empty(c.p("nameEn"))) throw fail(400, "请填写机构名称", "Enter the organisation name");
            if (find("countries", "id", c.p("countryId")) == null) throw fail(400, "请选择国家/地区", "Choose a country or region");
            if (!contains(c.p("email"), "@")) throw fail(400, "邮箱格式不正确", "Invalid email");
            u.add("institute", o("nameCn", c.p("nameCn"), "nameEn", c.p("nameEn"), "countryId", c.n("countryId", 0),
                    "provinceId", c.n("provinceId", 0), "phoneZone", c.p("phoneZone"), "phoneZoneCn", c.p("phoneZoneCn"),
                    "telphone", c.p("telphone"), "contactsEn", c.p("contactsEn"), "contactsCn", c.p("contactsCn"), "email", c.p("email")));
            u.addProperty("applyStatus", 0);
            return null;
        });
        on("user/detail", c -> {
            JsonObject u = get("users", "userId", c.req("userId"));
            return o("userNameCn", s(u, "userName"), "userNameEn", s(u, "userNameEn"), "exhibitorName", nm(exh(s(u, "exhibitorId"))),
                    "sourceId", s(u, "exhibitorId"), "exhibitorUser", i(u, "type") == 2);
        });
    }

    private Object sendSms(C c, boolean forLogin) {
        String mobile = c.req("mobile");
        if (!mobile.matches("\\d{5,15}")) throw fail(400, "手机号格式不正确", "Invalid mobile number");
        JsonObject u = find("users", "mobile", mobile);
        if (forLogin && u == null) throw fail(404, "该手机号未注册", "This number is not registered");
        if (!forLogin && u != null) throw fail(400, "该手机号已注册", "This number is already registered");
        String code = String.format("%06d", random.nextInt(1_000_000));
        sms.put(mobile, code);
        System.out.println("[stand-in server] SMS code for " + mobile + ": " + code);
        return null;
    }

    private void checkSms(String mobile, String code) {
        String issued = sms.get(mobile);
        if (issued == null) throw fail(400, "请先获取验证码", "Request a verification code first");
        if (!issued.equals(code)) throw fail(400, "验证码错误", "Wrong verification code");
        sms.remove(mobile);
    }

    private Object phoneLogin(C c, String zone, String type) {
        String mobile = c.req("mobile");
        JsonObject u = find("users", "mobile", mobile);
        if (u == null || !empty(zone) && !zone.equals(s(u, "zone"))) throw fail(404, "该手机号未注册", "This number is not registered");
        if (!type.equals(s(u, "type"))) throw fail(403, "账号类型不符", "The account is not of the chosen type");
        checkSms(mobile, c.p("sms"));
        return login(u);
    }

    private JsonObject login(JsonObject u) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, s(u, "userId"));
        return userData(u, token);
    }

    private JsonObject register(C c, int type) {
        String mobile = c.req("mobilePhone");
        if (find("users", "mobile", mobile) != null) throw fail(400, "该手机号已注册", "This number is already registered");
        checkSms(mobile, c.p("code"));
        String id = next("u");
        JsonObject u = o("userId", id, "zone", c.p("mobileZone"), "mobile", mobile, "type", type,
                "userName", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)), "nickName", "",
                "headUrl", "img/head/" + id + ".png", "haveFirstLogin", 0, "interests", new int[0]);
        db.getAsJsonArray("users").add(u);
        return u;
    }

    private String newPassword(C c) {
        String p = c.req("password");
        if (p.length() < 6 || p.length() > 20) throw fail(400, "密码长度应为6-20位", "The password needs 6 to 20 characters");
        if (!p.equals(c.p("confirm"))) throw fail(400, "两次输入的密码不一致", "The passwords do not match");
        return p;
    }

    // ---------------------------------------------------------------- home, meta, search, events, exhibitors

    private void contentRoutes() {
        on("sys/version", c -> {
            JsonObject v = db.getAsJsonObject("version").deepCopy();
            List<JsonObject> advs = map(all("advs"), a -> pano(a));
            v.addProperty("prefix", base);
            // The hall map screen loads picUrl as given: a full URL here.
            v.addProperty("picUrl", base + s(v, "picUrl"));
            v.add("advs", G.toJsonTree(advs));
            return v;
        });
        on("app/index", c -> {
            JsonObject home = db.getAsJsonObject("home");
            List<JsonObject> living = events(ev -> liveStatus(ev) == 1);
            List<JsonObject> acts = new ArrayList<>(), exs = new ArrayList<>(), banners = new ArrayList<>();
            List<JsonObject> evs = events(ev -> true);
            evs.sort(Comparator.<JsonObject>comparingInt(ev -> liveStatus(ev) + i(ev, "top")).reversed());
            for (JsonObject ev : evs) {
                // The home event list loads its cover and logo as given: full URLs there.
                JsonObject it = mainItem(ev);
                it.addProperty("eventCover", base + s(ev, "cover"));
                it.addProperty("logoUrl", base + s(exh(s(ev, "exhibitorId")), "logo"));
                acts.add(it);
            }
            Set<String> seen = new HashSet<>();
            for (JsonObject ev : evs) if (seen.add(s(ev, "exhibitorId"))) exs.add(mainItem(ev));
            for (JsonObject b : all("banners")) banners.add(pano(b));
            return o("entrance", home.get("entrance"),
                    "living", living.isEmpty() ? null : o("name", en ? s(home, "livingNameEn") : s(home, "livingNameCn"), "data", mainItem(living.get(0))),
                    "liveRoom", o("activity", o("total", acts.size(), "list", acts), "exhibitor", o("total", exs.size(), "list", exs)),
                    "banner", o("total", banners.size(), "list", banners));
        });
        on("sys/content/change", c -> {
            List<JsonObject> books = all("books");
            sort(books, null);
            int size = Math.max(1, c.n("pageSize", 6)), start = (Math.max(1, c.n("pageNo", 1)) - 1) * size;
            List<JsonObject> l = new ArrayList<>();
            for (int k = 0; k < Math.min(size, books.size()); k++) {
                JsonObject b = books.get((start + k) % books.size());
                l.add(o("title", s(b, "title"), "author", s(b, "author"), "cover", s(b, "cover"), "intro", s(b, "intro"),
                        "count", i(b, "count"), "topClassify", tops(strs(b, "pubTypeIds"))));
            }
            return o("list", l);
        });
        on("meta/list/country/zone", c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : all("countries")) {
                List<JsonObject> ch = new ArrayList<>();
                for (JsonElement p : x.getAsJsonArray("provinces")) ch.add(o("id", i(p.getAsJsonObject(), "id"), "name", nm(p.getAsJsonObject())));
                l.add(o("id", i(x, "id"), "name", nm(x), "zone", s(x, "zone"), "children", ch));
            }
            return o("list", l);
        });
        on("meta/list/languages", c -> {
            List<JsonObject> l = map(all("languages"), x -> o("id", i(x, "id"), "name", nm(x), "nameCn", s(x, "nameCn"), "nameEn", s(x, "nameEn")));
            for (int k = 0; k < l.size(); k++) l.get(k).addProperty("index", k);
            return o("list", l, "pageTotal", 1);
        });
        on("meta/list/industries", c -> {
            List<JsonObject> l = map(all("industries"), x -> o("id", i(x, "id"), "name", nm(x)));
            return o("list", l);
        });
        on("meta/list/publishingTypes", c -> o("list", pubTypes(0), "pageTotal", 1));
        on("expo/channel/list", c -> {
            List<JsonObject> l = map(where("channels", x -> "expo".equals(s(x, "kind")) && (c.p("class") == null || c.p("class").equals(s(x, "class")))), ch -> channel(ch));
            return o("list", l, "pageTotal", 1);
        });
        on("expo/content/list", c -> {
            List<JsonObject> l = map(where("panoramas", x -> String.valueOf(c.p("channelId")).equals(s(x, "channelId"))), p -> pano(p));
            return beanList(l, c);
        });
        on("sys/channels", c -> {
            List<JsonObject> l = map(where("channels", x -> "event".equals(s(x, "kind")) && i(x, "channelType") == c.n("channelType", 1)), ch -> channel(ch));
            return o("list", l, "pageTotal", 1);
        });
        on("search/simple/content/new", c -> {
            JsonObject q = c.body().getAsJsonObject();
            String word = s(q, "searchWord");
            List<JsonObject> l = where("books", b -> {
                JsonObject e = exh(s(b, "exhibitorId"));
                return (empty(word) || contains(s(b, "title"), word) || contains(s(b, "author"), word) || contains(s(b, "isbn"), word)
                        || contains(nm(e), word)) && anyIn(strs(b, "pubTypeIds"), strs(q, "filterSubList"))
                        && anyIn(strs(b, "langIds"), strs(q, "filterLangList")) && anyIn(strs(b, "regionIds"), strs(q, "filterContentRegion"))
                        && anyIn(strs(b, "exhibitorId"), strs(q, "filterExhibitorList")) && (i(q, "filterJoinType") != 2 || b(e, "offline"));
            });
            sort(l, q);
            List<JsonObject> docs = map(l, b -> bookDoc(b));
            return hits(docs, q);
        });
        on("search/simple/exhibitor/new", c -> {
            JsonObject q = c.body().getAsJsonObject();
            String word = s(q, "searchWord");
            List<JsonObject> l = where("exhibitors", e -> (empty(word) || contains(s(e, "nameCn"), word) || contains(s(e, "nameEn"), word)
                    || contains(s(e, "intro"), word)) && anyIn(strs(e, "pubTypeIds"), strs(q, "filterSubList"))
                    && anyIn(strs(e, "countryId"), strs(q, "filterRegionList")) && anyIn(strs(e, "id"), strs(q, "filterExhibitorList"))
                    && (i(q, "filterJoinType") != 2 || b(e, "offline")));
            sort(l, q);
            List<JsonObject> docs = map(l, e -> exDoc(e, false));
            return hits(docs, q);
        });
        on("search/simple/events/new", c -> {
            JsonObject q = c.body().getAsJsonObject();
            String word = s(q, "searchWord");
            List<JsonObject> docs = new ArrayList<>();
            for (JsonObject ev : events(ev -> (empty(word) || contains(s(ev, "title"), word) || contains(nm(exh(s(ev, "exhibitorId"))), word))
                    && anyIn(strs(ev, "exhibitorId"), strs(q, "filterExhibitorList")))) {
                docs.add(activity(ev));
            }
            return hits(docs, q);
        });
        on("search/simple/events", c -> {
            List<String> ids = strs(G.toJsonTree(String.valueOf(c.p("filterExhibitor"))));
            List<JsonObject> docs = map(events(ev -> ids.contains(s(ev, "exhibitorId"))), ev -> activity(ev));
            return hits(docs, o("pageNo", c.n("pageNo", 1), "pageSize", c.n("pageSize", 15)));
        });
        on("search/hot/content/hot", c -> {
            List<JsonObject> l = all("books");
            l.sort(Comparator.<JsonObject>comparingInt(x -> i(x, "hot")).reversed());
            List<JsonObject> docs = map(l, b -> bookDoc(b));
            return hits(docs, c.body().getAsJsonObject());
        });
        on("search/hot/exihibitor/hot", c -> {
            List<JsonObject> l = all("exhibitors");
            l.sort(Comparator.<JsonObject>comparingInt(x -> i(x, "hot")).reversed());
            List<JsonObject> docs = map(l, e -> exDoc(e, false));
            return hits(docs, c.body().getAsJsonObject());
        });
        on("aggregate/exhibitor/exhibitor/offline", c -> {
            JsonObject q = c.body().getAsJsonObject();
            String word = s(q, "searchWord");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject e : where("exhibitors", e -> b(e, "offline") && (empty(word) || contains(s(e, "nameCn"), word)
                    || contains(s(e, "nameEn"), word) || strs(e, "stands").toString().toLowerCase().contains(word.toLowerCase())))) {
                List<String> stands = strs(e, "stands");
                l.add(o("id", s(e, "id"), "name", nm(e), "exLogo", s(e, "logo"), "stand", stands, "count", stands.size(),
                        "sort", stands.isEmpty() ? "" : stands.get(0).substring(0, 1)));
            }
            return o("keyword", word, "numberFound", l.size(), "records", page(l, i(q, "pageNum"), 10));
        });
        on("content/detail", c -> {
            JsonObject b = get("books", "id", c.req("contentId"));
            JsonObject e = exh(s(b, "exhibitorId"));
            JsonObject owner = find("users", "exhibitorId", s(e, "id"));
            return o("title", s(b, "title"), "author", s(b, "author"), "authorIntro", s(b, "authorIntro"), "authorLogo", null,
                    "binding", i(b, "binding"), "copyStatus", s(b, "copyStatus"), "country", names("countries", strs(b, "regionIds")),
                    "coverPath", s(b, "cover"), "duration", i(b, "duration"), "edition", s(b, "edition"), "format", s(b, "format"), "intro", s(b, "intro"),
                    "isbn", s(b, "isbn"), "langs", names("languages", strs(b, "langIds")), "pageNum", i(b, "pageNum"),
                    "pubDate", s(b, "pubDate"), "publisher", s(b, "publisher"), "rec", i(b, "rec"), "hot", i(b, "rec"),
                    "series", s(b, "series"), "stands", strs(b, "stands"), "topClassify", tops(strs(b, "pubTypeIds")),
                    "userId", s(owner, "userId"), "videoPath", s(b, "video"), "spliter", strs(b, "pages"),
                    "exhibitor", e == null ? null : o("name", nm(e), "countryName", country(s(e, "countryId")), "logoUrl", s(e, "logo"),
                            "sourceId", s(e, "id"), "topClassify", tops(strs(e, "pubTypeIds"))));
        });
        on("exhibitor/info", c -> {
            JsonObject e = get("exhibitors", "id", c.req("sourceId"));
            String id = s(e, "id");
            List<JsonObject> living = events(ev -> id.equals(s(ev, "exhibitorId")) && liveStatus(ev) == 1);
            String prov = province(s(e, "countryId"), s(e, "provinceId"));
            return o("name", nm(e), "logoUrl", s(e, "logo"), "intro", s(e, "intro"), "contactPerson", s(e, "contact"),
                    "email", s(e, "email"), "website", s(e, "website"), "country", country(s(e, "countryId")) + (prov == null ? "" : " " + prov),
                    "publishText", s(e, "publishText"), "live", living.isEmpty() ? 0 : 1,
                    "liveUrl", living.isEmpty() ? null : s(living.get(0), "liveUrl"), "stands", strs(e, "stands"),
                    "showEvent", !events(ev -> id.equals(s(ev, "exhibitorId"))).isEmpty(), "exhibitorVideo", e.get("video"));
        });
        on("exhibitor/getContentList", c -> {
            String id = get("exhibitors", "id", c.req("sourceId")).get("id").getAsString();
            List<JsonObject> docs = map(where("books", b -> id.equals(s(b, "exhibitorId"))), b -> exDoc(b, true));
            return hits(docs, o("pageNo", c.n("pageNo", 1), "pageSize", c.n("pageSize", 15)));
        });
        on("exhibitor/getEventList", c -> {
            String id = get("exhibitors", "id", c.req("sourceId")).get("id").getAsString();
            List<JsonObject> docs = map(events(ev -> id.equals(s(ev, "exhibitorId"))), ev -> activity(ev));
            return hits(docs, o("pageNo", c.n("pageNo", 1), "pageSize", c.n("pageSize", 15)));
        });
        on("event/list/app", c -> {
            List<JsonObject> l = map(events(ev -> String.valueOf(c.p("channelId")).equals(s(ev, "channelId"))), ev -> event(ev));
            return beanList(l, c);
        });
        on("event/getInfo", c -> {
            JsonObject ev = get("events", "id", c.req("eventId"));
            JsonObject e = exh(s(ev, "exhibitorId"));
            return o("eventId", s(ev, "id"), "eventTitle", s(ev, "title"), "eventText", s(ev, "text"), "eventCover", s(ev, "cover"),
                    "eventLive", i(ev, "live"), "liveUrl", media(ev), "beginTime", at(ev, "begin"), "endTime", at(ev, "end"),
                    "eventPlace", s(ev, "place"), "sourceName", nm(e), "nameCn", s(e, "nameCn"), "nameEn", s(e, "nameEn"),
                    "logoUrl", s(e, "logo"), "content", s(ev, "text"));
        });
        on("event/do/click", c -> {
            JsonObject ev = get("events", "id", c.req("eventId"));
            ev.addProperty("cnt", i(ev, "cnt") + 1);
            return null;
        });
        on("event/complain", c -> complain(c, s(get("events", "id", c.req("eventId")), "id"), c.req("types"), o("eventType", c.p("eventType"))));
        on("complain/first", c -> complain(c, c.req("sourceId"), c.req("complainType"),
                o("sourceType", c.p("sourceType"), "assertType", c.p("assertType"), "assertId", c.p("assertId"))));
        on("aggregate/event/datezone", c -> {
            List<JsonObject> evs = events(ev -> true);
            Set<String> days = new HashSet<>();
            for (JsonObject ev : evs) days.add(day(at(ev, "begin")));
            List<JsonObject> l = new ArrayList<>();
            if (!evs.isEmpty()) {
                LocalDate d = LocalDate.parse(day(at(evs.get(0), "begin"))), last = LocalDate.parse(day(at(evs.get(evs.size() - 1), "begin")));
                for (; !d.isAfter(last); d = d.plusDays(1)) l.add(o("day", d.toString(), "exists", days.contains(d.toString())));
            }
            return o("list", l);
        });
        on("search/simple/events/app/home", c -> {
            JsonObject q = c.body().getAsJsonObject();
            String dayWanted = s(q, "filterPubDateZone");
            int zone = i(q, "filterTimeZone");
            List<JsonObject> docs = new ArrayList<>();
            for (JsonObject ev : events(ev -> empty(dayWanted) || dayWanted.equals(day(at(ev, "begin"))))) {
                int hour = ZonedDateTime.ofInstant(Instant.ofEpochMilli(at(ev, "begin")), ZoneId.systemDefault()).getHour();
                if (zone == 0 || zone == (hour < 12 ? 1 : hour < 18 ? 2 : 3)) docs.add(activity(ev));
            }
            return hits(docs, q);
        });
        on("cloud/focus/list", c -> {
            List<JsonObject> l = map(all("focus"), f -> o("cloudId", s(f, "cloudId"), "name", s(f, "name"), "cover", s(f, "cover"), "intro", s(f, "intro")));
            return beanList(l, c);
        });
        on("cloud/focus/info", c -> {
            JsonObject f = get("focus", "cloudId", c.req("cloudId"));
            List<JsonObject> models = new ArrayList<>(), sources = new ArrayList<>();
            for (JsonElement m : f.getAsJsonArray("models")) {
                JsonObject mo = m.getAsJsonObject();
                List<JsonObject> chs = new ArrayList<>();
                for (JsonElement ch : mo.getAsJsonArray("channels")) {
                    JsonObject x = ch.getAsJsonObject();
                    chs.add(o("channelId", s(x, "channelId"), "name", s(x, "name"), "detailList", focusItems(i(mo, "type"), x)));
                }
                models.add(o("modelId", s(mo, "modelId"), "name", s(mo, "name"), "type", i(mo, "type"), "channelVoList", chs));
            }
            for (String id : strs(f, "sourceIds")) {
                JsonObject e = exh(id);
                if (e != null) sources.add(o("sourceId", id, "name", nm(e), "cover", s(e, "logo"), "country", country(s(e, "countryId")),
                        "topSubject", tops(strs(e, "pubTypeIds"))));
            }
            return o("list", o("name", s(f, "name"), "intro", s(f, "intro"), "sourceIds", strs(f, "sourceIds"),
                    "modelVoList", models, "sourceDetailList", sources, "viewList", f.get("views")));
        });
        on("cloud/focus/detail/*", c -> {
            int type = Integer.parseInt(c.arg);
            for (JsonObject f : all("focus")) {
                for (JsonElement m : f.getAsJsonArray("models")) {
                    if (i(m.getAsJsonObject(), "type") != type) continue;
                    for (JsonElement ch : m.getAsJsonObject().getAsJsonArray("channels")) {
                        if (String.valueOf(c.p("channelId")).equals(s(ch.getAsJsonObject(), "channelId"))) {
                            return beanList(focusItems(type, ch.getAsJsonObject()), c);
                        }
                    }
                }
            }
            throw fail(404, "频道不存在", "No such channel");
        });
    }

    private List<JsonObject> pubTypes(int parent) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : where("publishingTypes", x -> i(x, "parentId") == parent)) {
            String id = s(x, "id");
            l.add(o("id", i(x, "id"), "name", nm(x), "nameCn", s(x, "nameCn"), "nameEn", s(x, "nameEn"), "parentId", parent,
                    "location", i(x, "location"), "activeIconUrl", "img/pub/" + id + "_on.png", "deactiveIconUrl", "img/pub/" + id + "_off.png",
                    "children", parent == 0 ? pubTypes(i(x, "id")) : null));
        }
        return l;
    }

    private List<JsonObject> focusItems(int type, JsonObject channel) {
        List<JsonObject> l = new ArrayList<>();
        for (String id : strs(channel, "items")) {
            JsonObject x = find(type == 1 ? "books" : "events", "id", id);
            if (x == null) continue;
            l.add(type == 1 ? o("contentId", id, "name", s(x, "title"), "cover", s(x, "cover"))
                    : o("eventId", id, "name", s(x, "title"), "cover", s(x, "cover"), "mediaPath", media(x), "liveType", i(x, "live")));
        }
        return l;
    }

    private Object complain(C c, String target, String types, JsonObject extra) {
        JsonObject u = c.user();
        extra.addProperty("id", next("c"));
        extra.addProperty("sourceId", target);
        extra.addProperty("types", types);
        extra.addProperty("userId", s(u, "userId"));
        extra.addProperty("time", System.currentTimeMillis());
        db.getAsJsonArray("complaints").add(extra);
        return null;
    }

    // ---------------------------------------------------------------- favourites, procurement, notices

    private void personalRoutes() {
        on("collect/add", c -> {
            String uid = c.uid(), item = c.req("itemId");
            int type = c.n("type", 0);
            collected(type, item);
            if (favorite(uid, item, type) == null) {
                db.getAsJsonArray("favorites").add(o("id", next("fav"), "userId", uid, "itemId", item, "type", type,
                        "time", System.currentTimeMillis()));
            }
            return null;
        });
        on("collect/exist", c -> {
            JsonObject u = c.user();
            String item = c.req("itemId");
            return o("itemId", item, "collect", u != null && favorite(s(u, "userId"), item, c.n("type", 0)) != null);
        });
        on("collect/delete", c -> {
            String uid = c.uid(), item = c.req("itemId");
            int type = c.n("type", 0);
            JsonObject f = favorite(uid, item, type);
            if (f == null) throw fail(404, "未收藏", "Not in favourites");
            remove("favorites", x -> x == f);
            return null;
        });
        on("collect/favourites/cancel", c -> {
            String uid = c.uid(), id = c.req("id");
            JsonObject f = find("favorites", "id", id);
            if (f == null || !uid.equals(s(f, "userId"))) throw fail(404, "未收藏", "Not in favourites");
            remove("favorites", x -> x == f);
            return null;
        });
        on("collect/clear", c -> {
            String uid = c.uid();
            int type = c.n("type", 0);
            remove("favorites", f -> uid.equals(s(f, "userId")) && i(f, "type") == type);
            return null;
        });
        on("collect/favourites/list", c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : favorites(c.uid(), 1)) {
                JsonObject b = collected(1, s(f, "itemId")), e = exh(s(b, "exhibitorId"));
                l.add(o("id", s(f, "id"), "contentId", s(b, "id"), "title", s(b, "title"), "author", s(b, "author"), "cover", s(b, "cover"),
                        "sourceLogo", s(e, "logo"), "sourceName", nm(e), "languageList", names("languages", strs(b, "langIds")),
                        "stands", strs(b, "stands"), "topClassify", tops(strs(b, "pubTypeIds")), "rec", i(b, "rec")));
            }
            return beanList(l, c);
        });
        on("collect/favourites/sourceList", c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : favorites(c.uid(), 2)) {
                JsonObject e = collected(2, s(f, "itemId"));
                l.add(o("id", s(f, "id"), "sourceId", s(e, "id"), "name", nm(e), "logo", s(e, "logo"), "countryName", country(s(e, "countryId")),
                        "rec", i(e, "rec"), "stands", strs(e, "stands"), "topSubject", tops(strs(e, "pubTypeIds"))));
            }
            return beanList(l, c);
        });
        on("search/simple/app/bourse", c -> {
            String sub = c.p("filterSub"), lang = c.p("filterLang");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : where("procurements", p -> (empty(sub) || "-1".equals(sub) || strs(p, "classifyIds").contains(sub))
                    && (empty(lang) || "-1".equals(lang) || strs(p, "langIds").contains(lang)))) {
                JsonObject owner = find("users", "userId", s(p, "userId"));
                l.add(o("id", s(p, "id"), "name", orgName(owner), "exLogo", orgLogo(owner), "contract", uname(owner), "email", orgEmail(owner),
                        "language", names("languages", strs(p, "langIds")), "topSubject", tops(strs(p, "classifyIds"))));
            }
            List<JsonObject> pg = page(l, c.n("pageNo", 1), c.n("pageSize", 15));
            return o("took", 1, "totalHits", l.size(), "documents", pg, "list", pg);
        });
        on("procurement/info", c -> {
            JsonObject p = get("procurements", "id", c.req("id")), owner = find("users", "userId", s(p, "userId"));
            JsonObject e = exh(s(owner, "exhibitorId")), inst = owner.getAsJsonObject("institute");
            String countryId = e != null ? s(e, "countryId") : s(inst, "countryId"), provId = e != null ? s(e, "provinceId") : s(inst, "provinceId");
            List<JsonObject> subjects = new ArrayList<>();
            for (String id : strs(p, "classifyIds")) {
                JsonObject t = find("publishingTypes", "id", id);
                if (t == null || i(t, "parentId") != 0) continue;
                List<String> children = new ArrayList<>();
                for (String cid : strs(p, "classifyIds")) {
                    JsonObject ct = find("publishingTypes", "id", cid);
                    if (ct != null && id.equals(s(ct, "parentId"))) children.add(nm(ct));
                }
                subjects.add(o("name", nm(t), "children", children));
            }
            return o("contractId", s(owner, "userId"), "contract", uname(owner), "exhibitor", orgName(owner), "intro", s(e, "intro"),
                    "email", orgEmail(owner), "cover", orgLogo(owner), "region", country(countryId), "province", province(countryId, provId),
                    "language", names("languages", strs(p, "langIds")), "topSubject", tops(strs(p, "classifyIds")), "subject", subjects);
        });
        on("procurement/list", c -> {
            String uid = c.uid();
            List<JsonObject> l = map(where("procurements", p -> uid.equals(s(p, "userId"))), p -> o("id", s(p, "id"), "langNames", names("languages", strs(p, "langIds")), "topClassifyNames", tops(strs(p, "classifyIds"))));
            return beanList(l, c);
        });
        on("procurement/detail", c -> {
            JsonObject p = ownProcurement(c);
            List<Integer> langs = new ArrayList<>(), classify = new ArrayList<>();
            List<String> classifyNames = new ArrayList<>();
            List<JsonObject> subjects = new ArrayList<>();
            for (String id : strs(p, "langIds")) langs.add(Integer.parseInt(id));
            for (String id : strs(p, "classifyIds")) {
                JsonObject t = find("publishingTypes", "id", id);
                if (t == null || i(t, "parentId") != 0) continue;
                // The edit screen saves classify as it is: every category held, each top one followed by its own.
                classify.add(i(t, "id"));
                classifyNames.add(nm(t));
                List<Integer> children = new ArrayList<>();
                for (String cid : strs(p, "classifyIds")) {
                    JsonObject ct = find("publishingTypes", "id", cid);
                    if (ct == null || !id.equals(s(ct, "parentId"))) continue;
                    children.add(i(ct, "id"));
                    classify.add(i(ct, "id"));
                    classifyNames.add(nm(ct));
                }
                subjects.add(o("id", i(t, "id"), "children", children));
            }
            return o("langs", langs, "langNames", names("languages", strs(p, "langIds")), "classify", classify,
                    "classifyNames", classifyNames, "subjects", subjects);
        });
        on("procurement/add", c -> {
            JsonObject u = c.me();
            if (i(u, "type") == 5) throw fail(403, "普通观众不能发布采购需求", "Visitors cannot publish procurement requests");
            JsonObject p = o("id", next("p"), "userId", s(u, "userId"));
            setProcurement(c, p);
            db.getAsJsonArray("procurements").add(p);
            return null;
        });
        on("procurement/update", c -> {
            setProcurement(c, ownProcurement(c));
            return null;
        });
        on("procurement/delete", c -> {
            JsonObject p = ownProcurement(c);
            remove("procurements", x -> x == p);
            return null;
        });
        on("procurement/clearAll", c -> {
            String uid = c.uid();
            remove("procurements", p -> uid.equals(s(p, "userId")));
            return null;
        });
        on("notify/list", c -> {
            String uid = c.uid();
            List<JsonObject> notices = notices(uid), l = new ArrayList<>();
            int unread = 0;
            for (JsonObject n : notices) if (!read(uid, n)) unread++;
            JsonObject other = null;
            for (JsonObject n : notices) if ("other".equals(s(n, "kind"))) other = n;
            if (other != null) l.add(notice(uid, other, 0));
            Set<String> parents = new LinkedHashSet<>();
            for (int k = notices.size() - 1; k >= 0; k--) if ("meeting".equals(s(notices.get(k), "kind"))) parents.add(s(notices.get(k), "parentId"));
            for (String parent : parents) {
                JsonObject last = null;
                int noRead = 0;
                for (JsonObject n : notices) {
                    if (!parent.equals(s(n, "parentId"))) continue;
                    last = n;
                    if (!read(uid, n)) noRead++;
                }
                JsonObject x = notice(uid, last, 1);
                JsonObject m = find("meetings", "meetingId", parent);
                x.addProperty("title", s(find("books", "id", s(m, "contentId")), "title"));
                x.addProperty("noRead", noRead);
                l.add(x);
            }
            JsonObject res = beanList(l, c);
            res.addProperty("notReads", unread);
            return res;
        });
        on("notify/other/list", c -> {
            String uid = c.uid();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject n : notices(uid)) if ("other".equals(s(n, "kind"))) l.add(0, notice(uid, n, 0));
            return beanList(l, c);
        });
        on("notify/meeting/*", c -> {
            String uid = c.uid();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject n : notices(uid)) if (c.arg.equals(s(n, "parentId"))) l.add(0, notice(uid, n, 1));
            return beanList(l, c);
        });
        on("notify/other/*", c -> {
            String uid = c.uid();
            JsonObject n = find("notices", "msgId", c.arg);
            if (n == null || !notices(uid).contains(n)) throw fail(404, "通知不存在", "No such notice");
            // The app sends no read call for a general notice: reading its detail marks it read.
            reads.computeIfAbsent(uid, k -> new HashSet<>()).add(s(n, "msgId"));
            return o("title", s(n, "title"), "content", s(n, "content"), "pubTime", at(n, "at"));
        });
        on("notify/read/*", c -> {
            String uid = c.uid();
            int marked = 0;
            for (JsonObject n : notices(uid)) {
                if (c.arg.equals(s(n, "msgId")) || c.arg.equals(s(n, "parentId"))) {
                    reads.computeIfAbsent(uid, k -> new HashSet<>()).add(s(n, "msgId"));
                    marked++;
                }
            }
            if (marked == 0) throw fail(404, "通知不存在", "No such notice");
            return null;
        });
        on("notify/del", c -> {
            String uid = c.uid();
            List<String> parents = strs(c.body().getAsJsonObject(), "parentIds");
            for (JsonObject n : notices(uid)) if (parents.contains(s(n, "parentId"))) hidden.computeIfAbsent(uid, k -> new HashSet<>()).add(s(n, "msgId"));
            return null;
        });
        on("notify/del/all", c -> {
            String uid = c.uid();
            for (JsonObject n : notices(uid)) hidden.computeIfAbsent(uid, k -> new HashSet<>()).add(s(n, "msgId"));
            return null;
        });
        on("notice/list", c -> {
            JsonObject u = c.user();
            List<JsonObject> l = new ArrayList<>();
            List<JsonObject> news = all("news");
            news.sort(Comparator.<JsonObject>comparingLong(n -> at(n, "at")).reversed());
            for (JsonObject n : news) l.add(record(u, n));
            int pageNo = c.n("pageNo", 1), size = c.n("pageSize", 15);
            return o("records", page(l, pageNo, size), "time", System.currentTimeMillis(), "last", pageNo * Math.max(1, size) >= l.size());
        });
        on("notice/detail", c -> {
            JsonObject u = c.user(), n = get("news", "id", c.req("id"));
            if (u != null) reads.computeIfAbsent(s(u, "userId"), k -> new HashSet<>()).add(s(n, "id"));
            return o("record", record(u, n));
        });
    }

    private JsonObject collected(int type, String id) {
        if (type != 1 && type != 2) throw fail(400, "收藏类型错误", "Unknown favourite type");
        return get(type == 1 ? "books" : "exhibitors", "id", id);
    }

    private JsonObject favorite(String uid, String item, int type) {
        for (JsonObject f : all("favorites")) {
            if (uid.equals(s(f, "userId")) && item.equals(s(f, "itemId")) && i(f, "type") == type) return f;
        }
        return null;
    }

    private List<JsonObject> favorites(String uid, int type) {
        List<JsonObject> l = where("favorites", f -> uid.equals(s(f, "userId")) && i(f, "type") == type);
        l.sort(Comparator.<JsonObject>comparingLong(f -> f.get("time").getAsLong()).reversed());
        return l;
    }

    private String orgName(JsonObject u) {
        JsonObject e = exh(s(u, "exhibitorId"));
        if (e != null) return nm(e);
        JsonObject inst = u == null ? null : u.getAsJsonObject("institute");
        return inst == null ? uname(u) : en && !empty(s(inst, "nameEn")) ? s(inst, "nameEn") : s(inst, "nameCn");
    }

    private String orgLogo(JsonObject u) {
        JsonObject e = exh(s(u, "exhibitorId"));
        return e != null ? s(e, "logo") : s(u, "headUrl");
    }

    private String orgEmail(JsonObject u) {
        JsonObject e = exh(s(u, "exhibitorId"));
        return e != null ? s(e, "email") : s(u == null ? null : u.getAsJsonObject("institute"), "email");
    }

    private JsonObject ownProcurement(C c) {
        JsonObject p = get("procurements", "id", c.req("id"));
        if (!c.uid().equals(s(p, "userId"))) throw fail(403, "无权操作此采购需求", "This procurement request is not yours");
        return p;
    }

    private void setProcurement(C c, JsonObject p) {
        List<String> langs = strs(G.toJsonTree(c.req("langIds"))), classify = strs(G.toJsonTree(c.req("classifyIds")));
        for (String id : langs) if (find("languages", "id", id) == null) throw fail(400, "语言不存在: " + id, "Unknown language: " + id);
        for (String id : classify) if (find("publishingTypes", "id", id) == null) throw fail(400, "类目不存在: " + id, "Unknown category: " + id);
        p.add("langIds", G.toJsonTree(langs));
        p.add("classifyIds", G.toJsonTree(classify));
    }

    /** The notices a user sees, oldest first: all general ones, and those of meetings the user hosts or reserved. */
    private List<JsonObject> notices(String uid) {
        Set<String> gone = hidden.getOrDefault(uid, new HashSet<>());
        List<JsonObject> l = where("notices", n -> !gone.contains(s(n, "msgId")) && ("other".equals(s(n, "kind")) || inMeeting(uid, s(n, "parentId"))));
        l.sort(Comparator.comparingLong(n -> at(n, "at")));
        return l;
    }

    /** Whether the user hosts the meeting or holds a reservation of it. */
    private boolean inMeeting(String uid, String meetingId) {
        JsonObject m = find("meetings", "meetingId", meetingId);
        return m != null && (uid.equals(s(m, "createUser")) || audit(uid, m) >= 0);
    }

    private boolean read(String uid, JsonObject n) {
        return reads.getOrDefault(uid, new HashSet<>()).contains(s(n, "msgId"));
    }

    private JsonObject notice(String uid, JsonObject n, int contentType) {
        JsonObject m = find("meetings", "meetingId", s(n, "parentId")), b = find("books", "id", s(m, "contentId"));
        return o("msgId", s(n, "msgId"), "parentId", s(n, "parentId"), "title", s(n, "title"), "resume", s(n, "resume"),
                "sourceUrl", m == null ? s(n, "msgId") : s(m, "meetingId"), "imgs", b == null ? new String[0] : new String[]{s(b, "cover")},
                "pushDate", at(n, "at"), "startTime", m == null ? 0 : at(m, "begin"), "endTime", m == null ? 0 : at(m, "end"),
                "contentType", contentType, "isRead", read(uid, n) ? 1 : 0, "noRead", read(uid, n) ? 0 : 1);
    }

    private JsonObject record(JsonObject u, JsonObject n) {
        return o("id", s(n, "id"), "title", s(n, "title"), "content", s(n, "content"), "pubDate", at(n, "at"),
                "read", u != null && reads.getOrDefault(s(u, "userId"), new HashSet<>()).contains(s(n, "id")));
    }

    // ---------------------------------------------------------------- meetings

    private void meetingRoutes() {
        on("meeting/recommend", c -> {
            List<JsonObject> l = new ArrayList<>();
            Set<String> seen = new HashSet<>();
            for (JsonObject m : meetings(m -> status(m) <= 2)) {
                JsonObject b = find("books", "id", s(m, "contentId"));
                if (b != null && seen.add(s(b, "id"))) {
                    l.add(o("contentId", s(b, "id"), "contentTitle", s(b, "title"), "cover", s(b, "cover"), "publisher", s(b, "publisher")));
                }
            }
            return beanList(l, c);
        });
        on("meeting/list", c -> {
            String uid = c.uid();
            int type = c.n("handleType", 2);
            List<JsonObject> l = map(meetings(m -> type == 1 ? uid.equals(s(m, "createUser")) : audit(uid, m) == 1), m -> meetingItem(m, audit(uid, m)));
            return beanList(l, c);
        });
        on("mine/meeting/list", c -> {
            String uid = c.uid();
            List<JsonObject> l = map(meetings(m -> audit(uid, m) >= 0), m -> meetingItem(m, audit(uid, m)));
            return beanList(l, c);
        });
        on("mine/meeting/delete", c -> {
            String uid = c.uid(), id = c.req("meetingId");
            if (audit(uid, get("meetings", "meetingId", id)) < 0) throw fail(404, "没有该预约", "No such reservation");
            remove("appointments", a -> id.equals(s(a, "meetingId")) && uid.equals(s(a, "userId")));
            return null;
        });
        on("meeting/info", c -> {
            JsonObject m = get("meetings", "meetingId", c.req("meetingId")), b = find("books", "id", s(m, "contentId"));
            if (b == null || b(b, "soldOut")) throw new Fail(407008, en ? "The copyright is sold out" : "该版权已售出");
            List<JsonObject> users = new ArrayList<>();
            for (String uid : members(m)) {
                JsonObject u = find("users", "userId", uid);
                users.add(o("userId", uid, "username", uname(u), "headUrl", s(u, "headUrl"), "institution", orgName(u),
                        "meetingId", i(m, "meetingId")));
            }
            return o("meetingId", i(m, "meetingId"), "title", s(b, "title"), "name", nm(exh(s(b, "exhibitorId"))), "cover", s(b, "cover"),
                    "contentId", s(b, "id"), "createUser", s(m, "createUser"), "startTime", at(m, "begin"), "endTime", at(m, "end"),
                    "roomCreatedTime", m.has("roomCreatedTime") ? m.get("roomCreatedTime").getAsLong() : 0, "meetingStatus", status(m),
                    "langs", names("languages", strs(b, "langIds")), "classify", tops(strs(b, "pubTypeIds")), "list", users);
        });
        on("meeting/content/list", c -> {
            JsonObject u = c.user();
            String content = c.req("contentId");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : meetings(m -> content.equals(s(m, "contentId")) && status(m) <= 2)) {
                int count = where("appointments", a -> s(m, "meetingId").equals(s(a, "meetingId")) && i(a, "auditStatus") == 1).size();
                l.add(o("meetingId", i(m, "meetingId"), "createUser", s(m, "createUser"), "startTime", at(m, "begin"), "endTime", at(m, "end"),
                        "auditStatus", u == null ? -1 : audit(s(u, "userId"), m), "count", count));
            }
            return o("list", l);
        });
        on("meeting/join", c -> {
            JsonObject u = c.me();
            String uid = s(u, "userId");
            JsonObject m = get("meetings", "meetingId", c.req("meetingId"));
            if (!String.valueOf(c.p("contentId")).equals(s(m, "contentId"))) throw fail(400, "会议与版权不符", "The meeting is not about this title");
            if (uid.equals(s(m, "createUser"))) throw fail(400, "不能预约自己的会议", "You cannot reserve your own meeting");
            if (i(u, "type") != 2 || "1012".equals(s(u, "exhibitorVipIdentity"))) throw fail(403, "您不能预约线上会议", "Your account cannot reserve online meetings");
            if (status(m) > 2) throw fail(411006, "会议已结束", "The meeting is over");
            if (audit(uid, m) >= 0) throw fail(400, "已预约该会议", "You have already reserved this meeting");
            db.getAsJsonArray("appointments").add(o("meetingId", i(m, "meetingId"), "userId", uid, "auditStatus", 0));
            return null;
        });
        on("meeting/enter", c -> {
            JsonObject m = hostMeeting(c);
            checkOpen(m);
            m.addProperty("status", 2);
            if (!m.has("roomCreatedTime")) m.addProperty("roomCreatedTime", c.p("timing") == null ? System.currentTimeMillis() : Long.parseLong(c.p("timing")));
            return null;
        });
        on("meeting/inPerm", c -> {
            JsonObject m = memberMeeting(c);
            checkOpen(m);
            if (status(m) == 1 && !c.uid().equals(s(m, "createUser"))) throw fail(411005, "会议尚未开始", "The meeting has not started");
            return permission(m);
        });
        on("meeting/extend", c -> {
            JsonObject m = hostMeeting(c);
            long tip = Long.parseLong(c.req("tipTime"));
            if (tip <= at(m, "end")) throw fail(400, "延长时间无效", "The new end time is not later");
            m.addProperty("tipTime", tip);
            return permission(m);
        });
        on("meeting/end", c -> {
            JsonObject m = hostMeeting(c);
            if (!empty(c.p("createdby")) && !c.p("createdby").equals(s(m, "createUser"))) throw fail(403, "只有主持人可以结束会议", "Only the host can end the meeting");
            m.addProperty("status", 3);
            m.addProperty("duration", c.n("duration", 0));
            m.add("inRoom", new JsonArray());
            m.addProperty("connected", "");
            return null;
        });
        on("meeting/action", c -> {
            JsonObject m = memberMeeting(c);
            String uid = c.uid(), type = c.req("type");
            JsonArray in = m.has("inRoom") ? m.getAsJsonArray("inRoom") : new JsonArray(), hands = m.has("handsUp") ? m.getAsJsonArray("handsUp") : new JsonArray();
            switch (type) {
                case "in":
                    if (!strs(in).contains(uid)) in.add(uid);
                    break;
                case "out":
                    in.remove(G.toJsonTree(uid));
                    hands.remove(G.toJsonTree(uid));
                    if (uid.equals(s(m, "connected"))) m.addProperty("connected", "");
                    break;
                case "ip":
                    if (!strs(hands).contains(uid)) hands.add(uid);
                    break;
                default:
                    throw fail(400, "未知操作: " + type, "Unknown action: " + type);
            }
            m.add("inRoom", in);
            m.add("handsUp", hands);
            return o("userId", empty(s(m, "connected")) ? null : s(m, "connected"));
        });
        on("meeting/online", c -> {
            JsonObject m = memberMeeting(c);
            String uid = c.uid(), who = c.p("userId") == null ? "" : c.p("userId");
            if (!uid.equals(s(m, "createUser")) && !who.isEmpty() && !who.equals(uid)) throw fail(403, "无权操作", "Not allowed");
            if (!who.isEmpty() && !members(m).contains(who)) throw fail(400, "该用户不是参会人", "The user is not a participant");
            m.addProperty("connected", who);
            return null;
        });
    }

    /** Meeting status: 1 added, 2 in progress, 3 ended, 4 cancelled, 5 expired (never started before its end). */
    private int status(JsonObject m) {
        int st = i(m, "status");
        return st == 1 && System.currentTimeMillis() > at(m, "end") ? 5 : st;
    }

    private List<JsonObject> meetings(Predicate<JsonObject> p) {
        List<JsonObject> l = where("meetings", p);
        l.sort(Comparator.comparingLong(m -> at(m, "begin")));
        return l;
    }

    /** The user's reservation state of the meeting: -1 none, 0 waiting for review, 1 accepted, 2 refused. */
    private int audit(String uid, JsonObject m) {
        for (JsonObject a : all("appointments")) {
            if (uid.equals(s(a, "userId")) && s(m, "meetingId").equals(s(a, "meetingId"))) return i(a, "auditStatus");
        }
        return -1;
    }

    /** Host first, then the users whose reservation was accepted. */
    private List<String> members(JsonObject m) {
        List<String> l = new ArrayList<>();
        l.add(s(m, "createUser"));
        for (JsonObject a : all("appointments")) {
            if (s(m, "meetingId").equals(s(a, "meetingId")) && i(a, "auditStatus") == 1) l.add(s(a, "userId"));
        }
        return l;
    }

    private JsonObject meetingItem(JsonObject m, int audit) {
        JsonObject b = find("books", "id", s(m, "contentId"));
        List<String> names = new ArrayList<>();
        for (String uid : members(m)) if (!uid.equals(s(m, "createUser"))) names.add(uname(find("users", "userId", uid)));
        return o("meetingId", s(m, "meetingId"), "contentId", s(m, "contentId"), "contentTitle", s(b, "title"), "startTime", at(m, "begin"),
                "endTime", at(m, "end"), "auditStatus", audit, "meetingStatus", status(m), "userList", String.join("、", names));
    }

    private JsonObject memberMeeting(C c) {
        JsonObject m = get("meetings", "meetingId", c.req("meetingId"));
        if (!members(m).contains(c.uid())) throw fail(403, "您不是该会议的参会人", "You are not a participant of this meeting");
        return m;
    }

    private JsonObject hostMeeting(C c) {
        JsonObject m = get("meetings", "meetingId", c.req("meetingId"));
        if (!c.uid().equals(s(m, "createUser"))) throw fail(403, "只有主持人可以操作", "Only the host can do this");
        return m;
    }

    private void checkOpen(JsonObject m) {
        if (status(m) == 3 || status(m) == 4) throw fail(411006, "会议已结束", "The meeting is over");
        if (status(m) == 5) throw fail(411008, "会议已逾期", "The meeting has expired");
    }

    private JsonObject permission(JsonObject m) {
        return o("onOS", "app", "tipTime", m.has("tipTime") ? m.get("tipTime").getAsLong() : 0L);
    }

    // ---------------------------------------------------------------- tickets

    private void ticketRoutes() {
        on("ticket/infos", c -> {
            JsonObject t = db.getAsJsonObject("tickets");
            List<JsonObject> details = new ArrayList<>();
            for (JsonElement e : t.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                details.add(o("name", s(p, "name"), "tips", s(p, "tips"), "timeTips", s(p, "timeTips"), "startTime", date(p, "start") + " 00:00:00",
                        "deadline", date(p, "deadline") + " 23:59:59", "productId", s(p, "productId"), "extId", s(p, "extId"), "status", onSale(p),
                        "expired", expired(p), "preference", o("amount", d(p, "amount"), "price", s(p, "price"))));
            }
            return o("name", s(t, "name"), "price", s(t, "price"), "notice", s(t, "notice"), "bookfair", t.get("bookfair"),
                    "infos", t.get("infos"), "details", details);
        });
        on("ticket/verify", c -> {
            String uid = c.uid();
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : c.body().getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                boolean ok = !empty(s(p, "name")) && (i(p, "type") != 1 || idCard(s(p, "idNo")));
                String id = next("rq");
                persons.put(id, o("userId", uid, "name", s(p, "name"), "idNo", s(p, "idNo"), "verified", ok));
                l.add(o("verified", ok ? 1 : 0, "id", id));
            }
            return l;
        });
        on("ticket/purchase", c -> {
            JsonObject u = c.me(), q = c.body().getAsJsonObject(), product = product(s(q, "productId"));
            if (!onSale(product) || expired(product)) throw fail(400, "该门票不在售", "This ticket is not on sale");
            for (String ext : extIds(q)) {
                if (ext != null && !ext.equals(s(product, "extId"))) throw fail(400, "门票选项不符", "Wrong ticket option");
            }
            JsonArray bind = q.has("bind") ? q.getAsJsonArray("bind") : new JsonArray(), holders = new JsonArray();
            if (bind.size() == 0 || bind.size() > 5) throw fail(400, "每单可购1-5张门票", "An order holds 1 to 5 tickets");
            Set<String> ids = new HashSet<>();
            for (JsonElement e : bind) {
                JsonObject x = e.getAsJsonObject(), person = persons.get(s(x, "requestId"));
                if (person == null || !b(person, "verified") || !s(u, "userId").equals(s(person, "userId"))
                        || !s(person, "idNo").equals(s(x, "idNo")) || !s(person, "name").equals(s(x, "name"))) {
                    throw fail(400, "购票人未通过验证: " + s(x, "name"), "Ticket holder not verified: " + s(x, "name"));
                }
                if (!ids.add(s(x, "idNo"))) throw fail(400, "购票人重复", "The same holder appears twice");
                String no = next("T");
                holders.add(o("name", s(x, "name"), "phone", s(x, "phone"), "idNo", s(x, "idNo"), "ticketNo", no, "ticketInNo", "IN-" + no));
            }
            double amount = d(product, "amount") * bind.size();
            String batchNo = "B" + day(System.currentTimeMillis()).replace("-", "") + next("");
            db.getAsJsonArray("orders").add(o("batchNo", batchNo, "userId", s(u, "userId"), "productId", s(product, "productId"),
                    "unit", d(product, "amount"), "amount", amount, "currency", "CNY", "createdTime", System.currentTimeMillis(),
                    "paid", amount <= 0 ? 1 : 0, "holders", holders));
            return o("batchNo", batchNo);
        });
        on("goods/tickets/pay", c -> {
            JsonObject order = ownOrder(c, c.req("batchNo"));
            if (i(order, "paid") == 1) throw fail(400, "订单已支付", "The order is already paid");
            double amount;
            try {
                amount = Double.parseDouble(c.req("amount"));
            } catch (NumberFormatException e) {
                throw fail(400, "金额错误", "Invalid amount");
            }
            if (Math.abs(amount - d(order, "amount")) > 0.005) throw fail(400, "支付金额与订单不符", "The amount does not match the order");
            String channel = c.req("channel");
            order.addProperty("payChannel", channel);
            String nonce = Long.toHexString(random.nextLong());
            // The alipay string carries no sign parameter, and paySign is only a Java hashCode of
            // the batch number plus the nonce. The Alipay and WeChat Pay app SDKs expect signed
            // order data, so neither result can start a real payment.
            if ("alipay".equals(channel)) {
                return "app_id=stand-in&biz_content={\"out_trade_no\":\"" + s(order, "batchNo") + "\",\"total_amount\":\"" + d(order, "amount")
                        + "\"}&nonce=" + nonce;
            }
            if ("wechat".equals(channel)) {
                return o("prepayId", "wx" + s(order, "batchNo"), "nonceStr", nonce, "timeStamp", String.valueOf(System.currentTimeMillis() / 1000),
                        "paySign", Integer.toHexString((s(order, "batchNo") + nonce).hashCode()));
            }
            throw fail(400, "不支持的支付方式", "Unsupported payment channel");
        });
        on("ticket/pages", c -> {
            JsonObject u = c.me();
            int paid = c.n("status", 1);
            List<JsonObject> l = new ArrayList<>();
            List<JsonObject> orders = where("orders", x -> s(u, "userId").equals(s(x, "userId")) && i(x, "paid") == paid);
            orders.sort(Comparator.<JsonObject>comparingLong(x -> x.get("createdTime").getAsLong()).reversed());
            for (JsonObject x : orders) {
                JsonObject p = product(s(x, "productId"));
                List<String> names = new ArrayList<>();
                for (JsonElement h : x.getAsJsonArray("holders")) names.add(s(h.getAsJsonObject(), "name"));
                l.add(o("created_time", x.get("createdTime").getAsLong(), "total", names.size(), "amount", d(x, "amount"),
                        "batch_no", s(x, "batchNo"), "expired", expired(p) ? 1 : 0, "paid", i(x, "paid"), "bearers", String.join(",", names),
                        "pay_currency", s(x, "currency"), "entry_start", date(p, "start"), "entry_end", date(p, "deadline")));
            }
            return o("list", page(l, c.n("pageNo", 1), c.n("pageSize", 20)), "mobile", s(u, "mobile"));
        });
        on("ticket/detail/*", c -> {
            JsonObject x = ownOrder(c, c.arg), p = product(s(x, "productId"));
            String want = c.p("status");
            boolean usable = i(x, "paid") == 1 && !expired(p);
            List<JsonObject> details = new ArrayList<>();
            if (empty(want) || "1".equals(want) == usable) {
                for (JsonElement e : x.getAsJsonArray("holders")) {
                    JsonObject h = e.getAsJsonObject();
                    details.add(o("name", s(h, "name"), "phone", s(h, "phone"), "idenNo", mask(s(h, "idNo")), "ticketNo", s(h, "ticketNo"),
                            "ticketInNo", s(h, "ticketInNo"), "entryStart", date(p, "start"), "currency", s(x, "currency"),
                            "amount", d(x, "unit"), "exchange", false));
                }
            }
            return o("batchNo", s(x, "batchNo"), "createdTime", x.get("createdTime").getAsLong(), "mobile", s(c.me(), "mobile"),
                    "notice", s(db.getAsJsonObject("tickets"), "notice"), "entryStart", date(p, "start"), "status", i(x, "paid"),
                    "details", details);
        });
    }

    private JsonObject product(String id) {
        for (JsonElement e : db.getAsJsonObject("tickets").getAsJsonArray("products")) {
            if (s(e.getAsJsonObject(), "productId").equals(id)) return e.getAsJsonObject();
        }
        throw fail(404, "门票不存在", "No such ticket");
    }

    private static List<String> extIds(JsonObject q) {
        List<String> l = new ArrayList<>();
        if (q.has("ext")) for (JsonElement e : q.getAsJsonArray("ext")) l.add(s(e.getAsJsonObject(), "extId"));
        return l;
    }

    private JsonObject ownOrder(C c, String batchNo) {
        JsonObject x = get("orders", "batchNo", batchNo);
        if (!c.uid().equals(s(x, "userId"))) throw fail(404, "订单不存在", "No such order");
        return x;
    }

    private static String date(JsonObject product, String k) {
        return LocalDate.now().plusDays(i(product, k)).toString();
    }

    private static boolean onSale(JsonObject p) {
        return b(p, "status") && i(p, "start") <= 0;
    }

    private static boolean expired(JsonObject p) {
        return i(p, "deadline") < 0;
    }

    private static String mask(String id) {
        return id == null || id.length() < 8 ? id : id.substring(0, 4) + "**********" + id.substring(id.length() - 4);
    }

    /** An 18-character resident ID number with a valid check character. */
    static boolean idCard(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int k = 0; k < 17; k++) sum += (id.charAt(k) - '0') * w[k];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
