package com.telredex.linker

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.telredex.linker.Harness.tap
import com.telredex.linker.Harness.waitFor
import com.telredex.linker.functional.WebViewSystemActivity
import com.telredex.linker.functional.dailyQuestion.DailyQuestionRecordsActivity
import com.telredex.linker.functional.dailyQuestion.QuestionDetailActivity
import com.telredex.linker.functional.exam.ExamAnswersActivity
import com.telredex.linker.functional.exam.ExamDetailActivity
import com.telredex.linker.functional.exam.ExamResultActivity
import com.telredex.linker.functional.exam.ExamWrongActivity
import com.telredex.linker.ui.activity_.main.DailyQuestionActivity2
import android.app.Dialog
import android.content.Intent
import android.os.Parcel
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.functional.exam.ExamStatisticsActivity
import com.telredex.linker.functional.other.StudyTestFilterActivity
import com.telredex.linker.ui.activity_.studytest.AddTestActivity
import com.telredex.linker.ui.activity_.studytest.CloudClassRoomActivity
import com.telredex.linker.ui.activity_.studytest.SelectTestActivity
import org.junit.After
import com.telredex.linker.ui.activity.LookUpPDFActivity
import com.telredex.linker.ui.activity_.knowledge.DownloadAcitvity
import com.telredex.linker.utils.db.DbManger
import com.telredex.linker.utils.download.DownloadService_
import com.telredex.linker.functional.main.adapter.HomeTaskAdapter
import com.telredex.linker.functional.new_edition.fragment.PersonTaskFragment
import com.telredex.linker.ui.activity_.meeting.fragment.ZhiboDetailFragment_new
import com.telredex.linker.ui.activity_.meeting.fragment.ZhiBoMuLuFragment
import org.robolectric.shadows.ShadowDialog
import com.telredex.linker.ui.activity_.studytest.CreateStudyTestActivity
import com.telredex.linker.ui.activity_.studytest.TestListActivity
import com.telredex.linker.utils.MenuJump
import com.telredex.linker.ui.activity_.meeting.MeetingListAcitivity
import com.telredex.linker.ui.activity_.meeting.SuperPlayerActivity
import com.telredex.linker.ui.activity_.online.CustomerAnalysisActivity
import com.telredex.linker.ui.activity_.online.CustomerAnalysisDetailActivity
import com.telredex.linker.ui.activity_.online.fragment.CustomerAnalysisFragment
import com.telredex.linker.ui.activity_.knowledge.KnowledgeFieldActivity
import com.telredex.linker.ui.activity_.knowledge.SeeFileActivity
import com.telredex.linker.ui.activity_.survey.SurveyChooseActivity
import com.telredex.linker.ui.activity_.survey.SurveyCommonActivity
import com.telredex.linker.ui.activity_.survey.SurveyCreateActivity
import com.telredex.linker.ui.activity_.survey.SurveyEditActivity
import com.telredex.linker.ui.activity_.survey.SurveyListAcitivity
import com.telredex.linker.ui.activity_.survey.SurveyRatingActivity
import com.telredex.linker.ui.activity_.survey.SurveyTongjiActivity
import com.telredex.linker.utils.bean.WorkItem
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import android.app.AlertDialog

