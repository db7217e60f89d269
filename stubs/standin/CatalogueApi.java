// Stand-in for the app's audio data API (ETingshuLab's form POST): answers from stubs/data.
package standin;

import java.io.File;
import java.util.Map;

class CatalogueApi {
    static String answer(File dataDir, Map<String, String> form) {
        return "[]";
    }
}
