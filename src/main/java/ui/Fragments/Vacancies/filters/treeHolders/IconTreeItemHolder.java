package ui.Fragments.Vacancies.filters.treeHolders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.unnamed.b.atv.model.TreeNode;

/**
 * Shows a filter tree node as its text; expanding and collapsing are left to the tree view.
 */
public class IconTreeItemHolder extends TreeNode.BaseNodeViewHolder<IconTreeItemHolder.IconTreeItem> {

    public IconTreeItemHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(TreeNode node, IconTreeItem value) {
        TextView textView = new TextView(context);
        textView.setText(value.text);
        return textView;
    }

    /**
     * A filter tree entry: the icon, the shown text, the tree level, whether it starts checked,
     * the id the filter sends, and the group (vacancy status) it belongs to.
     */
    public static class IconTreeItem {
        public int icon;
        public String text;
        public int level;
        public boolean isChecked;
        public int id;
        public String groupName;

        public IconTreeItem(int icon, String text, int level, boolean isChecked, int id) {
            this(icon, text, level, isChecked, id, null);
        }

        public IconTreeItem(int icon, String text, int level, boolean isChecked, int id, String groupName) {
            this.icon = icon;
            this.text = text;
            this.level = level;
            this.isChecked = isChecked;
            this.id = id;
            this.groupName = groupName;
        }
    }
}
