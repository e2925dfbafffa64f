/*
 * Flattens sections into one RecyclerView row list through a cached index. buildIndex asks the
 * section callbacks once, stores each section's first position and row count, and keeps the total
 * until notifyAllSectionsDataSetChanged clears it. Every position helper and getItemCount read
 * that index, so counts that change without the reset leave positions stale. getItemViewType packs
 * a user type above a base row kind, and the create and bind methods unpack both to pick the hook.
 */
package com.belralor.lormetra.core.helper.view.stickyheaders;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A RecyclerView adapter of sections: each section shows an optional header (followed by an empty "ghost"
 * header row of no height, where a sticky header would rest), its items and an optional footer. Subclasses
 * give the counts and build and bind the rows per section; positions are translated both ways.
 */
public class SectioningAdapter extends RecyclerView.Adapter<SectioningAdapter.ViewHolder> {

    /**
     * Base row kinds live in the low byte of every view type, and the subclass's user type sits in
     * the bits above.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_GHOST_HEADER = 1;
    public static final int TYPE_ITEM = 2;
    public static final int TYPE_FOOTER = 3;

    /**
     * Example: an item with user type 3 gets (3 << 8) | 2 = 770; then 770 >> 8 gives 3 and 770 &
     * 0xFF gives TYPE_ITEM. A user type comes back unchanged only if it fits in 24 signed bits,
     * since the shift drops the top 8.
     */
    private static final int USER_TYPE_SHIFT = 8;
    private static final int BASE_TYPE_MASK = 0xFF;

    /**
     * onBindViewHolder writes section and numberOfItemsInSection just before it calls the bind
     * hook, so they hold values only once the holder is bound.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private int section;
        private int numberOfItemsInSection;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public int getSection() {
            return section;
        }

        public int getNumberOfItemsInSection() {
            return numberOfItemsInSection;
        }

        /**
         * False here; each holder subclass below overrides one of these three and ItemViewHolder
         * none, so a holder reports its row kind without its view type.
         */
        public boolean isHeader() {
            return false;
        }

        public boolean isGhostHeader() {
            return false;
        }

        public boolean isFooter() {
            return false;
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        /**
         * The item's index within its section, not counting header rows; it is set just before
         * onBindItemViewHolder runs.
         */
        private int positionInSection;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        public int getPositionInSection() {
            return positionInSection;
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public boolean isHeader() {
            return true;
        }
    }

    public static class GhostHeaderViewHolder extends ViewHolder {
        public GhostHeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public boolean isGhostHeader() {
            return true;
        }
    }

    public static class FooterViewHolder extends ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public boolean isFooter() {
            return true;
        }
    }

    /** One section's place in the adapter. */
    private static class SectionInfo {
        int adapterPosition;
        int numberOfItems;
        /**
         * Rows of the section: its items, plus 2 for a header and its ghost row, plus 1 for a
         * footer.
         */
        int length;
        boolean hasHeader;
        boolean hasFooter;
    }

    private final ArrayList<SectionInfo> sections = new ArrayList<>();
    /**
     * -1 marks the index as not built; zero or more means sections and totalLength are current,
     * even when there are no rows.
     */
    private int totalLength = -1;

    /**
     * With these default hooks the adapter has no sections and so no rows.
     */
    public int getNumberOfSections() {
        return 0;
    }

    public int getNumberOfItemsInSection(int sectionIndex) {
        return 0;
    }

    public boolean doesSectionHaveHeader(int sectionIndex) {
        return false;
    }

    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    public int getSectionHeaderUserType(int sectionIndex) {
        return 0;
    }

    public int getSectionItemUserType(int sectionIndex, int itemIndex) {
        return 0;
    }

    public int getSectionFooterUserType(int sectionIndex) {
        return 0;
    }

