// Stands in for the Tianditu place search (GET search of its v2 API, the "tianDiTu" base URL of
// di/module/ApiModule): a small HTTP server on this machine that answers the two query forms the map
// sends, places in the view's bound (queryType 2) and places near a point within a radius (queryType 3),
// from a small place list it holds, matching the keyword in the name or the address.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class TiandituSearchServer extends LocalHttp {

    /**
     * Name, longitude, latitude, province, city, county and address of each place.
     */
    private static final String[][] PLACES = {
            {"天坛公园", "116.4108", "39.8822", "北京市", "北京市", "东城区", "天坛东里甲1号"},
            {"中山公园", "116.3914", "39.9111", "北京市", "北京市", "东城区", "中华路4号"},
            {"北海公园", "116.3889", "39.9254", "北京市", "北京市", "西城区", "文津街1号"},
            {"景山公园", "116.3967", "39.9255", "北京市", "北京市", "西城区", "景山西街44号"},
            {"陶然亭公园", "116.3806", "39.8745", "北京市", "北京市", "西城区", "太平街19号"},
            {"日坛公园", "116.4433", "39.9149", "北京市", "北京市", "朝阳区", "日坛北路6号"},
            {"朝阳公园", "116.4786", "39.9388", "北京市", "北京市", "朝阳区", "朝阳公园南路1号"},
            {"玉渊潭公园", "116.3127", "39.9158", "北京市", "北京市", "海淀区", "西三环中路10号"},
            {"奥林匹克森林公园", "116.3915", "40.0207", "北京市", "北京市", "朝阳区", "科荟路33号"},
            {"颐和园", "116.2755", "39.9999", "北京市", "北京市", "海淀区", "新建宫门路19号"},
            {"故宫博物院", "116.3972", "39.9163", "北京市", "北京市", "东城区", "景山前街4号"},
            {"北京站", "116.4271", "39.9027", "北京市", "北京市", "东城区", "毛家湾胡同甲13号"},
            {"世纪公园", "121.5515", "31.2158", "上海市", "上海市", "浦东新区", "锦绣路1001号"},
            {"人民广场", "121.4737", "31.2304", "上海市", "上海市", "黄浦区", "人民大道"},
    };

    public TiandituSearchServer() throws IOException {
        super();
    }

    @Override
    void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        // Any non-empty tk passes here, while the real Tianditu service checks that the key is a
        // registered one and refuses others.
        if (!exchange.getRequestURI().getPath().equals("/v2/search") || query.get("postStr") == null
                || query.get("tk") == null || query.get("tk").isEmpty()) {
            sendJson(exchange, 400, status(300, "请求参数有误"));
            return;
        }
        JsonObject param = JsonParser.parseString(query.get("postStr")).getAsJsonObject();
        String queryType = param.get("queryType").getAsString();
        // Only the bound and radius searches are answered. The real service also takes other query
        // types, such as queryType 1 for an ordinary keyword search, which this stub answers with
        // infocode 300 and no pois.
        if (!queryType.equals("2") && !queryType.equals("3")) {
            sendJson(exchange, 200, answer(param, new ArrayList<>(), status(300, "不支持的检索类型")));
            return;
        }
        String keyWord = param.get("keyWord").getAsString();
        List<JsonObject> found = new ArrayList<>();
        for (String[] place : PLACES) {
            // A place matches only when the keyword is a plain substring of its name or address,
            // out of a fixed list of places, so results differ from those of the real search.
            if (!place[0].contains(keyWord) && !place[6].contains(keyWord)) {
                continue;
            }
            double lng = Double.parseDouble(place[1]);
            double lat = Double.parseDouble(place[2]);
            JsonObject poi = poi(place);
            if (queryType.equals("2")) {
                String[] bound = param.get("mapBound").getAsString().split(",");
                if (lng >= Double.parseDouble(bound[0]) && lat >= Double.parseDouble(bound[1])
                        && lng <= Double.parseDouble(bound[2]) && lat <= Double.parseDouble(bound[3])) {
                    found.add(poi);
                }
            } else {
                String[] point = param.get("pointLonlat").getAsString().split(",");
                long meters = Math.round(distance(Double.parseDouble(point[0]), Double.parseDouble(point[1]), lng, lat));
                if (meters <= param.get("queryRadius").getAsInt()) {
                    poi.addProperty("distance", meters < 1000 ? meters + "m" : String.format("%.1fkm", meters / 1000.0));
                    poi.addProperty("meters", meters);
                    found.add(poi);
                }
            }
        }
        if (queryType.equals("3")) {
            found.sort(Comparator.comparingLong(poi -> poi.get("meters").getAsLong()));
            found.forEach(poi -> poi.remove("meters"));
        }
        sendJson(exchange, 200, answer(param, found, status(1000, "正常")));
    }

    private static JsonObject status(int infocode, String cndesc) {
        JsonObject status = new JsonObject();
        status.addProperty("infocode", infocode);
        status.addProperty("cndesc", cndesc);
        return status;
    }

    private static JsonObject poi(String[] place) {
        JsonObject poi = new JsonObject();
        poi.addProperty("name", place[0]);
        poi.addProperty("lonlat", place[1] + "," + place[2]);
        poi.addProperty("province", place[3]);
        poi.addProperty("city", place[4]);
        poi.addProperty("county", place[5]);
        poi.addProperty("address", place[6]);
        return poi;
    }

    /**
     * The count of all matches, and the pois from "start", at most "count" of them.
     */
    private static JsonObject answer(JsonObject param, List<JsonObject> found, JsonObject status) {
        JsonObject answer = new JsonObject();
        answer.addProperty("resultType", 1);
        answer.addProperty("count", found.size());
        answer.addProperty("keyword", param.has("keyWord") ? param.get("keyWord").getAsString() : "");
        answer.add("status", status);
        if (!found.isEmpty()) {
            int start = param.has("start") ? param.get("start").getAsInt() : 0;
            int count = param.has("count") ? param.get("count").getAsInt() : 10;
            JsonArray pois = new JsonArray();
            for (int i = start; i < Math.min(found.size(), start + count); i++) {
                pois.add(found.get(i));
            }
            answer.add("pois", pois);
        }
        return answer;
    }

    /**
     * Great-circle distance in meters.
     */
    private static double distance(double lng1, double lat1, double lng2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
