/*
 * Shows one daily quiz question passed in the intent, lets the user pick options, then submits the
 * choice and switches to a result panel. The option list inside dataBean is shared state: the
 * adapter writes each option's checked flag, and damei, judge and commitAnswer read it. Submit
 * needs at least one checked option; it posts the answer in the background and grades it locally
 * at once, without waiting for the server. Grading fills the correct-answer and chosen-answer text
 * views, and showTrueUI or showFalseUI then hides the options and reveals the matching panel. The
 * day is stored per user in shared preferences when the question is cancelled before submitting or
 * when the submission succeeds.
 */
package com.telredex.linker.ui.activity_.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.telredex.linker.utils.AndroidUtils;
import com.telredex.linker.utils.SharedPreferencesUtil;
import com.telredex.linker.utils.StatusBarUtils;
import com.telredex.linker.utils.UIUtils;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class DailyQuestionActivity extends Activity {


    private LinearLayout sv_da_an;
    private LinearLayout ll_false_answer;
    private LinearLayout ll_true_answer;
    private TextView tv_submit;
    private TextView tv_cancel;
    private TextView tv_subject;
    private TextView tv_answer;
    private TextView tv_false_answer;
    private ImageView iv_answer_false;
    private ImageView iv_answer_true;
    private ImageView iv_question_type;
    private RecyclerView rv_data;
    /**
     * Question being answered, read from the intent extra dataBean in initView.
     */
    private DailyQuestionBean.DataBean dataBean;
    private ImageView iv_common_head;
    /**
     * Option panel; while it is visible the question has not been submitted, which the cancel
     * handler checks.
     */
    private View sv_xuanxian;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=this;
        setContentView(R.layout.dialog_dailly_question);
        StatusBarUtils.setTransparent(this);
        // initView must run before initAdapter, because initView is where dataBean is read from
        // the intent.
        initView();
        initListener();
        initAdapter();
    }

    private void initView() {
        tv_cancel=findViewById(R.id.tv_cancel);
        tv_submit=findViewById(R.id.tv_submit);
        tv_subject=findViewById(R.id.tv_subject);
        rv_data=findViewById(R.id.rv_data);
        tv_answer=findViewById(R.id.tv_answer);
        ll_true_answer=findViewById(R.id.ll_true_answer);
        iv_answer_true=findViewById(R.id.iv_answer_true);
        ll_false_answer=findViewById(R.id.ll_false_answer);
        tv_false_answer=findViewById(R.id.tv_false_answer);
        iv_answer_false=findViewById(R.id.iv_answer_false);
        iv_question_type=findViewById(R.id.iv_question_type);
        iv_common_head=findViewById(R.id.iv_common_head);

        sv_xuanxian=findViewById(R.id.sv_xuanxian);
        sv_da_an=findViewById(R.id.sv_da_an);

        sv_xuanxian.setVisibility(View.VISIBLE);
        sv_da_an.setVisibility(View.GONE);
        ll_false_answer.setVisibility(View.GONE);
        ll_true_answer.setVisibility(View.GONE);

        iv_common_head.setVisibility(View.VISIBLE);

        dataBean =(DailyQuestionBean.DataBean)getIntent().getSerializableExtra("dataBean");
        if(dataBean !=null){
            // Types 1 to 4 each set the subject text and a type icon; any other type leaves both
            // unset.
            switch (dataBean.getSubjectType()){
                case 1:  //单选
                    tv_subject.setText("               "+ dataBean.getSubjectContent());
                    iv_question_type.setImageResource(R.mipmap.icon_danxuan);
                    break;
                case 2://多选
                    tv_subject.setText("               "+ dataBean.getSubjectContent());
                    iv_question_type.setImageResource(R.mipmap.icon_duoxuan);
                    break;
                case 3://判断
                    tv_subject.setText("               "+ dataBean.getSubjectContent());
                    iv_question_type.setImageResource(R.mipmap.icon_panduan);
                    break;
                case 4:
                    tv_subject.setText("               "+ dataBean.getSubjectContent());
                    iv_question_type.setImageResource(R.drawable.bianji);
                    break;
            }
        }
    }

    private Context mContext;
    private void initListener() {
        tv_cancel.setOnClickListener(view -> {
            // Cancelling before submitting stores today's date under todayIsAnswer plus the user
            // id, the same key a successful submit writes.
            if(sv_xuanxian.getVisibility()==View.VISIBLE){
                String user_id = SharedPreferencesUtil.getStringData(mContext, "user_id", "");
                SharedPreferencesUtil.saveStringData(mContext, "todayIsAnswer"+user_id, AndroidUtils.getCurrentTimeDay());

            }
            finish();
        });
        tv_submit.setOnClickListener(view -> {
            if(damei()){
                // The answer is posted before grading, and grading does not wait for the response,
                // so the result panel appears even if the post later fails.
                commitAnswer();
                if(judge()){
                    showTrueUI();
                }else {
                    showFalseUI();
                }
            }else {
                UIUtils.showToast("请选择答案");
            }
        });
    }

    private void commitAnswer(){
        List<BankOptionsBean> bankOptions = dataBean.getBankOptions();
        DailyQCommitBean bean=new DailyQCommitBean();
        bean.setBankId(dataBean.getId());
        bean.setSubjectType(""+dataBean.getSubjectType());
        List<DailyQCommitBean.BankOptionBean> bankOptionBeans=new ArrayList<>();
        for (BankOptionsBean bankOptionsBean : bankOptions) {
            DailyQCommitBean.BankOptionBean bankOptionBean=new DailyQCommitBean.BankOptionBean();
            bankOptionBean.setOptionNo(bankOptionsBean.getOptionNo());
            bankOptionBean.setUserOption(bankOptionsBean.getId());
            // Every option is sent, selected or not, with userSelect 1 or 0, and userOption
            // carries the option's id.
            bankOptionBean.setUserSelect(bankOptionsBean.isChecked()?1:0);
            bankOptionBeans.add(bankOptionBean);
        }
        bean.setBankOption(bankOptionBeans);

        List<DailyQCommitBean> list=new ArrayList<>();
        list.add(bean);


        // Serialised as a one-element JSON array and sent as the bankIds form field.
        String jsonList = new Gson().toJson(list);

        MobclickAgent.onEvent(LinkerApplication.getInstance(),"day_test_answer");
        EasyHttp.post(AppConst.BASE_URL+"api/answer/submitDailyAnswer")
                .headers("Authorization","Bearer "+AppConst.TOKEN)
                .params("everydayId",dataBean.getEverydayId()+"")
                .params("bankIds",jsonList)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed submit only shows a toast; the day is not recorded.
                        Toast.makeText(mContext,"错误:"+e.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(String s) {
                        String user_id = SharedPreferencesUtil.getStringData(mContext, "user_id", "");
                        SharedPreferencesUtil.saveStringData(mContext, "todayIsAnswer"+user_id, AndroidUtils.getCurrentTimeDay());
                    }
                });
    }

    /**
     * Returns true at the first checked option; an empty option list gives false, so submit shows
     * the toast.
     */
    private boolean damei() {
        List<BankOptionsBean> bankOptions = dataBean.getBankOptions();
        for (BankOptionsBean bankOptionsBean : bankOptions) {
            if(bankOptionsBean.isChecked()){
                return true;
            }
        }
        return false;
    }

    private boolean judge(){
        List<BankOptionsBean> bankOptions = dataBean.getBankOptions();

        // Types 1 and 3 allow one choice: the first option that is both correct and checked
        // returns true at once. Example: A correct, B checked sets tv_answer to A, tv_false_answer
        // to B, and returns false.
        if(dataBean.getSubjectType()==1  ||  dataBean.getSubjectType()==3){
            //判断正确答案，并且设置正确答案到TV
            for (BankOptionsBean bankOptionsBean : bankOptions) {
                // If more than one option is marked correct, tv_answer keeps the last one seen
                // before the loop returns or ends.
                if(bankOptionsBean.getAnswer()==1){
                    tv_answer.setText(bankOptionsBean.getOptionContent());
                }
                if(bankOptionsBean.isChecked()){
                    tv_false_answer.setText(bankOptionsBean.getOptionContent());
                }
                if(bankOptionsBean.getAnswer()==1 && bankOptionsBean.isChecked() ){
                    return true;
                }

            }
            return false;
        }else{
            // Other types append each correct and each checked option followed by a semicolon and
            // a blank line; trim removes only the final line breaks, so A and C give "A;\n\nC;".
            String answer="";
            String myanswer="";
            for (BankOptionsBean bankOptionsBean : bankOptions) {
                if(bankOptionsBean.getAnswer()==1){
                    answer=answer+bankOptionsBean.getOptionContent()+";\n\n";
                }
                if((bankOptionsBean.isChecked())){
                    myanswer=myanswer+bankOptionsBean.getOptionContent()+";\n\n";
                }
            }
            //设置到TV上
            tv_answer.setText(answer.trim());
            tv_false_answer.setText(myanswer.trim());


            for (BankOptionsBean bankOptionsBean : bankOptions) {

                // Exact-match grading: the checked set must equal the correct set, so any missed
                // correct option or any extra checked one fails. Example: correct A and C, checked
                // only A, fails at C.
                if(bankOptionsBean.getAnswer()==1 && bankOptionsBean.isChecked()==false){
                    return false;
                }
                if(bankOptionsBean.getAnswer()!=1&&bankOptionsBean.isChecked()==true){
                    return false;
                }

            }
            return true;
        }

    }


    private void initAdapter() {

        // The adapter holds the same list object as dataBean, so the flags it sets are what submit
        // reads.
        List<BankOptionsBean> bankOptions = dataBean.getBankOptions();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_data.setLayoutManager(linearLayoutManager);
        MyAdapter myAdapter = new MyAdapter(bankOptions);
        rv_data.setAdapter(myAdapter);
    }

    public class MyAdapter extends BaseQuickAdapter<BankOptionsBean, BaseViewHolder> {

        public MyAdapter(List<BankOptionsBean> bankOptions) {
            super(R.layout.item_daily_layout, bankOptions);
        }
        @Override
        protected void convert(BaseViewHolder helper,BankOptionsBean bean) {
            helper.setText(R.id.tv_content,bean.getOptionContent());
            CheckBox checkBox = helper.getView(R.id.checkbox);
            LinearLayout ll_option= helper.getView(R.id.ll_option);
            ImageView iv_duigou = helper.getView(R.id.iv_duigou);
            // Checked rows get one background and a visible tick; unchecked rows get another
            // background with the tick INVISIBLE, so it still takes its space.
            if(bean.isChecked()){
                ll_option.setBackgroundResource(R.drawable.bg_qianlvdi_8dp);
                iv_duigou.setVisibility(View.VISIBLE);
            }else {
                ll_option.setBackgroundResource(R.drawable.bg_qianhuidi_8dp);
                iv_duigou.setVisibility(View.INVISIBLE);
            }
            checkBox.setChecked(bean.isChecked());

            ll_option.setOnClickListener(v -> {
                // The checkbox flips first; for multi-choice questions its new state is then
                // copied to the bean.
                checkBox.setChecked(!checkBox.isChecked());
                // For types 1 and 3 a tap always selects the tapped option and clears all others,
                // so tapping a selected option keeps it selected; notifyDataSetChanged then
                // redraws every row.
                if(dataBean.getSubjectType()==1||dataBean.getSubjectType()==3){

                    List<BankOptionsBean> bankOptions = dataBean.getBankOptions();
                    for (BankOptionsBean bankOptionsBean : bankOptions) {
                        if(bankOptionsBean.getId().equals(bean.getId())){
                            bean.setChecked(true);
                        }else {
                            bankOptionsBean.setChecked(false);
                        }
                    }
                    notifyDataSetChanged();

                }else {
                    // Multi-choice toggles only this row and restyles it in place without
                    // rebinding the list.
                    bean.setChecked(checkBox.isChecked());
                    if(bean.isChecked()){
                        ll_option.setBackgroundResource(R.drawable.bg_qianlvdi_8dp);
                        iv_duigou.setVisibility(View.VISIBLE);
                    }else {
                        ll_option.setBackgroundResource(R.drawable.bg_qianhuidi_8dp);
                        iv_duigou.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }
    }

    /**
     * A wrong answer shows both rows, the correct answer and the user's choice as filled in by
     * judge.
     */
    private void showFalseUI() {
        sv_da_an.setVisibility(View.VISIBLE);
        sv_xuanxian.setVisibility(View.GONE);
        tv_submit.setVisibility(View.GONE);
        ll_false_answer.setVisibility(View.VISIBLE);
        ll_true_answer.setVisibility(View.VISIBLE);
        iv_answer_false.setVisibility(View.VISIBLE);
        iv_answer_true.setVisibility(View.GONE);
        iv_common_head.setVisibility(View.GONE);
    }

    /**
     * A correct answer also hides submit, as the wrong-answer screen does.
     */
    private void showTrueUI() {
        sv_da_an.setVisibility(View.VISIBLE);
        sv_xuanxian.setVisibility(View.GONE);
        tv_submit.setVisibility(View.GONE);
        // Only the correct-answer row is shown, since the chosen answer matches it.
        ll_false_answer.setVisibility(View.GONE);
        ll_true_answer.setVisibility(View.VISIBLE);

        iv_answer_false.setVisibility(View.GONE);
        iv_answer_true.setVisibility(View.VISIBLE);
        iv_common_head.setVisibility(View.GONE);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Back press is consumed without calling super, so back does not close the screen; the cancel
     * button calls finish.
     */
    @Override
    public void onBackPressed() {
    }
}
