/*
 * Shows the safe-mode warning layout and, when the log view is tapped, puts a crash log fragment
 * into the container.
 */
package com.telredex.linker.catchCrash.demo.support;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.telredex.linker.R;

public class DebugSafeModeTipActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_mode_warning);

        findViewById(R.id.log).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looking up by the class-name tag reuses a fragment that is already attached
                // instead of creating a second one; with no addToBackStack call, Back leaves the
                // activity rather than removing the log.
                Fragment crashLogFragment = getSupportFragmentManager().findFragmentByTag(CrashLogFragment.class.getName());
                if (crashLogFragment == null) {
                    crashLogFragment = new CrashLogFragment();
                }

                getSupportFragmentManager().beginTransaction().replace(R.id.container, crashLogFragment, CrashLogFragment.class.getName())
                        .commit();
            }
        });
    }
}
