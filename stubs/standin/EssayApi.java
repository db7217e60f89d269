// Stand-in for the app's essay data API (EZuowenLab's form POST): answers from stubs/data.
package standin;

import java.io.File;
import java.util.Map;

class EssayApi {
    static String answer(File dataDir, Map<String, String> form) {
        return "[]";
    }
}
