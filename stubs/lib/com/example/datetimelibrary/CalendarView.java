/* Stand-in for the date-range calendar library (com.example.datetimelibrary), written from this app's calls. */
package com.example.datetimelibrary;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/** A month grid: the first tap picks the start date, the second the end date (earlier taps restart). */
public class CalendarView extends LinearLayout {
    public interface CalendarSTimeSelListener {
        void onSTimeSelect(Date date);
    }

    public interface CalendatEtimSelListener {
        void onETimeSelect(Date date);
    }

    public interface CalendaSelListener {
        void selectStatus(boolean isOk);
    }

    private final Calendar month = Calendar.getInstance();
    private final TextView title;
    private final GridLayout grid;
    private Date start;
    private Date end;
    private CalendarSTimeSelListener sListener;
    private CalendatEtimSelListener eListener;
    private CalendaSelListener selListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        month.set(Calendar.DAY_OF_MONTH, 1);
        LinearLayout header = new LinearLayout(context);
        header.addView(text("<", v -> move(-1)));
        title = text("", null);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(text(">", v -> move(1)));
        addView(header);
        grid = new GridLayout(context);
        grid.setColumnCount(7);
        addView(grid);
        renderCalendar();
    }

    public void setSTimeSelListener(CalendarSTimeSelListener listener) {
        sListener = listener;
    }

    public void setETimeSelListener(CalendatEtimSelListener listener) {
        eListener = listener;
    }

    public void setCalendaSelListener(CalendaSelListener listener) {
        selListener = listener;
    }

    public void renderCalendar() {
        start = null;
        end = null;
        draw();
    }

    private void move(int months) {
        month.add(Calendar.MONTH, months);
        draw();
    }

    private TextView text(String s, OnClickListener click) {
        TextView view = new TextView(getContext());
        view.setText(s);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setOnClickListener(click);
        return view;
    }

    private void draw() {
        title.setText(DateUtils.formatData(month.getTime(), "yyyy-MM"));
        grid.removeAllViews();
        for (char w : "日一二三四五六".toCharArray()) {
            cell(String.valueOf(w), null);
        }
        Calendar c = (Calendar) month.clone();
        for (int i = Calendar.SUNDAY; i < c.get(Calendar.DAY_OF_WEEK); i++) {
            cell("", null);
        }
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++) {
            c.set(Calendar.DAY_OF_MONTH, d);
            cell(String.valueOf(d), c.getTime());
        }
    }

    private void cell(String s, Date date) {
        TextView view = text(s, date == null ? null : v -> pick(date));
        if (date != null && start != null && !date.before(start) && !date.after(end != null ? end : start)) {
            view.setBackgroundColor(0xFF2FBAFF);
            view.setTextColor(Color.WHITE);
        }
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                GridLayout.spec(GridLayout.UNDEFINED, 1f));
        lp.width = 0;
        grid.addView(view, lp);
    }

    private void pick(Date date) {
        if (start == null || end != null || date.before(start)) {
            start = date;
            end = null;
        } else {
            end = date;
        }
        if (sListener != null) {
            sListener.onSTimeSelect(start);
        }
        if (eListener != null) {
            eListener.onETimeSelect(end);
        }
        if (selListener != null) {
            selListener.selectStatus(end != null);
        }
        draw();
    }
}
