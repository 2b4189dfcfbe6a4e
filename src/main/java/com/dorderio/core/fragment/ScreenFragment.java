/*
 * Base screen fragment that inflates getLayoutId() without attaching it to the container, then
 * turns lifecycle callbacks into simpler hooks: onCreated once the view exists,
 * onVisibilityChanged when the shown state flips, and onRelease just before destruction. Resume,
 * pause and hide changes all go through setShown, which recomputes shown and calls the hook only
 * when the value actually changes. The screen-class flags are set on attach from the smallest
 * screen width in dp.
 */
package com.dorderio.core.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * A screen of the app: it inflates getLayoutId() and tells its subclasses when it is created,
 * shown or hidden, and released.
 */
public abstract class ScreenFragment extends Fragment {
    /**
     * True while the screen is visible to the user: resumed and not hidden.
     */
    public boolean shown;
    /**
     * Set by whoever hosts the screen.
     */
    public boolean disabled;
    public boolean isTablet;
    public boolean isLargeTablet;

    public abstract int getLayoutId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A 650 dp device gives isTablet true and isLargeTablet false, and a 720 dp device gives
        // both true.
        int smallestWidth = context.getResources().getConfiguration().smallestScreenWidthDp;
        isTablet = smallestWidth >= 600;
        isLargeTablet = smallestWidth >= 720;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onCreated(savedInstanceState);
    }

    public void onCreated(Bundle savedInstanceState) {}

    @Override
    public void onResume() {
        super.onResume();
        // A fragment resumed while hidden stays not shown until it is unhidden.
        setShown(!isHidden());
    }

    @Override
    public void onPause() {
        setShown(false);
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide changes can arrive while paused, so being unhidden is not enough and the fragment
        // must also be resumed.
        setShown(!hidden && isResumed());
    }

    private void setShown(boolean value) {
        // Without this guard, a resume followed by an unhide that changes nothing would report the
        // same visibility twice.
        if (shown != value) {
            shown = value;
            onVisibilityChanged(value);
        }
    }

    public void onVisibilityChanged(boolean visible) {}

    public boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public String getScreenName() {
        return null;
    }

    public Activity getLifecycleActivity() {
        return getActivity();
    }

    @Override
    public void onDestroy() {
        onRelease();
        super.onDestroy();
    }

    public void onRelease() {}
}
