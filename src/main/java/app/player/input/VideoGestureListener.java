/*
 * Turns touches on the video player into player actions. Double taps seek from the outer thirds,
 * and single taps toggle the controls and briefly show the lock button. Horizontal drags preview a
 * seek, and vertical drags change volume on the right half or brightness on the left. onTouch
 * passes every event to the GestureDetector, which calls back into this class. On finger lift it
 * commits a pending seek, clears the drag flags, fades the overlays and schedules the controls to
 * hide. Every callback casts playerHost to VideoPlayerView, so the host must be that type.
 */
package app.player.input;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.telrelio.playsikim.R;
import com.telrelio.playsikim.UI.lllfffggg_VideoPlayActivity;
import com.telrelio.playsikim.lllfffggg_Main_application;

import androidx.core.content.ContextCompat;
import theme.ThemeHelper;
import data.RecentVideoStore;
import util.TimeFormatter;

public class VideoGestureListener
    extends GestureDetector.SimpleOnGestureListener
    implements View.OnTouchListener {

  /**
   * Target position computed by seekBy and applied by seekTo when the finger lifts; it stays -1
   * until the first seek drag.
   */
  public float seekTarget = -1;
  /**
   * Set once a vertical drag has changed volume or brightness, so the rest of that gesture cannot
   * switch to seeking.
   */
  public boolean adjusting;
  /**
   * Set while a horizontal seek drag runs; later moves in the same gesture then stay in seek mode.
   */
  public boolean scrolling;
  /**
   * Set by any drag, so the cleanup on finger lift runs only after a drag and not after taps.
   */
  public boolean gestureActive;
  public Context context;
  public GestureDetector gestureDetector;
  public PlayerHost playerHost;
  /**
   * Offset from the current position after clamping, shown in the seek label.
   */
  public float seekDelta = -1;

  public VideoGestureListener(Context context, PlayerHost playerHost) {
    this.context = context;
    gestureDetector = new GestureDetector(context, this);
    // With long press off, a finger held still before dragging still produces scroll callbacks.
    gestureDetector.setIsLongpressEnabled(false);
    this.playerHost = playerHost;
  }

  @Override
  public boolean onDoubleTap(MotionEvent e) {

    // Integer division picks the thirds: on a 900 px wide view, x > 600 seeks forward and x < 300
    // seeks back.
    if (e.getX() > ((VideoPlayerView) playerHost).contentView.getWidth() * 2 / 3) {
      ((VideoPlayerView) playerHost).seekForward();

      ((VideoPlayerView) playerHost).refreshControls();
      return true;
    }
    if (e.getX() < ((VideoPlayerView) playerHost).contentView.getWidth() / 3) {
      ((VideoPlayerView) playerHost).seekBackward();

      ((VideoPlayerView) playerHost).refreshControls();
      return true;
    }

    ((VideoPlayerView) playerHost).playerView.showController();
    ((VideoPlayerView) playerHost).playerView.postDelayed(new HideControlsTask((VideoPlayerView) playerHost), 8000);
    return true;
  }

  @Override
  public boolean onSingleTapConfirmed(MotionEvent e) {

    Log.e("llllllllllll", "onSingleTapConfirmed::::::::::::" + lllfffggg_VideoPlayActivity.lockVisibleButton.getVisibility());
    // A hidden lock button is shown and hidden again after 2000 ms.
    if(lllfffggg_VideoPlayActivity.lockVisibleButton.getVisibility()==View.GONE){
      lllfffggg_VideoPlayActivity.lockVisibleButton.setVisibility(View.VISIBLE);
      new Handler().postDelayed(new Runnable()
      {
              @Override
              public void run() {
                lllfffggg_VideoPlayActivity.lockVisibleButton.setVisibility(View.GONE);


              }
          },  2000);

    }
    // Stays false when the controller is disabled, so a tap then takes the show path.
    boolean controlsVisible= false;
    if(((VideoPlayerView) playerHost).playerView.getUseController()) {
      controlsVisible = ((VideoPlayerView) playerHost).playerView.isControllerVisible();
    }
    if (controlsVisible) {
      // The hide task is posted with zero delay, so it runs after the current touch handling ends.
      new Handler().postDelayed(new DelayedHideTask((VideoPlayerView) playerHost), 0);
    } else {
      ((VideoPlayerView) playerHost).playerView.showController();
      ((VideoPlayerView) playerHost).playerView.postDelayed(new HideControlsTask((VideoPlayerView) playerHost), 8000);
    }

    return true;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // The detector runs first, so onScroll has already updated seekTarget before ACTION_UP applies
    // it.
    gestureDetector.onTouchEvent(event);

    Log.e("llllllllllll", "onTouch::::::::::::" + (((VideoPlayerView) playerHost).playerView.getUseController()
        && ((VideoPlayerView) playerHost).playerView.isControllerVisible()));
    if (event.getAction() == MotionEvent.ACTION_UP) {
      if (gestureActive) {
        gestureActive = false;
        // Only a horizontal drag commits a seek; volume and brightness changes were already
        // applied while dragging.
        if (scrolling) {
          ((VideoPlayerView) playerHost).seekTo((long) seekTarget);
        }
        scrolling = false;
        adjusting = false;
        ((VideoPlayerView) playerHost).refreshControls();
        if (((VideoPlayerView) playerHost).volumeLayout.getVisibility() == View.VISIBLE) {
          ViewAnimator.animateVisibility(((VideoPlayerView) playerHost).volumeLayout, ViewAnimator.TYPE_FADE, false, 200, 200, null);
        }
        if (((VideoPlayerView) playerHost).brightnessLayout.getVisibility() == View.VISIBLE) {
          ViewAnimator.animateVisibility(((VideoPlayerView) playerHost).brightnessLayout, ViewAnimator.TYPE_FADE, false, 200, 200, null);
        }
        // Controls are hidden 2000 ms after the drag ends.
        new Handler().postDelayed(new DelayedHideTask((VideoPlayerView) playerHost), 2000);
      }
    }
    // Every event is consumed, so the view underneath never receives these touches.
    return true;
  }

  @Override
  public boolean onDown(MotionEvent e) {
    return super.onDown(e);
  }

  @Override
  public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    // Deltas are measured from the gesture's down event, while distanceX and distanceY cover only
    // the last step.
    float deltaY = e2.getY() - e1.getY();
    float deltaX = e2.getX() - e1.getX();
    // Seeking starts only if the total movement and the latest step are both mostly horizontal and
    // no adjustment has begun.
    if (!adjusting && (Math.abs(deltaX) > Math.abs(deltaY)) && (Math.abs(distanceX) > Math.abs(distanceY))) {
      scrolling = true;
      gestureActive = true;
      int seekDirection;
      float deltaXAbs = deltaX;
      // Direction 2 means forward and 1 means backward; deltaXAbs becomes the positive drag length
      // for seekBy.
      if (deltaX > 0) {
        seekDirection = 2;
      } else {
        seekDirection = 1;
        deltaXAbs = -deltaXAbs;
      }
      seekBy(seekDirection, deltaXAbs);
      return true;
    } else if (scrolling) return true;
    // The side is chosen from the down event's x, so it stays fixed for the whole gesture.
    if (e1.getX() > ((VideoPlayerView) playerHost).contentView.getWidth() / 2) {

      adjusting = true;
      gestureActive = true;
      ((VideoPlayerView) playerHost).volumeProgressBar.incrementProgressBy((int) distanceY);
      float percent = (float) ((VideoPlayerView) playerHost).volumeProgressBar.getProgress() / (float) ((VideoPlayerView) playerHost).progressMax;
      // For example, progress 50 with progressMax 100 gives 0.5, and a maxVolume of 15 gives 7
      // after truncation.
      int volume = (int) (((VideoPlayerView) playerHost).maxVolume * percent);
      ((VideoPlayerView) playerHost).volumeController.setVolume(volume);
      int drawable;
      // The icon tiers are 0 for off, under 0.25 for mute, under 0.75 for down, and up otherwise.
      if (percent <= 0) {
        drawable = R.drawable.lllfffggg_ic_volume_off_white_72dp;
      } else if (percent < 0.25) {
        drawable = R.drawable.lllfffggg_ic_volume_mute_white_72dp;
      } else if (percent < 0.75) {
        drawable = R.drawable.lllfffggg_ic_volume_down_white_72dp;
      } else {
        drawable = R.drawable.lllfffggg_ic_volume_up_white_72dp;
      }
      ((VideoPlayerView) playerHost).volumeIcon.setImageDrawable(ContextCompat.getDrawable(context, drawable));
      ((VideoPlayerView) playerHost).volume = volume;
      // At zero volume the toolbar icon switches to the off image with the accent tint.
      if (volume > 0) {
        ((VideoPlayerView) playerHost).muteIcon.setImageResource(R.drawable.lllfffggg_ic_volume_up_white_24dpa);
        ((VideoPlayerView) playerHost).muteIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
      } else {
        ((VideoPlayerView) playerHost).muteIcon.setImageResource(R.drawable.lllfffggg_ic_volume_off_toolbar);
        ((VideoPlayerView) playerHost).muteIcon.setColorFilter(ThemeHelper.getAccentColor(((VideoPlayerView) playerHost).context), PorterDuff.Mode.SRC_IN);
      }
      // The volume overlay fades in and the brightness overlay is hidden, so only one shows at a
      // time.
      if (((VideoPlayerView) playerHost).volumeLayout.getVisibility() != View.VISIBLE) {
        ViewAnimator.animateVisibility(((VideoPlayerView) playerHost).volumeLayout, ViewAnimator.TYPE_FADE, true, 200, 0, null);
      }
      if (((VideoPlayerView) playerHost).brightnessLayout.getVisibility() == View.VISIBLE) {
        ((VideoPlayerView) playerHost).brightnessLayout.setVisibility(View.GONE);
      }
      return true;
    } else {

      adjusting = true;
      gestureActive = true;
      ((VideoPlayerView) playerHost).brightnessProgressBar.incrementProgressBy((int) distanceY);
      float percent = (float) ((VideoPlayerView) playerHost).brightnessProgressBar.getProgress() / (float) ((VideoPlayerView) playerHost).progressMax;
      // The brightness fraction is saved to preferences on every scroll step with a synchronous
      // commit.
      RecentVideoStore.getInstance(lllfffggg_Main_application.instance.getApplicationContext()).preferences.edit().putFloat("last_brightness", percent).commit();
      ((VideoPlayerView) playerHost).setBrightness(percent);
      int drawable;
      // The brightness icon is low under 0.25, medium under 0.75, and high otherwise.
      if (percent < 0.25) {
        drawable = R.drawable.lllfffggg_ic_brightness_low_white_72dp;
      } else if (percent < 0.75) {
        drawable = R.drawable.lllfffggg_ic_brightness_medium_white_72dp;
      } else {
        drawable = R.drawable.lllfffggg_ic_brightness_high_white_72dp;
      }
      ((VideoPlayerView) playerHost).brightnessIcon.setImageDrawable(ContextCompat.getDrawable(context, drawable));
      // The brightness overlay fades in and the volume overlay is hidden.
      if (((VideoPlayerView) playerHost).brightnessLayout.getVisibility() != View.VISIBLE) {
        ViewAnimator.animateVisibility(((VideoPlayerView) playerHost).brightnessLayout, ViewAnimator.TYPE_FADE, true, 200, 0, null);
      }
      if (((VideoPlayerView) playerHost).volumeLayout.getVisibility() == View.VISIBLE) {
        ((VideoPlayerView) playerHost).volumeLayout.setVisibility(View.GONE);
      }
      return true;
    }

  }

  /**
   * Maps the horizontal drag distance from the gesture start to a time offset from the current
   * position. A full-width drag covers the whole duration when getDuration() <= 60000, and 60000
   * otherwise. For example, a 250 px drag on a 1000 px view gives 15000. setSeeking(true) is
   * called even for an unknown direction.
   */
  public final void seekBy(int direction, float deltaX) {
    ((VideoPlayerView) playerHost).player.setSeeking(true);
    // Other direction values leave seekTarget and the display unchanged.
    if (direction == 1 || direction == 2) {
      if (((VideoPlayerView) playerHost).getDuration() <= 60000) {
        seekDelta = ((float) ((VideoPlayerView) playerHost).getDuration() * deltaX) / (float) ((VideoPlayerView) playerHost).contentView.getWidth();
      } else {
        seekDelta = (deltaX * 60000) / ((VideoPlayerView) playerHost).contentView.getWidth();
      }
      // A backward drag makes the offset negative.
      if (direction == 1) {
        seekDelta *= -1;
      }
      seekTarget = ((VideoPlayerView) playerHost).player.getCurrentPosition() + seekDelta;
      // The target is clamped to 0 and getDuration(); for example, position 5000 with offset -8000
      // gives target 0.
      if (seekTarget < 0) {
        seekTarget = 0;
      } else if (seekTarget > ((VideoPlayerView) playerHost).getDuration()) {
        seekTarget = ((VideoPlayerView) playerHost).getDuration();
      }
      // The offset is recomputed after clamping, so the label shows the real jump: -5000 in that
      // example, printed as "-" plus the formatted 5000.
      seekDelta = (seekTarget - ((VideoPlayerView) playerHost).player.getCurrentPosition());

      ((VideoPlayerView) playerHost).showSeekInfo(TimeFormatter.format((long) seekTarget, false) + " [" + (direction == 1 ? "-" : "+") + TimeFormatter.format((long) Math.abs(seekDelta), false) + "]");
      ((VideoPlayerView) playerHost).timeBar.setPosition((long) seekTarget);
    }
  }

}
