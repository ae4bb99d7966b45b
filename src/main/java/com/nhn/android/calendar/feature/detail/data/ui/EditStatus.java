/*
 * States of a detail item from creation or viewing through editing, saving and removal, with two
 * rules derived from the current state: whether the add button shows and which state an edit leads
 * to.
 */
package com.nhn.android.calendar.feature.detail.data.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum EditStatus {
   CREATE,
   VIEW,
   EDIT,
   SAVING,
   SAVED,
   REMOVING,
   REMOVED;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<EditStatus> getEntries() {
      return $ENTRIES;
   }

   /**
    * Only CREATE and EDIT show it; VIEW, SAVING, SAVED, REMOVING and REMOVED all return false.
    */
   public final boolean isAddButtonVisible() {
      boolean visible;
      switch (this) {
         case CREATE:
         case EDIT:
            visible = true;
            break;
         default:
            visible = false;
      }

      return visible;
   }

   /**
    * CREATE, VIEW and EDIT all move to EDIT; every later state stays as it is, so
    * SAVED.nextStatusWithEdit() returns SAVED.
    */
   @NotNull
   public final EditStatus nextStatusWithEdit() {
      EditStatus status;
      switch (this) {
         case CREATE:
         case VIEW:
         case EDIT:
            status = EDIT;
            break;
         default:
            status = this;
      }

      return status;
   }
}
