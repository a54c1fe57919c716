/*
 * Binds Authorize records into rv_authorize_list rows with a plain RecyclerView adapter, and
 * reports taps to one OnItemClickListener with an action code. onBindViewHolder sets the
 * visibility of the apply button tv_add_au and the detail icon iv_detail from franState,
 * isPrinciple, orgId and franStatus. The row tap handler later reads iv_detail's visibility to
 * choose its action, so the two parts depend on each other. The list is kept as passed in;
 * getItemCount and binding read it directly.
 */
package com.telredex.linker.ui.activity_.authorize.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.ui.activity_.authorize.gson.Authorize;

import java.util.List;

public class AuthorizeAdapter extends RecyclerView.Adapter<AuthorizeAdapter.MyHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<Authorize> authorizeList;

    /**
     * Set through setOnItemClickListener; every tap path checks it for null, so taps do nothing
     * until one is set.
     */
    private OnItemClickListener itemClickListener;

    public AuthorizeAdapter(Context mContext, List<Authorize> authorizeList) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.authorizeList = authorizeList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_authorize_list, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int i) {
        // Holders are marked non-recyclable, so RecyclerView does not put them back in its pool
        // for reuse by other positions.
        holder.setIsRecyclable(false);
        Authorize authorize = authorizeList.get(i);
        if (authorize.drugsName != null) {
            holder.tv_product_name.setText(authorize.drugsName);
        } else {
            holder.tv_product_name.setText("");
        }

        // Only the exact state text "未授权" (unauthorized) gets the first color; any other state, or
        // null, gets the second.
        if (authorize.franState != null && authorize.franState.equals("未授权")) {
            holder.tv_right.setTextColor(Color.parseColor("#ffff5274"));
        } else {
            holder.tv_right.setTextColor(Color.parseColor("#ff2290ff"));
        }

        if (authorize.franState != null) {
            holder.tv_right.setText(authorize.franState);
        }
        if (authorize.franState != null) {
            holder.tv_right.setText(authorize.franState);
            // A principal (isPrinciple 1) in any state other than unauthorized gets the detail
            // icon. An unauthorized or non-principal item gets the apply button only when it is a
            // principal with a non-null orgId.
            if (!authorize.franState.equals("未授权") && authorize.isPrinciple != null && authorize.isPrinciple == 1) {
                holder.tv_add_au.setVisibility(View.GONE);
                //授权详情
                holder.iv_detail.setVisibility(View.VISIBLE);
            } else {
                holder.iv_detail.setVisibility(View.GONE);
                if (authorize.isPrinciple!=null&&authorize.isPrinciple == 1 && authorize.orgId != null) {
                    //去授权
                    holder.tv_add_au.setVisibility(View.VISIBLE);

                } else {
                    holder.tv_add_au.setVisibility(View.GONE);
                }
            }

        } else {


            // With no state, the status text is cleared and the apply button hidden, while the
            // detail icon still follows isPrinciple alone.
            holder.tv_right.setText("");
            holder.tv_add_au.setVisibility(View.GONE);
            if (authorize.isPrinciple!=null && 1 == authorize.isPrinciple) {
                holder.iv_detail.setVisibility(View.VISIBLE);
            } else {
                holder.iv_detail.setVisibility(View.GONE);
            }
        }


        //审核中不显示去授权和授权详情
        if (1 == authorize.franStatus) {
            // This runs after the state branches above, so it overrides whatever they chose for
            // both views.
            holder.tv_add_au.setVisibility(View.GONE);
            holder.iv_detail.setVisibility(View.GONE);
        }

        if (authorize.productGuige != null) {
            holder.tv_product_left.setText(authorize.productGuige);
        } else {
            holder.tv_product_left.setText("");
        }
        if (authorize.productFactory != null) {
            holder.tv_product_right.setText(authorize.productFactory);
        } else {
            holder.tv_product_right.setText("");
        }
        if (authorize.hosName != null) {
            //组织名字后拼接地区，没有地区就只显示组织名字
            if (authorize.area != null) {
                // The area is appended inside a font tag and the whole string goes through
                // Html.fromHtml, so hosName and area are both parsed as HTML.
                String htmltext = authorize.hosName + "  <font color='#B5B5B5'>" + authorize.area + "</font>";
                holder.tv_org_name.setText(Html.fromHtml(htmltext));
            } else {
                holder.tv_org_name.setText(authorize.hosName);
            }

        } else {
            holder.tv_org_name.setText("");
        }

        // The bottom block shows only when startTime is non-null. The full start and end strings
        // are shown without trimming.
        if (authorize.startTime != null) {
            holder.ll_botton.setVisibility(View.VISIBLE);

            // isShipment 1 shows "有流向", 0 shows "无流向", and any other value or null leaves the text
            // empty.
            if (authorize.isShipment != null) {
                if (authorize.isShipment == 1) {
                    //流向
                    holder.tv_liuxiang_state.setText("有流向");
                    holder.tv_liuxiang_state.setTextColor(Color.parseColor("#05BA9A"));
                } else if (authorize.isShipment == 0) {
                    //无流向
                    holder.tv_liuxiang_state.setText("无流向");
                    holder.tv_liuxiang_state.setTextColor(Color.parseColor("#DE4966"));
                } else {
                    holder.tv_liuxiang_state.setText("");
                }
            } else {
                holder.tv_liuxiang_state.setText("");
            }
            //没有结束时间时显示至今
            if (authorize.endTime != null) {
                holder.tv_time.setText(authorize.startTime + " 到 " + authorize.endTime);
            } else {
                holder.tv_time.setText(authorize.startTime + " 至今");
            }
        } else {
            holder.ll_botton.setVisibility(View.GONE);
        }

        //剩余多少天
        Integer num = authorize.remainDays;
        // Both 0 and null show nothing; 7 shows "剩余7天".
        if (num != null) {
            if (num == 0) {
                holder.tv_time_residue.setText("");
            } else {
                holder.tv_time_residue.setText("剩余" + num + "天");
            }
        } else {
            holder.tv_time_residue.setText("");
        }


        // Row tap: if the detail icon is visible it reports action 1. Otherwise only an item under
        // review (franStatus 1) reports action 2, and every other item ignores the tap. Changing
        // the visibility rules above therefore changes what row taps do.
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 查看授权
                if (holder.iv_detail.getVisibility() == View.VISIBLE) {//有授权详情查看
                    if (itemClickListener != null) {
                        // i is the position captured when this row was bound, and it is passed on
                        // as pos.
                        itemClickListener.onClick(authorize, 1,i);
                    }
                }else{
                    if (1 == authorize.franStatus && itemClickListener != null) {
                        //审核中的去查看
                        itemClickListener.onClick(authorize, 2,i);
                    }
                }

            }
        });

        // A tap on the icon always reports action 1, whatever the status.
        holder.iv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看授权
                if (itemClickListener != null) {
                    itemClickListener.onClick(authorize, 1,i);
                }
            }
        });

        // 申请授權
        holder.tv_add_au.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // A tap on the apply button reports action 0 with the bound item and position.
                    itemClickListener.onClick(authorize, 0,i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // authorizeList is used without a null check, so the constructor must get a non-null list.
        return authorizeList.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Looks up each view of rv_authorize_list once when the holder is created; a field is null if
     * its id is not in the layout.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        RelativeLayout ll_root;


        TextView tv_product_name;
        TextView tv_right;
        TextView tv_product_left;
        TextView tv_product_right;

        TextView tv_org_name;

        LinearLayout ll_botton;
        TextView tv_time;
        TextView tv_liuxiang_state;
        TextView tv_time_residue;

        ImageView iv_detail;
        TextView tv_add_au;

        public MyHolder(View itemView) {
            super(itemView);

            ll_root = itemView.findViewById(R.id.ll_root);

            tv_product_name = itemView.findViewById(R.id.tv_product_name);
            tv_right = itemView.findViewById(R.id.tv_right);
            tv_product_left = itemView.findViewById(R.id.tv_product_left);
            tv_product_right = itemView.findViewById(R.id.tv_product_right);

            tv_org_name = itemView.findViewById(R.id.tv_org_name);

            ll_botton = itemView.findViewById(R.id.ll_botton);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_liuxiang_state = itemView.findViewById(R.id.tv_liuxiang_state);
            tv_time_residue = itemView.findViewById(R.id.tv_time_residue);

            iv_detail = itemView.findViewById(R.id.iv_detail);
            tv_add_au = itemView.findViewById(R.id.tv_add_au);

        }
    }

    public interface OnItemClickListener {
        /**
         * @param authorize
         * @param type  0去授权 type  1 查看授权详情  2审核中授权
         * @param pos 下标位置
         */
        void onClick(Authorize authorize, int type,int pos);
    }
}
