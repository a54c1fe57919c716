/*
 * Binds TelNumberBean rows to item_add_phone views. It turns the numeric tag type into a label and
 * writes each edit of the number field straight back into the bound bean. Rows are recycled, so
 * convert first removes the watcher left in the EditText's tag by the previous binding. Only then
 * does it set the new text and attach a fresh watcher, so each field has at most one watcher at a
 * time. The phone value of each bean is updated in place as the user types.
 */
package com.telredex.linker.ui.activity_.customer.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telredex.linker.R;
import com.telredex.linker.ui.activity_.customer.bean.TelNumberBean;

import java.util.List;

/**
 * The editable phone rows of a customer form: the type label, the number (typing writes into
 * the row's bean), the address-book and delete buttons, and the main-number switch.
 */
public class AddTelAdapter extends BaseQuickAdapter<TelNumberBean, BaseViewHolder> {
    /**
     * Indexed by tagType minus one: "1" gives 电话, and "5" gives 工作.
     */
    private static final String[] TAGS = {"电话", "手机", "住宅", "私人", "工作"};

    public AddTelAdapter(List<TelNumberBean> data) {
        super(R.layout.item_add_phone, data);
    }

    /**
     * Parses the tag type and maps 1 to 5 onto TAGS. "3" gives TAGS[2], 住宅. "0", "6", null and
     * "abc" all fall through to 其他, because parseInt throws NumberFormatException for null or
     * non-digit text.
     */
    private static String tagName(String tagType) {
        try {
            int i = Integer.parseInt(tagType);
            if (i >= 1 && i <= TAGS.length) return TAGS[i - 1];
        } catch (NumberFormatException ignored) {
        }
        return "其他";
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TelNumberBean item) {
        // When main is 1 the switch shows selected; any other value shows noselected. tv_changyong
        // is hidden only when main is 0, so a value such as 2 shows it next to the unselected
        // icon.
        holder.setText(R.id.tv_tag, tagName(item.tagType))
                .setImageResource(R.id.switch_button, item.main == 1 ? R.drawable.selected : R.drawable.noselected)
                .setGone(R.id.tv_changyong, item.main == 0);
        EditText etPhone = holder.getView(R.id.et_phone);
        // The old watcher must go before setText. Otherwise setText would fire the previous row's
        // watcher and write this row's number into another row's bean.
        Object old = etPhone.getTag();
        if (old instanceof TextWatcher) etPhone.removeTextChangedListener((TextWatcher) old);
        // A null phone is shown as empty; this setText runs with no watcher attached, so it does
        // not change the bean.
        etPhone.setText(item.phone == null ? "" : item.phone);
        // Saved numbers (with an id) are shown, not edited.
        etPhone.setEnabled(item.id == null || item.id.isEmpty());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The bean gets the trimmed text while the field keeps what was typed: "  138 " is
                // stored as "138".
                item.phone = s.toString().trim();
            }
        };
        etPhone.addTextChangedListener(watcher);
        // The tag keeps this watcher so the next convert on the same view can find and remove it;
        // this replaces any other tag set on the field.
        etPhone.setTag(watcher);
    }
}
