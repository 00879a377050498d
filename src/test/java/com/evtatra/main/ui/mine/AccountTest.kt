/*
 * Exercises account management against the local server: binding an email to a mobile account,
 * changing the password, cancelling the account, binding and unbinding WeChat, and changing an
 * email only after its code is checked. Each test creates an account, logs in and reaches
 * `AccountManagementActivity` through the `accountManagement` helper (profile, settings, then row
 * `a`). Later screens are reached by taking each intent the current screen started and opening
 * that activity with `open`. Verification codes come from `TestServer.server.lastCode`, and the
 * WeChat answer is injected with `TestServer.weChatAnswers`. `failedLogIn` opens a fresh login
 * screen and returns the refusal toast, so tests can show which credentials stop working.
 */
package com.evtatra.main.ui.mine

import android.content.pm.PackageInfo
import android.os.Looper
import app.ui3.UserInfo
import app.util3.KvStore
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityAccountCancelResultBinding
import com.evtatra.main.databinding.ActivityAccountManageBinding
import com.evtatra.main.databinding.ActivityAccountSecurityBinding
import com.evtatra.main.databinding.ActivityBindEmailBinding
import com.evtatra.main.databinding.ActivityLoginBinding
import com.evtatra.main.databinding.ActivitySettingsBinding
import com.evtatra.main.databinding.DialogLayoutBinding
import com.evtatra.main.explore.activity.HomeExploreMoreActivity
import com.evtatra.main.ui.login.LoginActivity
import com.evtatra.main.ui.login.RegisterActivity
import com.evtatra.main.ui.mine.MineSteps.PASSWORD
import com.evtatra.main.ui.mine.MineSteps.logIn
import com.evtatra.main.ui.mine.MineSteps.open
import com.evtatra.main.ui.mine.MineSteps.openMine
import com.evtatra.main.ui.mine.MineSteps.started
import com.evtatra.main.ui.mine.MineSteps.tap
import com.evtatra.main.ui.mine.MineSteps.toastAfter
import com.evtatra.main.widget.CommonDialogFragment
import com.evtatra.space.TestServer
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 3: account management from the profile's settings, against the local server, and its rules. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    @Before
    fun setUp() = MineSteps.reset()

    @After
    fun tearDown() = TestServer.settle()

    @Test
    fun aMobileAccountBindsAnEmailThenChangesThePasswordAndLogsInWithIt() {
        // `nationalNumber` is a Long, so the +20 is arithmetic on the example CN mobile number
        // before it becomes a string.
        val mobile = (PhoneNumberUtil.getInstance()
            .getExampleNumberForType("CN", PhoneNumberUtil.PhoneNumberType.MOBILE).nationalNumber + 20).toString()
        val email = "account.bind@example.com"
        // Registers an account under that mobile number.
        MineSteps.mobileAccount(mobile)
        val manage = accountManagement(logIn(mobile))
        val mb = manage.binding as ActivityAccountManageBinding
        assertEquals(mobile, mb.accountView.text.toString())
        tap(mb.mobileStatusView)
        val bind = open(started(manage), BindEmailActivity::class.java)
        // This screen opened from a mobile account has `bindState` 0, while the email-change path
        // further down opens it with 2.
        assertEquals(0, bind.bindState)
        val b = bind.binding as ActivityBindEmailBinding
        b.emailEditText.getEditText().setText(email)
        // The send button shows `login_code_send_toast` once the code request goes out.
        assertEquals(bind.getString(R.string.login_code_send_toast), toastAfter { tap(b.timeCountEditText.getSendButton()) })
        // Enters the last code the server issued for this email.
        b.timeCountEditText.getEditText().setText(TestServer.server.lastCode(email))
        // A successful bind finishes the screen, stores the email in `UserInfo` and shows it on
        // the management screen's `mobileNumberView`.
        assertEquals(bind.getString(R.string.bind_successfully_toast), toastAfter { tap(b.iconImageView) })
        assertTrue(bind.isFinishing)
        assertEquals(email, UserInfo.getInstance().email)
        assertEquals(email, mb.mobileNumberView.text.toString())

        tap(mb.changePsdLayout)
        val change = open(started(manage), ChangePasswordActivity::class.java)
        // On this screen the three fields are old, new and repeated new password.
        val cb = change.getBinding()!!
        cb.firstEditText.getEditText().setText(PASSWORD)
        cb.secondEditText.getEditText().setText("changed123")
        cb.thirdEditText.getEditText().setText("changed123")
        assertEquals(change.getString(R.string.mine_account_manage_change_password_successfully), toastAfter { tap(cb.imageView) })
        // A successful change starts the login screen and ends the session.
        assertEquals(LoginActivity::class.java.name, started(change).component!!.className)
        assertFalse(UserInfo.getInstance().isLoggedIn())

        // The bound email signs in with the new password; the old one no longer does.
        assertEquals("Incorrect account or password", failedLogIn(email, PASSWORD))
        // Logging in with the bound email and the new password succeeds.
        logIn(email, "changed123")
        // The account reached is the same one, since it still carries the mobile number.
        assertEquals(mobile, UserInfo.getInstance().mobile)
    }

    @Test
    fun aWrongOldPasswordFailsWithTheServersMessage() {
        val email = "account.oldpassword@example.com"
        TestServer.emailAccount(email, PASSWORD)
        val manage = accountManagement(logIn(email))
        tap((manage.binding as ActivityAccountManageBinding).changePsdLayout)
        val change = open(started(manage), ChangePasswordActivity::class.java)
        val cb = change.getBinding()!!
        cb.firstEditText.getEditText().setText("wrong1234")
        cb.secondEditText.getEditText().setText("changed123")
        cb.thirdEditText.getEditText().setText("changed123")
        // The server's own message is shown unchanged in the toast.
        assertEquals("The old password is incorrect", toastAfter { tap(cb.imageView) })
        // After a refusal the screen stays open and the user stays logged in.
        assertFalse(change.isFinishing)
        assertTrue(UserInfo.getInstance().isLoggedIn())
    }

    @Test
    fun aCancelledAccountCannotLogInAgain() {
        val email = "account.cancel@example.com"
        TestServer.emailAccount(email, PASSWORD)
        val manage = accountManagement(logIn(email))
        // The cancel flow runs through security, the cancel screen, the "cancelDialog" confirm, a
        // code check on `RegisterActivity`, and finally the result screen.
        tap((manage.binding as ActivityAccountManageBinding).securityLayout)
        val security = open(started(manage), AccountSecurityActivity::class.java)
        tap((security.binding as ActivityAccountSecurityBinding).contentLayout)
        val cancel = open(started(security), AccountCancelActivity::class.java)
        tap(cancel.binding!!.root.findViewById(R.id.imageView))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = cancel.supportFragmentManager.findFragmentByTag("cancelDialog") as CommonDialogFragment
        tap((dialog.binding as DialogLayoutBinding).dialogChecked)
        val verify = open(started(cancel), RegisterActivity::class.java)
        assertTrue(cancel.isFinishing)
        // `sendSymbol` 3 marks this screen as the cancel check, with the account's email already
        // filled in.
        assertEquals(3, verify.sendSymbol)
        val vb = verify.binding!!
        assertEquals(email, vb.phoneInput.getEdiTextString())
        tap(vb.codeCountInput.getSendButton())
        // Waits for the countdown to start, which follows the send request, before the code is
        // read back.
        TestServer.await { verify.isCounting }
        vb.codeCountInput.getEditText().setText(TestServer.server.lastCode(email))
        tap(vb.arrowIcon)
        val result = open(started(verify), AccountCancelResultActivity::class.java)
        // Cancelling ends the session before the result screen's button leads to login.
        assertFalse(UserInfo.getInstance().isLoggedIn())
        tap((result.binding as ActivityAccountCancelResultBinding).button)
        assertEquals(LoginActivity::class.java.name, started(result).component!!.className)

        // The server now refuses the cancelled account with its own message.
        assertEquals("This account has been deleted", failedLogIn(email, PASSWORD))
    }

    @Test
    fun weChatIsBoundWithWeChatsAnswerAndUnbound() {
        // Registers a "com.tencent.mm" package with the shadow package manager, so tapping bind
        // starts an activity in that package.
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val email = "account.wechat@example.com"
        TestServer.emailAccount(email, PASSWORD)
        val manage = accountManagement(logIn(email))
        val mb = manage.binding as ActivityAccountManageBinding
        assertEquals(manage.getString(R.string.mine_account_manage_bind), mb.wechatNumberView.text.toString())
        tap(mb.wechatNumberView)
        assertEquals("com.tencent.mm", shadowOf(manage).nextStartedActivity.component!!.packageName)
        // The bind flow stores this flag before WeChat answers.
        assertEquals(true, KvStore.getBoolean("bindWX_extra"))
        assertEquals(manage.getString(R.string.bind_successfully_toast), toastAfter {
            // Delivers a successful `SendAuth` response carrying a code, as WeChat would. The bind
            // toast follows.
            TestServer.weChatAnswers(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "account-1" })
        })
        assertTrue(UserInfo.getInstance().isWeixinBound())
        assertEquals(manage.getString(R.string.mine_account_manage_bound), mb.wechatNumberView.text.toString())

        // Tapping the row while bound shows the "bindWxDialog" confirm instead of going to WeChat.
        tap(mb.wechatNumberView)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = manage.supportFragmentManager.findFragmentByTag("bindWxDialog") as CommonDialogFragment
        assertEquals(manage.getString(R.string.unbind_successfully_toast),
            toastAfter { tap((dialog.binding as DialogLayoutBinding).dialogChecked) })
        // Confirming unbinds the account, and the row goes back to the bind label.
        assertFalse(UserInfo.getInstance().isWeixinBound())
        assertEquals(manage.getString(R.string.mine_account_manage_bind), mb.wechatNumberView.text.toString())
    }

    @Test
    fun anEmailAccountIsChangedOnlyAfterItsCodeIsChecked() {
        val email = "account.verify@example.com"
        TestServer.emailAccount(email, PASSWORD)
        val manage = accountManagement(logIn(email))
        tap((manage.binding as ActivityAccountManageBinding).changeView)
        val verify = open(started(manage), BindEmailActivity::class.java)
        // Changing an email opens the same screen with `bindState` 2.
        assertEquals(2, verify.bindState)
        val b = verify.binding as ActivityBindEmailBinding
        assertEquals(verify.getString(R.string.login_code_send_toast), toastAfter { tap(b.timeCountEditText.getSendButton()) })
        val code = TestServer.server.lastCode(email)!!
        // Every digit one on: a code that was not sent.
        b.timeCountEditText.getEditText().setText(code.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        assertEquals("The verification code is incorrect", toastAfter { tap(b.iconImageView) })
        // A wrong code starts no activity.
        assertNull(shadowOf(verify).nextStartedActivity)

        b.timeCountEditText.getEditText().setText(code)
        tap(b.iconImageView)
        // `peekNextStartedActivity` doesn't consume the intent, so the next line can still read it
        // with `nextStartedActivity`.
        TestServer.await { shadowOf(verify).peekNextStartedActivity() != null }
        // A correct code moves on to `bindState` 3. The -1 default makes a missing extra fail the
        // assertion.
        assertEquals(3, shadowOf(verify).nextStartedActivity.getIntExtra("bindState", -1))
    }

    /** The profile's settings, then its account management row. */
    private fun accountManagement(home: HomeExploreMoreActivity): AccountManagementActivity {
        val mine = openMine(home)
        tap(mine.fragment!!.binding!!.accountSettingsView)
        val settings = open(started(mine), SettingsActivity::class.java)
        // Row `a` of the settings opens account management.
        tap((settings.binding as ActivitySettingsBinding).a)
        return open(started(settings), AccountManagementActivity::class.java)
    }

    /** The message a login with these credentials is refused with. */
    private fun failedLogIn(email: String, password: String): String {
        // A fresh login screen is built from an explicit intent, independent of any screen the
        // test is on.
        val login = open(android.content.Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java), LoginActivity::class.java)
        val b = login.binding as ActivityLoginBinding
        b.accountEditText.getEditText().setText(email)
        b.passwordEditText.getEditText().setText(password)
        // The checkbox toggles, so it is tapped only when unchecked, leaving it checked either
        // way.
        if (!b.checkBox.isChecked) tap(b.checkBox)
        val message = toastAfter { tap(b.iconImageView) }
        // Every caller expects a refusal, so the session must still be closed here.
        assertFalse(UserInfo.getInstance().isLoggedIn())
        return message
    }
}
