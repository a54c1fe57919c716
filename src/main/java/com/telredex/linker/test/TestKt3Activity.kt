/*
 * A developer test screen that shows a four-column grid of numbered cells and runs a different
 * experiment for each cell tapped. The experiments include opening other screens, picking or
 * taking photos, network calls, calendar writes, JSON parsing, span styling and a coroutine demo.
 * initAny wires the title bar, an image click counter, a 50-character limit on the input field and
 * a draggable text view, then builds the grid through initAdapter. One Main-dispatcher coroutine
 * scope is shared by testCor and cancelled in onDestroy. Request code 1001 links the
 * calendar-insert intent to the result toast in onActivityResult.
 */
package com.telredex.linker.test

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.PersistableBundle
import android.provider.CalendarContract
import android.text.InputFilter
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bigkoo.pickerview.view.WheelTime
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.rxjava.rxlife.RxLife
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.BasePresenter
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.GlideEngine
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.databinding.ActivityTestKt3Binding
import com.telredex.linker.functional.WebViewSystemActivity
import com.telredex.linker.functional.calendar.CalendarReminderUtils
import com.telredex.linker.functional.exam.ExamAnswersActivity
import com.telredex.linker.functional.main.SwitchRoleActivityNew
import com.telredex.linker.functional.quota.QuotaHomeActivity
import com.telredex.linker.functional.quota.QuotaHomeDisActivity
import com.telredex.linker.functional.team.bean.TeamBean
import com.telredex.linker.functional.utils.CallLogUtils
import com.telredex.linker.functional.utils.MyHelper
import com.telredex.linker.functional.workflow.WorkFlowFormActivity
import com.telredex.linker.functional.workflow.bean.FormBean
import com.telredex.linker.functional.workflow.bean.SimpleBean
import com.telredex.linker.ui.activity_.H5ActicleActivity
import com.telredex.linker.ui.activity_.authorize.AuthorizeRelevanceOrgActivity
import com.telredex.linker.ui.activity_.main.DailyQuestionActivity2
import com.telredex.linker.utils.BitmapUtils
import com.telredex.linker.utils.CreateTimeUtils
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.LogJ
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.Tip
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.Product
import com.telredex.linker.utils.emulatorUtils.EmulatorCheckUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rxhttp.RxHttp

