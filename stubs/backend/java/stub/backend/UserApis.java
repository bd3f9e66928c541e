// Stand-in for the app's backend API: account and "my" endpoints — UserApi, SmsApi,
// UserVerifyApi, UserAddressApi, UploadApi, WalletApi (core + o2o), UserMessageApi, CommonApi,
// AreaApi, AdApi, and the team endpoints of StoreApi.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import static stub.backend.Router.Auth.PUBLIC;
import static stub.backend.Router.Auth.USER;
import static stub.backend.Router.fail;

final class UserApis {
    private final BackendState s;

    private UserApis(BackendState s) {
        this.s = s;
    }

    static void register(Router r, BackendState state) {
        UserApis a = new UserApis(state);
        // UserApi
        r.post("user/register", PUBLIC, a::register);
        r.post("user/login", PUBLIC, a::login);
        r.post("user/forgetPassword", PUBLIC, a::forgetPassword);
        r.get("user/info", USER, c -> Json.pub(c.user));
        r.post("user/info/update", USER, a::updateInfo);
        r.get("user/info/{userName}", PUBLIC, a::userByName);
        r.post("user/checkPassword", USER, a::checkPassword);
        r.post("user/listDirectUser", USER, a::directUsers);
        r.get("user/userShare", USER, a::share);
        // SmsApi
        r.get("smscode/send/reg/{phone}", PUBLIC, c -> a.sms(c, "reg"));
        r.get("smscode/send/forget/{phone}", PUBLIC, c -> a.sms(c, "forget"));
        r.get("smscode/send/cash/{phone}", PUBLIC, c -> a.sms(c, "cash"));
        // UserVerifyApi
        r.get("userverify/ok", USER, a::verifyState);
        r.post("userverify/apply", USER, c -> a.applyVerify(c, false));
        r.post("userverify/userUpdate", USER, c -> a.applyVerify(c, true));
        // UserAddressApi
        r.get("useraddress/list", USER, a::addressList);
        r.post("useraddress/save", USER, a::addressSave);
        r.post("useraddress/update", USER, a::addressUpdate);
        r.get("useraddress/delete/{id}", USER, a::addressDelete);
        r.get("useraddress/defaultAddress", USER, a::defaultAddress);
        // UploadApi
        r.post("upload/userPhoto", USER, c -> a.upload(c, "userPhoto"));
        r.post("upload/store", USER, c -> a.upload(c, "store"));
        // WalletApi (core) and the o2o module's WalletApi
        r.get("userwallet/info", USER, c -> Json.pub(state.wallet(c.userId())));
        r.post("userwallet/xyPagList", USER, a::voucherPayments);
        // UserMessageApi
        r.get("usernotice/list", PUBLIC, a::notices);
        r.post("usermessage/list", USER, a::messages);
        r.get("usermessage/read/{id}", USER, a::readMessage);
        // CommonApi, AreaApi, AdApi
        r.get("system/version/{type*}", PUBLIC, a::version);
        r.get("aliyunsts/getSTS", PUBLIC, a::sts);
        r.get("gbarea/listAreaByParentId/{id}", PUBLIC, a::areas);
        r.post("appadvertmanagement/carouselPic", PUBLIC, a::ads);
        // StoreApi: my promotion team's stores
        r.post("sellerstoreotherapply/proMchList", USER, a::teamStores);
        r.post("sellerstoreotherapply/storeDetail", USER, a::teamStoreDetail);
    }

    // ------------------------------------------------------------------ account

    private Object register(Router.Ctx c) {
        JsonObject b = c.body();
        String phone = phone(Json.text(b, "userName"));
        String password = Json.str(b, "password");
        if (password == null || password.length() < 6) throw fail("密码不能少于6位");
        if (s.userByPhone(phone) != null) throw fail("该手机号已注册");
        Long promoterId = Json.lng(b, "promoterUserId");
        if (promoterId == null) throw fail("请填写推荐人");
        if (!s.users.containsKey(promoterId)) throw fail("推荐人不存在");
        s.useSms("reg", phone, Json.str(b, "smsCode"));
        long id = s.nextId("user");
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("userName", phone);
        u.addProperty("_password", password);
        // The app has no screen to set a pay password: it starts as the login password.
        u.addProperty("_payPassword", password);
        u.addProperty("promoterUserId", promoterId);
        BackendState.defaults(u);
        s.users.put(id, u);
        s.wallet(id);
        return c.msg("注册成功", "注册成功");
    }

