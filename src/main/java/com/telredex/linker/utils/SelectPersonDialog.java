/*
 * Builds its layout in code on creation: a centred title above a ListView. Each row shows a user's
 * customer name, or their plain name when that is empty. A row click dismisses the dialog first
 * and then passes the TeamUser at the same index to the listener. The listener is read at click
 * time, so it can be set before or after show.
 */
package com.telredex.linker.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telredex.linker.utils.bean.TeamUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick one of several customers to call; the pick goes to the listener and closes
 * the dialog.
 */
public class SelectPersonDialog extends Dialog {
    public interface OnItemClickListener {
        void onItemClick(TeamUser user);
    }

    /**
     * Held by reference and indexed at click time, so its order and size must match the names
     * built in onCreate.
     */
    private final List<TeamUser> users;
    private OnItemClickListener listener;

    public SelectPersonDialog(Context context, int theme, List<TeamUser> users) {
        super(context, theme);
        this.users = users;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // 16dp converted to pixels, for example 48 px at density 3.0. It is used as the title
        // padding.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(context);
        title.setText("请选择客户");
        title.setTextSize(16);
        title.setTextColor(Color.parseColor("#222222"));
        title.setGravity(Gravity.CENTER);
        title.setPadding(pad, pad, pad, pad);
        root.addView(title);
        List<String> names = new ArrayList<>();
        for (TeamUser user : users) {
            String name = user.getCusName();
            // TextUtils.isEmpty treats null and zero-length names alike, so both fall back to
            // getName.
            names.add(TextUtils.isEmpty(name) ? user.getName() : name);
        }
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            // position indexes users directly, because names was filled from users in the same
            // order.
            if (listener != null) listener.onItemClick(users.get(position));
        });
        root.addView(listView);
        setContentView(root);
    }
}
