/*
 * Runs the account-details step of sign-up. It gathers names, username, mobile number with a phone
 * code, preferred language, residence country and an optional profile picture into the SignupUser
 * passed in the arguments. onViewCreated binds views and reads the arguments. onActivityCreated
 * then restores refresh state and asks ListCategoriesPresenter for countries and languages, which
 * return through listCountries, listPhones and listLanguages. Continue copies the form into the
 * user and hands it to CreateAccountPresenter; onSuccess uploads any pending picture first, and
 * onFileUploaded calls it again so the listener gets step 1. Picking a language saves the form
 * into the arguments and refreshes the page.
 */
package com.pridabex.views.login.signup.createaccount;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.wooclub.R;
import com.pridabex.awsutils.AwsFile;
import com.pridabex.awsutils.AwsFileUploader;
import com.pridabex.awsutils.FileUploadStateListener;
import com.pridabex.utils.AppLogger;
import com.pridabex.utils.Constants;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.CustomAlertInterface;
import com.pridabex.views.LanguageContract;
import com.pridabex.views.LanguagePresenter;
import com.pridabex.views.home.myprofile.settings.editprofile.OptionDialogRunnable;
import com.pridabex.views.login.signup.createaccount.imageoption.ImageBottomSheetDialog;
import com.pridabex.views.login.signup.registeruser.OnStepCompleteListener;
import com.pridabex.views.login.signup.registeruser.RegisterUserFragment;
import com.pridabex.views.model.CategoryInfo;
import com.pridabex.widgets.AppEditText;
import com.pridabex.widgets.AppSpannableTextView;
import com.pridabex.widgets.CircleImageView;

import io.swagger.client.model.Countries;
import io.swagger.client.model.Language;
import io.swagger.client.model.SignupUser;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Serves as view for three presenters and as its own text watcher, upload listener and
 * image-option listener, so all their callbacks land on this one instance and share its fields.
 */
