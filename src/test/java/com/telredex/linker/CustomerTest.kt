/*
 * Drives the customer, terminal and product screens end to end under Robolectric: each test logs
 * in through Harness.loginToHome and reaches screens through menu codes, taps, and the intents the
 * previous screen started. Tests seed or read the shared record store behind Harness.server, act
 * on views, then poll with waitFor until rows, texts or stored records match. Results that would
 * come back from another activity are handed over by hand with receiveResult. The private helpers
 * hide how a started intent becomes a built activity and how RecyclerView rows are laid out before
 * they are read.
 */
package com.telredex.linker

import android.app.Activity
import com.telredex.linker.functional.addCusAndOrg.frament.AddOrgFragment
import android.view.inputmethod.EditorInfo
import com.telredex.linker.functional.quota.SearchPOrOActivity
import android.Manifest
import android.net.Uri
import android.provider.MediaStore
import com.telredex.linker.ui.activity.AddDeviceActivity
import com.telredex.linker.ui.activity.SelectAddressActivity2
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.contrarywind.view.WheelView
import com.telredex.linker.ui.activity.ModifyDeviceActivity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telredex.linker.Harness.tap
import com.telredex.linker.Harness.waitFor
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.AppStatusManager
import com.telredex.linker.ui.activity_.knowledge.SeeFileActivity
import com.telredex.linker.functional.customer.ContactNewActivity
import com.telredex.linker.functional.customer.CustomerDetailActivity
import com.telredex.linker.functional.customer.CustomerOperaActivity
import com.telredex.linker.functional.customer.CustomerModifyActivity
import com.telredex.linker.functional.product.fragment.ProductTagFragment
import com.telredex.linker.functional.product.ProductListAddTagActivity
import com.telredex.linker.functional.addCusAndOrg.AddCusAndOrgActivity
import com.telredex.linker.functional.addCusAndOrg.frament.AddCusFragment
import com.telredex.linker.functional.customer.CustomerListAddTagActivity
import com.telredex.linker.functional.org.OrgVeryDetailActivity
import com.telredex.linker.functional.org.fragment.SaleAndVisitFragment
import com.telredex.linker.functional.product.ProductDetailActivity
import com.telredex.linker.functional.product.ProductFlowActivity
import com.telredex.linker.functional.main.SelectUserActivity
import com.telredex.linker.utils.NoticeJumpUtils
import com.telredex.linker.utils.bean.Task
import com.telredex.linker.functional.product.fragment.ProductDataListFragment
import com.telredex.linker.ui.activity.ModifyUnThoughDeviceActivity
import com.telredex.linker.ui.activity.SeeProductInforActivity
import com.telredex.linker.ui.activity.SeeDeviceActivity
import com.telredex.linker.ui.activity_.online.SelectDeviceActivity
import android.widget.EditText
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.telredex.linker.functional.customer.fragment.CustomerVisitListFragment
import com.telredex.linker.functional.customer.fragment.CustomerAuthorizeListFragment
import com.telredex.linker.functional.new_edition.MainActivityNew2
import com.telredex.linker.ui.activity_.online.CustomerInfoActivity
import com.telredex.linker.ui.activity_.online.BusinessInfoActivity
import com.telredex.linker.ui.activity_.online.XsBfListActivity
import com.telredex.linker.ui.activity_.online.fragment.AboutProductFragment
import com.telredex.linker.ui.activity_.online.fragment.BfActivityFragment
import com.telredex.linker.ui.activity_.online.fragment.XsFragment
import com.telredex.linker.ui.activity_.online.fragment.XueshuFragment
import com.telredex.linker.utils.MenuJump
import com.telredex.linker.utils.bean.WorkItem
import android.os.Looper
import java.time.Duration
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Customers, terminals and products, against the stand-in's records. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CustomerTest {
    /**
     * This is a getter, so each use asks Harness.server for its store again instead of keeping one
     * instance for the whole test.
     */
    private val store get() = Harness.server.store()
    /**
     * ISO yyyy-MM-dd text. It is used to build the "$today hh:mm:ss" timestamps below, and its
     * first four characters, taken with take(4), give the year prefix matched against shipment
     * dates.
     */
    private val today = LocalDate.now().toString()

    @Before
    fun setUp() {
        // Runs before every test, so each one starts from the setup pointAtServer gives.
        Harness.pointAtServer()
    }

    /** Opens the screen of a menu code as the home grid does (MenuJump) and builds it. */
    private fun <T : Activity> open(home: MainActivityNew2, code: String, type: Class<T>): T {
        // Both href and name are set to the code because MenuJump routes on the item it is handed.
        // The activity it starts is then built by next.
        MenuJump.menuGoTo(home, WorkItem().apply { href = code; name = code })
        return next(home, type)
    }

    /** Builds the activity [from] started last. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // setup() carries the activity through create, start, post-create, resume and visible, so
        // its views exist before the caller reads them. The intent is the one
        // Harness.startedIntent takes from [from].
        return Robolectric.buildActivity(type, Harness.startedIntent(from, type)).setup().get()
    }

    /** Taps [trigger] on [host] and picks the place [title] among those SelectAddressActivity2 lists near the position. */
    private fun pickPlace(host: Activity, trigger: View, title: String) {
        // The trigger must start the picker for a result, because the next line consumes that
        // pending request.
        tap(trigger)
        val request = shadowOf(host).nextStartedActivityForResult
        // The picker is built from the exact request intent so that it sees the same extras the
        // host sent.
        val map = Robolectric.buildActivity(SelectAddressActivity2::class.java, request.intent).setup().get() as Activity
        val places = map.findViewById<RecyclerView>(R.id.rcy_address)
        // The places arrive asynchronously, so the tap waits until a row with that exact title is
        // attached.
        waitFor("the places") { places.rows().any { it.text(R.id.tv_address_detail) == title } }
        tap(places.rows().first { it.text(R.id.tv_address_detail) == title })
        // tv_right confirms the choice, and the picker leaves its answer in its result intent.
        tap(map.findViewById(R.id.tv_right))
        // Handing the picker's result intent back with RESULT_OK runs the host's result handling
        // as if the picker had finished on its own.
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(map).resultIntent)
    }

    /** Lays out the screens (the main looper's clock moves on a frame) before the rows are read. */
    private fun RecyclerView.rows(): List<View> {
        // Advancing the main looper by 50 ms runs pending layout passes and short delayed
        // callbacks. Without it, childCount can lag behind the adapter's data.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // Only attached children are returned, so rows scrolled out of view are never part of the
        // list.
        return (0 until childCount).map(::getChildAt)
    }
    /**
     * A missing view gives the string "null", because toString() is called on a null CharSequence.
     * That never equals an expected title, so a lookup on the wrong row just keeps waitFor
     * polling.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)?.text.toString()

    /** The views of [type] under this one, in drawing order. */
    private fun <T : View> View.all(type: Class<T>): List<T> =
        (if (type.isInstance(this)) listOf(type.cast(this)) else emptyList()) +
            (if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all(type) } else emptyList())

    @Test
    fun customerListFilteredByTagOpensTheCustomersProfile() {
        val home = Harness.loginToHome()
        val info = open(home, "101", CustomerInfoActivity::class.java)
        val all = info.customerListFragment.customerListAllCustomerFragment
        // The expected list keeps the store's order, so the screen must show the company c1's
        // customers in that same order, not just the same set.
        val names = store.where("customers", "companyId", "c1").map { it.get("name").asString }
        waitFor("the customers") { all.customerList.map { it.cusName } == names }

        // The tag filter: 高潜力 (ct1) leaves 王老板.
        tap(all.view!!.findViewById(R.id.tv_select))
        // The popup is read from the application shadow because tv_select opens a PopupWindow
        // rather than an activity, and the latest one is the tag list.
        val pop = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv_pop)
        waitFor("the tags") { pop.rows().any { it.text(R.id.tv) == "高潜力" } }
        // The click listener sits on ll_root inside the row, so the tap goes there and not to the
        // row view.
        tap(pop.rows().first { it.text(R.id.tv) == "高潜力" }.findViewById(R.id.ll_root))
        waitFor("the tagged customers") { all.customerList.map { it.cusName } == listOf("王老板") }
        val rv = all.view!!.findViewById<RecyclerView>(R.id.rv)
        // The customer list field may update before the RecyclerView lays out its single row, so
        // both are awaited.
        waitFor("the row") { rv.rows().size == 1 }
        Harness.screenshot(info.window.decorView, "24-customer-list")

        // 王老板 (a distributor of an individual terminal) visited today by 张三.
        store.add("tasks", mapOf("userId" to "u1", "createById" to "u1", "orgId" to "g4", "cusId" to "k4", "taskType" to "2",
            "status" to "4", "startTime" to "$today 08:00:00", "endTime" to "$today 09:00:00", "signInDate" to "$today 08:05:00", "actTimeUse" to "1800", "productIds" to listOf("p1", "p2")))
        // Two reads by k4: a1 at 10:00 with survey "1" and a2 at 09:00 without one. The read count
        // below is then 2 and the survey count 1.
        store.add("cusReads", mapOf("cusId" to "k4", "userId" to "u1", "articleId" to "a1", "seconds" to "120", "survey" to "1", "date" to "$today 10:00:00"))
        store.add("cusReads", mapOf("cusId" to "k4", "userId" to "u1", "articleId" to "a2", "seconds" to "60", "date" to "$today 09:00:00"))
        // An academic activity of 张三's he attends.
        store.add("tasks", mapOf("activityType" to "1", "submitStatus" to "1", "title" to "感冒灵科室会", "creatId" to "u1", "mainHead" to "u1",
            "creatName" to "张三", "startTime" to "$today 14:00:00", "external" to listOf(mapOf("id" to "k4", "cusName" to "王老板"))))
        // His authorisation for 感冒灵颗粒 at 市第一医院 and his delivery there.
        store.add("areaFrans", mapOf("cusId" to "k4", "productId" to "p1", "orgId" to "g2", "startTime" to today, "endTime" to LocalDate.now().plusDays(30).toString()))
        // The num of 8 is what tab 3 shows as "数量：8".
        store.add("shipments", mapOf("cusId" to "k4", "productId" to "p1", "orgId" to "g2", "userId" to "u1", "num" to "8", "amount" to "120", "date" to today))
        // After filtering, child 0 is the only row, which is customer k4.
        tap(rv.getChildAt(0).findViewById(R.id.rl_root))
        val detail = next(info, CustomerDetailActivity::class.java)
        val tabs = detail.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)
        // Five tabs: indexes 1, 2, 3 and 4 are selected by number below, so the count must hold.
        assertEquals(5, tabs.tabCount)
        waitFor("the profile") { detail.findViewById<TextView>(R.id.tv_org).text == "李记医药批发部" }
        Harness.screenshot(detail.window.decorView, "24-customer-detail")

        // 业务信息: the online counts of this month.
        tabs.getTabAt(1)!!.select()
        // The nullable lookup lets the wait poll before the business tab's views exist. The "2"
        // counts both seeded reads.
        waitFor("the online counts") { detail.findViewById<TextView?>(R.id.tv_xs_ydwz)?.text == "2" }
        assertEquals("1", detail.findViewById<TextView>(R.id.tv_xs_cywj).text.toString())
        // The offline counts (the search service's visit index): one visit of two products, half an hour.
        waitFor("the offline counts") { listOf(R.id.tv_offline_bfcs, R.id.tv_offline_tlsc, R.id.tv_offline_xgcp).map { detail.findViewById<TextView>(it).text.toString() } == listOf("1", "0.5h", "2") }
        Harness.screenshot(detail.window.decorView, "24-customer-business")

        // 线下拜访 明细, after 拜访信息 and back: the visit, its products by visits, the academic activity he attends.
        tabs.getTabAt(4)!!.select()
        // The offline entry is opened only after leaving the business tab for tab 4 and coming
        // back, so it must still work on a re-selected page. Harness.idle runs between the
        // switches.
        Harness.idle()
        tabs.getTabAt(1)!!.select()
        Harness.idle()
        tap(detail.findViewById(R.id.rl_offline))
        val offline = next(detail, BusinessInfoActivity::class.java)
        // Finds the first fragment of a type in the detail activity's manager. first() and view!!
        // throw while the page is not yet created, so callers run it inside waitFor.
        fun <T : androidx.fragment.app.Fragment> page(type: Class<T>) = offline.supportFragmentManager.fragments.filterIsInstance(type).first().view!!.findViewById<RecyclerView>(R.id.rv)
        // Each row reads as start time plus terminal name, so "08:00" comes from the visit's
        // startTime.
        waitFor("the visit") { page(BfActivityFragment::class.java).rows().map { it.text(R.id.tv_time) + it.text(R.id.tv_org) } == listOf("08:00李记医药批发部") }
        Harness.screenshot(offline.window.decorView, "24-offline-visits")
        // Each product id of the single visit counts once, hence "1次" for both.
        waitFor("the products") { page(AboutProductFragment::class.java).rows().map { it.text(R.id.tv_product) + it.text(R.id.tv_times) } == listOf("感冒灵颗粒1次", "阿莫西林胶囊1次") }
        // Switching without animation lets the screenshot show the products page at once.
        offline.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp).setCurrentItem(1, false)
        Harness.screenshot(offline.window.decorView, "24-offline-products")
        waitFor("the activity") { page(XueshuFragment::class.java).rows().map { it.text(R.id.tv_title) } == listOf("感冒灵科室会") }
        // 线上互动 明细: his reads, and under 参与问卷 the one that opened its survey.
        tap(detail.findViewById(R.id.rl_xs_liushui))
        val online = next(detail, XsBfListActivity::class.java)
        // The XsFragment instances are indexed by the order they were added to the manager. This
        // is why the pager is moved to page 2 before reads(2) is used.
        val reads = { tab: Int -> online.supportFragmentManager.fragments.filterIsInstance<XsFragment>()[tab].view!!.findViewById<RecyclerView>(R.id.rv).rows().map { it.text(R.id.tv_org) } }
        waitFor("the reads") { reads(0) == listOf("感冒灵颗粒的合理用药", "冬季呼吸道疾病防治") }
        online.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp).setCurrentItem(2, false)
        // Only a1 has survey "1", so the survey page holds just its title.
        waitFor("the survey") { reads(2) == listOf("感冒灵颗粒的合理用药") }
        Harness.screenshot(online.window.decorView, "24-online-surveys")

        // 授权信息 / 流向信息: that authorisation (30 days left) and delivery.
        for ((tab, expected) in listOf(2 to "剩余30天", 3 to "数量：8")) {
            // Tabs 2 and 3 both host a CustomerAuthorizeListFragment, so the wait scans every such
            // fragment and accepts any row with the expected tv_other text and org g2's name.
            tabs.getTabAt(tab)!!.select()
            waitFor("tab $tab") {
                // mapNotNull skips fragments whose views are not created yet, instead of failing
                // the poll.
                detail.supportFragmentManager.fragments.filterIsInstance<CustomerAuthorizeListFragment>().mapNotNull { it.view?.findViewById<RecyclerView>(R.id.rv) }
                    .flatMap { it.rows() }.any { it.findViewById<TextView?>(R.id.tv_other)?.text == expected && it.text(R.id.tv_2) == "市第一医院" }
            }
        }
        Harness.screenshot(detail.window.decorView, "24-customer-flow")

        // 拜访信息: the visit from the store.
        tabs.getTabAt(4)!!.select()
        waitFor("the visits") {
            val visits = detail.supportFragmentManager.fragments.filterIsInstance<CustomerVisitListFragment>().firstOrNull()
            // Both the adapter count and the laid-out rows must be 1, so a row that is bound but
            // not yet attached keeps the wait going. The final == true turns a missing fragment or
            // view into false.
            visits?.view?.findViewById<RecyclerView>(R.id.rv)?.let { it.adapter!!.itemCount == 1 && it.rows().size == 1 } == true
        }
        Harness.screenshot(detail.window.decorView, "24-customer-visits")

        // Menu 117: the A-Z distributor list holds the individual terminals' customers.
        val contacts = open(home, "117", ContactNewActivity::class.java)
        // Menu 117 lists the customers of individual terminals, which here is only k4 at g4.
        val list = contacts.findViewById<RecyclerView>(R.id.rv)
        waitFor("the distributors") { list.rows().map { it.findViewById<TextView?>(R.id.tv_name)?.text?.toString() } == listOf("王老板") }
        Harness.screenshot(contacts.window.decorView, "24-distributors")
        // A customer without a name: pulled down, the list still loads, with him last under "#".
        store.add("customers", mapOf("companyId" to "c1", "orgId" to "g4", "name" to ""))
        // autoRefresh triggers the pull-down reload, because the seeded record is not shown until
        // the list loads again.
        contacts.findViewById<SmartRefreshLayout>(R.id.sr).autoRefresh()
        // The nameless customer sorts after the named one, and its tv_name is the empty string.
        waitFor("the nameless customer") { list.rows().map { it.findViewById<TextView?>(R.id.tv_name)?.text?.toString() } == listOf("王老板", "") }
    }

    @Test
    fun newCustomerWithItsTerminalShowsInTheListAndIsEdited() {
        val home = Harness.loginToHome()
        val info = open(home, "101", CustomerInfoActivity::class.java)
        val all = info.customerListFragment.customerListAllCustomerFragment
        // The "+" menu is only used once the list has loaded.
        waitFor("the customers") { all.customerList.isNotEmpty() }
        // "+" -> 新增客户
        tap(info.customerListFragment.view!!.findViewById(R.id.iv_right))
        // latestPopupWindow is the menu the "+" just opened, and ll_customer is its new-customer
        // entry.
        tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.ll_customer))
        val opera = next(info, CustomerOperaActivity::class.java)
        val commit = opera.findViewById<View>(R.id.tv_commit)
        tap(commit)
        // Committing with an empty name is stopped by a toast and does not start a save.
        assertEquals("请先输入客户姓名", ShadowToast.getTextOfLatestToast())

        opera.findViewById<EditText>(R.id.et_name).setText("马经理")
        tap(opera.findViewById(R.id.ll_select_device))
        val picker = next(opera, SelectDeviceActivity::class.java)
        val orgs = picker.findViewById<RecyclerView>(R.id.rv)
        waitFor("the terminals") { orgs.rows().any { it.text(R.id.tv_device) == "李记医药批发部" } }
        tap(orgs.rows().first { it.text(R.id.tv_device) == "李记医药批发部" }.findViewById(R.id.tv_device))
        // No result is handed back by hand here, yet the choice already shows in the form after
        // the picker's row is tapped.
        assertEquals("李记医药批发部", opera.findViewById<TextView>(R.id.tv_device).text.toString())

        // 刘店长's phone is refused and the dialog lists him.
        val phoneRow = opera.findViewById<RecyclerView>(R.id.rv_phone).rows()[0]
        // Row 0 is the form's first phone entry, and this number already belongs to a seeded
        // customer.
        phoneRow.findViewById<EditText>(R.id.et_phone).setText("13700000001")
        tap(phoneRow.findViewById(R.id.switch_button))
        tap(commit)
        // RepeatCustomerBottomDialog (an XPopup) lists the customer holding that phone.
        val repeat = { ShadowDialog.getShownDialogs().firstOrNull { it.findViewById<View?>(R.id.tv_title) != null && it.findViewById<View?>(R.id.iv_close) != null } }
        // The repeat lambda is re-evaluated on every poll because the dialog only appears once the
        // server's answer is in. It is recognised by holding both tv_title and iv_close.
        waitFor("the repeat dialog") {
            // The title is compared exactly, including its leading space.
            repeat()?.findViewById<TextView>(R.id.tv_title)?.text?.toString() == " 手机号与下方客户重复，请更换" &&
                repeat()!!.findViewById<RecyclerView>(R.id.rv).rows().map { it.text(R.id.tv_org) } == listOf("仁心大药房")
        }
        Harness.screenshot(repeat()!!.window!!.decorView, "25-repeat-phone")
        // The dialog is closed so that the next commit's state is not read from it.
        repeat()!!.dismiss()

        // A number no seeded customer holds lets the second commit go through.
        opera.findViewById<RecyclerView>(R.id.rv_phone).rows()[0].findViewById<EditText>(R.id.et_phone).setText("13700000009")
        tap(commit)
        // The screen finishing is taken as the sign that the save succeeded.
        waitFor("the save") { opera.isFinishing }
        // single() fails if there is no customer with this name or more than one.
        val saved = store.all("customers").single { it.get("name").asString == "马经理" }
        assertEquals("g4", saved.get("orgId").asString)
        // Phones are stored as an array of objects, and the first entry's phone field holds the
        // number typed.
        assertEquals("13700000009", saved.getAsJsonArray("phones")[0].asJsonObject.get("phone").asString)

        // Pulled down, the list shows it; its profile's 编辑 changes it.
        all.view!!.findViewById<SmartRefreshLayout>(R.id.sr).autoRefresh()
        // The new customer shows only after the pull-down reload, because the list does not pick
        // up the save by itself.
        val rv = all.view!!.findViewById<RecyclerView>(R.id.rv)
        waitFor("the new row") { rv.rows().any { it.text(R.id.tv_name) == "马经理" } }
        Harness.screenshot(info.window.decorView, "25-customer-added")
        tap(rv.rows().first { it.text(R.id.tv_name) == "马经理" }.findViewById(R.id.rl_root))
        val detail = next(info, CustomerDetailActivity::class.java)
        tap(detail.findViewById(R.id.tv_right))
        val edit = next(detail, CustomerOperaActivity::class.java)
        val name = edit.findViewById<EditText>(R.id.et_name)
        // The edit form fills in asynchronously, so the new name is typed only after the saved one
        // has arrived.
        waitFor("the customer's form") { name.text.toString() == "马经理" }
        name.setText("马总")
        tap(edit.findViewById(R.id.tv_commit))
        waitFor("the change") { edit.isFinishing }
        // The record is looked up again by its id, so the rename must update the same customer
        // rather than add another.
        assertEquals("马总", store.find("customers", saved.get("id").asString).get("name").asString)
    }

    @Test
    fun terminalsByReviewStateOpenTheirScreensAndARefusedOneIsResubmitted() {
        // 市第一医院's shipments of 10 and 45 days ago.
        for ((days, num) in listOf(10L to "3", 45L to "5"))
            // Worked numbers: the 30-day window holds only the shipment of 10 days ago (3), and
            // the 60-day window adds the one of 45 days ago (3 + 5 = 8).
            store.add("shipments", mapOf("productId" to "p1", "orgId" to "g2", "userId" to "u1", "num" to num, "amount" to "60", "date" to LocalDate.now().minusDays(days).toString()))
        val home = Harness.loginToHome()
        val info = open(home, "101", CustomerInfoActivity::class.java)
        // rl_device switches the info screen from customers to terminals.
        tap(info.findViewById(R.id.rl_device))
        val pager = info.deviceListFragment.view!!.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_custom_content)
        // substringAfter(".") drops a numbering prefix, so "1.X" becomes "X", and a name without a
        // dot is kept whole. The result is null while that page's RecyclerView is missing.
        fun names(id: Int) = pager.findViewById<RecyclerView?>(id)?.rows()?.map { it.text(R.id.tv_hasptial_name).substringAfter(".") }
        // 已审核: the company's audited terminals, g1-g4.
        waitFor("the audited terminals") { names(R.id.ryc_audited) == listOf("仁心大药房", "市第一医院", "康宁诊所", "李记医药批发部") }
        // The audited page lists g1 to g4 in that order, so child 0 below is g1 and child 1 is g2.
        Harness.screenshot(info.window.decorView, "28-terminals")
        // A row's 修改 (its swipe menu) -> ModifyDeviceActivity: 仁心大药房's level set to 二级 on the server.
        tap(pager.findViewById<RecyclerView>(R.id.ryc_audited).getChildAt(0).findViewById(R.id.stick))
        // stick is the swipe-menu action of row 0, and it opens the modify screen for g1.
        val modifyLevel = next(info, ModifyDeviceActivity::class.java)
        waitFor("the terminal's address") { modifyLevel.findViewById<TextView>(R.id.tv_address).text == "东城区长安街1号" }
        // A pharmacy's level goes out as its value once the pharmacy_level dictionary has come.
        waitFor("the levels") { (ModifyDeviceActivity::class.java.getDeclaredField("yaodianLevelList").apply { isAccessible = true }.get(modifyLevel) as List<*>).isNotEmpty() }
        // The wait reads the private yaodianLevelList by reflection, so renaming that field breaks
        // this test. The level is only picked once the dictionary has filled it.
        tap(modifyLevel.findViewById(R.id.tv_select_level))
        val decor = modifyLevel.window.decorView as ViewGroup
        // all() walks parent before child in drawing order, so first() is the top-most wheel in
        // the tree. Index 1 selects its second entry.
        decor.all(WheelView::class.java).first().currentItem = 1
        // The picker's confirm is the last TextView labelled "确定" in the decor's tree.
        tap(decor.all(TextView::class.java).last { it.text == "确定" })
        assertEquals("二级", modifyLevel.findViewById<TextView>(R.id.tv_select_level).text.toString())
        tap(modifyLevel.findViewById(R.id.tv_right))
        // has() waits until the field exists, and the stored value for the second level is "2".
        waitFor("the new level") { store.find("orgs", "g1").has("hosLevel") }
        assertEquals("2", store.find("orgs", "g1").get("hosLevel").asString)
        Harness.screenshot(modifyLevel.window.decorView, "28-terminal-level")
        // main is the row body rather than its swipe menu, so row 1 opens g2's detail screen.
        tap(pager.findViewById<RecyclerView>(R.id.ryc_audited).getChildAt(1).findViewById(R.id.main))
        val detail = next(info, OrgVeryDetailActivity::class.java)
        waitFor("the terminal") { detail.findViewById<TextView?>(R.id.tv_address)?.text == "东城区王府井大街2号" }
        Harness.screenshot(detail.window.decorView, "28-terminal-detail")
        // Its sales tab: 30 days count the shipment of 10 days ago, 60 days the one of 45 days ago too.
        detail.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).getTabAt(2)!!.select()
        // Returns null until the sales fragment and its view exist, which keeps the wait polling.
        val sales = { detail.supportFragmentManager.fragments.filterIsInstance<SaleAndVisitFragment>().firstOrNull()?.view?.findViewById<TextView>(R.id.tv_sales)?.text?.toString() }
        waitFor("30 days' sales") { sales() == "3" }
        tap(detail.findViewById(R.id.rb_60))
        waitFor("60 days' sales") { sales() == "8" }
        Harness.screenshot(detail.window.decorView, "28-terminal-sales")

        // 审核中 -> SeeDeviceActivity; 未通过 (mine) -> ModifyUnThoughDeviceActivity, resubmitted to review.
        pager.currentItem = 1
        // auditedingFragment!! throws if the pending page was never created. Its view and rows are
        // nullable and only make the check fail.
        val reviewing = { info.deviceListFragment.auditedingFragment!!.view?.findViewById<RecyclerView>(R.id.ryc_unaudited)?.rows()?.firstOrNull() }
        // endsWith tolerates the numbering prefix before the name.
        waitFor("in review") { reviewing()?.text(R.id.tv_hasptial_name)?.endsWith("安康药店") == true }
        tap(reviewing()!!.findViewById(R.id.main))
        val see = next(info, SeeDeviceActivity::class.java)
        waitFor("the terminal in review") { see.findViewById<TextView>(R.id.tv_devicename).text == "安康药店" }
        Harness.screenshot(see.window.decorView, "28-terminal-in-review")
        // Page 2 is the refused page.
        pager.currentItem = 2
        // The refused page uses the same ryc_unaudited id as the pending one, so every pager child
        // is searched and the row is told apart by name.
        val refused = { (0 until pager.childCount).map(pager::getChildAt).mapNotNull { it.findViewById<RecyclerView?>(R.id.ryc_unaudited) }
            .flatMap { it.rows() }.firstOrNull { it.text(R.id.tv_hasptial_name).endsWith("惠民诊所") } }
        waitFor("refused") { refused() != null }
        tap(refused()!!.findViewById(R.id.main))
        val modify = next(info, ModifyUnThoughDeviceActivity::class.java)
        // tv_feedback shows the refusal reason stored with the terminal.
        waitFor("the refused terminal") { modify.findViewById<TextView>(R.id.tv_feedback).text == "照片不清晰" }
        // Submitting waits for the terminal types, which the screen loads before it can resubmit.
        waitFor("the terminal types") { modify.findViewById<RecyclerView>(R.id.rcy_devicetype).rows().isNotEmpty() }
        tap(modify.findViewById(R.id.tv_right))
        waitFor("the resubmission") { modify.isFinishing }
        // Resubmission sets delType to "2", the same value new terminals get below before they are
        // listed as pending.
        assertEquals("2", store.find("orgs", "g6").get("delType").asString)
    }

    @Test
    fun aSearchDropsTheOldRowsAtOnceAndTwoRefusedTerminalsDeletedTogetherBothGo() {
        // With delType "3" and createrId u1, g9 joins the refused page, which the wait below
        // expects to hold two rows.
        store.add("orgs", mapOf("id" to "g9", "companyId" to "c1", "name" to "福安诊所", "orgType" to "clinic", "address" to "海淀区中关村9号", "delType" to "3", "createrId" to "u1"))
        val home = Harness.loginToHome()
        val info = open(home, "101", CustomerInfoActivity::class.java)
        tap(info.findViewById(R.id.rl_device))
        val pager = info.deviceListFragment.view!!.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_custom_content)
        val audited = { pager.findViewById<RecyclerView>(R.id.ryc_audited) }
        // Four audited rows are the baseline the search must clear.
        waitFor("the audited terminals") { audited()?.rows()?.size == 4 }
        // 已审核 searched: its old rows go at once, not when the answer comes, so none is left to tap.
        synchronized(store) {
            // The store's monitor is held while the search is sent and the list is checked, so any
            // server work synchronized on the same store waits until the check is done. The rows
            // must therefore be gone at send time, not when the answer arrives.
            pager.findViewById<EditText>(R.id.et_search).apply { setText("医院"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
            assertEquals(0, audited().rows().size)
        }
        // After the answer, only the one terminal whose name matches "医院" remains.
        waitFor("the search") { audited().rows().map { it.text(R.id.tv_hasptial_name).substringAfter(".") } == listOf("市第一医院") }
        // 未通过: two refused terminals deleted, the second confirmed before the first answer is handled.
        pager.currentItem = 2
        // Returns the refused page's list only once the g9 row is attached, so the pager's other
        // pages are never mistaken for it.
        val refused = { (0 until pager.childCount).map(pager::getChildAt).mapNotNull { it.findViewById<RecyclerView?>(R.id.ryc_unaudited) }
            .firstOrNull { rv -> rv.rows().any { it.text(R.id.tv_hasptial_name).endsWith("福安诊所") } } }
        waitFor("the refused terminals") { refused()?.rows()?.size == 2 }
        // The same RecyclerView is kept for the final check, after both rows have been deleted.
        val list = refused()!!
        val decor = info.window.decorView as ViewGroup
        for (row in list.rows()) {
            // The store id is chosen from the row's name: the row for g6 ends with that terminal's
            // name, and any other row is g9.
            val id = if (row.text(R.id.tv_hasptial_name).endsWith("惠民诊所")) "g6" else "g9"
            // performClick opens the swipe menu's delete confirmation directly, without idling the
            // looper in between.
            row.findViewById<View>(R.id.stick).performClick()
            // The confirmation is the last child added to the decor, and its tv_right confirms the
            // delete.
            decor.getChildAt(decor.childCount - 1).findViewById<View>(R.id.tv_right).performClick()
            // Deleted on the stand-in; its answer waits on the main looper, which is not run here.
            val end = System.currentTimeMillis() + 15_000
            while (store.find("orgs", id) != null && System.currentTimeMillis() < end) Thread.sleep(20)
            // The extra 300 ms gives the server's reply time to arrive before the second row's
            // delete is confirmed.
            Thread.sleep(300)
        }
        // rows() idles the main looper, so both queued answers are handled here, and both rows
        // must be gone.
        waitFor("both rows gone") { list.rows().isEmpty() }
        listOf("g6", "g9").forEach { assertEquals(null, store.find("orgs", it)) }
    }

    @Test
    fun productsOpenTheirMaterialsAndTaggedCustomers() {
        val home = Harness.loginToHome()
        val products = open(home, "102", SeeProductInforActivity::class.java)
        val list = products.findViewById<RecyclerView>(R.id.recycle_produceinfo)
        // Two products are seeded, and child 0 is the product checked by name on the detail
        // screen.
        waitFor("the products") { list.rows().size == 2 }
        Harness.screenshot(products.window.decorView, "30-products")
        tap(list.getChildAt(0).findViewById(R.id.rl_root))
        val detail = next(products, ProductDetailActivity::class.java)
        assertEquals("感冒灵颗粒", detail.findViewById<TextView>(R.id.tv_name).text.toString())
        val files = { detail.supportFragmentManager.fragments.filterIsInstance<ProductDataListFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.rv) }
        waitFor("the materials") { files()?.rows()?.size == 2 }
        Harness.screenshot(detail.window.decorView, "30-product-materials")
        // A material opens in SeeFileActivity, which reads the list the row hands over.
        tap(files()!!.rows()[1])
        // The intent is only inspected here, and SeeFileActivity is not built.
        val file = shadowOf(detail).nextStartedActivity
        assertEquals(SeeFileActivity::class.java.name, file.component!!.className)
        assertEquals(1, file.getIntExtra("position", -1))
        // The material list goes to SeeFileActivity through the static AppConst.ALL_FILE_LIST, not
        // through the intent, so both names must be there in order.
        assertEquals(listOf("感冒灵颗粒说明书", "感冒灵颗粒培训课件"), AppConst.ALL_FILE_LIST.map { it.fileName })
        detail.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        val customers = { detail.supportFragmentManager.fragments.filterIsInstance<com.telredex.linker.functional.customer.fragment.CustomerListFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.rv) }
        // The product's customer tab lists one customer.
        waitFor("the tagged customers") { customers()?.rows()?.size == 1 }
        Harness.screenshot(detail.window.decorView, "30-product-customers")
    }

    @Test
    fun aProductDetailRecreatedByTheSystemStillListsTheProductsCustomers() {
        val home = Harness.loginToHome()
        val products = open(home, "102", SeeProductInforActivity::class.java)
        val list = products.findViewById<RecyclerView>(R.id.recycle_produceinfo)
        waitFor("the products") { list.rows().size == 2 }
        tap(list.getChildAt(0).findViewById(R.id.rl_root))
        // The controller is kept, rather than only the activity, so the screen can be recreated
        // below.
        val screen = Robolectric.buildActivity(ProductDetailActivity::class.java, Harness.startedIntent(products, ProductDetailActivity::class.java)).setup()
        // screen.get() is read on every call because recreate() swaps in a new activity instance.
        val customers = { screen.get().supportFragmentManager.fragments.filterIsInstance<com.telredex.linker.functional.customer.fragment.CustomerListFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.rv) }
        screen.get().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        waitFor("the tagged customers") { customers()?.rows()?.map { it.text(R.id.tv_name) } == listOf("陈主任") }
        // A turn of the device: the pages come back from the saved state.
        screen.recreate()
        waitFor("the tagged customers again") { customers()?.rows()?.map { it.text(R.id.tv_name) } == listOf("陈主任") }
    }

    @Test
    fun aProductFlowNoticeOpensTheProductsShipmentsAndTheirSummary() {
        // This year's shipments of 感冒灵颗粒 (p1) to two terminals by two people, and one of another product.
        for ((product, org, user) in listOf(Triple("p1", "g1", "u1"), Triple("p1", "g2", "u2"), Triple("p2", "g2", "u2")))
            // Worked counts for p1: the shipments at g1 by u1 and at g2 by u2 give two terminals
            // and two people. The p2 shipment is left out of the p1 totals.
            store.add("shipments", mapOf("productId" to product, "orgId" to org, "userId" to user, "num" to "10", "amount" to "150", "date" to today))
        // This notice's contentJson names p1, which the flow screen opens on.
        store.add("notices", mapOf("id" to "n33", "userId" to "u1", "title" to "流向提醒", "notificationType" to "33", "readStatus" to "0",
            "contentJson" to """{"productId":"p1","productName":"感冒灵颗粒"}""", "createDate" to "$today 09:00:00"))
        val home = Harness.loginToHome()
        val notice = store.find("notices", "n33")
        // The notice goes through NoticeJumpUtils with its type and a Task carrying id,
        // contentJson and createDate, the way a tapped notice does.
        NoticeJumpUtils.jumpPage(home, notice.get("notificationType").asString, Task().apply {
            id = notice.get("id").asString
            contentJson = notice.get("contentJson").asString
            createDate = notice.get("createDate").asString
        })
        val flow = next(home, ProductFlowActivity::class.java)
        // The quotas' sales (this month's) are shipments too: the expectation counts both tables.
        val p1 = store.where("shipments", "productId", "p1").filter { it.get("date").asString.startsWith(today.take(4)) } +
            store.where("sales", "productId", "p1").filter { !it.has("monthsAgo") }
        val summary = flow.findViewById<TextView>(R.id.tv_summary)
        // The expectation joins this year's p1 shipments with the this-month sales, the ones
        // without monthsAgo. It counts distinct orgIds and userIds. With no p1 sales seeded, this
        // would read 2 terminals and 2 people.
        waitFor("the summary") { summary.text.toString() == "终端数：${p1.map { it.get("orgId") }.toSet().size}，产品数：1，人员数：${p1.map { it.get("userId") }.toSet().size}" }
        val rows = flow.findViewById<RecyclerView>(R.id.rv)
        // Only shipment rows have tv_org, so other rows in the list do not count.
        waitFor("the shipments") { rows.rows().count { it.findViewById<TextView?>(R.id.tv_org) != null } == p1.size }
        assertEquals("感冒灵颗粒", flow.findViewById<TextView>(R.id.tv_product_name).text.toString())
        Harness.screenshot(flow.window.decorView, "31-product-flow")

        // 人员: 李四, found in SelectUserActivity, narrows it to his shipment.
        tap(flow.findViewById(R.id.tv_user_name))
        // The user picker is started for a result, so the request must be consumed before its
        // answer is handed back.
        val request = shadowOf(flow).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(SelectUserActivity::class.java, request.intent).setup().get()
        // Typing "李" narrows the picker to the matching user.
        picker.findViewById<EditText>(R.id.et_search).setText("李")
        val people = picker.findViewById<RecyclerView>(R.id.rv)
        waitFor("李四") { people.rows().any { it.findViewById<TextView?>(R.id.tv_name)?.text == "李四" } }
        tap(people.rows().first { it.findViewById<TextView?>(R.id.tv_name)?.text == "李四" })
        shadowOf(flow).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        // A choice takes effect only after bt_search, which also holds for the terminal and
        // product filters below.
        tap(flow.findViewById(R.id.bt_search))
        // That user's one p1 shipment gives 1 terminal, 1 product and 1 person.
        waitFor("李四's shipment") { summary.text.toString() == "终端数：1，产品数：1，人员数：1" }

        // 终端 and 产品 are found by name in SearchPOrOActivity; the counts follow the stored shipments at 市第一医院 (g2).
        fun pick(opener: Int, key: String, name: String) {
            // Each pick consumes its own request, searches by key with the keyboard's search
            // action, waits until exactly one name matches, taps it, and hands the result back.
            tap(flow.findViewById(opener))
            val ask = shadowOf(flow).nextStartedActivityForResult
            val search = Robolectric.buildActivity(SearchPOrOActivity::class.java, ask.intent).setup().get()
            search.findViewById<EditText>(R.id.et_search).apply { setText(key) }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            val found = search.findViewById<RecyclerView>(R.id.rv)
            waitFor(name) { found.rows().mapNotNull { it.findViewById<TextView?>(R.id.tv_name)?.text?.toString() } == listOf(name) }
            tap(found.rows().first { it.findViewById<TextView?>(R.id.tv_name)?.text == name })
            shadowOf(flow).receiveResult(ask.intent, Activity.RESULT_OK, shadowOf(search).resultIntent)
        }
        // The same this-year shipments plus this-month sales, narrowed to g2 and optionally to one
        // product. For example, atG2(null) with only the seeded rows counts p1 and p2 by u2: 2
        // products and 1 person.
        fun atG2(product: String?) = (store.all("shipments").filter { it.get("date").asString.startsWith(today.take(4)) } + store.all("sales").filter { !it.has("monthsAgo") })
            .filter { it.get("orgId").asString == "g2" && (product == null || it.get("productId").asString == product) }
            .let { "终端数：1，产品数：${it.map { s -> s.get("productId") }.toSet().size}，人员数：${it.map { s -> s.get("userId") }.toSet().size}" }
        // The user filter is cleared first, so the searches below filter by terminal and product
        // only.
        tap(flow.findViewById(R.id.tv_user_cancel))
        pick(R.id.tv_device_name, "第一", "市第一医院")
        tap(flow.findViewById(R.id.bt_search))
        waitFor("感冒灵颗粒 at 市第一医院") { summary.text.toString() == atG2("p1") }
        // With the product cleared, only the terminal filter is left.
        tap(flow.findViewById(R.id.tv_product_cancel))
        tap(flow.findViewById(R.id.bt_search))
        waitFor("all at 市第一医院") { summary.text.toString() == atG2(null) }
        pick(R.id.tv_product_name, "阿莫", "阿莫西林胶囊")
        tap(flow.findViewById(R.id.bt_search))
        waitFor("阿莫西林胶囊 at 市第一医院") { summary.text.toString() == atG2("p2") }
        // Only g2's p2 shipment is left as a shipment row.
        waitFor("its shipment") { rows.rows().mapNotNull { it.findViewById<TextView?>(R.id.tv_org) }.map { it.text.toString() } == listOf("市第一医院") }
        assertEquals("市第一医院", flow.findViewById<TextView>(R.id.tv_device_name).text.toString())
        Harness.screenshot(flow.window.decorView, "31-product-flow-filtered")

        // With product, terminal and person cleared, the screen asks for one.
        tap(flow.findViewById(R.id.tv_product_cancel))
        // The user filter was already cleared, so this leaves none of the three set.
        tap(flow.findViewById(R.id.tv_org_cancel))
        tap(flow.findViewById(R.id.bt_search))
        // Searching with no product, terminal or user set is refused with a toast.
        assertEquals("产品终端人员必选一项", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aWaitingFollowerIsBoundToACustomerAndUnbindingPutsItBack() {
        val home = Harness.loginToHome()
        val info = open(home, "101", CustomerInfoActivity::class.java)
        val list = info.customerListFragment
        waitFor("the customers") { list.customerListAllCustomerFragment.customerList.isNotEmpty() }
        val pager = list.view!!.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp)
        // The waiting page nests a RecyclerView inside each outer row, and the inner rows are
        // flattened into one list of followers.
        val waiting = { list.unbindWXCustomerFragment.view!!.findViewById<RecyclerView>(R.id.rv).rows()
            .flatMap { it.findViewById<RecyclerView>(R.id.rv).rows() } }
        // 待绑定微信: the followers no customer holds yet, newest first.
        pager.currentItem = 1
        // The order is newest first, so row 0 is wx1.
        waitFor("the waiting followers") { waiting().map { it.text(R.id.tv) } == listOf("晴天", "小林") }
        tap(waiting()[0].findViewById(R.id.rl_root))
        // Tapping a follower opens a popup listing the customers who are not yet bound.
        val pick = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv)
        waitFor("the unbound customers") { pick.rows().map { it.text(R.id.tv_name) } == listOf("刘店长", "陈主任", "周医生", "安主任") }
        // Row 1 of the picker is k2, as the stored binding below confirms.
        tap(pick.rows()[1].findViewById(R.id.rl_root))
        // The binding confirmation is the shown dialog that holds tv_bind_name.
        val confirm = ShadowDialog.getShownDialogs().first { it.findViewById<View?>(R.id.tv_bind_name) != null }
        assertEquals("晴天", confirm.findViewById<TextView>(R.id.tv_name).text.toString())
        Harness.screenshot(confirm.window!!.decorView, "27-bind-wx")
        tap(confirm.findViewById(R.id.tv_sure))
        // has() waits until the follower record carries a cusId.
        waitFor("the binding") { store.find("wxFollowers", "wx1").has("cusId") }
        assertEquals("k2", store.find("wxFollowers", "wx1").get("cusId").asString)
        // k2 is marked as bound.
        assertEquals("1", store.find("customers", "k2").get("binding").asString)
        pager.currentItem = 0
        // Leaving the waiting page and coming back is what brings up its updated list.
        pager.currentItem = 1
        waitFor("晴天 leaving the list") { waiting().map { it.text(R.id.tv) } == listOf("小林") }
        Harness.screenshot(info.window.decorView, "27-waiting-followers")

        // Unbinding 陈主任 (the swipe menu's 解绑微信) puts 晴天 back.
        pager.currentItem = 0
        val all = list.customerListAllCustomerFragment
        // The customer list is reloaded so that k2's row shows it as bound.
        all.view!!.findViewById<SmartRefreshLayout>(R.id.sr).autoRefresh()
        val rows = all.view!!.findViewById<RecyclerView>(R.id.rv)
        waitFor("陈主任 bound") { rows.rows().any { it.text(R.id.tv_name) == "陈主任" && it.text(R.id.tv_right_) == "解绑微信" } }
        // rl_right is the row's swipe-menu action, which reads 解绑微信 for a bound customer.
        tap(rows.rows().first { it.text(R.id.tv_name) == "陈主任" }.findViewById(R.id.rl_right))
        // The newest dialog with tv_sure is the unbind confirmation.
        tap(ShadowDialog.getShownDialogs().last { it.findViewById<View?>(R.id.tv_sure) != null }.findViewById(R.id.tv_sure))
        waitFor("the unbinding") { !store.find("wxFollowers", "wx1").has("cusId") }
        // Unbinding clears the follower's cusId and sets k2's binding back to "0".
        assertEquals("0", store.find("customers", "k2").get("binding").asString)
        pager.currentItem = 1
        waitFor("晴天 back") { waiting().map { it.text(R.id.tv) } == listOf("晴天", "小林") }

        // A picker paged to its second page, closed and opened from another follower starts again at page 1.
        repeat(30) { store.add("customers", mapOf("companyId" to "c1", "orgId" to "g3", "name" to "客户$it")) }
        // Thirty extra unbound customers give the picker more than one page, and the first page
        // holds 30.
        val unbind = list.unbindWXCustomerFragment
        tap(waiting()[0].findViewById(R.id.rl_root))
        waitFor("the first page") { unbind.customerList.size == 30 }
        unbind.sr_!!.autoLoadMore()
        // Loading more adds the second page to the same customerList.
        waitFor("the second page") { unbind.customerList.size > 30 }
        tap(unbind.iv_close!!)
        tap(waiting()[1].findViewById(R.id.rl_root))
        // Opened again from another follower, the list must be exactly one page of 30 distinct
        // ids, with nothing left over from the earlier second page.
        waitFor("the picker from page 1") { unbind.customerList.size == 30 && unbind.customerList.map { it.id }.distinct().size == 30 }
    }

    /** The tag picker shows the screen's tags as they were when it opened: they come with their own answer. */
    private fun tagsLoaded(screen: Any) = (screen.javaClass.getDeclaredField("tagList").apply { isAccessible = true }.get(screen) as List<*>).isNotEmpty()

    @Test
    fun aCustomerIsLabelledForAProductAndShowsAmongItsCustomers() {
        val home = Harness.loginToHome()
        val products = open(home, "102", SeeProductInforActivity::class.java)
        val list = products.findViewById<RecyclerView>(R.id.recycle_produceinfo)
        waitFor("the products") { list.rows().size == 2 }
        tap(list.getChildAt(0).findViewById(R.id.rl_root))
        val detail = next(products, ProductDetailActivity::class.java)
        detail.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        val tagged = { detail.supportFragmentManager.fragments.filterIsInstance<com.telredex.linker.functional.customer.fragment.CustomerListFragment>().firstOrNull()?.view }
        waitFor("the tagged customers") { tagged()?.findViewById<RecyclerView>(R.id.rv)?.rows()?.map { it.text(R.id.tv_name) } == listOf("陈主任") }
        // 添加: customers without a label for 感冒灵颗粒; 刘店长 gets 核心客户.
        tap(tagged()!!.findViewById<View>(R.id.ll_opera).findViewById(R.id.tv_opera))
        // tv_opera inside ll_opera opens the list of customers without a label for p1.
        val add = next(detail, CustomerListAddTagActivity::class.java)
        val rows = add.findViewById<RecyclerView>(R.id.rv)
        waitFor("the unlabelled customers") { rows.rows().map { it.text(R.id.tv_name) } == listOf("刘店长", "周医生", "王老板", "安主任") }
        // tagsLoaded reads the private tagList declared on the screen's own class, not a
        // superclass. The picker shows the tags as they were when it opened, so it is opened only
        // after they have arrived.
        waitFor("the tags loaded") { tagsLoaded(add) }
        // Row 0 is k1, the customer the stored label below belongs to.
        tap(rows.rows()[0].findViewById(R.id.tv_opera))
        // The tag dialog is recognised by its tv_confirm and looked up again on every call.
        val pick = { ShadowDialog.getShownDialogs().firstOrNull { it.findViewById<View?>(R.id.tv_confirm) != null } }
        waitFor("the tags") { pick()?.findViewById<RecyclerView>(R.id.rv)?.rows()?.map { it.text(R.id.tv_selected) }?.containsAll(listOf("潜力客户", "核心客户")) == true }
        tap(pick()!!.findViewById<RecyclerView>(R.id.rv).rows().first { it.text(R.id.tv_selected) == "核心客户" })
        Harness.screenshot(pick()!!.window!!.decorView, "26-select-tag")
        tap(pick()!!.findViewById(R.id.tv_confirm))
        // The label ties k1 to p1 with tag lt2.
        waitFor("the label") { store.where("productLabels", "cusId", "k1").any { it.get("tagId").asString == "lt2" && it.get("productId").asString == "p1" } }
        waitFor("the answer") { ShadowToast.getTextOfLatestToast() == "操作成功" }
        // A labelled customer leaves the unlabelled list.
        waitFor("刘店长 labelled") { rows.rows().none { it.text(R.id.tv_name) == "刘店长" } }
        Harness.screenshot(add.window.decorView, "26-customers-to-label")
        // A name no customer has: the earlier rows go.
        add.findViewById<EditText>(R.id.et_search).setText("无此人")
        // Setting the text alone starts this search. The adapter's data is checked rather than
        // attached rows, so no stale item can hide off-screen.
        waitFor("no customer listed") { (rows.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.isEmpty() }
    }

    @Test
    fun menu120OpensTheNewCustomerAndNewTerminalTabs() {
        val home = Harness.loginToHome()
        val add = open(home, "120", AddCusAndOrgActivity::class.java)
        val tabs = add.findViewById<com.flyco.tablayout.SlidingTabLayout>(R.id.tab)
        // SlidingTabLayout exposes its titles through getTitleView, read here in tab order.
        assertEquals(listOf("新增客户", "新增终端"), (0 until tabs.tabCount).map { tabs.getTitleView(it).text.toString() })
        waitFor("the new-customer tab") { add.supportFragmentManager.fragments.filterIsInstance<AddCusFragment>().firstOrNull()?.view != null }
        Harness.screenshot(add.window.decorView, "25-add-customer-and-terminal")
    }

    @Test
    fun anIndividualTerminalsRequiredPhoneIsSavedThoughItsLengthIsOff() {
        val home = Harness.loginToHome()
        val add = open(home, "120", AddCusAndOrgActivity::class.java)
        val tab = { add.supportFragmentManager.fragments.filterIsInstance<AddCusFragment>().firstOrNull()?.view }
        waitFor("the new-customer tab") { tab() != null }
        tab()!!.findViewById<EditText>(R.id.et_name).setText("赵老板")
        // btnMan is tapped before the terminal is chosen.
        tap(tab()!!.findViewById(R.id.btnMan))
        tap(tab()!!.findViewById(R.id.rl_device))
        val orgs = next(add, SelectDeviceActivity::class.java).findViewById<RecyclerView>(R.id.rv)
        waitFor("the terminals") { orgs.rows().any { it.text(R.id.tv_device) == "李记医药批发部" } }
        tap(orgs.rows().first { it.text(R.id.tv_device) == "李记医药批发部" }.findViewById(R.id.tv_device))
        // 李记医药批发部 (individual) requires a phone; the only one typed has ten digits.
        tab()!!.findViewById<RecyclerView>(R.id.rv_phone).rows()[0].findViewById<EditText>(R.id.et_phone).setText("1370000000")
        // The number has only ten digits, and the save must still go through because the chosen
        // terminal requires a phone.
        tap(tab()!!.findViewById(R.id.tv_save))
        waitFor("the save") { store.all("customers").any { it.get("name").asString == "赵老板" } }
        val saved = store.all("customers").single { it.get("name").asString == "赵老板" }
        // The ?. chain turns a missing phones array into a null compare, so the test fails on the
        // assertion rather than with an exception.
        assertEquals("1370000000", saved.getAsJsonArray("phones")?.get(0)?.asJsonObject?.get("phone")?.asString)
    }

    @Test
    fun aHospitalCustomersProductLabelIsChangedThenDeletedInItsTagTab() {
        // p9 has no label for this customer, so it appears among the products offered below.
        store.add("products", mapOf("id" to "p9", "companyId" to "c1", "name" to "维C银翘片", "spec" to "12片"))
        val home = Harness.loginToHome()
        val info = open(home, "101", CustomerInfoActivity::class.java)
        val rv = info.customerListFragment.customerListAllCustomerFragment.view!!.findViewById<RecyclerView>(R.id.rv)
        waitFor("陈主任") { rv.rows().any { it.text(R.id.tv_name) == "陈主任" } }
        tap(rv.rows().first { it.text(R.id.tv_name) == "陈主任" }.findViewById(R.id.rl_root))
        val detail = next(info, CustomerDetailActivity::class.java)
        tap(detail.findViewById(R.id.tv_right))
        val modify = next(detail, CustomerModifyActivity::class.java)
        modify.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        val labels = { modify.supportFragmentManager.fragments.filterIsInstance<ProductTagFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.rv) }
        // The customer starts with one label, pl1, for p1.
        waitFor("陈主任's label") { labels()?.rows()?.map { it.text(R.id.tv_product) + ":" + it.text(R.id.tv_tag) } == listOf("感冒灵颗粒:潜力客户") }
        waitFor("the tags loaded") { tagsLoaded(modify.supportFragmentManager.fragments.filterIsInstance<ProductTagFragment>().first()) }
        tap(labels()!!.rows()[0].findViewById(R.id.tv_tag))
        // getShownDialogs can include dialogs shown earlier, so only one still showing counts, and
        // the newest of those is taken.
        val pick = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View?>(R.id.tv_confirm) != null } }
        waitFor("the tags") { pick()?.findViewById<RecyclerView>(R.id.rv)?.rows()?.size == 2 }
        // Row 1 of the two tags is lt2, the tag stored on pl1 below.
        tap(pick()!!.findViewById<RecyclerView>(R.id.rv).rows()[1])
        tap(pick()!!.findViewById(R.id.tv_confirm))
        waitFor("the changed label") { store.find("productLabels", "pl1").get("tagId").asString == "lt2" }
        waitFor("the row") { labels()!!.rows()[0].text(R.id.tv_tag) == "核心客户" }
        Harness.screenshot(modify.window.decorView, "26-customer-labels")
        // 添加 offers only the products she has no label for.
        tap(modify.supportFragmentManager.fragments.filterIsInstance<ProductTagFragment>().first().view!!.findViewById(R.id.tv_opera))
        val offer = next(modify, ProductListAddTagActivity::class.java)
        // p1 already has a label, so only the other seeded product and p9 are offered.
        waitFor("the unlabelled products") { offer.findViewById<RecyclerView>(R.id.rv).rows().map { it.text(R.id.tv_name) } == listOf("阿莫西林胶囊", "维C银翘片") }
        Harness.screenshot(offer.window.decorView, "26-products-to-label")

        // bt_del on the label row asks for confirmation before deleting.
        tap(labels()!!.rows()[0].findViewById(R.id.bt_del))
        // The confirmation (a DialogV3 layer on the screen's decor) -> 确定.
        val decor = modify.window.decorView as ViewGroup
        // The confirmation is the decor's last child, and its tv_right confirms.
        tap(decor.getChildAt(decor.childCount - 1).findViewById(R.id.tv_right))
        waitFor("the deleted label") { store.find("productLabels", "pl1") == null }
    }

    @Test
    fun aProductLabelledFromTheUnlabelledListLeavesNoneOfTheNextPageOut() {
        // Sixteen unlabelled products named with two digits, 产品00 to 产品15, so a page of 15 cannot
        // hold them all.
        repeat(16) { store.add("products", mapOf("companyId" to "c1", "name" to "产品%02d".format(it))) }
        val home = Harness.loginToHome()
        val info = open(home, "101", CustomerInfoActivity::class.java)
        val rv = info.customerListFragment.customerListAllCustomerFragment.view!!.findViewById<RecyclerView>(R.id.rv)
        waitFor("陈主任") { rv.rows().any { it.text(R.id.tv_name) == "陈主任" } }
        tap(rv.rows().first { it.text(R.id.tv_name) == "陈主任" }.findViewById(R.id.rl_root))
        val detail = next(info, CustomerDetailActivity::class.java)
        tap(detail.findViewById(R.id.tv_right))
        val modify = next(detail, CustomerModifyActivity::class.java)
        modify.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        waitFor("the label tab") { modify.supportFragmentManager.fragments.filterIsInstance<ProductTagFragment>().firstOrNull()?.view != null }
        tap(modify.supportFragmentManager.fragments.filterIsInstance<ProductTagFragment>().first().view!!.findViewById(R.id.tv_opera))
        val offer = next(modify, ProductListAddTagActivity::class.java)
        val names = { (offer.findViewById<RecyclerView>(R.id.rv).adapter as com.telredex.linker.functional.product.ProductAdapter).data.map { it.productName } }
        // Page one holds 15 items, and the tags must be loaded before the picker is opened.
        waitFor("the first page") { names().size == 15 && tagsLoaded(offer) }
        // 阿莫西林胶囊 labelled leaves the list: the server's later rows move up one.
        tap(offer.findViewById<RecyclerView>(R.id.rv).rows()[0].findViewById(R.id.tv_opera))
        // The dialog is looked up once, as the newest one still showing with tv_confirm.
        val pick = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View?>(R.id.tv_confirm) != null }
        waitFor("the tags") { pick.findViewById<RecyclerView>(R.id.rv).rows().size == 2 }
        tap(pick.findViewById<RecyclerView>(R.id.rv).rows()[1])
        tap(pick.findViewById(R.id.tv_confirm))
        // The labelled product leaves the page, so 14 items remain.
        waitFor("阿莫西林胶囊 labelled") { names().size == 14 }
        val sr = offer.findViewById<SmartRefreshLayout>(R.id.sr)
        // For example, page one held the labelled product and 产品00 to 产品13. Loading from offset 15
        // after one row left would skip 产品14, so every product name must arrive. Each poll idles
        // the looper and asks for more.
        waitFor("all the others") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); sr.autoLoadMore(); names() == (0 until 16).map { "产品%02d".format(it) } }
    }

    @Test
    fun aNewTerminalWithItsPointAndPhotoGoesToReview() {
        val app = RuntimeEnvironment.getApplication()
        // The camera and location permissions are granted up front, so no permission request
        // stands in the way.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val home = Harness.loginToHome()
        // The place picker lists places near the current position, so it is only used after a
        // latitude has been obtained.
        waitFor("the position") { AppConst.LATITUDE != 0.0 }
        val info = open(home, "101", CustomerInfoActivity::class.java)
        waitFor("the customers") { info.customerListFragment.customerListAllCustomerFragment.customerList.isNotEmpty() }
        // "+" -> 新增终端
        tap(info.customerListFragment.view!!.findViewById(R.id.iv_right))
        tap(shadowOf(app).latestPopupWindow.contentView.findViewById(R.id.ll_device))
        val add = next(info, AddDeviceActivity::class.java)
        val types = add.findViewById<RecyclerView>(R.id.rcy_devicetype)
        // The four terminal types load before the form can be submitted.
        waitFor("the terminal types") { types.rows().map { it.text(R.id.tv_selected) } == listOf("医院", "药店", "诊所", "个体") }
        tap(add.findViewById(R.id.tv_right))
        // Submitting without a name is stopped by a toast.
        assertEquals("请输入终端名称", ShadowToast.getTextOfLatestToast())

        // The point: 国家博物馆 among the places near the position, in SelectAddressActivity2.
        pickPlace(add, add.findViewById(R.id.select_address), "国家博物馆")
        val name = add.findViewById<EditText>(R.id.et_device_name)
        // Choosing a place fills the terminal name with the place's title.
        assertEquals("国家博物馆", name.text.toString())
        // Renamed (the type chosen after the name: a new name clears it), 药店, and a photo the camera takes.
        name.setText("安心大药房")
        // Real time passes and the main looper is idled so that whatever the rename triggers has
        // already run when the type is tapped. Otherwise it could clear the type again.
        Thread.sleep(700)
        Harness.idle()
        tap(types.rows().first { it.text(R.id.tv_selected) == "药店" })
        tap(add.findViewById(R.id.tv_right))
        // The type alone is not enough, and a photo is still required.
        assertEquals("请添加照片", ShadowToast.getTextOfLatestToast())
        tap(add.findViewById(R.id.img_picture_defalt))
        val camera = shadowOf(add).nextStartedActivityForResult
        // The photo button starts the system camera action and passes a file Uri in EXTRA_OUTPUT.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // A 64 by 40 PNG stands in for what the camera would write.
        val photo = java.io.ByteArrayOutputStream().also { android.graphics.Bitmap.createBitmap(64, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // Reads of the EXTRA_OUTPUT Uri through the content resolver now return those bytes.
        shadowOf(add.contentResolver).registerInputStreamSupplier(camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)) { photo.inputStream() }
        // The camera returns an empty intent, because the picture was written to the Uri.
        shadowOf(add).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        // iv_delete becomes visible once the photo has been uploaded.
        waitFor("the upload") { add.findViewById<View>(R.id.iv_delete).visibility == View.VISIBLE }
        Harness.screenshot(add.window.decorView, "29-add-terminal")
        tap(add.findViewById(R.id.tv_right))
        waitFor("the submission") { add.isFinishing }
        val org = store.all("orgs").single { it.get("name").asString == "安心大药房" }
        // A new terminal is stored with delType "2", and orgType "pharmacy" comes from the chosen
        // type.
        assertEquals("2", org.get("delType").asString)
        assertEquals("pharmacy", org.get("orgType").asString)
        // The stored latitude is the picked place's, written with six decimals.
        assertEquals("39.905100", org.get("lat").asString)
        // The picture address minus its last segment must be "upload/" plus the newest upload's
        // id, so "upload/ID/name.png" becomes "upload/ID".
        assertEquals("upload/" + store.all("uploads").last().get("id").asString, org.getAsJsonArray("pictures")[0].asJsonObject.get("address").asString.substringBeforeLast("/"))

        // 终端 -> 审核中 holds it.
        tap(info.findViewById(R.id.rl_device))
        val pager = info.deviceListFragment.view!!.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_custom_content)
        // Page 1 of the terminal pager lists the terminals waiting for audit.
        pager.currentItem = 1
        waitFor("in review") {
            info.deviceListFragment.auditedingFragment!!.view?.findViewById<RecyclerView>(R.id.ryc_unaudited)?.rows()?.any { it.text(R.id.tv_hasptial_name).endsWith("安心大药房") } == true
        }
        Harness.screenshot(info.window.decorView, "29-in-review")
    }

    @Test
    fun menu120sNewTerminalTabTakesAPlacesNameAndTypeWithoutAPhoto() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The seeded place comes with its address fields and an adcode, and the stored terminal
        // must keep them.
        store.add("places", mapOf("title" to "东华门社区卫生服务中心", "address" to "北京市东城区东华门大街8号", "lat" to "39.912000", "lng" to "116.400000",
            "province" to "北京市", "city" to "北京市", "district" to "东城区", "adcode" to "110101"))
        val home = Harness.loginToHome()
        waitFor("the position") { AppConst.LATITUDE != 0.0 }
        val add = open(home, "120", AddCusAndOrgActivity::class.java)
        // currentTab 1 is the new-terminal tab.
        add.findViewById<com.flyco.tablayout.SlidingTabLayout>(R.id.tab).currentTab = 1
        val tab = { add.supportFragmentManager.fragments.filterIsInstance<AddOrgFragment>().first().view!! }
        // The place picker is used only after all four types have loaded.
        waitFor("the terminal types") { tab().findViewById<RecyclerView>(R.id.rcy_devicetype).rows().size == 4 }
        pickPlace(add, tab().findViewById(R.id.select_address), "东华门社区卫生服务中心")
        // A 卫生服务中心 is a hospital: the type follows the name, and with both as the map gave them no photo is needed.
        assertEquals(listOf("医院"), tab().findViewById<RecyclerView>(R.id.rcy_devicetype).rows().filter { it.findViewById<View>(R.id.iv_duigou).visibility == View.VISIBLE }.map { it.text(R.id.tv_selected) })
        // Exactly one type is checked after the pick, and it is derived from the place's name.
        Harness.screenshot(add.window.decorView, "29-new-terminal-tab")
        tap(tab().findViewById(R.id.tv_save))
        waitFor("the submission") { store.all("orgs").any { it.get("name").asString == "东华门社区卫生服务中心" } }
        val org = store.all("orgs").single { it.get("name").asString == "东华门社区卫生服务中心" }
        // The terminal is stored as pending, typed hospital, with the place's adcode.
        assertEquals(listOf("2", "hospital", "110101"), listOf("delType", "orgType", "adcode").map { org.get(it).asString })
        // After a save, the form clears its name field, ready for the next terminal.
        waitFor("the form cleared") { tab().findViewById<EditText>(R.id.et_device_name).text.isEmpty() }
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast())
    }
}
