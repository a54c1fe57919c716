/*
 * Lets the user reorder four entry tiles by dragging them and choose which entry fills a bottom
 * slot. initData copies the global tab-name list and builds a list of drawables from the order
 * saved under the current username. onTouch moves a tile with the finger, puts it back on release
 * and passes the net drag to calculate. calculate either swaps entries in both lists or sets the
 * bottom name, and updata then redraws everything. The confirm button writes the order back to the
 * global list and to preferences, then closes the screen.
 */
package com.telredex.linker.ui.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.LinkerHelper;
import com.telredex.linker.utils.SharedPreferencesUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class EntanceSettingActivity extends BaseActivity implements View.OnTouchListener {
    private RelativeLayout rl_first, rl_second, rl_third, rl_forth;
    private ImageView iv_first, iv_second, iv_third, iv_forth;
    private ImageView iv_bottom;
    private TextView tv_first, tv_second, tv_third, tv_forth;
    private TextView tv_bottom;
    /**
     * Tile order: index 0 to 3 feeds the first to forth tile, and updata reads exactly those four
     * indices, so the list must hold at least four names.
     */
    List<String> nameList = new ArrayList<>();
    /**
     * Drawable ids for the tiles; calculate always swaps this list at the same indices as
     * nameList, so each name and its icon move together.
     */
    List<Integer> sourceList = new ArrayList<>();
    /**
     * Name shown in the bottom slot; updata looks up its icon through LinkerHelper rather than
     * through sourceList.
     */
    private String bottom;
    /**
     * Raw screen coordinates at ACTION_DOWN (start) and ACTION_UP (end); their difference is the
     * net drag that calculate judges.
     */
    int startX = 0, startY = 0, endX = 0, endY = 0;
    /**
     * Last raw finger position, refreshed on every move, so each ACTION_MOVE shifts the tile only
     * by the distance since the previous event.
     */
    private int sx, sy;
    private String[] nameStrings;
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_entance_setting;
    }

    @Override
    protected void initView() {
        rl_first = (RelativeLayout) findViewById(R.id.rl_first);
        rl_second = (RelativeLayout) findViewById(R.id.rl_second);
        rl_third = (RelativeLayout) findViewById(R.id.rl_third);
        rl_forth = (RelativeLayout) findViewById(R.id.rl_forth);

        iv_first = (ImageView) findViewById(R.id.iv_first);
        iv_second = (ImageView) findViewById(R.id.iv_second);
        iv_third = (ImageView) findViewById(R.id.iv_third);
        iv_forth = (ImageView) findViewById(R.id.iv_forth);
        iv_bottom = (ImageView) findViewById(R.id.iv_bottom);

        tv_first = (TextView) findViewById(R.id.tv_first);
        tv_second = (TextView) findViewById(R.id.tv_second);
        tv_third = (TextView) findViewById(R.id.tv_third);
        tv_forth = (TextView) findViewById(R.id.tv_forth);
        tv_bottom = findViewById(R.id.tv_bottom);

        rl_first.setOnTouchListener(this);
        rl_second.setOnTouchListener(this);
        rl_third.setOnTouchListener(this);
        rl_forth.setOnTouchListener(this);

    }

    @Override
    protected void initData() {
        tv_title.setText("入口设置");
        tv_right.setText("确认");
        tv_right.setVisibility(View.VISIBLE);
        // addAll copies the entries, so swaps here leave the global list untouched until the
        // confirm button is pressed.
        nameList.addAll(AppConst.TAB_NAME_LIST);
        // Must run before updata, because updata reads sourceList indices 0 to 3.
        initSourceList();

        updata();
    }


    private void initSourceList() {
        sourceList.clear();
        // Reads the comma-joined order saved by the confirm handler under a username-prefixed key,
        // falling back to four default names when nothing is saved.
        nameStrings = SharedPreferencesUtil.getStringData(this, AppConst.USERNAME + "tab_name_4", "创建任务,快捷拜访,考勤打卡,学术活动").split(",");

        // Each saved name maps to one drawable; any name matching none of the three explicit
        // checks falls through to the daka drawable, so every entry still gets an icon.
        for (int i = 0; i < nameStrings.length; i++) {
            if ("创建任务".equals(nameStrings[i])) {
                sourceList.add(R.drawable.chuangjian_hui);
            } else if ("快捷拜访".equals(nameStrings[i])) {
                sourceList.add(R.drawable.kuaijie_hui);
            } else if ("学术活动".equals(nameStrings[i])) {
                sourceList.add(R.drawable.xueshu_hui);
            } else {
                sourceList.add(R.drawable.daka_hui);
            }
        }
        // The bottom slot uses its own key and defaults to the first default name when nothing is
        // saved.
        bottom = SharedPreferencesUtil.getStringData(this, AppConst.USERNAME + "tab_name_4_bottom", "创建任务");
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the four tiles are handled, but true is returned for every view so the later MOVE
        // and UP events of the gesture keep arriving here.
        switch (v.getId()) {
            case R.id.rl_first:
            case R.id.rl_second:
            case R.id.rl_third:
            case R.id.rl_forth:
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        // The DOWN position seeds both the per-move reference (sx, sy) and the
                        // gesture origin (startX, startY).
                        sx = (int) event.getRawX();
                        sy = (int) event.getRawY();
                        startX = sx;
                        startY = sy;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int moveX = (int) event.getRawX();
                        int moveY = (int) event.getRawY();
                        // Delta since the last event; for example, if the previous x was 300 and
                        // the finger is now at 310, the tile shifts 10 px right.
                        int dx = moveX - sx;
                        int dy = moveY - sy;
                        int left = v.getLeft();
                        int right = v.getRight();
                        int top = v.getTop();
                        int buttom = v.getBottom();
                        v.layout(left + dx, top + dy, right + dx, buttom + dy);
                        sx = (int) event.getRawX();
                        sy = (int) event.getRawY();

                        break;

                    case MotionEvent.ACTION_UP:
                        endX = (int) event.getRawX();
                        endY = (int) event.getRawY();

                        left = v.getLeft();
                        right = v.getRight();
                        top = v.getTop();
                        buttom = v.getBottom();
                        // Shifts the tile back by the net drag (start minus end), so it returns
                        // toward its starting place whatever the outcome; the data change is shown
                        // by updata, not by the tile's position.
                        v.layout(left + startX - endX, top + startY - endY, right + startX - endX, buttom + startY - endY);
                        // Passes end minus start in raw pixels: positive x means a drag to the
                        // right, and positive y means a drag downward.
                        calculate(endX - startX, endY - startY, v.getId());

                        break;
                }
                break;
        }
        return true;
    }


    /**
     * Each tile's thresholds are checked in order and the first match wins; a drag matching none
     * changes nothing. For example, the first tile dragged by (250, 30) becomes the bottom entry.
     * A drag of (450, 10) fails the x<400 test and swaps tiles 0 and 3. A drag of (50, 0) matches
     * no branch.
     */
    private void calculate(int clickMoveX, int clickMoveY, int v) {
        switch (v) {
            case R.id.rl_first:
                if (clickMoveY > 0 && clickMoveX > 100 && clickMoveX < 400) {
                    bottom = nameList.get(0);
                    updata();
                } else if (clickMoveX > 400 && clickMoveY > -60 && clickMoveY < 60) {
                    swap(nameList, 0, 3);
                    swap(sourceList, 0, 3);
                    updata();
                } else if (clickMoveY < 0 && clickMoveX > 0 && clickMoveX < 280) {
                    swap(nameList, 0, 1);
                    swap(sourceList, 0, 1);
                    updata();
                } else if (clickMoveY <= -60&&clickMoveX>280) {
                    swap(nameList, 0, 2);
                    swap(sourceList, 0, 2);
                    updata();
                }
                break;
            case R.id.rl_second:
                // For the second tile, a drag of (-80, 60) fails the x>-20 test and then meets
                // x<-50, which swaps it with tile 0.
                if (clickMoveY > 50&&clickMoveX>-20&&clickMoveX<250) {
                    bottom = nameList.get(1);
                    updata();
                } else if (clickMoveX < -50) {
                    swap(nameList, 0, 1);
                    swap(sourceList, 0, 1);
                    updata();
                } else if (clickMoveY < 70 && clickMoveX > 100) {
                    swap(nameList, 1, 2);
                    swap(sourceList, 1, 2);
                    updata();
                } else if (clickMoveY >= 70 && clickMoveX > 300) {
                    swap(nameList, 1, 3);
                    swap(sourceList, 1, 3);
                    updata();
                }
                break;
            case R.id.rl_third:
                if (clickMoveY > 50&&clickMoveX<20&&clickMoveX>-250) {
                    bottom = nameList.get(2);
                    updata();
                } else if (clickMoveX > 50) {
                    swap(nameList, 2, 3);
                    swap(sourceList, 2, 3);
                    updata();
                } else if (clickMoveY < 70 && clickMoveX < -100) {
                    swap(nameList, 1, 2);
                    swap(sourceList, 1, 2);
                    updata();
                } else if (clickMoveY >= 70 && clickMoveX < -300) {
                    swap(nameList, 0, 2);
                    swap(sourceList, 0, 2);
                    updata();
                }
                break;
            case R.id.rl_forth:
                // Mirrors the first tile's checks with x negated, since the forth tile sits on the
                // opposite side.
                if (clickMoveY > 0 && clickMoveX < -100 && clickMoveX > -400) {
                    bottom = nameList.get(3);
                    updata();
                } else if (clickMoveX < -400 && clickMoveY > -60 && clickMoveY < 60) {
                    swap(nameList, 0, 3);
                    swap(sourceList, 0, 3);
                    updata();
                } else if (clickMoveY < 0 && clickMoveX < 0 && clickMoveX > -280) {
                    swap(nameList, 2, 3);
                    swap(sourceList, 2, 3);
                    updata();
                } else if (clickMoveY <= -60&&clickMoveX<-280) {
                    swap(nameList, 1, 3);
                    swap(sourceList, 1, 3);
                    updata();
                }
                break;
        }
    }

    /**
     * Exchanges two positions in place; both indices must be valid, otherwise get throws
     * IndexOutOfBoundsException.
     */
    private <E> void swap(List<E> list, int a, int b) {
        E tmp = list.get(a);
        list.set(a, list.get(b));
        list.set(b, tmp);
    }

    @Override
    protected void initListener() {
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The analytics event is sent before anything is saved.
                MobclickAgent.onEvent(EntanceSettingActivity.this, "entrance_success");
                // Clearing and refilling keeps the same list object, so any other code holding a
                // reference to it sees the new order.
                AppConst.TAB_NAME_LIST.clear();
                AppConst.TAB_NAME_LIST.addAll(nameList);
                // Writes exactly indices 0 to 3 joined by commas, the format that initSourceList
                // splits on the next visit.
                SharedPreferencesUtil.saveStringData(EntanceSettingActivity.this, AppConst.USERNAME + "tab_name_4", nameList.get(0) + "," + nameList.get(1) + "," + nameList.get(2) + "," + nameList.get(3));
                SharedPreferencesUtil.saveStringData(EntanceSettingActivity.this, AppConst.USERNAME + "tab_name_4_bottom", bottom);
                finish();
            }
        });
    }

    /**
     * Redraws all four tiles and the bottom slot from the current list state; it is called after
     * every change.
     */
    private void updata() {
        iv_first.setImageResource(sourceList.get(0));
        iv_second.setImageResource(sourceList.get(1));
        iv_third.setImageResource(sourceList.get(2));
        iv_forth.setImageResource(sourceList.get(3));
        tv_first.setText(nameList.get(0));
        tv_second.setText(nameList.get(1));
        tv_third.setText(nameList.get(2));
        tv_forth.setText(nameList.get(3));

        iv_bottom.setImageResource(LinkerHelper.getTabResourceByName(bottom));
        tv_bottom.setText(bottom);
    }
}
