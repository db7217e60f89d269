/*
 * Starts screens by building an Intent with extras and calling startActivity on the given context,
 * and also shows a crash dialog that ends the process. The two music starters differ only in the
 * "pressvbar" extra, 0 or 1. The two list starters build identical intents for EsublistActivity.
 */
package kaixin.meishi_6;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import java.util.ArrayList;

import kaixin.meishi_6.EBean.KMusicItem;
import kaixin.meishi_6.mdoel.EZuowen;
import kaixin.meishi_6.utils.EDialogHelp;

public class EUIHelper {
    public static void sendAppCrashReport(final Context cont) {
        // The dialog's button calls System.exit(-1), which ends the whole process with a non-zero
        // status.
        EDialogHelp.getMessageDialog(cont, "程序发生异常",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                            // 退出
                            System.exit(-1);
                        }
                }).show();
    }
    /**
     * Opens EAudioPlayerActivity at index mid of list with "pressvbar" set to 0; the list travels
     * inside the intent, so its items have to be serializable.
     */
    public static void startMusicActivity1(Context context, int mid, ArrayList<KMusicItem> list) {
        Intent intent = new Intent(context, EAudioPlayerActivity.class);
        intent.putExtra("position", mid);
        intent.putExtra("data", list);
        intent.putExtra("pressvbar",0);
        context.startActivity(intent);
    }

    /**
     * Same as startMusicActivity1, except that "pressvbar" is 1.
     */
    public static void substartMusicActivity1(Context context, int mid, ArrayList<KMusicItem> list) {
        Intent intent = new Intent(context, EAudioPlayerActivity.class);
        intent.putExtra("position", mid);
        intent.putExtra("data", list);
        intent.putExtra("pressvbar",1);
        context.startActivity(intent);
    }

    public static void substartVideoActivity1(Context context, int mid, ArrayList<KMusicItem> list) {
    }


    /**
     * Puts the list under "data" and the header image path and title under "imagepath" and
     * "parenttitle".
     */
    public static void startsublistActivity1(Context context,String imagepath,String parenttitle, ArrayList<KMusicItem> list) {
        Intent intent = new Intent(context, EsublistActivity.class);
        intent.putExtra("data", list);
        intent.putExtra("imagepath",imagepath);
        intent.putExtra("parenttitle",parenttitle);
        context.startActivity(intent);
    }

    public static void startsubdhlistActivity(Context context,String imagepath,String parenttitle, ArrayList<KMusicItem> list) {
        Intent intent = new Intent(context, EsublistActivity.class);
        intent.putExtra("data", list);
        intent.putExtra("imagepath",imagepath);
        intent.putExtra("parenttitle",parenttitle);
        context.startActivity(intent);
    }

    /**
     * EZwcontentactivity reads this object back from the "zuowen" extra and needs it to be there.
     */
    public static void startzwcontentactivity(Context context, EZuowen zuowen){
        Intent intent = new Intent(context, EZwcontentactivity.class);
        intent.putExtra("zuowen", zuowen);
        context.startActivity(intent);
    }
}
