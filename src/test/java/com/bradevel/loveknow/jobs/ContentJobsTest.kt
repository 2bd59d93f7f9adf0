/*
 * Exercises the content screens: scene tiles and scene detail, article tabs with detail and next,
 * the love-word card deck, and the slang cards with their VIP gates. all, withText and clickText
 * find views by visible text and tap the nearest clickable ancestor. started pulls the next
 * recorded start of a given class and launches it with that intent, because Robolectric only
 * records starts. Likes and collections are confirmed by reading the same item back through
 * RetrofitUtil's API.
 */
package com.bradevel.loveknow.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradevel.loveknow.AppTest
import com.bradevel.loveknow.R
import com.bradevel.loveknow.ui.activity.ArticleDetailActivity
import com.bradevel.loveknow.ui.activity.ArticleTabActivity
import com.bradevel.loveknow.ui.activity.BlackWordActivity
import com.bradevel.loveknow.ui.activity.LoveWordActivity
import com.bradevel.loveknow.ui.activity.MainActivity
import com.bradevel.loveknow.ui.activity.NewArticleDetailActivity
import com.bradevel.loveknow.ui.activity.ScenesDetailActivity
import com.bradevel.loveknow.ui.dialog.VipBuyDialogActivity
import com.bradevel.loveknow.utils.RetrofitUtil
import com.google.android.material.tabs.TabLayout
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Hot scenes, scene detail, articles, love words and the slang dictionary. */
class ContentJobsTest : AppTest() {

    /**
     * Depth-first walk, each parent listed before its children; a view that is not a ViewGroup
     * yields a one-element list.
     */
    private fun all(v: View): List<View> =
        if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOf(v)

    /**
     * Exact, whole-text match on shown TextViews only. It returns null when nothing matches, which
     * the waits rely on.
     */
    private fun withText(root: View, text: String): TextView? =
        all(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }

