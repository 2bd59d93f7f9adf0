// Stand-in for the app's backend (not the real service). An HTTP server on the loopback address that
// answers every endpoint of api/Api.kt the way the app expects: the {code, message, data} envelope,
// non-object `data` sent as Base64(AES/ECB/PKCS5) with the key handed out by v1/get-app-meta, the
// request `sign` header checked with the sign key, the user found from the login token, and the three
// AI endpoints streamed as plain text. It works on the small data file data.json beside it.
// Start it in-process with `new BackendServer(0).start()`, or run `backend.BackendServer [port] [data.json]`.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class BackendServer {
    /** Pause between the chunks of a streamed answer, so that the app reads them one by one. */
    static final int STREAM_DELAY_MS = 120;

    private final int requestedPort;
    private final Store store;
    private final Api api;
    private HttpServer server;
    private ExecutorService executor;
    private final AtomicInteger inFlight = new AtomicInteger();

    /** A request as the handlers see it: parameters decoded, the user found from the token. */
    static final class Req {
        String method, path, base, deviceId;
        final List<String[]> pairs = new ArrayList<>();
        final Map<String, String> params = new LinkedHashMap<>();
        final List<Part> parts = new ArrayList<>();
        Store.Account user;

        String s(String name) {
            return params.get(name);
        }

        int i(String name, int def) {
            String v = params.get(name);
            try {
                return v == null || v.trim().isEmpty() ? def : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new Fail(422, "参数错误: " + name);
            }
        }

        /** The values of name[0], name[1], ... in index order. */
        List<String> list(String name) {
            TreeMap<Integer, String> m = new TreeMap<>();
            for (String[] kv : pairs) {
                if (kv[0].startsWith(name + "[") && kv[0].endsWith("]")) {
                    try {
                        m.put(Integer.parseInt(kv[0].substring(name.length() + 1, kv[0].length() - 1)), kv[1]);
                    } catch (NumberFormatException ignored) {
                        m.put(m.size() + 1000, kv[1]);
                    }
                }
            }
            return new ArrayList<>(m.values());
        }
    }

    /** One multipart part. */
    static final class Part {
        String name, filename;
        byte[] bytes;
    }

    /** An answer: an envelope (code, message, data) or, for the AI endpoints, text chunks to stream. */
    static final class Reply {
        int code;
        String message = "success";
        JsonElement data = JsonNull.INSTANCE;
        List<String> chunks;

        static Reply ok(JsonElement data) {
            Reply r = new Reply();
            r.data = data == null ? JsonNull.INSTANCE : data;
            return r;
        }

        static Reply stream(List<String> chunks) {
            Reply r = new Reply();
            r.chunks = chunks;
            return r;
        }
    }

    /** A failure answered as {code, message[, data]}. */
    static final class Fail extends RuntimeException {
        final int code;
        final JsonElement data;

        Fail(int code, String message) {
            this(code, message, null);
        }

        Fail(int code, String message, JsonElement data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    public BackendServer(int port) throws IOException {
        this(port, defaultDataFile());
    }

    public BackendServer(int port, Path dataFile) throws IOException {
        requestedPort = port;
        store = new Store(dataFile);
        api = new Api(store);
    }

    /** data.json: the system property backend.data, else stubs/backend/data.json under the working directory. */
    static Path defaultDataFile() {
        String prop = System.getProperty("backend.data");
        if (prop != null) return Paths.get(prop);
        Path p = Paths.get("stubs", "backend", "data.json");
        return Files.exists(p) ? p : Paths.get("data.json");
    }

    public BackendServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        System.out.println("[backend] listening on " + baseUrl());
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:PORT/ (with the trailing slash a Retrofit base URL needs). */
    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + port() + "/";
    }

    /** Test hook (not reachable over HTTP): marks an unpaid order paid, as a billing callback would. */
    public boolean markOrderPaid(String orderSn) {
        synchronized (store) {
            return store.markOrderPaid(orderSn);
        }
    }

    /** Test hook: the last SMS code "sent" for a phone and purpose (login, bind, forget_password). */
    public String smsCode(String purpose, String phone) {
        synchronized (store) {
            return store.smsCodes.get(purpose + ":" + phone);
        }
    }

    /** Test hook: no request is being answered. */
    public boolean idle() {
        return inFlight.get() == 0;
    }

    /** The sign key and the AES key (16 characters) that v1/get-app-meta hands out. */
    public String signKey() {
        return store.data.getAsJsonObject("keys").get("sign").getAsString();
    }

    public String aesKey() {
        return store.data.getAsJsonObject("keys").get("aes").getAsString().substring(0, 16);
    }

    /** Test hook: the feedbacks (or, with reports=true, the reports) stored so far. */
    public List<JsonObject> stored(boolean reports) {
        synchronized (store) {
            return new ArrayList<>(reports ? store.reports : store.feedbacks);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+", "");
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + port());
            if (path.matches("agreement/\\w+\\.html")) path = "pages/" + path.substring(10, path.length() - 5);
            if (path.startsWith("pages/") || path.startsWith("img/") || path.startsWith("files/")) {
                serveStatic(ex, path);
                return;
            }
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = path;
            r.base = base;
            r.deviceId = ex.getRequestHeaders().getFirst("device-uuid");
            List<String[]> signed = new ArrayList<>();
            parseForm(ex.getRequestURI().getRawQuery(), r, "GET".equals(r.method) ? signed : null);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), r, signed);
            } else if (type != null && type.startsWith("multipart/")) {
                parseMultipart(body, type, r);
            }
            Reply reply;
            try {
                if (!path.equals("v1/get-app-meta")) checkSign(ex, signed);
                synchronized (store) {
                    r.user = store.userOf(token(ex));
                    reply = api.handle(r);
                }
            } catch (Fail f) {
                reply = new Reply();
                reply.code = f.code;
                reply.message = f.getMessage();
                reply.data = f.data == null ? JsonNull.INSTANCE : f.data;
            }
            if (reply.chunks != null) {
                stream(ex, reply.chunks);
            } else {
                send(ex, 200, "application/json; charset=utf-8", envelope(reply, base).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            JsonObject o = new JsonObject();
            o.addProperty("code", 500);
            o.addProperty("message", "服务器错误: " + e);
            send(ex, 200, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
            inFlight.decrementAndGet();
        }
    }

    /** The login token: "Authorization: <token_type> <access_token>" (or a bare token), else a token header. */
    private static String token(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && !auth.trim().isEmpty()) {
            String[] words = auth.trim().split("\\s+");
            return words[words.length - 1];
        }
        String t = ex.getRequestHeaders().getFirst("token");
        return t != null ? t : ex.getRequestHeaders().getFirst("access-token");
    }

    /** Adds name=value pairs (decoded) to the request; when signed is given, also to the signed list. */
    private static void parseForm(String raw, Req r, List<String[]> signed) {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8);
            r.pairs.add(new String[]{name, value});
            r.params.putIfAbsent(name, value);
            if (signed != null) signed.add(new String[]{name, value});
        }
    }

    private static void parseMultipart(byte[] body, String type, Req r) {
        String boundary = type.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition")) {
                    part.name = line.replaceAll(".*[; ]name=\"([^\"]*)\".*", "$1");
                    if (line.contains("filename=")) part.filename = line.replaceAll(".*filename=\"([^\"]*)\".*", "$1");
                }
            }
            int end = next - 2; // the CRLF before the delimiter
            part.bytes = java.util.Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, end));
            if (part.filename != null) {
                r.parts.add(part);
            } else if (part.name != null) {
                String v = new String(part.bytes, StandardCharsets.UTF_8);
                r.pairs.add(new String[]{part.name, v});
                r.params.putIfAbsent(part.name, v);
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /**
     * Rebuilds the app's signature (utils/SignUtil.kt): the signed parameters (a GET's query, a POST's
     * form fields; none for multipart or empty bodies) as encode(name)=encode(value.trim()) sorted by
     * name and joined with '&', then the timestamp header and the sign key, MD5 in lowercase hex.
     */
    private void checkSign(HttpExchange ex, List<String[]> signed) {
        String sign = ex.getRequestHeaders().getFirst("sign");
        String time = ex.getRequestHeaders().getFirst("timestamp");
        if (sign == null || time == null) throw new Fail(1001, "缺少签名");
        boolean get = "GET".equals(ex.getRequestMethod());
        Map<String, String> map = new TreeMap<>();
        for (String[] kv : signed) {
            String v = encode(kv[1].trim());
            if (!map.containsKey(kv[0])) {
                map.put(kv[0], v);
            } else if (get) {
                map.put(kv[0], map.get(kv[0]) + encode(kv[0]) + "=" + v + "&");
            } else {
                map.put(kv[0], map.get(kv[0]) + "&" + encode(kv[0]) + "=" + v);
            }
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : map.entrySet()) sb.append(encode(e.getKey())).append('=').append(e.getValue()).append('&');
        if (sb.length() > 0) sb.setLength(sb.length() - 1);
        if (!md5(sb + time + signKey()).equals(sign)) throw new Fail(1002, "签名错误");
    }

    static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** {code, message, data}; on success a non-object data is sent encrypted, on failure only an object is kept. */
    private String envelope(Reply reply, String base) throws Exception {
        JsonObject o = new JsonObject();
        o.addProperty("code", reply.code);
        o.addProperty("message", reply.message);
        JsonElement data = absolute(reply.data, base);
        if (data.isJsonObject() || (reply.code == 0 && data.isJsonNull())) {
            o.add("data", data);
        } else if (reply.code == 0 || reply.code == 1217) {
            o.addProperty("data", encrypt(data.toString()));
        }
        return o.toString();
    }

    /** Base64(AES/ECB/PKCS5Padding(text)) with the 16-character key, as MyResponseConverter decrypts it. */
    String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey().getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** A copy of e with the stand-in's own paths (/img/, /pages/, /files/) turned into absolute URLs. */
    static JsonElement absolute(JsonElement e, String base) {
        if (e == null) return JsonNull.INSTANCE;
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) o.add(m.getKey(), absolute(m.getValue(), base));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(absolute(x, base));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("/img/") || s.startsWith("/pages/") || s.startsWith("/files/")) return new JsonPrimitive(base + s);
        }
        return e;
    }

    /** Plain text in several flushed chunks, closed at the end (end of stream = end of the answer). */
    private static void stream(HttpExchange ex, List<String> chunks) throws IOException, InterruptedException {
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(200, 0);
        OutputStream os = ex.getResponseBody();
        for (String c : chunks) {
            os.write(c.getBytes(StandardCharsets.UTF_8));
            os.flush();
            Thread.sleep(STREAM_DELAY_MS);
        }
        os.close();
    }

    private void serveStatic(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.indexOf('/') + 1);
        if (path.startsWith("pages/") && store.data.getAsJsonObject("pages").has(name)) {
            JsonArray page = store.data.getAsJsonObject("pages").getAsJsonArray(name);
            String title = page.get(0).getAsString();
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                    + title + "</h1><p>" + page.get(1).getAsString() + "</p></body></html>";
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("img/")) {
            send(ex, 200, "image/png", placeholderPng(name));
        } else {
            byte[] file;
            synchronized (store) {
                file = store.files.get(path);
            }
            if (file != null) {
                String t = path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") || path.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
                send(ex, 200, t, file);
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        }
        ex.close();
    }

    /** A plain solid square whose colour follows the image name, for the data's picture URLs. */
    private static byte[] placeholderPng(String name) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xFFFF) / 65535f, 0.35f, 0.95f);
        for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    /** Runs the stand-in on its own: backend.BackendServer [port, default 8080] [path to data.json]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = args.length > 1 ? Paths.get(args[1]) : defaultDataFile();
        new BackendServer(port, data).start();
    }
}
