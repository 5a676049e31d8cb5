/*
 * Renders one date group of tagged videos as a section of a sectioned RecyclerView: a header with
 * the group's date and one row per video with thumbnail, title, owner line and tagged-product
 * count. The constructor fixes the layouts, the image options and the locale-bound date formats,
 * and the section library then calls the count, holder factory and bind methods. The header bind
 * parses the date text back into a date and swaps it for a relative label when it lies within the
 * last week. Each row holder keeps its bound video so its click handlers can open the detail
 * screen, the tagged-products fragment or the owner's profile.
 */
package com.pridabex.views.home.myprofile.taggedvideos;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.renvivik.sectionrecyclerview.SectionParameters;
import com.renvivik.sectionrecyclerview.StatelessSection;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.wooclub.R;
import com.pridabex.utils.AppLogger;
import com.pridabex.utils.SharedPreferenceManager;
import com.pridabex.views.BaseActivity;
import com.pridabex.views.home.myprofile.alltaggedproduct.AllTaggedProductFragment;
import com.pridabex.views.home.myprofile.videodetail.VideoDetailActivity;
import com.pridabex.views.home.otheruserprofile.OtherUserProfileFragment;

import io.swagger.client.model.UserVideo;
import io.swagger.client.model.UserVideoListElement;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class VideoSection extends StatelessSection {
    private List<UserVideoListElement> mTaggedVideos;
    private BaseActivity mBaseActivity;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    /**
     * Date text for this group; it is parsed with dateNewFormat and shown unchanged when no
     * relative label replaces it.
     */
    private String dateHeader;
    private int mSectionPosition;
    /**
     * dateNewFormat parses the header, so its month names must be in the chosen locale;
     * weekDateFormat prints the full weekday name.
     */
    private SimpleDateFormat weekDateFormat;
    private SimpleDateFormat dateNewFormat;

    /**
     * Instantiates a new Video section.
     *
     * @param taggedVideos    the tagged videos
     * @param activity        the activity
     * @param sectionHeader   the section header
     * @param sectionPosition the section position
     */
    VideoSection(List<UserVideoListElement> taggedVideos, BaseActivity activity, String sectionHeader, int sectionPosition) {
        super(new SectionParameters.Builder(R.layout.item_user_video)
                .headerResourceId(R.layout.layout_header_tagged_videos)
                .build());

        mBaseActivity = activity;
        imageLoader = ImageLoader.getInstance();
        // Thumbnails are cached in memory and on disk, and the placeholder shows while loading,
        // for a missing URL and on failure; resetting the view first stops a recycled row from
        // showing the previous image.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.ic_video_thumbnail)
                .showImageForEmptyUri(R.drawable.ic_video_thumbnail)
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnFail(R.drawable.ic_video_thumbnail)
                .resetViewBeforeLoading(true)
                .build();
        dateHeader = sectionHeader;
        this.mTaggedVideos = taggedVideos;
        mSectionPosition = sectionPosition;
        // The stored language defaults to "en" and so to Locale.US; "ko" and "vi" get Korean and
        // Vietnamese names, and any other value falls back to Locale.ENGLISH.
        String language = SharedPreferenceManager.getInstance(activity).getString("DEVICE_LANGUAGE", "en");
        if ("ko".equalsIgnoreCase(language)) {

            weekDateFormat = new SimpleDateFormat("EEEE", Locale.KOREA);
            dateNewFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.KOREA);
        } else if ("en".equalsIgnoreCase(language)) {
            weekDateFormat = new SimpleDateFormat("EEEE", Locale.US);
            dateNewFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        } else if ("vi".equalsIgnoreCase(language)) {
            weekDateFormat = new SimpleDateFormat("EEEE", new Locale("vi"));
            dateNewFormat = new SimpleDateFormat("MMM dd, yyyy", new Locale("vi"));
        } else {
            weekDateFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
            dateNewFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
        }
    }

    @Override
    public int getContentItemsTotal() {
        return mTaggedVideos.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Stores the element on the holder before anything else, because the click listeners read
        // it from there rather than from the position.
        final UserVideoListElement currentItem = mTaggedVideos.get(position);
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        itemHolder.setTaggedVideo(currentItem);
        final StringBuilder userName = getVideoOwnerName(currentItem);
        itemHolder.tvVideoUserName.setText(userName);
        itemHolder.tvVideoName.setText(currentItem.getTitle());
        // A null count shows the singular text with "0"; otherwise 1 picks the singular key and
        // every other value, 0 included, the plural key, so 3 gives the plural text with 3.
        if (currentItem.getTaggedProducts() == null) {
            itemHolder.tvProductsCount.setText(String.format(mBaseActivity.getLangString(R.string.key_count_product), String.valueOf(0)));
        } else {
            itemHolder.tvProductsCount.setText(String.format(mBaseActivity.getLangString((currentItem.getTaggedProducts() != 0 && currentItem.getTaggedProducts() != 1) ? R.string.key_count_products : R.string.key_count_product), currentItem.getTaggedProducts()));
        }
        final ImageViewAware imageViewAware = new ImageViewAware(itemHolder.ivVideoImage, false);
        imageLoader.displayImage(currentItem.getThumbnail(), imageViewAware, options);
    }

    /**
     * Builds the owner line: empty when there is no owner, otherwise the localized "by" text, then
     * a space and the username (or the club label for staff owners) if a username exists, then " "
     * and the "by you" text when the owner id equals the stored KEY_USER_ID, which defaults to -1.
     */
    @NonNull
    private StringBuilder getVideoOwnerName(UserVideoListElement currentItem) {
        final StringBuilder userName = new StringBuilder();
        if (currentItem.getOwner() != null) {
            userName.append(mBaseActivity.getLangString(R.string.key_by));
            if (currentItem.getOwner().getUsername() != null && !currentItem.getOwner().getUsername().isEmpty()) {
                userName.append(" ");
                userName.append(currentItem.getOwner().getIsStaff() != null && currentItem.getOwner().getIsStaff() ? mBaseActivity.getLangString(R.string.key_woo_club) : currentItem.getOwner().getUsername());
            }
            if (currentItem.getOwner().getId() != null && (currentItem.getOwner().getId() == mBaseActivity.getPreferenceManager().getInt("KEY_USER_ID", -1))) {
                userName.append(" " + mBaseActivity.getLangString(R.string.key_by_you));
            }
        }
        return userName;
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        final HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        // Starts from the raw text so that a parse failure, or a date older than a week, still
        // shows the original header.
        String fullDate = dateHeader;
        try {
            Date todayDate = dateNewFormat.parse(dateHeader);
            // Checks run in order: offset 0 gives today's label, -1 yesterday's, -2 to -7 the
            // weekday name. If today is Friday and the date is two days back, offset -2 matches
            // and the header reads Wednesday.
            if (isFromLastSevenDays(todayDate, 0)) {
                fullDate = mBaseActivity.getLangString(R.string.key_today);
            } else if (isFromLastSevenDays(todayDate, -1)) {
                fullDate = mBaseActivity.getLangString(R.string.key_yesterday);
            } else if (isFromLastSevenDays(todayDate, -2) || isFromLastSevenDays(todayDate, -3) || isThisLastWeek(todayDate)) {
                fullDate = weekDateFormat.format(todayDate.getTime());
            }

        } catch (Exception e) {
            // A header that does not match the pattern, or any other failure, is logged to
            // Crashlytics and the raw text stays.
            Crashlytics.logException(e);
        }
        // Visibility is set in both branches because header holders are recycled between sections;
        // only section 0 shows the top view.
        if (mSectionPosition == 0) {
            headerViewHolder.vTop.setVisibility(View.VISIBLE);
        } else {
            headerViewHolder.vTop.setVisibility(View.GONE);
        }
        headerViewHolder.tvDate.setText(fullDate);
    }

    /**
     * Covers offsets -4 to -7, which together with -2 and -3 gives weekday names for the six days
     * before yesterday.
     */
    private boolean isThisLastWeek(Date todayDate) {
        return isFromLastSevenDays(todayDate, -4) || isFromLastSevenDays(todayDate, -5)
                || isFromLastSevenDays(todayDate, -6) || isFromLastSevenDays(todayDate, -7);
    }

    /*---------------------------Check whether the date falls on today shifted by the given days-----------------------*/
    private boolean isFromLastSevenDays(Date dateTime, int previousDaysCount) {
        // Moves the current time by previousDaysCount days and compares only year, month and day
        // of month, so time of day is ignored; Calendar.add crosses month and year ends, so on the
        // first of a month -1 lands on the previous month's last day.
        Calendar calendar = Calendar.getInstance();
        Calendar dbCal = Calendar.getInstance();
        dbCal.setTime(dateTime);
        calendar.add(Calendar.DATE, previousDaysCount);
        return calendar.get(Calendar.YEAR) == dbCal.get(Calendar.YEAR)
                && calendar.get(Calendar.MONTH) == dbCal.get(Calendar.MONTH)
                && calendar.get(Calendar.DAY_OF_MONTH) == dbCal.get(Calendar.DAY_OF_MONTH);
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ivVideoImage;
        TextView tvVideoName;
        TextView tvVideoUserName;
        TextView tvProductsCount;
        UserVideoListElement userVideo;

        /**
         * Instantiates a new Item view holder.
         *
         * @param itemView the item view
         */
        ItemViewHolder(View itemView) {
            super(itemView);
            ivVideoImage = (ImageView) itemView.findViewById(R.id.item_user_video_iv_video);
            tvVideoName = (TextView) itemView.findViewById(R.id.item_user_video_video_tv_video_name);
            tvVideoUserName = (TextView) itemView.findViewById(R.id.item_user_video_video_tv_user_name);
            tvProductsCount = (TextView) itemView.findViewById(R.id.item_user_video_video_tv_tagged_products_count);
            tvVideoName.setOnClickListener(this);
            ivVideoImage.setOnClickListener(this);
            itemView.findViewById(R.id.item_user_video_iv_video_logo).setVisibility(View.GONE);
            tvVideoUserName.setOnClickListener(this);
            // A tap elsewhere on the row opens the tagged-products fragment; if that throws, the
            // error is logged and the detail screen opens instead, just as for a title tap.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        openAllTaggedProductScreen();
                    } catch (Exception e) {
                        Log.e("Error", "VideoSection", e);
                        Intent intent = new Intent(mBaseActivity, VideoDetailActivity.class);
                        intent.putExtra("KEY_INTENT_TAGGED_PRODUCT", userVideo.getSlug());
                        mBaseActivity.startActivityForResult(intent, 1);
                    }
                }
            });
        }

        /**
         * Copies the list element into a UserVideo for the fragment; owner fields are copied only
         * when an owner exists, a failure setting the boards is logged without stopping, and
         * isStaff is always false.
         */
        private void openAllTaggedProductScreen() {
            final UserVideo userVideo = new UserVideo();
            userVideo.setId(this.userVideo.getId());
            userVideo.setTaggedProducts(this.userVideo.getTaggedProducts());
            userVideo.setTitle(this.userVideo.getTitle());
            userVideo.setAllowTagging(this.userVideo.getAllowTagging());
            userVideo.setDescription(this.userVideo.getDescription());
            if (this.userVideo.getOwner() != null) {
                userVideo.setOwner(this.userVideo.getOwner().getId());
                userVideo.setOwnerFirstname(this.userVideo.getOwner().getFirstname());
                userVideo.setOwnerLastname(this.userVideo.getOwner().getLastname());
                userVideo.setOwnerUsername(this.userVideo.getOwner().getUsername());
            }
            userVideo.setIsActive(this.userVideo.getIsActive());
            userVideo.setIsFeatured(this.userVideo.getIsFeatured());
            userVideo.setSlug(this.userVideo.getSlug());
            userVideo.setThumbnail(this.userVideo.getThumbnail());
            userVideo.setUrl(this.userVideo.getUrl());
            try {
                userVideo.setBoards(this.userVideo.getBoard());
            } catch (Exception e) {
                AppLogger.e(e);
            }
            userVideo.setIsStaff(false);
            mBaseActivity.pushFragments(AllTaggedProductFragment.getFragment(userVideo, true), null, true, false);
        }

        /**
         * Sets tagged video.
         *
         * @param userVideo the user video
         */
        void setTaggedVideo(UserVideoListElement userVideo) {
            this.userVideo = userVideo;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_user_video_video_tv_video_name:
                case R.id.item_user_video_iv_video:
                    Intent intent = new Intent(mBaseActivity, VideoDetailActivity.class);
                    intent.putExtra("KEY_INTENT_TAGGED_PRODUCT", userVideo.getSlug());
                    mBaseActivity.startActivityForResult(intent, 1);
                    break;
                case R.id.item_user_video_video_tv_user_name:
                    // The profile opens only when the video is active or its flag is null, an
                    // owner exists and that owner is not staff.
                    if ((userVideo.getIsActive() == null || userVideo.getIsActive()) && userVideo.getOwner() != null && (userVideo.getOwner().getIsStaff() == null || !userVideo.getOwner().getIsStaff())) {
                        mBaseActivity.pushFragments(OtherUserProfileFragment.getFragment(userVideo.getOwner().getUsername()), null, true, false);
                    }
                default:
                    break;
            }
        }
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDate;
        private View vTop;

        /**
         * Instantiates a new Header view holder.
         *
         * @param itemView the item view
         */
        HeaderViewHolder(View itemView) {
            super(itemView);
            tvDate = (TextView) itemView.findViewById(R.id.layout_header_tagged_videos_tv_date);
            vTop = itemView.findViewById(R.id.layout_header_tagged_videos_v_top);
        }
    }
}
