/*
 * Shows each recognition result as a row with its name and its score as a whole percentage.
 */
package hua.recognition.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hua.recognition.circle.R;
import hua.recognition.circle.entity.RecognitionResultItem;

import java.util.Locale;

public class ResultAdapter extends BaseQuickAdapter<RecognitionResultItem, BaseViewHolder> {
    public ResultAdapter() {
        super(R.layout.item_result);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecognitionResultItem item) {
        // The score is scaled by 100 and rounded: 0.8734 becomes "87%". Locale.ROOT keeps the
        // output the same whatever the device locale.
        holder.setText(R.id.tvName, item.getName())
                .setText(R.id.tvScore, String.format(Locale.ROOT, "%.0f%%", item.getScore() * 100));
    }
}
