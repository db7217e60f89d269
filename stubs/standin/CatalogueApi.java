// Stand-in for the app's audio data API (ETingshuLab's form POST): answers from stubs/data.
// catalogue.json holds the programmes (with their episodes) and the sections of a first category.
// zhuangtai selects the rows: 1 programmes of firstfenlei (or of one of its sections), 2 of
// secondfenlei, 3 the episodes of programme threefenlei, 4 programmes whose name or description
// holds the term sent as threefenlei. The answer is a page of 10 rows from offset initcount.
package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

class CatalogueApi {
    static final int PAGE = 10;

    static String answer(File dataDir, Map<String, String> form) throws IOException {
        try {
            return select(dataDir, form).toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static JSONArray select(File dataDir, Map<String, String> form) throws IOException, JSONException {
        JSONObject catalogue = new JSONObject(new String(Files.readAllBytes(new File(dataDir, "catalogue.json").toPath()), StandardCharsets.UTF_8));
        JSONArray programmes = catalogue.getJSONArray("programmes");
        String mode = form.getOrDefault("zhuangtai", "");
        String first = form.getOrDefault("firstfenlei", "");
        String second = form.getOrDefault("secondfenlei", "");
        String third = form.getOrDefault("threefenlei", "");
        JSONArray sections = catalogue.getJSONObject("sections").optJSONArray(first);
        JSONArray rows = new JSONArray();
        for (int i = 0; i < programmes.length(); i++) {
            JSONObject p = programmes.getJSONObject(i);
            String name = p.getString("threefenlei");
            if ("3".equals(mode) && name.equals(third)) {
                JSONArray episodes = p.getJSONArray("episodes");
                for (int e = 0; e < episodes.length(); e++) {
                    JSONObject row = episodes.getJSONObject(e);
                    for (String key : new String[]{"firstfenlei", "secondfenlei", "threefenlei", "tupian"}) {
                        row.put(key, p.get(key));
                    }
                    rows.put(row);
                }
            } else if ("1".equals(mode) && (p.getString("firstfenlei").equals(first) || contains(sections, p.getString("firstfenlei")))
                    || "2".equals(mode) && p.getString("secondfenlei").equals(second)
                    || "4".equals(mode) && !third.isEmpty() && (name.contains(third) || p.getString("miaoshu").contains(third))) {
                p.remove("episodes");
                rows.put(p);
            }
        }
        int from = Integer.parseInt(form.getOrDefault("initcount", "0"));
        JSONArray page = new JSONArray();
        for (int i = from; i < rows.length() && i < from + PAGE; i++) {
            page.put(rows.get(i));
        }
        return page;
    }

    private static boolean contains(JSONArray names, String name) throws JSONException {
        for (int i = 0; names != null && i < names.length(); i++) {
            if (names.optString(i).equals(name)) {
                return true;
            }
        }
        return false;
    }
}
