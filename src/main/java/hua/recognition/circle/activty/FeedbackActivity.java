/*
 * Collects feedback text and contact details. initView sets the title and a back button.
 * onViewClick is wired to the submit button by the generated binding. It requires both inputs to
 * be non-empty before it shows a success tip, clears the content field and closes the screen.
 */
package hua.recognition.circle.activty;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import hua.recognition.circle.R;
import hua.recognition.circle.base.BaseActivity;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.etContent)
    EditText etContent;

    @BindView(R.id.etphonenum)
    EditText etphonenum;

    @OnClick({R.id.btnSubmit})
    public void onViewClick(View view) {
        if (view.getId() == R.id.btnSubmit) {
            // TextUtils.isEmpty treats only null and zero length as empty, so input made only of
            // spaces passes.
            if (TextUtils.isEmpty(etphonenum.getText())||TextUtils.isEmpty(etContent.getText())){
                showNoticeTip(etContent,"请先填写意见或者联系方式");
                return;
            }
            showSuccessTip(etContent,"提交成功");
            etContent.setText("");
            this.finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        topBar.setTitle("建议反馈");
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn)
                .setOnClickListener(FeedbackActivity.this::onBackClick);
    }

    private void onBackClick(View view){
        this.finish();
    }

}
