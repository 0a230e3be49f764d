/*
 * Shows the Message Center inbox as a list with a category filter spinner, a date-sort toggle,
 * per-row detail and delete buttons, and a selection mode for deleting several messages at once.
 * Data comes from the shared inbox: fetch callbacks and the inbox listener call updateMessageList,
 * which stores messageList and rebuilds the spinner, and picking a spinner entry runs
 * filterMessages, which pushes a filtered list into the adapter. selectorList holds one selected
 * flag per message id. bindView reads it to tick checkboxes, updateToolBar and
 * onPrepareOptionsMenu count it, and deleteMessages turns it into the set of ids to delete. Views
 * exist only between onCreateView and onDestroyView, so async callbacks check isAttached first.
 */
package com.pelvarel.mobileapp.universalapplication.screens.messagecenter.inbox

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.pelvarel.mobileapp.core.utils.TimeUtils
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentMessageCenterInboxBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity
import com.pelvarel.mobileapp.universalapplication.screens.messagecenter.detail.MessageCenterDetailActivity
import com.pelvarel.mobileapp.universalapplication.screens.messagecenter.inbox.models.MessageSelector
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.universalapplication.utils.optionsCenterCropLogo
import com.urbanairship.messagecenter.InboxListener
import com.urbanairship.messagecenter.Message
import com.urbanairship.messagecenter.MessageCenter
import com.urbanairship.messagecenter.MessageListFragment
import com.urbanairship.messagecenter.MessageViewAdapter
import java.util.Collections
import java.util.Locale

/**
 * Encapsulates fetching the list of messages from the Message Center.
 */
class MessageCenterInboxFragment: MessageListFragment() {
    /**
     * Kept so deleteMessages can reset the select button's label after a bulk delete.
     */
    private var selectButton: AppCompatButton? = null
    /**
     * Null outside the view lifetime; the binding getter below throws if it is read then.
     */
    private var _binding: FragmentMessageCenterInboxBinding? = null
    private val binding: FragmentMessageCenterInboxBinding
        get() = _binding!!
    /**
     * Switches bindView into selection mode, which hides the image, detail, delete and unread
     * views and shows the checkbox instead.
     */
    private var isListSelectable = false
    /**
     * False means descending. Besides the sort button, the delete and refresh callbacks read it to
     * decide whether to re-sort.
     */
    var isAscendingOrder = false
    /**
     * Decides which way the next onSelectAll call flips every selector.
     */
    private var isSelectAll = false
    /**
     * One MessageSelector per inbox message, matched to rows by messageId rather than by position.
     */
    private var selectorList: MutableList<MessageSelector> = mutableListOf()
    /**
     * Last full inbox list given to updateMessageList; it is the source for spinner categories and
     * for date sorting.
     */
    private var messageList: List<Message> = mutableListOf()
    /**
     * Spinner position restored each time the spinner adapter is rebuilt; reset to 0 after a bulk
     * delete.
     */
    private var selectedPosition = 0
    /**
     * Held so onDestroyView can remove exactly the listener that was added to the shared inbox.
     */
    private var inboxListener: InboxListener? = null

