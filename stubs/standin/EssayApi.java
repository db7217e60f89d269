// Stand-in for the app's essay data API (EZuowenLab's form POST): answers from stubs/data/essays.json.
package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

class EssayApi {
    private static final int PAGE = 10;

    /**
     * ISCONTENT=true: the essay with title BIAOTI and grade NIANJI. Otherwise a page of 10 from
     * INITCOUNT of the essays of grade NIANJI or, when SEARCH is 1, of those whose title or text
     * holds NIANJI (the app sends its search text there).
     */
    static String answer(File dataDir, Map<String, String> form) throws IOException {
        try {
            JSONArray essays = new JSONArray(new String(Files.readAllBytes(new File(dataDir, "essays.json").toPath()), StandardCharsets.UTF_8));
            String nianji = form.get("NIANJI");
            boolean content = "true".equals(form.get("ISCONTENT"));
            int from = content ? 0 : Integer.parseInt(form.get("INITCOUNT"));
            JSONArray page = new JSONArray();
            int matched = 0;
            for (int i = 0; i < essays.length() && page.length() < PAGE; i++) {
                JSONObject essay = essays.getJSONObject(i);
                boolean match = content ? nianji.equals(essay.getString("nianji")) && essay.getString("biaoti").equals(form.get("BIAOTI"))
                        : "1".equals(form.get("SEARCH")) ? essay.getString("biaoti").contains(nianji) || essay.getString("content").contains(nianji)
                        : nianji.equals(essay.getString("nianji"));
                if (match && matched++ >= from) {
                    page.put(essay);
                }
            }
            return page.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
