/*
 * Part of the stand-in API server (see ApiServer): the endpoints, answered from the data file, and what the app
 * sends, kept while the server runs. Every answer is {code, info, data}; code 1 is success.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Every entry point is synchronized on this object, so the maps and counters below are only
 * touched by one thread at a time.
 */
final class Api {
    /**
     * status is the HTTP status; json carries its own code, so a refusal can be HTTP 200 with code
     * 0.
     */
    static final class Answer {
        final int status;
        final JsonObject json;

        Answer(int status, JsonObject json) {
            this.status = status;
            this.json = json;
        }
    }

    /** The fields of one request: form fields (sent as a JSON body) over query parameters. */
    private static final class Params {
        private final Map<String, String> query;
        private final JsonObject body;

        Params(Map<String, String> query, JsonObject body) {
            this.query = query;
            this.body = body;
        }

        /**
         * A body field wins over a query parameter of the same name; a JSON null in the body falls
         * back to the query.
         */
        String get(String name) {
            JsonElement value = body.get(name);
            if (value != null && !value.isJsonNull()) return value.getAsString();
            return query.get(name);
        }

        /**
         * Missing fields read as "", so callers test isEmpty rather than null; values are trimmed.
         */
        String text(String name) {
            String value = get(name);
            return value == null ? "" : value.trim();
        }

