/*
 * Builds a screen with a vertical list, binds its RecyclerView through ButterKnife, and sets up a
 * network loader whose callback receives the results. Once the loader delivers a list through
 * entryactivity, that list and the category labels are wrapped in an ERvAdapter and shown. The
 * callback must be registered before initdata sends the request.
 */
package kaixin.meishi_6.recyclenestdemo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import kaixin.meishi_6.R;
import kaixin.meishi_6.serializable.Etingshulist;
import kaixin.meishi_6.utils.EGetNetworkData;

public class EMainActivity extends AppCompatActivity {


    @BindView(R.id.center_reclycleview)
    RecyclerView c_RecyclerView;
    private EBean mBean;
    private ERvAdapter mRvAdapter;
    public EGetNetworkData mtingshudata;
    /**
     * These are the nine category labels; the first is used for the opening request, and the whole
     * array goes to the adapter.
     */
    public String[] fenleishuju={"故事","情感","知识",
                    "童谣","心理","小说",
                    "旅游","评书","文化"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The bind has to run after setContentView, because c_RecyclerView is looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        mtingshudata= new EGetNetworkData(this);
        mtingshudata.setCallBack(new EGetNetworkData.EntryActivityCallback() {
            @Override
            public void loadmoredata(List<Etingshulist> list) {

            }

            @Override
            public void entryactivity(List<Etingshulist> list) {
                // Every delivered result builds a new adapter, which replaces the previous one.
                mRvAdapter= new ERvAdapter(EMainActivity.this,list,fenleishuju);
                c_RecyclerView.setAdapter(mRvAdapter);
                mRvAdapter.notifyDataSetChanged();
            }

            @Override
            public void showlayout() {

            }
        });
        initdata();
    }


    private void initdata() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The layout manager is attached before the request is sent, so the list can lay out rows
        // as soon as an adapter arrives.
        c_RecyclerView.setLayoutManager(layoutManager);
        c_RecyclerView.setFocusableInTouchMode(false);
        // This asks for data on the first category label; the reply comes back through the
        // callback registered in onCreate.
        mtingshudata.getResult("",fenleishuju[0],"","2","0");



    }


}
