/*
 * Drives the search screen through Robolectric against the test `server`. Each test signs in,
 * optionally ordering a package and marking it paid so the account is VIP, then `searchFor`
 * launches SearchActivity, types a query and sends the keyboard search action. `results` then
 * waits for the resumed NewSearchResultFragment that owns the four-tab TabLayout. Checks read
 * visible texts with `texts` and compare them with the fixed replies the server gives for each
 * query. Every asynchronous result, from tab loads to streamed AI text, is awaited with
 * `waitUntil` rather than asserted at once.
 */
package com.bradevel.loveknow.jobs

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.bradevel.loveknow.AppTest
import com.bradevel.loveknow.R
import com.bradevel.loveknow.ui.activity.FloatPasteActivity
import com.bradevel.loveknow.ui.activity.MainActivity
import com.bradevel.loveknow.ui.activity.SearchActivity
import com.bradevel.loveknow.ui.fragment.ChatSearchResultFragment
import com.bradevel.loveknow.ui.fragment.NewSearchResultFragment
import com.bradevel.loveknow.utils.ActivityLifecycleUtil
import com.bradevel.loveknow.utils.RetrofitUtil
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** Keyword search with four tabs, streamed AI answer, clipboard quick search. */
class SearchJobsTest : AppTest() {

    /**
     * Most tests search this query, and the per-tab strings and the AI answer checked below are
     * the server's replies to it.
     */
    private val keyword = "她下头了怎么道歉"

    /** Signs in and, for [vip], buys a package that the test itself marks paid. */
    private fun signIn(phone: String, vip: Boolean) {
        agreePrivacy()
        loginAs(phone)
        if (vip) {
            // Orders the same package as the home tests (payFor = 1) and takes its order number,
            // which `markOrderPaid` needs.
            val sn = runBlocking { RetrofitUtil.getApiService().order("2", 0, payFor = 1).data!!.order!!.orderSn!! }
            assertTrue(server.markOrderPaid(sn))
            // Signs in a second time only after the order is marked paid, so any user data this
            // login loads is read after the payment.
            loginAs(phone)
        }
    }

