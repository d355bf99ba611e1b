/*
 * Binds MainMenu rows to one inflated layout and chooses which of its four child views are visible
 * from the row's type code. getView reuses a recycled row view when it is given one and keeps its
 * child lookups in a holder stored as the view's tag. It then points the shared AQuery at that row
 * to set visibility, icon and text. Type 1 shows the icon and title, type 2 shows only the avatar,
 * and any other type shows only the group header text. Every branch sets all four visibilities, so
 * a view reused from a row of another type is fully reset.
 */
package com.pelvano.gallerylibrary.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.pelvano.gallerylibrary.R;
import com.pelvano.gallerylibrary.models.MainMenu;

import java.util.List;

public class MainMenuAdapter extends ArrayAdapter<MainMenu> {

    /**
     * Holds the same list that is passed to the ArrayAdapter constructor, and getView reads rows
     * from it by position.
     */
    private List<MainMenu> objects;
    private AQuery listAq;
    /**
     * The layout is inflated for every row type, so it must contain all four child ids that
     * getView looks up.
     */
    private int resource;
    private LayoutInflater mInflater;

    public MainMenuAdapter(Context context, int textViewResourceId,
                           List<MainMenu> objects, AQuery inListAq) {
        super(context, textViewResourceId, objects);
        this.objects = objects;
        this.resource = textViewResourceId;
        this.listAq = inListAq;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        MainMenuViewHolder holder;
        // A new view is inflated and its children are looked up only when there is no recycled
        // view, and the tag then caches those lookups for later reuse.
        if (v == null) {
            v = mInflater.inflate(resource, null);
            holder = new MainMenuViewHolder();
            holder.imageAvatar = (ImageView) v.findViewById(R.id.imageAvatar);
            holder.imageIcon = (ImageView) v.findViewById(R.id.imageIcon);
            holder.textMenu = (TextView) v.findViewById(R.id.textMenu);
            holder.textGroupMenu = (TextView) v.findViewById(R.id.textGroupMenu);
            v.setTag(holder);
        } else {
            holder = (MainMenuViewHolder) v.getTag();
        }

        MainMenu obj = objects.get(position);
        // Rebinds the shared AQuery to this row view before it is used to update the holder's
        // children.
        AQuery aq = this.listAq.recycle(v);
        if (null != obj) {
            if (obj.getTypeMenu() == 1) {
                aq.id(holder.imageAvatar).getImageView().setVisibility(View.GONE);
                aq.id(holder.imageIcon).getImageView().setVisibility(View.VISIBLE);
                aq.id(holder.textMenu).getTextView().setVisibility(View.VISIBLE);
                aq.id(holder.textGroupMenu).getTextView().setVisibility(View.GONE);
                // The icon comes from the drawable resource id stored in the row.
                aq.id(holder.imageIcon).image(obj.getIconDrawable());
                aq.id(holder.textMenu).text(obj.getTitle());
            }else if(obj.getTypeMenu() == 2){
                aq.id(holder.imageAvatar).getImageView().setVisibility(View.VISIBLE);
                aq.id(holder.imageIcon).getImageView().setVisibility(View.GONE);
                aq.id(holder.textMenu).getTextView().setVisibility(View.GONE);
                aq.id(holder.textGroupMenu).getTextView().setVisibility(View.GONE);
            }else {
                aq.id(holder.imageAvatar).getImageView().setVisibility(View.GONE);
                aq.id(holder.imageIcon).getImageView().setVisibility(View.GONE);
                aq.id(holder.textMenu).getTextView().setVisibility(View.GONE);
                aq.id(holder.textGroupMenu).getTextView().setVisibility(View.VISIBLE);
                aq.id(holder.textGroupMenu).text(obj.getTitle());
            }

        }

        return v;
    }

    /**
     * Caches the four child views of one row so that a reused view skips findViewById.
     */
    static class MainMenuViewHolder {
        ImageView imageAvatar;
        ImageView imageIcon;
        TextView textMenu;
        TextView textGroupMenu;
    }
}
