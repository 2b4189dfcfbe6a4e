package com.dorderio.core.demo;

import android.os.Bundle;

import com.dorderio.core.activity.ToolbarActivity;

import res.Ids;

/**
 * The start: shows the lines of the text file whose path is the launching intent's data.
 */
public class FileListActivity extends ToolbarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation: after recreation the fragment manager restores the fragment
        // already in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(Ids.container, new FileListFragment()).commitNow();
        }
    }
}
