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
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageTest {
    private final List<String> results = new ArrayList<>();
    private ImageView image;
    private View placeholder;

    private void load(File file) throws InterruptedException {
        TestFragment fragment = TestFragment.withItems("row");
        host(fragment);
        View row = fragment.getRecyclerView().getChildAt(0);
        image = new ImageView(row.getContext());
        placeholder = new View(row.getContext());
        placeholder.setVisibility(View.GONE);
        fragment.loadImage(file, image, placeholder, null, "tag", null, (tag, success) -> {
            results.add(tag + " " + success);
            return Unit.INSTANCE;
        });
        for (int i = 0; i < 300 && results.isEmpty(); i++) {
            Thread.sleep(10);
            pump();
        }
    }

    @Test
    public void pngLoadsAndHidesThePlaceholder() throws Exception {
        File file = File.createTempFile("image", ".png");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", file);
        load(file);

        assertEquals(Collections.singletonList("tag true"), results);
        assertNotNull(image.getDrawable());
        assertEquals(View.GONE, placeholder.getVisibility());
    }

    @Test
    public void missingFileCallsBackFalseAndKeepsThePlaceholder() throws Exception {
        load(new File("missing.png"));

        assertEquals(Collections.singletonList("tag false"), results);
        assertEquals(View.VISIBLE, placeholder.getVisibility());
    }
}
