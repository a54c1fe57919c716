/*
 * Shows the user's downloads in two lists: in-progress files (over "0") and finished files (over
 * "1"), both read from DbManger and shown through DownloadAdapter. The text of tv_right holds the
 * mode: "编辑" means browsing, where tapping a finished file opens it, and "取消" means edit mode,
 * where items are checked for a batch delete from disk and database. While the activity is resumed
 * it is bound to DownloadService_, whose callback pushes progress into downLoadList and reloads
 * everything when a download ends. Network changes reported through onNetChange ask the bound
 * service to resume downloading.
 */
package com.telredex.linker.ui.activity_.knowledge

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.graphics.Color
import android.os.IBinder
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.ui.activity.LookUpPDFActivity
import com.telredex.linker.ui.activity_.knowledge.adapter.DownloadAdapter
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.CreateTimeUtils
import com.telredex.linker.utils.FileCacheUtils
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.NetUtils
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.File
import com.telredex.linker.utils.db.DbManger
import com.telredex.linker.utils.download.DownLoadManager
import com.telredex.linker.utils.download.DownloadService_
import com.telredex.linker.utils.download.NetBroadcastReceiver
import com.telredex.linker.utils.utils.MathHelper
import com.umeng.analytics.MobclickAgent
import java.io.Serializable

class DownloadAcitvity : BaseActivity_<EmptyView, EmptyPresenter>(), ServiceConnection, NetBroadcastReceiver.NetEvevt {

    /**
     * Layout that holds the views fetched lazily below, so none of them may be touched before the
     * content view is set.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_download
    }


    private val rv : RecyclerView by lazy { findViewById<RecyclerView>(R.id.rv) }
    private val rl_bottom : RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.rl_bottom) }
    private val checkbox : CheckBox by lazy { findViewById<CheckBox>(R.id.checkbox) }
    private val tv_all : TextView by lazy { findViewById<TextView>(R.id.tv_all) }
    private val tv_delete : TextView by lazy { findViewById<TextView>(R.id.tv_delete) }
    private val ll_empty : LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_empty) }

    /**
     * Rows still downloading; setData replaces this object on each reload, so the adapter must be
     * given the new reference.
     */
    var downLoadList : ArrayList<File> = arrayListOf()
    var downLoadList_ : ArrayList<File> = arrayListOf()
    /**
     * Finished rows in display order; overList_ keeps them in the order the query returned them.
     */
    var overList : ArrayList<File> = arrayListOf()
    var overList_ : ArrayList<File> = arrayListOf()

    /**
     * Built on the first setData call and reused after that.
     */
    var adapter : DownloadAdapter ?= null
    var dbManger: DbManger? = null

    private var netBroadcastReceiver: NetBroadcastReceiver?= null
    override fun initData() {
        MobclickAgent.onEvent(LinkerApplication.getInstance(), "Work_material_download")
        // Exposes this activity through the companion's evevt field.
        evevt = this
        // The network receiver is registered only when the logged-in name differs from this
        // literal; onDestroy unregisters it only if it was created.
        if("10000000001"!= AppConst.USER.loginName){
            registReceiver()
        }
        inspectNet()

        tv_title?.text = "下载列表"
        tv_right?.visibility = View.VISIBLE
        dbManger = DbManger(this)

        setData(true)

    }

    private fun registReceiver() {
        netBroadcastReceiver = NetBroadcastReceiver()
        //设置想要接收的Action ，也就是系统网络连接变化后发出广播，这个是连接变化时的一个属性值
        val intent = IntentFilter()
        intent.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(netBroadcastReceiver, intent)
    }

