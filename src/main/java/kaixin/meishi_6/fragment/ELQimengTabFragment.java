/*
 * Shows a fixed grid of eight entries and opens ELFlHuaActivity for the one tapped. onCreateView
 * combines three parallel arrays, mPics, mPics_name and mtins_name, into one HashMap per entry
 * under the keys "images", "titles" and "tins", and hands that list to EQimeGridViewAdapter. A tap
 * passes the tapped position and its name from mPics_name as extras.
 */
package kaixin.meishi_6.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;

import kaixin.meishi_6.EApplicationController;
import kaixin.meishi_6.ELFlHuaActivity;
import kaixin.meishi_6.R;

public class ELQimengTabFragment extends Fragment {

    private GridView gridView,gridView11,gridView22;
    private EQimeGridViewAdapter adapter;
    /**
     * The three arrays are read by the same index and the loop bound is mPics.length, so
     * mPics_name and mtins_name must be at least as long as mPics.
     */
    private int[] mPics = {R.drawable.shige, R.drawable.jiangkan,R.drawable.junshi,R.drawable.lishi,R.drawable.qinggan, R.drawable.zhishi, R.drawable.yingyu, R.drawable.guoxue};
    private String[] mPics_name = {"诗歌朗诵", "健康知识", "文学讲堂","聊聊历史","情感分析","知识欣赏","英语练习","国学教育"};
    private String[] mtins_name = {"动物绘本", "植物绘本", "交通绘本","生活绘本","自然绘本","蔬菜绘本","自然绘本","蔬菜绘本"};
    private ArrayList myADList1;//广告容器
    private int itemShowNum1;
    private int InsertNum1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {//创建Fragment的视图
        View view = inflater.inflate(R.layout.qimeng_tab_fragment, container, false);
        ArrayList<HashMap> list = new ArrayList<HashMap>();
        // 获取数据和广告图片
        myADList1 = EApplicationController.getInstance().getMyList();
        InsertNum1 = EApplicationController.getInstance().getInsertADNum();
        for(int i = 0;i<mPics.length;i++){
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("images", mPics[i]);
            map.put("titles", mPics_name[i]);
            map.put("tins", mtins_name[i]);
            list.add(map);
        }
        gridView = (GridView) view.findViewById(R.id.galv_grroup);
        adapter = new EQimeGridViewAdapter(getActivity(), list);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                Intent intent = new Intent(getActivity(), ELFlHuaActivity.class);
                // position indexes mPics_name directly, which holds while the grid lists entries
                // in the order the loop built them; for example, position 2 sends "文学讲堂".
                intent.putExtra("position",position);
                intent.putExtra("fenleitext1",mPics_name[position]);
                startActivity(intent);
            }
        });
        return view;
    }

}
