/*
 * Mini player bar that mirrors the host activity's playback service: it shows the current track
 * title, elapsed and total time and a progress bar, and sends previous, next, play/pause and seek
 * requests to that service. Playback is always reached through mActivity.mPlayService, with the
 * track list read from the shared EMusicUtils.sMusicList. While a track plays, updateUI starts a
 * loop in which updatePlayTime refreshes the time text and bar, then posts itself again through
 * mHandler; cancelMessage ends that loop. onStart asks the host to bind the service only for one
 * activity class, while onStop always asks it to unbind.
 */
package kaixin.meishi_6.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import kaixin.meishi_6.EBaseActivity;
import kaixin.meishi_6.EPlayActivity;
import kaixin.meishi_6.R;
import kaixin.meishi_6.circle.EFocusTextView;
import kaixin.meishi_6.circle.Esubrotatecircleimageview;
import kaixin.meishi_6.interfaces.KIPlayAudio;
import kaixin.meishi_6.utils.EMusicUtils;
import kaixin.meishi_6.utils.ENetworkUtils;
import kaixin.meishi_6.utils.ETimeUtil;

public class EQuickControlsFragment extends Fragment implements
		View.OnClickListener {
	/**
	 * The what code of the refresh message, used both to post the next tick and to remove pending
	 * ones.
	 */
	private static final int UPDATE_PLAY_TIME = 1;
	private ImageView ivpre, ivnext, ivPlay;
	private EFocusTextView tvplaytitle;
	private TextView subtvPlayTime, mTitle;
	private Esubrotatecircleimageview msubimage;
	private RelativeLayout rlcontroller;
	private EBaseActivity mActivity;
	private KIPlayAudio mAudioPlayService;
	private String TAG = "EQuickControlsFragment";
	private SeekBar mMusicProgress;


	public static EQuickControlsFragment newInstance() {
		EQuickControlsFragment fragment = new EQuickControlsFragment();
		return fragment;
	}

	public void initaudioplayservice1(KIPlayAudio kiaudiplayservice) {
		mAudioPlayService = kiaudiplayservice;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast requires the host to be an EBaseActivity; any other host makes this throw a
		// ClassCastException.
		mActivity = (EBaseActivity) getActivity();
	}

	/**
	 * Substring match on the host's fully qualified class name, so a simple class name or any
	 * fragment of it also returns true.
	 */
	public boolean iscuractivity1(String activityName) {
		if (getActivity().getClass().getName().contains(activityName)) {
			return true;
		} else {

			return false;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The retained instance survives configuration changes, so mAudioPlayService and isPause
		// carry over.
		setRetainInstance(true);
	}

	public void inittvplaytitle1() {
		// The title is read at mPlayingPosition, so that index must lie within sMusicList
		// whenever the list is non-empty.
		if (EMusicUtils.sMusicList.size() > 0)
			if (mActivity.mPlayService != null) {
				tvplaytitle.setText(EMusicUtils.sMusicList.get(
						mActivity.mPlayService.mPlayingPosition).getContent());
			}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fmsubcontroller, container,
				false);
		subtvPlayTime = (TextView) rootView.findViewById(R.id.subtv_play_time);
		msubimage = (Esubrotatecircleimageview) rootView
				.findViewById(R.id.iv_play_icon);
		ivpre = (ImageView) rootView.findViewById(R.id.iv_pre);
		ivPlay = (ImageView) rootView.findViewById(R.id.iv_play);
		ivnext = (ImageView) rootView.findViewById(R.id.iv_next);
		tvplaytitle = (EFocusTextView) rootView.findViewById(R.id.tv_play_title);
		rlcontroller = (RelativeLayout) rootView
				.findViewById(R.id.rl_controller);
		mMusicProgress = (SeekBar) rootView.findViewById(R.id.play_progress);
		mMusicProgress.setOnSeekBarChangeListener(mSeekBarChangeListener);
		ivpre.setOnClickListener(this);
		ivPlay.setOnClickListener(this);
		ivnext.setOnClickListener(this);
		rlcontroller.setOnClickListener(this);
		// Runs only after every view is looked up, because updateUI writes to msubimage,
		// mMusicProgress and tvplaytitle.
		updateUI();
		return rootView;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Same substring test as iscuractivity1, so any host whose class name contains this text
		// triggers the bind request.
		if (getActivity().getClass().getName()
				.contains("EFirstImplementionsActivity")) {

			mActivity.allowBindService();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		// isPause is cleared on resume and set on pause, so setProgress only moves the bar while
		// the fragment is in the foreground.
		isPause = false;

	}

	@Override
	public void onPause() {
		isPause = true;
		super.onPause();

	}

	@Override
	public void onStop() {

		super.onStop();
		// Unbind is requested from every host, regardless of the onStart check.
		mActivity.allowUnbindService();

	}


	private SeekBar.OnSeekBarChangeListener mSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

		// Seeks once, when the user releases the thumb, rather than on every change while
		// dragging; the value is in the units of getDuration, since that sets the bar's maximum.
		public void onStopTrackingTouch(SeekBar seekBar) {
			int progress = seekBar.getProgress();
			if (mActivity.mPlayService != null) {
				mActivity.mPlayService.seek(progress);
			}
		}

		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
		}
	};

	public void onMusicListChanged() {

	}

	private boolean isPause;

	/**
	 * Updates from outside are dropped between onPause and onResume, while updatePlayTime writes
	 * the bar directly.
	 */
	public void setProgress(int progress) {
		if (isPause) {
			return;
		}
		mMusicProgress.setProgress(progress);
	}

	public void updatePlayTime() {
		// Clearing pending ticks first means repeated calls from updateUI, onPlay and the handler
		// leave at most one refresh queued.
		cancelMessage();
		if (mActivity.mPlayService != null) {
			subtvPlayTime.setText(ETimeUtil.formatInt(mActivity.mPlayService
					.getCurrentPosition())
					+ "/"
					+ ETimeUtil.formatInt(mActivity.mPlayService
							.getDuration()));
			mMusicProgress.setProgress(mActivity.mPlayService
					.getCurrentPosition());

			// At 300 ms per tick the display refreshes a little over three times per second until
			// cancelMessage runs or the service is gone.
			mHandler.sendEmptyMessageDelayed(UPDATE_PLAY_TIME, 300);
		}
	}

	public void cancelMessage() {
		mHandler.removeMessages(UPDATE_PLAY_TIME);
	}

	private void onItemPlay(int position) {
	}


	public void onPlay(int position) {
		// An empty list or negative position skips everything, including the play/pause icon and
		// title refresh.
		if (EMusicUtils.sMusicList.isEmpty() || position < 0) {
			return;
		}
		if (mActivity.mPlayService != null) {
			// The bar's maximum is set from the current duration before the icon and title
			// refresh, so progress values from getCurrentPosition fall within range.
			mMusicProgress.setMax(mActivity.mPlayService.getDuration());
		}
		onItemPlay(position);
		if (mActivity.mPlayService != null) {

			// The icon shows the action opposite to the current state: pause while playing, play
			// while stopped.
			if (mActivity.mPlayService.isPlaying()) {

				ivPlay.setImageResource(android.R.drawable.ic_media_pause);
			} else {
				ivPlay.setImageResource(android.R.drawable.ic_media_play);
			}
		}
		updateUI();
	}

	public void updateUI() {
		if (mActivity.mPlayService != null) {
			if (mActivity.mPlayService.isPlaying()) {
				msubimage.startrotate();
				mMusicProgress.setMax(mActivity.mPlayService.getDuration());
				updatePlayTime();
			} else {
				// When not playing, only the loop stops; the bar and time text keep their last
				// values.
				cancelMessage();
			}
		}
		inittvplaytitle1();
	}

	@Override
	public void onClick(View v) {

		// The network check runs before every button, including the one that opens the full player
		// screen.
		if (!ENetworkUtils.isNetworkAvailable(getActivity())) {
			Toast.makeText(getActivity(), "网络不给力，检查下网络吧", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		// With no tracks loaded, no control acts; only a toast is shown.
		if (EMusicUtils.sMusicList.isEmpty()) {
			Toast.makeText(mActivity, "请选择节目哦", Toast.LENGTH_SHORT).show();
			return;
		}
		switch (v.getId()) {
		case R.id.iv_next:
			if (mActivity.mPlayService != null) {
				mActivity.mPlayService.next();
			}
			break;
		case R.id.iv_pre:
			if (mActivity.mPlayService != null) {
				mActivity.mPlayService.pre();
			}
			break;
		case R.id.iv_play:
			if (mActivity.mPlayService != null) {
				if (mActivity.mPlayService.isPlaying()) {
					mActivity.mPlayService.pause();
					ivPlay.setImageResource(android.R.drawable.ic_media_play);
					msubimage.stoprotate();
				} else {
					// The position returned by resume only feeds onPlay's guard, so a negative
					// value leaves the icon unchanged, yet rotation still starts.
					onPlay(mActivity.mPlayService.resume());
					msubimage.startrotate();
				}

			}

			break;
		case R.id.rl_controller:

			// The whole controller area opens EPlayActivity.
			startActivity(
					new Intent(mActivity, EPlayActivity.class));
			break;
		}
	}

	private View rootView;
	// Refreshes the play time and progress, rescheduling itself while playing
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case UPDATE_PLAY_TIME:
				updatePlayTime();
				break;
			default:
				break;
			}
			// Passes each message, including unknown codes, on to the base Handler after the
			// switch.
			super.handleMessage(msg);
		}
	};

}
