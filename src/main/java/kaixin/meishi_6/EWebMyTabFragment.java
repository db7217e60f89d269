/*
 * Builds a tab of three clickable rows. onCreateView inflates fragent_tabme, initLayout1 finds the
 * rows in it and sets this fragment as their click listener, and onClick picks the activity to
 * open from the clicked row's id.
 */
package kaixin.meishi_6;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

public class EWebMyTabFragment extends Fragment implements View.OnClickListener{
    /**
     * Kept in a field because initLayout1 looks up the rows in it after inflation.
     */
    private View view;
    RelativeLayout rlmeyinshi1,rlmeprotocol1,rlmefeedback1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragent_tabme,container,false);
        initLayout1();
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }
    /**
     * Must run after the view is inflated, since every lookup goes through it.
     */
    public void initLayout1() {
        rlmeyinshi1 = (RelativeLayout) view.findViewById(R.id.rl_me_yinshi);
        rlmeyinshi1.setOnClickListener(this);
        rlmeprotocol1 = (RelativeLayout) view.findViewById(R.id.rl_me_protocol);
        rlmeprotocol1.setOnClickListener(this);
        rlmefeedback1 = (RelativeLayout) view.findViewById(R.id.rl_me_feedback);
        rlmefeedback1.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids other than the three rows match no case, and nothing is opened for them.
        switch (v.getId()) {
            case  R.id.rl_me_yinshi:
                Intent intentyinshi = new Intent(getActivity(),VaYinshiActivity.class);
                startActivity(intentyinshi);
                break;
            case  R.id.rl_me_feedback:
                Intent intentfeedback = new Intent(getActivity(),EFeedBack.class);
                startActivity(intentfeedback);
                break;
            case  R.id.rl_me_protocol:
                Intent intentxieyi= new Intent(getActivity(), EXieyiActivity.class);
                startActivity(intentxieyi);
                break;
        }
    }
}
