// Stand-in for Kongzue DialogV3 (com.kongzue.dialog), not served by any registry here: the items and
// a cancel button at the bottom; tapping an item closes the menu and hands its text and index on.
package com.kongzue.dialog.v3;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;

public class BottomMenu extends BaseDialog {
    private TextView cancel;

    private BottomMenu(AppCompatActivity activity) {
        super(activity);
    }

    public static BottomMenu show(AppCompatActivity activity, String[] menuList, OnMenuItemClickListener listener) {
        BottomMenu menu = new BottomMenu(activity);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        // Draws the same plain white list whatever DialogSettings.style is set to, unlike
        // Kongzue's BottomMenu, which takes its look from that style.
        list.setBackgroundColor(Color.WHITE);
        for (int i = 0; menuList != null && i < menuList.length; i++) {
            final int index = i;
            TextView item = menu.item(menuList[i], DialogSettings.menuTextInfo);
            item.setOnClickListener(v -> {
                menu.doDismiss();
                if (listener != null) listener.onClick(menuList[index], index);
            });
            list.addView(item);
        }
        menu.cancel = menu.item("取消", DialogSettings.buttonTextInfo);
        menu.cancel.setOnClickListener(v -> menu.doDismiss());
        list.addView(menu.cancel);
        menu.showContent(list, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT);
        return menu;
    }

    public BottomMenu setCancelButtonTextInfo(TextInfo info) {
        // Only the font colour is applied in this stub, unlike Kongzue's dialogs, which also take
        // size, gravity and bold from a TextInfo.
        apply(cancel, info);
        return this;
    }

    private TextView item(String text, TextInfo info) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(Color.BLACK);
        apply(tv, info);
        tv.setGravity(Gravity.CENTER);
        int p = (int) (14 * activity.getResources().getDisplayMetrics().density);
        tv.setPadding(p, p, p, p);
        return tv;
    }

    private static void apply(TextView tv, TextInfo info) {
        if (info != null && info.getFontColor() != 1) tv.setTextColor(info.getFontColor());
    }
}
