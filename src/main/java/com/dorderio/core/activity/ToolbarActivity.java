package com.dorderio.core.activity;

import android.os.Bundle;
import android.widget.Toolbar;

import androidx.fragment.app.FragmentActivity;

import res.Ids;
import res.Layouts;

/**
 * A toolbar as the action bar, titled with the activity's label, above the fragment container
 * Ids.container.
 */
public class ToolbarActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_toolbar);
        // Ids.toolbar must be an android.widget.Toolbar, not the androidx one, or the cast throws.
        setActionBar((Toolbar) findViewById(Ids.toolbar));
    }
}
