package ui.Fragments.Vacancies.filters.treeHolders;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.unnamed.b.atv.model.TreeNode;

/**
 * Shows a filter tree node as a check box, checked as the filter screen restored the node's
 * selection: ticking it selects the node, and the tree's selected nodes are what the filter reads back.
 */
public class SelectableItemHolder extends TreeNode.BaseNodeViewHolder<IconTreeItemHolder.IconTreeItem> {

    private CheckBox checkBox;

    public SelectableItemHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(final TreeNode node, IconTreeItemHolder.IconTreeItem value) {
        checkBox = new CheckBox(context);
        checkBox.setText(value.text);
        checkBox.setPadding(checkBox.getPaddingLeft() + 24 * (value.level - 1),
                checkBox.getPaddingTop(), checkBox.getPaddingRight(), checkBox.getPaddingBottom());
        checkBox.setChecked(node.isSelected());
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> node.setSelected(isChecked));
        return checkBox;
    }

    @Override
    public void toggleSelectionMode(boolean editModeEnabled) {
        if (checkBox != null) {
            checkBox.setChecked(mNode.isSelected());
        }
    }
}
