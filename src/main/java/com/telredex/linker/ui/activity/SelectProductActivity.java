/*
 * Shows a two-tab picker whose first page is a product-selection fragment built from the intent's
 * orgId and taskType, and whose second page is a material fragment. The picks live in shared
 * static lists on AppConst. initView takes copies of them when the screen opens, and onBackPressed
 * puts those copies back, so picks made during an abandoned visit are dropped. initData builds the
 * pager and tabs, and onNewIntent reruns it for a new intent. When the device's org type is
 * "hospital", an extra icon opens ExpandProductActivity in "select" mode. The CustomerView
 * callbacks here have empty bodies.
 */
package com.telredex.linker.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.functional.product.fragment.SelectProductFragmentNew;
import com.telredex.linker.model.response.CustomerByOrgIdAndNewlyCusListResopnse;
import com.telredex.linker.model.response.CustomerByOrgIdResponse;
import com.telredex.linker.model.response.DictByKeyResponse;
import com.telredex.linker.model.response.NewlyOrgListResponse;
import com.telredex.linker.model.response.OrganizationResopnse;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.base.adapter.CommonFragmentPagerAdapter;
import com.telredex.linker.ui.fragment.SelectDataFragment;
import com.telredex.linker.ui.presenter.CustomerPresenter;
import com.telredex.linker.ui.view.CustomerView;
import com.telredex.linker.utils.MyDialogView;
import com.telredex.linker.utils.bean.Device;
import com.telredex.linker.utils.bean.File;
import com.telredex.linker.utils.bean.Product;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** @Description: 选择产品 */
public class SelectProductActivity extends BaseActivity<CustomerView, CustomerPresenter>
    implements CustomerView {

  private SlidingTabLayout tab_customer_label;
  private ViewPager vp_custom_content;
  private ImageView rl_expand;

  /**
   * Snapshots filled by addAll in initView, so adding to or removing from the shared AppConst
   * lists later does not change them.
   */
  private ArrayList<Product> selectedProductListOld = new ArrayList<>();
  private ArrayList<Product> selectedProductListByFileOld = new ArrayList<>();
  private ArrayList<File> selectedProductFileListOld = new ArrayList<>();

  @Override
  protected boolean openWhiteTitle() {
    return true;
  }

  @Override
  protected void initView() {
    tab_customer_label = findViewById(R.id.tab_customer_label);
    vp_custom_content = findViewById(R.id.vp_custom_content);
    rl_expand = findViewById(R.id.rl_expand);

    // 保存先前 已选中的 产品 和 资料列表
    selectedProductListOld.addAll(AppConst.SELECT_PRODUCT_LIST);
    selectedProductListByFileOld.addAll(AppConst.SELECT_PRODUCT_LIST_BYFILE);
    selectedProductFileListOld.addAll(AppConst.PRODUCT_FLIELIST);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // The new intent is kept, so the rebuild reads its org id and task type.
    setIntent(intent);
    // Each call builds new fragments and a new adapter, so the pages start again from the new
    // intent's extras.
    initData();
  }

  @Override
  protected void initData() {
    tv_title.setText("选择产品");
    iv_right.setVisibility(View.VISIBLE);
    iv_right.setImageResource(R.drawable.about);

    String orgId = getIntent().getStringExtra("orgId");
    String type = getIntent().getStringExtra("taskType");

    ArrayList<Fragment> fragments = new ArrayList<>();
    // orgId and type are null when the intent lacks those extras, and they are passed on as they
    // are.
    fragments.add(new SelectProductFragmentNew(orgId, type));
    fragments.add(new SelectDataFragment());
    CommonFragmentPagerAdapter commonFragmentPagerAdapter =
        new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
    vp_custom_content.setAdapter(commonFragmentPagerAdapter);

    String[] titles = {"产品", "资料"};
    tab_customer_label.setViewPager(vp_custom_content, titles);
    // The cast relies on the tab strip's first child being the LinearLayout that holds the tabs.
    // The dividers are drawn only between tabs, with 62 px of padding.
    LinearLayout mTabsContainer = (LinearLayout) tab_customer_label.getChildAt(0);
    mTabsContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    mTabsContainer.setDividerDrawable(
        ContextCompat.getDrawable(this, R.drawable.layout_divider_vertical));
    mTabsContainer.setDividerPadding(62);

    Device device = AppConst.DEVICE;
    // The icon appears only for the exact value "hospital". In every other case it is GONE, so it
    // takes no space.
    if (device != null && device.getOrgType() != null && "hospital".equals(device.getOrgType())) {
      rl_expand.setVisibility(View.VISIBLE);
      rl_expand.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              Intent intent = new Intent(SelectProductActivity.this, ExpandProductActivity.class);
              intent.putExtra("type", "select");
              startActivity(intent);
            }
          });
    } else {
      rl_expand.setVisibility(View.GONE);
    }
  }

  @Override
  public void createCustomer() {}

  /** 返回选中的产品列表并关闭页面 */
  private void backTostartActivity(ArrayList<Product> selectedProductList) {

    // The caller receives result code 1010, with the list under productDetailInfoList and isDoc
    // set to false, and finish then hands control back to it.
    Intent intent = new Intent();
    intent.putExtra("productDetailInfoList", selectedProductList);
    intent.putExtra("isDoc", false);
    setResult(1010, intent);
    finish();
  }

  @Override
  protected void initListener() {

    iv_right.setOnClickListener(
        view ->
            MyDialogView.getInstance()
                .showTipDialog(SelectProductActivity.this, "销售进度只显示该产品在当前终端下当月的进度", null));

    // The back arrow goes through onBackPressed so that it also puts back the saved selections.
    iv_back.setOnClickListener(view -> onBackPressed());

    // onPageScrolled reports the leftmost visible page. Swiping from page 0 to page 1 keeps the
    // title "选择产品" until page 1 settles. Dragging back from page 1 switches it to "选择产品" as soon
    // as the drag starts.
    vp_custom_content.setOnPageChangeListener(
        new ViewPager.OnPageChangeListener() {
          @Override
          public void onPageScrolled(
              int position, float positionOffset, int positionOffsetPixels) {
            if (position == 0) tv_title.setText("选择产品");
            if (position == 1) tv_title.setText("选择资料");
          }

          @Override
          public void onPageSelected(int position) {}

          @Override
          public void onPageScrollStateChanged(int state) {}
        });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_select_product;
  }

  @Override
  protected CustomerPresenter createPresenter() {
    return new CustomerPresenter(this);
  }

  @Override
  public void setCustomeData(
      ArrayList<OrganizationResopnse.DocDetailInfoList> data,
      ArrayList<NewlyOrgListResponse.Data> orgList) {}

  @Override
  public void setDepartment(List<CustomerByOrgIdResponse.DepartmentList> departmentList) {}

  @Override
  public void setDepartVisitor(
      HashMap<String, List<CustomerByOrgIdAndNewlyCusListResopnse.CusListChild>> orgList,
      List<CustomerByOrgIdAndNewlyCusListResopnse.NewlyCusList> newlyOrgList) {}

  @Override
  public void setDictByKey(List<DictByKeyResponse.Data> data) {}

  @Override
  public void setEmpty() {}

  /** 处理返回事件，恢复先前保存的选中列表，避免点击返回后，临时选中的数据依然保存 */
  @Override
  public void onBackPressed() {
    // The parent call finishes the screen, and the lists are put back afterwards. This replaces
    // the AppConst references with the snapshot objects, and a later visit copies them again.
    super.onBackPressed();
    // 添加上旧的数据
    AppConst.SELECT_PRODUCT_LIST = selectedProductListOld;
    AppConst.SELECT_PRODUCT_LIST_BYFILE = selectedProductListByFileOld;
    AppConst.PRODUCT_FLIELIST = selectedProductFileListOld;
  }
}
