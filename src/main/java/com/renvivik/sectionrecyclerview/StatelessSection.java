/*
 * Base class for one section. Subclasses supply the item count, item holder and item binding,
 * while the layout ids and header presence come from SectionParameters. The adapter sizes the
 * section with getSectionItemsTotal and calls the header methods only when a header layout was
 * set.
 */
package com.renvivik.sectionrecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * One section of a SectionedRecyclerViewAdapter: an optional header row followed by
 * getContentItemsTotal() item rows. Item positions passed in are relative to the section.
 */
public abstract class StatelessSection {
    private final SectionParameters parameters;

    public StatelessSection(SectionParameters parameters) {
        this.parameters = parameters;
    }

    final boolean hasHeader() {
        return parameters.headerResourceId != null;
    }

    final int getHeaderResourceId() {
        // Unboxes headerResourceId, so it is reached only for sections where hasHeader is true.
        return parameters.headerResourceId;
    }

    final int getItemResourceId() {
        return parameters.itemResourceId;
    }

    /**
     * Rows this section takes in the adapter, header included.
     */
    final int getSectionItemsTotal() {
        return getContentItemsTotal() + (hasHeader() ? 1 : 0);
    }

    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        // Default header holder: an empty anonymous subclass, since RecyclerView.ViewHolder is
        // abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /**
     * Does nothing by default, which suits a header whose layout needs no data.
     */
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }
}
