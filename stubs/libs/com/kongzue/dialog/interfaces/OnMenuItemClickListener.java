// Stand-in for Kongzue DialogV3 (com.kongzue.dialog), not served by any registry here: written from the app's callers.
package com.kongzue.dialog.interfaces;

public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