    /** Taps the row or button that shows [text]. */
    private fun clickText(root: View, text: String) {
        // The !! makes the tap fail at once if the text is not on screen.
        var v: View = withText(root, text)!!
        // Labels often carry no listener of their own, so parents are climbed until one has a
        // click listener, and that view is tapped.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    /** Waits for the app to start [cls], skipping other starts, and starts it. */
    private fun <T : Activity> started(cls: Class<T>): T {
        var intent: Intent? = null
        // Each poll removes one intent from Robolectric's queue, so starts of other classes are
        // consumed and skipped. The !! assumes every recorded start names an explicit component.
        waitUntil("${cls.simpleName} to start") {
            intent = shadowOf(app).nextStartedActivity
            intent != null && intent!!.component!!.className == cls.name
        }
        // The activity is built with the recorded intent, so its extras reach the screen.
        return launch(cls, intent)
    }

    private fun login(phone: String) {
        agreePrivacy()
        loginAs(phone)
        // Starts recorded during sign-in are dropped, so started() sees only what later taps
        // trigger.
        shadowOf(app).clearNextStartedActivities()
    }

    /**
     * A getter, so each use asks RetrofitUtil for the service again.
     */
    private val api get() = RetrofitUtil.getApiService()

    @Test
    fun hotScenesTabOpensSceneDetail() {
        login("13800001401")
        val main = launch(MainActivity::class.java)
        // Tab index 1 holds the scene tiles, as the wait below shows.
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        waitUntil("scene tiles") { withText(main.window.decorView, "早安晚安") != null }
        clickText(main.window.decorView, "早安晚安")
        val detail = started(ScenesDetailActivity::class.java)
        // The tapped tile passes id 11 to the detail screen.
        assertEquals(11, detail.id)
        waitUntil("the scene's scripts") { texts(detail).contains("晚安，梦里记得给我留个位置") }
    }

    @Test
    fun sceneDetailLikesCollectsAndGatesCopy() {
        login("13800001501")
        val d = launch(ScenesDetailActivity::class.java, Intent(app, ScenesDetailActivity::class.java).putExtra("id", 11))
        // Rows bind asynchronously, so the wait is for a goodBtn that is actually shown.
        waitUntil("the like button") { all(d.binding.rlvList).any { it.id == R.id.goodBtn && it.isShown } }
        all(d.binding.rlvList).first { it.id == R.id.goodBtn && it.isShown }.performClick()
        // The like flips isLike on the first script of the screen's list.
        waitUntil("the like") { d.scenesChatBeans[0].isLike }
        d.binding.collectBtn.performClick()
        // The collect is confirmed by reading scene 11 back from the API until isCollect turns
        // true.
        waitUntil("the collect stored") { runBlocking { api.getScenesDetail(1, 10, 11) }.data!!.isCollect }
        assertTrue(d.binding.collectBtn.isChecked)
        assertTrue(runBlocking { api.getScenesDetail(1, 10, 11) }.data!!.data[0].isLike)
        // Copying a line is for VIP members: the others get the purchase dialog.
        val line = all(d.binding.rlvList).filterIsInstance<TextView>()
            .first { it.id == R.id.titleTv && it.isShown && it.hasOnClickListeners() }
        // Tapping a line that has a click listener is a copy attempt; for this non-member it leads
        // to the purchase dialog.
        line.performClick()
        val vip = started(VipBuyDialogActivity::class.java)
        // This screen uses the extra key "payFor", spelled differently from the "payfor" key used
        // by the chat purchase screen.
        assertEquals(9, vip.intent.getIntExtra("payFor", 0))
    }

    @Test
    fun articleTabsOpenArticlesThatLikeCollectAndGoNext() {
        login("13800001601")
        val tab = launch(ArticleTabActivity::class.java)
        val tabs = tab.findViewById<TabLayout>(R.id.tabLayout)
        // Finds the index of the tab whose custom view shows the name. It returns null until the
        // categories have loaded.
        fun tabOf(name: String) = (0 until tabs.tabCount).firstOrNull { texts(tabs.getTabAt(it)!!.customView!!).contains(name) }
        waitUntil("the category tabs") { tabOf("聊天技巧") != null }
        tabs.getTabAt(tabOf("聊天技巧")!!)!!.select()
        val pager = tab.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)
        // ViewPager2's first child is its inner RecyclerView. The current page is looked up by
        // adapter position and is null while not yet laid out.
        fun page() = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView
        waitUntil("the category's articles") { page()?.let { withText(it, "三招让聊天不冷场") } != null }
        clickText(page()!!, "三招让聊天不冷场")
        val detail = started(ArticleDetailActivity::class.java)
        waitUntil("the article") { detail.binding.contentTitleTv.text == "三招让聊天不冷场" }
        detail.binding.goodBtn.performClick()
        // The like is shown by the button's label changing away from its initial text.
        waitUntil("the like") { detail.binding.goodBtn.text != "点赞" }
        detail.binding.collectBtn.performClick()
        waitUntil("the collect stored") { runBlocking { api.getArticleDetail(1) }.data!!.isCollect!! }
        assertTrue(runBlocking { api.getArticleDetail(1) }.data!!.isLike!!)
        // Next opens the following article of the list the detail came from.
        detail.binding.nextBtn.performClick()
        // Next moves to the following article of the list the detail was opened from.
        waitUntil("the next article") { detail.binding.contentTitleTv.text == "学会倾听比会说更重要" }
        // The article body goes into a WebView held as the container's first child; the HTML
        // checked is what was last passed to loadDataWithBaseURL.
        val articleHtml = shadowOf(detail.binding.webView.getChildAt(0) as WebView).lastLoadDataWithBaseURL.data
        assertTrue(articleHtml.contains("倾听时看着对方"))
        // Image posts (the second tab) open in the other detail screen.
        detail.finish()
        tabs.getTabAt(1)!!.select()
        waitUntil("the image posts") { page()?.let { withText(it, "第一次约会去哪里") } != null }
        clickText(page()!!, "第一次约会去哪里")
        val post = started(NewArticleDetailActivity::class.java)
        waitUntil("the image post") { post.binding.titleTv.text == "第一次约会去哪里" }
        post.binding.goodBtn.performClick()
        // The image post's like is confirmed on article 2 through the API.
        waitUntil("the post liked") { runBlocking { api.getArticleDetail(2) }.data!!.isLike!! }
        post.binding.nextBtn.performClick()
        waitUntil("the next post") { post.binding.titleTv.text == "周末约会的三个好去处" }
        assertEquals("公园散步、逛书店、一起上手作课，都能自然地聊起来。", post.binding.contentTv.text.toString())
    }

