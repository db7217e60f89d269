/*
 * Binds the audio player activity's views to its fields. The constructor looks up nine views by id
 * under the source view (the window's decor view by default), checks each one's type, and assigns
 * it to the matching activity field. unbind sets those fields back to null and can run only once.
 */
package kaixin.meishi_6;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kaixin.meishi_6.circle.Erotatecircleimageview;

public class EAudioPlayerActivity_ViewBinding implements Unbinder {
    private EAudioPlayerActivity target;

    public EAudioPlayerActivity_ViewBinding(EAudioPlayerActivity target) {
        // Uses the decor view as the root, so any view in the activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    public EAudioPlayerActivity_ViewBinding(EAudioPlayerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, and the quoted field name is used in that error message.
        target.mVisualEffect = Utils.findRequiredViewAsType(source, R.id.iv_visual_effect, "field 'mVisualEffect'", ImageView.class);
        target.mArtist = Utils.findRequiredViewAsType(source, R.id.tv_artist, "field 'mArtist'", TextView.class);
        target.mPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_play_time, "field 'mPlayTime'", TextView.class);
        target.mAudio = Utils.findRequiredViewAsType(source, R.id.sb_audio, "field 'mAudio'", SeekBar.class);
        target.mPlayMode = Utils.findRequiredViewAsType(source, R.id.btn_play_mode, "field 'mPlayMode'", Button.class);
        target.mPre = Utils.findRequiredViewAsType(source, R.id.btn_pre, "field 'mPre'", Button.class);
        target.mPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'mPlay'", Button.class);
        target.mNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'mNext'", Button.class);
        target.mrotateImageView1 = Utils.findRequiredViewAsType(source, R.id.mrotateImageView, "field 'mrotateImageView1'", Erotatecircleimageview.class);
    }

    @Override
    public void unbind() {
        EAudioPlayerActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVisualEffect = null;
        target.mArtist = null;
        target.mPlayTime = null;
        target.mAudio = null;
        target.mPlayMode = null;
        target.mPre = null;
        target.mPlay = null;
        target.mNext = null;
        target.mrotateImageView1 = null;
    }
}
