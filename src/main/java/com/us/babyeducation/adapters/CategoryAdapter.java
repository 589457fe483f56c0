/*
 * Fills one grid cell per Category. Each cell's image, title and background color come from
 * resources that all share the category's name. A lock icon shows unless the category is one of
 * the two always-open keys or AccessState.fullAccess is set. Cells are recycled through a
 * ViewHolder stored as the view's tag.
 */
package com.us.babyeducation.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.us.babyeducation.R;

import app.home.core.models.Category;

import java.util.List;

import store.access.state.AccessState;

public class CategoryAdapter extends BaseAdapter {

    public Context context;
    public LayoutInflater inflater;
    public List<Category> categories;

    public CategoryAdapter(Context context, List<Category> categories) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the Category; callers needing the category look it up
        // in categories.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means there is no cell to recycle, so one is inflated and its child views
        // are cached in the tag; a recycled view reuses its cached holder.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_grid_catagories, viewGroup, false);
            holder.tvTitle = view.findViewById(R.id.tvTitle);
            holder.img = view.findViewById(R.id.img);
            holder.imgLock = view.findViewById(R.id.imgLock);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // A name such as c10 must exist as a drawable, a string and a color resource.
        // getIdentifier returns 0 for a missing one, and getString(0) below then throws
        // Resources.NotFoundException.
        int imageResourceId = context.getResources().getIdentifier(categories.get(i).getName(), "drawable", context.getPackageName());
        holder.img.setImageResource(imageResourceId);

        int titleResourceId = context.getResources().getIdentifier(categories.get(i).getName(), "string", context.getPackageName());
        holder.tvTitle.setText(context.getString(titleResourceId));

        int colorResourceId = context.getResources().getIdentifier(categories.get(i).getName(), "color", context.getPackageName());
        view.setBackgroundResource(colorResourceId);
        String key = categories.get(i).getName();
        // The comparison ignores case, so C10 and c10 both stay unlocked. The static flag is read
        // each time a cell is bound, so a cell shows a change in access only when it is bound
        // again.
        if (key.equalsIgnoreCase("c13") || key.equalsIgnoreCase("c10") || AccessState.fullAccess) {
            holder.imgLock.setVisibility(View.GONE);
        } else {
            holder.imgLock.setVisibility(View.VISIBLE);
        }
        return view;
    }

    static class ViewHolder {
        public ImageView img, imgLock;
        public TextView tvTitle;
    }
}