        /**
         * Missing, blank, fractional ("2.5") or out-of-int-range values all give fallback.
         */
        int number(String name, int fallback) {
            try {
                return Integer.parseInt(text(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /**
     * 30 days: 30 × 24 × 60 × 60 = 2,592,000 seconds.
     */
    private static final long SESSION_SECONDS = 30L * 24 * 60 * 60;

    private final JsonObject data;
    private final List<JsonObject> games = new ArrayList<>();
    private final List<JsonObject> categories = new ArrayList<>();

    /**
     * Shared by device uids from config and by new users, so a device uid never equals a user id.
     */
    private int nextId = 100001;
    private int nextOrder = 1;
    private int nextUpload = 1;
    /**
     * Pre-incremented, so the first feed image is 1.
     */
    private int nextFeedImage = 0;
    private final Map<String, String> deviceUids = new HashMap<>();
    private final Map<String, List<String>> history = new HashMap<>();
    private final Map<String, List<JsonObject>> feedback = new HashMap<>();
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, String> userKeys = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    /**
     * Token to user id; session() keeps at most one token per user.
     */
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();

    /**
     * data must hold "games" and "categories" arrays of objects, or construction throws. The lists
     * hold the data file's own objects; answers carry deep copies, so edits to an answer never
     * reach them.
     */
    Api(JsonObject data) {
        this.data = data;
        data.getAsJsonArray("games").forEach(g -> games.add(g.getAsJsonObject()));
        data.getAsJsonArray("categories").forEach(c -> categories.add(c.getAsJsonObject()));
    }

    static JsonObject success(JsonElement payload) {
        JsonObject json = new JsonObject();
        json.addProperty("code", 1);
        json.addProperty("info", "success");
        // A null payload still gives "data": null, so the field is always present.
        json.add("data", payload == null ? JsonNull.INSTANCE : payload);
        return json;
    }

    static JsonObject failure(int code, String info) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("info", info);
        json.add("data", JsonNull.INSTANCE);
        return json;
    }

    private static Answer ok(JsonElement payload) {
        return new Answer(200, success(payload));
    }

    /**
     * Refusals stay HTTP 200 with code 0; only unauthorized and unknown paths change the HTTP
     * status.
     */
    private static Answer refused(String info) {
        return new Answer(200, failure(0, info));
    }

    private static Answer unauthorized() {
        return new Answer(401, failure(401, "please log in"));
    }

    /**
     * body must not be null, since Params and the order handlers read it directly; pass an empty
     * JsonObject when nothing is sent.
     */
    synchronized Answer call(String path, Map<String, String> query, JsonObject body, String token, String device) {
        Params p = new Params(query, body);
        switch (path) {
            case "game/config": return config(token, device);
            // Copied so that an answer never shares the data file's tree.
            case "game/getBannerList": return ok(data.get("banners").deepCopy());
            case "game/getPopup": return ok(data.get("popups").deepCopy());
            case "game/getVersionConfig": return versionConfig(p);
            case "game/getListsV1": return categoryPage(p);
            case "game/getList": return gameList(p);
            case "game/getDetail": return detail(p.text("code"), p.text("uid"));
            case "game/getPro": return detail(p.text("code"), p.text("uid"));
            case "game/getHotkey": return hotKeywords();
            case "game/getGameHistory": return gameHistory(p);
            case "game/delGameHistory": return deleteHistory(p);
            case "game/feedback": return feedback(p);
            case "standin/feedback": return feedbackOf(p.text("uuid"));
            case "game/getRecGames": return recommendations(p);
            case "game/getWidget": return widget();
            case "game/getPaymentMethod": return paymentMethod(p.text("uid"));
            case "game/addDevice": return addDevice(p);
            case "game/getGameRank": return rank(p);
            // No nickname comes with this sign-in, so a new user is named "Player <id>".
            case "game/login": return login(p.text("type"), p.text("accessToken"), "");
            case "api/v2/fb_login": return login("facebook", p.text("fb_id"), p.text("user_name"));
            case "game/getUserInfo": return userInfo(token, p.text("uid"));
            case "game/editUserInfo": return editUser(token, p);
            // Passwords are read untrimmed, so surrounding spaces are part of the password.
            case "api/v2/sign_up": return signUp(p.text("email"), p.get("password"));
            case "api/v2/login": return emailLogin(p.text("email"), p.get("password"));
            case "api/v2/bind_email": return bindEmail(token, p.text("email"), p.get("password"));
            case "token": return refreshToken(token);
            // Order fields are read from the body only; the same fields as query parameters are
            // ignored.
            case "game/createOrder": return createOrder(body, token, p.text("uid"));
            case "game/queryOrder": return queryOrder(p.text("order_no"));
            case "game/verifyGooglePayState": return verifyGooglePay(body);
            default: return new Answer(404, failure(404, "no such endpoint: " + path));
        }
    }

    // ---- config and lists ----

    private Answer config(String token, String device) {
        // Signed-in callers get their user id; anyone else gets a uid fixed per device header.
        JsonObject config = data.getAsJsonObject("config").deepCopy();
        JsonObject user = sessionUser(token);
        // A missing device header maps to the "" key, so all such callers share one uid.
        String uid = user != null ? user.get("id").getAsString()
                : deviceUids.computeIfAbsent(device == null ? "" : device, d -> String.valueOf(nextId++));
        config.addProperty("uid", uid);
        config.addProperty("uuid", uid);
        return ok(config);
    }

    /** The newest version, with is_upgrade "1" when the asking version is older. */
    private Answer versionConfig(Params p) {
        JsonObject version = data.getAsJsonObject("version").deepCopy();
        // version_code must parse as an int, or this throws.
        int latest = Integer.parseInt(version.get("version_code").getAsString());
        // Example: latest 12, asking 11 gives "1"; no version sent counts as 12 and gives "0".
        int asking = p.number("version", latest);
        version.addProperty("is_upgrade", asking < latest ? "1" : "0");
        return ok(version);
    }

    private List<JsonObject> gamesOf(JsonObject category) {
        List<JsonObject> list = new ArrayList<>();
        // Rule "6" takes every game, best score first; any other rule filters on the category id.
        if ("6".equals(text(category, "rule"))) {
            list.addAll(games);
            // Sorts the new list, so games keeps the data file's order.
            list.sort(byScore());
        } else {
            for (JsonObject game : games) {
                if (text(game, "cate_id").equals(text(category, "id"))) list.add(game);
            }
        }
        return list;
    }

    /** One page of categories, each with the first games of its list. */
    private Answer categoryPage(Params p) {
        // page and limit below 1 are clamped to 1. Example: page 2, limit 10 gives categories 10
        // to 19.
        int page = Math.max(p.number("page", 1), 1);
        int limit = Math.max(p.number("limit", 10), 1);
        JsonArray answer = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(page * limit, categories.size()); i++) {
            JsonObject category = categories.get(i).deepCopy();
            // The category's own "limit" (default 9) sets how many of its games come along, always
            // from page 1.
            int size = category.has("limit") ? category.get("limit").getAsInt() : 9;
            JsonObject games = paged(gamesOf(categories.get(i)), 1, size);
            category.add("list", games.get("list"));
            category.add("page", games.get("page"));
            answer.add(category);
        }
        return ok(answer);
    }

    /** game/getList: by category (mid, with its rule), cid, mark or name, a page at a time. */
    private Answer gameList(Params p) {
        List<JsonObject> list = new ArrayList<>();
        String mid = p.text("mid");
        // mid takes precedence: when it is sent, cid, mark and name are ignored, and an unknown
        // mid is refused, while an unknown cid just gives an empty list.
        if (!mid.isEmpty()) {
            JsonObject category = categories.stream().filter(c -> text(c, "id").equals(mid)).findFirst().orElse(null);
            if (category == null) return refused("category not found");
            JsonObject asked = category.deepCopy();
            // A rule in the request overrides the category's rule on a copy, so the data is not
            // changed.
            if (!p.text("rule").isEmpty()) asked.addProperty("rule", p.text("rule"));
            list = gamesOf(asked);
        } else {
            String cid = p.text("cid");
            String mark = p.text("mark");
            // Filters combine with AND; name is a case-insensitive substring of any of the three
            // title fields.
            String name = p.text("name").toLowerCase(Locale.ROOT);
            for (JsonObject game : games) {
                if (!cid.isEmpty() && !text(game, "cate_id").equals(cid)) continue;
                // Every game must carry a "mark" array. The sent mark is a string, so a mark
                // stored as the number 3 does not equal "3".
                if (!mark.isEmpty() && !game.getAsJsonArray("mark").contains(new JsonPrimitive(mark))) continue;
                if (!name.isEmpty() && !matchesName(game, name)) continue;
                list.add(game);
            }
        }
        return ok(paged(list, p.number("page", 1), p.number("limit", 10)));
    }

    private static boolean matchesName(JsonObject game, String name) {
        for (String field : new String[]{"game_title", "name", "name_en"}) {
            if (text(game, field).toLowerCase(Locale.ROOT).contains(name)) return true;
        }
        return false;
    }

    private Answer rank(Params p) {
        // An empty cid ranks every game.
        String cid = p.text("cid");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject game : games) {
            if (cid.isEmpty() || text(game, "cate_id").equals(cid)) list.add(game);
        }
        list.sort(byScore());
        return ok(paged(list, p.number("page", 1), p.number("limit", 10)));
    }

    private static Comparator<JsonObject> byScore() {
        // Every game needs a num_score that parses as a double, or the sort throws; highest first.
        return Comparator.comparingDouble((JsonObject g) -> Double.parseDouble(text(g, "num_score"))).reversed();
    }

    /** A PlayBean: one page of the list and where it stands. */
    private static JsonObject paged(List<JsonObject> list, int page, int limit) {
        // Example: 23 items, limit 10: pages is 3 and page 3 holds items 20 to 22. Page 4 gives an
        // empty list with current 4; an empty list gives pages 0.
        page = Math.max(page, 1);
        limit = Math.max(limit, 1);
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(page * limit, list.size()); i++) items.add(list.get(i).deepCopy());
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("limit", limit);
        pageInfo.addProperty("total", list.size());
        // Ceiling division: (23 + 9) / 10 = 3.
        pageInfo.addProperty("pages", (list.size() + limit - 1) / limit);
        pageInfo.addProperty("current", page);
        JsonObject playBean = new JsonObject();
        playBean.add("list", items);
        playBean.add("page", pageInfo);
        return playBean;
    }

