/*
 * Checks shared helpers: which strings CommonUtils.isMobile accepts, the whole-day gap
 * DateUtils.getOffsetDay returns across year ends in either argument order, and that
 * TitleBarView.setTitleBackground puts a sized drawable above the title text.
 */
package com.ixtalix.common;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.ixtalix.R;
import com.ixtalix.common.customview.TitleBarView;
import com.ixtalix.common.util.CommonUtils;
import com.ixtalix.common.util.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The shared rules the screens rest on: mobile numbers, day offsets, the title bar. */
@RunWith(RobolectricTestRunner.class)
public class CommonPartsTest {

    @Test
    public void mobilesOfEveryCurrentRangeAreAcceptedAndOthersNot() {
        // Numbers beginning 13, 16 and 19 pass, while a 12 prefix, a ten-digit number and the
        // empty string fail.
        for (String mobile : new String[]{"13800138000", "16612345678", "19912345678"}) {
            assertTrue(mobile, CommonUtils.isMobile(mobile));
        }
        for (String mobile : new String[]{"12812345678", "1381234567", ""}) {
            assertFalse(mobile, CommonUtils.isMobile(mobile));
        }
    }

    /**
     * clear drops the current time's leftover fields first, so only the given date and 12:00
     * remain. The month is 1-based here and shifted to Calendar's 0-based month.
     */
    private static long day(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, 12, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void dayOffsetsCountEveryYearBetween() {
        // 30 December to 1 January is 2 days across a year change. From 2020-01-01 to 2023-01-02
        // is 366 + 365 + 365 + 1 = 1097, counting the 2020 leap day. Swapping the arguments gives
        // the same positive count.
        assertEquals(2, DateUtils.getOffsetDay(day(2026, 12, 30), day(2027, 1, 1)));
        assertEquals(1097, DateUtils.getOffsetDay(day(2020, 1, 1), day(2023, 1, 2)));
        assertEquals(1097, DateUtils.getOffsetDay(day(2023, 1, 2), day(2020, 1, 1)));
    }

    @Test
    public void titleBackgroundShowsAboveTheTitle() {
        TitleBarView bar = new TitleBarView(RuntimeEnvironment.getApplication());
        bar.setTitleBackground(R.mipmap.icon_back);
        // Index 1 of getCompoundDrawables is the top drawable. Non-zero bounds show it was given a
        // size, and without one it would draw nothing.
        Drawable top = ((TextView) bar.findViewById(R.id.tv_titlebar)).getCompoundDrawables()[1];
        assertTrue(top.getBounds().width() > 0 && top.getBounds().height() > 0);
    }
}