class TestKt3Activity : BaseActivity<ActivityTestKt3Binding, BasePresenter>(), IView {
    /**
     * Runs on the main thread and is owned by this activity; onDestroy cancels it, so coroutines
     * started by testCor stop with the screen.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        // The transition is set before super.onCreate so it applies as this screen enters; this
        // overload only runs for the persistable-state variant of onCreate.
        overridePendingTransition(R.anim.right_in, R.anim.right_out)
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun onDestroy() {
        overridePendingTransition(0, R.anim.right_out)
        // Cancelling here abandons any testCor job still waiting in its 5000 ms delay, so its
        // second log never prints after the screen is gone.
        coroutineScope.cancel()
        super.onDestroy()
    }

    override fun initAny() {
        // Captured by the click lambda below and kept for the life of the listener, so it counts
        // every tap on the image (1, 2, 3…) across the whole session.
        var i = 0
        vb.iv1.setOnClickListener {
            i++
            LogJ.w("----------:${i}")
        }

        LogJ.w("用户id：${AppConst.USER.id}")
        // The "id" extra, if present, becomes the title text; when it is absent the layout's
        // default title stays.
        intent.getStringExtra("id")?.let {
            vb.includeTitle.tvTitle.text = it
        }
        vb.includeTitle.ivBack.setOnClickListener {
            finish()
        }

        initAdapter()
        // Assigning a new array replaces any filters already on the field, leaving only a
        // 50-character cap.
        vb.et.filters = arrayOf<InputFilter>( InputFilter.LengthFilter(50))
        val screenHeight = resources.displayMetrics.heightPixels // 获取屏幕高度
        // The view's height at the moment this line runs is the value kept for the whole drag; it
        // is not re-measured later.
        val searchTextViewHeight: Int = vb.tvTest.height // 获取主页面控件的高度
        val bottomMargin = 480 // 下方空余距离
        // The drag limit keeps the view's top at least bottomMargin pixels above the screen
        // bottom; for example, a 2000 px screen and a 100 px view give 2000 - 100 - 480 = 1420 px
        // as the lowest allowed top.
        val maxTop = (screenHeight - searchTextViewHeight - bottomMargin).toFloat()
        var startTime = 0L
        var dY = 0f
        vb.tvTest.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startTime = System.currentTimeMillis()
                    // Stores the offset between the view's top and the finger so the view keeps
                    // its grab point; for example, view.y 300 and rawY 500 give dY -200, and a
                    // later rawY of 600 moves the view to 400. Returning true here is what makes
                    // the view receive the MOVE and UP events that follow.
                    dY = view.y - event.rawY
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    val newY = event.rawY + dY
                    // coerceIn pins the view between the top of the screen (0) and maxTop, so
                    // dragging past either edge leaves it at that edge.
                    view.y = newY.coerceIn(0F, maxTop)
                    true
                }
                MotionEvent.ACTION_UP -> {
                    val endTime = System.currentTimeMillis()
                    val duration = (endTime - startTime).toDouble()
                    // A press released within 200 ms counts as a tap and shows the toast; longer
                    // presses are treated as drags and show nothing.
                    if (duration <= 200) {
                        UIUtils.showToast("dianjile")
                    }
                    true
                }
                else -> false
            }
        }
    }

    override fun getPresenter(): BasePresenter {
        return BasePresenter()
    }

    private fun initAdapter() {
        // Positions 0 to 30 inclusive give 31 cells labelled t0 to t30; in four columns that is
        // eight rows, the last holding three. Only positions 0 to 27 have branches below, so
        // tapping the last three cells does nothing.
        val datas = mutableListOf<Int>()
        for (i in 0..30) {
            datas.add(i)
        }
        val mAdapter = MyAdapter(datas)
        val mManager = GridLayoutManager(mContext, 4)
        vb.rv.layoutManager = mManager
        vb.rv.adapter = mAdapter

        // Each branch is keyed by the adapter position, which equals the number shown in the cell
        // because the data list holds 0 to 30 in order.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            when (position) {
                0 -> {
                    startActivity(Intent(this, TestJavaActivity::class.java))
                }
                1 -> {
                    EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance()) //参数说明：上下文，是否使用相机按钮，是否使用宽高数据
                        .setFileProviderAuthority(LinkerApplication.MY_PROVIDER_AUTHORITIES)
                        .setCount(22) //参数说明：最大可选数
                        .start(object : SelectCallback() {
                            override fun onResult(photos: ArrayList<Photo>, isOriginal: Boolean) {
                                //photos：返回选取的照片列表
                                //isOriginal：如果开启，则返回是否选择了原图
                                val photo = photos[0]
                                // The watermarked bitmap is built from the first photo's file
                                // path, and Glide then loads it into the same image view that
                                // counts clicks.
                                val bitmap = BitmapUtils.createWaterMarkUseFile(File(photo.path))
                                Glide.with(this@TestKt3Activity).load(bitmap).into(vb.iv1)
                            }

                            override fun onCancel() {
                            }
                        })
                }
                2 -> {
                    MyHelper.startMainActivity(this)
                }
                3 -> {
                    // Opens the camera with request code 5; onActivityResult in this class only
                    // reacts to 1001, so this result is not handled here.
                    EasyPhotos.createCamera(this, false)
                        .setFileProviderAuthority(LinkerApplication.MY_PROVIDER_AUTHORITIES)
                        .start(5)
                }
                4 -> {
                    startActivity(Intent(this, AuthorizeRelevanceOrgActivity::class.java))
                }
                5 -> {
                    val differDays: Long = CreateTimeUtils.differDaysCompareCurrentTime("2022-12-26 16:50:11")
                    LogJ.w("nday:$differDays")
                }
                6 -> {
                    var url =  AppConst.DOMAIN_URL+"/share/examinationSys/#/testCache"
                    // Chooses "&" or "?" depending on whether the URL already has a query, so
                    // userId is appended as a valid parameter either way.
                    url = if (url.contains("?")) {
                        "$url&userId=${AppConst.USER.id}"
                    } else {
                        "$url?userId=${AppConst.USER.id}"
                    }
                    var intent = Intent(mContext, H5ActicleActivity::class.java)
                    intent.putExtra("url",url)
                    intent.putExtra("title","test")
                    startActivity(intent)
                }
                7 -> {
                    RxHttp.get("${AppConst.BASE_URL}api/tree/getDeptUserList")
                        .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
                        .asBaseBean(String::class.java)
                        .`as`(RxLife.`as`(this))
                        .subscribe({
                            LogJ.w(it)
                        }, {
                            Tip.show("${it.message}")
                        })
                }
                8 -> { //添加日历
                    val calendar = Calendar.getInstance()
                    // Start time is exactly two days from now; the end adds 5*60*1000 = 300000 ms,
                    // making the event five minutes long.
                    calendar.add(Calendar.DATE, 2);//2天后的现在时间
                    val isSuccess: Boolean = CalendarReminderUtils.addCalendarEvent(
                        this@TestKt3Activity, "title", "内容",
                        calendar.timeInMillis, calendar.timeInMillis + 5*60*1000, 5
                    )
                    // The toast appears only when addCalendarEvent reports success; a failure
                    // shows nothing.
                    if (isSuccess) {
                        UIUtils.showToast("同步日历成功")
                    }
                }
                9 -> {
                    val intent = Intent(Intent.ACTION_INSERT)
                    intent.data = CalendarContract.Events.CONTENT_URI
                    intent.putExtra(CalendarContract.Events.TITLE, "开会")
                    // Request code 1001 is the one onActivityResult matches to show its toast once
                    // the calendar app returns RESULT_OK.
                    startActivityForResult(intent, 1001)
                }
                10 -> {
                    val results = CallLogUtils.getTodayCallLog(this@TestKt3Activity, false)
                    for (result in results) {
                        // Number and type are joined with no separator, so, for example, number
                        // 10086 with type 1 logs as "100861".
                        LogJ.w("${result.number}${result.type}")
                    }
                }
                11 -> {
                    val result = EmulatorCheckUtil.getSingleInstance().readSysProperty(this, null)
                    LogJ.w("isEmulator:$result")
                }
                12 -> {
                    vb.ivSplash.visibility = View.VISIBLE
                }
                13 -> {
                    startActivity(Intent(this, TestMapActivity::class.java))
                }
                14 -> {
                    startActivity(Intent(this, WorkFlowFormActivity::class.java))
                }
                15 -> {
                    val str =
                        "[{\"id\":\"field5033565056848\",\"title\":\"标题\",\"field\":\"biaoTi\",\"name\":\"FixedTitle\",\"icon\":\"iconfont icon-24gl-title\",\"value\":\"可以赢\",\"valueType\":\"string\",\"props\":{\"placeholder\":\"模板名称+创建人+创建时间\",\"required\":true,\"noProcess\":1,\"sourceType\":0},\"perm\":\"R\"},{\"title\":\"姓名\",\"field\":\"xingMing\",\"name\":\"TextInput\",\"icon\":\"el-icon-edit\",\"value\":\"提个醒\",\"valueType\":\"String\",\"props\":{\"placeholder\":\"请输入\",\"comType\":0,\"maxlength\":50,\"precision\":0,\"required\":false,\"noProcess\":1},\"id\":\"field3389465072689\",\"perm\":\"R\"},{\"title\":\"性别\",\"field\":\"xingBie\",\"name\":\"SelectInput\",\"icon\":\"el-icon-circle-check\",\"value\":\"[{\\\"name\\\":\\\"男\\\",\\\"value\\\":\\\"男\\\"}]\",\"valueType\":\"Array\",\"props\":{\"placeholder\":\"请选择\",\"required\":false,\"noProcess\":1,\"comType\":0,\"options\":[\"男\",\"女\"]},\"id\":\"field8385365111464\",\"perm\":\"R\"},{\"title\":\"出生日期\",\"field\":\"chuShengRiQi\",\"name\":\"DateTime\",\"icon\":\"el-icon-date\",\"value\":\"2016-06-26\",\"valueType\":\"Date\",\"props\":{\"placeholder\":\"请选择\",\"required\":false,\"noProcess\":1,\"format\":\"yyyy-MM-dd\"},\"id\":\"field7246965305013\",\"perm\":\"R\"},{\"title\":\"年龄\",\"field\":\"nianLing\",\"name\":\"TextInput\",\"icon\":\"el-icon-edit\",\"value\":\"66\",\"valueType\":\"String\",\"props\":{\"placeholder\":\"请输入\",\"comType\":1,\"maxlength\":0,\"precision\":0,\"required\":false,\"noProcess\":1},\"id\":\"field6228765083074\",\"perm\":\"R\"},{\"title\":\"体重\",\"field\":\"tiZhong\",\"name\":\"TextInput\",\"icon\":\"el-icon-edit\",\"value\":\"99\",\"valueType\":\"String\",\"props\":{\"placeholder\":\"请输入\",\"comType\":1,\"maxlength\":0,\"precision\":2,\"required\":false,\"noProcess\":1},\"id\":\"field1436265093207\",\"perm\":\"R\"},{\"title\":\"爱好\",\"field\":\"aiHao\",\"name\":\"SelectInput\",\"icon\":\"el-icon-circle-check\",\"value\":\"[{\\\"name\\\":\\\"演奏乐器\\\",\\\"value\\\":\\\"演奏乐器\\\"},{\\\"name\\\":\\\"唱歌\\\",\\\"value\\\":\\\"唱歌\\\"},{\\\"name\\\":\\\"足球\\\",\\\"value\\\":\\\"足球\\\"}]\",\"valueType\":\"Array\",\"props\":{\"placeholder\":\"请选择\",\"required\":false,\"noProcess\":1,\"comType\":1,\"options\":[\"跑步\",\"游泳\",\"篮球\",\"足球\",\"唱歌\",\"演奏乐器\",\"跳舞\",\"电子游戏\",\"棋牌\",\" 社交活动：比如社团、组织、志愿者活动等。当然，这些仅仅是常见的爱好类型，不同的人会有不同的兴趣爱好\"]},\"id\":\"field4497465149803\",\"perm\":\"R\"},{\"title\":\"证件照片\",\"field\":\"zhengJianZhaoPian\",\"name\":\"ImageUpload\",\"icon\":\"el-icon-picture-outline\",\"value\":\"[{\\\"name\\\":\\\"1687769072042643.jpeg\\\",\\\"value\\\":\\\"https://files.example//linker/userfiles/936d4c73775542d3ad840e60554aaecf/upfi/image/2023/06/26/1687769072597-4qnv7olvo0v3rkq2lk29.jpeg\\\"}]\",\"valueType\":\"Array\",\"props\":{\"required\":false,\"noProcess\":1,\"sourceType\":0,\"maxlength\":1},\"id\":\"field5866065324369\",\"perm\":\"R\"},{\"title\":\"个人简介\",\"field\":\"geRenJianJie\",\"name\":\"FileUpload\",\"icon\":\"el-icon-folder-opened\",\"value\":\"[]\",\"valueType\":\"Array\",\"props\":{\"required\":false,\"noProcess\":1,\"placeholder\":\"选择文件\",\"sourceType\":0,\"maxlength\":2,\"maxSize\":100,\"fileTypes\":[\"doc\",\"docx\"]},\"id\":\"field3837165343619\",\"perm\":\"R\"}]"
                    val listBeans: List<FormBean> =
                        Gson().fromJson(str, object : TypeToken<List<FormBean>>() {}.type)
                    // A fixed index picks the third form entry, whose value holds a nested JSON
                    // array as a string that is parsed a second time; the cast throws if that
                    // value is not a String.
                    val formBean = listBeans[2]
                    val simpleBeans: List<SimpleBean> =
                        Gson().fromJson(formBean.value as String, object : TypeToken<List<SimpleBean>>() {}.type)
                    LogJ.w(listBeans.toString())

                }
                16->{
                    startActivity(Intent(this@TestKt3Activity,DailyQuestionActivity2::class.java))
                }
                17->{
                    startActivity(Intent(this@TestKt3Activity,WebViewSystemActivity::class.java).putExtra("url","https://wxaurl.cn/icKPw17iXOf"))
                }
                18->{
                    testHs()
                }
                19->{
                   // The saved companyId from preferences is appended as the companyId query
                   // parameter of the copied download link.
                   val p = SharedPreferencesUtil.getStringData(this@TestKt3Activity,"companyId","")
                    LinkerHelper.copy(this@TestKt3Activity,AppConst.DOMAIN_URL+"/share/examinationSys/#/appDownload?companyId=$p")
                    UIUtils.showToast("app下载地址复制成功")
                }
                20->{
                    startActivity(Intent(this@TestKt3Activity,SwitchRoleActivityNew::class.java).putExtra("from","选择工作身份"))
                }
                21->{
                    startActivity(Intent(this@TestKt3Activity,ExamAnswersActivity::class.java))
                }
                22->{
                    val spannableStringBuilder: SpannableStringBuilder = SpannableStringBuilder("这是一段需要设置颜色和下划线的文字")

//设置颜色
                    val redSpan = ForegroundColorSpan(Color.RED)
                    // End index 17 equals the character count of the text, so this span and the
                    // two after it each cover the whole string.
                    spannableStringBuilder.setSpan(redSpan, 0, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

//设置下划线
                    val underlineSpan = UnderlineSpan()
                    spannableStringBuilder.setSpan(underlineSpan, 0, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val greenSpan = ForegroundColorSpan(Color.GREEN)
                    spannableStringBuilder.setSpan(greenSpan, 0, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    vb.tvTest.text = spannableStringBuilder
                }
                23->{
                    val p: Product = Product()
                    p.productName = "haha"
                    p.fileNum = "2"
                    // putExtra accepts the Product only because it is Serializable or Parcelable;
                    // the receiving screen reads it back under key "p".
                    startActivity(Intent(mContext, QuotaHomeDisActivity::class.java).putExtra("p", p))
                }
                24->{
                    startActivity(Intent(mContext,QuotaHomeActivity::class.java))
                }
                25->{
                    val probList = mutableListOf<Double>()
                    val orderProb = mutableListOf<Double>()
                    probList.add(0.96)
                    probList.add(0.95)
                    probList.add(0.98)
                    probList.add(0.88)
                    probList.add(0.91)
                    // sortedBy returns a new ascending list and leaves probList untouched; the log
                    // shows [0.88, 0.91, 0.95, 0.96, 0.98].
                    val newList = probList.sortedBy { it }
                    orderProb.addAll(newList)
                    LogJ.w(orderProb.toString())
                }
                26->{
                    try {
                        // 将日期字符串解析为日期对象
                        var calendarA =  Calendar.getInstance()
                        // Any parse failure of either date string falls through to the catch,
                        // which logs only the exception message.
                        calendarA.time = WheelTime.dateFormat.parse("2023-11-10")
                        var calendarB =  Calendar.getInstance()
                        calendarB.time = WheelTime.dateFormat.parse("2023-11-11")
                         // The compareTo result is negative, zero or positive depending on whether
                         // A is before, equal to or after B.
                         calendarA.compareTo(calendarB)
                    }catch (e:Exception){
                        LogJ.w("msg:"+e.message)
                    }

                }
                27->{
                    testCor()
                }
            }
        }
    }
    /**
     * Starts on the main thread, moves to the IO pool for the delay and the first log, then
     * resumes on main for the second log. So the two log lines show different threads, about five
     * seconds after the tap.
     */
    fun testCor(){
        coroutineScope.launch {
            withContext(Dispatchers.IO) {
                delay(5000)
                Log.w("zcq","onCreate1: ${Thread.currentThread()}")
            }
            Log.w("zcq","onCreate2: ${Thread.currentThread()}")
        }
    }

