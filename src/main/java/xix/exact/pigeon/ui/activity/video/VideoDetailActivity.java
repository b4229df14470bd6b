/*
 * Plays the single video passed in the "video" intent extra, with a play overlay, tap-to-pause,
 * sharing and back navigation. initData loads the video's URL into the VideoView, and the
 * listeners set in initListener drive the overlay. The overlay is shown once the player is
 * prepared, after playback completes and on pause, and hidden when tapped to start playback.
 */
package xix.exact.pigeon.ui.activity.video;

import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import xix.exact.pigeon.base.BaseBindingActivity;
import xix.exact.pigeon.bean.VideoBean;
import xix.exact.pigeon.databinding.ActivityVideoDetailBinding;
import xix.exact.pigeon.ui.dialog.ShareFragment;

public class VideoDetailActivity extends BaseBindingActivity<ActivityVideoDetailBinding> {

    /**
     * Read from the intent in initData and later used by the share button for its title, URL and
     * cover.
     */
    public VideoBean video;

    @Override
    public void initData() {
        // Expects the Serializable extra that VideoActivity puts on its item-click intent.
        video = (VideoBean) getIntent().getSerializableExtra("video");
        getBinding().videoView.setVideoPath(video.getVideo_url());
        getBinding().videoView.requestFocus();
        // Moves the start position to 1 ms into the video before any playback.
        getBinding().videoView.seekTo(1);
    }

    @Override
    public void initView() {
        getBinding().tvTitle.setText("视频详情");
    }

    @Override
    public void initListener() {
        // The wait dialog is dismissed in onPrepared, or in onError when the video cannot play.
        showWaitDialog();
        getBinding().videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                dismissWaitDialog();
                // Showing the play overlay here is what lets the user start playback once the
                // source is ready.
                getBinding().videoView.setVisibility(View.VISIBLE);
                getBinding().ivPlay.setVisibility(View.VISIBLE);

            }
        });
        getBinding().videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                getBinding().ivPlay.setVisibility(View.VISIBLE);
            }
        });
        getBinding().videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                dismissWaitDialog();
                // Returning false does not consume the error, leaving it to VideoView's default
                // error handling.
                return false;
            }
        });
        getBinding().ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getBinding().ivPlay.setVisibility(View.GONE);
                getBinding().videoView.start();
            }
        });
        getBinding().videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on an idle or paused video does nothing; playback is started only through
                // ivPlay.
                if (getBinding().videoView.isPlaying()) {
                    getBinding().videoView.pause();
                    getBinding().ivPlay.setVisibility(View.VISIBLE);
                }

            }
        });
        getBinding().ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the video's title, URL and cover to a ShareFragment dialog shown under
                // the "share" tag.
                ShareFragment fragment = ShareFragment.newInstance(video.getTitle(),video.getVideo_url(),video.getCover());
                fragment.show(getSupportFragmentManager(),"share");
            }
        });
        getBinding().ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public ActivityVideoDetailBinding inflateBinding(@NonNull LayoutInflater inflater) {
        return ActivityVideoDetailBinding.inflate(inflater);
    }
}
