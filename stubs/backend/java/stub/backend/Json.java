// Stand-in for the app's backend API: small JSON helpers shared by the handlers (field access,
// money, time, paging, and stripping the internal "_" fields before an object is sent).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class Json {
    private Json() {
    }

    static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    static String now() {
        return time(System.currentTimeMillis());
    }

    static String time(long millis) {
        return new SimpleDateFormat(TIME_FORMAT).format(new Date(millis));
    }

    static long millis(String time) {
        try {
            return new SimpleDateFormat(TIME_FORMAT).parse(time).getTime();
        } catch (Exception e) {
            return 0L;
        }
    }

    static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    static String str(JsonObject o, String k) {
        if (!has(o, k)) return null;
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Trimmed string, null when missing or blank. */
    static String text(JsonObject o, String k) {
        String s = str(o, k);
        return s == null || s.trim().isEmpty() ? null : s.trim();
    }

    static Long lng(JsonObject o, String k) {
        if (!has(o, k)) return null;
        try {
            return o.get(k).getAsLong();
        } catch (RuntimeException e) {
            try {
                return Long.parseLong(o.get(k).getAsString().trim());
            } catch (RuntimeException e2) {
                return null;
            }
        }
    }

    static long lng(JsonObject o, String k, long def) {
        Long v = lng(o, k);
        return v == null ? def : v;
    }

    static Integer integer(JsonObject o, String k) {
        Long v = lng(o, k);
        return v == null ? null : v.intValue();
    }

    static int integer(JsonObject o, String k, int def) {
        Integer v = integer(o, k);
        return v == null ? def : v;
    }

    static Boolean bool(JsonObject o, String k) {
        if (!has(o, k)) return null;
        JsonElement e = o.get(k);
        if (e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean();
        String s = e.getAsString();
        return "true".equalsIgnoreCase(s) || "1".equals(s);
    }

    static boolean bool(JsonObject o, String k, boolean def) {
        Boolean v = bool(o, k);
        return v == null ? def : v;
    }

    static Double dbl(JsonObject o, String k) {
        if (!has(o, k)) return null;
        try {
            return Double.parseDouble(o.get(k).getAsString().trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    static BigDecimal money(JsonObject o, String k) {
        if (!has(o, k)) return BigDecimal.ZERO.setScale(2);
        return o.get(k).getAsBigDecimal().setScale(2, RoundingMode.HALF_UP);
    }

    static BigDecimal money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    static List<Long> longs(JsonObject o, String k) {
        List<Long> out = new ArrayList<>();
        if (has(o, k) && o.get(k).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(k)) if (!e.isJsonNull()) out.add(e.getAsLong());
        }
        return out;
    }

    static List<Integer> ints(JsonObject o, String k) {
        List<Integer> out = new ArrayList<>();
        if (has(o, k) && o.get(k).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(k)) if (!e.isJsonNull()) out.add(e.getAsInt());
        }
        return out;
    }

    static List<JsonObject> objects(JsonObject o, String k) {
        List<JsonObject> out = new ArrayList<>();
        if (has(o, k) && o.get(k).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(k)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** Deep copy without the internal keys (those starting with "_"). */
    static JsonObject pub(JsonObject o) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().startsWith("_")) continue;
            JsonElement v = e.getValue();
            if (v.isJsonObject()) v = pub(v.getAsJsonObject());
            else if (v.isJsonArray()) v = pubArray(v.getAsJsonArray());
            else v = v.deepCopy();
            out.add(e.getKey(), v);
        }
        return out;
    }

    private static JsonArray pubArray(JsonArray a) {
        JsonArray out = new JsonArray();
        for (JsonElement v : a) out.add(v.isJsonObject() ? pub(v.getAsJsonObject()) : v.deepCopy());
        return out;
    }

    static JsonArray array(Collection<JsonObject> items) {
        JsonArray out = new JsonArray();
        for (JsonObject o : items) out.add(o);
        return out;
    }

    /** A page bean: {"list":[...],"totalCount":n}, cut by the request's page (from 1) and limit. */
    static JsonObject page(List<JsonObject> all, JsonObject req, int defaultLimit) {
        int page = Math.max(1, integer(req, "page", 1));
        int limit = integer(req, "limit", defaultLimit);
        if (limit <= 0) limit = defaultLimit;
        int from = Math.min(all.size(), (page - 1) * limit);
        int to = Math.min(all.size(), from + limit);
        JsonObject out = new JsonObject();
        out.add("list", array(all.subList(from, to)));
        out.addProperty("totalCount", all.size());
        return out;
    }

    /** Distance in metres between two points (haversine). */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.min(1.0, Math.sqrt(a)));
    }

    /** Case-insensitive "contains", true when the keyword is blank. */
    static boolean matches(String value, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) return true;
        return value != null && value.toLowerCase().contains(keyword.trim().toLowerCase());
    }
}
