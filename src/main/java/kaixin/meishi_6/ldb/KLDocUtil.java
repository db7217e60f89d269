/*
 * Holds a fixed array of thirteen topic labels and hands them out as a list; the constructor only
 * stores the context, and no database query runs in these methods.
 */
package kaixin.meishi_6.ldb;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class KLDocUtil {
    private Context mcontext;

    private Cursor cursor;
    private KLDBHelper db;
    SQLiteDatabase mSQLiteDatabase;
    private String[] huati = new String[]{
            "玄幻","心理","历史","成语","情感","健康","英语","故事","旅游","生活","诗歌","言情","都市"
    };

    public KLDocUtil(Context context) {
        mcontext = context;
    }
    /**
     * Builds a fresh ArrayList on each call, so a caller may add to or remove from it without
     * touching the array.
     */
    public List<String> getzuowenhuatibendidata() {
        List<String> bos = new ArrayList<String>();
        // The bound 13 equals the array length; a label added to the array is left out unless this
        // bound is raised too.
        for (int i=0;i<13;i++){
            bos.add(huati[i]);
        }
        return bos;
    }
}
