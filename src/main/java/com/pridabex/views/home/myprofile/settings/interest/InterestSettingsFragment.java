/*
 * Shows every interest in a two-column grid, with the ones already in the user's profile
 * pre-checked, and saves or discards the choice from the toolbar. getFragment stores the profile
 * in the arguments, and onActivityCreated reads it back before it starts the interest fetch.
 * onInterestListSuccess marks the matching interests and builds the adapter. The save button
 * gathers the checked ids and passes them to UpdateInterestsPresenter. When that presenter reports
 * success, onInterestUpdate copies the adapter's selection into the profile object and navigates
 * back.
 */
package com.pridabex.views.home.myprofile.settings.interest;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvivik.recycleview.AppRecyclerView;
import com.wooclub.R;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.login.signup.createaccount.socialchannels.addinterests.FetchInterestContract;
import com.pridabex.views.login.signup.createaccount.socialchannels.addinterests.FetchInterestsPresenter;
import com.pridabex.widgets.AppSpannableTextView;

import io.swagger.client.model.Interests;
import io.swagger.client.model.UpdateUserInterests;
import io.swagger.client.model.UserProfile;

import java.util.ArrayList;
import java.util.List;

public class InterestSettingsFragment extends BaseFragment implements FetchInterestContract.View,
        UpdateInterestContract.View, View.OnClickListener {
    /**
     * Built in onActivityCreated; setInterests depends on it being set before the first save.
     */
    private UpdateInterestContract.Presenter updateInterestContract;
    private AppRecyclerView rvInterestList;
    /**
     * Stays empty until the fetch succeeds, and onRetryClick uses that emptiness to choose between
     * fetching again and saving again.
     */
    private List<Interests> mInterestsList = new ArrayList<>();
    /**
     * Null until the interest list arrives, so setInterests returns early if save is pressed
     * before then.
     */
    private UpdateInterestAdapter interestAdapter;
    /**
     * Read from the fragment arguments; onInterestUpdate replaces the interests on this same
     * object.
     */
    private UserProfile userProfile;

    /**
     * @param profile user profile whose interests are edited
     * @return new Fragment instance
     */
    public static Fragment getFragment(UserProfile profile) {
        Fragment interestSettingsFragment = new InterestSettingsFragment();
        Bundle bundle = new Bundle();
        // The key must match the one read in onActivityCreated, or the profile comes back null.
        bundle.putSerializable("user_profile", profile);
        interestSettingsFragment.setArguments(bundle);
        return interestSettingsFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_interests, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View viewToolBar                        = view.findViewById(R.id.toolbar);
        AppSpannableTextView textView = (AppSpannableTextView) viewToolBar.findViewById(R.id.toolbar_title);
        textView.setText(getLangString(R.string.key_interests));
        // The grid layout manager is attached later, in onActivityCreated.
        rvInterestList =  view.findViewById(R.id.fragment_add_interests_rv_interests);
        //Buttons
        viewToolBar.findViewById(R.id.toolbar_cancel).setOnClickListener(this);
        viewToolBar.findViewById(R.id.toolbar_save).setOnClickListener(this);
        viewToolBar.findViewById(R.id.toolbar_cancel).setVisibility(View.VISIBLE);
        viewToolBar.findViewById(R.id.toolbar_save).setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Assigned before the fetch starts because onInterestListSuccess compares every fetched
        // interest against this profile's interests.
        userProfile = (UserProfile) getArguments().getSerializable("user_profile");
        new FetchInterestsPresenter(getBaseActivity(), this).getAllInterests();
        GridLayoutManager layoutManager = new GridLayoutManager(getBaseActivity(), 2);
        updateInterestContract = new UpdateInterestsPresenter(getBaseActivity(), this);
        rvInterestList.setLayoutManager(layoutManager);
    }

    @Override
    public void onInterestListSuccess(List<Interests> mInterestsList) {
        this.mInterestsList = mInterestsList;
        // Each interest is cleared first and then checked if its id equals any profile interest
        // id, compared as int values rather than object references; e.g. fetched ids 1, 2, 3 with
        // profile ids 2 leave only 2 checked.
        for (Interests interests: this.mInterestsList) {
            interests.setIsChecked(false);
            for (Interests interestFromProfile : userProfile.getInterests()) {
                if (interests.getId().intValue() == interestFromProfile.getId().intValue())
                    interests.setIsChecked(true);
            }
        }
        // The adapter sorts this same list by name in its constructor, so mInterestsList takes
        // that order too.
        interestAdapter = new UpdateInterestAdapter(this.mInterestsList);
        rvInterestList.setAdapter(interestAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_cancel:
                getBaseActivity().onBackPressed();
                break;

            case R.id.toolbar_save:
                // Without a working connection the press is ignored and nothing is sent.
                if (getBaseActivity().isInternetWorking())
                    setInterests();
                break;

        }
    }

    private void setInterests() {
        if (interestAdapter == null)
            return;
        List<Interests> selectedInterests = new ArrayList<>();
        // The selection is read from the adapter, and only interests whose flag is true contribute
        // their id.
        selectedInterests.addAll(interestAdapter.getSelectedInterests());
        List<Integer> interestIDList = new ArrayList<>();
        for (Interests interest : selectedInterests)
            if (interest.getIsChecked() != null && interest.getIsChecked() == true)
                interestIDList.add(interest.getId());
        // An empty selection shows an error snackbar instead of sending a request, so a profile
        // can't be saved with zero interests from here.
        if (interestIDList.isEmpty())
            showSnackBar(R.string.key_error_interest);
        else {
            UpdateUserInterests updateInterests = new UpdateUserInterests();
            updateInterests.setInterests(interestIDList);
            updateInterestContract.onUpdateProfile(updateInterests);
        }
    }

    /**
     * If the list never loaded, the fetch is repeated; otherwise the current selection is sent
     * again.
     */
    @Override
    public void onRetryClick() {
        if (mInterestsList.isEmpty())
            new FetchInterestsPresenter(getActivity(), this).getAllInterests();
        else
            setInterests();
    }

    @Override
    public void onInterestUpdate() {
        // Runs only after the server confirms, so the local profile changes only on a successful
        // save.
        userProfile.setInterests(interestAdapter.getSelectedInterests());
        getBaseActivity().onBackPressed();
    }
}
