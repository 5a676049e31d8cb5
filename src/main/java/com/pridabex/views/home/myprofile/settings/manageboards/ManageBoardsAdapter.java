/*
 * Lists a user's boards with a thumbnail, name, category, item count, creation date, a staff badge
 * and an inactive overlay. A long press hands the row to the drag listener, and the onItemMove and
 * onItemDismiss callbacks reorder or remove entries directly in the shared list. Tapping a row
 * opens the board's details, and the options icon passes the board to the OnCallBoardsOptions
 * callback. The date format's locale is chosen once, in the constructor, from the stored device
 * language.
 */
package com.pridabex.views.home.myprofile.settings.manageboards;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvivik.helper.ItemTouchHelperAdapter;
import com.renvivik.helper.ItemTouchHelperViewHolder;
import com.renvivik.helper.OnStartDragListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.wooclub.R;
import com.pridabex.utils.SharedPreferenceManager;
import com.pridabex.views.BaseActivity;
import com.pridabex.views.boards.addboard.AddBoardFragment;
import com.pridabex.views.boards.board.BoardDetailsFragment;
import com.pridabex.widgets.YouTubeImageView;

import io.swagger.client.model.UserBoard;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Adapter class to display users board objects
 */
public class ManageBoardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperAdapter {
    /**
     * Every row uses the same layout, so this is the only view type the adapter returns.
     */
    private static final int HEADER_VIEW = 0;
    /**
     * May be null, in which case a long press starts no drag.
     */
    private final OnStartDragListener mDragStartListener;
    private final ImageLoader imageLoader;
    private final DisplayImageOptions options;
    /**
     * The list is shared with the caller, and moves and dismissals change it in place.
     */
    private List<UserBoard> mUserBoards;
    private BaseActivity mContext;
    private OnCallBoardsOptions callVideoOptions;
    /**
     * Chosen once, so a language change after construction takes effect only in a new adapter.
     */
    private SimpleDateFormat formatter;

    /**
     * Constructor
     *
     * @param context
     */
    ManageBoardsAdapter(List<UserBoard> mUserBoards, BaseActivity context,
                        OnCallBoardsOptions callVideoOptions, OnStartDragListener startDragListener) {
        this.mContext = context;
        this.mUserBoards = mUserBoards;
        imageLoader = ImageLoader.getInstance();
        this.mDragStartListener = startDragListener;
        this.callVideoOptions = callVideoOptions;
        String languageCodeLocal = SharedPreferenceManager.getInstance(context).
                getString("DEVICE_LANGUAGE", "en");
        // Korean, US English and Vietnamese locales are matched ignoring case, e.g. a stored "VI"
        // selects Vietnamese; any other language falls back to English, and a missing value
        // defaults to "en".
        if ("ko".equalsIgnoreCase(languageCodeLocal))
            formatter = new SimpleDateFormat("dd MMM yyyy", Locale.KOREA);
        else if ("en".equalsIgnoreCase(languageCodeLocal))
            formatter = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        else if ("vi".equalsIgnoreCase(languageCodeLocal))
            formatter = new SimpleDateFormat("dd MMM yyyy", new Locale("vi"));
        else formatter = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);

