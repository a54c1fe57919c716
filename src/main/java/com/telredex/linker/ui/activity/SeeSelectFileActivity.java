/*
 * Shows a paged, two-column grid of task files fetched from "api/task/getTaskFile", optionally
 * narrowed to one product, and opens the file viewer on tap. initData reads the query string and
 * product id from the intent, creates the adapter and requests page 1. Each response appends its
 * files to the static selectFileList, which the nested adapter reads directly in place of its
 * constructor argument. The load-more gesture raises pageNo and requests again while hasMore is
 * set. The static id is shared with the adapter so a tap can pass it on to SeeFileActivity.
 */
package com.telredex.linker.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;
import com.telredex.linker.ui.activity_.knowledge.SeeFileActivity;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.File;
import com.telredex.linker.utils.utils.ImageUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SeeSelectFileActivity extends BaseActivity {

    private SmartRefreshLayout smart_refreshlayout;
    /**
     * Holds every file loaded so far across pages, and is the list the adapter binds and counts;
     * after the adapter exists it must be changed in place, never reassigned.
     */
    public static List<File> selectFileList = new ArrayList<>();
    private SeeFileAdapter selectFileAdapter;
    private RecyclerView rey_selectfile;
    /**
     * Page number of the last request; starts at 1 and rises by one per load-more.
     */
    private int pageNo = 1;
    /**
     * Set after each successful response to whether the server holds more files beyond the pages
     * loaded so far.
     */
    private boolean hasMore;
    private String postParam;
    private String productId;
    /**
     * Value of postParam after its first three characters, passed to the file viewer with each
     * tap.
     */
    public static String id = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_see_selectfile;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean openWhiteTitle() {
        return true;
    }

    @Override
    protected void initView() {
        smart_refreshlayout = findViewById(R.id.smart_refreshlayout);
        rey_selectfile = findViewById(R.id.rey_selectfile);

    }

    @Override
    protected void initData() {
        // A fresh list per launch so files from an earlier visit to this screen are not shown
        // again; this happens before the adapter is built.
        selectFileList = new ArrayList<>();
        postParam = getIntent().getStringExtra("postParam");
        // Drops the first three characters of the query string, so a postParam of "id=42" gives an
        // id of "42".
        id = postParam.substring(3);
        productId = getIntent().getStringExtra("productId");

        tv_title.setText("资料信息");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rey_selectfile.setLayoutManager(gridLayoutManager);
        selectFileAdapter = new SeeFileAdapter(this, selectFileList);
        rey_selectfile.setAdapter(selectFileAdapter);

        initFileList();
    }

    /**
     * 资料信息
     */
    private void initFileList() {
        OkHttpUtils.getInstance(this).doGet("api/task/getTaskFile", postParam + "&pageNo=" + pageNo, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String result) {
                // With no "data" object the request counts as failed: the page is taken back and
                // the load-more indicator closed.
                JSONObject resultObject = JSONArray.parseObject(result).getJSONObject("data");
                if (resultObject != null) {
                    // Total number of matching files on the server, not the number in this page.
                    int count = resultObject.getInteger("count");
                    if (count > 0) {
                        JSONArray fileArray = resultObject.getJSONArray("list");
                        for (int j = 0; j < fileArray.size(); j++) {
                            File fileBean = new File();
                            JSONObject fileObject = (JSONObject) fileArray.get(j);
                            fileBean.setFileName(fileObject.getString("fileName"));
                            fileBean.setStorePath(fileObject.getString("storePath"));
                            fileBean.setStoreMinPath(fileObject.getString("storeMinPath"));
                            fileBean.setProductName(fileObject.getString("productName"));
                            fileBean.setProductId(fileObject.getString("productId"));
                            fileBean.setFileSuffix(fileObject.getString("fileSuffix"));
                            fileBean.setId(fileObject.getString("id"));
                            fileBean.setTaskFileId(fileObject.getString("taskFileId"));
                            selectFileList.add(fileBean);
                        }
                    }

                    // With a product id, the whole accumulated list, earlier pages included, is
                    // cut down to files of that product; clear and addAll keep the same list
                    // instance the adapter reads.
                    if (productId != null && !TextUtils.isEmpty(productId)) {
                        List<File> fileList = new ArrayList<>();
                        for (int i = 0; i < selectFileList.size(); i++) {
                            if (selectFileList.get(i).getProductId().equals(productId)) {
                                fileList.add(selectFileList.get(i));
                            }
                        }
                        selectFileList.clear();
                        selectFileList.addAll(fileList);
                    }
                    smart_refreshlayout.finishLoadMore();
                    selectFileAdapter.notifyDataSetChanged();

                    // Pages hold 30 files: with a count of 65, page 2 gives 60 < 65 so more can
                    // load, while page 3 gives 90, which ends paging.
                    if (pageNo * 30 < count) {
                        hasMore = true;
                    } else {
                        hasMore = false;
                    }
                } else {
                    failure(null);
                }
            }

            @Override
            public void failure(Exception e) {
                // A failed load-more takes pageNo back so the next attempt asks for the same page;
                // page 1 is never lowered to 0.
                if (pageNo > 1) {
                    pageNo--;
                }
                // Closes the load-more indicator in its failed state.
                smart_refreshlayout.finishLoadMore(false);
            }
        });
    }

    @Override
    protected void initListener() {
        // Without more data the toast is shown and the indicator closed at once, so it does not
        // stay spinning.
        smart_refreshlayout.setOnLoadMoreListener(refreshLayout -> {
            if (hasMore) {
                pageNo++;
                initFileList();
            } else {
                UIUtils.showToast("没有更多数据");
                smart_refreshlayout.finishLoadMore();
            }

        });
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through onBackPressed and is consumed, so the superclass never handles
        // it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * * 返回
     */
    private void back() {
        finish();
    }


    /**
     * Grid adapter over the static selectFileList: each cell shows the file name, a type icon and
     * a thumbnail sized to its aspect ratio, and opens SeeFileActivity on tap.
     */
    public static class SeeFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public interface OnItemClickListener {
            void onClick(View view, int position);
        }

        private Context mContext;
        private OnItemClickListener itemClickListener;

        public SeeFileAdapter(Context mContext, List<File> model) {
            // The list is only checked for null; binding and counting use
            // SeeSelectFileActivity.selectFileList.
            if (model == null) {
                throw new IllegalArgumentException("model Data must not be null");
            }
            this.mContext = mContext;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.see_select_file_item, parent, false);
            return new SeeSelectFileActivity.SeeFileAdapter.ListItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SeeSelectFileActivity.SeeFileAdapter.ListItemViewHolder itemHolder = (SeeSelectFileActivity.SeeFileAdapter.ListItemViewHolder) holder;
            itemHolder.tv_file_name.setText(selectFileList.get(position).getFileName());
            // The placeholder is picked by file suffix, so a cell shows a type-specific image
            // until its thumbnail arrives.
            RequestOptions options = new RequestOptions().placeholder(placeholder(selectFileList.get(position).getFileSuffix()));
            // Kept hidden until Glide reports either outcome; both listener methods make it
            // visible again after resizing it.
            itemHolder.img_dispaly.setVisibility(View.INVISIBLE);

            Glide.with(mContext).load(ImageUtils.getUrl(selectFileList.get(position).getStoreMinPath())).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // On failure the view is sized to the fixed x135 by y65 box; returning false
                    // lets Glide carry on with its own failure handling for the view.
                    android.view.ViewGroup.LayoutParams layoutParams = itemHolder.img_dispaly.getLayoutParams();
                    float screenWidth = mContext.getResources().getDimension(R.dimen.x135);
                    float screenHeigth = mContext.getResources().getDimension(R.dimen.y65);
                    layoutParams.width = (int) screenWidth;
                    layoutParams.height = (int) screenHeigth;
                    itemHolder.img_dispaly.setLayoutParams(layoutParams);
                    itemHolder.img_dispaly.setVisibility(View.VISIBLE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (itemHolder.img_dispaly == null) {
                        return false;
                    }
                    if (itemHolder.img_dispaly.getScaleType() != ImageView.ScaleType.FIT_XY) {
                        itemHolder.img_dispaly.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                    android.view.ViewGroup.LayoutParams layoutParams = itemHolder.img_dispaly.getLayoutParams();
                    float screenWidth = mContext.getResources().getDimension(R.dimen.x135);
                    float screenHeigth = mContext.getResources().getDimension(R.dimen.y85);
                    float imgWidth = resource.getIntrinsicWidth();
                    float imgHeigth = resource.getIntrinsicHeight();
                    // Fits the image inside an x135 by y85 box and keeps its aspect ratio; with a
                    // 270 by 170 box and a 400 by 200 image, 0.675 is below 0.85, so the width is
                    // 270 and the height 270 * 200 / 400 = 135.
                    if (screenWidth / imgWidth < screenHeigth / imgHeigth) {
                        layoutParams.width = (int) screenWidth;
                        layoutParams.height = (int) (screenWidth * imgHeigth / imgWidth);
                        itemHolder.img_dispaly.setLayoutParams(layoutParams);
                    } else {
                        layoutParams.height = (int) screenHeigth;
                        layoutParams.width = (int) (screenHeigth * imgWidth / imgHeigth);
                        itemHolder.img_dispaly.setLayoutParams(layoutParams);
                    }
                    itemHolder.img_dispaly.setVisibility(View.VISIBLE);
                    // Returning false lets Glide still place the loaded image into the view.
                    return false;
                }
            }).apply(options).into(itemHolder.img_dispaly);


            itemHolder.img_filetype.setBackgroundResource(getFileType(selectFileList.get(position).getFileSuffix()));


            // Hands the viewer the whole loaded list, the tapped position and the shared id, so it
            // can page through every file.
            itemHolder.itemView.setOnClickListener(view -> {
                Intent seelIntent = new Intent(mContext, SeeFileActivity.class);
                seelIntent.putExtra("fileList", (Serializable) selectFileList);
                seelIntent.putExtra("position", position);
                seelIntent.putExtra("id", id);
                mContext.startActivity(seelIntent);
            });
            // The selection mark is always hidden on this screen.
            itemHolder.img_checked.setVisibility(View.GONE);

        }

        @Override
        public int getItemCount() {
            return selectFileList.size();
        }

        public void setOnItemClickListener(OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        /**
         * 根据文件类型获取对应缩略图
         */
        public int getFileType(String fileSuffix) {
            int resType = R.drawable.picture;
            if (fileSuffix == null || "".equals(fileSuffix)) {
                // no suffix: keep the default picture icon
            } else if (fileSuffix.equals("jpg") || fileSuffix.equals("jpeg") || fileSuffix.equals("png")) {
                resType = R.drawable.picture;
            } else if (fileSuffix.equals("ppt") || fileSuffix.equals("pptx")) {
                resType = R.drawable.ppt;
            } else if (fileSuffix.equals("pdf")) {
                resType = R.drawable.pdf;
            } else if (fileSuffix.equals("mp4")) {
                resType = R.drawable.video;
            } else if (fileSuffix.equals("mp3")) {
                resType = R.drawable.music;
            }
            return resType;
        }

        /**
         * 占位图
         */
        public int placeholder(String fileSuffix) {
            int resType = R.drawable.picture_default;
            if (fileSuffix == null || "".equals(fileSuffix)) {
                // no suffix: keep the default picture placeholder
            } else if (fileSuffix.equals("jpg") || fileSuffix.equals("jpeg") || fileSuffix.equals("png")) {
                resType = R.drawable.picture_default;
            } else if (fileSuffix.equals("ppt") || fileSuffix.equals("pptx")) {
                resType = R.drawable.ppt_default;
            } else if (fileSuffix.equals("pdf")) {
                resType = R.drawable.pdf_default;
            } else if (fileSuffix.equals("mp4")) {
                resType = R.drawable.video_default;
            } else if (fileSuffix.equals("mp3")) {
                resType = R.drawable.music_default;
            }
            return resType;
        }

        public class ListItemViewHolder extends RecyclerView.ViewHolder {
            ImageView img_filetype;
            ImageView img_dispaly;
            ImageView img_checked;
            TextView tv_file_name;

            ListItemViewHolder(View item) {
                super(item);
                img_filetype = item.findViewById(R.id.img_filetype);
                img_dispaly = item.findViewById(R.id.img_dispaly);
                img_checked = item.findViewById(R.id.img_checked);
                tv_file_name = item.findViewById(R.id.tv_file_name);
            }
        }
    }
}
