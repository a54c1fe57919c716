package com.telredex.linker.functional.utils

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.rxjava.rxlife.RxLife
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.functional.main.LinkerLoginActivity
import com.telredex.linker.functional.main.MainActivityNew
import com.telredex.linker.functional.new_edition.MainActivityNew2
import com.telredex.linker.rxhttpCusAbout.PageList
import com.telredex.linker.rxhttpCusAbout.ResponseParser
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.umeng.UmengHelper
import com.telredex.linker.utils.MyDialogView
import com.telredex.linker.utils.SharedPreferencesUtil
import com.umeng.analytics.MobclickAgent

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf

import me.leolin.shortcutbadger.ShortcutBadger

import rxhttp.RxHttp

object MyHelper {

    fun startMainActivity(context: Context, intent: Intent = Intent()){
        // The caller's intent keeps its extras; only its target class is set by IS_NEW_EDITION.
        if(GlobalVar.IS_NEW_EDITION){
            intent.setClass(context, MainActivityNew2::class.java)
        }else intent.setClass(context, MainActivityNew::class.java)
        context.startActivity(intent)
    }

    //  首页是否已存在
    fun isExistenceHomeActivity(context: Context): Boolean {
        return isExistenceThisActivity(context,if (GlobalVar.IS_NEW_EDITION) MainActivityNew2::class.java else MainActivityNew::class.java)
    }

    /**
     * True only when cls resolves and is the base activity of one of up to 10 tasks from
     * getRunningTasks, which on newer Android lists only the caller's own tasks.
     */
    fun isExistenceThisActivity(context: Context, cls: Class<*>): Boolean {
        val intent = Intent(context, cls)
        // An unresolvable class gives null here and so false.
        val componentName: ComponentName? = intent.resolveActivity(context.packageManager)
        if (componentName != null) {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val tasks = activityManager.getRunningTasks(10)
            for (taskInfo in tasks) {
                if (taskInfo.baseActivity == componentName) {
                    return true
                }
            }
        }
        return false
    }

    //  退出app
    fun exitApp(context: AppCompatActivity) {
        MobclickAgent.onEvent(context, "sidebar_abort")
        // Everything below runs only after the user confirms.
        MyDialogView.getInstance().showConfirmDialog(context, "确定退出登录吗？") {
            //  1.调用后台登出接口
            RxHttp.get("${AppConst.BASE_URL}api/logout")
                .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
                .asParser(ResponseParser<String>(typeOf<String>().javaType))
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(RxLife.`as`<String>(context))
                .subscribe({
                    //  2.登出后数据处理
                    MobclickAgent.onEvent(context, "abort_success")
                }, OnError {  })

            //  2.自动登录相关初始化
            AppConst.WECHAT_HEADURL = ""
            AppConst.WECHAT_NICKNAME = ""
            AppConst.WECHAT_SEX = ""
            AppConst.WECHATFLAG = false
            AppConst.isHomeShaiXuanSure = false
            GlobalVar.allMember.clear()
            SharedPreferencesUtil.saveStringData(context, "cache", "")
            //  解绑友盟别名
            UmengHelper.get().deleteUmengAlias(AppConst.USER.id)

            ShortcutBadger.removeCount(context)   //  清除应用的未读桌标

            // CLEAR_TOP removes activities above the login screen if it is already in the task;
            // finish() then closes this one.
            context.startActivity(Intent(context, LinkerLoginActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            })
            context.finish()
        }
    }

    fun <T> isMorePage(pageList: PageList<T>): Boolean {
        return when{
            // With a known count, there are more pages while pageNo*pageSize < count: page 2 of 20
            // with count 45 gives 40 < 45, true. A count of 0 or below falls back to !isLastPage.
            pageList.count > 0 -> (pageList.pageNo * pageList.pageSize < pageList.count)
            else -> !pageList.isLastPage
        }
    }

    fun setUnreadRedBg(tv: TextView, num: Int) {
        tv.text = "$num"
        // 0-9 gets the single-digit background and 10-98 the double one. 99 and above show "99+",
        // and negatives use the single-digit one.
        val bg = when {
            num < 10 -> R.drawable.design_red_point_baibian //  单数值
            num < 99 -> R.drawable.design_red_point_mul_baibian2 //  双数值
            else -> {   // 三位数 显示 99+
                tv.text = "99+"
                R.drawable.design_red_point_mul_baibian  //  多数值
            }
        }
        tv.setBackgroundResource(bg)
    }

}