/** Knowledge files, cloud-classroom articles, exams, the daily question, live streams, questionnaires, online statistics. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class KnowledgeTest {
    private val store get() = Harness.server.store()

    @Before
    fun setUp() {
        Harness.pointAtServer()
    }

    /** Opens the screen the activity [from] has just started. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        return Robolectric.buildActivity(type, Harness.startedIntent(from, type)).setup().get().also { Harness.idle() }
    }

    @After
    fun tearDown() {
        GlobalVar.allMember.clear()
    }

    /** Logs in (unless [home] is given) and opens the workbench menu code [code] as the home grid does. */
    private fun <T : Activity> menu(code: String, type: Class<T>, home: Activity = Harness.loginToHome()): T {
        MenuJump.menuGoTo(home, WorkItem().apply { href = code; name = code })
        return next(home, type)
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The row of [list] showing [text] (waits for it). */
    private fun row(list: RecyclerView, text: String): View {
        var found: View? = null
        waitFor("a row with $text") {
            found = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { r -> texts(r).any { it.contains(text) } }
            found != null
        }
        return found!!
    }

    /** The right button of the confirm dialog (MyDialogView's, a layer over [a]'s window). */
    private fun confirm(a: Activity): View = (a.window.decorView as ViewGroup).let { it.getChildAt(it.childCount - 1) }.findViewById(R.id.tv_right)

    private fun mine(table: String) = store.where(table, "userId", "u1")

    // Today's question answered and marked by the server, then listed and shown in detail.
    @Test
    fun dailyQuestionIsAnsweredMarkedListedAndShown() {
        val records = menu("122", DailyQuestionRecordsActivity::class.java)
        val list = records.findViewById<RecyclerView>(R.id.rv)
        row(list, "感冒灵颗粒每袋多少克")
        // Today's question (d2, not yet answered) opens for answering.
        val question = next(records, DailyQuestionActivity2::class.java)
        val options = question.findViewById<RecyclerView>(R.id.rv_data)
        tap(question.findViewById(R.id.tv_submit))
        assertEquals("请选择答案", ShadowToast.getTextOfLatestToast())
        tap(row(options, "青霉素类").findViewById(R.id.ll_option))
        tap(question.findViewById(R.id.tv_submit))
        waitFor("the stored answer") { mine("dailyAnswers").any { it.get("everydayId").asString == "d2" } }
        val answer = mine("dailyAnswers").first { it.get("everydayId").asString == "d2" }
        assertEquals("B" to 1, answer.get("userOption").asString to answer.get("isCorrect").asInt)
        Harness.screenshot(question.window.decorView, "36-answered")

        // The history lists it; its row opens the detail.
        val again = menu("122", DailyQuestionRecordsActivity::class.java)
        tap(row(again.findViewById(R.id.rv), "阿莫西林属于哪类抗生素"))
        val detail = next(again, QuestionDetailActivity::class.java)
        waitFor("the detail") { detail.findViewById<TextView>(R.id.tv_status).text == "恭喜回答正确" }
        assertEquals("B", detail.findViewById<TextView>(R.id.tv_right_key).text.toString())
        Harness.screenshot(detail.window.decorView, "36-detail")
        // Every question answered: nothing opens for answering now.
        Harness.idle()
        assertNull(shadowOf(again).peekNextStartedActivity())
    }

    // An exam taken, scored by the server from the right answers; result, details and wrong answers.
    @Test
    fun examIsTakenScoredRankedAndReviewed() {
        val tests = menu("118", TestListActivity::class.java)
        val list = tests.findViewById<RecyclerView>(R.id.rv_all)
        tap(row(list, "感冒灵颗粒知识考试").findViewById(R.id.rl_root))
        tap(confirm(tests)) // 只有一次答题机会
        val exam = next(tests, ExamAnswersActivity::class.java)
        val options = exam.findViewById<RecyclerView>(R.id.rv)
        tap(row(options, "10克"))
        tap(exam.findViewById(R.id.tv_next))
        tap(row(options, "头孢类")) // wrong: 青霉素类 is right
        tap(exam.findViewById(R.id.tv_next)) // 提交
        tap(confirm(exam))
        waitFor("the stored record") { store.where("examAnswers", "examId", "e1").isNotEmpty() }
        val record = store.where("examAnswers", "examId", "e1").first()
        assertEquals(50 to 1, record.get("userScore").asInt to record.get("userWrong").asInt)

        val result = next(exam, ExamResultActivity::class.java)
        waitFor("the score") { result.findViewById<TextView>(R.id.tv_score).text == "50" }
        assertEquals("第1名", result.findViewById<TextView>(R.id.tv_ranking).text.toString())
        Harness.screenshot(result.window.decorView, "34-result")
        tap(result.findViewById(R.id.tv_look_detail))
        val detail = next(result, ExamDetailActivity::class.java)
        waitFor("the details") { detail.findViewById<View>(R.id.tv_look_wrong).visibility == View.VISIBLE }
        assertEquals("错题数：1", detail.findViewById<TextView>(R.id.tv_wrong_num).text.toString())
        Harness.screenshot(detail.window.decorView, "34-detail")
        tap(detail.findViewById(R.id.tv_look_wrong))
        val wrong = next(detail, ExamWrongActivity::class.java)
        row(wrong.findViewById(R.id.rv), "阿莫西林属于哪类抗生素")

        // An exam taken once opens its details, not a second attempt.
        val again = menu("118", TestListActivity::class.java)
        tap(row(again.findViewById(R.id.rv_all), "感冒灵颗粒知识考试").findViewById(R.id.rl_root))
        next(again, ExamDetailActivity::class.java)
    }

    // Time running out submits the answers; one result page opens, with the record the submit returned.
    @Test
    fun examWhoseTimeRunsOutOpensOneResultPage() {
        store.find("exams", "e1")!!.addProperty("times", "0")
        val tests = menu("118", TestListActivity::class.java)
        tap(row(tests.findViewById(R.id.rv_all), "感冒灵颗粒知识考试").findViewById(R.id.rl_root))
        tap(confirm(tests)) // 只有一次答题机会
        val exam = next(tests, ExamAnswersActivity::class.java)
        waitFor("the end tip") { exam.window.decorView.findViewById<TextView>(R.id.tv_message)?.text == "考试已结束" }
        tap(confirm(exam))
        waitFor("the stored record") { store.where("examAnswers", "examId", "e1").isNotEmpty() }
        val id = store.where("examAnswers", "examId", "e1").first().get("id").asString
        val opened = mutableListOf<String?>()
        waitFor("the result page") { generateSequence { shadowOf(exam).nextStartedActivity }.forEach { opened.add(it.getStringExtra("recordId")) }; id in opened }
        assertEquals(listOf(id), opened)
    }

    // A question with no options (a fill-in without blanks) shows none, not the previous question's.
    @Test
    fun examQuestionWithoutOptionsShowsNoneOfThePreviousQuestions() {
        store.add("banks", mapOf("id" to "b3", "companyId" to "c1", "subjectContent" to "简述感冒灵颗粒的用法。", "subjectType" to 4, "options" to emptyList<Any>()))
        store.find("exams", "e1")!!.getAsJsonArray("banks")[1].asJsonObject.addProperty("bankId", "b3")
        val tests = menu("118", TestListActivity::class.java)
        tap(row(tests.findViewById(R.id.rv_all), "感冒灵颗粒知识考试").findViewById(R.id.rl_root))
        tap(confirm(tests)) // 只有一次答题机会
        val exam = next(tests, ExamAnswersActivity::class.java)
        val options = exam.findViewById<RecyclerView>(R.id.rv)
        row(options, "10克")
        tap(exam.findViewById(R.id.tv_next))
        assertEquals(0, (options.adapter as com.telredex.linker.functional.exam.adapter.ExamAdapter).data.size)
    }

    // A practice I answered, once stopped, opens its statistics with my record.
    @Test
    fun stoppedPracticeOpensItsStatisticsWithMyRecord() {
        store.find("exams", "e2")!!.addProperty("isTerminate", "1")
        val tests = menu("118", TestListActivity::class.java)
        tap(row(tests.findViewById(R.id.rv_all), "阿莫西林胶囊练习").findViewById(R.id.rl_root))
        assertEquals("ea1", Harness.startedIntent(tests, ExamStatisticsActivity::class.java).getStringExtra("userRecordId"))
    }

    // The articles; one read through its H5 page counts as read (the badge goes down) and is kept as a favourite, then dropped.
    @Test
    fun articleIsReadCountedAndKeptAsAFavourite() {
        val cloud = menu("108", CloudClassRoomActivity::class.java)
        val badge = cloud.findViewById<TextView>(R.id.tv_hongdian_customer)
        waitFor("the unread count") { badge.visibility == View.VISIBLE && badge.text == "2" }
        val list = cloud.findViewById<RecyclerView>(R.id.rv)
        row(list, "感冒灵颗粒的合理用药")
        row(list, "阿莫西林胶囊说明") // a3, read already
        tap(row(list, "冬季呼吸道疾病防治").findViewById(R.id.ll_root))
        val web = next(cloud, WebViewSystemActivity::class.java)
        // The web view is a host here: the test loads its page over HTTP as the view would.
        val page = web.intent.getStringExtra("url")!!
        val html = URL(page).readText()
        assertEquals(listOf("a3", "a2"), mine("articleReads").map { it.get("articleId").asString })
        Harness.screenshot(cloud.window.decorView, "33-articles")
        cloud.getPoint()
        waitFor("the count going down") { badge.text == "1" }
        // The page's favourite link keeps it; the favourites list shows it.
        URL(URL(page), Regex("href=\"([^\"]+)\"").find(html)!!.groupValues[1]).readText()
        assertEquals(listOf("a2"), mine("collects").map { it.get("sourceId").asString })
        tap(cloud.findViewById(R.id.tv_right)) // 收藏
        val favourites = next(cloud, CloudClassRoomActivity::class.java)
        row(favourites.findViewById(R.id.rv), "冬季呼吸道疾病防治")
        Harness.screenshot(favourites.window.decorView, "33-favourites")
        // An article since removed is dropped from the favourites on confirming.
        store.remove("articles", "a2")
        tap(cloud.findViewById(R.id.tv_right))
        val again = next(cloud, CloudClassRoomActivity::class.java)
        tap(row(again.findViewById(R.id.rv), "冬季呼吸道疾病防治").findViewById(R.id.ll_root))
        tap(confirm(again)) // 是
        waitFor("the favourite dropped") { mine("collects").isEmpty() }
    }

    // Files found by name, one opened (the PDF fetched from the stand-in), shared and its reading time recorded.
    @Test
    fun knowledgeFileIsFoundReadSharedAndTimed() {
        val field = menu("103", KnowledgeFieldActivity::class.java)
        val list = field.findViewById<RecyclerView>(R.id.recycle_display_file)
        row(list, "冬季用药指南")
        row(list, "阿莫西林胶囊宣传图")
        val search = field.findViewById<EditText>(R.id.et_search)
        search.setText("说明书")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("the files named so") { list.childCount == 1 }
        Harness.screenshot(field.window.decorView, "32-files")
        tap(row(list, "感冒灵颗粒说明书"))
        val see = next(field, SeeFileActivity::class.java)
        waitFor("the PDF's pages") { texts(see.window.decorView).contains("PDF: 3 pages") }
        Harness.screenshot(see.window.decorView, "32-file")
        // Sharing to WeChat records the share (the WeChat stand-in is not installed).
        tap(see.findViewById<View>(R.id.iv_right))
        tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.ll_weixin))
        waitFor("the share") { mine("shares").map { it.get("sourceId").asString } == listOf("f1") }
        // Leaving after more than 1.5 s records the reading time.
        Thread.sleep(1600)
        tap(see.findViewById<View>(R.id.iv_back))
        waitFor("the reading") { mine("fileReads").isNotEmpty() }
        assertEquals("f1", mine("fileReads")[0].get("fileId").asString)
        assertTrue(mine("fileReads")[0].get("readTimes").asInt >= 1)
    }

    // The files narrowed by a detail label, then a product, then a type, as the server filters them.
    @Test
    fun knowledgeFilesAreFilteredByLabelProductAndType() {
        val field = menu("103", KnowledgeFieldActivity::class.java)
        val list = field.findViewById<RecyclerView>(R.id.recycle_display_file)
        val names = listOf("感冒灵颗粒说明书", "阿莫西林胶囊宣传图", "冬季用药指南")
        fun shown() = (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }.filter { it in names }.toSet()
        fun pick(tab: Int, label: String) {
            tap(field.findViewById(tab))
            fun find(v: View): View? = if (v is TextView && v.text == label) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            // The popup may wait for the server's labels.
            var item: View? = null
            waitFor("$label in the popup") { item = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView?.let(::find); item != null }
            tap(item!!)
        }
        waitFor("every file") { shown() == names.toSet() }
        pick(R.id.tv_detail, "适应症")
        waitFor("the label's files") { shown() == setOf("感冒灵颗粒说明书", "冬季用药指南") }
        tap(field.findViewById(R.id.tv_product))
        tap(row(field.findViewById(R.id.rv_pop), "感冒灵颗粒"))
        waitFor("the product's file") { shown() == setOf("感冒灵颗粒说明书") }
        Harness.screenshot(field.window.decorView, "32-filtered")
        pick(R.id.tv_file, "宣传资料")
        waitFor("none of that type") { list.adapter!!.itemCount == 0 }
    }

    // A file put on the download list is fetched by DownloadService_, listed finished in the downloads and opened there.
    @Test
    fun knowledgeFileIsDownloadedAndOpenedFromTheDownloads() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
        val field = menu("103", KnowledgeFieldActivity::class.java)
        tap(row(field.findViewById(R.id.recycle_display_file), "感冒灵颗粒说明书"))
        val see = next(field, SeeFileActivity::class.java)
        tap(see.find(R.id.iv_left_to_tv_right)) // 下载
        // The system's side of binding DownloadService_, which Robolectric leaves out: the service made, its binder handed
        // to whoever binds, onBind called on the first bind; it fetches the file from the stand-in.
        val service = Robolectric.buildService(DownloadService_::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(android.content.ComponentName(app, DownloadService_::class.java), service.DownloadServiceBinder())
        tap(shadowOf(app).latestPopupWindow.contentView.findViewById(R.id.ll_botton)) // 下载到下载列表
        service.onBind(Intent(see, DownloadService_::class.java))
        waitFor("the file downloaded") { DbManger(app).queryAllFiles("1").any { it.id == "f1" } }
        assertEquals(URL(Harness.server.domain() + "/upload/file/f1.pdf").readBytes().size.toLong(),
            java.io.File(com.telredex.linker.utils.download.DownLoadManager.getBasePath(app) + "感冒灵颗粒说明书.pdf").length())
        tap(field.find(R.id.tv_right)) // 下载列表
        val downloads = next(field, DownloadAcitvity::class.java)
        val done = row(downloads.find(R.id.rv), "感冒灵颗粒说明书")
        Harness.screenshot(downloads.window.decorView, "32-downloads")
        tap(done)
        val pdf = next(downloads, LookUpPDFActivity::class.java)
        waitFor("the PDF's pages") { texts(pdf.window.decorView).contains("PDF: 3 pages") }
    }

    // A waiting download checked in one edit and cancelled is not deleted with the finished file picked in the next.
    @Test
    fun downloadsDeleteOnlyTheRowsPickedInThisEdit() {
        val app = RuntimeEnvironment.getApplication()
        val field = menu("103", KnowledgeFieldActivity::class.java)
        val db = DbManger(app)
        for ((id, name) in listOf("f1" to "感冒灵颗粒说明书", "f3" to "冬季用药指南"))
            db.insert(com.telredex.linker.utils.bean.File().apply { this.id = id; fileName = name; fileSuffix = "pdf"; fileSize = "2048"; storePath = "upload/file/$id.pdf" })
        db.update(com.telredex.linker.utils.bean.File().apply { id = "f1" }) // f1 finished, f3 still waiting
        shadowOf(app).setComponentNameAndServiceForBindService(android.content.ComponentName(app, DownloadService_::class.java),
            Robolectric.buildService(DownloadService_::class.java).create().get().DownloadServiceBinder())
        tap(field.find(R.id.tv_right)) // 下载列表
        val downloads = next(field, DownloadAcitvity::class.java)
        val rv = downloads.find<RecyclerView>(R.id.rv)
        val edit = downloads.find<TextView>(R.id.tv_right)
        tap(edit) // 编辑
        tap(row(rv, "冬季用药指南").findViewById(R.id.checkbox))
        tap(edit) // 取消
        tap(edit) // 编辑
        tap(row(rv, "感冒灵颗粒说明书").findViewById(R.id.checkbox))
        assertEquals("删除 (1)", downloads.find<TextView>(R.id.tv_delete).text.toString())
        tap(downloads.find(R.id.tv_delete))
        tap((ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        assertEquals(listOf("f3"), db.queryAllFiles().map { it.id })
    }

    // The online statistics of today and of 7 days, counted from the stored records; a count opens its records.
    @Test
    fun onlineStatisticsCountTheStoredRecords() {
        val now = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        val lastWeek = java.time.LocalDate.now().minusDays(3).toString() + " 10:00:00"
        store.add("dailyAnswers", mapOf("everydayId" to "d2", "userId" to "u1", "bankId" to "b2", "userOption" to "B", "isCorrect" to 1, "createDate" to now))
        store.add("dailyAnswers", mapOf("everydayId" to "d1", "userId" to "u1", "bankId" to "b1", "userOption" to "B", "isCorrect" to 0, "createDate" to lastWeek))
        store.add("articleReads", mapOf("articleId" to "a1", "userId" to "u1", "createDate" to now))
        store.add("articleReads", mapOf("articleId" to "a2", "userId" to "u2", "createDate" to now)) // another user: not mine
        store.add("examAnswers", mapOf("examId" to "e1", "userId" to "u1", "userScore" to 80, "userTime" to 120, "endTime" to lastWeek))
        val stats = menu("110", CustomerAnalysisActivity::class.java)
        val pager = stats.findViewById<ViewPager>(R.id.vp)
        fun page(i: Int) = (pager.adapter as FragmentPagerAdapter).getItem(i).view!!
        fun text(id: Int) = page(pager.currentItem).findViewById<TextView>(id).text.toString()
        // It opens on the last 7 days.
        waitFor("the week's counts") { text(R.id.tv_answer_times) == "2" && text(R.id.tv_study_test_submit) == "1" && text(R.id.tv_read_num) == "1" }
        assertEquals("50.0%", text(R.id.tv_correct_rate))
        assertEquals("80.0", text(R.id.tv_ave_score))
        assertEquals("1", text(R.id.tv_read_num))
        Harness.screenshot(stats.window.decorView, "39-week")
        pager.currentItem = 0 // 今天
        waitFor("today's counts") { text(R.id.tv_answer_times) == "1" && text(R.id.tv_correct_rate) == "100.0%" }
        assertEquals("0", text(R.id.tv_study_test_submit))
        // The read count opens its records.
        tap(page(0).findViewById(R.id.rl_read_num))
        val detail = next(stats, CustomerAnalysisDetailActivity::class.java)
        row(detail.findViewById(R.id.rv), "感冒灵颗粒的合理用药")
        Harness.screenshot(detail.window.decorView, "39-reads")
    }

    // The streams listed; one opened in the player counts the viewer joining and, on closing, leaving.
    @Test
    fun liveStreamCountsJoiningAndLeaving() {
        val meetings = menu("111", MeetingListAcitivity::class.java)
        val list = meetings.findViewById<RecyclerView>(R.id.rv)
        row(list, "冬季用药回放")
        Harness.screenshot(meetings.window.decorView, "37-streams")
        tap(row(list, "感冒灵颗粒新品发布直播").findViewById(R.id.ll_root))
        waitFor("the player") { shadowOf(meetings).peekNextStartedActivity() != null }
        val player = Robolectric.buildActivity(SuperPlayerActivity::class.java, shadowOf(meetings).nextStartedActivity).setup()
        waitFor("joining counted") { mine("liveViews").size == 1 }
        assertEquals("lv1", mine("liveViews")[0].get("liveId").asString)
        // Leaving names the record that the join's answer gave the player.
        waitFor("the join's answer") { !(SuperPlayerActivity::class.java.getDeclaredField("recordId").apply { isAccessible = true }.get(player.get()) as String?).isNullOrEmpty() }
        Harness.screenshot(player.get().window.decorView, "37-player")
        player.pause().stop().destroy()
        waitFor("leaving counted") { mine("liveViews")[0].has("leaveTime") }
    }

    // A type-10 notice in the message centre (drawer -> 消息通知) opens the player on its stream.
    @Test
    fun liveStreamOpensFromItsType10Notice() {
        store.find("notices", "n6").addProperty("createDate", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '))
        val home = Harness.loginToHome()
        home.findViewById<com.google.android.material.navigation.NavigationView>(R.id.nav).menu.performIdentifierAction(1, 0)
        val notices = next(home, com.telredex.linker.functional.main.NoticeActivity::class.java)
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        var notice: View? = null
        waitFor("the notice") { Harness.idle(); notice = all(notices.window.decorView).firstOrNull { it.id == R.id.ll_root && it.findViewById<TextView>(R.id.tv_task_title)?.text == "直播课堂回放" }; notice != null }
        tap(notice!!)
        val player = next(notices, SuperPlayerActivity::class.java)
        waitFor("joining counted") { mine("liveViews").map { it.get("liveId").asString } == listOf("lv1") }
        Harness.screenshot(player.window.decorView, "37-notice")
    }

    // A stream's catalogue (目录) lists its video, and still does once the system recreates the player on a turn of the device.
    @Test
    fun liveStreamCatalogueStillListsItsVideoAfterTheDeviceTurns() {
        store.find("lives", "lv1")!!.add("videoList", com.google.gson.Gson().toJsonTree(listOf(mapOf("id" to "vd1", "name" to "感冒灵颗粒新品介绍", "adress" to "video/vd1.mp4", "duration" to 600))))
        val meetings = menu("111", MeetingListAcitivity::class.java)
        tap(row(meetings.findViewById(R.id.rv), "感冒灵颗粒新品发布直播").findViewById(R.id.ll_root))
        val player = Robolectric.buildActivity(SuperPlayerActivity::class.java, Harness.startedIntent(meetings, SuperPlayerActivity::class.java)).setup()
        val catalogue = { player.get().supportFragmentManager.fragments.filterIsInstance<ZhiBoMuLuFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.rv) }
        waitFor("the catalogue") { catalogue() != null }
        row(catalogue()!!, "感冒灵颗粒新品介绍")
        // A turn of the device: the pages come back from the saved state.
        player.recreate()
        waitFor("the catalogue again") { catalogue() != null }
        row(catalogue()!!, "感冒灵颗粒新品介绍")
    }

    private fun <T : View> Activity.find(id: Int): T = window.decorView.findViewById(id)

    /** [a]'s result handed back to [caller], which started it with [a]'s intent. */
    private fun result(caller: Activity, a: Activity) = shadowOf(caller).receiveResult(a.intent, shadowOf(a).resultCode, shadowOf(a).resultIntent)

    /** The exam list's row of [name]: its "more" menu opened and [item] (编辑 / 统计) picked. */
    private fun more(tests: Activity, name: String, item: Int) {
        tap(row(tests.findViewById(R.id.rv_all), name).findViewById(R.id.iv_more))
        tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(item))
    }

    // A stream put on my day opens from its home row; a comment saved and listed, a tip ordered (left unpaid).
    @Test
    fun liveStreamFromAHomeRowTakesACommentAndATip() {
        val today = java.time.LocalDate.now()
        store.add("tasks", mapOf("userId" to "u1", "taskType" to "152", "taskGroupid" to "lv1", "title" to "感冒灵颗粒新品发布直播",
            "status" to "1", "startTime" to "$today 14:00:00", "endTime" to "$today 16:00:00"))
        val home = Harness.loginToHome()
        val day = home.supportFragmentManager.fragments.filterIsInstance<PersonTaskFragment>().first()
        val tasks = day.vb.rv.adapter as HomeTaskAdapter
        waitFor("the stream's row") { tasks.data.any { it.taskType == "152" } }
        val position = tasks.headerLayoutCount + tasks.data.indexOfFirst { it.taskType == "152" }
        var stream: View? = null
        waitFor("its row shown") { stream = day.vb.rv.findViewHolderForAdapterPosition(position)?.itemView; stream != null }
        tap(stream!!.findViewById(R.id.view_container))
        val player = next(home, SuperPlayerActivity::class.java)
        waitFor("joining counted") { mine("liveViews").map { it.get("liveId").asString } == listOf("lv1") }
        // A comment on the details tab is saved and listed.
        player.find<EditText>(R.id.edit_text).setText("期待新品上市")
        tap(player.find(R.id.tv_submit))
        waitFor("the stored comment") { store.where("liveComments", "contentId", "lv1").map { it.get("content").asString } == listOf("期待新品上市") }
        val detail = player.supportFragmentManager.fragments.filterIsInstance<ZhiboDetailFragment_new>().single()
        row(detail.requireView().findViewById(R.id.rv), "期待新品上市")
        Harness.screenshot(player.window.decorView, "37-comment")
        // A tip: the first time its rules are shown, then the 1元 preset ordered; WeChat would pay it.
        tap(player.find(R.id.iv_hongbao))
        tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.tv_sure))
        tap(player.find(R.id.tv_sure))
        waitFor("the order") { mine("liveRewards").isNotEmpty() }
        assertEquals(listOf("lv1", "1.00", "0"), listOf("liveId", "orderPrice", "payState").map { mine("liveRewards").single().get(it).asString })
        waitFor("the pay sheet") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<TextView>(R.id.tv_money)?.text == "1元" }
    }

    // A tip of my own amount (自定义): nothing at 0, then ordered at 8.8.
    @Test
    fun liveStreamTipOfACustomAmountAboveNothing() {
        val meetings = menu("111", MeetingListAcitivity::class.java)
        tap(row(meetings.findViewById(R.id.rv), "感冒灵颗粒新品发布直播").findViewById(R.id.ll_root))
        val player = next(meetings, SuperPlayerActivity::class.java)
        tap(player.find(R.id.iv_hongbao))
        tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.tv_sure))
        tap(row(player.find(R.id.rv_pop), "自定义").findViewById(R.id.tv))
        val amount = player.find<EditText>(R.id.edit_text_)
        amount.setText("0")
        Harness.screenshot(player.window.decorView, "37-tip")
        tap(player.find(R.id.tv_sure))
        assertEquals("打赏金额必须大于0", ShadowToast.getTextOfLatestToast())
        assertTrue(mine("liveRewards").isEmpty())
        amount.setText(".")
        tap(player.find(R.id.tv_sure))
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast())
        amount.setText("8.8")
        tap(player.find(R.id.tv_sure))
        waitFor("the order") { mine("liveRewards").isNotEmpty() }
        assertEquals("8.80", mine("liveRewards").single().get("orderPrice").asString)
        val pay = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        waitFor("the pay sheet") { pay.findViewById<TextView>(R.id.tv_money)?.text == "8.8元" }
        Harness.screenshot(pay, "37-pay")
        // Reopened, the panel orders its 1元 preset, not the emptied custom box.
        tap(player.find(R.id.iv_hongbao))
        tap(player.find(R.id.tv_sure))
        waitFor("the preset's order") { mine("liveRewards").map { it.get("orderPrice").asString } == listOf("8.80", "1.00") }
    }

    // A lead's paper made from questions picked in the bank, published, edited and its statistics counted.
    @Test
    fun examPaperIsMadeFromPickedQuestionsEditedAndCounted() {
        val home = Harness.loginToHome()
        tap(home.findViewById(R.id.rl_work)) // the team tab loads the members a paper's scope is named from
        waitFor("the team") { GlobalVar.allMember.isNotEmpty() }
        val tests = menu("118", TestListActivity::class.java, home)
        tap(tests.findViewById<View>(R.id.iv_right)) // +
        val create = next(tests, CreateStudyTestActivity::class.java)
        create.find<EditText>(R.id.et_title).setText("感冒药进阶考试")
        // From tomorrow to next week, as the time pickers set them (a paper not started can still be edited).
        val day = java.time.format.DateTimeFormatter.ofPattern("yyyy年MM月dd日")
        create.find<TextView>(R.id.tv_start_time_day).text = java.time.LocalDate.now().plusDays(1).format(day)
        create.find<TextView>(R.id.tv_end_time_day).text = java.time.LocalDate.now().plusDays(7).format(day)
        tap(row(create.find(R.id.rv_types), "考试").findViewById(R.id.tv))
        tap(row(create.find(R.id.rv_method), "自定义").findViewById(R.id.tv))
        tap(create.find(R.id.tv_right)) // 下一步
        val add = next(create, AddTestActivity::class.java)
        val paper = store.where("exams", "createById", "u1").single { it.get("examName").asString == "感冒药进阶考试" }
        assertEquals(listOf("2", "501", "0", "[\"u1\"]"), listOf("examType", "examWay", "examState", "examScope").map { paper.get(it).toString().trim('"') })

        // 添加试题: every type in the filter, then two single-choice questions picked from the bank.
        tap(add.find(R.id.rl_add))
        val filter = next(add, StudyTestFilterActivity::class.java)
        tap(filter.find(R.id.tv_right)) // 查找
        result(add, filter)
        waitFor("the question picker") { shadowOf(add).peekNextStartedActivity() != null }
        // A device hands the picker its extras through a parcel (its own copy of the list so far).
        val parcel = Parcel.obtain().apply { shadowOf(add).nextStartedActivity.writeToParcel(this, 0); setDataPosition(0) }
        val pick = Robolectric.buildActivity(SelectTestActivity::class.java, Intent.CREATOR.createFromParcel(parcel)).setup().get()
        val single = (pick.find<ViewPager>(R.id.vp).adapter as FragmentPagerAdapter).getItem(0).view!!.findViewById<RecyclerView>(R.id.rv)
        tap(row(single, "感冒灵颗粒每袋多少克").findViewById(R.id.ll_root))
        tap(row(single, "阿莫西林属于哪类抗生素").findViewById(R.id.ll_root))
        assertEquals("确定(2)", pick.find<TextView>(R.id.tv_right).text.toString())
        tap(pick.find(R.id.tv_right))
        row(add.find(R.id.rv), "单选题 (2)")
        Harness.screenshot(add.window.decorView, "35-paper")
        tap(add.find(R.id.tv_right)) // 提交 -> 发布考试
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_1))
        waitFor("published") { paper.get("examState").asString == "1" }
        assertEquals(listOf("b1", "b2"), paper.getAsJsonArray("banks").map { it.asJsonObject.get("bankId").asString })
        result(create, add)
        assertTrue(create.isFinishing)

        // The list shows it; its creator edits it (the name) and the editor shows its questions again.
        val list = menu("118", TestListActivity::class.java, home)
        more(list, "感冒药进阶考试", R.id.ll_edit)
        val edit = next(list, CreateStudyTestActivity::class.java)
        val title = edit.find<EditText>(R.id.et_title)
        waitFor("the paper loaded") { title.text.toString() == "感冒药进阶考试" }
        title.setText("感冒药进阶考试（修订）")
        tap(edit.find(R.id.tv_right))
        waitFor("updated") { paper.get("examName").asString == "感冒药进阶考试（修订）" }
        row(next(edit, AddTestActivity::class.java).find(R.id.rv), "单选题 (2)")

        // 张三 answers it (on its H5 page); the statistics count the people sent to and those yet to answer.
        store.add("examAnswers", mapOf("examId" to paper.get("id").asString, "userId" to "u1", "userScore" to 50, "userWrong" to 1, "userTime" to 95))
        more(list, "感冒药进阶考试", R.id.ll_tongji)
        val stats = next(list, ExamStatisticsActivity::class.java)
        waitFor("the counts") { stats.findViewById<TextView>(R.id.tv_send_num).text == "送达人数：1" }
        assertEquals("未答人数：0", stats.findViewById<TextView>(R.id.tv_un_answer_num).text.toString())
        assertEquals("总题数：2", stats.findViewById<TextView>(R.id.tv_exam_num).text.toString())
        assertTrue(texts(row(stats.findViewById(R.id.rv), "张三")).contains("50分"))
        Harness.screenshot(stats.window.decorView, "35-statistics")
    }

    // The creator stops a running paper, which then offers deleting; a new paper without a name is refused.
    @Test
    fun examCreatorStopsThenDeletesAPaperAndANamelessPaperIsRefused() {
        val tests = menu("118", TestListActivity::class.java)
        val list = tests.findViewById<RecyclerView>(R.id.rv_all)
        row(list, "感冒灵颗粒知识考试")
        tap(row(list, "阿莫西林胶囊练习").findViewById(R.id.bt_right)) // 终止 (e2 is u1's, running)
        tap((ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        waitFor("stopped") { store.find("exams", "e2")!!.get("isTerminate")?.asString == "1" }
        waitFor("the row offering delete") { texts(row(list, "阿莫西林胶囊练习")).contains("删除") }
        Harness.screenshot(tests.window.decorView, "35-list")
        tap(row(list, "阿莫西林胶囊练习").findViewById(R.id.bt_right)) // 删除
        tap((ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        waitFor("the paper gone") { store.find("exams", "e2") == null }
        waitFor("the list without it") { (0 until list.childCount).none { texts(list.getChildAt(it)).contains("阿莫西林胶囊练习") } }
        tap(tests.findViewById<View>(R.id.iv_right)) // +
        val create = next(tests, CreateStudyTestActivity::class.java)
        tap(create.findViewById<View>(R.id.tv_right))
        assertEquals("试卷名称不能为空", ShadowToast.getTextOfLatestToast())
        assertEquals(2, store.all("exams").size)
    }

    // A questionnaire built with a choice, a rating and a text question, published, answered, its results, stopped and deleted.
    @Test
    fun questionnaireIsBuiltPublishedCountedStoppedAndDeleted() {
        val surveys = menu("107", SurveyListAcitivity::class.java)
        tap(surveys.findViewById(R.id.iv_right))
        val create = next(surveys, SurveyCreateActivity::class.java)
        create.findViewById<EditText>(R.id.et_title).setText("门店满意度")
        tap(create.findViewById(R.id.tv_right))
        val edit = next(create, SurveyEditActivity::class.java)
        val s = store.where("surveys", "createById", "u1").single()
        fun <T : Activity> editor(label: String, type: Class<T>): T {
            tap(edit.findViewById(R.id.rl_add))
            val g = edit.findViewById<RecyclerView>(R.id.rv_customize)
            tap(row(g, label))
            return next(edit, type)
        }
        editor("单选题", SurveyChooseActivity::class.java).run {
            findViewById<EditText>(R.id.et_title).setText("最常买的品类")
            val opts = findViewById<RecyclerView>(R.id.rv)
            listOf("感冒药", "维生素").forEachIndexed { i, t ->
                waitFor("the options") { opts.childCount == 2 }
                val et = opts.getChildAt(i).findViewById<EditText>(R.id.et)
                et.onFocusChangeListener.onFocusChange(et, true)
                et.setText(t)
            }
            tap(findViewById(R.id.tv_right))
        }
        // A question's editor left unsaved; the next new question is added, not put in its place.
        tap(row(edit.findViewById(R.id.rv), "最常买的品类").findViewById(R.id.iv_edit_item))
        tap(next(edit, SurveyChooseActivity::class.java).findViewById(R.id.iv_back))
        editor("评分条", SurveyRatingActivity::class.java).run {
            findViewById<EditText>(R.id.et_title).setText("服务评分")
            tap(findViewById(R.id.tv_right))
        }
        editor("问答题", SurveyCommonActivity::class.java).run {
            findViewById<EditText>(R.id.et_title).setText("建议")
            tap(findViewById(R.id.tv_save)) // saved, and a second one entered on the same screen
            findViewById<EditText>(R.id.et_title).setText("意见")
            tap(findViewById(R.id.tv_right))
        }
        tap(edit.findViewById(R.id.tv_right)) // 提交
        waitFor("the publish question") { (ShadowAlertDialog.getLatestDialog() as AlertDialog?)?.isShowing == true }
        tap((ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)) // 立即发布
        waitFor("published") { s.get("surState").asString == "1" }
        assertEquals(listOf("10", "13", "12", "12"), s.getAsJsonArray("questions").map { it.asJsonObject.get("subjectType").asString })
        // Two respondents answer (through the H5 page, outside the app).
        store.add("surveyAnswers", mapOf("surId" to s.get("id").asString, "userName" to "张三", "submitTime" to "2024-01-05 10:00:00", "answers" to mapOf("1" to "感冒药", "2" to "4", "3" to "多进货")))
        store.add("surveyAnswers", mapOf("surId" to s.get("id").asString, "userName" to "李四", "submitTime" to "2024-01-05 11:00:00", "answers" to mapOf("1" to "感冒药", "2" to "2")))
        val list = surveys.findViewById<RecyclerView>(R.id.rv)
        tap(row(list, "门店满意度").findViewById(R.id.iv_tongji))
        val tongji = next(surveys, SurveyTongjiActivity::class.java)
        val result = tongji.findViewById<RecyclerView>(R.id.rv_tongji_result)
        row(result, "感冒药 (100%,2人)")
        assertTrue(texts(row(result, "服务评分")).contains("平均分: 3.0"))
        assertEquals("提交：2", tongji.findViewById<TextView>(R.id.tv_submit).text.toString())
        Harness.screenshot(tongji.window.decorView, "38-results")
        tap(row(list, "门店满意度").findViewById(R.id.bt_right)) // 终止
        tap((ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        waitFor("stopped") { s.get("surState").asString == "2" }
        waitFor("the row offering delete") { texts(row(list, "门店满意度")).contains("删除") }
        Harness.screenshot(surveys.window.decorView, "38-list")
        tap(row(list, "门店满意度").findViewById(R.id.bt_right)) // 删除
        tap((ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        waitFor("deleted") { store.find("surveys", s.get("id").asString) == null }
        waitFor("the empty list") { list.adapter!!.itemCount == 0 && surveys.findViewById<View>(R.id.rl_empty).visibility == View.VISIBLE }
    }

    @Test
    fun aQuestionnaireWithoutATitleIsRefused() {
        val surveys = menu("107", SurveyListAcitivity::class.java)
        tap(surveys.findViewById(R.id.iv_right))
        tap(next(surveys, SurveyCreateActivity::class.java).findViewById(R.id.tv_right))
        assertEquals("问卷标题不能为空", ShadowToast.getTextOfLatestToast())
        assertTrue(store.all("surveys").isEmpty())
    }
}
