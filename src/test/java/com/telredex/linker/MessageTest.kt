/*
 * Robolectric tests for the message centre (NoticeActivity) and the screens its notices, the home
 * notice bar, the target card, the team tab and menu web pages open. Harness.server's store is
 * both the seed and the measure: tests add records before logging in, and expected values such as
 * the notice order or the low-stock count are computed from the store instead of being fixed. The
 * helpers share one pattern: start takes the next started intent, checks its class and builds that
 * activity from the same intent; find polls the view tree while moving the main looper's clock on;
 * filter drives the type dialog. GlobalVar holds state across tests, so setUp clears it first.
 */
package com.telredex.linker

import android.app.Activity
import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.location.LocationManager
import android.webkit.WebView
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.telredex.linker.config.AppConst
import com.telredex.linker.functional.WebViewSystemActivity
import java.io.File
import java.net.URL
import org.junit.Assert.assertTrue
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.telredex.linker.Harness.tap
import com.telredex.linker.Harness.waitFor
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.functional.main.NoticeActivity
import com.telredex.linker.functional.main.SelectUserActivity
import com.telredex.linker.functional.main.TaskFootprintDetailActivity
import com.telredex.linker.functional.new_edition.MainActivityNew2
import com.telredex.linker.functional.new_edition.fragment.PersonTaskFragment
import com.telredex.linker.functional.new_edition.fragment.TeamTaskFragment
import com.telredex.linker.functional.other.InitialPurchaseActivity
import com.telredex.linker.functional.other.InventoryAlarmActivity
import com.telredex.linker.functional.other.ProductFlowDirectionNoticeListActivity
import com.telredex.linker.functional.product.ProductFlowActivity
import com.telredex.linker.functional.task.TaskFootprintActivity
import com.telredex.linker.ui.activity_.main.SummaryActivity
import com.telredex.linker.ui.activity_.main.home.OtcSignActivity
import com.telredex.linker.ui.activity_.main.home.OtcSignGroupActivity
import com.telredex.linker.ui.activity_.main.home.OtcSignSelfActivity
import com.telredex.linker.utils.bean.Product
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import java.time.Duration
import java.time.LocalDate
import java.time.YearMonth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The message centre and the pages its notices open; footprints, coverage targets, the weekly summary, alerts. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MessageTest {
    /**
     * A getter, so each use asks Harness.server for its current store.
     */
    private val store get() = Harness.server.store()
    /**
     * ISO yyyy-MM-dd, joined with times below into strings such as "2024-01-08 08:00:00"; JUnit
     * makes a new instance per test, so it is read once per test.
     */
    private val today = LocalDate.now().toString()

    @Before
    fun setUp() {
        Harness.pointAtServer()
        // Both maps live in GlobalVar across tests; a later wait on allMember.isNotEmpty() would
        // pass early on a member list left over from an earlier test.
        GlobalVar.showWxMpTypeMap.clear()
        GlobalVar.allMember.clear()
    }

    /**
     * nextStartedActivity takes the intent off the queue, and building the target from that same
     * intent carries its extras over.
     */
    private fun <A : Activity> start(from: Activity, type: Class<A>): A {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Drawer -> 消息通知. */
    private fun openNotices(home: Activity): NoticeActivity {
        // Runs the drawer item's action directly, with no drawer opened.
        home.findViewById<NavigationView>(R.id.nav).menu.performIdentifierAction(1, 0)
        return start(home, NoticeActivity::class.java)
    }

    /**
     * Depth-first, parent before children, built lazily so firstOrNull stops at the first match.
     */
    private fun views(v: View): Sequence<View> = sequenceOf(v) +
        if (v is ViewGroup) (0 until v.childCount).asSequence().flatMap { views(v.getChildAt(it)) } else emptySequence()

    /** The view with [id] on screen whose TextView [textId] (itself or a descendant) reads [text]. */
    private fun find(a: Activity, id: Int, textId: Int, text: String): View {
        // Set inside the waitFor lambda, hence a var.
        var found: View? = null
        waitFor(text) {
            // Advances the main looper 50 ms per poll so work posted with a delay gets to run and
            // fill the screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            found = views(a.window.decorView).firstOrNull { it.id == id && it.findViewById<TextView>(textId)?.text?.toString() == text }
            found != null
        }
        return found!!
    }

    /** The list row holding [v]. */
    private fun row(v: View): View = if (v.parent is RecyclerView) v else row(v.parent as View)

    private fun noticeRow(a: Activity, title: String) = find(a, R.id.ll_root, R.id.tv_task_title, title)

    /**
     * Reads the activity's loaded list, so rows off screen count too.
     */
    private fun titles(a: NoticeActivity) = a.noticeList.map { it.title }

    /** u1's notices newest first, those of the message-centre category [category] (null: all). */
    private fun myNotices(category: String? = null): List<String> {
        // Null when no category is given, which lets every type through the filter below.
        val types = category?.let { c -> store.where("notifyTypes", "category", c).map { it.get("code").asString } }
        // A notice is u1's when its userId is u1, or when it has no userId and belongs to company
        // c1; order is by createDate compared as strings.
        return store.all("notices").filter { n -> n.get("userId")?.asString.let { it == "u1" || it == null && n.get("companyId").asString == "c1" } }
            .filter { types == null || it.get("notificationType").asString in types }
            .sortedByDescending { it.get("createDate").asString }.map { it.get("title").asString }
    }

    /** The message centre narrowed to one category through its type dialog. */
    private fun filter(notices: NoticeActivity, label: String) {
        waitFor("the first page") { notices.noticeList.isNotEmpty() }
        // The title's right icon opens the type dialog.
        tap(notices.binding().includeTitle.ivRight)
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        // The label is matched by text, but the click goes to its list row found through row().
        row(views(dialog.window!!.decorView).first { it is TextView && it.id == R.id.tv && it.text == label }).performClick()
        Harness.idle()
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        Harness.idle()
    }

    @Test
    fun theMessageCentrePagesFiltersAndOpensANoticeMarkingItRead() {
        val home = Harness.loginToHome()
        val notices = openNotices(home)
        // The first page holds the first 10 of u1's notices.
        waitFor("page 1") { titles(notices) == myNotices().take(10) }
        notices.binding().sr.autoLoadMore()
        // After one load-more the list equals all of u1's notices, so the seed fits within two
        // pages.
        waitFor("page 2") { titles(notices) == myNotices() }

        filter(notices, "业务通知")
        waitFor("business notices") { titles(notices) == myNotices("9") }
        val stock = noticeRow(notices, "库存预警")
        // notifyType/list sends the stock type to a mini program too: its row offers the jump.
        assertEquals(View.VISIBLE, stock.findViewById<View>(R.id.ll_wx_mp_jump).visibility)
        Harness.screenshot(notices.window.decorView, "15-notices")

        tap(stock)
        // Opening the notice marks n15 read in the store before the next screen is checked.
        waitFor("read on the server") { store.find("notices", "n15").get("readStatus").asString == "1" }
        val next = shadowOf(notices).nextStartedActivity
        assertEquals(InventoryAlarmActivity::class.java.name, next.component!!.className)
        assertEquals("n15", next.getStringExtra("id"))
    }

    @Test
    fun theHomeNoticeBarOpensItsNoticesPage() {
        val home = Harness.loginToHome()
        val bar = home.supportFragmentManager.fragments.filterIsInstance<PersonTaskFragment>().first().vb.tvNotice
        // The bar shows one view at a time and fills asynchronously, so its current view is
        // polled.
        waitFor("the bar") { (bar.currentView as TextView).text == "反馈提醒" }
        tap(bar.currentView)
        // Type 19 (反馈提醒): the web page, signed in with the token.
        val page = shadowOf(home).nextStartedActivity
        assertEquals(WebViewSystemActivity::class.java.name, page.component!!.className)
        assertEquals(listOf("反馈提醒", "true"), listOf(page.getStringExtra("title"), page.getBooleanExtra("needToken", false).toString()))
    }

    @Test
    fun aTypeAbove44ShowsTheTipAndOpensNothing() {
        val notices = openNotices(Harness.loginToHome())
        tap(noticeRow(notices, "新版本消息"))
        val tip = find(notices, R.id.tv_message, R.id.tv_message, "当前版本不支持查看该类型消息")
        assertEquals(View.VISIBLE, tip.visibility)
        // A type the app cannot show starts nothing.
        assertNull(shadowOf(notices).nextStartedActivity)
    }

    @Test
    fun stockFirstPurchaseAndFlowNoticesOpenTheirRecords() {
        val notices = openNotices(Harness.loginToHome())
        filter(notices, "业务通知")
        waitFor("business notices") { titles(notices) == myNotices("9") }

        // 25: the stock warnings of the notice's terminal and product (g1, p1) below their level.
        tap(noticeRow(notices, "库存预警"))
        val stock = start(notices, InventoryAlarmActivity::class.java)
        // The expected row count is taken from the store: g1/p1 stock records whose number is at
        // or below warnNumber.
        val low = store.all("stockRecords").count { it.get("orgId").asString == "g1" && it.get("productId").asString == "p1" &&
            it.get("number").asDouble <= it.get("warnNumber").asDouble }
        waitFor("the stock warnings") { stock.binding().rv.adapter!!.itemCount == low }
        Harness.screenshot(stock.window.decorView, "17-stock")

        // 27: first purchases of g2 / p2.
        tap(noticeRow(notices, "首发进货"))
        val first = start(notices, InitialPurchaseActivity::class.java)
        waitFor("the first purchase") { first.binding().rv.adapter!!.itemCount == 1 }
        // The single first-purchase row must name g2's org.
        find(first, R.id.rv, R.id.tv_org_name, "市第一医院")

        // 34: the flow notices the notice lists (501, 502); a row opens the product's flow.
        tap(noticeRow(notices, "流向通知汇总"))
        val list = start(notices, ProductFlowDirectionNoticeListActivity::class.java)
        waitFor("the flow notices") { list.binding().rv.adapter!!.itemCount == 2 }
        Harness.screenshot(list.window.decorView, "17-flow-notices")
        row(find(list, R.id.tv_product_name, R.id.tv_product_name, "感冒灵颗粒")).performClick()
        val flow = shadowOf(list).nextStartedActivity
        // The tapped flow-notice row passes its product as a serializable extra.
        assertEquals("p1", (flow.getSerializableExtra("product") as Product).id)
        // Built only to check the product-flow screen starts from that intent.
        Robolectric.buildActivity(ProductFlowActivity::class.java, flow).setup()

        // 33: straight to the product's flow.
        tap(noticeRow(notices, "产品流向变化"))
        val direct = shadowOf(notices).nextStartedActivity
        assertEquals(ProductFlowActivity::class.java.name, direct.component!!.className)
        // The direct path marks its origin with from "fxzb".
        assertEquals("fxzb", direct.getStringExtra("from"))
        assertEquals("p1", (direct.getSerializableExtra("product") as Product).id)
    }

    /** A finished visit of [user] at [org] on [day]. */
    private fun visit(user: String, org: String, day: String, from: String, to: String) =
        store.add("tasks", mapOf("userId" to user, "createById" to user, "orgId" to org, "cusId" to "k1", "taskType" to "2",
            "status" to "4", "startTime" to "$day $from:00", "endTime" to "$day $to:00", "productIds" to listOf("p1", "p2"),
            "signInDate" to "$day $from:00", "signOutDate" to "$day $to:00", "visitType" to "常规拜访"))

    @Test
    fun theWeeklySummaryNoticeOpensTheCompanyWeekAndDrillsToAUser() {
        // The notice of 2024-01-08 covers 2024-01-01..07; 张三 worked 3 h on Monday and Tuesday, 李四 1 h, 王五 the week before.
        visit("u1", "g1", "2024-01-01", "09:00", "10:00")
        visit("u1", "g2", "2024-01-01", "11:00", "12:00")
        visit("u1", "g3", "2024-01-02", "09:00", "12:00")
        visit("u2", "g1", "2024-01-03", "14:00", "15:00")
        // u3's visit falls in the week before the notice's range, so it counts only in
        // tv_online_num_pre.
        visit("u3", "g3", "2023-12-27", "09:00", "10:00")
        val notices = openNotices(Harness.loginToHome())
        filter(notices, "任务消息")
        tap(noticeRow(notices, "一周小结"))
        val week = start(notices, SummaryActivity::class.java)
        fun rows(a: Activity) = a.findViewById<RecyclerView>(R.id.rv_shape)
        // Two office rows for the company week.
        waitFor("the offices") { rows(week).adapter!!.itemCount == 2 }
        assertEquals("2", week.findViewById<TextView>(R.id.tv_online_num).text.toString()) // 张三, 李四
        assertEquals("1", week.findViewById<TextView>(R.id.tv_online_num_pre).text.toString()) // 王五
        // Three orgs, g1, g2 and g3, are visited within the week.
        assertEquals("3", week.findViewById<TextView>(R.id.tv_org_num).text.toString())
        Harness.screenshot(week.window.decorView, "16-summary")

        find(week, R.id.rl_root, R.id.tv_name, "销售一组").performClick()
        val office = start(week, SummaryActivity::class.java)
        // The office row opens the same activity narrowed by officeId.
        assertEquals("o2", office.intent.getStringExtra("officeId"))
        // 张三: 3 h (09:00-12:00) on Monday and 3 h on Tuesday, on the visit tab.
        val zhang = find(office, R.id.rl_root, R.id.tv_name, "张三")
        // 6.0 counts Monday from 09:00 to 12:00, though its two visits cover only 2 h, plus 09:00
        // to 12:00 on Tuesday.
        assertEquals("6.0", zhang.findViewById<TextView>(R.id.tv).text.toString())
        zhang.performClick()
        val user = start(office, SummaryActivity::class.java)
        // One row per day of 2024-01-01..07.
        waitFor("張三's days") { rows(user).adapter!!.itemCount == 7 }
        // u1 visited g1, g2 and g3 that week.
        assertEquals("3", user.findViewById<TextView>(R.id.tv_org_num).text.toString())
    }

    @Test
    fun theTargetCardShowsTheTeamsCycleAndALeadsReminderReachesTheMember() {
        // 李四 signed in at g1 once this month (of 2 x 2 visits due).
        visit("u2", "g1", today, "08:00", "08:30")
        val home = Harness.loginToHome()
        val person = home.supportFragmentManager.fragments.filterIsInstance<PersonTaskFragment>().first()
        waitFor("the target card") { person.vb.llTarget.visibility == View.VISIBLE }
        person.vb.llTarget.performClick()
        val center = start(home, OtcSignActivity::class.java)
        // By completion 王五 (0 of 1) comes first; the 姓名 sort puts 李四 first.
        val members = center.otcSignGroupFragment.mList
        // mList is the fragment's own list, changed in place, so it can be polled directly.
        waitFor("the team") { members.map { it.userName } == listOf("王五", "李四") }
        tap(center.findViewById(R.id.ll_name))
        waitFor("the name order") { members.map { it.userName } == listOf("李四", "王五") }
        val li = find(center, R.id.ll_root, R.id.tv_name, "李四")
        // 1 sign-in of the 4 visits due.
        assertEquals("1/4", li.findViewById<TextView>(R.id.tv_middle_).text.toString())
        // The team total: 4 for 李四 plus 1 for 王五.
        assertEquals("5", center.findViewById<TextView>(R.id.tv_visit_num).text.toString()) // 李四 4 + 王五 1
        Harness.screenshot(center.window.decorView, "14-team-targets")

        tap(li.findViewById(R.id.tv_right)) // 提醒
        // The reminder shows up as a type-11 notice for u2, and one otcReminders record with the
        // current month as its cycle.
        waitFor("the reminder") { store.where("notices", "userId", "u2").any { it.get("notificationType").asString == "11" } }
        assertEquals(listOf(YearMonth.now().toString()), store.where("otcReminders", "userId", "u2").map { it.get("cycle").asString })

        // 李四 logs in and opens the reminder from his message centre: his terminals this cycle.
        val login = Harness.login("demo", "13800000002", "abc123")
        waitFor("李四's home") { shadowOf(login).peekNextStartedActivity() != null }
        val liHome = start(login, MainActivityNew2::class.java)
        val notices = openNotices(liHome)
        tap(noticeRow(notices, "打卡提醒"))
        val self = start(notices, OtcSignSelfActivity::class.java)
        // His due visits (4) and the one completed at g1 today.
        waitFor("his terminals") { self.findViewById<TextView>(R.id.tv_visit_num).text.toString() == "4" }
        assertEquals("1", self.findViewById<TextView>(R.id.tv_complete).text.toString())
        find(self, R.id.tv_name, R.id.tv_name, "仁心大药房")
        Harness.screenshot(self.window.decorView, "14-reminder")
    }

    @Test
    fun aTeamSummaryNoticeOpensTheGroupPageOfItsCycle() {
        val notices = openNotices(Harness.loginToHome())
        filter(notices, "任务消息")
        tap(noticeRow(notices, "团队打卡小结"))
        val group = start(notices, OtcSignGroupActivity::class.java)
        // The cycle ending 2024-01-31: nothing signed in then, so 王五 has 0 of 1.
        assertEquals("0/1", find(group, R.id.ll_root, R.id.tv_name, "王五").findViewById<TextView>(R.id.tv_middle_).text.toString())
    }

    @Test
    fun aMembersFootprintFromTheTeamTabWithItsDetailAndAnotherMemberPicked() {
        // f1: a finished visit at g2, signed in 08:05 and out 08:35 today.
        store.add("tasks", mapOf("id" to "f1", "userId" to "u3", "createById" to "u3", "orgId" to "g2", "cusId" to "k2", "taskType" to "2",
            "status" to "4", "startTime" to "$today 08:00:00", "endTime" to "$today 09:00:00", "productIds" to listOf("p1", "p2"),
            "signInDate" to "$today 08:05:00", "signOutDate" to "$today 08:35:00", "visitType" to "学术拜访"))
        // f2: a visit at g3 signed in at 09:05 with no sign-out, with its own coordinates.
        store.add("tasks", mapOf("id" to "f2", "userId" to "u3", "createById" to "u3", "orgId" to "g3", "cusId" to "k3", "taskType" to "2",
            "status" to "2", "startTime" to "$today 10:00:00", "endTime" to "$today 11:00:00", "signInDate" to "$today 09:05:00",
            "actLat" to "39.9001", "actLon" to "116.3901"))
        val home = Harness.loginToHome()
        // Switches home to the work tab, where TeamTaskFragment lives.
        home.findViewById<View>(R.id.rl_work).performClick()
        Harness.idle()
        // The summary (汇总) after the day's tasks (任务).
        val team = home.supportFragmentManager.fragments.filterIsInstance<TeamTaskFragment>().first()
        tap(team.vb.tvTaskSwitch)
        tap(team.vb.tvTaskSwitch)
        find(home, R.id.tv_1, R.id.tv_1, "王五").performClick()
        val footprint = start(home, TaskFootprintActivity::class.java)
        val timeline = footprint.binding().rv
        // One timeline point for each of f1 and f2.
        waitFor("王五's points") { timeline.adapter!!.itemCount == 2 }
        val map = (footprint.supportFragmentManager.findFragmentById(R.id.fragment_map) as SupportMapFragment).map
        // The map's private markers list, read by reflection; it is live, so later waits see it
        // change.
        val markers = TencentMap::class.java.getDeclaredField("markers").apply { isAccessible = true }.get(map) as List<*>
        waitFor("the markers") { markers.size == 2 }
        // On the way from 08:35 to 09:05.
        find(footprint, R.id.tv_zaitu, R.id.tv_zaitu, "在途\n" + com.telredex.linker.utils.CreateTimeUtils.secondsToDuration(1800))
        Harness.screenshot(footprint.window.decorView, "13-footprint")
        // A point's marker lists its visits: the day's first shows no time on the way, the one not signed out no stay.
        val onMarker = TencentMap::class.java.getDeclaredField("markerClickListener").apply { isAccessible = true }.get(map) as TencentMap.OnMarkerClickListener
        for ((org, hidden) in listOf("g2" to R.id.tv_5, "g3" to R.id.tv_4)) {
            // Each marker's tag is its org id, so the marker for the org in hand is picked.
            onMarker.onMarkerClick(markers.map { it as com.tencent.tencentmap.mapsdk.maps.model.Marker }.single { it.tag == org })
            val visits = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv)
            var first: View? = null
            // The first row only exists after the dialog's list is laid out, so it is polled.
            waitFor("$org's visits") { first = visits.findViewHolderForAdapterPosition(0)?.itemView; first != null }
            assertEquals(View.GONE, first!!.findViewById<View>(hidden).visibility)
            // Dismissed so the next round reads the next marker's dialog.
            ShadowDialog.getLatestDialog().dismiss()
        }

        // Row 0 is f1 at g2, whose detail page names 市第一医院.
        timeline.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = start(footprint, TaskFootprintDetailActivity::class.java)
        waitFor("the visit") { detail.binding().tvOrg.text.toString() == "市第一医院" }
        // The first product's name plus a count of the others: p1 and p2 give +1.
        find(detail, R.id.tv_product, R.id.tv_product, "感冒灵颗粒+1")

        // Another member from the team's list (the org tree the work tab loaded), signed in at 王五's hospital too.
        store.add("tasks", mapOf("id" to "z1", "userId" to "u1", "createById" to "u1", "orgId" to "g2", "cusId" to "k2", "taskType" to "2",
            "status" to "2", "startTime" to "$today 13:00:00", "endTime" to "$today 14:00:00", "signInDate" to "$today 13:05:00"))
        // The picker lists GlobalVar.allMember, which setUp emptied, so this waits for the work
        // tab's tree.
        waitFor("the team tree") { GlobalVar.allMember.isNotEmpty() }
        footprint.binding().tvSelectUser.performClick()
        val request = shadowOf(footprint).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(SelectUserActivity::class.java, request.intent).setup().get()
        picker.binding().includeSearch.etSearch.setText("张")
        row(find(picker, R.id.tv_name, R.id.tv_name, "张三")).performClick()
        // Robolectric does not route results between activities built apart, so the picker's
        // result is handed to the footprint screen by hand.
        shadowOf(footprint).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // His point alone on the map, and its marker's list his visit alone.
        waitFor("张三's day") { footprint.binding().tvSelectUser.text == "张三" && timeline.adapter!!.itemCount == 1 && markers.size == 1 }
        // orgSignMap groups the day's points by org; after the switch its lists must hold z1
        // alone.
        val groups = TaskFootprintActivity::class.java.getDeclaredField("orgSignMap").apply { isAccessible = true }.get(footprint) as Map<*, *>
        assertEquals(listOf("z1"), groups.values.flatMap { it as List<*> }.map { (it as com.telredex.linker.functional.task.bean.TrajectoryBean).id })
    }

    @Test
    fun menuPagesOpenTheServedPageWhoseBridgeHidesSharesUploadsAndCloses() {
        // Sets u1's common menu to two items, giving the grid two cells.
        store.add("commonMenus", mapOf("userId" to "u1", "menus" to listOf("m232", "m233")))
        val home = Harness.loginToHome()
        val grid = home.supportFragmentManager.fragments.filterIsInstance<PersonTaskFragment>().first().vb.rvMenu
        waitFor("the menu") { grid.childCount == 2 }
        // Waits until AppConst.LATITUDE holds a value other than 0.0 before opening the page.
        waitFor("the fix") { AppConst.LATITUDE != 0.0 }
        // 9204: the item's target + userId, which the stand-in serves from u1's declarations.
        tap(grid.getChildAt(0))
        val web = start(home, WebViewSystemActivity::class.java)
        // The platform WebView sits as the first child of the binding's webView container.
        val system = web.binding().webView.getChildAt(0) as WebView
        val url = web.intent.getStringExtra("url")!!
        // The URL is the first argument, so a failure shows it.
        assertTrue(url, url.startsWith(Harness.server.domain() + "/share/expenseDeclare.html?") && url.contains("userId=u1"))
        // The served page is fetched directly to check which of u1's declarations it lists and the
        // total it prints.
        val html = URL(url).readText()
        assertTrue(html, html.contains("1月差旅费") && html.contains("合计 1636.50") && !html.contains("会议场地费"))
        // The web engine reports the page's title; the item's name stands.
        shadowOf(system).webChromeClient!!.onReceivedTitle(system, "费用申报")
        // The title bar keeps the item's name after the engine reports a title.
        assertEquals("费用申报", web.binding().includeTitle.tvTitleWeb.text.toString())
        Harness.screenshot(web.window.decorView, "58-expense-declare")

        // The page's bridge, called as the page calls it.
        val bridge = shadowOf(system).getJavascriptInterface("Android")
        // Calls the bridge by reflection with one String, as a page script would.
        fun js(method: String, arg: String) = bridge.javaClass.getMethod(method, String::class.java).apply { isAccessible = true }.invoke(bridge, arg)
        js("getJson", "hide")
        assertEquals(View.GONE, web.binding().includeTitle.ivBackWeb.visibility)
        js("getJson", "show")
        assertEquals(View.VISIBLE, web.binding().includeTitle.ivBackWeb.visibility)
        // A share with its content id, title and address is recorded as one share of u1 with
        // sourceId expenseDeclare.
        js("getJsonToOpera", """{"operaType":3,"data":{"shareContentId":"expenseDeclare","shareTitle":"费用申报","shareAddress":"share/expenseDeclare.html"}}""")
        waitFor("the share") { store.where("shares", "userId", "u1").map { it.get("sourceId").asString } == listOf("expenseDeclare") }

        // A photo picked from the gallery is uploaded and handed back to the page.
        shadowOf(web.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        shadowOf(web.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        js("getJsonToOpera", """{"operaType":5,"data":{"cameraType":2,"addWater":1}}""")
        Harness.idle()
        tap(views(ShadowDialog.getLatestDialog().window!!.decorView).first { it is TextView && it.text == "从相册选择" })
        val pick = shadowOf(web).nextStartedActivityForResult
        val photo = File(web.cacheDir, "receipt.png")
        // Writes a small 60x40 PNG to serve as the picked gallery image.
        photo.outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val media = LocalMedia().apply { path = photo.absolutePath }
        // The selection is returned under PictureConfig.EXTRA_RESULT_SELECTION, as the picker
        // library returns it.
        shadowOf(web).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, arrayListOf(media)))
        waitFor("the upload") { store.where("uploads", "userId", "u1").isNotEmpty() }
        val uploaded = store.where("uploads", "userId", "u1").single().get("fileUrl").asString
        // The page learns of the upload through a javascript:upload(...) URL that carries the
        // stored fileUrl.
        waitFor("the page's upload()") { shadowOf(system).lastLoadedUrl.let { it.startsWith("javascript:upload(") && it.contains(uploaded) } }

        js("getJson", "close")
        // "close" finishes the web activity.
        assertTrue(web.isFinishing)

        // 106: the statistics page of the user.
        tap(grid.getChildAt(1))
        val stats = start(home, WebViewSystemActivity::class.java)
        // This item's intent carries from "统计分析".
        assertEquals("统计分析", stats.intent.getStringExtra("from"))
        val statsUrl = Harness.server.domain() + "/share/appStatistics.html?userId=u1"
        // The statistics page's task count must equal u1's tasks in the store.
        assertTrue(URL(statsUrl).readText().contains("任务量 " + store.where("tasks", "userId", "u1").size))
    }

    @Test
    fun aLinkToAnotherSiteLeavesThatSiteWithoutTheBridge() {
        store.add("commonMenus", mapOf("userId" to "u1", "menus" to listOf("m232")))
        val home = Harness.loginToHome()
        val grid = home.supportFragmentManager.fragments.filterIsInstance<PersonTaskFragment>().first().vb.rvMenu
        waitFor("the menu") { grid.childCount == 1 && grid.getChildAt(0).findViewById<View?>(R.id.tv_app_name) != null }
        tap(grid.getChildAt(0))
        val web = start(home, WebViewSystemActivity::class.java)
        val system = web.binding().webView.getChildAt(0) as WebView
        // The page links to an article on another site, which the engine starts in the same view; its script calls Android.
        shadowOf(system).webViewClient!!.onPageStarted(system, "https://news.example.org/article", null)
        val bridge = shadowOf(system).getJavascriptInterface("Android")
        bridge.javaClass.getMethod("getJson", String::class.java).apply { isAccessible = true }.invoke(bridge, "hide")
        Harness.idle()
        // The bridge's "hide" has no effect once that site is loaded: the back button stays
        // visible.
        assertEquals(View.VISIBLE, web.binding().includeTitle.ivBackWeb.visibility)
    }

    @Test
    fun anImageThatFailsLeavesTheLoadedPageShownAndAFailedPageShowsTheEmptyView() {
        store.add("commonMenus", mapOf("userId" to "u1", "menus" to listOf("m232")))
        val home = Harness.loginToHome()
        val grid = home.supportFragmentManager.fragments.filterIsInstance<PersonTaskFragment>().first().vb.rvMenu
        waitFor("the menu") { grid.childCount == 1 && grid.getChildAt(0).findViewById<View?>(R.id.tv_app_name) != null }
        tap(grid.getChildAt(0))
        val web = start(home, WebViewSystemActivity::class.java)
        val system = web.binding().webView.getChildAt(0) as WebView
        // The engine reports a resource it could not fetch (host lookup failed, -2): the page's image, then the page itself.
        fun failed(mainFrame: Boolean) = shadowOf(system).webViewClient!!.onReceivedError(system,
            java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(android.webkit.WebResourceRequest::class.java)) { _, _, _ -> mainFrame } as android.webkit.WebResourceRequest,
            object : android.webkit.WebResourceError() { override fun getErrorCode() = -2; override fun getDescription() = "" })
        failed(mainFrame = false)
        // A failed image leaves the loaded page on screen.
        assertEquals(View.VISIBLE, web.binding().webView.visibility)
        failed(mainFrame = true)
        // A failed main frame shows llEmpty and hides the web view.
        assertEquals(View.VISIBLE to View.INVISIBLE, web.binding().llEmpty.visibility to web.binding().webView.visibility)
    }

    @Test
    fun aShareWithoutItsResourceIsRefusedAndNothingIsRecorded() {
        store.add("commonMenus", mapOf("userId" to "u1", "menus" to listOf("m232")))
        val home = Harness.loginToHome()
        val grid = home.supportFragmentManager.fragments.filterIsInstance<PersonTaskFragment>().first().vb.rvMenu
        waitFor("the menu") { grid.childCount == 1 && grid.getChildAt(0).findViewById<View?>(R.id.tv_app_name) != null }
        tap(grid.getChildAt(0))
        val web = start(home, WebViewSystemActivity::class.java)
        val bridge = shadowOf(web.binding().webView.getChildAt(0) as WebView).getJavascriptInterface("Android")
        // A share with no content id or address.
        bridge.javaClass.getMethod("getJsonToOpera", String::class.java).apply { isAccessible = true }
            .invoke(bridge, """{"operaType":3,"data":{"shareTitle":"费用申报"}}""")
        // Nothing can be polled for something that must not happen, so the test runs 2 s of looper
        // time, waits 500 ms of real time for other threads, then idles again before checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        Thread.sleep(500)
        Harness.idle()
        // No share of any user is stored.
        assertTrue(store.all("shares").isEmpty())
    }
}
