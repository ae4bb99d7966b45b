/*
 * Wraps the inflated dialog_timetable_confirm layout so callers can reach twenty named child views
 * through final fields instead of repeated lookups. A caller either uses inflate, which inflates
 * the layout and passes the new root to bind, or calls bind directly on a view it already holds.
 * bind resolves each child by resource id under the root. It then builds the object through the
 * private constructor, or throws with the resource name of the first id it cannot find. Once
 * built, the object only holds fixed references.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class DialogTimetableConfirmBinding implements ViewBinding {

    /**
     * The layout's top-level view, kept private and exposed through getRoot. bind casts the view
     * it receives to FrameLayout, so a root of another type fails there with a ClassCastException.
     */
    @NonNull
    private final FrameLayout root;

    /**
     * Public fields are set once in the constructor and are non-null, because bind builds an
     * object only after every lookup has succeeded.
     */
    @NonNull
    public final AppCompatTextView cancel;

    /**
     * cleanTime and cleanTimeText, like the other LinearLayout and text pairs below, come from
     * separate id lookups, and nothing here ties one to the other.
     */
    @NonNull
    public final LinearLayout cleanTime;

    @NonNull
    public final AppCompatTextView cleanTimeText;

    @NonNull
    public final AppCompatTextView confirm;

    @NonNull
    public final LinearLayout dayOfWeek;

    @NonNull
    public final AppCompatTextView dayOfWeekText;

    @NonNull
    public final AppCompatTextView description;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final LinearLayout lessonTime;

    @NonNull
    public final AppCompatTextView lessonTimeText;

    @NonNull
    public final LinearLayout lunchTime;

    @NonNull
    public final AppCompatTextView lunchTimeText;

    @NonNull
    public final LinearLayout message;

    @NonNull
    public final LinearLayout semester;

    @NonNull
    public final AppCompatTextView semesterText;

    @NonNull
    public final LinearLayout time;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final LinearLayout type;

    @NonNull
    public final AppCompatTextView typeText;

    /**
     * Private, so instances come only from bind after it has checked every argument. Neighbouring
     * parameters often share a type, such as message and semester, so a reordered argument list
     * would still compile.
     */
    private DialogTimetableConfirmBinding(
            @NonNull FrameLayout root,
            @NonNull AppCompatTextView cancel,
            @NonNull LinearLayout cleanTime,
            @NonNull AppCompatTextView cleanTimeText,
            @NonNull AppCompatTextView confirm,
            @NonNull LinearLayout dayOfWeek,
            @NonNull AppCompatTextView dayOfWeekText,
            @NonNull AppCompatTextView description,
            @NonNull AppCompatImageView image,
            @NonNull LinearLayout lessonTime,
            @NonNull AppCompatTextView lessonTimeText,
            @NonNull LinearLayout lunchTime,
            @NonNull AppCompatTextView lunchTimeText,
            @NonNull LinearLayout message,
            @NonNull LinearLayout semester,
            @NonNull AppCompatTextView semesterText,
            @NonNull LinearLayout time,
            @NonNull AppCompatTextView timeText,
            @NonNull AppCompatTextView title,
            @NonNull LinearLayout type,
            @NonNull AppCompatTextView typeText
    ) {
        this.root = root;
        this.cancel = cancel;
        this.cleanTime = cleanTime;
        this.cleanTimeText = cleanTimeText;
        this.confirm = confirm;
        this.dayOfWeek = dayOfWeek;
        this.dayOfWeekText = dayOfWeekText;
        this.description = description;
        this.image = image;
        this.lessonTime = lessonTime;
        this.lessonTimeText = lessonTimeText;
        this.lunchTime = lunchTime;
        this.lunchTimeText = lunchTimeText;
        this.message = message;
        this.semester = semester;
        this.semesterText = semesterText;
        this.time = time;
        this.timeText = timeText;
        this.title = title;
        this.type = type;
        this.typeText = typeText;
    }

    /**
     * Returns the same FrameLayout that bind received.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout parameters are not resolved
     * against any container.
     */
    @NonNull
    public static DialogTimetableConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToRoot is false, because attachment calls parent.addView
     * directly.
     */
    @NonNull
    public static DialogTimetableConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // The inflater is always told not to attach. Passing parent still lets it build layout
        // parameters that suit that container.
        View root = inflater.inflate(R.layout.dialog_timetable_confirm, parent, false);
        if (attachToRoot) {
            // The root is added before binding, so if a child id is missing the exception is
            // thrown after the root is already in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks, in a fixed order from cancel to typeText, that each expected child exists under
     * rootView, and reports only the first one missing.
     */
    @NonNull
    public static DialogTimetableConfirmBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so after a break it names exactly the view that was not
        // found.
        int id;
        // Labeled block used as a jump target: a failed lookup breaks out to the throwing code
        // below, while full success returns from inside and never reaches it.
        missingId : {
            id = R.id.cancel;
            // findChildViewById searches the views beneath rootView. Its result type is inferred
            // from this declaration, so a view with this id but of another class causes a
            // ClassCastException rather than a null.
            AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.cleanTime;
            LinearLayout cleanTime = ViewBindings.findChildViewById(rootView, id);
            if (cleanTime == null) {
                break missingId;
            }

            id = R.id.cleanTimeText;
            AppCompatTextView cleanTimeText = ViewBindings.findChildViewById(rootView, id);
            if (cleanTimeText == null) {
                break missingId;
            }

            id = R.id.confirm;
            AppCompatTextView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.dayOfWeek;
            LinearLayout dayOfWeek = ViewBindings.findChildViewById(rootView, id);
            if (dayOfWeek == null) {
                break missingId;
            }

            id = R.id.dayOfWeekText;
            AppCompatTextView dayOfWeekText = ViewBindings.findChildViewById(rootView, id);
            if (dayOfWeekText == null) {
                break missingId;
            }

            id = R.id.description;
            AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.lessonTime;
            LinearLayout lessonTime = ViewBindings.findChildViewById(rootView, id);
            if (lessonTime == null) {
                break missingId;
            }

            id = R.id.lessonTimeText;
            AppCompatTextView lessonTimeText = ViewBindings.findChildViewById(rootView, id);
            if (lessonTimeText == null) {
                break missingId;
            }

            id = R.id.lunchTime;
            LinearLayout lunchTime = ViewBindings.findChildViewById(rootView, id);
            if (lunchTime == null) {
                break missingId;
            }

            id = R.id.lunchTimeText;
            AppCompatTextView lunchTimeText = ViewBindings.findChildViewById(rootView, id);
            if (lunchTimeText == null) {
                break missingId;
            }

            id = R.id.message;
            LinearLayout message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.semester;
            LinearLayout semester = ViewBindings.findChildViewById(rootView, id);
            if (semester == null) {
                break missingId;
            }

            id = R.id.semesterText;
            AppCompatTextView semesterText = ViewBindings.findChildViewById(rootView, id);
            if (semesterText == null) {
                break missingId;
            }

            id = R.id.time;
            LinearLayout time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.timeText;
            AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.type;
            LinearLayout type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            id = R.id.typeText;
            AppCompatTextView typeText = ViewBindings.findChildViewById(rootView, id);
            if (typeText == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeeded. The argument order must match the
            // constructor's parameters.
            return new DialogTimetableConfirmBinding((FrameLayout) rootView, cancel, cleanTime,
                    cleanTimeText, confirm, dayOfWeek, dayOfWeekText, description, image,
                    lessonTime, lessonTimeText, lunchTime, lunchTimeText, message, semester,
                    semesterText, time, timeText, title, type, typeText);
        }
        // Turns the failing numeric id into its resource name, of the form package:id/confirm for
        // R.id.confirm, so the exception message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
