/*
 * Shows points of interest from a map search as title-and-address rows, with at most one row
 * selected; the first POI starts selected when the list is not empty. The selection lives in a
 * LinkedHashMap keyed by POI id. When the adapter is built with a positive radius, a tap first
 * measures the distance from the location held in AppConst to the tapped POI and rejects rows
 * beyond the radius with a toast. Otherwise the tap toggles the selection, refreshes all rows and
 * passes the position to the optional listener.
 */
package com.telredex.linker.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.httpservice.bean.PoiBean;
import com.telredex.linker.utils.MapUtils;
import com.telredex.linker.utils.UIUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MapAddressAdapter extends RecyclerView.Adapter<MapAddressAdapter.ListItemViewHolder> {

  public OnItemClickListener itemClickListener;
  private Context mContext;

  private List<PoiBean> poisLists;
  private LinkedHashMap<String, PoiBean> mSelectedPositions = new LinkedHashMap<>();

  /**
   * Stays 0 when the two-argument constructor is used, which turns off the distance check, because
   * only radius > 0 enables it.
   */
  private double radius;

  /**
   * The list must not be null, because its size is read here; selecting the first POI means a
   * non-empty list never opens without a choice.
   */
  public MapAddressAdapter(Context context, List<PoiBean> poisLists) {
    this.poisLists = poisLists;
    if (poisLists.size()>0){
      mSelectedPositions.put(poisLists.get(0).getId(),poisLists.get(0));
    }
    this.mContext = context;
  }

  public MapAddressAdapter(Context context, List<PoiBean> poisLists, double radius) {
    this.poisLists = poisLists;
    this.radius = radius;
    if (poisLists.size()>0){
      mSelectedPositions.put(poisLists.get(0).getId(),poisLists.get(0));
    }
    this.mContext = context;
  }

  /**
   * The cast succeeds only if the list given to the constructor is an ArrayList; any other List
   * type throws ClassCastException here.
   */
  public ArrayList<PoiBean> getList() {
    return (ArrayList<PoiBean>) poisLists;
  }

  /**
   * 设置选择
   *
   * @param id
   */
  public void setItemChecked(String id, PoiBean bean) {
    // Clearing first keeps a single selection: checking "b" while "a" is selected leaves only "b".
    // No redraw happens here.
    mSelectedPositions.clear();
    mSelectedPositions.put(id, bean);
  }

  /**
   * 清除所有选择
   */
  public void clearChecked() {
    // Unlike setItemChecked and setItemUnChecked, this redraws immediately.
    mSelectedPositions.clear();
    notifyDataSetChanged();

  }
  public void setItemUnChecked(String id) {
    mSelectedPositions.remove(id);
  }

  /**
   * 是否选中
   *
   * @param position
   * @return
   */
  private PoiBean isItemChecked(int position) {
    // Returns null when the POI at this position is not selected.
    return mSelectedPositions.get(poisLists.get(position).getId());
  }

  @Override
  public ListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View rootView =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.map_address_item, parent, false);
    return new ListItemViewHolder(rootView);
  }

  @Override
  public void onBindViewHolder(@NonNull ListItemViewHolder holder, int position) {
    // The view is hidden on row 0 and shown on every other row; INVISIBLE still keeps its space,
    // so the row layout does not shift.
    if (position==0){
      holder.view.setVisibility(View.INVISIBLE);

    }else {
      holder.view.setVisibility(View.VISIBLE);

    }
    holder.tv_address_detail.setText(poisLists.get(position).getTitle());
    holder.tv_address.setText(poisLists.get(position).getAddress());


    // Both colours are set explicitly because recycled holders keep the text colour of their
    // previous row.
    if (isItemChecked(position) != null) {
      holder.tv_address_detail.setTextColor(mContext.getResources()
          .getColor(R.color.defult_color));
    } else {
      holder.tv_address_detail.setTextColor(Color.BLACK);

    }

    holder.itemView.setOnClickListener((view) -> {
      PoiBean poiBean = poisLists.get(position);
      // Empty coordinate strings fall back to 0, and Double.parseDouble throws
      // NumberFormatException on non-numeric text. With radius 500 and a computed distance of 620,
      // the toast is shown and the method returns before any selection change, so the listener is
      // not called.
      if (radius > 0) {
        String longitude = poiBean.getLocation().getLng();
        String latitude = poiBean.getLocation().getLat();

        double longitudes = 0;
        double latitutdes = 0;

        if (!TextUtils.isEmpty(longitude)) {
          longitudes = Double.parseDouble(longitude);
        }
        if (!TextUtils.isEmpty(latitude)) {
          latitutdes = Double.parseDouble(latitude);
        }
        // Both points are passed to MapUtils.distance as longitude first, then latitude.
        double distance = MapUtils.distance(AppConst.LONGITUDE, AppConst.LATITUDE, longitudes, latitutdes);
        if (distance > radius) {
          UIUtils.showToast("超出距离");
          return;
        }
      }

      // Tapping the selected POI clears it and leaves none selected; tapping another POI replaces
      // the old choice, so at most one stays selected.
      if (isItemChecked(position) != null) {
        setItemUnChecked(poisLists.get(position).getId());
      } else {
        setItemChecked(poisLists.get(position).getId(), poisLists.get(position));
      }
      //刷新所有条目
      notifyDataSetChanged();
      if (itemClickListener != null) {
        itemClickListener.onClick(position);
      }
    });

  }

  @Override
  public int getItemCount() {
    // A null list shows no rows.
    return poisLists == null ? 0 : poisLists.size();
  }

  public void setOnItemClickListener(OnItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  public class ListItemViewHolder extends RecyclerView.ViewHolder {

    private TextView tv_address_detail, tv_address;
    private View view;

    ListItemViewHolder(View rootView) {
      super(rootView);
      tv_address_detail = rootView.findViewById(R.id.tv_address_detail);
      tv_address = rootView.findViewById(R.id.tv_address);
      view = rootView.findViewById(R.id.view);

    }
  }

  public interface OnItemClickListener {

    void onClick(int position);
  }
}
