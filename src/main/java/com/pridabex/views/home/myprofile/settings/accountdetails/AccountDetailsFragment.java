/*
 * Shows and edits the user's payout account: account number, holder and bank. In one country the
 * screen loads a bank list first and only then fetches the saved details, so the stored bank id
 * can be turned into a name. Other countries fetch the details directly and type the bank name.
 * Loaded details make the screen read-only, with the toolbar button reading edit. Pressing it
 * restores editing and relabels it save, and pressing it again submits through
 * AccountDetailPresenter. bankCode carries the chosen bank id between the picker, the loaded
 * details and the save call.
 */
package com.pridabex.views.home.myprofile.settings.accountdetails;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.method.KeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridabex.utils.Constants;
import com.wooclub.R;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.login.signup.createaccount.CategoriesDialog;
import com.pridabex.views.login.signup.createaccount.SelectedCategoryListener;
import com.pridabex.views.model.CategoryInfo;
import com.pridabex.widgets.AppEditText;
import com.pridabex.widgets.AppSpannableTextView;
import com.pridabex.widgets.AppTextView;

import io.swagger.client.model.AccountDetailRequest;
import io.swagger.client.model.Bank;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for showing account details of the user
 */

public class AccountDetailsFragment extends BaseFragment implements View.OnClickListener, AcountDetailContract.View, ListBanksContract.View, FetchAccountDetailContract.View {

    private AppEditText etAccountNumber, etBankName, etAccountHolder;
    private View ivDropDown, llBankName;
    private AppTextView tvBankName;
    private TextView tvSave;
    /**
     * -1 means no bank is chosen. It changes only through the picker dialog or by matching loaded
     * details against listBanks. Outside the bank-list country it stays -1, and the typed name is
     * used instead.
     */
    private int bankCode = -1;
    /**
     * Listeners are captured from the fields just before onSuccess sets them to null, and the edit
     * branch of callApi puts them back. They stay null until details have loaded.
     */
    private KeyListener bankNameKeyListener, accountHolderKeyListener, accountNumberKeyListener;
    /**
     * Filled only by listBanks. The dropdown click does nothing while this list is empty.
     */
    private List<Bank> listBanks = new ArrayList<>();

