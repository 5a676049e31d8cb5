/*
 * Shows a list of server notifications in a RecyclerView using two row kinds: a price drop row
 * with product image, price and an optional discount line, and a text row for purchase and board
 * update notices. getItemViewType maps each notification type to a view type, onCreateViewHolder
 * picks the layout from it, and onBindViewHolder hands the notification to the matching display
 * method, which also stores it in the holder. Holder click handlers read that stored notification,
 * mark it read through a presenter, redraw the row and push a detail fragment onto the activity.
 * Both row kinds share date logic that prints today, yesterday, a weekday name or a dd-MM-yyyy
 * date.
 */
package com.pridabex.views.home.notification;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.wooclub.R;
import com.pridabex.utils.AppStringUtil;
import com.pridabex.utils.Constants;
import com.pridabex.utils.FormatMatch;
import com.pridabex.utils.SharedPreferenceManager;
import com.pridabex.views.BaseActivity;
import com.pridabex.views.boards.board.BoardDetailsFragment;
import com.pridabex.views.home.addvideo.tagproducts.products.tagging.ProductDetailFragment;
import com.pridabex.views.home.myprofile.videodetail.VideoDetailFragment;
import com.pridabex.views.model.ProductModel;
import com.pridabex.widgets.AppSpannableTextView;
import com.pridabex.widgets.CircleImageView;

import io.swagger.client.model.Notification;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Also serves as the view for the mark-read presenters its holders create, so their token expiry
 * callback is forwarded to the activity.
 */
class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements MarkNotificationReadContract.View {
  /**
   * The adapter reads this list by position and never adds or removes items; on click it only
   * changes an item's read status.
   */
  private List<Notification> mNotificationList;

  private BaseActivity mBaseActivity;
  private ImageLoader imageLoader;
  private DisplayImageOptions options;
  /**
   * Receives the notification id when a row's hide icon is tapped; if it is null, those taps do
   * nothing.
   */
  private RemoveNotificationListener removeProductListener;
  /**
   * Prints the full weekday name for dates two to seven days back.
   */
  private SimpleDateFormat weekDateFormat;
  /**
   * Prints the default day-month-year text for dates outside the today-to-seven-days window.
   */
  private SimpleDateFormat formatter;

