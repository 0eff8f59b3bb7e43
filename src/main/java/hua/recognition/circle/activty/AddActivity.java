/*
 * Adds or edits one HuahModel record. initView builds a top bar with back and save buttons and
 * starts from an empty model. If the intent carries an "id" extra, it loads that row through
 * LitePal and copies its fields into four text inputs and two seek bars. onSaveClick checks the
 * text inputs in order and stops at the first empty one with a toast. Otherwise it writes all six
 * values into the shared model field, saves it and closes the screen.
 */
package hua.recognition.circle.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import hua.recognition.circle.R;
import hua.recognition.circle.ViewIds;
import hua.recognition.circle.ad.AdBaseActivity;
import hua.recognition.circle.entity.HuahModel;

import org.litepal.LitePal;

public class AddActivity extends AdBaseActivity {

    /**
     * Shared by initView and onSaveClick as the record being edited: a new model, the row loaded
     * by id, or null after a failed lookup.
     */
    public HuahModel model;

    @Override
    protected int getLayoutId() { return R.layout.activity_add;
    }

    @Override
    protected void initView() {
        int topBarId = ViewIds.addTopBar;
        ((QMUITopBarLayout) this.findViewById(topBarId)).setTitle("添加小花");
        ((QMUITopBarLayout) this.findViewById(topBarId)).addLeftImageButton(R.mipmap.hhback
            , R.id.qmui_topbar_item_left_back).setOnClickListener(it -> AddActivity.onCancelClick(this, it));
        ((QMUITopBarLayout) this.findViewById(topBarId)).addRightTextButton("保存"
            , R.id.topbar_right_btn).setOnClickListener(it -> AddActivity.onSaveClick(this, it));

        // A fresh model is the default, so a screen opened without an id ends up saving a new
        // record.
        this.setModel(new HuahModel());
        if (getIntent().hasExtra("id")) {
            // The id is read with a fallback of 0 and bound as a string parameter of the query.
            // findFirst yields null when no row matches.
            this.setModel(LitePal.where("id = ?", String.valueOf(getIntent().getIntExtra("id", 0))).findFirst(HuahModel.class));
            // No row with that id leaves the fields blank; onSaveClick then saves a new record.
            if (this.getModel() != null) {
                ((EditText)findViewById(ViewIds.etName)).setText(this.getModel().getName());
                ((EditText)findViewById(ViewIds.etTime)).setText(this.getModel().getZztime());
                ((EditText)findViewById(ViewIds.etType)).setText(this.getModel().getZl());
                ((EditText)findViewById(ViewIds.etLocation)).setText(this.getModel().getDfs());
                ((AppCompatSeekBar)findViewById(ViewIds.sbGz)).setProgress(this.getModel().getGz());
                ((AppCompatSeekBar)findViewById(ViewIds.sbSf)).setProgress(this.getModel().getSf());
            }
        }

    }

    private static final void onCancelClick(AddActivity activity, View it) {
        activity.finish();
    }
    /**
     * Static helper that gets the activity passed in explicitly by the click lambda. The checks
     * run name, then time, then type, then location, so with all four empty only the name toast
     * shows.
     */
    private static final void onSaveClick(AddActivity activity, View it) {
        int name = ViewIds.etName;
        CharSequence nameText = ((EditText)activity.findViewById(name)).getText();
        boolean empty = nameText == null || nameText.length() == 0;
        // The same check-and-toast pattern repeats for each field below, reusing the empty flag.
        if (empty) {
            //排除 null 和 空字符串
            Toast nameToast = Toast.makeText(activity, "请先输入名字", Toast.LENGTH_SHORT);
            nameToast.show();
            return;
        }

        int time = ViewIds.etTime;
        CharSequence timeText = ((EditText)activity.findViewById(time)).getText();
         empty = timeText == null || timeText.length() == 0;
        if (empty) {
            //排除 null 和 空字符串
            Toast timeToast = Toast.makeText(activity, "请先输入时间", Toast.LENGTH_SHORT);
            timeToast.show();
            return;
        }

        int type = ViewIds.etType;
        CharSequence typeText = ((EditText)activity.findViewById(type)).getText();
        empty = typeText == null || typeText.length() == 0;
        if (empty) {
            //排除 null 和 空字符串
            Toast typeToast = Toast.makeText(activity, "请先输入种类", Toast.LENGTH_SHORT);
            typeToast.show();
            return;
        }

        int loc = ViewIds.etLocation;
        CharSequence locText = ((EditText)activity.findViewById(loc)).getText();
        empty = locText == null || locText.length() == 0;
        if (empty) {
            //排除 null 和 空字符串
            Toast locToast = Toast.makeText(activity, "请先输入位置", Toast.LENGTH_SHORT);
            locToast.show();
            return;
        }
        // Covers the null left by an id with no matching row, so the setters below always have a
        // model to fill.
        if (activity.getModel() == null) {
            activity.setModel(new HuahModel());
        }

        activity.getModel().setName(((EditText)activity.findViewById(name)).getText().toString());
        activity.getModel().setZztime(((EditText)activity.findViewById(time)).getText().toString());
        activity.getModel().setZl(((EditText)activity.findViewById(type)).getText().toString());
        activity.getModel().setDfs(((EditText)activity.findViewById(loc)).getText().toString());
        // Seek bar progress is stored unchanged in gz and sf, the same values initView restores
        // with setProgress.
        activity.getModel().setGz(((AppCompatSeekBar)activity.findViewById(ViewIds.sbGz)).getProgress());
        activity.getModel().setSf(((AppCompatSeekBar)activity.findViewById(ViewIds.sbSf)).getProgress());
        HuahModel current = activity.getModel();
        // LitePal's save updates the row when the model was loaded from the database and inserts
        // it otherwise.
        current.save();
        // finish only requests the close, so the activity is still a usable context for the toast
        // that follows.
        activity.finish();
        Toast savedToast = Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT);
        savedToast.show();
    }

    public final HuahModel getModel() {
        return this.model;
    }

    public final void setModel(HuahModel model) {
        this.model = model;
    }
}
