/*
 * Tests the inbox tab and the message detail screen against the message-center library's shared
 * inbox. setUp deletes whatever that inbox holds, then seeds two messages sent on different days.
 * The helpers open the inbox tab, build rows straight from the list adapter, read titles in
 * adapter order, and accept the latest alert dialog. The tests check ordering by sent time and the
 * sort toggle, the unread count in the title and tab icon, opening a message, and deleting through
 * a row button, through multi-select and from the detail menu.
 */
package com.pelvarel.mobileapp.universalapplication.screens.messagecenter

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.app
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idle
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.launch
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.nextStarted
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.serve
import com.pelvarel.mobileapp.universalapplication.MainActivity
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.messagecenter.detail.MessageCenterDetailActivity
import com.urbanairship.messagecenter.Message
import com.urbanairship.messagecenter.MessageCenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

/** Job 18: the inbox tab lists the messages put in the inbox; one opens, others are deleted. */
@RunWith(RobolectricTestRunner::class)
class MessageCenterJobTest {

    /**
     * A getter, so each use fetches the inbox from MessageCenter.shared() afresh instead of
     * holding a reference.
     */
    private val inbox get() = MessageCenter.shared().inbox

    @Before fun setUp() {
        // Removes every message currently present, so each test starts with exactly the two seeded
        // messages.
        inbox.deleteMessages(inbox.messages.map { it.messageId }.toSet())
        serve(emptyMap())
        // m1 is sent on a later day (10) than m2 (1), so a newest-first list shows m1 first.
        inbox.addMessages(listOf(
            Message("m1", "Spring drop", sent(10), Bundle()),
            Message("m2", "Your order shipped", sent(1), Bundle()),
        ))
    }

    private fun openInbox(): Pair<MainActivity, ListView> {
        val main = launch(MainActivity::class.java)
        main.findViewById<View>(R.id.menu_inbox)!!.performClick()
        idle()
        return main to main.findViewById(R.id.lv_messages)!!
    }

    /**
     * Only the day varies and the time is fixed, so messages sort purely by the day passed in.
     */
    private fun sent(day: Int): Date = GregorianCalendar(2026, Calendar.DECEMBER, day, 9, 0).time

    /**
     * Asks the adapter for a newly bound view instead of reading a laid-out child. Clicks then
     * reach whatever listeners the adapter binds, even for rows not on screen.
     */
    private fun row(list: ListView, i: Int): View = list.adapter.getView(i, null, list)

    private fun titles(list: ListView) =
        (0 until list.adapter.count).map { row(list, it).findViewById<TextView>(R.id.tv_message_title).text.toString() }

    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun inboxTabListsMessagesWithUnreadCountOpensOneAndDeletesAnother() {
        val (main, list) = openInbox()
        assertEquals(2, list.adapter.count)
        assertEquals("Spring drop", row(list, 0).findViewById<TextView>(R.id.tv_message_title).text.toString())
        // Both seeded messages start unread, which gives the count of 2 in the title.
        assertEquals("Inbox (2) •", main.supportActionBar?.title)
        val tab = main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation)!!
            .menu.findItem(R.id.menu_inbox)
        assertEquals(R.drawable.ic_inbox_new_messages_nav_icon_selected, shadowOf(tab.icon).createdFromResId)

        row(list, 0).findViewById<View>(R.id.btn_message_details).performClick()
        val opened = nextStarted()!!
        assertEquals(MessageCenterDetailActivity::class.java.name, opened.component?.className)
        // The detail intent's data is a message-scheme URI whose scheme-specific part is the
        // message id.
        assertEquals("m1", opened.data?.schemeSpecificPart)
        // Opening a message from the list marks it read.
        assertFalse(inbox.getMessage("m1").unreadClient)

        row(list, 1).findViewById<View>(R.id.btn_message_delete).performClick()
        confirm()
        assertNull(inbox.getMessage("m2"))
        assertEquals(1, list.adapter.count)
        // With m1 read and m2 deleted, nothing is unread, so the title loses its count.
        assertEquals("Inbox", main.supportActionBar?.title)
    }

    @Test
    fun inboxOpensNewestFirstAndSortByDateTurnsItOldestFirstAndBack() {
        // m3 falls on day 5, between the days of the other two, so newest first runs m1 (day 10),
        // m3 (day 5), m2 (day 1).
        inbox.addMessages(listOf(Message("m3", "Points added", sent(5), Bundle())))
        val (main, list) = openInbox()
        val newestFirst = listOf("Spring drop", "Points added", "Your order shipped")
        assertEquals(newestFirst, titles(list))
        // Each tap flips the order, so two taps bring back newest first.
        main.findViewById<View>(R.id.btn_sort_by_date)!!.performClick()
        assertEquals(newestFirst.reversed(), titles(list))
        main.findViewById<View>(R.id.btn_sort_by_date)!!.performClick()
        assertEquals(newestFirst, titles(list))
    }

    @Test
    fun selectedMessagesAreDeletedFromTheMenu() {
        val (main, list) = openInbox()
        main.findViewById<View>(R.id.btn_select)!!.performClick()
        idle()
        val checkbox = row(list, 1).findViewById<View>(R.id.checkbox_message_selector)
        assertEquals(View.VISIBLE, checkbox.visibility)
        checkbox.performClick()
        // While selecting, the title shows how many rows are checked.
        assertEquals(" 1 Delete options", main.supportActionBar?.title)

        shadowOf(main).clickMenuItem(R.id.action_deleteAll)
        confirm()
        // Row 1 in newest-first order is m2, so deleting the selection leaves only m1.
        assertEquals(listOf("m1"), inbox.messages.map { it.messageId })
    }

    @Test
    fun afterSortingOldestFirstTheCheckedRowIsTheMessageDeleted() {
        val (main, list) = openInbox()
        // After sorting oldest first, row 0 is m2. Deleting it and keeping m1 shows that the
        // selection follows the displayed order, not the order in which messages were added.
        main.findViewById<View>(R.id.btn_sort_by_date)!!.performClick()
        main.findViewById<View>(R.id.btn_select)!!.performClick()
        idle()
        assertEquals("Your order shipped", titles(list)[0])
        row(list, 0).findViewById<View>(R.id.checkbox_message_selector).performClick()
        shadowOf(main).clickMenuItem(R.id.action_deleteAll)
        confirm()
        assertEquals(listOf("m1"), inbox.messages.map { it.messageId })
    }

    @Test
    fun detailShowsTheMessageAndItsMenuDeletesIt() {
        // Builds the same kind of intent the library uses to view a message, pointing at m2
        // through a message-scheme URI.
        val intent = Intent("com.urbanairship.VIEW_RICH_PUSH_MESSAGE", Uri.fromParts("message", "m2", null))
            .setClass(app, MessageCenterDetailActivity::class.java)
        val detail = launch(MessageCenterDetailActivity::class.java, intent)
        val shown = detail.supportFragmentManager.findFragmentById(R.id.frame_layout_content)!!.requireView()
        // The detail fragment's root view is a TextView holding the message title.
        assertEquals("Your order shipped", (shown as TextView).text.toString())
        assertFalse(inbox.getMessage("m2").unreadClient)

        shadowOf(detail).clickMenuItem(R.id.action_delete_inbox_message)
        confirm()
        assertNull(inbox.getMessage("m2"))
        // Deleting from the detail menu also closes the screen.
        assertTrue(detail.isFinishing)
    }
}
