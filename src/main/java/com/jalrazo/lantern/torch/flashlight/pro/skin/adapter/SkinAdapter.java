/*
 * Supplies the grid cells for a list of skins and tracks which one is selected. setSkins stores
 * the list and remembers the first skin flagged as selected. getView sizes each cell for two
 * columns and shows its icon and, if selected, its border. onSkinClicked moves the selected flag,
 * saves the skin id in PrefsManager, redraws the grid and posts SkinChangedEvent. The selected
 * flag lives on the Skin objects, so the list passed in is changed in place.
 */
package com.jalrazo.lantern.torch.flashlight.pro.skin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jalrazo.lantern.torch.flashlight.pro.R;
import com.jalrazo.lantern.torch.flashlight.pro.util.PrefsManager;
import com.jalrazo.lantern.torch.flashlight.pro.util.ScreenUtil;
import com.jalrazo.lantern.torch.flashlight.pro.skin.bean.Skin;
import com.jalrazo.lantern.torch.flashlight.pro.skin.event.SkinChangedEvent;

import java.util.List;

public class SkinAdapter extends BaseAdapter {

    private List<Skin> skins;
    /**
     * Points to the skin currently flagged as selected. It is compared by id so that clicking it
     * again does nothing.
     */
    private Skin selectedSkin;

    private LayoutInflater inflater;

    private int itemWidth;
    private int itemHeight;

    public SkinAdapter(Context context) {
        inflater = LayoutInflater.from(context);

        // Fits two columns with three 12dp gaps at the left, middle and right. For example, on a
        // 1080 px screen where 12dp is 36 px: (1080 - 108) / 2 = 486 px wide, and 1.8 × 486 =
        // 874.8, truncated to 874 px tall.
        itemWidth = (ScreenUtil.getScreenWidth() - ScreenUtil.dpToPx(12.0F) * 3) / 2;
        itemHeight = (int) (1.8f * itemWidth);
    }

    public void setSkins(List<Skin> skins) {
        this.skins = skins;

        // Only the first flagged skin is taken. If none is flagged, selectedSkin keeps whatever it
        // held before.
        for (Skin skin : skins) {
            if (skin.isSelected()) {
                selectedSkin = skin;
                break;
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return skins == null ? 0 : skins.size();
    }

    @Override
    public Skin getItem(int position) {
        return skins == null ? null : skins.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SkinViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.skin_grid_item, parent, false);
            // The fixed cell size is set only when a view is inflated. Recycled views keep the
            // size they were given.
            convertView.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemHeight));
            holder = new SkinViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SkinViewHolder) convertView.getTag();
        }

        holder.bind(getItem(position));
        return convertView;
    }

    public void onSkinClicked(int position) {
        Skin skin = getItem(position);

        // A click on the skin that is already selected, matched by id, does nothing. Nothing is
        // saved, redrawn or posted.
        if (selectedSkin == null || skin == null || selectedSkin.getId() != skin.getId()) {
            if (skin != null) {
                skin.setSelected(true);
                if (selectedSkin != null) {
                    selectedSkin.setSelected(false);
                }
                selectedSkin = skin;
                PrefsManager.getInstance().setSkin(selectedSkin.getId());
                notifyDataSetChanged();
                // The event is posted only after the preference is saved, so anything that reacts
                // to it and reads PrefsManager gets the new skin id.
                new SkinChangedEvent().post();
            }
        }
    }

    private class SkinViewHolder {
        private ImageView iconView;
        private View borderView;

        public SkinViewHolder(View containerView) {
            iconView = containerView.findViewById(R.id.icon_view);
            borderView = containerView.findViewById(R.id.border_view);
        }

        /**
         * The border is drawn only for the selected skin and uses that skin's own border resource.
         * Other cells hide it with GONE.
         */
        public void bind(Skin skin) {
            iconView.setImageResource(skin.getIconResId());
            if (skin.isSelected()) {
                borderView.setVisibility(View.VISIBLE);
                borderView.setBackgroundResource(skin.getBorderResId());
            } else {
                borderView.setVisibility(View.GONE);
            }
        }
    }
}
