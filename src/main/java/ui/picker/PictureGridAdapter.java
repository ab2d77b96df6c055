/*
 * Shows picked media as a grid of thumbnails, with one extra add cell at the end while fewer than
 * maxCount items are held. Both cell kinds inflate the same layout, and onBindViewHolder tells
 * them apart by position: it either sets the add icon and its click hook, or loads the thumbnail
 * with Glide and wires the delete and item clicks. The adapter copies the entries it is given into
 * its own list. setData replaces that list wholesale, while the delete button and removeItem
 * remove one entry and notify the change. Clicks on the add cell and on pictures reach the caller
 * through OnItemClickListener.
 */
package ui.picker;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velrobex.meeting.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class PictureGridAdapter extends RecyclerView.Adapter<PictureGridAdapter.PictureViewHolder> {


    /**
     * The constructor and setData copy entries into this list, but getData returns this same list,
     * so changes made through it send no notifications.
     */
    public final ArrayList<LocalMedia> data = new ArrayList<>();

    public final LayoutInflater inflater;
    /**
     * The add cell is shown only while the list holds fewer items than this.
     */
    public int maxCount = 3;


    public PictureGridAdapter(Context context, List<LocalMedia> data) {
        this.inflater = LayoutInflater.from(context);
        this.data.addAll(data);
    }


    @Override
    public int getItemViewType(int position) {

        if (isAddPosition(position)) {
            return TYPE_ADD;
        }
        return TYPE_PICTURE;

    }

    @Override
    public PictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types share one layout; the type only changes how onBindViewHolder fills it.
        View view = inflater.inflate(R.layout.gv_filter_image, parent, false);
        return new PictureViewHolder(view);
    }

    @Override
    public int getItemCount() {

        // Example: maxCount 3 with 2 items gives 3 cells (2 pictures plus the add cell); with 3 or
        // more items the add cell is dropped.
        if (data.size() < maxCount) {
            return data.size() + 1;
        }
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NotNull PictureViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.imageView.setImageResource(R.mipmap.icon_imgadd);

            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onAddClick();
                    }
                }
            });

            // A recycled holder may have shown a picture before, so the delete icon is hidden here
            // and shown again in the picture branch.
            holder.deleteView.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteView.setVisibility(View.VISIBLE);

            holder.deleteView.setOnClickListener(v -> onDeleteClick(holder, v));
            // The item click is attached only if a listener exists at bind time, so a listener set
            // later applies only to cells bound afterwards.
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> onPictureClick(holder, v));
            }

            LocalMedia media = data.get(position);
            String realPath = media.getAvailablePath();

            boolean isContent = PictureMimeType.isContent(realPath);
            // Content paths are loaded as a Uri unless the media was cropped or compressed
            Object source = isContent && !media.isCut() && !media.isCompressed()
                    ? Uri.parse(realPath) : realPath;

            // The placeholder color shows while loading, and ALL keeps both the source data and
            // the transformed image in Glide's disk cache.
            Glide.with(holder.itemView.getContext())
                    .load(source)
                    .centerCrop()
                    .placeholder(R.color.bg_color_n7)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.imageView);
        }
    }

    private void onPictureClick(PictureViewHolder holder, View v) {
        // The add cell comes last, so the absolute position equals the data index for every
        // picture.
        final int position = holder.getAbsoluteAdapterPosition();
        onItemClickListener.onItemClick(v, position);
    }

    private void onDeleteClick(PictureViewHolder holder, View v) {

        final int position = holder.getAbsoluteAdapterPosition();
        // Ignores a holder that is no longer bound (NO_POSITION) or whose position is past the
        // data.
        if (position != RecyclerView.NO_POSITION && data.size() > position) {
            data.remove(position);
            notifyItemRemoved(position);
            // Rebinds the cells from the removed position onward so that their positions line up;
            // the count is taken after the removal.
            notifyItemRangeChanged(position, data.size());
        }
    }



    /**
     * When the list is full, getItemCount leaves this slot out, so no such position is bound.
     */
    public final boolean isAddPosition(int position) {
        return position == data.size();
    }


    public static final int TYPE_ADD = 1;

    public static final int TYPE_PICTURE = 2;
    public static final String TAG = "PictureSelector";

    public void onDetach() {
    }

    public interface OnItemClickListener {
        void onAddClick();

        void onItemClick(View v, int position);
    }


    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * The adapter is not notified here, so the add cell appears or disappears only on the next
     * refresh.
     */
    public void setMaxCount(int count) {
        this.maxCount = count;
    }

    /**
     * Removes the entry without any notify call, so the caller must refresh the adapter itself.
     */
    public void removeAt(int position) {
        if (position < data.size()) {
            data.remove(position);
        }
    }

    /**
     * A null list empties the grid, which leaves only the add cell when maxCount is above zero.
     */
    public void setData(List<LocalMedia> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public ArrayList<LocalMedia> getData() {
        return data;
    }


    /**
     * Uses the same checks and notifications as the delete button, for callers that hold a
     * position.
     */
    public void removeItem(int position) {
        try {
            if (position == RecyclerView.NO_POSITION || data.size() <= position) {
                return;
            }

            data.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, data.size());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public int getDataSize() {
        return data.size();
    }

    public int getMaxCount() {
        return maxCount;
    }


    public static class PictureViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView deleteView;
        public TextView durationView;

        /**
         * Looks up the image, delete and duration views once, so binding doesn't search the view
         * tree again.
         */
        public PictureViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.fiv);
            deleteView = itemView.findViewById(R.id.iv_del);
            durationView = itemView.findViewById(R.id.tv_duration);
        }
    }
}
