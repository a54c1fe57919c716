/*
 * Binds each string in the list to the iv_pic view of an item_pic row; BaseQuickAdapter calls
 * convert once for each position it shows.
 */
package com.telredex.linker.functional.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telredex.linker.R;
import com.telredex.linker.customView.GlideRoundTransform;
import com.telredex.linker.utils.MyFileUtilsKt;
import com.telredex.linker.utils.utils.ImageUtils;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageAdapter(List<String> data) {
        super(R.layout.item_pic, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        // The item string goes through ImageUtils.getUrl and then MyFileUtilsKt getMinPath before
        // Glide loads it. The placeholder shows until loading ends. FitCenter runs before
        // GlideRoundTransform, so the second transform works on the already scaled image.
        Glide.with(getContext() ).load(MyFileUtilsKt.INSTANCE.getMinPath(ImageUtils.getUrl(item))).
                apply(new RequestOptions()
                        .placeholder( R.drawable.linker_placeholder)
                )
                .transform(new FitCenter(), new GlideRoundTransform(2))
                .into(iv_pic);
    }
}
