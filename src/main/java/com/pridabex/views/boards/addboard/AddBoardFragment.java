/*
 * Builds a screen where the user creates a board, edits one they own, or copies another user's
 * board, entering title, description, category, a copy-permission checkbox and an optional cropped
 * image. The arguments from getFragment set the mode in onActivityCreated, which also prefills the
 * fields and starts a category fetch that fills interestsList. Picking an image runs through a
 * permission check, an option sheet, the camera or gallery, the cropper and onActivityResult, and
 * leaves a local file in imageUri. Saving validates the fields and uploads a local image first if
 * one exists. Only after that, either from onFileUploaded or directly, checkOwner picks either the
 * copy presenter or the add/update presenter.
 */
package com.pridabex.views.boards.addboard;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.theartofdev.edmodo.cropper.CropImage;
import com.wooclub.R;
import com.pridabex.awsutils.AwsFile;
import com.pridabex.awsutils.AwsFileUploader;
import com.pridabex.awsutils.FileUploadStateListener;
import com.pridabex.utils.AppLogger;
import com.pridabex.utils.Constants;
import com.pridabex.utils.RealPathUtil;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.CustomAlertInterface;
import com.pridabex.views.boards.board.BoardDetailsFragment;
import com.pridabex.views.boards.copyboard.CopyBoardContract;
import com.pridabex.views.boards.copyboard.CopyBoardPresenter;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.views.home.myprofile.settings.editprofile.OptionDialogRunnable;
import com.pridabex.views.login.signup.createaccount.CategoriesDialog;
import com.pridabex.views.login.signup.createaccount.SelectedCategoryListener;
import com.pridabex.views.login.signup.createaccount.imageoption.ImageBottomSheetDialog;
import com.pridabex.views.login.signup.createaccount.socialchannels.addinterests.FetchInterestContract;
import com.pridabex.views.login.signup.createaccount.socialchannels.addinterests.FetchInterestsPresenter;
import com.pridabex.views.model.CategoryInfo;
import com.pridabex.widgets.AppEditText;
import com.pridabex.widgets.AppSpannableTextView;
import com.pridabex.widgets.CircleImageView;

import io.swagger.client.model.BoardDetailCopy;
import io.swagger.client.model.Interests;
import io.swagger.client.model.UserBoard;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Fragment to create, edit or copy a board
 */
