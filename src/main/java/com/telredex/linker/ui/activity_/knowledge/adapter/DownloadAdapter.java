/*
 * Shows two file sections in one list: an "in progress" header followed by the downloadList items,
 * then a "finished" header followed by the overList items, each header present only when its list
 * is non-empty. getItemCount, getItemViewType and onBindViewHolder must agree on this layout, so
 * any change to the ordering has to be made in all three. setFile fills a content row: it sets the
 * preview and type icon by suffix, then shows size, date and an open click for finished files, or
 * a progress bar, speed and amount for ones still downloading. setSelect switches rows into
 * checkbox mode, and setData swaps both lists and leaves that mode.
 */
package com.telredex.linker.ui.activity_.knowledge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.utils.bean.File;
import com.telredex.linker.utils.utils.ImageUtils;
import com.telredex.linker.utils.utils.MathHelper;

import java.util.List;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.MyHolder>{
    private Context mContext;
    private LayoutInflater inflater;
    private List<File> downloadList;
    private List<File> overList;
    private OnCheckChangelistener onCheckChangelistener;
    private OnItemClicklistener onItemClicklistener;
    /**
     * When true, content rows show a checkbox and row taps toggle it instead of opening the file.
     */
    private boolean select = false;
    /**
     * Holds the progress bar params of whichever row bound last; it is only read right after being
     * set.
     */
    private ViewGroup.LayoutParams layoutParams;
    /**
     * View type codes from getItemViewType; onCreateViewHolder gives anything other than
     * VIEW_TITLE the content layout.
     */
    private int VIEW_TITLE = 0;
    private int VIEW_CONTENT = 1;
    /**
     * Both lists are held as given, not copied.
     */
    public DownloadAdapter(Context mContext, List<File> downloadList, List<File> overList){
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.downloadList = downloadList;
        this.overList = overList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if(viewType == VIEW_TITLE){
            view = inflater.inflate(R.layout.rv_file_download_title,parent,false);
        }else{
            view = inflater.inflate(R.layout.rv_file_download,parent,false);
        }
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Hides the bottom divider on the last row only. With both lists present, the last index
        // is downloadList.size()+overList.size()+1 because there are two headers; with one list it
        // is that list's size, after one header. The try blocks stop a null view_bottom in either
        // layout from ending the bind.
        if(downloadList.size()>0 && overList.size()>0){
            if(position == downloadList.size() + overList.size()+1){
                try {
                    holder.view_bottom.setVisibility(View.GONE);
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                try {
                    holder.view_bottom.setVisibility(View.VISIBLE);
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else if(downloadList.size()>0){
            if(position == downloadList.size()){
                try {
                    holder.view_bottom.setVisibility(View.GONE);
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                try {
                    holder.view_bottom.setVisibility(View.VISIBLE);
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else if(overList.size()>0){
            if(position == overList.size()){
                try {
                    holder.view_bottom.setVisibility(View.GONE);
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                try {
                    holder.view_bottom.setVisibility(View.VISIBLE);
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Index mapping, e.g. with two downloading and three finished files: 0 is the "in
        // progress" header, 1–2 are downloadList 0–1, 3 is the "finished" header and 4–6 are
        // overList 0–2, hence position-1 and position-2-downloadList.size().
        if(downloadList.size()>0){
            //有正在下载的文件
            if(position == 0){
                holder.tv_download.setText("正在下载 （"+downloadList.size()+"）");
            }else if(overList.size()>0 && position == downloadList.size()+1){
                holder.tv_download.setText("已完成 （"+overList.size()+"）");
            }else if(overList.size()>0 && position<downloadList.size()+1){
                // Download rows swap size and date for speed and amount; visibility is reset on
                // every bind because the holder may have shown a finished file before.
                holder.tv_size.setVisibility(View.GONE);
                holder.tv_time.setVisibility(View.GONE);
                holder.tv_speed.setVisibility(View.VISIBLE);
                holder.tv_speed_left.setVisibility(View.VISIBLE);
                setFile(holder,downloadList.get(position-1));
            }else if(overList.size()==0){
                holder.tv_size.setVisibility(View.GONE);
                holder.tv_time.setVisibility(View.GONE);
                holder.tv_speed.setVisibility(View.VISIBLE);
                holder.tv_speed_left.setVisibility(View.VISIBLE);
                setFile(holder,downloadList.get(position-1));
            }else{
                holder.tv_size.setVisibility(View.VISIBLE);
                holder.tv_time.setVisibility(View.VISIBLE);
                holder.tv_speed.setVisibility(View.GONE);
                holder.tv_speed_left.setVisibility(View.GONE);
                setFile(holder,overList.get(position-2-downloadList.size()));
            }

        }else {
            // Without downloads there is at most one header, at position 0, so finished files
            // start at position 1.
            if(overList.size()> 0 && position == 0){
                holder.tv_download.setText("已完成 （"+overList.size()+"）");
            }else {
                holder.tv_size.setVisibility(View.VISIBLE);
                holder.tv_time.setVisibility(View.VISIBLE);
                holder.tv_speed.setVisibility(View.GONE);
                holder.tv_speed_left.setVisibility(View.GONE);
                setFile(holder,overList.get(position-1));
            }
        }

    }

    //数据刷新
    public void setData(List<File> downloadList, List<File> overList) {
        // Replacing both lists also leaves checkbox mode, and the full notify rebuilds every row
        // and header.
        this.downloadList = downloadList;
        this.overList = overList;
        select = false;
        notifyDataSetChanged();
    }

    /**
     * Width in pixels of the progress track, shared by all rows and measured once; -1 means it has
     * not been measured yet.
     */
    int width = -1;
    /**
     * The checkbox-mode branch runs first, so on a recycled row the root click is always reset
     * before a finished file may add its own open listener.
     */
    private void setFile(MyHolder holder,File file){
        if(select){
            holder.checkbox.setVisibility(View.VISIBLE);
            if(file.isChecked){
                holder.checkbox.setChecked(true);
            }else{
                holder.checkbox.setChecked(false);
            }
            holder.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checkbox has already flipped itself by the time its click runs, so its
                    // new state is what gets reported.
                    boolean isChecked = holder.checkbox.isChecked();
                    if(onCheckChangelistener != null){
                        onCheckChangelistener.onItemClick(file,isChecked);
                    }
                }
            });
            holder.ll_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap elsewhere on the row flips the box by hand first, so the listener gets
                    // the state after the change.
                    holder.checkbox.setChecked(!holder.checkbox.isChecked());
                    boolean isChecked = holder.checkbox.isChecked();
                    if(onCheckChangelistener != null){
                        onCheckChangelistener.onItemClick(file,isChecked);
                    }
                }
            });
        }else{
            holder.checkbox.setVisibility(View.GONE);
            holder.ll_root.setOnClickListener(null);
        }
        holder.tv_file_name.setText(file.getFileName());
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder(file.getFileSuffix()))
                .error(placeholder(file.getFileSuffix()))
                .fitCenter();
        Glide.with(mContext).load(ImageUtils.getMinUrl(file.getStorePath())).apply(options).into(holder.img_dispaly);
        holder.img_filetype.setBackgroundResource(getFileType(file.getFileSuffix()));
        // An over value of "1" marks a finished file and "0" one still downloading; for any other
        // value or null, the progress and size views keep what the recycled row last showed.
        if(file.getOver()!=null && "1".equals(file.getOver())){//已完成
            holder.rl_progress.setVisibility(View.GONE);
            holder.tv_time.setText(file.finishTime);
            // fileSize is a byte count held as text; e.g. 1536 becomes about 1.5kb, and 3145728
            // becomes about 3 Mb after two divisions by 1024.
            double sizeres = Double.parseDouble(file.fileSize);
            if(sizeres<1024){
                holder.tv_size.setText((int)sizeres+"byte");
            }else{
                double result = MathHelper.divisionToDouble(sizeres, 1024,1);
                if(result<1024){
                    holder.tv_size.setText(result+"kb");
                }else{
                    result = MathHelper.divisionToDouble(result, 1024,1);
                    holder.tv_size.setText(result+"Mb");
                }
            }
            // Opening a file is offered only outside checkbox mode and only for finished files.
            if(!select) holder.ll_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClicklistener != null) {
                        onItemClicklistener.onItemClick(file);
                    }
                }
            });

        }else if(file.getOver()!=null &&  "0".equals(file.getOver())){//正在下载中

            holder.rl_progress.setVisibility(View.VISIBLE);
            layoutParams = holder.view_2.getLayoutParams();
            // The track has no width until it is laid out, so the width is captured by a one-shot
            // layout listener that removes itself; until that fires, a bind leaves the bar and
            // speed untouched.
            if(width==-1){
                holder.view_1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        holder.view_1.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        width = holder.view_1.getWidth();
                    }
                });
            }
            if (width != -1) {
                // currentSize is read as megabytes, as the label below prints it, and fileSize is
                // turned from bytes into megabytes, so the ratio is the fraction done; e.g.
                // currentSize "2.5" of a 10485760-byte file gives 0.25, a bar a quarter of the
                // track.
                float position = Float.parseFloat(file.currentSize) / (Float.parseFloat(file.fileSize) / (1024 * 1024));
                layoutParams.width = (int) (width * position);
                holder.view_2.setLayoutParams(layoutParams);
                if (Float.parseFloat(file.currentSize) > 0) {
                    // AppConst.SPEED is shown in Kb/s below 1024 and divided by 1024 into Mb/s
                    // above that, e.g. 2048 shows about 2.0Mb/s; nothing is written while
                    // currentSize is still 0.
                    if(AppConst.SPEED < 1024){
                        holder.tv_speed.setText(AppConst.SPEED+"Kb/s");
                    }else{
                        double sizeres= MathHelper.divisionToDouble(Double.parseDouble(String.valueOf(AppConst.SPEED)), 1024,1);
                        holder.tv_speed.setText(sizeres+"Mb/s");
                    }
                }
            }
            // Uses the same byte-to-text scale as finished rows, here for the total after the
            // amount done, so the label reads like "2.5Mb/10.0Mb".
            double sizeres = Double.parseDouble(file.fileSize);
            String result = "";
            if(sizeres<1024){
                result = (int)sizeres+"byte";
            }else{
                result = MathHelper.divisionToDouble(sizeres, 1024,1)+"";
                if(Double.parseDouble(result)<1024){
                    result = result+"kb";
                }else {
                    result = MathHelper.divisionToDouble(Double.parseDouble(result), 1024,1)+"";
                    result = result+"Mb";
                }
            }
            try {
                holder.tv_speed_left.setText(file.currentSize+"Mb/"+result);

            }catch(NumberFormatException e){
                e.printStackTrace();
            }
        }

    }

    //标题行或内容行
    @Override
    public int getItemViewType(int position) {
        // Title rows are position 0 when there are downloads, plus downloadList.size()+1 when
        // there are also finished files; without downloads, only position 0 is a title, and only
        // when overList is non-empty.
        if(downloadList.size()>0){
            if(position == 0){
                return VIEW_TITLE;
            }else if(overList.size()>0 && position == downloadList.size()+1){
                return VIEW_TITLE;
            }else {
                return VIEW_CONTENT;
            }
        }else {
            if(overList.size()>0 && position == 0){
                return VIEW_TITLE;
            }
            else {
                return VIEW_CONTENT;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one header per non-empty list; e.g. two downloading and three finished files give
        // 2+3+2 = 7 rows, and two empty lists give none.
        int count1 = 0;
        if(downloadList.size()>0){
            count1 = count1+1;
        }
        if(overList.size()>0){
            count1 = count1+1;
        }
        return downloadList.size() + overList.size() + count1;
    }

    /**
     * Rebinds all rows so the checkboxes appear or vanish; it does not clear each File's
     * isChecked.
     */
    public void setSelect(boolean select) {
        this.select = select;
        notifyDataSetChanged();
    }

    /**
     * Both layouts share this holder, so a view absent from the inflated layout stays null in that
     * holder.
     */
    class MyHolder extends RecyclerView.ViewHolder{
        ImageView img_filetype;
        ImageView img_dispaly;
        TextView tv_file_name;
        TextView tv_time;
        TextView tv_size;
        CheckBox checkbox;
        LinearLayout ll_root;
        TextView tv_download;
        RelativeLayout rl_progress;
        View view_1;
        View view_2;
        TextView tv_speed_left;
        TextView tv_speed;
        View view_bottom;
        public MyHolder(View itemView) {
            super(itemView);
            img_filetype = (ImageView) itemView.findViewById(R.id.img_filetype);//文件类型标志
            img_dispaly = (ImageView) itemView.findViewById(R.id.img_dispaly);//文件预览
            tv_file_name = (TextView) itemView.findViewById(R.id.tv_file_name);//文件名称
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);//日期
            tv_size = (TextView) itemView.findViewById(R.id.tv_size);//文件大小
            checkbox = (CheckBox) itemView.findViewById(R.id.checkbox);//选择框
            ll_root = (LinearLayout) itemView.findViewById(R.id.ll_root);
            tv_download = (TextView) itemView.findViewById(R.id.tv_download);//正在下载 （0）
            rl_progress = (RelativeLayout) itemView.findViewById(R.id.rl_progress);//下载进度
            view_1 = itemView.findViewById(R.id.view_1);//进度条背景
            view_2 = itemView.findViewById(R.id.view_2);//进度条
            tv_speed_left = (TextView) itemView.findViewById(R.id.tv_speed_left);
            tv_speed = (TextView) itemView.findViewById(R.id.tv_speed);
            view_bottom = itemView.findViewById(R.id.view_bottom);
        }
    }

    /**
     * Matches lower-case suffixes exactly; a null, empty or unlisted suffix keeps the picture
     * icon.
     */
    public int getFileType(String fileSuffix){
        int num = R.drawable.picture;
        if(fileSuffix==null || "".equals(fileSuffix)){
            num = R.drawable.picture;
        }else if(fileSuffix.equals("jpg") || fileSuffix.equals("jpeg") || fileSuffix.equals("png")){
            num = R.drawable.picture;
        }else if(fileSuffix.equals("ppt") || fileSuffix.equals("pptx")){
            num = R.drawable.ppt;
        }else if(fileSuffix.equals("pdf")){
            num = R.drawable.pdf;
        }else if(fileSuffix.equals("mp4")){
            num = R.drawable.video;
        }else if(fileSuffix.equals("mp3")){
            num = R.drawable.music;
        }
        return num;
    }

    /**
     * Follows the same suffix rules as getFileType but picks the placeholder, which Glide also
     * shows when loading the preview fails.
     */
    public int placeholder(String fileSuffix){
        int num = R.drawable.picture_default;
        if(fileSuffix==null || "".equals(fileSuffix)){
            num = R.drawable.picture_default;
        }else if(fileSuffix.equals("jpg") || fileSuffix.equals("jpeg") || fileSuffix.equals("png")){
            num = R.drawable.picture_default;
        }else if(fileSuffix.equals("ppt") || fileSuffix.equals("pptx")){
            num = R.drawable.ppt_default;
        }else if(fileSuffix.equals("pdf")){
            num = R.drawable.pdf_default;
        }else if(fileSuffix.equals("mp4")){
            num = R.drawable.video_default;
        }else if(fileSuffix.equals("mp3")){
            num = R.drawable.music_default;
        }
        return num;
    }

    /**
     * Fired only by a tap on a finished file's row outside checkbox mode.
     */
    public interface OnItemClicklistener {
        void onItemClick(File file);
    }

    public void setOnItemClickListener(DownloadAdapter.OnItemClicklistener listener) {
        this.onItemClicklistener = listener;
    }

    /**
     * Fired by both the checkbox and a row tap in checkbox mode, with the state after the click.
     */
    public interface OnCheckChangelistener {
        void onItemClick(File file,boolean select);//select true选中，false 取消
    }

    public void setOnCheckChangelistener(OnCheckChangelistener listener) {
        this.onCheckChangelistener = listener;
    }
}