    companion object {
        /**
         * Creates the fragment with an empty arguments Bundle.
         */
        fun newInstance(): MessageCenterInboxFragment {
            return MessageCenterInboxFragment().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * Supplies the row adapter for the base list fragment, inflating item_message and filling each
     * row in bindView.
     */
    override fun createMessageViewAdapter(context: Context): MessageViewAdapter {
        return object : MessageViewAdapter(context, R.layout.item_message) {

            /**
             * Runs for every row it binds and resets visibility, text, image and every click
             * listener from the current message and the selection-mode flag.
             */
            override fun bindView(view: View, message: Message, position: Int) {
                view.findViewById<AppCompatTextView>(R.id.tv_message_title).setText(message.title)

                // A missing description extra defaults to an empty string, which hides the
                // description view instead of leaving a blank line.
                val description = message.extras.getString(
                    StringResourceTokenConstants.MESSAGE_CENTER_MESSAGE_DESCRIPTION,
                    ""
                ).toString()
                if (description.isEmpty()) {
                    view.findViewById<AppCompatTextView>(R.id.tv_message_description).visibility =
                        View.GONE
                } else {
                    view.findViewById<AppCompatTextView>(R.id.tv_message_description).visibility =
                        View.VISIBLE
                    view.findViewById<AppCompatTextView>(R.id.tv_message_description).text =
                        description
                }

                // The unread dot follows message.unreadClient, so it disappears once
                // navigateToMessageDetail marks the message read.
                view.findViewById<AppCompatImageView>(R.id.iv_unread_indicator).visibility =
                    if (message.unreadClient) View.VISIBLE else View.GONE

                val timeUtils = TimeUtils

                val sentDate = message.sentDate
                val yesterday = getString(R.string.message_center_date_yesterday)
                // Passes the localized "yesterday" label to TimeUtils. If the result is null or
                // blank, the row falls back to the plain month-day-year string.
                val messageDate = timeUtils.getDateForMessageInbox(
                    context,
                    sentDate,
                    yesterday
                )

                if (messageDate.isNotNullOrBlank()) {
                    view.findViewById<AppCompatTextView>(R.id.tv_message_date)
                        .setText(messageDate.toString())
                } else {
                    view.findViewById<AppCompatTextView>(R.id.tv_message_date)
                        .setText(timeUtils.getMonthDayYearString(context, message.sentDate))

                }

                // An image URL in the extras is loaded by Glide as a center-cropped bitmap;
                // without one, the placeholder drawable is shown.
                val mediaUrl = message.extras.getString(StringResourceTokenConstants.MESSAGE_CENTER_IMAGE_KEY, "").toString()

                if (mediaUrl.isNotEmpty()) {
                    Glide.with(context)
                        .asBitmap()
                        .load(mediaUrl)
                        .apply(optionsCenterCropLogo())
                        .into(view.findViewById<AppCompatImageView>(R.id.iv_message))
                } else {
                    view.findViewById<AppCompatImageView>(R.id.iv_message)
                        .setImageResource(R.drawable.ic_placeholder)
                }

                // The row container, the whole row view and the details button all open the same
                // detail screen.
                view.findViewById<ConstraintLayout>(R.id.cl_message_item).setOnClickListener {
                    navigateToMessageDetail(context, message)
                }

                view.findViewById<AppCompatButton>(R.id.btn_message_details).setOnClickListener {
                    navigateToMessageDetail(context, message)
                }

                // Selection mode hides the per-row actions so that a tap on the checkbox only
                // changes selection.
                if (isListSelectable) {
                    view.findViewById<AppCompatImageView>(R.id.iv_message).visibility = View.GONE
                    view.findViewById<AppCompatButton>(R.id.btn_message_details).visibility =
                        View.GONE
                    view.findViewById<AppCompatButton>(R.id.btn_message_delete).visibility =
                        View.GONE
                    view.findViewById<AppCompatImageView>(R.id.iv_unread_indicator).visibility =
                        View.GONE
                    view.findViewById<AppCompatCheckBox>(R.id.checkbox_message_selector).visibility =
                        View.VISIBLE
                    // Looks up the selector by message id; selectorList is rebuilt from the inbox in
                    // initializeDataSet and onSelectAll, and a message without one shows unchecked.
                    view.findViewById<AppCompatCheckBox>(R.id.checkbox_message_selector).isChecked =
                        selectorList.find { s -> s.messageId == message.messageId }?.isSelected == true
                } else {
                    // The unread indicator is not restored here; it keeps the value set from
                    // unreadClient above.
                    view.findViewById<AppCompatImageView>(R.id.iv_message).visibility = View.VISIBLE
                    view.findViewById<AppCompatButton>(R.id.btn_message_details).visibility =
                        View.VISIBLE
                    view.findViewById<AppCompatButton>(R.id.btn_message_delete).visibility =
                        View.VISIBLE
                    view.findViewById<AppCompatCheckBox>(R.id.checkbox_message_selector).visibility =
                        View.GONE
                }

                // The checkbox carries its row position as a tag.
                view.findViewById<AppCompatCheckBox>(R.id.checkbox_message_selector)
                    .setTag(position)

                // Flips the stored flag for this message id, then updateToolBar refreshes the
                // count title and the menu so Delete is enabled as soon as one message is checked.
                view.findViewById<AppCompatCheckBox>(R.id.checkbox_message_selector)
                    .setOnClickListener {
                        selectorList.find { s -> s.messageId == message.messageId }
                            ?.let { s -> s.isSelected = !s.isSelected }
                        updateToolBar()
                    }

                view.setOnClickListener {
                    navigateToMessageDetail(context, message)
                }

                view.findViewById<AppCompatButton>(R.id.btn_message_details).setOnClickListener {
                    navigateToMessageDetail(context, message)
                }

                // Asks for confirmation first. Yes deletes only this message, refreshes the unread
                // title and refetches the inbox.
                view.findViewById<AppCompatButton>(R.id.btn_message_delete).setOnClickListener {
                    getActivity()?.let {
                        val alertDialogBuilder = AlertDialog.Builder(
                            it, R.style.MyWarningAlertDialogTheme
                        )
                        alertDialogBuilder.setTitle(getString(R.string.message_center_delete_title))
                        alertDialogBuilder.setCancelable(false)
                        alertDialogBuilder.setMessage(getString(R.string.message_center_delete_dialog_msg))
                        alertDialogBuilder.setNegativeButton(
                            getString(R.string.generic_no), null
                        )
                        alertDialogBuilder.setPositiveButton(
                            getString(R.string.generic_yes)
                        ) { _, _ ->
                            message.delete()
                            getUnreadMessageCountTitle()
                            // After the refetch, and only while ascending order is on, the new
                            // messages are stored and re-sorted into the adapter.
                            MessageCenter.shared().inbox.fetchMessages(null) {
                                if (isAscendingOrder) {
                                    updateMessageList(MessageCenter.shared().inbox.messages)
                                    adapter?.set(
                                        sortMessagesByDate(
                                            context, messageList, isAscendingOrder
                                        )
                                    )
                                    adapter?.notifyDataSetChanged()
                                }
                            }
                        }
                        alertDialogBuilder.show()
                    }
                }
            }
        }
    }

    /**
     * The intent carries a message URI built from the id and is limited to this app's package.
     */
    private fun navigateToMessageDetail(context: Context, message: Message) {
        val intent: Intent = Intent("com.urbanairship.VIEW_RICH_PUSH_INBOX")
            .setPackage(context.packageName)
            .setData(Uri.fromParts("message", message.messageId, null))

        // This replaces the action given to the constructor, so the rich-push message action is
        // the one sent.
        intent.setAction("com.urbanairship.VIEW_RICH_PUSH_MESSAGE")

        // Marks the message read before leaving and updates messageList, so the inbox reflects the
        // change on return.
        if (message.messageId.isNotEmpty()) {
            val messageList = mutableListOf<String>()
            messageList.add(message.messageId)
            MessageCenter.shared().inbox.markMessagesRead(messageList.toSet())
            val messages = MessageCenter.shared().inbox.messages
            updateMessageList(messages)
        }

        // If no activity in the package handles the action, the intent is made explicit for
        // MessageCenterDetailActivity.
        if (intent.resolveActivity(context.packageManager) == null) {
            intent.setClass(context, MessageCenterDetailActivity::class.java)
        }

        startActivity(intent)
    }

    /**
     * Reads the inbox directly, not messageList. The All key copies every message; any other value
     * keeps only messages whose category extra equals it exactly, so a filter of "news" drops
     * messages that have no category. Only the adapter changes.
     */
    fun filterMessages(selectedFilter: String){
        val filteredMessages: MutableList<Message> = mutableListOf()
        if(selectedFilter == StringResourceTokenConstants.MESSAGE_CENTER_FILTER_ALL_KEY){
            filteredMessages.addAll(MessageCenter.shared().inbox.messages);
        } else {
            val messages = MessageCenter.shared().inbox.messages
            if(messages.isNotEmpty()) {
                for (message in MessageCenter.shared().inbox.messages) {
                    val extras = message.extras
                    if(extras.getString(StringResourceTokenConstants.MESSAGE_CENTER_FILTER_CATEGORY_KEY) == selectedFilter)
                        filteredMessages.add(message)
                }
            }
        }
        adapter?.set(filteredMessages)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Example: categories "news", "alerts", "news" and one blank give All, "alerts", "news". The
     * comparator puts the All key first because false sorts before true, then sorts the rest
     * alphabetically.
     */
    private fun getFilterItems(): Array<Any> {
        // A HashSet removes duplicate categories; the result is sorted with the All key first so
        // spinner positions keep a fixed order across rebuilds.
        val filterCategory = hashSetOf<String>()
        filterCategory.add(StringResourceTokenConstants.MESSAGE_CENTER_FILTER_ALL_KEY)

        for (messageExtra in messageList) {
            val filterTitle=  messageExtra.extras.getString(StringResourceTokenConstants.MESSAGE_CENTER_FILTER_CATEGORY_KEY)
            if(filterTitle.isNotNullOrBlank())   filterCategory.add(filterTitle.toString())
        }
        return filterCategory.sortedWith(
            compareBy<String> { it != StringResourceTokenConstants.MESSAGE_CENTER_FILTER_ALL_KEY }.thenBy { it }
        ).toTypedArray<Any>()
    }

    /**
     * Casts the host activity; this fails if the fragment is hosted by anything other than a
     * BaseActivity.
     */
    fun getBaseActivity(): BaseActivity {
        return activity as BaseActivity
    }

    /**
     * Runs only while attached. It hands the app bar's toolbar and countdown timer views to the
     * activity, then sets the inbox title.
     */
    private fun initToolBar() {
        getValidatedActivity()?.let {
            val appBarBinding = binding.layoutAppBar
            getBaseActivity().setupToolbar(
                appBarBinding.toolbar.toolbar,
                appBarBinding.countDownTimer.countDownTimer,
                false
            )

            val title = getString(R.string.message_center_inbox_title)
            toolbarEnableTitle(title)
        }
    }

    /**
     * Resets every selection to unchecked, one selector per current inbox message. The adapter is
     * notified inside the loop, so with an empty inbox it is not notified at all.
     */
    private fun initializeDataSet() {
        selectorList = mutableListOf()

        for (message in MessageCenter.shared().inbox.messages) {
            selectorList.add(MessageSelector(false, message.messageId))
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Bulk delete always goes through the confirmation dialog.
     */
    private fun onDeleteAll() = promptDeleteDialog()

    /**
     * Rebuilds selectorList from the current inbox instead of flipping the existing entries, so
     * messages that arrived since the last rebuild are included.
     */
    private fun onSelectAll() {
        if(isSelectAll) {
            isSelectAll = false
            selectorList = mutableListOf()
            for (message in MessageCenter.shared().inbox.messages) {
                selectorList.add(MessageSelector(false, message.messageId))
            }

        } else {
            isSelectAll = true
            selectorList = mutableListOf()
            for (message in MessageCenter.shared().inbox.messages) {
                selectorList.add(MessageSelector(true, message.messageId))
            }
        }
        updateToolBar()
        adapter?.notifyDataSetChanged()
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. Yes deletes the selected messages,
     * moves the spinner back to its first entry and refreshes the unread title.
     */
    private fun promptDeleteDialog() {
        this.context?.let {
            val alertDialogBuilder = AlertDialog.Builder(
                it, R.style.MyWarningAlertDialogTheme
            )
            alertDialogBuilder.setTitle(getString(R.string.message_center_delete_title))
            alertDialogBuilder.setCancelable(false)
            alertDialogBuilder.setMessage(getString(R.string.message_center_delete_dialog_msg))
            alertDialogBuilder.setNegativeButton(
                getString(R.string.generic_no), null
            )
            alertDialogBuilder.setPositiveButton(
                getString(R.string.generic_yes)
            ) { _, _ ->
                deleteMessages()
                selectedPosition = 0
                getUnreadMessageCountTitle()
            }
            alertDialogBuilder.show()
        }
    }

    /**
     * Collects the ids of checked selectors, leaves selection mode, resets the select button label
     * and hides the options menu. selectorList itself is left as it is.
     */
    private fun deleteMessages() {
        val messages: MutableSet<String> = HashSet()
        for (selector in selectorList) {
            if (selector.isSelected) {
                messages.add(selector.messageId)
            }
        }
        MessageCenter.shared().inbox.deleteMessages(messages)
        isListSelectable = false
        adapter?.notifyDataSetChanged()
        selectButton?.text = getString(R.string.message_center_select_button)
        this.setHasOptionsMenu(false)
        activity?.invalidateOptionsMenu()
    }

    /**
     * Builds a new ArrayAdapter from getFilterItems on every call and restores selectedPosition,
     * so the chosen filter index survives list updates.
     */
    private fun updateSpinnerItems() {
        val binding: FragmentMessageCenterInboxBinding = this.binding
        val items: Array<Any> = getFilterItems()
        binding.spinnerFilterItems.adapter = this.context?.let { ArrayAdapter(it, android.R.layout.simple_spinner_dropdown_item, items) }
        binding.spinnerFilterItems.setSelection(selectedPosition)
        binding.spinnerFilterItems.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            // Remembers the picked position and filters the adapter by the entry's text.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                binding.spinnerFilterItems.setSelection(position)
                selectedPosition = position
                filterMessages((parent?.getItemAtPosition(position)).toString())
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {}

        }
    }

    /**
     * Shows the selected count, for example " 3 " followed by the delete-options label.
     * invalidateOptionsMenu makes onPrepareOptionsMenu recount, which enables or disables Delete.
     */
    fun updateToolBar() {
        val selectedMessages = selectorList.filter { it.isSelected }
        toolbarEnableTitle(
            " ${selectedMessages.size} ${getString(R.string.message_center_delete_options_title)}"
        )
        activity?.invalidateOptionsMenu()
    }

    /**
     * Inflates the view binding; the base class is given the list view later, in onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View
    {
        _binding = FragmentMessageCenterInboxBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Only takes effect while setHasOptionsMenu(true) is set, which happens only in selection
     * mode.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_message_inbox, menu)
    }

    /**
     * Dispatches Select All and Delete, then always returns the base class result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_selectAll -> {
                onSelectAll()
            }
            R.id.action_deleteAll -> {
                onDeleteAll()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Delete stays disabled until at least one selector is checked.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        val selectedMessages = selectorList.filter { it.isSelected }
        menu.findItem(R.id.action_deleteAll).isEnabled = selectedMessages.count() > 0
    }

    /**
     * Passes the list view, not the root view, to the base class.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(binding.lvMessages, savedInstanceState)

        val binding = binding

        // The initial fetch stores the messages and builds the spinner when it completes.
        MessageCenter.shared().inbox.fetchMessages(null) {
            updateMessageList(MessageCenter.shared().inbox.messages)
        }

        // The empty-state layout shows whenever the adapter has no rows.
        binding.lvMessages.emptyView = binding.llMessageCenterEmpty
        binding.lvMessages.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
            }

            override fun onScroll(
                absListView: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int
            ) {
                // With no child rows, top counts as 0, so an empty list is treated as scrolled to
                // the top.
                val top: Int = if (binding.lvMessages.childCount == 0) {
                    0
                } else {
                    binding.lvMessages.getChildAt(0).top
                }

                // The fragment's root view is only enabled while the list is scrolled to the top
                view.isEnabled = firstVisibleItem == 0 && top >= 0
            }
        })

        // Pull-to-refresh refetches the inbox. Outside selection mode, the callback refreshes the
        // title and list and reapplies the spinner's current filter in lowercase; in ascending
        // mode it then re-sorts messageList into the adapter.
        binding.swipeRefreshLayoutMessageCenter.setOnRefreshListener {
            MessageCenter.shared().inbox.fetchMessages(null) {
                getValidatedActivity()?.let {
                    if (!isListSelectable) {
                        getUnreadMessageCountTitle()
                        updateMessageList(MessageCenter.shared().inbox.messages)

                        // Reads the spinner's current entry only once the spinner has laid out a
                        // child view.
                        if(binding.spinnerFilterItems.childCount > 0) {
                            val selectedFilter = binding.spinnerFilterItems.getItemAtPosition(
                                binding.spinnerFilterItems.selectedItemPosition
                            ).toString()
                            filterMessages(selectedFilter.lowercase(Locale.getDefault()))
                        }
                    }
                    if(isAscendingOrder) {
                        adapter?.set(
                            sortMessagesByDate(
                                it, messageList, isAscendingOrder
                            )
                        )
                    }
                    adapter?.notifyDataSetChanged()
                }
            }
            // Runs right after the fetch starts, not in its callback, so the refresh indicator
            // stops without waiting for the result.
            binding.swipeRefreshLayoutMessageCenter.isRefreshing = false
        }

        // Sets the title and filter card visibility for the current inbox state right away.
        getUnreadMessageCountTitle()

        // Flips the order and sorts messageList in place. It then reapplies the spinner's filter,
        // so a sort keeps the current category; a null or All selection keeps every message. The
        // icon shows the new direction.
        binding.btnSortByDate.setOnClickListener {
            getValidatedActivity()?.let {
                isAscendingOrder = !isAscendingOrder
                val selectedFilter = binding.spinnerFilterItems.selectedItem?.toString()
                adapter?.set(
                    sortMessagesByDate(
                        it, messageList, isAscendingOrder
                    ).filter { message ->
                        selectedFilter == null ||
                            selectedFilter == StringResourceTokenConstants.MESSAGE_CENTER_FILTER_ALL_KEY ||
                            message.extras.getString(StringResourceTokenConstants.MESSAGE_CENTER_FILTER_CATEGORY_KEY) == selectedFilter
                    }
                )
                adapter?.notifyDataSetChanged()
                if (isAscendingOrder) {
                    binding.btnSortByDate.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_date_sort_ascending_indicator, 0
                    )
                } else {
                    binding.btnSortByDate.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_date_sort_descending_indicator, 0
                    )
                }
            }
        }

        // The options menu stays hidden until selection mode is entered.
        setHasOptionsMenu(false)

        selectButton = binding.btnSelect

        // The listener is added to the shared inbox on each view creation and removed in
        // onDestroyView; isAttached checks inside its calls keep it from touching a detached fragment.
        inboxListener = InboxListener {
            getUnreadMessageCountTitle()
            initializeDataSet()
            updateMessageList(MessageCenter.shared().inbox.messages)
        }.also { MessageCenter.shared().inbox.listeners.add(it) }

        // Toggles selection mode. Entering shows Cancel, the menu and the count title; leaving
        // shows Select, hides the menu and restores the unread title. Setting the adapter again
        // redraws every row in the new mode.
        binding.btnSelect.setOnClickListener {
            if (isAttached()) {
                if (isListSelectable) {
                    binding.btnSelect.text = getString(R.string.message_center_select_button)
                    this.setHasOptionsMenu(false)
                    activity?.invalidateOptionsMenu()
                    isListSelectable = false
                    isSelectAll = true
                    getUnreadMessageCountTitle()
                } else {
                    binding.btnSelect.text = getString(R.string.generic_cancel)
                    this.setHasOptionsMenu(true)
                    activity?.invalidateOptionsMenu()
                    updateToolBar()
                    isListSelectable = true
                    isSelectAll = false
                }
                absListView?.adapter = adapter
            }
        }
    }

    /**
     * Ignored when detached, since updateSpinnerItems needs the binding.
     */
    fun updateMessageList(messageList: List<Message>) {
        if (isAttached()) {
            this.messageList = messageList
            updateSpinnerItems()
        }
    }

    /**
     * Sorts the given list in place and returns that same list, so passing messageList reorders
     * it. Dates are compared as month-day-year strings through TimeUtils.dateCompare. If either
     * string is blank, the pair counts as equal, and because Collections.sort is stable such
     * messages keep their relative order.
     */
    fun sortMessagesByDate(
        context: Context, messageList: List<Message>, isAscendingOrder: Boolean
    ): List<Message> {
        Collections.sort(messageList, Comparator { lhs, rhs ->
            val lhsDate = TimeUtils.getMonthDayYearString(context, lhs.sentDate)
            val rhsDate = TimeUtils.getMonthDayYearString(context, rhs.sentDate)
            if(lhsDate.isNotNullOrBlank() && rhsDate.isNotNullOrBlank()) {
                if(isAscendingOrder) {
                    return@Comparator TimeUtils.dateCompare(lhsDate, rhsDate, ascending = true)
                } else {
                    return@Comparator TimeUtils.dateCompare(lhsDate, rhsDate, ascending = false)
                }
            } else {
                return@Comparator 0
            }
        })
        return messageList
    }

    /**
     * With 2 unread messages, the title becomes the inbox title plus " (2) " and a bullet. The
     * filter card is shown only while the inbox holds at least one message.
     */
    fun getUnreadMessageCountTitle() {
        if(isAttached()) {
            var title = getString(R.string.message_center_inbox_title)
            if (MessageCenter.shared().inbox.unreadCount > 0) {
                title = title + " (" + MessageCenter.shared().inbox.unreadCount + ") " + getString(R.string.generic_bullet)
                toolbarEnableTitle(title)
            } else {
                toolbarEnableTitle(title)
            }

            val messages = MessageCenter.shared().inbox.messages

            if (messages.size > 0) {
                binding.cvMessageCenterFilterSelection.visibility = View.VISIBLE
            } else {
                binding.cvMessageCenterFilterSelection.visibility = View.GONE
            }
        }

    }

    /**
     * Casts the host to AppCompatActivity, hides the logo and shows this text as the action bar
     * title.
     */
    private fun toolbarEnableTitle(title: String?) {
        val appCompatActivity: AppCompatActivity = activity as AppCompatActivity
        appCompatActivity.supportActionBar?.setDisplayUseLogoEnabled(false)
        appCompatActivity.supportActionBar?.setDisplayShowTitleEnabled(true)
        appCompatActivity.supportActionBar?.title = title
    }

    /**
     * Resetting the data set here clears every checkbox each time the screen resumes, for example
     * after returning from a message.
     */
    override fun onResume() {
        super.onResume()
        initToolBar()
        getUnreadMessageCountTitle()
        initializeDataSet()
    }

    /**
     * Removes the inbox listener before the binding is cleared, so inbox updates stop reaching
     * views that are being destroyed.
     */
    override fun onDestroyView() {
        inboxListener?.let { MessageCenter.shared().inbox.listeners.remove(it) }
        inboxListener = null
        _binding = null
        super.onDestroyView()
    }

    /**
     * Returns the activity only while isAttached holds, otherwise null.
     */
    fun getValidatedActivity(): FragmentActivity? {
        return if (!isAttached()) return null else activity
    }

    /**
     * Requires a context, an added and not detached fragment, and a non-null activity; all four
     * must hold.
     */
    fun isAttached(): Boolean {
        return context != null && isAdded && !isDetached && activity != null
    }
}
