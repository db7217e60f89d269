/*
 * Base activity that puts a quick-controls fragment at the bottom of the screen and connects it to
 * PlayService. onCreate calls initdata, which by default adds EQuickControlsFragment to
 * bottom_container. A subclass calls allowBindService; once connected, the activity registers a
 * listener that forwards playback progress, track changes and title refreshes to that fragment,
 * and pushes the current position at once. allowUnbindService unbinds only after a connection has
 * been established.
 */
package kaixin.meishi_6;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kaixin.meishi_6.fragment.EQuickControlsFragment;
import kaixin.meishi_6.services.PlayService;

public class EBaseActivity extends FragmentActivity {

    public EQuickControlsFragment fragment;
    public PlayService mPlayService;

    private ProgressBar loading;
    private LinearLayout msecfllayout;
    Intent mintent;
    /**
     * Set to 1 in onServiceConnected and reset to 0 after unbinding, so allowUnbindService skips
     * unbinding when no connection has arrived.
     */
    private int playservice_isopen = 0;

    private ServiceConnection mPlayServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            mPlayService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast requires the bound service to return a PlayService.PlayBinder.
            mPlayService = ((PlayService.PlayBinder) service).getService();
            mPlayService.setOnMusicEventListener(mMusicEventListener);
            playservice_isopen = 1;
            // Pushes the current position right away so the bar reflects the playing item without
            // waiting for a change event.
            onChange(mPlayService.getPlayingPosition());
        }
    };

    private PlayService.OnMusicEventListener mMusicEventListener = new PlayService.OnMusicEventListener() {
        @Override
        public void onPublish(int progress) {
            EBaseActivity.this.onPublish(progress);
        }

        @Override
        public void onChange(int position) {
            EBaseActivity.this.onChange(position);
        }

        @Override
        public void changefmcontroltitle() {
            if (fragment != null) {
                fragment.inittvplaytitle1();
            }
        }
    };

    public void showQuickControl(boolean visible) {

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // Each call adds another new fragment instance to bottom_container, and the field refers
        // to the newest one.
        fragment = EQuickControlsFragment.newInstance();
        ft.add(R.id.bottom_container, fragment);
        ft.commit();
        // Runs the add transaction now rather than on a later main-loop pass, so the fragment is
        // added by the time this method returns.
        fm.executePendingTransactions();
    }

    public void showsecflayout(boolean visible) {
        // Looked up on every call in the current content view, so that layout must contain this
        // id.
        msecfllayout = findViewById(R.id.secfllayout);
        if (visible) {
            msecfllayout.setVisibility(View.VISIBLE);
        } else {
            msecfllayout.setVisibility(View.GONE);
        }

    }

    public void showloading(boolean visible) {
        loading = findViewById(R.id.loading);
        if (visible) {
            loading.setVisibility(View.VISIBLE);
        } else {
            loading.setVisibility(View.GONE);
        }

    }

    public void allowBindService() {
        mintent = new Intent(EBaseActivity.this, PlayService.class);
        // BIND_AUTO_CREATE starts the service if needed; the connection callback arrives later, so
        // mPlayService stays null until then.
        bindService(mintent, mPlayServiceConnection, BIND_AUTO_CREATE);
    }

    public void allowUnbindService() {
        if (mPlayServiceConnection != null && playservice_isopen == 1) {
            unbindService(mPlayServiceConnection);

            playservice_isopen = 0;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initdata();
    }

    /**
     * Subclasses may override this hook, which onCreate calls after super.onCreate.
     */
    public void initdata() {
        showQuickControl(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void onPublish(int progress) {

        // Relies on `fragment` having been set by showQuickControl.
        fragment.setProgress(progress);
    }

    public void onChange(int position) {
        // A negative position is ignored, so the fragment is not asked to play it.
        if (position < 0) {
            return;
        }
        fragment.onPlay(position);
    }
}
