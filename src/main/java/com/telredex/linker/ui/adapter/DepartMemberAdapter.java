/*
 * Lists department group entries in a RecyclerView, showing each full name plus a short avatar
 * label built from its last two characters. A tap on a row goes to an optional
 * OnItemClickListener, and a tap on the avatar text goes to a separate OnItemChildClickListener.
 * Both receive the position captured at bind time. The list is held by reference, so the caller
 * must call a notify method for changes to it to appear.
 */
package com.telredex.linker.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.R;
import com.telredex.linker.model.levelitem.DepartmentGroupBo;

import java.util.List;

public class DepartMemberAdapter extends RecyclerView.Adapter<DepartMemberAdapter.ListItemViewHolder> {


  private static final String TAG = "DepartMemberAdapter:";

  private List<DepartmentGroupBo> departmetGroupList;
  private OnItemClickListener itemClickListener;

  private OnItemChildClickListener itemChildClickListener;


  public DepartMemberAdapter(List<DepartmentGroupBo> departmetGroupList) {
    this.departmetGroupList = departmetGroupList;
  }

  @Override
  public ListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_member_item, parent, false);
    return new ListItemViewHolder(rootView);
  }

  @Override
  public void onBindViewHolder(@NonNull ListItemViewHolder holder, int position) {
    String deapartemntmemberName = departmetGroupList.get(position).getDeparemtname();
    //截取名字的后两个字
    String substring = deapartemntmemberName.substring(Math.max(0, deapartemntmemberName.length() - 2));
    // Math.max above guards names shorter than two characters: a one-character name gives start
    // index 0 and is shown whole, while "ABCD" gives "CD".
    holder.tv_member_name.setText(deapartemntmemberName);
    holder.tv_head_pic.setText(substring);
    // Listeners are reattached on each bind so they carry the current position; the row tap is
    // ignored when no item listener has been set.
    holder.itemView.setOnClickListener((view) -> clickListenter(holder, position));
    holder.tv_head_pic.setOnClickListener((view -> setItemChildClickListener(holder.tv_head_pic, position)));

  }

  private void clickListenter(ListItemViewHolder holder, int position) {
    if (itemClickListener != null) {
      itemClickListener.onClick(holder.itemView, position);
    }
  }

  /**
   * Requires setOnitemChildCkickListener to have been called first, because the stored listener is
   * invoked directly.
   */
  private void setItemChildClickListener(View view, int position) {
    itemChildClickListener.onclick(view, position);
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty, so the view shows no rows instead of failing.
    return departmetGroupList == null ? 0 : departmetGroupList.size();
  }


  public void setOnItemClickListener(OnItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  public void setOnitemChildCkickListener(OnItemChildClickListener itemChildClickListener) {
    this.itemChildClickListener = itemChildClickListener;
  }

  public class ListItemViewHolder extends RecyclerView.ViewHolder {
    private TextView tv_member_name, tv_head_pic;


    ListItemViewHolder(View rootview) {
      super(rootview);
      tv_head_pic = rootview.findViewById(R.id.tv_head_pic);
      tv_member_name = rootview.findViewById(R.id.tv_member_name);
    }
  }

  public interface OnItemClickListener {
    void onClick(View view, int position);
  }

  public interface OnItemChildClickListener {
    void onclick(View view, int position);
  }

}
