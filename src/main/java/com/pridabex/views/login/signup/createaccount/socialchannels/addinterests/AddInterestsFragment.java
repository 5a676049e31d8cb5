/*
 * Final sign-up step: fetches the interests, shows them in a two-column grid under a full-width
 * header, and submits the sign-up with the chosen interest ids. onActivityCreated starts
 * FetchInterestsPresenter and sets up the grid, and onInterestListSuccess builds the adapter from
 * the returned list. Continue runs setInterests, which collects the checked interests, writes
 * their ids into the SignupUser from the arguments and calls SignUpPresenter with the social flag.
 * onSignUpSuccess then reports step 3 to the listener with no user. A retry refetches while no
 * list has arrived and resubmits otherwise.
 */
package com.pridabex.views.login.signup.createaccount.socialchannels.addinterests;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvivik.recycleview.AppRecyclerView;
import com.wooclub.R;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.login.EmailPasswordErrorBaseFragment;
import com.pridabex.views.login.signup.registeruser.OnStepCompleteListener;
import com.pridabex.widgets.AppTextView;

import io.swagger.client.model.Interests;
import io.swagger.client.model.SignupUser;
import io.swagger.client.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Signup step for choosing interests
 */
public class AddInterestsFragment extends EmailPasswordErrorBaseFragment implements FetchInterestContract.View, View
        .OnClickListener, SignUpContract.View {

    private static final String USER_DETAIL = "USER_DETAIL";
    private static final String IS_SOCIAL = "IS_SOCIAL";
    private OnStepCompleteListener mListener;
    //text view
    private TextView tvProceedSignUp;
    private AppRecyclerView rvInterestList;
    private AddInterestAdapter interestAdapter;
    /**
     * Starts empty and is replaced by the fetched list; onRetryClick uses whether it is empty to
     * choose between refetching and submitting.
     */
    private List<Interests> mInterestsList = new ArrayList<>();
    /**
     * setInterests writes the chosen ids into this user before the sign-up call.
     */
    private SignupUser userModel;
    private boolean isSocial;

    public AddInterestsFragment() {
    }

    /**
     * Create the fragment for the given signup user
     *
     * @param userIdentity User being signed up
     * @return fragment instance
     */
    public static BaseFragment getFragment(SignupUser userIdentity, boolean isSocial, OnStepCompleteListener
            listener) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(USER_DETAIL, userIdentity);
        bundle.putBoolean(IS_SOCIAL, isSocial);
        AddInterestsFragment fragment = new AddInterestsFragment();
        fragment.setListener(listener);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setListener(OnStepCompleteListener listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_interests, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // The arguments are read here, so setInterests and the sign-up call rely on onViewCreated
        // having run.
        userModel = (SignupUser) getArguments().getSerializable(USER_DETAIL);
        isSocial = getArguments().getBoolean(IS_SOCIAL);
        // A page the system recreates has lost its listener: the sign-up pager holding it is that
        // listener.
        if (mListener == null) mListener = (OnStepCompleteListener) getParentFragment();

        tvProceedSignUp = (AppTextView) view.findViewById(R.id.fragment_add_interests_tv_continue);
        tvProceedSignUp.setOnClickListener(this);
        rvInterestList = (AppRecyclerView) view.findViewById(R.id.fragment_add_interests_rv_interests);
        tvProceedSignUp = (AppTextView) view.findViewById(R.id.fragment_add_interests_tv_continue);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvProceedSignUp.setOnClickListener(this);

        // The fetch starts on every onActivityCreated, so a recreated view loads the list again;
        // the result arrives in onInterestListSuccess.
        FetchInterestsPresenter fetchInterestsPresenter = new FetchInterestsPresenter(getBaseActivity(), this);
        fetchInterestsPresenter.getAllInterests();

        final GridLayoutManager layoutManager = new GridLayoutManager(getBaseActivity(), 2);
        // Position 0 is the adapter's header and spans both columns; each interest takes one
        // column, so positions 1 and 2 share the first row below the header.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 2;
                }
                return 1;
            }
        });
        rvInterestList.setLayoutManager(layoutManager);
    }

    @Override
    public void onInterestListSuccess(List<Interests> mInterests) {
        mInterestsList = mInterests;
        // The adapter sorts this list by name in place and toggles isChecked on its items, so
        // mInterestsList is the same sorted list object.
        interestAdapter = new AddInterestAdapter(mInterestsList);
        rvInterestList.setAdapter(interestAdapter);
    }

    @Override
    public void onClick(View v) {
        setInterests();
    }

    /**
     * A local list here shadows the field and copies the adapter's list, where clicks have toggled
     * isChecked. With no adapter yet, or no checked interest, the key_error_interest snack bar is
     * shown and nothing is sent. Example: three interests with only the second checked give a
     * one-element id list.
     */
    private void setInterests() {
        List<Interests> mInterestsList = new ArrayList<>();
        if (interestAdapter == null) {
            showSnackBar(R.string.key_error_interest);
            return;
        }
        mInterestsList.addAll(interestAdapter.getSelectedInterests());
        List<Integer> selectedInterests = new ArrayList<>();
        for (Interests mInterests : mInterestsList) {
            // A null isChecked counts as not selected.
            if (null != mInterests.getIsChecked() && mInterests.getIsChecked())
                selectedInterests.add(mInterests.getId());
        }

        if (selectedInterests.isEmpty()) {
            showSnackBar(R.string.key_error_interest);
            return;
        }

        userModel.setInterests(selectedInterests);
        SignUpPresenter signUpPresenter = new SignUpPresenter(getActivity(), this);
        signUpPresenter.signUp(userModel, isSocial);
    }

    @Override
    public void onSignUpSuccess(User user, String token) {
        // Step 3 passes no user, unlike the social-links step, which passes the updated one.
        mListener.onStepComplete(3, null);
    }

    @Override
    public void onRetryClick() {
        if (mInterestsList.isEmpty()) {
            FetchInterestsPresenter fetchInterestsPresenter = new FetchInterestsPresenter(getActivity(), this);
            fetchInterestsPresenter.getAllInterests();
        } else {
            setInterests();
        }
    }
}
