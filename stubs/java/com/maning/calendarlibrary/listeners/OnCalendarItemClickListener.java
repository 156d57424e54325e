/* Stand-in for MNCalendar's OnCalendarItemClickListener (not served by any registry): reports tapped days. */
package com.maning.calendarlibrary.listeners;

import java.util.Date;

public interface OnCalendarItemClickListener {

    void onClick(Date date);

    void onLongClick(Date date);
}
