/*
 * Backs the order review list. Each row shows one product's thumbnail and name, a star bar, an
 * editable comment and a nested horizontal list of picked photos. addData appends review models,
 * and rows write star and text edits straight back into them, so mList holds the review being
 * built. Each row owns its own PostImageAdapter. Model edits and the add and delete taps are
 * reported to OnStatusListener with the product's adapter position, so the host can pick or remove
 * photos and refresh.
 */
package com.zb.yuepin.ui.pinglun;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zb.yuepin.Config;
import com.zb.yuepin.R;
import com.zb.yuepin.entity.Comment;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单评价：每个商品一行，包括星级、评价内容和最多 5 张图片
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The view holders' listeners write edits into these Comment objects by position.
     */
    private List<Comment> mList = new ArrayList<>();
    private OnStatusListener onStatusListener;

    public CommentAdapter(Context context) {
        mContext = context;
    }

    /**
     * Appends, so calling it twice with the same items shows them twice.
     */
    public void addData(List<Comment> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnStatusListener(OnStatusListener onStatusListener) {
        this.onStatusListener = onStatusListener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Comment comment = mList.get(position);
        // The thumbnail URL is the thumb prefix plus the product path. A failed load shows the
        // no_banner drawable.
        Glide.with(mContext).load(Config.URL_YUEPIN_PHOTO_THUMB + comment.getGoodsurl()).error(R.drawable.no_banner).into(holder.ivGoods);
        holder.tvName.setText(comment.getGoodsname());
        holder.starBar.setStarRating(comment.getStar());
        // Setting the text fires this row's TextWatcher. It returns early because the text equals
        // the model's comment, so binding is not reported as an edit.
        holder.etComment.setText(comment.getGoodscomment());
        // Hands the product's photo list to the nested adapter. A null list shows only the add
        // cell.
        holder.imageAdapter.setList(comment.getCommentImgs());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivGoods;
        TextView tvName;
        StarBarView starBar;
        EditText etComment;
        PostImageAdapter imageAdapter;

        /**
         * Listeners are attached once per holder and find their item through getAdapterPosition,
         * so a recycled holder edits whichever product it is currently bound to.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ivGoods = itemView.findViewById(R.id.iv_goods);
            tvName = itemView.findViewById(R.id.tv_goods_name);
            starBar = itemView.findViewById(R.id.sbv_starbar);
            etComment = itemView.findViewById(R.id.et_comment);
            RecyclerView recyclerPhoto = itemView.findViewById(R.id.recycler_photo);
            recyclerPhoto.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            imageAdapter = new PostImageAdapter(mContext);
            recyclerPhoto.setAdapter(imageAdapter);

            // The new star value is written into the model before the host is told.
            starBar.setOnStarChangeListener(star -> {
                mList.get(getAdapterPosition()).setStar(star);
                if (onStatusListener != null) {
                    onStatusListener.onSetListener(getAdapterPosition());
                }
            });
            etComment.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    int position = getAdapterPosition();
                    // Skips unbound holders and text equal to the stored comment, which filters
                    // out the echo from setText during binding.
                    if (position == RecyclerView.NO_POSITION || s.toString().equals(mList.get(position).getGoodscomment())) {
                        return;
                    }
                    mList.get(position).setGoodscomment(s.toString());
                    if (onStatusListener != null) {
                        onStatusListener.onSetListener(position);
                    }
                }
            });
            imageAdapter.setOnImageListener(new PostImageAdapter.OnImageListener() {
                @Override
                public void onAdd() {
                    if (onStatusListener != null) {
                        // Reports the product position, not a photo index. The host decides how
                        // images get added.
                        onStatusListener.onSetStatusListener(getAdapterPosition());
                    }
                }

                @Override
                public void onDelete(int imgPos) {
                    if (onStatusListener != null) {
                        // Pairs the product position with the tapped photo's index in that
                        // product's photo list.
                        onStatusListener.onDeleteListener(getAdapterPosition(), imgPos);
                    }
                }
            });
        }
    }

    public interface OnStatusListener {
        /**
         * 星级或评价内容有改动
         */
        void onSetListener(int pos);

        /**
         * 点了添加图片
         */
        void onSetStatusListener(int pos);

        /**
         * 删除第 pos 个商品的第 imgPos 张图片
         */
        void onDeleteListener(int pos, int imgPos);
    }
}
