package com.telredex.linker

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.telredex.linker.Harness.tap
import com.telredex.linker.Harness.waitFor
import com.telredex.linker.functional.new_edition.fragment.PersonTaskFragment
import com.telredex.linker.functional.quota.OrgQuotaByPActivity
import com.telredex.linker.functional.quota.OrgSchedulesActivity
import com.telredex.linker.functional.quota.ProductSchedulesActivity
import com.telredex.linker.functional.quota.QuotaHomeActivity
import com.telredex.linker.functional.quota.bean.ProductGroupDBean
import com.telredex.linker.functional.quota.bean.QuotaDataTeamDBean
import com.telredex.linker.functional.quota.fragment.OrgListFragment
import com.telredex.linker.functional.quota.fragment.ProductListFragment
import com.telredex.linker.ui.activity_.org.utils.OrgData
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Jobs 48-57: sales targets, settlements, authorisations and analytics, each opened from its menu code on the home grid. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SalesTest {
    private val store get() = Harness.server.store()

    @Before
    fun setUp() {
        Harness.pointAtServer()
        OrgData.selectTeamBean = null
    }

    /** Logs in with [menuId] as the only common menu item, taps it on the home grid and builds the screen MenuJump opens. */
    private fun <T : Activity> openMenu(menuId: String, cls: Class<T>): T {
        store.add("commonMenus", mapOf("userId" to "u1", "menus" to listOf(menuId)))
        val home = Harness.loginToHome()
        val grid = home.supportFragmentManager.fragments.filterIsInstance<PersonTaskFragment>().first().vb.rvMenu
        waitFor("the menu") { grid.childCount == 1 }
        tap(grid.getChildAt(0))
        return next(home, cls)
    }

    /** Builds the activity [from] started last, checking it is a [cls]. */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> rows(rv: RecyclerView) = (rv.adapter as BaseQuickAdapter<T, *>).data

    /** Taps the row of [rv] at [index] once the list shows it. */
    private fun tapRow(rv: RecyclerView, index: Int) {
        waitFor("row $index") { rv.measure(0, 0); rv.layout(0, 0, 1080, 2400); rv.childCount > index }
        tap(rv.getChildAt(index))
    }

    @Test
    fun job48_salesProgressByProductAndTerminal() {
        val quota = openMenu("m242", QuotaHomeActivity::class.java)
        // u1 is a team lead: the whole company counts (targets st1-st4, sales sa1-sa3 of this month).
        val products = quota.supportFragmentManager.fragments.filterIsInstance<ProductListFragment>().first()
        waitFor("the products") { products.adapter.data.size == 2 }
        val p1 = products.adapter.data.single { it.productId == "p1" }
        assertEquals(listOf(380.0, 180.0, "3600.00"), listOf(p1.monthQuota, p1.salesCount, p1.salesAmount))
        assertEquals("示例医药", quota.binding().tvCompany.text.toString())
        Harness.screenshot(quota.window.decorView, "48-quota")

        // A product -> its progress by office -> its terminals.
        tapRow(products.vb.rv, products.adapter.data.indexOf(p1))
        val detail = next(quota, ProductSchedulesActivity::class.java)
        waitFor("the offices") { rows<QuotaDataTeamDBean>(detail.binding().rv).isNotEmpty() && detail.binding().tv1.text == "380" }
        assertEquals(listOf("销售部" to 380.0), rows<QuotaDataTeamDBean>(detail.binding().rv).map { it.name to it.monthQuota })
        assertEquals("200", detail.binding().tv3.text.toString())
        Harness.screenshot(detail.window.decorView, "48-product")
        tap(detail.binding().flOrg)
        val byOrg = next(detail, OrgQuotaByPActivity::class.java)
        waitFor("the terminals") { rows<QuotaDataTeamDBean>(byOrg.binding().rv).size == 3 }
        assertEquals(90.0, rows<QuotaDataTeamDBean>(byOrg.binding().rv).single { it.id == "g2" }.salesCount, 0.0)

        // The terminal tab -> one terminal's products.
        tap(quota.binding().llTab2)
        val orgs = quota.supportFragmentManager.fragments.filterIsInstance<OrgListFragment>().first()
        waitFor("the terminals") { orgs.adapter.data.size == 3 }
        tapRow(orgs.vb.rv, orgs.adapter.data.indexOfFirst { it.orgId == "g2" })
        val org = next(quota, OrgSchedulesActivity::class.java)
        waitFor("its products") { rows<ProductGroupDBean>(org.binding().rv).size == 2 }
        assertEquals("包含产品：2", org.binding().tvNum.text.toString())
        Harness.screenshot(org.window.decorView, "48-org")
    }
}
