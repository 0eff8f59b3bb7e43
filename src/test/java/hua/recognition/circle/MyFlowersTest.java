/*
 * Checks the third tab, a list of plants stored with LitePal, and its add screen. Each test first
 * opens the main screen on that tab. fill types into the four fields and taps the save button.
 * back pauses and resumes the main screen, as returning from the add screen would, and the checks
 * count on the list showing the saved rows after it. The tests cover adding two rows, editing one
 * in place, refusing an empty field and editing an id that has no row.
 */
package hua.recognition.circle;

import static hua.recognition.circle.TestSupport.click;
import static hua.recognition.circle.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import hua.recognition.circle.activty.AddActivity;
import hua.recognition.circle.activty.LauncherActivity;
import hua.recognition.circle.entity.HuahModel;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyFlowersTest {
    private ActivityController<LauncherActivity> launcher;

    @Before
    public void openTheTab() {
        launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        ((ViewGroup) launcher.get().findViewById(R.id.tabs)).getChildAt(2).performClick();
    }

    private RecyclerView list() {
        // The list gets a size and a layout here so its rows exist as child views before they are
        // read or clicked. The raw ints act as measure specs with zero mode bits, which is
        // UNSPECIFIED.
        RecyclerView list = launcher.get().findViewById(R.id.rv);
        list.measure(480, 800);
        list.layout(0, 0, 480, 800);
        return list;
    }

    private AddActivity fill(AddActivity add, String name, String time, String type, String place) {
        ((EditText) add.findViewById(ViewIds.etName)).setText(name);
        ((EditText) add.findViewById(ViewIds.etTime)).setText(time);
        ((EditText) add.findViewById(ViewIds.etType)).setText(type);
        ((EditText) add.findViewById(ViewIds.etLocation)).setText(place);
        // The top bar's right button saves, and a successful save finishes the add screen.
        add.findViewById(R.id.topbar_right_btn).performClick();
        return add;
    }

    private void back() {
        launcher.pause().resume();
    }

    @Test
    public void addedEntriesAreListedAndAnEditKeepsItsRow() {
        list().findViewById(R.id.qb1).performClick();
        // The first entry gets 70 on its sbGz bar, and the first stored row must still hold that
        // value at the end.
        AddActivity first = next(launcher.get(), AddActivity.class);
        ((AppCompatSeekBar) first.findViewById(ViewIds.sbGz)).setProgress(70);
        assertTrue(fill(first, "茉莉", "2026-03-01", "木犀科", "阳台").isFinishing());
        back();
        click(launcher.get().findViewById(R.id.qibadd));
        fill(next(launcher.get(), AddActivity.class), "绿萝", "2026-04-01", "天南星科", "客厅");
        back();
        // Rows are listed in the order they were added.
        assertEquals("茉莉\n绿萝\n", TestSupport.texts(list()));

        // Tapping the second row opens the add screen already filled with that row's values.
        list().getChildAt(1).performClick();
        AddActivity edit = next(launcher.get(), AddActivity.class);
        assertEquals("客厅", ((EditText) edit.findViewById(ViewIds.etLocation)).getText().toString());
        fill(edit, "绿萝", "2026-04-01", "天南星科", "书房");
        back();
        List<HuahModel> stored = LitePal.findAll(HuahModel.class);
        assertEquals(2, stored.size());
        // The edit kept the same id and the row count stayed at 2, so the row was updated rather
        // than inserted. getDfs holds the location.
        assertEquals(edit.getModel().getId(), stored.get(1).getId());
        assertEquals("书房", stored.get(1).getDfs());
        assertEquals(70, stored.get(0).getGz());
    }

    @Test
    public void anEmptyFieldShowsItsToastAndNothingIsSaved() {
        click(launcher.get().findViewById(R.id.qibadd));
        AddActivity add = fill(next(launcher.get(), AddActivity.class), "茉莉", "2026-03-01", "", "阳台");
        // The empty third field shows its toast; the screen stays open and the database stays
        // empty.
        assertEquals("请先输入种类", ShadowToast.getTextOfLatestToast());
        assertTrue(!add.isFinishing() && LitePal.findAll(HuahModel.class).isEmpty());
    }

    @Test
    public void anEditOfAMissingRowOpensBlankAndSavesANewRow() {
        // A fresh database has no row with id 7, so the screen opens blank and saving inserts a
        // new row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddActivity.class).putExtra("id", 7);
        fill(Robolectric.buildActivity(AddActivity.class, intent).setup().get(), "茉莉", "2026-03-01", "木犀科", "阳台");
        assertEquals("茉莉", LitePal.findAll(HuahModel.class).get(0).getName());
    }
}