        // The no-board image stands in while loading, for an empty URI and on failure.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true).showImageOnLoading(R.drawable.ic_no_board)
                .showImageForEmptyUri(R.drawable.ic_no_board)
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnFail(R.drawable.ic_no_board).resetViewBeforeLoading(true)
                .build();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because there is only one row type.
        return new ManageVideoHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate
                (R.layout.layout_manage_videos, parent, false));
    }

    @Override
    public int getItemCount() {
        return mUserBoards.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return HEADER_VIEW;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ManageVideoHeaderViewHolder headerViewHolder = (ManageVideoHeaderViewHolder) holder;
        displayManageVideos(headerViewHolder, position);
        // The listener is set again on every bind, replacing the previous one, and returning false
        // reports the long press as not consumed.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mDragStartListener != null) {
                    mDragStartListener.onStartDrag(holder);
                }
                return false;
            }
        });
    }

    /**
     * Method to populate users board details
     *
     * @param manageVideosViewHolder
     * @param position
     */
    private void displayManageVideos(final ManageVideoHeaderViewHolder manageVideosViewHolder,
                                     final int position) {
        ImageViewAware imageAware = new ImageViewAware(manageVideosViewHolder.ivVideoImage, false);
        // The thumbnail name is appended to a fixed base URL to form the image address.
        imageLoader.displayImage("https://media.example/images/boards/thumb_300px/" + mUserBoards.get(position).getThumbnail()
                , imageAware, options);
        // A null or empty name sets blank text, so a recycled row does not keep the previous
        // board's name.
        if (mUserBoards.get(position).getName() != null && !mUserBoards.get
                (position).getName().isEmpty())
            manageVideosViewHolder.tvVideoName.setText(mUserBoards.get(position).getName());
        else
            manageVideosViewHolder.tvVideoName.setText("");

        // The board count is turned into a string and inserted into the localized format text.
        manageVideosViewHolder.tvBoardItems.setText(String.format(mContext.getLangString(R.string.key_board_items),
                String.valueOf(mUserBoards.get(position).getBoardCount())));

        // The holder keeps the board so its click handlers act on the most recently bound one.
        manageVideosViewHolder.setUserVideo(mUserBoards.get(position));
        // A missing category or category name leaves the type blank.
        if (mUserBoards.get(position).getCategory() != null && mUserBoards.get(position).getCategory().getName() != null)
            manageVideosViewHolder.tvVideoType.setText(mUserBoards.get(position).getCategory().getName());
        else
            manageVideosViewHolder.tvVideoType.setText("");
        // Inactive boards show the overlay. Active ones, and boards without the flag, hide it.
        Boolean value = mUserBoards.get(position).getIsActive();
        manageVideosViewHolder.viewDeactivate.setVisibility(Boolean.FALSE.equals(value)
                ? View.VISIBLE : View.GONE);
        setUpContentOnViews(position, manageVideosViewHolder);
    }

    /**
     * Method to display the text
     *
     * @param position: position of the board in the list
     */
    private void setUpContentOnViews(int position, ManageVideoHeaderViewHolder manageVideosViewHolder) {
        // The stored date is whole seconds and is multiplied by 1000 for Date, e.g. "1500" becomes
        // 1500000 ms; Long.parseLong throws NumberFormatException for text that is not a whole
        // number.
        if (mUserBoards.get(position).getCreateDate() != null && !mUserBoards.get(position).getCreateDate().isEmpty()) {
            // create date is in seconds
            Long startLongDate = Long.parseLong(mUserBoards.get(position).getCreateDate()) * 1000L;
            String startDate = formatter.format(new Date(startLongDate));
            manageVideosViewHolder.tvVideoDate.setText(mContext.getLangString(R.string.key_added_on)
                    + " " + startDate);
        } else
            manageVideosViewHolder.tvVideoDate.setText("");

        // A null staff flag is treated as non-staff and hides the badge; the owner itself is read
        // without a null check.
        if (mUserBoards.get(position).getOwner().getIsStaff() != null && mUserBoards.get(position).getOwner().getIsStaff()) {
            manageVideosViewHolder.ivAdminVideo.setVisibility(View.VISIBLE);
        } else {
            manageVideosViewHolder.ivAdminVideo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemDismiss(int position) {
        // Only the removed row is notified, so the other rows are not rebound.
        mUserBoards.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps the two entries in the shared list and returns true to accept the move.
        Collections.swap(mUserBoards, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * Users board ViewHolder class
     */
    private class ManageVideoHeaderViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        private YouTubeImageView ivVideoImage;
        private TextView tvVideoName, tvVideoType, tvVideoDate, tvBoardItems;
        private ImageView ivOptions;
        private ImageView ivAdminVideo;
        private UserBoard userBoard;
        private FrameLayout viewDeactivate;

        ManageVideoHeaderViewHolder(View itemView) {
            super(itemView);
            ivVideoImage = itemView.findViewById(R.id.layout_manage_video_iv_video);
            tvVideoName = itemView.findViewById(R.id.layout_manage_video_tv_video_name);
            tvVideoType = itemView.findViewById(R.id.layout_manage_video_tv_type);
            tvBoardItems = itemView.findViewById(R.id.layout_manage_boards_items);
            tvVideoDate = itemView.findViewById(R.id.layout_manage_video_tv_date);
            ivOptions = itemView.findViewById(R.id.layout_manage_video_iv_options);
            ivAdminVideo = itemView.findViewById(R.id.layout_manage_video_iv_admin_video);
            viewDeactivate = itemView.findViewById(R.id.layout_manage_video_vw_blur);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the details for the bound board, identified by its owner's username
                    // and its slug.
                    mContext.pushFragments(BoardDetailsFragment.getFragment(userBoard.getOwner().getUsername(),
                            userBoard.getSlug()), AddBoardFragment.class.getSimpleName(), true, false);
                }
            });
            ivOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the board bound to this row to the options callback.
                    callVideoOptions.callBoardsOptions(userBoard);
                }
            });

        }

        public void setUserVideo(UserBoard userBoard1) {
            this.userBoard = userBoard1;
        }

        @Override
        public void onItemSelected() {
            // The blue background marks the row while it is being dragged, and onItemClear resets
            // it to 0, which is transparent.
            itemView.setBackgroundColor(Color.BLUE);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(0);
        }
    }
}
