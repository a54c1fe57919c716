/*
 * Shows one daily quiz question in a dialog that cannot be cancelled, lets the user tick options
 * in a RecyclerView, then grades and submits the answer. The selection state lives on the
 * BankOptionsBean objects of dataBean. The adapter changes it on each tap, and damei, judge and
 * commitAnswer read it when Submit is pressed. After a submit the option list is hidden and either
 * the correct-answer panel alone or both answer panels are shown. Cancelling before a submit, or a
 * successful upload, stores today's day under a per-user preferences key.
 */
package com.telredex.linker.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.functional.exam.bean.BankOptionsBean;
import com.telredex.linker.ui.activity_.main.gson.DailyQCommitBean;
import com.telredex.linker.ui.activity_.main.gson.DailyQuestionBean;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

public class DailyQuestionDialog extends Dialog {

    private Context mContext;

    private TextView tv_cancel;
    private TextView tv_submit;
    private RecyclerView rv_data;
    private TextView tv_answer;
    private TextView tv_false_answer;
    private TextView tv_subject;
    private NestedScrollView sv_xuanxian;
    private LinearLayout ll_false_answer;
    private LinearLayout ll_true_answer;
    private ImageView iv_answer_true;
    private ImageView iv_answer_false;
    private ImageView iv_question_type;
    private ImageView iv_common_head;

    /**
     * The question being shown. Its bank options also serve as the selection model shared by the
     * adapter and the grading code, so callers pass a non-null bean whose option list is non-null.
     */
    private DailyQuestionBean.DataBean dataBean;

