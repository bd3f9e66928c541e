// Stand-in for the app's backend API: all server state, in memory, seeded from seed.json
// (users, wallets, areas, stores, goods, orders, videos, messages...), plus tokens, SMS codes
// and uploaded files. Objects are kept in the app's bean shape; keys starting with "_" are
// server-only and never sent.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class BackendState {
    private static final Pattern RELATIVE_TIME = Pattern.compile("@-(\\d+)([mhd])");
    private static final long SMS_VALID_MILLIS = 10 * 60 * 1000L;
    private static final long PAY_PASSWORD_VALID_MILLIS = 10 * 60 * 1000L;

    final SecureRandom random = new SecureRandom();
    /** Server root, e.g. "http://127.0.0.1:8090/"; set once the port is known. */
    String root = "";

    JsonObject settings = new JsonObject();
    final Map<Long, JsonObject> users = new LinkedHashMap<>();
    final Map<Long, JsonObject> wallets = new HashMap<>();
    final Map<Long, JsonObject> verifies = new HashMap<>();
    final List<JsonObject> areas = new ArrayList<>();
    final List<JsonObject> storeClasses = new ArrayList<>();
    final Map<Long, JsonObject> stores = new LinkedHashMap<>();
    final Map<Long, JsonObject> goodsClasses = new LinkedHashMap<>();
    final Map<Long, JsonObject> goods = new LinkedHashMap<>();
    final Map<Long, JsonObject> addresses = new LinkedHashMap<>();
    final Map<Long, JsonObject> carts = new LinkedHashMap<>();
    final Map<Long, JsonObject> orders = new LinkedHashMap<>();
    final List<JsonObject> payments = new ArrayList<>();
    final List<JsonObject> comments = new ArrayList<>();
    final List<JsonObject> cancelReasons = new ArrayList<>();
    final List<JsonObject> notices = new ArrayList<>();
    final Map<Long, JsonObject> messages = new LinkedHashMap<>();
    final Map<Long, JsonObject> videos = new LinkedHashMap<>();
    final List<JsonObject> videoComments = new ArrayList<>();
    final List<JsonObject> ads = new ArrayList<>();
    final Map<String, JsonObject> versions = new HashMap<>();
    final Map<String, String> pages = new HashMap<>();
    /** {"_userId","_storeId","addTime"} */
    final List<JsonObject> favourites = new ArrayList<>();
    /** {"_userId","_storeId","addTime"}, newest last */
    final List<JsonObject> footprints = new ArrayList<>();
    final Set<String> videoLikes = new HashSet<>();
    final Set<String> videoCollects = new HashSet<>();

    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<Long, Long> payPasswordOk = new HashMap<>();
    private final Map<String, Long> seq = new HashMap<>();
    private long orderSeq;
    byte[] apk;

    // ------------------------------------------------------------------ loading

    static BackendState load(String dataFile) {
        try {
            String text = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
            BackendState s = new BackendState();
            s.init(JsonParser.parseString(text).getAsJsonObject());
            return s;
        } catch (java.io.IOException e) {
            throw new IllegalStateException("backend seed file not readable: " + Paths.get(dataFile).toAbsolutePath(), e);
        }
    }

    private void init(JsonObject seed) {
        long now = System.currentTimeMillis();
        resolveTimes(seed, now);
        if (Json.has(seed, "settings")) settings = seed.getAsJsonObject("settings");

        for (JsonObject u : Json.objects(seed, "users")) {
            JsonObject user = u.deepCopy();
            long id = Json.lng(user, "id");
            move(user, "password", "_password");
            move(user, "payPassword", "_payPassword");
            move(user, "promoter", "_promoter");
            JsonObject wallet = Json.has(user, "wallet") ? user.remove("wallet").getAsJsonObject() : new JsonObject();
            JsonObject verify = Json.has(user, "verify") ? user.remove("verify").getAsJsonObject() : null;
            defaults(user);
            users.put(id, user);
            wallets.put(id, newWallet(id, wallet));
            if (verify != null) verifies.put(id, verify);
            bump("user", id);
        }
        for (JsonObject u : users.values()) {
            String promoter = Json.str(u, "_promoter");
            JsonObject p = promoter == null ? null : userByPhone(promoter);
            u.remove("_promoter");
            if (p != null) u.addProperty("promoterUserId", Json.lng(p, "id"));
        }
        areas.addAll(Json.objects(seed, "areas"));
        storeClasses.addAll(Json.objects(seed, "storeClasses"));
        for (JsonObject st : Json.objects(seed, "stores")) {
            JsonObject store = st.deepCopy();
            JsonObject owner = userByPhone(Json.str(store, "owner"));
            store.remove("owner");
            if (owner != null) store.addProperty("_ownerId", Json.lng(owner, "id"));
            if (!Json.has(store, "addTime")) store.addProperty("addTime", Json.now());
            stores.put(Json.lng(store, "id"), store);
        }
        for (JsonObject c : Json.objects(seed, "goodsClasses")) goodsClasses.put(Json.lng(c, "id"), c);
        for (JsonObject g : Json.objects(seed, "goods")) goods.put(Json.lng(g, "id"), g);
        for (JsonObject a : Json.objects(seed, "addresses")) {
            JsonObject address = a.deepCopy();
            address.addProperty("_userId", Json.lng(userByPhone(Json.str(address, "user")), "id"));
            address.remove("user");
            addresses.put(Json.lng(address, "id"), address);
            bump("address", Json.lng(address, "id"));
        }
        cancelReasons.addAll(Json.objects(seed, "cancelReasons"));
        notices.addAll(Json.objects(seed, "notices"));
        for (JsonObject m : Json.objects(seed, "messages")) {
            JsonObject msg = m.deepCopy();
            msg.addProperty("_userId", Json.lng(userByPhone(Json.str(msg, "user")), "id"));
            msg.remove("user");
            messages.put(Json.lng(msg, "id"), msg);
            bump("message", Json.lng(msg, "id"));
        }
        for (JsonObject v : Json.objects(seed, "videos")) {
            videos.put(Json.lng(v, "id"), v);
            bump("video", Json.lng(v, "id"));
        }
        ads.addAll(Json.objects(seed, "ads"));
        if (Json.has(seed, "versions")) {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("versions").entrySet()) {
                versions.put(e.getKey(), e.getValue().getAsJsonObject());
            }
        }
        if (Json.has(seed, "pages")) {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("pages").entrySet()) {
                pages.put(e.getKey(), e.getValue().getAsString());
            }
        }
        for (JsonObject f : Json.objects(seed, "favourites")) {
            favourites.add(link(f));
        }
        for (JsonObject f : Json.objects(seed, "footprints")) {
            footprints.add(link(f));
        }
        for (JsonObject l : Json.objects(seed, "videoLikes")) {
            videoLikes.add(Json.lng(userByPhone(Json.str(l, "user")), "id") + ":" + Json.lng(l, "videoId"));
        }
        for (JsonObject l : Json.objects(seed, "videoCollects")) {
            videoCollects.add(Json.lng(userByPhone(Json.str(l, "user")), "id") + ":" + Json.lng(l, "videoId"));
        }
        for (JsonObject c : Json.objects(seed, "videoComments")) {
            JsonObject vc = c.deepCopy();
            JsonObject u = userByPhone(Json.str(vc, "user"));
            vc.remove("user");
            vc.addProperty("_userId", Json.lng(u, "id"));
            vc.addProperty("nickName", Json.str(u, "nickName"));
            vc.addProperty("headPhoto", Json.str(u, "headPhoto"));
            videoComments.add(vc);
        }
        for (JsonObject o : Json.objects(seed, "orders")) OrderApis.seedOrder(this, o);
        for (JsonObject c : Json.objects(seed, "comments")) {
            JsonObject comment = c.deepCopy();
            JsonObject u = userByPhone(Json.str(comment, "user"));
            comment.remove("user");
            comment.addProperty("_userId", Json.lng(u, "id"));
            comment.addProperty("nickName", Json.str(u, "nickName"));
            comment.addProperty("headPhoto", Json.str(u, "headPhoto"));
            move(comment, "storeId", "_storeId");
            Long orderNumber = Json.lng(comment, "orderNumber");
            if (orderNumber != null && orders.containsKey(orderNumber)) {
                orders.get(orderNumber).addProperty("comment", true);
                comment.addProperty("_storeId", Json.lng(orders.get(orderNumber), "storeId"));
            }
            comments.add(comment);
        }
        apk = makeApk();
    }

    private JsonObject link(JsonObject f) {
        JsonObject out = new JsonObject();
        out.addProperty("_userId", Json.lng(userByPhone(Json.str(f, "user")), "id"));
        out.addProperty("_storeId", Json.lng(f, "storeId"));
        out.addProperty("addTime", Json.has(f, "addTime") ? Json.str(f, "addTime") : Json.now());
        return out;
    }

    private static void move(JsonObject o, String from, String to) {
        if (o.has(from)) o.add(to, o.remove(from));
    }

    /** Fills the User bean fields the app unboxes or shows. */
    static void defaults(JsonObject user) {
        if (!user.has("isEnbale")) user.addProperty("isEnbale", true);
        if (!user.has("userType")) user.addProperty("userType", 1);
        if (!user.has("level")) user.addProperty("level", 1);
        if (!user.has("levelName")) user.addProperty("levelName", "普通会员");
        if (!user.has("sex")) user.addProperty("sex", "保密");
        if (!user.has("alipayId")) user.addProperty("alipayId", "");
        if (!user.has("wxId")) user.addProperty("wxId", "");
        if (!user.has("headPhoto")) user.addProperty("headPhoto", "");
        if (!user.has("addTime")) user.addProperty("addTime", Json.now());
        if (!user.has("nickName")) {
            String phone = Json.str(user, "userName");
            user.addProperty("nickName", phone != null && phone.length() == 11
                    ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
        }
    }

    static JsonObject newWallet(long userId, JsonObject seed) {
        JsonObject w = new JsonObject();
        w.addProperty("userId", userId);
        for (String k : new String[]{"currentEnableIntegral", "currentLockIntegral", "currentAgentFee",
                "currentGoodsFee", "currentConsumeVolume", "shareFee"}) {
            w.addProperty(k, Json.money(seed, k));
        }
        return w;
    }

    /** "@-90m", "@-3h", "@-2d" anywhere in the seed become times that far before now. */
    private static void resolveTimes(JsonElement e, long now) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement v = en.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                    Matcher m = RELATIVE_TIME.matcher(v.getAsString());
                    if (m.matches()) en.setValue(new JsonPrimitive(Json.time(now - offset(m))));
                } else {
                    resolveTimes(v, now);
                }
            }
        } else if (e.isJsonArray()) {
            for (JsonElement v : e.getAsJsonArray()) resolveTimes(v, now);
        }
    }

    private static long offset(Matcher m) {
        long n = Long.parseLong(m.group(1));
        switch (m.group(2)) {
            case "m":
                return n * 60_000L;
            case "h":
                return n * 3_600_000L;
            default:
                return n * 86_400_000L;
        }
    }

    // ------------------------------------------------------------------ ids

    private void bump(String kind, long id) {
        Long cur = seq.get(kind);
        if (cur == null || cur < id) seq.put(kind, id);
    }

    long nextId(String kind) {
        long id = seq.getOrDefault(kind, 0L) + 1;
        seq.put(kind, id);
        return id;
    }

    /** Order numbers look like yyMMddHHmmss + 4 digits. */
    long nextOrderNumber() {
        long base = Long.parseLong(new SimpleDateFormat("yyMMddHHmmss").format(new Date())) * 10000L;
        long n;
        do {
            n = base + (orderSeq++ % 10000);
        } while (orders.containsKey(n));
        return n;
    }

    // ------------------------------------------------------------------ users, tokens, sms

    JsonObject userByPhone(String phone) {
        if (phone == null) return null;
        for (JsonObject u : users.values()) if (phone.equals(Json.str(u, "userName"))) return u;
        return null;
    }

    String issueToken(long userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    JsonObject userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        Long id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /** Makes a 6-digit code for (type, phone), prints it (this server stands in for the SMS gateway). */
    String sendSms(String type, String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(type + ":" + phone, new String[]{code, String.valueOf(System.currentTimeMillis())});
        lastSms.put(phone, code);
        System.out.println("[backend] SMS " + type + " code for " + phone + ": " + code);
        return code;
    }

    String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    /** Checks and uses up the code sent for (type, phone). */
    void useSms(String type, String phone, String code) {
        String[] sent = smsCodes.get(type + ":" + phone);
        if (code == null || code.trim().isEmpty()) throw Router.fail("请输入短信验证码");
        if (sent == null || System.currentTimeMillis() - Long.parseLong(sent[1]) > SMS_VALID_MILLIS) {
            throw Router.fail("验证码已失效，请重新获取");
        }
        if (!sent[0].equals(code.trim())) throw Router.fail("验证码错误");
        smsCodes.remove(type + ":" + phone);
    }

    /** Remembers that the user just gave the right pay password (user/checkPassword). */
    void payPasswordChecked(long userId) {
        payPasswordOk.put(userId, System.currentTimeMillis());
    }

    /** True (and used up) when the pay password was checked within the last minutes. */
    boolean takePayPassword(long userId) {
        Long at = payPasswordOk.remove(userId);
        return at != null && System.currentTimeMillis() - at <= PAY_PASSWORD_VALID_MILLIS;
    }

    // ------------------------------------------------------------------ wallet

    JsonObject wallet(long userId) {
        return wallets.computeIfAbsent(userId, id -> newWallet(id, new JsonObject()));
    }

    BigDecimal walletAdd(long userId, String field, BigDecimal delta) {
        JsonObject w = wallet(userId);
        BigDecimal v = Json.money(w, field).add(delta);
        w.addProperty(field, Json.money(v));
        return v;
    }

    // ------------------------------------------------------------------ stores

    JsonObject storeClass(Long id) {
        for (JsonObject c : storeClasses) if (id != null && id.equals(Json.lng(c, "id"))) return c;
        return null;
    }

    boolean isFavourite(long userId, long storeId) {
        for (JsonObject f : favourites) {
            if (Json.lng(f, "_userId") == userId && Json.lng(f, "_storeId") == storeId) return true;
        }
        return false;
    }

    /** Average review score of a store (one decimal), or its seeded score when it has none. */
    float storeScore(JsonObject store) {
        long id = Json.lng(store, "id");
        int n = 0;
        int sum = 0;
        for (JsonObject c : comments) {
            if (Json.lng(c, "_storeId", -1) == id) {
                n++;
                sum += Json.integer(c, "score", 5);
            }
        }
        if (n == 0) return Json.has(store, "totalScore") ? store.get("totalScore").getAsFloat() : 5.0f;
        return BigDecimal.valueOf(sum).divide(BigDecimal.valueOf(n), 1, RoundingMode.HALF_UP).floatValue();
    }

    /** CreateStoreInfo as the app reads it; distance (m) when coordinates are given, isCollect for the user. */
    JsonObject storeView(JsonObject store, JsonObject user, Double lat, Double lon) {
        JsonObject out = Json.pub(store);
        JsonObject cls = storeClass(Json.lng(store, "sellerClassId"));
        if (cls != null) out.addProperty("sellerClassName", Json.str(cls, "className"));
        out.addProperty("totalScore", storeScore(store));
        if (lat != null && lon != null) out.addProperty("distance", storeDistance(store, lat, lon));
        // the app unboxes isCollect, so it is false rather than absent when nobody is logged in
        out.addProperty("isCollect", user != null && isFavourite(Json.lng(user, "id"), Json.lng(store, "id")));
        return out;
    }

    int storeDistance(JsonObject store, double lat, double lon) {
        return (int) Math.round(Json.distance(lat, lon, Json.dbl(store, "latitude"), Json.dbl(store, "longitude")));
    }

    boolean storeHasGoods(long storeId) {
        for (JsonObject g : goods.values()) {
            if (Json.lng(g, "storeId") == storeId && Json.bool(g, "isOnline", true)) return true;
        }
        return false;
    }

    /** BarCodeGoods as the app reads it, with the user's cart count. */
    JsonObject goodsView(JsonObject g, JsonObject user) {
        JsonObject out = Json.pub(g);
        int count = 0;
        if (user != null) {
            for (JsonObject c : carts.values()) {
                if (Json.lng(c, "_userId") == Json.lng(user, "id") && Json.lng(c, "goodsId") == Json.lng(g, "id")) {
                    count += Json.integer(c, "goodsCount", 0);
                }
            }
        }
        out.addProperty("cartCount", count);
        JsonObject cls = goodsClasses.get(Json.lng(g, "classId"));
        if (cls != null) out.add("category", Json.pub(cls));
        return out;
    }

    // ------------------------------------------------------------------ verification

    /** Decides a pending real-name application: a valid 18-digit ID number and a name pass. */
    void review(JsonObject verify) {
        if (Json.integer(verify, "approveStatus", -1) != 10) return;
        String name = Json.text(verify, "realName");
        boolean ok = name != null && name.length() >= 2 && validIdNumber(Json.str(verify, "number"));
        verify.addProperty("approveStatus", ok ? 20 : 0);
        verify.remove("_appliedAt");
        System.out.println("[backend] real-name verification of user " + Json.lng(verify, "_userId")
                + (ok ? " approved" : " refused"));
    }

    static boolean validIdNumber(String n) {
        if (n == null || !n.matches("\\d{17}[0-9Xx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String check = "10X98765432";
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (n.charAt(i) - '0') * w[i];
        return Character.toUpperCase(n.charAt(17)) == check.charAt(sum % 11);
    }

    // ------------------------------------------------------------------ files

    /** Keeps an upload and returns the Picture bean: its URL is picHost + path + "/" + name. */
    JsonObject saveUpload(String kind, String originalName, byte[] data) {
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        String suffix = "";
        if (originalName != null && originalName.lastIndexOf('.') >= 0) {
            suffix = originalName.substring(originalName.lastIndexOf('.')).toLowerCase();
        }
        String path = "upload/" + kind + "/" + day;
        String name = UUID.randomUUID().toString().replace("-", "").substring(0, 16) + suffix;
        files.put(path + "/" + name, data);
        JsonObject pic = new JsonObject();
        pic.addProperty("path", path);
        pic.addProperty("name", name);
        pic.addProperty("originalName", originalName);
        return pic;
    }

    /** Bytes of a picture under the picture host: an upload, or a generated image for seed paths. */
    byte[] picture(String path) {
        byte[] b = files.get(path);
        if (b == null && path.startsWith("seed/")) {
            b = png(0xFF000000 | (path.hashCode() & 0xFFFFFF));
            files.put(path, b);
        }
        return b;
    }

    /** A 32x32 single-colour PNG. */
    static byte[] png(int argb) {
        try {
            int size = 32;
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < size; y++) {
                raw.write(0);
                for (int x = 0; x < size; x++) {
                    raw.write((argb >> 16) & 0xFF);
                    raw.write((argb >> 8) & 0xFF);
                    raw.write(argb & 0xFF);
                }
            }
            Deflater d = new Deflater();
            d.setInput(raw.toByteArray());
            d.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (!d.finished()) z.write(buf, 0, d.deflate(buf));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            byte[] ihdr = {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0};
            chunk(out, "IHDR", ihdr);
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws java.io.IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(int32(data.length));
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(int32((int) crc.getValue()));
    }

    private static byte[] int32(int v) {
        return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }

    /** The downloadable package of the current app version: a small zip naming its version. */
    private byte[] makeApk() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
                zip.write("Manifest-Version: 1.0\r\nCreated-By: backend stand-in\r\n\r\n".getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
                JsonArray list = new JsonArray();
                for (Map.Entry<String, JsonObject> e : versions.entrySet()) list.add(Json.pub(e.getValue()));
                zip.putNextEntry(new ZipEntry("assets/version.json"));
                zip.write(list.toString().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return bytes.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Full URL on the picture host for a picture path such as "seed/logo.png", for fields the app reads as URLs. */
    String pic(String path) {
        return path == null || path.isEmpty() || path.contains("://") ? path : absolute("pic/" + path);
    }

    /** Absolute URL for a server-relative link such as "h5/x" or "download/app.apk". */
    String absolute(String url) {
        if (url == null || url.isEmpty() || url.contains("://")) return url;
        return root + (url.startsWith("/") ? url.substring(1) : url);
    }
}
