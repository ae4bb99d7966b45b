/*
 * Feeds a RecyclerView that draws a drawer: one profile header row, then the rows of a
 * DrawerItemList (calendar section headers, calendars and banners), then a footer with holiday and
 * lunar toggles and one empty trailing row. The layout resource id doubles as the view type, so
 * getItemViewType picks the layout and onCreateViewHolder inflates it and wraps it in the matching
 * holder. Profile name, email, image and invitee count are adapter state that the header holder
 * reads when it binds; each setter refreshes only row 0, while setItems refreshes every row.
 * Holders turn clicks into UserAction calls, looking up their item by adapterPosition when the
 * click happens.
 */
package com.nhn.android.calendar.ui.main.drawer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.nhn.android.calendar.R
import com.nhn.android.calendar.support.theme.AppThemeColorSupport
import com.nhn.android.calendar.support.theme.CategoryColorSupport
import com.nhn.android.calendar.support.util.ResourceUtils
import com.nhn.android.calendar.ui.main.drawer.model.DrawerHeaders
import com.nhn.android.calendar.ui.main.drawer.model.DrawerItem
import com.nhn.android.calendar.ui.main.drawer.model.DrawerItemList
import com.nhn.android.calendar.ui.views.CheckedView
import kotlinx.android.synthetic.main.item_drawer_banner.view.*
import kotlinx.android.synthetic.main.item_drawer_calendar.view.*
import kotlinx.android.synthetic.main.item_drawer_calendar_header.view.*
import kotlinx.android.synthetic.main.item_drawer_footer.view.*
import kotlinx.android.synthetic.main.item_drawer_header.view.*
import org.apache.commons.lang3.StringUtils

/**
 * Every user gesture in the drawer is forwarded to userAction; the adapter itself only toggles
 * view state and removes dismissed banners.
 */
