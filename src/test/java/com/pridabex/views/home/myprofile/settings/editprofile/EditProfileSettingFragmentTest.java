/*
 * Tests of the edit-profile screen: saving a bio, clearing it, uploading a photo, opening the
 * camera and a revoked session. Each test opens settings, taps the basic-profile row and waits for
 * EditProfileSettingFragment. It then changes one thing and saves from the toolbar. Results are
 * checked by reading the profile back, through toasts and the image loader's disk cache, or by the
 * activity started next. The camera test prepares permissions, an app for the capture intent and
 * the public storage folder before opening.
 */
package com.pridabex.views.home.myprofile.settings.editprofile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.provider.MediaStore;

import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pridabex.views.home.myprofile.settings.ProfileSettingFragment;
import com.pridabex.views.home.myprofile.settings.SettingsTest;
import com.pridabex.views.splash.SplashActivity;
import com.wooclub.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class EditProfileSettingFragmentTest extends SettingsTest {

    @Test
    public void savedBioIsInTheNextProfileRead() throws Exception {
        openSettings();
        click(R.id.fragment_settings_ll_basic_profile);
        awaitScreen(EditProfileSettingFragment.class);
        type(R.id.fragment_edit_profile_about_person, "I film unboxings.");
        toolbar(R.id.toolbar_save).performClick();

        awaitScreen(ProfileSettingFragment.class);
        // The success toast text is compared literally.
        assertEquals("Profile updated successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("I film unboxings.", profile().getBio());
    }

    @Test
    public void uploadedPhotoIsThePictureTheProfileShows() throws Exception {
        openSettings();
        click(R.id.fragment_settings_ll_basic_profile);
        awaitScreen(EditProfileSettingFragment.class);
        // The crop screen hands back the picture, saved on the device's shared storage.
        File photo = new File(Files.createTempDirectory("storage").toFile(), "emulated/0/photo.jpg");
        photo.getParentFile().mkdirs();
        // Three bytes are enough, since the fetched copy is compared byte for byte.
        byte[] picture = {7, 8, 9};
        Files.write(photo.toPath(), picture);
        // The result goes straight to the fragment with the request code and "image_path" extra a
        // crop screen returns, so no crop screen runs.
        activity.getCurrentFragment().onActivityResult(9162, Activity.RESULT_OK, new Intent().putExtra("image_path", photo.getPath()));
        toolbar(R.id.toolbar_save).performClick();
        awaitScreen(ProfileSettingFragment.class);

        // Opened again, the screen shows the stored name's picture; the image loader keeps what it fetched.
        click(R.id.fragment_settings_ll_basic_profile);
        awaitScreen(EditProfileSettingFragment.class);
        // The cache key is the thumbnail address built from the image name the profile now stores,
        // so the file exists only once the screen has fetched that exact picture.
        File loaded = ImageLoader.getInstance().getDiskCache().get("https://profile-images.example/images/profiles/thumb_300px/" + profile().getProfileImage());
        await(activity, loaded::exists);
        // Equal bytes show the stored image is the uploaded file unchanged.
        assertArrayEquals(picture, Files.readAllBytes(loaded.toPath()));
    }

    @Test
    public void cameraOptionOpensTheCameraApp() throws Exception {
        // Granted up front so no runtime permission request interrupts the camera option.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A camera app is installed; as on a device, the public DCIM folder is on the shared storage.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        // Registering an activity for ACTION_IMAGE_CAPTURE lets the package manager resolve the
        // capture intent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // The public directory is pointed at the external storage folder, as on a device.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        openSettings();
        click(R.id.fragment_settings_ll_basic_profile);
        awaitScreen(EditProfileSettingFragment.class);
        click(R.id.fragment_edit_profile_iv_user_profile);
        // The image-option dialog is shown asynchronously after the tap.
        await(activity, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.image_option_activity_camera_btn).performClick();

        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void emptyBioClearsTheOldOne() throws Exception {
        // The old bio is set on the member before the profile is read in openSettings.
        member.addProperty("bio", "Old bio");
        openSettings();
        click(R.id.fragment_settings_ll_basic_profile);
        awaitScreen(EditProfileSettingFragment.class);
        type(R.id.fragment_edit_profile_about_person, "");
        toolbar(R.id.toolbar_save).performClick();

        awaitScreen(ProfileSettingFragment.class);
        // The bio reads back as an empty string, not as missing.
        assertEquals("", profile().getBio());
    }

    @Test
    public void revokedTokenEndsTheSessionAtSplash() throws Exception {
        openSettings();
        click(R.id.fragment_settings_ll_basic_profile);
        awaitScreen(EditProfileSettingFragment.class);
        // The session is signed out elsewhere in the meantime.
        call("POST", "/api/user/signout/", new JsonObject());
        type(R.id.fragment_edit_profile_about_person, "Too late");
        toolbar(R.id.toolbar_save).performClick();

        await(activity, () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The default "x" tells a token set to empty apart from a removed key.
        assertEquals("", preferences().getString("key_private_access_token", "x"));
        // The save never reached the member, which still has no bio.
        assertFalse(member.has("bio"));
    }
}
