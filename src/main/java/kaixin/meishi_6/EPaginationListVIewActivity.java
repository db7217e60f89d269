/*
 * Shows a list of numbered text rows that grows by ten rows each time the user stops scrolling
 * with the loading footer in view. onScroll tracks the index of the last visible row and removes
 * the footer once the row count passes mCount. onScrollStateChanged schedules a delayed load of
 * one second on the main-thread Handler; the load raises the adapter count, refreshes the list and
 * scrolls to the old last position. The adapter holds no data and just renders positions.
 */
package kaixin.meishi_6;

import android.app.ListActivity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class EPaginationListVIewActivity extends ListActivity implements OnScrollListener
{
	private ListView mListView;
	private EListViewAdapter mListViewAdapter = new EListViewAdapter();
	/**
	 * Adapter rows take positions 0 to count-1 and the footer sits at position count, so mLastItem
	 * equal to count means the footer is on screen. With 10 rows and rows 5 to 10 visible, it is 5
	 * + 6 - 1 = 10.
	 */
	private int mLastItem = 0;
	/**
	 * Loads are allowed while count is at most 41, so counts run 10, 20, 30, 40, 50; at 50 the
	 * footer is removed and no more rows are added.
	 */
	private int mCount = 41;
	private LinearLayout mLoadLayout;
	/**
	 * Created on the main thread, so the posted load changes the adapter on the UI thread.
	 */
	private final Handler mHandler = new Handler();
	private final LayoutParams mProgressBarLayoutParams = new LayoutParams(
			LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	private final LayoutParams mTipContentLayoutParams = new LayoutParams(
			LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mLoadLayout = new LinearLayout(this);
		mLoadLayout.setMinimumHeight(60);
		mLoadLayout.setGravity(Gravity.CENTER);
		mLoadLayout.setOrientation(LinearLayout.HORIZONTAL);
		ProgressBar mProgressBar = new ProgressBar(this);
		mProgressBar.setPadding(0, 0, 15, 0);
		mLoadLayout.addView(mProgressBar, mProgressBarLayoutParams);
		TextView mTipContent = new TextView(this);
		mTipContent.setText("加载中...");
		mLoadLayout.addView(mTipContent, mTipContentLayoutParams);
		mListView = getListView();
		mListView.addFooterView(mLoadLayout);
		setListAdapter(mListViewAdapter);
		mListView.setOnScrollListener(this);
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
						 int totalItemCount)
	{
		mLastItem = firstVisibleItem + visibleItemCount -1;
		if(mListViewAdapter.count>mCount)
		{
			mListView.removeFooterView(mLoadLayout);
		}
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		// The check runs only when the list is idle, and a load still pending is dropped, so two
		// rests within the delay add one page.
		if(mLastItem == mListViewAdapter.count && scrollState == SCROLL_STATE_IDLE&&mListViewAdapter.count<=mCount)
		{
			mHandler.removeCallbacksAndMessages(null);
			mHandler.postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					mListViewAdapter.count += 10;
					mListViewAdapter.notifyDataSetChanged();
					// Selecting the old last position, which equals the old count, brings the
					// first of the new rows to the top.
					mListView.setSelection(mLastItem);
				}
			}, 1000);
		}
	}
	class EListViewAdapter extends BaseAdapter
	{
		int count = 10;
		@Override
		public int getCount()
		{
			return count;
		}
		@Override
		public Object getItem(int position)
		{
			return position;
		}
		@Override
		public long getItemId(int position)
		{
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			TextView mTextView = null;
			// Every row is a TextView, so a recycled view can be cast directly and relabelled.
			if(convertView==null)
			{
				mTextView = new TextView(EPaginationListVIewActivity.this);
			}
			else
			{
				mTextView = (TextView) convertView;
			}
			mTextView.setText("Item "+position);
			mTextView.setTextSize(20);
			mTextView.setGravity(Gravity.CENTER);
			mTextView.setHeight(60);
			return mTextView;
		}
	}
}
