/*
 * Runs as a JUnit test under Robolectric. It asks the package manager for the activity that
 * answers a launcher intent aimed at the app's own package, then builds and sets up that class
 * with the same intent. After draining the main looper, it prints the title and activity name. It
 * then prints the non-empty text of each visible view, walking depth-first from the window's decor
 * view.
 */
package com.welnorio;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README): launches the app's launcher activity as Android does, under
 * Robolectric, and prints the texts its screen shows: the categories, then the (closed) drawer's
 * entries, then the title.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // If nothing in the package answers this intent, resolveActivity returns null and the next
        // line fails with a NullPointerException.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name)
                .asSubclass(Activity.class), intent).setup().get();
        // Runs work already posted to the main thread, so texts set by posted callbacks are
        // printed too.
        ShadowLooper.idleMainLooper();
        System.out.println("== " + activity.getTitle() + " (" + launcher.activityInfo.name + ")");
        print(activity.getWindow().getDecorView());
    }

    static void print(View view) {
        // A GONE view is skipped together with its whole subtree; INVISIBLE views are still walked
        // and printed.
        if (view.getVisibility() == View.GONE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
