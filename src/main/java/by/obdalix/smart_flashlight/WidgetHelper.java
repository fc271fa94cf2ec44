/*
 * Builds the widget's torch button and flips the device torch when that button's broadcast
 * arrives. createViews draws the icon from the shared lightOn flag, which handleIntent changes
 * only after a successful torch call.
 */
package by.obdalix.smart_flashlight;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.widget.RemoteViews;

public class WidgetHelper {
    static final String ACTION_TOGGLE = "by.obdalix.smart_flashlight.TOGGLE";
    /**
     * The torch state as last set here; the camera is never queried for it.
     */
    private static boolean lightOn;

    public static RemoteViews createViews(Context context) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.app_widget);
        views.setImageViewResource(R.id.light,
                lightOn ? R.drawable.light_on : R.drawable.light_off);
        // handleIntent matches this action when AppWidget receives the click broadcast.
        Intent toggle = new Intent(context, AppWidget.class).setAction(ACTION_TOGGLE);
        views.setOnClickPendingIntent(R.id.light, PendingIntent.getBroadcast(
                context, 0, toggle, PendingIntent.FLAG_IMMUTABLE));
        return views;
    }

    public static void handleIntent(Context context, Intent intent) {
        if (!ACTION_TOGGLE.equals(intent.getAction())) {
            return;
        }
        CameraManager cameras = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            // Uses the first camera id. An empty list throws here and is caught like a missing
            // flash, so lightOn is not flipped.
            cameras.setTorchMode(cameras.getCameraIdList()[0], !lightOn);
            lightOn = !lightOn;
        } catch (Exception e) {
            // No camera or no flash: the light stays as it was.
        }
    }
}
