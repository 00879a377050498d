/*
 * Runs the sign-up, login, password reset, binding and mobile-change screens under Robolectric
 * against the local TestServer, reading issued codes straight from the server with lastCode. setUp
 * clears the user, the guide flag, dialogs, toasts and the open screens, so that every successful
 * login ends at SelectActivity. tearDown settles the server and reopens registration. The helpers
 * launch screens from intents, read a ToyEditText's error line, tap a row of a list after laying
 * it out, and call the mobile login API directly to see what the server answers.
 */
package com.evtatra.main.ui.login

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.legal.AccountApi
import app.legal.UserApi
import app.log.ActivityStack
import app.log.ToastUtils
import app.ui3.UserInfo
import app.util3.DialogHolder
import app.util3.KvStore
import com.alibaba.fastjson.JSON
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityAccountBindingBinding
import com.evtatra.main.databinding.ActivityAccountManageBinding
import com.evtatra.main.databinding.ActivityCountryBinding
import com.evtatra.main.databinding.ActivityLoginBinding
import com.evtatra.main.databinding.ActivitySetPasswordBinding
import com.evtatra.main.guide.SelectActivity
import com.evtatra.main.request.bean.UserBean
import com.evtatra.main.ui.mine.AccountManagementActivity
import com.evtatra.main.ui.mine.MineSteps.open
import com.evtatra.main.ui.mine.MineSteps.started
import com.evtatra.main.ui.mine.MineSteps.tap
import com.evtatra.main.ui.mine.MineSteps.toastAfter
import com.evtatra.main.widget.edit.ToyEditText
import com.evtatra.space.TestServer
import com.evtatra.space.TestServer.Done
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 2: sign up and log in against the local server, and the rules the screens check. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Before
    fun setUp() {
        TestServer.server
        UserInfo.getInstance().clear()
        // Without the guide flag, a successful login leads to SelectActivity; every success below
        // asserts that.
        KvStore.remove("GUIDE_SELECTED_PAGE")
        DialogHolder.loadingDialog = null
        ToastUtils.toast = null
        // Screens left by earlier tests would take the app's events (the bus is process-wide); a fresh start has none.
        ActivityStack.activityStack.onEach { EventBus.getDefault().unregister(it) }.clear()
    }

    @After
    fun tearDown() {
        TestServer.settle()
        // The server outlives each test, so a test that closes registration must not leave it
        // closed for the next.
        TestServer.server.setRegisterForbidden(false)
    }

    @Test
    fun signUpByEmailWithTheIssuedCodeThenLogInOpensTheGuideSelection() {
        val email = "ada.signup@example.com"
        val password = "secret123"
        val login = launch(LoginActivity::class.java)
        tap((login.binding as ActivityLoginBinding).linkTextView)
        val register = open(started(login), RegisterActivity::class.java)
        // The sign-up link opens the register screen with sendSymbol 2; the reset path opens the
        // same screen with 1.
        assertEquals(2, register.sendSymbol)
        val rb = register.binding!!
        rb.phoneInput.getEditText().setText(email)
        tap(rb.codeCountInput.getSendButton())
        // isCounting turns on only after the server has accepted the send, so the code can be read
        // from it afterwards.
        TestServer.await { register.isCounting }
        val code = TestServer.server.lastCode(email)!!
        rb.codeCountInput.getEditText().setText(code)
        tap(rb.arrowIcon)

        // Continuing with a correct code opens SetPasswordActivity, which carries the email and
        // code forward for the sign-up request.
        val setPassword = open(started(register), SetPasswordActivity::class.java)
        assertEquals(email, setPassword.email)
        assertEquals(code, setPassword.checkCode)
        val sb = setPassword.binding as ActivitySetPasswordBinding
        sb.confirmInput.getEditText().setText(password)
        sb.passwordInput.getEditText().setText(password)
        tap(sb.passwordShow)
        // The sign-up is sent only here, with the password typed twice the same way.
        tap(sb.imageView41)
        assertEquals(SelectActivity::class.java.name, started(setPassword).component!!.className)
        assertTrue(setPassword.isFinishing)
        // The code went with the sign-up: the server used it up.
        assertNull(TestServer.server.lastCode(email))
        val user = UserInfo.getInstance()
        assertEquals(email, user.email)
        assertTrue(user.isLoggedIn())
        val userId = user.userId!!
        // The sign-up's token is kept so that the next login can be shown to issue a different
        // one.
        val signUpToken = user.token

        // Clearing the user logs out locally, so the next screen starts a fresh login.
        user.clear()
        val again = launch(LoginActivity::class.java)
        val lb = again.binding as ActivityLoginBinding
        lb.accountEditText.getEditText().setText(email)
        lb.passwordEditText.getEditText().setText(password)
        // A new login screen starts with the agreement unticked, so one tap ticks it.
        tap(lb.checkBox)
        tap(lb.iconImageView)
        assertEquals(SelectActivity::class.java.name, started(again).component!!.className)
        assertTrue(again.isFinishing)
        assertEquals(userId, UserInfo.getInstance().userId)
        // Each login gets a new token from the server, and the same value is the one stored under
        // the user-token key.
        assertNotEquals(signUpToken, UserInfo.getInstance().token)
        assertEquals(UserInfo.getInstance().token, KvStore.getString("UserInfo.KEY_USER_TOKEN"))
        assertEquals(email, KvStore.getString("UserInfo.KEY_USER_EMAIL"))
    }

    @Test
    fun emptyOrMalformedAccountsAreRefusedOnScreenWithoutARequest() {
        val login = launch(LoginActivity::class.java)
        val b = login.binding as ActivityLoginBinding
        // The agreement is ticked and a password is given, so only the account field can make an
        // attempt fail.
        tap(b.checkBox)
        b.passwordEditText.getEditText().setText("secret123")
        // Fills one field, taps login and returns the error line under that field, or null when
        // nothing is shown.
        fun attempt(field: ToyEditText, text: String): String? {
            field.getEditText().setText(text)
            tap(b.iconImageView)
            return field.shownError()
        }
        assertEquals(login.getString(R.string.login_account_error_msg), attempt(b.accountEditText, ""))
        // An address without a dot in its domain fails the screen's format check, which has its
        // own message.
        assertEquals(login.getString(R.string.login_check_account_error_msg), attempt(b.accountEditText, "ada@example"))
        // This switches the screen to phone mode, where codeEditText takes the mobile number.
        tap(b.fifthTextView)
        assertEquals(login.getString(R.string.login_mobile_empty_toast), attempt(b.codeEditText, ""))
        // A five-digit number fails the mobile format check.
        assertEquals(login.getString(R.string.login_mobile_number_check_toast), attempt(b.codeEditText, "12345"))

        // The server would issue a code for this address; the screen's own pattern stops it first.
        val register = launch(RegisterActivity::class.java, Intent().putExtra("sendSymbol", 2))
        // A domain ending in a single letter is still refused by the screen's pattern.
        register.binding!!.phoneInput.getEditText().setText("ada@example.c")
        tap(register.binding!!.codeCountInput.getSendButton())
        assertEquals(login.getString(R.string.login_check_account_error_msg), register.binding!!.phoneInput.shownError())

        // Idling the main looper runs anything the taps posted, so the checks below would see a
        // late dialog, toast or request.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(DialogHolder.loadingDialog)
        assertEquals(0, ShadowToast.shownToastCount())
        // No code was issued on the server for the refused address.
        assertNull(TestServer.server.lastCode("ada@example.c"))
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun anAddressWithAHyphenUnderscoreAndPlusIsTypedWholeAndGetsItsCode() {
        val email = "ada-love_lace+1@example.com"
        val register = launch(RegisterActivity::class.java, Intent().putExtra("sendSymbol", 2))
        val b = register.binding!!
        b.phoneInput.getEditText().setText(email)
        // The field keeps all of its characters, so nothing typed is dropped before the send.
        assertEquals(email, b.phoneInput.getEditText().text.toString())
        tap(b.codeCountInput.getSendButton())
        TestServer.await { register.isCounting }
        assertNotNull(TestServer.server.lastCode(email))
    }

    @Test
    fun wrongCodeShowsTheServersMessageAndGoesNoFurther() {
        val email = "ada.wrongcode@example.com"
        val register = launch(RegisterActivity::class.java, Intent().putExtra("sendSymbol", 2))
        val b = register.binding!!
        b.phoneInput.getEditText().setText(email)
        tap(b.codeCountInput.getSendButton())
        TestServer.await { register.isCounting }
        // Whatever code was issued, the other value is typed, so the code is always wrong.
        b.codeCountInput.getEditText().setText(if (TestServer.server.lastCode(email) == "000000") "111111" else "000000")
        // toastAfter runs the tap and returns the toast it produced; here that is the server's
        // message.
        assertEquals("The verification code is incorrect", toastAfter { tap(b.arrowIcon) })
        assertNull(shadowOf(register).nextStartedActivity)
    }

    @Test
    fun wrongPasswordShowsTheServersMessageAndStoresNothing() {
        val email = "ada.wrongpassword@example.com"
        // The account is created on the server directly, without going through the sign-up
        // screens.
        account(email, "right1234")
        val login = launch(LoginActivity::class.java)
        val b = login.binding as ActivityLoginBinding
        b.accountEditText.getEditText().setText(email)
        b.passwordEditText.getEditText().setText("wrong1234")
        tap(b.checkBox)
        // The toast text comes from the server's answer to the wrong password.
        assertEquals("Incorrect account or password", toastAfter { tap(b.iconImageView) })
        assertNull(shadowOf(login).nextStartedActivity)
        assertFalse(login.isFinishing)
        // Nothing was stored for the user after the failed login.
        assertFalse(UserInfo.getInstance().isLoggedIn())
    }

    @Test
    fun forbiddenRegistrationKeepsTheUserOnLogin() {
        // Set back to false in tearDown.
        TestServer.server.setRegisterForbidden(true)
        val login = launch(LoginActivity::class.java)
        // Registration is refused when the link is tapped, before any register screen opens.
        assertEquals("Registration is closed at the moment",
            toastAfter { tap((login.binding as ActivityLoginBinding).linkTextView) })
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun pickedCountryCodeIsTheOneSentWithTheMobile() {
        // libphonenumber's example mobile for the region, as its national number without the
        // country code.
        val mobile = PhoneNumberUtil.getInstance()
            .getExampleNumberForType("GB", PhoneNumberUtil.PhoneNumberType.MOBILE).nationalNumber.toString()
        val login = launch(LoginActivity::class.java)
        tap((login.binding as ActivityLoginBinding).thirdTextView)
        val sms = open(started(login), MobileOperationActivity::class.java)
        val b = sms.binding!!
        // The text view showing the country code opens the country picker.
        tap(b.firstTextView)

        val picker = open(started(sms), CountryActivity::class.java)
        // The +44 row is found by its area code, so the test does not depend on where it sits in
        // the list.
        val uk = picker.adapter!!.items.indexOfFirst { it.areaCode == "+44" }
        assertTrue("the picker lists +44", uk >= 0)
        (picker.binding as ActivityCountryBinding).contactRecyclerView.getmRecyclerView().clickItem(uk)
        // Picking a country closes the picker and hands the code back to the SMS screen.
        assertTrue(picker.isFinishing)
        // trim() allows for padding around the code in the text view.
        assertEquals("+44", b.firstTextView.text.toString().trim())

        tap(b.checkBox)
        b.mobileEditText.getEditText().setText(mobile)
        tap(b.timeCountEditText.getSendButton())
        // messageSent turns on once the server has accepted the code request.
        TestServer.await { sms.messageSent }
        b.timeCountEditText.getEditText().setText(TestServer.server.lastCode(mobile))
        tap(b.iconImageView)
        assertEquals(SelectActivity::class.java.name, started(sms).component!!.className)
        assertEquals(mobile, UserInfo.getInstance().mobile)
        // The server keeps the country code the sign-in sent and hands it back with the user.
        assertEquals("44", KvStore.getString("UserInfo.KEY_USER_COUNTRY_CODE"))
    }

    @Test
    fun weChatLoginWithoutTheWeChatAppSaysSoOnBothLoginScreens() {
        val login = launch(LoginActivity::class.java)
        val b = login.binding as ActivityLoginBinding
        tap(b.checkBox)
        // With no WeChat installed, the WeChat button only shows a toast and starts nothing.
        assertEquals(login.getString(R.string.login_uninstall_wx), toastAfter { tap(b.fourthTextView) })
        // The login type is 1 after the WeChat attempt fails.
        assertEquals(1, login.loginType)
        tap(b.thirdTextView)
        val sms = open(started(login), MobileOperationActivity::class.java)
        tap(sms.binding!!.checkBox)
        // The SMS screen's own WeChat button behaves the same way.
        assertEquals(login.getString(R.string.login_uninstall_wx), toastAfter { tap(sms.binding!!.thirdTextView) })
        assertNull(shadowOf(sms).nextStartedActivity)
        assertFalse(UserInfo.getInstance().isLoggedIn())
        // Its back button closes it.
        tap(sms.binding!!.imageView)
        assertTrue(sms.isFinishing)
    }

    @Test
    fun smsQuickLoginWantsTheAgreementAndTheIssuedCode() {
        val mobile = PhoneNumberUtil.getInstance()
            .getExampleNumberForType("CN", PhoneNumberUtil.PhoneNumberType.MOBILE).nationalNumber.toString()
        val login = launch(LoginActivity::class.java)
        tap((login.binding as ActivityLoginBinding).thirdTextView)
        val sms = open(started(login), MobileOperationActivity::class.java)
        val b = sms.binding!!
        b.mobileEditText.getEditText().setText(mobile)
        tap(b.timeCountEditText.getSendButton())
        TestServer.await { sms.messageSent }
        val code = TestServer.server.lastCode(mobile)!!
        b.timeCountEditText.getEditText().setText(code)
        // The right code is not enough while the agreement is unticked; the screen stops the login
        // first.
        assertEquals(login.getString(R.string.sign_up_tick_box), toastAfter { tap(b.iconImageView) })
        tap(b.checkBox)
        // Whatever code was issued, the other value is typed, so the code is always wrong.
        b.timeCountEditText.getEditText().setText(if (code == "000000") "111111" else "000000")
        assertEquals("The verification code is incorrect", toastAfter { tap(b.iconImageView) })
        assertNull(shadowOf(sms).nextStartedActivity)
        // A wrong code neither moves on nor logs the user in.
        assertFalse(UserInfo.getInstance().isLoggedIn())
        // A wrong try leaves the issued code for the next one.
        b.timeCountEditText.getEditText().setText(code)
        tap(b.iconImageView)
        assertEquals(SelectActivity::class.java.name, started(sms).component!!.className)
        assertEquals(mobile, UserInfo.getInstance().mobile)
    }

    @Test
    fun passwordResetWithTheEmailedCodeLeadsBackToLoginWithTheNewPassword() {
        val email = "ada.reset@example.com"
        account(email, "before123")
        val login = launch(LoginActivity::class.java)
        // This text view opens the register screen in reset mode, with sendSymbol 1.
        tap((login.binding as ActivityLoginBinding).titleTextView)
        val verify = open(started(login), RegisterActivity::class.java)
        assertEquals(1, verify.sendSymbol)
        val rb = verify.binding!!
        rb.phoneInput.getEditText().setText(email)
        tap(rb.codeCountInput.getSendButton())
        TestServer.await { verify.isCounting }
        rb.codeCountInput.getEditText().setText(TestServer.server.lastCode(email))
        tap(rb.arrowIcon)

        val reset = open(started(verify), SetPasswordActivity::class.java)
        // The reset screen keeps sendSymbol 1, so finishing it opens the login screen instead of
        // the guide selection.
        assertEquals(1, reset.sendSymbol)
        val sb = reset.binding as ActivitySetPasswordBinding
        sb.confirmInput.getEditText().setText("after1234")
        sb.passwordInput.getEditText().setText("after1234")
        tap(sb.imageView41)
        // After a reset the user logs in again, so the next screen is LoginActivity.
        val again = open(started(reset), LoginActivity::class.java)
        assertTrue(reset.isFinishing)
        // The reset used up the emailed code.
        assertNull(TestServer.server.lastCode(email))
        val lb = again.binding as ActivityLoginBinding
        lb.accountEditText.getEditText().setText(email)
        lb.passwordEditText.getEditText().setText("after1234")
        tap(lb.checkBox)
        // Only the new password is tried, and it succeeds.
        tap(lb.iconImageView)
        assertEquals(SelectActivity::class.java.name, started(again).component!!.className)
    }

    @Test
    fun bindingWeChatOrAMobileToAnEmailAccountLogsItIn() {
        val email = "ada.binding@example.com"
        account(email, "secret123")
        // WeChat is installed here: the login screen asks it, and it answers WXEntryActivity with a
        // code that no account holds yet, so LoginActivity opens the binding screen.
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val login = launch(LoginActivity::class.java)
        tap((login.binding as ActivityLoginBinding).checkBox)
        tap((login.binding as ActivityLoginBinding).fourthTextView)
        // The WeChat tap starts an activity in the WeChat package.
        assertEquals("com.tencent.mm", shadowOf(login).nextStartedActivity.component!!.packageName)
        // A denied answer gives a toast and opens nothing.
        assertEquals(login.getString(R.string.login_auth_denied_toast),
            toastAfter { TestServer.weChatAnswers(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_AUTH_DENIED }) })
        // A successful answer carries a code that no account holds, so the login screen opens the
        // binding screen.
        TestServer.weChatAnswers(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "ada-1" })
        val weChat = started(login)
        // WeChat opens the binding screen with login type 3; the intent the loop builds stands for
        // the mobile way in, with type 2.
        assertEquals(3, weChat.getIntExtra("loginType", 0))
        val mobile = PhoneNumberUtil.getInstance()
            .getExampleNumberForType("DE", PhoneNumberUtil.PhoneNumberType.MOBILE).nationalNumber.toString()
        // The server's SMS login always has the mobile bound: the other way in is opened as
        // MobileOperationActivity opens it for an account without one.
        for (opened in listOf(weChat,
            Intent().putExtra("loginType", 2).putExtra("mobile", mobile).putExtra("countryCode", "49"))) {
            // Clearing the user before each run means the binding itself must log the user in.
            UserInfo.getInstance().clear()
            val binding = launch(BindingActivity::class.java, opened)
            val b = binding.binding as ActivityAccountBindingBinding
            b.firstEditText.getEditText().setText(email)
            b.secondEditText.getEditText().setText("secret123")
            // Binding sends the email and password of an existing account together with the WeChat
            // code or the mobile number from the intent.
            tap(b.arrowImageView)
            assertEquals(SelectActivity::class.java.name, started(binding).component!!.className)
            assertTrue(binding.isFinishing)
            assertEquals(email, UserInfo.getInstance().email)
        }
        // After both runs, one account has WeChat and the mobile bound to it.
        assertTrue(UserInfo.getInstance().isWeixinBound())
        assertEquals(mobile, UserInfo.getInstance().mobile)
    }

    @Test
    fun signedInUserBindsAMobileWithTheTextedCodeThenUnbindsItFromAccountManagement() {
        // The user is loaded straight from the account the server made, so the screens see a
        // signed-in user without any login screen.
        UserInfo.getInstance().load(account("ada.bindmobile@example.com", "secret123"))
        // A number next to the one the SMS login test signs in with.
        val mobile = (PhoneNumberUtil.getInstance()
            .getExampleNumberForType("CN", PhoneNumberUtil.PhoneNumberType.MOBILE).nationalNumber + 1).toString()
        // As the home's bind-mobile prompt opens it.
        val sms = launch(MobileOperationActivity::class.java, Intent().putExtra("mobileType", 1))
        val b = sms.binding!!
        b.mobileEditText.getEditText().setText(mobile)
        tap(b.timeCountEditText.getSendButton())
        TestServer.await { sms.messageSent }
        b.timeCountEditText.getEditText().setText(TestServer.server.lastCode(mobile))
        // Binding a mobile ends with a success toast and closes the screen.
        assertEquals(sms.getString(R.string.bind_successfully_toast), toastAfter { tap(b.iconImageView) })
        assertTrue(sms.isFinishing)
        assertEquals(mobile, UserInfo.getInstance().mobile)
        // Binding used up the texted code.
        assertNull(TestServer.server.lastCode(mobile))

        // Account management offers the bound mobile for unbinding: the code goes to that number.
        val manage = launch(AccountManagementActivity::class.java)
        val mb = manage.binding as ActivityAccountManageBinding
        // The account screen shows the bound number.
        assertEquals(mobile, mb.mobileNumberView.text.toString())
        tap(mb.mobileStatusView)
        val unbind = open(started(manage), MobileOperationActivity::class.java)
        // The mobile status view opens the SMS screen with mobileType 2.
        assertEquals(2, unbind.mobileType)
        val ub = unbind.binding!!
        // The field is already filled with the bound number, so the code goes to that number.
        assertEquals(mobile, ub.mobileEditText.getEdiTextString())
        tap(ub.timeCountEditText.getSendButton())
        TestServer.await { unbind.messageSent }
        ub.timeCountEditText.getEditText().setText(TestServer.server.lastCode(mobile))
        assertEquals(unbind.getString(R.string.unbind_successfully_toast), toastAfter { tap(ub.iconImageView) })
        assertTrue(unbind.isFinishing)
        assertFalse(UserInfo.getInstance().isMobileBound())
        // The account screen shows the unbound state after the unbind screen closes.
        assertEquals(View.VISIBLE, mb.unbindMobileStatusView.visibility)
        // The server let the number go: it signs nobody in with a password now.
        assertEquals("This account is not registered", passwordLogin(mobile, "secret123").error)
    }

    @Test
    fun signUpByMobileThenChangeTheNumberAndSignInWithTheNewOne() {
        val numbers = PhoneNumberUtil.getInstance().getExampleNumberForType("CN", PhoneNumberUtil.PhoneNumberType.MOBILE)
        // Adding 2 and 3 to the example number gives two numbers different from the ones other
        // tests use.
        val old = (numbers.nationalNumber + 2).toString()
        val new = (numbers.nationalNumber + 3).toString()
        // Sign-up's phone tab: the texted code, then the password.
        val start = launch(LoginActivity::class.java)
        tap((start.binding as ActivityLoginBinding).linkTextView)
        val register = open(started(start), RegisterActivity::class.java)
        // This switches the register screen to its phone tab; signupType becomes 1.
        tap(register.binding!!.sendCodeText)
        assertEquals(1, register.signupType)
        // In the phone tab, codeInput holds the mobile number.
        register.binding!!.codeInput.getEditText().setText(old)
        tap(register.binding!!.codeCountInput.getSendButton())
        TestServer.await { register.isCounting }
        register.binding!!.codeCountInput.getEditText().setText(TestServer.server.lastCode(old))
        tap(register.binding!!.arrowIcon)
        val setPassword = open(started(register), SetPasswordActivity::class.java)
        // The password screen carries the number forward for the sign-up.
        assertEquals(old, setPassword.mobile)
        (setPassword.binding as ActivitySetPasswordBinding).run {
            passwordInput.getEditText().setText("secret123")
            confirmInput.getEditText().setText("secret123")
            // The show-password toggle is tapped before the sign-up.
            tap(passwordShow)
            tap(imageView41)
        }
        assertEquals(SelectActivity::class.java.name, started(setPassword).component!!.className)
        assertEquals(old, UserInfo.getInstance().mobile)

        val manage = launch(AccountManagementActivity::class.java)
        // An account made with a mobile shows that number as its account.
        assertEquals(old, (manage.binding as ActivityAccountManageBinding).accountView.text.toString())
        tap((manage.binding as ActivityAccountManageBinding).changeView)
        val verify = open(started(manage), MobileOperationActivity::class.java)
        // The change button opens the SMS screen with mobileType 3, which sends a code to the old
        // number, so no number is typed.
        assertEquals(3, verify.mobileType)
        tap(verify.binding!!.timeCountEditText.getSendButton())
        TestServer.await { verify.messageSent }
        verify.binding!!.timeCountEditText.getEditText().setText(TestServer.server.lastCode(old))
        tap(verify.binding!!.iconImageView)
        // Confirming the old number closes that screen and opens another with mobileType 4, for
        // the new number.
        val change = open(started(verify), MobileOperationActivity::class.java)
        assertTrue(verify.isFinishing)
        assertEquals(4, change.mobileType)
        val cb = change.binding!!
        cb.mobileEditText.getEditText().setText(new)
        tap(cb.timeCountEditText.getSendButton())
        TestServer.await { change.messageSent }
        cb.timeCountEditText.getEditText().setText(TestServer.server.lastCode(new))
        assertEquals(change.getString(R.string.bind_successfully_toast), toastAfter { tap(cb.iconImageView) })
        // Changing the number logs the user out.
        assertFalse(UserInfo.getInstance().isLoggedIn())

        // Signing in again, in the login screen's phone mode, with the new number and the same password.
        val login = open(started(change), LoginActivity::class.java)
        val lb = login.binding as ActivityLoginBinding
        tap(lb.fifthTextView)
        // After the switch, accountType is 2, and codeEditText takes the mobile.
        assertEquals(2, login.accountType)
        tap(lb.checkBox)
        lb.passwordEditText.getEditText().setText("secret123")
        lb.codeEditText.getEditText().setText(old)
        // The old number is no longer registered on the server.
        assertEquals("This account is not registered", toastAfter { tap(lb.iconImageView) })
        lb.codeEditText.getEditText().setText(new)
        tap(lb.iconImageView)
        // The same password works with the new number.
        assertEquals(SelectActivity::class.java.name, started(login).component!!.className)
        assertEquals(new, UserInfo.getInstance().mobile)
    }

    /**
     * Creates an account through TestServer's email sign-up and returns the user bean the server
     * gave back.
     */
    private fun account(email: String, password: String): UserBean = TestServer.emailAccount(email, password)

    /** What the server answers a mobile and password login. */
    private fun passwordLogin(mobile: String, password: String): Done<UserBean> {
        val api = AccountApi.instance
        val tried = Done<UserBean>()
        // The body is JSON with the mobile, the password and a fixed country code of 86.
        val body = JSON.toJSONString(mapOf("mobile" to mobile, "password" to password, "countryCode" to "86"))
            .toRequestBody("application/json;charset=UTF-8".toMediaType())
        // enqueueWithClassResult parses the answer as a UserBean into Done, whose error field the
        // caller reads.
        api.enqueueWithClassResult(api.create(UserApi::class.java).loginByMobile(body), tried, UserBean::class.java)
        // The call is asynchronous; Done's done flag turns on when the answer has been handled.
        TestServer.await { tried.done }
        return tried
    }

    private fun <A : Activity> launch(type: Class<A>, intent: Intent = Intent()): A =
        open(intent.setClass(RuntimeEnvironment.getApplication(), type), type)

    /** The error text a ToyEditText shows under its field; null while that line is hidden. */
    private fun ToyEditText.shownError(): String? =
        findViewById<TextView>(R.id.textView)!!.takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    /** Lays the list out at [position] and taps that row. */
    private fun RecyclerView.clickItem(position: Int) {
        // Scrolling first brings the row into the range the layout below creates.
        scrollToPosition(position)
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        // A 1080 by 1920 layout creates the visible rows' holders; without it,
        // findViewHolderForAdapterPosition returns null and the !! fails.
        layout(0, 0, 1080, 1920)
        tap(findViewHolderForAdapterPosition(position)!!.itemView)
    }
}