    @Test
    fun loveWordDeckSwipesAndGatesCopy() {
        login("13800001801")
        val deck = launch(LoveWordActivity::class.java)
        waitUntil("the first card") { texts(deck).contains("今晚的月亮很好看，但不及你万分之一") }
        // topPosition is the index of the card on top, used to watch next and last.
        val manager = deck.binding.cardStackView.layoutManager as CardStackLayoutManager
        deck.binding.nextBtn.performClick()
        waitUntil("the next card") { manager.topPosition == 1 }
        deck.binding.lastBtn.performClick()
        // Last steps back, so topPosition returns from 1 to 0.
        waitUntil("the card back") { manager.topPosition == 0 }
        clickText(deck.binding.cardStackView, "今晚的月亮很好看，但不及你万分之一")
        val vip = started(VipBuyDialogActivity::class.java)
        // The love-word copy gate opens the dialog with payFor 8.
        assertEquals(8, vip.intent.getIntExtra("payFor", 0))
    }

    @Test
    fun slangCardsEndWithALockedCardForNonMembers() {
        login("13800001901")
        val words = launch(BlackWordActivity::class.java)
        waitUntil("the slang cards") { (words.binding.cardViewPager.adapter?.itemCount ?: 0) > 0 }
        // Four words and the first one again as the locked card.
        assertEquals(5, words.binding.cardViewPager.adapter!!.itemCount)
        assertTrue(texts(words).contains("绿茶"))
        // The search bar is gated too, with payFor 6.
        words.binding.searchLayout.performClick()
        val vip = started(VipBuyDialogActivity::class.java)
        assertEquals(6, vip.intent.getIntExtra("payFor", 0))
        // Only the locked card shows the mask, with its texts; a tap on it opens the slang paywall.
        val pager = words.binding.cardViewPager
        // Jumping straight to the locked card without smooth scrolling.
        pager.setCurrentItem(4, false)
        fun card(i: Int) = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(i)?.itemView
        // Both the locked card and an ordinary one must be bound before their masks can be
        // compared.
        waitUntil("the locked card") { card(4) != null && card(1) != null }
        assertEquals(View.GONE, card(1)!!.findViewById<View>(R.id.vipMask).visibility)
        assertTrue(texts(card(4)!!).contains("非VIP每天可查看4个词条"))
        // The price line must read as the fixed words around a number made of digits and dots.
        assertTrue(texts(card(4)!!).any { Regex("最低[0-9.]+元/天").matches(it) })
        card(4)!!.findViewById<View>(R.id.vipMask).performClick()
        assertEquals(6, started(VipBuyDialogActivity::class.java).intent.getIntExtra("payFor", 0))
        // A member's cards are all open.
        val sn = runBlocking { api.order("2", 0, payFor = 6).data!!.order!!.orderSn!! }
        assertTrue(server.markOrderPaid(sn))
        // Signing in again refreshes the account, so the new screen sees the membership.
        loginAs("13800001901")
        val open = launch(BlackWordActivity::class.java)
        // A member gets only the four words, with no extra locked card.
        waitUntil("the member's cards") { (open.binding.cardViewPager.adapter?.itemCount ?: 0) == 4 }
        assertTrue(all(open.binding.cardViewPager).none { it.id == R.id.vipMask && it.visibility == View.VISIBLE })
    }
}
