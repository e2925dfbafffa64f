/*
 * Plays a video from the "videoUrl" intent extra in a GSY player. YouTube and Vimeo page links are
 * first resolved into direct stream urls, and when resolution or playback fails the link is handed
 * to another app instead. onCreate reads the extras, then initViews wires the back and share
 * buttons, then initObjects picks a resolver. Each resolver rewrites the shared videoUrl field and
 * then calls setupVideoPlayer. The lifecycle callbacks pass pause, resume and release on to the
 * player.
 */
package com.belralor.lormetra.features.others;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageButton;

import at.huber.youtubeExtractor.VideoMeta;
import at.huber.youtubeExtractor.YouTubeExtractor;
import at.huber.youtubeExtractor.YtFile;

import butterknife.BindView;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.YouTubeHelper;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.utils.IntentUtils;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementData;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementTag;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;

import vimeoextractor.OnVimeoExtractionListener;
import vimeoextractor.VimeoExtractor;
import vimeoextractor.VimeoVideo;

public class VideoPlayerActivity extends BaseActivity {

  @BindView(R.id.ibBack)
  ImageButton ibBack;
  @BindView(R.id.ibShare)
  ImageButton ibShare;

  StandardGSYVideoPlayer player;

  AnnouncementData announcementData;
  private ArrayList<AnnouncementTag> announcementTagsArrayList;
  private Member groupObject;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    changeStatusBarColor(true);
    super.onCreate(savedInstanceState);

    // The player is looked up by hand rather than through BindView, and this lookup only finds it
    // once the content view exists after super.onCreate.
    player = (StandardGSYVideoPlayer) findViewById(R.id.player);

    announcementData = getIntent().getParcelableExtra(IdenediEnums.KEY_ANNOUNCEMENT_DATA);
    groupObject = getIntent().getParcelableExtra(IdenediEnums.KEY_GROUP_OBJECT);
    announcementTagsArrayList = getIntent().getParcelableArrayListExtra(IdenediEnums.KEY_ANNOUNCEMENT_TAGS_LIST);
    initViews();
    initObjects();
  }


  private void initViews() {
    player.getBackButton().setVisibility(View.GONE);
    ibBack.setOnClickListener(view -> onBackPressed());
    // Shares "videoShareUrl" when it is present, otherwise the raw "videoUrl" extra; it reads the
    // intent, not the field, so a resolved stream url is never shared.
    ibShare.setOnClickListener(view -> {
      String path = getIntent().getStringExtra("videoUrl");
      Intent shareVideoIntent;
      if (CommonObjects.testEmpty(getIntent().getStringExtra("videoShareUrl")))
        shareVideoIntent = IntentUtils.shareText("Share with", path);
      else
        shareVideoIntent = IntentUtils.shareText("Share with", getIntent().getStringExtra("videoShareUrl"));
      startActivity(shareVideoIntent);
    });


    // The extra defaults to false, so the share button stays visible unless the intent asks to
    // hide it.
    if (getIntent().getBooleanExtra("hideShareIcon", false)) {
      ibShare.setVisibility(View.GONE);
    }
  }

  private void initObjects() {
    videoUrl = getIntent().getStringExtra("videoUrl");
    // Whatever testEmpty treats as empty, null included, becomes "", so the url checks below
    // always get a string.
    videoUrl = CommonObjects.testEmpty(videoUrl) ? "" : videoUrl;
    if (YouTubeHelper.getInstance().isYouTubeUrl(videoUrl)) {
      try {
        // Extraction runs in the background and reports through onExtractionComplete; this path
        // calls setupVideoPlayer directly, while the Vimeo path wraps it in runOnUiThread.
        YouTubeExtractor mExtractor = new YouTubeExtractor(this) {
          @Override
          protected void onExtractionComplete(SparseArray<YtFile> sparseArray, VideoMeta videoMeta) {
            // A null map means extraction failed, so the original page link is opened externally.
            if (sparseArray == null) {
              openAsViewIntent(videoUrl);
              return;
            }
            // Takes the first entry in key order whose height is at least 360, or is -1. For
            // example, with heights 240 then 720 it picks the 720 entry. If no entry qualifies,
            // neither playback nor the fallback starts.
            for (int i = 0; i < sparseArray.size(); i++) {
              YtFile ytFile = sparseArray.get(sparseArray.keyAt(i));
              if (ytFile.getFormat().getHeight() == -1 || ytFile.getFormat().getHeight() >= 360) {
                videoUrl = ytFile.getUrl();
                setupVideoPlayer();
                break;
              }
            }
          }
        };
        mExtractor.extract(videoUrl, true, true);
      } catch (Exception e) {
        e.printStackTrace();
        openAsViewIntent(videoUrl);
      }
    } else if (CommonObjects.isVimeoUrl(videoUrl)) {
      try {
        VimeoExtractor.getInstance().fetchVideoWithURL(videoUrl, null, new OnVimeoExtractionListener() {

          @Override
          public void onSuccess(final VimeoVideo video) {
            // With no streams, neither playback nor the fallback happens.
            if (video.hasStreams()) {
              // Prefers the "360p" stream, otherwise the last value in the map's iteration order.
              // For example, {"540p": a, "720p": b} gives toArray()[2 - 1], which is b, if the map
              // iterates in that order.
              if (video.getStreams().containsKey("360p")) {
                videoUrl = video.getStreams().get("360p");
              } else {
                videoUrl = video.getStreams().values().toArray()[video.getStreams().size() - 1].toString();
              }
              // The listener may be called off the main thread, so player setup is posted to the
              // UI thread.
              VideoPlayerActivity.this.runOnUiThread(() -> setupVideoPlayer());
            }
          }

          @Override
          public void onFailure(Throwable throwable) {
            openAsViewIntent(videoUrl);
          }
        });
      } catch (Exception e) {
        e.printStackTrace();
        openAsViewIntent(videoUrl);
      }
    } else {
      // Any other url is played as it is, including "" when the extra was absent.
      setupVideoPlayer();
    }
  }

  /**
   * Starts as the intent url and is overwritten with the resolved stream url before
   * setupVideoPlayer reads it.
   */
  private String videoUrl;

  void setupVideoPlayer() {
    try {
      player.setUp(videoUrl, true, null);
      player.startPlayLogic();
      player.getFullscreenButton().setVisibility(View.GONE);
      // The callback is attached after playback starts; a play error sends the failing url to an
      // external viewer and closes this screen.
      player.setVideoAllCallBack(new GSYSampleCallBack() {
        @Override
        public void onPlayError(String url, Object... objects) {
          super.onPlayError(url, objects);
          openAsViewIntent(url);
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The parameter shadows the field, so the caller chooses whether the original or the resolved
   * url is opened.
   */
  private void openAsViewIntent(String videoUrl) {
    startActivity(IntentUtils.openLink(videoUrl));
    finish();
  }

  @Override
  public void finish() {
    // Pauses playback before the activity closes, so the external-viewer fallback also stops the
    // player first.
    if (player != null)
      player.onVideoPause();
    super.finish();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (player != null)
      player.onVideoResume();
  }

  @Override
  public void onPause() {
    super.onPause();
    if (player != null)
      player.onVideoPause();
  }

  @Override
  protected void onDestroy() {
    // Releases the player before the base class tears down the activity.
    if (player != null)
      player.release();
    super.onDestroy();
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    //当旋转了的时候
    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      player.getFullscreenButton().performClick();
    } else {
      player.onBackFullscreen();
    }
  }

  @Override
  public int layoutId() {
    return R.layout.activity_video_player;
  }


}