    /**
     * With b true, reloads both lists from the database and leaves edit mode by hiding the bottom
     * bar and resetting tv_right to "编辑". With b false, only refreshes the empty state and the
     * adapter.
     */
    private fun setData(b: Boolean) {
        if (b){
            rl_bottom.visibility = View.GONE
            tv_right?.text = "编辑"

            downLoadList.clear()
            overList.clear()

            // Status "0" selects unfinished files and "1" finished ones; the result is cast
            // straight to ArrayList.
            downLoadList = dbManger!!.queryAllFiles("0") as ArrayList<File>
            overList_ = dbManger!!.queryAllFiles("1") as ArrayList<File>
            overList.clear()
            if (overList_.size>0){
                // Copies the finished rows in reverse, so a query result [A, B, C] is shown as [C,
                // B, A].
                for (i in (overList_.size-1).downTo(0)) {
                    overList.add(overList_[i])
                }

            }
            LogUtils.e(this,"downLoadList:"+downLoadList.size+"overList:"+overList.size)
        }

        // The empty view and the edit button swap visibility, so edit mode cannot be entered with
        // nothing listed.
        if (downLoadList.size + overList.size == 0) {
            ll_empty.visibility = View.VISIBLE
            tv_right?.visibility = View.GONE
        } else {
            ll_empty.visibility = View.GONE
            tv_right?.visibility = View.VISIBLE
        }


        // The first call creates the adapter and its listeners. Later calls pass the freshly
        // loaded lists through setData, because downLoadList was reassigned and the adapter would
        // otherwise keep the old objects.
        if (adapter == null) {
            rv.layoutManager = LinearLayoutManager(this)
            adapter = DownloadAdapter(this, downLoadList,overList)
            adapter?.setOnCheckChangelistener(object: DownloadAdapter.OnCheckChangelistener{
                // Marks every row with the clicked id in both lists, then recounts the checked
                // rows across both lists to drive the select-all box and the delete label.
                override fun onItemClick(file: File, checked: Boolean) {
                    for (i in 0 until overList.size){
                        if (overList[i].id == file.id){
                            overList[i].isChecked = checked
                        }
                    }
                    for (i in 0 until downLoadList.size){
                        if (downLoadList[i].id == file.id){
                            downLoadList[i].isChecked = checked
                        }
                    }
                    var checkedCount = 0
                    for (i in 0 until overList.size){
                        if (overList[i].isChecked){
                            checkedCount++
                        }
                    }
                    for (i in 0 until downLoadList.size){
                        if (downLoadList[i].isChecked){
                            checkedCount++
                        }
                    }
                    // Select-all is ticked only when every row is checked; for example, with 2
                    // in-progress and 3 finished rows, 5 checked ticks it and 4 unticks it.
                    checkbox.isChecked = (checkedCount == downLoadList.size+overList.size)

                    if (checkedCount == 0){
                        tv_delete.setTextColor(Color.GRAY)
                        tv_delete.text = "删除"
                    }else{
                        // The count in the label is more than a display: tv_delete's click handler
                        // ignores taps while the text is exactly "删除".
                        tv_delete.setTextColor(Color.parseColor("#ffff5274"))
                        tv_delete.text = "删除 ("+checkedCount+")"
                    }
                }
            })
            adapter!!.setOnItemClickListener(object: DownloadAdapter.OnItemClicklistener{
                override fun onItemClick(file: File) {
                    // An in-progress row can only be toggled, and only in edit mode. A finished
                    // row opens only outside edit mode, so in edit mode a tap on a finished row
                    // does nothing here.
                    if (file.over == "0"){
                        if (tv_right?.text != "编辑"){
                            file.isChecked = !file.isChecked
                            adapter!!.notifyDataSetChanged()
                        }
                    }else{
                        if (tv_right?.text == "编辑"){
                            MobclickAgent.onEvent(LinkerApplication.getInstance(), "knowledge_download", "查看")
                            when(file.fileSuffix.lowercase()){
                                "pdf" ->{
                                    // The local path is the DownLoadManager base path plus
                                    // fileName plus the extension, so opening works only if the
                                    // file was saved under that exact name.
                                    val path = DownLoadManager.getBasePath(this@DownloadAcitvity) + file.fileName+".pdf"
                                    val intent = Intent(this@DownloadAcitvity,LookUpPDFActivity::class.java)
                                    intent.putExtra("filePath",path)
                                    intent.putExtra("file",file as Serializable)
                                    startActivity(intent)
                                    return
                                }

                                "mp3" ->{
                                    val path = DownLoadManager.getBasePath(this@DownloadAcitvity) + file.fileName+".mp3"

                                    // startActivity throws when no installed app handles the
                                    // intent; that case shows a toast instead of crashing.
                                    try {
                                        val intent = LinkerHelper.getAudioFileIntent(path)
                                        startActivity(intent)
                                    }catch (e:Exception){
                                        UIUtils.showToast("没有找到打开该文件的应用程序")
                                    }
                                    return
                                }

                                "mp4" ->{
                                    val path = DownLoadManager.getBasePath(this@DownloadAcitvity) + file.fileName+".mp4"

                                    try {
                                        val intent = LinkerHelper.getVideoFileIntent(path)
                                        startActivity(intent)
                                    }catch (e:Exception){
                                        UIUtils.showToast("没有找到打开该文件的应用程序")
                                    }
                                    return
                                }

                                "ppt","pptx" ->{
                                    // The suffix is kept in lowercase, so both ppt and pptx paths
                                    // are built from the row's own extension.
                                    val path = DownLoadManager.getBasePath(this@DownloadAcitvity) + file.fileName+"."+file.fileSuffix.lowercase()

                                    try {
                                        val intent = LinkerHelper.getPPTFileIntent(path)
                                        startActivity(intent)
                                    }catch (e:Exception){
                                        UIUtils.showToast("没有找到打开该文件的应用程序")
                                    }
                                    return
                                }


                            }

                                    // Any suffix not matched above reaches this point and opens in
                                    // SeePicActivitry, which gets the whole File object rather
                                    // than a path.
                                    LogUtils.e(DownLoadManager.getBasePath(this@DownloadAcitvity) + file.fileName+"."+file.fileSuffix.lowercase())
                                    val intent = Intent(this@DownloadAcitvity,SeePicActivitry::class.java)
                                    intent.putExtra("file",file as Serializable)
                                    startActivity(intent)


                        }
                    }
                }
            })
            rv.adapter = adapter
        }else{
            adapter!!.setData(downLoadList,overList)
        }


    }

