// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by any registry here: written from the app's callers.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, android.view.View v);
}