    /**
     * First game with that code, or null.
     */
    private JsonObject game(String code) {
        return games.stream().filter(g -> text(g, "code").equals(code)).findFirst().orElse(null);
    }

    /** The game opened by uid; it goes to the front of uid's history. */
    private Answer detail(String code, String uid) {
        // An unknown code is refused before anything goes into the history.
        JsonObject game = game(code);
        if (game == null) return refused("game not found");
        if (!uid.isEmpty()) {
            List<String> codes = history.computeIfAbsent(uid, u -> new ArrayList<>());
            // Removed first, so a repeat visit moves the code to the front instead of listing it
            // twice.
            codes.remove(code);
            codes.add(0, code);
        }
        // Shaped as a one-item PlayBean, with chosen top-level fields of the game copied beside
        // it.
        JsonObject playBean = paged(List.of(game), 1, 1);
        for (String field : new String[]{"game_title", "logo", "image", "images", "icon", "game_describe", "remark",
                "screen", "cate_id", "id", "compressed"}) {
            if (game.has(field)) playBean.add(field, game.get(field).deepCopy());
        }
        return ok(playBean);
    }

    private Answer hotKeywords() {
        JsonObject hot = new JsonObject();
        hot.add("hotKey", data.get("hot_keywords").deepCopy());
        return ok(hot);
    }

