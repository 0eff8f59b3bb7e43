/*
 * Hosts four fragments behind a row of tab views and swaps in the clicked tab's fragment, starting
 * on the first. Opening this screen also starts AppConfig's background load.
 */
package hua.recognition.circle.activty;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import hua.recognition.circle.R;
import hua.recognition.circle.ad.AppConfig;
import hua.recognition.circle.base.BaseActivity;
import hua.recognition.circle.fragment.HomeFrament;
import hua.recognition.circle.fragment.SettingFragment;
import hua.recognition.circle.fragment.Tab2Frament;
import hua.recognition.circle.fragment.Tab3Frament;

/**
 * The main screen: four tabs along the bottom, each showing its fragment.
 */
public class LauncherActivity extends BaseActivity {
    /**
     * One instance per tab is made with the activity and reused on every switch. The tab row needs
     * at least as many children as this array, because child i opens fragments[i].
     */
    private final Fragment[] fragments = {new HomeFrament(), new Tab2Frament(), new Tab3Frament(), new SettingFragment()};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initView() {
        // This runs on every creation of the screen, so each new LauncherActivity starts a fresh
        // load thread.
        AppConfig.load(this);
        ViewGroup tabs = findViewById(R.id.tabs);
        for (int i = 0; i < fragments.length; i++) {
            // A copy made on each pass gives the lambda its own effectively final index.
            int index = i;
            tabs.getChildAt(i).setOnClickListener(v -> select(index));
        }
        select(0);
    }

    private void select(int index) {
        ViewGroup tabs = findViewById(R.id.tabs);
        for (int i = 0; i < fragments.length; i++) {
            // Only the clicked tab is marked selected; for example, index 2 selects the third
            // child and clears the other three.
            tabs.getChildAt(i).setSelected(i == index);
        }
        // commitNow puts the fragment in place before select returns, so its views exist as soon
        // as a tab click ends.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragments[index]).commitNow();
    }
}
