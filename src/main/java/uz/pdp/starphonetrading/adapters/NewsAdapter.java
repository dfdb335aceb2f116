/*
 * Shows news items through RowAdapter with no operator colour, so it passes null and bind never
 * reads color. Each row gets a title, a text and an image that Picasso loads from the item's
 * address.
 */
package uz.pdp.starphonetrading.adapters;

import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import uz.pdp.starphonetrading.R;
import uz.pdp.starphonetrading.models.NewsData;

/**
 * News rows: image, title and text.
 */
public class NewsAdapter extends RowAdapter<NewsData> {

    public NewsAdapter(ArrayList<NewsData> data) {
        super(data, null, R.layout.item_news);
    }

    @Override
    protected void bind(View row, NewsData item, String lang) {
        text(row, R.id.title, item.getTitle());
        text(row, R.id.desc, item.getText());
        Picasso.get().load(item.getImg()).placeholder(R.drawable.placeholder).into((ImageView) row.findViewById(R.id.img));
    }
}