  NotificationAdapter(List<Notification> mNotificationList, BaseActivity baseActivity,
      RemoveNotificationListener removeListener) {
    this.mNotificationList = mNotificationList;
    imageLoader = ImageLoader.getInstance();
    mBaseActivity = baseActivity;
    removeProductListener = removeListener;
    // Every image load uses the same thumbnail drawable while loading, for an empty URI and on
    // failure. resetViewBeforeLoading clears a recycled image view so the previous row's product
    // does not flash in it.
    options = new DisplayImageOptions.Builder().cacheInMemory(true)
        .cacheOnDisk(true)
        .showImageOnLoading(R.drawable.ic_picture_thumbnail)
        .showImageForEmptyUri(R.drawable.ic_picture_thumbnail)
        .imageScaleType(ImageScaleType.EXACTLY)
        .showImageOnFail(R.drawable.ic_picture_thumbnail)
        .resetViewBeforeLoading(true)
        .build();
    // The stored language picks the locale for both formats and falls back to "en" when nothing is
    // stored. "ko" gets Korean weekday names, "en" gets US, and any other value gets English; the
    // match ignores case.
    String deviceLanguage =
        SharedPreferenceManager.getInstance(mBaseActivity).getString("DEVICE_LANGUAGE", "en");
    if ("ko".equalsIgnoreCase(deviceLanguage)) {
      weekDateFormat = new SimpleDateFormat("EEEE", Locale.KOREA);
      formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.KOREA);
    } else if ("en".equalsIgnoreCase(deviceLanguage)) {
      weekDateFormat = new SimpleDateFormat("EEEE", Locale.US);
      formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
    } else {
      weekDateFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
      formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
    }
  }

  /**
   * Turns the server notification type into a small view type: price drop is 1, the two
   * purchase-on-video types are 2 and 3, board purchases are 4 and board updates are 5.
   */
  @Override public int getItemViewType(int position) {
    switch (mNotificationList.get(position).getNotificationType()) {
      case Constants.NotificationType.PRICE_DROP:
        return 1;
      case Constants.NotificationType.USER_TAGGED_PRODUCT_PURCHASE_VIDEO:
        return 2;
      case Constants.NotificationType.VIDEO_OWNER_PRODUCT_PURCHASE:
        return 3;
      // Notification types 4 and 7 share the same view type
      case Constants.NotificationType.BOARD_PRODUCT_PURCHASE:
      case Constants.NotificationType.COPIED_BOARD_PRODUCT_PURCHASE:
        return 4;
      case Constants.NotificationType.SUBSCRIBED_BOARD:
        return 5;
      // An unknown type returns -1. It still gets the board layout, but the title switch in
      // displayBoardNotification leaves the title untouched.
      default:
        return -1;
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // View type 1 is the price drop layout, every other type uses the board layout
    if (viewType == 1) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.item_price_drop, parent, false);
      return new ContentViewHolder(view);
    } else {
      View itemView = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.item_notification_subscribed_board, parent, false);
      return new BoardViewHolder(itemView);
    }
  }

  /**
   * The row count is the current size of the caller's list, so the caller must notify the adapter
   * after changing it.
   */
  @Override public int getItemCount() {
    return mNotificationList.size();
  }

  /**
   * The cast depends on the view type, so it matches the holder class chosen in
   * onCreateViewHolder: 1 is a ContentViewHolder and anything else is a BoardViewHolder.
   */
  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder.getItemViewType() == 1) {
      displayPriceDropNotification((ContentViewHolder) holder, mNotificationList.get(position));
    } else {
      displayBoardNotification((BoardViewHolder) holder, mNotificationList.get(position));
    }
  }

  private void displayBoardNotification(BoardViewHolder boardViewHolder,
      Notification notification) {
    // Stored first so the click and hide handlers of a recycled holder act on this notification
    // and not on the one it showed before.
    boardViewHolder.setBoard(notification);
    if (notification.getNotificationSentTime() != null) {
      // The sent time is in seconds and Date needs milliseconds, so a value of 1,500,000,000
      // becomes 1,500,000,000,000 ms.
      Date date = new Date(notification.getNotificationSentTime().longValue() * 1000L);
      // The dd-MM-yyyy text is only the fallback; getDate swaps it for a relative label when the
      // date falls within the last seven days.
      String dayOfTheWeek = formatter.format(date);
      String days = getDate(date, dayOfTheWeek);
      boardViewHolder.tvNotificationDate.setText(days);
    }
    switch (boardViewHolder.getItemViewType()) {
      case 2:
        // The product name and video title are passed in the array together with the full
        // sentence, with the same style arguments used by every case below.
        String[] boardTagMsg = new String[] {
            notification.getProductName(), notification.getVideoTitle()
        };
        boardViewHolder.tvBoardNotificationTitle.setText(
            (new AppStringUtil()).getFormattedText(
                mBaseActivity, (
                    mBaseActivity.getLangString(R.string.key_product_is_purchased)
                        + "\n"
                        + notification.getProductName()
                        + " "
                        + mBaseActivity.getLangString(
                            R.string.key_tagged_by_you_on
                        )
                        + " "
                        + notification.getVideoTitle()
                        + " "
                        + mBaseActivity.getLangString(
                            R.string.key_is_purchased
                    )
                ), boardTagMsg, 2, R.color.colorLightBlack, null, null
            )
        );
        break;

      case 3:
        // Same layout as case 2; only the middle phrase differs: key_tagged_on instead of
        // key_tagged_by_you_on.
        String[] boardTagInaItemMsg = new String[] {
            notification.getProductName(), notification.getVideoTitle()
        };
        boardViewHolder.tvBoardNotificationTitle.setText(
            (new AppStringUtil()).getFormattedText(
                mBaseActivity, (
                    mBaseActivity.getLangString(R.string.key_product_is_purchased)
                        + "\n"
                        + notification.getProductName()
                        + " "
                        + mBaseActivity.getLangString(
                            R.string.key_tagged_on
                        )
                        + " "
                        + notification.getVideoTitle()
                        + " "
                        + mBaseActivity.getLangString(
                            R.string.key_is_purchased
                    )
                ), boardTagInaItemMsg, 2, R.color.colorLightBlack, null, null
            )
        );
        break;

      case 5:
        // The board name starts the sentence and is the only array entry.
        String[] addedItemInMyBoardMsg = new String[] {
            notification.getBoardName()
        };
        boardViewHolder.tvBoardNotificationTitle.setText(
            (new AppStringUtil()).getFormattedText(
                mBaseActivity, (
                    notification.getBoardName()
                            + " "
                            + mBaseActivity.getLangString(
                            R.string.key_got_new_updates
                    )
                ), addedItemInMyBoardMsg, 2, R.color.colorLightBlack, null, null
            )
        );
        break;
      case 4:
        // Covers both board purchase types because getItemViewType maps them both to 4. The
        // sentence names the product and the board it was added to.
        String[] priceDropTaggedContentMsg = new String[] {
            notification.getProductName(), notification.getBoardName()
        };
        boardViewHolder.tvBoardNotificationTitle.setText(
            (new AppStringUtil()).getFormattedText(
                mBaseActivity, (
                    mBaseActivity.getLangString(R.string.key_product_is_purchased)
                        + "\n"
                        + notification.getProductName()
                        + " "
                        + mBaseActivity.getLangString(
                            R.string.key_added_to
                    )
                        + " "
                        + notification.getBoardName()
                        + " "
                        + mBaseActivity.getLangString(
                            R.string.key_is_purchased
                    )
                ), priceDropTaggedContentMsg, 2, R.color.colorLightBlack, null, null
            )
        );
        break;
      default:
        break;
    }
    // The row is white only when the read status is explicitly true. A null or false status shows
    // the unread color, and a click later flips it to white.
    boardViewHolder.llBoardNotification
        .setBackgroundColor(ContextCompat.getColor(mBaseActivity,
            notification.getReadStatus() != null && notification.getReadStatus()
                ? R.color.colorWhite : R.color.colorUnreadStatus
        ));
  }

  private void displayPriceDropNotification(ContentViewHolder contentHolder,
      Notification notification) {
    contentHolder.setNotification(notification);
    contentHolder.tvProductTitle.setText(notification.getProductName());
    // Loads asynchronously into the circular image view; the options above handle placeholders and
    // caching.
    imageLoader.displayImage(notification.getProductImage(), contentHolder.ivProductImage, options);
    contentHolder.llPriceDrop
        .setBackgroundColor(ContextCompat.getColor(mBaseActivity,
            notification.getReadStatus() != null && notification.getReadStatus()
                ? R.color.colorWhite : R.color.colorUnreadStatus
        ));
    if (notification.getNotificationSentTime() != null) {
      setTime(contentHolder, notification);
    }

    // The text is the currency symbol from the activity, a space, and the sale price formatted by
    // FormatMatch. The symbol is also passed on its own for getFormattedTextFromLast.
    String price = mBaseActivity.convertHexToCurrency(notification.getCurrency())
        + " "
        + FormatMatch.getNumberFormat(notification.getPriceSale(), mBaseActivity);

    String[] currency =
        new String[] { String.valueOf(mBaseActivity.convertHexToCurrency(notification.getCurrency())) };
    contentHolder.tvProductPrice.setText(
        (new AppStringUtil()).getFormattedTextFromLast(
            mBaseActivity,
            price, currency, 4, R.color.colorInvalidCode
        )
    );

    // The discount line shows only when a wishlist price exists and is higher than the current
    // sale price. The non-zero check also keeps the percentage division below from dividing by
    // zero.
    if (notification.getProductWishlistPrice() != 0.0) {
      if (notification.getProductWishlistPrice() > notification.getPriceSale()) {
        setPriceDroppedVariant(contentHolder, notification);
      } else {
        // It is hidden explicitly in both else branches because a recycled holder may still have
        // it visible from an earlier price drop row.
        contentHolder.tvPriceDropped.setVisibility(View.GONE);
      }
    } else {
      contentHolder.tvPriceDropped.setVisibility(View.GONE);
    }
  }

  /**
   * Does the same date work as the block in displayBoardNotification, but for the price drop
   * holder's date view. The caller checks the sent time for null first.
   */
  private void setTime(ContentViewHolder contentViewHolder, Notification notification) {
    Date date = new Date(notification.getNotificationSentTime().longValue() * 1000L);
    String dayOfTheWeek = formatter.format(date);
    String days = getDate(date, dayOfTheWeek);
    contentViewHolder.tvNotificationDate.setText(days);
  }

  /**
   * Checks today, then yesterday, then two to seven days back, and stops at the first calendar day
   * that matches. For example, if today is Friday and the date is last Tuesday, the -3 check
   * matches and the US format gives "Tuesday". Anything older keeps the dd-MM-yyyy text passed in.
   * A date exactly seven days back shows the same weekday name as today.
   */
  private String getDate(Date date, String dayOfTheWeek) {
    if (isFromLastSevenDays(date, 0)) {
      dayOfTheWeek = mBaseActivity.getLangString(R.string.key_today);
    } else if (isFromLastSevenDays(date, -1)) {
      dayOfTheWeek = mBaseActivity.getLangString(R.string.key_yesterday);
    } else if (isFromLastSevenDays(date, -2)
        || isFromLastSevenDays(date, -3)
        || isFromLastSevenDays(date, -4)
        || isLastDaysOfWeek(date)) {
      dayOfTheWeek = weekDateFormat.format(Long.valueOf(date.getTime()));
    }
    return dayOfTheWeek;
  }

  /**
   * Covers the last three days of the window, five to seven days back, and is used by getDate.
   */
  private boolean isLastDaysOfWeek(Date date) {
    return isFromLastSevenDays(date, -5)
        || isFromLastSevenDays(date, -6)
        || isFromLastSevenDays(date, -7);
  }

  /**
   * True only when date falls on the same calendar day as now shifted by the given number of days
   * (0 is today, -1 is yesterday). It compares year, month and day in the device's default
   * calendar and time zone. The time of day is ignored, so 00:05 and 23:55 on the same day both
   * match.
   */
  private boolean isFromLastSevenDays(Date date, int days) {
    Calendar cal2 = Calendar.getInstance();
    cal2.setTime(date);
    Calendar cal1 = Calendar.getInstance();
    cal1.add(Calendar.DATE, days);
    return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
        && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
        && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
  }

  private void setPriceDroppedVariant(ContentViewHolder contentHolder, Notification notification) {

    // Percentage drop relative to the wishlist price. Wishlist 200 and sale 150 give (50 * 100) /
    // 200 = 25, shown as "25 %" after rounding. 199 and 150 give 24.62, shown as 25.
    double percentage =
        (Double.valueOf(notification.getProductWishlistPrice() - notification.getPriceSale())
            * 100)
            / (notification.getProductWishlistPrice());

    String priceDrop =
        mBaseActivity.getLangString(R.string.key_dropped_by)
            + " "
            + Math.round(percentage)
            + " %";
    // The wishlist text is a format string with one placeholder, filled with the currency symbol,
    // a space and the formatted wishlist price.
    String pricedToWishList = String.format(
        mBaseActivity.getLangString(R.string.key_added_to_whish_list),
        (mBaseActivity.convertHexToCurrency(notification.getCurrency())
            + " "
            + FormatMatch.getNumberFormat(notification.getProductWishlistPrice(), mBaseActivity))
    );

    contentHolder.tvPriceDropped.setVisibility(View.VISIBLE);
    // Puts the price drop icon on the left side only; zero means no drawable for top, right and
    // bottom.
    contentHolder.tvPriceDropped.setCompoundDrawablesWithIntrinsicBounds(
        R.drawable.ic_price_drop, 0, 0, 0
    );

    // Builds one styled text: the drop percentage in green, a space, then the wishlist sentence in
    // grey.
    SpannableStringBuilder span = new SpannableStringBuilder();

    SpannableString ssb = new SpannableString(priceDrop);
    // The color span covers the whole percentage text; flag 0 gives default span behaviour.
    ssb.setSpan(new ForegroundColorSpan(Color.rgb(13, 150, 71)), 0, ssb.length(), 0);
    span.append(ssb);

    SpannableString ssbLight = new SpannableString(pricedToWishList);
    ssbLight.setSpan(new ForegroundColorSpan(Color.rgb(125, 125, 125)), 0, ssbLight.length(), 0);
    span.append(" ");
    span.append(ssbLight);

    // SPANNABLE buffer type keeps the color spans when the text is set.
    contentHolder.tvPriceDropped.setText(span, TextView.BufferType.SPANNABLE);
  }

  /**
   * Presenter callback when the session token has expired; the activity handles it.
   */
  @Override public void onTokenExpired() {
    mBaseActivity.onTokenExpired();
  }

  /**
   * Holds a price drop row. The bound notification is set through setNotification on every bind,
   * and the click handlers read it.
   */
  class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private CircleImageView ivProductImage;
    private AppSpannableTextView tvProductTitle;
    private AppSpannableTextView tvNotificationDate;
    private AppSpannableTextView tvProductPrice;
    private AppSpannableTextView tvPriceDropped;
    private LinearLayout llPriceDrop;
    private Notification priceDropNotification;

    ContentViewHolder(View itemView) {
      super(itemView);

      ivProductImage = (CircleImageView) itemView.findViewById(R.id.item_price_drop_iv_product);
      tvProductTitle = (AppSpannableTextView) itemView.findViewById(R.id.item_price_drop_tv_name);
      tvProductPrice = (AppSpannableTextView) itemView.findViewById(R.id.item_price_drop_tv_price);
      tvPriceDropped =
          (AppSpannableTextView) itemView.findViewById(R.id.item_price_drop_tv_price_variant);
      tvNotificationDate =
          (AppSpannableTextView) itemView.findViewById(R.id.item_price_drop_tv_added_date);
      llPriceDrop = (LinearLayout) itemView.findViewById(R.id.item_price_drop_ll);

      // The hide icon sends only the id of the bound notification to the listener. Removing the
      // row and updating the list are left to the listener.
      itemView.findViewById(R.id.item_price_drop_iv_hide_notification)
          .setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
              if (removeProductListener != null) {
                removeProductListener.onRemoveNotification(priceDropNotification.getNotificationId());
              }
            }
          });
      // Only the image and the title open the product; the rest of the row does not respond to
      // taps.
      ivProductImage.setOnClickListener(this);
      tvProductTitle.setOnClickListener(this);
    }

    /**
     * Builds the context object for the product detail screen. Callers pass -1 or null for
     * whatever does not apply: board id for video products, and slug, video id and frame time for
     * board products.
     */
    private ProductModel getProductModel(int boardItemId, String slug, int videoId, int frameTimer) {
      ProductModel productModel = new ProductModel();
      productModel.setBoardId(boardItemId);
      productModel.setVideoSlug(slug);
      productModel.setVideoId(videoId);
      productModel.setFrameTime(frameTimer);
      return productModel;
    }

    /**
     * Every tap sends a read request through a new presenter, even when the notification is
     * already read.
     */
    @Override public void onClick(View v) {
      new MarkNotificationReadPresenter(NotificationAdapter.this, mBaseActivity).readNotification(
          priceDropNotification.getNotificationId());
      // The local status is flipped and the row rebound only when it was still unread, so the
      // background changes to white without waiting for the server.
      if (priceDropNotification.getReadStatus() == null || !priceDropNotification.getReadStatus()) {
        priceDropNotification.setReadStatus(true);
        notifyItemChanged(getAdapterPosition());
      }
      // A non-null tagged value means the product was tagged in a video. Its detail screen gets
      // video slug, id and frame time, with -1 for the board and copy board.
      boolean isTagged = priceDropNotification.getTagged() != null;
      if (isTagged) {
        ProductModel productModel =
            getProductModel(-1, priceDropNotification.getVideoSlug(),
                priceDropNotification.getVideoId(), priceDropNotification.getFrameTime());
        mBaseActivity.pushFragments(
            ProductDetailFragment.getFragment(
                priceDropNotification.getId(),
                true,
                null,
                true,
                productModel,
                -1
            ), null, true, false
        );
      } else {
        // An untagged product opens in board context. A missing board id or copy board id becomes
        // -1.
        ProductModel productModel = getProductModel(
            priceDropNotification.getBoardId() != null ? priceDropNotification.getBoardId() : -1,
            null, -1, -1);
        mBaseActivity.pushFragments(
            ProductDetailFragment.getFragment(
                priceDropNotification.getId(),
                false,
                null,
                true,
                productModel,
                priceDropNotification.getCopyBoardId() != null
                    ? priceDropNotification.getCopyBoardId() : -1
            ), null, true, false
        );
      }
    }

    private void setNotification(Notification notification) {
      this.priceDropNotification = notification;
    }
  }

  /**
   * Holds a text row for view types 2 to 5 and any unknown type. As with the price drop holder,
   * setBoard is called on every bind and the click handlers read the notification it stores.
   */
  class BoardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private LinearLayout llBoardNotification;
    private AppSpannableTextView tvBoardNotificationTitle;
    private AppSpannableTextView tvNotificationDate;
    private Notification subscribedBoardNotification;

    BoardViewHolder(View itemView) {
      super(itemView);
      tvBoardNotificationTitle =
          (AppSpannableTextView) itemView.findViewById(R.id.item_notification_subscribed_board_tv_name);
      tvNotificationDate =
          (AppSpannableTextView) itemView.findViewById(R.id.item_notification_subscribed_tv_added_date);
      llBoardNotification = (LinearLayout) itemView.findViewById(R.id.item_notification_subscribed_board_ll);
      itemView.findViewById(R.id.item_notification_subscribed_board_iv_hide_notification)
          .setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
              if (removeProductListener != null) {
                removeProductListener.onRemoveNotification(subscribedBoardNotification.getNotificationId());
              }
            }
          });

      // Only the title and date texts respond to taps; the hide icon has its own handler above.
      tvBoardNotificationTitle.setOnClickListener(this);
      tvNotificationDate.setOnClickListener(this);
    }

    /**
     * Marks the notification read just like the price drop holder. A type outside the two branches
     * below is marked read but opens nothing.
     */
    @Override public void onClick(View v) {
      new MarkNotificationReadPresenter(NotificationAdapter.this, mBaseActivity).readNotification(
          subscribedBoardNotification.getNotificationId());
      if (subscribedBoardNotification.getReadStatus() == null
          || !subscribedBoardNotification.getReadStatus()) {
        subscribedBoardNotification.setReadStatus(true);
        notifyItemChanged(getAdapterPosition());
      }
      // Types 4, 5 and 7 open the board, types 2 and 3 open the video
      if (subscribedBoardNotification.getNotificationType() == Constants.NotificationType.BOARD_PRODUCT_PURCHASE
          || subscribedBoardNotification.getNotificationType() == Constants.NotificationType.SUBSCRIBED_BOARD
          || subscribedBoardNotification.getNotificationType() == Constants.NotificationType.COPIED_BOARD_PRODUCT_PURCHASE) {
        // The board screen is found by the owner's username and the board slug.
        mBaseActivity.pushFragments(BoardDetailsFragment.getFragment(subscribedBoardNotification.getUsername(),
            subscribedBoardNotification.getBoardSlug()), null, true, false);
      } else if (subscribedBoardNotification.getNotificationType() == Constants.NotificationType.USER_TAGGED_PRODUCT_PURCHASE_VIDEO
          || subscribedBoardNotification.getNotificationType() == Constants.NotificationType.VIDEO_OWNER_PRODUCT_PURCHASE) {
          // The video screen is opened by slug, with -1 for the second argument.
          mBaseActivity.pushFragments(VideoDetailFragment.getFragment(subscribedBoardNotification.getVideoSlug(), -1), null, true, false);
      }
    }

    private void setBoard(Notification notification) {
      this.subscribedBoardNotification = notification;
    }
  }

  /**
   * The id is the current position, so an item's id changes when items before it are removed.
   */
  @Override
  public long getItemId(int position) {
    return position;
  }
}
