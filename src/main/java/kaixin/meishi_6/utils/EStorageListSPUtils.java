package kaixin.meishi_6.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * An ordered list of strings kept as a JSON array under one key of the preference file it is given.
 */
public class EStorageListSPUtils {

    private final SharedPreferences preferences;

    public EStorageListSPUtils(Context context, String fileName) {
        preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /** The stored list in its order; empty when nothing is stored. */
    public List<String> loadDataList(String key) {
        List<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(preferences.getString(key, "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public void saveDataList(String key, List<String> list) {
        preferences.edit().putString(key, new JSONArray(list).toString()).commit();
    }

    public void removeDateList(String key) {
        preferences.edit().remove(key).commit();
    }
}
