/*
 * Robolectric UI tests for the sales screens, run against the harness's seeded server, whose
 * tables the tests read and change through store. Each test seeds or edits rows, logs in through
 * Harness, opens one screen from a single home-grid menu item, waits for asynchronous loads with
 * waitFor, then taps views and asserts on view texts, adapter rows and the records the app wrote
 * back. Screens that another screen starts are built by hand from the started intent with
 * Robolectric.buildActivity. A picker started for a result gets its answer fed back through
 * receiveResult. Activities are never destroyed, so static state that their onDestroy would clear
 * (OrgData, AppConst lists, VisualizationActivity2's region, GlobalVar, the MMKV team key) is
 * reset in setUp or visOpen before each screen opens.
 */
package com.telredex.linker

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.telredex.linker.Harness.tap
import com.telredex.linker.Harness.waitFor
import com.telredex.linker.functional.new_edition.fragment.PersonTaskFragment
import com.telredex.linker.functional.other.PurchasingAnalysisActivity
import com.telredex.linker.functional.other.PurchasingAnalysisDetailActivity
import com.telredex.linker.functional.other.bean.ProductFlowNoticeDBean
import com.telredex.linker.functional.quota.OrgQuotaByPActivity
import com.telredex.linker.functional.quota.OrgSchedulesActivity
import com.telredex.linker.functional.taskVisualization.VisualizationActivity2
import com.telredex.linker.functional.quota.ProductSchedulesDisActivity
import com.telredex.linker.functional.quota.QuotaHomeDisActivity
import com.telredex.linker.functional.quota.bean.ProductSaleBean
import com.telredex.linker.functional.quota.ProductSchedulesActivity
import com.telredex.linker.functional.quota.QuotaHomeActivity
import com.telredex.linker.functional.quota.bean.ProductGroupDBean
import com.telredex.linker.functional.quota.bean.QuotaDataTeamDBean
import com.telredex.linker.functional.quota.fragment.OrgListFragment
import com.telredex.linker.functional.quota.fragment.ProductListFragment
import com.telredex.linker.ui.activity_.FinalPayment.FinalPaymentProgressActivity2
import com.telredex.linker.ui.activity_.FinalPayment.FinalPaymentProgressDetailActivity
import com.telredex.linker.ui.activity_.FinalPayment.OutstandingDetailActivity2
import com.telredex.linker.ui.activity_.FinalPayment.OutstandingQueryActivity
import com.telredex.linker.ui.activity_.FinalPayment.SearchDataActivity
import com.telredex.linker.ui.activity_.FinalPayment.SelectFlowToActivity
import com.telredex.linker.ui.activity_.FinalPayment.bean.FinalPayProgressItemBean
import com.telredex.linker.ui.activity_.authorize.ApplyAuthorizeActivity
import com.telredex.linker.ui.activity_.authorize.AddAuthorizeActivity_z
import com.telredex.linker.ui.activity_.authorize.AuthorizeEveryDetailActivity
import com.telredex.linker.ui.activity_.authorize.AuthorizeApplyActivity
import com.telredex.linker.ui.activity_.authorize.AuthorizeChangeActivity
import com.telredex.linker.ui.activity_.authorize.SelectProductActivity_z
import com.telredex.linker.ui.activity_.authorize.SelectUserActivity
import com.telredex.linker.ui.activity_.authorize.fragment.ApplyAuthorizeFragment
import com.telredex.linker.ui.activity_.authorize.fragment.ApplyAuthorizeHistoryFragment
import com.telredex.linker.ui.activity_.authorize.gson.Authorize
import com.telredex.linker.ui.activity_.authorize.gson.CustomerBean
import com.telredex.linker.ui.activity_.authorize.AuthorizeNewActivity
import com.telredex.linker.ui.activity_.authorize.fragment.AuthorizeFragment
import com.telredex.linker.ui.activity_.authorize.fragment.WaitAuthorizeFragment
import com.telredex.linker.config.AppConst
import com.telredex.linker.ui.activity_.org.utils.OrgData
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.functional.common.ES.SourceBean
import com.telredex.linker.functional.taskVisualization.BFListByOrgDialogActivity
import com.telredex.linker.functional.taskVisualization.MapStatisticsActivity
import com.telredex.linker.functional.taskVisualization.SelectAddressDialogActivity
import com.telredex.linker.functional.taskVisualization.VisitOrgAndCusActivity
import com.telredex.linker.functional.taskVisualization.bean.PCAChildrenBean
import com.telredex.linker.functional.workManager.GetCityTreeWorker
import androidx.work.WorkManager
import com.github.mikephil.charting.data.PieEntry
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import linker.server.Store
import com.telredex.linker.utils.SharedPreferencesUtil
import com.tencent.mmkv.MMKV
import com.telredex.linker.functional.dataVisualization.VisualizationHomeActivity
import rxhttp.RxHttpPlugins
import com.telredex.linker.functional.dataVisualization.VFilterActivity
import com.telredex.linker.functional.dataVisualization.bean.VAreaListBean
import com.telredex.linker.functional.dataVisualization.bean.VAreaTableBean
import com.telredex.linker.functional.dataVisualization.VAreaDataDetailActivity
import com.tencent.tencentmap.mapsdk.maps.model.Polygon
import com.telredex.linker.functional.dataVisualization.VTargetDetailActivity2
import com.telredex.linker.functional.dataVisualization.bean.VTargetAreaBean
import com.telredex.linker.functional.dataVisualization.bean.VTargetPersonBean
import com.telredex.linker.functional.dataVisualization.bean.VTargetProductBean
import com.telredex.linker.functional.team.TeamSingleChoiceActivity
import com.telredex.linker.functional.team.bean.TeamBean
import com.telredex.linker.functional.dataVisualization.FilterUtils
import com.telredex.linker.ui.activity_.sell.JPSalesActivity
import com.telredex.linker.ui.activity_.sell.TaskListActivity
import com.telredex.linker.ui.activity_.sell.TaskProgressActivityNew
import com.telredex.linker.utils.bean.Task
import com.telredex.linker.ui.activity_.sell.JPSalesShareActivity
import com.telredex.linker.ui.activity_.sell.bean.JpPaiHangBean
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.telredex.linker.functional.quota.bean.OrgAreaUserGroup
import com.telredex.linker.functional.quota.bean.QuotaSearchBean
import com.telredex.linker.functional.dataVisualization.bean.VProductSalesBean
import com.telredex.linker.functional.dataVisualization.bean.VProductTableBean
import com.telredex.linker.functional.dataVisualization.bean.VOrgPersonBean
import com.telredex.linker.functional.dataVisualization.VOrgDetailActivity
import com.telredex.linker.functional.dataVisualization.VProductDetailActivity2
import com.telredex.linker.functional.quota.SearchQuotaActivity
import com.telredex.linker.ui.activity_.authorize.SelectDeviceActivity_z
import com.telredex.linker.functional.taskVisualization.BFListByUserIdDialogActivity

