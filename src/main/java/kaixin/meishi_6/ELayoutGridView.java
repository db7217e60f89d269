/*
 * Provides a titled grid block. A caller first passes a setgridlayoutlister to
 * setongridlayoutlister, then calls one of the init methods. That method inflates the listener's
 * layout into this view, fills the title and grid from the listener's data, and forwards grid item
 * taps to the listener's onclick.
 */
package kaixin.meishi_6;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.HashMap;

import kaixin.meishi_6.fragment.EFenleiGridViewAdapter;
import kaixin.meishi_6.fragment.ETuijianGridViewAdapter;

public class ELayoutGridView extends LinearLayout {

	private Context mcontext;
	private View view;
	private GridView mgridview;//网格布局
	private NetworkImageView mimageview;//类型头像
	private TextView mtextview;//类型名
	private setgridlayoutlister msetgridlayoutlister;//点击事件
	private ImageLoader imageLoader;
	public ELayoutGridView(Context context) {
		this(context,null);
	}
	public ELayoutGridView(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}
	public ELayoutGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mcontext=context;
	}

	/**
	 * Requires the listener to be set first, since it is dereferenced immediately. Each call
	 * inflates and attaches another copy of the layout.
	 */
	public void TuiJianinitUI(){
		view=View.inflate(mcontext, msetgridlayoutlister.getlayout(), this);//加载布局文件layout
		mtextview=(TextView) view.findViewById(R.id.mtextView);
		mgridview= (GridView) view.findViewById(R.id.share_grroup);
		mtextview.setText(msetgridlayoutlister.gettextviewdata());


		mtextview.setText(msetgridlayoutlister.gettextviewdata());
		mgridview.setAdapter(new ETuijianGridViewAdapter(mcontext, msetgridlayoutlister.gethashmapdata()));

		mgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int positon, long id) {
				// Passes only the tapped position; the listener maps it back to its own data.
				msetgridlayoutlister.onclick(positon);
			}
		});
	}

	/**
	 * Like TuiJianinitUI, but uses EFenleiGridViewAdapter and also loads a fixed header image
	 * into mimageview, which the layout must contain.
	 */
	public  void FenLeiinitUI(){
		view= View.inflate(mcontext, msetgridlayoutlister.getlayout(), this);
		mtextview=(TextView) view.findViewById(R.id.mtextView);
		mimageview=(NetworkImageView) view.findViewById(R.id.mimageview);
		mgridview= (GridView) view.findViewById(R.id.share_grroup);
		mtextview.setText(msetgridlayoutlister.gettextviewdata());

		// Fetched lazily from EApplicationController and kept for later calls.
		if (imageLoader == null) {
			imageLoader = EApplicationController.getInstance().getImageLoader();
		}

		mimageview.setImageUrl("http://assets.example/category.png", imageLoader);
		mgridview.setAdapter(new EFenleiGridViewAdapter(mcontext, msetgridlayoutlister.gethashmapdata()));
		mgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int positon, long id) {
				msetgridlayoutlister.onclick(positon);
			}
		});

	}








	/**
	 * Must be called before either init method.
	 */
	public void setongridlayoutlister(setgridlayoutlister listner){
		msetgridlayoutlister=listner;

	}
	/**
	 * Supplies the layout id, which must contain mtextView and share_grroup, along with the title
	 * text, the grid rows and the click callback.
	 */
	public interface setgridlayoutlister {
		public ArrayList<HashMap> gethashmapdata();
		public String gettextviewdata();

		public int getlayout();
		public void onclick(int positon);

	}
}
