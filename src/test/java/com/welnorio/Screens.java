package com.welnorio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Test helper: moves through the app's screens as a user does, from the launcher on.
 */
class Screens {

    /**
     * Starts the screen that the activity asked for last.
     */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(expected, intent).setup();
    }

    static ActivityController<ActivityHome> home() {
        return Robolectric.buildActivity(ActivityHome.class).setup();
    }

    /**
     * Taps a row of the home screen's drawer.
     */
    static void drawer(ActivityHome home, int row) {
        ListView lvDrawer = home.findViewById(R.id.lvDrawer);
        lvDrawer.performItemClick(lvDrawer.getAdapter().getView(row, null, lvDrawer), row, row);
    }

    static <T extends Activity> ActivityController<T> fromDrawer(int row, Class<T> expected) {
        ActivityHome home = home().get();
        drawer(home, row);
        return next(home, expected);
    }

    static View row(ListView listView, int position) {
        return listView.getAdapter().getView(position, null, listView);
    }
}
