/*
 * Shows a swipeable viewer over a list of files taken from intent extras (a passed file list,
 * album entries, a URL list, or a copy of AppConst.ALL_FILE_LIST), with one page fragment per
 * file. initData runs getPageList, then setFragmentList, then setViewPager, and that order
 * matters: the fragments are built from fileList, and the pager reads mfragmentList.
 * currentPosition is shared by the page listener, the selection checkbox, and the share and
 * download popups, and each of them reads fileList at that index. In select mode the chosen files
 * are kept in selectFileList and posted back as a sticky EventBus event. In download mode, share
 * and download buttons are shown, and a download stores the file in the local database and binds
 * DownloadService_.
 */
package com.telredex.linker.ui.activity_.knowledge;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.suke.widget.SwitchButton;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.ui.activity_.knowledge.fragment.SeeFileFragment_Lazy;
import com.telredex.linker.ui.activity_.knowledge.fragment.SeeFileFragment_Statistics;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.CreateTimeUtils;
import com.telredex.linker.utils.LinkerHelper;
import com.telredex.linker.utils.MyPermissionHelper3;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.SharedPreferencesUtil;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.Album;
import com.telredex.linker.utils.bean.File;
import com.telredex.linker.utils.db.DbManger;
import com.telredex.linker.utils.dialog.ShowArticlePicDialog;
import com.telredex.linker.utils.download.DownLoadManager;
import com.telredex.linker.utils.download.DownloadService_;
import com.telredex.linker.utils.utils.FileUtils;
import com.telredex.linker.utils.utils.ImageUtils;
import com.telredex.linker.utils.utils.PhotoViewPager;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 查看文件activity
 */
public class SeeFileActivity extends BaseActivity
{
    /**
     * The pager whose adapter serves pages straight from mfragmentList.
     */
    private PhotoViewPager vp_content;
    /**
     * Holds one fragment per entry of fileList at the same index, so a page index can be used on
     * both lists; rebuilt by setFragmentList.
     */
    private List<Fragment> mfragmentList = new ArrayList<>();
    /**
     * Share popup, kept in a field so its click handlers can dismiss it.
     */
    private PopupWindow mPopupWindow;
    /**
     * Download popup, kept in a field so its click handlers can dismiss it.
     */
    private PopupWindow mPopupWindow_;
    /**
     * The list actually displayed, which is not necessarily the list passed in: getPageList may
     * create it or append to it, and setFragmentList removes entries whose suffix is null.
     */
    private List<File> fileList;
    /**
     * Index of the page on screen. It starts from the "position" extra, shifts down when earlier
     * files are dropped, and follows page changes.
     */
    public int currentPosition;
    /**
     * 下载
     */
    private ImageView iv_left_to_tv_right;
    /**
     * Set from the "download_" extra; when true, the download and share buttons are shown.
     */
    private boolean download = false;
    /**
     * The file most recently sent to the download list from the download popup.
     */
    private File mfile;
    /**
     * Assigned when the download service connects.
     */
    private DownloadService_.DownloadServiceBinder downloadServiceBinder;
    /**
     * 选择文件
     */
    private RelativeLayout rl_bottom;
    /**
     * Set from the "select" extra; when true, the bottom bar and the title checkbox are wired up
     * in getPageList.
     */
    private boolean select=false;
    private CheckBox ck_title;
    private Button btn_select;
    /**
     * Shows the selected count, and when tapped opens the screen listing the selected files.
     */
    private Button tv_num;
    /**
     * Comes from the "selectFileList" extra and is only dereferenced in select mode (and on back,
     * only when non-null), so callers that turn select on must pass it.
     */
    private List<File>selectFileList;//选择的文件
    /**
     * Each album entry becomes a file whose suffix is the marker "other_png".
     */
    private ArrayList<Album>albumList;//相册数据
    /**
     * Read from SharedPreferences and appended to every share link; blank when nothing is stored.
     */
    private String companyId="";
    public int num=6;
    @Override
    protected BasePresenter createPresenter()
    {
        // No presenter is used by this screen.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Registration lets the sticky List<File> subscriber at the end of the class receive
        // events; onDestroy unregisters it, and the two calls must stay paired.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_see_file;
    }