public class AddBoardFragment extends BaseFragment implements View.OnClickListener,
        FetchInterestContract.View, AddBoardDetailContract.View, FileUploadStateListener, ImageBottomSheetDialog.OptionSelectListener,CopyBoardContract.View {

    /**
     * Bundle key for the board argument. A null board means create mode.
     */
    private static final String USER_BOARD = "USER_BOARD";
    /**
     * Prefix joined with the board's stored thumbnail name in setBoardImage to build the URL that
     * is displayed.
     */
    private static final String AWS_BOARD_THUMB_IMAGE = "https://images.example/images/boards/thumb_300px/";

    private CheckBox cbIsPeopleAllowed;
    private TextView tvCategory;
    private AppSpannableTextView tvToolBarTitle;
    /**
     * -1 means no category has been chosen yet. It is also the value reset in create mode.
     */
    private int categoryId = -1;
    private ImageLoader imageLoader;
    private UserBoard userBoard;

    /**
     * Categories from the last successful fetch. An empty list counts as "not loaded", so
     * onRetryClick and callCategoryDialog fetch again instead of using it.
     */
    private List<Interests> interestsList = new ArrayList<>();

    private View ivEditImage;
    private ImageView ivAddImage;

    /**
     * Holds either the remote thumbnail URL, the camera output file, or the cropped image.
     * onSaveClick uploads only when its path names an existing local file, so a remote URL is
     * never re-uploaded.
     */
    private Uri imageUri;
    /**
     * Set once the runtime request has been started from the alert. After that, if no rationale is
     * shown, the alert leads to the settings screen instead.
     */
    private boolean permissionRequested;
    /**
     * Server-side image name sent with every save. It is null in create mode until an upload
     * succeeds, and "" after a removal or a failed upload.
     */
    private String boardImage;
    /**
     * Sent to the camera app as the string extra "orientation" in startIntentForCamera.
     */
    private int orientation = 1;
    /**
     * Camera target file under the public DCIM directory. It is cleared after a crop result
     * carrying "image_path".
     */
    private File outputFile;

    private AppEditText etTitle, etBoardDescription;
    private CircleImageView ivBoardDisplayPic;
    /**
     * Bundle key for the flag that onAddBoardSuccess reads to choose between going back and
     * opening the new board.
     */
    private static final String IS_FROM_PRODUCT_DETAIL = "IS_FROM_PRODUCT_DETAIL";


    /**
     * A null userBoard gives create mode. isFromProductDetail only affects what happens after a
     * new board is created.
     */
    public static Fragment getFragment(UserBoard userBoard,boolean isFromProductDetail) {
        Fragment fragment = new AddBoardFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(USER_BOARD, userBoard);
        bundle.putBoolean(IS_FROM_PRODUCT_DETAIL,isFromProductDetail);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout. Views are bound in onViewCreated and filled from the arguments
        // in onActivityCreated.
        return inflater.inflate(R.layout.fragment_edit_board, container, false);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        etTitle = (AppEditText) view.findViewById(R.id.fragment_edit_board_et_board_title);
        etBoardDescription = (AppEditText) view.findViewById(R.id.fragment_edit_board_et_board_description);
        tvCategory = (TextView) view.findViewById(R.id.fragment_edit_board_tv_category);
        // The hint text is set here, but checkValidation tests the real text, so a hint alone does
        // not pass validation.
        tvCategory.setHint(getLangString(R.string.key_select_category));

        cbIsPeopleAllowed = (CheckBox) view.findViewById(R.id.fragment_edit_board_cb_allow_people);


        // The title view sits inside the toolbar, so it is looked up through the toolbar view.
        tvToolBarTitle = (AppSpannableTextView) view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_title);

        ivBoardDisplayPic = (CircleImageView) view.findViewById(R.id.fragment_edit_board_iv_board_image);
        ivEditImage = view.findViewById(R.id.fragment_edit_board_iv_edit_image);
        ivAddImage = (ImageView) view.findViewById(R.id.fragment_edit_board_iv_add_image);
        // Tapping the empty image opens the picker. setBoardImage and setImage remove this
        // listener once an image is shown, leaving only the edit icon, and onRemoveImage restores
        // it.
        ivBoardDisplayPic.setOnClickListener(this);
        ivEditImage.setOnClickListener(this);
        (view.findViewById(R.id.toolbar)).findViewById(R.id.toolbar_cancel).setOnClickListener(this);
        (view.findViewById(R.id.toolbar)).findViewById(R.id.toolbar_cancel).setVisibility(View.VISIBLE);
        (view.findViewById(R.id.toolbar)).findViewById(R.id.toolbar_save).setOnClickListener(this);
        (view.findViewById(R.id.toolbar)).findViewById(R.id.toolbar_save).setVisibility(View.VISIBLE);
        // The whole category row opens the category dialog, not just the text view.
        view.findViewById(R.id.fragment_edit_board_layout_category).setOnClickListener(this);
        etBoardDescription.setOnClickListener(this);
        // While the touched view has the id fragment_edit_video_et_description, the parent is told
        // not to intercept touches until the finger lifts, so scrolling stays inside the field.
        // Returning false lets normal text handling go on.
        etBoardDescription.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.fragment_edit_video_et_description) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // Masking drops the pointer-index bits, so multi-touch actions still compare
                    // as their base action.
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Loads the board's existing thumbnail. The banner placeholder shows while loading, for an
     * empty URI and on failure, and results are cached in memory and on disk.
     */
    private void setBoardImage() {
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisk(true).showImageOnLoading
                        (R.drawable.ic_banner_img)
                .showImageForEmptyUri(R.drawable.ic_banner_img)
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnFail(R.drawable.ic_banner_img).resetViewBeforeLoading(true)
                .build();
        // A null or empty thumbnail leaves the add icon and the click listener as they are.
        boardImage = userBoard.getThumbnail();
        if (boardImage != null && !boardImage.isEmpty()) {
            // imageUri gets the remote URL so the option sheet receives the current image.
            // boardImage keeps the stored name, which is sent again on save unless the image
            // changes.
            imageUri = Uri.parse(AWS_BOARD_THUMB_IMAGE + boardImage);
            imageLoader.displayImage(AWS_BOARD_THUMB_IMAGE + boardImage, ivBoardDisplayPic, options);
            ivBoardDisplayPic.setOnClickListener(null);
            ivEditImage.setVisibility(View.VISIBLE);
            ivAddImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments are read here rather than in onViewCreated because the views bound there
        // are now filled.
        imageLoader = ImageLoader.getInstance();
        userBoard = (UserBoard) getArguments().getSerializable(USER_BOARD);
        if (userBoard != null) {

            // The title says "copy" when the owner's id differs from the stored KEY_USER_ID and
            // the owner is not staff. For example, owner 5 and user 9 with a non-staff owner gives
            // copy, while a staff owner gives edit.
            boolean isCopy = userBoard.getOwner().getId() != getPreferenceManager().getInt("KEY_USER_ID", -1) && !userBoard.getOwner().getIsStaff();

            tvToolBarTitle.setText(isCopy ? getLangString(R.string.key_copy_board) : getLangString(R.string.key_edit_board));
            // Default boards keep their name: the title field is disabled, but the other fields
            // stay editable.
            if (userBoard.getIsDefault() != null && userBoard.getIsDefault()) {
                etTitle.setClickable(false);
                etTitle.setEnabled(false);
            }
            etTitle.setText(userBoard.getName());
            etBoardDescription.setText(userBoard.getDescription());
            // Only the id is known here. The category text is filled in by onInterestListSuccess
            // when the list arrives.
            categoryId = userBoard.getCategory().getId();
            setBoardImage();
            // A null allowCopy leaves the box unchecked.
            cbIsPeopleAllowed.setChecked(userBoard.getAllowCopy() != null ? userBoard.getAllowCopy() : false);
        } else {
            categoryId = -1;
            tvToolBarTitle.setText(getLangString(R.string.key_create_board));
        }
        // Categories are fetched in every mode, because the category dialog and the edit-mode
        // label both depend on them.
        callCategories();
    }

    private void callCategories() {
        // A new presenter is made for each fetch, with this fragment passed as its view.
        new FetchInterestsPresenter(getBaseActivity(), this).getAllInterests();
    }

    /**
     * Implemented click listener methods
     *
     * @param view view which is click
     */
    @Override
    public void onClick(View view) {
        // Dispatches by view id. parent_layout shares the save path with the toolbar's save
        // button.
        switch (view.getId()) {
            case R.id.toolbar_cancel:
                getBaseActivity().onBackPressed();
                break;
            case R.id.parent_layout:
            case R.id.toolbar_save:
                onSaveClick();
                break;

            case R.id.fragment_edit_board_iv_board_image:
            case R.id.fragment_edit_board_iv_edit_image:
                onAddBoardImage();
                break;
            case R.id.fragment_edit_board_layout_category:
                callCategoryDialog();
                break;
        }
    }

    /**
     * Method to start a process to update board image
     */
    private void onAddBoardImage() {
        // Below API 23 permissions are granted at install, so the picker opens straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean isPermissionGranted = checkPermissionAlreadyGrantedOrNot();
            if (isPermissionGranted) {
                callCameraOptions();
            } else {
                checkAndUpdateCameraPermission();
            }
        } else {
            callCameraOptions();
        }
    }

    /**
     * Check and update(if permission not granted) for camera and storage permissions
     * This function is used by V23.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void checkAndUpdateCameraPermission() {
        // The branch acts only when at least one of the camera, read-storage and write-storage
        // permissions is missing.
        if (ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
        } else {
            // If the system will show a rationale, or the permissions were never requested, the
            // alert leads to a new permission request. Otherwise the user is sent to the app
            // settings screen.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getBaseActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    || ActivityCompat.shouldShowRequestPermissionRationale(getBaseActivity(), Manifest.permission.CAMERA)
                    || ActivityCompat.shouldShowRequestPermissionRationale(getBaseActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    || !permissionRequested) {
                // Yes here leads to the runtime permission request.
                getBaseActivity().showAlert(getLangString(R.string.key_message_permission_required),
                        getLangString(R.string.key_message_permission_camera), getLangString(R.string.key_message_alert_yes), getLangString(R.string.key_message_alert_no), new BoardImageCustomAlertInterface());
            } else {
                // Yes here opens the app's system settings page, where the user can grant the
                // permissions by hand.
                getBaseActivity().showAlert(getLangString(R.string.key_message_permission_required),
                        getLangString(R.string.key_message_permission_camera), getLangString(R.string.key_message_alert_yes), getLangString(R.string.key_message_alert_no), new AllowPermissionCustomAlertInterface());
            }


        }

    }

    /**
     * Call a dialog to select a image ether from camera or from gallery and send the result accordingly
     */
    private void callCameraOptions() {
        // The current imageUri is handed to the sheet. The user's choice comes back through
        // onOptionSelect.
        BottomSheetDialogFragment dialog = ImageBottomSheetDialog.getDialog(this, imageUri);
        dialog.show(getChildFragmentManager(), dialog.getTag());
    }

    /**
     * Call result for permission asked
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Only the first grant result decides. In the request built by
        // BoardImageCustomAlertInterface, that first result is CAMERA.
        if (requestCode == Constants.PERMISSIONS_REQUEST_CAMERA && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            try {
                // The sheet is shown after a 1000 ms delay rather than directly inside the
                // permission callback.
                new Handler().postDelayed(new OptionDialogRunnable() {
                    @Override
                    public void run() {
                        callCameraOptions();
                    }

                }, 1000);

            } catch (Exception e) {
                // A failure here is only logged, so the sheet simply does not appear.
                AppLogger.e(e);
            }

        }

    }

    /**
     * Retries after a failed API call: fetches the categories again if none are loaded, else saves the board.
     */
    @Override
    public void onRetryClick() {
        // A null or empty list means the category fetch is what failed, so that call is retried.
        // Otherwise the save is retried.
        if (interestsList == null || interestsList.isEmpty()) {
            callCategories();
        } else {
            onSaveClick();
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private boolean checkPermissionAlreadyGrantedOrNot() {
        // All three permissions must be granted. Any single denial sends the flow to
        // checkAndUpdateCameraPermission.
        return ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * Lifecycle method resume
     */
    @Override
    public void onResume() {
        super.onResume();
        // When the host is HomeActivity, the bottom bar is shown again on every resume.
        if (getBaseActivity() instanceof HomeActivity) {
            ((HomeActivity) getBaseActivity()).toggleBottomBar(true);
        }
    }

    /**
     * Save flow: validate, then either upload a local image and let onFileUploaded continue, or go
     * straight to checkOwner.
     */
    private void onSaveClick() {
        if (checkValidation()) {
            // A remote thumbnail URL has no local file, so an unchanged image skips the upload.
            // When isInternetWorking is false, this method does nothing further.
            if (imageUri != null && new File(imageUri.getPath()).exists()) {
                if (getBaseActivity().isInternetWorking()) {
                    uploadToAwsServer(imageUri.getPath());
                }
            } else {
                checkOwner();
            }
        }
    }

    /**
     * Copies only when there is a board, its owner differs from the current user, and allowCopy is
     * exactly TRUE. A null allowCopy counts as false. Unlike isCopy, staff ownership is not
     * considered here. Any other case updates or creates.
     */
    private void checkOwner() {
        if (userBoard != null && userBoard.getOwner().getId() != getPreferenceManager().getInt("KEY_USER_ID", -1) && Boolean.TRUE.equals(userBoard.getAllowCopy()))
            copyBoard();
        else
            onAddBoard();
    }

    /**
     * Validate input fields
     *
     * @return <b>boolean</b> value as true if all fields are correct <br> else false
     */
    private boolean checkValidation() {

        // Checks run in order, and only the first failing field is reported.
        if (etTitle.getText().toString().trim().length() <= 0) {
            etTitle.setError(getLangString(R.string.key_enter_board_name));
            return false;
        } else if (etBoardDescription.getText().toString().trim().length() < 20) {
            etBoardDescription.setError(getLangString(R.string.key_board_desc_error));
            return false;
        } else if (tvCategory.getText().toString().isEmpty()) {
            showSnackBar(getLangString(R.string.key_error_empty_category));
            return false;
        }
        return true;
    }

    private void onAddBoard() {
        // Sends -1 as the board id in create mode. boardImage may still be null here if no image
        // was ever uploaded.
        new AddBoardDetailPresenter(getBaseActivity(), this).
                addBoard(userBoard != null ? userBoard.getId() : -1, boardImage, etTitle.getTrimmedText(),
                        etBoardDescription.getTrimmedText(), categoryId, cbIsPeopleAllowed.isChecked());
    }

    private void copyBoard(){
        // This presenter takes the view first and the activity second, the reverse of the other
        // presenters.
        CopyBoardContract.Presenter presenter  = new CopyBoardPresenter(this,getBaseActivity());
        BoardDetailCopy boardDetailCopy=new BoardDetailCopy();
        // The source board is identified by its owner's username and slug. The edited fields and
        // the chosen image become the copy's values.
        boardDetailCopy.setOwnerUsername(userBoard.getOwner().getUsername());
        boardDetailCopy.setBoardSlug(userBoard.getSlug());
        boardDetailCopy.setName(etTitle.getTrimmedText());
        boardDetailCopy.setDescription(etBoardDescription.getTrimmedText());
        boardDetailCopy.setCategory(categoryId);
        boardDetailCopy.setThumbnail(boardImage);
        boardDetailCopy.setAllowCopy(cbIsPeopleAllowed.isChecked());
        presenter.copyBoard(boardDetailCopy);
    }


    public void callCategoryDialog() {
        // With no categories loaded, a fetch is started instead of a dialog. The user must tap
        // again once the list arrives.
        if (interestsList == null || interestsList.isEmpty()) {
            callCategories();
        } else {
            // Each Interests entry becomes a CategoryInfo with the same id, using the localized
            // name when one exists.
            List<CategoryInfo> predefinedInterests = new ArrayList<>(interestsList.size());
            for (Interests interests : interestsList) {
                CategoryInfo categoryInfo = new CategoryInfo();
                categoryInfo.setName(interests.getLocale() == null ? interests.getName() : interests.getLocale());
                categoryInfo.setId(interests.getId());
                predefinedInterests.add(categoryInfo);
            }
            CategoriesDialog categoriesDialog = new CategoriesDialog(getActivity(), predefinedInterests,
                    getLangString(R.string.key_choose_category), new SelectedCategoryListener() {
                @Override
                public void selectedValue(CategoryInfo categoryInfo) {
                    // A null selection is ignored. A real one updates both categoryId and the text
                    // that validation checks.
                    if (categoryInfo != null) {
                        categoryId = categoryInfo.getId();
                        tvCategory.setError(null);
                        tvCategory.setText(categoryInfo.getName());
                    }
                }
            }, false);
            categoriesDialog.show();
        }


    }


    /**
     * Custom alert to display if permission required
     */
    private class AllowPermissionCustomAlertInterface implements CustomAlertInterface {

        @Override
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        public void btnAllowClick() {

            // Opens this app's details page in system settings, addressed by a "package" URI.
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package",
                    getBaseActivity().getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);

        }

        /**
         * Declining leaves everything unchanged.
         */
        @Override
        public void btnDenyClick() {

        }

    }

    /**
     * Custom alert to display if permission required
     */
    private class BoardImageCustomAlertInterface implements CustomAlertInterface {

        @Override
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        public void btnAllowClick() {
            // Set before the request, so later denials without a rationale get the settings alert.
            permissionRequested = true;
            // The order here makes CAMERA the first result, which is the one
            // onRequestPermissionsResult checks.
            ActivityCompat.requestPermissions(getBaseActivity(),
                    new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, Constants.PERMISSIONS_REQUEST_CAMERA);
        }

        /**
         * Declining leaves everything unchanged.
         */
        @Override
        public void btnDenyClick() {

        }

    }

    /**
     * Open Crop screen after the image is selected from gallery or camera
     */
    private void onRequestCamera() {
        // Crops the camera file at imageUri to the board's aspect ratio and requested size. The
        // result returns to this fragment's onActivityResult.
        CropImage.activity(imageUri).setAspectRatio(Constants.CROP_IMAGE_X_ASPECT_RATIO, Constants.CROP_IMAGE_Y_ASPECT_RATIO)
                .setRequestedSize(Constants.CROP_IMAGE_BOARD_WIDTH, Constants.CROP_IMAGE_BOARD_HEIGHT).start(getContext(), this);
    }

    /**
     * Open Crop screen after the image is selected from gallery or camera or Dropbox
     */
    private void onGalleryRequest(Intent data) {
        // A result with no data URI is dropped without any message.
        if (data != null && data.getData() != null) {
            displayImage(data);
        }
    }

    private void displayImage(Intent data) {
        // If the picked URI cannot be turned into a file path, the method returns with no
        // feedback.
        String path = RealPathUtil.getPath(getBaseActivity(), data.getData());
        if (path == null) {
            return;
        }
        String pathA = getPath(data.getData());
        // The crop starts only for local sources whose path ends in .png, .jpg or .jpeg, checked
        // case-insensitively. "photo.JPG" passes, while "photo.gif" or a remote provider shows a
        // toast.
        if (!pathA.contains("external_storage") && (path.toLowerCase().endsWith(".png") || path.toLowerCase().endsWith(".jpg")
                || path.toLowerCase().endsWith(".jpeg"))) {
            CropImage.activity(data.getData())
                    .setAspectRatio(Constants.CROP_IMAGE_X_ASPECT_RATIO, Constants.CROP_IMAGE_Y_ASPECT_RATIO).setRequestedSize(Constants.CROP_IMAGE_BOARD_WIDTH, Constants.CROP_IMAGE_BOARD_HEIGHT).start(getContext(), this);
        } else {
            Toast.makeText(getBaseActivity(),
                    getLangString(R.string.key_message_activity_sign_up_unable_to_load),
                    Toast.LENGTH_SHORT).show();
        }
    }

    private String getPath(Uri uri) {
        String pathE = "";
        if (uri == null) {
            return pathE;
        }
        try {
            if (uri.toString().contains("content://com.google.android")
                    || uri.toString().contains(
                    "content://com.sec.android.gallery3d.provider/picasa")
                    || uri.toString().contains("com.dropbox.android")) {
                pathE = "external_storage";
            } else if (uri.toString().startsWith("content://media")) {
                String[] projection = {MediaStore.Images.Media.DATA};
                // managedQuery ties the cursor's lifetime to the activity. The first row's DATA
                // column is the file path.
                Cursor cursor = getBaseActivity().managedQuery(uri, projection, null, null, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                return cursor.getString(column_index);
            }
        } catch (Exception e) {
            AppLogger.e(e);
            // Any failure is logged and reported as "dropbox", which displayImage then lets
            // through only by its extension test.
            pathE = "dropbox";
        }
        return pathE;
    }

    /**
     * Set the Image to the ImageView
     *
     * @param imageUri image uri
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setImage(Uri imageUri) {
        // The URI is stored even if the file is missing, but the preview and the icon swap happen
        // only for an existing file, decoded at full size.
        if (imageUri != null) {
            File imgFile = new File(imageUri.getPath());
            this.imageUri = imageUri;
            if (imgFile.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                ivBoardDisplayPic.setImageBitmap(bitmap);
                ivBoardDisplayPic.setOnClickListener(null);
                ivEditImage.setVisibility(View.VISIBLE);
                ivAddImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Launch a intent to take a picture from in added camera app
     */
    private void startIntentForCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getBaseActivity().getPackageManager()) != null) {
            try {
                //create a file to write bitmap data
                File image = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                outputFile = new File(image, new Date().getTime() + ".jpg");

                imageUri = Uri.fromFile(outputFile);

                String authority = getBaseActivity().getPackageName() + ".fileprovider";
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getBaseActivity(), authority, outputFile));
                takePictureIntent.putExtra("orientation", Integer.toString(orientation));
                // The result arrives in onActivityResult with CAMERA_CODE, often with a null
                // intent, which onSetImage handles.
                startActivityForResult(takePictureIntent, Constants.CAMERA_CODE);
            } catch (Exception e) {
                AppLogger.e(e);
            }
        } else {
            // Shown when no app on the device handles image capture.
            Toast.makeText(getBaseActivity(), "error no camera", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Handle an activity result that returned no intent data, using the stored image uri
     *
     * @param requestCode
     */
    private void onSetImage(int requestCode) {
        // Used when the result intent is null. It relies on imageUri still naming the file written
        // by the camera or cropper.
        if (imageUri != null) {
            File imageFile = new File(imageUri.getPath());
            if (imageFile.exists()) {
                // A camera result goes on to the crop screen.
                if (requestCode == Constants.CAMERA_CODE) {
                    onRequestCamera();
                }
                // On this path a crop result is both shown and uploaded at once, while the path
                // with intent data only shows it.
                if (requestCode == Constants.CAMERA_CROP_CODE || requestCode == Constants.GALLERY_CROP_CODE) {
                    setImage(Uri.parse(imageFile.getAbsolutePath()));
                    uploadToAwsServer(Uri.parse(imageFile.getAbsolutePath()).toString());
                }
            }
        }
    }

    /**
     * Upload to AWS server
     *
     * @param path - board image path
     */
    private void uploadToAwsServer(String path) {
        // Each upload gets a random UUID name ending in .jpg, under the "images/boards/main/"
        // folder. The progress dialog stays open until one of the upload callbacks closes it.
        AwsFile awsFile = new AwsFile();
        awsFile.setImageGuid(UUID.randomUUID().toString() + ".jpg");
        awsFile.setImagePath(path);
        showProgressDialog();
        AwsFileUploader awsFileUploader = new AwsFileUploader(this, awsFile, getBaseActivity(), false, "images/boards/main/");
        awsFileUploader.execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled or failed result clears imageUri, so the next save skips the upload and
        // keeps the current boardImage.
        if (resultCode == Activity.RESULT_OK) {

            if (data != null) {
                onDataNotNullInActivityResult(requestCode, data);
            } else {
                onSetImage(requestCode);
            }
        } else {
            imageUri = null;
        }
    }

    private void onDataNotNullInActivityResult(int requestCode, Intent data) {
        // The checks are separate ifs, so each request code is tested in turn against every
        // branch.
        if (requestCode == Constants.CAMERA_CODE) {
            onRequestCamera();
        }
        if (requestCode == Constants.GALLERY_CODE) {
            onGalleryRequest(data);
        }
        if (requestCode == Constants.CAMERA_CROP_CODE
                || requestCode == Constants.GALLERY_CROP_CODE) {
            if (data != null) {
                // The cropped file path comes from the "image_path" extra, and the camera file
                // reference is dropped.
                setImage(Uri.parse(data.getStringExtra("image_path")));
                outputFile = null;
            }
        }
        // Both numeric request codes are read as cropper results. The cropped Uri becomes the
        // preview and imageUri, so the next save uploads it.
        if (requestCode == 203
                || requestCode == 196811) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            setImage(result.getUri());
        }

        // Resets the image the same way onRemoveImage does, and also closes any open progress
        // dialog.
        if (requestCode == Constants.DELETE_CODE) {
            ivBoardDisplayPic.setImageDrawable(null);
            ivBoardDisplayPic.setOnClickListener(this);
            ivEditImage.setVisibility(View.GONE);
            ivAddImage.setVisibility(View.VISIBLE);
            boardImage = "";
            closeProgressDialog();
            imageUri = null;
        }
    }

    /**
     * Callback on AWS file upload to successfully upload image on AWS server
     */
    @Override
    public void onFileUploaded(String path) {
        // Clearing imageUri stops a repeated save from uploading again. The returned path becomes
        // the board's image before checkOwner sends the save.
        closeProgressDialog();
        imageUri = null;
        this.boardImage = path;
        checkOwner();
    }

    /**
     * Callback on AWS file upload to fail upload image on AWS server
     */
    @Override
    public void onFileUploadFailed() {
        // No save follows a failure. imageUri is kept, so the next save tries the upload again.
        closeProgressDialog();
        this.boardImage = "";
    }

    /**
     * Callback on fetch all interests success
     *
     * @param interestsList
     */
    @Override
    public void onInterestListSuccess(List<Interests> interestsList) {
        // Stores the list for the dialog. In edit mode it also shows the board's category name,
        // preferring the localized name. The loop does not stop, so the last matching id wins.
        this.interestsList = interestsList;
        if (categoryId != -1 && userBoard != null) {
            for (Interests interests : interestsList) {
                if (interests.getId() == categoryId) {
                    tvCategory.setText(interests.getLocale() == null ? interests.getName() : interests.getLocale());
                }
            }
        }
    }

    /**
     * Callback after board creating/updating successfully
     */

    @Override
    public void onAddBoardSuccess(String boardId) {
        // Edit or copy mode just returns. In create mode the flag decides between going back and
        // opening the new board's details for the stored KEY_USER_NAME.
        if (userBoard != null) {
            getBaseActivity().onBackPressed();
        } else {
            if (getArguments().getBoolean(IS_FROM_PRODUCT_DETAIL))
                getBaseActivity().onBackPressed();
            else
                getBaseActivity().pushFragments(BoardDetailsFragment.getFragment(getPreferenceManager().getString("KEY_USER_NAME", ""),
                    boardId), AddBoardFragment.class.getSimpleName(), true, false);
        }
    }

    /**
     * Callback when option from dialog select
     *
     * @param option
     */
    @Override
    public void onOptionSelect(int option) {
        // Codes from ImageBottomSheetDialog. Any other value does nothing.
        switch (option) {
            case Constants.IMAGE_OPTION.CAMERA:
                // take image from camera
                startIntentForCamera();
                break;
            case Constants.IMAGE_OPTION.GALLERY:
                // take image from gallery
                startActivityForResult(Intent.createChooser(
                        new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"),
                        getLangString(R.string.key_choose_an_image)), Constants.GALLERY_CODE);
                break;
            case Constants.IMAGE_OPTION.REMOVE_IMAGE_PROFILE: // remove option
                onRemoveImage();
                break;
        }
    }

    private void onRemoveImage() {
        // Only local state changes here. The removal takes effect when the empty boardImage is
        // sent on the next save.
        imageUri = null;
        ivBoardDisplayPic.setImageDrawable(null);
        ivBoardDisplayPic.setOnClickListener(this);
        ivEditImage.setVisibility(View.GONE);
        ivBoardDisplayPic.setImageDrawable(null);
        ivAddImage.setVisibility(View.VISIBLE);
        boardImage = "";
    }

    @Override
    public void onSuccessCopyBoard(String boardId) {

         // Opens the new copy's details, using the same navigation as the create path.
         getBaseActivity().pushFragments(BoardDetailsFragment.getFragment(getPreferenceManager().getString("KEY_USER_NAME", ""),
                    boardId), AddBoardFragment.class.getSimpleName(), true, false);
    }
}
