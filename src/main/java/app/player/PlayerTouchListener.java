package app.player;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.telrelio.playsikim.UI.lllfffggg_PlayerService;

/**
 * Drags the floating popup by moving its WindowManager layout params along with the finger.
 */
public class PlayerTouchListener implements View.OnTouchListener {

    public final lllfffggg_PlayerService service;
    /**
     * draggingFlags[0] is true between finger down and finger up or cancel. The array is shared
     * with the caller, so the caller can see the drag state.
     */
    public final boolean[] draggingFlags;
    public int downX;
    public int downY;
    public float downRawX;
    public float downRawY;

    public PlayerTouchListener(lllfffggg_PlayerService service, boolean [] draggingFlags) {
        this.service = service;
        this.draggingFlags = draggingFlags;
    }

    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) service.popupView.getLayoutParams();
            service.playerView.showController();
            // getAction is not masked, so secondary-pointer events fall to default and are
            // ignored.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Start positions of the window and of the finger; each move is applied
                    // relative to these.
                    downX = lp.x;
                    downY = lp.y;
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    draggingFlags[0] = true;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    int offsetX = (int) (event.getRawX() - downRawX);
                    // offsetY is negated here and subtracted again below, so newY is downY plus
                    // the finger movement. For example, starting at y 100 and moving the finger
                    // down 30 gives 130.
                    int offsetY = -(int) (event.getRawY() - downRawY);
                    int newY = downY - offsetY;
                    int newX = downX + offsetX;
                    Log.d("PLAYER SERVICE", "onTouch: " + newY + " " + newX);
                    // keep the popup within the screen, allowing a 160px overhang
                    if (newX < 0) {
                        // The smallest allowed x is lp.width + 160 - screenWidth. For example,
                        // width 400 and screen 1080 give -520.
                        if (newX > lp.width + 160 - service.screenWidth) {
                            lp.x = newX;
                        } else {
                            lp.x = 160 + lp.width - service.screenWidth;
                        }
                    } else {
                        // The largest allowed x is screenWidth - 160 - lp.width. For example, 1080
                        // - 160 - 400 gives 520.
                        if (newX <= service.screenWidth - 160 - lp.width) {
                            lp.x = newX;
                        } else {
                            lp.x = (service.screenWidth - 160 - lp.width);
                        }
                    }
                    // Below -lp.height, y is set to -lp.height. Above screenHeight - 2 *
                    // lp.height, it is held at that limit. For example, height 300 and screen 1920
                    // give limits of -300 and 1320.
                    if ((lp.height + newY) < 0) {
                        lp.y = -lp.height;
                    } else {
                        if ((lp.height + newY) > service.screenHeight - lp.height) {
                            lp.y = service.screenHeight - 2 * lp.height;
                        } else {
                            lp.y = newY;
                        }
                    }
                    // updated yours layout
                    lllfffggg_PlayerService.windowManager.updateViewLayout(service.popupView, lp);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    draggingFlags[0] = false;
                    return true;
                default:
                    // Other actions are not consumed and leave draggingFlags[0] as it was.
                    return false;
            }
        } catch (Exception e) {
            // Any failure, such as popupView not carrying WindowManager params, drops the event
            // instead of crashing.
            e.printStackTrace();
            return false;
        }
    }
}
