/*
 * Reports through the callback whether every requested permission is granted. If they already are,
 * it answers true at once. If not, it shows a confirm dialog with the given explanation.
 * Confirming starts the PermissionX request, and cancelling answers false. One dialog reference is
 * shared across all calls.
 */
package com.telredex.linker.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.permissionx.guolindev.PermissionX
import com.telredex.linker.R

object MyPermissionHelper3 {
    /**
     * Kept between calls so that a request made while this dialog is showing is ignored.
     */
    private var permissionDialog: BasePopupView? = null

    fun expressPermissionAndRequest(
        ac: FragmentActivity,
        msg: String,
        permissions: Array<String>,
        cb: MyRequestCallBack? = null
    ) {
        val ctx = ac as Context
        if (checkPermissionGranted(ctx, *permissions)) {
            cb?.onResult(true)
        } else {
            // An overlapping call returns here and its callback is never invoked.
            if (permissionDialog?.isShow() == true) {
                return
            }
            permissionDialog = XPopup.Builder(ctx).isDestroyOnDismiss(true)
                .asConfirm("权限说明",
                    msg, "取消", "确定", {
                        // Runs only after the user confirms; any permissions still denied
                        // afterwards trigger a prompt to open the app settings.
                        PermissionX.init(ac)
                            .permissions(
                                permissions.toList()
                            )
                            .onForwardToSettings { scope, deniedList ->
                                scope.showForwardToSettingsDialog(
                                    deniedList,
                                    "您需要去应用程序设置中手动开启权限",
                                    "开启",
                                    "稍后"
                                )
                            }
                            .request { allGranted, grantedList, deniedList ->
                                if (cb != null) {
                                    cb.onResult(allGranted)
                                }
                            }
                    }, {
                        // Cancelling answers false without asking the system.
                        cb?.onResult(false)
                    }, false, R.layout.dialog_message_common_title_xpoup
                )
            permissionDialog?.show()
        }
    }

    /**
     * Returns true only if every listed permission is granted, so an empty list counts as granted.
     */
    private fun checkPermissionGranted(context: Context, vararg permissions: String): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }
}
