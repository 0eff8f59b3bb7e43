/*
 * Shows each HuahModel as an item_huah row with only its name in tvName. The data list and click
 * handling come from BaseQuickAdapter.
 */
package hua.recognition.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hua.recognition.circle.R;
import hua.recognition.circle.entity.HuahModel;

public class ItemAdapter extends BaseQuickAdapter<HuahModel, BaseViewHolder> {
    public ItemAdapter() {
        super(R.layout.item_huah);
    }

    @Override
    protected void convert(BaseViewHolder holder, HuahModel item) {
        holder.setText(R.id.tvName, item.getName());
    }
}
