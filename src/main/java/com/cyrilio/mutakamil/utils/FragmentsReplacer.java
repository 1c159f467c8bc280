package com.cyrilio.mutakamil.utils;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cyrilio.mutakamil.R;

/**
 * Puts screens into one container of its host activity. noStackFragment swaps the shown screen
 * without a back-stack entry; addFragment and replaceFragment add one, so Back returns to the
 * previous screen.
 */
public class FragmentsReplacer {

    private final AppCompatActivity activity;
    private final int containerId;

    public FragmentsReplacer(AppCompatActivity activity, int containerId) {
        this.activity = activity;
        this.containerId = containerId;
    }

    private FragmentManager getFragmentManager() {
        return activity.getSupportFragmentManager();
    }

    /**
     * Replaces the shown screen without a back-stack entry.
     */
    public void noStackFragment(Fragment fragment) {
        getFragmentManager().beginTransaction()
                .replace(containerId, fragment)
                .commit();
    }

    /**
     * Sets the arguments, then replaces the shown screen without a back-stack entry.
     */
    public void noStackFragment(Fragment fragment, Bundle bundle) {
        fragment.setArguments(bundle);
        noStackFragment(fragment);
    }

    /**
     * Adds the screen on top of the shown one, which stays alive underneath until Back.
     */
    public void addFragment(Fragment fragment) {
        getFragmentManager().beginTransaction()
                .add(containerId, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Sets the arguments, then adds the screen on top of the shown one.
     */
    public void addFragment(Fragment fragment, Bundle bundle) {
        fragment.setArguments(bundle);
        addFragment(fragment);
    }

    /**
     * Hides current and adds next on top of it; Back shows current again.
     */
    public void addFragment(Fragment current, Fragment next) {
        getFragmentManager().beginTransaction()
                .hide(current)
                .add(containerId, next)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Replaces the shown screen; Back brings it back.
     */
    public void replaceFragment(Fragment fragment) {
        getFragmentManager().beginTransaction()
                .replace(containerId, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Sets the arguments, then replaces the shown screen; Back brings it back.
     */
    public void replaceFragment(Fragment fragment, Bundle bundle) {
        fragment.setArguments(bundle);
        replaceFragment(fragment);
    }

    /**
     * Pops every back-stack entry, leaving the screen shown without a stack.
     */
    public void clearBackStack() {
        getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Writes the title into the screen's toolbar title (R.id.tvTitle) and makes its back button
     * (R.id.backBtn), when the screen has one, go back.
     */
    public void setFragmentTitle(View view, String title) {
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        View backBtn = view.findViewById(R.id.backBtn);
        if (backBtn != null) {
            backBtn.setOnClickListener(v -> activity.onBackPressed());
        }
    }
}
