/*
 * Keeps a static list of Etingshulist entries for audio playback, and offers helpers that build
 * KMusicItem lists for one category and create directories.
 */
package kaixin.meishi_6.utils;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kaixin.meishi_6.EBean.KMusicItem;
import kaixin.meishi_6.EDetailTingShu;
import kaixin.meishi_6.fragment.EMlist;
import kaixin.meishi_6.serializable.Etingshulist;

/**
 * 音频工具类 获取数据等
 */

public class EMusicUtils{


    /**
     * Static, so every instance and caller shares this one list.
     */
    public static List<Etingshulist> sMusicList = new ArrayList<Etingshulist>();
    private EDetailTingShu mDetailTingShu;

    public void initMusicList(Context ctx) {
        mDetailTingShu = new EDetailTingShu(ctx);
        // Appends to sMusicList without clearing it, unlike setMusicList, which replaces the
        // contents.
        sMusicList.addAll(mDetailTingShu.findallSelected());
    }

    public static void setMusicList(List<Etingshulist> data) {
        sMusicList.clear();
        sMusicList.addAll(data);
    }

    protected static ArrayList getAllDatas1(String file, int category) {

        ArrayList<KMusicItem> datas = new ArrayList<KMusicItem>();

        List<EMlist> mlist1 = new ArrayList<EMlist>();
        mlist1.clear();
        mlist1 = new Ereadjson().getMlist(file, 0);

        for (int i = 0; i < mlist1.size(); i++) {
            // Only entries whose getWcategory equals category are converted, and no match yields
            // an empty list.
            if (mlist1.get(i).getWcategory() == category) {
                KMusicItem item = KMusicItem.frommlist(mlist1.get(i));
                datas.add(item);
            }
        }
        return datas;
    }

    public static String mkdir(String dir) {
        File dirfile = new File(dir);
        if (!dirfile.exists()) {
            // Tries mkdirs up to five times and returns dir on the first success or when it
            // already exists; an uncreatable path gives null after five attempts.
            for (int i = 0; i < 5; i++) {
                if (dirfile.mkdirs()) {
                    return dir;
                }
            }
        } else {
            return dir;
        }
        return null;
    }

}
