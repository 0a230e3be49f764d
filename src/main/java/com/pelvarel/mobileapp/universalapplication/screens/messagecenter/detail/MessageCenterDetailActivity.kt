/*
 * Shows one message-center message in a MessageFragment and lets the user delete it. onCreate
 * builds the presenter and asks it to fetch the inbox. Once the fetch finishes, the presenter
 * calls loadFragment. That method finds the message id in the launching intent, looks the message
 * up, titles the toolbar and adds the fragment. The delete menu item opens a confirmation dialog
 * that deletes the stored message and closes the screen.
 */
package com.pelvarel.mobileapp.universalapplication.screens.messagecenter.detail

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AlertDialog

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.ActivityMessageCenterDetailBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity
import com.urbanairship.messagecenter.Message
import com.urbanairship.messagecenter.MessageCenter
import com.urbanairship.messagecenter.MessageFragment

class MessageCenterDetailActivity : BaseActivity(), MessageCenterDetailContract.View {

    private lateinit var binding: ActivityMessageCenterDetailBinding
    private lateinit var presenter: MessageCenterDetailContract.Presenter
    /**
     * Stays null until loadFragment runs. If the user deletes before then, nothing is deleted, but
     * the screen still closes.
     */
    var message: Message? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMessageCenterDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The new presenter is not kept here: the presenter field is set only in setPresenter.
        // That must happen before getMessages below, or the lateinit access throws.
        application?.let {
            MessageCenterDetailPresenter(it, this)
        }
        presenter.getMessages()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_item_message_detail, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow behaves like the back button.
            android.R.id.home -> onBackPressed()
            R.id.action_delete_inbox_message -> promptDeleteDialog()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        presenter.subscribe()
    }

    override fun loadFragment() {
        // The fetch callback can arrive after the activity is destroyed. Returning early avoids
        // touching the intent, toolbar or fragment manager at that point.
        if (isDestroyed) return
        // Rich push intents carry the message id in the data URI, deep links in the extras
        val messageId: String? = if ("com.urbanairship.VIEW_RICH_PUSH_MESSAGE" == intent?.action) {
            intent?.data?.schemeSpecificPart
        } else {
            intent?.extras?.getString("deeplink_msg_id")
        }
        message = MessageCenter.shared().inbox.getMessage(messageId)
        if (message == null) {
            finish()
        } else {
            initToolbar(message?.title.ifNull())
        }
        // Adds a fragment only when the frame is empty, so repeated calls or a restored fragment
        // do not stack a second one.
        if (containerIsEmpty(R.id.frame_layout_content)) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.frame_layout_content, MessageFragment.newInstance(messageId))
            // The callback may come after state is saved, where a plain commit would throw
            // IllegalStateException.
            transaction.commitAllowingStateLoss()
        }
    }

    private fun initToolbar(title: String) {
        val toolbarDetail = binding.appbar
        with(toolbarDetail) {
            toolbar.toolbar.title = title
            setupToolbar(toolbar.toolbar, countDownTimer.countDownTimer, true)
        }
    }

    private fun promptDeleteDialog() {
        val builder = AlertDialog.Builder(this, R.style.MyWarningAlertDialogTheme)
        builder.setTitle(getString(R.string.message_center_delete_title))
        // The dialog can be closed only with its buttons, not by back or an outside tap.
        builder.setCancelable(false)
        builder.setMessage(getString(R.string.message_center_delete_dialog_msg))
        // A null listener means "No" just dismisses the dialog.
        builder.setNegativeButton(getString(R.string.generic_no), null)
        builder.setPositiveButton(getString(R.string.generic_yes), { dialog, id ->
            message?.delete()
            // Closes the detail screen once its message is deleted.
            this@MessageCenterDetailActivity.finish()
        })
        builder.show()
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        this.presenter = presenter as MessageCenterDetailContract.Presenter
    }

}
