/*
 * A fragment that inflates the rqtjfragment layout and, each time the host marks it visible,
 * creates a new Constants helper bound to the application-wide activity with no container and asks
 * it to load a video.
 */
package kaixin.meishi_6;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import gdtong.Constants;

public class RQTJFragment extends Fragment {
    private View view;

    private String mfile1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.rqtjfragment, container, false);

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        // A false hint does nothing; each switch back to visible starts another load.
        if (isVisibleToUser) {
            initLayout1();
        }
    }
    public void initLayout1() {
        Constants mLConstants = new Constants(EApplicationController.getInstance().getmActivity(), null);
        mLConstants.loadVideo();

    }
}
