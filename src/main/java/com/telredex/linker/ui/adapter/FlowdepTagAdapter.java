/*
 * Supplies tag views for a TagFlowLayout from a list of strings, inflating a flow_layout view for
 * each tag and writing the string into its text field.
 */
package com.telredex.linker.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telredex.linker.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class FlowdepTagAdapter extends TagAdapter<String> {

  private LayoutInflater mLayoutInflater;
  private TagFlowLayout flowLayout;
  private static final String TAG = "FlowdepTagAdapter:";
  private Context mContext;

  /**
   * The raw List goes straight to TagAdapter, whose elements are then handed to getView as the
   * String item.
   */
  public FlowdepTagAdapter(Context context, TagFlowLayout flowLayout, List mVals) {
    super(mVals);
    mLayoutInflater = LayoutInflater.from(context);
    this.flowLayout = flowLayout;
    this.mContext = context;
  }

  @Override
  public View getView(FlowLayout parent, int position, String s) {
    // A new view is inflated for every tag with no reuse; passing the parent with attachToRoot
    // false applies the XML layout params without attaching the view here.
    View convertView = mLayoutInflater.inflate(R.layout.flow_layout, parent, false);
    TextView department_item_name = convertView.findViewById(R.id.tv_departname);
    department_item_name.setText(s);
    return convertView;
  }

}
