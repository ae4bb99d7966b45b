/*
 * Holds ready-made composable lambdas that render calendarShare, scheduleChangeNotificationDetail
 * and invitationNotificationDetail with fixed sample arguments. Each one is a plain @Composable ()
 * -> Unit kept in a val of one shared object, so it must be invoked inside a composition. All
 * seven pass Color.Black and the same background-then-padding modifier. The three share lambdas
 * pass identical arguments, while the reminder lambdas vary the target composable and its leading
 * boolean.
 */
package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderActionType
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.CalendarMemberUiModel
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.CalendarShareProperty
import com.nhn.android.calendar.core.model.acl.ACLRole
import com.nhn.android.calendar.designsystem.dimen.Dimens

// Preview content for the calendar share and notification detail composables.
public object ComposableSingletonsCalendarShareKt {
  /**
   * Renders calendarShare with false and true as its leading flags and a CalendarShareProperty of
   * three members: the first with ACLRole.MASTER and the other two with ACLRole.MEMBER. The
   * modifier applies background before padding, so the theme background also fills the padded
   * margin around the content; swapping the order would leave that margin unpainted. The
   * background color is read from BonUiTheme each time the lambda runs.
   */
  public val sharePreviewOne: @Composable () -> Unit =
      {
            calendarShare(false, true,
                CalendarShareProperty(
                    listOf(
                        CalendarMemberUiModel(
                            "member1@mail.example",
                            ACLRole.MASTER
                        ),
                        CalendarMemberUiModel(
                            "member2@mail.example",
                            ACLRole.MEMBER
                        ),
                        CalendarMemberUiModel(
                            "member3@mail.example",
                            ACLRole.MEMBER
                        )
                    )
                ), Color.Black,
                Modifier.background(
                    color = BonUiTheme.colorScheme.green.neutral.background.default
                ).padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalPadding))
          }

  /**
   * Passes exactly the same flags, three-member list, color and modifier as sharePreviewOne, so it
   * renders the same share content.
   */
  public val sharePreviewTwo: @Composable () -> Unit =
      {
            calendarShare(false, true,
                CalendarShareProperty(
                    listOf(
                        CalendarMemberUiModel(
                            "member1@mail.example",
                            ACLRole.MASTER
                        ),
                        CalendarMemberUiModel(
                            "member2@mail.example",
                            ACLRole.MEMBER
                        ),
                        CalendarMemberUiModel(
                            "member3@mail.example",
                            ACLRole.MEMBER
                        )
                    )
                ), Color.Black,
                Modifier.background(
                    color = BonUiTheme.colorScheme.green.neutral.background.default
                ).padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalPadding))
          }

  /**
   * Repeats sharePreviewOne's arguments one for one as well; the three share lambdas share no
   * helper, so changing the sample data means editing each copy.
   */
  public val sharePreviewThree: @Composable () -> Unit =
      {
            calendarShare(false, true,
                CalendarShareProperty(
                    listOf(
                        CalendarMemberUiModel(
                            "member1@mail.example",
                            ACLRole.MASTER
                        ),
                        CalendarMemberUiModel(
                            "member2@mail.example",
                            ACLRole.MEMBER
                        ),
                        CalendarMemberUiModel(
                            "member3@mail.example",
                            ACLRole.MEMBER
                        )
                    )
                ), Color.Black,
                Modifier.background(
                    color = BonUiTheme.colorScheme.green.neutral.background.default
                ).padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalPadding))
          }

  /**
   * Calls scheduleChangeNotificationDetail with true and ReminderActionType.Push;
   * reminderPreviewTwo makes the same call with false, so the pair shows both values of that first
   * flag.
   */
  public val reminderPreviewOne: @Composable () -> Unit =
      {
            scheduleChangeNotificationDetail(
                true,
                ReminderActionType.Push,
                Color.Black,
                Modifier.background(
                    color = BonUiTheme.colorScheme.green.neutral.background.default
                ).padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalPadding))
          }

  /**
   * Counterpart of reminderPreviewOne with the leading flag set to false and every other argument
   * unchanged.
   */
  public val reminderPreviewTwo: @Composable () -> Unit =
      {
            scheduleChangeNotificationDetail(
                false,
                ReminderActionType.Push,
                Color.Black,
                Modifier.background(
                    color = BonUiTheme.colorScheme.green.neutral.background.default
                ).padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalPadding))
          }

  /**
   * Switches to invitationNotificationDetail, called here with the same argument shape as
   * scheduleChangeNotificationDetail: a flag, ReminderActionType.Push, Color.Black and the shared
   * modifier; this one passes true.
   */
  public val reminderPreviewThree: @Composable () -> Unit =
      {
            invitationNotificationDetail(
                true,
                ReminderActionType.Push,
                Color.Black,
                Modifier.background(
                    color = BonUiTheme.colorScheme.green.neutral.background.default
                ).padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalPadding))
          }

  /**
   * Same invitationNotificationDetail call as reminderPreviewThree with the flag set to false,
   * completing the true/false pair for invitations.
   */
  public val reminderPreviewFour: @Composable () -> Unit =
      {
            invitationNotificationDetail(
                false,
                ReminderActionType.Push,
                Color.Black,
                Modifier.background(
                    color = BonUiTheme.colorScheme.green.neutral.background.default
                ).padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalPadding))
          }
}
