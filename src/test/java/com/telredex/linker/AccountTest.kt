/*
 * Drives the login screens under Robolectric against a server that Harness points the app at. Each
 * following screen is built from the intent the previous screen launched. The tests type into
 * fields, click, and poll with waitFor until a network result shows, then check the next screen,
 * the toast or dialog text, and the stored company code, user and company id. tearDown clears the
 * company code, user and token held in static state so that one test's login does not leak into
 * the next.
 */
package com.telredex.linker

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telredex.linker.Harness.waitFor
import com.telredex.linker.config.AppConst
import com.telredex.linker.functional.main.LinkerLoginActivity
import com.telredex.linker.functional.main.LinkerLoginByPhoneActivity
import com.telredex.linker.functional.main.SwitchRoleActivityNew
import com.telredex.linker.functional.main.adapter.SwitchCompanyAdapter
import com.telredex.linker.functional.new_edition.MainActivityNew2
import com.telredex.linker.ui.activity_.login.ForgetPWActivity
import com.telredex.linker.utils.bean.User
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.UrlHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The SMS step some accounts must pass, resetting a forgotten password by SMS code, and picking one of an account's companies. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @Before
    fun setUp() = Harness.pointAtServer()

    @After
    fun tearDown() {
        UrlHelper.setCompanyCode("")
        AppConst.USER = User()
        AppConst.TOKEN = ""
    }

    @Test
    fun forgotPasswordLinkResetsThePasswordBySmsCode() {
        val login = Robolectric.buildActivity(LinkerLoginActivity::class.java).setup().get()
        // The company code and phone typed on the login screen should be carried over to the
        // forgot-password screen. The assertion below checks the phone.
        login.findViewById<EditText>(R.id.et_code).setText("demo")
        login.findViewById<EditText>(R.id.et_account).setText("13800000002")
        login.findViewById<View>(R.id.tv_forget_pw).performClick()
        // nextStartedActivity pops the intent the click launched, and building the activity from
        // it gives the new screen that intent's extras.
        val forget = Robolectric.buildActivity(ForgetPWActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        assertEquals("13800000002", forget.findViewById<EditText>(R.id.et_account).text.toString())

        forget.findViewById<View>(R.id.tv_verification_code).performClick()
        // companyID becoming c1 is taken as the sign that the send-code request has returned.
        waitFor("the code to be sent") { forget.companyID == "c1" }
        // The code is read from the server's record for this phone, so the test needs no real SMS.
        forget.findViewById<EditText>(R.id.et_code).setText(Harness.server.smsCode("13800000002"))
        forget.findViewById<EditText>(R.id.et_pw).setText("new456ab")
        forget.findViewById<View>(R.id.tv_confirm).performClick()
        waitFor("the reset") { forget.isFinishing }
        assertEquals("重置成功", ShadowToast.getTextOfLatestToast())

        // Reaching the home screen after logging in with the new password shows that the server
        // applied the reset.
        val again = Harness.login("demo", "13800000002", "new456ab")
        waitFor("home") { shadowOf(again).peekNextStartedActivity() != null }
        assertEquals(MainActivityNew2::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun accountInTwoCompaniesPicksOneAndLogsInToIt() {
        // An empty company code for a phone that belongs to two companies leads to the identity
        // picker instead of home.
        val login = Harness.login("", "13900000009", "abc123")
        waitFor("the identity picker") { shadowOf(login).peekNextStartedActivity() != null }
        val picker = shadowOf(login).nextStartedActivity
        assertEquals(SwitchRoleActivityNew::class.java.name, picker.component!!.className)
        val roles = Robolectric.buildActivity(SwitchRoleActivityNew::class.java, picker).setup().get()
        val rv = roles.findViewById<RecyclerView>(R.id.rv)
        // The picker fills its list asynchronously, so the test polls until both entries are
        // there.
        waitFor("both companies") { rv.adapter?.itemCount == 2 }
        val companies = (rv.adapter as SwitchCompanyAdapter).data
        assertEquals(listOf("demo", "second"), companies.map { it.companyCode })

        // The list is measured and laid out by hand, 1080 px wide and at most 1920 px tall, so
        // that findViewHolderForAdapterPosition returns a bound holder to click.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        rv.findViewHolderForAdapterPosition(companies.indexOfFirst { it.companyCode == "second" })!!.itemView.performClick()
        val decor = roles.window.decorView as ViewGroup
        // The confirmation dialog is taken to be the most recently added child of the decor view.
        val dialog = decor.getChildAt(decor.childCount - 1)
        assertEquals("即将退出并切换公司", dialog.findViewById<TextView>(R.id.tv_message).text.toString())
        dialog.findViewById<View>(R.id.tv_right).performClick()

        // Confirming restarts login through the intent the picker launched, and building that
        // activity performs the login into the chosen company.
        val relogin = Robolectric.buildActivity(LinkerLoginActivity::class.java, shadowOf(roles).nextStartedActivity).setup().get()
        waitFor("home") { shadowOf(relogin).peekNextStartedActivity() != null }
        assertEquals(MainActivityNew2::class.java.name, shadowOf(relogin).nextStartedActivity.component!!.className)
        // The choice is checked both in the static company code and in the companyId kept in
        // shared preferences.
        assertEquals("second", UrlHelper.getCompanyCode())
        assertEquals("c2", SharedPreferencesUtil.getStringData(RuntimeEnvironment.getApplication(), "companyId", ""))
    }

    @Test
    fun accountNeedingPhoneCheckLogsInWithAnSmsCode() {
        // This account requires the SMS step, so login leads to the phone-login screen with the
        // number already filled in.
        val login = Harness.login("demo", "13800000003", "abc123")
        waitFor("the phone step") { shadowOf(login).peekNextStartedActivity() != null }
        val next = shadowOf(login).nextStartedActivity
        assertEquals(LinkerLoginByPhoneActivity::class.java.name, next.component!!.className)
        val phone = Robolectric.buildActivity(LinkerLoginByPhoneActivity::class.java, next).setup().get()
        assertEquals("13800000003", phone.findViewById<TextView>(R.id.et_phone).text.toString())

        val send = phone.findViewById<TextView>(R.id.tv_verification_code)
        send.performClick()
        // The send button turning disabled is taken as the sign that the code request went out.
        waitFor("the code to be sent") { !send.isEnabled }
        phone.findViewById<EditText>(R.id.et_code).setText(Harness.server.smsCode("13800000003"))
        phone.findViewById<View>(R.id.tv_confirm).performClick()
        waitFor("home") { shadowOf(phone).peekNextStartedActivity() != null }
        assertEquals(MainActivityNew2::class.java.name, shadowOf(phone).nextStartedActivity.component!!.className)
        assertEquals("demo", UrlHelper.getCompanyCode())
        // u3 is the user id the server returns for this account, so the check confirms the
        // logged-in user was stored.
        assertEquals("u3", AppConst.USER.id)
    }
}