    /**
     * 初始化view
     */
    protected void initView()
    {
        companyId = SharedPreferencesUtil.getStringData(this, "companyId", "");
        vp_content = findViewById(R.id.vp_custom_content);
        rl_bottom = findViewById(R.id.rl_bottom);
        iv_left_to_tv_right = findViewById(R.id.iv_left_to_tv_right);
    }

    /**
     * 接收数据
     */
    protected void initData()
    {
        num=getIntent().getIntExtra("num",6);
        // A light title bar is the default; initData switches to a dark bar later if the first
        // file is an album or URL image.
        title.setBackgroundColor(Color.parseColor("#ffffffff"));
        tv_right.setVisibility(View.INVISIBLE);
        tv_title.setTextColor(Color.parseColor("#ff222222"));
        iv_back.setImageResource(R.mipmap.icon_back_black);

        // Any of these extras may be absent. getPageList copes with a null fileList, but
        // selectFileList is used without a null check in select mode.
        currentPosition = getIntent().getIntExtra("position", 0);
        fileList = (List<File>) getIntent().getSerializableExtra("fileList");
        selectFileList= (List<File>) getIntent().getSerializableExtra("selectFileList");
        albumList= (ArrayList<Album>) getIntent().getSerializableExtra("album");
        //下载
        download = getIntent().getBooleanExtra("download_", false);
        // In download mode the download icon and the share icon are both made visible; their taps
        // are handled in initListener.
        if (download)
        {
            iv_left_to_tv_right.setImageResource(R.drawable.xiazaianniu);
            iv_right.setImageResource(R.drawable.fenxiang_hei);
            iv_right.setVisibility(View.VISIBLE);
            iv_left_to_tv_right.setVisibility(View.VISIBLE);
        }
        //选择
        select=getIntent().getBooleanExtra("select",false);
        // The order is required: fileList must be complete before fragments are made from it, and
        // mfragmentList must be complete before the adapter reads its size.
        getPageList();
        setFragmentList();
        setViewPager();
        // Only the first entry decides the colours: if it carries the "other_png" marker, the bar
        // turns black with white text and a light back icon.
        if (fileList!=null&&fileList.size()>0&& fileList.get(0).getFileSuffix()!=null&& "other_png".equals(fileList.get(0).getFileSuffix().toLowerCase())){
            title.setBackgroundColor(Color.parseColor("#ff000000"));
            tv_title.setTextColor(Color.parseColor("#ffffffff"));
            iv_back.setImageResource(R.drawable.linker_back);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the result of SeeSelectedFileActivity, which tv_num launches with request code
        // 1001; without returned data nothing changes.
        if (requestCode==1001&&data!=null){
            ArrayList<File> lists=(ArrayList<File>) data.getSerializableExtra("fileList");
            if (lists!=null){
                if (select){
                    // The list is refilled in place rather than replaced, so the listeners and the
                    // list posted on confirm or back keep using the same object. The count and
                    // checkbox are then refreshed; for example, if the current file was removed on
                    // that screen, the checkbox unchecks.
                    selectFileList.clear();
                    selectFileList.addAll(lists);
                    tv_num.setText("已选择："+selectFileList.size());
                    if (isSelect(fileList.get(currentPosition),selectFileList)){
                        ck_title.setChecked(true);
                    }else{
                        ck_title.setChecked(false);
                    }

                }

            }
        }
    }

    /**
     * 移除选择
     */
    private void remove(File file,List<File>fileList){
        // Removes entries whose id equals the given file's id, comparing by id rather than by
        // reference; every entry must have a non-null id, or equals throws.
        for (int i = 0; i <fileList.size() ; i++) {
            if (fileList.get(i).id.equals(file.id)){
                fileList.remove(i);
            }
        }
    }
    /**
     * 添加选择
     */
    private void add(File file,List<File>fileList){

        // Adds only if no entry with the same id exists, so checking the box again does not raise
        // the count twice.
        if (!isSelect(file,fileList))
        fileList.add(file);
    }

    /**
     * 判断是否被选中
     */
    private boolean isSelect(File file,List<File>fileList){
        // An empty list returns false at once; otherwise the scan returns true on the first id
        // match.
        if (fileList.size()==0){
            return false;
        }
        for (int i = 0; i <fileList.size() ; i++) {
            if (fileList.get(i).id.equals(file.id)){
                return true;
            }
        }
        return false;
    }

    private void setViewPager()
    {
        // Keeps up to three pages on each side of the current one attached, so nearby fragments
        // are not rebuilt while swiping.
        vp_content.setOffscreenPageLimit(3);
        vp_content.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // The listener is not attached yet, so this initial jump fires no onPageSelected, which is
        // why the title is set directly on the next line.
        vp_content.setCurrentItem(currentPosition);
        setTitle(currentPosition);
        vp_content.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                // Keeps currentPosition in step with the pager, since the checkbox, share and
                // download handlers all index fileList with it.
                currentPosition = position;
                if (select){
                    if (isSelect(fileList.get(position),selectFileList)){
                        ck_title.setChecked(true);
                    }else{
                        ck_title.setChecked(false);
                    }
                }
                setTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });
    }

    private void setFragmentList()
    {
        // Clearing first means a repeated call rebuilds the list instead of doubling it.
        mfragmentList.clear();
        for (int i = 0; i < fileList.size(); i++)
        {
            File file = fileList.get(i);
            // A file whose suffix is null gets no page and is dropped from fileList, so both lists
            // stay index-aligned.
            if (file.getFileSuffix()==null){
                fileList.remove(i);
                // Example: with currentPosition 3 and a null suffix at index 1, the file shown
                // moves to index 2 after removal, so currentPosition becomes 2; the i-- then
                // re-examines index 1, which now holds the next file.
                if (i<currentPosition) currentPosition--;
                i--;
                continue;
            }
            if (file.getFileSuffix()!=null){
                // Lower-casing lets suffixes such as "JPG" or "Pdf" match the checks below.
                String suffix = file.getFileSuffix().toLowerCase();
                // Image suffixes, plus the "other_png" marker given to album and URL entries, get
                // the image page.
                if ("jpg".equals(suffix) || "jpeg".equals(suffix) || "png".equals(suffix) || suffix.equals("other_png"))
                {
                    SeeFileFragment_Statistics fragment = new SeeFileFragment_Statistics();
                    Bundle bundle = new Bundle();
                    // Each fragment receives its file under the "file" argument key.
                    bundle.putSerializable("file", file);
                    fragment.setArguments(bundle);
                    mfragmentList.add(fragment);
                }
                else if (suffix.equals("pptx")||suffix.equals("ppt")||suffix.equals("pdf"))
                {
                    // ppt, pptx and pdf files use the same fragment class as images.
                    SeeFileFragment_Statistics fragment = new SeeFileFragment_Statistics();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("file", file);
                    fragment.setArguments(bundle);
                    mfragmentList.add(fragment);

                } else
                {
                    // Every other suffix, such as mp4 or docx, gets the lazy fragment.
                    SeeFileFragment_Lazy fragment = new SeeFileFragment_Lazy();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("file", file);
                    fragment.setArguments(bundle);
                    mfragmentList.add(fragment);
                }
            }

        }
        // Clamps a position past the end after removals; for example, position 5 with four files
        // left becomes 3. An empty list leaves it unchanged.
        if (currentPosition>=fileList.size()&&fileList.size()>0) currentPosition=fileList.size()-1;
    }

    /**
     * Builds fileList from the extras. Album entries are appended to any passed list, or to a new
     * one. The URL list is used only when there is neither a fileList extra nor album data.
     * Otherwise, AppConst.ALL_FILE_LIST is copied into a fresh list, so later removals in
     * setFragmentList do not touch the global list.
     */
    private void getPageList(){
        //相册
        if (albumList!=null&&albumList.size()>0){
            // A missing fileList extra is replaced with an empty list, so album entries still have
            // somewhere to go.
            if (fileList==null)
            fileList=new ArrayList<>();
            for (int i = 0; i <albumList.size() ; i++) {
                File file=new File();
                file.setStorePath(ImageUtils.getUrl(albumList.get(i).getAdress()));
                file.setFileSuffix("other_png");
               fileList.add( file);
            }
        }
        //图片地址列表，没有时使用全部文件
        if (fileList==null){
            // This runs only when neither a file list nor album data was supplied.
            fileList=new ArrayList<>();
            List<String>list= (List<String>) getIntent().getSerializableExtra("urlList");
            if (list!=null&&list.size()>0){
                for (int i = 0; i <list.size() ; i++) {
                    File file=new File();
                    file.setStorePath(list.get(i));
                    file.setFileSuffix("other_png");
                    fileList.add(file);
                }
            }else{
                fileList.clear();
                fileList.addAll(AppConst.ALL_FILE_LIST);
            }
        }
        //选择
        if (select){
            // Select mode reveals the bottom bar and wires the checkbox, the confirm button and
            // the count button.
            rl_bottom.setVisibility(View.VISIBLE);
            ck_title=findViewById(R.id.ck_title);
            tv_num=findViewById(R.id.btn_selected);
            btn_select=findViewById(R.id.btn_select);
            ck_title.setVisibility(View.VISIBLE);
            // This runs before setFragmentList clamps currentPosition, so the "position" extra
            // must already be inside fileList here.
            if (isSelect(fileList.get(currentPosition),selectFileList)){
                ck_title.setChecked(true);
            }else{
                ck_title.setChecked(false);
            }
            tv_num.setText("已选择："+selectFileList.size());
            //点击选择按钮
            ck_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The checkbox state after the tap decides whether the current file is added
                    // or removed; the count is refreshed either way.
                    if (ck_title.isChecked()){
                        add(fileList.get(currentPosition),selectFileList);
                    }else{
                        remove(fileList.get(currentPosition),selectFileList);
                    }
                    tv_num.setText("已选择："+selectFileList.size());
                }
            });
            //点击确定按钮
            btn_select.setOnClickListener(new View.OnClickListener() {
                // Confirm posts the shared list as a sticky event, so a subscriber that registers
                // later still receives it, and then closes the screen.
                @Override
                public void onClick(View view) {
                    //回传选择的文件
                    EventBus.getDefault().postSticky(selectFileList);
                    finish();
                }
            });
            //点击已选择按钮
            tv_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the selected-files screen; its result returns through onActivityResult
                    // with request code 1001.
                    Intent intent=new Intent(SeeFileActivity.this,SeeSelectedFileActivity.class);
                    intent.putExtra("fileList", (Serializable) selectFileList);
                    startActivityForResult(intent,1001);
                }
            });
        }
    }

    @Override
    public void setTitle(int position)
    {
        // A "title" extra overrides the per-file names for every page. Otherwise the current
        // file's name is used, and a null name leaves the old title in place. Any exception, such
        // as an index out of range, is printed and the title is left as it was.
        String title_ = getIntent().getStringExtra("title");
        if (title_!=null){
            tv_title.setText(title_);
        }else{
            try
            {
                String title = fileList.get(position).getFileName();

                if (title != null)
                {
                    tv_title.setText(title);
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }

    }

    /**
     * 设置监听器
     */
    protected void initListener()
    {
        iv_back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Back also posts the selection whenever the list exists, so the caller receives
                // it even without confirming.
                if (selectFileList!=null){
                    EventBus.getDefault().postSticky(selectFileList);
                }

                finish();
            }
        });
        iv_right.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v){
                // An analytics event is recorded before the share popup opens.
                MobclickAgent.onEvent(LinkerApplication.getInstance(),"knowledge_file_page_share");
                showPopWindow();
            }
        });

        iv_left_to_tv_right.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // The download popup opens only after the write-storage permission is granted.
                checkPermission();
            }
        });
    }


    //分享
    private void showPopWindow()
    {
        // The window is dimmed to alpha 0.6 while the popup is open; the dismiss listener restores
        // it to 1.
        darkenBackground(0.6f);
        // Each opening starts by sharing the single file until the switch is toggled.
        isAll=false;

        View contentView = LayoutInflater.from(this).inflate(R.layout.share_file, null);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_mid = contentView.findViewById(R.id.tv_mid);
        View sw_view=contentView.findViewById(R.id.sw_view);
        SwitchButton sw_all = contentView.findViewById(R.id.sw_all);
        LinearLayout ll_weixin = contentView.findViewById(R.id.ll_weixin);
        LinearLayout ll_pengyouquan = contentView.findViewById(R.id.ll_pengyouquan);
        LinearLayout ll_save_pic = contentView.findViewById(R.id.ll_save_pic);

        // Files with a product id keep tv_mid visible and hide sw_view. Files without one hide
        // tv_mid and show sw_view, and tapping sw_view shows a toast instead of changing the
        // switch.
        String productId=fileList.get(currentPosition).productId;
        if (productId!=null&&!TextUtils.isEmpty(productId)){
            sw_view.setVisibility(View.GONE);
        }else{
            tv_mid.setVisibility(View.GONE);
            sw_view.setVisibility(View.VISIBLE);
            sw_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UIUtils.showToast("该资料没有关联产品");
                }
            });
        }

        //打开
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable let a tap outside or Back dismiss the popup, which also
        // triggers the dim-restoring listener.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.END | Gravity.BOTTOM,
                0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                darkenBackground(1f);
            }
        });

        //取消
        tv_cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (mPopupWindow != null)
                {
                    mPopupWindow.dismiss();
                }
            }
        });
        //分享给朋友
        ll_weixin.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                //弹出框消失
                mPopupWindow.dismiss();
                // isAll chooses what is shared. The product uses type "1", productId, productName
                // and the folder icon. The single file uses type "2", its id, its name and an icon
                // from its suffix. The dataId and dataShareType fields are written here and read
                // just below.
                File file=fileList.get(currentPosition);
                String title = "";
                String description="高效学术，服务你我";
                int resource=0;
                if (isAll){
                    dataShareType="1";
                    dataId=file.productId;
                    title=file.productName;
                    resource = R.drawable.wenjianjia;
                }else{
                    dataShareType="2";
                    dataId=file.id;
                    title=file.fileName;
                    String fileSuffix=file.fileSuffix;
                    // getFileType compares exact lower-case strings, so a suffix stored as "PDF"
                    // yields 0 and takes the thumbnail branch below.
                    resource = getFileType(fileSuffix);
                }
                OkHttpUtils okHttpUtils=OkHttpUtils.getInstance(SeeFileActivity.this);
                Map<String,String>map=new HashMap<>();
                // The share record is always reported with the file's own id, even when the
                // product is shared. The response is ignored on both success and failure.
                map.put("sourceId",file.id);
                map.put("source",""+6);
                okHttpUtils.doPost("api/share/resourceShare", map, new OkHttpUtils.OkHttpCallBackLinener() {
                    @Override
                    public void success(String json) {
                    }

                    @Override
                    public void failure(Exception e) {

                    }
                });
                // The link combines DOMAIN_URL with the data id, the share type, the current
                // user's id and companyId, so AppConst.USER must be set.
                String dataAddress=AppConst.DOMAIN_URL+"/share/examinationSys/#/dataShare?dataId="+dataId+
                        "&dataShareType="+dataShareType+
                        "&sendUserId="+ AppConst.USER.getId()+
                        "&companyId="+companyId;
                // Resource 0 (image, empty or unrecognised suffix) shares with a thumbnail built
                // from storePath; any other value shares with that drawable and an empty image
                // URL. The last argument is 0 here and 1 in the next handler, which is the only
                // difference between the two.
                if (resource==0){
                    LinkerHelper.shareUrlToWx(SeeFileActivity.this,
                            dataAddress,
                            title,
                            description,
                            ImageUtils.getMinUrl(file.storePath),
                            0);
                }else{
                    LinkerHelper.shareUrlToWx_(SeeFileActivity.this,
                            dataAddress,
                            title,
                            description,
                            "",
                            resource,
                            0);
                }

            }
        });
        //分享到朋友圈
        ll_pengyouquan.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Same steps as the previous handler, with the link built inline and 1 as the
                // final share argument.
                mPopupWindow.dismiss();
                File file=fileList.get(currentPosition);
                String title = "";
                String description="高效学术，服务你我";
                int resource=0;
                if (isAll){
                    dataShareType="1";
                    dataId=file.productId;
                    title=file.productName;
                    resource = R.drawable.wenjianjia;
                }else{
                    dataShareType="2";
                    dataId=file.id;
                    title=file.fileName;
                    String fileSuffix=file.fileSuffix;
                    resource = getFileType(fileSuffix);
                }
                OkHttpUtils okHttpUtils=OkHttpUtils.getInstance(SeeFileActivity.this);
                Map<String,String>map=new HashMap<>();
                map.put("sourceId",file.id);
                map.put("source",""+6);

                //上报分享记录
                okHttpUtils.doPost("api/share/resourceShare", map, new OkHttpUtils.OkHttpCallBackLinener() {
                    @Override
                    public void success(String json) {
                    }
                    @Override
                    public void failure(Exception e) {

                    }
                });
                if (resource==0){
                    LinkerHelper.shareUrlToWx(SeeFileActivity.this,
                            AppConst.DOMAIN_URL+"/share/examinationSys/#/dataShare?dataId="+dataId+
                                    "&dataShareType="+dataShareType+
                                    "&sendUserId="+ AppConst.USER.getId()+
                                    "&companyId="+companyId,
                            title,
                            description,
                            ImageUtils.getMinUrl(file.storePath),
                            1);
                }else{
                    LinkerHelper.shareUrlToWx_(SeeFileActivity.this,
                            AppConst.DOMAIN_URL+"/share/examinationSys/#/dataShare?dataId="+dataId+
                                    "&dataShareType="+dataShareType+
                                    "&sendUserId="+ AppConst.USER.getId()+
                                    "&companyId="+companyId,
                            title,
                            description,
                            "",
                            resource,
                            1);
                }

            }
        });

        //保存图片分享
        ll_save_pic.setOnClickListener(v -> {
            // Builds the same link as the share options, then passes it to ShowArticlePicDialog
            // with the title and the file's createDate. No share record is posted on this path.
            mPopupWindow.dismiss();
            File file = fileList.get(currentPosition);
            String title = null;
            if (isAll)
            {
                dataShareType = "1";
                dataId = file.productId;
                title = file.productName;
            } else
            {
                dataShareType = "2";
                dataId = file.id;
                title = file.fileName;
            }
            String dataAddress = AppConst.DOMAIN_URL + "/share/examinationSys/#/dataShare?dataId=" + dataId +
                    "&dataShareType=" + dataShareType +
                    "&sendUserId=" + AppConst.USER.getId() +
                    "&companyId=" + companyId;
            ShowArticlePicDialog dialog = new ShowArticlePicDialog(this,
                    R.style.new_circle_progress, dataAddress, title, file.createDate,"");
            dialog.show();
        });

        //切换是否分享整个产品
        sw_all.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The switch only stores its state; it is read when one of the share options is
                // tapped.
                isAll=isChecked;
            }
        });
        //点击出现产品资料
        tv_mid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                // Opens the product's file list for the current file.
                Intent intent=new Intent(SeeFileActivity.this,SeeFileByProductActivity.class);
                intent.putExtra("file",(Serializable)fileList.get(currentPosition));
                startActivity(intent);
            }
        });
    }

    /**
     * Share state written by the share handlers; isAll is reset each time the share popup opens.
     */
    private boolean isAll=false;
    String dataId="";
    String dataShareType="2";
    /**
     * Builds the download popup, which has a save-to-gallery row and a download-list row, and dims
     * the window while it is open.
     */
    private void showPopWindow_()
    {
        darkenBackground(0.6f);

        View contentView = LayoutInflater.from(this).inflate(R.layout.download_file, null);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        LinearLayout ll_top = contentView.findViewById(R.id.ll_top);
        LinearLayout ll_botton = contentView.findViewById(R.id.ll_botton);
        RelativeLayout rl_root = contentView.findViewById(R.id.rl_root);

        File file = fileList.get(currentPosition);
        // The suffix cannot be null here, because setFragmentList already dropped files without
        // one.
        String suffix = file.getFileSuffix().toLowerCase();
        // The save-to-gallery row is made visible only for image suffixes.
        if ("jpg".equals(suffix) || "jpeg".equals(suffix) || "png".equals(suffix) || suffix.equals("other_png")){
            ll_top.setVisibility(View.VISIBLE);
        }
        //打开
        mPopupWindow_ = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow_.setFocusable(true);
        mPopupWindow_.setOutsideTouchable(true);
        mPopupWindow_.showAtLocation(getWindow().getDecorView(), Gravity.END | Gravity.BOTTOM, 0, 0);
        mPopupWindow_.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                darkenBackground(1f);
            }
        });

        // Tapping the root area of the popup dismisses it, just as cancel does.
        rl_root.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                if (mPopupWindow_!=null){
                    mPopupWindow_.dismiss();
                }
            }
        });
        //取消
        tv_cancel.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                if (mPopupWindow_ != null)
                {
                    mPopupWindow_.dismiss();
                }
            }
        });

        //下载到手机
        ll_top.setOnClickListener(v -> {
            MobclickAgent.onEvent(LinkerApplication.getInstance(),"knowledge_file_page_download","点击下载到手机");
            mPopupWindow_.dismiss();
            // The cast holds because the row is made visible only for image suffixes,
            // setFragmentList gave those files SeeFileFragment_Statistics, and both lists share
            // indices.
            SeeFileFragment_Statistics fragment = (SeeFileFragment_Statistics) mfragmentList.get(currentPosition);
            fragment.saveImageToGallery2();
        });
        //下载列表
        ll_botton.setOnClickListener(v -> {
            MobclickAgent.onEvent(LinkerApplication.getInstance(),"knowledge_file_page_download","点击下载到下载列表");
            mPopupWindow_.dismiss();
            // The file is captured when the popup opens, so a page change behind the popup does
            // not change which file is downloaded.
            mfile=file;
            downloadFile(file);
        });
    }
    /**
     * 下载文件
     */
    private void downloadFile(File file){
        // The expected local path is the base path plus name, a dot and the lower-case suffix, for
        // example "report.pdf". A toast is shown only when both the file on disk and the database
        // row exist.
        boolean isdownload=FileUtils.fileIsExists(DownLoadManager.getBasePath(this)+file.getFileName()+"."+ file.getFileSuffix().toLowerCase());
        DbManger dbManger=new DbManger(this);
        boolean isExist_db=dbManger.checkFileById(file.getId());
        if (isdownload&&isExist_db){
            UIUtils.showToast("文件已存在");
        }else{
            // The stale row is deleted so that the insert below does not create a duplicate.
            if (isExist_db){//数据库里存在  文件不存在的情况
                dbManger.delete(file.getId());
            }
            UIUtils.showToast("加入下载列表");
            // The row is stamped with the current minute before insertion.
            file.setFinishTime(CreateTimeUtils.createCurrentTime_Min());
            dbManger.insert(file);
            Intent intent = new Intent(this, DownloadService_.class);
            intent.setType(CreateTimeUtils.createCurrentTime_Second());
            // BIND_AUTO_CREATE creates the service if it is not running; the binding is released
            // in onDestroy.
            bindService(intent, serviceConnection, Service.BIND_AUTO_CREATE);
        }
    }

    /**
     * Shared by bindService and unbindService, so the same instance must be used for both.
     */
    ServiceConnection serviceConnection = new ServiceConnection()
    {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service)
        {
            downloadServiceBinder = (DownloadService_.DownloadServiceBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name)
        {

        }
    };

    /**
     * Maps a suffix to the drawable used as the share icon. It returns 0 for null, empty, jpg,
     * jpeg, png and any unknown suffix; ppt and pptx share one drawable, and pdf, mp4 and mp3 each
     * have their own.
     */
    public int getFileType(String type)
    {
        int drawable=0;
        if (type==null||"".equals(type)){
            return  drawable;
        }
        if (type.equals("jpg")||type.equals("jpeg")||type.equals("png")){
            //图片没有对应图标
        }else if (type.equals("ppt")||type.equals("pptx")){
            drawable=R.drawable.wx_ppt;
        }else if (type.equals("pdf"))
        {
            drawable = R.drawable.wx_pdf;
        } else if (type.equals("mp4"))
        {
            drawable = R.drawable.wx_shiping;
        } else if (type.equals("mp3"))
        {
            drawable = R.drawable.wx_yinping;
        }
        return drawable;
    }

    /**
     * Sets the window alpha and the dim-behind flag. It is called with 0.6 when a popup opens and
     * with 1 when it closes.
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    /**
     * Serves the prebuilt fragments by index; getCount follows mfragmentList, so that list must be
     * complete before the adapter is set.
     */
    public class MyAdapter extends FragmentPagerAdapter
    {
        public MyAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int position)
        {
            return mfragmentList.get(position);
        }

        @Override
        public int getCount()
        {
            return mfragmentList.size();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
        try {
            // unbindService throws IllegalArgumentException when nothing was bound, for example
            // when no download was queued; the catch absorbs that case.
            unbindService(serviceConnection);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    //申请写入本地文件权限
    private void checkPermission(){
        String[] permissions={"android.permission.WRITE_EXTERNAL_STORAGE"};
        // Shows the explanation text, requests the permission, and opens the download popup only
        // when the callback reports it granted.
        MyPermissionHelper3.INSTANCE.expressPermissionAndRequest(this,
                "申请写入权限是为了将下载的文件存储到本地", permissions, grant -> {
            if (grant){
                showPopWindow_();
            }
        });
    }

    //接收sticky数据
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onGetMessage(List<File>list){ }
}
