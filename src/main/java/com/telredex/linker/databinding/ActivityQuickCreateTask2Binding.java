/*
 * Binds the views of the activity_quick_create_task2 layout to typed, final fields. Either inflate
 * overload loads the layout and hands the root to bind, or a caller holding an inflated root calls
 * bind directly. bind is the only caller of the private constructor. It resolves every required id
 * under the root in a fixed order and either returns a fully populated instance or throws, naming
 * the first id it could not find. The views form five parallel sets named with Client, Dis, Hos or
 * Hospital, Mar and Otc, plus one ll_empty layout and one refresh layout.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;

public final class ActivityQuickCreateTask2Binding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts the view it is given to LinearLayout, so the layout's
   * root must be a LinearLayout, or bind fails with ClassCastException after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of five state icons, one per set (Client, Dis, Hospital, Mar, Otc). Like every public
   * field here, it is final and never null, because bind throws before construction if any view is
   * missing.
   */
  @NonNull
  public final ImageView ivStateClient;

  @NonNull
  public final ImageView ivStateDis;

  @NonNull
  public final ImageView ivStateHospital;

  @NonNull
  public final ImageView ivStateMar;

  @NonNull
  public final ImageView ivStateOtc;

  /**
   * Container, list and title layouts come in the same five sets. ll_client and ll_client_list are
   * separate ids, each looked up and required on its own.
   */
  @NonNull
  public final LinearLayout llClient;

  @NonNull
  public final LinearLayout llClientList;

  @NonNull
  public final LinearLayout llDis;

  @NonNull
  public final LinearLayout llDisList;

  /**
   * The only LinearLayout field not tied to one of the five sets. Its id constant R.id.ll_empty is
   * also used by ActivityQuickCreateTaskBinding, which resolves it against its own layout.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llHos;

  @NonNull
  public final LinearLayout llHosList;

  @NonNull
  public final LinearLayout llMar;

  @NonNull
  public final LinearLayout llMarList;

  @NonNull
  public final LinearLayout llOtc;

  @NonNull
  public final LinearLayout llOtcList;

  @NonNull
  public final LinearLayout llTitleClient;

  @NonNull
  public final LinearLayout llTitleDis;

  @NonNull
  public final LinearLayout llTitleHos;

  @NonNull
  public final LinearLayout llTitleMar;

  @NonNull
  public final LinearLayout llTitleOtc;

  /**
   * One RecyclerView per set. The Hospital set uses the full name here and in its icon and radius
   * text, while its layouts and text views use Hos.
   */
  @NonNull
  public final RecyclerView rvClient;

  @NonNull
  public final RecyclerView rvDis;

  @NonNull
  public final RecyclerView rvHospital;

  @NonNull
  public final RecyclerView rvMar;

  @NonNull
  public final RecyclerView rvOtc;

  /**
   * Resolved from id smart_refresh_layout. ActivityQuickCreateTaskBinding uses a different id,
   * smart_refreshlayout, so the two layouts' refresh views are not looked up the same way.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Text views come in three kinds per set: a plain one (tvCli, tvDis, tvHos, tvMar, tvOtc), a
   * tvMore one and a tvRadius one, fifteen in all.
   */
  @NonNull
  public final TextView tvCli;

  @NonNull
  public final TextView tvDis;

  @NonNull
  public final TextView tvHos;

  @NonNull
  public final TextView tvMar;

  @NonNull
  public final TextView tvMoreClient;

  @NonNull
  public final TextView tvMoreDis;

  @NonNull
  public final TextView tvMoreHos;

  @NonNull
  public final TextView tvMoreMar;

  @NonNull
  public final TextView tvMoreOtc;

  @NonNull
  public final TextView tvOtc;

  @NonNull
  public final TextView tvRadiusClient;

  @NonNull
  public final TextView tvRadiusDis;

  @NonNull
  public final TextView tvRadiusHospital;

  @NonNull
  public final TextView tvRadiusMar;

  @NonNull
  public final TextView tvRadiusOtc;

  /**
   * Stores references only and performs no checks. It relies on bind having found all 42 views
   * under rootView before calling it.
   */
  private ActivityQuickCreateTask2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStateClient, @NonNull ImageView ivStateDis,
      @NonNull ImageView ivStateHospital, @NonNull ImageView ivStateMar,
      @NonNull ImageView ivStateOtc, @NonNull LinearLayout llClient,
      @NonNull LinearLayout llClientList, @NonNull LinearLayout llDis,
      @NonNull LinearLayout llDisList, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llHos,
      @NonNull LinearLayout llHosList, @NonNull LinearLayout llMar, @NonNull LinearLayout llMarList,
      @NonNull LinearLayout llOtc, @NonNull LinearLayout llOtcList,
      @NonNull LinearLayout llTitleClient, @NonNull LinearLayout llTitleDis,
      @NonNull LinearLayout llTitleHos, @NonNull LinearLayout llTitleMar,
      @NonNull LinearLayout llTitleOtc, @NonNull RecyclerView rvClient,
      @NonNull RecyclerView rvDis, @NonNull RecyclerView rvHospital, @NonNull RecyclerView rvMar,
      @NonNull RecyclerView rvOtc, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvCli, @NonNull TextView tvDis, @NonNull TextView tvHos,
      @NonNull TextView tvMar, @NonNull TextView tvMoreClient, @NonNull TextView tvMoreDis,
      @NonNull TextView tvMoreHos, @NonNull TextView tvMoreMar, @NonNull TextView tvMoreOtc,
      @NonNull TextView tvOtc, @NonNull TextView tvRadiusClient, @NonNull TextView tvRadiusDis,
      @NonNull TextView tvRadiusHospital, @NonNull TextView tvRadiusMar,
      @NonNull TextView tvRadiusOtc) {
    this.rootView = rootView;
    this.ivStateClient = ivStateClient;
    this.ivStateDis = ivStateDis;
    this.ivStateHospital = ivStateHospital;
    this.ivStateMar = ivStateMar;
    this.ivStateOtc = ivStateOtc;
    this.llClient = llClient;
    this.llClientList = llClientList;
    this.llDis = llDis;
    this.llDisList = llDisList;
    this.llEmpty = llEmpty;
    this.llHos = llHos;
    this.llHosList = llHosList;
    this.llMar = llMar;
    this.llMarList = llMarList;
    this.llOtc = llOtc;
    this.llOtcList = llOtcList;
    this.llTitleClient = llTitleClient;
    this.llTitleDis = llTitleDis;
    this.llTitleHos = llTitleHos;
    this.llTitleMar = llTitleMar;
    this.llTitleOtc = llTitleOtc;
    this.rvClient = rvClient;
    this.rvDis = rvDis;
    this.rvHospital = rvHospital;
    this.rvMar = rvMar;
    this.rvOtc = rvOtc;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCli = tvCli;
    this.tvDis = tvDis;
    this.tvHos = tvHos;
    this.tvMar = tvMar;
    this.tvMoreClient = tvMoreClient;
    this.tvMoreDis = tvMoreDis;
    this.tvMoreHos = tvMoreHos;
    this.tvMoreMar = tvMoreMar;
    this.tvMoreOtc = tvMoreOtc;
    this.tvOtc = tvOtc;
    this.tvRadiusClient = tvRadiusClient;
    this.tvRadiusDis = tvRadiusDis;
    this.tvRadiusHospital = tvRadiusHospital;
    this.tvRadiusMar = tvRadiusMar;
    this.tvRadiusOtc = tvRadiusOtc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object bind received, typed as LinearLayout through the cast in bind.
    return rootView;
  }

  @NonNull
  public static ActivityQuickCreateTask2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated detached and has no parent from which to take
    // layout parameters.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly. A null parent with true throws NullPointerException.
   */
  @NonNull
  public static ActivityQuickCreateTask2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attachToRoot true, LayoutInflater would
    // return parent rather than the new view, and bind needs the new view. parent is still passed
    // so that the root gets layout parameters suited to it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_quick_create_task2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after attaching, so a missing id throws with the new view already added to
    // parent.
    return bind(root);
  }

  /**
   * On the first null lookup, control leaves the labeled block with id still holding that lookup's
   * id. Only that first missing view is reported, even if later ones are also absent.
   */
  @NonNull
  public static ActivityQuickCreateTask2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A labeled block, not a loop. break missingId jumps straight to the error path after the
    // block, and the block can only end by that break or by its return.
    missingId: {
      id = R.id.iv_state_client;
      // ViewBindings.findChildViewById returns null rather than throwing when the id is absent,
      // which is what each following null check relies on.
      ImageView ivStateClient = ViewBindings.findChildViewById(rootView, id);
      if (ivStateClient == null) {
        break missingId;
      }

      id = R.id.iv_state_dis;
      ImageView ivStateDis = ViewBindings.findChildViewById(rootView, id);
      if (ivStateDis == null) {
        break missingId;
      }

      id = R.id.iv_state_hospital;
      ImageView ivStateHospital = ViewBindings.findChildViewById(rootView, id);
      if (ivStateHospital == null) {
        break missingId;
      }

      id = R.id.iv_state_mar;
      ImageView ivStateMar = ViewBindings.findChildViewById(rootView, id);
      if (ivStateMar == null) {
        break missingId;
      }

      id = R.id.iv_state_otc;
      ImageView ivStateOtc = ViewBindings.findChildViewById(rootView, id);
      if (ivStateOtc == null) {
        break missingId;
      }

      id = R.id.ll_client;
      LinearLayout llClient = ViewBindings.findChildViewById(rootView, id);
      if (llClient == null) {
        break missingId;
      }

      id = R.id.ll_client_list;
      LinearLayout llClientList = ViewBindings.findChildViewById(rootView, id);
      if (llClientList == null) {
        break missingId;
      }

      id = R.id.ll_dis;
      LinearLayout llDis = ViewBindings.findChildViewById(rootView, id);
      if (llDis == null) {
        break missingId;
      }

      id = R.id.ll_dis_list;
      LinearLayout llDisList = ViewBindings.findChildViewById(rootView, id);
      if (llDisList == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_hos;
      LinearLayout llHos = ViewBindings.findChildViewById(rootView, id);
      if (llHos == null) {
        break missingId;
      }

      id = R.id.ll_hos_list;
      LinearLayout llHosList = ViewBindings.findChildViewById(rootView, id);
      if (llHosList == null) {
        break missingId;
      }

      id = R.id.ll_mar;
      LinearLayout llMar = ViewBindings.findChildViewById(rootView, id);
      if (llMar == null) {
        break missingId;
      }

      id = R.id.ll_mar_list;
      LinearLayout llMarList = ViewBindings.findChildViewById(rootView, id);
      if (llMarList == null) {
        break missingId;
      }

      id = R.id.ll_otc;
      LinearLayout llOtc = ViewBindings.findChildViewById(rootView, id);
      if (llOtc == null) {
        break missingId;
      }

      id = R.id.ll_otc_list;
      LinearLayout llOtcList = ViewBindings.findChildViewById(rootView, id);
      if (llOtcList == null) {
        break missingId;
      }

      id = R.id.ll_title_client;
      LinearLayout llTitleClient = ViewBindings.findChildViewById(rootView, id);
      if (llTitleClient == null) {
        break missingId;
      }

      id = R.id.ll_title_dis;
      LinearLayout llTitleDis = ViewBindings.findChildViewById(rootView, id);
      if (llTitleDis == null) {
        break missingId;
      }

      id = R.id.ll_title_hos;
      LinearLayout llTitleHos = ViewBindings.findChildViewById(rootView, id);
      if (llTitleHos == null) {
        break missingId;
      }

      id = R.id.ll_title_mar;
      LinearLayout llTitleMar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleMar == null) {
        break missingId;
      }

      id = R.id.ll_title_otc;
      LinearLayout llTitleOtc = ViewBindings.findChildViewById(rootView, id);
      if (llTitleOtc == null) {
        break missingId;
      }

      id = R.id.rv_client;
      RecyclerView rvClient = ViewBindings.findChildViewById(rootView, id);
      if (rvClient == null) {
        break missingId;
      }

      id = R.id.rv_dis;
      RecyclerView rvDis = ViewBindings.findChildViewById(rootView, id);
      if (rvDis == null) {
        break missingId;
      }

      id = R.id.rv_hospital;
      RecyclerView rvHospital = ViewBindings.findChildViewById(rootView, id);
      if (rvHospital == null) {
        break missingId;
      }

      id = R.id.rv_mar;
      RecyclerView rvMar = ViewBindings.findChildViewById(rootView, id);
      if (rvMar == null) {
        break missingId;
      }

      id = R.id.rv_otc;
      RecyclerView rvOtc = ViewBindings.findChildViewById(rootView, id);
      if (rvOtc == null) {
        break missingId;
      }

      // The lookup's result type comes from the assignment. A view of another class at this id
      // would fail with ClassCastException rather than the missing-view exception, and the same
      // holds for every lookup here.
      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_cli;
      TextView tvCli = ViewBindings.findChildViewById(rootView, id);
      if (tvCli == null) {
        break missingId;
      }

      id = R.id.tv_dis;
      TextView tvDis = ViewBindings.findChildViewById(rootView, id);
      if (tvDis == null) {
        break missingId;
      }

      id = R.id.tv_hos;
      TextView tvHos = ViewBindings.findChildViewById(rootView, id);
      if (tvHos == null) {
        break missingId;
      }

      id = R.id.tv_mar;
      TextView tvMar = ViewBindings.findChildViewById(rootView, id);
      if (tvMar == null) {
        break missingId;
      }

      id = R.id.tv_more_client;
      TextView tvMoreClient = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreClient == null) {
        break missingId;
      }

      id = R.id.tv_more_dis;
      TextView tvMoreDis = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDis == null) {
        break missingId;
      }

      id = R.id.tv_more_hos;
      TextView tvMoreHos = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreHos == null) {
        break missingId;
      }

      id = R.id.tv_more_mar;
      TextView tvMoreMar = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreMar == null) {
        break missingId;
      }

      id = R.id.tv_more_otc;
      TextView tvMoreOtc = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreOtc == null) {
        break missingId;
      }

      id = R.id.tv_otc;
      TextView tvOtc = ViewBindings.findChildViewById(rootView, id);
      if (tvOtc == null) {
        break missingId;
      }

      id = R.id.tv_radius_client;
      TextView tvRadiusClient = ViewBindings.findChildViewById(rootView, id);
      if (tvRadiusClient == null) {
        break missingId;
      }

      id = R.id.tv_radius_dis;
      TextView tvRadiusDis = ViewBindings.findChildViewById(rootView, id);
      if (tvRadiusDis == null) {
        break missingId;
      }

      id = R.id.tv_radius_hospital;
      TextView tvRadiusHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvRadiusHospital == null) {
        break missingId;
      }

      id = R.id.tv_radius_mar;
      TextView tvRadiusMar = ViewBindings.findChildViewById(rootView, id);
      if (tvRadiusMar == null) {
        break missingId;
      }

      id = R.id.tv_radius_otc;
      TextView tvRadiusOtc = ViewBindings.findChildViewById(rootView, id);
      if (tvRadiusOtc == null) {
        break missingId;
      }

      // Reached only when all 42 lookups succeeded. The cast here is the single point where the
      // root's type is checked.
      return new ActivityQuickCreateTask2Binding((LinearLayout) rootView, ivStateClient, ivStateDis,
          ivStateHospital, ivStateMar, ivStateOtc, llClient, llClientList, llDis, llDisList,
          llEmpty, llHos, llHosList, llMar, llMarList, llOtc, llOtcList, llTitleClient, llTitleDis,
          llTitleHos, llTitleMar, llTitleOtc, rvClient, rvDis, rvHospital, rvMar, rvOtc,
          smartRefreshLayout, tvCli, tvDis, tvHos, tvMar, tvMoreClient, tvMoreDis, tvMoreHos,
          tvMoreMar, tvMoreOtc, tvOtc, tvRadiusClient, tvRadiusDis, tvRadiusHospital, tvRadiusMar,
          tvRadiusOtc);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name;
    // for example, a missing tv_more_mar is reported by a package-qualified name ending in
    // id/tv_more_mar.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind or inflate time, so code that later reads the fields never
    // meets a null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
