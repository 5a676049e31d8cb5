/*
 * Lets the user edit their profile bio and picture and sends the changes through an
 * EditProfileContract presenter. A new picture comes from the camera (after a runtime permission
 * flow) or from the gallery. Each path is routed through CropRectangleImageActivity. The results
 * return in onActivityResult and end in setImage or an upload. The fields imgUri, output and
 * setUserBio carry state between these callbacks. Saving either uploads the local image first and
 * then calls the presenter from onFileUploaded, or calls the presenter directly. onProfileUpdate
 * then copies the image name into the profile and pops the screen.
 */
package com.pridabex.views.home.myprofile.settings.editprofile;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.renvivik.CircularImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.wooclub.R;
import com.pridabex.awsutils.AwsFile;
import com.pridabex.awsutils.AwsFileUploader;
import com.pridabex.awsutils.FileUploadStateListener;
import com.pridabex.utils.AppLogger;
import com.pridabex.utils.Constants;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.CustomAlertInterface;
import com.pridabex.views.login.signup.createaccount.CropRectangleImageActivity;
import com.pridabex.views.login.signup.createaccount.imageoption.ImageBottomSheetDialog;
import com.pridabex.widgets.AppEditText;
import com.pridabex.widgets.AppSpannableTextView;

import io.swagger.client.model.SetUserBio;
import io.swagger.client.model.UserProfile;

import java.io.File;
import java.util.Date;
import java.util.UUID;

/**
 * Purpose   :  To act as view in MVP.
 *              This is for profile editing.
 */
public class EditProfileSettingFragment extends BaseFragment implements View.OnClickListener, EditProfileContract.View, FileUploadStateListener, ImageBottomSheetDialog.OptionSelectListener {

    /**
     * Request code for the image chooser opened from onOptionSelect; its result goes through
     * onDataNotNullInActivityResult to onGalleryRequest.
     */
    private final static int REQUEST_GALLERY = 933;
    private AppEditText mAboutUser;
    private CircularImageView ivUserDisplayPic;
    private EditProfileContract.Presenter presenter;
    /**
     * Current image: a remote thumbnail URI from the profile, a local file URI after the camera or
     * a crop, or null after removal, a camera cancel or a finished upload.
     */
    private Uri imgUri;
    /**
     * Camera target file in the public DCIM folder, set by startIntentForCamera and cleared when a
     * crop result arrives with data.
     */
    private File output;
    private final int REQUEST_CAMERA = 922;
    /**
     * Holds the EXIF orientation tag value, 1 when the tag is absent, and is passed to the crop
     * screen as a string.
     */
    private int orientation = 1;// rotate angle of image
    private final static int REQUEST_CROP_IMAGE = 944;
    /**
     * Handled in onDataNotNullInActivityResult by resetting the picture to the placeholder, the
     * same as onRemoveProfileImage.
     */
    private final static int REQUEST_REMOVE_IMAGE = 0x00000009;
    /**
     * Request body for the presenter. The bio is filled on save. The image is set to the uploaded
     * name, or to "" on removal. It stays null when unchanged, which onProfileUpdate relies on.
     */
    private SetUserBio setUserBio;
    private ImageLoader imageLoader;
    private UserProfile userProfile;
    /**
     * Crop started from a gallery pick; on success it is treated like REQUEST_CROP_IMAGE, but
     * cancelling it leaves imgUri as it was.
     */
    private final int REQUEST_CROP_IMAGE_GALLERY = 9162;
    private final static int PERMISSION_GRANTED_REQUEST_CODE = 0x0000006f;
    /**
     * Set once the system permission request has been made, so checkAndUpdateCameraPermission can
     * tell a first request from a permanent denial.
     */
    private boolean permissionRequested;

