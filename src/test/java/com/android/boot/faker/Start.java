package com.android.boot.faker;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric: the Application from the manifest, then MainActivity and what
 * its screen holds. Run only when asked: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        System.out.println(RuntimeEnvironment.getApplication().getClass().getSimpleName() + " started");
        ViewGroup content = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            System.out.println("MainActivity shows " + content.getChildAt(i).getClass().getSimpleName());
        }
    }
}