class DrawerAdapter(
    private val userAction: DrawerContracts.UserAction
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * These are row counts, not view types: one row sits before the data rows and two rows follow
     * them.
     */
    companion object {
        /**
         * Subtracted from an adapter position to get a list index, because the profile header
         * occupies position 0.
         */
        private const val DEFAULT_VIEW_TYPE_ONE = 1
        private const val DEFAULT_VIEW_TYPE_TWO = 2
    }

    /**
     * The footer reads its checkbox states and title from this filter on every bind; the adapter
     * never passes it any values.
     */
    private val menuFilter = DrawerMenuFilter()
    /**
     * Starts empty, so the adapter first shows only the header, the footer and the empty footer,
     * which is 3 rows.
     */
    private var items = DrawerItemList.empty()
    /**
     * calendar count를 가져온다.
     */
    val calendarCount get() = items.getCalendarCount()
    /**
     * profile image location
     */
    private var profileImage = ""
    /**
     * profile name
     */
    private var userName = ""
    /**
     * user email
     */
    private var email = ""
    /**
     * invitee count
     */
    private var inviteeCount = 0

    /**
     * get item count
     */
    override fun getItemCount() = items.size() + DEFAULT_VIEW_TYPE_ONE + DEFAULT_VIEW_TYPE_TWO

    /**
     * get item view type by position
     */
    override fun getItemViewType(position: Int): Int {
        // The header, footer and empty footer checks must run before the two item checks, because
        // getItemAt at those positions maps to index -1, size or size+1, which are outside the
        // list. With 3 items there are 6 rows: 0 is the header, 1 to 3 are items 0 to 2, 4 is the
        // footer and 5 is the empty footer.
        return when {
            isHeaderPosition(position) -> R.layout.item_drawer_header
            isFooterPosition(position) -> R.layout.item_drawer_footer
            isEmptyFooterPosition(position) -> R.layout.empty_footer
            isCalendarHeaderPosition(position) -> R.layout.item_drawer_calendar_header
            isBannerPosition(position) -> R.layout.item_drawer_banner
            else -> R.layout.item_drawer_calendar
        }
    }

    /**
     * bind view holder
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // EmptyFooterViewHolder falls through to Unit because it has nothing to bind. The header
        // and footer read adapter state rather than a list item.
        when (holder) {
            is CalendarHeaderViewHolder -> holder.bind(getItemAt(position))
            is CalendarViewHolder -> holder.bind(getItemAt(position))
            is FooterViewHolder -> holder.bind()
            is HeaderViewHolder -> holder.bind()
            is BannerViewHolder -> holder.bind(getItemAt(position))
            else -> Unit
        }
    }

    /**
     * create view holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // viewType is a layout id returned by getItemViewType, so it can be inflated directly.
        val inflate = layoutInflater.inflate(viewType, parent, false)
        // An unknown view type still gets a CalendarViewHolder. Its bind only acts on
        // CalendarItem, so a mismatched row stays as inflated.
        return when (viewType) {
            R.layout.item_drawer_header -> HeaderViewHolder(inflate)
            R.layout.item_drawer_calendar -> CalendarViewHolder(inflate)
            R.layout.item_drawer_calendar_header -> CalendarHeaderViewHolder(inflate)
            R.layout.item_drawer_footer -> FooterViewHolder(inflate)
            R.layout.empty_footer -> EmptyFooterViewHolder(inflate)
            R.layout.item_drawer_banner -> BannerViewHolder(inflate)
            else -> CalendarViewHolder(inflate)
        }
    }

    /**
     * set user name
     */
    fun setUserName(userName: String) {
        // Only the header row reads userName, so only position 0 is rebound; setEmail,
        // setInviteeCount and setProfileImage work the same way.
        this.userName = userName
        // update
        notifyItemChanged(0)
    }

    /**
     * set email
     */
    fun setEmail(email: String) {
        this.email = email
        // update
        notifyItemChanged(0)
    }

    /**
     * set invitee count
     */
    fun setInviteeCount(inviteeCount: Int) {
        this.inviteeCount = inviteeCount
        // update
        notifyItemChanged(0)
    }

    /**
     * set items with notify data set changed
     */
    fun setItems(items: DrawerItemList) {
        // The list is stored as given, so BannerViewHolder later removes entries from this same
        // instance.
        this.items = items
        // A full refresh is needed because the row count, the footer positions and every item row
        // can all change.
        notifyDataSetChanged()
    }

    /**
     * set profile image
     */
    fun setProfileImage(profileImage: String) {
        // An empty string makes the header skip the image load, so the view keeps whatever it
        // showed before.
        this.profileImage = profileImage
        // update
        notifyItemChanged(0)
    }

    /**
     * get item at position
     */
    private fun getItemAt(position: Int) = items.getItem(toDataPosition(position))

    /**
     * header, item, footer, empty footer position to data position
     */
    private fun toDataPosition(position: Int) = position - DEFAULT_VIEW_TYPE_ONE

    /**
     * banner position
     */
    private fun isBannerPosition(position: Int) = getItemAt(position) is DrawerItem.BannerItem

    /**
     * empty footer 위치
     */
    private fun isEmptyFooterPosition(position: Int) = items.size() + DEFAULT_VIEW_TYPE_ONE == position - DEFAULT_VIEW_TYPE_ONE

    /**
     * footer 위치
     */
    private fun isFooterPosition(position: Int) = items.size() == position - DEFAULT_VIEW_TYPE_ONE

    /**
     * calendar header 위치
     */
    private fun isCalendarHeaderPosition(position: Int) = getItemAt(position) is DrawerItem.CalendarHeader

    /**
     * header 위치
     */
    private fun isHeaderPosition(position: Int) = position == 0

    /**
     * header view holder
     */
    inner class HeaderViewHolder(itemView: View) : ViewHolder(itemView) {

        private val profileImageWidth = ResourceUtils.getDimensionPixelSize(R.dimen.profile_image_width)
        private val profileImageHeight = ResourceUtils.getDimensionPixelSize(R.dimen.profile_image_height)

        /**
         * Inside this listener, inviteeCount is the adapter's Int field, so taps do nothing while
         * there are no pending invitations.
         */
        private val inviteClickListener = object : View.OnClickListener {
            override fun onClick(v: View) {
                if (inviteeCount > 0) {
                    userAction.showInvitation()
                }
            }
        }

        init {
            with(itemView) {
                // Inside with(itemView), inviteeCount resolves to the view with that id, not to
                // the adapter's count, which is why bind qualifies the count with
                // this@DrawerAdapter.
                nickName.setOnClickListener(inviteClickListener)
                inviteeCount.setOnClickListener(inviteClickListener)
                settingButton.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        userAction.showSetting()
                    }
                })
                searchButton.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        userAction.showSearch()
                    }
                })
            }
        }

        /**
         * set profile image
         */
        private fun loadProfileImage() {
            // Returning here leaves the image view unchanged rather than showing the placeholder.
            if (StringUtils.isEmpty(profileImage)) {
                return
            }
            // The loaded image is resized to the profile_image_width by profile_image_height
            // dimensions read once per holder.
            Glide.with(itemView.context)
                .load(profileImage)
                .n()
                .w0(R.drawable.ic_empty_profile)
                .override(profileImageWidth, profileImageHeight)
                .into(itemView.profileImage)
        }

        /**
         * bind
         */
        fun bind() {
            // With no email the header keeps the texts it was inflated or last bound with, and the
            // image is not loaded.
            if (email.isEmpty()) {
                // 현재 계정이 없는 경우.
                return
            }
            itemView.nickName.text = userName
            itemView.nickName.contentDescription =
                ResourceUtils.getFormattedString(R.string.accessibility_prefix_profile, userName)
            itemView.email.text = email
            itemView.inviteeCount.apply {
                // The badge is hidden at zero and shown otherwise, with the count as its text.
                visibility = if(this@DrawerAdapter.inviteeCount > 0) View.VISIBLE else View.GONE
                text = this@DrawerAdapter.inviteeCount.toString()
            }
            loadProfileImage()
        }
    }

    /**
     * calendar header view holder
     */
    inner class CalendarHeaderViewHolder(itemView: View) : ViewHolder(itemView) {

        private val topLine = itemView.headerTopLine

        /**
         * Resolved anew on each access from adapterPosition, so a click uses the row's current
         * item. It is null while the holder has no position or when the row is not a
         * CalendarHeader.
         */
        private val currentHeader: DrawerItem.CalendarHeader?
            get() {
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return null
                }
                val item = getItemAt(adapterPosition)
                return if (item is DrawerItem.CalendarHeader) {
                    item
                } else {
                    null
                }
            }

        init {
            itemView.calendarAdd.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val calendarHeader = currentHeader
                    // The header is compared against the DrawerHeaders constants: the "my
                    // calendars" header opens calendar creation, the subscription header opens
                    // subscriptions, and any other header ignores the click.
                    if (calendarHeader == DrawerHeaders.myCalendarHeader) {
                        userAction.showCalendarAdd()
                    } else if (calendarHeader == DrawerHeaders.subscribeCalendarHeader) {
                        userAction.showSubscribeCalendars()
                    }
                }
            })
        }

        fun bind(item: DrawerItem) {
            if (item is DrawerItem.CalendarHeader) {
                itemView.calendarAdd.apply {
                    visibility = if (item.addVisible) View.VISIBLE else View.GONE
                }
                // The divider above the header is hidden only for the first header.
                topLine.visibility = if (item.first) View.GONE else View.VISIBLE
                // The section title comes from the header's string resource id.
                itemView.findViewById<AppCompatTextView>(R.id.calendarType).setText(item.headerStringResId)
            }
        }
    }

    inner class FooterViewHolder(itemView: View) : ViewHolder(itemView) {

        private val holidayLayout: LinearLayout = itemView.holidayLayout
        private val holidayCheck: CheckedView = itemView.holidayCheck
        private val lunarOrSolarCheck: CheckedView = itemView.lunarOrSolarCheck
        private val lunarOrSolarName: AppCompatTextView = itemView.lunarOrSolarName

        init {
            // The new state is the inverse of the current check. It is reported to userAction
            // first, and only then is the box updated to match.
            holidayCheck.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val visible = !holidayCheck.isChecked
                    userAction.changeHolidayVisible(visible)
                    holidayCheck.isChecked = visible
                }
            })
            lunarOrSolarCheck.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val visible = !lunarOrSolarCheck.isChecked
                    userAction.changeLunarOrSolarTermVisible(visible)
                    lunarOrSolarCheck.isChecked = visible
                }
            })
        }

        fun bind() {
            // The holiday row is shown only while the filter reports some lunar date as visible.
            holidayLayout.visibility = if (menuFilter.isAnyLunarDateVisible) View.VISIBLE else View.GONE
            holidayCheck.isChecked = menuFilter.isHolidayVisible
            lunarOrSolarName.text = menuFilter.visibilityTitle
            lunarOrSolarCheck.isChecked = menuFilter.isLunarSeasonVisible
        }
    }

    /**
     * A plain view that takes up the last row; nothing binds to it.
     */
    inner class EmptyFooterViewHolder(itemView: View) : ViewHolder(itemView)

    inner class CalendarViewHolder(itemView: View) : ViewHolder(itemView) {

        /**
         * Maps each calendar's stored color to the tint used on its checkbox.
         */
        private val colorSupport: CategoryColorSupport = AppThemeColorSupport.getCategoryColorSupport()
        private val calendarName: AppCompatTextView = itemView.calendarName
        private val calendarCheckedView: CheckedView = itemView.calendarCheckedView
        private val calendarDetail = itemView.calendarDetail

        /**
         * Shared by the name and detail views, so tapping either opens the same calendar.
         */
        private val itemClickListener = object : View.OnClickListener {
            override fun onClick(v: View) {
                // Clicks that come while the row has no position, or land on a non-calendar item,
                // are ignored.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    val item = getItemAt(adapterPosition)
                    if (item is DrawerItem.CalendarItem) {
                        userAction.showCalendar(item)
                    }
                }
            }
        }

        init {
            calendarDetail.setOnClickListener(itemClickListener)
            calendarName.setOnClickListener(itemClickListener)
            calendarCheckedView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The flipped state is computed from the view before anything changes.
                    if (adapterPosition == RecyclerView.NO_POSITION) return
                    val visible = !calendarCheckedView.isChecked
                    val item = getItemAt(adapterPosition)
                    if (item is DrawerItem.CalendarItem) {
                        // The item in the list is changed in place, so a later rebind of this row
                        // shows the new state even if nothing reloads the list.
                        item.visible = visible
                        userAction.changeCalendarVisible(item, visible)
                        calendarCheckedView.isChecked = visible
                    }
                }
            })
        }

        fun bind(item: DrawerItem) {
            if (item is DrawerItem.CalendarItem) {
                calendarCheckedView.isChecked = item.visible
                calendarCheckedView.setTintColor(colorSupport.getCategoryColor(item.calendarColor))
                // The accessibility text is the "selected" string followed directly by the
                // calendar name.
                calendarCheckedView.contentDescription =
                    ResourceUtils.getString(R.string.accessibility_selected) + "${item.calendarName}"
                calendarName.text = item.calendarName
            }
        }
    }

    inner class BannerViewHolder(itemView: View) : ViewHolder(itemView) {

        /**
         * Target size for the banner image, read once per holder. bannerRadius is read here too
         * but not used in this holder.
         */
        private val bannerWidth = ResourceUtils.getDimensionPixelSize(R.dimen.drawer_banner_width)
        private val bannerHeight = ResourceUtils.getDimensionPixelSize(R.dimen.drawer_banner_height)
        private val bannerRadius = ResourceUtils.getDimensionPixelSize(R.dimen.drawer_banner_radius)

        private val bannerImage: AppCompatImageView = itemView.bannerImage
        private val cancelButton: View = itemView.cancelButton

        init {
            bannerImage.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (adapterPosition == RecyclerView.NO_POSITION) return
                    val item = getItemAt(adapterPosition)
                    if (item is DrawerItem.BannerItem) {
                        userAction.showBanner(item)
                    }
                }
            })
            cancelButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (adapterPosition == RecyclerView.NO_POSITION) return
                    // The item is fetched before removal, since removing shifts later entries into
                    // this index.
                    val item = getItemAt(adapterPosition)
                    // The adapter position minus the header row; for example, position 2 becomes
                    // list index 1.
                    val dataPosition = toDataPosition(adapterPosition)
                    // getItemCount derives from items.size(), so removing here and then notifying
                    // keeps the count and the rows consistent.
                    items.removeAt(dataPosition)
                    // Notifying a single removal lets the footers and later rows shift up by one
                    // without a full rebind.
                    notifyItemRemoved(adapterPosition)
                    // The row is removed whatever its item type, but userAction hears of the
                    // cancel only for a BannerItem.
                    if (item is DrawerItem.BannerItem) {
                        userAction.cancelBanner(item)
                    }
                }
            })
        }

        fun bind(item: DrawerItem) {
            if (item is DrawerItem.BannerItem) {
                // Glide is tied to the image view, and the image is sized to the banner
                // dimensions.
                Glide.with(bannerImage)
                    .load(item.imageUrl)
                    .apply(
                        RequestOptions().override(
                            bannerWidth,
                            bannerHeight
                        )
                    )
                    .into(bannerImage)
                // The cancel button appears only when the banner allows dismissal.
                cancelButton.visibility = if (item.cancelVisible) View.VISIBLE else View.GONE
            }
        }
    }
}
