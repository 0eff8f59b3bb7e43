/*
 * Keeps its own copy of a media list and renders each entry as a card: a picture loaded by Glide
 * and the file's name. removeCard drops one card and refreshes the stack.
 */
package hua.recognition.circle.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quexin.pickmedialib.MediaModel;

import hua.recognition.circle.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The cards of StackCardsView: each shows a media file's picture and its file name.
 */
public class CardAdapter extends BaseAdapter {
    private final List<MediaModel> data = new ArrayList<>();

    /**
     * Replaces all cards with the entries of the given list. Later changes to the caller's list
     * don't reach the adapter, and a null list throws.
     */
    public void setData(List<MediaModel> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void removeCard(int index) {
        // The index must be in range. Later cards shift down by one, and since ids are positions,
        // their ids shift too.
        data.remove(index);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public MediaModel getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View card = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false);
        // The text shows only the last path segment: "/storage/Pictures/a.jpg" gives "a.jpg",
        // which CardsTest reads back as the card text.
        String path = getItem(position).getPath();
        Glide.with(card).load(path).into((ImageView) card.findViewById(R.id.ivCard));
        ((TextView) card.findViewById(R.id.tvCard)).setText(new File(path).getName());
        return card;
    }
}
