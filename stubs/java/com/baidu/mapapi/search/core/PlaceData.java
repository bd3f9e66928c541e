// Stand-in for the Baidu search server (not an SDK class): the places the stand-in searches answer
// from, read from a JSON file of {name, address, city, lat, lng[, type]} objects. The file is the
// system property baidu.places, default stubs/data/places.json relative to the working directory.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlaceData {

    /** One place; city is kept for city filters, the rest goes into PoiInfo. */
    public static final class Place {
        public final String city;
        public final PoiInfo info;

        Place(String city, PoiInfo info) {
            this.city = city;
            this.info = info;
        }
    }

    private static String loadedPath;
    private static List<Place> places;

    /** The places of the current file (read again when the property points elsewhere). */
    public static synchronized List<Place> places() throws IOException {
        String path = System.getProperty("baidu.places", "stubs/data/places.json");
        if (places == null || !path.equals(loadedPath)) {
            places = read(new File(path));
            loadedPath = path;
        }
        return places;
    }

    private static List<Place> read(File file) throws IOException {
        String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        try {
            JSONArray array = new JSONArray(json);
            List<Place> result = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                PoiInfo info = new PoiInfo();
                info.name = o.getString("name");
                info.address = o.getString("address");
                info.location = new LatLng(o.getDouble("lat"), o.getDouble("lng"));
                info.type = PoiInfo.POITYPE.valueOf(o.optString("type", "POINT"));
                result.add(new Place(o.getString("city"), info));
            }
            return Collections.unmodifiableList(result);
        } catch (JSONException | IllegalArgumentException e) {
            throw new IOException("bad places file " + file, e);
        }
    }

    /** Whether a place's city is the asked city; "上海" and "上海市" are the same city, empty matches all. */
    public static boolean sameCity(String askedCity, String placeCity) {
        if (askedCity == null || askedCity.trim().isEmpty()) {
            return true;
        }
        return stripCity(askedCity).equals(stripCity(placeCity));
    }

    private static String stripCity(String city) {
        String c = city.trim();
        return c.endsWith("市") ? c.substring(0, c.length() - 1) : c;
    }

    /** A copy, so a caller changing a result does not change the data. */
    public static PoiInfo copy(PoiInfo info) {
        PoiInfo copy = new PoiInfo();
        copy.name = info.name;
        copy.address = info.address;
        copy.location = info.location;
        copy.type = info.type;
        return copy;
    }
}
