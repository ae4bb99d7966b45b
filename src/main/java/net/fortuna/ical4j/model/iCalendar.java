package net.fortuna.ical4j.model;

import net.fortuna.ical4j.model.component.CalendarComponent;

/**
 * The app's name for an iCalendar object (VCALENDAR), so that it does not clash with
 * java.util.Calendar in the sync code. It adds nothing to ical4j's Calendar.
 */
public class iCalendar extends Calendar {

    public iCalendar() {
        super();
    }

    public iCalendar(PropertyList<Property> properties, ComponentList<CalendarComponent> components) {
        super(properties, components);
    }
}
