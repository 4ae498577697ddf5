/*
 * Hosts the settings screen by placing one SettingsFragment in fl_container under the tag
 * fragment_settings, reusing any instance the fragment manager already holds under that tag.
 */
package com.draratia.app.main.settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.easy.pedometer.step.counter.app.R;

import app.base.BaseActivity;

public class SettingsActivity extends BaseActivity {

    @Override
    public void initViews() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag("fragment_settings");
        if (fragment == null) {
            fragment = new SettingsFragment();
        }
        // commitNowAllowingStateLoss runs the replace at once and still goes ahead after state is
        // saved.
        fragmentManager.beginTransaction().replace(R.id.fl_container, fragment, "fragment_settings").commitNowAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }
}