    /**
     * History is read by uuid, while detail records it under uid, so both must carry the same
     * value. Codes no longer among the games are skipped.
     */
    private Answer gameHistory(Params p) {
        List<JsonObject> list = new ArrayList<>();
        for (String code : history.getOrDefault(p.text("uuid"), List.of())) {
            JsonObject game = game(code);
            if (game != null) list.add(game);
        }
        return ok(paged(list, p.number("page", 1), p.number("limit", 10)));
    }

    /** Removes one game from uuid's history, or all of it when no code is sent. */
    private Answer deleteHistory(Params p) {
        // For an unknown uuid the default list is not stored, so clearing it does nothing yet
        // still succeeds.
        List<String> codes = history.getOrDefault(p.text("uuid"), new ArrayList<>());
        String code = p.text("code");
        if (code.isEmpty()) {
            codes.clear();
        } else if (!codes.remove(code)) {
            return refused("game not in history");
        }
        return ok(null);
    }

    private Answer feedback(Params p) {
        // Every other field is kept trimmed, with "" when missing; entries are grouped by uuid, ""
        // when none is sent.
        if (p.text("content").isEmpty()) return refused("content is required");
        JsonObject entry = new JsonObject();
        for (String field : new String[]{"code", "ctype", "contact", "content", "covers"}) {
            entry.addProperty(field, p.text(field));
        }
        // Seconds since the epoch.
        entry.addProperty("time", System.currentTimeMillis() / 1000);
        feedback.computeIfAbsent(p.text("uuid"), u -> new ArrayList<>()).add(entry);
        return ok(null);
    }

    /** Feedback kept for uuid, oldest first: the stand-in's own route, for a look at what it kept. */
    private Answer feedbackOf(String uuid) {
        JsonArray kept = new JsonArray();
        feedback.getOrDefault(uuid, List.of()).forEach(kept::add);
        return ok(kept);
    }

