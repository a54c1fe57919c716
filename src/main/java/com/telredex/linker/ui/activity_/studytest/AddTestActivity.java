/*
 * Lets the user attach questions and reference files to one exam, then submit them as a draft, a
 * preview or a published exam. initData reads the exam id, params and file list from the launching
 * Intent, initInfo loads the questions already on the exam, and updataSubject sorts subjectList
 * into typed sections for StudyTestAdapter. New questions arrive as a sticky EventBus
 * MessageWrap_List, or through the filter screen opened by add, whose result goes through search2
 * to SelectTestActivity. Every submission posts the same api/exambank/submitExamBank form built by
 * getBankIds and getFileIds; only submitStatus differs. A second, in-page filter (include_study)
 * uses four paged popups and type chips built by initInclude, and search passes those picks to
 * SelectTestActivity.
 */
package com.telredex.linker.ui.activity_.studytest;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.functional.WebViewSystemActivity;
import com.telredex.linker.functional.other.StudyTestFilterActivity;
import com.telredex.linker.ui.activity.SelectNolyDataActivity;
import com.telredex.linker.ui.activity_.studytest.adapter.StudyTestAdapter;
import com.telredex.linker.ui.activity_.studytest.gson.StudyTestList;
import com.telredex.linker.ui.adapter.RecycleViewDivider;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.SharedPreferencesUtil;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.File;
import com.telredex.linker.utils.bean.MessageWrap_List;
import com.telredex.linker.utils.bean.Product;
import com.telredex.linker.utils.bean.StudyTest_disease;
import com.telredex.linker.utils.bean.Subject;
import com.telredex.linker.utils.dialog.IOS_Three_Dialog;
import com.telredex.linker.utils.utils.KeyboardChangeListener;
import com.telredex.linker.utils.utils.OkHttpUtils_;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class AddTestActivity extends BaseActivity {

    TextView tv_right;
    TextView tv_title;
    TextView tv_file;
    TextView tv_see;
    TextView tv_add;
    TextView tv_product;
    TextView tv_department;
    TextView tv_disease;
    EditText et_mark;
    ImageView iv_mark;
    RecyclerView rv_mark;
    RecyclerView rv_type;
    /**
     * Product rows for the product popup, filled page by page by getProductData; a response whose
     * pageNo is 1 clears it first.
     */
    private List<Product> productList = new ArrayList<>();
    /**
     * Products picked in the product popup, capped at four by MyAdapter; search sends their ids as
     * productIds.
     */
    private List<Product> selectProductList = new ArrayList<>();
    /**
     * Department and disease tag rows (tagType 0 and 1) for their popups, each appended to page by
     * page as responses arrive.
     */
    private List<StudyTest_disease> departmentList = new ArrayList<>();
    private List<StudyTest_disease> diseaseList = new ArrayList<>();
    /**
     * Tag rows (tagType 2) for the tag popup; they may be narrowed by the keyword typed into
     * et_mark.
     */
    private List<StudyTest_disease> markList = new ArrayList<>();
    /**
     * Tags the user picked, at most four; shown highlighted in the popup and as a grid in rv_mark,
     * and sent by search as tagsId.
     */
    private List<StudyTest_disease> selectMarkList = new ArrayList<>();
    /**
     * Question-type labels currently picked among typeLists; initType selects all four, and search
     * refuses to run when this is empty.
     */
    private List<String> selectTypeList = new ArrayList<>();
    /**
     * Each hasMore flag is overwritten from the latest page response and decides whether the
     * matching popup's load-more fetches another page.
     */
    private boolean productHasMore = false;
    private boolean departmentHasMore = false;
    private boolean diseaseHasMore = false;
    private boolean markHasMore = false;
    /**
     * Page numbers to request next; load-more increments one before fetching, and only the tag
     * page is reset to 1, on a keyword search or when et_mark is cleared.
     */
    private int productPageNo = 1;
    private int departmentPageNo = 1;
    private int diseasePageNo = 1;
    private int markPageNo = 1;
    /**
     * Keyword filter for the tag list; getMarkData adds key to the query only while isKeySearch is
     * true and key is not empty.
     */
    private boolean isKeySearch = false;
    private String key = "";
    private List<String> typeLists = new ArrayList<>();
    RecyclerView rv;
    RelativeLayout include_study;
    TextView tv_search;
    TextView tv_test_title;
    /**
     * The popups exist only after initInclude has built them, so every click handler that shows
     * one first checks for null.
     */
    private PopupWindow product_popupwindow;
    private PopupWindow department_popupwindow;
    private PopupWindow disease_popupwindow;
    private PopupWindow mark_popupwindow;
    private StudyTestAdapter adapter;
    private MyAdapter productAdapter;
    private MyDepartmentAdapter departmentAdapter;
    private MyDepartmentAdapter diseaseAdapter;
    /**
     * myMarkAdapter (type 3) shows the picked tags in rv_mark, and markAdapter (type 2) shows
     * every loaded tag in the tag popup; a tag click refreshes both.
     */
    private MyDepartmentAdapter myMarkAdapter;
    private MyDepartmentAdapter markAdapter;
    private MyTypeAdapter typeAdapter;
    private List<Subject> subjectList = new ArrayList<>();
    private List<File> fileList = new ArrayList<>();
    /**
     * Results of the filter screen, keyed by id; search2 turns each non-empty map into a bracketed
     * id list, and add resets all of them to null.
     */
    private Map<String, Object> selectedProductMap;
    private Map<String, Object> selectedDepartmentMap;
    private Map<String, Object> selectedDiseaseMap;
    private Map<String, Object> selectedLabelMap;
    private ArrayList<String> selectedQuestionTypeList;
    /**
     * Departments and diseases picked in their popups, each capped at four by MyDepartmentAdapter.
     */
    private List<StudyTest_disease> departmentSelectList = new ArrayList<>();
    private List<StudyTest_disease> diseaseSelectList = new ArrayList<>();
    private String companyId = "";
    /**
     * The four per-type groups that updataSubject rebuilds from subjectList, for subject types 1
     * to 4.
     */
    private List<Subject> singleList = new ArrayList<>();
    private List<Subject> mulList = new ArrayList<>();
    private List<Subject> judgementList = new ArrayList<>();
    private List<Subject> tiankongList = new ArrayList<>();
    /**
     * Exam the questions are attached to; it goes into every submit form, the initInfo query and
     * the preview URL.
     */
    private String examId;
    /**
     * Serializable map from the launching Intent; initData reads only examName from it.
     */
    private Map<String, String> params;
    private TextView tv_product_sure;
    private TextView tv_department_sure;
    private TextView tv_desease_sure;
    private TextView tv_mark_sure;
    ImageView iv_bg;
    private StudyTest_disease disease;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_test;
    }

    @Override
    protected boolean openWhiteTitle() {
        return true;
    }

    /**
     * Sticky, main-thread subscriber: EventBus hands over the latest MessageWrap_List when the
     * activity registers in onCreate, or later when one is posted. The list replaces subjectList
     * rather than adding to it, and the sections are redrawn.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap_List list) {
        subjectList.clear();
        subjectList.addAll(list.list);
        updataSubject();
    }


    /**
     * No presenter is used; network calls go straight through OkHttpUtils and OkHttpUtils_.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Reads companyId for the preview URL and binds the views; each of the eight click handlers
     * below just forwards to the public method with the matching name.
     */
    @Override
    protected void initView() {
        companyId = SharedPreferencesUtil.getStringData(this, "companyId", "");
        tv_right = findViewById(R.id.tv_right);
        tv_title = findViewById(R.id.tv_title);
        tv_file = findViewById(R.id.tv_file);
        tv_see = findViewById(R.id.tv_see);
        tv_add = findViewById(R.id.tv_add);
        tv_product = findViewById(R.id.tv_product);
        tv_department = findViewById(R.id.tv_department);
        tv_disease = findViewById(R.id.tv_disease);
        et_mark = findViewById(R.id.et_mark);
        iv_mark = findViewById(R.id.iv_mark);
        rv_mark = findViewById(R.id.rv_mark);
        rv_type = findViewById(R.id.rv_type);
        tv_search = findViewById(R.id.tv_search);
        tv_test_title = findViewById(R.id.tv_test_title);
        iv_bg = findViewById(R.id.iv_bg);
        rv = findViewById(R.id.rv);
        include_study = findViewById(R.id.include_study);
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(v);
            }
        });
        findViewById(R.id.iv_mark).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mark(v);
            }
        });
        findViewById(R.id.v_dark).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dark(v);
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close(v);
            }
        });
        findViewById(R.id.rl_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add(v);
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back(v);
            }
        });
        findViewById(R.id.iv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit(v);
            }
        });
        findViewById(R.id.iv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(v);
            }
        });
    }

    /**
     * Expects the Intent to carry a "params" map with examName, an "examId" string and a
     * "fileList" list. The title and file button are set up before initInfo fetches the questions
     * already on the exam.
     */
    @Override
    protected void initData() {
        tv_title.setText("\u6dfb\u52a0\u8bd5\u9898");
        params = (Map<String, String>) getIntent().getSerializableExtra("params");
        examId = getIntent().getStringExtra("examId");
        String examName = params.get("examName");
        fileList = (List<File>) getIntent().getSerializableExtra("fileList");
        // With files, the button turns green and shows the count in parentheses, so three files
        // show the label followed by "(3)". onActivityResult styles the same button with other
        // drawables and a colon format.
        if (fileList.size() > 0) {
            tv_file.setTextColor(Color.WHITE);
            tv_file.setBackgroundResource(R.drawable.bg_lvdi_4dp);
            tv_file.setText("\u9009\u62e9\u8d44\u6599(" + fileList.size() + ")");
        } else {
            tv_file.setTextColor(Color.parseColor("#707070"));
            tv_file.setBackgroundResource(R.drawable.bg_huikuangbaidi_4dp);
            tv_file.setText("\u9009\u62e9\u8d44\u6599");
        }
        tv_test_title.setText(examName);
        initInfo();
    }

    /**
     * Fetches the exam's question bank with its id. The subjects are read from data[0].banks,
     * turned into Subject objects and replace subjectList. Failures are ignored, so the screen
     * keeps its empty layout.
     */
    private void initInfo() {
        OkHttpUtils.getInstance(this).doGet("api/exambank/v2/getBankTitInfo", "id=" + examId, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String json) {
                if (JsonUtils.getInstance().getFeedBackStatus(json)) {
                    JSONObject jsonObject = JSONObject.parseObject(json);
                    JSONArray data = jsonObject.getJSONArray("data");
                    if (data != null && data.size() > 0) {
                        com.alibaba.fastjson.JSONObject jsonObjectdata = (com.alibaba.fastjson.JSONObject) data.get(0);
                        JSONArray banks = jsonObjectdata.getJSONArray("banks");
                        // Only a non-empty banks array changes the screen; an exam with no
                        // questions leaves the layout and the add-button label as they were.
                        if (banks != null && banks.size() > 0) {
                            tv_right.setVisibility(View.VISIBLE);
                            subjectList.clear();
                            for (int i = 0; i < banks.size(); i++) {
                                com.alibaba.fastjson.JSONObject banksJSONObject = (com.alibaba.fastjson.JSONObject) banks.get(i);
                                Subject subject = JsonUtils.getInstance().getSubjectFromJSONObject(banksJSONObject);
                                subjectList.add(subject);
                            }
                            // The add button's label depends on whether any question is now
                            // attached; onResume applies the same rule each time the screen
                            // returns.
                            if (subjectList.size() > 0) {
                                updataSubject();
                                tv_add.setText("\u7ee7\u7eed\u6dfb\u52a0");
                            } else {
                                tv_add.setText("\u6dfb\u52a0\u8bd5\u9898");
                            }
                        }
                    }
                }
            }

            @Override
            public void failure(Exception e) {

            }
        });
    }

    /**
     * Regroups subjectList into the four type lists and builds one StudyTestList section per
     * non-empty group. It then shows the list, or shows the empty background when there are no
     * sections. It runs after initInfo and after every sticky MessageWrap_List.
     */
    private void updataSubject() {
        singleList.clear();
        mulList.clear();
        judgementList.clear();
        tiankongList.clear();
        // A subject whose type is not 1, 2, 3 or 4 lands in no section, so it is not displayed; it
        // stays in subjectList, though, and getBankIds still submits it.
        for (int i = 0; i < subjectList.size(); i++) {
            if (subjectList.get(i).getSubjectType() == 1) {
                singleList.add(subjectList.get(i));
            } else if (subjectList.get(i).getSubjectType() == 2) {
                mulList.add(subjectList.get(i));
            } else if (subjectList.get(i).getSubjectType() == 3) {
                judgementList.add(subjectList.get(i));
            } else if (subjectList.get(i).getSubjectType() == 4) {
                tiankongList.add(subjectList.get(i));
            }
        }
        // Sections always appear in type order 1, 2, 3, 4, and empty groups are left out. For
        // example, two type-1 and one type-3 subjects give two sections.
        List<StudyTestList> itemList = new ArrayList<>();
        if (singleList.size() > 0) {
            itemList.add(new StudyTestList("\u5355\u9009\u9898", singleList));
        }
        if (mulList.size() > 0) {
            itemList.add(new StudyTestList("\u591a\u9009\u9898", mulList));
        }
        if (judgementList.size() > 0) {
            itemList.add(new StudyTestList("\u5224\u65ad\u9898", judgementList));
        }
        if (tiankongList.size() > 0) {
            itemList.add(new StudyTestList("\u586b\u7a7a\u9898", tiankongList));
        }
        if (itemList.size() > 0) {
            iv_bg.setVisibility(View.GONE);
            tv_right.setVisibility(View.VISIBLE);
            rv.setVisibility(View.VISIBLE);
            // The adapter and its delete listener are set up only on the first call; later calls
            // hand the new sections to the same adapter through setItemList.
            if (adapter == null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                rv.setLayoutManager(linearLayoutManager);
                adapter = new StudyTestAdapter(this, itemList);
                rv.setAdapter(adapter);
                adapter.setOnItemClickListener(new StudyTestAdapter.OnItemClicklistener() {
                    @Override
                    public void onItemClick(Subject subject) {
                        // Removes from subjectList every subject whose id matches the clicked one.
                        // When the list becomes empty, the screen switches to the empty state:
                        // background shown, list and submit button hidden, label reset.
                        for (int i = 0; i < subjectList.size(); i++) {
                            if (subject.getId().equals(subjectList.get(i).getId())) {
                                subjectList.remove(i);
                                if (subjectList.size() == 0) {
                                    tv_add.setText("\u6dfb\u52a0\u8bd5\u9898");
                                    rv.setVisibility(View.GONE);
                                    iv_bg.setVisibility(View.VISIBLE);
                                    tv_right.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
            } else {
                adapter.setItemList(itemList);
            }
        } else {
            // Nothing to show: the placeholder background replaces the list, and the submit button
            // is hidden so an empty exam cannot be submitted from it.
            iv_bg.setVisibility(View.VISIBLE);
            tv_right.setVisibility(View.GONE);
            rv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        // Preview: saves the current questions with submitStatus "2", then opens the exam's answer
        // page in WebViewSystemActivity.
        tv_see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Over 25 questions are refused, so 26 is rejected and 25 passes; the same limit
                // is checked before each submission below.
                if (subjectList.size() > 25) {
                    UIUtils.showToast("\u8bd5\u9898\u6700\u591a\u53ea\u80fd\u900925\u9053");
                    return;
                }
                String bankids = getBankIds();
                // getBankIds returns an empty string only when subjectList is empty, so this check
                // refuses to preview an exam with no questions.
                if (TextUtils.isEmpty(bankids)) {
                    UIUtils.showToast("\u8bd5\u9898\u4e0d\u80fd\u4e3a\u7a7a");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("examId", examId);
                map.put("bankIds", bankids);
                map.put("submitStatus", "2");
                map.put("fileIds", getFileIds());
                LogUtils.eMap(map);
                showWaitingDialog("");
                OkHttpUtils.getInstance(AddTestActivity.this).doPost("api/exambank/submitExamBank", map, new OkHttpUtils.OkHttpCallBackLinener() {
                    @Override
                    public void success(String json) {
                        hideWaitingDialog();
                        // The page opens as soon as the request returns, whatever feedback status
                        // is in json. The URL adds examId and the stored companyId to the preview
                        // path on AppConst.DOMAIN_URL.
                        Intent intent = new Intent(AddTestActivity.this, WebViewSystemActivity.class);

                        intent.putExtra("url", AppConst.DOMAIN_URL + "/share/examinationSys/#/answer?browType=1&outType=2" + "&examId=" + examId + "&companyId=" + companyId);
                        startActivity(intent);
                    }

                    @Override
                    public void failure(Exception e) {
                        hideWaitingDialog();
                    }
                });
            }
        });
        tv_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddTestActivity.this, SelectNolyDataActivity.class);
                // The current files go both as an Intent extra and as a sticky EventBus post. The
                // selection screen replies through onActivityResult with result code 1001.
                intent.putExtra("fileList", (Serializable) fileList);
                intent.putExtra("code", 1001);
                EventBus.getDefault().postSticky(fileList);
                startActivityForResult(intent, 1001);
            }
        });
        // The submit button opens a three-choice dialog: publish, save as draft, or cancel. It
        // does nothing while the in-page filter overlay is visible.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (include_study.getVisibility() == View.VISIBLE) {
                    return;
                }
                IOS_Three_Dialog dialog = new IOS_Three_Dialog(AddTestActivity.this, R.style.new_circle_progress);
                dialog.setTitle("\u63d0\u4ea4");
                dialog.setContent("\u8003\u8bd5\u53d1\u5e03\u540e\u5728\u672a\u5f00\u59cb\u72b6\u6001\u4f9d\u65e7\u53ef\u4ee5\u4fee\u6539");
                dialog.setTv1("\u53d1\u5e03\u8003\u8bd5");
                dialog.setTv2("\u5b58\u4e3a\u8349\u7a3f");
                dialog.setTv3("\u53d6\u6d88");
                dialog.show();
                // Publish the exam
                dialog.setTv1ClickListener(new IOS_Three_Dialog.Tv1Listener() {
                    @Override
                    public void onTv1Click() {
                        dialog.dismiss();
                        // Publishing checks size directly; the draft path checks for an empty
                        // getBankIds result, which amounts to the same thing because that string
                        // is empty only for an empty list.
                        if (subjectList.size() > 25) {
                            UIUtils.showToast("\u8bd5\u9898\u6700\u591a\u53ea\u80fd\u900925\u9053");
                            return;
                        }
                        if (subjectList.size() == 0) {
                            UIUtils.showToast("\u8bd5\u9898\u4e0d\u80fd\u4e3a\u7a7a");
                            return;
                        }
                        String bankids = getBankIds();
                        Map<String, String> map = new HashMap<>();
                        map.put("examId", examId);
                        map.put("bankIds", bankids);
                        // submitStatus "1" publishes; the other paths here send "0" for a draft
                        // and "2" for a preview.
                        map.put("submitStatus", "1");
                        map.put("fileIds", getFileIds());
                        LogUtils.eMap(map);
                        showWaitingDialog("");
                        OkHttpUtils.getInstance(AddTestActivity.this).doPost("api/exambank/submitExamBank", map, new OkHttpUtils.OkHttpCallBackLinener() {
                            @Override
                            public void success(String json) {
                                hideWaitingDialog();
                                if (JsonUtils.getInstance().getFeedBackStatus(json)) {
                                    UIUtils.showToast("\u63d0\u4ea4\u6210\u529f");
                                    // On success it raises the shared AppConst.NEEDFRESH flag and
                                    // returns result code 1000 before closing, so the calling
                                    // screen can tell the exam changed.
                                    AppConst.NEEDFRESH = true;
                                    Intent intent = new Intent();
                                    setResult(1000, intent);
                                    finish();
                                } else {
                                    // When the server rejects the request, its own message is
                                    // shown and the screen stays open with the questions
                                    // unchanged.
                                    UIUtils.showToast(JsonUtils.getInstance().getFeedBackMessage(json));
                                }
                            }

                            @Override
                            public void failure(Exception e) {
                                hideWaitingDialog();
                            }
                        });
                    }
                });
                // Save as draft
                dialog.setTv2ClickListener(new IOS_Three_Dialog.Tv2Listener() {
                    @Override
                    public void onTv2Click() {
                        dialog.dismiss();
                        if (subjectList.size() > 25) {
                            UIUtils.showToast("\u8bd5\u9898\u6700\u591a\u53ea\u80fd\u900925\u9053");
                            return;
                        }
                        String bankids = getBankIds();
                        if (TextUtils.isEmpty(bankids)) {
                            UIUtils.showToast("\u8bd5\u9898\u4e0d\u80fd\u4e3a\u7a7a");
                            return;
                        }
                        Map<String, String> map = new HashMap<>();
                        map.put("examId", examId);
                        map.put("bankIds", bankids);
                        // Draft save from the dialog: the same form with submitStatus "0". On
                        // success it also finishes with result 1000, unlike save(View), which
                        // stays on the screen.
                        map.put("submitStatus", "0");
                        map.put("fileIds", getFileIds());
                        LogUtils.eMap(map);
                        showWaitingDialog("");
                        OkHttpUtils.getInstance(AddTestActivity.this).doPost("api/exambank/submitExamBank", map, new OkHttpUtils.OkHttpCallBackLinener() {
                            @Override
                            public void success(String json) {
                                hideWaitingDialog();
                                if (JsonUtils.getInstance().getFeedBackStatus(json)) {
                                    UIUtils.showToast("\u4fdd\u5b58\u6210\u529f");
                                    AppConst.NEEDFRESH = true;
                                    Intent intent = new Intent();
                                    setResult(1000, intent);
                                    finish();
                                } else {
                                    UIUtils.showToast(JsonUtils.getInstance().getFeedBackMessage(json));
                                }
                            }

                            @Override
                            public void failure(Exception e) {
                                hideWaitingDialog();
                            }
                        });
                    }
                });
                // Cancel
                dialog.setTv3ClickListener(new IOS_Three_Dialog.Tv3Listener() {
                    @Override
                    public void onTv3Click() {
                        dialog.dismiss();
                    }
                });
            }
        });

        // Opens the product popup 1 px below the field when initInclude has built it and it is
        // hidden; the department and disease fields below work the same way.
        tv_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (product_popupwindow != null && !product_popupwindow.isShowing()) {
                    product_popupwindow.showAsDropDown(tv_product, 0, 1);
                }
                if (product_popupwindow != null && !product_popupwindow.isShowing()) {
                    product_popupwindow.dismiss();
                }
            }
        });

        tv_department.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (department_popupwindow != null && !department_popupwindow.isShowing()) {
                    department_popupwindow.showAsDropDown(tv_department, 0, 1);
                }
                if (department_popupwindow != null && !department_popupwindow.isShowing()) {
                    department_popupwindow.dismiss();
                }
            }
        });

        tv_disease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (disease_popupwindow != null && !disease_popupwindow.isShowing()) {
                    disease_popupwindow.showAsDropDown(tv_disease, 0, 1);
                }
                if (disease_popupwindow != null && !disease_popupwindow.isShowing()) {
                    disease_popupwindow.dismiss();
                }
            }
        });

        // Keyboard search action on the tag field: stores the trimmed keyword and restarts tag
        // paging from page 1. It reloads the tags and then opens the tag popup under the field.
        // Other editor actions return false and are left to the default handling.
        et_mark.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(et_mark);
                    key = v.getText().toString().trim();
                    if (TextUtils.isEmpty(key)) {
                        isKeySearch = false;
                    } else {
                        isKeySearch = true;
                    }
                    // Clearing the list and page number here means the reload starts fresh instead
                    // of adding keyword results after the old pages.
                    markList.clear();
                    markHasMore = false;
                    markPageNo = 1;
                    getMarkData();
                    // Waits 100 ms on a background thread, then shows the popup through
                    // runOnUiThread, because views may only be touched on the UI thread.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                Thread.sleep(100);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mark_popupwindow != null && !mark_popupwindow.isShowing()) {
                                            mark_popupwindow.showAsDropDown(et_mark, 0, 1);
                                        }
                                    }
                                });
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                    return true;
                }
                return false;
            }
        });
        new KeyboardChangeListener(this).setKeyBoardListener((isShow, keyboardHeight) -> {
            // typeAdapter is only created in initType, so nothing is refreshed until initType
            // has run.
            if (!isShow && typeAdapter != null) {
                typeAdapter.notifyDataSetChanged();
            }
        });
        // When the field is emptied, the keyword filter is dropped and page 1 of the unfiltered
        // tags is reloaded; any non-empty change waits for the search action.
        et_mark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    key = "";
                    isKeySearch = false;
                    markList.clear();
                    markHasMore = false;
                    markPageNo = 1;
                    getMarkData();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Joins the ids of the selected files into a bracketed, comma-separated list, so ids 7 and 9
     * give "[7,9]". With no files it returns an empty string, not "[]".
     */
    private String getFileIds() {
        StringBuilder ids = new StringBuilder();
        if (fileList.size() > 0) {
            ids.append("[");
            for (int i = 0; i < fileList.size(); i++) {
                if (i == 0) {
                    ids.append(fileList.get(i).getId());
                } else {
                    ids.append(",").append(fileList.get(i).getId());
                }
            }
            ids.append("]");
        }
        return ids.toString();
    }

    /**
     * Two results are handled. A file selection is matched on result code 1001 alone and replaces
     * fileList with the returned list. A filter result needs RESULT_OK for request 123457; it
     * reads the four maps and the type list and runs search2.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1001) {
            fileList = (List<File>) data.getSerializableExtra("fileList");
            if (fileList.size() > 0) {
                tv_file.setTextColor(Color.WHITE);
                tv_file.setBackgroundResource(R.drawable.study_test_add_file_select_bg);
                tv_file.setText("\u9009\u62e9\u8d44\u6599 :" + fileList.size());
            } else {
                tv_file.setTextColor(Color.parseColor("#ff535f76"));
                tv_file.setBackgroundResource(R.drawable.study_test_add_file_bg);
                tv_file.setText("\u9009\u62e9\u8d44\u6599");
            }
        }
        // The returned maps replace whatever add had cleared, and search2 then opens the question
        // picker with them.
        if (resultCode == RESULT_OK && 123457 == requestCode) {
            selectedProductMap = (Map<String, Object>) data.getSerializableExtra("selectedProductMap");
            selectedDepartmentMap = (Map<String, Object>) data.getSerializableExtra("selectedDepartmentMap");
            selectedDiseaseMap = (Map<String, Object>) data.getSerializableExtra("selectedDiseaseMap");
            selectedLabelMap = (Map<String, Object>) data.getSerializableExtra("selectedLabelMap");
            selectedQuestionTypeList = data.getStringArrayListExtra("selectedQuestionTypeList");
            search2();
        }
    }

    /**
     * Draft save with feedback: same limits and form as the dialog's draft path, but a successful
     * save only shows a toast and the screen stays open.
     */
    public void save(View v) {
        if (subjectList.size() > 25) {
            UIUtils.showToast("\u8bd5\u9898\u6700\u591a\u53ea\u80fd\u900925\u9053");
            return;
        }
        String bankids = getBankIds();
        if (TextUtils.isEmpty(bankids)) {
            UIUtils.showToast("\u8bd5\u9898\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("examId", examId);
        map.put("bankIds", bankids);
        map.put("submitStatus", "0");
        map.put("fileIds", getFileIds());
        LogUtils.eMap(map);
        showWaitingDialog("");
        OkHttpUtils.getInstance(this).doPost("api/exambank/submitExamBank", map, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String json) {
                hideWaitingDialog();
                if (JsonUtils.getInstance().getFeedBackStatus(json)) {
                    UIUtils.showToast("\u4fdd\u5b58\u6210\u529f");
                }
            }

            @Override
            public void failure(Exception e) {
                hideWaitingDialog();
            }
        });
    }

    /**
     * Silent draft save used when leaving the screen. It skips the save without a message when
     * there are over 25 questions or none, and both callbacks ignore the outcome.
     */
    public void save() {
        if (subjectList.size() > 25) {
            return;
        }
        String bankids = getBankIds();
        if (TextUtils.isEmpty(bankids)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("examId", examId);
        map.put("bankIds", bankids);
        map.put("submitStatus", "0");
        map.put("fileIds", getFileIds());
        LogUtils.eMap(map);
        OkHttpUtils.getInstance(this).doPost("api/exambank/submitExamBank", map, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String json) {
            }

            @Override
            public void failure(Exception e) {
            }
        });
    }

    /**
     * finish only schedules the close, so the silent save that follows is still sent; its empty
     * callbacks never touch the closing screen's views.
     */
    public void edit(View v) {
        finish();
        save();
    }

    /**
     * Ignored while the filter overlay is showing; otherwise it closes the screen and saves a
     * draft, the same as the hardware back key.
     */
    public void back(View v) {
        if (include_study.getVisibility() == View.VISIBLE) {
            return;
        }
        back();
    }

    /**
     * Clears the previous filter results, so a new filter session starts with nothing selected,
     * then opens the filter screen with request code 123457.
     */
    public void add(View v) {
        selectedProductMap=null;
        selectedDepartmentMap=null;
        selectedDiseaseMap=null;
        selectedLabelMap=null;
        selectedQuestionTypeList=null;
        Intent intent = new Intent(mContext, StudyTestFilterActivity.class).putExtra("from", "AddTestActivity");
        startActivityForResult(intent,123457);
    }

    /**
     * Both the close icon and the dark backdrop hide the in-page filter overlay without applying
     * anything.
     */
    public void close(View v) {
        include_study.setVisibility(View.GONE);
    }

    public void dark(View v) {
        include_study.setVisibility(View.GONE);
    }

    /**
     * Shows the tag popup under the tag field when it exists and is hidden.
     */
    public void mark(View v) {
        if (mark_popupwindow != null && !mark_popupwindow.isShowing()) {
            mark_popupwindow.showAsDropDown(et_mark, 0, 1);
        }
        if (mark_popupwindow != null && !mark_popupwindow.isShowing()) {
            mark_popupwindow.dismiss();
        }
    }

    /**
     * Applies the in-page filter. At least one question type is required. It hides the overlay and
     * opens SelectTestActivity with the picked filters, the type string and the questions already
     * chosen.
     */
    public void search(View v) {
        if (selectTypeList.size() == 0) {
            UIUtils.showToast("\u8bf7\u9009\u62e9\u9898\u578b");
            return;
        }
        include_study.setVisibility(View.GONE);
        String type = getType();
        Intent intent = new Intent(this, SelectTestActivity.class);
        // Each filter extra is added only when something is picked in it, so the picker sees a
        // missing key rather than an empty "[]".
        if (departmentSelectList.size() > 0) {
            intent.putExtra("depId", getdepIds());
        }
        if (diseaseSelectList.size() > 0) {
            intent.putExtra("diseaseId", getdisIds());
        }
        if (selectProductList.size() > 0) {
            intent.putExtra("productIds", getProductIds());
        }
        if (selectMarkList.size() > 0) {
            intent.putExtra("tagsId", getMarkIds());
        }
        intent.putExtra("type", type);
        // The current subjectList goes along as "list", so the picker gets the questions already
        // attached to the exam.
        intent.putExtra("list", (Serializable) subjectList);
        // Only the displayed field texts and disease are reset here; the selection lists keep
        // their items for the next search.
        disease = null;
        tv_product.setText("");
        tv_disease.setText("");
        tv_department.setText("");
        startActivity(intent);
    }

    /**
     * Same hand-off to SelectTestActivity as search, but it uses the maps and type list returned
     * by the filter screen. Each map's keys become a bracketed id list, and the types become an
     * unbracketed comma list.
     */
    public void search2() {
        // A filter result with no question type picked shows a toast and opens nothing.
        if (selectedQuestionTypeList.size()==0) {
            UIUtils.showToast("\u8bf7\u9009\u62e9\u9898\u578b");
            return;
        }
        Intent intent = new Intent(this, SelectTestActivity.class);
        if (selectedProductMap!=null&&!selectedProductMap.isEmpty()) {
            intent.putExtra("productIds", getFilterIds(selectedProductMap));
        }
        if (selectedDepartmentMap!=null&&!selectedDepartmentMap.isEmpty()) {
            intent.putExtra("depId", getFilterIds(selectedDepartmentMap));
        }
        if (selectedDiseaseMap!=null&&!selectedDiseaseMap.isEmpty()) {
            intent.putExtra("diseaseId", getFilterIds(selectedDiseaseMap));
        }
        if (selectedLabelMap!=null&&!selectedLabelMap.isEmpty()) {
            intent.putExtra("tagsId", getFilterIds(selectedLabelMap));
        }
        // The question types go through the List overload, so they are sent without brackets, for
        // example "a,b", while the id extras above are bracketed.
        intent.putExtra("type", getFilterIds(selectedQuestionTypeList));
        intent.putExtra("list", (Serializable) subjectList);
        startActivity(intent);
    }

    /**
     * Joins the map's keys, in keySet iteration order, into a bracketed list: keys "3" and "5"
     * give "[3,5]", and an empty map gives "[]". The leading comma added on each pass is dropped
     * by substring(1).
     */
    private String getFilterIds(Map<String, Object> map) {
        if (map.size() > 0) {
            Set<String> strings = map.keySet();
            Iterator<String> iterator = strings.iterator();
            String ids = "";
            while (iterator.hasNext()) {
                String next = iterator.next();
                ids += "," + next;
            }
            return "[" + ids.substring(1) + "]";
        } else {
            return "[]";
        }
    }
    /**
     * Joins the list items in order with commas and no brackets, so items "a" and "b" give "a,b".
     * An empty list gives an empty string.
     */
    private String getFilterIds(List<String> list) {
        if (list.size() > 0) {
            Iterator<String> iterator = list.iterator();
            String ids = "";
            while (iterator.hasNext()) {
                String next = iterator.next();
                ids += "," + next;
            }
            return ids.substring(1);
        } else {
            return "";
        }
    }

    /**
     * Builds a JSON array string with one org.json object per subject, holding its bankId and a
     * 1-based bankNo. Two subjects give an array of two objects whose bankNo values are "1" and
     * "2", so the list order sets the order in the exam.
     */
    private String getBankIds() {
        StringBuilder ids = new StringBuilder();
        // With no subjects it returns an empty string rather than "[]"; every submit path relies
        // on that to refuse an empty exam.
        if (subjectList.size() > 0) {
            ids.append("[");
            for (int i = 0; i < subjectList.size(); i++) {
                org.json.JSONObject object = new org.json.JSONObject();
                try {
                    if (i == 0) {
                        ids.append(object.put("bankId", subjectList.get(i).getId()).put("bankNo", i + 1 + ""));
                    } else {
                        ids.append(",").append(object.put("bankId", subjectList.get(i).getId()).put("bankNo", i + 1 + ""));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            ids.append("]");
        }
        LogUtils.e(ids.toString());
        return ids.toString();
    }

    /**
     * Joins the picked question types with commas in the fixed order of initType, whatever order
     * they were tapped in. Picking the fourth type and then the first yields the first, a comma,
     * then the fourth. It returns an empty string when none are picked.
     */
    private String getType() {
        StringBuilder type = new StringBuilder();
        if (selectTypeList.size() > 0) {
            List<String> iii = new ArrayList<>();
            if (selectTypeList.contains("\u5355\u9009")) {
                iii.add("\u5355\u9009");
            }
            if (selectTypeList.contains("\u591a\u9009")) {
                iii.add("\u591a\u9009");
            }
            if (selectTypeList.contains("\u5224\u65ad")) {
                iii.add("\u5224\u65ad");
            }
            if (selectTypeList.contains("\u586b\u7a7a")) {
                iii.add("\u586b\u7a7a");
            }
            for (int i = 0; i < iii.size(); i++) {
                if (i == 0) {
                    type.append(iii.get(i));
                } else {
                    type.append(",").append(iii.get(i));
                }
            }
        }
        return type.toString();
    }

    /**
     * Refreshes the add-button label on every return to the screen, because questions may have
     * changed while SelectTestActivity was on top.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (subjectList.size() > 0) {
            tv_add.setText("\u7ee7\u7eed\u6dfb\u52a0");
        } else {
            tv_add.setText("\u6dfb\u52a0\u8bd5\u9898");
        }
    }

    /**
     * Leaving the screen always closes it and then tries the silent draft save, so attached
     * questions are kept as a draft.
     */
    private void back() {
        finish();
        save();
    }

    /**
     * The back key is consumed and routed through back(), so leaving by key also saves a draft;
     * other keys keep the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here delivers any pending sticky MessageWrap_List; onDestroy unregisters so
        // the finished activity receives no more events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //	include:
    private void initInclude() {
        initProductPopwindow();
        initDepartmentPopwindow();
        initDiseasePopowindow();
        initMarkPopowindow();
        getProductData();
        getDepartmentData();
        getDiseaseData();
        getMarkData();
        initType();
    }

    /**
     * Requests one page of 30 products for productPageNo through OkHttpUtils_. It appends the rows
     * to productList and refreshes the popup; failures are ignored.
     */
    private void getProductData() {
        OkHttpUtils_.getInstance(this).doGet("api/exambank/findBankProduct", "flag=" + 0 + "&pageSize=" + 30 + "&pageNo=" + productPageNo, true, new OkHttpUtils_.OkHttpCallBackLinener() {
            @Override
            public void success(String json) {
                if (JsonUtils.getInstance().getFeedBackStatus(json)) {
                    com.alibaba.fastjson.JSONObject feedBackData = JsonUtils.getInstance().getFeedBackData(json);
                    com.alibaba.fastjson.JSONArray list = feedBackData.getJSONArray("list");
                    // Paging is driven by the pageNo in the response, not the one requested, so
                    // only a response for page 1 clears what is loaded.
                    int pageNo = feedBackData.getInteger("pageNo");
                    if (pageNo == 1) {
                        productList.clear();
                    }
                    productHasMore = JsonUtils.getInstance().hasMore(feedBackData);
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            com.alibaba.fastjson.JSONObject listJSONObject = (com.alibaba.fastjson.JSONObject) list.get(i);
                            Product product = JsonUtils.getInstance().getProductFromJSONObject(listJSONObject);
                            productList.add(product);
                        }
                        productAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void failure(String error) {
            }
        });
    }

    /**
     * Builds the department popup, 600 px tall and as wide as its content. It has a single-column
     * list with dividers, and pull-to-refresh is off so the only gesture is loading the next page.
     */
    private void initDepartmentPopwindow() {

        View popview = LayoutInflater.from(this).inflate(R.layout.pop_addtest_product, null);
        RecyclerView rv = popview.findViewById(R.id.rv);
        tv_department_sure = popview.findViewById(R.id.tv);
        SmartRefreshLayout smart_refreshlayout = (SmartRefreshLayout) popview.findViewById(R.id.smart_refreshlayout);
        smart_refreshlayout.setEnableRefresh(false);

        department_popupwindow = new PopupWindow(this);
        department_popupwindow.setContentView(popview);
        department_popupwindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        department_popupwindow.setHeight(600);
        department_popupwindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        // With a background drawable set, an outside-touchable popup is dismissed by a touch
        // outside it.
        department_popupwindow.setOutsideTouchable(true);
        department_popupwindow.setFocusable(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(linearLayoutManager);
        rv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.bg)));
        departmentAdapter = new MyDepartmentAdapter(0);
        rv.setAdapter(departmentAdapter);
        // Load-more fetches the next page only while the last response reported more. The spinner
        // is stopped right away instead of when the page arrives.
        smart_refreshlayout.setOnLoadMoreListener(refreshLayout -> {
            if (departmentHasMore) {
                departmentPageNo++;
                getDepartmentData();
                refreshLayout.finishLoadMore();
            } else {
                UIUtils.showToast("\u5df2\u7ecf\u52a0\u8f7d\u5b8c\u6240\u6709\u6570\u636e");
                refreshLayout.finishLoadMore();
            }
        });
        // Confirming closes the popup and writes the picked department names into the field,
        // joined by commas: picks A and B show "A,B", and no picks clear the field.
        tv_department_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                department_popupwindow.dismiss();
                if (departmentSelectList.size() == 0) {
                    tv_department.setText("");
                } else {
                    StringBuilder sb = new StringBuilder("");
                    for (int i = 0; i < departmentSelectList.size(); i++) {
                        if (i == 0) {
                            sb.append(departmentSelectList.get(i).getTagName());
                        } else {
                            sb.append(",").append(departmentSelectList.get(i).getTagName());
                        }
                    }
                    tv_department.setText(sb.toString());
                }
            }
        });
    }

    /**
     * Product version of the popup: 800 px tall, no dividers, with MyAdapter for rows. Confirming
     * writes the picked product names into the field.
     */
    private void initProductPopwindow() {
        View popview = LayoutInflater.from(this).inflate(R.layout.pop_addtest_product, null);
        RecyclerView rv = popview.findViewById(R.id.rv);
        tv_product_sure = popview.findViewById(R.id.tv);
        SmartRefreshLayout smart_refreshlayout = (SmartRefreshLayout) popview.findViewById(R.id.smart_refreshlayout);
        smart_refreshlayout.setEnableRefresh(false);

        product_popupwindow = new PopupWindow(this);
        product_popupwindow.setContentView(popview);
        product_popupwindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        product_popupwindow.setHeight(800);
        product_popupwindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        product_popupwindow.setOutsideTouchable(true);
        product_popupwindow.setFocusable(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(linearLayoutManager);
        productAdapter = new MyAdapter();
        rv.setAdapter(productAdapter);
        smart_refreshlayout.setOnLoadMoreListener(refreshLayout -> {
            if (productHasMore) {
                productPageNo++;
                getProductData();
                refreshLayout.finishLoadMore();
            } else {
                UIUtils.showToast("\u5df2\u7ecf\u52a0\u8f7d\u5b8c\u6240\u6709\u6570\u636e");
                refreshLayout.finishLoadMore();
            }
        });
        tv_product_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                product_popupwindow.dismiss();
                if (selectProductList.size() == 0) {
                    tv_product.setText("");
                } else {
                    StringBuilder sb = new StringBuilder("");
                    for (int i = 0; i < selectProductList.size(); i++) {
                        if (i == 0) {
                            sb.append(selectProductList.get(i).getProductName());
                        } else {
                            sb.append(",").append(selectProductList.get(i).getProductName());
                        }
                    }
                    tv_product.setText(sb.toString());
                }
            }
        });
    }


    /**
     * Requests one page of tags (tagType 2) for markPageNo, adding the keyword when a keyword
     * search is on. Results are appended to markList and shown in the tag popup.
     */
    private void getMarkData() {
        String url = "tagType=" + 2 + "&pageNo=" + markPageNo;
        if (isKeySearch && !TextUtils.isEmpty(key)) {
            url += "&inputCondition=" + key;
        }

        OkHttpUtils.getInstance(this).doGet("api/exambank/findBankTag", url, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String json) {
                if (JsonUtils.getInstance().getFeedBackStatus(json)) {
                    com.alibaba.fastjson.JSONObject feedBackData = JsonUtils.getInstance().getFeedBackData(json);
                    com.alibaba.fastjson.JSONArray list = feedBackData.getJSONArray("list");
                    int pageNo = feedBackData.getInteger("pageNo");
                    if (pageNo == 1) {
                        markList.clear();
                    }
                    markHasMore = JsonUtils.getInstance().hasMore(feedBackData);
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            com.alibaba.fastjson.JSONObject listJSONObject = (com.alibaba.fastjson.JSONObject) list.get(i);
                            StudyTest_disease studyTestdisease = JsonUtils.getInstance().getStudyTest_diseaseFromJSONObject(listJSONObject);
                            markList.add(studyTestdisease);
                        }
                        markAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void failure(Exception e) {
            }
        });
        // Each call also sets up rv_mark as a four-column grid with a new type-3 adapter over
        // selectMarkList, so the picked-tag grid is rebuilt on every tag fetch.
        rv_mark.setLayoutManager(new GridLayoutManager(this, 4));
        myMarkAdapter = new MyDepartmentAdapter(3);
        rv_mark.setAdapter(myMarkAdapter);
    }

    /**
     * Requests one page of disease tags (tagType 1) and appends them to diseaseList; the
     * department fetch below does the same with tagType 0.
     */
    private void getDiseaseData() {

        OkHttpUtils.getInstance(this).doGet("api/exambank/findBankTag", "tagType=" + 1 + "&pageNo=" + diseasePageNo, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String json) {
                if (JsonUtils.getInstance().getFeedBackStatus(json)) {
                    com.alibaba.fastjson.JSONObject feedBackData = JsonUtils.getInstance().getFeedBackData(json);
                    JSONArray list = feedBackData.getJSONArray("list");
                    int pageNo = feedBackData.getInteger("pageNo");
                    if (pageNo == 1) {
                        diseaseList.clear();
                    }
                    diseaseHasMore = JsonUtils.getInstance().hasMore(feedBackData);
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            com.alibaba.fastjson.JSONObject listJSONObject = (com.alibaba.fastjson.JSONObject) list.get(i);
                            StudyTest_disease studyTestdisease = JsonUtils.getInstance().getStudyTest_diseaseFromJSONObject(listJSONObject);
                            diseaseList.add(studyTestdisease);
                        }
                        diseaseAdapter.notifyDataSetChanged();
                    }

                }
            }

            @Override
            public void failure(Exception e) {
            }
        });
    }

    private void getDepartmentData() {

        OkHttpUtils.getInstance(this).doGet("api/exambank/findBankTag", "tagType=" + 0 + "&pageNo=" + departmentPageNo, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String json) {
                if (JsonUtils.getInstance().getFeedBackStatus(json)) {
                    com.alibaba.fastjson.JSONObject feedBackData = JsonUtils.getInstance().getFeedBackData(json);
                    JSONArray list = feedBackData.getJSONArray("list");
                    int pageNo = feedBackData.getInteger("pageNo");
                    if (pageNo == 1) {
                        departmentList.clear();
                    }
                    departmentHasMore = JsonUtils.getInstance().hasMore(feedBackData);
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            com.alibaba.fastjson.JSONObject listJSONObject = (com.alibaba.fastjson.JSONObject) list.get(i);
                            StudyTest_disease studyTestdisease = JsonUtils.getInstance().getStudyTest_diseaseFromJSONObject(listJSONObject);
                            departmentList.add(studyTestdisease);
                        }
                        departmentAdapter.notifyDataSetChanged();
                    }

                }
            }

            @Override
            public void failure(Exception e) {
            }
        });

    }

    /**
     * Sets the four question-type chips and selects all of them, so a search with nothing changed
     * covers every type. The adapter is created once and only refreshed on later calls.
     */
    private void initType() {
        typeLists.clear();
        typeLists.add("\u5355\u9009");
        typeLists.add("\u591a\u9009");
        typeLists.add("\u5224\u65ad");
        typeLists.add("\u586b\u7a7a");

        selectTypeList.clear();
        selectTypeList.add("\u5355\u9009");
        selectTypeList.add("\u591a\u9009");
        selectTypeList.add("\u5224\u65ad");
        selectTypeList.add("\u586b\u7a7a");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv_type.setLayoutManager(linearLayoutManager);
        if (typeAdapter == null) {
            typeAdapter = new MyTypeAdapter(typeLists);
            rv_type.setAdapter(typeAdapter);
        } else {
            typeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Tag popup: a four-column grid over markList, 500 px tall. Picks take effect as they are
     * tapped, so confirming only closes the popup.
     */
    private void initMarkPopowindow() {
        View popview = LayoutInflater.from(this).inflate(R.layout.pop_addtest_product, null);
        RecyclerView rv = popview.findViewById(R.id.rv);
        tv_mark_sure = popview.findViewById(R.id.tv);
        SmartRefreshLayout smart_refreshlayout = (SmartRefreshLayout) popview.findViewById(R.id.smart_refreshlayout);
        smart_refreshlayout.setEnableRefresh(false);
        mark_popupwindow = new PopupWindow(this);
        mark_popupwindow.setContentView(popview);
        mark_popupwindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mark_popupwindow.setHeight(500);
        mark_popupwindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        mark_popupwindow.setOutsideTouchable(true);
        mark_popupwindow.setFocusable(false);
        rv.setLayoutManager(new GridLayoutManager(this, 4));
        markAdapter = new MyDepartmentAdapter(2);
        rv.setAdapter(markAdapter);
        smart_refreshlayout.setOnLoadMoreListener(refreshLayout -> {
            if (markHasMore) {
                markPageNo++;
                getMarkData();
                refreshLayout.finishLoadMore();
            } else {
                UIUtils.showToast("\u5df2\u7ecf\u52a0\u8f7d\u5b8c\u6240\u6709\u6570\u636e");
                refreshLayout.finishLoadMore();
            }
        });
        tv_mark_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mark_popupwindow.dismiss();
            }
        });
    }

    /**
     * Disease version of the department popup, with its own list, paging and confirm handler;
     * confirming writes the picked disease names into the field.
     */
    private void initDiseasePopowindow() {

        View popview = LayoutInflater.from(this).inflate(R.layout.pop_addtest_product, null);
        RecyclerView rv = popview.findViewById(R.id.rv);
        tv_desease_sure = popview.findViewById(R.id.tv);
        SmartRefreshLayout smart_refreshlayout = (SmartRefreshLayout) popview.findViewById(R.id.smart_refreshlayout);
        smart_refreshlayout.setEnableRefresh(false);

        disease_popupwindow = new PopupWindow(this);
        disease_popupwindow.setContentView(popview);
        disease_popupwindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        disease_popupwindow.setHeight(600);
        disease_popupwindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        disease_popupwindow.setOutsideTouchable(true);
        disease_popupwindow.setFocusable(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(linearLayoutManager);
        rv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.bg)));

        diseaseAdapter = new MyDepartmentAdapter(1);
        rv.setAdapter(diseaseAdapter);
        smart_refreshlayout.setOnLoadMoreListener(refreshLayout -> {
            if (diseaseHasMore) {
                diseasePageNo++;
                getDiseaseData();
                refreshLayout.finishLoadMore();
            } else {
                UIUtils.showToast("\u5df2\u7ecf\u52a0\u8f7d\u5b8c\u6240\u6709\u6570\u636e");
                refreshLayout.finishLoadMore();
            }
        });
        tv_desease_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disease_popupwindow.dismiss();
                if (diseaseSelectList.size() == 0) {
                    tv_disease.setText("");
                } else {
                    StringBuilder sb = new StringBuilder("");
                    for (int i = 0; i < diseaseSelectList.size(); i++) {
                        if (i == 0) {
                            sb.append(diseaseSelectList.get(i).getTagName());
                        } else {
                            sb.append(",").append(diseaseSelectList.get(i).getTagName());
                        }
                    }
                    tv_disease.setText(sb.toString());
                }
            }
        });
    }

    /**
     * Rows of the product popup. A tap toggles the product in selectProductList by id, and the
     * confirm button then shows how many are picked.
     */
    class MyAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_product_item, parent, false);
            return new ListItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int viewTyer) {
            ListItemViewHolder holder = (ListItemViewHolder) viewholder;
            TextView tv_productName = holder.tv_productName;
            Product product = productList.get(viewTyer);
            tv_productName.setText(product.getProductName());
            holder.tv_info.setText(product.getProductGuige());
            holder.rl_root.setBackgroundColor(Color.WHITE);
            // Rows are matched to picks by id, so a product loaded again on a later page still
            // shows as picked.
            if (contains(product)) {
                tv_productName.setTextColor(Color.parseColor("#05BA9A"));
            } else {
                tv_productName.setTextColor(Color.parseColor("#ff222222"));
            }
            holder.itemView.setOnClickListener(v -> {
                boolean contains = contains(product);
                // A fifth product is refused with a toast, but tapping a picked product to remove
                // it is always allowed.
                if (!contains && selectProductList.size() >= 4) {
                    UIUtils.showToast("\u4ea7\u54c1\u6700\u591a\u9009\u62e94\u4e2a");
                    return;
                }
                if (contains) {
                    holder.tv_productName.setTextColor(Color.parseColor("#000000"));
                    remove(product);
                } else {
                    holder.tv_productName.setTextColor(getResources().getColor(R.color.defult_color));
                    if (!contains(product)) {
                        selectProductList.add(product);
                    }
                }
                // The confirm label shows the pick count in parentheses, for example 2 picks add
                // "(2)"; with none it shows the plain label.
                if (selectProductList.size() == 0) {
                    tv_product_sure.setText("\u786e\u5b9a");
                } else {
                    tv_product_sure.setText("\u786e\u5b9a(" + selectProductList.size() + ")");
                }
                // Rebinding every row recolours all of them from the selection, overriding the
                // colour set on the tapped row just above.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return productList.size();
        }

        /**
         * Membership is tested by product id, not by object identity.
         */
        private boolean contains(Product product) {
            for (int i = 0; i < selectProductList.size(); i++) {
                if (selectProductList.get(i).getId().equals(product.getId())) {
                    return true;
                }
            }
            return false;
        }

        private void remove(Product product) {
            for (int i = 0; i < selectProductList.size(); i++) {
                if (selectProductList.get(i).getId().equals(product.getId())) {
                    selectProductList.remove(product);
                    break;
                }
            }
        }
    }

    /**
     * Row holder for the product popup layout; MyAdapter reads only the name, info and root views.
     */
    public class ListItemViewHolder extends RecyclerView.ViewHolder {

        TextView tv_productName;
        TextView tv_productcompany;
        TextView tv_select_file_num;
        View v_root;
        RelativeLayout rl_root;
        LinearLayout ll;
        TextView tv_info;
        TextView tv_title;

        ListItemViewHolder(View convertView) {
            super(convertView);
            tv_productName = (TextView) convertView.findViewById(R.id.tv_productName);
            tv_productcompany = (TextView) convertView.findViewById(R.id.tv_productcompany);
            tv_select_file_num = (TextView) convertView.findViewById(R.id.tv_select_file_num);
            v_root = convertView.findViewById(R.id.v_root);
            rl_root = (RelativeLayout) convertView.findViewById(R.id.rl_root);
            ll = (LinearLayout) convertView.findViewById(R.id.ll);
            tv_info = (TextView) convertView.findViewById(R.id.tv_info);
            tv_title = (TextView) convertView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Shared adapter for the department, disease, tag and picked-tag lists. type decides the
     * layout, the backing list and the highlight shown.
     */
    class MyDepartmentAdapter extends RecyclerView.Adapter {
        int type;// 0 departments, 1 diseases, 2 tag list, 3 selected tags

        public MyDepartmentAdapter(int type) {
            this.type = type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Tag lists use the chip layouts, with a delete-style chip for picked tags;
            // departments and diseases use the plain row layout.
            if (type == 2) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_department_item_mark, parent, false);
                return new ListItemHolder(view);
            } else if (type == 3) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_department_item_mark_delete, parent, false);
                return new ListItemHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_department_item, parent, false);
                return new ListItemHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int viewTyer) {
            ListItemHolder holder = (ListItemHolder) baseViewHolder;
            TextView tv = holder.tv;
            // Each type reads its own list at this position, and a row is highlighted when its id
            // appears in that type's selection list.
            StudyTest_disease studyTest_disease = null;
            if (type == 0) {
                studyTest_disease = departmentList.get(viewTyer);
                if (contains(studyTest_disease, departmentSelectList)) {
                    tv.setTextColor(Color.parseColor("#72C2B4"));
                } else {
                    tv.setTextColor(Color.parseColor("#535F76"));
                }
            } else if (type == 1) {
                studyTest_disease = diseaseList.get(viewTyer);
                if (contains(studyTest_disease, diseaseSelectList)) {
                    tv.setTextColor(Color.parseColor("#72C2B4"));
                } else {
                    tv.setTextColor(Color.parseColor("#535F76"));
                }
            } else if (type == 2) {
                studyTest_disease = markList.get(viewTyer);
                if (contains(studyTest_disease, selectMarkList)) {
                    tv.setTextColor(Color.parseColor("#72C2B4"));
                    tv.setBackgroundResource(R.drawable.mark_item_bg_select);
                } else {
                    tv.setTextColor(Color.parseColor("#535F76"));
                    tv.setBackgroundResource(R.drawable.mark_item_bg);
                }
            } else if (type == 3) {
                studyTest_disease = selectMarkList.get(viewTyer);
                tv.setTextColor(Color.parseColor("#72C2B4"));
                tv.setBackgroundResource(R.drawable.mark_item_bg_select);
            }
            tv.setText(studyTest_disease.getTagName());
            StudyTest_disease _studyTest_disease = studyTest_disease;
            // The click branch follows the item's own tagType from the server, not this adapter's
            // type. Chips in the picked-tag grid come from markList, so they have tagType 2, and
            // tapping one removes it.
            holder.itemView.setOnClickListener(v -> {
                int tagType = _studyTest_disease.getTagType();
                if (tagType == 0) {
                    if (contains(_studyTest_disease, departmentSelectList)) {
                        remove(_studyTest_disease, departmentSelectList);
                    } else {
                        // A fifth department is refused with a toast; the same cap of four applies
                        // to diseases and tags below.
                        if (contains(_studyTest_disease, departmentSelectList) || departmentSelectList.size() >= 4) {
                            UIUtils.showToast("\u6700\u591a\u53ea\u80fd\u9009\u62e94\u4e2a");
                            return;
                        }
                        departmentSelectList.add(_studyTest_disease);
                    }
                    if (departmentSelectList.size() == 0) {
                        tv_department_sure.setText("\u786e\u5b9a");
                    } else {
                        tv_department_sure.setText("\u786e\u5b9a(" + departmentSelectList.size() + ")");
                    }
                    notifyDataSetChanged();
                } else if (tagType == 1) {

                    if (contains(_studyTest_disease, diseaseSelectList)) {
                        remove(_studyTest_disease, diseaseSelectList);
                    } else {
                        if (contains(_studyTest_disease, diseaseSelectList) || diseaseSelectList.size() >= 4) {
                            UIUtils.showToast("\u6700\u591a\u53ea\u80fd\u9009\u62e94\u4e2a");
                            return;
                        }
                        diseaseSelectList.add(_studyTest_disease);
                    }
                    if (diseaseSelectList.size() == 0) {
                        tv_desease_sure.setText("\u786e\u5b9a");
                    } else {
                        tv_desease_sure.setText("\u786e\u5b9a(" + diseaseSelectList.size() + ")");
                    }
                    notifyDataSetChanged();
                } else if (tagType == 2) {

                    if (contains(_studyTest_disease, selectMarkList)) {
                        remove(_studyTest_disease, selectMarkList);
                    } else {
                        if (contains(_studyTest_disease, selectMarkList) || selectMarkList.size() >= 4) {
                            UIUtils.showToast("\u6700\u591a\u53ea\u80fd\u9009\u62e94\u4e2a");
                            return;
                        }
                        selectMarkList.add(_studyTest_disease);
                    }
                    if (selectMarkList.size() == 0) {
                        tv_mark_sure.setText("\u786e\u5b9a");
                    } else {
                        tv_mark_sure.setText("\u786e\u5b9a(" + selectMarkList.size() + ")");
                    }
                    // Both tag adapters are refreshed, so the popup highlight and the picked-tag
                    // grid under the field stay in step.
                    markAdapter.notifyDataSetChanged();
                    myMarkAdapter.notifyDataSetChanged();
                } else if (tagType == 3) {
                    remove(_studyTest_disease, selectMarkList);
                    myMarkAdapter.notifyDataSetChanged();
                    markAdapter.notifyDataSetChanged();
                }

            });
        }

        /**
         * Membership is tested by id, so a tag reloaded as a new object still matches its earlier
         * pick.
         */
        private boolean contains(StudyTest_disease department, List<StudyTest_disease> departmentList) {
            for (int i = 0; i < departmentList.size(); i++) {
                if (departmentList.get(i).getId().equals(department.getId())) {
                    return true;
                }
            }
            return false;
        }

        private void remove(StudyTest_disease department, List<StudyTest_disease> departmentList) {
            for (int i = 0; i < departmentList.size(); i++) {
                if (departmentList.get(i).getId().equals(department.getId())) {
                    departmentList.remove(department);
                    break;
                }
            }
        }

        /**
         * Types 2 and anything else besides 0, 1 and 3 fall through to markList.
         */
        @Override
        public int getItemCount() {
            if (type == 0) {

                return departmentList.size();
            } else if (type == 1) {
                return diseaseList.size();
            } else if (type == 3) {
                return selectMarkList.size();
            } else {
                return markList.size();
            }
        }

        class ListItemHolder extends RecyclerView.ViewHolder {

            TextView tv;

            ListItemHolder(View convertView) {
                super(convertView);
                tv = (TextView) convertView.findViewById(R.id.tv);
            }
        }
    }


    /**
     * Joins the picked tag ids into a bracketed list, so ids 4 and 8 give "[4,8]". Unlike
     * getFileIds, an empty selection gives "[]"; search adds the extra only when something is
     * picked.
     */
    private String getMarkIds() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < selectMarkList.size(); i++) {
            if (i == 0) {
                sb.append(selectMarkList.get(i).getId());
            } else {
                sb.append(",").append(selectMarkList.get(i).getId());
            }
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Same bracketed id format as getMarkIds, built from the picked products; departments and
     * diseases below work the same way.
     */
    private String getProductIds() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < selectProductList.size(); i++) {
            if (i == 0) {
                sb.append(selectProductList.get(i).getId());
            } else {
                sb.append(",").append(selectProductList.get(i).getId());
            }
        }
        sb.append("]");
        return sb.toString();
    }

    private String getdepIds() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < departmentSelectList.size(); i++) {
            if (i == 0) {
                sb.append(departmentSelectList.get(i).getId());
            } else {
                sb.append(",").append(departmentSelectList.get(i).getId());
            }
        }
        sb.append("]");
        return sb.toString();
    }

    private String getdisIds() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < diseaseSelectList.size(); i++) {
            if (i == 0) {
                sb.append(diseaseSelectList.get(i).getId());
            } else {
                sb.append(",").append(diseaseSelectList.get(i).getId());
            }
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Question-type chips bound to typeLists; tapping a chip adds its label to or removes it from
     * selectTypeList, which getType and search read.
     */
    class MyTypeAdapter extends RecyclerView.Adapter<MyTypeAdapter.MyHolder> {
        private List<String> datas = new ArrayList<>();
        private LayoutInflater inflater;

        public MyTypeAdapter(List<String> datas) {
            this.datas = datas;
            inflater = LayoutInflater.from(AddTestActivity.this);
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = inflater.inflate(R.layout.select_text, viewGroup, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(MyHolder myHolder, int i) {

            myHolder.tv.setText(datas.get(i));

            // Each bind first resets the unselected style, because recycled holders may still
            // carry the selected look from another position.
            myHolder.tv.setBackgroundResource(R.mipmap.huise_button);
            myHolder.tv.setTextColor(0xff555555);

            if (selectTypeList.contains(datas.get(i))) {
                myHolder.tv.setBackgroundResource(R.mipmap.renwuleixing);
                myHolder.tv.setTextColor(0xff05ba9a);
            }

            myHolder.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Tapping a chip adds its label if absent and removes it otherwise; rebinding
                    // all chips then redraws every highlight.
                    if (!selectTypeList.contains(datas.get(i))) {
                        selectTypeList.add(datas.get(i));
                    } else {
                        selectTypeList.remove(datas.get(i));
                    }
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {
            TextView tv;

            public MyHolder(View convertView) {
                super(convertView);
                tv = (TextView) convertView.findViewById(R.id.tv);
            }
        }
    }
}