    override fun onResume() {
        super.onResume()
        // Binds on each resume and unbinds on each pause, so the progress callback is attached
        // only while the activity is in the foreground.
        val intent =  Intent(this,DownloadService_::class.java)
        intent.type = CreateTimeUtils.createCurrentTime_Second()
        bindService(intent,this, Context.BIND_AUTO_CREATE)
    }

    override fun onPause() {
        super.onPause()
        unbindService(this)
    }

    override fun initListener() {
        tv_right?.setOnClickListener {
            // Taps are ignored when both lists are empty.
            if (downLoadList.size + overList.size == 0) return@setOnClickListener
            // Entering edit mode clears every check first, so the delete count starts from zero.
            if (tv_right?.text == "编辑"){
                MobclickAgent.onEvent(LinkerApplication.getInstance(), "knowledge_download", "编辑")
                tv_right?.text = "取消"
                tv_delete.setTextColor(Color.GRAY)
                tv_delete.text = "删除"
                for (i in 0 until overList.size){
                    overList[i].isChecked = false
                }
                for (i in 0 until downLoadList.size){
                    downLoadList[i].isChecked = false
                }
                adapter!!.setSelect(true)
                rl_bottom.visibility = View.VISIBLE
            }else{
                for (i in 0 until overList.size){
                    overList[i].isChecked = false
                }
                tv_right?.text = "编辑"
                adapter!!.setSelect(false)
                rl_bottom.visibility = View.GONE
            }
        }

        // The CheckBox has already flipped when this runs, so its new state decides whether every
        // row in both lists is checked or unchecked.
        checkbox.setOnClickListener {
            if (!checkbox.isChecked){
                for (i in 0 until overList.size){
                    overList[i].isChecked = false
                }
                for (i in 0 until downLoadList.size){
                    downLoadList[i].isChecked = false
                }
                tv_delete.setTextColor(Color.GRAY)
                tv_delete.text = "删除"
            }else{
                for (i in 0 until overList.size){
                    overList[i].isChecked = true
                }
                for (i in 0 until downLoadList.size){
                    downLoadList[i].isChecked = true
                }
                tv_delete.setTextColor(Color.parseColor("#ffff5274"))
                tv_delete.text = "删除 ("+(overList.size+downLoadList.size)+")"
            }
            adapter!!.notifyDataSetChanged()
        }
        // The "all" label toggles the box itself, because clicking the text does not change the
        // CheckBox.
        tv_all.setOnClickListener {
            if (checkbox.isChecked){
                for (i in 0 until overList.size){
                    overList[i].isChecked = false
                }
                for (i in 0 until downLoadList.size){
                    downLoadList[i].isChecked = false
                }
                checkbox.isChecked = false
                tv_delete.setTextColor(Color.GRAY)
                tv_delete.text = "删除"
            }else{
                for (i in 0 until overList.size){
                    overList[i].isChecked = true
                }
                for (i in 0 until downLoadList.size){
                    downLoadList[i].isChecked = true
                }
                checkbox.isChecked = true
                tv_delete.text = "删除 ("+(overList.size+downLoadList.size)+")"
                tv_delete.setTextColor(Color.parseColor("#ffff5274"))
            }
            adapter!!.notifyDataSetChanged()
        }

        tv_delete.setOnClickListener {
            // The unchanged label "删除" means nothing is checked, so no dialog is shown.
            if (tv_delete.text == "删除") return@setOnClickListener
            AlertDialog.Builder(this).setMessage("确认删除？")
                    .setNegativeButton("取消",{d,i->d.dismiss()})
                    .setPositiveButton("确定",{d,i->
                        MobclickAgent.onEvent(LinkerApplication.getInstance(), "knowledge_download", "删除")
                        d.dismiss()
                        // For each checked row, the file on disk is removed first and then its
                        // database row. A failure while deleting the file is only printed, and the
                        // row is still deleted.
                        for (i in 0 until overList.size){
                            if (overList[i].isChecked){
                                val path = DownLoadManager.getBasePath(this) + overList[i].fileName+"."+overList[i].fileSuffix.lowercase()
                                try {
                                    FileCacheUtils.deleteFolderFile(path,true)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                dbManger!!.delete(overList[i].id)
                            }
                        }
                        for (i in 0 until downLoadList.size) {
                           if (downLoadList[i].isChecked){
                               val path = DownLoadManager.getBasePath(this) + downLoadList[i].fileName+"."+downLoadList[i].fileSuffix.lowercase()
                               try {
                                   FileCacheUtils.deleteFolderFile(path,true)
                               } catch (e: Exception) {
                                   e.printStackTrace()
                               }
                               dbManger!!.delete(downLoadList[i].id)
                               // Only a checked in-progress row at index 0 stops the service's
                               // current download, and myService must already be bound at that
                               // point.
                               if (i==0){//是否删除了下载文件
                                   myService!!.stopDownLoad()
                               }
                           }
                        }
                        // Reloads from the database, which drops the deleted rows and leaves edit
                        // mode.
                        setData(true)
                    }).create().show()

        }
    }

    override  fun onDestroy() {
        super.onDestroy()
        // Unregisters only when initData registered the receiver.
        if (null != netBroadcastReceiver) {
            unregisterReceiver(netBroadcastReceiver)
        }
    }
    override fun createPresenter(): EmptyPresenter? {
        return EmptyPresenter(this)
    }

    var myService: DownloadService_?=null
    /**
     * Last progress value written to the list, used to throttle redraws.
     */
    var last = 0.0
    override fun onServiceDisconnected(name: ComponentName?) {

    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // The binder is cast to DownloadServiceBinder to reach the service instance, which then
        // receives the progress callback.
        myService = (service as DownloadService_.DownloadServiceBinder).service

        myService!!.setCallback(object: DownloadService_.Callback{
            override fun onDataChange(file: File, i: Long, overState: Boolean) {
                 // A finished download resets the throttle and reloads both lists on the UI
                 // thread, which moves the file into overList.
                 if(overState){
                     last = 0.0
                     runOnUiThread {  setData(true) }
                 }else{
                     // Progress for a file that no longer has a database row, for example one just
                     // deleted, is ignored.
                     if (!dbManger!!.checkFileById(file.id)){
                         return
                     }
                     // The byte count i is scaled by 1024 to one decimal place through MathHelper.
                     val percent = MathHelper.divisionToDouble(i.toDouble(), 1024.0,1)
                     // A value below last means a new or restarted transfer, so the baseline is
                     // lowered to that value.
                     if (percent < last){
                         last = percent
                     }
                     // Redraws only when progress has grown by more than 0.1 since the last
                     // update. For example, with last at 5.0, a value of 5.05 is skipped, while
                     // 5.2 is stored as the new currentSize and triggers a redraw.
                     if (percent - last > 0.1){
                         last = percent
                         for (j in 0 until downLoadList.size) {
                             if (downLoadList[j].id == file.id) {
                                 downLoadList[j].currentSize = last.toString()
                                 // UI updates are posted with runOnUiThread, which covers a
                                 // callback that runs off the main thread.
                                 runOnUiThread {
                                     adapter?.notifyDataSetChanged()
                                 }
                             }
                         }
                     }
                 }

            }

        })
    }
    private var netMobile = 0
    /**
     * Reads the current state from NetUtils into netMobile and returns whether it counts as
     * connected.
     */
    fun inspectNet(): Boolean {
        this.netMobile = NetUtils.getNetWorkState(this)
        return isNetConnect
    }

    val isNetConnect: Boolean
        get() = when (netMobile) {
            // States 0 and 1 count as connected; any other value counts as disconnected.
            1, 0 -> true
            else -> false
        }

    companion object {
        lateinit var evevt : NetBroadcastReceiver.NetEvevt
    }
    /**
     * When connectivity returns and the service is bound, clears isDownloading before calling
     * checkDownLoad.
     */
    override fun onNetChange(netMobile: Int) {
        this.netMobile = netMobile
        if (isNetConnect){
            if (myService!=null){
                myService!!.isDownloading = false
                myService!!.checkDownLoad()
            }

        }
    }

}
