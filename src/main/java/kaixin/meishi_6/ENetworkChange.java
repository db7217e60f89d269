package kaixin.meishi_6;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import kaixin.meishi_6.utils.ENetworkUtils;

/**
 * Connectivity receiver of the tab host: tells the user when the network is lost.
 */
public class ENetworkChange extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ENetworkUtils.isNetworkAvailable(context)) {
            Toast.makeText(context, "网络不给力，检查下网络吧", Toast.LENGTH_SHORT).show();
        }
    }
}