    private Object login(Router.Ctx c) {
        JsonObject b = c.body();
        String phone = Json.text(b, "userName");
        if (phone == null) throw fail("请输入手机号");
        JsonObject u = s.userByPhone(phone);
        if (u == null) throw fail("账号不存在");
        if (!String.valueOf(Json.str(b, "password")).equals(Json.str(u, "_password"))) throw fail("密码错误");
        if (!Json.bool(u, "isEnbale", true)) throw fail("账号已被禁用");
        return c.msg("登录成功", s.issueToken(Json.lng(u, "id")));
    }

    private Object forgetPassword(Router.Ctx c) {
        JsonObject b = c.body();
        String phone = phone(Json.text(b, "userName"));
        JsonObject u = s.userByPhone(phone);
        if (u == null) throw fail("该手机号未注册");
        String password = Json.str(b, "password");
        if (password == null || password.length() < 6) throw fail("密码不能少于6位");
        s.useSms("forget", phone, Json.str(b, "smsCode"));
        u.addProperty("_password", password);
        return c.msg("密码修改成功", "密码修改成功");
    }

    private Object updateInfo(Router.Ctx c) {
        JsonObject b = c.body();
        String nick = Json.text(b, "nickName");
        String head = Json.text(b, "headPhoto");
        String sex = Json.text(b, "sex");
        if (nick == null && head == null && sex == null) throw fail("没有要修改的信息");
        if (nick != null && nick.length() > 20) throw fail("昵称不能超过20个字");
        if (sex != null && !sex.equals("男") && !sex.equals("女") && !sex.equals("保密")) throw fail("性别不正确");
        if (nick != null) c.user.addProperty("nickName", nick);
        if (head != null) c.user.addProperty("headPhoto", head);
        if (sex != null) c.user.addProperty("sex", sex);
        return c.msg("修改成功", "修改成功");
    }

    private Object userByName(Router.Ctx c) {
        JsonObject u = s.userByPhone(c.param("userName"));
        if (u == null) throw fail("用户不存在");
        return Json.pub(u);
    }

    private Object checkPassword(Router.Ctx c) {
        String password = Json.str(c.body(), "password");
        if (password == null || !password.equals(Json.str(c.user, "_payPassword"))) throw fail("支付密码错误");
        s.payPasswordChecked(c.userId());
        return c.msg("验证成功", "验证成功");
    }

    private Object sms(Router.Ctx c, String type) {
        String phone = phone(c.param("phone"));
        boolean registered = s.userByPhone(phone) != null;
        if ("reg".equals(type) && registered) throw fail("该手机号已注册");
        if (!"reg".equals(type) && !registered) throw fail("该手机号未注册");
        s.sendSms(type, phone);
        return c.msg("验证码已发送", "验证码已发送");
    }

    private static String phone(String phone) {
        if (phone == null || !phone.trim().matches("1\\d{10}")) throw fail("请输入正确的手机号");
        return phone.trim();
    }

    // ------------------------------------------------------------------ team and share

