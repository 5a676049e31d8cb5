package io.github.yavski.fabspeeddial;

import android.content.Context;
import android.support.design.internal.NavigationMenu;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the FabSpeedDial library (not served here): a floating action button that opens
 * the items of a menu above it. The menu comes from the layout attribute app:fabMenu; tapping the
 * button opens or closes the items, tapping an item reports it to the MenuListener and closes
 * them. Each item row has the id of its menu item.
 */
public class FabSpeedDial extends FrameLayout {

    private final NavigationMenu menu;
    private final LinearLayout menuItemsLayout;
    private MenuListener menuListener;
    private boolean menuOpen;

    public FabSpeedDial(Context context) {
        this(context, null);
    }

    public FabSpeedDial(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FabSpeedDial(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        menu = new NavigationMenu(context);
        int menuRes = getMenuResource(attrs);
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, menu);
        }

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.END);
        // The button is always fixed at bottom-end. The library places it by the app:fabGravity
        // attribute and opens the items above or below it to match.
        addView(column, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));

        menuItemsLayout = new LinearLayout(context);
        menuItemsLayout.setOrientation(LinearLayout.VERTICAL);
        menuItemsLayout.setGravity(Gravity.END);
        menuItemsLayout.setVisibility(GONE);
        column.addView(menuItemsLayout);

        FloatingActionButton fab = new FloatingActionButton(context);
        // The icon is always the platform's add icon. The library takes it from the
        // app:fabDrawable attribute, along with tints that this stub ignores.
        fab.setImageResource(android.R.drawable.ic_input_add);
        fab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuOpen) {
                    closeMenu();
                } else {
                    openMenu();
                }
            }
        });
        column.addView(fab);
    }

    /**
     * Told when the items open, when one is chosen and when they close.
     */
    public interface MenuListener {
        /**
         * @return whether the items are shown
         */
        boolean onPrepareMenu(NavigationMenu navigationMenu);

        boolean onMenuItemSelected(MenuItem menuItem);

        void onMenuClosed();
    }

    private static int getMenuResource(AttributeSet attrs) {
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("fabMenu".equals(attrs.getAttributeName(i))) {
                    return attrs.getAttributeResourceValue(i, 0);
                }
            }
        }
        return 0;
    }

    public void setMenuListener(MenuListener menuListener) {
        this.menuListener = menuListener;
    }

    /**
     * Shows a row for each visible menu item, above the button.
     */
    public void openMenu() {
        if (menuOpen || (menuListener != null && !menuListener.onPrepareMenu(menu))) {
            return;
        }
        menuItemsLayout.removeAllViews();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible()) {
                menuItemsLayout.addView(createItemRow(item));
            }
        }
        menuItemsLayout.setVisibility(VISIBLE);
        menuOpen = true;
    }

    public void closeMenu() {
        if (!menuOpen) {
            return;
        }
        menuItemsLayout.setVisibility(GONE);
        menuOpen = false;
        if (menuListener != null) {
            menuListener.onMenuClosed();
        }
    }

    private View createItemRow(final MenuItem item) {
        LinearLayout row = new LinearLayout(getContext());
        row.setId(item.getItemId());
        row.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        OnClickListener onClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener != null) {
                    menuListener.onMenuItemSelected(item);
                }
                closeMenu();
            }
        };
        row.setOnClickListener(onClick);

        TextView title = new TextView(getContext());
        title.setText(item.getTitle());
        row.addView(title);

        FloatingActionButton miniFab = new FloatingActionButton(getContext());
        miniFab.setSize(FloatingActionButton.SIZE_MINI);
        miniFab.setImageDrawable(item.getIcon());
        miniFab.setContentDescription(item.getTitle());
        miniFab.setOnClickListener(onClick);
        row.addView(miniFab);
        return row;
    }
}
