/*
 * Shows a list of CategoryInfo values in a dialog and hands the tapped value back to the caller's
 * listener. The constructor sizes the window and copies the list; onCreate builds the view,
 * creating a CategoriesAdapter with the dialog itself as listener and registering the dialog as
 * the search box's TextWatcher. Typing filters the adapter, and a tap in the adapter reaches
 * selectedValue, which forwards the value, hides the keyboard and closes the dialog. The
 * isCountriesDialog flag turns on the search box, its underline and full-screen height.
 */
package com.pridabex.views.login.signup.createaccount;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wooclub.R;
import com.pridabex.views.model.CategoryInfo;
import com.pridabex.widgets.AppEditText;

import java.util.ArrayList;
import java.util.List;

public class CategoriesDialog extends Dialog implements SelectedCategoryListener,
        TextWatcher {

    private Context mContext;
    private String title;
    private boolean isCountriesDialog;
    private List<CategoryInfo> listValues;
    private CategoriesAdapter defaultAdapter;
    private SelectedCategoryListener selectedCategoryListener;

    /**
     * To display the categories dialog
     *
     * @param context                  Activity Context
     * @param listValues               values to list
     * @param title                    dialog title
     * @param selectedCategoryListener selection listener interface
     * @param isCountriesDialog        enable/disable search box
     */
    public CategoriesDialog(Context context, List<CategoryInfo> listValues, String title,
                          SelectedCategoryListener selectedCategoryListener,
                          boolean isCountriesDialog) {
        super(context);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // The countries dialog fills the screen height to leave room for its searchable list;
            // other lists wrap their content.
            wlp.height = isCountriesDialog ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
        }
        setCanceledOnTouchOutside(true);
        mContext = context;
        this.title = title;
        // The list is copied but the CategoryInfo objects are shared, so selection flags set by
        // the adapter show on the caller's objects too.
        this.listValues = new ArrayList<>(listValues.size());
        this.listValues.addAll(listValues);
        this.selectedCategoryListener = selectedCategoryListener;
        this.isCountriesDialog = isCountriesDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_categories);
        if (getWindow() != null) {
            // A transparent window background leaves only the layout's own drawing visible.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        initView();
    }

    private void initView() {
        ((TextView) findViewById(R.id.layout_move_options_tv_header)).setText(title);
        findViewById(R.id.layout_categories_adapter_iv_underline)
                .setVisibility(isCountriesDialog ? View.VISIBLE : View.GONE);
        AppEditText etSearch = findViewById(R.id.layout_categories_et_search);
        RelativeLayout rlParent = findViewById(R.id.layout_parent);
        etSearch.setVisibility(isCountriesDialog ? View.VISIBLE : View.GONE);
        RecyclerView rvList = findViewById(R.id.layout_move_options_rv_values);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        rvList.setItemAnimator(new DefaultItemAnimator());
        // With the dialog as the adapter's listener, row taps come back through selectedValue.
        defaultAdapter = new CategoriesAdapter(mContext, listValues,this);
        rvList.setAdapter(defaultAdapter);
        etSearch.addTextChangedListener(this);
        // Scrolls so a preselected entry is visible on open; if several are marked selected, the
        // last one wins because each match scrolls again.
        for (int i = 0; i < listValues.size(); i++) {
            if (listValues.get(i).isSelected()) {
                rvList.scrollToPosition(i);
            }
        }
        // Tapping the outer layout closes the dialog without a selection, like touching outside
        // it.
        rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void selectedValue(CategoryInfo categoryInfo) {
        // The value is forwarded first, then the keyboard is hidden while focus is still in the
        // dialog, and only then is the dialog dismissed.
        selectedCategoryListener.selectedValue(categoryInfo);
        hideKeyBoard();
        dismiss();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //leave empty
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //leave empty
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The adapter exists only once onCreate has run initView.
        if (defaultAdapter != null) {
            // the adapter matches against lower-cased values
            String text = s.toString().trim().toLowerCase();
            defaultAdapter.filter(text);
        }
    }

    public void hideKeyBoard() {
        // The keyboard is hidden through the focused view's window token, so nothing happens when
        // no view in the dialog has focus.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager)
                    mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        }
    }
}
