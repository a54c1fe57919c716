/*
 * Activity subclass of ZBaseActivity whose two overrides only call the superclass, so it behaves
 * exactly as ZBaseActivity does.
 */
package com.telredex.linker.network.bean;

import android.os.Bundle;

import com.telredex.linker.network.core.ZBaseActivity;

public class ByActivity extends ZBaseActivity {

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
