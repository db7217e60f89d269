package kaixin.meishi_6.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON object of one essay (composition) under the keys that Ereadjson.getzwlist reads.
 */
public class ECompositionJso {
    public JSONObject makeJSONObject(String biaoti, String fenlei, String zishu, String zuowen) {
        JSONObject composition = new JSONObject();
        try {
            composition.put("biaoti", biaoti);
            composition.put("fenlei", fenlei);
            composition.put("zishu", zishu);
            composition.put("zuowen", zuowen);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return composition;
    }
}
