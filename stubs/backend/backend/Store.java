// Stand-in for the app's backend (not the real service): the in-memory state of the stand-in server,
// made of the shipped data file (data.json) plus what users do while it runs (accounts, tokens,
// collects and likes, orders, feedback, uploads). Nothing is written to disk.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Parses the data file into one JSON tree and gives each entry of its "users" an account, numbered
 * upward from 10001, and stores the "version" download as a file. Accounts are found by id, phone
 * or wxCode, and a random hex token maps to its account until the "token_days" setting runs out.
 * Paying an order moves it from status 1 to 2, makes the buyer a member, and either makes
 * membership perpetual or adds the product's duration to the later of now and the current expiry.
 * Paying a subscription product also records an Agreement. SMS codes are stored under
 * "purpose:phone".
 */
final class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final SecureRandom RANDOM = new SecureRandom();

    final JsonObject data;
    final JsonObject config;
    final Map<Integer, Account> accounts = new LinkedHashMap<>();
    final Map<String, Token> tokens = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Agreement> agreements = new ArrayList<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Set<String> knownDevices = new HashSet<>();
    final List<JsonObject> feedbacks = new ArrayList<>();
    final List<JsonObject> reports = new ArrayList<>();
    final List<String> helpWords = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    private int nextAccountId = 10001;
    private int nextOrderId = 1;
    private int nextReportId = 1;
    private int nextFileId = 1;

    /** One user account; rendered as the app's AccountBean by {@link #json}. */
    static final class Account {
        int id;
        String phone = "", password, nickname = "", avatar = "", birthday = "", wxCode, vipExpiredAt = "";
        String chatName = "", chatObjectNickname = "";
        int gander = 1, emotionalState = -1, option = 1, searchCount, memberVip, perpetualVip, emotionConsulted;
        int intimacy = 50, aiUses;
        Integer chatModel;
        boolean guest, vipKeyboard, giftClaimed, rewardReceived, newUser = true;
        List<Integer> keyboardTones = new ArrayList<>();
        final Set<Integer> collectArticles = new LinkedHashSet<>(), collectScenes = new LinkedHashSet<>();
        final Set<Integer> likeArticles = new LinkedHashSet<>(), likeChats = new LinkedHashSet<>();
        final Map<Integer, Integer> openerCursor = new HashMap<>();

        JsonObject json(String base) {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("phone", phone);
            o.addProperty("nickname", nickname);
            o.addProperty("avatar_url", avatar.isEmpty() ? "" : base + "/" + avatar);
            o.addProperty("gander", gander);
            o.addProperty("birthday", birthday);
            o.addProperty("emotional_state", emotionalState);
            o.addProperty("option", option);
            o.addProperty("search_count", searchCount);
            o.addProperty("member_vip", memberVip);
            o.addProperty("perpetual_vip", perpetualVip);
            o.addProperty("vip_expired_at", vipExpiredAt);
            o.addProperty("guset", guest);
            o.addProperty("wechat_bound", wxCode != null);
            o.addProperty("is_vip_keyboard", vipKeyboard);
            o.addProperty("intimacy", intimacy);
            o.addProperty("intimacy_recommend", 50);
            o.addProperty("emotional_preset_model", chatModel);
            o.addProperty("name", chatName);
            o.addProperty("chat_object_nickname", chatObjectNickname);
            o.addProperty("is_new_user", newUser);
            o.addProperty("is_emotion_consulted", emotionConsulted);
            return o;
        }
    }

    static final class Token {
        String value;
        int userId;
        LocalDateTime expires;
    }

    /** An order; status 1 = unpaid, 2 = paid (the app treats status > 1 as paid). */
    static final class Order {
        int id, userId, gateway, payfor, status = 1, refundStatus, usesAtPay;
        String sn;
        JsonObject product;
        LocalDateTime createdAt, paidAt;
        String vipExpiredAt = "";
    }

    /** An auto-renewal agreement made by a paid subscription package. */
    static final class Agreement {
        String no, successTime, nextPostTime, finishTime = "", endAt;
        int userId, status = 1;
        JsonObject product;
    }

    Store(Path dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile, StandardCharsets.UTF_8)).getAsJsonObject();
        config = data.getAsJsonObject("config");
        for (JsonElement e : arr("users")) {
            JsonObject u = e.getAsJsonObject();
            Account a = newAccount(u.get("gander").getAsInt());
            a.phone = u.get("phone").getAsString();
            a.password = u.get("password").getAsString();
            a.nickname = u.get("nickname").getAsString();
            a.birthday = u.get("birthday").getAsString();
            a.emotionalState = u.get("emotional_state").getAsInt();
            a.newUser = false;
        }
        // The update package that "version" offers: a small file at its download URL.
        JsonObject version = data.getAsJsonObject("version");
        files.put(version.get("download_url").getAsString().substring(1),
                ("update " + version.get("version").getAsString()).getBytes(StandardCharsets.UTF_8));
    }

    JsonArray arr(String name) {
        return data.getAsJsonArray(name);
    }

    int cfg(String name) {
        return config.get(name).getAsInt();
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    Account newAccount(int gander) {
        Account a = new Account();
        a.id = nextAccountId++;
        a.gander = gander < 0 ? 1 : gander;
        a.nickname = "用户" + a.id;
        a.searchCount = cfg("free_times");
        a.vipKeyboard = config.get("vip_keyboard").getAsBoolean();
        for (JsonElement t : arr("tones")) {
            if (a.keyboardTones.size() < 9) a.keyboardTones.add(t.getAsJsonObject().get("id").getAsInt());
        }
        accounts.put(a.id, a);
        return a;
    }

    Account byPhone(String phone) {
        for (Account a : accounts.values()) if (phone.equals(a.phone)) return a;
        return null;
    }

    Account byWechat(String code) {
        for (Account a : accounts.values()) if (code.equals(a.wxCode)) return a;
        return null;
    }

    Token issueToken(Account a) {
        Token t = new Token();
        t.value = randomHex(16);
        t.userId = a.id;
        t.expires = LocalDateTime.now().plusDays(cfg("token_days"));
        tokens.put(t.value, t);
        return t;
    }

    /** The account a token stands for, or null when the token is unknown, expired or its account gone. */
    Account userOf(String token) {
        Token t = token == null ? null : tokens.get(token);
        if (t == null || t.expires.isBefore(LocalDateTime.now())) return null;
        return accounts.get(t.userId);
    }

    void removeAccount(Account a) {
        accounts.remove(a.id);
        tokens.values().removeIf(t -> t.userId == a.id);
    }

    static boolean isVip(Account a) {
        if (a == null || a.memberVip <= 0) return false;
        if (a.perpetualVip == 1 || a.vipExpiredAt.isEmpty()) return true;
        return LocalDateTime.parse(a.vipExpiredAt, TIME).isAfter(LocalDateTime.now());
    }

    /** Stores the code that the stand-in "sends" by SMS and prints it to the log (stdout). */
    String sendSms(String purpose, String phone) {
        String code = randomDigits(6);
        smsCodes.put(purpose + ":" + phone, code);
        System.out.println("[backend] SMS code for " + phone + " (" + purpose + "): " + code);
        return code;
    }

    boolean checkSms(String purpose, String phone, String code) {
        return code != null && code.equals(smsCodes.get(purpose + ":" + phone));
    }

    Order newOrder(Account a, JsonObject product, int gateway, int payfor) {
        Order o = new Order();
        o.id = nextOrderId++;
        o.sn = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + randomDigits(6);
        o.userId = a.id;
        o.product = product;
        o.gateway = gateway;
        o.payfor = payfor;
        o.createdAt = LocalDateTime.now();
        orders.put(o.sn, o);
        return o;
    }

    /** Marks an order paid and grants its package to the buyer; false when there is no such unpaid order. */
    boolean markOrderPaid(String sn) {
        Order o = orders.get(sn);
        Account a = o == null ? null : accounts.get(o.userId);
        if (a == null || o.status != 1) return false;
        o.status = 2;
        o.paidAt = LocalDateTime.now();
        o.usesAtPay = a.aiUses;
        a.memberVip = 1;
        if (o.product.has("perpetual") && o.product.get("perpetual").getAsInt() == 1) {
            a.perpetualVip = 1;
            a.vipExpiredAt = "";
        } else {
            LocalDateTime from = LocalDateTime.now();
            if (!a.vipExpiredAt.isEmpty() && LocalDateTime.parse(a.vipExpiredAt, TIME).isAfter(from)) {
                from = LocalDateTime.parse(a.vipExpiredAt, TIME);
            }
            a.vipExpiredAt = from.plusDays(o.product.get("duration").getAsInt()).format(TIME);
        }
        o.vipExpiredAt = a.vipExpiredAt;
        if (o.product.has("is_subscribe") && o.product.get("is_subscribe").getAsInt() == 1) {
            Agreement g = new Agreement();
            g.no = "AG" + o.sn;
            g.userId = a.id;
            g.product = o.product;
            g.successTime = o.paidAt.format(TIME);
            g.endAt = a.vipExpiredAt;
            g.nextPostTime = a.vipExpiredAt;
            agreements.add(g);
        }
        return true;
    }

    int newReportId() {
        return nextReportId++;
    }

    String storeFile(String name, byte[] bytes) {
        String ext = name != null && name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')) : ".jpg";
        String path = "files/" + (nextFileId++) + "-" + randomHex(4) + ext.replaceAll("[^.A-Za-z0-9]", "");
        files.put(path, bytes);
        return path;
    }

    /**
     * How well text matches a keyword: 100 when it holds the whole keyword, else the number of the
     * keyword's two-character pieces it holds (so "安慰女友" matches "她不开心怎么安慰"), 0 for none.
     */
    static int score(String text, String keyword) {
        if (text == null || keyword == null) return 0;
        String t = text.toLowerCase(), k = keyword.trim().toLowerCase();
        if (k.isEmpty()) return 0;
        if (t.contains(k)) return 100;
        int s = 0;
        for (String tok : k.split("\\s+")) {
            if (tok.length() == 1 && t.contains(tok)) s++;
            for (int i = 0; i + 2 <= tok.length(); i++) if (t.contains(tok.substring(i, i + 2))) s++;
        }
        return s;
    }
}
