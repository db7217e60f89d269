/*
 * Category header plus grid, built on demand from a registered listener. The listener supplies the
 * layout resource, the title text and the grid's row maps, and it receives the position of each
 * tapped cell. A Volley ImageLoader is fetched once from EApplicationController and used to load a
 * fixed image URL. The field and setter use the interface nested in ELayoutGridView, not the one
 * declared at the end of this class, so callers must implement that one.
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

/**
 * LinearLayout whose content is inflated only when FenLeiinitUI runs, using the layout, title and
 * grid data given by the registered listener.
 */
public class EFenleiGridView extends LinearLayout {
	private TextView mtextview;
	private GridView mgridview;
	private View view;
	private Context mcontext;
	private ELayoutGridView.setgridlayoutlister msetgridlayoutlister;
	private NetworkImageView mimageview;
	private ImageLoader imageLoader; // Volley网络框架
	public EFenleiGridView(Context context) {
		this(context, null);	
	}
	public EFenleiGridView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	public EFenleiGridView(Context context, AttributeSet attrs,int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.mcontext=context;
	}	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	/**
	 * setongridlayoutlister must be called first; a null listener throws NullPointerException on
	 * the inflate below.
	 */
	public void FenLeiinitUI(){
		// With this as root, the inflated views are appended to this layout; a second call adds
		// another copy, and the lookups below return the first match in the tree.
		view = View.inflate(mcontext, msetgridlayoutlister.getlayout(), this);
		mtextview = (TextView) view.findViewById(R.id.mtextView);
		mimageview=(NetworkImageView)view.findViewById(R.id.mimageview);
		mgridview = (GridView) view.findViewById(R.id.share_grroup);
		mtextview.setText(msetgridlayoutlister.gettextviewdata());
		// The loader is cached in the field, so later calls reuse the one from the application
		// singleton.
		if (imageLoader == null) {
			imageLoader = EApplicationController.getInstance().getImageLoader();
        }
		// The image URL is fixed and does not come from the listener.
		mimageview.setImageUrl("http://media.example/yongpin.png", imageLoader);
		// The adapter receives the listener's list as is, so the grid shows exactly those rows in
		// that order.
		mgridview.setAdapter(new EFenleiGridViewAdapter(mcontext,msetgridlayoutlister.gethashmapdata()));
		mgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int positon,long id) {
				// Only the position is forwarded; the listener maps it back to its own data.
				msetgridlayoutlister.onclick(positon);

			}
		});
		
	}
	public void setongridlayoutlister(ELayoutGridView.setgridlayoutlister listner){
		this.msetgridlayoutlister=listner;
	}
	public interface setgridlayoutlister{
		int getlayout();
		String gettextviewdata();
		ArrayList<HashMap> gethashmapdata();
		void onclick(int position);
	}
}
