/*
 * Checks the account screens: collections and likes, tutors, the Mine tab and its cache clearing,
 * sign-out, and profile editing. State is set up through the API or through the detail screens'
 * own view models, then read back from the screens, from MMKV and from the API. lastToast reads a
 * toast from its custom view or its plain text, and returns an empty string when there is none.
 * collectPage opens the collection screen on a given tab.
 */
package com.bradevel.loveknow.jobs

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.bradevel.loveknow.AppTest
import com.bradevel.loveknow.R
import com.bradevel.loveknow.ui.activity.CollectActivity
import com.bradevel.loveknow.ui.activity.FloatSettingActivity
import com.bradevel.loveknow.ui.activity.MainActivity
import com.bradevel.loveknow.ui.activity.SettingActivity
import com.bradevel.loveknow.ui.activity.TeacherActivity
import com.bradevel.loveknow.ui.activity.TeacherDetailActivity
import com.bradevel.loveknow.ui.activity.UserSettingActivity
import com.bradevel.loveknow.ui.fragment.MineFragment
import com.bradevel.loveknow.utils.MMKVUtil
import com.bradevel.loveknow.utils.RetrofitUtil
import com.bradevel.loveknow.utils.UserManager
import com.bradevel.loveknow.viewmodel.ArticleDetailViewModel
import com.bradevel.loveknow.viewmodel.ScenesDetailViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

/** Collections and likes, tutors, Mine tab, settings and sign-out, edit profile. */
class MineJobsTest : AppTest() {

    private val api get() = RetrofitUtil.getApiService()

    private fun lastToast(): String =
        ShadowToast.getLatestToast()?.view?.let { texts(it).joinToString() } ?: ShadowToast.getTextOfLatestToast() ?: ""

    /**
     * The test uses pos 0 for collected articles, 1 for liked ones and 2 for collected scenes.
     */
    private fun collectPage(pos: Int): CollectActivity =
        launch(CollectActivity::class.java, Intent(app, CollectActivity::class.java).putExtra("pos", pos))

    @Test
    fun collectionsAndLikesListWhatWasCollected() {
        agreePrivacy()
        loginAs("13900000020")
        // Collect and like through the detail screens' own view models, as their buttons do.
        val host = launch(SettingActivity::class.java)
        // Each callback raises done by one, so done reaching 3 means all three calls have
        // returned.
        var done = 0
        ArticleDetailViewModel(host).collect(2) { done++ }
        ArticleDetailViewModel(host).like(3) { done++ }
        ScenesDetailViewModel(host).collect(12) { done++ }
        waitUntil("collect and like") { done == 3 }

        val articles = collectPage(0)
        waitUntil("collected article") { texts(articles).contains("第一次约会去哪里") }
        // A liked article must not appear among the collected ones.
        assertFalse(texts(articles).contains("吵架后怎么道歉"))
        val likes = collectPage(1)
        waitUntil("liked article") { texts(likes).contains("吵架后怎么道歉") }
        val scenes = collectPage(2)
        waitUntil("collected scene") { texts(scenes).contains("她说累了") }
    }

    @Test
    fun tutorListAndDetail() {
        agreePrivacy()
        loginAs("13900000021")
        val list = launch(TeacherActivity::class.java)
        waitUntil("tutor list") { texts(list).containsAll(listOf("林老师", "陈老师")) }
        assertTrue(texts(list).contains("沟通技巧、情感修复"))

        // The first tutor's detail, as a tap on the row opens it.
        val detail = launch(TeacherDetailActivity::class.java,
            Intent(app, TeacherDetailActivity::class.java).putExtra("id", 1))
        waitUntil("tutor detail") { texts(detail).contains("林老师") }
        assertTrue(texts(detail).contains("120人咨询"))
        assertTrue(texts(detail).contains("沟通"))
    }

    @Test
    fun mineTabShowsAccountAndClearsCache() {
        agreePrivacy()
        loginAs("13900000026")
        // Sets the nickname on the account before the tab opens; the tab must show it after
        // fetching the account.
        runBlocking { api.updateUserInfo("小明", null, 1, null, null, null, null) }
        val main = launch(MainActivity::class.java)
        // The Mine tab is the last one.
        main.binding.tabLayout.getTabAt(main.binding.tabLayout.tabCount - 1)!!.select()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first()
        // The account is fetched on open and replaces the cached one.
        waitUntil("nickname from the server") { mine.binding.nicknameTv.text.toString() == "小明" }
        // A non-member sees the promotion text and no expiry date.
        assertEquals("开通VIP，解锁10+会员特权", mine.binding.vipTipText.text.toString())
        assertEquals("", mine.binding.tvExpTime.text.toString())

        // A 300 KiB file, large enough to change the cache size label.
        File(app.cacheDir, "junk.bin").writeBytes(ByteArray(300 * 1024))
        // The label is refreshed after the file is written, so before holds a size that includes
        // it.
        mine.setUserUi()
        val before = mine.binding.cacheTv.text.toString()
        mine.binding.cacheItem.performClick()
        waitUntil("cache cleared") { mine.binding.cacheTv.text.toString() != before }
        // Clearing the cache deletes the file itself, not just the label.
        assertFalse(File(app.cacheDir, "junk.bin").exists())

        // The float-window row opens the float settings.
        shadowOf(app).clearNextStartedActivities()
        mine.binding.floatItem.performClick()
        assertEquals(FloatSettingActivity::class.java, followStarted().javaClass)
    }

