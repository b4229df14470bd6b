package xix.exact.pigeon.screengroup1;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A filler screen whose layout is a literal id opens with the layout pinned at that number. */
@RunWith(RobolectricTestRunner.class)
public class Screen1ActivityTest {
    @Test
    public void opensWithPinnedLayout() {
        Screen1Activity a = Robolectric.buildActivity(Screen1Activity.class).setup().get();
        assertEquals("activity_screengroup1_screen1", a.getResources().getResourceEntryName(2131493131));
        ViewGroup content = a.findViewById(android.R.id.content);
        ViewGroup root = (ViewGroup) content.getChildAt(0);
        assertEquals(androidx.core.widget.NestedScrollView.class, root.getChildAt(0).getClass());
    }
}
