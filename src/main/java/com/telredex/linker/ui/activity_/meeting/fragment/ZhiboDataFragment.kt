/*
 * Lists the attachment files of a task, saves copies of them under PdfUtils.basePDFPath on a
 * background pool, and opens a file by its suffix when it is tapped. Images open a web page in
 * WebViewSystemActivity. PDFs open in LookUpPDFActivity with their local path. ppt, pptx, mp4 and
 * mp3 files open from the local copy when it exists, and otherwise from accessUrl through
 * ACTION_VIEW. attachmentPath builds the local path for both the downloader and the click handler,
 * so both resolve the same file. initData sets companyId, superPlayerActivity and list before
 * freshAdapter reads them.
 */
package com.telredex.linker.ui.activity_.meeting.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.functional.WebViewSystemActivity
import com.telredex.linker.ui.activity.LookUpPDFActivity
import com.telredex.linker.ui.activity_.meeting.SuperPlayerActivity
import com.telredex.linker.ui.activity_.meeting.adapter.FileAdapter
import com.telredex.linker.ui.base.fragment.BaseFragment_
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.File
import com.telredex.linker.utils.bean.Task
import com.telredex.linker.utils.download.DownloadUtil
import com.telredex.linker.utils.utils.FileUtils
import com.telredex.linker.utils.utils.PdfUtils
import com.telredex.linker.utils.utils.ThreadPoolManager
import java.io.Serializable

class ZhiboDataFragment() : BaseFragment_() {
    /**
     * Filled from task.enclsourceList in initData; the background download loop and the adapter
     * share this list.
     */
    var list: ArrayList<File>? = null
    /**
     * A fragment made with the no-argument constructor keeps this empty Task until initData swaps
     * in the host activity's task.
     */
    var task: Task = Task()
    var adapter: FileAdapter? = null
    private val rv: RecyclerView by lazy { mRootView!!.findViewById<RecyclerView>(R.id.rv) }
    var superPlayerActivity: SuperPlayerActivity? = null
    /**
     * Read from shared preferences with "" as the default, then added to the image viewer URL.
     */
    private var companyId = ""

    override fun initListener() {

    }

    /**
     * The task is kept only in this field, not in the arguments, so a recreated fragment falls
     * back to the activity's task.
     */
    constructor(task: Task) : this() {
        this.task = task
    }
    override fun initData() {
        companyId = SharedPreferencesUtil.getStringData(activity, "companyId", "")
        superPlayerActivity = mContext as SuperPlayerActivity
        // A null id marks the default Task, so the activity's task is used instead.
        if (task.id == null) task = superPlayerActivity!!.task
        list = task.enclsourceList as ArrayList<File>?
        // Pre-download attachments that are not cached locally yet
        ThreadPoolManager.priorityThreadPool
            .execute(object : ThreadPoolManager.PriorityRunnable(5) {
                // Runs on the priority pool, off the calling thread, and downloads the files one
                // after another.
                override fun priorityRun() {
                    if (list != null && list!!.size > 0) {
                        for (i in 0 until list!!.size) {
                            // Entries with a null suffix or a rejected path are skipped. The
                            // suffix is lowercased, so "PDF" and "pdf" map to one file: name "a"
                            // with suffix "PDF" gives basePDFPath + "a.pdf".
                            val filePath = attachmentPath(list!![i].name, (list!![i].fileSuffix ?: continue).lowercase()) ?: continue
                            if (!FileUtils.fileIsExists(filePath)) download(mContext, list!![i].accessUrl, filePath)
                        }
                    }
                }
            })
        // Called without waiting for the downloads, so a file tapped early may still be missing
        // locally and falls back to its remote URL.
        freshAdapter()
    }

    /**
     * Returns the built path only when its canonical form lies inside the canonical base
     * directory. For example, name "../x" resolves outside the base and gives null.
     */
    private fun attachmentPath(name: String?, suffix: String): String? {
        val path = PdfUtils.basePDFPath + name + "." + suffix
        val basePath = java.io.File(PdfUtils.basePDFPath).canonicalPath
        val targetPath = java.io.File(path).canonicalPath
        // The separator is appended so that a sibling directory whose name merely starts with the
        // base name fails the prefix test.
        return if (targetPath.startsWith(basePath + java.io.File.separator)) path else null
    }

