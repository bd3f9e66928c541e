// Stand-in for the app's backend API: discovery endpoints — StoreApi (categories, store list and
// info, favourites, footprints), BarCodeGoodsApi and ShortVideoApi (feed, likes, collections,
// comments).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import static stub.backend.Router.Auth.OPTIONAL;
import static stub.backend.Router.Auth.PUBLIC;
import static stub.backend.Router.Auth.USER;
import static stub.backend.Router.fail;

final class StoreApis {
    private final BackendState s;

    private StoreApis(BackendState s) {
        this.s = s;
    }

    static void register(Router r, BackendState state) {
        StoreApis a = new StoreApis(state);
        r.get("sellerstoreclass/list", PUBLIC, a::categories);
        r.post("sellerstore/list", OPTIONAL, a::storeList);
        r.get("sellerstore/info/{storeId}", OPTIONAL, a::storeInfo);
        r.post("sellerstorecollect/save", USER, a::favourite);
        r.post("sellerstorecollect/list", USER, a::favourites);
        r.post("sellerstorebrowsinghistory/list", USER, a::footprints);
        r.post("barcodestore/listAll", OPTIONAL, a::goodsAll);
        r.post("videoshortinfo/list", OPTIONAL, a::videos);
        r.get("videoshortinfo/clickGoods/{videoId}", USER, a::like);
        r.post("videoshortcollect/cancelOrCollectVideo", USER, a::collect);
        r.post("videoshortcomment/commentList", PUBLIC, a::videoComments);
        r.post("videoshortcomment/addComment", USER, a::addVideoComment);
    }

    private JsonObject store(Long id) {
        JsonObject st = id == null ? null : s.stores.get(id);
        if (st == null) throw fail("店铺不存在");
        return st;
    }

    // ------------------------------------------------------------------ stores