    public static Fragment getFragment() {
        return new AccountDetailsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account_details, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AppSpannableTextView) view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_title)).setText(getLangString(R.string.key_account_details));
        etAccountNumber = view.findViewById(R.id.fragment_account_details_et_account_number);
        etAccountHolder = view.findViewById(R.id.fragment_account_details_et_account_holder);
        tvBankName = view.findViewById(R.id.fragment_account_details_tv_bank_name);
        tvSave = view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_save);
        ivDropDown = view.findViewById(R.id.fragment_account_details_iv_drop_down);
        llBankName = view.findViewById(R.id.fragment_account_details_ll_bank_name);
        llBankName.setOnClickListener(this);
        etBankName = view.findViewById(R.id.fragment_account_details_et_bank_name);

        view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_cancel).setOnClickListener(this);
        tvSave.setOnClickListener(this);
        view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_cancel).setVisibility(View.VISIBLE);
        tvSave.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvBankName.setHint(getLangString(R.string.key_select_bank_name));
        // The country decides both which bank input is visible and the load order. The bank list
        // must arrive before the details so that setText can resolve the bank id.
        if (getPreferenceManager().getInt("KEY_CATALOG_COUNTRY", 0) == Constants.KOREA_COUNTRY_CODE) {
            llBankName.setVisibility(View.VISIBLE);
            etBankName.setVisibility(View.GONE);
            callBanksApi();
        } else {
            llBankName.setVisibility(View.GONE);
            etBankName.setVisibility(View.VISIBLE);
            // true opens the progress dialog here, because no earlier request has opened one on
            // this path.
            new FetchAccountDetailPresenter(getContext(), this).fetchDetails(true);
        }
    }

    private void callBanksApi() {
        new ListBanksPresenter(getContext(), this).getBanks();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_cancel:
                getBaseActivity().onBackPressed();
                break;
            case R.id.toolbar_save:
                callApi();
                break;
            case R.id.fragment_account_details_ll_bank_name:
                if (!listBanks.isEmpty())
                    callBanksDialog();
        }
    }

    /**
     * Builds picker items from listBanks and pre-selects the one whose name matches the current
     * label, ignoring case; for example, the label "city bank" selects "City Bank". A non-null
     * pick sets both the label and bankCode. A null result changes nothing.
     */
    private void callBanksDialog() {
        List<CategoryInfo> categoryInfoList = new ArrayList<>(listBanks.size());
        for (Bank bank : listBanks) {
            CategoryInfo categoryInfo = new CategoryInfo();
            categoryInfo.setName(bank.getName());
            categoryInfo.setId(bank.getId());
            categoryInfo.setSelected(tvBankName.getText().toString().equalsIgnoreCase(bank.getName()));
            categoryInfoList.add(categoryInfo);
        }
        new CategoriesDialog(getActivity(), categoryInfoList, getLangString(R.string.key_select_bank_name), new SelectedCategoryListener() {
            @Override
            public void selectedValue(CategoryInfo categoryInfo) {
                if (categoryInfo != null) {
                    // Clears any earlier error before the new name is shown.
                    tvBankName.setError(null);
                    tvBankName.setText(categoryInfo.getName());
                    bankCode = categoryInfo.getId();
                }
            }
        }, false).show();
    }

    private void callApi() {
        // The button label drives the two-step flow: "edit" unlocks the fields, and any other
        // label saves.
        if (tvSave.getText().toString().equalsIgnoreCase(getLangString(R.string.key_edit))) {
            tvSave.setText(getLangString(R.string.key_save));
            etBankName.setTextColor(ContextCompat.getColor(getContext(), R.color.colorLightBlack));
            etAccountNumber.setTextColor(ContextCompat.getColor(getContext(), R.color.colorLightBlack));
            etAccountHolder.setTextColor(ContextCompat.getColor(getContext(), R.color.colorLightBlack));
            tvBankName.setTextColor(ContextCompat.getColor(getContext(), R.color.colorLightBlack));

            etBankName.setKeyListener(bankNameKeyListener);
            etAccountNumber.setKeyListener(accountNumberKeyListener);
            etAccountHolder.setKeyListener(accountHolderKeyListener);
            // onSuccess removed the dropdown click listener, so it must be set again for the
            // picker to open.
            llBankName.setOnClickListener(this);

            // Moves focus to the account number and puts the cursor at the end of its text.
            etAccountNumber.requestFocus();
            etAccountNumber.setSelection(etAccountNumber.getText().length());
            ivDropDown.setVisibility(View.VISIBLE);
        } else {
            // Old errors are cleared first so that onError marks only the field failing this
            // attempt.
            etAccountNumber.setError(null);
            etAccountHolder.setError(null);
            etBankName.setError(null);
            // A new presenter is made for each save. The current bankCode goes with it, which is
            // -1 when nothing was picked.
            new AccountDetailPresenter(getActivity(), this).saveData(etAccountNumber.getTrimmedText(), etAccountHolder.getTrimmedText(), bankCode, etBankName.getTrimmedText());
        }
    }

    @Override
    public void onSaveDetailsSuccess() {
        getBaseActivity().onBackPressed();
    }

    @Override
    public void onError(int error) {
        // Text fields get focus and an inline error. A missing bank id is shown as a message
        // instead, because the bank label is not an edit field.
        switch (error) {
            case Constants.AccountDetails.EMPTY_ACCOUNT_NUMBER:
                etAccountNumber.requestFocus();
                etAccountNumber.setError(getLangString(R.string.key_error_mandatory_field));
                break;
            case Constants.AccountDetails.EMPTY_ACCOUNT_HOLDER:
                etAccountHolder.requestFocus();
                etAccountHolder.setError(getLangString(R.string.key_error_mandatory_field));
                break;
            case Constants.AccountDetails.EMPTY_BANK_ID:
                showMessage(getLangString(R.string.key_bank_is_mandatory));
                break;
            case Constants.AccountDetails.EMPTY_BANK_NAME:
                etBankName.requestFocus();
                etBankName.setError(getLangString(R.string.key_error_mandatory_field));
                break;
        }

    }

    @Override
    public void onRetryClick() {
        refreshFragment(getBaseActivity().getCurrentFragment().getFragmentManager());
    }

    @Override
    public void listBanks(List<Bank> banks) {
        listBanks.clear();
        listBanks.addAll(banks);
        // false, because the banks request already opened the progress dialog, and the details
        // response closes it.
        new FetchAccountDetailPresenter(getContext(), this).fetchDetails(false);
    }

    @Override
    public void onSuccess(AccountDetailRequest data) {
        // A null payload leaves the screen editable and unchanged.
        if (data != null) {
            tvSave.setText(getLangString(R.string.key_edit));
            etBankName.setTextColor(ContextCompat.getColor(getContext(), R.color.colorHintText));
            etAccountNumber.setTextColor(ContextCompat.getColor(getContext(), R.color.colorHintText));
            etAccountHolder.setTextColor(ContextCompat.getColor(getContext(), R.color.colorHintText));
            tvBankName.setTextColor(ContextCompat.getColor(getContext(), R.color.colorHintText));

            // displaying info
            etAccountNumber.setText(data.getAccountNumber());
            etAccountHolder.setText(data.getAccountHolder());
            if (getPreferenceManager().getInt("KEY_CATALOG_COUNTRY", 0) == Constants.KOREA_COUNTRY_CODE) {
                setText(data);
            } else {
                etBankName.setText(data.getBankName());
            }

            // keep the listeners so editing can be re-enabled, then make the fields read-only
            bankNameKeyListener = etBankName.getKeyListener();
            accountHolderKeyListener = etAccountHolder.getKeyListener();
            accountNumberKeyListener = etAccountNumber.getKeyListener();

            // Null key listeners make the fields ignore typing while their text stays visible.
            etBankName.setKeyListener(null);
            etAccountNumber.setKeyListener(null);
            etAccountHolder.setKeyListener(null);
            llBankName.setOnClickListener(null);
            ivDropDown.setVisibility(View.GONE);
        }
    }

    /**
     * Finds the bank whose id equals the saved one and shows its name. If none matches, the label
     * and bankCode stay as they were.
     */
    private void setText(AccountDetailRequest data) {
        for (Bank bank : listBanks) {
            if (bank.getId().intValue() == data.getBank().intValue()) {
                tvBankName.setText(bank.getName());
                bankCode = data.getBank();
                break;
            }
        }
    }
}