    /**
     * code is one game code or several joined with commas: games of the same categories first, then the most
     * played, leaving out the games asked about.
     */
    private Answer recommendations(Params p) {
        // An empty code gives [""], which matches no game, so every game lands in popular.
        List<String> asked = List.of(p.text("code").split(","));
        List<JsonObject> related = new ArrayList<>();
        List<JsonObject> popular = new ArrayList<>();
        List<String> askedCategories = new ArrayList<>();
        for (String code : asked) {
            JsonObject game = game(code.trim());
            if (game != null) askedCategories.add(text(game, "cate_id"));
        }
        for (JsonObject game : games) {
            // The asked games themselves are left out of both lists.
            if (asked.contains(text(game, "code"))) continue;
            (askedCategories.contains(text(game, "cate_id")) ? related : popular).add(game);
        }
        // num_read must parse as a long in every popular game. related keeps the data order;
        // popular is sorted most played first.
        popular.sort(Comparator.comparingLong((JsonObject g) -> Long.parseLong(text(g, "num_read"))).reversed());
        JsonObject bean = new JsonObject();
        bean.add("rec_games", array(related));
        bean.add("pop_games", array(popular));
        // "list" is related followed by popular.
        List<JsonObject> all = new ArrayList<>(related);
        all.addAll(popular);
        bean.add("list", array(all));
        return ok(bean);
    }

    /**
     * Codes in the widget array that match no game are dropped; the order is kept.
     */
    private Answer widget() {
        List<JsonObject> tiles = new ArrayList<>();
        data.getAsJsonArray("widget").forEach(code -> {
            JsonObject game = game(code.getAsString());
            if (game != null) tiles.add(game);
        });
        return ok(array(tiles));
    }

    /** The method a user pays with: their own where the data names one, else the default. */
    private Answer paymentMethod(String uid) {
        // Both payment_method_by_uid and payment_method must be in the data file.
        JsonObject byUser = data.getAsJsonObject("payment_method_by_uid");
        JsonObject method = new JsonObject();
        JsonElement type = byUser.has(uid) ? byUser.get(uid) : data.get("payment_method");
        method.addProperty("type", type.getAsString());
        return ok(method);
    }

    /** A device report, kept by device id; the latest report of a device wins. */
    private Answer addDevice(Params p) {
        // All fields are kept as trimmed text, lat and lng too; a later report replaces the whole
        // earlier one.
        if (p.text("dvid").isEmpty()) return refused("dvid is required");
        JsonObject report = new JsonObject();
        for (String field : new String[]{"code", "gaid", "time", "device", "dvid", "lng", "lat"}) {
            report.addProperty(field, p.text(field));
        }
        devices.put(p.text("dvid"), report);
        return ok(null);
    }

    /**
     * Returns the stored object itself, not a copy; null for an unknown dvid.
     */
    synchronized JsonObject deviceReport(String dvid) {
        return devices.get(dvid);
    }

    // ---- users ----

    private JsonObject sessionUser(String token) {
        // Null for a missing or unknown token, and for an expired one, which stays in sessions.
        String id = token == null ? null : sessions.get(token);
        JsonObject user = id == null ? null : users.get(id);
        if (user == null) return null;
        long expire = user.getAsJsonObject("token").get("expire").getAsLong();
        // Both sides are in seconds.
        return expire > System.currentTimeMillis() / 1000 ? user : null;
    }

    /**
     * The key lets a later sign-in find this user; an empty nickname becomes "Player <id>".
     */
    private JsonObject newUser(String key, String channel, String nickname) {
        JsonObject user = new JsonObject();
        String id = String.valueOf(nextId++);
        user.addProperty("id", id);
        user.addProperty("channel", channel);
        user.addProperty("email", "");
        user.addProperty("language", "en");
        user.addProperty("avatar", "");
        user.addProperty("nickname", nickname.isEmpty() ? "Player " + id : nickname);
        users.put(id, user);
        userKeys.put(key, id);
        return user;
    }

    /** A new session token for user; it replaces the user's earlier one. */
    private Answer session(JsonObject user) {
        // Must run before the put below, or it would remove the new token too; the user's earlier
        // token stops working.
        sessions.values().removeIf(id -> id.equals(user.get("id").getAsString()));
        // A 32-character hex token.
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject tokenBean = new JsonObject();
        tokenBean.addProperty("token", token);
        tokenBean.addProperty("expire", System.currentTimeMillis() / 1000 + SESSION_SECONDS);
        user.add("token", tokenBean);
        sessions.put(token, user.get("id").getAsString());
        return ok(user.deepCopy());
    }