    private Object categories(Router.Ctx c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject cls : s.storeClasses) if (Json.bool(cls, "isEnable", true)) rows.add(Json.pub(cls));
        rows.sort(Comparator.comparing((JsonObject o) -> Json.integer(o, "sequence", 0)));
        return Json.array(rows);
    }

    private Object storeList(Router.Ctx c) {
        JsonObject b = c.body();
        Double lat = Json.dbl(b, "latitude");
        Double lon = Json.dbl(b, "longitude");
        String keyword = Json.text(b, "merchantAlias");
        Long areaId = Json.lng(b, "areaId");
        Long classId = Json.lng(b, "sellerClassId");
        String city = Json.text(b, "cityName");
        boolean hasGoods = Json.integer(b, "showHasGoods", 0) == 1;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject st : s.stores.values()) {
            if (Json.integer(st, "storeStatus", 1) != 1) continue;
            if (classId != null && !classId.equals(Json.lng(st, "sellerClassId"))) continue;
            if (!Json.matches(Json.str(st, "merchantAlias"), keyword) && !Json.matches(Json.str(st, "merchantName"), keyword)) continue;
            if (areaId != null && !String.valueOf(areaId).equals(Json.str(st, "merchantProvinceCode"))
                    && !String.valueOf(areaId).equals(Json.str(st, "merchantCityCode"))
                    && !String.valueOf(areaId).equals(Json.str(st, "merchantCountyCode"))) continue;
            if (city != null && !Json.matches(Json.str(st, "merchantCity"), city)) continue;
            if (hasGoods && !s.storeHasGoods(Json.lng(st, "id"))) continue;
            rows.add(s.storeView(st, c.user, lat, lon));
        }
        boolean asc = "asc".equalsIgnoreCase(Json.text(b, "order"));
        if ("fans_count".equals(Json.text(b, "sidx"))) {
            Comparator<JsonObject> byFans = Comparator.comparing((JsonObject o) -> Json.integer(o, "fansCount", 0));
            rows.sort(asc ? byFans : byFans.reversed());
        } else if (lat != null && lon != null) {
            rows.sort(Comparator.comparing((JsonObject o) -> Json.integer(o, "distance", 0)));
        }
        return Json.page(rows, b, 10);
    }

    private Object storeInfo(Router.Ctx c) {
        JsonObject st = store(c.longParam("storeId"));
        if (c.user != null) {
            long storeId = Json.lng(st, "id");
            for (Iterator<JsonObject> it = s.footprints.iterator(); it.hasNext(); ) {
                JsonObject f = it.next();
                if (Json.lng(f, "_userId") == c.userId() && Json.lng(f, "_storeId") == storeId) it.remove();
            }
            JsonObject f = new JsonObject();
            f.addProperty("_userId", c.userId());
            f.addProperty("_storeId", storeId);
            f.addProperty("addTime", Json.now());
            s.footprints.add(f);
        }
        return s.storeView(st, c.user, null, null);
    }

    private Object favourite(Router.Ctx c) {
        JsonObject st = store(Json.lng(c.body(), "storeId"));
        long storeId = Json.lng(st, "id");
        boolean now = s.isFavourite(c.userId(), storeId);
        Integer status = Json.integer(c.body(), "status");
        boolean want = status == null ? !now : status == 1;
        if (want && !now) {
            JsonObject f = new JsonObject();
            f.addProperty("_userId", c.userId());
            f.addProperty("_storeId", storeId);
            f.addProperty("addTime", Json.now());
            s.favourites.add(f);
            st.addProperty("fansCount", Json.integer(st, "fansCount", 0) + 1);
        } else if (!want && now) {
            for (Iterator<JsonObject> it = s.favourites.iterator(); it.hasNext(); ) {
                JsonObject f = it.next();
                if (Json.lng(f, "_userId") == c.userId() && Json.lng(f, "_storeId") == storeId) it.remove();
            }
            st.addProperty("fansCount", Math.max(0, Json.integer(st, "fansCount", 0) - 1));
        }
        return c.msg(want ? "收藏成功" : "已取消收藏", want ? "1" : "0");
    }

    private Object favourites(Router.Ctx c) {
        JsonObject b = c.body();
        Double lat = Json.dbl(b, "latitude");
        Double lon = Json.dbl(b, "longitude");
        List<JsonObject> rows = new ArrayList<>();
        for (int i = s.favourites.size() - 1; i >= 0; i--) {
            JsonObject f = s.favourites.get(i);
            JsonObject st = s.stores.get(Json.lng(f, "_storeId"));
            if (Json.lng(f, "_userId") != c.userId() || st == null) continue;
            JsonObject row = new JsonObject();
            row.addProperty("storeId", Json.lng(st, "id"));
            row.addProperty("name", Json.str(st, "merchantAlias"));
            row.addProperty("imgLogo", Json.str(st, "imgLogo"));
            row.addProperty("latitude", Json.str(st, "latitude"));
            row.addProperty("longitude", Json.str(st, "longitude"));
            row.addProperty("totalScore", String.valueOf(s.storeScore(st)));
            if (lat != null && lon != null) row.addProperty("distance", s.storeDistance(st, lat, lon));
            rows.add(row);
        }
        return Json.page(rows, b, 20);
    }

    private Object footprints(Router.Ctx c) {
        JsonObject b = c.body();
        Double lat = Json.dbl(b, "latitude");
        Double lon = Json.dbl(b, "longitude");
        List<JsonObject> rows = new ArrayList<>();
        for (int i = s.footprints.size() - 1; i >= 0; i--) {
            JsonObject f = s.footprints.get(i);
            JsonObject st = s.stores.get(Json.lng(f, "_storeId"));
            if (Json.lng(f, "_userId") != c.userId() || st == null) continue;
            JsonObject row = new JsonObject();
            row.addProperty("storeId", Json.lng(st, "id"));
            row.addProperty("storeName", Json.str(st, "merchantAlias"));
            row.addProperty("storePic", Json.str(st, "imgLogo"));
            row.addProperty("totalScore", s.storeScore(st));
            row.addProperty("addTime", Json.str(f, "addTime"));
            if (lat != null && lon != null) row.addProperty("distance", (double) s.storeDistance(st, lat, lon));
            rows.add(row);
        }
        return Json.page(rows, b, 20);
    }

    private Object goodsAll(Router.Ctx c) {
        JsonObject b = c.body();
        JsonObject st = store(Json.lng(b, "storeId"));
        long storeId = Json.lng(st, "id");
        Long classId = Json.lng(b, "classId");
        Boolean online = Json.bool(b, "isOnline");
        Boolean display = Json.bool(b, "isDisplay");
        JsonArray out = new JsonArray();
        for (JsonObject cls : s.goodsClasses.values()) {
            if (Json.lng(cls, "storeId") != storeId) continue;
            if (classId != null && !classId.equals(Json.lng(cls, "id"))) continue;
            JsonArray items = new JsonArray();
            for (JsonObject g : s.goods.values()) {
                if (!Json.lng(cls, "id").equals(Json.lng(g, "classId"))) continue;
                if (online != null && Json.bool(g, "isOnline", true) != online) continue;
                if (display != null && Json.bool(g, "isDisplay", true) != display) continue;
                items.add(s.goodsView(g, c.user));
            }
            if (items.size() == 0) continue;
            JsonObject group = new JsonObject();
            group.add("barcodeClass", Json.pub(cls));
            group.add("barcodeStore", items);
            out.add(group);
        }
        return out;
    }

    // ------------------------------------------------------------------ short videos

    private String key(Router.Ctx c, long videoId) {
        return c.userId() + ":" + videoId;
    }

    private JsonObject video(Long id) {
        JsonObject v = id == null ? null : s.videos.get(id);
        if (v == null) throw fail("视频不存在");
        return v;
    }

    private JsonObject videoView(JsonObject v, Router.Ctx c, Double lat, Double lon) {
        JsonObject out = Json.pub(v);
        out.remove("goodsIds");
        out.addProperty("videoCover", s.pic(Json.str(v, "videoCover")));
        long id = Json.lng(v, "id");
        JsonObject st = s.stores.get(Json.lng(v, "storeId"));
        if (st != null) {
            out.addProperty("imgLogo", Json.str(st, "imgLogo"));
            out.addProperty("totalScore", s.storeScore(st));
            if (lat != null && lon != null) out.addProperty("distance", s.storeDistance(st, lat, lon));
        }
        int comments = 0;
        for (JsonObject vc : s.videoComments) if (Json.lng(vc, "videoId") == id) comments++;
        out.addProperty("commentCount", comments);
        out.addProperty("clickStatus", c.user != null && s.videoLikes.contains(key(c, id)));
        out.addProperty("collectStatus", c.user != null && s.videoCollects.contains(key(c, id)));
        JsonArray linked = new JsonArray();
        StringBuilder ids = new StringBuilder();
        for (Long gid : Json.longs(v, "goodsIds")) {
            JsonObject g = s.goods.get(gid);
            if (g == null) continue;
            linked.add(s.goodsView(g, c.user));
            ids.append(ids.length() > 0 ? "," : "").append(gid);
        }
        out.add("barcodeStoreList", linked);
        if (ids.length() > 0) out.addProperty("goodsId", ids.toString());
        if (!Json.has(out, "showGoodsBeginTime")) out.addProperty("showGoodsBeginTime", "3");
        return out;
    }

    private Object videos(Router.Ctx c) {
        JsonObject b = c.body();
        Integer type = Json.integer(b, "type");
        if (type != null && type == 1 && c.user == null) throw new Router.ApiError(403, "登录已失效，请重新登录");
        Long classId = Json.lng(b, "storeClassId");
        String title = Json.text(b, "title");
        Double lat = Json.dbl(b, "latitude");
        Double lon = Json.dbl(b, "longitude");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : s.videos.values()) {
            JsonObject st = s.stores.get(Json.lng(v, "storeId"));
            if (classId != null && (st == null || !classId.equals(Json.lng(st, "sellerClassId")))) continue;
            if (!Json.matches(Json.str(v, "title"), title)) continue;
            if (type != null && type == 1 && !s.videoCollects.contains(key(c, Json.lng(v, "id")))) continue;
            rows.add(videoView(v, c, lat, lon));
        }
        if (lat != null && lon != null) {
            rows.sort(Comparator.comparing((JsonObject o) -> Json.integer(o, "distance", 0)));
        } else {
            rows.sort(Comparator.comparing((JsonObject o) -> String.valueOf(Json.str(o, "addTime"))).reversed());
        }
        return Json.page(rows, b, 10);
    }

    private Object like(Router.Ctx c) {
        JsonObject v = video(c.longParam("videoId"));
        String k = key(c, Json.lng(v, "id"));
        boolean liked = !s.videoLikes.remove(k);
        if (liked) s.videoLikes.add(k);
        v.addProperty("goodsCount", Math.max(0, Json.integer(v, "goodsCount", 0) + (liked ? 1 : -1)));
        return c.msg(liked ? "点赞成功" : "已取消点赞", liked ? "1" : "0");
    }

    private Object collect(Router.Ctx c) {
        JsonObject v = video(Json.lng(c.body(), "videoId"));
        String k = key(c, Json.lng(v, "id"));
        Boolean status = Json.bool(c.body(), "status");
        boolean want = status == null ? !s.videoCollects.contains(k) : status;
        if (want) s.videoCollects.add(k);
        else s.videoCollects.remove(k);
        return c.msg(want ? "收藏成功" : "已取消收藏", want ? "1" : "0");
    }

    private Object videoComments(Router.Ctx c) {
        JsonObject b = c.body();
        long videoId = Json.lng(video(Json.lng(b, "videoId")), "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject vc : s.videoComments) if (Json.lng(vc, "videoId") == videoId) rows.add(Json.pub(vc));
        rows.sort(Comparator.comparing((JsonObject o) -> Json.str(o, "addTime")).reversed());
        return Json.page(rows, b, 20);
    }

    private Object addVideoComment(Router.Ctx c) {
        JsonObject b = c.body();
        JsonObject v = video(Json.lng(b, "videoId"));
        String text = Json.text(b, "context");
        if (text == null) throw fail("请输入评论内容");
        if (text.length() > 100) throw fail("评论不能超过100个字");
        JsonObject vc = new JsonObject();
        vc.addProperty("videoId", Json.lng(v, "id"));
        vc.addProperty("storeId", Json.lng(v, "storeId"));
        vc.addProperty("context", text);
        vc.addProperty("nickName", Json.str(c.user, "nickName"));
        vc.addProperty("headPhoto", Json.str(c.user, "headPhoto"));
        vc.addProperty("addTime", Json.now());
        vc.addProperty("_userId", c.userId());
        s.videoComments.add(vc);
        return c.msg("评论成功", "评论成功");
    }
}
