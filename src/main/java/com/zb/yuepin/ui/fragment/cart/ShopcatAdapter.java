/*
 * Adapts a two-level cart for an ExpandableListView. Groups are brand entries, and each group's
 * goods are found in a map under the group's id. Row views change selection and edit mode directly
 * on the shared entity objects, then pass each action to one of three listener interfaces supplied
 * by the owner. A count typed in the dialog is written to the goods item before the owner is told
 * to refresh. All three listeners must be set before the user touches a row.
 */
package com.zb.yuepin.ui.fragment.cart;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zb.yuepin.Config;
import com.zb.yuepin.R;
import com.zb.yuepin.entity.CartGoodsInfo;
import com.zb.yuepin.entity.CartPinPaiInfo;
import com.zb.yuepin.utils.NumberUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车列表：组是品牌，子条目是商品
 */
public class ShopcatAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<CartPinPaiInfo> groups = new ArrayList<>();
    /**
     * Keyed by group id. Every id in groups must have a list here, or getChildrenCount and
     * getChild fail on the missing entry.
     */
    private Map<String, List<CartGoodsInfo>> childs = new HashMap<>();
    private CheckInterface checkInterface;
    private ModifyCountInterface modifyCountInterface;
    private GroupEditorListener groupEditorListener;

    public ShopcatAdapter(Context context) {
        mContext = context;
    }

    /**
     * 列表直接引用传入的集合，外部修改后调用 notifyDataSetChanged 即可
     */
    public void setNewData(List<CartPinPaiInfo> groups, Map<String, List<CartGoodsInfo>> childs) {
        this.groups = groups;
        this.childs = childs;
        notifyDataSetChanged();
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    public void setGroupEditorListener(GroupEditorListener groupEditorListener) {
        this.groupEditorListener = groupEditorListener;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childs.get(groups.get(groupPosition).getId()).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The group position picks the brand, and the child position picks the goods within that
        // brand's list in its stored order.
        return childs.get(groups.get(groupPosition).getId()).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so rows are rebound by position after
        // every data change.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Rows are recycled, so every view state and listener below is set again on each bind and
        // never carries over from another row.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shopcat_group, parent, false);
        }
        final CartPinPaiInfo group = groups.get(groupPosition);
        CheckBox cbGroup = convertView.findViewById(R.id.cb_group);
        TextView tvName = convertView.findViewById(R.id.tv_group_name);
        TextView tvEdit = convertView.findViewById(R.id.tv_group_edit);
        tvName.setText(group.getName());
        cbGroup.setChecked(group.isChoosed());
        // The handler reads the box's new state and stores it on the entity, so a rebind shows the
        // same state. It then tells the owner the group position and the new state.
        cbGroup.setOnClickListener(v -> {
            group.setChoosed(((CheckBox) v).isChecked());
            checkInterface.checkGroup(groupPosition, ((CheckBox) v).isChecked());
        });
        tvEdit.setText(group.isActionBarEditor() ? "完成" : "编辑");
        // Flipping edit mode refreshes all rows, so this group's children switch between count
        // controls and the delete button. The owner is then told which group changed.
        tvEdit.setOnClickListener(v -> {
            group.setActionBarEditor(!group.isActionBarEditor());
            notifyDataSetChanged();
            groupEditorListener.groupEditor(groupPosition);
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shopcat_product, parent, false);
        }
        final CartPinPaiInfo group = groups.get(groupPosition);
        // Goes through getChild, so the same map lookup and its precondition apply.
        final CartGoodsInfo good = (CartGoodsInfo) getChild(groupPosition, childPosition);
        final CheckBox cbChild = convertView.findViewById(R.id.cb_child);
        ImageView ivGoods = convertView.findViewById(R.id.iv_goods);
        TextView tvName = convertView.findViewById(R.id.tv_goods_name);
        TextView tvGuige = convertView.findViewById(R.id.tv_goods_guige);
        TextView tvPrice = convertView.findViewById(R.id.tv_goods_price);
        View viewCount = convertView.findViewById(R.id.view_count);
        TextView tvReduce = convertView.findViewById(R.id.tv_reduce);
        final TextView tvCount = convertView.findViewById(R.id.tv_count);
        TextView tvAdd = convertView.findViewById(R.id.tv_add);
        TextView tvDelete = convertView.findViewById(R.id.tv_delete);

        // The thumbnail URL is the thumb base URL plus the item's image path; a failed load shows
        // the no_banner drawable.
        Glide.with(mContext).load(Config.URL_YUEPIN_PHOTO_THUMB + good.getImageUrl()).error(R.drawable.no_banner).into(ivGoods);
        tvName.setText(good.getName());
        tvGuige.setText(good.getGuige());
        tvPrice.setText("¥" + NumberUtils.formatNumber(good.getPrice()));
        // Appending "" turns the int into text, because setText with a bare int would be read as a
        // string resource id.
        tvCount.setText(good.getCount() + "");
        cbChild.setChecked(good.isChoosed());

        // 编辑状态下显示删除，否则显示数量加减
        if (group.isActionBarEditor()) {
            viewCount.setVisibility(View.GONE);
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            viewCount.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.GONE);
        }

        cbChild.setOnClickListener(v -> {
            good.setChoosed(((CheckBox) v).isChecked());
            checkInterface.checkChild(groupPosition, childPosition, ((CheckBox) v).isChecked());
        });
        // The checkbox state is read when the button is clicked, not at bind time, and is passed
        // along with the count view the owner updates.
        tvAdd.setOnClickListener(v -> modifyCountInterface.doIncrease(groupPosition, childPosition, tvCount, cbChild.isChecked()));
        tvReduce.setOnClickListener(v -> modifyCountInterface.doDecrease(groupPosition, childPosition, tvCount, cbChild.isChecked()));
        tvCount.setOnClickListener(v -> showCountDialog(groupPosition, childPosition, tvCount, cbChild.isChecked()));
        tvDelete.setOnClickListener(v -> modifyCountInterface.childDelete(groupPosition, childPosition));
        return convertView;
    }

    /**
     * 直接输入购买数量
     */
    private void showCountDialog(final int groupPosition, final int childPosition, final TextView tvCount, final boolean isChecked) {
        final CartGoodsInfo good = (CartGoodsInfo) getChild(groupPosition, childPosition);
        final EditText editText = new EditText(mContext);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setText(good.getCount() + "");
        new AlertDialog.Builder(mContext)
                .setTitle("修改购买数量")
                .setView(editText)
                .setPositiveButton("确定", (dialog, which) -> {
                    String text = editText.getText().toString().trim();
                    // Empty text or a value below 1, such as "0", shows a toast and returns,
                    // leaving the count unchanged.
                    if (TextUtils.isEmpty(text) || Integer.parseInt(text) < 1) {
                        UtilTool.toast(mContext, "数量不能小于1");
                        return;
                    }
                    good.setCount(Integer.parseInt(text));
                    // isChecked was captured when the count was tapped, not when OK is pressed.
                    modifyCountInterface.doUpdate(groupPosition, childPosition, tvCount, isChecked);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows receive item clicks from the list view.
        return true;
    }

    /**
     * 复选框
     */
    public interface CheckInterface {
        /**
         * 组选框状态改变
         */
        void checkGroup(int groupPosition, boolean isChecked);

        /**
         * 子选框状态改变
         */
        void checkChild(int groupPosition, int childPosition, boolean isChecked);
    }

    /**
     * 改变数量
     */
    public interface ModifyCountInterface {
        /**
         * 增加数量
         *
         * @param showCountView 显示数量的 TextView
         */
        void doIncrease(int groupPosition, int childPosition, View showCountView, boolean isChecked);

        /**
         * Same parameters as doIncrease, for the minus button.
         */
        void doDecrease(int groupPosition, int childPosition, View showCountView, boolean isChecked);

        /**
         * 数量已写入商品，更新显示
         */
        void doUpdate(int groupPosition, int childPosition, View showCountView, boolean isChecked);

        /**
         * 删除子条目
         */
        void childDelete(int groupPosition, int childPosition);
    }

    /**
     * 组的编辑按钮
     */
    public interface GroupEditorListener {
        /**
         * Called after the group's edit flag has been flipped and the list refreshed.
         */
        void groupEditor(int groupPosition);
    }
}