public class CreateAccountFragment extends BaseFragment implements View.OnClickListener, FileUploadStateListener,
        ListCategoriesContract.View, CreateAccountContract.View, TextWatcher, LanguageContract.View,
        ImageBottomSheetDialog.OptionSelectListener {

    /**
     * Argument keys for the user model and the social-login flag, written by getFragment and read
     * in onViewCreated.
     */
    private static final String USER_DETAIL = "USER_DETAIL";
    private static final String IS_SOCIAL = "IS_SOCIAL";
    /**
     * Keys under which onLanguageDone writes form state into this page's own arguments and
     * getDataFromIntent reads it back after the refresh.
     */
    public static final String KEY_LANGUAGE = "KEY_LANGUAGE";
    public static final String KEY_RESIDENCE = "KEY_RESIDENCE";
    public static final String KEY_PREFERRED = "KEY_PREFERRED";
    public static final String KEY_LANGUAGE_ID = "KEY_OTHER_PROFILE";
    public static final String KEY_FIRST_NAME = "KEY_FIRST_NAME";
    public static final String KEY_LAST_NAME = "KEY_LAST_NAME";
    public static final String KEY_IMAGE_URI = "KEY_IMAGE_URI";
    private TextView tvEmail, tvLanguage, tvCountry;
    private EditText etFirstName, etLastName, etMobileNumberCode, etMobileNumber;
    /**
     * Typed as AppEditText so onSuccessValidateUser can call getTrimmedText on it.
     */
    private AppEditText etUserName;

    /**
     * -1 means nothing was chosen; onContinueClick passes the value to the user unchanged, so the
     * presenter sees -1 for an empty pick.
     */
    private int preferredLanguage = -1;
    private int residenceCountry = -1;
    /**
     * Id of the country whose phone code is shown. It is set from the listPhones default or the
     * phone-code dialog, and it is sent as the preferred country.
     */
    private Integer preferredCountry = -1;
    private SignupUser userModel;
    private ListCategoriesContract.Presenter listCategoriesPresenter;
    private CreateAccountContract.Presenter createAccountPresenter;

    /**
     * Receives step 1 with the filled user once validation and any pending upload have finished.
     */
    private OnStepCompleteListener mListener;
    /*Default Orientation of image*/
    private int exifOrientation = 0;
    private CircleImageView mImagePicker;
    private ImageLoader imageLoader;
    /*User Image Path*/
    private Uri imageUri;
    /**
     * Set once the allow button has requested permissions. After that, a state with no rationale
     * for any permission sends the user to app settings instead.
     */
    private boolean permissionRequested;

    private boolean isSocial;
    /**
     * Filled by the category presenter. The dialogs, listPhones and onRetryClick all read these
     * lists, so they stay empty until the load answers.
     */
    private List<Countries> listCountries = new ArrayList<>();
    private List<Language> listLanguages = new ArrayList<>();
    /**
     * Language picked in the dialog, held together with its dialog entry until onLanguageDone
     * saves both.
     */
    private Language language;
    private CategoryInfo categoryInfo;

    /* Returning object of Fragment class*/
    public static BaseFragment getFragment(SignupUser user, boolean isSocial, OnStepCompleteListener listener) {
        // Only the user and the social flag travel in the bundle. The listener is held in a field
        // set directly on this instance; a recreated one takes it from the pager in onViewCreated.
        Bundle bundle = new Bundle();
        bundle.putSerializable(USER_DETAIL, user);
        bundle.putBoolean(IS_SOCIAL, isSocial);
        CreateAccountFragment mainFragment = new CreateAccountFragment();
        mainFragment.setListener(listener);
        mainFragment.setArguments(bundle);
        return mainFragment;
    }

    /* Setting interface*/
    public void setListener(OnStepCompleteListener listener) {
        this.mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_account, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // onViewCreated has already run, so the views and the image loader fetched there exist
        // here.
        super.onActivityCreated(savedInstanceState);
        tvLanguage.setHint(getLangString(R.string.key_preferred_language));
        tvCountry.setHint(getLangString(R.string.key_country));
        mImagePicker.setOnClickListener(this);
        // Shows the phone-code format with a blank until listPhones supplies a real code.
        etMobileNumberCode.setText(String.format(getLangString(R.string.key_phone_code), " "));
        etMobileNumberCode.setOnClickListener(this);
        // The loader is configured here before getDataFromIntent or any later setUserImage call
        // asks it to display a picture.
        imageLoader.init(ImageLoaderConfiguration.createDefault(getBaseActivity()));
        // Each username edit goes through afterTextChanged, which checks availability once there
        // are two trimmed characters.
        etUserName.addTextChangedListener(this);
        // Restored values are written first. For a social sign-up, setValues then writes the names
        // from the user model over the restored ones.
        getDataFromIntent();
        try {
            setValues();

        } catch (Exception e) {
            AppLogger.e(e);
            Crashlytics.logException(e);
        }

        // Kept in a field so onRetryClick can repeat the load.
        listCategoriesPresenter = new ListCategoriesPresenter(getActivity(), this);
        listCategoriesPresenter.getCategories();
    }

    /* Setting values*/
    private void setValues() {
        // Writes the same email and social names that onViewCreated writes, this time after
        // getDataFromIntent has run; a blank or missing name becomes an empty field.
        if (userModel != null && userModel.getEmail() != null && !userModel.getEmail().isEmpty()) {
            tvEmail.setText(userModel.getEmail());
        }

        if (isSocial && userModel != null) {
            etFirstName.setText(userModel.getFirstname() != null && !userModel.getFirstname().isEmpty() ? userModel.getFirstname() : "");
            etLastName.setText(userModel.getLastname() != null && !userModel.getLastname().isEmpty() ? userModel.getLastname() : "");
        }
    }

    private void getDataFromIntent() {
        // Runs only when the arguments carry a true KEY_IS_REFRESH flag; otherwise the fields keep
        // their defaults. A missing int key reads as 0.
        if (getArguments() != null && getArguments().getBoolean("KEY_IS_REFRESH")) {
            preferredLanguage = getArguments().getInt(KEY_LANGUAGE_ID);
            tvLanguage.setText(getArguments().getString(KEY_LANGUAGE));
            etLastName.setText(getArguments().getString(KEY_LAST_NAME));
            etFirstName.setText(getArguments().getString(KEY_FIRST_NAME));
            etFirstName.setText(getArguments().getString(KEY_FIRST_NAME));
            residenceCountry = getArguments().getInt(KEY_RESIDENCE);
            preferredCountry = getArguments().getInt(KEY_PREFERRED);
            try {
                // An empty path, which onLanguageDone stores when no image was set, leaves the
                // placeholder. A real path restores the picture and imageUri, so Continue will
                // upload it.
                String uri = getArguments().getString(KEY_IMAGE_URI);
                if (uri != null && !uri.isEmpty()) {
                    setUserImage(Uri.fromFile(new File(uri)));
                }
            } catch (Exception e) {
                AppLogger.e(e);
                Crashlytics.logException(e);

            }
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must be present. getFragment always sets them, and a page the system
        // recreates gets them back.
        userModel = (SignupUser) getArguments().getSerializable(USER_DETAIL);
        isSocial = getArguments().getBoolean(IS_SOCIAL);
        // A page the system recreates has lost its listener: the sign-up pager holding it is that
        // listener.
        if (mListener == null) mListener = (OnStepCompleteListener) getParentFragment();
        tvEmail = (TextView) view.findViewById(R.id.fragment_create_account_tv_email);
        view.findViewById(R.id.fragment_create_account_tv_continue).setOnClickListener(this);
        view.findViewById(R.id.fragment_create_account_layout_language).setOnClickListener(this);
        view.findViewById(R.id.fragment_create_account_layout_country).setOnClickListener(this);
        imageLoader = ImageLoader.getInstance();
        etFirstName = (AppEditText) view.findViewById(R.id.fragment_create_account_et_first_name);
        etLastName = (AppEditText) view.findViewById(R.id.fragment_create_account_et_last_name);
        etUserName = (AppEditText) view.findViewById(R.id.fragment_create_account_et_user_name);
        etMobileNumber = (AppEditText) view.findViewById(R.id.fragment_create_account_et_mobile_number);
        etMobileNumberCode = (AppEditText) view.findViewById(R.id.fragment_create_account_et_mobile_number_code);
        tvLanguage = (AppSpannableTextView) view.findViewById(R.id.fragment_create_account_tv_language);
        tvCountry = (AppSpannableTextView) view.findViewById(R.id.fragment_create_account_tv_country);
        mImagePicker = (CircleImageView) view.findViewById(R.id.fragment_create_account_iv_user_profile);

        try {
            if (userModel != null) {
                if (userModel.getEmail() != null && !userModel.getEmail().isEmpty()) {
                    tvEmail.setText(userModel.getEmail());
                }

                if (isSocial) {
                    etFirstName.setText(userModel.getFirstname() != null && !userModel.getFirstname().isEmpty() ? userModel.getFirstname() : "");
                    etLastName.setText(userModel.getLastname() != null && !userModel.getLastname().isEmpty() ? userModel.getLastname() : "");

                }
                // Starts the user with an empty image path, so a Continue without a picture sends
                // an empty value.
                userModel.setProfileImage("");
            }
        } catch (Exception e) {
            AppLogger.e(e);
            Crashlytics.logException(e);

        }
    }

    /* To handle click events*/
    @Override
    public void onClick(View v) {
        // Dispatches by view id. The picker, the continue button, the phone code and both selector
        // layouts register this fragment in onViewCreated or onActivityCreated.
        switch (v.getId()) {
            case R.id.fragment_create_account_et_mobile_number_code:
                callPhoneCodeDialog();
                break;
            case R.id.fragment_create_account_tv_continue:
                onContinueClick();
                break;
            case R.id.fragment_create_account_layout_language:
                callLanguageDialog();
                break;
            case R.id.fragment_create_account_layout_country:
                callCountyDialog();
                break;
            case R.id.fragment_create_account_iv_user_profile:
                onAddProfileImage();
                break;
        }
    }

    /* To set user profile Image in case permissions are granted then change it else open settings to change permission*/
    /* Checking for permission based on API version*/
    private void onAddProfileImage() {
        // From API 23 the three permissions are granted at runtime. Older versions have them from
        // install, so the options sheet opens directly.
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            if (checkPermissionAlreadyGranted()) {
                onProfileSet();
            } else {
                checkAndUpdateCameraPermission();
            }
        } else {
            onProfileSet();
        }
    }


    /* Setting data of user in userModel object and validating it*/
    private void onContinueClick() {

        // Text is trimmed, and language and countries pass as -1 when never picked. The
        // presenter's checks decide which fields get an error through onError.
        userModel.setFirstname(etFirstName.getText().toString().trim());
        userModel.setLastname(etLastName.getText().toString().trim());

        userModel.setUsername(etUserName.getText().toString().trim());
        userModel.setMobileNumber(etMobileNumber.getText().toString().trim());
        userModel.setPreferredLanguage(preferredLanguage);
        userModel.setPreferredCountry(preferredCountry);
        userModel.setResidentialCountry(residenceCountry);

        // A fresh presenter is made for each click, and it reports back through this view's
        // callbacks.
        createAccountPresenter = new CreateAccountPresenter(getActivity(), this);
        createAccountPresenter.validations(userModel);

    }

    /* Calling dialog when user clicks on etMobileNumberCode*/
    private void callPhoneCodeDialog() {
        // Builds dialog entries from the loaded countries. The entry whose country code equals the
        // tag on the phone-code field is marked selected, so the current choice is highlighted.
        List<CategoryInfo> countries = new ArrayList<>(listCountries.size());
        String code = etMobileNumberCode.getTag() != null ? (String) etMobileNumberCode.getTag() : "";

        for (Countries item : listCountries) {
            CategoryInfo info = new CategoryInfo();
            info.setName(item.getName());
            info.setPhoneCode(item.getPhoneCode());
            info.setId(item.getId());
            info.setSelected(code.equalsIgnoreCase(item.getCountryCode()));
            countries.add(info);
        }

        new CategoriesDialog(getActivity(), countries, getLangString(R.string.key_choose_phone_code), new SelectedCategoryListener() {
            @Override
            public void selectedValue(CategoryInfo info) {
                // The chosen entry is matched back to its country by name to get the country code
                // and id. If two countries share a name, the last one in the list wins.
                if (info != null) {
                    etMobileNumberCode.setVisibility(View.VISIBLE);
                    etMobileNumberCode.setText(String.format(getBaseActivity().getLangString(R.string.key_phone_code), info.getPhoneCode()));
                    for (Countries item : listCountries) {
                        if (item.getName().equals(info.getName())) {
                            etMobileNumberCode.setTag(item.getCountryCode());
                            preferredCountry = item.getId();
                        }
                    }
                }
            }
        }, true).show();
    }

    /* Calling dialog when user clicks on tvLanguage*/
    private void callLanguageDialog() {
        // Marks as selected the language whose name equals the shown text, ignoring case.
        List<CategoryInfo> languages = new ArrayList<>(listLanguages.size());
        for (Language item : listLanguages) {
            CategoryInfo info = new CategoryInfo();
            info.setName(item.getName());
            info.setId(item.getId());
            info.setSelected(tvLanguage.getText().toString().equalsIgnoreCase(item.getName()));
            languages.add(info);
        }

        // LanguageCategory handles the pick, which also requests the strings for that language.
        new CategoriesDialog(getActivity(), languages, getLangString(R.string.key_choose_language), new LanguageCategory(), false).show();
    }


    /* Calling dialog when user clicks on tvCountry*/
    private void callCountyDialog() {
        // Residence countries come from the same list as phone codes, but selection here compares
        // names with the shown text rather than codes.
        List<CategoryInfo> countries = new ArrayList<>(listCountries.size());
        for (Countries item : listCountries) {
            CategoryInfo info = new CategoryInfo();
            info.setName(item.getName());
            info.setId(item.getId());
            info.setSelected(tvCountry.getText().toString().equalsIgnoreCase(item.getName()));
            countries.add(info);
        }

        new CategoriesDialog(getActivity(), countries, getLangString(R.string.key_choose_country), new SelectedCategoryListener() {
            @Override
            public void selectedValue(CategoryInfo info) {
                if (info != null) {
                    // Clears any error that onError set for an empty country.
                    tvCountry.setError(null);
                    residenceCountry = info.getId();
                    tvCountry.setText(info.getName());
                }
            }
        }, true).show();
    }

    @Override
    public void listCountries(List<Countries> countries) {
        // Replaces the contents rather than appending, so a repeated load through onRetryClick
        // leaves no duplicates.
        listCountries.clear();
        listCountries.addAll(countries);
    }

    /* Setting the default phone code from the loaded countries*/
    @Override
    public void listPhones(List<Countries> countries) {
        // The default is looked up in listCountries, not in the list passed in. A restored
        // preferredCountry is passed along, so a value carried over from a refresh can be kept.
        // An answer that arrives after the page has left its activity, as when the device turns
        // while the countries load, is dropped; the recreated page asks again.
        if (getActivity() == null) return;
        // getDefaultValues receives the stored preferredCountry, which is -1 on a first load.
        createAccountPresenter = new CreateAccountPresenter(getActivity(), this);
        Countries item = createAccountPresenter.getDefaultValues(listCountries, preferredCountry);

        // A default that has an id replaces the shown code, the tag and the preferred country.
        if (item != null && item.getId() != null && !item.getId().toString().isEmpty()) {
            preferredCountry = item.getId();
            etMobileNumberCode.setText(String.format(getLangString(R.string.key_phone_code), item.getPhoneCode()));
            etMobileNumberCode.setTag(item.getCountryCode());
        }

        // A missing tag means no default was found and no code was picked, so the first country of
        // the list passed in is used. That list must then hold at least one entry.
        if (etMobileNumberCode.getTag() == null) {
            etMobileNumberCode.setText(String.format(getLangString(R.string.key_phone_code), countries.get(0).getPhoneCode()));
            etMobileNumberCode.setTag(countries.get(0).getCountryCode());
            preferredCountry = countries.get(0).getId();


        }
    }

    @Override
    public void listLanguages(List<Language> languages) {
        // Replaces the contents, like listCountries, so a retry doesn't duplicate entries.
        listLanguages.clear();
        listLanguages.addAll(languages);
    }

    /* Setting path of uri obtained from camera*/
    private Uri setImageUri() {
        // Names the camera output after the current time in milliseconds plus .jpg, in the public
        // DCIM folder, and keeps it in imageUri for onActivityResult.
        File dir = Environment.getExternalStoragePublicDirectory("DCIM");
        imageUri = Uri.fromFile(new File(dir, (new Date().getTime()) + ".jpg"));
        try {
            // If the file can't be read here, the error is logged and exifOrientation keeps its
            // previous value; onRequestCamera reads it again from the written photo.
            ExifInterface exif = new ExifInterface(imageUri.toString());
            exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return imageUri;
    }

    /* Opening the crop screen for the image taken with the camera*/
    private void onRequestCamera() {
        try {

            // Sends the captured photo's path and its EXIF orientation, as a string, to the crop
            // screen; the answer arrives as CAMERA_CROP_CODE.
            Intent cropIntent = new Intent(getBaseActivity(), CropRectangleImageActivity.class);
            String imagePath;
            if (imageUri.getPath() != null) {
                imagePath = imageUri.getPath();
                cropIntent.putExtra("crop_image_url", imagePath);
                ExifInterface exif;
                exif = new ExifInterface(imagePath);
                // Orientation defaults to 1, the EXIF value for an unrotated image, when the tag
                // is missing.
                exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            }
            cropIntent.putExtra("orientation", Integer.toString(exifOrientation));
            startActivityForResult(cropIntent, Constants.CAMERA_CROP_CODE);
        } catch (Exception e) {
            AppLogger.e(e);
        }

    }

    /* Crop Image*/
    private void onRequestGallery(Intent data) {
        // Version 19 and up resolve the picked content URI to a file path through MediaStore ids;
        // older versions read its data column directly.
        if (data.getData() != null) {

            if (Build.VERSION.SDK_INT < 19) {
                sdkLessThanNineteenChooseImage(data);

            } else {
                sdkGreaterThanNineteenChooseImage(data);

            }
        }
    }

    private void sdkGreaterThanNineteenChooseImage(Intent data) {
        String path = getPath(data.getData());
        Uri uriPath;
        // getPath returns the external_storage marker for URIs from the listed remote providers.
        // Those images go no further and only a toast appears.
        if (path.contains("external_storage")) {
            Toast.makeText(getBaseActivity(), getLangString(R.string.key_message_activity_sign_up_unable_to_load),
                    Toast.LENGTH_SHORT).show();
        } else {
            int orientation = 0;
            try {

                // EXIF is read from the resolved file path; on failure the orientation stays 0.
                ExifInterface exif = new ExifInterface(getImagePath(data.getData()));
                orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            } catch (Exception e) {
                AppLogger.e(e);
            }
            path = getImagePath(data.getData());
            uriPath = Uri.parse(path);

            Intent cropIntent = new Intent(getBaseActivity(), CropRectangleImageActivity.class);
            // The crop screen gets the path parsed into a URI, a circle shape and the orientation;
            // its answer arrives as GALLERY_CROP_CODE.
            cropIntent.putExtra("crop_image_url", uriPath.toString());
            cropIntent.putExtra("shape", "circle");
            cropIntent.putExtra("orientation", Integer.toString(orientation));
            startActivityForResult(cropIntent, Constants.GALLERY_CROP_CODE);
        }
    }

    private String getImagePath(Uri contentUri) {
        if (contentUri != null) {
            String imagePath = "";
            try {
                // The first column of the content row is read as an id. For a value like image:42,
                // the text after the last colon, 42, selects the matching row in the external
                // images table.
                Cursor cursor = getBaseActivity().getContentResolver().query(contentUri, null, null, null, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    String wholeID = cursor.getString(0);
                    String id = wholeID.substring(wholeID.lastIndexOf(':') + 1);
                    cursor.close();
                    cursor = getBaseActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            null, "_id = ? ", new String[]{id}, null);
                    imagePath = getPath("", cursor);

                }
                // Any failure along the way yields an empty path, as does a null URI.
                return imagePath;
            } catch (Exception e) {
                AppLogger.e(e);
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Returns the file path column of the first row, or the given default when the cursor is null,
     * and closes the cursor it reads.
     */
    private String getPath(String filePath, Cursor cursor) {
        if (cursor != null) {
            cursor.moveToFirst();
            filePath = cursor.getString(cursor
                    .getColumnIndex(MediaStore.Images.Media.DATA));
            cursor.close();
        }
        return filePath;
    }

    private void sdkLessThanNineteenChooseImage(Intent data) {
        // Same flow as the newer branch, except that no orientation extra is sent.
        String path = getPath(data.getData());
        Uri uriPath;
        if (path.contains("external_storage")) {
            Toast.makeText(getBaseActivity(), getLangString(R.string.key_message_activity_sign_up_unable_to_load),
                    Toast.LENGTH_SHORT).show();
        } else {
            path = getPath(data.getData());
            uriPath = Uri.parse(path);

            Intent cropIntent = new Intent(getBaseActivity(), CropRectangleImageActivity.class);
            cropIntent.putExtra("crop_image_url", uriPath.toString());
            cropIntent.putExtra("shape", "circle");
            startActivityForResult(cropIntent, Constants.GALLERY_CROP_CODE);
        }
    }

    private String getPath(Uri uri) {
        String path = "";
        if (uri != null) {
            try {
                if (uri.toString().contains("content://com.google.android")
                        || uri.toString().contains("content://com.sec.android.gallery3d.provider/picasa")
                        || uri.toString().contains("com.dropbox.android")) {
                    path = "external_storage";

                } else {
                    if (uri.toString().startsWith("content://media")) {
                        String[] proj = {MediaStore.Images.Media.DATA};
                        // managedQuery ties the cursor's lifetime to the activity, so this method
                        // leaves it open.
                        Cursor cursor = getBaseActivity().managedQuery(uri, proj, null, null, null);
                        int column_index
                                = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        path = cursor.getString(column_index);
                    }
                }
            } catch (Exception e) {
                AppLogger.e(e);
                // A failed lookup returns the text dropbox, which lacks the marker, so callers go
                // on to the crop step.
                path = "dropbox";
            }
        }

        return path;
    }

    /* Checking if permission is granted or not if not then providing permission*/
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void checkAndUpdateCameraPermission() {

        if (ContextCompat.checkSelfPermission(getBaseActivity(),
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getBaseActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat
                .checkSelfPermission(getBaseActivity(),
                        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // When a request has been made here and no rationale should be shown for any of the
            // three permissions, the user is sent to the app settings screen. Otherwise the
            // alert's allow button requests all three with code 111.
            if (permissionRequested && !ActivityCompat.shouldShowRequestPermissionRationale(getBaseActivity(),
                    Manifest.permission.CAMERA) && !ActivityCompat.shouldShowRequestPermissionRationale(
                    getBaseActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) && !ActivityCompat
                    .shouldShowRequestPermissionRationale(
                            getBaseActivity(),
                            Manifest.permission.READ_EXTERNAL_STORAGE)) {


                getBaseActivity().showAlert(
                        getLangString(R.string.key_message_permission_required),
                        getLangString(R.string.key_message_permission_camera),
                        getLangString(R.string.key_message_alert_yes),
                        getLangString(R.string.key_message_alert_no),
                        new SettingPermissionCustomAlertInterface());
            } else {

                getBaseActivity().showAlert(
                        getLangString(R.string.key_message_permission_required),
                        getLangString(R.string.key_message_permission_camera),
                        getLangString(R.string.key_message_alert_yes),
                        getLangString(R.string.key_message_alert_no),
                        new CustomAlertInterface() {

                            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                            @Override
                            public void btnAllowClick() {
                                // Records that a request was made, so a later refusal with no
                                // rationale leads to the settings alert.
                                permissionRequested = true;
                                // The answer arrives in onRequestPermissionsResult under
                                // PERMISSIONS_REQUEST_CAMERA.
                                ActivityCompat.requestPermissions(
                                        getBaseActivity(),
                                        new String[]{Manifest.permission.CAMERA,
                                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        Constants.PERMISSIONS_REQUEST_CAMERA);
                            }

                            @Override
                            public void btnDenyClick() {

                            }
                        });

            }
        }
    }

    /**
     * Used when a result carries no intent data. It needs imageUri to be set and acts only if that
     * file exists.
     */
    private void onSetImage(int requestCode) {
        File mFile = new File(imageUri.getPath());

        if (mFile.exists()) {

            // A camera result goes on to cropping, while a crop result shows the file and uploads
            // it at once.
            if (requestCode == Constants.CAMERA_CODE) {
                onRequestCamera();
            }
            if (requestCode == Constants.CAMERA_CROP_CODE || requestCode == Constants.GALLERY_CROP_CODE) {
                setUserImage(Uri.parse(mFile.getAbsolutePath()));
                uploadToAws(Uri.parse(mFile.getAbsolutePath()).toString());
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Check which request we're responding to
        if (resultCode == Activity.RESULT_OK) {
            if (data != null)
                onIntentDataNotNullActivityResult(requestCode, data);
            else
                onSetImage(requestCode);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // A cancelled camera or camera crop drops the pending file, so onSuccess won't upload
            // it. A cancelled gallery pick keeps any earlier image.
            if (requestCode == Constants.CAMERA_CROP_CODE || requestCode == Constants.CAMERA_CODE) {
                imageUri = null;

            }
        }
    }

    private void onIntentDataNotNullActivityResult(int requestCode, Intent data) {
        // Check which request we're responding to
        if (requestCode == Constants.CAMERA_CODE) {
            onRequestCamera();
        }
        if (requestCode == Constants.GALLERY_CODE) {
            onRequestGallery(data);
        }

        if (requestCode == Constants.CAMERA_CROP_CODE || requestCode == Constants.GALLERY_CROP_CODE) {
            // The crop screen returns the saved file in image_path. setUserImage stores it in
            // imageUri, so the upload waits until onSuccess.
            setUserImage(Uri.parse(data.getStringExtra("image_path")));
        }

        if (requestCode == Constants.DELETE_CODE) {
            onRemoveImage();
        }
    }

    /**
     * Resets the picker to the placeholder, empties the user's image path and drops imageUri, so
     * Continue completes without an upload. It also closes any open progress dialog.
     */
    private void onRemoveImage() {
        mImagePicker.setImageDrawable(null);
        mImagePicker.setImageResource(R.drawable.ic_profile_pic);
        setImageEmpty();
        closeProgressDialog();
        imageUri = null;
    }

    private void setImageEmpty() {
        if (userModel != null)
            userModel.setProfileImage("");
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setUserImage(Uri uri) {
        if (uri != null) {
            File mFile = new File(uri.getPath());
            imageUri = uri;
            if (mFile.exists()) {
                imageLoader.displayImage("file:///" + uri.getPath(), mImagePicker);
            }
        }
    }

    private void uploadToAws(String imagePath) {
        // Each upload gets a fresh random name ending in .jpg under the profiles folder. The
        // progress dialog opened here is closed by onFileUploaded or onFileUploadFailed.
        AwsFile file = new AwsFile();
        file.setImageGuid(UUID.randomUUID().toString() + ".jpg");
        file.setImagePath(imagePath);
        showProgressDialog();
        AwsFileUploader aws = new AwsFileUploader(this, file, getBaseActivity(), false, "images/profiles/main/");
        aws.execute();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private boolean checkPermissionAlreadyGranted() {
        // True only when all three permissions are granted.
        return (ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED);
    }

    private void onProfileSet() {

        BottomSheetDialogFragment bottomSheetDialogFragment;
        // The sheet receives the current image only if its file still exists; otherwise it gets
        // null.
        if (imageUri != null) {
            bottomSheetDialogFragment = ImageBottomSheetDialog.getDialog(this,
                    (new File(imageUri.getPath()).exists()) ? imageUri : null);
        } else {
            bottomSheetDialogFragment = ImageBottomSheetDialog.getDialog(this,
                    null);
        }

        bottomSheetDialogFragment.show(getChildFragmentManager(), bottomSheetDialogFragment.getTag());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        if (requestCode == Constants.PERMISSIONS_REQUEST_CAMERA) {
            // Only the first result, the camera permission in the order requested, is checked
            // before the options sheet opens.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    Handler handler = new Handler();
                    // The sheet opens one second later through a handler on the current thread's
                    // looper.
                    handler.postDelayed(new OptionDialogRunnable() {
                        @Override
                        public void run() {
                            onProfileSet();
                        }
                    }, 1000);

                } catch (Exception e) {
                    AppLogger.e(e);

                }
            }

        }
    }

    @Override
    public void onFileUploaded(String filePath) {
        // Stores the uploaded file path in the user, clears imageUri and calls onSuccess again,
        // which now finds no pending file and completes the step.
        closeProgressDialog();
        userModel.setProfileImage(filePath);
        imageUri = null;
        onSuccess(userModel);
    }

    @Override
    public void onFileUploadFailed() {
        // Only the dialog closes. imageUri stays set, so the next onSuccess uploads the file
        // again.
        closeProgressDialog();
    }

    @Override
    public void onSuccess(SignupUser userModel) {
        // Upload and step completion alternate. With a pending file this method uploads and
        // returns; onFileUploaded then clears the file and calls back here to report step 1.
        if (imageUri == null) {
            mListener.onStepComplete(1, userModel);
        } else {
            uploadToAws(imageUri.getPath());
        }
    }

    /* Handling error depending upon the error type and displays error message*/
    @Override
    public void onError(@Constants.AccountValidation int errorType) {
        // Each validation code sets an error on its own field; a code not listed changes nothing.
        switch (errorType) {

            case Constants.AccountValidation.EMPTY_FIRST_NAME:
                etFirstName.setError(getLangString(R.string.key_error_mandatory_field));
                break;

            case Constants.AccountValidation.EMPTY_LAST_NAME:
                etLastName.setError(getLangString(R.string.key_error_mandatory_field));
                break;

            case Constants.AccountValidation.EMPTY_USER_NAME:
                etUserName.setError(getLangString(R.string.key_error_mandatory_field));
                break;

            case Constants.AccountValidation.USER_NAME_ALREADY_EXIST:
                etUserName.setError(getLangString(R.string.key_error_enter_user_name));
                break;

            case Constants.AccountValidation.EMPTY_MOBILE_NUMBER:
                etMobileNumber.setError(getLangString(R.string.key_error_mandatory_field));
                break;

            case Constants.AccountValidation.INVALID_MOBILE_NUMBER:
                etMobileNumber.setError(getLangString(R.string.key_error_enter_mobile_number));
                break;

            case Constants.AccountValidation.EMPTY_LANGUAGE:
                tvLanguage.setError(getLangString(R.string.key_error_mandatory_field));
                break;

            case Constants.AccountValidation.EMPTY_COUNTRY:
                tvCountry.setError(getLangString(R.string.key_error_mandatory_field));
                break;

            case Constants.AccountValidation.INVALID_USER_NAME:
                etUserName.setError(getLangString(R.string.key_error_invalid_user_name));
                break;
        }
    }

    /* Displaying success message in case valid data is entered*/
    @Override
    public void onSuccessValidateUser() {
        // Shows the available icon only for two or more trimmed characters, the same threshold
        // afterTextChanged uses.
        if (etUserName.getTrimmedText().length() >= 2) {
            etUserName.setError(null);
            etUserName.setCompoundDrawables(null, null, null, null);
            etUserName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_username_available, 0);
        } else {
            etUserName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

    }

    /* Displaying error message in case of invalid data*/
    @Override
    public void onErrorValidateUser() {
        // Removes the available icon before showing the taken or invalid message.
        etUserName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        etUserName.setError(getLangString(R.string.key_error_enter_user_name));
    }

    /* To check whether user has entered user name correctly*/
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Checks the username once it has two trimmed characters, so " ab " trims to ab and is
        // sent; a single character only clears the icon.
        if (s.toString().trim().length() >= 2) {
            createAccountPresenter = new CreateAccountPresenter(getActivity(), this);
            createAccountPresenter.validateUserName(s.toString().trim(), false);
        } else {
            etUserName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        }
    }

    /* Re-enabling fragment animations*/
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Clears the shared flag that turns fragment animations off, so later transitions animate
        // again.
        Constants.setDisableFragmentAnimation(false);
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    /* Reloading countries and languages if they were not loaded*/
    @Override
    public void onRetryClick() {
        // Reloads only when either list is still empty.
        if (listCountries.isEmpty() || listLanguages.isEmpty())
            listCategoriesPresenter.getCategories();
    }

    /**
     * Opens this app's details screen in system settings, where the user can grant the
     * permissions.
     */
    private class SettingPermissionCustomAlertInterface implements CustomAlertInterface {

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void btnAllowClick() {
            Intent i = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            i.setData(Uri.fromParts("package", getBaseActivity()
                    .getPackageName(), null));
            startActivity(i);

        }

        @Override
        public void btnDenyClick() {

        }
    }

    /* Handling the selected language*/
    private class LanguageCategory implements SelectedCategoryListener {

        @Override
        public void selectedValue(CategoryInfo info) {
            // Stores the picked id and name, then finds the matching language and requests its
            // strings; the presenter answers in onLanguageDone.
            if (info != null) {
                tvLanguage.setError(null);
                preferredLanguage = info.getId();
                tvLanguage.setText(info.getName());
                for (Language item : listLanguages) {
                    if (item.getId() == preferredLanguage) {
                        language = item;
                        categoryInfo = info;
                        LanguagePresenter presenter = new LanguagePresenter(getBaseActivity(), CreateAccountFragment.this);
                        presenter.getLanguage(item.getCode());
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Green while this page is visible; onDestroyView restores the primary dark colour.
        updateStatusBar(R.color.colorGreenStatusBar);
    }

    /* Changing background color of status bar*/
    protected void updateStatusBar(int colorRes) {
        Window window = getBaseActivity().getWindow();
        // Translucency is removed so the window draws the bar background; the colour itself is set
        // only from API 21.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= 21)
            window.setStatusBarColor(ContextCompat.getColor(getBaseActivity(), colorRes));
    }

    /* resetting background color of status bar*/
    @Override
    public void onDestroyView() {
        updateStatusBar(R.color.colorPrimaryDark);
        super.onDestroyView();
    }

    @Override
    public void onLanguageDone() {
        // Saves the language code in lower case as the device language before the page reloads.
        getPreferenceManager().setString("DEVICE_LANGUAGE", language.getCode().toLowerCase());
        // Form state goes into this page's own arguments so getDataFromIntent can restore it. The
        // username and mobile number are not stored.
        getArguments().putString(KEY_LANGUAGE, categoryInfo.getName());
        getArguments().putInt(KEY_RESIDENCE, residenceCountry);
        getArguments().putInt(KEY_PREFERRED, preferredCountry);
        getArguments().putInt(KEY_LANGUAGE_ID, categoryInfo.getId());
        getArguments().putString(KEY_FIRST_NAME, etFirstName.getText().toString());
        getArguments().putString(KEY_LAST_NAME, etLastName.getText().toString());
        getArguments().putString(KEY_IMAGE_URI, imageUri == null ? "" : imageUri.getPath());
        // The current fragment must be the RegisterUserFragment hosting this page. Its child
        // manager refreshes the page, then its titles are set again.
        refreshFragment(getBaseActivity().getCurrentFragment().getChildFragmentManager());
        ((RegisterUserFragment) getBaseActivity().getCurrentFragment()).setTextToTitles();

    }

    private void startIntentForCamera() {
        // setImageUri picks the output file and sets imageUri; the camera result returns as
        // CAMERA_CODE.
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, setImageUri());
        intent.putExtra("orientation", Integer.toString(exifOrientation));
        startActivityForResult(intent, Constants.CAMERA_CODE);
    }

    @Override
    public void onOptionSelect(int optionNumber) {
        // Gallery opens a chooser for any image type and answers as GALLERY_CODE; removal takes
        // effect at once, with no activity result.
        switch (optionNumber) {
            case Constants.IMAGE_OPTION.GALLERY:
                startActivityForResult(Intent.createChooser(new Intent("android.intent.action.GET_CONTENT")
                        .setType("image/*"), getLangString(R.string.key_choose_an_image)), Constants.GALLERY_CODE);
                break;
            case Constants.IMAGE_OPTION.CAMERA:
                startIntentForCamera();
                break;
            case Constants.IMAGE_OPTION.REMOVE_IMAGE_PROFILE:
                onRemoveImage();
                break;

        }
    }
}
