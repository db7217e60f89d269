/*
 * Shows a horizontal strip of five category labels above a fragment container, and swaps in a new
 * EMyFragment whenever a label is tapped. initView gives the adapter the screen width, registers
 * this activity as the click listener and commits the first fragment. onItemClick repeats the same
 * replace with a different "info" argument. Every fragment receives the same mzuowen1 list
 * instance, and the tapped position is not passed on.
 */
package kaixin.meishi_6;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import kaixin.meishi_6.fragment.EHorizontalListViewAdapter;
import kaixin.meishi_6.fragment.EMyFragment;
import kaixin.meishi_6.mdoel.EZuowen;

public class EListViewFragActivity extends FragmentActivity implements
        AdapterView.OnItemClickListener {

    private EHorizontalListView mhorizontallistView;
    private EHorizontalListViewAdapter mhorizontaladapter;
    private EMyFragment mFragment;
    List<EZuowen> listinfoInfos = new ArrayList<EZuowen>();
    List<EZuowen> mzuowen1 = new ArrayList<EZuowen>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listviewfrag);
        initView();
    }

    private void initView() {
        mhorizontallistView = (EHorizontalListView) findViewById(R.id.listview);
        // 适配当前屏幕的宽度
        int width = getWindowManager().getDefaultDisplay().getWidth(); // 屏幕宽度
        String[] strings = {"零售", "零退", "批销", "批退", "调剂"};
        // The adapter receives the screen width in pixels together with the labels, in the order
        // they are listed.
        mhorizontaladapter = new EHorizontalListViewAdapter(getApplicationContext(), width, strings);
        mhorizontallistView.setAdapter(mhorizontaladapter);
        mhorizontallistView.setOnItemClickListener(this);

        mFragment = new EMyFragment(mzuowen1);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, mFragment);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("info", "生命之声");
        // The arguments go onto the new fragment before commit, so the "info" value is in place
        // when the fragment is attached.
        mFragment.setArguments(mBundle);
        fragmentTransaction.commit();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mhorizontaladapter.notifyDataSetChanged();
        // Each click builds a fresh fragment instead of reusing mFragment, and replace removes
        // whatever fragment the container held, whichever label was tapped.
        mFragment = new EMyFragment(mzuowen1);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, mFragment);

        Bundle mBundle = new Bundle();
        mBundle.putSerializable("info", "我们");
        mFragment.setArguments(mBundle);

        fragmentTransaction.commit();

    }

}
