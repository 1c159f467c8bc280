package com.cyrilio.mutakamil.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.fragments.auth.CreateServiceProviderAccount;
import com.cyrilio.mutakamil.ui.fragments.auth.LoginFragment;
import com.cyrilio.mutakamil.utils.FragmentsReplacer;

/**
 * Hosts the login, registration and password screens, starting with login. The screens move
 * between each other through getFragmentsReplacer.
 */
public class AuthActivity extends AppCompatActivity {

    private FragmentsReplacer fragmentsReplacer;
    /**
     * True while the provider registration screen exists. Its location permission is asked through
     * this activity, so the answer is handed on to it.
     */
    private boolean registerFragment;

    public FragmentsReplacer getFragmentsReplacer() {
        return fragmentsReplacer;
    }

    public void setRegisterFragment(boolean registerFragment) {
        this.registerFragment = registerFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        fragmentsReplacer = new FragmentsReplacer(AuthActivity.this, R.id.authContainer);
        if (savedInstanceState == null)
            fragmentsReplacer.noStackFragment(new LoginFragment());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A cancelled request comes back with no results, and the register screen reads two.
        if (registerFragment && grantResults.length != 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof CreateServiceProviderAccount)
                    fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }
}