/** Sales targets, settlements, authorisations and analytics, each opened from its menu code on the home grid. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SalesTest {
    /**
     * A getter rather than a stored value: each read asks Harness.server for its store again, so a
     * test never holds on to an earlier store object.
     */
    private val store get() = Harness.server.store()

    /**
     * Runs before every test, ahead of any login, so the statics below start empty whatever an
     * earlier test in the same process left behind.
     */
    @Before
    fun setUp() {
        // Comes before anything else in the test, because every screen built later talks to the
        // server from its first request.
        Harness.pointAtServer()
        // Without this, a team picked by an earlier test's filter would narrow this test's figures
        // from the start.
        OrgData.selectTeamBean = null
        // Kept in statics by the team filter; the screens that clear them (onDestroy) are never destroyed here.
        listOf(OrgData.selectedUserIdList, OrgData.selectedUserNameList, OrgData.selectedTeamIdList, OrgData.selectedTeamNameList).forEach { it.clear() }
        // Static selection list filled by the product picker; a leftover entry would show as
        // already picked when pickProduct expects exactly one search hit.
        AppConst.SELECT_PRODUCT_LIST_Z.clear()
        // Same for the device (terminal) picker used by
        // aTerminalPickedByNameNarrowsTheAuthorisationsToIt.
        AppConst.SELECT_DEVICE_LIST_Z.clear()
    }

    /** The id of the seeded menu item whose code is [href]. */
    private fun visMenuId(href: String): String {
        // Depth-first search: within each level, items are taken in order, and each item returns
        // its own id when its href matches, or otherwise whatever the search of its chilelist
        // children finds. A null array yields null, so leaves end the recursion. For example,
        // "121" finds a matching item nested two levels down as readily as a top-level one.
        fun find(items: com.google.gson.JsonArray?): String? = items?.map { it.asJsonObject }?.firstNotNullOfOrNull {
            if (it.get("href").asString == href) it.get("id").asString else find(it.getAsJsonArray("chilelist"))
        }
        // The !! turns a code that no seeded menu carries into a NullPointerException, failing the
        // test at once rather than opening an empty grid.
        return find(Store.array(store.all("menus")))!!
    }

    /**
     * Logs in with menu [href] on the home grid, waits for the home's start-up work to have fetched the region tree
     * (GetCityTreeWorker, which saves cityTree and cityTree2) and opens the menu's screen, over my own tasks.
     */
    private fun <T : Activity> visOpen(href: String, cls: Class<T>): T {
        // The user u1 gets this one item as its only common menu, which is why the grid below is
        // expected to hold exactly one child.
        store.add("commonMenus", mapOf("userId" to "u1", "menus" to listOf(visMenuId(href))))
        // Logs u1 in and returns the home activity whose fragments hold the grid.
        val home = Harness.loginToHome()
        // WorkManager's query future is blocked on with get(). The wait ends only when at least
        // one work item carries the worker's class name as its tag and every such item is
        // finished; isFinished covers succeeded, failed and cancelled alike. A failed fetch still
        // ends the wait, which the test without regions relies on.
        waitFor("the region tree") { WorkManager.getInstance(home).getWorkInfosByTag(GetCityTreeWorker::class.java.name).get().let { it.isNotEmpty() && it.all { w -> w.state.isFinished } } }
        // The first PersonTaskFragment among the home's fragments owns the menu grid; first()
        // throws if the home has not added it.
        val grid = home.supportFragmentManager.fragments.filterIsInstance<PersonTaskFragment>().first().vb.rvMenu
        // Waits for the one row to be bound with its name view, so the tap below hits a real item
        // rather than an empty slot.
        waitFor("the menu") { grid.childCount == 1 && grid.getChildAt(0).findViewById<View?>(R.id.tv_app_name) != null }
        // No team tree known yet (none cached by an earlier screen): the figures cover my own tasks.
        GlobalVar.allMember.clear()
        // Removes the team cached under the user id plus "teamBean", which would otherwise make
        // the screen count a team instead of u1's own tasks.
        MMKV.defaultMMKV().removeValueForKey(AppConst.USER.id + "teamBean")
        // An earlier test's screen keeps its region: its onDestroy, which clears it, is never reached here.
        VisualizationActivity2.provinceIdVisualization = ""
        VisualizationActivity2.cityIdVisualization = ""
        VisualizationActivity2.areaIdVisualization = ""
        // Must come after the resets above, since the screen reads that state as it starts.
        tap(grid.getChildAt(0))
        // The home started the menu's screen; next builds that activity from the recorded intent.
        return next(home, cls)
    }

    /** Today's visit of 康宁诊所 (西城区), done, besides my two open ones at 东城区's 仁心大药房 and 市第一医院. */
    private fun visDoneVisit() {
        // Taken from the device clock so the seeded task falls on the day the screen reports as
        // today.
        val today = java.time.LocalDate.now()
        // A finished task (status "4") of type "2" for u1 at terminal g3 with customer k3 and
        // product p2. Its signed-in span and actTimeUse agree: 08:00 to 08:30 is 1800 seconds.
        store.add("tasks", mapOf("id" to "vt1", "userId" to "u1", "createById" to "u1", "orgId" to "g3", "cusId" to "k3", "taskType" to "2",
            "title" to "拜访康宁诊所", "status" to "4", "startTime" to "$today 08:00:00", "endTime" to "$today 08:30:00",
            "signInDate" to "$today 08:00:00", "signOutDate" to "$today 08:30:00", "actTimeUse" to "1800", "productIds" to listOf("p2")))
    }

    /** The markers on a map screen's (stand-in) map, and a tap on one. */
    @Suppress("UNCHECKED_CAST")
    private fun visMarkers(map: MapStatisticsActivity): List<Marker> = TencentMap::class.java.getDeclaredField("markers")
        .apply { isAccessible = true }.get((map.supportFragmentManager.findFragmentById(R.id.map_frag) as SupportMapFragment).map) as List<Marker>

    /**
     * Plays a marker tap: the map's private markerClickListener is read by reflection and called
     * with the marker, as the map would on a touch.
     */
    private fun visTap(map: MapStatisticsActivity, marker: Marker) {
        // The same map object visMarkers reads, taken from the map fragment held in R.id.map_frag.
        val m = (map.supportFragmentManager.findFragmentById(R.id.map_frag) as SupportMapFragment).map
        (TencentMap::class.java.getDeclaredField("markerClickListener").apply { isAccessible = true }.get(m) as TencentMap.OnMarkerClickListener).onMarkerClick(marker)
        // Lets the listener's follow-up run (new markers, a started activity) before the caller
        // looks at the result.
        Harness.idle()
    }

    /**
     * The visit overview for today: counts, coverage, the terminal breakdown and the drill from
     * province to areas on the map.
     */
    @Test
    fun todaysVisitsByTerminalAndOnTheMap() {
        // With this done visit added, today has three tasks, so the counts below mix done and open
        // ones.
        visDoneVisit()
        // "121" is the href of the seeded menu item for this screen; visOpen resolves it to the
        // item's id.
        val vis = visOpen("121", VisualizationActivity2::class.java)
        // Views are read through the binding once the screen is set up.
        val b = vis.binding()
        // The task total is loaded asynchronously; every other figure is read only after it shows
        // all three tasks.
        waitFor("today's figures") { b.tvTaskCount.text == "任务总量：3" }
        // One of three done; three terminals and customers visited, of the company's audited terminals (the store's).
        val terminals = store.where("orgs", "companyId", "c1").count { (it.get("delType")?.asString ?: "0") == "0" }
        // Expected texts are done 1, in progress 2, terminals visited 3 and customers visited 3.
        // Coverage is 300 divided by the number of terminals that are not deleted (delType absent
        // counts as "0"), i.e. 3 as a percentage, formatted to two decimals with a literal % sign.
        // With 4 such terminals it reads "75.00%".
        assertEquals(listOf("1", "2", "3", "3", "%.2f%%".format(300.0 / terminals)), listOf(b.tvFinishTaskNum, b.tvIngTaskNum, b.tvBfOrgNum, b.tvBfCusNum, b.tvOrgFugailv).map { it.text.toString() })
        // Screenshots record the screen for inspection; they assert nothing.
        Harness.screenshot(vis.window.decorView, "55-overview")

        // The visited-terminals card opens the breakdown by terminal.
        tap(b.llBfOrg)
        // Built from the intent vis started, as with every other screen reached by a tap.
        val orgs = next(vis, VisitOrgAndCusActivity::class.java)
        // Waits for the terminal total of 3 before reading the split.
        waitFor("the terminals") { orgs.binding().tvBfOrgSum.text == "拜访终端总量：3" }
        // Finished 1, incomplete 2, in progress 0: the three statuses add up to the total of 3.
        assertEquals(listOf("1", "2", "0"), listOf(orgs.binding().tvFinishNum, orgs.binding().tvIncompleteNum, orgs.binding().tvIngNum).map { it.text.toString() })
        // The pie's slices come in this order, one per terminal type visited.
        assertEquals(listOf("药店", "医院", "诊所"), orgs.binding().pieChart.data.dataSet.values.map { (it as PieEntry).label })
        // Recorded once the pie has its data.
        Harness.screenshot(orgs.window.decorView, "55-terminals")

        // The map: Beijing as one marker, then its areas with tasks.
        tap(b.tvInputMap)
        // The map entry on the overview opens the statistics map for the province.
        val map = next(vis, MapStatisticsActivity::class.java)
        // The list is read once; polling its size below works only because the map keeps adding to
        // and removing from this same list object.
        val markers = visMarkers(map)
        // The first level shows one marker, for the province.
        waitFor("the province") { markers.size == 1 }
        // A tap on the province marker replaces it with markers for its areas that have tasks.
        visTap(map, markers[0])
        // Two areas have tasks today, so two markers remain.
        waitFor("the areas") { markers.size == 2 }
        // Seeded regions keyed by name, each mapped to its coordinates as a LatLng for comparison
        // with marker positions.
        val regions = store.all("regions").associate { it.get("name").asString to LatLng(it.get("lat").asDouble, it.get("lng").asDouble) }
        // A set comparison, since the order the markers are added in is not fixed by this test.
        assertEquals(setOf(regions["东城区"], regions["西城区"]), markers.map { it.position }.toSet())
    }

    /**
     * Without a region tree the map refuses to open and asks for a province.
     */
    @Test
    fun withoutTheRegionTreeTheMapAsksForAProvince() {
        // The server has no regions: the home's start-up work saves no tree.
        store.table("regions").clear()
        // visOpen still returns here, because a worker that saves nothing still ends finished.
        val vis = visOpen("121", VisualizationActivity2::class.java)
        // Nothing was stored under "cityTree", so the default "" comes back.
        assertEquals("", SharedPreferencesUtil.getStringData(vis, "cityTree", ""))
        // Two tasks this time: no done visit was seeded.
        waitFor("today's figures") { vis.binding().tvTaskCount.text == "任务总量：2" }
        tap(vis.binding().tvInputMap)
        // The map button only shows a toast when no region is known.
        assertEquals("请至少选择一个省", ShadowToast.getTextOfLatestToast())
        // Null means no activity was started for the map.
        assertEquals(null, shadowOf(vis).nextStartedActivity)
    }

    /**
     * Picking a district narrows the counts, and the district's map shows its terminals and their
     * visits.
     */
    @Test
    fun anAreaNarrowsTheFiguresAndItsMapShowsItsTerminals() {
        // Adds the day's third task, at g3.
        visDoneVisit()
        // Same menu and screen as the overview test.
        val vis = visOpen("121", VisualizationActivity2::class.java)
        val b = vis.binding()
        // All three of today's tasks are counted before any area is picked.
        waitFor("today's figures") { b.tvTaskCount.text == "任务总量：3" }
        // The picker opens once the region tree has come (before that the app asks to try again).
        var pick: ShadowActivity.IntentForResult? = null
        // The home's start of this screen is still in the (app-wide) list of activities started for a result.
        waitFor("the area picker") { tap(b.tvSelectArea); pick = shadowOf(vis).nextStartedActivityForResult; pick?.intent?.component?.className == SelectAddressDialogActivity::class.java.name }
        // The area picker is built from the intent the screen started it with, so its result can
        // be passed back the same way.
        val area = Robolectric.buildActivity(SelectAddressDialogActivity::class.java, pick!!.intent).setup().get()
        // One list serves every level of the tree, refilled after each tap.
        val rv = area.findViewById<RecyclerView>(R.id.rv)
        // Pairs of row index and expected level: row 1 at the province level, row 0 at the city
        // level, row 1 at the district level. The names only label each wait.
        for ((index, name) in listOf(1 to "北京市", 0 to "北京城区", 1 to "西城区")) {
            // Waits until the list holds more rows than the index, i.e. until that level's data
            // has arrived, before tapping into it.
            waitFor(name) { ((rv.adapter as BaseQuickAdapter<*, *>?)?.data?.size ?: 0) > index }
            // Tapping the row opens the next level down.
            tapRow(rv, index)
        }
        // Confirming sets the picker's result intent.
        tap(area.v(R.id.tv_confirm))
        // Hands that result to the overview as RESULT_OK, as Android would on finishing the
        // picker.
        shadowOf(vis).receiveResult(pick!!.intent, Activity.RESULT_OK, shadowOf(area).resultIntent)
        // Only the done visit lies in the picked district, so the total drops to 1.
        waitFor("西城区's figures") { b.tvTaskCount.text == "任务总量：1" }
        // The label joins the three picked names. The one task there is done, and the one terminal
        // there was visited, giving 100.00% coverage.
        assertEquals(listOf("北京市北京城区西城区", "1", "100.00%"), listOf(b.tvSelectArea, b.tvFinishTaskNum, b.tvOrgFugailv).map { it.text.toString() })

        // Its map opens on its terminals; one of them lists its visits.
        tap(b.tvInputMap)
        // With a district picked, the map opens at terminal level.
        val map = next(vis, MapStatisticsActivity::class.java)
        // Live marker list, as in the first test.
        val markers = visMarkers(map)
        // One terminal in the district has tasks.
        waitFor("the terminals") { markers.size == 1 }
        // Each terminal marker carries its data bean as its tag.
        val point = markers[0].tag as PCAChildrenBean
        // Label and task count of that one terminal.
        assertEquals("康宁诊所" to 1, point.label to point.taskCount)
        // Its visit has no product recorded: it is listed all the same.
        store.find("tasks", "vt1")!!.remove("productIds")
        // Tapping the terminal opens its list of visits.
        visTap(map, markers[0])
        // Built from the intent the map started.
        val visits = next(map, BFListByOrgDialogActivity::class.java)
        // The visits list of that screen.
        val list = visits.v<RecyclerView>(R.id.rv)
        // Exactly one visit, the done one, is listed despite its missing products.
        waitFor("its visits") { rows<SourceBean>(list).size == 1 }
        // The user and customer names on that one row.
        assertEquals(listOf("张三", "周医生"), rows<SourceBean>(list).single().let { listOf(it.userName, it.cusName) })
        // Recorded after the row is shown.
        Harness.screenshot(visits.window.decorView, "55-visits")
    }

    /** Refuses any request that would leave this machine (the map's web service is a host: its stand-in answers here); returns the client to put back. */
    private fun refuseOtherHosts(): okhttp3.OkHttpClient {
        // The client RxHttp uses now, kept so the caller can restore it.
        val client = RxHttpPlugins.getOkHttpClient()
        RxHttpPlugins.init(client.newBuilder().addInterceptor { chain ->
            if (chain.request().url.host != "127.0.0.1") throw java.io.IOException("no web service here") else chain.proceed(chain.request())
        }.build())
        // Callers put this back in a finally block, since the replacement stays installed for
        // later tests otherwise.
        return client
    }

    /**
     * The data-visualisation home: this month's cards, the target detail, the area card with
     * outlines and detail, and the team filter.
     */
    @Test
    fun thisMonthsTargetTerminalsAndProducts() {
        // Adds a visited terminal, behind the card's visited count of 1.
        visDoneVisit()
        // Besides Beijing's, a sale of mine this month, of 50 targeted, at a hospital in 河北省 (保定市竞秀区).
        store.add("orgs", mapOf("id" to "g7", "companyId" to "c1", "name" to "竞秀医院", "orgType" to "hospital", "lat" to "38.8770", "lon" to "115.4587", "address" to "保定市竞秀区朝阳大街7号"))
        // Sale sa7 by u1: 40 of product p1 at terminal g7, amount 800.
        store.add("sales", mapOf("id" to "sa7", "userId" to "u1", "orgId" to "g7", "productId" to "p1", "count" to 40, "amount" to 800))
        // Target of 50 for the same user, terminal and product; it alone makes up the second
        // region's target below.
        store.add("salesTargets", mapOf("id" to "st7", "userId" to "u1", "orgId" to "g7", "productId" to "p1", "quota" to 50))
        // The area card's district outlines come from the map's web service, whose stand-in answers here: no request leaves this machine.
        val client = refuseOtherHosts()
        // Everything after this runs with the restricted client and filter state, both undone in
        // finally even when an assertion fails.
        try {
            // "250" is the seeded menu code of this home screen.
            val home = visOpen("250", VisualizationHomeActivity::class.java)
            // Binding of the home screen.
            val b = home.binding()
            // The company (I lead it): this month's sales (the store's: 感冒灵颗粒 and the purchase history's 阿莫西林胶囊) of
            // 480 targeted; 3 terminals authorised, 2 of them sold to (developed), 1 visited.
            val month = store.all("sales").filter { !it.has("monthsAgo") || it.get("monthsAgo").asInt == 0 }
            // Sums counts of this month's sales, optionally narrowed to product p and to the
            // listed user ids; null for either means all. For example, sold("p1") adds every p1
            // count, and sold(null, listOf("u1", "u2")) adds every count by those two users.
            fun sold(p: String?, users: List<String>? = null) = month.filter { (p == null || it.get("productId").asString == p) && (users == null || it.get("userId").asString in users) }.sumOf { it.get("count").asInt }
            // The three cards load separately; all three are awaited before any other figure is
            // read.
            waitFor("the cards") { b.tvSalesVolume.text == "${sold(null)}" && b.includeProgress.tvSqzd.text == "3" && b.tvPNum1.text == "2" }
            // Authorised 3, developed 2, visited 1; the last figure is the number of distinct
            // terminals among this month's sales.
            assertEquals(listOf("3", "2", "1", "${month.map { it.get("orgId").asString }.toSet().size}"), b.includeProgress.run { listOf(tvSqzd, tvKfcg, tvBfzd, tvLxzd) }.map { it.text.toString() })
            // The product card, highest count first: 2 authorised, 1 developed, 1 visited, and those sold this month (the store's).
            val byCount = listOf("授权产品" to 2, "开发成功" to 1, "拜访产品" to 1, "流向产品" to month.map { it.get("productId").asString }.toSet().size)
            // sortedByDescending is stable, so equal counts keep this list's order. The two labels
            // at 1 stay in that order, and a sold-product count of 2 would stay behind the
            // authorised count of 2.
            assertEquals(byCount.sortedByDescending { it.second }.map { it.first }, listOf(b.tvPDes1, b.tvPDes2, b.tvPDes3, b.tvPDes4).map { it.text.toString() })
            // Recorded once the cards are checked.
            Harness.screenshot(home.window.decorView, "56-home")
            // 目标达成 -> by office (销售部, then its two groups), by area and by product.
            tap(b.llTarget)
            // The target card opens the target detail.
            val target = next(home, VTargetDetailActivity2::class.java)
            // Binding of the detail screen.
            val t = target.binding()
            // Each of the three lists loads on its own: one office, two products, two areas.
            waitFor("the detail") { rows<VTargetPersonBean>(t.rvBarPerson).size == 1 && rows<VTargetProductBean>(t.rvProduct).size == 2 && rows<VTargetAreaBean>(t.rvBarArea).size == 2 }
            // Each product's sales must equal the sum of this month's sales of that product.
            assertEquals(mapOf("感冒灵颗粒" to sold("p1"), "阿莫西林胶囊" to sold("p2")), rows<VTargetProductBean>(t.rvProduct).associate { it.productName to it.sales })
            // Targets per region: 430 for the first and 50 (st7) for the second, 480 in all.
            assertEquals(mapOf("北京市" to 430.0, "河北省" to 50.0), rows<VTargetAreaBean>(t.rvBarArea).associate { it.areaName to it.targets })
            // Tapping the office's name drills into its groups.
            tapRow(t.rvBarPerson, 0, R.id.tv_name)
            // Each group's sales equal the sum over its two users, and the groups come in this
            // order.
            waitFor("its groups") { rows<VTargetPersonBean>(t.rvBarPerson).map { it.officeName to it.sales } == listOf("销售一组" to sold(null, listOf("u1", "u2")), "销售二组" to sold(null, listOf("u3", "u4"))) }
            // The back-one-level control appears once a drill has happened.
            assertEquals(View.VISIBLE, t.tvPreviousPerson.visibility)
            // Recorded after the drill.
            Harness.screenshot(target.window.decorView, "56-target")

            // The area card's regions: Beijing, with the terminals of 东城区 and 西城区, and 河北省.
            tap(b.tvSelectArea)
            // The picker is not built: the test reads the list the home passed to it in the
            // intent's dataBean extra.
            val areas = shadowOf(home).nextStartedActivityForResult.intent.getSerializableExtra("dataBean") as List<*>
            // One entry per region with sales, in this order.
            assertEquals(listOf("北京市", "河北省"), areas.map { (it as VAreaListBean).areaName })

            // Their outlines on the map (from the web service's stand-in), tagged "adcode-name"; a tap on 河北省's opens its detail.
            val map = (home.supportFragmentManager.findFragmentById(R.id.map_frag) as SupportMapFragment).map
            // Reads one of the map's private fields by reflection; both the outline list and the
            // polygon click listener are reached this way.
            fun mapField(name: String) = TencentMap::class.java.getDeclaredField(name).apply { isAccessible = true }.get(map)
            // Like the marker list, read once and then polled.
            @Suppress("UNCHECKED_CAST") val outlines = mapField("polygons") as List<Polygon>
            // One outline per region on the area card.
            waitFor("the outlines") { outlines.size == 2 }
            // Tags join a region code and its name with a hyphen.
            assertEquals(setOf("110000-北京市", "130000-河北省"), outlines.map { it.tag }.toSet())
            // The seeded region with id 130000 supplies the coordinates of the tap below.
            val hebei = store.find("regions", "130000")!!
            (mapField("polygonClickListener") as TencentMap.OnPolygonClickListener)
                .onPolygonClick(outlines.single { it.tag == "130000-河北省" }, LatLng(hebei.get("lat").asDouble, hebei.get("lng").asDouble))
            // The polygon click opens the area detail.
            val detail = next(home, VAreaDataDetailActivity::class.java)
            // Binding of the area detail.
            val area = detail.binding()
            // 河北省's figures: my sale at 竞秀医院 against its target, by 销售部, where one salesperson worked.
            val there = month.filter { it.get("orgId").asString == "g7" }
            // Sum of all target quotas at g7: 50 with st7 alone.
            val quota = store.all("salesTargets").filter { it.get("orgId").asString == "g7" }.sumOf { it.get("quota").asInt }
            // Waits for the target, one salesperson and one office row.
            waitFor("its figures") { area.tvTarget.text == "$quota" && area.tvUserNum.text == "业务员：1名" && rows<VAreaTableBean>(area.rvProduct).size == 1 }
            // The title names the region, and the sales read as the sum of amounts at g7 to two
            // decimals: 800 shows as "800.00元".
            assertEquals(listOf("河北省区域总销售额", "%.2f元".format(there.sumOf { it.get("amount").asDouble })), listOf(area.tvAreaSalesTitle, area.tvSales).map { it.text.toString() })
            // The single office row carries the same amount.
            assertEquals("销售部" to there.sumOf { it.get("amount").asDouble }, rows<VAreaTableBean>(area.rvProduct).single().let { it.officeName to it.money })
            // Recorded before the drill.
            Harness.screenshot(detail.window.decorView, "56-area")
            // 销售部 drilled into, then a filter confirmed: 上一级 hides at once, as the levels it went back to are gone.
            tapRow(area.rvProduct, 0)
            // That control must be visible for the next step to prove anything.
            waitFor("销售部's groups") { area.tvPrevious.visibility == View.VISIBLE }
            // The title's right icon starts the filter screen for a result.
            tap(area.includeTitle.ivRight)
            // The intent recorded for that start.
            val refilter = shadowOf(detail).nextStartedActivityForResult
            // Confirms the filter unchanged.
            tap(Robolectric.buildActivity(VFilterActivity::class.java, refilter.intent).setup().get().binding().includeTitle.tvRight)
            // RESULT_OK with no data, as the filter screen is not finished here.
            shadowOf(detail).receiveResult(refilter.intent, Activity.RESULT_OK, null)
            // Checked at once, without waiting: the level history is dropped as the result is
            // handled.
            assertEquals(View.GONE, area.tvPrevious.visibility)

            // The filter: 销售二组 (王五 and 赵六) from the organisation tree.
            tap(b.includeTitle.ivRight)
            // Intent of the filter started from the home's title icon.
            val pick = shadowOf(home).nextStartedActivityForResult
            // Built so the team can be picked inside it.
            val filter = Robolectric.buildActivity(VFilterActivity::class.java, pick.intent).setup().get()
            // Opens the team picker from the filter.
            tap(filter.binding().rlSelectUser)
            // Picks the group under the company and its office.
            pickTeam(filter, "销售二组")
            // The filter shows the picked group before confirming.
            assertEquals("销售二组", filter.binding().tvSelectTeam.text.toString())
            // Recorded with the group picked.
            Harness.screenshot(filter.window.decorView, "56-filter")
            // Confirming sets the filter's result code.
            tap(filter.binding().includeTitle.tvRight)
            // Passes that code back to the home, with no data intent.
            shadowOf(home).receiveResult(pick.intent, shadowOf(filter).resultCode, null)
            // 王五's sale of 30 at 康宁诊所 against his target of 80; his authorisation (市第一医院) has no sale.
            waitFor("销售二组's cards") { b.tvSalesVolume.text == "30" && b.includeProgress.tvLxzd.text == "1" }
            // Within the group: authorised 1, developed 0, visited 0, sold-to terminals 1.
            assertEquals(listOf("1", "0", "0", "1"), b.includeProgress.run { listOf(tvSqzd, tvKfcg, tvBfzd, tvLxzd) }.map { it.text.toString() })
        } finally {
            // Puts back the client saved before the try.
            RxHttpPlugins.init(client)
            // The filter's choices are kept beyond this screen; resetting keeps them out of later
            // tests.
            FilterUtils.resetDefaultFilter()
        }
    }

    /** Logs in with [menuId] as the only common menu item, taps it on the home grid and builds the screen MenuJump opens. */
    private fun <T : Activity> openMenu(menuId: String, cls: Class<T>): T {
        // Like visOpen, the given menu id becomes u1's only common menu.
        store.add("commonMenus", mapOf("userId" to "u1", "menus" to listOf(menuId)))
        // Unlike visOpen, it neither waits for the start-up work nor clears team or region state.
        val home = Harness.loginToHome()
        // The menu grid of the first PersonTaskFragment.
        val grid = home.supportFragmentManager.fragments.filterIsInstance<PersonTaskFragment>().first().vb.rvMenu
        // Waits for the single row to be bound.
        waitFor("the menu") { grid.childCount == 1 && grid.getChildAt(0).findViewById<View?>(R.id.tv_app_name) != null }
        // Tapping it makes the home start the menu's screen.
        tap(grid.getChildAt(0))
        // That screen, built from the recorded intent.
        return next(home, cls)
    }

    /** Builds the activity [from] started last, checking it is a [cls]. */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        // setup() runs the activity through create, start, resume and visible, so its views and
        // first requests exist on return. The activity is a new instance owned by the test, built
        // from the intent Harness found.
        return Robolectric.buildActivity(cls, Harness.startedIntent(from, cls)).setup().get()
    }

    /**
     * Returns the adapter's own data list, not a copy, so later reads see rows the screen adds. A
     * RecyclerView whose adapter is not a BaseQuickAdapter throws a ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> rows(rv: RecyclerView) = (rv.adapter as BaseQuickAdapter<T, *>).data

    /** Taps the row of [rv] at [index] (or its view [id]) once the list shows it, scrolled into view. */
    private fun tapRow(rv: RecyclerView, index: Int, id: Int = View.NO_ID) {
        // Set inside the wait, read after it.
        var row: View? = null
        // Repeats until the row's view holder exists; the label carries the index into waitFor's
        // message.
        waitFor("row $index") {
            // Brings the wanted position into the laid-out range.
            rv.scrollToPosition(index)
            // Measures at a fixed 1080 by 2400 pixels, so the list lays out its children without
            // waiting for a real frame.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            // The layout pass is what creates the view holders for the scrolled-to range.
            rv.layout(0, 0, 1080, 2400)
            // Null while the adapter has fewer rows than index or has not bound it yet.
            row = rv.findViewHolderForAdapterPosition(index)?.itemView
            // True ends the wait.
            row != null
        }
        // NO_ID taps the whole row; otherwise the child view with that id, which throws in tap if
        // the row lacks it.
        tap(if (id == View.NO_ID) row!! else row!!.findViewById(id))
    }

    /** Presses the positive button of the confirmation the app shows. */
    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Lets the dialog's action and the requests it starts run before the caller checks
        // results.
        Harness.idle()
    }

    /**
     * Typed shortcut for findViewById; the caller picks the view type.
     */
    private fun <T : View> Activity.v(id: Int): T = findViewById(id)

    /** The newest layer on the screen: where the app's own dialogs (MyDialogView) show. */
    private fun topLayer(a: Activity) = (a.window.decorView as android.view.ViewGroup).let { it.getChildAt(it.childCount - 1) }

    /**
     * The sales-target home: product progress, one product by office and terminal, and the
     * terminal tab.
     */
    @Test
    fun salesProgressByProductAndTerminal() {
        // "m52" is the seeded menu id of this screen.
        val quota = openMenu("m52", QuotaHomeActivity::class.java)
        // u1 is a team lead: the whole company counts (targets st1-st4, sales sa1-sa3 of this month).
        val products = quota.supportFragmentManager.fragments.filterIsInstance<ProductListFragment>().first()
        // The product list belongs to the first ProductListFragment; two products have targets.
        waitFor("the products") { products.adapter.data.size == 2 }
        // single throws unless exactly one row is for p1.
        val p1 = products.adapter.data.single { it.productId == "p1" }
        // Target 380, sold 180; the amount is compared as the string the bean holds.
        assertEquals(listOf(380.0, 180.0, "3600.00"), listOf(p1.monthQuota, p1.salesCount, p1.salesAmount))
        // The company name shows once the user's team data has loaded.
        waitFor("the company") { quota.binding().tvCompany.text.toString() == "示例医药" }
        // Recorded after both loads.
        Harness.screenshot(quota.window.decorView, "48-quota")

        // A product -> its progress by office -> its terminals.
        tapRow(products.vb.rv, products.adapter.data.indexOf(p1))
        // Tapping the product row opens its progress.
        val detail = next(quota, ProductSchedulesActivity::class.java)
        // Waits for the office rows and the target of 380.
        waitFor("the offices") { rows<QuotaDataTeamDBean>(detail.binding().rv).isNotEmpty() && detail.binding().tv1.text == "380" }
        // One office, carrying the whole target of 380.
        assertEquals(listOf("销售部" to 380.0), rows<QuotaDataTeamDBean>(detail.binding().rv).map { it.name to it.monthQuota })
        // 200 is what remains: 380 minus 180.
        assertEquals("200", detail.binding().tv3.text.toString())
        // Recorded before leaving for the terminals.
        Harness.screenshot(detail.window.decorView, "48-product")
        // The terminal entry opens that product's figures per terminal.
        tap(detail.binding().flOrg)
        // Built from the intent the detail started.
        val byOrg = next(detail, OrgQuotaByPActivity::class.java)
        // Three terminals in the list.
        waitFor("the terminals") { rows<QuotaDataTeamDBean>(byOrg.binding().rv).size == 3 }
        // Exact comparison (delta 0.0): terminal g2 sold 90 of this product.
        assertEquals(90.0, rows<QuotaDataTeamDBean>(byOrg.binding().rv).single { it.id == "g2" }.salesCount, 0.0)

        // The terminal tab -> one terminal's products.
        tap(quota.binding().llTab2)
        // The terminal tab shows the first OrgListFragment.
        val orgs = quota.supportFragmentManager.fragments.filterIsInstance<OrgListFragment>().first()
        // The same three terminals as above.
        waitFor("the terminals") { orgs.adapter.data.size == 3 }
        // Row of g2, found by id so list order does not matter.
        tapRow(orgs.vb.rv, orgs.adapter.data.indexOfFirst { it.orgId == "g2" })
        // Opens that terminal's products.
        val org = next(quota, OrgSchedulesActivity::class.java)
        // Two products there.
        waitFor("its products") { rows<ProductGroupDBean>(org.binding().rv).size == 2 }
        // The count text matches those two rows.
        assertEquals("包含产品：2", org.binding().tvNum.text.toString())
        // Recorded after the check.
        Harness.screenshot(org.window.decorView, "48-org")
    }

    /** Picks the team [name] under 示例医药 / 销售部 in the TeamSingleChoiceActivity [host] started for a result, and hands it back. */
    private fun pickTeam(host: Activity, name: String) {
        // The picker must be the next request queued on host; an earlier queued request would be
        // taken here instead.
        val pick = shadowOf(host).nextStartedActivityForResult
        // Built from that request's intent.
        val team = Robolectric.buildActivity(TeamSingleChoiceActivity::class.java, pick.intent).setup().get()
        // The team tree is one flat list whose rows expand in place.
        val tree = team.binding().rvTeam
        // Expands the company, then its office, in that order, since each row appears only when
        // its parent is open.
        for (parent in listOf("示例医药", "销售部")) {
            // Waits for the row to exist after the previous expansion.
            waitFor(parent) { rows<TeamBean>(tree).map { it.name }.contains(parent) }
            // Tapping the row's container expands it.
            tapRow(tree, rows<TeamBean>(tree).indexOfFirst { it.name == parent }, R.id.container)
        }
        // The group's checkbox marks it as the choice; a name not in the list gives index -1 and
        // the tap never finds a row.
        tapRow(tree, rows<TeamBean>(tree).indexOfFirst { it.name == name }, R.id.checkbox)
        // The select button sets the picker's result.
        tap(team.binding().btnSelected)
        // Only the result code is passed back, with no data intent.
        shadowOf(host).receiveResult(pick.intent, shadowOf(team).resultCode, null)
    }

    /**
     * The team filter narrows progress to one group, then one terminal leads to its month line,
     * visit progress and paged visit list.
     */
    @Test
    fun theTeamFilterAndATerminalsVisitProgress() {
        // 王五 (销售二组) visited 康宁诊所 for 感冒灵颗粒 today: once there, once by phone (5 minutes).
        val today = java.time.LocalDate.now()
        // Builds a finished visit of u3 at g3 for p1 with the given start; the extra pairs are
        // added to the base map and override keys it already has.
        fun visit(id: String, at: String, vararg more: Pair<String, Any>) = store.add("tasks", mapOf("id" to id, "userId" to "u3", "createById" to "u3",
            "orgId" to "g3", "cusId" to "k3", "taskType" to "2", "title" to "拜访康宁诊所", "status" to "4", "startTime" to "$today $at:00",
            "endTime" to "$today $at:30", "productIds" to listOf("p1")) + more)
        // An in-person visit: signed in and out, 1800 seconds used.
        visit("vp1", "09:00", "signInDate" to "$today 09:00:00", "signOutDate" to "$today 09:30:00", "actTimeUse" to "1800")
        // A phone visit: no sign-in, 300 seconds of call.
        visit("vp2", "11:00", "visitValue" to "dhbf", "visitType" to "电话拜访", "callsTime" to "300")
        // The sales-target home again.
        val quota = openMenu("m52", QuotaHomeActivity::class.java)
        // Product list fragment of that screen.
        val products = quota.supportFragmentManager.fragments.filterIsInstance<ProductListFragment>().first()
        // The company's two products load before the filter changes anything.
        waitFor("the company's products") { products.adapter.data.size == 2 }

        // The team filter: 销售二组's targets and sales of 感冒灵颗粒 (st4, sa3), and its one terminal.
        tap(quota.binding().tvCompany)
        // The company label is the entry to the team picker.
        pickTeam(quota, "销售二组")
        // The group's figures for p1: target 80, sold 30.
        waitFor("销售二组's progress") { products.adapter.data.single { it.productId == "p1" }.let { it.monthQuota to it.salesCount } == (80.0 to 30.0) }
        // The label now names the group.
        assertEquals("销售二组", quota.binding().tvCompany.text.toString())
        // Switches to the terminal tab.
        tap(quota.binding().llTab2)
        // The terminal list fragment.
        val orgs = quota.supportFragmentManager.fragments.filterIsInstance<OrgListFragment>().first()
        // Only g3 falls within the group.
        waitFor("its terminal") { orgs.adapter.data.map { it.orgId } == listOf("g3") }
        // Its only row.
        tapRow(orgs.vb.rv, 0)
        // Opens the terminal's products.
        val org = next(quota, OrgSchedulesActivity::class.java)
        // Waits for any product row.
        waitFor("its products") { rows<ProductGroupDBean>(org.binding().rv).isNotEmpty() }
        // Tapping p1's row shows its month-line dialog.
        tapRow(org.binding().rv, rows<ProductGroupDBean>(org.binding().rv).indexOfFirst { it.productId == "p1" })
        // Its month line (pointFoldLine): this year's months, 感冒灵颗粒 at 康宁诊所.
        val line = ShadowDialog.getLatestDialog()
        // The dialog's chart gets data once its request returns.
        waitFor("the month line") { line.findViewById<LineChart>(R.id.lineChart).data != null }
        // Screenshot of the dialog's own window.
        Harness.screenshot(line.window!!.decorView, "48-month-line")
        // The dialog's visit-record entry opens the visit progress.
        tap(line.findViewById(R.id.tv_bfjl))

        // 拜访记录: the team's visits there for the product in the last 30 days.
        val progress = next(org, TaskProgressActivityNew::class.java)
        // One visit in person and one call, matching the two seeded visits.
        waitFor("the visit figures") { progress.v<TextView>(R.id.tv_xx_times).text == "1" && progress.v<TextView>(R.id.tv_call_times).text == "1" }
        // The terminal's name heads the screen.
        assertEquals("康宁诊所", progress.v<TextView>(R.id.tv_name).text.toString())
        // Recorded with the figures.
        Harness.screenshot(progress.window.decorView, "48-visit-progress")
        // The in-person detail opens the task list.
        tap(progress.v(R.id.xxbf_detail))
        // Built from the intent started by the progress screen.
        val list = next(progress, TaskListActivity::class.java)
        // The list is refilled in place when its tabs change.
        val rv = list.v<RecyclerView>(R.id.rv)
        // In-person tab: only vp1.
        waitFor("the visits there") { rows<Task>(rv).map { it.id } == listOf("vp1") }
        // Recorded before switching tabs.
        Harness.screenshot(list.window.decorView, "48-visits")
        // The call tab.
        tap(list.v(R.id.tv_call_bf))
        // Only the phone visit vp2.
        waitFor("the calls") { rows<Task>(rv).map { it.id } == listOf("vp2") }

        // 34 more visits there make a second page. Its load-more failing (the server answering an error) leaves the
        // footer free and the page number where it was, so pulling up again brings that page.
        (1..34).forEach { visit("vq$it", "08:%02d".format(it), "signInDate" to "$today 08:00:00") }
        // Switching back to the in-person tab reloads, now with vp1 and the 34 new visits.
        tap(list.v(R.id.tv_xxbf))
        // The first page holds 30 of the 35.
        waitFor("the first page") { rows<Task>(rv).size == 30 }
        // The refresh layout that drives loading more.
        val sr = list.v<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.sr)
        // Saved so the base URL can be restored.
        val url = AppConst.BASE_URL
        // Toast count before the failing load, so the error toast can be told apart.
        val toasts = ShadowToast.shownToastCount()
        // Sends the next request to a path under "gone/", which the server answers with an error.
        AppConst.BASE_URL = url + "gone/"
        // The load-more request fails.
        sr.autoLoadMore()
        // The failure shows a toast.
        waitFor("the failed page") { ShadowToast.shownToastCount() > toasts }
        // Restored before retrying.
        AppConst.BASE_URL = url
        // autoLoadMore returns false while the layout is still busy; each poll lets the main
        // looper run 100 ms, then tries again, until a load starts.
        waitFor("pulling up again") { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); sr.autoLoadMore() }
        // The retried page brings the remaining 5 rows.
        waitFor("the second page") { rows<Task>(rv).size == 35 }
        // Sorted on both sides, since the rows' order is not asserted.
        assertEquals((listOf("vp1") + (1..34).map { "vq$it" }).sorted(), rows<Task>(rv).map { it.id }.sorted())
    }

    /**
     * The competitor screen for a terminal's category: shares, month lines, picking a fourth
     * competitor, sharing, and a range in last year.
     */
    @Test
    fun competitorSalesOfATerminalsCategoryAndTheirShares() {
        // 销售进度 -> the terminal tab -> 市第一医院 -> 感冒灵颗粒's month line -> 竞品销售.
        val quota = openMenu("m52", QuotaHomeActivity::class.java)
        // The terminal tab of the sales-target home.
        tap(quota.binding().llTab2)
        // The terminal list fragment.
        val orgs = quota.supportFragmentManager.fragments.filterIsInstance<OrgListFragment>().first()
        // Three terminals are listed.
        waitFor("the terminals") { orgs.adapter.data.size == 3 }
        // Row of g2.
        tapRow(orgs.vb.rv, orgs.adapter.data.indexOfFirst { it.orgId == "g2" })
        // Opens its products.
        val org = next(quota, OrgSchedulesActivity::class.java)
        // Two products there.
        waitFor("its products") { rows<ProductGroupDBean>(org.binding().rv).size == 2 }
        // p1's row opens its month-line dialog.
        tapRow(org.binding().rv, rows<ProductGroupDBean>(org.binding().rv).indexOfFirst { it.productId == "p1" })
        // The dialog's competitor entry starts the competitor screen.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_jpxs))
        // Built from the intent the terminal screen started.
        val jp = next(org, JPSalesActivity::class.java)

        // This year's sales at 市第一医院 in 感冒灵颗粒's category (感冒药): its own (this month's) and the competitors'.
        val sold = LinkedHashMap<String, Double>()
        // This month's own sales of p1 at g2 (no monthsAgo, no date), summed under one key; merge
        // adds to an existing value.
        store.where("sales", "orgId", "g2").filter { it.get("productId").asString == "p1" && !it.has("monthsAgo") && !it.has("date") }
            .forEach { sold.merge("感冒灵颗粒", it.get("count").asDouble, Double::plus) }
        // Competitor rows at g2 in the same category, summed per product name.
        store.where("jpSales", "orgId", "g2").filter { it.get("productClass").asString == "感冒药" }
            .forEach { sold.merge(it.get("productName").asString, it.get("count").asDouble, Double::plus) }
        // Denominator for every share.
        val total = sold.values.sum()
        // The three largest; they become the pie's named slices.
        val top3 = sold.entries.sortedByDescending { it.value }.take(3)
        // The shares pie.
        val pie = jp.v<PieChart>(R.id.pieChart)
        // Three named slices plus one for the rest.
        waitFor("the shares") { pie.data?.dataSet?.entryCount == 4 }
        // Slices in descending order, followed by the rest.
        assertEquals(top3.map { it.key } + "其他", pie.data.dataSet.values.map { it.label })
        // Each share is a percentage of the total.
        val shares = top3.map { it.value / total * 100 }
        // The rest is 100 minus the three shares. With values 50, 30, 15 and 5 out of 100, the
        // slices are 50, 30, 15 and 5; each is checked to within 0.01.
        pie.data.dataSet.values.zip(shares + (100 - shares.sum())).forEach { (entry, want) -> assertEquals(want, entry.value.toDouble(), 0.01) }
        // The picked names, joined with the list mark in the same order.
        assertEquals(top3.joinToString("、") { it.key }, jp.v<TextView>(R.id.tv_select_jp).text.toString())
        // The month lines: the three picked and the terminal's total; 连花清瘟胶囊 sold in January and February.
        val lines = jp.v<LineChart>(R.id.lineChart).data.dataSets
        // One line per picked product, then the terminal's total.
        assertEquals(top3.map { it.key } + "终端总销量", lines.map { it.label })
        // Month number to count for one competitor at g2.
        val lh = store.where("jpSales", "orgId", "g2").filter { it.get("productName").asString == "连花清瘟胶囊" }.associate { it.get("month").asInt to it.get("count").asFloat }
        // Entry index is month minus 1; zero months are dropped, so the map holds only months with
        // sales and must equal the seeded rows.
        assertEquals(lh, lines.single { it.label == "连花清瘟胶囊" }.let { set -> (1..12).associateWith { set.getEntryForIndex(it - 1).y }.filterValues { it != 0f } })
        // Recorded before picking a fourth.
        Harness.screenshot(jp.window.decorView, "49-competitors")

        // 竞品: the fourth (板蓝根颗粒) picked too, in SelectProductActivity_jpxs with the shares of all four; nothing else is left.
        tap(jp.v(R.id.tv_select_jp))
        // The request the picker was started with.
        val request = shadowOf(jp).nextStartedActivityForResult
        // Built from that request's intent.
        val pick = Robolectric.buildActivity(com.telredex.linker.ui.activity_.sell.SelectProductActivity_jpxs::class.java, request.intent).setup().get()
        // With four products, the smallest is the one not yet picked.
        val fourth = sold.entries.minByOrNull { it.value }!!.key
        // The row's position is taken from the static list the picker shows, so the list's order
        // must match the rows.
        tapRow(pick.v(R.id.rv), AppConst.SELECT_PRODUCT_LIST_JP.indexOfFirst { it.productName == fourth })
        // Confirms the pick.
        tap(pick.v(R.id.btn_select))
        // Passes back the picker's result code with no data.
        shadowOf(jp).receiveResult(request.intent, shadowOf(pick).resultCode, null)
        // Four named slices and none for the rest.
        waitFor("four shares") { pie.data.dataSet.entryCount == 4 && pie.data.dataSet.values.none { it.label == "其他" } }
        // Now every product has its own slice, largest first.
        assertEquals(sold.entries.sortedByDescending { it.value }.map { it.key }, pie.data.dataSet.values.map { it.label })

        // 分享: the snapshot with the ranking, highest share first.
        tap(jp.iv_right)
        // Share opens the snapshot screen.
        val share = next(jp, JPSalesShareActivity::class.java)
        // Lets its list bind.
        Harness.idle()
        // The ranking rows follow the same descending order.
        assertEquals(sold.entries.sortedByDescending { it.value }.map { it.key }, rows<JpPaiHangBean>(share.v(R.id.rv)).map { it.productName })
        // Advances the main looper 300 ms, after which the background view is shown.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        // Checked only after that delay.
        assertEquals(View.VISIBLE, share.v<View>(R.id.fl_bg).visibility)
        // Recorded once the background shows.
        Harness.screenshot(share.window.decorView, "49-share")

        // A range in last year: that year's competitors (连花清瘟胶囊, sold in May) and totals only, none of this year's
        // kept. The range is typed as the picker's labels show it ("yyyy年MM月"), which its confirm reads.
        val lastYear = java.time.LocalDate.now().year - 1
        // A competitor row dated to last year, month 5, count 25.
        store.add("jpSales", mapOf("id" to "jp9", "orgId" to "g2", "productName" to "连花清瘟胶囊", "productFactory" to "以岭药业",
            "productGuige" to "0.35g*24粒", "productClass" to "感冒药", "year" to lastYear, "month" to 5, "count" to 25))
        // Opens the range picker.
        tap(jp.v(R.id.ll_time))
        // The texts are set directly in the picker's label format; the confirm below reads them
        // back.
        jp.v<TextView>(R.id.tv_start_time).text = "${lastYear}年01月"
        // The whole of last year.
        jp.v<TextView>(R.id.tv_end_time).text = "${lastYear}年12月"
        // Applying the range reloads the lines.
        tap(jp.v(R.id.tv_confirm))
        // Same chart, with new data.
        val chart = jp.v<LineChart>(R.id.lineChart)
        // Only last year's competitor and the total; this year's picks are gone.
        waitFor("last year's lines") { chart.data?.dataSets?.map { it.label } == listOf("连花清瘟胶囊", "终端总销量") }
        // The picked label matches.
        assertEquals("连花清瘟胶囊", jp.v<TextView>(R.id.tv_select_jp).text.toString())
        // The total line's only non-zero month is 5, with 25.
        assertEquals(mapOf(5 to 25f), chart.data.dataSets.last().let { set -> (1..12).associateWith { set.getEntryForIndex(it - 1).y }.filterValues { it != 0f } })
    }

    /** 结算进度 (menu 115) -> 新增: my unpaid sales of 感冒灵颗粒. */
    private fun openUnpaidSales(fp: FinalPaymentProgressActivity2): SelectFlowToActivity {
        // The add button opens the unpaid-sales query.
        tap(fp.v(R.id.iv_add))
        // Built from the intent started by the settlement list.
        val query = next(fp, OutstandingQueryActivity::class.java)
        // The product field opens the search screen for a result.
        tap(query.v(R.id.tv_product_name))
        // That request's intent.
        val pick = shadowOf(query).nextStartedActivityForResult
        // The search screen built from it.
        val search = Robolectric.buildActivity(SearchDataActivity::class.java, pick.intent).setup().get()
        // Types the key and fires the search action, as the keyboard would.
        search.v<EditText>(R.id.et_search).run { setText("感冒"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        // The result list holds plain strings.
        val names = search.v<RecyclerView>(R.id.rv)
        // Only one product name matches the key.
        waitFor("the product names") { rows<String>(names) == listOf("感冒灵颗粒") }
        // Tapping its name sets the result.
        tapRow(names, 0, R.id.tv_name)
        // Passes the picked name back as RESULT_OK with the search's result intent.
        shadowOf(query).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(search).resultIntent)
        // Runs the query for that product.
        tap(query.v(R.id.tv_search))
        // The list of unpaid sales it opens.
        val sales = next(query, SelectFlowToActivity::class.java)
        // Rows of that list.
        val list = sales.v<RecyclerView>(R.id.rv)
        // Every sale in the company (u1 leads it), none settled yet; sa3 is in cl1, waiting for me.
        waitFor("the unpaid sales") { rows<FinalPayProgressItemBean>(list).map { it.id }.sorted() == listOf("sa1", "sa2", "sa3") }
        // Sorted by id, only sa3 is flagged as submitted (1), being in the settlement already
        // waiting for approval.
        assertEquals(listOf(0, 0, 1), rows<FinalPayProgressItemBean>(list).sortedBy { it.id }.map { it.submitFlag })
        // Returned so callers can pick a row or pull again.
        return sales
    }

    /** [openUnpaidSales] -> the sale [saleId], ready to be raised. */
    private fun openUnpaidSale(fp: FinalPaymentProgressActivity2, saleId: String): OutstandingDetailActivity2 {
        // Walks through the query to the unpaid list.
        val sales = openUnpaidSales(fp)
        // Rows of that list.
        val list = sales.v<RecyclerView>(R.id.rv)
        // The row is found by sale id, and its item container is tapped.
        tapRow(list, rows<FinalPayProgressItemBean>(list).indexOfFirst { it.id == saleId }, R.id.ll_item)
        // The detail where the settlement is raised.
        return next(sales, OutstandingDetailActivity2::class.java)
    }

    /**
     * Raising a settlement sends it to the pre-filled approver and notifies them; then the waiting
     * one is approved from the list.
     */
    @Test
    fun aSettlementIsRaisedForAnUnpaidSaleAndTheApproverAgrees() {
        // "m53" is the settlement list's menu id.
        val fp = openMenu("m53", FinalPaymentProgressActivity2::class.java)
        // The to-do list's rows.
        val list = fp.v<RecyclerView>(R.id.rv)
        // Only cl1 waits for u1 at first.
        waitFor("my to-do") { rows<FinalPayProgressItemBean>(list).map { it.id } == listOf("cl1") }
        // Recorded before raising.
        Harness.screenshot(fp.window.decorView, "51-settlements")

        // 市第一医院's sale, to my last settlement's approver (李四).
        val raise = openUnpaidSale(fp, "sa2")
        // Approver row list; more than one item means an approver was filled in from u1's last
        // settlement.
        val approvers = raise.v<RecyclerView>(R.id.rv_person)
        // Both the sale's terminal and the approver must have loaded before committing.
        waitFor("the sale and my last approver") {
            raise.v<TextView>(R.id.tv_xtyy).text == "市第一医院" && (approvers.adapter?.itemCount ?: 0) > 1
        }
        // The opinion sent with the settlement.
        raise.v<EditText>(R.id.et_opinion).setText("已回款")
        // Recorded with the form filled.
        Harness.screenshot(raise.window.decorView, "51-raise")
        // Commit asks for confirmation first.
        tap(raise.v(R.id.tv_commit))
        // Presses the dialog's positive button.
        confirm()
        // The new settlement is written to the store asynchronously.
        waitFor("the settlement") { store.where("closings", "shipmentId", "sa2").isNotEmpty() }
        // single fails if the commit created more than one.
        val raised = store.where("closings", "shipmentId", "sa2").single()
        // Raised by u1, next to u2, status "1".
        assertEquals(listOf("u1", "u2", "1"), listOf("userId", "nextUserId", "status").map { raised.get(it).asString })
        // Exactly one notice for u2 refers to the new settlement's id.
        assertEquals(1, store.where("notices", "activityId", raised.get("id").asString).count { it.get("userId").asString == "u2" })

        // cl1 waits for me: agree with an opinion; the list turns to 已办 and shows it approved.
        tapRow(list, 0, R.id.ll_item)
        // The first row opens cl1's detail.
        val detail = next(fp, FinalPaymentProgressDetailActivity::class.java)
        // The agree and refuse buttons show only once the detail says the user may review.
        waitFor("the review buttons") { detail.v<View>(R.id.ll_shenhe).visibility == View.VISIBLE }
        // The settlement's terminal.
        assertEquals("康宁诊所", detail.v<TextView>(R.id.tv_xtyy).text.toString())
        // Opinion recorded with the approval.
        detail.v<EditText>(R.id.et_opinion).setText("同意")
        // Agree asks for confirmation first.
        tap(detail.v(R.id.tv_agree))
        // Presses the confirmation.
        confirm()
        // Status 2 marks it approved.
        waitFor("approved") { store.find("closings", "cl1")!!.get("status").asInt == 2 }
        // The last entry of its ops holds the opinion.
        assertEquals("同意", store.find("closings", "cl1")!!.getAsJsonArray("ops").last().asJsonObject.get("userRemarks").asString)
        // The list moves to the done tab, showing cl1 approved.
        waitFor("the done tab") { rows<FinalPayProgressItemBean>(list).map { it.id to it.status } == listOf("cl1" to 2) }
        // Recorded on the done tab.
        Harness.screenshot(fp.window.decorView, "51-done")
        // The list the approval opens (type "2") shows the 已办 tab and its rows too.
        val opened = next(detail, FinalPaymentProgressActivity2::class.java)
        // The list started by the approval shows the same done rows.
        waitFor("the opened done tab") { rows<FinalPayProgressItemBean>(opened.v(R.id.rv)).map { it.id to it.status } == listOf("cl1" to 2) }
        // Its done tab is visible.
        assertEquals(View.VISIBLE, opened.v<View>(R.id.tv_done_).visibility)
    }

    /**
     * Without an earlier settlement no approver is pre-filled, and committing is refused.
     */
    @Test
    fun aSettlementNeedsAnApprover() {
        // Removes u1's earlier settlement, the source of the pre-filled approver.
        store.remove("closings", "cl2") // no earlier settlement of mine: no approver comes pre-filled
        // The settlement list.
        val fp = openMenu("m53", FinalPaymentProgressActivity2::class.java)
        // Sale sa1's detail.
        val raise = openUnpaidSale(fp, "sa1")
        // Waits for the sale to load.
        waitFor("the sale") { raise.v<TextView>(R.id.tv_xtyy).text == "仁心大药房" }
        // The button is enabled: the refusal comes from the check on tap, not from a disabled
        // button.
        assertEquals(true, raise.v<View>(R.id.tv_commit).isEnabled)
        // Commits with no approver.
        tap(raise.v(R.id.tv_commit))
        // The refusal toast.
        assertEquals("至少选择一个审批人", ShadowToast.getTextOfLatestToast())
        // Still only the seeded settlement: nothing was written.
        assertEquals(listOf("cl1"), store.all("closings").map { it.get("id").asString })
    }

    /**
     * Pulling the unpaid list again after all its sales were settled shows the empty view.
     */
    @Test
    fun unpaidSalesSettledMeanwhileLeaveTheListEmptyWhenPulled() {
        // The list of the three unpaid sales.
        val sales = openUnpaidSales(openMenu("m53", FinalPaymentProgressActivity2::class.java))
        // All three are settled and approved meanwhile: pulled again, the list shows its empty view, not the old rows.
        listOf("sa1", "sa2", "sa3").forEach { store.add("closings", mapOf("id" to "cl-$it", "shipmentId" to it, "userId" to "u1", "status" to 2)) }
        // Pulls to refresh programmatically.
        sales.v<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.sr).autoRefresh()
        // The empty view shows once the reload returns no rows.
        waitFor("the empty view") { sales.v<View>(R.id.ll_empty_weight).visibility == View.VISIBLE }
        // The old rows are gone, not just hidden.
        assertEquals(0, rows<FinalPayProgressItemBean>(sales.v(R.id.rv)).size)
    }

    /**
     * A postponement by three months with a reason, then the recommender is cleared.
     */
    @Test
    fun authorisationsOfAPersonArePostponedAndLoseTheirRecommender() {
        // "m51" is the authorisation screen's menu id.
        val auth = openMenu("m51", AuthorizeNewActivity::class.java)
        // Its search tab's fragment.
        val search = auth.supportFragmentManager.fragments.filterIsInstance<AuthorizeFragment>().first()
        // Opens the person search.
        tap(search.vb.rlPerson)
        // Typing narrows the pop-up to one person.
        search.vb.etName.setText("李")
        // One match.
        waitFor("李四") { search.vb.rvPop.adapter?.itemCount == 1 }
        // Picks it.
        tapRow(search.vb.rvPop, 0, R.id.rl_root)
        // The field shows the picked person.
        assertEquals("李四", search.vb.tvPersonName.text.toString())
        // Searches that person's authorisations.
        tap(search.vb.btSearch)
        // 李四 holds af1 (康宁诊所, 阿莫西林胶囊) and af2 (仁心大药房, 感冒灵颗粒).
        waitFor("李四's authorisations") { search.vb.tvSearchResult.text == "终端数:2 产品数:2 人员数:1" && search.vb.rv.adapter?.itemCount == 2 }
        // Recorded with both rows.
        Harness.screenshot(auth.window.decorView, "52-authorisations")

        // af1 has no sales yet: it can be postponed by 3 months, with a reason, and its recommender cleared.
        tapRow(search.vb.rv, 0, R.id.ll_root)
        // The first row's change screen, for af1.
        val change = next(auth, AuthorizeChangeActivity::class.java)
        // The postpone row shows only for an authorisation it allows.
        waitFor("its detail") { change.binding().tvOrgName.text == "康宁诊所" && change.binding().rlPostpone.visibility == View.VISIBLE }
        // Opens the postpone dialog.
        tap(change.binding().tvPostpone)
        // The dialog just shown.
        val popup = ShadowDialog.getLatestDialog()
        // The first option is the three-month postponement.
        tapRow(popup.findViewById(R.id.rv), 0)
        // The reason.
        popup.findViewById<EditText>(R.id.et_content).setText("科室续用")
        // Sends the postponement.
        tap(popup.findViewById(R.id.tv_confirm))
        // The store record, read live below.
        val af1 = store.find("areaFrans", "af1")!!
        // The new end date lands in the record.
        waitFor("the postponement") { af1.get("endTime").asString == "2030-09-30" }
        // The reason is kept in the last log entry.
        assertEquals("科室续用", af1.getAsJsonArray("logs").last().asJsonObject.get("delayStatement").asString)
        // The screen shows the new end, and the recommender delete icon appears.
        waitFor("the new end") { change.binding().tvEndTime.text == "2030-09-30" && change.binding().ivTjDel.visibility == View.VISIBLE }
        // Clears the recommender, after a confirmation.
        tap(change.binding().ivTjDel)
        // Confirms in the app's own dialog layer.
        tap(topLayer(change).findViewById(R.id.tv_right))
        // Field removed from the record, and the screen shows a dash.
        waitFor("no recommender") { !af1.has("recommender") && change.binding().tvReferrer.text == "-" }
        // Recorded after both changes.
        Harness.screenshot(change.window.decorView, "52-change")
    }

    /** 112 -> 李四's authorisations -> the one at [row] (0: af1 at 康宁诊所, 1: af2 at 仁心大药房) in AuthorizeChangeActivity. */
    private fun openLisisAuthorisation(row: Int): AuthorizeChangeActivity {
        // The authorisation screen.
        val auth = openMenu("m51", AuthorizeNewActivity::class.java)
        // Its search fragment.
        val search = auth.supportFragmentManager.fragments.filterIsInstance<AuthorizeFragment>().first()
        // Person search, as in the test above.
        tap(search.vb.rlPerson)
        // Narrows to one person.
        search.vb.etName.setText("李")
        // Waits for that one match.
        waitFor("李四") { search.vb.rvPop.adapter?.itemCount == 1 }
        // Picks it.
        tapRow(search.vb.rvPop, 0, R.id.rl_root)
        // Searches.
        tap(search.vb.btSearch)
        // Two authorisations are listed.
        waitFor("李四's authorisations") { search.vb.rv.adapter?.itemCount == 2 }
        // row is passed straight through: 0 or 1.
        tapRow(search.vb.rv, row, R.id.ll_root)
        // The change screen for that row.
        val change = next(auth, AuthorizeChangeActivity::class.java)
        // Waits until the salesperson's name has loaded.
        waitFor("its detail") { change.binding().tvYwy.text == "李四" }
        // Returned ready for changes.
        return change
    }

    /**
     * Changing the salesperson and setting a clinical status on af1.
     */
    @Test
    fun anAuthorisationGetsAnotherSalespersonAndAClinicalStatus() {
        // af1's change screen.
        val change = openLisisAuthorisation(0)
        // The store record, read live below.
        val af1 = store.find("areaFrans", "af1")!!
        // Starts the user picker.
        tap(change.binding().ivYwyChange)
        // Picks u3 and passes the choice back.
        pickUser(change, "王五")
        // Confirms the change.
        confirm()
        // The record and the screen both show u3.
        waitFor("the new salesperson") { af1.get("userId").asString == "u3" && change.binding().tvYwy.text == "王五" }
        // The change is logged with this label.
        assertEquals("变更业务员", af1.getAsJsonArray("logs").last().asJsonObject.get("tuneupStatusLable").asString)

        // No clinical status yet.
        assertEquals("-", change.binding().tvClinical.text.toString())
        // Opens the status choices.
        tap(change.binding().tvClinicalAdd)
        // Depth-first search of the view tree for the TextView with that exact text; null when
        // none.
        fun item(v: View): View? = if (v is TextView && v.text == "已进临床") v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { item(g.getChildAt(it)) } }
        // Finds the choice in the dialog's window and taps it; !! fails the test if it is missing.
        tap(item(ShadowDialog.getLatestDialog().window!!.decorView)!!)
        // The status is saved as "1", and the button turns to edit.
        waitFor("the clinical status") { af1.get("clinicalStatus")?.asString == "1" && change.binding().tvClinicalAdd.text == "修改" }
        // The label shows the status.
        assertEquals("已进临床", change.binding().tvClinical.text.toString())
        // Recorded after both changes.
        Harness.screenshot(change.window.decorView, "52-adjusted")
    }

    /**
     * An authorisation with sales history refuses a salesperson change.
     */
    @Test
    fun anAuthorisationWithSalesKeepsItsSalesperson() {
        // af2: 仁心大药房 has sold 感冒灵颗粒.
        val change = openLisisAuthorisation(1)
        // The sales-history check answers asynchronously; the private flag is polled by reflection
        // until it is true, so the tap below meets the loaded answer.
        waitFor("its sales check") { AuthorizeChangeActivity::class.java.getDeclaredField("haveHistorySales").apply { isAccessible = true }.getBoolean(change) }
        // Tries to change the salesperson.
        tap(change.binding().ivYwyChange)
        // The refusal toast.
        assertEquals("【产品&终端】历史有流向，请联系内勤", ShadowToast.getTextOfLatestToast())
        // The record still names u2.
        assertEquals("u2", store.find("areaFrans", "af2")!!.get("userId").asString)
    }

    /**
     * The related terminals of g1 and a correction that is sent about them.
     */
    @Test
    fun aTerminalsRelatedTerminalsAndACorrectionOfThem() {
        // 仁心大药房 and 康宁诊所 are stations of the community centre 市第一医院.
        listOf("g1", "g3").forEach { store.find("orgs", it)!!.addProperty("centralId", "g2") }
        // The authorisation screen.
        val auth = openMenu("m51", AuthorizeNewActivity::class.java)
        // Its search fragment.
        val search = auth.supportFragmentManager.fragments.filterIsInstance<AuthorizeFragment>().first()
        // Opens the product picker.
        tap(search.vb.rlProduct)
        // Picks the single product matching the key.
        pickProduct(auth, "阿莫")
        // Searches that product's terminals.
        tap(search.vb.btSearch)
        // Waits until g1 is listed.
        waitFor("its terminals") { search.authorizeList.any { it.orgId == "g1" } }
        // g1's add button opens its related terminals, not the add form.
        tapRow(search.vb.rv, search.authorizeList.indexOfFirst { it.orgId == "g1" }, R.id.tv_add_au)
        // Built from the intent started by the authorisation screen.
        val related = next(auth, com.telredex.linker.ui.activity_.authorize.AuthorizeRelevanceOrgActivity::class.java)
        // Binding of the related screen.
        val b = related.binding()
        // The centre and its status.
        assertEquals(listOf("市第一医院", "未授权"), listOf(b.tvOrg, b.tvStatus).map { it.text.toString() })
        // Each station with its status, in list order.
        assertEquals(listOf("仁心大药房:未授权", "康宁诊所:已授权"), rows<Authorize>(b.rv).map { "${it.orgName}:${it.franStatusLabel}" })
        // Recorded before amending.
        Harness.screenshot(related.window.decorView, "52-related")

        // Opens the correction.
        tap(b.tvAmend)
        // Built from the intent started by the related screen.
        val amend = next(related, com.telredex.linker.ui.activity_.authorize.RelevanceOrgAmendActivity::class.java)
        // Sending with nothing ticked.
        tap(amend.binding().includeTitle.tvRight)
        // Refused with a toast.
        assertEquals("至少选一个", ShadowToast.getTextOfLatestToast())
        // Row 2 is the second station, g3.
        tapRow(amend.v(R.id.rv), 2, R.id.cb) // after the centre's header: 仁心大药房, 康宁诊所
        // Sends the correction.
        tap(amend.binding().includeTitle.tvRight)
        // Confirms in the app's dialog layer.
        tap(topLayer(amend).findViewById(R.id.tv_right))
        // One feedback record is stored.
        waitFor("the correction") { store.all("relationFeedbacks").size == 1 }
        val sent = store.all("relationFeedbacks").single()
        // It names g3 as the station, the centre by name, and u1 as sender.
        assertEquals(listOf("g3", "市第一医院", "u1"), listOf(sent.getAsJsonArray("orgStationIds")[0].asJsonObject.get("id").asString,
            sent.getAsJsonObject("orgCentralIds").get("name").asString, sent.get("userId").asString))
        // The toast pointing to where the correction can be read.
        assertEquals("您的纠错信息请到【侧边栏】-【意见反馈】内查看", ShadowToast.getTextOfLatestToast())
    }

    /**
     * The purchase analysis: pairs by type, a product filter, and one row's shipments.
     */
    @Test
    fun purchasesFilteredByProductAndARowsShipments() {
        // "m58" opens the purchase analysis.
        val pa = openMenu("m58", PurchasingAnalysisActivity::class.java)
        // Its rows.
        val list = pa.binding().rv
        // Terminal, product and type label per row, sorted so the row order does not matter.
        fun shown() = rows<ProductFlowNoticeDBean>(list).map { "${it.orgName}/${it.productName}:${it.typeLable}" }.sorted()
        // Terminal and product pairs: one purchase this month is a first purchase; 仁心大药房 has bought
        // 阿莫西林胶囊 three months running; 康宁诊所 is authorised for it (af1) and never bought it.
        waitFor("the purchases") { shown().size == 5 }
        assertEquals(listOf("仁心大药房/感冒灵颗粒:首发进货", "仁心大药房/阿莫西林胶囊:常用终端", "市第一医院/感冒灵颗粒:首发进货",
            "康宁诊所/感冒灵颗粒:首发进货", "康宁诊所/阿莫西林胶囊:无采终端"), shown())

        // Opens the product filter.
        tap(pa.binding().llFilterProduct)
        // The dialog's options list.
        val options = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv)
        // Two products to choose from.
        waitFor("the product options") { options.adapter?.itemCount == 2 }
        // Picks the option by name.
        tapRow(options, rows<com.telredex.linker.functional.workflow.bean.SimpleBean>(options).indexOfFirst { it.name == "阿莫西林胶囊" })
        // Only that product's two pairs remain.
        waitFor("阿莫西林胶囊's rows") { shown() == listOf("仁心大药房/阿莫西林胶囊:常用终端", "康宁诊所/阿莫西林胶囊:无采终端") }
        // The filter label shows the pick.
        assertEquals("阿莫西林胶囊", pa.binding().tvFilterProduct.text.toString())
        // Recorded with the filter applied.
        Harness.screenshot(pa.window.decorView, "57-purchases")

        // g1's row opens its shipments.
        tapRow(list, rows<ProductFlowNoticeDBean>(list).indexOfFirst { it.orgId == "g1" })
        // Built from the intent started by the analysis screen.
        val detail = next(pa, PurchasingAnalysisDetailActivity::class.java)
        // The shipment rows.
        val shipments = detail.binding().rv
        // 张三's sales of it there, newest first, then the older shipments (another part's seed) of the same pair.
        val older = store.where("shipments", "orgId", "g1").filter { it.get("productId").asString == "p2" && it.get("userId").asString == "u1" }
            .sortedByDescending { it.get("date").asString }.map { it.get("num").asString }
        // Three sales newest first, then the older shipments' numbers in date order, newest first.
        waitFor("its shipments") { rows<com.telredex.linker.functional.product.bean.ProductFlowBean>(shipments).map { it.salesCount } == listOf("30", "20", "10") + older }
        // Recorded with all rows.
        Harness.screenshot(detail.window.decorView, "57-shipments")
    }

    /** Picks [name] in the SelectUserActivity [host] started for a result (typing it where the list waits for a key) and hands the choice back. */
    private fun pickUser(host: Activity, name: String) {
        // The screens' earlier starts for a result (the menu's) stay in the same app-wide list before the picker's.
        var request = shadowOf(host).nextStartedActivityForResult
        // Skips queued requests until one is for SelectUserActivity; if the queue runs out first,
        // the test fails with an exception.
        while (request.intent.component?.className != SelectUserActivity::class.java.name) request = shadowOf(host).nextStartedActivityForResult
        // The picker built from that request's intent.
        val picker = Robolectric.buildActivity(SelectUserActivity::class.java, request.intent).setup().get()
        // The picker's rows.
        val list = picker.v<RecyclerView>(R.id.rv)
        // Lets the first page load before deciding whether to search.
        Harness.idle()
        // An empty list means the picker waits for a key: the name is typed and searched.
        if (list.adapter?.itemCount == 0) picker.v<EditText>(R.id.edit_query).run { setText(name); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        // The first page and the search may answer in either order: the row is found and clicked in one step.
        waitFor(name) {
            // Rows show name or, lacking it, userName.
            val i = rows<CustomerBean>(list).indexOfFirst { (it.name ?: it.userName) == name }
            // Only when found, bring it into range.
            if (i >= 0) list.scrollToPosition(i)
            // Same fixed-size layout as tapRow.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            // Lays the list out so the found row gets a holder.
            list.layout(0, 0, 1080, 2400)
            // Null until the row is bound.
            val row = if (i < 0) null else list.findViewHolderForAdapterPosition(i)?.itemView
            // Clicks in the same step, so a page or search answer arriving later cannot move it.
            row?.performClick()
            // True ends the wait.
            row != null
        }
        // Lets the click set the result.
        Harness.idle()
        // Passes back both result code and data intent.
        shadowOf(host).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    /** The view [id] on [a]'s screen whose TextView [textId] reads [text]. */
    private fun onScreen(a: Activity, id: Int, textId: Int, text: String): View {
        // Lazy pre-order walk: the view, then each child's subtree in order.
        fun all(v: View): Sequence<View> = sequenceOf(v) +
            if (v is android.view.ViewGroup) (0 until v.childCount).asSequence().flatMap { all(v.getChildAt(it)) } else emptySequence()
        // Set inside the wait.
        var found: View? = null
        // Labelled with the text sought.
        waitFor(text) {
            // Each poll lets the main looper run 50 ms so late rows can bind.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            // The first view with that id whose descendant textId reads the text.
            found = all(a.window.decorView).firstOrNull { it.id == id && it.findViewById<TextView>(textId)?.text?.toString() == text }
            // True ends the wait.
            found != null
        }
        // Never null after the wait.
        return found!!
    }

    /** Drawer -> 消息通知 -> the notice titled [title] (dated now, so on the first page), opening [cls] through NoticeJumpUtils. */
    private fun <T : Activity> openNotice(home: Activity, title: String, cls: Class<T>): T {
        // Dates the matching notices now, with the T of the ISO form turned into a space and no
        // fraction of a second, so they sort onto the first page.
        store.all("notices").filter { it.get("title").asString == title }.forEach { it.addProperty("createDate", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ')) }
        // Fires the drawer's menu item with id 1 as a tap would.
        home.findViewById<com.google.android.material.navigation.NavigationView>(R.id.nav).menu.performIdentifierAction(1, 0)
        // The notice list started by it.
        val notices = next(home, com.telredex.linker.functional.main.NoticeActivity::class.java)
        // Taps the notice row whose title matches.
        tap(onScreen(notices, R.id.ll_root, R.id.tv_task_title, title))
        // The screen that notice opens.
        return next(notices, cls)
    }

    /** Picks the one product found by [key] in the SelectProductActivity_z [host] started for a result, and hands it back. */
    private fun pickProduct(host: Activity, key: String) {
        // The picker must be the next request queued on host.
        val request = shadowOf(host).nextStartedActivityForResult
        // Built from its intent.
        val products = Robolectric.buildActivity(SelectProductActivity_z::class.java, request.intent).setup().get()
        // Searches the key.
        products.v<EditText>(R.id.et_search).run { setText(key); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        // The results.
        val productList = products.v<RecyclerView>(R.id.rv)
        // Exactly one match is expected.
        waitFor("the products") { productList.adapter?.itemCount == 1 }
        // Ticks it.
        tapRow(productList, 0)
        // Confirms the pick.
        tap(products.v(R.id.btn_select))
        // Passes back only the result code.
        shadowOf(host).receiveResult(request.intent, shadowOf(products).resultCode, null)
    }

    /**
     * Adding an authorisation for a terminal with none.
     */
    @Test
    fun anAuthorisationIsAddedForATerminalNotYetAuthorised() {
        // The authorisation screen.
        val auth = openMenu("m51", AuthorizeNewActivity::class.java)
        // Its search fragment.
        val search = auth.supportFragmentManager.fragments.filterIsInstance<AuthorizeFragment>().first()
        // Opens the product picker.
        tap(search.vb.rlProduct)
        // Picks the one match for the key.
        pickProduct(auth, "阿莫")
        // Searches its terminals.
        tap(search.vb.btSearch)
        // 阿莫西林胶囊: authorised at 康宁诊所 (af1); the company's other audited terminals not yet.
        val audited = store.where("orgs", "companyId", "c1").filter { (it.get("delType")?.asString ?: "0") == "0" }
        // One row per terminal that is not deleted.
        waitFor("its terminals") { search.authorizeList.size == audited.size }
        // g3 is authorised and every other terminal is not; names serve as keys, so two terminals
        // with one name would count once.
        assertEquals(audited.associate { it.get("name").asString to if (it.get("id").asString == "g3") "已授权" else "未授权" },
            search.authorizeList.associate { it.hosName to it.franState })
        // Recorded before adding.
        Harness.screenshot(auth.window.decorView, "52-unauthorised")

        // 去授权 at 市第一医院 (no related terminals): 李四 sells, 王五 develops, for the first period (一年).
        tapRow(search.vb.rv, search.authorizeList.indexOfFirst { it.orgId == "g2" }, R.id.tv_add_au)
        // g2's add button opens the add form.
        val add = next(auth, AddAuthorizeActivity_z::class.java)
        // One period per date_type dictionary entry.
        waitFor("the periods") { add.v<RecyclerView>(R.id.rv_time).adapter?.itemCount == store.where("dicts", "type", "date_type").size }
        // Saving with no salesperson.
        tap(add.tv_right!!)
        // Refused with a toast.
        assertEquals("请选择业务员", ShadowToast.getTextOfLatestToast())
        // Picks the salesperson.
        tap(add.v(R.id.rl_user))
        // u2.
        pickUser(add, "李四")
        // Picks the developer.
        tap(add.v(R.id.rl_kf))
        // u3.
        pickUser(add, "王五")
        // Recorded with the form filled.
        Harness.screenshot(add.window.decorView, "52-add")
        // Saves.
        tap(add.tv_right!!)
        // The new authorisation appears in the store.
        waitFor("the authorisation") { store.all("areaFrans").any { it.get("orgId").asString == "g2" && it.get("productId").asString == "p2" } }
        // single fails on duplicates.
        val added = store.all("areaFrans").single { it.get("orgId").asString == "g2" && it.get("productId").asString == "p2" }
        // The first period's value is its length in months.
        val months = store.where("dicts", "type", "date_type").first().get("value").asLong
        // The end is today plus those months; the first period stays selected by default.
        assertEquals(listOf("u2", "u3", java.time.LocalDate.now().plusMonths(months).toString()), listOf("userId", "devId", "endTime").map { added.get(it).asString })
        // The list, told by the add screen, shows it authorised.
        waitFor("the list again") { search.authorizeList.singleOrNull { it.orgId == "g2" }?.franState == "已授权" }
    }

    /**
     * A reminder notice lists authorisations close to ending, with days left.
     */
    @Test
    fun aType14NoticeListsTheAuthorisationsNearExpiry() {
        // af1 ends in 10 days and af2 in 20: near expiry; af3 has no end.
        val today = java.time.LocalDate.now()
        // Ends 10 days from today.
        store.find("areaFrans", "af1")!!.addProperty("endTime", today.plusDays(10).toString())
        // Ends 20 days from today.
        store.find("areaFrans", "af2")!!.addProperty("endTime", today.plusDays(20).toString())
        // Opens the reminder from the notice list.
        val tips = openNotice(Harness.loginToHome(), "授权到期提醒", com.telredex.linker.ui.activity_.authorize.AuthorizeTipListActivity::class.java)
        // Its rows.
        val rv = tips.v<RecyclerView>(R.id.rv)
        // Two reminders.
        waitFor("the reminders") { rv.adapter?.itemCount == 2 }
        // Days left equal the offsets set above.
        assertEquals(listOf("af1" to 10, "af2" to 20), tips.authorizeList.map { it.id to it.remainDays })
        // Recorded with both.
        Harness.screenshot(tips.window.decorView, "52-reminders")
    }

    /**
     * An application is filed and then shows as in review in the history.
     */
    @Test
    fun anApplicationForATerminalShowsInMyHistoryInReview() {
        // The application screen; the variable name home is kept though it is this screen.
        val home = openMenu("m55", AuthorizeApplyActivity::class.java)
        // Its apply fragment.
        val apply = home.supportFragmentManager.fragments.filterIsInstance<ApplyAuthorizeFragment>().first()
        // The product: 阿莫西林胶囊, picked in SelectProductActivity_z.
        tap(apply.vb.rlProduct)
        // Picks the one match for the key.
        pickProduct(home, "阿莫")
        // The field shows the pick.
        assertEquals("阿莫西林胶囊", apply.vb.tvProductName.text.toString())
        // Lists the terminals.
        tap(apply.vb.btSearch)
        // Its terminals: 康宁诊所 authorised (af1), the others free to apply for.
        val audited = store.where("orgs", "companyId", "c1").filter { (it.get("delType")?.asString ?: "0") == "0" }
        // One row per terminal that is not deleted.
        waitFor("its terminals") { apply.vb.rv.adapter?.itemCount == audited.size }
        // The terminal rows.
        val terminals = rows<Authorize>(apply.vb.rv)
        // g3 authorised, the rest free, as on the authorisation screen.
        assertEquals(audited.associate { it.get("name").asString to if (it.get("id").asString == "g3") "已授权" else "未授权" }, terminals.associate { it.hosName to it.franStatusLabel })
        // Recorded before applying.
        Harness.screenshot(home.window.decorView, "53-apply")

        // Apply for 市第一医院: 李四 sells, 王五 develops, 张三 (a lead) reviews, one year.
        tapRow(apply.vb.rv, terminals.indexOfFirst { it.orgId == "g2" }, R.id.tv_add_au)
        // g2's add button opens the application form.
        val form = next(home, ApplyAuthorizeActivity::class.java)
        // Two periods offered.
        waitFor("the periods") { form.binding().rvAuthorizePeriod.adapter?.itemCount == 2 }
        // Picks the clinical salesperson.
        tap(form.binding().llLinchuang)
        // u2.
        pickUser(form, "李四")
        // Picks the developer.
        tap(form.binding().llKaifa)
        // u3.
        pickUser(form, "王五")
        // Picks the reviewer.
        tap(form.binding().llFxjl)
        // u1.
        pickUser(form, "张三")
        // The three fields show the picks.
        assertEquals(listOf("李四", "王五", "张三"), listOf(form.binding().tvLinchuang, form.binding().tvKaifazhe, form.binding().tvFxjl).map { it.text.toString() })
        // Recorded with the form filled.
        Harness.screenshot(form.window.decorView, "53-form")
        // Submits.
        tap(form.binding().tvCommit)
        // The application is stored.
        waitFor("the application") { store.where("franApplies", "applicantId", "u1").isNotEmpty() }
        // single fails on duplicates.
        val a = store.where("franApplies", "applicantId", "u1").single()
        assertEquals(listOf("u1", "u2", "u3", "g2", "p2", "u1", "12", "1"),
            listOf("applicantId", "userId", "devId", "orgId", "productId", "checkUserId", "months", "franStatus").map { a.get(it).asString })

        // My history, in review.
        (home.binding().tabLayout.getTabAt(1))!!.select()
        // Lets the tab switch bind its fragment.
        Harness.idle()
        // The history fragment.
        val history = home.supportFragmentManager.fragments.filterIsInstance<ApplyAuthorizeHistoryFragment>().first()
        // One row for g2, in review.
        waitFor("my history") { rows<Authorize>(history.vb.rv).map { it.hosName to it.franStatusLabel } == listOf("市第一医院" to "审核中") }
        // Recorded with the history.
        Harness.screenshot(home.window.decorView, "53-history")
    }

    /**
     * Approving an application creates the authorisation.
     */
    @Test
    fun theReviewerApprovesAnApplicationAndTheAuthorisationStarts() {
        // The authorisation screen.
        val auth = openMenu("m51", AuthorizeNewActivity::class.java)
        // Selects the waiting tab.
        auth.binding().tabLayout.getTabAt(1)!!.select()
        // Lets the tab bind.
        Harness.idle()
        // The waiting list's fragment.
        val wait = auth.supportFragmentManager.fragments.filterIsInstance<WaitAuthorizeFragment>().first()
        // 李四 applied for 康宁诊所 / 感冒灵颗粒 (fa1), to me.
        waitFor("the applications waiting for me") { rows<Authorize>(wait.vb.rv).map { it.hosName to it.franStatusLabel } == listOf("康宁诊所" to "审核中") }
        // Recorded before approving.
        Harness.screenshot(auth.window.decorView, "54-waiting")
        // Ticks it.
        tapRow(wait.vb.rv, 0, R.id.cb)
        // Approves, after a confirmation.
        tap(wait.vb.btnAgree)
        // Confirms in the app's dialog layer.
        tap(topLayer(auth).findViewById(R.id.tv_right))
        // Status 0 marks fa1 approved.
        waitFor("approved") { store.find("franApplies", "fa1")!!.get("franStatus").asInt == 0 }
        // Exactly one authorisation for g3 and p1 now exists.
        val fran = store.all("areaFrans").single { it.get("orgId").asString == "g3" && it.get("productId").asString == "p1" }
        // It goes to u2 and ends twelve months from today.
        assertEquals(listOf("u2", java.time.LocalDate.now().plusMonths(12).toString()), listOf(fran.get("userId").asString, fran.get("endTime").asString))
        // The waiting list empties.
        waitFor("the list emptied") { wait.vb.rv.adapter?.itemCount == 0 }
    }

    /**
     * A review notice opens the application, which is refused; a history notice then shows it.
     */
    @Test
    fun aType18NoticeOpensTheApplicationWaitingForMeWhichIsRefusedThenTheType20NoticeShowsIt() {
        // 李四's application for 康宁诊所 / 感冒灵颗粒 (fa1), to me.
        val home = Harness.loginToHome()
        // Opens the notice titled for waiting reviews.
        val detail = openNotice(home, "授权待审核", AuthorizeEveryDetailActivity::class.java)
        // Waits for the application's terminal.
        waitFor("the application") { detail.v<TextView>(R.id.tv_org).text == "康宁诊所" }
        // Status, applicant name and product.
        assertEquals(listOf("审核中", "李四", "感冒灵颗粒"), listOf(R.id.tv_authorize_status, R.id.tv_apply_user, R.id.tv_product_name).map { detail.v<TextView>(it).text.toString() })
        // The review buttons are shown.
        assertEquals(View.VISIBLE, detail.v<View>(R.id.ll_opera).visibility)
        // The refusal reason.
        detail.v<EditText>(R.id.et_reason).setText("终端资质不全")
        // Refuses, after a confirmation.
        tap(detail.v(R.id.tv_refuse))
        // Confirms in the app's dialog layer.
        tap(topLayer(detail).findViewById(R.id.tv_right))
        // The record, read live below.
        val fa1 = store.find("franApplies", "fa1")!!
        // Status 2 marks it refused.
        waitFor("refused") { fa1.get("franStatus").asInt == 2 }
        // The reason is stored on it.
        assertEquals("终端资质不全", fa1.get("checkInfo").asString)
        // No authorisation was created.
        assertEquals(0, store.all("areaFrans").count { it.get("orgId").asString == "g3" && it.get("productId").asString == "p1" })
        // The screen reloads as the review's detail, without the buttons.
        waitFor("the review") { detail.v<TextView>(R.id.tv_authorize_status).text == "未通过" && detail.v<View>(R.id.ll_opera).visibility == View.GONE }
        // Recorded after the reload.
        Harness.screenshot(detail.window.decorView, "54-refused")

        // 授权历史 (type 20): the same application by the notice, reviewed by me.
        val history = openNotice(home, "授权历史", AuthorizeEveryDetailActivity::class.java)
        // The history shows it refused.
        waitFor("the history") { history.v<TextView>(R.id.tv_authorize_status2).text == "未通过" }
        // With u1's name as reviewer.
        assertEquals("张三", history.v<TextView>(R.id.tv_shenpiren).text.toString())
    }

    /**
     * Approving from the notice, then the passed notice shows the authorisation it created.
     */
    @Test
    fun anApplicationApprovedFromItsNoticeShowsApprovedUnderTheType17Notice() {
        // Logs in; both notices are opened from this home.
        val home = Harness.loginToHome()
        // The waiting-review notice.
        val detail = openNotice(home, "授权待审核", AuthorizeEveryDetailActivity::class.java)
        // Waits for the buttons and the terminal.
        waitFor("the application") { detail.v<View>(R.id.ll_opera).visibility == View.VISIBLE && detail.v<TextView>(R.id.tv_org).text == "康宁诊所" }
        // Agrees, after a confirmation.
        tap(detail.v(R.id.tv_agree))
        // Confirms.
        tap(topLayer(detail).findViewById(R.id.tv_right))
        // fa1 approved.
        waitFor("approved") { store.find("franApplies", "fa1")!!.get("franStatus").asInt == 0 }
        // The one authorisation made from it.
        val fran = store.all("areaFrans").single { it.get("orgId").asString == "g3" && it.get("productId").asString == "p1" }
        // 授权已通过 (type 17): the application, passed, with the authorisation it made to share.
        val passed = openNotice(home, "授权已通过", AuthorizeEveryDetailActivity::class.java)
        // Shown as passed.
        waitFor("passed") { passed.v<TextView>(R.id.tv_authorize_status).text == "已通过" }
        // The share area is visible.
        assertEquals(View.VISIBLE, passed.v<View>(R.id.ll_share).visibility)
        // The screen's private franId, read by reflection, is the new authorisation's id.
        assertEquals(fran.get("id").asString, AuthorizeEveryDetailActivity::class.java.getDeclaredField("franId").apply { isAccessible = true }.get(passed))
        // Recorded with the share area.
        Harness.screenshot(passed.window.decorView, "54-passed")
    }

    /**
     * A notice for an application that no longer exists offers to close its page.
     */
    @Test
    fun aNoticeOfAWithdrawnApplicationClosesItsPage() {
        // Removes fa1 before the notice is opened.
        store.remove("franApplies", "fa1")
        // Opens the review notice.
        val detail = openNotice(Harness.loginToHome(), "授权待审核", AuthorizeEveryDetailActivity::class.java)
        // The prompt appears in the app's dialog layer.
        waitFor("the closing prompt") { topLayer(detail).findViewById<TextView>(R.id.tv_message)?.text == "该申请已不存在,确认关闭该页面" }
        // Confirms.
        tap(topLayer(detail).findViewById(R.id.tv_right))
        // The page is finishing.
        assertEquals(true, detail.isFinishing)
    }

    /**
     * The distribution home and one product's figures.
     */
    @Test
    fun distributionProgressOfMyProductsAndOneProductsGroups() {
        // "m54" is this screen's menu id.
        val dis = openMenu("m54", QuotaHomeDisActivity::class.java)
        // Its rows.
        val list = dis.binding().rv
        // Two products.
        waitFor("my products") { rows<ProductSaleBean>(list).size == 2 }
        // p1's row.
        val p1 = rows<ProductSaleBean>(list).single { it.productId == "p1" }
        // Target 380, sold 180.
        assertEquals(listOf(380.0, 180.0), listOf(p1.monthQuota, p1.salesCount))
        // Recorded before the detail.
        Harness.screenshot(dis.window.decorView, "50-distribution")

        // Opens p1's detail.
        tapRow(list, rows<ProductSaleBean>(list).indexOf(p1))
        // Built from the intent started by the distribution screen.
        val detail = next(dis, ProductSchedulesDisActivity::class.java)
        // This month: 180 of 380, all of it a new market (no terminal bought 感冒灵颗粒 before this year).
        waitFor("its figures") { detail.binding().tv1.text == "380" && detail.binding().tvQuota.text == "总指标47.4%" }
        // Remaining is 380 minus 180 = 200. Both percentages are 180 / 380 = 0.4737, shown as
        // 47.4%, because every sale counts as new market.
        assertEquals(listOf("200", "新市场47.4%"), listOf(detail.binding().tv3.text.toString(), detail.binding().tvNewPercentage.text.toString()))
        // Recorded with the figures.
        Harness.screenshot(detail.window.decorView, "50-product")
    }

    /**
     * A year with no rows shows an empty list instead of the previous year's rows.
     */
    @Test
    fun aYearWithNoRowsShowsNoneOfTheYearShownBefore() {
        // The distribution home.
        val dis = openMenu("m54", QuotaHomeDisActivity::class.java)
        // This year's two products first.
        waitFor("my products") { rows<ProductSaleBean>(dis.binding().rv).size == 2 }
        // The products are withdrawn, so last year's answer has no rows.
        store.all("products").forEach { store.remove("products", it.get("id").asString) }
        // Sets the year picker's date one year back.
        dis.pvTime.setDate(java.util.Calendar.getInstance().apply { add(java.util.Calendar.YEAR, -1) })
        // Opens the picker.
        tap(dis.binding().tvYear)
        // Finds the single view reading the confirm text in the top layer and taps it; single
        // fails on none or several.
        tap(arrayListOf<View>().also { topLayer(dis).findViewsWithText(it, "确定", View.FIND_VIEWS_WITH_TEXT) }.single())
        // The label changes at once.
        assertEquals("${java.time.LocalDate.now().year - 1}", dis.binding().tvYear.text.toString())
        // The reload brings no rows, and the old ones are not kept.
        waitFor("no rows") { rows<ProductSaleBean>(dis.binding().rv).isEmpty() }
    }

    /** The first of the activities started for a result from [host] that is a [cls] (earlier ones, the menu's, come first). */
    private fun <T : Activity> nextForResult(host: Activity, cls: Class<T>): Pair<ShadowActivity.IntentForResult, T> {
        // The first queued request.
        var request = shadowOf(host).nextStartedActivityForResult
        // Skips earlier requests until one is for cls; running out fails the test with an
        // exception.
        while (request.intent.component?.className != cls.name) request = shadowOf(host).nextStartedActivityForResult
        // Returns the request, for passing a result back, with the built activity.
        return request to Robolectric.buildActivity(cls, request.intent).setup().get()
    }

    /**
     * A terminal's month line on the distribution detail, and the search by product then terminal.
     */
    @Test
    fun aTerminalsMonthLineAndTheSearchByProductAndTerminal() {
        // 李四's target of 40 阿莫西林胶囊 at 康宁诊所 this month, 25 of them sold.
        store.add("salesTargets", mapOf("userId" to "u2", "orgId" to "g3", "productId" to "p2", "quota" to 40))
        // Neither added row has an id.
        store.add("sales", mapOf("userId" to "u2", "orgId" to "g3", "productId" to "p2", "count" to 25, "amount" to 500))
        // The distribution home.
        val dis = openMenu("m54", QuotaHomeDisActivity::class.java)
        // Its two products.
        waitFor("my products") { rows<ProductSaleBean>(dis.binding().rv).size == 2 }
        // p2's row.
        tapRow(dis.binding().rv, rows<ProductSaleBean>(dis.binding().rv).indexOfFirst { it.productId == "p2" })
        // Built from the intent started by the distribution screen.
        val detail = next(dis, ProductSchedulesDisActivity::class.java)
        // Waits for its target figure.
        waitFor("its figures") { detail.binding().tv1.text == "90" }
        // 机构: its terminals; 康宁诊所's month line shows this month's 40 and 25.
        tap(detail.binding().llZd)
        // The terminal tab lists g3.
        waitFor("its terminals") { rows<OrgAreaUserGroup>(detail.binding().rv).any { it.orgId == "g3" } }
        // The terminal column header shows.
        assertEquals(View.VISIBLE, detail.binding().tvZd0.visibility)
        // The other column header is hidden but keeps its space.
        assertEquals(View.INVISIBLE, detail.binding().tvCq0.visibility)
        // Recorded with the terminals.
        Harness.screenshot(detail.window.decorView, "50-terminals")
        // g3's row shows its month line.
        tapRow(detail.binding().rv, rows<OrgAreaUserGroup>(detail.binding().rv).indexOfFirst { it.orgId == "g3" })
        // The dialog just shown.
        val line = ShadowDialog.getLatestDialog()
        // Its chart.
        val chart = line.findViewById<LineChart>(R.id.lineChart)
        // The data set with that label, or null before data arrives.
        fun line(label: String) = chart.data?.dataSets?.firstOrNull { it.label == label }
        // Twelve monthly entries.
        waitFor("the month line") { line("指标")?.entryCount == 12 }
        // Zero-based index of this month; in March, monthValue 3 gives index 2.
        val month = java.time.LocalDate.now().monthValue - 1
        // This month's target is 40 and its completed count is 25.
        assertEquals(listOf(40f, 25f), listOf("指标", "完成").map { line(it)!!.getEntryForIndex(month).y })
        // Recorded with the line.
        Harness.screenshot(line.window!!.decorView, "50-month-line")

        // The search: the product by name, then the terminal by name, which opens its products.
        tap(dis.binding().includeTitle.ivRight)
        // The search screen, found among queued requests.
        val (_, search) = nextForResult(dis, SearchQuotaActivity::class.java)
        // Its results.
        val found = search.binding().rv
        // Searches products by the key.
        search.binding().etSearch.run { setText("阿莫"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        // One product.
        waitFor("the product") { rows<QuotaSearchBean>(found).map { it.productName } == listOf("阿莫西林胶囊") }
        // Sets the terminal key without searching yet.
        search.binding().etSearch.setText("康宁")
        // 终端: the tab (its view holds its position) searches again.
        tap(generateSequence(search.binding().tabLayout.getTitleView(1) as View) { it.parent as? View }.first { it.tag == 1 })
        // One terminal.
        waitFor("the terminal") { rows<QuotaSearchBean>(found).map { it.orgName } == listOf("康宁诊所") }
        // Recorded with it.
        Harness.screenshot(search.window.decorView, "50-search")
        // Opens its products.
        tapRow(found, 0)
        // Built from the intent started by the search.
        val org = next(search, OrgSchedulesActivity::class.java)
        // Two products there.
        waitFor("its products") { rows<ProductGroupDBean>(org.binding().rv).size == 2 }
        // Target and sold per product, by name.
        assertEquals(mapOf("感冒灵颗粒" to (80.0 to 30.0), "阿莫西林胶囊" to (40.0 to 25.0)),
            rows<ProductGroupDBean>(org.binding().rv).associate { it.productName to (it.monthQuota to it.salesCount) })
        // A name that finds nothing empties the list and shows the empty view.
        search.binding().etSearch.run { setText("无此终端"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        // Empty rows and the empty view.
        waitFor("no result") { rows<QuotaSearchBean>(found).isEmpty() && search.binding().llEmpty.visibility == View.VISIBLE }
    }

    /**
     * Picking a terminal by name narrows the search to it.
     */
    @Test
    fun aTerminalPickedByNameNarrowsTheAuthorisationsToIt() {
        // 赵六 holds 感冒灵颗粒 at 康宁诊所 too, besides 李四's af1.
        store.add("areaFrans", mapOf("id" to "af9", "userId" to "u4", "orgId" to "g3", "productId" to "p1", "devId" to "u4", "developer" to "赵六",
            "startTime" to "2024-05-01", "endTime" to "2031-01-01"))
        // The authorisation screen.
        val auth = openMenu("m51", AuthorizeNewActivity::class.java)
        // Its search fragment.
        val search = auth.supportFragmentManager.fragments.filterIsInstance<AuthorizeFragment>().first()
        // Opens the device picker.
        tap(search.vb.rlDevice)
        // The picker and its request.
        val (request, picker) = nextForResult(auth, SelectDeviceActivity_z::class.java)
        // Searches the key.
        picker.v<EditText>(R.id.et_search).run { setText("康宁"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        // The picker's rows.
        val list = picker.v<RecyclerView>(R.id.rv)
        // One match.
        waitFor("康宁诊所") { list.adapter?.itemCount == 1 }
        // Recorded with it.
        Harness.screenshot(picker.window.decorView, "52-terminal-picker")
        // Ticks it.
        tapRow(list, 0, R.id.tv_device)
        // Confirms.
        tap(picker.v(R.id.btn_select))
        // Passes back only the result code.
        shadowOf(auth).receiveResult(request.intent, shadowOf(picker).resultCode, null)
        // The field shows the pick.
        assertEquals("康宁诊所", search.vb.tvDeviceName.text.toString())
        // Searches.
        tap(search.vb.btSearch)
        // One terminal, two products (p2 in af1, p1 in af9), two people.
        waitFor("its authorisations") { search.vb.tvSearchResult.text == "终端数:1 产品数:2 人员数:2" }
        // Both authorisations are listed.
        assertEquals(setOf("af1", "af9"), search.authorizeList.map { it.id }.toSet())
        // Recorded with the results.
        Harness.screenshot(auth.window.decorView, "52-by-terminal")
    }

    /**
     * The map drills from province to area to a person in a visit.
     */
    @Test
    fun aVisitingPersonsMarkerShowsTheirVisit() {
        // I am at 康宁诊所 now (signed in, not out), with 周医生, for 阿莫西林胶囊.
        val today = java.time.LocalDate.now()
        // An open task (status "2") signed in, not yet out.
        store.add("tasks", mapOf("id" to "vt2", "userId" to "u1", "createById" to "u1", "orgId" to "g3", "cusId" to "k3", "taskType" to "2",
            "title" to "拜访康宁诊所", "status" to "2", "startTime" to "$today 10:00:00", "endTime" to "$today 11:00:00",
            "signInDate" to "$today 10:05:00", "productIds" to listOf("p2")))
        // The visualisation screen.
        val vis = visOpen("121", VisualizationActivity2::class.java)
        // Three tasks today.
        waitFor("today's figures") { vis.binding().tvTaskCount.text == "任务总量：3" }
        // The visiting-people card opens the map.
        tap(vis.binding().llIngBfUser)
        // Built from the intent started by the overview.
        val map = next(vis, MapStatisticsActivity::class.java)
        // The live marker list.
        val markers = visMarkers(map)
        // Beijing, then 西城区, then me there.
        for (what in listOf("the province", "the area", "me")) {
            // Each level shows one marker.
            waitFor(what) { markers.size == 1 }
            // Kept to tell the next level's marker apart.
            val before = markers[0]
            // Taps it.
            visTap(map, before)
            // Before the last level, waits until the single marker is a different object
            // (identity, not equality), i.e. the level has changed.
            if (what != "me") waitFor("the next level") { markers.singleOrNull() !== before }
        }
        // The last tap opens the person's visit.
        val visit = next(map, BFListByUserIdDialogActivity::class.java)
        // Waits for the terminal.
        waitFor("my visit") { visit.v<TextView>(R.id.tv_org).text == "康宁诊所" }
        // Person, customer, product and sign-in time.
        assertEquals(listOf("张三", "周医生", "阿莫西林胶囊", "$today 10:05:00"),
            listOf(R.id.tv_daibiao, R.id.tv_customer, R.id.tv_product, R.id.tv_time).map { visit.v<TextView>(it).text.toString() })
        // Recorded with the visit.
        Harness.screenshot(visit.window.decorView, "55-person")
    }

    /**
     * The terminal and product analyses reached from the visualisation home.
     */
    @Test
    fun theTerminalAndProductDetails() {
        // Adds the visited terminal.
        visDoneVisit()
        // 李四 sold 15 阿莫西林胶囊 at 康宁诊所 this month (authorised to him there: af1).
        store.add("sales", mapOf("userId" to "u2", "orgId" to "g3", "productId" to "p2", "count" to 15, "amount" to 300))
        // Same restricted client as above.
        val client = refuseOtherHosts()
        // Undone in finally.
        try {
            // The visualisation home.
            val home = visOpen("250", VisualizationHomeActivity::class.java)
            // Waits for the cards.
            waitFor("the cards") { home.binding().includeProgress.tvSqzd.text == "3" }
            // This month's sales, as defined earlier.
            val month = store.all("sales").filter { !it.has("monthsAgo") || it.get("monthsAgo").asInt == 0 }
            // Sums this month's counts over sales whose terminal has the given type; !! fails on a
            // sale at an unknown terminal.
            fun soldAt(type: String) = month.filter { store.find("orgs", it.get("orgId").asString)!!.get("orgType").asString == type }.sumOf { it.get("count").asInt }

            // 终端分析: sales by terminal type, terminals visited by type, the company's office.
            tap(home.binding().includeProgress.dashedLine)
            // The terminal analysis.
            val org = next(home, VOrgDetailActivity::class.java)
            // Its binding.
            val o = org.binding()
            // Clinic sales and one visited terminal.
            waitFor("the figures") { o.includePie.tvZslx.text == "${soldAt("clinic")}" && o.includeProgress.tv3.text == "1" }
            // Hospital and pharmacy sales.
            assertEquals(listOf("${soldAt("hospital")}", "${soldAt("pharmacy")}"), listOf(o.includePie.tvYylx, o.includePie.tvYdlx).map { it.text.toString() })
            // The office table.
            val offices = o.includeOrgTable.rvRightContainer
            // Its adapter's count is one office.
            waitFor("the office") { offices.adapter?.count == 1 }
            // Its single row.
            val top = offices.adapter.getItem(0) as VOrgPersonBean
            // 3 terminals sold to, all 3 authorised ones now developed, 1 visited.
            assertEquals(listOf("销售部", 3, 3, 1, 3), listOf(top.officeName, top.salesOrg, top.devOrg, top.taskOrg, top.franOrg))
            // Recorded with the table.
            Harness.screenshot(org.window.decorView, "56-org")
            // Opens the clinic visit detail.
            tap(o.includeProgress.ll3)
            // The dialog's title names the clinic type.
            waitFor("诊所's visits") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_mingxi_title)?.text == "诊所类型拜访明细" }
            // One visit there.
            assertEquals("1", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_product_zhibiao).text.toString())
            // Screenshot of the dialog's window.
            Harness.screenshot(ShadowDialog.getLatestDialog().window!!.decorView, "56-org-visits")

            // 产品分析: sales and visits by product, most first, and the office's products.
            tap(home.binding().rlProduct)
            // The product analysis.
            val product = next(home, VProductDetailActivity2::class.java)
            // Its binding.
            val p = product.binding()
            // Shorthand for a bar list's rows.
            fun bars(rv: RecyclerView) = rows<VProductSalesBean>(rv)
            // This month's count per product id.
            val sold = month.groupBy { it.get("productId").asString }.mapValues { (_, s) -> s.sumOf { it.get("count").asInt } }
            // Two sales bars, two visit bars, one office row.
            waitFor("the bars") { bars(p.rvSalesBar).size == 2 && bars(p.rvVisitBar).size == 2 && rows<VProductTableBean>(p.rvProduct).size == 1 }
            // Sales bars, largest first.
            assertEquals(listOf("感冒灵颗粒" to sold["p1"], "阿莫西林胶囊" to sold["p2"]).sortedByDescending { it.second }, bars(p.rvSalesBar).map { it.productName to it.sales })
            // One visit for p2 and none for p1.
            assertEquals(listOf("阿莫西林胶囊" to 1, "感冒灵颗粒" to 0), bars(p.rvVisitBar).map { it.productName to it.taskProduct })
            // The office's single row.
            val table = rows<VProductTableBean>(p.rvProduct).single()
            // Office, authorised 2, developed 2, visited 1, sold 2.
            assertEquals(listOf("销售部", 2, 2, 1, 2), listOf(table.officeName, table.franProduct, table.devProduct, table.taskProduct, table.salesProduct))
            // Recorded with the table.
            Harness.screenshot(product.window.decorView, "56-product")
        } finally {
            // Restores the saved client.
            RxHttpPlugins.init(client)
            // Clears the filter state.
            FilterUtils.resetDefaultFilter()
        }
    }
}
