/*
 * Connects EsublistActivity's annotated view fields and its click method to the views of its
 * layout. The constructor looks up each id under a root view, checks the view's type, and stores
 * it in the matching activity field. For the eight ids that onViewClicked handles, it also keeps
 * the view here and attaches a listener that forwards the click to target.onViewClicked. unbind
 * reverses this, clearing every field and listener, and it may run only once per binding.
 */
package kaixin.meishi_6;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.volley.toolbox.NetworkImageView;

public class EsublistActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private EsublistActivity target;

  /**
   * Views that received click listeners, kept so that unbind can remove those listeners.
   */
  private View subivAlbumImgView;
  private View ivBackView;
  private View btnFavoriteAlbumView;
  private View ivPlayIconView;
  private View ivPreView;
  private View ivPlayView;
  private View ivNextView;
  private View rlControllerView;

  public EsublistActivity_ViewBinding(EsublistActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public EsublistActivity_ViewBinding(final EsublistActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with the given description, if the id is not found under source. A
    // layout missing any bound view therefore fails here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.subiv_album_img1, "field 'subivAlbumImg' and method 'onViewClicked'");
    // castView throws if the view found is not a NetworkImageView.
    target.subivAlbumImg = Utils.castView(view, R.id.subiv_album_img1, "field 'subivAlbumImg'", NetworkImageView.class);
    subivAlbumImgView = view;
    // The debouncing listener filters out rapid repeated clicks before calling onViewClicked,
    // which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only read, not clicked, are found and type-checked in a single call.
    target.mscrollView1 = Utils.findRequiredViewAsType(source, R.id.mscrollView1, "field 'mscrollView1'", ScrollView.class);
    target.subtvPlayTime1 = Utils.findRequiredViewAsType(source, R.id.subtv_play_time, "field 'subtvPlayTime1'", TextView.class);
    target.ivAlbumBackground = Utils.findRequiredViewAsType(source, R.id.iv_album_background, "field 'ivAlbumBackground'", ImageView.class);
    // fakeStatusBar is a plain View field, so no cast is needed.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tvNavTitle'", TextView.class);
    target.tvAlbumTitle = Utils.findRequiredViewAsType(source, R.id.tv_album_title, "field 'tvAlbumTitle'", TextView.class);
    target.tvPlayCount = Utils.findRequiredViewAsType(source, R.id.tv_play_count, "field 'tvPlayCount'", TextView.class);
    target.btnDownloadAll = Utils.findRequiredViewAsType(source, R.id.btn_download_all, "field 'btnDownloadAll'", ImageView.class);
    target.btnPlayAll = Utils.findRequiredViewAsType(source, R.id.btn_play_all, "field 'btnPlayAll'", TextView.class);
    target.tvAlbumCount = Utils.findRequiredViewAsType(source, R.id.tv_album_count, "field 'tvAlbumCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_favorite_album, "field 'btnFavoriteAlbum' and method 'onViewClicked'");
    target.btnFavoriteAlbum = Utils.castView(view, R.id.btn_favorite_album, "field 'btnFavoriteAlbum'", TextView.class);
    btnFavoriteAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnGroup = Utils.findRequiredViewAsType(source, R.id.btn_group, "field 'btnGroup'", LinearLayout.class);
    target.subListView1 = Utils.findRequiredViewAsType(source, R.id.subListView1, "field 'subListView1'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_play_icon, "field 'ivPlayIcon' and method 'onViewClicked'");
    target.ivPlayIcon = Utils.castView(view, R.id.iv_play_icon, "field 'ivPlayIcon'", ImageView.class);
    ivPlayIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPlayTitle = Utils.findRequiredViewAsType(source, R.id.tv_play_title, "field 'tvPlayTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pre, "field 'ivPre' and method 'onViewClicked'");
    target.ivPre = Utils.castView(view, R.id.iv_pre, "field 'ivPre'", ImageView.class);
    ivPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.playProgress = Utils.findRequiredViewAsType(source, R.id.play_progress, "field 'playProgress'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.rl_controller, "field 'rlController' and method 'onViewClicked'");
    target.rlController = Utils.castView(view, R.id.rl_controller, "field 'rlController'", RelativeLayout.class);
    rlControllerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EsublistActivity target = this.target;
    // Guards against a second unbind: target is nulled first, so any later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the layout's views.
    target.subivAlbumImg = null;
    target.mscrollView1 = null;
    target.subtvPlayTime1 = null;
    target.ivAlbumBackground = null;
    target.fakeStatusBar = null;
    target.ivBack = null;
    target.tvNavTitle = null;
    target.tvAlbumTitle = null;
    target.tvPlayCount = null;
    target.btnDownloadAll = null;
    target.btnPlayAll = null;
    target.tvAlbumCount = null;
    target.btnFavoriteAlbum = null;
    target.btnGroup = null;
    target.subListView1 = null;
    target.ivPlayIcon = null;
    target.tvPlayTitle = null;
    target.ivPre = null;
    target.ivPlay = null;
    target.ivNext = null;
    target.playProgress = null;
    target.rlController = null;

    // Listeners are removed before the view references are dropped, because once a view field is
    // null nothing is left to detach its listener from.
    subivAlbumImgView.setOnClickListener(null);
    subivAlbumImgView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnFavoriteAlbumView.setOnClickListener(null);
    btnFavoriteAlbumView = null;
    ivPlayIconView.setOnClickListener(null);
    ivPlayIconView = null;
    ivPreView.setOnClickListener(null);
    ivPreView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    rlControllerView.setOnClickListener(null);
    rlControllerView = null;
  }
}
