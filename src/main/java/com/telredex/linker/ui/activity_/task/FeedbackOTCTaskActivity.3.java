package com.telredex.linker.ui.activity_.task;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.alibaba.fastjson.JSONObject;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.ui.activity_.task.bean.LayoutItemBean;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import java.util.ArrayList;
import java.util.List;

public class FeedbackOTCTaskActivity extends BaseActivity {
    private RelativeLayout rl_ybyd;
    private RelativeLayout rl_paimian;
    private RelativeLayout rl_bottom;


    private TextView tv_update_time;//更新时间
    private EditText et_jh_num;//进货数量
    private EditText et_product_num;//库存数量
    private EditText et_sales_num;//销售数量
    private EditText et_task_describle;
    private LinearLayout llNum;
    private LinearLayout llLinkerPic;


    private int chooseType;
    private int wordIsRequired;
    private List<LayoutItemBean> layoutItemBeans;
    private String orgId;
    private String productId;

    private int lastKcInt = 0;
    private int lastJhInt = 0;
    private int lastSaleInt = 0;

    private TaskLayoutAdapter taskLayoutAdapter;
    private List<LayoutItemBean> layoutPicList  = new ArrayList<>();//图片视频的list(动态加载的)
    private int companyType = 0;
    private WordAdapter adapter;
    private List<LayoutItemBean.ChildlistBean> childlist = new ArrayList<>();
    private String wordIsRequiredContent = "";


    /**
     * 处理动态布局布局
     */
    private void dealLayoutList(List<LayoutItemBean> layoutList) {
        companyType = 1;
        childlist.clear();
        for (LayoutItemBean layoutItemBean : layoutList) {
            // If several items have type 0, the last one decides wordIsRequired, the hint,
            // chooseType and the editable state.
            if (layoutItemBean.getFieldType() == 0) {//文字和其他
                wordIsRequired = layoutItemBean.getIsRequired();
                wordIsRequiredContent = layoutItemBean.getFieldName();
                // A failure here is printed, and the loop still goes on to the override step and
                // the next item.
                try {
                    chooseType = layoutItemBean.getChoiceType();
                    et_task_describle.setHint(layoutItemBean.getFieldName());
                    List<LayoutItemBean.ChildlistBean> childlist1 = layoutItemBean.getChildlist();
                    // Only the first child of a text field is kept. childlist is cleared at the
                    // start, so repeated calls do not pile up entries.
                    if (childlist1 != null && childlist1.size() > 0) {
                        childlist.add(layoutItemBean.getChildlist().get(0));
                    }

                    // Any value other than 1 enables the field.
                    if (layoutItemBean.getIsEditable() == 1) {//是否可填写；1=否
                        et_task_describle.setEnabled(false);
                    } else {
                        et_task_describle.setEnabled(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else if (layoutItemBean.getFieldType() == 1) {//图片或者视频 存成图片list
                layoutPicList.add(layoutItemBean);
            }
            // 用已有数据中相同id的图片名称和地址覆盖
            if (layoutItemBeans != null && layoutItemBeans.size() > 0) {
                for (LayoutItemBean layoutItemBean1 : layoutItemBeans) {
                    if (layoutItemBean.getId().equals(layoutItemBean1.getId())) {
                        layoutItemBean.getPicNameList().clear();
                        layoutItemBean.getPicUrlList().clear();
                        layoutItemBean.getPicNameList().addAll(layoutItemBean1.getPicNameList());
                        layoutItemBean.getPicUrlList().addAll(layoutItemBean1.getPicUrlList());
                    }
                }
            }
        }

        taskLayoutAdapter.notifyDataSetChanged();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // A dynamic layout replaces the fixed sections, so they are all hidden.
        rl_bottom.setVisibility(View.GONE);//隐藏底部
        llNum.setVisibility(View.GONE);//隐藏填写进店数量
        llLinkerPic.setVisibility(View.GONE);//隐藏linker拍照上传
        rl_ybyd.setVisibility(View.GONE);//隐藏药柜照片
        rl_paimian.setVisibility(View.GONE);//隐藏排面照片
        adapter.notifyDataSetChanged();
    }


    private void getLastKuCunInfo() {
        EasyHttp.get(AppConst.BASE_URL + "api/OTCProduct/getLastQuantityInfor")
                .headers("Authorization", "Bearer " + AppConst.TOKEN)
                .params("orgId", orgId)
                .params("productId", productId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String o) {
                        JSONObject jsonObject = JSONObject.parseObject(o);
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        JSONObject metaObject = jsonObject.getJSONObject("meta");
                        boolean isSuccess = metaObject.getBoolean("success");

                        // Nothing on screen changes unless meta.success is true.
                        if (isSuccess) {
                            String nowstock = dataObject.getString("nowstock");//库存数量
                            String quantityIn = dataObject.getString("quantityIn");//进货数量
                            String quantityOut = dataObject.getString("quantityOut");//销售数量
                            String updateDate = dataObject.getString("updateDate");//上次更新时间

                            if (TextUtils.isEmpty(updateDate)) {
                                tv_update_time.setText("最后更新时间 暂无");
                            } else {
                                // Keeps only the text before the first space, so "a b" shows "a".
                                // A value with no space is shown whole.
                                String[] split = updateDate.split(" ");
                                tv_update_time.setText("最后更新时间" + split[0]);
                            }

                            // A null value shows as an empty string after the prefix instead of
                            // "null".
                            et_jh_num.setHint("上次进货 " + (quantityIn == null ? "" : quantityIn));
                            et_product_num.setHint("上次库存 " + (nowstock == null ? "" : nowstock));
                            et_sales_num.setHint("上次销售 " + (quantityOut == null ? "" : quantityOut));
                            // One value that fails to parse stops the rest. Fields parsed before
                            // it keep their new values. Later fields keep their previous values,
                            // which start at 0.
                            try {
                                if (!TextUtils.isEmpty(nowstock)) {
                                    lastKcInt = Integer.parseInt(nowstock);
                                }
                                if (!TextUtils.isEmpty(quantityIn)) {
                                    lastJhInt = Integer.parseInt(quantityIn);
                                }

                                if (!TextUtils.isEmpty(quantityOut)) {
                                    lastSaleInt = Integer.parseInt(quantityOut);
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            // In view mode the inbound and stock fields are locked and all three
                            // fields show the last values. Empty server values show as "0". The
                            // sales field gets its value but stays editable.
                            if ("查看任务".equals(tv_title.getText().toString().trim())) {//查看任务时，跟上次保持一致
                                et_jh_num.setFocusableInTouchMode(false);
                                et_jh_num.setKeyListener(null);
                                et_jh_num.setEnabled(false);

                                et_product_num.setFocusableInTouchMode(false);
                                et_product_num.setKeyListener(null);
                                et_product_num.setEnabled(false);

                                et_jh_num.setText(lastJhInt + "");
                                et_product_num.setText(lastKcInt + "");
                                et_sales_num.setText(lastSaleInt + "");
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

}
