/*
 * Presents a bottom popup for picking DictBean entries, in single-choice or multi-choice mode,
 * with a keyboard search that filters by label. The constructor copies the caller's list into
 * listCopy, the full set that search filters from and that Confirm restores into the caller's
 * list. Both lists hold the same bean objects, so checked flags set in the popup are seen through
 * either. The caller learns the result only through those flags and an onClick call with position
 * 0.
 */
package com.telredex.linker.ui.activity_.task;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.KeyboardUtils;
import com.telredex.linker.R;
import com.telredex.linker.functional.common.DictBean;
import com.telredex.linker.myInterface.OnClickNavigatorListener;
import com.telredex.linker.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class CusFastInputDialog extends BottomPopupView {
    private TextView tvCancel, tvTitle, tvConfirm;
    private RecyclerView rv;
    private Context context;
    private ArrayList<DictBean> list;
    private String title;
    private final OnClickNavigatorListener onClickNavigatorListener;
    private MyAdapter myAdapter;
    private boolean isSingle;
    private EditText etSearch;
    /**
     * Holds references to the same DictBean objects as list, so it keeps every entry even while
     * the adapter shows a search subset.
     */
    private ArrayList<DictBean> listCopy = new ArrayList<>();
    private FrameLayout flSearch;

    /**
     * This constructor leaves isSingle false, so the popup is multi-choice unless the list has
     * exactly one entry.
     */
    public CusFastInputDialog(Context context, String title, ArrayList<DictBean> list, OnClickNavigatorListener onClickNavigatorListener) {
        super(context);
        this.context = context;
        this.list = list;
        this.title = title;
        listCopy.clear();
        listCopy.addAll(list);
        this.onClickNavigatorListener = onClickNavigatorListener;
    }

    public CusFastInputDialog(Context context, String title, ArrayList<DictBean> list, boolean isSingle, OnClickNavigatorListener onClickNavigatorListener) {
        super(context);
        this.context = context;
        this.list = list;
        this.isSingle = isSingle;
        this.title = title;
        listCopy.clear();
        listCopy.addAll(list);
        this.onClickNavigatorListener = onClickNavigatorListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // initView runs first because initListener and initAdapter use the views it assigns; the
        // search listener reads myAdapter only when it fires, after initAdapter has set it.
        initView();
        initListener();
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rv.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.divider_qianhui_1dp);
        dividerItemDecoration.setDrawable(drawable);
        rv.addItemDecoration(dividerItemDecoration);
        myAdapter = new MyAdapter();
        myAdapter.setNewInstance(list);
        rv.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener((adapter, view, position) -> {
            DictBean bean = list.get(position);
            // Single mode also applies when the full list has one entry. Clearing every flag and
            // then toggling means the tapped bean always ends checked: it was just set false, so
            // the toggle sets it true.
            if (isSingle || listCopy.size() == 1) {
                for (DictBean d : list) {
                    d.setChecked(false);
                }
                bean.setChecked(!bean.isChecked());
                adapter.notifyDataSetChanged();
                // A single pick is final: the caller is told and the popup closes without waiting
                // for Confirm.
                if (onClickNavigatorListener != null)
                    onClickNavigatorListener.onClick(view, 0);
                dialog.dismiss();
            } else {
                // In multi mode only the tapped bean changes, so only its row is redrawn.
                bean.setChecked(!bean.isChecked());
                adapter.notifyItemChanged(position);
            }
        });
    }

    private void initListener() {
        tvCancel.setOnClickListener(v -> {
            // Cancel unchecks every bean in list, which the caller also sees, before closing.
            for (DictBean d : list) {
                d.setChecked(false);
            }
            dialog.dismiss();
        });
        tvConfirm.setOnClickListener(view -> {
            // Confirm refills the caller's list with every entry of listCopy in its original order
            // before notifying; the chosen flags travel on the shared beans.
            list.clear();
            list.addAll(listCopy);
            if (onClickNavigatorListener != null)
                onClickNavigatorListener.onClick(view, 0);
            dialog.dismiss();

        });
        //软键盘搜索按钮点击事件
        etSearch.setOnEditorActionListener((view1, actionId, event) -> {
            //hide
            KeyboardUtils.hideSoftInput(etSearch);
            String key = etSearch.getText().toString();
            // The filter rebuilds the adapter's own data list in place from listCopy, so each
            // search covers the full set rather than the previous result.
            List<DictBean> data = myAdapter.getData();
            data.clear();
            if (!TextUtils.isEmpty(key)) {
                for (DictBean bean : listCopy) {
                    // Matching is a case-sensitive substring test on the label; the key "ab"
                    // matches "xaby" but not "AB".
                    if (bean.getLabel().contains(key)) {
                        data.add(bean);
                    }
                }
            } else {
                // An empty key restores every entry.
                data.addAll(listCopy);
            }
            myAdapter.notifyDataSetChanged();
            return false;
        });
    }

    private void initView() {
        tvCancel = findViewById(R.id.tv_cancel);
        tvTitle = findViewById(R.id.tv_title);
        tvConfirm = findViewById(R.id.tv_confirm);
        rv = findViewById(R.id.rv);
        etSearch = findViewById(R.id.et_search);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            // Fallback title used when the given title is null or empty.
            tvTitle.setText("选择反馈内容");
        }
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup height at 500 dp, converted to pixels by UIUtils.dip2Px.
        return UIUtils.dip2Px(500);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bottom_fast_input;
    }

    static class MyAdapter extends BaseQuickAdapter<DictBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_select_post);
        }

        @Override
        protected void convert(BaseViewHolder helper, DictBean item) {
            // Checked entries draw their label in #05BA9A and others in #262626, so the color is
            // the row's only selection cue.
            helper.setText(R.id.tv_name, item.getLabel())
                    .setTextColor(R.id.tv_name, Color.parseColor(item.isChecked() ? "#05BA9A" : "#262626"));
        }
    }
}
