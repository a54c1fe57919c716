/*
 * Shows selected TeamUser entries as items in item_selected_user rows and hides any row at
 * position max or beyond. The last element of the data list is drawn as an add button rather than
 * as a user, so the list the caller passes is expected to end with a placeholder entry. Users with
 * an avatar URL get their image through Glide; the others get a short text badge built from their
 * name.
 */
package com.telredex.linker.ui.activity_.FinalPayment.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telredex.linker.R;
import com.telredex.linker.utils.bean.TeamUser;

import java.util.List;

public class SelectedUserAdapter extends BaseQuickAdapter<TeamUser, BaseViewHolder> {
    /**
     * This caps the visible rows, and the add slot counts toward it.
     */
    private int max;   // 最大数量

    public SelectedUserAdapter(@Nullable List<TeamUser> data, int max) {
        super(R.layout.item_selected_user, data);
        this.max = max;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamUser item) {
        ImageView iv_head = helper.getView(R.id.iv_head);
        // With max 5, positions 0 to 4 are shown and every later row has ll_item hidden.
        if (getItemPosition(item) < max) {
            helper.setGone(R.id.ll_item, false);
            // On the final position only the add icon is shown, and that item's name is not used.
            // With three items, position 2 is the add button.
            if (getItemPosition(item) + 1 == getData().size()) {
                helper
                        .setGone(R.id.iv_add, false)
                        .setGone(R.id.ll_user, true);
            } else {
                helper
                        .setGone(R.id.iv_add, true)
                        .setGone(R.id.ll_user, false)
                        .setText(R.id.tv_name, item.getName());
                if (item.getAvatarUrl() != null) {
                    helper
                            .setGone(R.id.iv_head, false)
                            .setGone(R.id.tv_head, true);
                    Glide.with(getContext()).load(item.getAvatarUrl()).into(iv_head);
                } else {
                    // The badge keeps the last two characters: "ABCD" becomes "CD". A name of one
                    // or two characters is shown whole.
                    String head = item.getName();
                    if (item.getName().length() > 2) {
                        head = item.getName().substring(item.getName().length() - 2);
                    }
                    helper
                            .setGone(R.id.iv_head, true)
                            .setGone(R.id.tv_head, false)
                            .setText(R.id.tv_head, head);
                }
            }
        } else {
            helper.setGone(R.id.ll_item, true);
        }
    }
}