    public DailyQuestionDialog(Context context, int themeResId,DailyQuestionBean.DataBean dataBean) {
        super(context, themeResId);
        this.mContext = context;
        this.dataBean = dataBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_dailly_question);
        // Outside taps and the back key are both disabled, so the user can leave only through the
        // Cancel button and its marker logic.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // initView must run first, because initEvent and initData use the views it looks up.
        initView();
        initEvent();
        initData();
    }

    private void initEvent() {
        tv_cancel.setOnClickListener(v -> {
            // The option list is visible only until a submit, so cancelling at that stage still
            // marks today as handled for this user; after a submit the marker is written by
            // commitAnswer's success callback instead.
            if (sv_xuanxian.getVisibility() == View.VISIBLE) {
                String userId = SharedPreferencesUtil.getStringData(mContext, "user_id", "");
                // The key is "todayIsAnswer" followed by the stored user id, or by an empty string
                // when none is stored; the value is whatever AndroidUtils.getCurrentTimeDay
                // returns.
                SharedPreferencesUtil.saveStringData(mContext,"todayIsAnswer" + userId, AndroidUtils.getCurrentTimeDay());
            }
            dismiss();
        });

        tv_submit.setOnClickListener(v -> {
            // Nothing is sent or graded until at least one option is ticked; otherwise a toast
            // asks the user to choose an answer.
            if (damei()){
                // The upload runs asynchronously and its outcome does not change the panel chosen
                // below; judge both grades the answer and fills the answer text views that the
                // result panels show.
                commitAnswer();
                boolean judge = judge();
                if (judge){
                    showTrueUI();
                }else {
                    showFalseUI();
                }
            }else {
                UIUtils.showToast("请选择答案");
            }
        });
    }

    /**
     * Builds a one-element list describing every option of the question with its number, id and
     * whether it is ticked, and posts it with the daily id; for example, three options with only
     * the second ticked give userSelect values 0, 1, 0.
     */
    private void commitAnswer() {
        List<BankOptionsBean> options = dataBean.getBankOptions();
        DailyQCommitBean bean = new DailyQCommitBean();
        bean.setBankId(dataBean.getId());
        bean.setSubjectType(dataBean.getSubjectType() + "");
        List<DailyQCommitBean.BankOptionBean> bankOption = new ArrayList<>();
        for (BankOptionsBean optionsBean : options) {
            DailyQCommitBean.BankOptionBean bankOptionBean = new DailyQCommitBean.BankOptionBean();
            bankOptionBean.setOptionNo(optionsBean.getOptionNo());
            // userOption carries the option's id, not its text.
            bankOptionBean.setUserOption(optionsBean.getId());
            bankOptionBean.setUserSelect(optionsBean.isChecked() ? 1 : 0);
            bankOption.add(bankOptionBean);
        }
        bean.setBankOption(bankOption);
        List<DailyQCommitBean> list = new ArrayList<>();
        list.add(bean);

        // Gson serialises the one-element list, so bankIds is sent as a JSON array holding a
        // single object.
        String ids = new Gson().toJson(list); //转化为json传入后台

        // The analytics event is recorded on every submit, before the request's result is known.
        MobclickAgent.onEvent(LinkerApplication.getInstance(), "day_test_answer");
        // Sent as form parameters everydayId and bankIds, with the bearer token read from
        // AppConst.TOKEN at call time.
        PostRequest request = EasyHttp.post(AppConst.BASE_URL + "api/answer/submitDailyAnswer")
                .headers("Authorization","Bearer " + AppConst.TOKEN)
                .params("everydayId",dataBean.getEverydayId() + "")
                .params("bankIds" ,ids);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // On failure only a toast is shown and the answered-today marker is not saved.
                UIUtils.showToast("错误:" + e.getMessage(),Toast.LENGTH_SHORT);
            }

            @Override
            public void onSuccess(String s) {
                String userId = SharedPreferencesUtil.getStringData(mContext, "user_id", "");
                // Same key and value format as the Cancel button uses, so both paths mark the same
                // day for this user.
                SharedPreferencesUtil.saveStringData(mContext,"todayIsAnswer" + userId, AndroidUtils.getCurrentTimeDay());
            }
        });
    }

    //判断是否选择了答案
    private boolean damei (){
        // Returns true as soon as any option is ticked; an empty option list yields false.
        List<BankOptionsBean> options = dataBean.getBankOptions();
        for (BankOptionsBean option : options) {
            if (option.isChecked()){
                return true;
            }
        }
        return false;
    }

    //false错的，true对的
    private boolean judge() {
        // Grades the current selection and, as a side effect, writes the correct option text to
        // tv_answer and the chosen option text to tv_false_answer.
        List<BankOptionsBean> options = dataBean.getBankOptions();

        // Types 1 and 3 allow a single tick, so the first option that is both correct and ticked
        // decides a pass. The text views are filled only for options visited up to that point. For
        // options A (correct) and B (ticked), tv_answer gets A, tv_false_answer gets B, and the
        // method returns false.
        if (dataBean.getSubjectType() == 1 || dataBean.getSubjectType() == 3) { //单选和判断
            for (BankOptionsBean option : options) {
                if (option.getAnswer() == 1) {
                    tv_answer.setText(option.getOptionContent());
                }
                if (option.isChecked()) {
                    tv_false_answer.setText(option.getOptionContent());
                }
                if (option.getAnswer() == 1 && option.isChecked()) {
                    return true;
                }
            }
            return false;
        } else {// 多选及其他题型
            // Every other type, including 2 and 4, passes only when the ticked set equals the
            // correct set exactly. Both strings list option texts in list order, each followed by
            // a newline.
            String rightAnswers = "";
            String checkedAnswers = "";
            for (BankOptionsBean optionsBean : options) {
                if (optionsBean.getAnswer() == 1) {
                    rightAnswers = rightAnswers + optionsBean.getOptionContent() + "\n";
                }
                if (optionsBean.isChecked()) {
                    checkedAnswers = checkedAnswers + optionsBean.getOptionContent() + "\n";
                }
            }
            tv_answer.setText(rightAnswers);
            tv_false_answer.setText(checkedAnswers);
            // Example: if A and C are correct and only A is ticked, C fails the first test. If A,
            // B and C are ticked, B fails the second test. Either way the method returns false.
            for (BankOptionsBean option : options) {
                if (option.getAnswer() == 1 && !option.isChecked()) {
                    return false;
                }
                if (option.getAnswer() != 1 && option.isChecked()) {
                    return false;
                }
            }
            // Reached only when every option's ticked state matches its answer flag.
            return true;
        }
    }

    private void initView() {
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_submit = findViewById(R.id.tv_submit);
        tv_subject = findViewById(R.id.tv_subject);
        rv_data = findViewById(R.id.rv_data);
        tv_answer = findViewById(R.id.tv_answer);
        ll_true_answer = findViewById(R.id.ll_true_answer);
        iv_answer_true = findViewById(R.id.iv_answer_true);
        ll_false_answer = findViewById(R.id.ll_false_answer);
        tv_false_answer = findViewById(R.id.tv_false_answer);
        iv_answer_false = findViewById(R.id.iv_answer_false);
        iv_question_type = findViewById(R.id.iv_question_type);
        iv_common_head = findViewById(R.id.iv_common_head);
        sv_xuanxian = findViewById(R.id.sv_xuanxian);

        // Start state: the option list and header are shown and both result panels are hidden;
        // showTrueUI and showFalseUI switch away from it.
        sv_xuanxian.setVisibility(View.VISIBLE);
        ll_false_answer.setVisibility(View.GONE);
        ll_true_answer.setVisibility(View.GONE);
        iv_common_head.setVisibility(View.VISIBLE);

        if (dataBean != null) {
            // Each known type gets the same space-prefixed question text plus its own icon; any
            // other type value leaves the text and icon as the layout defines them.
            switch (dataBean.getSubjectType()) {
                case 1:
                    tv_subject.setText("               " + dataBean.getSubjectContent());
                    iv_question_type.setImageResource(R.mipmap.icon_danxuan);
                    break;
                case 2:
                    tv_subject.setText("               " + dataBean.getSubjectContent());
                    iv_question_type.setImageResource(R.mipmap.icon_duoxuan);
                    break;
                case 3:
                    tv_subject.setText("               " + dataBean.getSubjectContent());
                    iv_question_type.setImageResource(R.mipmap.icon_panduan);
                    break;
                case 4:
                    tv_subject.setText("               " + dataBean.getSubjectContent());
                    iv_question_type.setImageResource(R.drawable.bianji);
                    break;
            }
        }
    }

    /**
     * Wrong answer: shows both the correct-answer and chosen-answer panels with the wrong mark,
     * and leaves Submit visible.
     */
    private void showFalseUI(){
        sv_xuanxian.setVisibility(View.GONE);
        ll_false_answer.setVisibility(View.VISIBLE);
        ll_true_answer.setVisibility(View.VISIBLE);
        iv_answer_false.setVisibility(View.VISIBLE);
        iv_answer_true.setVisibility(View.GONE);
        iv_common_head.setVisibility(View.GONE);
    }

    /**
     * Correct answer: shows only the correct-answer panel with the right mark, and hides Submit so
     * the question cannot be submitted again from this state.
     */
    private void showTrueUI(){
        sv_xuanxian.setVisibility(View.GONE);
        tv_submit.setVisibility(View.GONE);
        ll_false_answer.setVisibility(View.GONE);
        ll_true_answer.setVisibility(View.VISIBLE);
        iv_answer_false.setVisibility(View.GONE);
        iv_answer_true.setVisibility(View.VISIBLE);
        iv_common_head.setVisibility(View.GONE);
    }

    /**
     * The adapter receives the bean's own option list, so ticks made in the list are the same
     * objects that damei, judge and commitAnswer later read.
     */
    private void initData() {
        List<BankOptionsBean> options = dataBean.getBankOptions();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_data.setLayoutManager(manager);
        MyAdapter adapter = new MyAdapter(options);
        rv_data.setAdapter(adapter);
    }

    /**
     * An inner class rather than a static one, so it can read dataBean to choose single-choice or
     * multi-choice behaviour.
     */
    public class MyAdapter extends BaseQuickAdapter<BankOptionsBean, BaseViewHolder> {

        public MyAdapter(List<BankOptionsBean> data) {
            super(R.layout.item_daily_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BankOptionsBean item) {
            helper.setText(R.id.tv_content, item.getOptionContent());
            CheckBox cb = helper.getView(R.id.checkbox);
            LinearLayout ll_option = helper.getView(R.id.ll_option);
            ImageView iv_duigou = helper.getView(R.id.iv_duigou);
            // The background, tick icon and checkbox all follow item.isChecked, so a rebind after
            // notifyDataSetChanged reflects the model.
            if (item.isChecked()) {
                ll_option.setBackgroundResource(R.drawable.bg_qianlvdi_8dp);
                iv_duigou.setVisibility(View.VISIBLE);
            } else {
                ll_option.setBackgroundResource(R.drawable.bg_qianhuidi_8dp);
                iv_duigou.setVisibility(View.INVISIBLE);
            }
            cb.setChecked(item.isChecked());

            // A row tap flips the checkbox first. For types 1 and 3 the tapped item is then set
            // ticked and every other option cleared, whatever the flip did, and the whole list
            // rebinds. For other types the item takes the flipped state and only this row is
            // restyled.
            ll_option.setOnClickListener(v -> {
                cb.setChecked(!cb.isChecked());
                if (dataBean.getSubjectType() == 1 || dataBean.getSubjectType() == 3) { //单选和判断
                    for (BankOptionsBean bean : dataBean.getBankOptions()) {
                        // Options are matched by id with equals, so every option needs a non-null
                        // id.
                        if (bean.getId().equals(item.getId())){
                            item.setChecked(true);
                        }else {
                            bean.setChecked(false);
                        }
                    }
                    notifyDataSetChanged();
                }else {
                    item.setChecked(cb.isChecked());
                    if (item.isChecked()) {
                        ll_option.setBackgroundResource(R.drawable.bg_qianlvdi_8dp);
                        iv_duigou.setVisibility(View.VISIBLE);
                    } else {
                        ll_option.setBackgroundResource(R.drawable.bg_qianhuidi_8dp);
                        iv_duigou.setVisibility(View.INVISIBLE);
                    }
                }
            });

            // The checkbox has already toggled itself when this runs. Single-choice types apply
            // the same exclusive selection as a row tap. Other types copy the new state to the
            // item without restyling the row until its next bind.
            cb.setOnClickListener(v -> {
                if (dataBean.getSubjectType() == 1 || dataBean.getSubjectType() == 3) { //单选和判断
                    for (BankOptionsBean bean : dataBean.getBankOptions()) {
                        if (bean.getId().equals(item.getId())){
                            item.setChecked(true);
                        }else {
                            bean.setChecked(false);
                        }
                    }
                    notifyDataSetChanged();
                }else {
                    item.setChecked(cb.isChecked());
                }
            });
        }
    }
}