    /** Sign-in with a Google or Facebook token: the same token always finds the same user. */
    private Answer login(String type, String accessToken, String nickname) {
        if (accessToken.isEmpty()) return refused("access token is required");
        // type is part of the key, so the same token under Google and under Facebook gives two
        // users. The nickname only counts when the user is created.
        String key = type + ":" + accessToken;
        String id = userKeys.get(key);
        JsonObject user = id != null ? users.get(id) : newUser(key, type, nickname);
        return session(user);
    }

    private Answer signUp(String email, String password) {
        // The email check is only for "@". The key is case-sensitive, so "A@x" and "a@x" are two
        // accounts.
        if (!email.contains("@") || password == null || password.isEmpty()) return refused("email and password are required");
        if (userKeys.containsKey("email:" + email)) return refused("email already registered");
        JsonObject user = newUser("email:" + email, "email", "");
        user.addProperty("email", email);
        // Only the SHA-256 hex of the password is kept.
        passwords.put(user.get("id").getAsString(), hash(password));
        return session(user);
    }

    private Answer emailLogin(String email, String password) {
        String id = userKeys.get("email:" + email);
        // The same answer for an unknown email and a wrong password. A user with no password, such
        // as a Google sign-in, is always refused.
        if (id == null || password == null || !hash(password).equals(passwords.get(id))) {
            return refused("wrong email or password");
        }
        return session(users.get(id));
    }

    private Answer bindEmail(String token, String email, String password) {
        JsonObject user = sessionUser(token);
        if (user == null) return unauthorized();
        if (!email.contains("@") || password == null || password.isEmpty()) return refused("email and password are required");
        String owner = userKeys.get("email:" + email);
        // Binding the email the user already holds is allowed and replaces the password.
        if (owner != null && !owner.equals(user.get("id").getAsString())) return refused("email already registered");
        userKeys.put("email:" + email, user.get("id").getAsString());
        passwords.put(user.get("id").getAsString(), hash(password));
        user.addProperty("email", email);
        return ok(null);
    }

    private Answer userInfo(String token, String uid) {
        JsonObject user = sessionUser(token);
        // A valid token wins over uid; any uid's profile is otherwise answered.
        if (user == null) user = users.get(uid);
        if (user == null) return refused("user not found");
        JsonObject answer = user.deepCopy();
        // The token stays in the answer only when it is the caller's own.
        if (!user.equals(sessionUser(token))) answer.remove("token");
        return ok(answer);
    }

    private Answer editUser(String token, Params p) {
        JsonObject user = sessionUser(token);
        if (user == null) return unauthorized();
        // get, unlike text, tells an absent field from an empty one: an empty avatar clears it,
        // while an empty nickname is refused.
        if (p.get("avatar") != null) user.addProperty("avatar", p.text("avatar"));
        if (p.get("nickname") != null) {
            if (p.text("nickname").isEmpty()) return refused("nickname is required");
            user.addProperty("nickname", p.text("nickname"));
        }
        return ok(null);
    }

    private Answer refreshToken(String token) {
        JsonObject user = sessionUser(token);
        // Only a still-valid token can be refreshed; the old one stops working.
        return user == null ? unauthorized() : session(user);
    }

    private static String hash(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(digest);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is not expected.
            throw new IllegalStateException(e);
        }
    }

    // ---- orders: created and queried; no payment can be made here, so every order stays unpaid ----