    @Test
    fun signOutFromSettingsShowsLoginBar() {
        agreePrivacy()
        loginAs("13900000027")
        val settings = launch(SettingActivity::class.java)
        settings.findViewById<View>(R.id.signOutBtn).performClick()
        // Sign-out finishes the settings screen at once and clears both the in-memory and the
        // stored user.
        assertTrue(settings.isFinishing)
        assertFalse(UserManager.isLogin)
        assertNull(MMKVUtil.getUser())
        val main = launch(MainActivity::class.java)
        // Signed out, the main screen adds a view tagged "LoginTipView".
        assertNotNull(main.binding.rootView.findViewWithTag<View>("LoginTipView"))
    }

    @Test
    fun editProfileAvatarNicknameGenderBirthday() {
        agreePrivacy()
        val me = loginAs("13900000028")
        val page = launch(UserSettingActivity::class.java)
        assertEquals(me.accountBean!!.id.toString(), page.binding.idTv.text.toString())

        // Nickname: an empty one is refused, a new one is saved.
        page.binding.nicknameItem.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val field = dialog.findViewById<EditText>(R.id.message)
        field.setText("")
        dialog.findViewById<View>(R.id.agreeBtn).performClick()
        // An empty nickname gives a toast and leaves the dialog open.
        assertEquals("请输入昵称", lastToast())
        assertTrue(dialog.isShowing)
        field.setText("新名字")
        dialog.findViewById<View>(R.id.agreeBtn).performClick()
        // The dialog closes only after the new name has been saved.
        waitUntil("nickname saved") { !dialog.isShowing }
        assertEquals("新名字", page.binding.nicknameTv.text.toString())
        // Stored too: every screen reloads the account from storage.
        assertEquals("新名字", MMKVUtil.getUser()?.accountBean?.nickname)

        // Gender: the switch flips it on the server.
        val wasBoy = page.binding.sexCb.isChecked
        page.binding.sexCb.performClick()
        // The expected gender is the opposite of the switch's old state: 0 if it was checked, else
        // 1.
        waitUntil("gender saved") { UserManager.currentUser!!.accountBean!!.gander == (if (wasBoy) 0 else 1) }

        // Birthday: the sheet's OK sends the wheel's date.
        page.binding.birthdayItem.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        // The wheel's current date is read before OK, since that is the value sent.
        val picked = sheet.findViewById<com.bradevel.loveknow.ui.view.MyBirthdayWheelView>(R.id.birthdayView).dateString
        sheet.findViewById<View>(R.id.okBtn).performClick()
        waitUntil("birthday saved") { page.binding.birthdayTv.text.toString() == picked }

        // Avatar: the picker's result path (the cropped file) is uploaded, then saved on the account.
        val cropped = File(app.cacheDir, "crop.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4, 5)) }
        var saved = false
        // uploadImg hands back the stored path and its URL. The path is saved on the account, and
        // the done callback copies the URL to the cached user.
        page.viewModel.uploadImg(Uri.fromFile(cropped)) { path, url ->
            page.viewModel.updateUserInfo(null, path, null, null, null, null, null, null, null, null, done = {
                UserManager.currentUser?.accountBean?.avatarUrl = url
                saved = true
            })
        }
        waitUntil("avatar uploaded") { saved }

        val account = runBlocking { api.getUserInfo().data!! }
        assertEquals("新名字", account.nickname)
        assertEquals(if (wasBoy) 0 else 1, account.gander)
        assertEquals(picked, account.birthday)
        // Downloads the URL and requires exactly the five bytes that were uploaded.
        val served = URL(UserManager.currentUser!!.accountBean!!.avatarUrl).readBytes()
        assertTrue(served.contentEquals(byteArrayOf(1, 2, 3, 4, 5)))
        assertTrue(account.avatarUrl!!.isNotEmpty())
    }
}
