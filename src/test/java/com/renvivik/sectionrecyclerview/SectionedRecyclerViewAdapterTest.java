/*
 * Checks, under Robolectric, that SectionedRecyclerViewAdapter numbers positions as each section's
 * header followed by its items, in the order the sections were added. It also checks that view
 * types tell headers, items and sections apart, and that removing a section shifts the later
 * positions down. The local Section records every bind into the shared bound list, so the bind
 * order can be read back as one string.
 */
package com.renvivik.sectionrecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class SectionedRecyclerViewAdapterTest {

    /**
     * Gets one string per bind call across all sections, in call order; it is cleared before the
     * second bind so that only binds made after the removal count.
     */
    private final List<String> bound = new ArrayList<>();

    private class Section extends StatelessSection {
        private final String name;
        private final int items;

        Section(String name, int items) {
            // Giving a header layout is what makes a header take a position of its own, which the
            // expected "a header" and "b header" entries depend on.
            super(new SectionParameters.Builder(android.R.layout.simple_list_item_1)
                    .headerResourceId(android.R.layout.simple_list_item_2).build());
            this.name = name;
            this.items = items;
        }

        @Override
        public int getContentItemsTotal() {
            return items;
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            // Anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            // position is the index within this section's items, not the adapter position: adapter
            // position 4 is bound as "b0".
            bound.add(name + position);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            bound.add(name + " header");
        }
    }

    @Test
    public void positionsRunThroughEachSectionsHeaderThenItems() {
        SectionedRecyclerViewAdapter adapter = new SectionedRecyclerViewAdapter();
        // The one-argument addSection returns the key it chose, which is kept so the section can
        // be removed later.
        String first = adapter.addSection(new Section("a", 2));
        adapter.addSection("b", new Section("b", 3));
        // One holder is reused for every bind, since Section's bind methods ignore it and only the
        // position decides what is recorded.
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(new View(RuntimeEnvironment.getApplication())) {
        };

        // 7 = (1 header + 2 items) + (1 header + 3 items).
        assertEquals(7, adapter.getItemCount());
        for (int position = 0; position < 7; position++) {
            adapter.onBindViewHolder(holder, position);
        }
        assertEquals("[a header, a0, a1, b header, b0, b1, b2]", bound.toString());
        // Header and item differ, two items of one section share a type, and a second section gets
        // its own types even though it uses the same layouts.
        assertNotEquals(adapter.getItemViewType(0), adapter.getItemViewType(1));
        assertEquals(adapter.getItemViewType(1), adapter.getItemViewType(2));
        assertNotEquals(adapter.getItemViewType(0), adapter.getItemViewType(3));
        assertNotEquals(adapter.getItemViewType(1), adapter.getItemViewType(4));

        adapter.removeSection(first);
        bound.clear();
        // With "a" gone, b's header is position 0 and position 1 is b's first item, so only "b0"
        // is recorded; the count is 1 + 3 = 4.
        adapter.onBindViewHolder(holder, 1);
        assertEquals(4, adapter.getItemCount());
        assertEquals("[b0]", bound.toString());
    }
}