    fun download(context: Context?, url: String, filePath: String) {
        // Creates the base directory before the first download writes into it.
        if (!FileUtils.fileIsExists(PdfUtils.basePDFPath)) FileUtils.newDirectory(PdfUtils.basePDFPath)
        DownloadUtil.download(url, filePath,
            object : DownloadUtil.OnDownloadListener {
                override fun onDownloadSuccess(path: String) {
                    //下载成功
                }

                override fun onDownloading(progress: Long) {
                    //下载进度
                }

                override fun onDownloadFailed(e: String) {
                    //下载异常
                }
            })
    }

    /**
     * The first call builds the layout manager, the adapter and the click handler. Later calls
     * only notify the existing adapter, which keeps the list it was built with.
     */
    fun freshAdapter() {
        if (adapter == null) {
            rv.layoutManager = LinearLayoutManager(mContext)
            adapter =  FileAdapter(mContext, list)
            adapter!!.setOnItemClickListener(object :
                FileAdapter.OnItemClicklistener {
                override fun onItemClick(file: File) {
                    // A file with a null suffix does nothing when tapped.
                    if (file.fileSuffix != null) {
                        val suffix: String = file.fileSuffix.lowercase()
                        // storePath is overwritten with accessUrl before any branch runs; the pdf
                        // branch passes this changed object on.
                        file.storePath = file.accessUrl
                        if ("jpg" == suffix || "jpeg" == suffix || "png" == suffix || "other_png" == suffix) {
                            val intent = Intent(mContext, WebViewSystemActivity::class.java)
                            // The suffix, accessUrl and companyId are joined into the query string
                            // as they are, with no encoding.
                            intent.putExtra("url", AppConst.DOMAIN_URL+"/share/examinationSys/#/liveFile?type="+suffix+"&src="+file.accessUrl+"&companyId="+companyId)
                            intent.putExtra("title", file.name)
                            startActivity(intent)
                        } else if ("pdf" == suffix) {
                            val intent = Intent(mContext, LookUpPDFActivity::class.java)
                            // A rejected path returns here, before any activity starts. The path
                            // is passed whether or not the download has finished.
                            val filePath = attachmentPath(file.name, "pdf") ?: return
                            intent.putExtra("file", file as Serializable)
                            intent.putExtra("realPath", true)
                            intent.putExtra("filePath", filePath)
                            startActivity(intent)
                        } else if ("pptx" == suffix || "ppt" == suffix) {
                            val filePath = attachmentPath(file.name, file.fileSuffix.lowercase())
                            // The local copy is used only when the path passes the check and the
                            // file is on disk; otherwise accessUrl is opened.
                            if (filePath != null && FileUtils.fileIsExists(filePath)) {
                                try {
                                    val it: Intent = LinkerHelper.getPPTFileIntent(filePath)
                                    startActivity(it)

                                } catch (e: Exception) {
                                    // Failing to build or start the local-file intent shows a
                                    // toast instead of throwing.
                                    UIUtils.showToast("没有找到打开该文件的应用程序")
                                }
                            } else {
                                val uri: Uri = Uri.parse(file.accessUrl)
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                startActivity(intent)
                            }
                        } else if ("mp4" == suffix) {
                            val filePath = attachmentPath(file.name, file.fileSuffix.lowercase())
                            val fileIsExists = filePath != null && FileUtils.fileIsExists(filePath)
                            // Logs the path with the existence flag appended, for example
                            // "…/a.mp4true".
                            LogUtils.e(filePath + fileIsExists)
                            if (fileIsExists == true) {
                                try {
                                    var it: Intent = LinkerHelper.getVideoFileIntent(filePath!!)
                                    startActivity(it)
                                } catch (e: Exception) {
                                    UIUtils.showToast("没有找到打开该文件的应用程序")
                                }
                            } else {
                                val uri = Uri.parse(file.accessUrl)
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                startActivity(intent)
                            }

                        } else if ("mp3" == suffix) {
                            val filePath = attachmentPath(file.name, file.fileSuffix.lowercase())
                            // Same local-or-remote choice as the ppt and mp4 branches, using the
                            // audio intent.
                            if (filePath != null && FileUtils.fileIsExists(filePath) == true) {
                                try {
                                    var it: Intent = LinkerHelper.getAudioFileIntent(filePath)
                                    startActivity(it)

                                } catch (e: Exception) {
                                    UIUtils.showToast("没有找到打开该文件的应用程序")
                                }
                            } else {
                                val uri = Uri.parse(file.accessUrl)
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                startActivity(intent)
                            }

                        }
                    }
                }
            })
            // The adapter is attached only once; the else branch relies on it already being set on
            // rv.
            rv.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bofang
    }
    
    
}