    /**
     * A subclass that reports items, headers or footers must override the matching create hook,
     * since these defaults build no holder.
     */
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType) {
        return null;
    }

    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
        return null;
    }

    public FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerUserType) {
        return null;
    }

    /**
     * Full width and zero height, so the ghost row holds a position but takes no visible space.
     */
    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        View ghost = new View(parent.getContext());
        ghost.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return new GhostHeaderViewHolder(ghost);
    }

    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemUserType) {
    }

    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerUserType) {
    }

    public void onBindFooterViewHolder(FooterViewHolder viewHolder, int sectionIndex, int footerUserType) {
    }

    public void onBindGhostHeaderViewHolder(GhostHeaderViewHolder viewHolder, int sectionIndex) {
    }

    /** Re-reads every section's counts and redraws the list. */
    public void notifyAllSectionsDataSetChanged() {
        // Clearing the cache first makes the next getItemCount rebuild the index from fresh
        // counts.
        totalLength = -1;
        notifyDataSetChanged();
    }

    /**
     * Example: section 0 with a header, 3 items and a footer gets position 0 and length 6 (rows 0
     * to 5); section 1 with 2 items and neither gets position 6 and length 2; totalLength is 8.
     */
    private void buildIndex() {
        if (totalLength >= 0) {
            return;
        }
        sections.clear();
        int position = 0;
        for (int s = 0, n = getNumberOfSections(); s < n; s++) {
            SectionInfo info = new SectionInfo();
            info.adapterPosition = position;
            info.hasHeader = doesSectionHaveHeader(s);
            info.hasFooter = doesSectionHaveFooter(s);
            info.numberOfItems = getNumberOfItemsInSection(s);
            info.length = info.numberOfItems + (info.hasHeader ? 2 : 0) + (info.hasFooter ? 1 : 0);
            sections.add(info);
            position += info.length;
        }
        totalLength = position;
    }

    /** The section that holds the row at adapterPosition, or -1 when there is none. */
    public int getSectionForAdapterPosition(int adapterPosition) {
        buildIndex();
        // A linear scan; a negative position, or one at or past totalLength, matches no section
        // and gives -1.
        for (int s = 0; s < sections.size(); s++) {
            SectionInfo info = sections.get(s);
            if (adapterPosition >= info.adapterPosition && adapterPosition < info.adapterPosition + info.length) {
                return s;
            }
        }
        return -1;
    }

    /** The adapter position of an item of a section, or -1 when the section or item doesn't exist. */
    public int getAdapterPositionForSectionItem(int sectionIndex, int itemIndex) {
        buildIndex();
        if (sectionIndex < 0 || sectionIndex >= sections.size()) {
            return -1;
        }
        SectionInfo info = sections.get(sectionIndex);
        if (itemIndex < 0 || itemIndex >= info.numberOfItems) {
            return -1;
        }
        // Skips the header and ghost rows: in the buildIndex example, item 2 of section 0 is 0 + 2
        // + 2 = 4, and item 1 of section 1 is 7.
        return info.adapterPosition + (info.hasHeader ? 2 : 0) + itemIndex;
    }

    /** The adapter position of a section's header, or -1 when it has none. */
    public int getAdapterPositionForSectionHeader(int sectionIndex) {
        buildIndex();
        if (sectionIndex < 0 || sectionIndex >= sections.size() || !sections.get(sectionIndex).hasHeader) {
            return -1;
        }
        return sections.get(sectionIndex).adapterPosition;
    }

    @Override
    public int getItemCount() {
        buildIndex();
        return totalLength;
    }

    @Override
    public int getItemViewType(int position) {
        // The position must be a row of the adapter, since s indexes sections unchecked; this call
        // also builds the index that sections.get needs.
        int s = getSectionForAdapterPosition(position);
        SectionInfo info = sections.get(s);
        int offset = position - info.adapterPosition;
        // Offset 0 is the header and 1 its ghost, then the items, then the footer. In section 0 of
        // the buildIndex example, offset 5 gives item 3, which is not below 3, so the row is the
        // footer.
        if (info.hasHeader && offset == 0) {
            return (getSectionHeaderUserType(s) << USER_TYPE_SHIFT) | TYPE_HEADER;
        }
        if (info.hasHeader && offset == 1) {
            return TYPE_GHOST_HEADER;
        }
        int item = offset - (info.hasHeader ? 2 : 0);
        if (item < info.numberOfItems) {
            return (getSectionItemUserType(s, item) << USER_TYPE_SHIFT) | TYPE_ITEM;
        }
        return (getSectionFooterUserType(s) << USER_TYPE_SHIFT) | TYPE_FOOTER;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The shift is arithmetic, so a user type comes back with its sign; only TYPE_ITEM reaches
        // the default branch.
        int userType = viewType >> USER_TYPE_SHIFT;
        switch (viewType & BASE_TYPE_MASK) {
            case TYPE_HEADER:
                return onCreateHeaderViewHolder(parent, userType);
            case TYPE_GHOST_HEADER:
                return onCreateGhostHeaderViewHolder(parent);
            case TYPE_FOOTER:
                return onCreateFooterViewHolder(parent, userType);
            default:
                return onCreateItemViewHolder(parent, userType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int s = getSectionForAdapterPosition(position);
        SectionInfo info = sections.get(s);
        holder.section = s;
        holder.numberOfItemsInSection = info.numberOfItems;
        // Routes by the view type the holder was created with, so each cast matches the holder its
        // create hook built.
        int viewType = holder.getItemViewType();
        int userType = viewType >> USER_TYPE_SHIFT;
        switch (viewType & BASE_TYPE_MASK) {
            case TYPE_HEADER:
                onBindHeaderViewHolder((HeaderViewHolder) holder, s, userType);
                break;
            case TYPE_GHOST_HEADER:
                onBindGhostHeaderViewHolder((GhostHeaderViewHolder) holder, s);
                break;
            case TYPE_FOOTER:
                onBindFooterViewHolder((FooterViewHolder) holder, s, userType);
                break;
            default:
                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                // Row position minus section start minus the header rows: in the buildIndex
                // example, position 4 gives 4 - 0 - 2 = 2.
                itemHolder.positionInSection = position - info.adapterPosition - (info.hasHeader ? 2 : 0);
                onBindItemViewHolder(itemHolder, s, itemHolder.positionInSection, userType);
                break;
        }
    }
}
