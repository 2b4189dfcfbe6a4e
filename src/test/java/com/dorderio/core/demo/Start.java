package com.dorderio.core.demo;

import static com.dorderio.core.Screens.rows;

import android.content.Intent;
import android.net.Uri;

import com.squareup.picasso.PicassoProvider;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import res.Ids;

/**
 * The start, with Robolectric as the Android host: mvn -q test -Dtest=Start -Dfile=PATH prints the
 * toolbar's title and the text of each row that the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        // Picasso takes its context from this provider, which Robolectric does not start on its
        // own, so it is registered before the activity loads any image.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Without -Dfile the property is null and new File throws NullPointerException.
        Intent intent = new Intent(Intent.ACTION_MAIN, Uri.fromFile(new File(System.getProperty("file")).getAbsoluteFile()));
        FileListActivity activity = Robolectric.buildActivity(FileListActivity.class, intent).setup().get();
        System.out.println(activity.getActionBar().getTitle());
        for (String row : rows(activity.findViewById(Ids.rv))) {
            System.out.println(row);
        }
    }
}