    /** Opens the search screen, waits for the search plan, types [keyword] and presses search. */
    private fun searchFor(keyword: String, before: (SearchActivity) -> Unit = {}): SearchActivity {
        val search = launch(SearchActivity::class.java)
        // Typing waits until `aiShow` is true, i.e. until the search plan has loaded.
        waitUntil("the search plan") { search.aiShow }
        // The hook runs after the plan loads but before the query is sent, so listeners it
        // installs see every fragment the search creates.
        before(search)
        search.findViewById<EditText>(R.id.searchEt).apply {
            setText(keyword)
            // Sends the keyboard's search action through the EditText's own editor-action
            // handling, as a real search key press would.
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        return search
    }

    /** Types [keyword] into the search field of [search] and presses search again. */
    private fun searchAgain(search: SearchActivity, keyword: String) =
        search.findViewById<EditText>(R.id.searchEt).apply {
            setText(keyword)
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }

    private fun results(search: SearchActivity): NewSearchResultFragment {
        // Requires a resumed result fragment, not just an added one, so its tabs and child
        // fragments already exist when the caller uses them.
        waitUntil("the result tabs") {
            search.supportFragmentManager.fragments.any { it is NewSearchResultFragment && it.isResumed }
        }
        return search.supportFragmentManager.fragments.filterIsInstance<NewSearchResultFragment>().first()
    }

    @Test
    fun keywordShowsTheServersMatchesOnAllFourTabs() {
        signIn("13800000101", vip = true)
        val search = searchFor(keyword)
        val tabs = results(search).requireView().findViewById<TabLayout>(R.id.tabCase)
        // One text per tab index, 0 to 3; each tab is clicked in turn and must then show its text.
        val expected = listOf("是我不好，刚才语气太冲了，对不起", "吵架和好", "下头", "吵架后怎么道歉")
        expected.forEachIndexed { i, text ->
            tabs.getTabAt(i)!!.view.performClick()
            waitUntil("tab $i to show $text") { texts(search).contains(text) }
        }
    }

    @Test
    fun secondSearchReachesTabsNotOpenedYet() {
        signIn("13800000102", vip = true)
        val search = searchFor("周末想约她出去玩")
        val tabs = results(search).requireView().findViewById<TabLayout>(R.id.tabCase)
        // Waits for the server to go idle so the second search does not overlap requests still
        // running for the first.
        waitUntil("the first replies") { texts(search).isNotEmpty() && server.idle() }
        searchAgain(search, keyword)
        tabs.getTabAt(1)!!.view.performClick()
        waitUntil("the scenes of the second search") { texts(search).contains("吵架和好") }
        // "约她出来" is a scene of the first query, so its absence shows tab 1, first opened after the
        // second search, loaded only that search's data.
        assertFalse(texts(search).contains("约她出来"))
    }

    @Test
    fun secondSearchReplacesLongerLists() {
        signIn("13800000103", vip = true)
        val search = searchFor("约会 约她出来道歉")
        val tabs = results(search).requireView().findViewById<TabLayout>(R.id.tabCase)
        tabs.getTabAt(1)!!.view.performClick()
        waitUntil("two scenes") { texts(search).containsAll(listOf("约她出来", "吵架和好")) }
        searchAgain(search, "周末想约她出去玩")
        // The second query returns fewer scenes; "吵架和好" disappearing shows the longer list is
        // replaced, not merged.
        waitUntil("one scene") { server.idle() && texts(search).contains("约她出来") && !texts(search).contains("吵架和好") }
    }

    @Test
    fun slangOnlySearchShowsTheSlangAndTheAiAnswer() {
        signIn("13800000104", vip = true)
        val search = searchFor(keyword)
        waitUntil("the replies") { texts(search).contains("是我不好，刚才语气太冲了，对不起") }
        // A query that matches only slang must still show the slang meaning and attach the AI
        // header to the replies list.
        searchAgain(search, "养鱼")
        val replies = results(search).childFragmentManager.fragments.filterIsInstance<ChatSearchResultFragment>().first()
        waitUntil("the slang and the AI answer") {
            texts(search).any { it.contains("同时和多个人暧昧，但不确定关系") } && replies.aiHeaderView.isAttachedToWindow
        }
    }

    @Test
    fun aiAnswerStreamsIntoTheRepliesHeader() {
        signIn("13800000111", vip = false)
        val seen = mutableListOf<String>()
        var content: TextView? = null
        searchFor(keyword) { search ->
            // Watches the AI header from the moment the replies tab builds it.
            search.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, state: Bundle?) {
                    if (f !is ChatSearchResultFragment) return
                    content = f.aiHeaderView.findViewById(R.id.contentTv)
                    // Records every text state of the header, so the chunk checks below can see
                    // each step of the stream.
                    content!!.doAfterTextChanged { seen.add(it.toString()) }
                }
            }, true)
        }
        val answer = "「下头」的意思是：对某人的好感突然消失。"
        // Requires text beyond the answer's first sentence, still ending in "。", so the stream has
        // gone past that sentence when checks begin.
        waitUntil("the whole answer") { content?.text?.toString()?.let { it.contains(answer) && it.endsWith("。") && !it.endsWith(answer) } == true }
        // The text grows chunk by chunk after the AI icon, each step extending the last.
        val chunks = seen.filter { it.startsWith(" ") }
        assertTrue("chunks: $seen", chunks.size >= 3)
        // Each recorded chunk must be a prefix of the next, i.e. the stream only appends.
        chunks.zipWithNext().forEach { (a, b) -> assertTrue(b.startsWith(a)) }
        assertTrue(chunks.last().contains("可以这样回"))
    }

    @Test
    fun aiAnswerStreamsAgainIntoARebuiltRepliesView() {
        signIn("13800000112", vip = false)
        val search = searchFor(keyword)
        fun replies() = results(search).childFragmentManager.fragments.filterIsInstance<ChatSearchResultFragment>().first()
        fun answered() = replies().aiHeaderView.findViewById<TextView>(R.id.contentTv).text.contains("「下头」的意思是")
        waitUntil("the AI answer") { answered() && server.idle() }
        // The replies tab loses its view while the fragment stays, then builds a new one.
        val tab = replies()
        // `commitNow` runs detach and attach synchronously, destroying and recreating the view
        // while the fragment instance and its data stay.
        tab.parentFragmentManager.beginTransaction().detach(tab).commitNow()
        tab.parentFragmentManager.beginTransaction().attach(tab).commitNow()
        waitUntil("the AI answer in the new view") { answered() }
    }

    @Test
    fun clipboardTextOffersQuickSearchOnReturn() {
        signIn("13800000121", vip = false)
        // Activities that earlier tests left started would keep the app "in the foreground".
        ActivityLifecycleUtil.startedActivityList.clear()
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        // Pausing and stopping the only started activity puts the app in the background before the
        // clipboard changes.
        controller.pause().stop()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("", "她说累了"))
        // The float window's paste helper comes and goes without counting as a return to the app.
        val paste = Robolectric.buildActivity(FloatPasteActivity::class.java).setup().windowFocusChanged(true).get()
        // The paste helper must finish itself and leave the app counted as backstage; otherwise
        // the later resume would not count as a return.
        assertTrue(paste.isFinishing && ActivityLifecycleUtil.isBackstage)
        controller.restart().resume()
        // The home screen's own dialogs may show over it as their data arrives.
        fun quickSearch() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.contentTv) != null }
        waitUntil("the quick-search dialog") { quickSearch() != null }
        val dialog = quickSearch()!!
        assertEquals("她说累了", dialog.findViewById<TextView>(R.id.contentTv).text.toString())
        // The trial count is matched by pattern, so any remaining number passes.
        assertTrue(texts(dialog.window!!.decorView).any { it.matches(Regex("剩余\\d+次试用")) })
    }
}
