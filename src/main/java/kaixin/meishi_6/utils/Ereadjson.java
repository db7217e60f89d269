/*
 * Builds model lists from JSON text. Two static parsers turn a JSON array string into EZuowen or
 * Etingshulist items, reading each key with optString or optInt. The instance methods open a named
 * asset through the application context and read it into one string with readInPutStream. They
 * then walk the root object's "list" array and keep the EMlist entries that pass a filter: by
 * "fenlei", by "wcategory1", or by the "wcategory1" of the first entry whose "cateid" matches.
 * Errors are printed rather than thrown, so every method returns its own list, possibly partial or
 * empty, and never null.
 */
package kaixin.meishi_6.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import kaixin.meishi_6.EApplicationController;
import kaixin.meishi_6.fragment.EMlist;
import kaixin.meishi_6.mdoel.EZuowen;
import kaixin.meishi_6.serializable.Etingshulist;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Ereadjson {
    /**
     * Each array element becomes one EZuowen in array order. optString returns an empty string for
     * a missing key, so absent fields never stop parsing. Only a string that is not a JSON array,
     * or an element that is not an object, raises JSONException.
     */
    public static ArrayList<EZuowen> getzwlist(String zwlist) {

        ArrayList<EZuowen> mzwList = new ArrayList<EZuowen>();

        try {
            JSONArray jsonarray = new JSONArray(zwlist);
            int length = jsonarray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = jsonarray.getJSONObject(i);
                String biaoti = jsonObject.optString("biaoti");
                String fenlei = jsonObject.optString("fenlei");
                String zishu = jsonObject.optString("zishu");
                String zuowen = jsonObject.optString("zuowen");
                String nianji = jsonObject.optString("nianji");
                String content = jsonObject.optString("content");
                EZuowen list = new EZuowen();
                list.setBiaoti(biaoti);
                list.setFenlei(fenlei);
                list.setZishu(zishu);
                list.setZuowen(zuowen);
                list.setNianji(nianji);
                list.setContent(content);
                mzwList.add(list);

            }
        } catch (JSONException e) {
            // Elements built before the failing one stay in the returned list; a bad whole string
            // yields an empty list.
            e.printStackTrace();
        }
        return mzwList;

    }

    /**
     * JSON keys ending in 1 feed setters without the suffix, so "shijian1" goes to setShijian and
     * "threeshijian1" to setThreeshijian. "fenye" is read with optInt, so a missing or non-numeric
     * value becomes 0 instead of failing.
     */
    public static ArrayList<Etingshulist> gettingshulist(String json) {

        ArrayList<Etingshulist> mtingshulist = new ArrayList<Etingshulist>();

        try {
            JSONArray jsonarray = new JSONArray(json);
            int length = jsonarray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = jsonarray.getJSONObject(i);
                String firstfenlei = jsonObject.optString("firstfenlei");
                String secondfenlei = jsonObject.optString("secondfenlei");
                String threefenlei = jsonObject.optString("threefenlei");
                String content = jsonObject.optString("content");
                String dianzhan1 = jsonObject.optString("dianzhan1");
                String shijian1 = jsonObject.optString("shijian1");
                String yinpin = jsonObject.optString("yinpin");
                String miaoshu = jsonObject.optString("miaoshu");
                String renshu = jsonObject.optString("renshu");
                String threeshijian1 = jsonObject.optString("threeshijian1");
                String tupian = jsonObject.optString("tupian");
                String xiangqing1 = jsonObject.optString("xiangqing1");
                String guanjianzi1 = jsonObject.optString("guanjianzi1");
                int fenye = jsonObject.optInt("fenye");
                Etingshulist list1 = new Etingshulist();
                list1.setTupian(tupian);
                list1.setShijian(shijian1);
                list1.setMiaoshu(miaoshu);
                list1.setContent(content);
                list1.setDianzhan(dianzhan1);
                list1.setFirstfenlei(firstfenlei);
                list1.setRenshu(renshu);
                list1.setSecondfenlei(secondfenlei);
                list1.setThreefenlei(threefenlei);
                list1.setThreeshijian(threeshijian1);
                list1.setYinpin(yinpin);
                list1.setGuanjianzi(guanjianzi1);
                list1.setXiangqing(xiangqing1);
                list1.setFenye(fenye);

                mtingshulist.add(list1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return mtingshulist;
    }

    private Context mContext;

    /**
     * Unlike the static parsers, this uses getInt and getString, so an entry missing any of its
     * seven keys throws JSONException. The scan then stops, and only the matches found before that
     * entry are returned.
     */
    public List<EMlist> getMlist(String filedata, int fenlei) {
        AssetManager assetManager = EApplicationController.getContext()
                .getAssets();

        List<EMlist> mlist = new ArrayList<>();

        try {
            // filedata is a path inside the app's assets; if the asset cannot be opened, an
            // IOException is caught and the empty list is returned.
            InputStream inputStream = assetManager.open(filedata);
            String jsonString = readInPutStream(inputStream);
            JSONObject jsonObjectRoot = new JSONObject(jsonString);
            JSONArray jsonArray = jsonObjectRoot.getJSONArray("list");
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                int indexid = jsonObject.getInt("indexid");
                int fenleid = jsonObject.getInt("fenlei");
                int wcategory = jsonObject.getInt("wcategory1");
                String downurl = jsonObject.getString("downurl");
                String images = jsonObject.getString("images");
                String name = jsonObject.getString("name");
                int cateid = jsonObject.getInt("cateid");
                EMlist list = new EMlist();
                list.setIndexid(indexid);
                list.setFenlei(fenleid);
                list.setWcategory(wcategory);
                list.setDownurl(downurl);
                list.setImages(images);
                list.setName(name);
                list.setCateid(cateid);
                // Every entry is fully parsed before this test, so the key checks apply to
                // non-matching entries too. For example, with fenlei 2 only entries whose "fenlei"
                // is 2 are kept, in file order.
                if (fenleid == fenlei) {
                    mlist.add(list);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mlist;

    }

    /**
     * Reads the same asset format as getMlist but keeps entries whose "wcategory1" equals
     * wcategory; its "fenlei" field is stored but not tested.
     */
    public List<EMlist> getwcatelist(String filedata, int wcategory) {
        AssetManager assetManager = EApplicationController.getContext()
                .getAssets();

        List<EMlist> mlist = new ArrayList<>();

        try {
            InputStream inputStream = assetManager.open(filedata);
            String jsonString = readInPutStream(inputStream);
            JSONObject jsonObjectRoot = new JSONObject(jsonString);
            JSONArray jsonArray = jsonObjectRoot.getJSONArray("list");
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                int indexid = jsonObject.getInt("indexid");
                int fenleid = jsonObject.getInt("fenlei");
                int wcategoryid = jsonObject.getInt("wcategory1");
                String downurl = jsonObject.getString("downurl");
                String images = jsonObject.getString("images");
                String name = jsonObject.getString("name");
                int cateid = jsonObject.getInt("cateid");
                EMlist list = new EMlist();
                list.setIndexid(indexid);
                list.setFenlei(fenleid);
                list.setWcategory(wcategoryid);
                list.setDownurl(downurl);
                list.setImages(images);
                list.setName(name);
                list.setCateid(cateid);
                if (wcategoryid == wcategory) {
                    mlist.add(list);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mlist;

    }

    /**
     * Two passes over the same array. The first finds the category of the entry with the given
     * cateid, and the second collects every entry in that category. Example: entries (cateid 5, w
     * 3), (0, 3), (7, 3), (9, 4) with cateid 7 give category 3, so the result holds the entries
     * with cateid 5 and 7.
     */
    public List<EMlist> getvbarlist(int cateid, String json) {
        AssetManager assetManager = EApplicationController.getContext()
                .getAssets();
        List<EMlist> mlist = new ArrayList<>();

        try {
            InputStream inputStream = assetManager.open(json);
            // If no entry carries the requested cateid, -1 remains, and the second pass keeps only
            // entries whose "wcategory1" is -1.
            int wcategory = -1;
            String jsonString = readInPutStream(inputStream);
            JSONObject jsonObjectRoot = new JSONObject(jsonString);
            JSONArray jsonArray = jsonObjectRoot.getJSONArray("list");
            int length = jsonArray.length();
            // The loop breaks on the first match, so when several entries share a cateid, the
            // earliest one decides the category.
            for (int i1 = 0; i1 < length; i1++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i1);
                int cateid1 = jsonObject.getInt("cateid");
                if (cateid1 == cateid) {
                    wcategory = jsonObject.getInt("wcategory1");
                    break;
                }

            }
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                int indexid = jsonObject.getInt("indexid");
                int fenleid = jsonObject.getInt("fenlei");
                int wcategory1 = jsonObject.getInt("wcategory1");
                String downurl = jsonObject.getString("downurl");
                String images = jsonObject.getString("images");
                String name = jsonObject.getString("name");
                int cateid2 = jsonObject.getInt("cateid");
                EMlist list = new EMlist();
                list.setIndexid(indexid);
                list.setFenlei(fenleid);
                list.setWcategory(wcategory1);
                list.setDownurl(downurl);
                list.setImages(images);
                list.setName(name);
                list.setCateid(cateid2);
                // cateid2 > 0 drops entries whose cateid is zero or negative even inside the
                // matching category. The requested entry itself is kept when its cateid is
                // positive.
                if (wcategory == wcategory1 && cateid2 > 0) {
                    mlist.add(list);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mlist;
    }

    /**
     * Runs the same two passes and the same filter as getvbarlist on the asset named by json, so
     * equal arguments yield lists with equal contents.
     */
    public List<EMlist> wirtevbarlist(int cateid, String json) {
        AssetManager assetManager = EApplicationController.getContext()
                .getAssets();
        List<EMlist> mlist = new ArrayList<>();

        try {
            InputStream inputStream = assetManager.open(json);
            // As in getvbarlist, -1 stands for "no entry found" until the first pass assigns a
            // real category.
            int wcategory = -1;
            String jsonString = readInPutStream(inputStream);
            JSONObject jsonObjectRoot = new JSONObject(jsonString);
            JSONArray jsonArray = jsonObjectRoot.getJSONArray("list");
            int length = jsonArray.length();
            for (int i1 = 0; i1 < length; i1++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i1);
                int cateid1 = jsonObject.getInt("cateid");
                if (cateid1 == cateid) {
                    wcategory = jsonObject.getInt("wcategory1");
                    break;
                }

            }
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                int indexid = jsonObject.getInt("indexid");
                int fenleid = jsonObject.getInt("fenlei");
                int wcategory1 = jsonObject.getInt("wcategory1");
                String downurl = jsonObject.getString("downurl");
                String images = jsonObject.getString("images");
                String name = jsonObject.getString("name");
                int cateid2 = jsonObject.getInt("cateid");
                EMlist list = new EMlist();
                list.setIndexid(indexid);
                list.setFenlei(fenleid);
                list.setWcategory(wcategory1);
                list.setDownurl(downurl);
                list.setImages(images);
                list.setName(name);
                list.setCateid(cateid2);
                // Both conditions must hold: the entry shares the looked-up category and has a
                // positive cateid.
                if (wcategory == wcategory1 && cateid2 > 0) {
                    mlist.add(list);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mlist;
    }

    /**
     * Reads the whole stream into one string. readLine strips line terminators, so lines are
     * joined with no separator. InputStreamReader without a charset uses the platform default,
     * which is UTF-8 on Android.
     */
    public String readInPutStream(InputStream inputStream) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                inputStream));
        StringBuilder builder = new StringBuilder();

        try {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            // A read error ends the loop; the text gathered so far is still returned, and the
            // caller's JSON parse will usually fail on it.
            e.printStackTrace();
        } finally {
            try {
                // Closing the reader also closes the wrapped input stream, so callers need not
                // close the asset stream they passed in; the finally block runs after a read error
                // too.
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return builder.toString();
    }

}
