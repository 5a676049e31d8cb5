/*
 * Flattens its sections into one list in insertion order; every position lookup walks the
 * sections, adding up getSectionItemsTotal until the position falls inside one. A view type is a
 * section's even base plus 0 for its header or 1 for its items, and onCreateViewHolder finds the
 * section from that base and inflates its layout.
 */
package com.renvivik.sectionrecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Adapter showing several sections one after another, each with its header then its items. Every
 * section gets its own pair of view types (header, item), so sections may use different layouts.
 */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPES_PER_SECTION = 2;

    private final LinkedHashMap<String, StatelessSection> sections = new LinkedHashMap<>();
    /**
     * Maps each tag to its even base view type. viewTypeCount only grows, so bases are never
     * reused after a removal.
     */
    private final Map<String, Integer> sectionViewTypes = new HashMap<>();
    private int viewTypeCount;

    /**
     * Adds a section under a generated tag and returns that tag.
     */
    public String addSection(StatelessSection section) {
        String tag = UUID.randomUUID().toString();
        addSection(tag, section);
        return tag;
    }

    /**
     * Adds a section at the end; a section already under the same tag is replaced in its place.
     */
    public void addSection(String tag, StatelessSection section) {
        // Putting an existing key keeps the LinkedHashMap order, but the section gets a fresh base
        // view type.
        sections.put(tag, section);
        sectionViewTypes.put(tag, viewTypeCount);
        // For example, the first section gets types 0 and 1, and the second gets 2 and 3.
        viewTypeCount += VIEW_TYPES_PER_SECTION;
    }

    public void removeSection(String tag) {
        sections.remove(tag);
        sectionViewTypes.remove(tag);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (StatelessSection section : sections.values()) {
            // The total includes header rows.
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int start = 0;
        for (Map.Entry<String, StatelessSection> entry : sections.entrySet()) {
            StatelessSection section = entry.getValue();
            int total = section.getSectionItemsTotal();
            if (position < start + total) {
                // For example, with a section of a header plus 3 items followed by one of 2 items
                // and no header, position 0 is type 0, 1 to 3 are type 1, and 4 to 5 are type 3.
                boolean header = section.hasHeader() && position == start;
                return sectionViewTypes.get(entry.getKey()) + (header ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM);
            }
            start += total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rounds down to the even base; for example, type 3 gives base 2.
        int base = viewType - viewType % VIEW_TYPES_PER_SECTION;
        for (Map.Entry<String, Integer> entry : sectionViewTypes.entrySet()) {
            // The Integer value is unboxed and compared with the int base.
            if (entry.getValue() == base) {
                StatelessSection section = sections.get(entry.getKey());
                boolean header = viewType - base == VIEW_TYPE_HEADER;
                View view = LayoutInflater.from(parent.getContext()).inflate(
                        header ? section.getHeaderResourceId() : section.getItemResourceId(), parent, false);
                return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
            }
        }
        throw new IllegalArgumentException("Invalid view type " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int start = 0;
        for (StatelessSection section : sections.values()) {
            int total = section.getSectionItemsTotal();
            if (position < start + total) {
                // Removes the header row so items count from 0. For example, position 5 in a
                // section that starts at 4 with a header binds item 0.
                int inSection = position - start;
                if (section.hasHeader()) {
                    if (inSection == 0) {
                        section.onBindHeaderViewHolder(holder);
                        return;
                    }
                    inSection--;
                }
                section.onBindItemViewHolder(holder, inSection);
                return;
            }
            start += total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }
}
