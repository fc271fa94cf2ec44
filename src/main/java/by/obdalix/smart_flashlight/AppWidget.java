/*
 * Renders the home-screen widget from views built by WidgetHelper. onUpdate pushes one view set to
 * the requested ids, while onReceive first lets WidgetHelper act on the intent, then rebuilds the
 * views and applies them to every instance.
 */
package by.obdalix.smart_flashlight;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class AppWidget extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {

        // Built once, outside the loop, and shared by all ids.
        RemoteViews widgetView = WidgetHelper.createViews(context);
        for (int widgetId : appWidgetIds) {
            appWidgetManager.updateAppWidget(widgetId, widgetView);
        }

    }

    @Override
    public void onEnabled(Context context) {
    }

    @Override
    public void onDisabled(Context context) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class routes standard widget broadcasts to callbacks such as onUpdate, so those
        // run before handleIntent.
        super.onReceive(context, intent);

        WidgetHelper.handleIntent(context, intent);

        // Refresh every instance of this widget after handling the intent
        RemoteViews widgetView = WidgetHelper.createViews(context);

        // Queries all ids of this provider, not just those in the intent, so every placed instance
        // refreshes after any broadcast.
        ComponentName thisWidget = new ComponentName(context, AppWidget.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        appWidgetManager.updateAppWidget(
                appWidgetManager.getAppWidgetIds(thisWidget),
                widgetView
        );

    }
}
