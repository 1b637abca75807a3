/* Stand-in replacement of the app's server, for tests and the start command (not the real server):
 * a small HTTP server (JDK HttpServer + Gson) on 127.0.0.1 that serves the endpoints of ApiService,
 * ApiV2Service and RoomService from the seed data in stubs/com/renrezo/server/seed.json, keeps
 * sessions, favourites, orders and the rest in memory, and answers image paths with the file of that path
 * in this folder (img/map.png, the hall map) or else a placeholder PNG.
 * The app reaches it through the system property "bibf.server" (see TargetServer). */
package com.renrezo.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class MockServer {
    static final String DIR = "stubs/com/renrezo/server/", SEED = DIR + "seed.json";

    /** One request as received: query and form fields together in query. */
    public static final class Req {
        public final String method, path, token, body;
        public final Map<String, String> query;

        Req(String method, String path, String token, String body, Map<String, String> query) {
            this.method = method;
            this.path = path;
            this.token = token;
            this.body = body;
            this.query = query;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + query + (body.isEmpty() ? "" : " " + body);
        }
    }

    private final HttpServer http;
    private final List<Req> log = new ArrayList<>();
    private final Api api;

    private MockServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        api = new Api(loadSeed(), "http://127.0.0.1:" + http.getAddress().getPort() + "/");
        http.createContext("/", this::handle);
        http.start();
    }

    public static MockServer start(int port) {
        try {
            return new MockServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return api.base;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Requests received on a path (relative, e.g. "collect/add"), oldest first. */
    public synchronized List<Req> requests(String path) {
        List<Req> out = new ArrayList<>();
        for (Req r : log) {
            if (r.path.equals(path)) out.add(r);
        }
        return out;
    }

    public synchronized Req lastRequest(String path) {
        List<Req> r = requests(path);
        return r.isEmpty() ? null : r.get(r.size() - 1);
    }

    /** The SMS code last issued to a mobile number, or null. */
    public synchronized String smsCode(String mobile) {
        return api.sms.get(mobile);
    }

    /** Marks a ticket order paid, as a payment notice from the payment provider would; for tests. */
    public synchronized boolean markPaid(String batchNo) {
        return api.markPaid(batchNo);
    }

    /** The live data (seed collections plus favorites, orders, complaints), for assertions. */
    public synchronized JsonObject data() {
        return api.db;
    }

    private static JsonObject loadSeed() throws IOException {
        byte[] seed = file("seed.json");
        if (seed == null) throw new IOException("seed data not found: " + SEED);
        return JsonParser.parseString(new String(seed, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** A file of this folder by its path there, from the project folder or else the class path; null if none. */
    private static byte[] file(String name) throws IOException {
        if (name.contains("..")) return null;
        File f = new File(System.getProperty("bibf.project.dir", System.getProperty("user.dir")), DIR + name);
        if (f.isFile()) return Files.readAllBytes(f.toPath());
        try (InputStream in = MockServer.class.getResourceAsStream(name)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> query = parse(ex.getRequestURI().getRawQuery());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) query.putAll(parse(body));
        Req req = new Req(ex.getRequestMethod(), path, ex.getRequestHeaders().getFirst("token"), body, query);
        String lang = ex.getRequestHeaders().getFirst("Accept-Language");
        int status;
        byte[] out;
        String mime = "application/json; charset=utf-8";
        synchronized (this) {
            log.add(req);
            if (Api.isImage(path)) {
                status = 200;
                out = file(path);
                if (out == null) out = png(path.hashCode());
                mime = "image/png";
            } else {
                JsonElement res;
                try {
                    res = api.call(req, lang != null && lang.startsWith("en"));
                    status = res == null ? 404 : 200;
                    if (res == null) res = Api.result(404, "No such endpoint: " + path, null);
                } catch (Api.Fail f) {
                    // A missing or unknown session is refused with HTTP 401 too, which the app's
                    // observers take as an expired token.
                    status = f.code == 401 ? 401 : 200;
                    res = Api.result(f.code, f.getMessage(), null);
                } catch (RuntimeException e) {
                    status = 500;
                    res = Api.result(500, String.valueOf(e), null);
                }
                out = res.toString().getBytes(StandardCharsets.UTF_8);
            }
        }
        ex.getResponseHeaders().set("Content-Type", mime);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> parse(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    /** A 48x48 PNG of one colour picked from the seed value. */
    static byte[] png(int seed) throws IOException {
        int n = 48, rgb = 0x404040 | (seed & 0xBFBFBF);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < n; y++) {
                z.write(0);
                for (int x = 0; x < n; x++) {
                    z.write(rgb >> 16);
                    z.write(rgb >> 8);
                    z.write(rgb);
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(png);
        d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        new DataOutputStream(ihdr).write(new byte[]{0, 0, 0, (byte) n, 0, 0, 0, (byte) n, 8, 2, 0, 0, 0});
        chunk(d, "IHDR", ihdr.toByteArray());
        chunk(d, "IDAT", raw.toByteArray());
        chunk(d, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    /** Runs the server on the port given (default 8080) until the process ends. */
    public static void main(String[] args) {
        MockServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at " + s.baseUrl() + ", data from " + SEED);
    }
}
