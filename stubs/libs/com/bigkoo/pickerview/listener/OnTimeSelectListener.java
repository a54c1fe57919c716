// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by any registry here: written from the app's callers.
package com.bigkoo.pickerview.listener;

public interface OnTimeSelectListener {
    void onTimeSelect(java.util.Date date, android.view.View v);
}
