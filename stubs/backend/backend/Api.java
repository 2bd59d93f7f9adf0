// Stand-in for the app's backend (not the real service): the endpoints of the app's api/Api.kt,
// worked out on the stand-in's data and state (Store). Paths are matched without the leading '/'.
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Part;
import backend.BackendServer.Reply;
import backend.BackendServer.Req;
import backend.Store.Account;
import backend.Store.Agreement;
import backend.Store.Order;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Api {
    private final Store st;
    private final Map<String, Integer> counters = new HashMap<>();

    Api(Store store) {
        st = store;
    }

    Reply handle(Req r) {
        Account u = r.user;
        switch (r.path) {
            // --- app set-up ---
            case "v1/get-app-meta": {
                JsonObject keys = st.data.getAsJsonObject("keys"), o = new JsonObject();
                o.addProperty("app_meta_k", keys.get("sign").getAsString());
                o.addProperty("app_meta_s", keys.get("aes").getAsString());
                return ok(o);
            }
            case "v2/app/config": {
                JsonObject o = new JsonObject();
                o.add("tips", st.config.get("tips"));
                return ok(o);
            }
            case "v2/protocol/info":
                return ok(st.data.get("protocols"));
            case "v2/app/versions/upgradable": {
                JsonObject v = st.data.getAsJsonObject("version"), o = new JsonObject();
                boolean newer = compareVersions(v.get("version").getAsString(), str(r, "current_version")) > 0;
                o.addProperty("upgradable", newer);
                o.addProperty("force_upgradable", newer && v.get("force_update").getAsBoolean());
                o.addProperty("online", true);
                o.addProperty("enable", true);
                o.addProperty("fucking", false);
                o.add("version", v);
                return ok(o);
            }
            case "v2/device/check": {
                JsonObject o = new JsonObject();
                o.addProperty("is_new", r.deviceId == null || !st.knownDevices.contains(r.deviceId));
                return ok(o);
            }
            case "v2/search-plan": {
                JsonObject chat = new JsonObject(), o = new JsonObject();
                chat.addProperty("id", 1);
                chat.addProperty("type", st.cfg("chat_type"));
                chat.addProperty("times", st.cfg("free_times"));
                chat.addProperty("enable", 1);
                o.addProperty("ai", st.cfg("ai"));
                o.add("chat", chat);
                return ok(o);
            }
            // --- home, scenes, search ---
            case "v2/index":
                return ok(index(r, u));
            case "v2/hot.keywords":
                return ok(st.arr("hot_keywords"));
            case "v2/search/keyword": {
                int location = r.i("location", 1), gender = r.i("gender", 1);
                JsonArray list = new JsonArray();
                for (JsonElement e : st.arr("search_hints")) {
                    JsonObject h = e.getAsJsonObject();
                    int g = h.get("gander").getAsInt();
                    if (h.get("location").getAsInt() == location && (g < 0 || g == gender)) list.add(h);
                }
                JsonObject o = new JsonObject();
                o.add("list", page(list, 1, r.i("pageSize", 5)));
                return ok(o);
            }
            case "v2/categories/list":
                return ok("class".equals(r.s("usage")) ? articleCategories() : sceneRows(u));
            case "v2/scenes.chats":
                return ok(scenesChats(r, u));
            case "v2/search":
                return ok(search(r, u));
            case "v2/ai/search": {
                JsonArray out = new JsonArray();
                for (JsonElement e : st.arr("hot_keywords")) if (Store.score(e.getAsString(), str(r, "wd")) > 0) out.add(e);
                for (JsonObject leaf : leaves()) if (Store.score(leaf.get("name").getAsString(), str(r, "wd")) > 0) out.add(leaf.get("name"));
                return ok(out);
            }
            case "v2/help":
                st.helpWords.add(str(r, "word"));
                return done();
            case "v2/earthy.love": {
                JsonArray all = new JsonArray();
                for (JsonElement e : st.arr("love_words")) all.add(loveWord(e.getAsJsonObject()));
                JsonObject o = new JsonObject();
                o.add("data", page(all, r.i("page", 1), r.i("pageSize", 5)));
                return ok(o);
            }
            case "v2/dict/list": {
                List<JsonElement> all = new ArrayList<>();
                st.arr("slang").forEach(all::add);
                int first = r.i("dictId", -1);
                all.sort(Comparator.comparingInt(e -> e.getAsJsonObject().get("id").getAsInt() == first ? 0 : 1));
                JsonArray arr = new JsonArray();
                all.forEach(arr::add);
                JsonObject o = new JsonObject();
                int page = r.i("page", 1), size = r.i("pageSize", 20);
                o.addProperty("current_page", page);
                o.add("response", page(arr, page, size));
                o.addProperty("from", (page - 1) * size + 1);
                o.addProperty("total", arr.size());
                o.addProperty("minPrice", minPrice());
                return ok(o);
            }
            // --- counters ---
            case "v2/copy.chats.increment": {
                int type = r.i("type", 1), id = r.i("content_id", 0);
                count((type == 2 ? "love:" : "chat:") + id);
                return done();
            }
            case "v2/chat/increment":
                count("ai-copy");
                return ok(new JsonObject());
            case "v2/chat/tutor-increment":
                count("preset:" + r.i("preset_id", 0));
                return done();
            case "v2/chat/usage-keyboard-copy":
                count("open-white-copy");
                return done();
            // --- AI answers (streamed) ---
            case "v1/chat/home": {
                JsonObject tone = byId(st.arr("tones"), r.i("modal", 0), "id");
                return Reply.stream(chunks(answer(str(r, "question"), tone == null ? "温柔" : tone.get("label").getAsString(), 1)));
            }
            case "v1/chat/guide-stream-msg": {
                Account a = need(u);
                useQuota(a);
                JsonObject preset = byId(st.arr("presets"), r.i("emotional_preset_id", 0), "id");
                return Reply.stream(chunks(answer(str(r, "question"), preset == null ? "知知老师" : preset.get("label").getAsString(), r.i("model", 1))));
            }
            case "v1/chat/keyboard-stream-msg": {
                Account a = need(u);
                vipKeyboard(a);
                useQuota(a);
                return Reply.stream(chunks(keyboardReply(str(r, "question"), r.i("emotional_preset_id", 0))));
            }
            // --- tones, presets, keyboard ---
            case "v2/chat/list":
                return ok(st.arr("tones"));
            case "v2/chat/my-keyboard-list": {
                Account a = need(u);
                JsonArray out = new JsonArray();
                for (int id : a.keyboardTones) {
                    JsonObject t = byId(st.arr("tones"), id, "id");
                    if (t != null) out.add(t);
                }
                return ok(out);
            }
            case "v1/chat/post-my-keyboard": {
                Account a = need(u);
                List<Integer> ids = new ArrayList<>();
                for (String s : r.list("my_keyboard_id")) {
                    JsonObject tone = s.trim().matches("-?\\d+") ? byId(st.arr("tones"), Integer.parseInt(s.trim()), "id") : null;
                    if (tone == null) throw new Fail(422, "语气不存在: " + s);
                    int id = tone.get("id").getAsInt();
                    ids.add(id);
                }
                if (ids.isEmpty()) throw new Fail(422, "请选择语气");
                a.keyboardTones = ids;
                return done();
            }
            case "v2/channel/preset-list": {
                int gender = r.i("gender", 1), type = r.i("type", 1);
                JsonArray out = new JsonArray();
                for (JsonElement e : st.arr("presets")) {
                    JsonObject p = e.getAsJsonObject();
                    if (p.get("gender").getAsInt() == gender && (type != 2 || p.get("isHot").getAsInt() == 1)) out.add(p);
                }
                return ok(out);
            }
            case "v2/chat/usage-keyboard-list":
                return ok(openWhite(r, need(u)));
            case "v2/intimacy/info":
                return ok(st.arr("intimacy"));
            case "v2/channel/finish": {
                Account a = need(u);
                int gift = a.giftClaimed ? 0 : st.cfg("gift_times");
                a.giftClaimed = true;
                a.searchCount += gift;
                JsonObject o = new JsonObject();
                o.addProperty("restrict_times", a.searchCount);
                o.addProperty("send_gift_times", gift);
                o.add("words", st.config.get("chat_words"));
                return ok(o);
            }
            case "v2/channel/reward": {
                Account a = need(u);
                if (r.i("is_query", 1) != 1 && !a.rewardReceived) {
                    a.rewardReceived = true;
                    a.searchCount += st.cfg("reward_times");
                }
                JsonObject o = new JsonObject();
                o.addProperty("is_received", a.rewardReceived);
                return ok(o);
            }
            // --- sign-in and account ---
            case "v2/sms/code/login":
            case "v2/sms/code/forget_password":
            case "v2/sms/code/bind": {
                String phone = phone(r, "phone");
                String purpose = r.path.substring("v2/sms/code/".length());
                if (purpose.equals("forget_password") && st.byPhone(phone) == null) throw new Fail(404, "该手机号未注册");
                st.sendSms(purpose, phone);
                return done();
            }
            case "v2/auth/smsCode": {
                String phone = phone(r, "phone");
                if (!st.checkSms("login", phone, r.s("sms_code"))) throw new Fail(422, "验证码错误");
                st.smsCodes.remove("login:" + phone);
                Account a = st.byPhone(phone);
                boolean created = a == null;
                if (created) {
                    a = st.newAccount(r.i("gander", 1));
                    a.phone = phone;
                }
                return ok(login(r, a, created));
            }
            case "v2/auth/password": {
                Account a = st.byPhone(phone(r, "phone"));
                if (a == null) throw new Fail(404, "该手机号未注册");
                if (a.password == null) throw new Fail(422, "尚未设置密码，请用验证码登录");
                if (!a.password.equals(r.s("password"))) throw new Fail(422, "密码错误");
                return ok(login(r, a, false));
            }
            case "v2/auth/guest": {
                Account a = st.newAccount(r.i("gander", 1));
                a.guest = true;
                a.nickname = "游客" + a.id;
                return ok(login(r, a, true));
            }
            case "v2/auth/third/wechat": {
                String code = str(r, "code");
                if (code.isEmpty()) throw new Fail(422, "微信授权失败");
                Account a = st.byWechat(code);
                boolean created = a == null;
                if (created) {
                    a = st.newAccount(r.i("gander", 1));
                    a.wxCode = code;
                }
                return ok(login(r, a, created));
            }
            case "v2/auth/phone":
                throw new Fail(422, "一键登录不可用，请使用验证码登录");
            case "v2/account/password/forget/verify": {
                String phone = phone(r, "phone");
                if (!st.checkSms("forget_password", phone, r.s("sms_code"))) throw new Fail(422, "验证码错误");
                return done();
            }
            case "v2/account/password/forget": {
                String phone = phone(r, "phone");
                if (!st.checkSms("forget_password", phone, r.s("sms_code"))) throw new Fail(422, "验证码错误");
                String pw = str(r, "password");
                if (pw.length() < 6) throw new Fail(422, "密码至少6位");
                Account a = st.byPhone(phone);
                if (a == null) throw new Fail(404, "该手机号未注册");
                a.password = pw;
                st.smsCodes.remove("forget_password:" + phone);
                return done();
            }
            case "v2/account/phone/bind": {
                Account a = need(u);
                String phone = phone(r, "phone");
                if (!st.checkSms("bind", phone, r.s("new_phone_sms_code"))) throw new Fail(422, "验证码错误");
                st.smsCodes.remove("bind:" + phone);
                Account owner = st.byPhone(phone);
                if (owner != null && owner != a) throw new Fail(1217, "该手机号已绑定其他账号", login(r, owner, false));
                a.phone = phone;
                a.guest = false;
                return ok(login(r, a, false));
            }
            case "v2/account/third/wechat/bind": {
                Account a = need(u);
                String code = str(r, "code");
                Account owner = code.isEmpty() ? null : st.byWechat(code);
                if (code.isEmpty() || (owner != null && owner != a)) throw new Fail(422, "该微信已绑定其他账号");
                a.wxCode = code;
                return ok(login(r, a, false));
            }
            case "v2/account/third/wechat/unbind":
                need(u).wxCode = null;
                return done();
            case "v2/account":
                return ok(need(u).json(r.base));
            case "v2/account/info":
                updateAccount(r, need(u));
                return done();
            case "v2/account/cancel/applies": {
                Account a = need(u);
                if (!a.phone.isEmpty() && !a.phone.equals(r.s("phone"))) throw new Fail(422, "手机号与当前账号不一致");
                st.removeAccount(a);
                return done();
            }
            case "v2/login/popInfo": {
                Account a = need(u);
                JsonArray out = new JsonArray();
                for (JsonElement e : st.config.getAsJsonArray("pop_info")) out.add(e.getAsString().replace("{nickname}", a.nickname));
                return ok(out);
            }
            // --- collect and like ---
            case "v2/collect/operate": {
                Account a = need(u);
                int id = r.i("id", -1), type = r.i("type", 1);
                if (type == 1 ? articleById(id) == null : leaf(id) == null) throw new Fail(404, "内容不存在");
                toggle(type == 1 ? a.collectArticles : a.collectScenes, id);
                return done();
            }
            case "v2/like/operate": {
                Account a = need(u);
                int id = r.i("id", -1), type = r.i("type", 1);
                if (type == 1 ? articleById(id) == null : byId(st.arr("scene_chats"), id, "id") == null) throw new Fail(404, "内容不存在");
                toggle(type == 1 ? a.likeArticles : a.likeChats, id);
                return done();
            }
            case "v2/collect/list": {
                Account a = need(u);
                JsonArray all = new JsonArray();
                if (r.i("type", 1) == 2) {
                    for (int id : reversed(a.collectScenes)) if (leaf(id) != null) all.add(category(leaf(id), a));
                } else {
                    for (int id : reversed(a.collectArticles)) if (articleById(id) != null) all.add(article(articleById(id), a));
                }
                return ok(paginator(all, r, "v2/collect/list"));
            }
            case "v2/like/list": {
                Account a = need(u);
                JsonArray all = new JsonArray();
                for (int id : reversed(a.likeArticles)) if (articleById(id) != null) all.add(article(articleById(id), a));
                return ok(paginator(all, r, "v2/like/list"));
            }
            // --- articles and tutors ---
            case "v2/classes/list":
                return ok(paginator(articles(r, u), r, "v2/classes/list"));
            case "v2/classes/class_list": {
                JsonArray all = new JsonArray();
                for (JsonElement e : st.arr("articles")) all.add(article(e.getAsJsonObject(), u));
                return ok(paginator(all, r, "v2/classes/class_list"));
            }
            case "v2/classes/info": {
                JsonObject a = articleById(r.i("id", -1));
                if (a == null) throw new Fail(404, "文章不存在");
                count("view:" + r.i("id", -1));
                return ok(article(a, u));
            }
            case "v2/emotion-tutor/list": {
                JsonObject o = new JsonObject();
                o.add("data", page(tutors(), r.i("page", 1), r.i("pageSize", 10)));
                return ok(o);
            }
            case "v2/emotion-tutor/info": {
                JsonObject t = tutor(r.i("id", -1));
                if (t == null) throw new Fail(404, "导师不存在");
                JsonArray list = new JsonArray();
                for (JsonElement e : st.arr("articles")) {
                    if (e.getAsJsonObject().get("tutor_id").getAsInt() == t.get("id").getAsInt()) list.add(article(e.getAsJsonObject(), u));
                }
                JsonObject o = new JsonObject();
                o.add("info", t);
                o.add("list", page(list, r.i("page", 1), r.i("pageSize", 10)));
                return ok(o);
            }
            case "v2/emotion-tutor/increment": {
                Account a = need(u);
                if (tutor(r.i("id", -1)) == null) throw new Fail(404, "导师不存在");
                count("tutor:" + r.i("id", -1));
                a.emotionConsulted = 1;
                return done();
            }
            // --- feedback, report, uploads ---
            case "v2/feedbacks":
            case "v2/reports": {
                if (str(r, "content").trim().isEmpty()) throw new Fail(422, "请填写内容");
                JsonObject o = new JsonObject();
                o.addProperty("user_id", u == null ? 0 : u.id);
                o.addProperty("created_at", Store.now());
                for (String[] kv : r.pairs) o.addProperty(kv[0], kv[1]);
                (r.path.equals("v2/feedbacks") ? st.feedbacks : st.reports).add(o);
                return done();
            }
            case "v2/files/image": {
                need(u);
                if (r.parts.isEmpty()) throw new Fail(422, "请选择图片");
                return ok(upload(r, r.parts.get(0)));
            }
            case "v2/files/images": {
                need(u);
                if (r.parts.isEmpty()) throw new Fail(422, "请选择图片");
                JsonArray out = new JsonArray();
                for (Part p : r.parts) out.add(upload(r, p));
                return ok(out);
            }
            // --- VIP and orders (billing stand-in: orders stay unpaid) ---
            case "v2/account/vip":
            case "v2/banner/info": {
                JsonObject o = new JsonObject();
                if (u != null) {
                    JsonObject user = new JsonObject();
                    user.addProperty("member_vip", u.memberVip);
                    user.addProperty("perpetual_vip", u.perpetualVip);
                    user.addProperty("vip_expired_at", u.vipExpiredAt);
                    o.add("user", user);
                }
                o.add("pop_fix", st.data.get("pop_fix"));
                o.add("vip", st.arr("vip"));
                return ok(o);
            }
            case "v2/account/package":
                return ok(discount(need(u)));
            case "v2/orders/buy": {
                Account a = need(u);
                JsonObject product = product(str(r, "package_id"));
                if (product == null) throw new Fail(404, "套餐不存在");
                Order o = st.newOrder(a, product, r.i("pay_gateway", 0), r.i("payfor", 0));
                JsonObject pay = new JsonObject();
                pay.addProperty("pays", o.gateway == 1 ? "app_id=standin&biz=vip&out_trade_no=" + o.sn + "&total_amount=" + product.get("price").getAsString() : "");
                pay.add("order", order(o));
                if (o.gateway == 0) pay.add("pay", wxPay(o));
                return ok(pay);
            }
            case "v2/orders/query":
                return ok(order(myOrder(need(u), str(r, "order_sn"))));
            case "v2/orders/unpaid": {
                Order o = lastUnpaid(need(u));
                return ok(o == null ? null : unpaid(o));
            }
            case "v2/orders/unpaid/done": {
                Account a = need(u);
                if (myOrder(a, str(r, "order_sn")).status < 2) throw new Fail(422, "订单未支付");
                return ok(login(r, a, false));
            }
            case "v2/account/subscribes": {
                Account a = need(u);
                JsonArray out = new JsonArray();
                for (Agreement g : st.agreements) if (g.userId == a.id) out.add(agreement(g));
                return ok(out);
            }
            case "v2/account/unsubscribe": {
                Account a = need(u);
                for (Agreement g : st.agreements) {
                    if (g.userId == a.id && g.no.equals(r.s("agreement_no")) && g.status == 1) {
                        g.status = 0;
                        g.finishTime = Store.now();
                        return done();
                    }
                }
                throw new Fail(404, "没有生效中的续费协议");
            }
            case "v2/account/get-subscribe-order-list": {
                Account a = need(u);
                JsonArray out = new JsonArray();
                for (Order o : st.orders.values()) if (o.userId == a.id && o.status == 2 && isSubscribe(o.product)) out.add(subscribeOrder(o));
                return ok(out);
            }
            case "v1/account/apply-refund-subscribe-order":
                return ok(refund(need(u), r.i("id", -1)));
            default:
                throw new Fail(404, "未知接口: " + r.method + " /" + r.path);
        }
    }

    private static Reply ok(JsonElement data) {
        return Reply.ok(data);
    }

    /** An action's success: an empty object as data, since the app's callbacks take a non-null value. */
    private static Reply done() {
        return ok(new JsonObject());
    }

    private static Account need(Account u) {
        if (u == null) throw new Fail(1200, "登录已失效，请重新登录");
        return u;
    }

    private static String str(Req r, String name) {
        String v = r.s(name);
        return v == null ? "" : v;
    }

    private static String phone(Req r, String name) {
        String p = str(r, name).trim();
        if (!p.matches("^1[3-9]\\d{9}$")) throw new Fail(422, "请输入正确的手机号");
        return p;
    }

    private void count(String key) {
        counters.merge(key, 1, Integer::sum);
    }

    private int counter(String key) {
        return counters.getOrDefault(key, 0);
    }

    private static void toggle(java.util.Set<Integer> set, int id) {
        if (!set.remove(id)) set.add(id);
    }

    private static List<Integer> reversed(java.util.Set<Integer> set) {
        List<Integer> l = new ArrayList<>(set);
        java.util.Collections.reverse(l);
        return l;
    }

    static JsonObject byId(JsonArray arr, int id, String key) {
        for (JsonElement e : arr) if (e.getAsJsonObject().get(key).getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    static JsonArray page(JsonArray all, int page, int size) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (page - 1) * size);
        for (int i = from; i < Math.min(all.size(), from + Math.max(size, 0)); i++) out.add(all.get(i));
        return out;
    }

    /** The paginator shape of ArticleListBean / CollectScenesListBean. */
    private static JsonObject paginator(JsonArray all, Req r, String path) {
        int page = r.i("page", 1), size = r.i("pageSize", 20);
        JsonArray data = page(all, page, size);
        JsonObject o = new JsonObject();
        o.addProperty("current_page", page);
        o.add("data", data);
        o.addProperty("first_page_url", r.base + "/" + path + "?page=1");
        o.addProperty("from", data.size() == 0 ? 0 : (page - 1) * size + 1);
        o.addProperty("to", data.size() == 0 ? 0 : (page - 1) * size + data.size());
        o.addProperty("last_page", Math.max(1, (all.size() + size - 1) / Math.max(size, 1)));
        o.addProperty("path", r.base + "/" + path);
        o.addProperty("per_page", size);
        o.addProperty("total", all.size());
        return o;
    }

    private JsonObject login(Req r, Account a, boolean created) {
        if (r.deviceId != null) st.knownDevices.add(r.deviceId);
        Store.Token t = st.issueToken(a);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", t.value);
        o.addProperty("token_type", "Bearer");
        o.addProperty("expired_at", t.expires.format(Store.TIME));
        o.addProperty("fucking", false);
        o.addProperty("recently_register", created);
        o.add("account", a.json(r.base));
        return o;
    }

    /** Partial update: only the fields the request carries change (the app leaves out null fields). */
    private static void updateAccount(Req r, Account a) {
        if (r.s("nickname") != null && !r.s("nickname").trim().isEmpty()) a.nickname = r.s("nickname").trim();
        if (r.s("avatar") != null && !r.s("avatar").isEmpty()) a.avatar = r.s("avatar").replaceAll("^/+", "");
        if (r.s("gander") != null) a.gander = r.i("gander", a.gander);
        if (r.s("emotional_state") != null) a.emotionalState = r.i("emotional_state", a.emotionalState);
        if (r.s("option") != null) a.option = r.i("option", a.option);
        if (r.s("birthday") != null && !r.s("birthday").isEmpty()) {
            try {
                LocalDate.parse(r.s("birthday"));
            } catch (Exception e) {
                throw new Fail(422, "生日格式错误");
            }
            a.birthday = r.s("birthday");
        }
        if (r.s("emotional_preset_model") != null) a.chatModel = r.i("emotional_preset_model", 0);
        if (r.s("intimacy") != null) a.intimacy = Math.max(0, Math.min(100, r.i("intimacy", a.intimacy)));
        if (r.s("name") != null) a.chatName = r.s("name");
        if (r.s("chat_object_nickname") != null) a.chatObjectNickname = r.s("chat_object_nickname");
        a.newUser = false;
    }

    // --- scenes ---

    private List<JsonObject> leaves() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement p : st.arr("scenes")) for (JsonElement c : p.getAsJsonObject().getAsJsonArray("children")) out.add(c.getAsJsonObject());
        return out;
    }

    private JsonObject leaf(int id) {
        for (JsonObject l : leaves()) if (l.get("id").getAsInt() == id) return l;
        return null;
    }

    private JsonObject parentOf(JsonObject leaf) {
        for (JsonElement p : st.arr("scenes")) if (p.getAsJsonObject().getAsJsonArray("children").contains(leaf)) return p.getAsJsonObject();
        return null;
    }

    private List<JsonObject> chatsOf(int categoryId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.arr("scene_chats")) if (e.getAsJsonObject().get("category_id").getAsInt() == categoryId) out.add(e.getAsJsonObject());
        return out;
    }

    private int collectors(int sceneId) {
        int n = 0;
        for (Account a : st.accounts.values()) if (a.collectScenes.contains(sceneId)) n++;
        return n;
    }

    /** A scene (leaf category) as the app's Category, with the user's collect state. */
    private JsonObject category(JsonObject leaf, Account u) {
        JsonObject c = leaf.deepCopy();
        int id = leaf.get("id").getAsInt();
        JsonObject parent = parentOf(leaf);
        c.addProperty("parent_id", parent == null ? 0 : parent.get("id").getAsInt());
        c.addProperty("usage", "scene");
        c.addProperty("app_index", true);
        c.addProperty("enable", 1);
        c.addProperty("contents_count", chatsOf(id).size());
        c.addProperty("collection_num", collectors(id));
        c.addProperty("is_collect", u != null && u.collectScenes.contains(id));
        return c;
    }

    private JsonArray sceneRows(Account u) {
        JsonArray rows = new JsonArray(), hot = new JsonArray(), groups = new JsonArray();
        for (JsonObject l : leaves()) if (l.get("is_hot").getAsInt() == 1) hot.add(category(l, u));
        for (JsonElement e : st.arr("scenes")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            JsonArray children = new JsonArray();
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("children")) children.add(category(c.getAsJsonObject(), u));
            p.add("children", children);
            p.addProperty("usage", "scene");
            groups.add(p);
        }
        rows.add(hot);
        rows.add(groups);
        return rows;
    }

    private static JsonArray chatLines(JsonObject item, int base) {
        JsonArray content = new JsonArray();
        JsonArray lines = item.getAsJsonArray("lines");
        for (int i = 0; i < lines.size(); i++) {
            JsonObject b = new JsonObject();
            b.addProperty("id", base * 10 + i);
            b.addProperty("gander", lines.get(i).getAsJsonArray().get(0).getAsInt());
            b.addProperty("content", lines.get(i).getAsJsonArray().get(1).getAsString());
            b.addProperty("sort", i);
            content.add(b);
        }
        return content;
    }

    private JsonObject sceneChat(JsonObject c, Account u) {
        int id = c.get("id").getAsInt();
        int likes = 0;
        for (Account a : st.accounts.values()) if (a.likeChats.contains(id)) likes++;
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.add("category_id", c.get("category_id"));
        o.add("title", c.get("title"));
        o.add("aside", c.get("aside"));
        o.add("vip", c.get("vip"));
        o.add("content", chatLines(c, id));
        o.addProperty("gander", c.getAsJsonArray("lines").get(0).getAsJsonArray().get(0).getAsInt());
        o.addProperty("copy_times", counter("chat:" + id));
        o.addProperty("like_num", likes);
        o.addProperty("is_like", u != null && u.likeChats.contains(id));
        o.addProperty("is_show", 1);
        o.addProperty("type", 1);
        return o;
    }

    private JsonObject scenesChats(Req r, Account u) {
        JsonObject leaf = leaf(r.i("category_id", -1));
        if (leaf == null) throw new Fail(404, "场景不存在");
        int id = leaf.get("id").getAsInt();
        count("scene-view:" + id);
        JsonArray all = new JsonArray();
        for (JsonObject c : chatsOf(id)) all.add(sceneChat(c, u));
        JsonObject o = new JsonObject();
        o.add("name", leaf.get("name"));
        o.add("sub_title", leaf.get("sub_title"));
        o.addProperty("is_collect", u != null && u.collectScenes.contains(id));
        o.addProperty("view_count", counter("scene-view:" + id));
        o.add("data", page(all, r.i("page", 1), r.i("pageSize", 10)));
        return o;
    }

    private String chatText(JsonObject c) {
        StringBuilder sb = new StringBuilder(c.get("title").getAsString()).append(' ').append(c.get("aside").getAsString());
        for (JsonElement l : c.getAsJsonArray("lines")) sb.append(' ').append(l.getAsJsonArray().get(1).getAsString());
        JsonObject leaf = leaf(c.get("category_id").getAsInt());
        if (leaf != null) sb.append(' ').append(leaf.get("name").getAsString()).append(' ').append(leaf.get("describe").getAsString());
        return sb.toString();
    }

    /** Items of arr whose text matches keyword, best first. */
    private List<JsonObject> ranked(JsonArray arr, String keyword, java.util.function.Function<JsonObject, String> text) {
        List<JsonObject> out = new ArrayList<>();
        Map<JsonObject, Integer> scores = new HashMap<>();
        for (JsonElement e : arr) {
            int s = Store.score(text.apply(e.getAsJsonObject()), keyword);
            if (s > 0) {
                out.add(e.getAsJsonObject());
                scores.put(e.getAsJsonObject(), s);
            }
        }
        out.sort((a, b) -> scores.get(b) - scores.get(a));
        return out;
    }

    private JsonObject search(Req r, Account u) {
        String wd = str(r, "wd");
        int type = r.i("searchType", 1), page = r.i("page", 1), size = r.i("pageSize", 10);
        if (r.i("mark", 0) == 1 && u != null && !Store.isVip(u)) u.searchCount = Math.max(0, u.searchCount - 1);
        JsonObject o = new JsonObject();
        JsonArray dict = new JsonArray();
        for (JsonObject s : ranked(st.arr("slang"), wd, x -> x.get("title").getAsString() + " " + x.get("plaintext").getAsString())) dict.add(s);
        o.addProperty("report_id", st.newReportId());
        o.addProperty("dictTotal", dict.size());
        if (type == 1) {
            JsonArray groups = new JsonArray();
            for (JsonObject c : ranked(st.arr("scene_chats"), wd, this::chatText)) {
                JsonArray group = new JsonArray();
                JsonArray lines = chatLines(c, c.get("id").getAsInt());
                for (int i = 0; i < lines.size(); i++) {
                    JsonObject b = new JsonObject(), line = lines.get(i).getAsJsonObject();
                    b.add("id", line.get("id"));
                    b.add("content", line.get("content"));
                    b.add("gender", line.get("gander"));
                    b.addProperty("flag", false);
                    b.add("child", new JsonArray());
                    group.add(b);
                }
                groups.add(group);
            }
            o.add("searchList", page(groups, page, size));
            JsonArray detected = new JsonArray();
            for (JsonElement s : st.arr("slang")) if (wd.contains(s.getAsJsonObject().get("title").getAsString())) detected.add(s);
            o.add("dictList", page == 1 ? detected : new JsonArray());
            o.addProperty("total", groups.size());
        } else if (type == 2) {
            JsonArray topics = new JsonArray();
            for (JsonObject l : ranked(leafArray(), wd, x -> x.get("name").getAsString() + " " + x.get("sub_title").getAsString() + " " + x.get("describe").getAsString())) {
                topics.add(category(l, u));
            }
            o.add("topicList", page(topics, page, size));
            o.addProperty("total", topics.size());
        } else if (type == 3) {
            o.add("dictList", page(dict, page, size));
            o.addProperty("total", dict.size());
        } else {
            List<JsonObject> found = ranked(st.arr("articles"), wd, x -> x.get("title").getAsString() + " " + x.get("remark").getAsString() + " " + x.get("content").getAsString());
            boolean latest = r.i("isNew", 1) == 1;
            found.sort(Comparator.comparing((JsonObject x) -> latest ? x.get("created_at").getAsString() : String.format("%09d", x.get("hotness").getAsInt())).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject a : found) list.add(article(a, u));
            o.add("classList", page(list, page, size));
            o.addProperty("total", list.size());
        }
        return o;
    }

    private JsonArray leafArray() {
        JsonArray a = new JsonArray();
        leaves().forEach(a::add);
        return a;
    }

    private JsonObject index(Req r, Account u) {
        int gender = r.i("gender", 1);
        JsonObject o = new JsonObject();
        o.add("adBannerList", st.arr("banners"));
        JsonArray cats = new JsonArray();
        for (JsonObject l : leaves()) {
            int g = l.get("gander").getAsInt();
            if (g < 0 || g == gender) cats.add(category(l, u));
        }
        o.add("categoryList", cats);
        o.add("homePopupList", st.data.get("popup"));
        o.addProperty("isIndulgenceStatus", st.config.get("indulgence").getAsBoolean() && !Store.isVip(u));
        if (u != null && !Store.isVip(u)) o.add("userActivityPkg", discount(u));
        Order unpaid = u == null ? null : lastUnpaid(u);
        if (unpaid != null) o.add("unpaidOrder", unpaid(unpaid));
        o.add("dictData", page(st.arr("slang"), 1, 3));
        return o;
    }

    // --- articles, tutors ---

    private JsonObject articleById(int id) {
        return byId(st.arr("articles"), id, "id");
    }

    private JsonArray articleCategories() {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.arr("article_categories")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("usage", "class");
            int n = 0;
            for (JsonElement a : st.arr("articles")) if (a.getAsJsonObject().get("category_id").equals(c.get("id"))) n++;
            c.addProperty("contents_count", n);
            out.add(c);
        }
        return out;
    }

    private JsonArray articles(Req r, Account u) {
        int gender = r.i("gender", -1), category = r.i("category_id", -1), type = r.i("type", -1), featured = r.i("is_featured", -1);
        String keywords = str(r, "keywords");
        JsonArray out = new JsonArray();
        for (JsonElement e : st.arr("articles")) {
            JsonObject a = e.getAsJsonObject();
            int g = a.get("gender").getAsInt();
            if (g >= 0 && gender >= 0 && g != gender) continue;
            if (category >= 0 && a.get("category_id").getAsInt() != category) continue;
            if (type >= 0 && a.get("type").getAsInt() != type) continue;
            if (featured == 1 && a.get("featured").getAsInt() != 1) continue;
            if (!keywords.isEmpty() && Store.score(a.get("title").getAsString() + " " + a.get("remark").getAsString(), keywords) == 0) continue;
            out.add(article(a, u));
        }
        return out;
    }

    /** An article as the app's ArticleBean, with the user's collect and like state. */
    private JsonObject article(JsonObject a, Account u) {
        int id = a.get("id").getAsInt();
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "category_id", "type", "article_type", "gender", "vip", "hotness", "created_at", "cover", "remark", "content"}) {
            o.add(k, a.get(k));
        }
        o.add("updated_at", a.get("created_at"));
        o.addProperty("author_id", a.get("tutor_id").getAsInt());
        o.add("category", byId(st.arr("article_categories"), a.get("category_id").getAsInt(), "id"));
        JsonArray tags = new JsonArray();
        for (JsonElement t : a.getAsJsonArray("tags")) tags.add(byId(st.arr("tags"), t.getAsInt(), "id"));
        o.add("categories", tags);
        JsonArray images = new JsonArray();
        if (a.has("images")) {
            for (JsonElement img : a.getAsJsonArray("images")) {
                JsonObject b = new JsonObject();
                b.add("img", img);
                b.add("vip", a.get("vip"));
                images.add(b);
            }
        }
        o.add("image_list", images);
        o.addProperty("image_count", images.size());
        int likes = 0, collects = 0;
        for (Account x : st.accounts.values()) {
            if (x.likeArticles.contains(id)) likes++;
            if (x.collectArticles.contains(id)) collects++;
        }
        o.addProperty("like_num", likes);
        o.addProperty("collection_num", collects);
        o.addProperty("is_like", u != null && u.likeArticles.contains(id));
        o.addProperty("is_collect", u != null && u.collectArticles.contains(id));
        o.addProperty("view_rand_num", 100 + counter("view:" + id));
        o.addProperty("share_times", 0);
        o.addProperty("display", true);
        o.addProperty("sort", id);
        o.add("emotion_tutor", tutor(a.get("tutor_id").getAsInt()));
        return o;
    }

    private JsonArray tutors() {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.arr("tutors")) out.add(tutor(e.getAsJsonObject().get("id").getAsInt()));
        return out;
    }

    private JsonObject tutor(int id) {
        JsonObject t = byId(st.arr("tutors"), id, "id");
        if (t == null) return null;
        JsonObject o = t.deepCopy();
        o.addProperty("consult_times", t.get("consult_times").getAsInt() + counter("tutor:" + id));
        for (JsonElement c : o.getAsJsonArray("comments")) c.getAsJsonObject().addProperty("emotion_tutor_id", id);
        return o;
    }

    private JsonObject loveWord(JsonObject w) {
        int id = w.get("id").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.add("title", w.get("title"));
        o.add("contents", chatLines(w, id));
        o.addProperty("copy_times", counter("love:" + id));
        o.addProperty("vip", 0);
        o.addProperty("is_show", 1);
        return o;
    }

    // --- AI stand-in answers ---

    /** A reply built from the data: matching scene lines (mode 1, help-reply) or an article's advice (mode 2, consult). */
    private String answer(String question, String persona, int mode) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : st.arr("slang")) {
            JsonObject s = e.getAsJsonObject();
            if (question.contains(s.get("title").getAsString())) {
                sb.append("「").append(s.get("title").getAsString()).append("」的意思是：").append(s.get("plaintext").getAsString()).append("。");
            }
        }
        List<JsonObject> chats = ranked(st.arr("scene_chats"), question, this::chatText);
        if (mode == 2) {
            List<JsonObject> arts = ranked(st.arr("articles"), question, x -> x.get("title").getAsString() + " " + x.get("remark").getAsString() + " " + x.get("content").getAsString());
            JsonObject a = arts.isEmpty() ? st.arr("articles").get(0).getAsJsonObject() : arts.get(0);
            sb.append(persona).append("的建议：").append(a.get("remark").getAsString()).append("。可以看看《").append(a.get("title").getAsString()).append("》。");
        } else if (!chats.isEmpty()) {
            sb.append("用").append(persona).append("的方式，可以这样回：");
            JsonArray lines = chats.get(0).getAsJsonArray("lines");
            for (int i = 1; i < lines.size(); i++) sb.append(i).append("、").append(lines.get(i).getAsJsonArray().get(1).getAsString()).append("。");
        } else {
            sb.append("用").append(persona).append("的方式，先接住对方的情绪，再真诚地表达自己，比如：");
            sb.append(st.arr("love_words").get(0).getAsJsonObject().getAsJsonArray("lines").get(0).getAsJsonArray().get(1).getAsString()).append("。");
        }
        return sb.toString();
    }

    /** The keyboard types the answer straight into the chat: one reply line, picked by the tone among the matches. */
    private String keyboardReply(String question, int toneId) {
        List<String> replies = new ArrayList<>();
        for (JsonObject c : ranked(st.arr("scene_chats"), question, this::chatText)) {
            JsonArray lines = c.getAsJsonArray("lines");
            for (int i = 1; i < lines.size(); i++) replies.add(lines.get(i).getAsJsonArray().get(1).getAsString());
        }
        if (replies.isEmpty()) {
            for (JsonElement w : st.arr("love_words")) replies.add(w.getAsJsonObject().getAsJsonArray("lines").get(0).getAsJsonArray().get(1).getAsString());
        }
        return replies.get(Math.floorMod(toneId, replies.size()));
    }

    /** Splits text into pieces of a few characters (whole code points). */
    private static List<String> chunks(String text) {
        List<String> out = new ArrayList<>();
        int i = 0;
        while (i < text.length()) {
            int end = text.offsetByCodePoints(i, Math.min(8, text.codePointCount(i, text.length())));
            out.add(text.substring(i, end));
            i = end;
        }
        return out;
    }

    /** Non-VIP users have searchCount free AI messages; when they are used up the answer is 10001. */
    private static void useQuota(Account a) {
        boolean vip = Store.isVip(a);
        if (!vip && a.searchCount <= 0) throw new Fail(10001, "免费次数已用完，开通会员继续使用");
        if (!vip) a.searchCount--;
        a.aiUses++;
    }

    /** While the account's keyboard is the VIP keyboard, non-VIP users get 10002 for its features. */
    private static void vipKeyboard(Account a) {
        if (a.vipKeyboard && !Store.isVip(a)) throw new Fail(10002, "心动键盘当前为VIP专属服务");
    }

    private JsonObject openWhite(Req r, Account a) {
        JsonArray categories = new JsonArray(), current = new JsonArray();
        for (JsonElement e : st.arr("openers")) {
            JsonObject c = new JsonObject();
            c.add("id", e.getAsJsonObject().get("id"));
            c.add("label", e.getAsJsonObject().get("label"));
            c.addProperty("isHot", 0);
            c.addProperty("emoticons", "");
            categories.add(c);
        }
        int id = r.i("category_id", -1);
        if (id >= 0) {
            vipKeyboard(a);
            JsonObject cat = byId(st.arr("openers"), id, "id");
            if (cat == null) throw new Fail(404, "分类不存在");
            JsonArray lines = cat.getAsJsonArray("lines");
            int next = a.openerCursor.merge(id, 1, Integer::sum) - 1;
            JsonObject line = new JsonObject();
            line.addProperty("id", id * 100 + next % lines.size());
            line.add("label", lines.get(next % lines.size()));
            line.addProperty("isHot", 0);
            line.addProperty("emoticons", "");
            current.add(line);
        }
        JsonObject prologue = new JsonObject(), o = new JsonObject();
        prologue.add("category", categories);
        prologue.add("cur_category_data", current);
        o.add("prologue", prologue);
        return o;
    }

    private JsonObject upload(Req r, Part p) {
        String path = st.storeFile(p.filename, p.bytes);
        JsonObject o = new JsonObject();
        o.addProperty("path", path);
        o.addProperty("url", r.base + "/" + path);
        return o;
    }

    // --- VIP, orders, refunds ---

    private String minPrice() {
        double min = Double.MAX_VALUE;
        for (JsonElement e : st.arr("vip")) min = Math.min(min, Double.parseDouble(e.getAsJsonObject().get("price").getAsString()));
        return String.format("%.2f", min);
    }

    private static boolean isSubscribe(JsonObject product) {
        return product.has("is_subscribe") && product.get("is_subscribe").getAsInt() == 1;
    }

    private JsonObject product(String id) {
        for (JsonElement e : st.arr("vip")) if (e.getAsJsonObject().get("package_id").getAsString().equals(id)) return e.getAsJsonObject();
        JsonObject pop = st.data.getAsJsonObject("pop_fix"), disc = st.data.getAsJsonObject("discount");
        if (pop.get("package_id").getAsString().equals(id)) return pop;
        return disc.get("id").getAsString().equals(id) ? disc : null;
    }

    private JsonObject discount(Account a) {
        JsonObject d = st.data.getAsJsonObject("discount").deepCopy();
        d.addProperty("activity_end_at", LocalDate.now().atTime(23, 59, 59).format(Store.TIME));
        d.addProperty("user_vip_expired_at", a.vipExpiredAt);
        d.addProperty("user_vip_expired_tips", a.vipExpiredAt.isEmpty() ? "" : "会员将于" + a.vipExpiredAt + "到期");
        return d;
    }

    private Order myOrder(Account a, String sn) {
        Order o = st.orders.get(sn);
        if (o == null || o.userId != a.id) throw new Fail(404, "订单不存在");
        return o;
    }

    private Order lastUnpaid(Account a) {
        Order last = null;
        for (Order o : st.orders.values()) {
            if (o.userId == a.id && o.status == 1 && o.createdAt.isAfter(LocalDateTime.now().minusHours(24))) last = o;
        }
        return a.perpetualVip == 1 ? null : last;
    }

    private JsonObject order(Order o) {
        Account a = st.accounts.get(o.userId);
        JsonObject j = new JsonObject();
        j.addProperty("order_sn", o.sn);
        j.addProperty("status", o.status);
        j.addProperty("price", o.product.get("price").getAsString());
        j.addProperty("created_at", o.createdAt.format(Store.TIME));
        j.addProperty("vip_expired_at", o.vipExpiredAt);
        j.addProperty("perpetual_vip", a == null ? 0 : a.perpetualVip);
        return j;
    }

    /** WeChat pay parameters for the order (the pay SDK stand-in never completes them). */
    private JsonObject wxPay(Order o) {
        JsonObject p = new JsonObject();
        String nonce = Store.randomHex(8), ts = String.valueOf(System.currentTimeMillis() / 1000), prepay = "wx" + o.sn;
        p.addProperty("appid", st.config.get("wx_app_id").getAsString());
        p.addProperty("partnerid", "standin");
        p.addProperty("prepayid", prepay);
        p.addProperty("package", "Sign=WXPay");
        p.addProperty("noncestr", nonce);
        p.addProperty("timestamp", ts);
        p.addProperty("sign", BackendServer.md5(prepay + nonce + ts).toUpperCase());
        return p;
    }

    private JsonObject unpaid(Order o) {
        JsonObject j = new JsonObject();
        j.addProperty("order_sn", o.sn);
        j.addProperty("created_at", o.createdAt.format(Store.TIME));
        j.add("vip", o.product);
        j.addProperty("pays", o.gateway == 1 ? "app_id=standin&biz=vip&out_trade_no=" + o.sn : "");
        if (o.gateway == 0) j.add("pay", wxPay(o));
        return j;
    }

    private static JsonObject agreement(Agreement g) {
        JsonObject j = new JsonObject();
        j.addProperty("agreement_no", g.no);
        j.addProperty("agreement_status", g.status);
        j.addProperty("agreement_success_time", g.successTime);
        j.addProperty("agreement_next_post_time", g.status == 1 ? g.nextPostTime : "");
        j.addProperty("agreement_finish_time", g.finishTime);
        j.addProperty("agreement_finish_desc", g.status == 1 ? "" : "已取消自动续费");
        j.addProperty("end_at", g.endAt);
        j.add("goods_id", g.product.get("package_id"));
        j.add("goods_duration", g.product.get("duration"));
        j.add("show_name", g.product.get("show_name"));
        j.add("subscribe_price", g.product.get("price"));
        j.addProperty("user_id", g.userId);
        return j;
    }

    private static JsonObject subscribeOrder(Order o) {
        JsonObject j = new JsonObject();
        j.addProperty("id", o.id);
        j.add("package_name", o.product.get("show_name"));
        j.addProperty("created_at", o.paidAt.format(Store.TIME));
        j.addProperty("expire_at", o.vipExpiredAt);
        j.add("total_price", o.product.get("price"));
        j.addProperty("paid_gateway", o.gateway == 1 ? 1 : 2);
        j.addProperty("apply_refund_subscribe_order_status", o.refundStatus);
        return j;
    }

    /**
     * Refund checks, each 1 = passed, 0 = failed: AI use since payment within the limit, no other
     * refund asked for, within the refund window, a phone-bound account. Any failure is 10000 with the
     * checks as data; all passed puts the order under review (status 1).
     */
    private JsonObject refund(Account a, int id) {
        Order order = null;
        boolean otherRefund = false;
        for (Order o : st.orders.values()) {
            if (o.userId != a.id) continue;
            if (o.id == id && o.status == 2 && isSubscribe(o.product)) order = o;
            else if (o.refundStatus == 1 || o.refundStatus == 2) otherRefund = true;
        }
        if (order == null) throw new Fail(404, "订单不存在");
        if (order.refundStatus != 0) throw new Fail(422, "该订单不可申请退款");
        JsonObject checks = new JsonObject();
        checks.addProperty("check_used_time", a.aiUses - order.usesAtPay <= st.cfg("refund_max_uses") ? 1 : 0);
        checks.addProperty("check_refund_order", otherRefund ? 0 : 1);
        checks.addProperty("check_refund_time", order.paidAt.isAfter(LocalDateTime.now().minusDays(st.cfg("refund_days"))) ? 1 : 0);
        checks.addProperty("check_account", a.phone.isEmpty() ? 0 : 1);
        for (Map.Entry<String, JsonElement> e : checks.entrySet()) {
            if (e.getValue().getAsInt() == 0) throw new Fail(10000, "不符合退款条件", checks);
        }
        order.refundStatus = 1;
        return checks;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\."), y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0, q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
}