    /**
     * Creates the fragment for the given profile.
     *
     * @return Fragment : fragment instance to be opened.
     */
    public static Fragment getFragment(UserProfile userProfile) {
        // The profile travels as a Serializable under "user_profile" and is read back in
        // onActivityCreated.
        Fragment fragment = new EditProfileSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("user_profile", userProfile);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((AppSpannableTextView) view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_title)).setText(getLangString(R.string.key_profile_tag));
        view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_cancel).setOnClickListener(this);
        view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_save).setOnClickListener(this);
        view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_cancel).setVisibility(View.VISIBLE);
        view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_save).setVisibility(View.VISIBLE);
        mAboutUser = (AppEditText) view.findViewById(R.id.fragment_edit_profile_about_person);
        ivUserDisplayPic = (CircularImageView) view.findViewById(R.id.fragment_edit_profile_iv_user_profile);

        ivUserDisplayPic.setOnClickListener(this);
        // Created here, before onActivityCreated runs, so the save, removal and upload callbacks
        // always find it.
        setUserBio = new SetUserBio();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        imageLoader = ImageLoader.getInstance();
        // A null profile only affects the bio line, which then shows empty text.
        userProfile = (UserProfile) getArguments().getSerializable("user_profile");
        mAboutUser.setText(userProfile != null ? userProfile.getBio() : "");
        setUserProfilePic();

        setMembershipTypeCircle();
    }

    private void setMembershipTypeCircle() {

        // Picks the avatar border from the membership type, e.g. MEMBER_RED gives colorPink; any
        // unmatched type gets colorWhiteMembers.
        switch (userProfile.getMembershipType()) {
            case Constants.MemberType.MEMBER_GREEN:
                ivUserDisplayPic.setBorderColor(ContextCompat.getColor(getBaseActivity(), R.color.colorGreen));
                break;
            case Constants.MemberType.MEMBER_BLUE:
                ivUserDisplayPic.setBorderColor(ContextCompat.getColor(getBaseActivity(), R.color.colorBlue));
                break;
            case Constants.MemberType.MEMBER_RED:
                ivUserDisplayPic.setBorderColor(ContextCompat.getColor(getBaseActivity(), R.color.colorPink));
                break;
            default:
                ivUserDisplayPic.setBorderColor(ContextCompat.getColor(getBaseActivity(), R.color.colorWhiteMembers));
                break;
        }
    }

    /**
     * to set user profile pic on screen
     */

    private void setUserProfilePic() {
        // Caches in memory and on disk and shows the placeholder drawable while loading, for an
        // empty URI and on failure.
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.ic_profile_pic).showImageForEmptyUri(R.drawable.ic_profile_pic).imageScaleType(ImageScaleType.EXACTLY).showImageOnFail(R.drawable.ic_profile_pic).resetViewBeforeLoading(true).build();
        // With no image name, imgUri stays null and the view keeps its layout drawable.
        if (userProfile.getProfileImage() != null && !userProfile.getProfileImage().isEmpty()) {
            // The remote URI is stored so callOptions can hand it to the option sheet; its path
            // has no "/emulated", so onSaveProfile will not upload it.
            imgUri = Uri.parse("https://profile-images.example/images/profiles/thumb_300px/" + userProfile.getProfileImage());
            imageLoader.displayImage("https://profile-images.example/images/profiles/thumb_300px/" + userProfile.getProfileImage(), ivUserDisplayPic, defaultOptions);
        }
    }

    @Override
    public void onClick(View v) {
        // Cancel goes back without saving, save runs onSaveProfile, and tapping the avatar opens
        // the image options.
        switch (v.getId()) {
            case R.id.toolbar_cancel:
                getBaseActivity().onBackPressed();
                break;
            case R.id.toolbar_save:
                onSaveProfile();
                break;
            case R.id.fragment_edit_profile_iv_user_profile:
                onAddProfileImage();
                break;
        }
    }


    /**
     * to save user profile data
     */
    private void onSaveProfile() {
        // Uploads only when imgUri is an existing file under emulated storage, e.g. an uncropped
        // camera file in DCIM or a crop result; here an empty bio is sent as a single space, in
        // the other branch as "".
        if (imgUri != null && imgUri.getPath().contains("/emulated") && new File(imgUri.getPath()).exists()) {
            userProfile.setBio(mAboutUser.getText().toString().isEmpty() ? " " : mAboutUser.getText().toString());
            setUserBio.setBio(mAboutUser.getText().toString().isEmpty() ? " " : mAboutUser.getText().toString());
            // The presenter is called later from onFileUploaded, once the upload reports a name.
            uploadToAws(imgUri.getPath());
        } else {
            userProfile.setBio(mAboutUser.getText().toString().isEmpty() ? "" : mAboutUser.getText().toString());
            setUserBio.setBio(mAboutUser.getText().toString().isEmpty() ? "" : mAboutUser.getText().toString());
            // The presenter is created lazily on first use and then reused.
            if (presenter != null) {
                presenter.onUpdateProfile(setUserBio);
            } else {
                presenter = new EditProfilePresenter(getBaseActivity(), this);       // presenter class is assigned to presenter
                presenter.onUpdateProfile(setUserBio);
            }
        }
    }

    private void onAddProfileImage() {

        // Runtime permissions are checked only on API 23 and later; on older versions the option
        // sheet opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkPermissionAlreadyGrantedOrNot()) {
                callOptions();
            } else
                checkAndUpdateCameraPermission();//Ask for allow permission
        } else
            callOptions();

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private boolean checkPermissionAlreadyGrantedOrNot() {
        // True only when camera, read storage and write storage are all granted.
        if (ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else
            return true;
    }

    private void callOptions() {
        // The current imgUri is handed to the sheet; the chosen option comes back through
        // onOptionSelect.
        BottomSheetDialogFragment bottomSheetDialogFragment = ImageBottomSheetDialog.getDialog(EditProfileSettingFragment.this, imgUri);
        bottomSheetDialogFragment.show(getChildFragmentManager(), bottomSheetDialogFragment.getTag());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result is checked, which is the camera permission in the order
        // btnAllowClick requests them.
        if (requestCode == PERMISSION_GRANTED_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            try {
                // Posts the option sheet to this thread's handler to show one second later; the
                // empty run of OptionDialogRunnable is overridden here.
                new Handler().postDelayed(new OptionDialogRunnable() {
                    @Override
                    public void run() {
                        callOptions();
                    }
                }, 1000);
            } catch (Exception e) {
                AppLogger.e(e);
            }
        }

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void checkAndUpdateCameraPermission() {
        //Check and update Permission for Marshmallow
        if (ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // shouldShowRequestPermissionRationale is false for all three both before the first
            // request and after "don't ask again". Once a request has been made here, that case
            // sends the user to the app settings; otherwise the system request is shown.
            if (permissionRequested && !ActivityCompat.shouldShowRequestPermissionRationale(getBaseActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) && !ActivityCompat.shouldShowRequestPermissionRationale(getBaseActivity(), Manifest.permission.CAMERA) && !ActivityCompat.shouldShowRequestPermissionRationale(getBaseActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                // The alert's allow button opens the app's settings page, since a system request
                // would no longer be shown.
                getBaseActivity().showAlert(getLangString(R.string.key_message_permission_required), getLangString(R.string.key_message_permission_camera), getLangString(R.string.key_message_alert_yes), getLangString(R.string.key_message_alert_no), new SetPermissionCustomAlertInterface());
            } else {
                // The alert's allow button makes the system permission request.
                getBaseActivity().showAlert(getLangString(R.string.key_message_permission_required), getLangString(R.string.key_message_permission_camera), getLangString(R.string.key_message_alert_yes), getLangString(R.string.key_message_alert_no), new ProfileCustomAlertInterface());
            }
        }
    }

    /**
     * To request for camera click
     */
    private void onRequestCamera() {
        try {
            Intent intent = new Intent(getBaseActivity(), CropRectangleImageActivity.class);
            // imgUri holds the camera output path here; its EXIF orientation is read and defaults
            // to 1 when missing.
            if (imgUri.getPath() != null) {
                intent.putExtra("crop_image_url", imgUri.getPath());
                ExifInterface exif = new ExifInterface(imgUri.getPath());
                orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            }
            // With no path, the last stored orientation is sent unchanged.
            intent.putExtra("orientation", Integer.toString(orientation));
            startActivityForResult(intent, REQUEST_CROP_IMAGE);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * to take action for set image
     *
     * @param requestCode request code of the finished activity
     */
    private void onSetImage(int requestCode) {
        // Reached when a result has no data intent, as with a camera capture written to
        // EXTRA_OUTPUT; if the file at imgUri is missing, nothing happens.
        File file = new File((imgUri.getPath()));
        if (file.exists()) {
            if (requestCode == REQUEST_CAMERA) {
                onRequestCamera();
            }
            // A crop that returns no data uses the file at imgUri and uploads it at once, unlike a
            // crop with data, which only shows it.
            if (requestCode == REQUEST_CROP_IMAGE || requestCode == REQUEST_CROP_IMAGE_GALLERY) {
                setImage(Uri.parse(file.getAbsolutePath()));
                uploadToAws(Uri.parse(file.getAbsolutePath()).toString());

            }
        }
    }

    private void uploadToAws(String imagePath) {
        AwsFile awsFile = new AwsFile();
        // The remote name is a random UUID plus ".jpg"; the name the uploader reports arrives in
        // onFileUploaded.
        awsFile.setImageGuid(UUID.randomUUID().toString() + ".jpg");
        awsFile.setImagePath(imagePath);
        // Closed again in onFileUploaded or onFileUploadFailed.
        showProgressDialog();
        // Uploads into "images/profiles/main/" with this fragment as the state listener.
        new AwsFileUploader(EditProfileSettingFragment.this, awsFile, getBaseActivity(), false, "images/profiles/main/").execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Successful results go to onDataNotNullInActivityResult when an intent is returned and to
        // onSetImage otherwise.
        if (resultCode == Activity.RESULT_OK) {
            if (output != null && data == null) {
                new Intent().putExtra("image_path", output.getAbsolutePath());
            }
            if (data != null) {
                onDataNotNullInActivityResult(requestCode, data);
            } else {
                onSetImage(requestCode);
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // Cancelling the camera or its crop clears imgUri, including a remote URI set earlier;
            // a cancelled gallery crop leaves it.
            if (requestCode == REQUEST_CROP_IMAGE || requestCode == REQUEST_CAMERA) {
                imgUri = null;
            }
        }

    }

    private void onDataNotNullInActivityResult(int requestCode, Intent data) {
        // A camera result that does carry an intent also goes on to cropping.
        if (requestCode == REQUEST_CAMERA) {
            onRequestCamera();
        }
        // image picked from gallery
        if (requestCode == REQUEST_GALLERY && data != null) {
            onGalleryRequest(data);
        }
        // Shows the cropped file from the "image_path" extra; setImage stores it in imgUri, so the
        // upload waits until save.
        if ((requestCode == REQUEST_CROP_IMAGE || requestCode == REQUEST_CROP_IMAGE_GALLERY) && data != null) {
            setImage(Uri.parse(data.getStringExtra("image_path")));
            output = null;
        }
        // Resets the view and marks the image as removed with "", then closes any progress dialog.
        if (requestCode == REQUEST_REMOVE_IMAGE) {
            ivUserDisplayPic.setImageDrawable(null);
            ivUserDisplayPic.setImageResource(R.drawable.ic_profile_pic);
            setUserBio.setProfileImage("");
            closeProgressDialog();
            imgUri = null;

        }
    }


    /**
     * Called when an image was picked from the gallery.
     */
    private void onGalleryRequest(Intent data) {
        if (data.getData() != null) {
            // Below API 19 the MediaStore path is read directly from the URI; from 19 on it is
            // resolved through the document id.
            if (Build.VERSION.SDK_INT < 19) {
                sdkLessChooseImage(data);
            } else {
                sdkGreaterChooseImage(data);
            }
        }
    }

    private void sdkGreaterChooseImage(Intent data) {
        // The "external_storage" marker from getPath means a remote provider URI, which is refused
        // with a toast.
        if (getPath(data.getData()).contains("external_storage")) {
            Toast.makeText(getBaseActivity(), getLangString(R.string.key_message_activity_sign_up_unable_to_load), Toast.LENGTH_SHORT).show();
        } else {
            // This local orientation stays 0 if reading EXIF throws, and it hides the field of the
            // same name.
            int orientation = 0;
            try {
                ExifInterface exif = new ExifInterface(getImagePath(data.getData()));
                orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            } catch (Exception e) {
                AppLogger.e(e);
            }
            String selectedImagePath = getImagePath(data.getData());
            Intent intent = new Intent(getBaseActivity(), CropRectangleImageActivity.class);

            intent.putExtra("crop_image_url", selectedImagePath);
            intent.putExtra("shape", "circle");
            intent.putExtra("orientation", Integer.toString(orientation));
            startActivityForResult(intent, REQUEST_CROP_IMAGE_GALLERY);

        }
    }

    private String getImagePath(Uri data) {
        if (data != null) {
            String selHumanPhoto = "";
            try {
                // Reads column 0 of the first row and keeps the text after the last colon as the
                // media id, e.g. "image:42" gives "42".
                Cursor cursor = getBaseActivity().getContentResolver().query(data, null, null, null, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    String document_id = cursor.getString(0);
                    document_id = document_id.substring(document_id.lastIndexOf(':') + 1);
                    cursor.close();

                    // Looks that id up in external MediaStore images to get its file path.
                    cursor = getBaseActivity().getContentResolver().query(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            null, MediaStore.Images.Media._ID + " = ? ", new String[]{document_id}, null);
                    selHumanPhoto = getPath(selHumanPhoto, cursor);

                }
                // Returns "" when the first query gives no cursor; an exception also ends in "".
                return selHumanPhoto;
            } catch (Exception e) {
                AppLogger.e(e);
            }
        }
        return "";

    }

    /**
     * Returns the DATA column of the first row and closes the cursor; with a null cursor the
     * passed-in value comes back.
     */
    private String getPath(String selHumanPhoto, Cursor cursor) {
        if (cursor != null) {
            cursor.moveToFirst();
            selHumanPhoto = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            cursor.close();
        }
        return selHumanPhoto;
    }

    private void sdkLessChooseImage(Intent data) {
        if (getPath(data.getData()).contains("external_storage")) {
            Toast.makeText(getBaseActivity(), getLangString(R.string.key_message_activity_sign_up_unable_to_load), Toast.LENGTH_SHORT).show();
        } else {
            String selectedImagePath = getPath(data.getData());

            Intent intent = new Intent(getBaseActivity(), CropRectangleImageActivity.class);

            intent.putExtra("crop_image_url", selectedImagePath);
            intent.putExtra("shape", "circle");
            startActivityForResult(intent, REQUEST_CROP_IMAGE_GALLERY);

        }
    }

    private String getPath(Uri data) {
        String dropbox = "";
        try {
            if (data != null) {
                if (data.toString().contains("content://com.google.android") || data.toString().contains("content://com.sec.android.gallery3d.provider/picasa") || data.toString().contains("com.dropbox.android")) {
                    dropbox = "external_storage";
                } else {
                    if (data.toString().startsWith("content://media")) {
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        // managedQuery leaves the cursor's lifecycle to the activity, so it is not
                        // closed here.
                        Cursor cursor = getBaseActivity().managedQuery(data, filePathColumn, null, null, null);
                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        dropbox = cursor.getString(column_index);
                    }
                }
            }
            return dropbox;
        } catch (Exception e) {
            AppLogger.e(e);
            return "dropbox";
        }
    }

    // removes the selected profile image
    private void onRemoveProfileImage() {
        // With imgUri null, a later save sends the "" image name without uploading.
        imgUri = null;
        ivUserDisplayPic.setImageDrawable(null);
        ivUserDisplayPic.setImageResource(R.drawable.ic_profile_pic);
        setUserBio.setProfileImage("");
    }

    private void startIntentForCamera() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getBaseActivity().getPackageManager()) != null) {
            try {
                // The file is named from the current time in milliseconds plus ".jpg".
                File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM); //specify the directory you want to save your image
                output = new File(file, new Date().getTime() + ".jpg");
                // imgUri keeps the file: URI so the path can be read later. The camera app gets a
                // FileProvider content URI instead, under the authority package name plus
                // ".fileprovider".
                imgUri = Uri.fromFile(output);//get filePath as URI
                String packageName = getBaseActivity().getPackageName();
                String authority = packageName + ".fileprovider";

                Uri photoURI = FileProvider.getUriForFile(getBaseActivity(), authority, output);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                intent.putExtra("orientation", Integer.toString(orientation));
                startActivityForResult(intent, REQUEST_CAMERA);
            } catch (Exception e) {
                AppLogger.e(e);
            }
        } else {
            // Shown when no activity can handle the capture intent.
            Toast.makeText(getBaseActivity(), "error no camera", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * to set image selected on icon
     *
     * @param resultUri Uri resultUri in image uri
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setImage(Uri resultUri) {

        // The URI is stored even if the file is missing; the bitmap is decoded from the file at
        // full size.
        if (resultUri != null) {
            File imgFile = new File(resultUri.getPath());
            imgUri = resultUri;
            if (imgFile.exists()) {
                Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                ivUserDisplayPic.setImageBitmap(myBitmap);
            }
        }
    }

    // on update profile
    @Override
    public void onProfileUpdate() {
        // A null image in setUserBio keeps the old profile image, while "" after removal clears
        // it.
        userProfile.setProfileImage(setUserBio.getProfileImage() == null ? userProfile.getProfileImage() : setUserBio.getProfileImage());
        // Leaves the screen once the presenter reports success.
        getBaseActivity().onBackPressed();
    }

    @Override
    public void onFileUploaded(String fileName) {
        closeProgressDialog();
        // Cleared so that a second save does not upload the same file again.
        imgUri = null;
        setUserBio.setProfileImage(fileName);
        if (presenter != null) {
            presenter.onUpdateProfile(setUserBio);
        } else {
            presenter = new EditProfilePresenter(getBaseActivity(), this);
            presenter.onUpdateProfile(setUserBio);
        }

    }

    @Override
    public void onFileUploadFailed() {
        closeProgressDialog();
        // On failure the profile's image name is cleared and the presenter is not called.
        userProfile.setProfileImage("");
    }

    @Override
    public void onOptionSelect(int option) {
        switch (option) {
            case Constants.IMAGE_OPTION.CAMERA:
                startIntentForCamera();
                break;
            case Constants.IMAGE_OPTION.GALLERY:
                // Opens a chooser for any image type; the result comes back as REQUEST_GALLERY.
                startActivityForResult(Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), getLangString(R.string.key_choose_an_image)), REQUEST_GALLERY);
                break;
            case Constants.IMAGE_OPTION.REMOVE_IMAGE_PROFILE:
                onRemoveProfileImage();
                break;
        }
    }

    private class ProfileCustomAlertInterface implements CustomAlertInterface {
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void btnAllowClick() {
            // Set before requesting so that a later denial can be routed to the settings alert.
            permissionRequested = true;
            ActivityCompat.requestPermissions(getBaseActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_GRANTED_REQUEST_CODE);
        }

        @Override
        public void btnDenyClick() {

        }
    }

    private class SetPermissionCustomAlertInterface implements CustomAlertInterface {
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void btnAllowClick() {
            // Opens this app's details page in the system settings, where permissions can be
            // granted by hand.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getBaseActivity().getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        }

        @Override
        public void btnDenyClick() {

        }
    }
}