    /**
     * Fetches a tree of office users for the current user id with 60*1000 = 60000 ms connect, read
     * and write timeouts. The response is parsed as TeamBean and delivered on the main thread. The
     * success handler returns early on a null result, and the error handler does nothing.
     */
    fun testHs() {
        RxHttp.get("${AppConst.BASE_URL}task/api/task/office/officeUserTreeNode")
            .connectTimeout(60*1000)
            .readTimeout(60*1000)
            .writeTimeout(60*1000)
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .add("userId", AppConst.USER.id)
            .asBaseBean(TeamBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(this))
            .subscribe(
                { res ->
                    if (res==null){
                        return@subscribe
                    }
                },
                { error ->
                })
    }

    /**
     * Only a RESULT_OK from request 1001, the calendar insert started by cell 9, shows a toast;
     * cancelled results and other request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                1001 -> {
                    Tip.show("保存成功")
                }
            }
        }
    }

    /**
     * The presenter's loading callbacks are routed to the waiting-dialog helpers inherited from
     * BaseActivity.
     */
    override fun showLoading() {
        showWaitingDialog(false)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun handleMessage(message: Message) {
    }

    override fun showMessage(message: String) {
    }

    /**
     * Binds each integer to the cell's text view with a "t" prefix, so item 7 shows as "t7"; the
     * list passed in is the one initAdapter builds.
     */
    class MyAdapter(data: MutableList<Int>) :
        BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_test_textview, data) {
        override fun convert(holder: BaseViewHolder, item: Int) {
            holder.setText(R.id.tv, "t$item")
        }
    }
}