    private Object directUsers(Router.Ctx c) {
        JsonObject b = c.body();
        Integer type = Json.integer(b, "userType");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : s.users.values()) {
            if (Json.lng(u, "promoterUserId", -1) != c.userId()) continue;
            if (type != null && Json.integer(u, "userType", 1) != type) continue;
            JsonObject row = new JsonObject();
            JsonObject v = s.verifies.get(Json.lng(u, "id"));
            String real = v != null && Json.integer(v, "approveStatus", -1) == 20 ? Json.str(v, "realName") : null;
            row.addProperty("realName", real != null ? real : Json.str(u, "nickName"));
            row.addProperty("levelName", Json.str(u, "levelName"));
            row.addProperty("regTime", Json.str(u, "addTime"));
            row.addProperty("userName", Json.str(u, "userName"));
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject o) -> Json.str(o, "regTime")).reversed());
        JsonObject page = Json.page(rows, b, 20);
        JsonObject out = new JsonObject();
        out.add("promoteUsers", page.get("list"));
        out.addProperty("totalPromoteCount", rows.size());
        return out;
    }

    private Object share(Router.Ctx c) {
        JsonObject cfg = Json.has(s.settings, "share") ? s.settings.getAsJsonObject("share") : new JsonObject();
        JsonObject out = new JsonObject();
        out.addProperty("url", s.absolute("h5/invite?promoter=" + Json.str(c.user, "userName")));
        out.addProperty("title", Json.has(cfg, "title") ? Json.str(cfg, "title") : "邀请你一起来逛附近的店");
        out.addProperty("content", Json.has(cfg, "content") ? Json.str(cfg, "content") : "");
        out.addProperty("logPhoto", s.pic(Json.str(cfg, "logPhoto")));
        return out;
    }

    private List<JsonObject> myTeamStores(long userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : s.stores.values()) {
            JsonObject owner = s.users.get(Json.lng(st, "_ownerId", -1));
            if (owner != null && Json.lng(owner, "promoterUserId", -1) == userId) out.add(st);
        }
        return out;
    }

    private Object teamStores(Router.Ctx c) {
        JsonObject b = c.body();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject st : myTeamStores(c.userId())) {
            JsonObject owner = s.users.get(Json.lng(st, "_ownerId"));
            JsonObject row = new JsonObject();
            row.addProperty("storeId", Json.lng(st, "id"));
            row.addProperty("storeName", Json.str(st, "merchantAlias"));
            row.addProperty("imgLogo", Json.str(st, "imgLogo"));
            row.addProperty("addTime", Json.str(st, "addTime"));
            row.addProperty("userName", Json.str(owner, "userName"));
            row.addProperty("levelName", Json.str(owner, "levelName"));
            row.addProperty("totalFans", Json.integer(st, "fansCount", 0));
            rows.add(row);
        }
        String sidx = Json.text(b, "sidx");
        boolean asc = "asc".equalsIgnoreCase(Json.text(b, "order"));
        Comparator<JsonObject> cmp = "fans_count".equals(sidx)
                ? Comparator.comparing((JsonObject o) -> Json.integer(o, "totalFans", 0))
                : Comparator.comparing((JsonObject o) -> Json.str(o, "addTime"));
        rows.sort(asc && sidx != null ? cmp : cmp.reversed());
        return Json.page(rows, b, 20);
    }

    private Object teamStoreDetail(Router.Ctx c) {
        JsonObject b = c.body();
        Long storeId = Json.lng(b, "storeId");
        JsonObject store = null;
        for (JsonObject st : myTeamStores(c.userId())) if (Json.lng(st, "id").equals(storeId)) store = st;
        if (store == null) throw fail("该店铺不在您的团队中");
        String time = Json.text(b, "time");
        String day = time == null ? Json.now().substring(0, 10) : time.substring(0, Math.min(10, time.length()));
        int fans = 0;
        for (JsonObject f : s.favourites) {
            if (Json.lng(f, "_storeId").equals(storeId) && Json.str(f, "addTime").startsWith(day)) fans++;
        }
        int trades = 0;
        for (JsonObject o : s.orders.values()) {
            String paid = Json.str(o, "payOrderTime");
            if (Json.lng(o, "storeId").equals(storeId) && paid != null && paid.startsWith(day)) trades++;
        }
        JsonObject out = new JsonObject();
        out.addProperty("newFansCount", fans);
        out.addProperty("newTansCount", trades);
        return out;
    }

    // ------------------------------------------------------------------ real-name verification

    private Object verifyState(Router.Ctx c) {
        JsonObject v = s.verifies.get(c.userId());
        if (v == null) {
            JsonObject none = new JsonObject();
            none.addProperty("approveStatus", -1);
            return none;
        }
        long delay = Json.lng(s.settings, "verifyReviewSeconds", 5) * 1000L;
        if (Json.integer(v, "approveStatus", -1) == 10
                && System.currentTimeMillis() - Json.lng(v, "_appliedAt", 0) >= delay) {
            s.review(v);
        }
        return Json.pub(v);
    }

    private Object applyVerify(Router.Ctx c, boolean again) {
        JsonObject v = s.verifies.get(c.userId());
        int status = v == null ? -1 : Json.integer(v, "approveStatus", -1);
        if (status == 20) throw fail("您已完成实名认证");
        if (status == 10) throw fail("认证审核中，请耐心等待");
        if (again && status != 0) throw fail("当前认证状态无需重新提交");
        JsonObject b = c.body();
        String name = Json.text(b, "realName");
        String number = Json.text(b, "number");
        String front = Json.text(b, "frontPhoto");
        String back = Json.text(b, "backPhoto");
        if (name == null || number == null || front == null || back == null) throw fail("请完善认证信息");
        if (!number.matches("\\d{17}[0-9Xx]")) throw fail("身份证号码格式不正确");
        JsonObject nv = new JsonObject();
        nv.addProperty("realName", name);
        nv.addProperty("number", number.toUpperCase());
        nv.addProperty("frontPhoto", front);
        nv.addProperty("backPhoto", back);
        nv.addProperty("approveStatus", 10);
        nv.addProperty("_userId", c.userId());
        nv.addProperty("_appliedAt", System.currentTimeMillis());
        s.verifies.put(c.userId(), nv);
        return c.msg("提交成功，请等待审核", "提交成功");
    }

    // ------------------------------------------------------------------ addresses

    private List<JsonObject> myAddresses(long userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : s.addresses.values()) if (Json.lng(a, "_userId") == userId) out.add(a);
        return out;
    }

    private JsonObject myAddress(Router.Ctx c, Long id) {
        JsonObject a = id == null ? null : s.addresses.get(id);
        if (a == null || Json.lng(a, "_userId") != c.userId()) throw fail("地址不存在");
        return a;
    }

    private Object addressList(Router.Ctx c) {
        List<JsonObject> list = myAddresses(c.userId());
        list.sort(Comparator.comparing((JsonObject a) -> !Json.bool(a, "isChecked", false)));
        JsonArray out = new JsonArray();
        for (JsonObject a : list) out.add(Json.pub(a));
        return out;
    }

    private void copyAddress(JsonObject from, JsonObject to) {
        for (String k : new String[]{"userName", "phone", "address", "areaInfo", "latitude", "longitude"}) {
            if (Json.has(from, k)) to.addProperty(k, Json.str(from, k));
        }
        if (Json.has(from, "areaId")) to.addProperty("areaId", Json.lng(from, "areaId"));
        if (Json.text(to, "userName") == null) throw fail("请填写联系人");
        if (Json.text(to, "phone") == null) throw fail("请输入手机号码");
        if (Json.text(to, "address") == null) throw fail("请填写详细地址");
        if (Json.dbl(to, "latitude") == null || Json.dbl(to, "longitude") == null) throw fail("请定位位置信息");
    }

    private void makeDefault(long userId, JsonObject address) {
        for (JsonObject a : myAddresses(userId)) a.addProperty("isChecked", a == address);
    }

    private Object addressSave(Router.Ctx c) {
        JsonObject a = new JsonObject();
        copyAddress(c.body(), a);
        long id = s.nextId("address");
        a.addProperty("id", id);
        a.addProperty("isChecked", false);
        a.addProperty("_userId", c.userId());
        boolean first = myAddresses(c.userId()).isEmpty();
        s.addresses.put(id, a);
        if (first || Json.bool(c.body(), "isChecked", false)) makeDefault(c.userId(), a);
        return c.msg("添加成功", "添加成功");
    }

    private Object addressUpdate(Router.Ctx c) {
        JsonObject a = myAddress(c, Json.lng(c.body(), "id"));
        JsonObject copy = a.deepCopy();
        copyAddress(c.body(), copy);
        for (String k : copy.keySet()) a.add(k, copy.get(k));
        if (Json.bool(c.body(), "isChecked", false)) makeDefault(c.userId(), a);
        else a.addProperty("isChecked", false);
        return c.msg("修改成功", "修改成功");
    }

    private Object addressDelete(Router.Ctx c) {
        JsonObject a = myAddress(c, c.longParam("id"));
        s.addresses.remove(Json.lng(a, "id"));
        List<JsonObject> left = myAddresses(c.userId());
        if (Json.bool(a, "isChecked", false) && !left.isEmpty()) makeDefault(c.userId(), left.get(0));
        return c.msg("删除成功", "删除成功");
    }

    private Object defaultAddress(Router.Ctx c) {
        for (JsonObject a : myAddresses(c.userId())) {
            if (Json.bool(a, "isChecked", false)) return Json.pub(a);
        }
        return c.msg("暂无默认地址", null);
    }

    // ------------------------------------------------------------------ uploads, wallet

    private Object upload(Router.Ctx c, String kind) {
        JsonArray out = new JsonArray();
        for (Multipart.Part p : Multipart.parse(c.header("Content-Type"), c.bodyBytes)) {
            if (p.fileName == null || p.data.length == 0) continue;
            out.add(s.saveUpload(kind, p.fileName, p.data));
        }
        if (out.size() == 0) throw fail("请选择要上传的图片");
        return c.msg("上传成功", out);
    }

    private Object voucherPayments(Router.Ctx c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : s.payments) {
            if (Json.lng(p, "_userId") == c.userId() && "xypay".equals(Json.str(p, "_payType"))) rows.add(Json.pub(p));
        }
        rows.sort(Comparator.comparing((JsonObject o) -> Json.str(o, "payTime")).reversed());
        return Json.page(rows, c.body(), 10);
    }

    // ------------------------------------------------------------------ messages

    private Object notices(Router.Ctx c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : s.notices) rows.add(Json.pub(n));
        rows.sort(Comparator.comparing((JsonObject o) -> Json.str(o, "addTime")).reversed());
        JsonObject out = new JsonObject();
        out.add("list", Json.array(rows));
        out.addProperty("totalCount", rows.size());
        return out;
    }

    private Object messages(Router.Ctx c) {
        JsonObject b = c.body();
        Boolean read = Json.bool(b, "isRead");
        Integer sysType = Json.integer(b, "sysType");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : s.messages.values()) {
            if (Json.lng(m, "_userId") != c.userId()) continue;
            if (read != null && Json.bool(m, "isRead", false) != read) continue;
            if (sysType != null && Json.integer(m, "sysType", 1) != sysType) continue;
            rows.add(Json.pub(m));
        }
        rows.sort(Comparator.comparing((JsonObject o) -> Json.str(o, "addTime")).reversed());
        return Json.page(rows, b, 20);
    }

    private Object readMessage(Router.Ctx c) {
        JsonObject m = s.messages.get(c.longParam("id"));
        if (m == null || Json.lng(m, "_userId") != c.userId()) throw fail("消息不存在");
        m.addProperty("isRead", true);
        return c.msg("已读", "已读");
    }

    // ------------------------------------------------------------------ common

    private Object version(Router.Ctx c) {
        JsonObject v = s.versions.get(c.param("type"));
        if (v == null) throw fail("暂无版本信息");
        JsonObject out = Json.pub(v);
        out.addProperty("url", s.absolute(Json.str(v, "url")));
        return out;
    }

    private Object sts(Router.Ctx c) {
        JsonObject out = new JsonObject();
        // The key id, secret and token are random UUID text shaped like Alibaba Cloud STS output,
        // with an expiration one hour ahead. Alibaba Cloud STS returns temporary credentials that
        // can sign requests until they expire; these cannot sign any request.
        out.addProperty("accessKeyId", "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 20));
        out.addProperty("accessKeySecret", UUID.randomUUID().toString().replace("-", ""));
        out.addProperty("securityToken", UUID.randomUUID().toString() + UUID.randomUUID().toString());
        out.addProperty("expiration", Json.time(System.currentTimeMillis() + 3_600_000L));
        return out;
    }

    private Object areas(Router.Ctx c) {
        long parent = c.longParam("id");
        JsonArray out = new JsonArray();
        for (JsonObject a : s.areas) if (Json.lng(a, "parentId", -1) == parent) out.add(Json.pub(a));
        return out;
    }

    private Object ads(Router.Ctx c) {
        JsonObject b = c.body();
        Integer type = Json.integer(b, "advertType");
        Integer device = Json.integer(b, "deviceType");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject ad : s.ads) {
            if (type != null && !type.equals(Json.integer(ad, "advertType"))) continue;
            if (device != null && Json.has(ad, "deviceType") && !device.equals(Json.integer(ad, "deviceType"))) continue;
            JsonObject out = Json.pub(ad);
            if (Json.has(ad, "h5LinkUrl")) out.addProperty("h5LinkUrl", s.absolute(Json.str(ad, "h5LinkUrl")));
            rows.add(out);
        }
        rows.sort(Comparator.comparing((JsonObject o) -> Json.integer(o, "sequence", 0)));
        return Json.array(rows);
    }
}
