/*
 * Header bar that inflates frame_header into itself and wires a search icon to a text field that
 * starts out hidden or shown as the layout sets it. Each tap on the icon opens or closes the
 * field, with search_flag recording which state it is in. Opening shows and focuses the field and
 * raises the keyboard; closing hides it and dismisses the keyboard. A search or enter action in
 * the field hands its text to the callback registered with setoneditsearchlister. hideeditsearch
 * closes the field and resets the flag without dismissing the keyboard, so the next tap opens the
 * field again.
 */
package kaixin.meishi_6;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ECeshiView extends LinearLayout {
	private seteditsearchlister mseteditsearchlister;
	private EditText edit_search;
	private Context mcontext;
	private ImageView msearch;
	private boolean search_flag = false;
	public interface seteditsearchlister{
		void onclick(String name);
	}
	private OnClickListener monclicklister = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// search_flag tracks whether the field is open; each tap on the icon flips it.
			if(!search_flag){
				// The field must be made focusable before requestFocus, or the focus request is
				// ignored and the keyboard has nothing to attach to.
				edit_search.setVisibility(View.VISIBLE);
				edit_search.setBackgroundResource(R.color.white);
				search_flag=true;
				edit_search.setFocusable(true);  
				edit_search.setFocusableInTouchMode(true);
				edit_search.requestFocus();
				InputMethodManager inputManager =(InputMethodManager)
						edit_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE); 
				inputManager.showSoftInput(edit_search, 0);
				
			}else if(search_flag){
				edit_search.setVisibility(View.GONE);
				search_flag=false;
				edit_search.clearFocus();
				InputMethodManager imm=(InputMethodManager) mcontext.getSystemService(Context.INPUT_METHOD_SERVICE);  
	            // The view must be created with an Activity context; any other Context makes this
	            // cast throw ClassCastException on the closing tap.
	            Activity act=(Activity) mcontext;  
	            imm.hideSoftInputFromWindow(act.getWindow().getDecorView().getWindowToken(), 0);  
			}
		}
	};
	public void setoneditsearchlister(seteditsearchlister listner){
		this.mseteditsearchlister=listner;
	}
	public ECeshiView(Context context) {
		this(context,null);
		
	}
	public ECeshiView(Context context, AttributeSet attrs) {
		this(context,attrs,0);
	}
	/**
	 * Both shorter constructors end here, so the layout is inflated and both listeners are
	 * attached whichever one Android calls.
	 */
	public ECeshiView(Context context, AttributeSet attrs,int defAttr){
		super(context, attrs,defAttr);
		mcontext = context;
		// Passing this as the root attaches frame_header's children directly to this LinearLayout.
		View view=View.inflate(context, R.layout.frame_header, this);
	    edit_search=(EditText) view.findViewById(R.id.edit_search);
	    msearch= (ImageView) view.findViewById(R.id.search_bar);
		// Instance field initializers run before the constructor body, so this listener is already
		// assigned even though its declaration comes later in the file.
		edit_search.setOnEditorActionListener(moneidtoractionlisterner);
		msearch.setOnClickListener(monclicklister);
		
	
	}
	
	
    private TextView.OnEditorActionListener moneidtoractionlisterner = new  TextView.OnEditorActionListener() {	
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			if (actionId == EditorInfo.IME_NULL
		            || actionId == EditorInfo.IME_ACTION_SEARCH){
				// The keyboard's search button comes with a null event. The callback must have been
				// set through setoneditsearchlister or this line throws NullPointerException.
				mseteditsearchlister.onclick(v.getText().toString());
		        
		    }
			// Returning false leaves the action unconsumed, so the editor's default handling still
			// runs.
			return false;
		}
	};
	/**
	 * The keyboard is not hidden here; only the field's visibility, focus and the toggle state are
	 * reset.
	 */
	public void hideeditsearch(){
		edit_search.setVisibility(View.GONE);
		search_flag=false;
		edit_search.clearFocus();
	}

}
