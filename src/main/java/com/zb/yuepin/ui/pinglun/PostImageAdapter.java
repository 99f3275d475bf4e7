/*
 * Lists the photos chosen for one review, each with a delete button, followed by an add cell while
 * fewer than MAX_COUNT are chosen. It only reports taps through OnImageListener. Adding or
 * removing photos is left to the listener, which then has to call setList or notify the adapter.
 */
package com.zb.yuepin.ui.pinglun;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.zb.yuepin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价里选好的图片，每张带删除按钮；不足 5 张时最后一格是添加按钮
 */
public class PostImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int MAX_COUNT = 5;
    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_ADD = 1;

    private Context mContext;
    private List<LocalMedia> mList = new ArrayList<>();
    private OnImageListener onImageListener;

    public PostImageAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<LocalMedia> list) {
        // Keeps the caller's list itself. A null list becomes an empty one, which shows only the
        // add cell.
        mList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void setOnImageListener(OnImageListener onImageListener) {
        this.onImageListener = onImageListener;
    }

    @Override
    public int getItemCount() {
        // Example: 3 photos give 4 cells, the last being the add cell. 5 photos give 5 cells and
        // no add cell.
        return mList.size() < MAX_COUNT ? mList.size() + 1 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any position past the photos is the add cell, which exists only below MAX_COUNT.
        return position < mList.size() ? TYPE_IMAGE : TYPE_ADD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_IMAGE ? R.layout.item_post_image : R.layout.item_post_image_add;
        View view = LayoutInflater.from(mContext).inflate(layout, parent, false);
        // Views are looked up at bind time, so a plain anonymous holder is enough.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.itemView.setOnClickListener(v -> {
                if (onImageListener != null) {
                    onImageListener.onAdd();
                }
            });
            return;
        }
        ImageView ivPhoto = holder.itemView.findViewById(R.id.iv_photo);
        Glide.with(mContext).load(mList.get(position).getPath()).error(R.drawable.no_banner).into(ivPhoto);
        holder.itemView.findViewById(R.id.tv_delete).setOnClickListener(v -> {
            if (onImageListener != null) {
                // Reads the position at click time. Photo cells come first, so it equals the
                // photo's index in the list.
                onImageListener.onDelete(holder.getAdapterPosition());
            }
        });
    }

    public interface OnImageListener {
        void onAdd();

        void onDelete(int imgPos);
    }
}