    private Answer createOrder(JsonObject request, String token, String uid) {
        String goodsId = text(request, "goods_id");
        if (goodsId.isEmpty()) return refused("goods_id is required");
        // Refused before an order number is taken, so no number is used up.
        if (!text(request, "payment_token").isEmpty()) {
            return refused("purchase could not be verified");
        }
        JsonObject user = sessionUser(token);
        // Example: 1 gives "YK00000001"; past 99999999 the number grows to nine digits.
        String orderNo = String.format(Locale.ROOT, "YK%08d", nextOrder++);
        JsonObject order = new JsonObject();
        order.addProperty("id", orderNo);
        order.addProperty("mch_order_no", orderNo);
        order.addProperty("app_id", text(request, "package_name"));
        order.addProperty("goods_id", goodsId);
        order.addProperty("amount", text(request, "goods_price"));
        order.addProperty("currency", "USD");
        order.addProperty("status", "0");
        // The nickname of a signed-in caller, else the uid as sent.
        order.addProperty("account_name", user != null ? text(user, "nickname") : uid);
        order.addProperty("create_time", String.valueOf(System.currentTimeMillis() / 1000));
        order.addProperty("checkout_url", "{server}/game/checkout.html?order_no=" + orderNo);
        // An absent buy_num gives "1"; one sent empty stays "".
        order.addProperty("buy_num", request.has("buy_num") ? text(request, "buy_num") : "1");
        orders.put(orderNo, order);
        return ok(order.deepCopy());
    }

    private Answer queryOrder(String orderNo) {
        JsonObject order = orders.get(orderNo);
        if (order == null) return refused("order not found");
        JsonObject state = new JsonObject();
        state.addProperty("pay_status", text(order, "status"));
        state.addProperty("buy_num", text(order, "buy_num"));
        return ok(state);
    }

    /** A Google Play purchase can't be checked here, so the order stays unpaid. */
    private Answer verifyGooglePay(JsonObject request) {
        JsonObject order = orders.get(text(request, "mch_order_no"));
        if (order == null) return refused("order not found");
        // Always refused, but data carries the order so the app can still show it.
        JsonObject answer = failure(0, "purchase could not be verified");
        answer.add("data", order.deepCopy());
        return new Answer(200, answer);
    }

    // ---- pages, uploads, image feed ----

    /** A page from the data file, a game's play page, or an order's checkout page; null when there is none. */
    synchronized String page(String name, Map<String, String> query, String base) {
        JsonObject pages = data.getAsJsonObject("pages");
        // Data pages come first, so one named like a play page overrides the generated page;
        // "{server}" becomes base.
        if (pages.has(name)) return pages.get(name).getAsString().replace("{server}", base);
        if (name.startsWith("play/")) {
            // Every ".html" in the rest of the name is removed, giving the game code.
            JsonObject game = game(name.substring("play/".length()).replace(".html", ""));
            if (game == null) return null;
            return "<html><head><title>" + text(game, "game_title") + "</title></head><body><h1>"
                    + text(game, "game_title") + "</h1><p>" + text(game, "game_describe") + "</p></body></html>";
        }
        if (name.equals("checkout.html")) {
            // A missing order_no looks up "", which finds no order.
            JsonObject order = orders.get(query.getOrDefault("order_no", ""));
            if (order == null) return null;
            return "<html><head><title>Checkout</title></head><body><h1>Order " + text(order, "mch_order_no")
                    + "</h1><p>Amount " + text(order, "amount") + "</p><p>Payment is not available.</p></body></html>";
        }
        return null;
    }

    synchronized String nextUploadName(String filename) {
        int dot = filename == null ? -1 : filename.lastIndexOf('.');
        // Keeps from the last dot on, dropping anything but dots, letters and digits. Example:
        // "a.tar.g z" gives "upload-1.gz"; no dot or null gives no extension.
        String extension = dot < 0 ? "" : filename.substring(dot).replaceAll("[^.A-Za-z0-9]", "");
        return "upload-" + nextUpload++ + extension;
    }

    synchronized int nextFeedImage() {
        return ++nextFeedImage;
    }

    /**
     * Deep copies, so answers never share the data objects.
     */
    private static JsonArray array(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        list.forEach(item -> array.add(item.deepCopy()));
        return array;
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        // Missing or JSON null reads as ""; a number comes back as text, and an object or array
        // value may throw.
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
