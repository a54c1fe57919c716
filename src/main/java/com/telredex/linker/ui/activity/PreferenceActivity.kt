/*
 * Settings screen with three switches: saving pictures to the album, strong picture compression,
 * and a floating button. Each switch mirrors one boolean that lives in two places at once: a
 * SharedPreferences entry whose key is a fixed name plus the current user id, and the matching
 * AppConst field. initAny first fixes up the stored state, then loads the switches from AppConst,
 * and only then attaches the listeners. Because of that order, loading the switches does not
 * trigger any saves.
 */
package com.telredex.linker.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.app.ActivityCompat
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.BasePresenter
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.databinding.ActivityPreferenceBinding
import com.telredex.linker.utils.MyPermissionHelper2
import com.telredex.linker.utils.SharedPreferencesUtil

class PreferenceActivity : BaseActivity<ActivityPreferenceBinding, BasePresenter>() {
    override
    fun initAny() {
        vb.llShowFloat.visibility = if (GlobalVar.IS_NEW_EDITION) View.VISIBLE else View.GONE
        vb.includeTitle.tvTitle.text = "设置"
        vb.includeTitle.ivBack.setOnClickListener { finish() }
        // When write-storage permission is missing, the album flag is forced off both on disk and
        // in memory, so the switch never opens turned on without permission. For example, with
        // user id "7" the key is "saveAlbumFlag7".
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            SharedPreferencesUtil.saveBooleanData(mContext, "saveAlbumFlag" + AppConst.USER.getId(), false)
            AppConst.saveAlbumFlag = false
        }
        // No listeners are attached yet, so these assignments only show the values and write
        // nothing back.
        vb.switchButtonSave.isChecked = AppConst.saveAlbumFlag
        vb.switchButtonCompress.isChecked = AppConst.superCompressPic
        vb.switchFloat.isChecked = AppConst.showFloatBtn
        // Turning the switch on also asks the permission helper. If it reports a denial, the
        // callback sets the switch and both copies of the flag back to false. Unchecking the
        // switch there runs this listener again with false, which saves false once more. The steps
        // below the check always store the value that was just chosen.
        vb.switchButtonSave.setOnCheckedChangeListener { _, saveAlbumFlag ->
            if (saveAlbumFlag) {
                MyPermissionHelper2.getInstance().checkWritePermission(this) {hasPermission ->
                    if (!hasPermission) {
                        vb.switchButtonSave.isChecked = false
                        SharedPreferencesUtil.saveBooleanData(
                            mContext,
                            "saveAlbumFlag" + AppConst.USER.getId(),
                            false
                        )
                        AppConst.saveAlbumFlag = false
                    }
                }
            }
            // The switch already holds this value, so CompoundButton does not call the listener
            // again.
            vb.switchButtonSave.isChecked = saveAlbumFlag
            SharedPreferencesUtil.saveBooleanData(
                mContext,
                "saveAlbumFlag" + AppConst.USER.getId(),
                saveAlbumFlag
            )
            AppConst.saveAlbumFlag = saveAlbumFlag
        }
        // Same pattern as the album switch without a permission step: the key "superCompressPic"
        // plus the user id, plus the AppConst copy.
        vb.switchButtonCompress.setOnCheckedChangeListener { _, superCompressPic ->
            vb.switchButtonCompress.isChecked = superCompressPic
            SharedPreferencesUtil.saveBooleanData(
                mContext,
                "superCompressPic" + AppConst.USER.getId(),
                superCompressPic
            )
            AppConst.superCompressPic = superCompressPic
        }
        // The key "showFloatBtn" plus the user id. The row holding this switch is shown only when
        // GlobalVar.IS_NEW_EDITION is true.
        vb.switchFloat.setOnCheckedChangeListener { _, showFloatBtn ->
            vb.switchFloat.isChecked = showFloatBtn
            SharedPreferencesUtil.saveBooleanData(
                mContext,
                "showFloatBtn" + AppConst.USER.getId(),
                showFloatBtn
            )
            AppConst.showFloatBtn = showFloatBtn
        }
    }

    /**
     * The screen has no logic of its own, so a plain BasePresenter is enough.
     */
    override fun getPresenter(): BasePresenter =
        BasePresenter()

}
