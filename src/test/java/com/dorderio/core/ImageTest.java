/*
 * Robolectric tests for the fragment's image loading. Each request reports through a Kotlin
 * callback that records tag and success into results. The load helper hosts a one-row fragment,
 * makes a fresh image view and a hidden placeholder, fires the request, then pumps the main looper
 * until a result arrives.
 */
package com.dorderio.core;

import static com.dorderio.core.Screens.host;
import static com.dorderio.core.Screens.pump;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ImageView;

import com.dorderio.core.Screens.TestFragment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageTest {
    private final List<String> results = new ArrayList<>();
    /**
     * Kotlin Function2 must return a value, so the lambda returns Unit.INSTANCE after recording.
     */
    private final Function2<String, Boolean, Unit> callback = (tag, success) -> {
        results.add(tag + " " + success);
        return Unit.INSTANCE;
    };
    private ImageView image;
    private View placeholder;

    private void load(Consumer<TestFragment> request) throws InterruptedException {
        results.clear();
        TestFragment fragment = TestFragment.withItems("row");
        host(fragment);
        View row = fragment.getRecyclerView().getChildAt(0);
        image = new ImageView(row.getContext());
        placeholder = new View(row.getContext());
        // The placeholder starts GONE, so the failure test only passes if a failed load makes it
        // VISIBLE.
        placeholder.setVisibility(View.GONE);
        request.accept(fragment);
        // At most 300 rounds, each a 10 ms sleep plus a pump; the loop ends as soon as any result
        // is recorded.
        for (int i = 0; i < 300 && results.isEmpty(); i++) {
            Thread.sleep(10);
            pump();
        }
    }

    @Test
    public void pngLoadsAndHidesThePlaceholder() throws Exception {
        File file = File.createTempFile("image", ".png");
        // A 4 by 4 image written as PNG is enough for the load to succeed.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", file);
        load(fragment -> fragment.loadImage(file, image, placeholder, null, "tag", null, callback));

        assertEquals(Collections.singletonList("tag true"), results);
        assertNotNull(image.getDrawable());
        assertEquals(View.GONE, placeholder.getVisibility());
    }

    // One failing request for each overload that takes a placeholder: file, URL with id, resource id
    @Test
    public void failedLoadsCallBackFalseAndShowTheGivenPlaceholder() throws Exception {
        // Each request points at something the test expects to fail to load: a missing file, a
        // missing file URL with an id, and a resource id.
        List<Consumer<TestFragment>> requests = Arrays.asList(
                fragment -> fragment.loadImage(new File("missing.png"), image, placeholder, null, "tag", null, callback),
                fragment -> fragment.loadImage("file:///missing.png", image, placeholder, 7L, null, "tag", null, callback),
                fragment -> fragment.loadImage(0x7f0fffff, image, placeholder, null, "tag", null, callback));
        for (Consumer<TestFragment> request : requests) {
            // load clears results first, so each assertion sees only this request's outcome.
            load(request);

            assertEquals(Collections.singletonList("tag false"), results);
            assertEquals(View.VISIBLE, placeholder.getVisibility());
        }
    }
}
